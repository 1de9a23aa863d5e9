/*
 * Links the attachment activity's fields to views in its layout and sends clicks on the open, stop
 * and retry views to its onClick. The constructor looks up each view by id, and a required view
 * that is missing or of the wrong type raises an exception naming the field or method. It keeps
 * the three clickable views so unbind can detach their listeners. unbind reverses the work by
 * clearing every bound field on the activity and every listener it set, so the binding holds no
 * view afterwards.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class AccountFlieActivity_ViewBinding<T extends AccountFlieActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the listener. The activity's mOpenFile field holds the same
     * view.
     */
    private View openFileView;
    private View stopView;
    private View downAgainView;

    @UiThread
    public AccountFlieActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.mFileNameView = Utils.findRequiredViewAsType(source, R.id.acc_file_name, "field 'mFileNameView'", TextView.class);
        target.mFileStyleView = Utils.findRequiredViewAsType(source, R.id.acc_file_style, "field 'mFileStyleView'", ImageView.class);
        target.mProBar = Utils.findRequiredViewAsType(source, R.id.acc_file_pro, "field 'mProBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.acc_open_file, "field 'mOpenFile' and method 'onClick'");
        target.mOpenFile = Utils.castView(view, R.id.acc_open_file, "field 'mOpenFile'", TextView.class);
        openFileView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mOpenFileExpan = Utils.findRequiredViewAsType(source, R.id.acc_open_file_expain, "field 'mOpenFileExpan'", TextView.class);
        target.mFileAdd = Utils.findRequiredViewAsType(source, R.id.pro_rel, "field 'mFileAdd'", RelativeLayout.class);
        target.mContLin = Utils.findRequiredView(source,R.id.contant_lin,"field 'mContLin'");
        target.mOpenFileAdd = Utils.findRequiredViewAsType(source, R.id.acc_file_add, "field 'mOpenFileAdd'", TextView.class);
        // The stop and retry views are wired only for clicks, and the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.progre_stop, "method 'onClick'");
        stopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.down_again, "method 'onClick'");
        downAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the base unbind runs, so the field clearing below works on the
        // activity this binding was built for.
        T target = (T) this.target;
        super.unbind();

        target.mFileNameView = null;
        target.mFileStyleView = null;
        target.mProBar = null;
        target.mOpenFile = null;
        target.mOpenFileExpan = null;
        target.mFileAdd = null;
        target.mContLin = null;
        target.mOpenFileAdd = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the activity.
        this.openFileView.setOnClickListener(null);
        this.openFileView = null;
        this.stopView.setOnClickListener(null);
        this.stopView = null;
        this.downAgainView.setOnClickListener(null);
        this.downAgainView = null;
    }
}
