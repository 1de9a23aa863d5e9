/*
 * Renders a list of filter options. Each is a title plus a selection mark that shows only when the
 * item's isSeceted is true. getView reuses rows through the ScreeningViewHolder stored as the
 * view's tag. It binds title and mark again on every call, so a recycled row never keeps an old
 * selection. To change the selection, update the items and redraw the list.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.BaseListAdapter;
import com.xc.student.bean.ScreeningBean;

public class ScreeningAdapter extends BaseListAdapter<ScreeningBean> {

    public ScreeningAdapter(Context context) {
        super(context);
    }

    class ScreeningViewHolder {
        TextView title;
        ImageView selectedLogo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ScreeningViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ScreeningViewHolder();
            // Inflated without a parent, so the root layout parameters of home_screening_popu_item
            // are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.home_screening_popu_item, null);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.selectedLogo = (ImageView) view.findViewById(R.id.seleted_logo);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ScreeningViewHolder) view.getTag();
        }

        viewHolder.title.setText(getItem(position).getTitle());
        if (getItem(position).isSeceted()) {
            viewHolder.selectedLogo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedLogo.setVisibility(View.GONE);
        }

        return view;
    }
}
