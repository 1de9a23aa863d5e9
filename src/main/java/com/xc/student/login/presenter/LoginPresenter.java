/*
 * Signs a student in and, when the login reply code is "0", fetches the user's info before the
 * view hears back. login builds one RxJava chain: the login call,
 * ResponseTransformer.handleResult, a flatMap that either goes through loadUserInfo or passes the
 * reply on unchanged, then RxSchedulers.applySchedulers before the view callbacks. loadUserInfo
 * emits the original login reply in place of the info reply, so the info request never changes
 * what the view receives. saveUserInfo writes the info fields into PreferenceUtils through the
 * text and number readers, which turn missing fields into "" or 0.
 */
package com.xc.student.login.presenter;

import com.google.gson.JsonObject;
import com.xc.student.base.BasePresenter;
import com.xc.student.bean.UserInfoResponse;
import com.xc.student.login.bean.LoginBean;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.login.view.LoginView;
import com.xc.student.model.LoginModel;
import com.xc.student.model.UserInfoModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;
import com.xc.student.utils.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Signs a student in (user/login, role "student"). After a "0" reply it also fetches the user's
 * info (user/info) and stores what the other screens read: user_name, the head photo URL,
 * school_id, classId, school_name, grade_class and the whole reply as "userInfo". Every login reply reaches the view,
 * whatever its code.
 */
public class LoginPresenter extends BasePresenter {
    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void login(String account, String password) {
        // Only a reply with code "0" is chained to user/info; any other reply that gets through
        // handleResult goes straight to onLoginResponse. An error from the login side of the chain
        // goes to onRequestError, while errors from the info request are absorbed in loadUserInfo.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(LoginModel.class)
                .login("student", account, password)
                .compose(ResponseTransformer.handleResult())
                .flatMap(response -> "0".equals(response.getCode()) ? loadUserInfo(response) : Observable.just(response))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> view.onLoginResponse(response), e -> view.onRequestError(e));
        // Keeping the subscription in the inherited compositeDisposable lets it be disposed
        // together with the presenter's other requests.
        compositeDisposable.add(disposable);
    }

    /**
     * map swaps the info reply for the login reply, and onErrorReturnItem turns any failure of the
     * info request into that same login reply, so signing in never fails because of user/info.
     */
    private Observable<Response<LoginBean>> loadUserInfo(Response<LoginBean> login) {
        return NetWorkManager.getInstance().getRestAPI(UserInfoModel.class)
                .getUserInfoJson("student", login.getData().getUserId())
                .compose(ResponseTransformer.handleResult())
                .doOnNext(info -> {
                    // Only a "0" info reply with a body is stored; otherwise the preferences from
                    // before stay as they were.
                    if ("0".equals(info.getCode()) && info.getData() != null) {
                        saveUserInfo(info.getData());
                    }
                })
                .map(info -> login)
                .onErrorReturnItem(login);
    }

    /**
     * A missing or non-object "student" or "gradeClassesInfo" section is replaced by an empty
     * object, so every field below falls back to "" or 0 instead of throwing.
     */
    private static void saveUserInfo(JsonObject info) {
        PreferenceUtils.putString2("userInfo", info.toString());
        JsonObject student = info.has("student") && info.get("student").isJsonObject()
                ? info.getAsJsonObject("student") : new JsonObject();
        JsonObject gradeClass = student.has("gradeClassesInfo") && student.get("gradeClassesInfo").isJsonObject()
                ? student.getAsJsonObject("gradeClassesInfo") : new JsonObject();
        PreferenceUtils.putString2("user_name", text(student, "name"));
        // the head photo is kept per user name, where the home and mine tabs read it
        PreferenceUtils.putString2(text(student, "name") + "head_photo_url", text(student, "headPhotoUrl"));
        PreferenceUtils.putString2("school_name", text(student, "schoolName"));
        // The two names are joined with no separator, e.g. gradeName "7" and classesName "2" give
        // "72"; if one is missing, only the other is kept.
        PreferenceUtils.putString2("grade_class", text(gradeClass, "gradeName") + text(gradeClass, "classesName"));
        PreferenceUtils.put("school_id", number(student, "schoolId"));
        PreferenceUtils.put("classId", number(gradeClass, "classesId"));
        // the cached copies of the old user's info are read again from the new preference
        UserInfoBean.clear();
        UserInfoResponse.clear();
    }

    private static String text(JsonObject o, String name) {
        // A field that is present but JSON null counts as missing and gives "".
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static Integer number(JsonObject o, String name) {
        // Same fallback as text, with 0 for a missing or null field; Gson's getAsInt also parses a
        // numeric string, so "101" gives 101.
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }
}
