/*
 * Binds EditCommentActivity's seven view fields by id and sends save button clicks to
 * onViewClicked through a DebouncingOnClickListener. The save button view is kept in saveView so
 * unbind can detach its listener after nulling the fields.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;

public class EditCommentActivity_ViewBinding<T extends EditCommentActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View saveView;

    @UiThread
    public EditCommentActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
        // The button is found once as a plain View, then cast to Button for the field. The
        // description string names both the field and the method for the error thrown when the
        // view is missing.
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        saveView = view;
        // Butter Knife's debouncing listener ignores repeat clicks that arrive in quick
        // succession, so a double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // The remaining lookups also throw if a view is missing or of the wrong class.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.etContent = null;
        target.contentNum = null;
        target.btnSave = null;

        target.tvContent = null;
        target.logoImage = null;
        target.descView = null;
        target.rlEmpty = null;

        // Removing the listener drops the anonymous listener's reference to the target activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
