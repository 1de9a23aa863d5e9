/*
 * Drives the main screen through Robolectric against StubServer, starting each test from a freshly
 * reset server State. Tests first change fields of that shared state (stage, version, students) to
 * steer what the server answers. They then log in through the real login screen with loginToMain,
 * click tabs, dialogs and popups, and assert on view text and on what the server state recorded.
 * The helpers collect visible text from view trees and skip started intents that carry no
 * component, which Robolectric also records for permission requests. Asynchronous work is awaited
 * by polling with TestData.waitFor or by idling the main looper.
 */
package com.xc.student.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.soundcloud.android.crop.CropImageActivity;
import com.xc.student.R;
import com.xc.student.TestData;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.widget.UpdateAppDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, the version check, the head photo and logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class MainActivityTest {

    /**
     * Server state returned by the reset in setUp: tests edit it before logging in to change the
     * server's answers, and read it afterwards to see what the app sent.
     */
    private State state;

    @Before
    public void setUp() {
        StubServer.start();
        // Resetting for every test keeps changes made by an earlier test, such as cleared sessions
        // or a changed photo URL, from reaching the next one.
        state = StubServer.reset();
    }

    @After
    public void tearDown() {
        // Clears Glide's singleton so the next test's image loads start fresh rather than with a
        // loader bound to this test's application.
        Glide.tearDown();
    }

    /** Logs the seed student in through the login screen and opens the main screen it starts. */
    private static MainActivity loginToMain() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the fields are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name)).setText(TestData.ACCOUNT);
        ((EditText) login.findViewById(R.id.login_password)).setText(TestData.PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        // Login goes over the network asynchronously; the login screen finishing is the sign that
        // it succeeded and started the next screen.
        TestData.waitFor(login::isFinishing);
        // Builds the main screen from the intent the login screen actually started, so it receives
        // whatever extras login passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Returns only once the home list holds more than two items and the stage text is filled,
        // so every test starts from a loaded home tab.
        TestData.waitFor(() -> ((RecyclerView) main.findViewById(R.id.home_recycler)).getAdapter().getItemCount() > 2
                && main.homeFragment.userTime.getText().length() > 0);
        return main;
    }

    /**
     * Depth-first list of the texts of visible TextViews (EditTexts and buttons included, as
     * subclasses). Only each view's own visibility is checked, so a visible TextView inside a
     * hidden parent is still collected.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The next screen the activity started, past the permission requests Robolectric records too. */
    private static Intent nextScreen(Activity activity) {
        // Consumes started intents until one names a component; returns null once the queue is
        // empty.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Same skipping for activities started for a result, which Robolectric keeps in a separate
     * queue.
     */
    private static ShadowActivity.IntentForResult nextScreenForResult(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        while (started != null && started.intent.getComponent() == null) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        return started;
    }

    private static void grant(String... permissions) {
        // Granting on the application shadow makes the app's permission checks pass, so no
        // permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void tabsShowTheirDataAndTheCheckoutDot() {
        // An open stage, set before login, makes the checkout and announce tabs show their lists
        // and the checkout dot instead of a gating message.
        state.stage.addProperty("evaStage", "Data_Open");
        MainActivity main = loginToMain();

        View home = main.homeFragment.getView();
        // The notice flipper is filled by its own asynchronous load after the home data, so it is
        // awaited separately.
        TestData.waitFor(() -> ((ViewFlipper) home.findViewById(R.id.filpper)).getChildCount() > 0);
        assertEquals("张小明", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals(state.stage.get("stage_remark").getAsString(), main.homeFragment.userTime.getText().toString());
        assertEquals("2023-2024学年", ((TextView) home.findViewById(R.id.home_grade)).getText().toString());
        ViewFlipper notices = home.findViewById(R.id.filpper);
        assertEquals(10, notices.getChildCount());
        assertEquals("关于开展2023-2024学年综合素质评价工作的通知", ((TextView) notices.getChildAt(0)).getText().toString());
        // containsAll checks the four node names appear without fixing their order or excluding
        // other labels.
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("思想品德", "学业水平", "身心健康", "艺术素养")));

        main.findViewById(R.id.checkout_tab).performClick();
        // The checkout dot appears only once the checkout data has loaded, so it doubles as the
        // wait for the tab.
        TestData.waitFor(() -> main.findViewById(R.id.dot_tab_checkout).getVisibility() == View.VISIBLE);
        View checkout = main.currentFragment.getView();
        assertTrue(texts(checkout).containsAll(java.util.Arrays.asList("思想品德", "艺术素养")));
        // The progress line is the app's format string filled with the counts the seed records
        // give: 1, 1 and 0.
        assertTrue(texts(checkout).contains(main.getString(R.string.checkout_progress, 1, 1, 0)));
        // The activity listens for this broadcast; dot_flag false must hide the tab dot.
        main.sendBroadcast(new Intent(MainActivity.CHECKOUT_DOT_ACTION).putExtra("dot_flag", false));
        // The broadcast receiver runs on the main looper, so it must be idled before the dot's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.dot_tab_checkout).getVisibility());

        main.findViewById(R.id.announce_tab).performClick();
        TestData.waitFor(() -> main.currentFragment.getView() != null);
        View announce = main.currentFragment.getView();
        // Under the open stage the announce tab shows its content area and hides the empty-state
        // layout.
        assertEquals(View.VISIBLE, announce.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.GONE, announce.findViewById(R.id.layout_no_content).getVisibility());

        main.findViewById(R.id.mine_tab).performClick();
        TestData.waitFor(() -> main.currentFragment.getView() != null);
        View mine = main.currentFragment.getView();
        assertEquals("张小明", ((TextView) mine.findViewById(R.id.user_name)).getText().toString());
        assertEquals("广州市第一中学　初一(1)班", ((TextView) mine.findViewById(R.id.user_school_class)).getText().toString());
        assertTrue(main.findViewById(R.id.mine_tab).isSelected());

        // The first back press only shows the toast; the second press, with the clock not
        // advanced, finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void inputStageGatesCheckoutAndAnnounceTabs() {
        // With the seed stage left unchanged, both tabs show their gating message in tv_content
        // instead of a list.
        MainActivity main = loginToMain();
        main.findViewById(R.id.checkout_tab).performClick();
        TestData.waitFor(() -> main.currentFragment.getView() != null);
        assertEquals("未到审核期", ((TextView) main.currentFragment.getView().findViewById(R.id.tv_content)).getText().toString());
        // Lets the checkout fragment's pending work finish before switching tabs, so it does not
        // act on a replaced fragment.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.announce_tab).performClick();
        TestData.waitFor(() -> main.currentFragment.getView() != null);
        assertEquals("未到公示期", ((TextView) main.currentFragment.getView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void newerVersionShowsForcedUpdateDialogThatHandsTheApkToDownloadManager() {
        // constraint true marks the update as forced, so the dialog must not be dismissible.
        state.version.addProperty("constraint", true);
        // Storage is granted before login so the download button enqueues directly rather than
        // asking for permission.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = loginToMain();
        TestData.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's arrival also stores the download URL in preferences under update_app_url.
        assertEquals(state.version.get("versionUrl").getAsString(), PreferenceUtils.getString2("update_app_url"));

        RecyclerView lines = dialog.findViewById(R.id.recyclerview_update);
        // The seed version carries three release-note lines, one per list item.
        assertEquals(3, lines.getAdapter().getItemCount());
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2. 公告列表支持分页加载"));
        assertTrue(shown.contains("V2.1.0"));

        // Neither back nor a tap on the container may close a forced dialog; the idle lets any
        // posted dismissal run before the check.
        dialog.onBackPressed();
        dialog.findViewById(R.id.rl_update_app_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // Tapping update hands exactly one request to DownloadManager, for the version URL, and
        // the forced dialog stays open.
        dialog.findViewById(R.id.bt_update_app_click).performClick();
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals(state.version.get("versionUrl").getAsString(),
                shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void headPhotoIsPickedCroppedUploadedAndShown() throws Exception {
        MainActivity main = loginToMain();
        main.findViewById(R.id.mine_tab).performClick();
        TestData.waitFor(() -> main.currentFragment.getView() != null);
        // Camera and storage are granted before the head is tapped, so the choice popup opens
        // instead of a permission request.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ImageView head = main.currentFragment.getView().findViewById(R.id.head_img);
        head.performClick();

        // The head tap shows a popup window; the application shadow holds the latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_album).performClick();
        // Choosing the album starts the picture picker for a result with
        // PictureConfig.CHOOSE_REQUEST.
        ShadowActivity.IntentForResult pick = nextScreenForResult(main);
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        // A real single-colour 300x200 JPEG gives the crop and the upload a decodable image whose
        // colour can be recognised at the end.
        File picture = new File(main.getFilesDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(PICKED_COLOR);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        picked.add(media);
        // receiveResult matches the intent to the recorded request, so the activity's
        // onActivityResult gets the picker's request code.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        // The picked path leads on to the crop screen, also started for a result.
        ShadowActivity.IntentForResult crop = nextScreenForResult(main);
        assertEquals(6709, crop.requestCode);
        // The crop screen is run as its own activity from the intent main started.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The crop frame is set up on the main looper after a background step; "done" does nothing before it.
        java.lang.reflect.Field cropView = CropImageActivity.class.getDeclaredField("cropView");
        cropView.setAccessible(true);
        TestData.waitFor(() -> {
            try {
                return cropView.get(cropScreen) != null;
            } catch (IllegalAccessException e) {
                // waitFor's lambda cannot throw the checked exception, so it is rethrown as an
                // AssertionError that fails the test.
                throw new AssertionError(e);
            }
        });
        cropScreen.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
        TestData.waitFor(cropScreen::isFinishing);
        // The crop screen's own result code and data are handed back to main, as the system would
        // do.
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        JsonObject student = state.students.get(0);
        String oldUrl = student.get("headPhotoUrl").getAsString();
        // The upload is asynchronous; a change of the seed student's headPhotoUrl on the server
        // marks it as done.
        TestData.waitFor(() -> !oldUrl.equals(student.get("headPhotoUrl").getAsString()));
        String url = student.get("headPhotoUrl").getAsString();
        // The app caches the new URL under a key made of the student's name followed by
        // head_photo_url.
        assertEquals(url, PreferenceUtils.getString2("张小明head_photo_url"));
        // Files are stored under the URL with the State.FILES prefix removed.
        State.StoredFile uploaded = state.files.get(url.substring(State.FILES.length()));
        Bitmap stored = BitmapFactory.decodeByteArray(uploaded.data, 0, uploaded.data.length);
        // The picked image was 300x200; a square upload shows the crop was applied before the
        // upload.
        assertEquals(stored.getWidth(), stored.getHeight());
        ImageView homeHead = main.homeFragment.getView().findViewById(R.id.home_default_head);
        // Both the mine tab's head and the home tab's head must reload with the new picture, which
        // is checked by its colour.
        TestData.waitFor(() -> shows(head, PICKED_COLOR) && shows(homeHead, PICKED_COLOR));
    }

    /**
     * A distinctive colour that a default or placeholder image is unlikely to match; JPEG
     * compression shifts it slightly, so shows() compares it with a tolerance.
     */
    private static final int PICKED_COLOR = Color.rgb(40, 120, 200);

    /** Whether the image view shows a loaded picture whose centre has about this colour. */
    private static boolean shows(ImageView view, int color) {
        // Until a decoded bitmap is set, for example while a placeholder of another drawable type
        // shows, this is false and waitFor keeps polling.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the centre pixel, where a scaled or cropped copy of the single-colour image
        // keeps its colour; for a 100x100 bitmap that is (50, 50).
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Each channel must differ by at most 15: pixel (45, 118, 206) against (40, 120, 200)
        // passes with differences 5, 2 and 6.
        return Math.abs(Color.red(pixel) - Color.red(color)) < 16 && Math.abs(Color.green(pixel) - Color.green(color)) < 16
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 16;
    }

    @Test
    public void logoutFromMineTabClearsTheSessionAndOpensLogin() {
        MainActivity main = loginToMain();
        main.findViewById(R.id.mine_tab).performClick();
        TestData.waitFor(() -> main.currentFragment.getView() != null);
        // The exit row asks for confirmation in a dialog before doing anything.
        main.currentFragment.getView().findViewById(R.id.rl_exit_app).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(main.getString(R.string.exit_app_notice)));
        confirm.findViewById(R.id.sure_btn).performClick();

        // Logout calls the server and then finishes, so finishing is awaited before the session
        // checks.
        TestData.waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Logout must clear the local token as well as the server's session list and its current
        // user.
        assertEquals("", PreferenceUtils.getString2(AppConfig.token));
        assertTrue(state.sessions.isEmpty());
        assertEquals(null, state.current);

        // a new start from the launcher finds no token and opens the login screen, filled as remembered
        MainActivity restart = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextScreen(restart)).setup().get();
        assertEquals(TestData.ACCOUNT, ((EditText) login.findViewById(R.id.login_user_name)).getText().toString());
        assertEquals(TestData.PASSWORD, ((EditText) login.findViewById(R.id.login_password)).getText().toString());
    }

    @Test
    public void documentaryReportPageGetsTheStoredTokenInItsUrl() {
        MainActivity main = loginToMain();
        main.findViewById(R.id.mine_tab).performClick();
        TestData.waitFor(() -> main.currentFragment.getView() != null);
        // The documentary report row opens a web screen rather than a native one.
        main.currentFragment.getView().findViewById(R.id.rl_documentary_report).performClick();
        Intent web = nextScreen(main);
        assertNotNull(web);
        assertEquals("com.xc.student.activity.MeXueWebActivity", web.getComponent().getClassName());
        // The web URL is the stage's report URL with the stored login token appended as a token
        // query parameter.
        assertEquals(state.stage.get("jishibaogao_url").getAsString() + "?token=tok-2001-7f3a9c",
                web.getStringExtra("PARAMETER_URL"));
    }
}
