/*
 * Binds CheckoutActivity's three annotated view fields to views found by id in the source view.
 * The constructor runs the base binding first, then assigns recyclerView, noContent and tvNotice.
 * unbind runs the base unbind, then nulls the same three fields.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class CheckoutActivity_ViewBinding<T extends CheckoutActivity> extends BaseActivity_ViewBinding<T> {
    @UiThread
    public CheckoutActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each required lookup throws if the id is absent or the view is not of the given class.
        // The quoted string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.checkout_recyler, "field 'recyclerView'", RecyclerView.class);
        target.noContent = Utils.findRequiredViewAsType(source, R.id.layout_no_content, "field 'noContent'", RelativeLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.recyclerView = null;

        target.noContent = null;
        target.tvNotice = null;
    }
}
