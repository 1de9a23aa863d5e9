/*
 * Drives the self-evaluation screens in sequence. setUp logs in through LoginActivity and opens
 * FirstEvaluationActivity, whose rows start the edit, show or summary activities. Each screen is
 * built from the intent the previous one started, and results reach the list through
 * receiveResult, as the list would receive them. Server-side progress is read through progress
 * from StubServer.state().inputInfo. The rule tests call InputInfoValidator directly on hand-built
 * beans. The view helpers lay windows out at 480 by 12000 and search only shown views, so lists
 * have bound their rows before they are read.
 */
package com.xc.student.inputinfo;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xc.student.R;
import com.xc.student.TestData;
import com.xc.student.activity.MultiImageSelectorActivity;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.dialog.ConfirmDialog;
import com.xc.student.dialog.RejectReasonDialog;
import com.xc.student.inputinfo.activity.FirstEvaluationActivity;
import com.xc.student.inputinfo.activity.InputInfoEditActivity;
import com.xc.student.inputinfo.activity.InputInfoShowActivity;
import com.xc.student.inputinfo.activity.SummaryViewActivity;
import com.xc.student.inputinfo.bean.CaseDescriptionBean;
import com.xc.student.inputinfo.bean.CompetitionActivitiesBean;
import com.xc.student.inputinfo.bean.EvaluationBean;
import com.xc.student.inputinfo.bean.FormulationeEditBean;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.inputinfo.bean.InventionPatentBean;
import com.xc.student.inputinfo.bean.ItemDataBean;
import com.xc.student.inputinfo.bean.ItemMethodBean;
import com.xc.student.inputinfo.bean.ToastDetailBean;
import com.xc.student.inputinfo.widget.CaseDescriptionShowView;
import com.xc.student.inputinfo.widget.CaseDescriptionView;
import com.xc.student.inputinfo.widget.CompetitionActivitiesShowView;
import com.xc.student.inputinfo.widget.CompetitionActivitiesView;
import com.xc.student.inputinfo.widget.EvaluationDetailHeader;
import com.xc.student.inputinfo.widget.EvaluationShowView;
import com.xc.student.inputinfo.widget.EvaluationView;
import com.xc.student.inputinfo.widget.FormulationeEditView;
import com.xc.student.inputinfo.widget.FormulationeShowView;
import com.xc.student.inputinfo.widget.InventionPatentView;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.receiver.InputInfoSaveReceiver;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.SpUtils;
import com.xc.student.widget.CusProSmallBgDialog;
import com.xc.student.widget.NavigationBarView;
import com.xc.student.widget.NoScrollGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Self-evaluation input: the item list, editing, showing, the summary and the auto-save,
 * against the backend stand-in; then the validation rules and the row numbering.
 */
@RunWith(RobolectricTestRunner.class)
public class InputInfoTest {
    /**
     * The item list every test starts from; row clicks and results go through it.
     */
    private FirstEvaluationActivity list;

    @Before
    public void setUp() {
        // reset follows start, so each test begins from the same StubServer state.
        StubServer.start();
        StubServer.reset();
        logIn();
        // The entry of the whole part; it also stores the option lists the rows read.
        list = Robolectric.buildActivity(FirstEvaluationActivity.class, FirstEvaluationActivity.newIntent(app())).setup().get();
        // Later tests pick award types and levels, so waiting only for the three rows would race
        // the option lists stored in SpUtils.
        TestData.waitFor(() -> listView().getAdapter().getCount() == 3 && !SpUtils.getString("certificationbody", "").isEmpty()
                && !SpUtils.getString("awardType", "").isEmpty() && !SpUtils.getString("awardLevel", "").isEmpty());
    }

    // ---- item list ----

    @Test
    public void listShowsItemsByStateOpensThemAndFollowsTheBroadcasts() {
        // Each row reads as title then status text, in list order.
        assertEquals(Arrays.asList("思想品德 合格", "学业水平 不合格", "创新实践 未提交"), rows());
        assertTrue(SpUtils.getString("awardType", "").contains("学科竞赛"));
        assertTrue(SpUtils.getString("awardLevel", "").contains("国家级"));
        assertTrue(SpUtils.getString("certificationbody", "").contains("全国性学会"));

        // A passed item opens the read-only screen with its ids, while an uncommitted one opens
        // the editor carrying its state.
        Intent show = clickRow(0);
        assertEquals(InputInfoShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("TI1", show.getStringExtra("evaFirstItemId"));
        assertEquals("E2024", show.getStringExtra("evaFirstId"));
        Intent edit = clickRow(2);
        assertEquals(InputInfoEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("unCommitted", edit.getStringExtra("state"));
        list.findViewById(R.id.summary_view).performClick();
        assertEquals(SummaryViewActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // An input_reject broadcast naming TI1 sets row 0 back to not submitted.
        app().sendBroadcast(new Intent("input_reject").putExtra("evaFirstItemId", "TI1"));
        idle();
        assertEquals("思想品德 未提交", rows().get(0));
        ShadowActivity.IntentForResult request = clickRowForResult(2);
        // Result code 10 with TI3 in the data marks that row as submitted.
        shadowOf(list).receiveResult(request.intent, 10, new Intent().putExtra("evaFirstItemId", "TI3"));
        assertEquals("创新实践 已提交", rows().get(2));
    }

    // ---- editing ----

    @Test
    public void editFillsACaseAndAPrizeSavesTheDraftAndReopensWithThem() {
        // Row 2 is the uncommitted item; its editor has two tabs.
        InputInfoEditActivity edit = openEditor(2);
        assertEquals(Arrays.asList("发明创造", "社会实践"), tabTitles(edit));
        tab(edit, 1);
        // The case block stays hidden until the standard is marked as met.
        assertFalse(visible(one(edit, CaseDescriptionView.class).findViewById(R.id.item_desc_container)));
        click(one(edit, EvaluationView.class).findViewById(R.id.meet_the_standard));
        CaseDescriptionView caseView = one(edit, CaseDescriptionView.class);
        assertTrue(visible(caseView.findViewById(R.id.item_desc_container)));
        type(caseView, R.id.place_content, "社区服务中心");
        type(caseView, R.id.prize_content, "优秀志愿者");
        type(caseView, R.id.witness_content, "张老师");
        type(caseView, R.id.edit_desc, "暑假在社区服务中心做志愿者。");
        // The counter shows characters typed out of 300: the description has thirteen characters
        // plus its full stop, so 14.
        assertEquals("14/300", text(caseView, R.id.desc_count));
        click(caseView.findViewById(R.id.time_container));
        // -1 keeps the date the picker opened on, so only its format is checked.
        submitPicker(-1);
        String today = text(caseView, R.id.time_content);
        assertTrue(today.matches("\\d{4}-\\d{2}-\\d{2}"));

        // Pressing add on the empty row turns it into prize 1, and a new empty add row follows, so
        // the filled one is index 0.
        click(one(edit, CompetitionActivitiesView.class).findViewById(R.id.CompetitionActivities_add_new));
        CompetitionActivitiesView prize = all(edit, CompetitionActivitiesView.class).get(0);
        assertEquals("奖项1", text(prize, R.id.CompetitionActivities_title));
        fillPrize(prize, "全国青少年科技创新大赛", "中国科协");
        assertEquals("二等奖", text(prize, R.id.CompetitionActivities_Certificate_level_choose));
        // another org level has other certificate levels, so the chosen one is dropped
        click(prize.findViewById(R.id.ll_CompetitionActivities_Certification_body_level));
        submitPicker(1);
        // Choosing body level index 1 clears the certificate level, which then shows the
        // please-choose hint.
        assertEquals(app().getString(R.string.plase_choose), text(prize, R.id.CompetitionActivities_Certificate_level_choose));

        // Clicking the description text saves a draft to the server; the toast shows when the save
        // is done.
        click(edit.findViewById(R.id.desc_textView));
        TestData.waitFor(() -> app().getString(R.string.save_info_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Drafts", progress("TI3").get("status").getAsString());
        // After the server save, the local cache under input_native_info is empty.
        assertEquals("", SpUtils.getString("input_native_info"));

        // Reopening reads the draft back: the case fields, the date, and one filled prize plus the
        // trailing add row.
        InputInfoEditActivity again = openEditor(2);
        tab(again, 1);
        CaseDescriptionView savedCase = one(again, CaseDescriptionView.class);
        assertEquals("社区服务中心", text(savedCase, R.id.place_content));
        assertEquals(today, text(savedCase, R.id.time_content));
        List<CompetitionActivitiesView> prizes = all(again, CompetitionActivitiesView.class);
        assertEquals(2, prizes.size());
        assertEquals("奖项1", text(prizes.get(0), R.id.CompetitionActivities_title));
        assertEquals("全国青少年科技创新大赛", text(prizes.get(0), R.id.CompetitionActivities_award_name_input));
        // The stored body level is the last one chosen (index 1), and the cleared certificate
        // level stays unchosen.
        assertEquals("教育行政部门", text(prizes.get(0), R.id.CompetitionActivities_Certification_body_level_choose));
        assertEquals(app().getString(R.string.plase_choose), text(prizes.get(0), R.id.CompetitionActivities_Certificate_level_choose));
        assertTrue(visible(prizes.get(1).findViewById(R.id.CompetitionActivities_add_new)));
    }

    @Test
    public void commitShowsTheMissingFieldsPerTabThenSubmitsAndTheListShowsSubmitted() {
        // The request is kept so the result can be fed back to the list with the same intent.
        ShadowActivity.IntentForResult request = clickRowForResult(2);
        ActivityController<InputInfoEditActivity> controller = Robolectric.buildActivity(InputInfoEditActivity.class, request.intent).setup();
        InputInfoEditActivity edit = controller.get();
        // The commit button is enabled only after loading, and both tabs must exist before
        // committing.
        TestData.waitFor(() -> edit.findViewById(R.id.commit_btn).isEnabled() && tabTitles(edit).size() == 2);

        // Committing with nothing ticked lists the missing tick as item 1 in the header and keeps
        // tab 0 selected.
        commitAndConfirm(edit);
        assertEquals(Arrays.asList("1、" + app().getString(R.string.input_check_tick)), headerMessages(edit));
        assertTrue(tabSelected(edit, 0));

        click(one(edit, EvaluationView.class).findViewById(R.id.meet_the_standard));
        type(one(edit, FormulationeEditView.class), R.id.formulatione_input, "我设计了一个浇花装置。");
        // Once tab 0 is complete, the commit jumps to tab 1, the first tab still missing its tick.
        commitAndConfirm(edit);
        assertTrue(tabSelected(edit, 1));
        assertEquals(Arrays.asList("1、" + app().getString(R.string.input_check_tick)), headerMessages(edit));

        // Choosing not meeting the standard is enough for tab 1 to pass. The commit then finishes
        // the editor with code 10, and the server status becomes Submited.
        click(one(edit, EvaluationView.class).findViewById(R.id.not_to_standard));
        commitAndConfirm(edit);
        TestData.waitFor(edit::isFinishing);
        assertEquals(10, shadowOf(edit).getResultCode());
        assertEquals("Submited", progress("TI3").get("status").getAsString());
        shadowOf(list).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("创新实践 已提交", rows().get(2));
    }

    @Test
    public void rejectedItemShowsItsReasonsAndBecomesEditable() {
        // Row 1 is the rejected item; opening it shows the reasons dialog and sets its server
        // status back to Drafts.
        openEditor(1);
        TestData.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RejectReasonDialog);
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertEquals("获奖证书照片不清晰，请重新上传", ((TextView) reasons.findViewById(R.id.reject_reason_content)).getText().toString());
        TestData.waitFor(() -> "Drafts".equals(progress("TI2").get("status").getAsString()));
        assertEquals("学业水平 未提交", rows().get(1));
    }

    @Test
    public void imagesArePickedUpToThreeAndUploadedIntoTheRow() throws Exception {
        InputInfoEditActivity edit = openEditor(2);
        tab(edit, 1);
        click(one(edit, EvaluationView.class).findViewById(R.id.meet_the_standard));
        CaseDescriptionView caseView = one(edit, CaseDescriptionView.class);
        click(caseView.findViewById(R.id.pic_add_view));
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // An empty selection must not leave the upload progress dialog showing.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CusProSmallBgDialog && ShadowDialog.getLatestDialog().isShowing());

        // A real PNG in the cache dir is the picked file; once uploaded, it must appear as the
        // grid's one item.
        File photo = new File(app().getCacheDir(), "award.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // layout runs inside the wait, so the grid is remeasured before its items are counted.
        TestData.waitFor(() -> {
            layout(edit);
            NoScrollGridView grid = one(edit, CaseDescriptionView.class).findViewById(R.id.pic_gridview);
            return grid.getAdapter() != null && grid.getAdapter().getCount() == 1;
        });
    }

    // ---- read-only ----

    @Test
    public void showDisplaysTheSavedRowsPerTabAndOpensTheImages() {
        // Row 0 is the passed item; its started intent builds the show activity.
        ActivityController<InputInfoShowActivity> controller = Robolectric.buildActivity(InputInfoShowActivity.class, clickRow(0)).setup();
        InputInfoShowActivity show = controller.get();
        TestData.waitFor(() -> tabTitles(show).size() == 2);
        assertEquals("思想品德", show.getTitle().toString());
        layout(show);
        assertEquals("遵守社会公德、文明礼貌，积极参加集体活动。", text(one(show, EvaluationDetailHeader.class), R.id.evaluation_detail));
        assertEquals("达标", text(one(show, EvaluationShowView.class), R.id.show_evaluation_select));
        assertEquals("我能遵守校规校纪，乐于帮助同学。", text(one(show, FormulationeShowView.class), R.id.show_formulatione_content));
        CaseDescriptionShowView caseView = one(show, CaseDescriptionShowView.class);
        assertEquals("学校门口", text(caseView, R.id.show_case_description_place));
        NoScrollGridView grid = caseView.findViewById(R.id.pic_gridview);
        // Clicking the first image opens PicShowActivity.
        grid.performItemClick(null, 0, 0);
        Intent viewer = shadowOf(show).getNextStartedActivity();
        assertEquals(PicShowActivity.class.getName(), viewer.getComponent().getClassName());

        // Tab 1 holds the prize row, with its number, name and certificate level.
        tab(show, 1);
        CompetitionActivitiesShowView prize = one(show, CompetitionActivitiesShowView.class);
        assertEquals("奖项1", text(prize, R.id.show_competition_number));
        assertEquals("校级三好学生", text(prize, R.id.show_competition_award_name));
        assertEquals("校级", text(prize, R.id.show_competition_certificate_level));
    }

    // ---- summary ----

    @Test
    public void summaryShowsTheStudentCardThenOneCardPerTab() {
        // The tabs are the student card first, then one per list item in list order.
        list.findViewById(R.id.summary_view).performClick();
        SummaryViewActivity summary = Robolectric.buildActivity(SummaryViewActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TestData.waitFor(() -> tabTitles(summary).size() == 4);
        assertEquals(Arrays.asList("基本信息", "思想品德", "学业水平", "创新实践"), tabTitles(summary));
        layout(summary);
        assertEquals("张小明", ((TextView) summary.findViewById(R.id.item_base_name)).getText().toString());
        assertEquals("初一(1)班", ((TextView) summary.findViewById(R.id.item_base_class)).getText().toString());
        assertEquals("男", ((TextView) summary.findViewById(R.id.item_base_gender)).getText().toString());

        tab(summary, 1);
        // The second tab's cards are bound by a layout pass, so the titles are counted inside the
        // wait.
        TestData.waitFor(() -> {
            layout(summary);
            return texts(summary, R.id.item_title).size() == 2;
        });
        assertEquals(Arrays.asList("品德表现", "获奖情况"), texts(summary, R.id.item_title));
        assertEquals(Arrays.asList("校级三好学生"), texts(summary, R.id.show_competition_award_name));
        assertEquals(Arrays.asList("学校门口"), texts(summary, R.id.show_case_description_place));
    }

    // ---- auto-save ----

    @Test
    public void leavingTheEditorCachesTheInputAndTheReceiverSavesIt() {
        ActivityController<InputInfoEditActivity> controller = Robolectric.buildActivity(InputInfoEditActivity.class, clickRow(2)).setup();
        InputInfoEditActivity edit = controller.get();
        TestData.waitFor(() -> tabTitles(edit).size() == 2);
        layout(edit);
        click(one(edit, EvaluationView.class).findViewById(R.id.meet_the_standard));
        assertTrue(one(edit, FormulationeEditView.class).findViewById(R.id.formulatione_input).isEnabled());
        type(one(edit, FormulationeEditView.class), R.id.formulatione_input, "我做了一个太阳能小车。");

        // Stopping the editor writes the typed input to SpUtils and sends the auto-save broadcast.
        // The receiver's save later empties that cache and puts tabs into the server progress.
        controller.pause().stop();
        assertTrue(SpUtils.getString("input_native_info").contains("太阳能小车"));
        Intent sent = null;
        // The last broadcast with the auto-save action is kept, and it must name
        // InputInfoSaveReceiver as its component.
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if ("input_info_auto_save".equals(i.getAction())) sent = i;
        }
        assertNotNull(sent);
        assertEquals(InputInfoSaveReceiver.class.getName(), sent.getComponent().getClassName());
        TestData.waitFor(() -> SpUtils.getString("input_native_info").isEmpty() && progress("TI3").has("tabs"));
        assertEquals("Drafts", progress("TI3").get("status").getAsString());
        assertTrue(progress("TI3").toString().contains("太阳能小车"));
    }

    // ---- rules ----

    @Test
    public void validationAsksForTheTickThenTheShownBlocksAndEachFilledRowsFields() {
        // Rows are built by hand with no screen: a tick row, a self-description row and a case
        // row.
        ItemDataBean tick = row("tick", new ItemMethodBean());
        tick.getItemMethodData().setDg(new EvaluationBean());
        ItemDataBean self = row("self_desc", new ItemMethodBean());
        self.getItemMethodData().setBs(new FormulationeEditBean());
        ItemDataBean example = row("example_remark", new ItemMethodBean());
        example.getItemMethodData().setSlms(new CaseDescriptionBean());
        InputInfoBeanSecond tab = tab(tick, self, example);
        InputInfoValidator.validate(app(), tab);
        // With no choice made, only the tick message is given; the other rows are not checked.
        assertEquals(Arrays.asList(app().getString(R.string.input_check_tick)), contents(tab));

        // "meets": the description blocks are shown and must be filled.
        tick.getItemMethodData().getDg().setChoice(true);
        // setShowBG marks the description blocks as shown, which makes them required.
        tab.setShowBG(true);
        CaseDescriptionBean slms = example.getItemMethodData().getSlms();
        slms.setDates("2024-01-12");
        slms.setAddress("学校");
        slms.setPrizeRemark("表扬");
        slms.setWitness("王老师");
        // 301 characters is one over the limit, and the 300 set further down passes.
        slms.setRemark(repeat("好", 301));
        InputInfoValidator.validate(app(), tab);
        // Messages follow row order: the empty self description first, then the case length.
        assertEquals(Arrays.asList(app().getString(R.string.input_check_self_desc), app().getString(R.string.input_check_case_desc_length)),
                contents(tab));
        slms.setRemark(repeat("好", 300));
        // A remark of only spaces counts as empty.
        self.getItemMethodData().getBs().setRemark("  ");
        InputInfoValidator.validate(app(), tab);
        assertEquals(Arrays.asList(app().getString(R.string.input_check_self_desc)), contents(tab));

        // Filled rows need every field; the empty row added after them is skipped.
        CompetitionActivitiesBean jxpd = new CompetitionActivitiesBean();
        jxpd.setItemTitle("奖项1");
        jxpd.setDates("2023-12-20");
        jxpd.setTitle("三好学生");
        jxpd.setTypesName("荣誉称号");
        jxpd.setOrg("学校");
        jxpd.setOrgLevelName("学校");
        jxpd.setImgs("a.png|b.png|c.png|d.png");
        ItemMethodBean prizeData = new ItemMethodBean();
        prizeData.setJxpd(jxpd);
        InventionPatentBean zlpd = new InventionPatentBean();
        zlpd.setItemTitle("专利1");
        zlpd.setTitle("浇花装置");
        zlpd.setPatentNo("ZL2024");
        zlpd.setDates("2024-02-02");
        zlpd.setInventor("a|b|c|d|e|f|g|h|i|j|k");
        ItemMethodBean patentData = new ItemMethodBean();
        patentData.setZlpd(zlpd);
        // Each filled row is followed by a row with null data, which the validator skips.
        InputInfoBeanSecond rows = tab(row("prize_level", prizeData), row("prize_level", null), row("patent", patentData), row("patent", null));
        InputInfoValidator.validate(app(), rows);
        // Row messages are prefixed with the item title and a full-width colon. The prize lacks
        // its level and has four images; the patent lists eleven inventors.
        assertEquals(Arrays.asList("奖项1：" + app().getString(R.string.input_check_prize_level),
                "奖项1：" + app().getString(R.string.input_check_images),
                "专利1：" + app().getString(R.string.input_check_patent_inventor_count)), contents(rows));
        // Adding the level, cutting to three images and cutting to ten inventors clears every
        // message.
        jxpd.setLevelName("校级");
        jxpd.setImgs("a.png|b.png|c.png");
        zlpd.setInventor("a|b|c|d|e|f|g|h|i|j");
        InputInfoValidator.validate(app(), rows);
        assertTrue(contents(rows).isEmpty());
    }

    @Test
    public void addingAndDeletingRowsNumbersThemOnceAndKeepsTheTabInStep() {
        InputInfoEditActivity edit = openEditor(2);
        tab(edit, 1);
        click(one(edit, CompetitionActivitiesView.class).findViewById(R.id.CompetitionActivities_add_new));
        // Add is pressed on the new trailing row each time, giving prizes 1 and 2 plus a fresh
        // empty row.
        click(all(edit, CompetitionActivitiesView.class).get(1).findViewById(R.id.CompetitionActivities_add_new));
        type(all(edit, CompetitionActivitiesView.class).get(1), R.id.CompetitionActivities_award_name_input, "第二个奖");
        assertEquals(Arrays.asList("奖项1", "奖项2", ""), prizeTitles(edit));

        // Deleting prize 1 after confirming renumbers the remaining one as prize 1 and keeps its
        // typed name.
        click(all(edit, CompetitionActivitiesView.class).get(0).findViewById(R.id.CompetitionActivities_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("奖项1", ""), prizeTitles(edit));
        CompetitionActivitiesView left = all(edit, CompetitionActivitiesView.class).get(0);
        assertEquals("第二个奖", text(left, R.id.CompetitionActivities_award_name_input));
        assertTrue(visible(left.findViewById(R.id.CompetitionActivities_prompt)));

        // The tab's own rows changed once, like the shown ones.
        tab(edit, 0);
        // Switching away and back rebuilds the rows from the tab's own data, which must match what
        // was shown.
        tab(edit, 1);
        assertEquals(Arrays.asList("奖项1", ""), prizeTitles(edit));
    }

    @Test
    public void inventorsDialogAddsAfterADeleteWithoutBringingTheRowBackAndStopsAtTen() {
        InputInfoEditActivity edit = openEditor(2);
        // The patent row must be added before its inventors can be edited.
        click(one(edit, InventionPatentView.class).findViewById(R.id.inventionPatentView_add_new));
        click(one(edit, InventionPatentView.class).findViewById(R.id.ll_inventionPatentView_inventor));
        // The inventors dialog is a DialogFragment in the editor's fragment manager.
        DialogFragment dialog = inventorsDialog(edit);
        View root = dialog.getView();
        typeRow(root, 0, "甲");
        click(root.findViewById(R.id.ll_invention_add));
        typeRow(root, 1, "乙");
        // Deleting row 0 and adding again must give the second name followed by an empty row, not
        // bring the deleted name back.
        click(inventorRows(root).get(0).findViewById(R.id.delete_invention));
        click(root.findViewById(R.id.ll_invention_add));
        assertEquals(Arrays.asList("乙", ""), inventorNames(root));
        // Eight more adds reach ten rows, at which point the add button is hidden.
        for (int i = 0; i < 8; i++) {
            click(root.findViewById(R.id.ll_invention_add));
        }
        assertEquals(10, ((RecyclerView) root.findViewById(R.id.listview_invention)).getAdapter().getItemCount());
        assertFalse(visible(root.findViewById(R.id.ll_invention_add)));
        typeRow(root, 1, "丙");
        click(root.findViewById(R.id.confirm_btn));
        // Confirming joins the non-empty names with a space; the eight empty rows add nothing.
        assertEquals("乙 丙", text(one(edit, InventionPatentView.class), R.id.inventionPatentView_inventor_choose));
    }

    @Test
    public void inventorsDialogShownWhenTheEditorIsRecreatedClosesWithoutACrash() {
        ActivityController<InputInfoEditActivity> controller = Robolectric.buildActivity(InputInfoEditActivity.class, clickRowForResult(2).intent).setup();
        TestData.waitFor(() -> controller.get().findViewById(R.id.commit_btn).isEnabled() && !tabTitles(controller.get()).isEmpty());
        layout(controller.get());
        click(one(controller.get(), InventionPatentView.class).findViewById(R.id.inventionPatentView_add_new));
        click(one(controller.get(), InventionPatentView.class).findViewById(R.id.ll_inventionPatentView_inventor));
        inventorsDialog(controller.get());
        // The activity is recreated with the dialog open, and no DialogFragment may remain in the
        // new activity's fragment manager.
        controller.recreate();
        idle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof DialogFragment);
        }
    }

    // ---- helpers: the screens ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void logIn() {
        // Logs in through the real screen and waits until userInfo is stored before setUp
        // continues.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name)).setText(TestData.ACCOUNT);
        ((EditText) login.findViewById(R.id.login_password)).setText(TestData.PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        TestData.waitFor(() -> !PreferenceUtils.getString2("userInfo").isEmpty());
    }

    private ListView listView() {
        return list.findViewById(R.id.listview_first_evaluation);
    }

    /** Each row as "title status". */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < listView().getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row fresh, so rows off screen are read
            // too.
            View row = listView().getAdapter().getView(i, null, listView());
            out.add(text(row, R.id.first_evaluation_title) + " " + text(row, R.id.first_evaluation_status));
        }
        return out;
    }

    private Intent clickRow(int position) {
        // The position is passed as both position and id; getNextStartedActivity then consumes the
        // started intent.
        listView().performItemClick(null, position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    private ShadowActivity.IntentForResult clickRowForResult(int position) {
        listView().performItemClick(null, position, position);
        // Keeps the request, so a result can be delivered back with the same intent.
        return shadowOf(list).getNextStartedActivityForResult();
    }

    /** Opens the editor of a list row and waits for its tabs and the commit permission. */
    private InputInfoEditActivity openEditor(int position) {
        // Waits until commit is enabled and at least one tab exists, then lays out so the rows are
        // bound.
        InputInfoEditActivity edit = Robolectric.buildActivity(InputInfoEditActivity.class, clickRowForResult(position).intent).setup().get();
        TestData.waitFor(() -> edit.findViewById(R.id.commit_btn).isEnabled() && !tabTitles(edit).isEmpty());
        layout(edit);
        return edit;
    }

    private static ViewGroup tabs(Activity activity) {
        NavigationBarView bar = activity.findViewById(R.id.barview);
        // The tab views are the children of the bar's first child, in tab order.
        return (ViewGroup) bar.getChildAt(0);
    }

    private static List<String> tabTitles(Activity activity) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs(activity).getChildCount(); i++) {
            out.add(((TextView) tabs(activity).getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static boolean tabSelected(Activity activity, int position) {
        return tabs(activity).getChildAt(position).isSelected();
    }

    private static void tab(Activity activity, int position) {
        // Clicking a tab and then laying out binds the chosen tab's rows.
        click(tabs(activity).getChildAt(position));
        layout(activity);
    }

    private static void commitAndConfirm(InputInfoEditActivity edit) {
        // The previous dialog is remembered, so the wait needs a new ConfirmDialog rather than one
        // left over from an earlier commit.
        Dialog before = ShadowDialog.getLatestDialog();
        click(edit.findViewById(R.id.commit_btn));
        TestData.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
        layout(edit);
    }

    private static List<String> headerMessages(Activity activity) {
        View header = one(activity, EvaluationDetailHeader.class);
        // Messages are read only when the header's toast block is shown; otherwise the list is
        // empty.
        return visible(header.findViewById(R.id.header_evaluation_toast)) ? texts(header, R.id.item_toast_view) : new ArrayList<>();
    }

    private static List<String> prizeTitles(Activity activity) {
        List<String> out = new ArrayList<>();
        for (CompetitionActivitiesView v : all(activity, CompetitionActivitiesView.class)) {
            // A row whose content is hidden is the trailing add row, and it counts as an empty
            // title.
            out.add(visible(v.findViewById(R.id.content_container)) ? text(v, R.id.CompetitionActivities_title) : "");
        }
        return out;
    }

    /** Fills a prize row: name, body, today's date, the first type, the first body level, its second level. */
    private static void fillPrize(CompetitionActivitiesView prize, String name, String org) {
        type(prize, R.id.CompetitionActivities_award_name_input, name);
        type(prize, R.id.CompetitionActivities_Certification_body_input, org);
        click(prize.findViewById(R.id.ll_CompetitionActivities_Award_time));
        submitPicker(-1);
        click(prize.findViewById(R.id.ll_CompetitionActivities_award_type));
        submitPicker(0);
        click(prize.findViewById(R.id.ll_CompetitionActivities_Certificate_level));
        // Opening the certificate level before the body level is chosen is refused with a toast.
        assertEquals("请选择认证机构等级", ShadowToast.getTextOfLatestToast());
        click(prize.findViewById(R.id.ll_CompetitionActivities_Certification_body_level));
        submitPicker(0);
        click(prize.findViewById(R.id.ll_CompetitionActivities_Certificate_level));
        // Index 1 of the certificate levels for body level 0 is the one the edit test expects as
        // chosen.
        submitPicker(1);
    }

    /** Chooses option index (or keeps the date shown when index is -1) in the open picker and submits it. */
    private static void submitPicker(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        if (index >= 0) {
            List<NumberPicker> wheels = all(picker.getWindow().getDecorView(), NumberPicker.class);
            // Only the first wheel is set; pickers with more wheels keep their other values.
            wheels.get(0).setValue(index);
        }
        for (TextView v : all(picker.getWindow().getDecorView(), TextView.class)) {
            // The confirm text is looked up among the picker's text views, and without it the test
            // fails with an AssertionError.
            if ("确定".contentEquals(v.getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no submit in the picker");
    }

    private static DialogFragment inventorsDialog(InputInfoEditActivity edit) {
        // Idles first, so a just-committed fragment is in the manager.
        idle();
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                // The dialog window is laid out, so its list binds rows before the test reads
                // them.
                layout(((DialogFragment) f).getDialog().getWindow().getDecorView());
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no inventors dialog");
    }

    private static List<View> inventorRows(View root) {
        // Laying out the whole window binds the list's rows, so the RecyclerView's children are
        // then its rows in order.
        layout(root.getRootView());
        ViewGroup rows = root.findViewById(R.id.listview_invention);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(rows.getChildAt(i));
        }
        return out;
    }

    private static List<String> inventorNames(View root) {
        List<String> out = new ArrayList<>();
        for (View row : inventorRows(root)) {
            out.add(text(row, R.id.add_invention_input));
        }
        return out;
    }

    private static void typeRow(View root, int position, String name) {
        ((EditText) inventorRows(root).get(position).findViewById(R.id.add_invention_input)).setText(name);
    }

    private static JsonObject progress(String tempItemId) {
        // Progress lives under inputInfo, progress, key 1001, then the item id; a missing level
        // gives null and the caller fails.
        return StubServer.state().inputInfo.getAsJsonObject("progress").getAsJsonObject("1001").getAsJsonObject(tempItemId);
    }

    // ---- helpers: beans ----

    private static ItemDataBean row(String method, ItemMethodBean data) {
        ItemDataBean row = new ItemDataBean();
        row.setMethod(method);
        row.setItemMethodData(data);
        return row;
    }

    private static InputInfoBeanSecond tab(ItemDataBean... rows) {
        InputInfoBeanSecond tab = new InputInfoBeanSecond();
        tab.setItemDataList(new ArrayList<>(Arrays.asList(rows)));
        return tab;
    }

    private static List<String> contents(InputInfoBeanSecond tab) {
        List<String> out = new ArrayList<>();
        // The tab's toast beans hold the validator's messages for it, in the order given.
        for (ToastDetailBean bean : tab.getToastDetailBeans()) {
            out.add(bean.getContent());
        }
        return out;
    }

    private static String repeat(String s, int n) {
        StringBuilder b = new StringBuilder();
        // n copies of s in a row; n of zero or less gives an empty string.
        for (int i = 0; i < n; i++) {
            b.append(s);
        }
        return b.toString();
    }

    // ---- helpers: views ----

    /** Lays the window out tall enough for every row of the lists to be bound. */
    private static void layout(Activity activity) {
        // The queue is idled first, so views added by posted tasks are included.
        idle();
        layout(activity.getWindow().getDecorView());
    }

    private static void layout(View root) {
        // Both sizes are exact, 480 by 12000 pixels, tall enough for every list to bind all its
        // rows; the pass is repeated after an idle so rows added during the first are laid out
        // too.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 12000);
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 12000);
    }

    private static void click(View view) {
        view.performClick();
        // Idle runs what the click posted; then the owning activity is laid out so new or changed
        // views are bound.
        idle();
        Activity activity = activityOf(view);
        if (activity != null) {
            layout(activity);
        }
    }

    private static Activity activityOf(View view) {
        android.content.Context c = view.getContext();
        // Unwraps the ContextWrapper chain, so a view in a dialog themed over the activity
        // resolves to it; a non-activity context gives null and no layout.
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean visible(View view) {
        // isShown is true only if the view and every ancestor are visible and it is attached to a
        // window.
        return view.isShown();
    }

    private static <T extends View> T one(Activity activity, Class<T> type) {
        List<T> found = all(activity, type);
        // Fails naming the type when none is shown; otherwise the first in layout order is
        // returned.
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        return found.get(0);
    }

    private static <T extends View> List<T> all(Activity activity, Class<T> type) {
        return all(activity.getWindow().getDecorView(), type);
    }

    /** The shown views of a type under root, in layout order. */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // A view not shown cuts off its whole subtree, so views in hidden tabs or blocks are never
        // returned.
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    private static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Only shown TextViews are considered, in layout order.
        for (TextView v : all(root, TextView.class)) {
            if (v.getId() == id) {
                out.add(v.getText().toString());
            }
        }
        return out;
    }

    private static void idle() {
        // idle runs only the tasks already due on the main looper and does not move its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
