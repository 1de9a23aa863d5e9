/*
 * Robolectric tests that drive the picture, parent, web page and copy screens end to end against
 * StubServer, checking started intents, view state, toasts and the server's recorded state. Each
 * test starts from a reset server and an empty MediaRows table. picture() writes real bitmap files
 * under external storage and registers them as rows, so the image pickers find them. Most tests
 * sign in first through logIn or loginToMain, which use the real login screen so the token, user
 * id and stored user info exist. Each activity is built by hand from the intent the previous
 * screen started, and results are fed back with receiveResult, so every step of a flow is checked
 * in order.
 */
package com.xc.student;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.soundcloud.android.crop.CropImageActivity;
import com.xc.student.activity.MainActivity;
import com.xc.student.activity.MeXueWebActivity;
import com.xc.student.activity.MultiImageSelectorActivity;
import com.xc.student.activity.PicEditActivity;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.MultiImageSelectorBean;
import com.xc.student.bean.PicShowBean;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.model.UserInfoModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.personal.activity.DocumentAddActivity;
import com.xc.student.personal.activity.InviteParentActivity;
import com.xc.student.personal.activity.ParentListActivity;
import com.xc.student.utils.FileUtils;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.web.activity.MeXueWebFragment;
import com.xc.student.widget.JSObject;
import com.xc.student.widget.popu.CopyPopWin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

import static com.xc.student.TestData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ID photo and parents, picking, previewing and viewing pictures, the album popup, the
 * in-app web pages with their JavaScript bridge, and long-press copy, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /**
     * The server state returned by StubServer.reset in setUp; tests change it to set up data and
     * read it to check what requests did.
     */
    private State state;

    @Before
    public void setUp() {
        TestData.enableClicks();
        StubServer.start();
        state = StubServer.reset();
        // ROWS is static, so it is cleared before each test; otherwise pictures from earlier tests
        // would show up in the pickers.
        MediaRows.ROWS.clear();
        // Registers MediaRows under the MediaStore authority, so the app's MediaStore queries and
        // scanFile calls reach it.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        // Granted in advance, so PermissionHelper.request finds nothing missing and answers at
        // once, with no system dialog to answer.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES");
    }

    @After
    public void tearDown() {
        // Glide keeps one process-wide instance; tearing it down stops its loads and caches from
        // carrying over into the next test.
        Glide.tearDown();
    }

    // ---- ID photo ----

    @Test
    public void idPhotoRowPicksUploadsAndStoresTheNewPhoto() throws IOException {
        String picture = picture("DCIM/Camera/id.jpg", Color.BLUE);
        MainActivity main = loginToMain();
        // Read before the upload, so the wait below can tell when the server has stored a
        // different URL.
        String oldUrl = state.student("2001").get("idPhotoUrl").getAsString();
        mineRow(main, R.id.rl_id_photo);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentAddActivity.class.getName(), open.getComponent().getClassName());
        // The mine row passes the current ID photo URL to the document screen as documentUrl.
        assertEquals(oldUrl, open.getStringExtra("documentUrl"));

        DocumentAddActivity document = Robolectric.buildActivity(DocumentAddActivity.class, open).setup().get();
        assertTrue(shown(document, R.id.document_update_photo));
        click(document, R.id.document_update_photo);
        ShadowActivity.IntentForResult pick = shadowOf(document).getNextStartedActivityForResult();
        // The document screen starts the picker for a result with request code 1, and the same
        // intent is used later to deliver the result back.
        assertEquals(1, pick.requestCode);

        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        GridView grid = picker.findViewById(R.id.grid);
        // The grid loads in the background; the count of 2 is the camera tile at position 0 plus
        // the one picture, so position 1 is id.jpg.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        check(grid, 1);
        // The done label shows the selected count over the maximum, here 1 of 1.
        assertEquals("完成(1/1)", text(picker, R.id.desc_textView));
        click(picker, R.id.desc_textView);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList(picture), result.getStringArrayListExtra("select_result"));

        // Delivering the picker's result starts the upload. The wait needs both the server's
        // stored URL to change and the cached UserInfoBean to hold a URL under State.FILES.
        shadowOf(document).receiveResult(pick.intent, Activity.RESULT_OK, result);
        waitFor(() -> !oldUrl.equals(state.student("2001").get("idPhotoUrl").getAsString())
                && UserInfoBean.getInstance().getStudent().getIdPhotoUrl().startsWith(State.FILES + "u"));
        String stored = state.student("2001").get("idPhotoUrl").getAsString();
        assertEquals(stored, UserInfoBean.getInstance().getStudent().getIdPhotoUrl());
        assertFalse(shown(document, R.id.document_add));
        // The stored URL is State.FILES followed by the uploaded file's name, so removing that
        // prefix gives the key for state.file.
        String name = stored.substring(State.FILES.length());
        assertNotNull(state.file(name));
        // The screen then loads the new photo from the server, which appears as a GET of that file
        // in the request log.
        waitFor(() -> state.requests.contains("GET /files/" + name));
        // A fresh user/info request confirms that the server now returns the new URL, not only
        // that the app cached it.
        JsonObject info = NetWorkManager.getInstance().getRestAPI(UserInfoModel.class)
                .getUserInfoJson("student", "2001").blockingFirst().getData();
        assertEquals(stored, info.getAsJsonObject("student").get("idPhotoUrl").getAsString());
    }

    // ---- parents ----

    @Test
    public void parentListShowsTheParentOrEmptyAndInviteAddsOne() {
        logIn();
        ActivityController<ParentListActivity> list = Robolectric.buildActivity(ParentListActivity.class,
                ParentListActivity.getStartIntent(app())).setup();
        waitFor(() -> shown(list.get(), R.id.parent_list));
        assertEquals("张建国", text(list.get(), R.id.parent_name));
        assertEquals("13900139001", text(list.get(), R.id.parent_phone));

        // With the student's parents replaced by an empty array, pausing and resuming shows that
        // the list is fetched again on resume and that the empty view is shown.
        state.student("2001").add("parents", new JsonArray());
        list.pause().resume();
        waitFor(() -> shown(list.get(), R.id.parent_list_empty) && !shown(list.get(), R.id.parent_list));

        click(list.get(), R.id.invite_parent);
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(InviteParentActivity.class.getName(), next.getComponent().getClassName());
        InviteParentActivity invite = Robolectric.buildActivity(InviteParentActivity.class, next).setup().get();
        // Both fields are filled, so the screen sends the invitation, finishes and shows its
        // toast, and the server records exactly one invitation.
        type(invite, R.id.invite_parent_name, "王芳");
        type(invite, R.id.invite_parent_phone, "13712345678");
        click(invite, R.id.invite_parent);
        waitFor(invite::isFinishing);
        assertEquals(app().getString(R.string.invite_parent_send_message), ShadowToast.getTextOfLatestToast());
        assertEquals(1, state.invitations.size());

        // After another resume, the list shows the invited name and phone, so the invitation was
        // added to the student's parents.
        list.pause().resume();
        waitFor(() -> shown(list.get(), R.id.parent_list));
        assertEquals("王芳", text(list.get(), R.id.parent_name));
        assertEquals("13712345678", text(list.get(), R.id.parent_phone));
    }

    @Test
    public void inviteRefusesAnEmptyNameOrPhone() {
        logIn();
        InviteParentActivity invite = Robolectric.buildActivity(InviteParentActivity.class,
                InviteParentActivity.newIntent(app())).setup().get();
        // The name is left empty, so the name check fails first and its toast is shown.
        type(invite, R.id.invite_parent_phone, "13712345678");
        click(invite, R.id.invite_parent);
        assertEquals(app().getString(R.string.invite_parent_name_input), ShadowToast.getTextOfLatestToast());

        type(invite, R.id.invite_parent_name, "王芳");
        // A phone made only of spaces is refused like an empty one.
        type(invite, R.id.invite_parent_phone, "  ");
        click(invite, R.id.invite_parent);
        assertEquals(app().getString(R.string.invite_parent_phone_input), ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server, and the screen stays open.
        assertTrue(state.invitations.isEmpty());
        assertFalse(invite.isFinishing());
    }

    // ---- picker, folders, preview ----

    @Test
    public void pickerListsFoldersSelectsPreviewsAndReturnsTheSelection() throws IOException {
        // Two pictures sit in one folder and one in another; with the camera tile in front, the
        // grid below counts 4.
        String a = picture("DCIM/Camera/a.jpg", Color.RED);
        String b = picture("DCIM/Camera/b.jpg", Color.GREEN);
        picture("Pictures/Screens/c.png", Color.BLUE);
        MultiImageSelectorActivity picker = picker(2);
        GridView grid = picker.findViewById(R.id.grid);
        waitFor(() -> grid.getAdapter().getCount() == 4);

        click(picker, R.id.category_btn);
        PopupWindow folders = shadowOf(app()).getLatestPopupWindow();
        assertTrue(folders.isShowing());
        ListView rows = folders.getContentView().findViewById(R.id.folder_list);
        // Three rows for two folders; row 1 is Camera.
        assertEquals(3, rows.getAdapter().getCount());
        rows.performItemClick(null, 1, 1);
        idle();
        assertEquals("Camera", text(picker, R.id.category_btn));
        // Inside a folder the grid has no camera tile, so Camera's two pictures count 2 and fill
        // positions 0 and 1.
        assertEquals(2, grid.getAdapter().getCount());

        check(grid, 0);
        check(grid, 1);
        assertEquals("完成(2/2)", text(picker, R.id.desc_textView));
        assertEquals("预览(2)", text(picker, R.id.preview));

        click(picker, R.id.preview);
        ShadowActivity.IntentForResult preview = shadowOf(picker).getNextStartedActivityForResult();
        PicEditActivity edit = Robolectric.buildActivity(PicEditActivity.class, preview.intent).setup().get();
        // The preview opens on the first selected picture, and its title is the position over the
        // count.
        assertEquals("1 / 2", edit.getTitleText());
        ((ViewPager) edit.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("2 / 2", edit.getTitleText());
        // Unselecting the second picture in the preview lowers the count to 1 of the maximum of 2.
        click(edit, R.id.select_btn);
        assertEquals("完成(1/2)", text(edit, R.id.desc_textView));
        click(edit, R.id.desc_textView);
        assertTrue(edit.isFinishing());

        // The preview's result is handed back by hand. The picker then finishes with only a,
        // because b was unselected in the preview.
        shadowOf(picker).receiveResult(preview.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(a), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
        assertFalse(shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result").contains(b));
    }

    @Test
    public void cameraTileStartsTheCaptureAndReturnsThePhoto() throws IOException {
        picture("DCIM/Camera/a.jpg", Color.RED);
        // Makes the package manager report a camera feature and an activity that resolves
        // ACTION_IMAGE_CAPTURE, so the capture intent can be started.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MultiImageSelectorActivity picker = picker(9);
        GridView grid = picker.findViewById(R.id.grid);
        // One picture plus the camera tile.
        waitFor(() -> grid.getAdapter().getCount() == 2);

        // Position 0 is the camera tile.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertNotNull(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The picker's output file comes through MediaRows.call as the last row. The test writes a
        // photo into it, as a camera app would.
        File photo = new File(MediaRows.ROWS.get(MediaRows.ROWS.size() - 1).getAsString(MediaStore.Images.Media.DATA));
        write(photo, Color.YELLOW);
        // An empty result intent is enough: the picker returns the file it created, both in the
        // list and as select_result_for_header.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Arrays.asList(photo.getAbsolutePath()), result.getStringArrayListExtra("select_result"));
        assertEquals(photo.getAbsolutePath(), result.getStringExtra("select_result_for_header"));
    }

    @Test
    public void selectionStopsAtTheMaximumWithItsToast() throws IOException {
        String a = picture("DCIM/Camera/a.jpg", Color.RED);
        String b = picture("DCIM/Camera/b.jpg", Color.GREEN);
        MultiImageSelectorActivity picker = picker(1);
        GridView grid = picker.findViewById(R.id.grid);
        // Two pictures plus the camera tile.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        check(grid, 1);
        // The second check goes past the maximum of 1, so a toast appears, the count stays at 1 of
        // 1 and position 2 stays unselected.
        check(grid, 2);
        assertEquals("只能选取1张图", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1/1)", text(picker, R.id.desc_textView));
        assertFalse(((PicShowBean) grid.getAdapter().getItem(2)).isSelected());

        // The preview also enforces the maximum: with a already selected and a maximum of 1,
        // selecting b shows the preview's own toast and leaves the button unselected.
        ArrayList<PicShowBean> pics = new ArrayList<>(Arrays.asList(bean(a, true), bean(b, false)));
        PicEditActivity edit = Robolectric.buildActivity(PicEditActivity.class,
                PicEditActivity.newIntent(app(), pics, 1, 1, true)).setup().get();
        click(edit, R.id.select_btn);
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1/1)", text(edit, R.id.desc_textView));
        assertFalse(edit.findViewById(R.id.select_btn).isSelected());
    }

    // ---- picture viewer ----

    @Test
    public void viewerSwipesTogglesItsTitleAndDownloadsIntoThePictureFolder() {
        // Two server files, so the title reads 1 / 2, then 2 / 2 after paging.
        ArrayList<PicShowBean> pics = new ArrayList<>(Arrays.asList(
                bean(State.FILES + "head_1001.png", false), bean(State.FILES + "idphoto_1001.jpg", false)));
        PicShowActivity show = Robolectric.buildActivity(PicShowActivity.class,
                PicShowActivity.newIntent(app(), pics, 0, "", "")).setup().get();
        assertEquals("1 / 2", show.getTitleText());
        // The title bar starts hidden.
        assertEquals(View.GONE, show.baseTitleView.getVisibility());
        ViewPager pager = show.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        assertEquals("2 / 2", show.getTitleText());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Each single tap on the image toggles the title bar, first to visible and then back to
        // hidden.
        tap(pager.getChildAt(0).findViewById(R.id.div_img));
        assertEquals(View.VISIBLE, show.baseTitleView.getVisibility());
        tap(pager.getChildAt(0).findViewById(R.id.div_img));
        assertEquals(View.GONE, show.baseTitleView.getVisibility());

        // Marks external storage as mounted, so the download has somewhere to write.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("下载", text(show, R.id.desc_textView));
        click(show, R.id.desc_textView);
        // The download lands in mexue/downImage under FileUtils.getStorageRoot(), and the wait
        // covers the background download finishing.
        File folder = new File(FileUtils.getStorageRoot() + "/mexue/downImage");
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        assertTrue(folder.list()[0].endsWith(".jpg"));
        assertTrue(new File(folder, folder.list()[0]).length() > 0);
        assertEquals(app().getString(R.string.pic_already_saved_to_album), ShadowToast.getTextOfLatestToast());
    }

    // ---- album popup ----

    @Test
    public void albumPopupOpensThePickerWhoseResultReachesTheHost() throws IOException {
        String picked = picture("DCIM/Camera/head.jpg", Color.MAGENTA);
        MainActivity main = loginToMain();
        // Tapping the head image opens the album popup and dims the window to alpha 0.5.
        mineRow(main, R.id.head_img);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0.01f);
        popup.getContentView().findViewById(R.id.tv_album).performClick();
        // Choosing the album closes the popup and starts PictureSelectorActivity for
        // CHOOSE_REQUEST.
        assertFalse(popup.isShowing());
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        // Only one picture is stored, so list position 0 is head.jpg; the done button is found by
        // the prefix of its text.
        ListView list = find(selector.getWindow().getDecorView(), ListView.class);
        list.performItemClick(null, 0, 0);
        findText(selector.getWindow().getDecorView(), "完成").performClick();
        assertTrue(selector.isFinishing());
        shadowOf(main).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        // The host answers the selector's result by starting the crop screen with request code
        // 6709 on the picked file's Uri.
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(picked)), crop.intent.getData());
    }

    // ---- web pages ----

    @Test
    public void mineWebRowsOpenTheStoredPagesWithPlaceholdersReplaced() {
        MainActivity main = loginToMain();
        // stage holds the page URLs the server hands out. The chengji_url check shows they still
        // carry USER_ID placeholders before the app fills them in.
        JsonObject stage = state.stage;
        int[] rows = {R.id.rl_score_jy, R.id.rl_documentary_report, R.id.rl_report_card, R.id.rl_growth_archives};
        // Expected URLs after substitution with the signed-in student's values, in the same order
        // as rows; for example, USER_ID becomes 1001 and SCHOOL_ID becomes 101.
        String[] expected = {
                "http://evaluate.example:9002/web/scores?userId=1001&schoolId=101",
                "http://evaluate.example:9002/web/record?token=tok-2001-7f3a9c",
                "http://evaluate.example:9002/web/report-card?studentId=1001",
                "http://evaluate.example:9002/web/archives?userId=1001&classId=301"};
        assertTrue(stage.get("chengji_url").getAsString().contains("USER_ID"));
        for (int i = 0; i < rows.length; i++) {
            mineRow(main, rows[i]);
            // Each row starts MeXueWebActivity; building it and reading the WebView's last loaded
            // URL shows the placeholders were replaced before loading.
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(MeXueWebActivity.class.getName(), open.getComponent().getClassName());
            MeXueWebActivity web = Robolectric.buildActivity(MeXueWebActivity.class, open).setup().get();
            assertEquals(expected[i], shadowOf(webView(web)).getLastLoadedUrl());
        }
    }

    @Test
    public void pageUrlPlaceholdersAreReplacedWithTheStudentsValues() {
        logIn();
        // Every placeholder in one query string, so a single load checks all the substitutions.
        MeXueWebActivity web = Robolectric.buildActivity(MeXueWebActivity.class, new Intent(app(), MeXueWebActivity.class)
                .putExtra("PARAMETER_URL", "http://evaluate.example:9002/web/p?t=TOKEN&u=USER_ID&s=SCHOOL_ID"
                        + "&c=CLASS_ID&g=GRADE_ID&st=STUDENT_ID&ut=USER_TYPE&v=APP_VERSION")).setup().get();
        // TOKEN, USER_ID, SCHOOL_ID, CLASS_ID, GRADE_ID and STUDENT_ID take the signed-in
        // student's values, USER_TYPE becomes student, and APP_VERSION becomes the installed
        // version name.
        assertEquals("http://evaluate.example:9002/web/p?t=tok-2001-7f3a9c&u=1001&s=101&c=301&g=7&st=1001"
                + "&ut=student&v=" + com.xc.student.utils.AppUtils.getVersionName(app()), shadowOf(webView(web)).getLastLoadedUrl());
    }

    @Test
    public void pageBridgeChangesTitleOpensImagesSharesAndCloses() {
        logIn();
        ActivityController<MeXueWebActivity> controller = Robolectric.buildActivity(MeXueWebActivity.class,
                new Intent(app(), MeXueWebActivity.class).putExtra("PARAMETER_TITLE", "成长档案")
                        .putExtra("PARAMETER_URL", "http://evaluate.example:9002/web/archives?isShare=true")).setup();
        MeXueWebActivity web = controller.get();
        assertEquals("成长档案", web.getTitleText());
        // js_invoke is the name the page's JavaScript calls the JSObject bridge by; calling its
        // methods here acts as the page would.
        JSObject page = (JSObject) shadowOf(webView(web)).getJavascriptInterface("js_invoke");

        // idle() lets anything the bridge call posted to the main thread run before the title is
        // checked.
        page.getWebTitle("{\"name\":\"我的档案\",\"back\":\"\"}");
        idle();
        assertEquals("我的档案", web.getTitleText());

        // After a finished page load, reloading the same isShare=true URL keeps the title the page
        // set and shows the share button, which runs the page's share() function.
        shadowOf(webView(web)).performSuccessfulPageLoadClientCallbacks();
        web.loadPageUrl("http://evaluate.example:9002/web/archives?isShare=true");
        idle();
        assertEquals("我的档案", web.getTitleText());
        assertEquals(View.VISIBLE, web.rightImage1.getVisibility());
        web.rightImage1.performClick();
        assertEquals("javascript:share()", shadowOf(webView(web)).getLastLoadedUrl());

        // showImage opens the viewer at the given index, with the URLs in the same order.
        page.showImage("{\"images\":[\"" + State.FILES + "head_1001.png\",\"" + State.FILES + "sign_1001.png\"],\"index\":1}");
        idle();
        Intent viewer = shadowOf(web).getNextStartedActivity();
        assertEquals(PicShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("index", -1));
        ArrayList<PicShowBean> shown = viewer.getParcelableArrayListExtra("urls");
        assertEquals(State.FILES + "sign_1001.png", shown.get(1).getImgUrl());

        // getBackAction sets what back does: a function makes back call it in the page and keeps
        // the screen open, while "close" makes back finish the screen.
        page.getBackAction("goBackPage()");
        idle();
        web.onBackPressed();
        assertEquals("javascript:goBackPage()", shadowOf(webView(web)).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        page.getBackAction("close");
        idle();
        web.onBackPressed();
        assertTrue(web.isFinishing());

        MeXueWebActivity second = Robolectric.buildActivity(MeXueWebActivity.class,
                new Intent(app(), MeXueWebActivity.class).putExtra("PARAMETER_URL", "http://evaluate.example:9002/web/x")).setup().get();
        ((JSObject) shadowOf(webView(second)).getJavascriptInterface("js_invoke")).closeCurrentWindow();
        idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void webFragmentLoadsItsUrlAndPassesTitleBackAndShareToItsHost() {
        logIn();
        WebHost host = Robolectric.buildActivity(WebHost.class).setup().get();
        MeXueWebFragment fragment = new MeXueWebFragment();
        // The image_grid container from activity_default holds the fragment.
        host.getSupportFragmentManager().beginTransaction().add(R.id.image_grid, fragment).commitNow();
        // The listener is set before the load below, so its callbacks reach host.calls.
        fragment.setWebActionListener(host);
        android.webkit.WebView view = fragment.getView().findViewById(R.id.webView);
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        // loadUrl replaces USER_ID before loading.
        fragment.loadUrl("http://evaluate.example:9002/web/eva-item?userId=USER_ID&isShare=true");
        String loaded = "http://evaluate.example:9002/web/eva-item?userId=1001&isShare=true";
        assertEquals(loaded, shadowOf(view).getLastLoadedUrl());
        idle();
        JSObject page = (JSObject) shadowOf(view).getJavascriptInterface("js_invoke");
        page.getBackAction("http://evaluate.example:9002/web/share-me");
        idle();
        // By now the host has heard, in order: the loaded URL as the title, back hidden, share
        // shown, and the URL given to getBackAction as the share URL.
        assertEquals(Arrays.asList("title:" + loaded, "back:" + View.GONE, "share:" + View.VISIBLE,
                "shareUrl:http://evaluate.example:9002/web/share-me"), host.calls);
        // hideTopClose reaches the host as one more back-hidden call.
        page.hideTopClose();
        idle();
        assertEquals("back:" + View.GONE, host.calls.get(host.calls.size() - 1));
    }

    // ---- long-press copy ----

    @Test
    public void longPressCopyPutsTheTextOnTheClipboard() {
        logIn();
        WebHost host = Robolectric.buildActivity(WebHost.class).setup().get();
        TextView content = new TextView(host);
        content.setText("请于本周五前完成综合素质自评。");
        ((ViewGroup) host.findViewById(R.id.image_grid)).addView(content);
        // Creating CopyPopWin shows the popup at once; tapping copy puts the given text on the
        // clipboard and dismisses the popup.
        new CopyPopWin(host, content, content.getText().toString());
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("请于本周五前完成综合素质自评。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(popup.isShowing());
    }

    // ---- helpers ----

    /** A host screen for the web fragment that records the callbacks it gets. */
    public static class WebHost extends BaseActivity implements MeXueWebFragment.WebActionListener {
        /**
         * Callbacks in arrival order, each written as kind:value, for example "back:8" for
         * View.GONE.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // activity_default provides the image_grid container the tests attach the fragment and
            // views to.
            setContentView(R.layout.activity_default);
        }

        @Override
        public void setTitle(String title) {
            calls.add("title:" + title);
        }

        @Override
        public void setBackVisibility(int visibility) {
            calls.add("back:" + visibility);
        }

        @Override
        public void setShareVisibility(int visibility) {
            calls.add("share:" + visibility);
        }

        @Override
        public void setShareUrl(String url) {
            calls.add("shareUrl:" + url);
        }
    }

    /** Robolectric's MediaStore: the image rows a test puts in, newest first. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so the test helpers and the provider instance Robolectric creates share the same
         * rows; setUp clears it.
         */
        static final List<ContentValues> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every row is returned in insertion order, whatever the selection or sort order, with
            // only the requested columns; a column a row lacks comes back null.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /** MediaStore.scanFile: the file becomes a row; answers its content Uri. */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            ContentValues row = new ContentValues();
            // The new row's _ID and the number at the end of the returned Uri are both its 1-based
            // position, so the third row gets 3.
            row.put(MediaStore.Images.Media._ID, ROWS.size() + 1);
            row.put(MediaStore.Images.Media.DATA, arg);
            ROWS.add(row);
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(ROWS.size())));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Writes a picture under external storage and adds it to the MediaStore; returns its path. */
    private static String picture(String relative, int color) throws IOException {
        // The file goes under external storage, because the pickers open pictures by the path
        // stored in each row.
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        write(file, color);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media._ID, MediaRows.ROWS.size() + 1);
        row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Each later picture gets a DATE_ADDED one lower, so the first picture written counts as
        // the newest.
        row.put(MediaStore.Images.Media.DATE_ADDED, 1700000000 - MediaRows.ROWS.size());
        row.put(MediaStore.Images.Media.MIME_TYPE, relative.endsWith(".png") ? "image/png" : "image/jpeg");
        // SIZE is read after writing, so it is the real file length.
        row.put(MediaStore.Images.Media.SIZE, file.length());
        MediaRows.ROWS.add(row);
        return file.getAbsolutePath();
    }

    private static void write(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        // A 320 by 240 bitmap of one colour, saved as PNG or JPEG according to the extension at
        // quality 90, so the file decodes as a real image.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static PicShowBean bean(String url, boolean selected) {
        PicShowBean bean = new PicShowBean();
        bean.setImgUrl(url);
        bean.setSelected(selected);
        return bean;
    }

    private static MultiImageSelectorActivity picker(int max) {
        MultiImageSelectorBean bean = new MultiImageSelectorBean();
        bean.setMaxSelectedCount(max);
        return Robolectric.buildActivity(MultiImageSelectorActivity.class,
                MultiImageSelectorActivity.newIntent(app(), bean)).setup().get();
    }

    /** Taps the check mark of the grid's item at position. */
    private static void check(GridView grid, int position) {
        // A fresh item view from getView for that position is enough, because clicking its
        // checkmark acts on that item; idle then runs what the click posted.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.checkmark).performClick();
        idle();
    }

    /** A single tap on a view, as its gesture detector sees it. */
    private static void tap(View view) {
        // A DOWN and an UP 50 ms apart at the same point; the 500 ms idle lets the gesture
        // detector confirm a single tap once the double-tap wait has passed.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static android.webkit.WebView webView(Activity web) {
        return web.findViewById(R.id.webView);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first and returns the first match in child order, or null if there is
        // none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View root, String prefix) {
        // Matches by prefix, so a label with more text after it still counts.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the login screen, which stores the token, user id and user info. */
    private static LoginActivity logIn() {
        // The login screen runs the real LoginPresenter chain against StubServer and finishes on
        // success, which is what the wait detects.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_name, TestData.ACCOUNT);
        type(login, R.id.login_password, TestData.PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        return login;
    }

    private static MainActivity loginToMain() {
        LoginActivity login = logIn();
        // MainActivity is built from the intent the login screen started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The wait ends once chengji_url is stored, so the page URLs are in preferences before any
        // test uses them.
        waitFor(() -> !PreferenceUtils.getString2("chengji_url").isEmpty());
        return main;
    }

    /** Clicks a view of the main screen's mine tab. */
    private static void mineRow(MainActivity main, int id) {
        // Switches to the mine tab only when it is not already selected, then waits until the
        // row's view exists in currentFragment.
        if (!main.findViewById(R.id.mine_tab).isSelected()) {
            main.findViewById(R.id.mine_tab).performClick();
            waitFor(() -> main.currentFragment.getView() != null && main.currentFragment.getView().findViewById(id) != null);
        }
        main.currentFragment.getView().findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets the click debouncer of the bindings reset. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper that are due now, without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
