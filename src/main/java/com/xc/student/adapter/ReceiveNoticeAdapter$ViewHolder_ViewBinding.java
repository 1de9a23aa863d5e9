/*
 * Fills the five views of a ReceiveNoticeAdapter.ViewHolder from its row view by id. unbind sets
 * them all back to null and drops the holder reference, and it may be called only once per
 * binding.
 */
package com.xc.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xc.student.R;

public class ReceiveNoticeAdapter$ViewHolder_ViewBinding<T extends ReceiveNoticeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ReceiveNoticeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the row view, so the layout must contain all
        // five ids.
        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
        target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
        target.noticeSender = Utils.findRequiredViewAsType(source, R.id.notice_sender, "field 'noticeSender'", TextView.class);
        // readStatus is only shown or hidden, so it is bound as a plain View without a type cast.
        target.readStatus = Utils.findRequiredView(source, R.id.read_status, "field 'readStatus'");
        target.tvQuestion=Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.noticeTitle = null;
        target.noticeTime = null;
        target.noticeSender = null;
        target.readStatus = null;
        target.tvQuestion = null;

        // Clearing target makes any later unbind throw IllegalStateException.
        this.target = null;
    }
}
