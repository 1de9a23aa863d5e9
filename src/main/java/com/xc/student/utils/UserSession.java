package com.xc.student.utils;

/**
 * State kept for the running process only.
 */
public class UserSession {

    /**
     * Created when the class loads; logoffNotice starts as true again in each new process.
     */
    private static final UserSession INSTANCE = new UserSession();

    /** Whether the logged-off notice may be shown on the login screen. */
    public boolean logoffNotice = true;

    public static UserSession getInstance() {
        return INSTANCE;
    }
}
