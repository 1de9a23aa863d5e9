/*
 * Butter Knife binding for HeaderNoticeView. It assigns the container, flipper, empty text and
 * arrow fields from the source view, and routes container clicks to onViewClicked. The container
 * view is also kept in its own field so that unbind can remove its click listener after the
 * target's fields are cleared.
 */
package com.xc.student.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;

public class HeaderNoticeView_ViewBinding<T extends HeaderNoticeView> implements Unbinder {
    protected T target;
    private View informContainerView;

    @UiThread
    public HeaderNoticeView_ViewBinding(T target, View source) {
      this.target = target;
        View view;

        // One lookup serves both the field and the click method, so the error message names both.
        view = Utils.findRequiredView(source, R.id.inform_container, "field 'informContainer' and method 'onViewClicked'");
        target.informContainer = Utils.castView(view, R.id.inform_container, "field 'informContainer'", LinearLayout.class);
        informContainerView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap opens the notice list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'viewFlipper'", ViewFlipper.class);

        target.emptyDesc = Utils.findRequiredViewAsType(source, R.id.empty_desc, "field 'emptyDesc'", TextView.class);

        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.informContainer = null;
        target.viewFlipper = null;
        target.emptyDesc = null;
        target.rightArrow = null;

        // Removing the listener drops its reference to the target, so the container cannot call
        // onViewClicked after unbind.
        informContainerView.setOnClickListener(null);
        informContainerView = null;

      this.target = null;
    }
}
