/*
 * Looks up the seven views NoticeDetailsActivity shows (title, sender, status image, content,
 * image grid, attachment label and attachment list) by id and casts each to its field type. On
 * unbind it nulls them, so the activity no longer holds the views.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.NoRecyclerView;

public class NoticeDetailsActivity_ViewBinding<T extends NoticeDetailsActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public NoticeDetailsActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws when the id is missing from the layout or the view found has a different
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.picElementView = Utils.findRequiredViewAsType(source, R.id.pic_elementView, "field 'picElementView'", NoRecyclerView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.accountList = Utils.findRequiredViewAsType(source, R.id.account_list, "field 'accountList'", NoRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind(), so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvSender = null;
    target.imgStatus = null;
    target.tvContent = null;
    target.picElementView = null;
    target.tvAccount = null;
    target.accountList = null;
  }
}
