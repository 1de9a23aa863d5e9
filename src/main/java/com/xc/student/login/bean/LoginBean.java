package com.xc.student.login.bean;

/**
 * Reply of user/login: the session token and the user's id.
 */
public class LoginBean {

    /**
     * There are no setters, so token and userId stay as read from the reply.
     */
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
