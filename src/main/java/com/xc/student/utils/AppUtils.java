/*
 * Static helpers that read package, build, device and network details for feedback text, version
 * strings and device ids, plus small helpers for debouncing clicks, parsing URI queries, checking
 * digit strings and reading resource values. getFeedbackInfo combines package data with
 * NetworkUtils output, getAppVersionInfo reuses getVersionName, and getDeviceUniqueId hashes
 * device values through StringUtils.md5. Static state is shared across callers: the date
 * formatter, a TypedValue guarded by its own lock, and the last-click timestamp that only the
 * synchronized isFastDoubleClick reads or writes.
 */
package com.xc.student.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.xc.student.R;

import java.text.SimpleDateFormat;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Shared by getCurrentTimeString; the pattern includes milliseconds and a numeric zone offset.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
    /**
     * One reused buffer; getResourceValueAsInt locks on it so two calls cannot overwrite each
     * other's data between getValue and the read.
     */
    private static TypedValue typedValue = new TypedValue();

    /**
     * 是否debug版本
     */
    public static boolean isPackageDebuggable(Context context, String packageName) {
        boolean debuggable = false;
        PackageInfo pInfo = null;
        try {
            // Any lookup failure, such as an uninstalled package name, is printed and leaves the
            // result false.
            pInfo = context.getPackageManager().getPackageInfo(packageName, 1);
            if (pInfo != null) {
                if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    debuggable = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debuggable;
    }

    /**
     * 得到当前app信息，给反馈用
     */
    public static String getFeedbackInfo(Context context) {
        StringBuilder info = new StringBuilder();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            // The version segment is added only when the lookup succeeds; a failure is swallowed
            // so the model, system and network parts are still built.
            info.append(context.getString(R.string.feedback_version)).append(pi.versionName).append(",").append(pi.versionCode).append(",");
        } catch (Exception e) {

        }
        info.append(context.getString(R.string.feedback_type)).append(Build.MODEL).append(",")
                .append(context.getString(R.string.feedback_system)).append(Build.VERSION.RELEASE).append(",");

        String ifName = NetworkUtils.getNetworkName(context);
        // The network name is skipped when empty, so no blank segment appears; the network info
        // goes last with no trailing comma.
        if (!TextUtils.isEmpty(ifName)) {
            info.append(ifName).append(",");
        }
        info.append(NetworkUtils.getNetworkInfo(context));

        return info.toString();
    }

    /**
     * Time of the last accepted click; the starting value of 0 lets the first call pass.
     */
    private static long mlastClickTime = 0;

    // 判断快速重复点击
    public synchronized static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Rejected clicks keep the old timestamp: clicks at 1000, 1300 and 1600 ms give false,
        // true, false, because the third is compared with 1000. A gap of zero or less, from the
        // same millisecond or a clock set back, counts as not fast and resets the timestamp.
        if (time - mlastClickTime < 500
                && (time - mlastClickTime) > 0) {
            return true;
        } else {
            mlastClickTime = time;
            return false;
        }
    }

    /**
     * SDK 版本高于 11 时为窗口开启硬件加速
     */
    public static void enableHardwareAccelerated(Activity activity) {
        if (Build.VERSION.SDK_INT > 11) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    /**
     * Returns "" for null; otherwise each non-null frame adds class, file, line and method back to
     * back, with no separators.
     */
    public static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        StackTraceElement[] traceElement = tr.getStackTrace();
        if (traceElement != null) {
            for (int i = 0; i < traceElement.length; i++) {
                if (traceElement[i] == null)
                    continue;
                sb.append(traceElement[i].getClassName()).append(traceElement[i].getFileName()).append(traceElement[i].getLineNumber()).append(traceElement[i].getMethodName());
            }
        }
        return sb.toString();
    }

    /**
     * @return 按key 获取参数
     */
    public static String getQueryParamValue(Uri uri, String key) {
        // Opaque URIs such as mailto: have no hierarchical query, so they give null before the key
        // is checked.
        if (uri.isOpaque()) {
            return null;
        }
        if (key == null) {
            throw new NullPointerException("key");
        }
        String query = uri.getEncodedQuery();
        if (query == null) {
            return null;
        }
        // The key is encoded so it can be compared with the still-encoded query text.
        String encodedKey = Uri.encode(key, null);
        int length = query.length();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            // Each pass handles one pair, running from start up to the next '&' or to the end of
            // the query.
            int end = (next == -1) ? length : next;

            int separator = query.indexOf('=', start);
            // An '=' past this pair's '&' belongs to a later pair, so the pair is key-only. For
            // "a&b=1" and key "a": end is 1, separator is 3, so separator becomes 1, and the match
            // returns "".
            if (separator > end || separator == -1) {
                separator = end;
            }

            if (separator - start == encodedKey.length()
                    && query.regionMatches(start, encodedKey, 0, encodedKey.length())) {
                if (separator == end) {
                    return "";
                } else {
                    String encodedValue = query.substring(separator + 1, end);
                    // '+' is turned into %20 first so that Uri.decode yields a space for it.
                    encodedValue = encodedValue.replace("+", "%20");

                    // Value should be decoded in the same way as key.
                    return Uri.decode(encodedValue);
                }
            }

            if (next == -1) {
                break;
            }

            start = next + 1;
        } while (true);

        // Reached only after every pair fails to match; the lookup is then left to
        // Uri.getQueryParameter.
        return uri.getQueryParameter(key);
    }

    /**
     * 获取app信息
     */
    public static String getAppVersionInfo(Context context) {
        try {
            String packageName = context.getPackageName();
            StringBuilder sb = new StringBuilder();
            // Result looks like "package   versionName  versionCode"; any exception yields "".
            sb.append(packageName).append("   ").append(getVersionName(context)).append("  ")
                    .append(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
            return sb.toString();
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 获取当前设备的唯一标识，需要读取电话状态和 wifi 信息的权限
     */
    public static String getDeviceUniqueId(Context context) {
        // The application context is used for the system services and preferences.
        context = context.getApplicationContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // getDeviceId needs the phone-state permission; when it is refused, the id is treated as
        // missing.
        String deviceId = null;
        try {
            deviceId = tm.getDeviceId();// imei
        } catch (SecurityException e) {
            deviceId = null;
        }
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();

        String wifiMacAddress = null;

        if (wifiInfo != null) {
            wifiMacAddress = wifiInfo.getMacAddress();// mac
        }

        StringBuilder sb = new StringBuilder();
        String DEVICE = Build.DEVICE;
        // Last digit of the device name's length; a 12-character name gives "2", and a null or
        // empty name gives "".
        String DEVICE_ID = (DEVICE == null || "".equals(DEVICE)) ? "" : (Integer.toString(DEVICE.length() % 10));
        String BRAND = Build.BRAND;
        String PRODUCT = Build.MODEL;

        // With neither IMEI nor MAC, a random UUID without dashes is saved in the "machineInfo"
        // preferences, so repeat calls keep the same id as long as that stored value stays.
        if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(wifiMacAddress)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("machineInfo",
                    Context.MODE_PRIVATE);
            String uuid = sharedPreferences.getString("uuid", "");
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString().replaceAll("-", "");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("uuid", uuid);
                editor.commit();
            }
            sb.append(StringUtils.nullToEmpty(uuid)).append(StringUtils.nullToEmpty(BRAND))
                    .append(StringUtils.nullToEmpty(PRODUCT))
                    .append(StringUtils.nullToEmpty(DEVICE_ID));
        } else {
            // 这里最终做md5, 所以有空值也不会有问题
            sb.append(StringUtils.nullToEmpty(deviceId)).append(StringUtils.nullToEmpty(wifiMacAddress))
                    .append(StringUtils.nullToEmpty(BRAND)).append(StringUtils.nullToEmpty(PRODUCT))
                    .append(StringUtils.nullToEmpty(DEVICE_ID));
        }

        // The concatenation is hashed, so missing parts only shorten the input and do not break
        // the id.
        return StringUtils.md5(sb.toString());
    }


    public static String getBuildDeviceId() {
        //---------------用 Build 各字段长度的取模拼出一个伪 IMEI
        StringBuilder sb = new StringBuilder();
        sb.append("35");//生成35开头的15为数字
        // Each Build field adds one digit, its length mod 10, so the result is 2 + 13 = 15 digits.
        sb.append(Build.BOARD.length() % 10);
        sb.append(Build.BRAND.length() % 10);
        sb.append(Build.CPU_ABI.length() % 10);
        sb.append(Build.DEVICE.length() % 10);
        sb.append(Build.DISPLAY.length() % 10);
        sb.append(Build.HOST.length() % 10);
        sb.append(Build.ID.length() % 10);
        sb.append(Build.MANUFACTURER.length() % 10);
        sb.append(Build.MODEL.length() % 10);
        sb.append(Build.PRODUCT.length() % 10);
        sb.append(Build.TAGS.length() % 10);
        sb.append(Build.TYPE.length() % 10);
        sb.append(Build.USER.length() % 10);
        String calIMEI = sb.toString();
        try {
            // SERIAL is read by reflection; any exception switches to the literal "serial". The
            // two int hashes are widened to the high and low longs of the UUID.
            String serial = Build.class.getField("SERIAL").get(null).toString();
            return new UUID(calIMEI.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            String serial = "serial";
            return new UUID(calIMEI.hashCode(), serial.hashCode()).toString();
        }
    }

    /**
     * 取当前版本名
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // Stays "" if the own package lookup fails; otherwise it is whatever versionName the
            // package declares.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 取当前版本号
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // 0 is returned when the lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context
                    .getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 取得屏幕宽度.<br/>
     *
     * @return 屏幕宽度, 单位像素.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 取得当前的时间.<br/>
     *
     * @return 当前时间, 格式是yyyy-MM-dd HH:mm:ss.SSSZ的格式.
     */
    public static String getCurrentTimeString() {
        java.util.Date now = new java.util.Date();
        return dateFormat.format(now);
    }

    /**
     * 读取资源值并转为整数
     */
    public static int getResourceValueAsInt(Context context, int id) {
        synchronized (typedValue) {
            context.getResources().getValue(id, typedValue, true);
            // The value is decoded as a complex number and truncated to int; the true flag makes
            // getValue follow resource references.
            return (int) TypedValue.complexToFloat(typedValue.data);
        }
    }

    /**
     * 判断字符串是否是整数
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) return false;
        // Scans from the end and accepts only ASCII digits, so "-1" and "1.0" give false, while
        // digit strings too long for int still give true.
        for (int i = str.length(); --i >= 0; ) {
            char ch = str.charAt(i);
            if (ch < '0' || ch > '9')
                return false;
        }
        return true;
    }

    public static Matcher matchPattern(String regex, String url) {
        // The regex is compiled on every call, and the matcher is returned unused, so the caller
        // must call find or matches.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        return matcher;
    }

}
