/*
 * Robolectric tests of the route from launch to the login screen and of the login screen itself,
 * all run against StubServer. The server is started and reset before every test. typeAndLogin
 * builds a fresh LoginActivity, fills both fields and presses the button. Validation cases then
 * check the toast and use loginSent to prove no request was made. Server cases poll with
 * TestData.waitFor until the asynchronous reply has landed, then check the started intent and what
 * PreferenceUtils stored.
 */
package com.xc.student.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.xc.student.R;
import com.xc.student.TestData;
import com.xc.student.activity.MainActivity;
import com.xc.student.login.activity.FirstResetPwdActivity;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start without a login, and the login screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StubServer.start();
        // Reset follows start so the recorded request list and student data begin fresh in every
        // test; loginSent would otherwise see requests from an earlier test.
        StubServer.reset();
    }

    private static LoginActivity typeAndLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        // Drains the main looper so any tasks queued by the setText calls run before the click
        // reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    private static boolean loginSent() {
        // Counts a login attempt as any recorded request whose path ends in "/user/login"; the
        // rule tests use it to prove validation stopped before the network.
        return StubServer.state().requests.stream().anyMatch(r -> r.endsWith("/user/login"));
    }

    @Test
    public void launcherWithoutTokenOpensLoginScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher entry must resolve to MainActivity, so the redirect tested below is what a
        // real start does.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Robolectric gives each test empty preferences, so no token is stored and MainActivity
        // must hand over to LoginActivity.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK must be set so Back from the login screen cannot return to the main screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A second null proves exactly one activity was started.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.pause().stop().destroy();
    }

    @Test
    public void loginRulesShowTheirMessageAndSendNothing() {
        // Both fields empty: the click must disable the button and show the "must not be empty"
        // message.
        LoginActivity login = typeAndLogin("", "");
        assertFalse(login.findViewById(R.id.login_btn).isClickable());
        assertEquals(login.getString(R.string.user_name_and_pwd_not_null), ShadowToast.getTextOfLatestToast());

        EditText name = login.findViewById(R.id.login_user_name);
        EditText password = login.findViewById(R.id.login_password);
        Button button = login.findViewById(R.id.login_btn);
        name.setText(TestData.ACCOUNT);
        // A five-character password, which the screen must reject with the minimum-length message.
        password.setText("12345");
        // The button is still not clickable straight after the text change; the idle below lets it
        // recover before the click.
        assertFalse(button.isClickable());
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.pwd_not_less_than), ShadowToast.getTextOfLatestToast());

        // One extra digit makes the account fail the account-format check, while the password is
        // now valid.
        name.setText(TestData.ACCOUNT + "9");
        password.setText(TestData.PASSWORD);
        assertTrue(button.isClickable());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.please_input_correct_user_name), ShadowToast.getTextOfLatestToast());
        // None of the three rejected attempts may reach the server or open another screen.
        assertFalse(loginSent());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightPasswordStoresSessionAndUserInfoAndOpensMain() {
        LoginActivity login = typeAndLogin(TestData.ACCOUNT, TestData.PASSWORD);
        // Login is asynchronous, so this polls until the activity finishes itself after a
        // successful reply.
        TestData.waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // These values are the ones the stub returns for TestData.ACCOUNT; school and class ids
        // are stored as ints, the rest as strings.
        assertEquals("tok-2001-7f3a9c", PreferenceUtils.getString2(AppConfig.token));
        assertEquals("2001", PreferenceUtils.getString2(AppConfig.userId));
        assertEquals("张小明", PreferenceUtils.getString2("user_name"));
        assertEquals(101, PreferenceUtils.getInt2("school_id"));
        assertEquals(301, PreferenceUtils.getInt2("classId"));
        assertEquals("广州市第一中学", PreferenceUtils.getString2("school_name"));
        assertEquals("初一(1)班", PreferenceUtils.getString2("grade_class"));
        // userInfo is stored as a whole JSON string, so it is parsed to read student.userId.
        assertEquals("2001", JsonParser.parseString(PreferenceUtils.getString2("userInfo")).getAsJsonObject()
                .getAsJsonObject("student").get("userId").getAsString());

        // A second login screen must prefill the remembered account and password from the
        // successful login.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(TestData.ACCOUNT, ((EditText) again.findViewById(R.id.login_user_name)).getText().toString());
        assertEquals(TestData.PASSWORD, ((EditText) again.findViewById(R.id.login_password)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheStandInMessage() {
        LoginActivity login = typeAndLogin(TestData.ACCOUNT, "wrong-pass");
        // Waits for the stub server's error text rather than a local message, then checks that
        // nothing was opened and the token is still the empty string.
        TestData.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferenceUtils.getString2(AppConfig.token));
    }

    @Test
    public void firstLoginCodeOpensThePasswordChange() {
        // This account and password are the stub's first-login case; the reply must open
        // FirstResetPwdActivity instead of storing a session.
        LoginActivity login = typeAndLogin("G440101200802020022", "init1234");
        // Peek leaves the intent queued, so getNextStartedActivity below still returns it.
        TestData.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FirstResetPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G440101200802020022", next.getStringExtra("studentCodeStr"));
        assertEquals("2002", next.getStringExtra("userId"));
        assertEquals("", PreferenceUtils.getString2(AppConfig.token));
    }
}
