/*
 * Sets up process-wide state when the app starts. A static block installs the default
 * SmartRefreshLayout header and footer builders. onCreate then records the instance, loads or
 * creates the stored token, initialises networking, and starts tracking activities and switches
 * between foreground and background. currentActivity is written by the lifecycle callbacks and
 * read through getCurrentActivity.
 */
package com.xc.student.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xc.student.network.NetworkManager;
import com.xc.student.utils.AppStatusManager;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.RegexUtils;

public class XCAppliaction extends Application {
    public static XCAppliaction instance;
    public static String token;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // The shared finish text is cleared each time a footer is built.
            ClassicsFooter.REFRESH_FOOTER_FINISH = "";
            return new ClassicsFooter(context).setDrawableSize(20.f);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // An empty stored token means none was saved yet, so a new one is created, saved and read
        // back, which leaves token equal to the saved value.
        token = SpUtils.getString(SpUtils.KEY_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            SpUtils.putString(SpUtils.KEY_TOKEN, RegexUtils.createToken());
            token = SpUtils.getString(SpUtils.KEY_TOKEN, "");
        }
        NetworkManager.getInstance().init();

        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        AppStatusManager appStatusManager = new AppStatusManager();
        appStatusManager.register(this, new AppStatusManager.OnAppStatusListener() {
            @Override
            public void onForeground() {
                Log.d("XCAppliaction","切换到了前台");
            }
            @Override
            public void onBackground() {
                Log.d("XCAppliaction","切换到了后台");
            }
        });

    }

    private static Activity currentActivity;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * As an instance field this is built before onCreate runs, so it is already non-null when it
     * is registered.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.d("AppLifecycle",activity + "onActivityCreated");
        }
        @Override
        public void onActivityStarted(Activity activity) {
            Log.d("AppLifecycle",activity + "onActivityStarted");
            // Only onActivityStarted updates currentActivity and nothing clears it, so it holds
            // the last started activity, and it stays null until the first start.
            currentActivity = activity;
        }
        @Override
        public void onActivityResumed(Activity activity) {

        }
        @Override
        public void onActivityPaused(Activity activity) {

        }
        @Override
        public void onActivityStopped(Activity activity) {

        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
