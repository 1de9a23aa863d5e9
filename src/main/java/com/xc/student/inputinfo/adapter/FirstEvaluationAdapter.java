/*
 * Binds first-evaluation items to list rows showing a title and a localized status. Rows reuse
 * convertView, and the status string is chosen by comparing the item's status with the constants
 * of FirstEvaluationItem. A status that is null or unknown shows the "uncommitted" text.
 */
package com.xc.student.inputinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.BaseListAdapter;
import com.xc.student.inputinfo.bean.FirstEvaluationItem;

import java.util.List;

/**
 * 一评评价项列表：每行显示标题和状态。
 */
public class FirstEvaluationAdapter extends BaseListAdapter<FirstEvaluationItem> {

    public FirstEvaluationAdapter(Context context) {
        super(context);
    }

    /**
     * Hands the list to BaseListAdapter.setList, which the item lookups below read.
     */
    public void setData(List<FirstEvaluationItem> items) {
        setList(items);
    }

    public FirstEvaluationItem getItemAt(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. attachToRoot is false
            // because the list attaches the view itself.
            convertView = mInflater.inflate(R.layout.item_first_evaluation, parent, false);
        }
        FirstEvaluationItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.first_evaluation_title)).setText(item.getTitle());
        TextView status = convertView.findViewById(R.id.first_evaluation_status);
        status.setText(statusText(item.getStatus()));
        return convertView;
    }

    private int statusText(String status) {
        // The constant is the receiver of equals, so a null status cannot throw and falls through
        // to the default.
        if (FirstEvaluationItem.REJECT_STATUS.equals(status)) {
            return R.string.first_evaluation_status_reject;
        } else if (FirstEvaluationItem.DRAFTS_STATUS.equals(status)) {
            return R.string.first_evaluation_status_drafts;
        } else if (FirstEvaluationItem.PASS_STATUS.equals(status)) {
            return R.string.first_evaluation_status_pass;
        } else if (FirstEvaluationItem.SUBMITED_STATUS.equals(status)) {
            return R.string.first_evaluation_status_submited;
        }
        // The default covers null, unknown codes and any status that has no constant above.
        return R.string.first_evaluation_status_uncommitted;
    }
}
