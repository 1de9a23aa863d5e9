/*
 * Robolectric tests that run the real application and network classes against StubServer. They
 * cover the device id saved at start-up, the login replies for a right and a wrong password, and
 * how ResponseTransformer.handleResult treats reply codes.
 */
package com.xc.student;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xc.student.login.bean.LoginBean;
import com.xc.student.model.LoginModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.exception.CustomException;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Start-up, the network stack against the backend stand-in, and the reply rules. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test begins right after a StubServer reset.
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void applicationStoresDeviceIdOnFirstStart() {
        // Robolectric creates the application before the test body runs, so its start-up has
        // already written the id.
        String stored = PreferenceUtils.getString2(AppConfig.deviceId);
        assertFalse(stored.isEmpty());
        assertEquals(stored, MiddleStudentApplication.DEVICEID);
    }

    @Test
    public void loginThroughNetWorkManagerAnswersTokenOrError() {
        LoginModel model = NetWorkManager.getInstance().getRestAPI(LoginModel.class);
        Response<LoginBean> ok = model.login("student", TestData.ACCOUNT, TestData.PASSWORD).blockingFirst();
        assertEquals("0", ok.getCode());
        assertNotNull(ok.getData().getToken());
        assertFalse(ok.getData().getUserId().isEmpty());

        // A wrong password still arrives as a reply value, not as a stream error, carrying a code
        // other than "0" and a message.
        Response<LoginBean> wrong = model.login("student", TestData.ACCOUNT, "wrong-password").blockingFirst();
        assertFalse("0".equals(wrong.getCode()));
        assertFalse(wrong.getMsg().isEmpty());
    }

    @Test
    public void transformerPassesEveryCodeAndRefusesAReplyWithoutOne() {
        Response<Object> firstLogin = new Gson().fromJson("{\"code\":\"10005\",\"msg\":\"m\"}",
                new TypeToken<Response<Object>>() { }.getType());
        // "10005" is neither "0" nor an error to the transformer; the reply passes through
        // unchanged.
        assertEquals("10005", Observable.just(firstLogin).compose(ResponseTransformer.handleResult())
                .blockingFirst().getCode());

        // Gson leaves code null when the JSON has no code field.
        Response<Object> noCode = new Gson().fromJson("{\"msg\":\"m\"}", new TypeToken<Response<Object>>() { }.getType());
        // ignoreElements().blockingGet() returns the stream's error, or null if it completes, so
        // the next line checks the failure type.
        Throwable error = Observable.just(noCode).compose(ResponseTransformer.handleResult())
                .ignoreElements().blockingGet();
        assertTrue(error instanceof CustomException);
    }
}
