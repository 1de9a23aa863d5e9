/*
 * Builds rows for a popup list on top of BaseListAdapter, reusing each row view through a holder
 * stored in the view's tag. A row's text and selected state come from whichever of four bean types
 * its item is. Its text colour comes from a fixed colour resource set with setTextColor or, when
 * none is set, from a colour state list resource. The last row hides its divider line.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.BaseListAdapter;
import com.xc.student.bean.CommonSelectBean;
import com.xc.student.bean.PopuItemBean;
import com.xc.student.bean.PublishGrowthRankBean;
import com.xc.student.bean.TermBean;

/**
 * 弹出框适配器
 */
public class PopupAdapter<T> extends BaseListAdapter<T> {

    /**
     * Holds a colour resource id. The default 0 means no override, so getView falls back to the
     * state list.
     */
    private int textColor;

    public PopupAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupViewHolder viewHolder;
        // The first time a row view is built it is inflated, its children are looked up once and
        // they are kept in the tag. Later calls only read the tag back.
        if (convertView == null) {
            viewHolder = new PopupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.normal_manager_popu_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_view);
            viewHolder.bottomLine = convertView.findViewById(R.id.bottom_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PopupViewHolder) convertView.getTag();
        }
        // This is checked on every getView call, so a colour set after rows exist applies when
        // those rows are next drawn.
        if (textColor > 0) {
            viewHolder.titleView.setTextColor(mContext.getResources().getColor(textColor));
        } else {
            // The state list lets the text colour follow the setSelected calls below. The getColor
            // branch is used only if no state list is returned.
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.normal_manager_popu_item_text_bg);
            if (colorStateList != null) {
                viewHolder.titleView.setTextColor(colorStateList);
            } else {
                viewHolder.titleView.setTextColor(mContext.getResources().getColor(R.color.normal_manager_popu_item_text_bg));
            }
        }
        // An item matching none of the four types leaves the text and selected state unchanged
        // from the view's earlier use.
        if (getItem(position) instanceof PopuItemBean) {
            viewHolder.titleView.setText(((PopuItemBean) getItem(position)).getTitle());
            viewHolder.titleView.setSelected(((PopuItemBean) getItem(position)).isSelect());
        }else if (getItem(position) instanceof TermBean) {
            viewHolder.titleView.setText(((TermBean) getItem(position)).getTermYear());
            viewHolder.titleView.setSelected(((TermBean) getItem(position)).isSelect());
        }else if(getItem(position) instanceof PublishGrowthRankBean){
            viewHolder.titleView.setText(((PublishGrowthRankBean) getItem(position)).getName());
            viewHolder.titleView.setSelected(((PublishGrowthRankBean) getItem(position)).isSelect());
        }else if(getItem(position) instanceof CommonSelectBean){
            viewHolder.titleView.setText(((CommonSelectBean)getItem(position)).getName());
            viewHolder.titleView.setSelected(((CommonSelectBean) getItem(position)).isSelect());
        }
        // With 3 items, position 2 hides the divider while positions 0 and 1 show it. Setting
        // VISIBLE explicitly matters because row views are reused.
        if (position == getCount() - 1) {
            viewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Expects a colour resource id, not a colour value, because getView resolves it through
     * getColor.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    class PopupViewHolder {
        TextView titleView;
        View bottomLine;
    }
}
