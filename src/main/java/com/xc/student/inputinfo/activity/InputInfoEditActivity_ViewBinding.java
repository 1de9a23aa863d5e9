/*
 * Finds five views for InputInfoEditActivity and writes them into its fields: the tree container,
 * the navigation-bar container and bar, the XRecyclerView and the commit text view. unbind nulls
 * the same fields and then lets the base binding release its own views.
 */
package com.xc.student.inputinfo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.NavigationBarView;

public class InputInfoEditActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InputInfoEditActivity target;

    public InputInfoEditActivity_ViewBinding(InputInfoEditActivity target, View source) {
        // The base constructor runs first, so the base class's views are bound before these.
        super(target, source);
        this.target = target;

        // Each lookup throws if its id is absent from the source view or the view has a different
        // class.
        target.viewTreeContainer = Utils.findRequiredViewAsType(source, R.id.view_tree_container, "field 'viewTreeContainer'", RelativeLayout.class);
        target.barviewContainer = Utils.findRequiredViewAsType(source, R.id.barview_container, "field 'barviewContainer'", LinearLayout.class);
        target.barview = Utils.findRequiredViewAsType(source, R.id.barview, "field 'barview'", NavigationBarView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", XRecyclerView.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        InputInfoEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated unbind hits the
        // IllegalStateException.
        this.target = null;

        target.viewTreeContainer = null;
        target.barviewContainer = null;
        target.barview = null;
        target.mRecycleView = null;
        target.commitBtn = null;

        // Called last, after this class's fields are released.
        super.unbind();
    }
}
