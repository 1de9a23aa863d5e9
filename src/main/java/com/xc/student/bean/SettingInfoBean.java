/*
 * Keeps settings values parsed from JSON stored under the "setting_key" preference, shared through
 * one lazily created static instance. getInstance parses the stored JSON the first time it runs
 * and uses an empty object if parsing yields null. putData swaps the shared instance in memory
 * only.
 */
package com.xc.student.bean;

import com.google.gson.Gson;
import com.xc.student.utils.PreferenceUtils;

public class SettingInfoBean {
    /**
     * Shared instance; stays null until getInstance first runs or putData assigns one.
     */
    private static SettingInfoBean settingInfoBean;
    private String showErrMsg;
    private String evaItemH5Page;
    /**
     * 看信页面路径
     */
    private String viewPage;
    /**
     * 报告内容路径
     */
    private String viewReport;
    /**
     * 心里测评详情页面地址
     */
    private String detailPage;

    /**
     * Parses preferences only while the shared instance is null, so later calls return the cached
     * object and do not see preference changes until putData replaces it.
     */
    public static SettingInfoBean getInstance() {
        if (settingInfoBean == null) {
            synchronized (SettingInfoBean.class) {
                String json = PreferenceUtils.getStringWithDefault("setting_key", "");
                settingInfoBean = new Gson().fromJson(json, SettingInfoBean.class);
                if (settingInfoBean == null) {
                    settingInfoBean = new SettingInfoBean();
                }
            }
        }
        return settingInfoBean;
    }

    /**
     * Sets the static shared instance, not this object's fields, and does not write to
     * preferences; passing null makes the next getInstance call parse the stored JSON again.
     */
    public void putData(SettingInfoBean settingInfoBean) {
        SettingInfoBean.settingInfoBean = settingInfoBean;
    }

    public String getEvaItemH5Page() {
        return evaItemH5Page;
    }

    public String getViewReport() {
        return viewReport;
    }

    public String getShowErrMsg() {
        return showErrMsg;
    }

    public String getDetailPage() {
        return detailPage;
    }

    public void setDetailPage(String detailPage) {
        this.detailPage = detailPage;
    }
}
