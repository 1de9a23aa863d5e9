/*
 * Holds a role type and a UserInfoBean, shared through one lazily parsed static instance read from
 * the "userInfo" preference. clear drops the cached instance, so the next getInstance call reads
 * and parses the stored JSON again.
 */
package com.xc.student.bean;

import com.google.gson.Gson;
import com.xc.student.utils.PreferenceUtils;

public class UserInfoResponse {
    private static UserInfoResponse userInfo;
    private String roleType;
    private UserInfoBean student;
    /**
     * Parses only while the cached instance is null. When parsing yields null it falls back to an
     * empty object, so callers get a non-null result.
     */
    public static UserInfoResponse getInstance() {

        if (userInfo == null) {
            synchronized (UserInfoResponse.class) {
                String userInfoJson = PreferenceUtils.getStringWithDefault("userInfo", "");
                userInfo = new Gson().fromJson(userInfoJson, UserInfoResponse.class);
                if (userInfo == null) {
                    userInfo = new UserInfoResponse();
                }
            }
        }
        return userInfo;
    }

    /**
     * Resets only the in-memory cache; the stored preference is left as it is.
     */
    public static void clear() {
        userInfo = null;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public UserInfoBean getStudent() {
        return student;
    }

    public void setStudent(UserInfoBean student) {
        this.student = student;
    }
}
