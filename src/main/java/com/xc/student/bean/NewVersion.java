/*
 * Version check result with fields for upgrade type, download URL, OS, tips, app type, version
 * number and a new-version flag. Strings start empty and the flag false, so getters on a new
 * instance never return null.
 */
package com.xc.student.bean;

public class NewVersion {

    private String upgradeType = "";
    private String versionUrl = "";
    private String appOS = "";
    private String tips = "";
    private String appType = "";
    private boolean isNewVersion = false;
    private String versionNum= "";

    public String getUpgradeType() {
        return upgradeType;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getAppOS() {
        return appOS;
    }

    public String getTips() {
        return tips;
    }

    public String getAppType() {
        return appType;
    }

    public boolean isNewVersion() {
        return isNewVersion;
    }

    public String getVersionNum() {
        return versionNum;
    }
}
