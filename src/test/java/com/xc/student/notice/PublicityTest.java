/*
 * Robolectric tests of the publicity screens against StubServer, with each test starting from a
 * reset server and a login done by NoticeTest. stage sets the evaluation stage on the server and
 * in local preferences, because the client shows its buttons from the stored stage while the
 * server decides what it accepts. host builds MyPublicityActivity and waits until its pager and
 * first list have loaded. Child screens are built from the intents the host captured, and their
 * results are fed back by hand with receiveResult, since Robolectric does not deliver them.
 */
package com.xc.student.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.xc.student.R;
import com.xc.student.activity.DataPublicityActivity;
import com.xc.student.activity.EditCommentActivity;
import com.xc.student.activity.MineSignatureActivity;
import com.xc.student.activity.SignaturePwdActivity;
import com.xc.student.bean.ClassmateBean;
import com.xc.student.publicity.activity.MyPublicityActivity;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.xc.student.TestData.waitFor;
import static com.xc.student.notice.NoticeTest.app;
import static com.xc.student.notice.NoticeTest.clickRow;
import static com.xc.student.notice.NoticeTest.count;
import static com.xc.student.notice.NoticeTest.text;
import static com.xc.student.notice.NoticeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publicity: classmates and their records, my publicity with signing, the self-summary. */
@RunWith(RobolectricTestRunner.class)
public class PublicityTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // Runs after the reset, so whatever the login stores is set up against fresh server state.
        NoticeTest.logIn();
    }

    static void stage(String stage) {
        // The server reads evaStage to accept or refuse signing, as the last test shows; the
        // screens read currentStage.
        StubServer.state().stage.addProperty("evaStage", stage);
        PreferenceUtils.putString2(AppConfig.currentStage, stage);
    }

    static JsonObject sign(String userId) {
        // Returns the sign object of the student's server record; tests read it after an action to
        // see what the server saved.
        return StubServer.state().student(userId).getAsJsonObject("sign");
    }

    /** The publicity host with its pager laid out; tab 0 is my publicity. */
    static MyPublicityActivity host() {
        MyPublicityActivity host = Robolectric.buildActivity(MyPublicityActivity.class,
                MyPublicityActivity.createIntent(app())).setup().get();
        ViewPager pager = host.findViewById(R.id.vp_publicity);
        // Waits for the adapter and at least one row, because callers read the rows of tab 0 at
        // once.
        waitFor(() -> pager.getAdapter() != null && host.findViewById(R.id.recycle_view) != null
                && count(host.findViewById(R.id.recycle_view)) > 0);
        // At stage Result_Open the buttons show once the student's status has arrived.
        View sign = host.findViewById(R.id.btn_my_autograph);
        // The second condition lets host return at other stages, where the button never becomes
        // visible and the wait would never end.
        waitFor(() -> sign.getVisibility() == View.VISIBLE
                || !"Result_Open".equals(PreferenceUtils.getString2(AppConfig.currentStage)));
        return host;
    }

    /** Types the digits on the keypad of a signature-password screen. */
    static void typePassword(Activity screen, String digits) {
        RecyclerView keys = screen.findViewById(R.id.keyboard_recyclerview);
        for (char c : digits.toCharArray()) {
            // Maps a digit to a keypad position: '1' to '9' go to 0 to 8 and '0' goes to 10, so
            // "246810" clicks 1, 3, 5, 7, 0 and 10.
            int pos = c == '0' ? 10 : c - '1';
            // Lays the keypad out before every lookup, because findViewHolderForAdapterPosition
            // returns null for a position that is not laid out.
            NoticeTest.layOut(keys);
            keys.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.number_btn).performClick();
        }
    }

    @Test
    public void classListOpensAStudentWithPassedItemsAndScores() {
        stage("Data_Open");
        // a second passed record of the same leaf shows its own time
        JsonObject again = StubServer.state().record("5101", StubServer.state().student("2003")).deepCopy();
        again.addProperty("id", "5104");
        again.addProperty("updateTime", "2024-03-11 09:00:00");
        StubServer.state().records.add(again);
        MyPublicityActivity host = host();
        host.findViewById(R.id.data_publicity).performClick();
        // The data-publicity tab button must switch the pager to page 1.
        assertEquals(1, ((ViewPager) host.findViewById(R.id.vp_publicity)).getCurrentItem());
        RecyclerView classmates = host.findViewById(R.id.rv_student_list);
        // Waits for the stub's four classmates; each row's texts are joined with "|".
        waitFor(() -> count(classmates) == 4);
        assertTrue(texts(classmates).contains("王磊|2023070103|"));

        clickRow(classmates, 3);
        // The click on row 3 must start DataPublicityActivity and pass the classmate as a
        // parcelable.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("王磊", ((ClassmateBean) detail.getParcelableExtra("classmate")).getName());
        DataPublicityActivity student = Robolectric.buildActivity(DataPublicityActivity.class, detail).setup().get();
        RecyclerView rows = student.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("学号：2023070103", text(student, R.id.classmaste_student_id));
        String shown = texts(rows);
        assertTrue(shown, shown.contains("思想品德|") && shown.contains("志愿服务|") && shown.contains("活动名称:  敬老院慰问|"));
        assertTrue(shown, shown.contains("英语:|92|2024-03-07 10:00:00|"));
        // Both the original time and the copy's time must appear, so two passed records of one
        // leaf stay separate rows.
        assertTrue(shown, shown.contains("2024-03-05 11:00:00") && shown.contains("2024-03-11 09:00:00"));
        // This item must be filtered out of the passed items.
        assertFalse(shown, shown.contains("50米跑"));
    }

    @Test
    public void myPublicityShowsOwnPassedRowsAndSignsWithThePassword() {
        stage("Result_Open");
        MyPublicityActivity host = host();
        String shown = texts(host.findViewById(R.id.recycle_view));
        assertTrue(shown, shown.contains("活动名称:  社区义务植树|") && shown.contains("党团活动|"));
        // This record must not be listed among the student's own passed rows.
        assertFalse(shown, shown.contains("团课学习"));
        assertEquals("签名", text(host, R.id.btn_my_autograph));
        // Waits until the signature URL is stored, because the signing path reads it before any
        // password is asked for.
        waitFor(() -> !PreferenceUtils.getString2(AppConfig.signUrl).isEmpty());

        host.findViewById(R.id.btn_my_autograph).performClick();
        // Started for a result, so the host can relabel its button once signing is done.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SignaturePwdActivity.class.getName(), request.intent.getComponent().getClassName());
        SignaturePwdActivity pwd = Robolectric.buildActivity(SignaturePwdActivity.class, request.intent).setup().get();
        // The signature password the stub accepts; the last test uses it too.
        typePassword(pwd, "246810");
        pwd.findViewById(R.id.confirm_signature_btn).performClick();
        waitFor(pwd::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
        assertTrue(sign("2001").get("isSign").getAsBoolean());

        // Delivers the result by hand; the host must then show the signed label.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals("已签名", text(host, R.id.btn_my_autograph));
    }

    @Test
    public void selfSummaryCancelSendsNothingSaveStoresItThenItIsShownReadOnly() {
        stage("Result_Open");
        MyPublicityActivity host = host();
        host.findViewById(R.id.btn_my_comment).performClick();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        EditCommentActivity edit = Robolectric.buildActivity(EditCommentActivity.class, request.intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_content)).setText("本学期我认真学习，积极参加志愿服务。");
        // The counter shows characters used over the 1000 limit; the summary text has 18
        // characters.
        assertEquals("18/1000", text(edit, R.id.content_num));

        edit.findViewById(R.id.btn_save).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel in the confirm dialog must keep the editor open and send nothing, so isSummary
        // stays false.
        confirm.findViewById(R.id.cancel_btn).performClick();
        // Drains queued main-thread work so a request posted by the cancel would show up before
        // the checks.
        NoticeTest.idle();
        assertFalse(edit.isFinishing());
        assertFalse(sign("2001").get("isSummary").getAsBoolean());

        edit.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        waitFor(edit::isFinishing);
        assertEquals("本学期我认真学习，积极参加志愿服务。", sign("2001").get("summary").getAsString());
        // Saving a summary must leave the signature flag alone.
        assertFalse("a summary does not sign", sign("2001").get("isSign").getAsBoolean());
        Intent result = shadowOf(edit).getResultIntent();
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, result);
        // With the result delivered, the button must switch to the view-summary label.
        assertEquals("查看总结", text(host, R.id.btn_my_comment));

        // a new visit loads the saved summary and shows it without a save button
        MyPublicityActivity again = host();
        // A new host must learn from the server that a summary exists before the label changes.
        waitFor(() -> "查看总结".equals(text(again, R.id.btn_my_comment)));
        again.findViewById(R.id.btn_my_comment).performClick();
        EditCommentActivity view = Robolectric.buildActivity(EditCommentActivity.class,
                shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("本学期我认真学习，积极参加志愿服务。", text(view, R.id.et_content));
        // Read-only mode: the save button is gone and the text cannot take focus.
        assertEquals(View.GONE, view.findViewById(R.id.btn_save).getVisibility());
        assertFalse(view.findViewById(R.id.et_content).isFocusable());
    }

    @Test
    public void withoutASignatureSigningFirstAsksToSetOneUp() {
        stage("Result_Open");
        // Removing signImage gives the student no signature, so signing must first offer to set
        // one up.
        StubServer.state().student("2001").remove("signImage");
        MyPublicityActivity host = host();
        // Lets the student's status finish loading before the click.
        NoticeTest.idle();
        host.findViewById(R.id.btn_my_autograph).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.cancel_btn).performClick();
        // Cancel in the prompt must start nothing; the sure button must open MineSignatureActivity
        // with showBtn set.
        assertNull(shadowOf(host).getNextStartedActivity());

        host.findViewById(R.id.btn_my_autograph).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        Intent mine = shadowOf(host).getNextStartedActivity();
        assertEquals(MineSignatureActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(mine.getBooleanExtra("showBtn", false));
    }

    @Test
    public void outsideResultOpenNothingCanBeSignedOrSummarised() {
        stage("Data_Open");
        MyPublicityActivity host = host();
        // Outside Result_Open both action buttons are hidden.
        assertEquals(View.GONE, host.findViewById(R.id.btn_my_autograph).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.btn_my_comment).getVisibility());
        assertEquals("数据公示", text(host, R.id.data_publicity));

        // the summary screen outside Result_Open shows the empty placeholder
        EditCommentActivity edit = Robolectric.buildActivity(EditCommentActivity.class,
                EditCommentActivity.newIntent(app(), false, "", "Data_Open")).setup().get();
        // The summary screen opened at Data_Open must show the empty placeholder.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_empty).getVisibility());
        assertEquals("暂无自我总结", text(edit, R.id.desc_view));

        // the server refuses signing outside Result_Open, even with the right password
        PreferenceUtils.putString2(AppConfig.signUrl, "http://files.example:9002/files/sign_1001.png");
        SignaturePwdActivity pwd = Robolectric.buildActivity(SignaturePwdActivity.class,
                SignaturePwdActivity.createIntent(app())).setup().get();
        typePassword(pwd, "246810");
        pwd.findViewById(R.id.confirm_signature_btn).performClick();
        waitFor(() -> "当前不在结果公示期".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the screen must stay open and the server must not mark the student signed.
        assertFalse(pwd.isFinishing());
        assertFalse(sign("2001").get("isSign").getAsBoolean());
    }
}
