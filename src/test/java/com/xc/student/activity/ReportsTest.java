/*
 * Covers the report flow across several screens, each built from the intent the previous one
 * started. setUp starts and resets StubServer, logs in through the REST interface and stores the
 * token, user id and school id that the screens read. Each test builds an activity with
 * Robolectric and waits for its adapters or child counts through TestData.waitFor. It then drives
 * widgets and checks both the UI and the records in StubServer.state(). Two row helpers differ:
 * row returns a holder already laid out in the RecyclerView, while bound creates and binds a fresh
 * holder, so any adapter position can be read. collect, rowOf and findText walk view trees to find
 * names, rows and dialog buttons.
 */
package com.xc.student.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xc.student.R;
import com.xc.student.TestData;
import com.xc.student.fragment.CheckoutFragment;
import com.xc.student.login.bean.LoginBean;
import com.xc.student.model.LoginModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.SpUtils;
import com.xc.student.widget.AddViewLayout;
import com.xc.student.widget.ComponentSelect;
import com.xc.student.widget.ComponentTextarea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Evaluation records: templates, filling in a report, the first-level record list with delete and
 * edit, editing a record, and the review tab with its dot, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * The Robolectric application; the popup-window lookup reads its shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        // reset runs after start, so every test begins from the same StubServer state whatever an
        // earlier test changed.
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        // What the login flow stores: token and user id from login, the school id from the user info.
        Response<LoginBean> login = NetWorkManager.getInstance().getRestAPI(LoginModel.class)
                .login("student", TestData.ACCOUNT, TestData.PASSWORD).blockingFirst();
        // blockingFirst waits for the login response, so the token and user id exist before they
        // are stored; an error from the call is rethrown there.
        SpUtils.put(SpUtils.KEY_TOKEN, login.getData().getToken());
        SpUtils.put(SpUtils.KEY_USER_ID, login.getData().getUserId());
        // The school id is read as an int from the seeded student record, not from a network call.
        PreferenceUtils.put("school_id", StubServer.state().student(TestData.ACCOUNT).get("schoolId").getAsInt());
    }

    /**
     * Follows the second top node. Its right list holds an unnamed leaf group at row 0 and the
     * inner node at row 1, whose nested list has one leaf. Clicking that leaf must start
     * AddReportActivity with the leaf's ids (component 3, template 23, root 20) and the top node's
     * title.
     */
    @Test
    public void templatesListTopNodesBySeqAndALeafOpensTheReportFormWithItsIds() {
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        // The right adapter is set only after the templates load, so waiting on it keeps the left
        // list from being read empty.
        TestData.waitFor(() -> templates.rightRecycler.getAdapter() != null);
        assertEquals(Arrays.asList("思想品德", "学业水平", "身心健康", "艺术素养"), texts(templates.leftRecycler, R.id.left_name));

        // row idles before it looks up the holder, so the click lands on a laid-out row; the idle
        // afterwards lets the right list rebind for the chosen node.
        row(templates.leftRecycler, 1).performClick();
        idle();
        // the unnamed group of leaf children first, then each inner node with its children
        assertEquals(Arrays.asList("", "研究性学习"), texts(templates.rightRecycler, R.id.second_name));
        // The nested leaf list is looked up inside row 1's own item view, not across the activity.
        RecyclerView leaves = row(templates.rightRecycler, 1).findViewById(R.id.recycleview);
        assertEquals(Arrays.asList("课题研究"), texts(leaves, R.id.type_title));

        row(leaves, 0).performClick();
        // getNextStartedActivity consumes the intent, so it is read once and then checked extra by
        // extra.
        Intent form = shadowOf(templates).getNextStartedActivity();
        assertEquals(AddReportActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("课题研究", form.getStringExtra("addTitle"));
        assertEquals(3, form.getIntExtra("componentId", -1));
        assertEquals(23, form.getIntExtra("templateId", -1));
        assertEquals(20, form.getIntExtra("rootId", -1));
        assertEquals("学业水平", form.getStringExtra("oriTitle"));
        assertTrue(form.getBooleanExtra("isFlag", false));
    }

    @Test
    public void aFilledInReportIsPublishedWithItsPictureAndShowsFirstInTheFirstLevelList() throws Exception {
        // leafForm(0, 0) opens the first leaf of the first top node through the template screen,
        // as a user would.
        AddReportActivity form = Robolectric.buildActivity(AddReportActivity.class, leafForm(0, 0)).setup().get();
        // Six field rows come from the template's components; waiting for the count means every
        // widget exists before it is looked up by child index.
        TestData.waitFor(() -> form.llAddReport.getChildCount() == 6);
        ViewGroup fields = form.llAddReport;
        // required Input, DateTimePicker and Text are empty (the Select shows its default)
        assertEquals("校级", this.<TextView>find(fields, 2, R.id.select_tv_input).getText().toString());
        // Publish stays unclickable while any required field is empty; even after Input and Text
        // are filled, the date row is still blank.
        assertFalse(form.publish.isClickable());
        this.<EditText>find(fields, 0, R.id.et_input).setText("校园清洁日");
        this.<EditText>find(fields, 4, R.id.editor_detail).setText("打扫校园公共区域。");
        assertFalse(form.publish.isClickable());

        // The date dialog is confirmed unchanged, so the value is the date it opened on; only its
        // yyyy-MM-dd form is checked.
        find(fields, 1, R.id.img_datepicker).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String date = this.<EditText>find(fields, 1, R.id.date_et_input).getText().toString();
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(form.publish.isClickable());

        find(fields, 2, R.id.rl_select).performClick();
        // The select row opens a popup window; the wait covers both its creation and its showing
        // before the list inside is read.
        TestData.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        ListView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Position 2 of the popup list is chosen; below, the sent record must carry its text with
        // cValue 3.
        options.performItemClick(null, 2, 2);
        assertEquals("市级", this.<TextView>find(fields, 2, R.id.select_tv_input).getText().toString());
        ((RadioButton) this.<RadioGroup>find(fields, 3, R.id.evaluation_selector).getChildAt(1)).setChecked(true);
        // The form takes its picture only from the picker result, so a real PNG is delivered
        // before publishing.
        pickPicture(form, "act.png");

        form.publish.performClick();
        TestData.waitFor(form::isFinishing);
        assertEquals("填报成功", ShadowToast.getTextOfLatestToast());
        // Index 0 expects the new record first among what recordsOf returns for this student and
        // 11.
        JsonObject record = StubServer.state().recordsOf(StubServer.state().student(TestData.ACCOUNT), 11).get(0);
        // Keyed by componentDetailId, so each field is checked by its id (101 to 106) whatever
        // order the form sent them in.
        Map<Integer, JsonObject> sent = byComponent(record);
        assertEquals("校园清洁日", sent.get(101).get("content").getAsString());
        assertEquals(date, sent.get(102).get("content").getAsString());
        assertEquals("市级", sent.get(103).get("content").getAsString());
        assertEquals(3, sent.get(103).get("cValue").getAsInt());
        assertEquals("参与者", sent.get(104).get("content").getAsString());
        assertEquals(2, sent.get(104).get("cValue").getAsInt());
        // The picture field's content is a file key, and the state must hold an uploaded file
        // under it.
        assertNotNull(StubServer.state().file(sent.get(106).get("content").getAsString()));

        // After publishing, the form starts CheckoutActivity; building it from that intent checks
        // the list the user lands on.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        CheckoutActivity list = Robolectric.buildActivity(CheckoutActivity.class, next).setup().get();
        TestData.waitFor(() -> list.recyclerView.getAdapter() != null);
        assertEquals("思想品德", list.getTitleText());
        // newest first: the new record, then the seed record of the same node
        assertEquals("志愿服务", rowText(list.recyclerView, 0, R.id.home_grade));
        assertEquals("待审核", rowText(list.recyclerView, 0, R.id.title_status));
        // Rows 1 and 9 are the activity-name rows of the new and the seed record, so the new
        // record's rows come first.
        assertEquals("活动名称:  校园清洁日", rowText(list.recyclerView, 1, R.id.tv_eva_frist));
        assertEquals("活动名称:  社区义务植树", rowText(list.recyclerView, 9, R.id.tv_eva_frist));
    }

    /** An earlier empty required field of a type keeps publish off, though a later one is filled. */
    @Test
    public void publishStaysOffWhileAnyRequiredFieldOfATypeIsEmpty() {
        // leafForm(2, 0) opens a template with four field rows. The second Input is filled first,
        // and publish must stay off until the first Input is filled too.
        AddReportActivity form = Robolectric.buildActivity(AddReportActivity.class, leafForm(2, 0)).setup().get();
        TestData.waitFor(() -> form.llAddReport.getChildCount() == 4);
        this.<EditText>find(form.llAddReport, 1, R.id.et_input).setText("7.8秒");
        assertFalse(form.publish.isClickable());
        this.<EditText>find(form.llAddReport, 0, R.id.et_input).setText("50米跑");
        assertTrue(form.publish.isClickable());
    }

    /**
     * Form widgets made outside a template: a textarea or select inflated from a layout shows no
     * field, and a child added to AddViewLayout without params gets default ones.
     */
    @Test
    public void formWidgetsBuildWithoutATemplateField() {
        // An empty attribute set gives no template field; the widget must still inflate its
        // layout, so the inner view exists.
        assertNotNull(new ComponentTextarea(app, Robolectric.buildAttributeSet().build()).findViewById(R.id.editor_detail));
        assertNotNull(new ComponentSelect(app, Robolectric.buildAttributeSet().build()).findViewById(R.id.select_tv_input));
        TextView child = new TextView(app);
        // The child is added with no LayoutParams, and afterwards it must hold
        // LinearLayout.LayoutParams.
        new AddViewLayout(app).mAddViewInlayout(child);
        assertTrue(child.getLayoutParams() instanceof LinearLayout.LayoutParams);
    }

    /**
     * The rejected record 5002 spans positions 8 to 14 of the 15 rows. Deleting it through row
     * 14's button leaves 15 − 7 = 8 rows and removes it from the state.
     */
    @Test
    public void theFirstLevelListShowsTheRejectedRecordAndDeletesIt() {
        CheckoutActivity list = openFirstLevel(10, "思想品德");
        RecyclerView rows = list.recyclerView;
        assertEquals(15, rows.getAdapter().getItemCount());
        assertEquals("党团活动", rowText(rows, 8, R.id.home_grade));
        assertEquals("已被驳回", rowText(rows, 8, R.id.title_status));
        assertEquals("驳回原因: 活动照片不清晰，请重新上传", rowText(rows, 9, R.id.tv_reject));
        // Row 7's delete button is GONE, while the rejected record's last row offers one.
        assertEquals(View.GONE, bound(rows, 7).findViewById(R.id.component_delete).getVisibility());
        // bound builds a fresh holder, so row 14 can be read and clicked even if the RecyclerView
        // has not laid it out.
        View time = bound(rows, 14);
        assertEquals("2024-03-06 14:00:00", ((TextView) time.findViewById(R.id.tv_eva_time)).getText().toString());

        time.findViewById(R.id.component_delete).performClick();
        // The delete first asks in a dialog; the confirm text is searched through the dialog's
        // whole view tree.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestData.waitFor(() -> rows.getAdapter().getItemCount() == 8);
        // record returns null once no record with that id belongs to the student.
        assertEquals(null, StubServer.state().record("5002", StubServer.state().student(TestData.ACCOUNT)));
    }

    @Test
    public void anEditedRecordIsPrefilledSentWithItsNewPictureAndListedChanged() throws Exception {
        CheckoutActivity list = openFirstLevel(10, "思想品德");
        // The update button on the rejected record's last row starts the editor; its intent is
        // then replayed into a real UpdateReportActivity.
        bound(list.recyclerView, 14).findViewById(R.id.component_update).performClick();
        Intent editor = shadowOf(list).getNextStartedActivity();
        UpdateReportActivity edit = Robolectric.buildActivity(UpdateReportActivity.class, editor).setup().get();
        TestData.waitFor(() -> edit.llAddReport.getChildCount() == 6);
        ViewGroup fields = edit.llAddReport;
        assertEquals("团课学习", this.<EditText>find(fields, 0, R.id.et_input).getText().toString());
        assertEquals("2024-03-04", this.<EditText>find(fields, 1, R.id.date_et_input).getText().toString());
        assertEquals("校级", this.<TextView>find(fields, 2, R.id.select_tv_input).getText().toString());
        // Every saved required value is prefilled, so publish is on without any typing.
        assertTrue(edit.publish.isClickable());

        this.<EditText>find(fields, 0, R.id.et_input).setText("团课学习（第二期）");
        // Publishing before a picture is picked in this editor is refused with a toast, so
        // pickPicture runs before the second try.
        edit.publish.performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        pickPicture(edit, "class.png");
        edit.publish.performClick();
        TestData.waitFor(edit::isFinishing);
        // Result code 100 is handed back to the list with receiveResult further down, which makes
        // the list reload.
        assertEquals(100, shadowOf(edit).getResultCode());

        JsonObject record = StubServer.state().record("5002", StubServer.state().student(TestData.ACCOUNT));
        Map<Integer, JsonObject> sent = byComponent(record);
        // Sending the edit changes the record's status from Reject to Submitted.
        assertEquals("Submitted", record.get("status").getAsString());
        // The Select keeps its saved option, whose cValue is 1, unlike the 3 chosen in the new
        // report.
        assertEquals(1, sent.get(103).get("cValue").getAsInt());
        assertNotNull(StubServer.state().file(sent.get(106).get("content").getAsString()));
        shadowOf(list).receiveResult(editor, shadowOf(edit).getResultCode(), null);
        // After the result, row 8 changes from rejected to pending once the list has reloaded.
        TestData.waitFor(() -> "待审核".equals(rowText(list.recyclerView, 8, R.id.title_status)));
        assertEquals("活动名称:  团课学习（第二期）", rowText(list.recyclerView, 9, R.id.tv_eva_frist));
    }

    /** Fields with no saved value get a blank widget; the switch and the radio send their value and option id. */
    @Test
    public void editingARecordWithoutSavedSwitchAndRadioSendsTheirChosenValues() {
        // Record 5103 belongs to student 2003. It is reassigned to the logged-in student and
        // marked Reject, so it appears in root 30's list with an update button.
        JsonObject test = StubServer.state().record("5103", StubServer.state().student("2003"));
        test.addProperty("userId", StubServer.state().student(TestData.ACCOUNT).get("userId").getAsString());
        test.addProperty("status", "Reject");
        CheckoutActivity list = openFirstLevel(30, "身心健康");
        // Row 4 of that list is the record's row that carries the update button.
        bound(list.recyclerView, 4).findViewById(R.id.component_update).performClick();
        UpdateReportActivity edit = Robolectric.buildActivity(UpdateReportActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestData.waitFor(() -> edit.llAddReport.getChildCount() == 4);
        ViewGroup fields = edit.llAddReport;
        assertEquals("50米跑", this.<EditText>find(fields, 0, R.id.et_input).getText().toString());
        // The switch and the radio have no saved value, so they are set here; the sent record must
        // carry cValue 1 and 2 with their labels.
        this.<ToggleButton>find(fields, 2, R.id.switch_tb).setChecked(true);
        ((RadioButton) this.<RadioGroup>find(fields, 3, R.id.evaluation_selector).getChildAt(1)).setChecked(true);

        edit.publish.performClick();
        TestData.waitFor(edit::isFinishing);
        Map<Integer, JsonObject> sent = byComponent(StubServer.state().record("5103", StubServer.state().student(TestData.ACCOUNT)));
        assertEquals(1, sent.get(403).get("cValue").getAsInt());
        assertEquals("达标", sent.get(403).get("content").getAsString());
        assertEquals(2, sent.get(404).get("cValue").getAsInt());
        assertEquals("良好", sent.get(404).get("content").getAsString());
    }

    @Test
    public void theReviewTabListsNodesBySeqWithTheRejectDotAndCountsFollowARemovedRecord() {
        // The stage is set before MainActivity is built, so the activity starts in the data-review
        // stage.
        StubServer.state().stage.addProperty("evaStage", "Data_Review");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The home tab must first show 100% for the first node; after the record is removed, the
        // same node must show 50%.
        TestData.waitFor(() -> "100%".equals(nodeProgress(main.homeFragment.getView(), "思想品德")));

        main.findViewById(R.id.checkout_tab).performClick();
        // The dot shows while the rejected record 5002 exists, and it hides once that record is
        // gone.
        TestData.waitFor(() -> main.findViewById(R.id.dot_tab_checkout).getVisibility() == View.VISIBLE);
        List<TextView> nodes = new ArrayList<>();
        // collect keeps only visible name views, so the names come out in layout order.
        collect(main.currentFragment.getView(), R.id.tv_checkout_name, nodes);
        List<String> names = new ArrayList<>();
        for (TextView node : nodes) {
            names.add(node.getText().toString());
        }
        assertEquals(Arrays.asList("思想品德", "学业水平", "身心健康", "艺术素养"), names);

        // rowOf climbs from the name view to its list row, and clicking that row starts the first
        // node's list.
        rowOf(nodes.get(0)).performClick();
        Intent records = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(10, records.getIntExtra("evaStudentComponentId", -1));
        // the rejected record removed (deleting through the list is shown above)
        StubServer.state().records.remove(StubServer.state().record("5002", StubServer.state().student(TestData.ACCOUNT)));

        ((CheckoutFragment) main.currentFragment).onRefresh();
        TestData.waitFor(() -> main.findViewById(R.id.dot_tab_checkout).getVisibility() == View.GONE);
        // The pause and resume cycle runs before the home tab is opened again; its percentage must
        // then reflect the removed record.
        controller.pause().resume();
        main.findViewById(R.id.home_tab).performClick();
        TestData.waitFor(() -> "50%".equals(nodeProgress(main.homeFragment.getView(), "思想品德")));
    }

    // ---- helpers ----

    /** The report form of a leaf, opened from the template screen. */
    private Intent leafForm(int top, int leaf) {
        // Only row 0 of the right list, the unnamed leaf group, is searched, so the leaf index
        // counts within that group only.
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        TestData.waitFor(() -> templates.rightRecycler.getAdapter() != null);
        row(templates.leftRecycler, top).performClick();
        idle();
        row((RecyclerView) row(templates.rightRecycler, 0).findViewById(R.id.recycleview), leaf).performClick();
        return shadowOf(templates).getNextStartedActivity();
    }

    /**
     * Builds the list directly from a top node id and title, the extras the list reads; it returns
     * once the adapter is set.
     */
    private CheckoutActivity openFirstLevel(int rootId, String title) {
        Intent intent = new Intent(app, CheckoutActivity.class)
                .putExtra("evaStudentComponentId", rootId).putExtra("titleName", title);
        CheckoutActivity list = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        TestData.waitFor(() -> list.recyclerView.getAdapter() != null);
        return list;
    }

    /** Delivers the picker's result for a real PNG in the app's files dir, as PictureSelector returns it. */
    private static void pickPicture(Activity activity, String name) throws Exception {
        // The PNG is written to real storage with ImageIO, so the app can open and upload it by
        // path.
        File png = new File(activity.getFilesDir(), name);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0x4A90E2);
        ImageIO.write(image, "png", png);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // The picker result carries the absolute path of that file.
        picked.add(new LocalMedia(png.getAbsolutePath(), 0, 1, "image/png"));
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        // callOnActivityResult calls onActivityResult directly with the picker's request code and
        // RESULT_OK; idle then runs whatever the handler posted.
        shadowOf(activity).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, data);
        idle();
    }

    private static Map<Integer, JsonObject> byComponent(JsonObject record) {
        // A later child with the same componentDetailId replaces an earlier one; a record without
        // a childs array throws on the loop.
        Map<Integer, JsonObject> out = new HashMap<>();
        for (JsonElement e : record.getAsJsonArray("childs")) {
            out.put(e.getAsJsonObject().get("componentDetailId").getAsInt(), e.getAsJsonObject());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(ViewGroup fields, int index, int id) {
        // The cast is unchecked: a wrong T surfaces as a ClassCastException where the caller
        // assigns the result, and a missing id gives null.
        return (T) fields.getChildAt(index).findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        idle();
        // Only laid-out rows have a holder here; any other position fails the assertion, which
        // names the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static List<String> texts(RecyclerView list, int id) {
        idle();
        List<String> out = new ArrayList<>();
        // Each adapter item is read through row, so every item must be laid out or the call fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The row at position as the list's adapter draws it, whether or not it is scrolled into view. */
    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder of the item's view type is created and bound apart from the RecyclerView's
        // layout, so any position can be read; the tests also click views on these holders.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) bound(list, position).findViewById(id)).getText().toString();
    }

    /** The percentage the home tab shows for a node. */
    private static String nodeProgress(View home, String node) {
        List<TextView> names = new ArrayList<>();
        collect(home, R.id.tv_sxpd, names);
        for (TextView name : names) {
            // contentEquals compares the shown CharSequence with the node name; a node that is not
            // shown gives null, which never equals a percentage.
            if (node.contentEquals(name.getText())) {
                return ((TextView) rowOf(name).findViewById(R.id.tv_sxpd_progress)).getText().toString();
            }
        }
        return null;
    }

    private static void collect(View view, int id, List<TextView> out) {
        // Only the view's own visibility is checked, not its parents', and the children of a
        // non-matching view are still searched.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The list row (a direct child of its RecyclerView) that holds the view. */
    private static View rowOf(View view) {
        // Precondition: the view sits somewhere inside a RecyclerView, since the loop climbs until
        // the parent is one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void clickText(View root, String text) {
        View found = findText(root, text);
        assertNotNull(text, found);
        found.performClick();
    }

    private static View findText(View view, String text) {
        // Depth-first and the first match wins, so with two views of the same text the earlier one
        // in child order is clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // idleFor moves the main looper clock 100 ms forward, so tasks posted with short delays
        // also run, not just those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
