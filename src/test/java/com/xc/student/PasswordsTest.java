/*
 * End-to-end Robolectric tests that build each password screen in turn, drive it through its
 * views, and build the next screen from the Intent each one starts. Along the way they read
 * StubServer state for SMS codes, captchas and stored passwords. The helpers type into EditTexts,
 * click and then drain the main looper, and wait for conditions through TestData.waitFor.
 * Countdowns are advanced with idleFor, which moves Robolectric's clock. A second group checks the
 * input rules: length, equality, spaces and the sixty-second code timer.
 */
package com.xc.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xc.student.activity.AccountVerificationActivity;
import com.xc.student.activity.AnswerQuestionActivity;
import com.xc.student.activity.MainActivity;
import com.xc.student.activity.ResetPwdActivity;
import com.xc.student.activity.UpdateActivity;
import com.xc.student.dialog.CaptchaDialog;
import com.xc.student.login.activity.FindPasswordActivity;
import com.xc.student.login.activity.FindPwdInputActivity;
import com.xc.student.login.activity.FirstResetPwdActivity;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.login.activity.SetNewPwdActivity;
import com.xc.student.login.bean.LoginBean;
import com.xc.student.model.LoginModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.personal.activity.AccountSecurityActivity;
import com.xc.student.personal.activity.ModifyLoginPwdActivity;
import com.xc.student.personal.activity.SetNewLoginPwdActivity;
import com.xc.student.personal.activity.SetNewSignaturePwdActivity;
import com.xc.student.personal.activity.SignatureActivity;
import com.xc.student.personal.activity.UpdateSignaturePwdActivity;
import com.xc.student.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Passwords: first-login change, forgotten password by SMS code, security questions, change by
 * old password, and account security with the signature-password keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordsTest {

    /** The seed student (userId 2002) who must change the password at the first login. */
    private String firstLoginAccount;
    /**
     * Phone bound to TestData.ACCOUNT; the tests expect it as the phoneNumber extra and read SMS
     * codes under it.
     */
    private static final String PHONE = "13800138001";

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        // The first-login account name is read from the server record for "2002" before every test
        // rather than written into the tests.
        firstLoginAccount = field("2002", "account");
    }

    @Test
    public void firstLoginChangesThePasswordThenEntersTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_name, firstLoginAccount);
        type(login, R.id.login_password, "init1234");
        click(login, R.id.login_btn);
        // Each screen is built from the Intent the previous one started, so its extras carry over
        // as they do in the app.
        Intent reset = waitForStart(login, FirstResetPwdActivity.class);

        FirstResetPwdActivity first = Robolectric.buildActivity(FirstResetPwdActivity.class, reset).setup().get();
        type(first, R.id.new_password_edit, "fresh2024");
        type(first, R.id.second_pwd_edit, "fresh2024");
        click(first, R.id.confirm_btn);
        waitForStart(first, MainActivity.class);

        // After the change, the new password is remembered locally and saved on the server, and
        // the stored token equals the server's token for that account.
        assertEquals("fresh2024", SpUtils.getString("remember_password"));
        assertEquals("fresh2024", field(firstLoginAccount, "password"));
        assertEquals(field(firstLoginAccount, "token"), SpUtils.getString(SpUtils.TOKEN));
    }

    /**
     * Find-password flow: the account screen, an SMS code with a captcha on the second request,
     * then the new password, which the server must hold afterwards.
     */
    @Test
    public void forgottenPasswordInThreeStepsWithCaptchaThenTheNewOneLogsIn() {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class,
                FindPasswordActivity.createIntent(app(), TestData.ACCOUNT)).setup().get();
        click(find, R.id.next_btn);
        Intent input = waitForStart(find, FindPwdInputActivity.class);
        assertEquals(PHONE, input.getStringExtra("phoneNumber"));

        FindPwdInputActivity sms = Robolectric.buildActivity(FindPwdInputActivity.class, input).setup().get();
        click(sms, R.id.get_code_btn);
        // Waits for both a code on the server and the countdown label, so the first request has
        // fully finished.
        TestData.waitFor(() -> StubServer.state().smsCode(PHONE) != null && text(sms, R.id.get_code_btn).startsWith("重试"));
        // after the 60 s countdown a second request needs the picture captcha
        idleFor(61);
        // Kept to prove that the captcha-confirmed request produced a different code.
        String firstCode = StubServer.state().smsCode(PHONE);
        click(sms, R.id.get_code_btn);
        TestData.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog captcha = ShadowDialog.getLatestDialog();
        // The captcha on show is saved so the refresh can be shown to change it.
        String shown = StubServer.state().captcha;
        captcha.findViewById(R.id.captcha_refresh).performClick();
        TestData.waitFor(() -> StubServer.state().captcha != null && !StubServer.state().captcha.equals(shown));
        ((EditText) captcha.findViewById(R.id.captcha_edit)).setText(StubServer.state().captcha);
        // Confirms with the captcha the server holds after the refresh.
        captcha.findViewById(R.id.captcha_confirm).performClick();
        TestData.waitFor(() -> !firstCode.equals(StubServer.state().smsCode(PHONE)) && text(sms, R.id.get_code_btn).startsWith("重试"));
        // Confirming a right captcha closes the dialog.
        assertFalse(captcha.isShowing());

        String code = StubServer.state().smsCode(PHONE);
        // Picks a code that surely differs from the real one: a real "000000" gives "111111", and
        // anything else gives "000000".
        type(sms, R.id.find_pwd_code, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.input_next_btn);
        TestData.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must show the toast and start no screen.
        assertNull(shadowOf(sms).getNextStartedActivity());
        type(sms, R.id.find_pwd_code, code);
        click(sms, R.id.input_next_btn);
        Intent setNew = waitForStart(sms, SetNewPwdActivity.class);

        SetNewPwdActivity set = Robolectric.buildActivity(SetNewPwdActivity.class, setNew).setup().get();
        type(set, R.id.reset_new_password, "forgot999");
        click(set, R.id.new_pwd_commit);
        Intent back = waitForStart(set, LoginActivity.class);
        // The new password goes back to the login screen in the userPwdStr extra, and the login
        // screen opens with the account filled in.
        assertEquals("forgot999", back.getStringExtra("userPwdStr"));

        assertEquals("forgot999", field(TestData.ACCOUNT, "password"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertEquals(TestData.ACCOUNT, text(login, R.id.login_user_name));
    }

    @Test
    public void securityQuestionsRefuseWrongAnswersAndRightOnesSetANewPassword() {
        Intent verify = new Intent(app(), AccountVerificationActivity.class).putExtra("account", TestData.ACCOUNT);
        AccountVerificationActivity account = Robolectric.buildActivity(AccountVerificationActivity.class, verify).setup().get();
        click(account, R.id.next_step);
        Intent questions = waitForStart(account, AnswerQuestionActivity.class);

        AnswerQuestionActivity answer = Robolectric.buildActivity(AnswerQuestionActivity.class, questions).setup().get();
        assertEquals("你就读的小学名称是？", text(answer, R.id.question_name_one));
        assertEquals("你最喜欢的宠物叫什么？", text(answer, R.id.question_name_two));
        type(answer, R.id.cetn_question_one, "阳光小学");
        type(answer, R.id.cetn_question_two, "小黑");
        click(answer, R.id.next_step);
        TestData.waitFor(() -> "密保问题答案错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(answer).getNextStartedActivity());

        // Only the second answer is retyped; the first stays as it was, and the set now passes.
        type(answer, R.id.cetn_question_two, "小白");
        click(answer, R.id.next_step);
        Intent resetIntent = waitForStart(answer, ResetPwdActivity.class);

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, resetIntent).setup().get();
        type(reset, R.id.reset_new_password, "answer777");
        click(reset, R.id.new_pwd_commit);
        waitForStart(reset, LoginActivity.class);
        // The new password is checked straight through the login API rather than through the login
        // screen.
        assertEquals("0", login(TestData.ACCOUNT, "answer777").getCode());
    }

    /**
     * Change by old password: empty fields first, then right values; the server must then hold the
     * new password and the login screen must accept it.
     */
    @Test
    public void changePasswordChecksTheOldOneThenTheNewOneLogsIn() {
        logIn(TestData.ACCOUNT, TestData.PASSWORD);
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        click(update, R.id.next_step);
        // Clicking with every field empty gives the old-password notice at once; click has already
        // drained the looper.
        assertEquals(app().getString(R.string.notice_chenge_pwd_old), ShadowToast.getTextOfLatestToast());

        type(update, R.id.old_pwd, TestData.PASSWORD);
        type(update, R.id.reset_new_pwd, "changed55");
        type(update, R.id.reset_again_pwd, "changed55");
        click(update, R.id.next_step);
        Intent back = waitForStart(update, LoginActivity.class);
        assertTrue(update.isFinishing());
        assertEquals("changed55", field(TestData.ACCOUNT, "password"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        // The login screen opens with the new password filled in, and logging in with it reaches
        // MainActivity.
        assertEquals("changed55", text(login, R.id.login_password));
        click(login, R.id.login_btn);
        waitForStart(login, MainActivity.class);
    }

    /**
     * Both changes start from one AccountSecurityActivity, and each passes through an SMS code
     * step run by enterSmsCode.
     */
    @Test
    public void accountSecurityChangesTheLoginAndTheSignaturePassword() {
        logIn(TestData.ACCOUNT, TestData.PASSWORD);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                AccountSecurityActivity.newIntent(app())).setup().get();
        // The security screen looks up the bound phone first, so the button may need more than one
        // click before it starts anything.
        Intent modifyIntent = clickUntilStarted(security, R.id.login_pwd_btn, ModifyLoginPwdActivity.class);
        assertEquals(PHONE, modifyIntent.getStringExtra("phoneNumber"));

        ModifyLoginPwdActivity modify = Robolectric.buildActivity(ModifyLoginPwdActivity.class, modifyIntent).setup().get();
        Intent setLogin = enterSmsCode(modify, SetNewLoginPwdActivity.class);
        SetNewLoginPwdActivity setLoginPwd = Robolectric.buildActivity(SetNewLoginPwdActivity.class, setLogin).setup().get();
        type(setLoginPwd, R.id.reset_new_password, "secure321");
        click(setLoginPwd, R.id.new_pwd_commit);
        // This screen finishes instead of starting another, so the test waits on isFinishing.
        TestData.waitFor(setLoginPwd::isFinishing);
        assertEquals("secure321", SpUtils.getString("remember_password"));
        assertEquals("secure321", field(TestData.ACCOUNT, "password"));

        Intent signIntent = clickUntilStarted(security, R.id.signature_pwd_btn, UpdateSignaturePwdActivity.class);
        UpdateSignaturePwdActivity sign = Robolectric.buildActivity(UpdateSignaturePwdActivity.class, signIntent).setup().get();
        Intent keypadIntent = enterSmsCode(sign, SetNewSignaturePwdActivity.class);
        SetNewSignaturePwdActivity keypad = Robolectric.buildActivity(SetNewSignaturePwdActivity.class, keypadIntent).setup().get();
        // No confirm press follows; the screen finishes after the sixth digit.
        press(keypad, "135790");
        TestData.waitFor(keypad::isFinishing);
        assertEquals("135790", field(TestData.ACCOUNT, "signPassword"));

        // Started with the flags false, false, true, the keypad checks the digits: a wrong six
        // shows the error toast and clears the cells, and the right six opens SignatureActivity.
        SetNewSignaturePwdActivity check = Robolectric.buildActivity(SetNewSignaturePwdActivity.class,
                SetNewSignaturePwdActivity.getStartIntent(app(), false, false, true)).setup().get();
        press(check, "246810");
        TestData.waitFor(() -> "签名密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Cells 1, 3 and 6 are sampled as proof that the entry was cleared.
        for (int id : new int[]{R.id.text_pwd1, R.id.text_pwd3, R.id.text_pwd6}) {
            assertEquals("", text(check, id));
        }
        press(check, "135790");
        waitForStart(check, SignatureActivity.class);
    }

    // ---- rules ----

    @Test
    public void firstLoginChangeRefusesShortOrUnequalPasswords() {
        // Built straight from createIntent with the account, the old password and the user id, so
        // the login step is skipped.
        FirstResetPwdActivity first = Robolectric.buildActivity(FirstResetPwdActivity.class,
                FirstResetPwdActivity.createIntent(app(), firstLoginAccount, "init1234", "2002")).setup().get();
        type(first, R.id.new_password_edit, "abc12");
        type(first, R.id.second_pwd_edit, "abc12");
        // Five characters leave the button unclickable, yet performClick still runs its click
        // listener, which answers with the length toast.
        assertFalse(first.findViewById(R.id.confirm_btn).isClickable());
        click(first, R.id.confirm_btn);
        assertEquals(app().getString(R.string.pwd_not_less_than), ShadowToast.getTextOfLatestToast());

        type(first, R.id.new_password_edit, "abc123");
        type(first, R.id.second_pwd_edit, "abc124");
        click(first, R.id.confirm_btn);
        assertEquals(app().getString(R.string.entered_passwords_differ), ShadowToast.getTextOfLatestToast());
        // Draining the looper lets any request the screen might have sent finish before the server
        // password is checked as unchanged.
        idle();
        assertEquals("init1234", field(firstLoginAccount, "password"));
    }

    @Test
    public void changePasswordRefusesWrongOldPasswordSpacesAndShortOrUnequalNewOnes() {
        logIn(TestData.ACCOUNT, TestData.PASSWORD);
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        type(update, R.id.old_pwd, "wrong-old");
        type(update, R.id.reset_new_pwd, "changed55");
        type(update, R.id.reset_again_pwd, "changed55");
        click(update, R.id.next_step);
        // A wrong old password gives the same notice as an empty one.
        assertEquals(app().getString(R.string.notice_chenge_pwd_old), ShadowToast.getTextOfLatestToast());

        type(update, R.id.old_pwd, TestData.PASSWORD);
        type(update, R.id.reset_new_pwd, "with space");
        type(update, R.id.reset_again_pwd, "with space");
        click(update, R.id.next_step);
        // A space in the new password is refused with notice_change_pwd_new.
        assertEquals(app().getString(R.string.notice_change_pwd_new), ShadowToast.getTextOfLatestToast());

        type(update, R.id.reset_new_pwd, "abc12");
        type(update, R.id.reset_again_pwd, "abc12");
        // A short or unequal new password only makes the button unclickable; no click is tried
        // here.
        assertFalse(update.findViewById(R.id.next_step).isClickable());
        type(update, R.id.reset_new_pwd, "changed55");
        type(update, R.id.reset_again_pwd, "changed56");
        assertFalse(update.findViewById(R.id.next_step).isClickable());
        idle();
        assertEquals(TestData.PASSWORD, field(TestData.ACCOUNT, "password"));
    }

    @Test
    public void getCodeCountsDownSixtySecondsBeforeItCanBeAskedAgain() {
        logIn(TestData.ACCOUNT, TestData.PASSWORD);
        ModifyLoginPwdActivity modify = Robolectric.buildActivity(ModifyLoginPwdActivity.class,
                ModifyLoginPwdActivity.newIntent(app(), PHONE)).setup().get();
        click(modify, R.id.get_code_btn);
        TestData.waitFor(() -> text(modify, R.id.get_code_btn).startsWith("重试"));
        // The first tick shows 59 right after the click. Another 30 seconds give 59 - 30 = 29, and
        // 61 seconds in all end the countdown and make the button clickable again.
        assertEquals("重试（59）", text(modify, R.id.get_code_btn));
        assertFalse(modify.findViewById(R.id.get_code_btn).isClickable());
        idleFor(30);
        assertEquals("重试（29）", text(modify, R.id.get_code_btn));
        idleFor(31);
        assertEquals(app().getString(R.string.anew_get_code), text(modify, R.id.get_code_btn));
        assertTrue(modify.findViewById(R.id.get_code_btn).isClickable());
    }

    // ---- helpers ----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String field(String account, String name) {
        // Reads one property of the server's student record as a string.
        JsonObject student = StubServer.state().student(account);
        return student.get(name).getAsString();
    }

    private static Response<LoginBean> login(String account, String password) {
        // Calls login directly through NetWorkManager's LoginModel, without any screen, and blocks
        // until the reply arrives.
        return NetWorkManager.getInstance().getRestAPI(LoginModel.class).login("student", account, password).blockingFirst();
    }

    /** Logs in through the login call and stores what the login screen stores. */
    private static void logIn(String account, String password) {
        LoginBean bean = login(account, password).getData();
        SpUtils.put(SpUtils.KEY_TOKEN, bean.getToken());
        SpUtils.put(SpUtils.KEY_USER_ID, bean.getUserId());
        SpUtils.put("remember_username", account);
        SpUtils.put("remember_password", password);
    }

    /** Asks for the SMS code (typing the picture captcha when asked), types it and goes on. */
    private static Intent enterSmsCode(Activity screen, Class<? extends Activity> next) {
        // The code from before the request is kept so that an old code is not taken for the new
        // one.
        String before = StubServer.state().smsCode(PHONE);
        click(screen, R.id.get_code_btn);
        TestData.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A showing CaptchaDialog is answered with the server's current captcha inside the
            // wait condition, so one loop covers requests with and without a captcha.
            if (d instanceof CaptchaDialog && d.isShowing() && StubServer.state().captcha != null) {
                ((EditText) d.findViewById(R.id.captcha_edit)).setText(StubServer.state().captcha);
                d.findViewById(R.id.captcha_confirm).performClick();
            }
            String now = StubServer.state().smsCode(PHONE);
            // Done when a new code exists and the countdown label shows that the request went
            // through.
            return now != null && !now.equals(before) && text(screen, R.id.get_code_btn).startsWith("重试");
        });
        type(screen, R.id.find_pwd_code, StubServer.state().smsCode(PHONE));
        click(screen, R.id.input_next_btn);
        return waitForStart(screen, next);
    }

    private static void press(SetNewSignaturePwdActivity keypad, String digits) {
        RecyclerView keys = keypad.findViewById(R.id.keyboard_recyclerview);
        // Drains the looper first so the keypad's RecyclerView has bound its view holders.
        idle();
        for (char c : digits.toCharArray()) {
            // Keys '1' to '9' are positions 0 to 8, and '0' is position 10; "135790" presses 0, 2,
            // 4, 6, 8 and 10.
            int position = c == '0' ? 10 : c - '1';
            keys.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.number_btn).performClick();
        }
    }

    /**
     * setText runs the field's TextWatchers as typing does, so button states update.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // The looper is drained after the click, so work the click posts to the main thread runs
        // before the test goes on.
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only the tasks already due; delayed tasks such as countdown ticks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        // Moves the looper clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Intent waitForStart(Activity from, Class<? extends Activity> expected) {
        // peek leaves the Intent queued; getNext then removes it, so a later wait sees only newer
        // starts.
        TestData.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The started Intent must name its target class explicitly.
        assertNotNull(started.getComponent());
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Clicks until the screen, which first looks up the bound phone, starts the next one. */
    private static Intent clickUntilStarted(Activity from, int id, Class<? extends Activity> expected) {
        TestData.waitFor(() -> {
            if (shadowOf(from).peekNextStartedActivity() == null) {
                // Clicks only while nothing has started, so once a screen has started no extra
                // click is sent.
                click(from, id);
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return waitForStart(from, expected);
    }
}
