package com.xc.student.base;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;

/**
 * Binding base of the screens: BaseActivity finds its title-bar views itself, so this keeps the
 * target for the subclasses' bindings.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {

    protected T target;

    public BaseActivity_ViewBinding(T target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, so a subclass binding must call super exactly once, after
        // clearing its own views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target is what lets the check above catch a repeated unbind.
        target = null;
    }
}
