/*
 * Read-only result with getters only, so the values come only from parsing.
 */
package com.xc.student.bean;

/**
 * The newest app version on the server (version/check-version).
 */
public class CheckVersionBean {

    /**
     * versionCode is an int, but newVersionCode is a String. Number comparisons should use
     * versionCode.
     */
    private int versionCode;
    private String versionUrl;
    private boolean constraint;
    private String content;
    private String newVersionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public String getContent() {
        return content;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }
}
