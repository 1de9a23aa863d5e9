/*
 * Connects InventionPeopleDialog to its inflated layout. The constructor looks up the list, add
 * row and title views, stores them in the dialog's fields, and routes clicks on the add row and on
 * the cancel and confirm buttons to onViewClicked. unbind clears those fields and click listeners
 * and can run once; a second call throws IllegalStateException.
 */
package com.xc.student.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.inputinfo.widget.MaxHeightRecyclerView;

public class InventionPeopleDialog_ViewBinding implements Unbinder {
    private InventionPeopleDialog target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewInventionAdd;
    private View viewCancel;
    private View viewConfirm;

    public InventionPeopleDialog_ViewBinding(InventionPeopleDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is absent from
        // the layout.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview_invention, "field 'listView'", MaxHeightRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_invention_add, "field 'addInvention' and method 'onViewClicked'");
        target.addInvention = Utils.castView(view, R.id.ll_invention_add, "field 'addInvention'", LinearLayout.class);
        viewInventionAdd = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast
        // double tap on confirm reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InventionPeopleDialog target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated call hits the check above.
        this.target = null;

        target.listView = null;
        target.addInvention = null;
        target.tvDialogTitle = null;

        // Detaching listeners stops the views from calling into the dialog after its view is
        // destroyed.
        viewInventionAdd.setOnClickListener(null);
        viewInventionAdd = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
