/*
 * Binds three fields of InputInfoShowActivity from the source view through ButterKnife's Utils:
 * the navigation-bar container, the navigation bar and the XRecyclerView. unbind nulls them again
 * so the activity no longer holds the views.
 */
package com.xc.student.inputinfo.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.NavigationBarView;

public class InputInfoShowActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InputInfoShowActivity target;

    public InputInfoShowActivity_ViewBinding(InputInfoShowActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class, so a layout
        // without any of these views fails here rather than later in onCreate.
        target.barviewContainer = Utils.findRequiredViewAsType(source, R.id.barview_container, "field 'barviewContainer'", LinearLayout.class);
        target.barview = Utils.findRequiredViewAsType(source, R.id.barview, "field 'barview'", NavigationBarView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        InputInfoShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.barviewContainer = null;
        target.barview = null;
        target.mRecycleView = null;

        // The base binding is released last, after this class's three fields.
        super.unbind();
    }
}
