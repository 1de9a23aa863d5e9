/*
 * Drives the notice screens against the stub server, after setUp has put it back to its seed data
 * and logged in by calling the login API directly. The token, user id, school and class ids are
 * written to preferences the way the login flow would, so each activity starts already signed in.
 * Each test builds an activity with Robolectric and polls with waitFor until rows or texts appear,
 * because answers arrive on other threads. Helpers such as logIn, idle, clickRow, count, text and
 * app are package-level statics that SignatureTest reuses.
 */
package com.xc.student.notice;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.TestData;
import com.xc.student.activity.AccountFlieActivity;
import com.xc.student.activity.NoticeActivity;
import com.xc.student.activity.NoticeDetailsActivity;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.bean.AttactBean;
import com.xc.student.bean.PicShowBean;
import com.xc.student.login.bean.LoginBean;
import com.xc.student.model.LoginModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

import static com.xc.student.TestData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices: the list (pages, pull, type filter, empty placeholder), one notice, its attachment. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * The order matters: the server must be running before logIn calls it, and reset comes first
     * so the login meets the seed accounts.
     */
    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        logIn();
    }

    /**
     * Logs in through the login call and stores what the login flow stores, after re-enabling
     * ButterKnife's clicks that a test ending right after a click leaves cleared.
     */
    static void logIn() {
        // Cleared clicks would otherwise make this test's first performClick do nothing.
        TestData.enableClicks();
        // blockingFirst blocks this thread until the first response arrives, so the preferences
        // below are written before any activity is built.
        LoginBean login = NetWorkManager.getInstance().getRestAPI(LoginModel.class)
                .login("student", TestData.ACCOUNT, TestData.PASSWORD).blockingFirst().getData();
        PreferenceUtils.putString2(AppConfig.token, login.getToken());
        PreferenceUtils.putString2(AppConfig.userId, login.getUserId());
        // The school and class ids are stored as ints through put, while the token and user id go
        // through putString2.
        PreferenceUtils.put("school_id", 101);
        PreferenceUtils.put("classId", 301);
    }

    /** Runs what the main looper holds (also re-enabling ButterKnife clicks after a click). */
    static void idle() {
        // Advancing 50 ms of looper time also runs the post that sets ButterKnife's shared click
        // flag back, so a following click is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lays the list out tall enough to bind every row. */
    static void layOut(RecyclerView list) {
        // The width is exactly 1080 px and the height is AT_MOST 20000 px, so the list grows to
        // fit its content. Every row is bound, not just the ones a phone screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Layout uses the measured height, so each measured row gets a bound view holder.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Clicks the row view of adapter position pos. */
    static void clickRow(RecyclerView list, int pos) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder, so
        // an out-of-range pos fails here with a NullPointerException.
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** Every text the list's rows show, in order. */
    static String texts(RecyclerView list) {
        layOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), out);
        }
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    @Test
    public void listPagesRefreshesFiltersByTypeAndOpensTheDetail() {
        // The seed data gives 10 rows on the first page. Loading more adds 2 more for 12 in total,
        // and a refresh drops the list back to the first page of 10.
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class, NoticeActivity.newIntent(app())).setup().get();
        RecyclerView rows = list.findViewById(R.id.notice_list);
        waitFor(() -> count(rows) == 10);
        list.onLoadMore();
        waitFor(() -> count(rows) == 12);
        list.onRefresh();
        waitFor(() -> count(rows) == 10);

        // the type filter: the title bar's right text opens the type list
        list.findViewById(R.id.desc_textView).performClick();
        // The type list becomes visible once the title bar's right text is clicked.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_list).getVisibility());
        clickRow(list.findViewById(R.id.rv_class_list), 2);
        assertEquals("质疑公告", ((TextView) list.findViewById(R.id.title_view)).getText().toString());
        // Picking the type at position 2 retitles the screen and reloads the list, which holds 2
        // rows for that type.
        waitFor(() -> count(rows) == 2);
        clickRow(rows, 1);
        TextView question = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_question);
        assertEquals(View.VISIBLE, question.getVisibility());

        // getNextStartedActivity removes the intent from the log, so a later call sees only
        // activities started afterwards.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NoticeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n10", detail.getStringExtra("announcementId"));
        // back through the title bar answers no data; the system back answers the row, now read
        shadowOf(list).receiveResult(detail, Activity.RESULT_CANCELED, null);
        // The cancelled result must leave the list unchanged. The OK result names data position 0,
        // which is the row at adapter position 1 since the refresh header sits at position 0.
        shadowOf(list).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        // Laying out again rebinds the row, so the read marker reflects the updated item.
        layOut(rows);
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.read_status).getVisibility());
    }

    @Test
    public void detailShowsTextImagesAndAttachmentWhichDownloadsAndOpens() {
        NoticeDetailsActivity detail = Robolectric.buildActivity(NoticeDetailsActivity.class,
                NoticeDetailsActivity.newIntent(app(), "n12", 0)).setup().get();
        // The detail loads asynchronously, so the title is polled until the server's notice text
        // arrives.
        waitFor(() -> text(detail, R.id.tv_title).startsWith("关于开展2023-2024学年"));
        assertTrue(text(detail, R.id.tv_content).contains("数据录入期"));
        detail.findViewById(R.id.tv_content).performLongClick();
        // The long press opens a popup whose copy entry puts the content text on the clipboard;
        // the next line compares the clip with the on-screen text.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(detail, R.id.tv_content), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        RecyclerView images = detail.findViewById(R.id.pic_elementView);
        assertEquals(2, images.getAdapter().getItemCount());

        // Clicking the second image starts the viewer with both image beans and index 1.
        clickRow(images, 1);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(PicShowActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<PicShowBean> pics = viewer.getParcelableArrayListExtra("urls");
        assertEquals(2, pics.size());
        assertEquals(1, viewer.getIntExtra("index", -1));
        assertTrue(pics.get(1).getImgUrl().endsWith("/files/notice_12_b.png"));
        // A mounted external storage state lets the viewer's save write into the app's external
        // files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PicShowActivity pictures = Robolectric.buildActivity(PicShowActivity.class, viewer).setup().get();
        // Index 1 of 2 images is shown one-based, as "2 / 2".
        assertEquals("2 / 2", text(pictures, R.id.title_view));
        pictures.findViewById(R.id.desc_textView).performClick();
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The save must leave exactly one file in the download-image folder.
        assertEquals(1, new File(app().getExternalFilesDir(null), "mexue/downImage").list().length);

        clickRow(detail.findViewById(R.id.account_list), 0);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(AccountFlieActivity.class.getName(), open.getComponent().getClassName());
        AttactBean attachment = (AttactBean) open.getSerializableExtra("attact");
        assertEquals("填报说明.txt", attachment.getTitle());

        // the attachment screen downloads the file from the stand-in, then offers to open it
        ShadowStatFs.registerStats(StorageUtils.getExternalStoragePath(), 100000, 100000, 100000);
        AccountFlieActivity file = Robolectric.buildActivity(AccountFlieActivity.class, open).setup().get();
        File stored = new File(app().getExternalFilesDir(null), "mexue/downAttachment/填报说明.txt");
        // The open-file button turning visible is the signal that the download has finished.
        waitFor(() -> file.findViewById(R.id.acc_open_file).getVisibility() == View.VISIBLE);
        // The stored file's byte length must equal the size the attachment bean reports.
        assertEquals(attachment.getSize(), stored.length());
        file.findViewById(R.id.acc_open_file).performClick();
        Intent view = shadowOf(file).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The view intent opens the downloaded file by its absolute path, with the MIME type
        // text/plain.
        assertEquals(stored.getAbsolutePath(), view.getData().getPath());
    }

    @Test
    public void anEmptyListShowsThePlaceholderRowThatOpensNothing() {
        // The server's notices are emptied before the activity is built, so its first load returns
        // none.
        StubServer.state().notices.clear();
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class, NoticeActivity.newIntent(app())).setup().get();
        RecyclerView rows = list.findViewById(R.id.notice_list);
        // The placeholder row counts as one adapter row, since its view type lies above the header
        // and footer bound.
        waitFor(() -> count(rows) == 1);
        // Adapter position 1 is the placeholder, just past the refresh header at position 0.
        clickRow(rows, 1);
        assertEquals("暂无公告", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.desc_view));
        // Clicking the placeholder must start no activity at all.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    /** Rows of the list's own adapter (not the XRecyclerView's refresh header and footer). */
    static int count(RecyclerView list) {
        // Counting uses item view types, so header and footer types at or below Integer.MIN_VALUE
        // + 1002 are left out.
        RecyclerView.Adapter adapter = list.getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) > Integer.MIN_VALUE + 1002) rows++;
        }
        return rows;
    }

    /**
     * This throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
