/*
 * Application subclass that sets the default pull-to-refresh header and footer factories when the
 * class loads. At startup it makes sure a device id is stored, initialises the shared network
 * manager, replaces the VM StrictMode policy and starts tracking activities. onCreate fills the
 * static DEVICEID, mContext and instance fields, so code reading them must run after it. The
 * lifecycle callbacks keep the most recently started activity, which getActivity returns.
 */
package com.xc.student;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xc.student.network.NetWorkManager;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.AppUtils;
import com.xc.student.utils.PreferenceUtils;

public class MiddleStudentApplication extends Application {

    static {
        // The factories are registered in a static block, so they are in place as soon as the
        // class loads, ahead of onCreate.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // This shared static text is set again each time a footer is built, not once.
            ClassicsFooter.REFRESH_FOOTER_FINISH="";
            return new ClassicsFooter(context).setDrawableSize(20F);
        });
    }

    public static String DEVICEID;
    public static Context mContext;

    private static MiddleStudentApplication instance = null;

    public static MiddleStudentApplication getInstance() {
        if (instance == null) {
            synchronized (MiddleStudentApplication.class) {
                instance = new MiddleStudentApplication();
            }
        }
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        instance = this;
        // An empty result means no id was stored yet; a generated id is then saved and read back,
        // so DEVICEID holds what is actually persisted.
        DEVICEID = PreferenceUtils.getStringWithDefault(AppConfig.deviceId,"");
        if (TextUtils.isEmpty(DEVICEID)) {
            PreferenceUtils.putString2(AppConfig.deviceId, AppUtils.getBuildDeviceId());
            DEVICEID = PreferenceUtils.getStringWithDefault(AppConfig.deviceId,"");
        }
        NetWorkManager.getInstance().init();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // A builder with no detect calls produces a policy that checks nothing, and it
            // replaces any VM policy set earlier.
            StrictMode.setVmPolicy(builder.build());
        }

        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private static Activity sActivity;

    ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.d("YWK", activity + "onActivityCreated");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.d("YWK",activity+"onActivityStarted");
            // Only this callback writes sActivity and nothing clears it, so it keeps the last
            // started activity even after that activity is destroyed.
            sActivity = activity;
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

    public static Activity getActivity() {
        return sActivity;
    }


}
