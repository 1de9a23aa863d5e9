/*
 * Binds PopSelectPic's three TextView fields: the constructor looks each one up by id under source
 * and stores it in the target's protected fields. unbind clears those fields and drops the target.
 * Calling it a second time throws IllegalStateException, because the target is already null.
 */
package com.xc.student.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class PopSelectPic_ViewBinding<T extends PopSelectPic> implements Unbinder {
    protected T target;

    @UiThread
    public PopSelectPic_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field in the error that findRequiredViewAsType raises
        // when the view is missing or has the wrong type.
        target.mAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'mAlbum'", TextView.class);
        target.mCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'mCamera'", TextView.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAlbum = null;
        target.mCamera = null;
        target.mCancel = null;

        this.target = null;
    }
}
