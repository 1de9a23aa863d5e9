/*
 * Exercises the signature flows against the stub server after the same reset and login as
 * NoticeTest. The first test chains screens by hand: MineSignatureActivity, then
 * SignaturePwdActivity, then SignatureWriteActivity. Each next activity is built from the intent
 * the previous one started for a result, and results are fed back down the chain with
 * receiveResult. The second test stages publicity data through PublicityTest's helpers and checks
 * the host's tabs. It then checks that the signing keypad records a signature on the server only
 * after the right password.
 */
package com.xc.student.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.xc.student.R;
import com.xc.student.activity.MineSignatureActivity;
import com.xc.student.activity.SignaturePwdActivity;
import com.xc.student.activity.SignatureWriteActivity;
import com.xc.student.publicity.activity.ConfirmSignaturePwdActivity;
import com.xc.student.publicity.activity.MyPublicityActivity;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.widget.SignatureView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.xc.student.TestData.waitFor;
import static com.xc.student.notice.NoticeTest.app;
import static com.xc.student.notice.NoticeTest.text;
import static com.xc.student.notice.PublicityTest.sign;
import static com.xc.student.notice.PublicityTest.stage;
import static com.xc.student.notice.PublicityTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My signature (view, redraw behind the password) and the newer publicity host with keypad signing. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    /**
     * The sign URL the server holds for the seed student; the test waits for preferences to hold
     * it and later checks that a redraw replaced it.
     */
    private static final String SEED_SIGNATURE = "http://files.example:9002/files/sign_1001.png";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        NoticeTest.logIn();
    }

    @Test
    public void mySignatureIsShownAndRedrawnAfterTheSignaturePassword() {
        // A bare Activity serves as the caller, because startSignatureActivity needs an activity
        // to start from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MineSignatureActivity.startSignatureActivity(from, true);
        // taken from the for-result log (which also logs plain starts), so the wait below sees
        // only what the password screen starts
        MineSignatureActivity mine = Robolectric.buildActivity(MineSignatureActivity.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        // The signature screen fetches the URL asynchronously and stores it in preferences, so the
        // check polls until it appears.
        waitFor(() -> SEED_SIGNATURE.equals(PreferenceUtils.getString2(AppConfig.signUrl)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_change_signature).getVisibility());

        mine.findViewById(R.id.btn_change_signature).performClick();
        ShadowActivity.IntentForResult toPwd = shadowOf(mine).getNextStartedActivityForResult();
        SignaturePwdActivity pwd = Robolectric.buildActivity(SignaturePwdActivity.class, toPwd.intent).setup().get();
        // A wrong password must show the error toast, clear the first digit field and disable the
        // confirm button.
        typePassword(pwd, "111111");
        pwd.findViewById(R.id.confirm_signature_btn).performClick();
        waitFor(() -> "签名密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(pwd, R.id.text_pwd1));
        assertFalse(pwd.findViewById(R.id.confirm_signature_btn).isEnabled());

        typePassword(pwd, "246810");
        pwd.findViewById(R.id.confirm_signature_btn).performClick();
        // The password is checked by the server, so the test polls until a for-result start
        // appears instead of reading the log at once.
        waitFor(() -> shadowOf(pwd).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toWrite = shadowOf(pwd).getNextStartedActivityForResult();
        assertEquals(SignatureWriteActivity.class.getName(), toWrite.intent.getComponent().getClassName());

        SignatureWriteActivity write = Robolectric.buildActivity(SignatureWriteActivity.class, toWrite.intent).setup().get();
        // Saving an empty pad only shows a toast and leaves the activity open.
        write.findViewById(R.id.desc_textView).performClick();
        assertEquals("请先书写签名", ShadowToast.getTextOfLatestToast());
        // The click above cleared ButterKnife's shared flag; idling restores it so the second save
        // click is handled.
        NoticeTest.idle();
        SignatureView pad = write.findViewById(R.id.signature_save);
        // The pad is given a 600x300 px frame so the stroke's coordinates fall inside it.
        pad.layout(0, 0, 600, 300);
        stroke(pad, 40, 150, 560, 120);
        write.findViewById(R.id.desc_textView).performClick();
        waitFor(write::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // Student 2001's stored signImage must no longer be the seed URL, which shows the upload
        // reached the server.
        String stored = StubServer.state().student("2001").get("signImage").getAsString();
        assertNotEquals(SEED_SIGNATURE, stored);

        // On RESULT_OK from the pad, the password screen finishes itself. Passing OK to
        // MineSignatureActivity then makes it fetch the new URL into preferences.
        shadowOf(pwd).receiveResult(toWrite.intent, Activity.RESULT_OK, null);
        assertTrue(pwd.isFinishing());
        shadowOf(mine).receiveResult(toPwd.intent, Activity.RESULT_OK, null);
        waitFor(() -> stored.equals(PreferenceUtils.getString2(AppConfig.signUrl)));
        assertEquals("更换签名", text(mine, R.id.btn_change_signature));
    }

    @Test
    public void publicityHostSwitchesTabsAndTheKeypadSignsOnlyWithTheRightPassword() {
        // The publicity data is staged on the server before the host is built, so its first load
        // sees it.
        stage("Result_Open");
        MyPublicityActivity host = PublicityTest.host();
        ViewPager pager = host.findViewById(R.id.vp_publicity);
        assertEquals("结果公示", text(host, R.id.data_publicity));
        // Clicking the result tab moves the pager to page 1 and swaps which indicator view shows.
        host.findViewById(R.id.data_publicity).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, host.findViewById(R.id.view2).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.view1).getVisibility());
        // Idling here re-enables clicks before the other tab is clicked.
        NoticeTest.idle();
        host.findViewById(R.id.my_publicity).performClick();
        assertEquals(0, pager.getCurrentItem());
        // The host has loaded its status by now, and that status reports the student as not yet
        // signed.
        assertTrue(host.getStatusBean() != null && !host.getStatusBean().isIsSign());

        ConfirmSignaturePwdActivity keypad = Robolectric.buildActivity(ConfirmSignaturePwdActivity.class,
                ConfirmSignaturePwdActivity.createIntent(app(), "1001", "1")).setup().get();
        typePassword(keypad, "24681");
        // With only five digits entered, the confirm button is not clickable.
        assertFalse(keypad.findViewById(R.id.confirm_signature_btn).isClickable());
        typePassword(keypad, "9");
        keypad.findViewById(R.id.confirm_signature_btn).performClick();
        waitFor(() -> "签名密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong six-digit password the sixth field is cleared, and the server still
        // records the student as unsigned.
        assertEquals("", text(keypad, R.id.text_pwd6));
        assertFalse(sign("2001").get("isSign").getAsBoolean());

        // The failed confirm click cleared ButterKnife's flag; idling restores it for the next
        // attempt.
        NoticeTest.idle();
        typePassword(keypad, "246810");
        keypad.findViewById(R.id.confirm_signature_btn).performClick();
        waitFor(keypad::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(keypad).getResultCode());
        // The right password finishes the keypad with RESULT_OK, and only then does the server
        // mark student 2001 as signed.
        assertTrue(sign("2001").get("isSign").getAsBoolean());
    }

    /**
     * Sends a down, a move and an up that share the same downTime, 20 ms apart. The move sits at
     * the midpoint of x1 and x2 at height y2, and the up lands at (x2, y1). With (40, 150, 560,
     * 120) the events fall at (40, 150), (300, 120) and (560, 150).
     */
    private static void stroke(View pad, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y1, 0));
    }
}
