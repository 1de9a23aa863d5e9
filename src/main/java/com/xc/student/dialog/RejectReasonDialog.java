/*
 * Shows every reject reason of an item as one inflated row under the dialog's container, with a
 * second line for reviewer and time that is hidden when both are missing. setData can be called
 * again on the same dialog, and each call replaces the earlier rows; the confirm button only
 * dismisses.
 */
package com.xc.student.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.CenteredDialog;
import com.xc.student.bean.InputInfoRejectBean;

import java.util.List;

/**
 * 驳回理由：每条理由一行（理由，审核人和时间），"知道了" 关闭。
 */
public class RejectReasonDialog extends CenteredDialog {
    private LinearLayout reasonContainer;

    public RejectReasonDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_reject_reason);
        reasonContainer = findViewById(R.id.reject_reason_container);
        findViewById(R.id.reject_reason_confirm).setOnClickListener(v -> dismiss());
    }

    public void setData(List<InputInfoRejectBean> reasons) {
        // Old rows go first, so a second setData replaces the earlier reasons instead of appending
        // to them; a null list leaves the dialog with no rows.
        reasonContainer.removeAllViews();
        if (reasons == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (InputInfoRejectBean bean : reasons) {
            // attachToRoot is false: the row gets the container's layout params but is added only
            // after its texts are set.
            View row = inflater.inflate(R.layout.item_reject_reason, reasonContainer, false);
            ((TextView) row.findViewById(R.id.reject_reason_content)).setText(bean.getReason());
            TextView from = row.findViewById(R.id.reject_reason_from);
            // A null reviewer or time becomes "", so the text "null" never appears in the row.
            String reviewer = bean.getReviewer() == null ? "" : bean.getReviewer();
            String time = bean.getCreateTime() == null ? "" : bean.getCreateTime();
            // The trim drops the joining space when one side is empty, e.g. reviewer "A" and time
            // null gives "A", not "A ".
            from.setText((reviewer + " " + time).trim());
            // Both parts empty trims to "", and the line is then hidden instead of leaving a blank
            // gap.
            from.setVisibility(TextUtils.isEmpty(from.getText()) ? View.GONE : View.VISIBLE);
            reasonContainer.addView(row);
        }
    }
}
