/*
 * Delegates finishActivity to the shared ActivityCollector instance, so both names act on the same
 * list of activities.
 */
package com.xc.student.utils;

/**
 * The newer screens' name for ActivityCollector's registry.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void finishActivity(Class<?> cls) {
        ActivityCollector.getInstance().finishActivity(cls);
    }
}
