/*
 * Shows a RecyclerView keypad from KeyBoardBean items. Type 1 shows a number button, type 2 shows
 * a delete icon, and any other type shows an empty placeholder. Taps on the number button and the
 * delete icon are forwarded to an optional KeyBoardListener.
 */
package com.xc.student.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.personal.bean.KeyBoardBean;

public class CustomeKeyBoardAdapter extends BaseRecyclerAdapter {

    /**
     * May be null; it is checked at tap time, so it can be set after items are bound.
     */
    KeyBoardListener listener;

    public CustomeKeyBoardAdapter(Context context) {
        super(context);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItem(BaseViewHolder tViewHolder, Object bean, int position) {
        // Every item is cast to KeyBoardBean, so any other item type fails here.
        bindKeyBoardHolder(tViewHolder, (KeyBoardBean) bean, position);
    }

    @Override
    public BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createKeyBoardHolder(parent, viewType);
    }

    public void bindKeyBoardHolder(BaseViewHolder holder, KeyBoardBean bean, int position) {

        // Null beans and holders of other types are skipped, which leaves their views as they
        // were.
        if (bean == null) {
            return;
        }

        if(holder instanceof ViewHolder){
            bindViewHolder((ViewHolder) holder, bean, position);
        }
    }

    private void bindViewHolder(ViewHolder holder, KeyBoardBean bean, int position) {
        // Holders are recycled, so all three views are hidden before the one for this type is
        // shown.
        holder.numberBtn.setVisibility(View.GONE);
        holder.noneView.setVisibility(View.GONE);
        holder.deleteBtn.setVisibility(View.GONE);

        if (bean.getType() == 1) {
            holder.numberBtn.setVisibility(View.VISIBLE);
            String number = "";
            // A null or empty number shows as blank text rather than "null".
            if (!TextUtils.isEmpty(bean.getNumber())) {
                number = bean.getNumber();
            }
            holder.numberBtn.setText(number);
        } else if (bean.getType() == 2) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            holder.noneView.setVisibility(View.VISIBLE);
        }

        // Listeners are reset on every bind, so each tap reports the bean currently bound, not the
        // one from an earlier position.
        holder.numberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    String num = "";
                    if (!TextUtils.isEmpty(bean.getNumber())) {
                        num += bean.getNumber();
                    }
                    // A key with no number sends "".
                    listener.onNumberClick(num);
                }
            }
        });

        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick();
                }
            }
        });
    }

    public BaseViewHolder createKeyBoardHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot set to false lets the item use the parent's layout
        // params while RecyclerView attaches it.
        return new ViewHolder(inflater.inflate(R.layout.custome_keyboard_items, parent, false));
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.number_btn)
        Button numberBtn;

        @BindView(R.id.none_view)
        View noneView;

        @BindView(R.id.delete_btn)
        ImageView deleteBtn;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface KeyBoardListener {

        void onNumberClick(String number);

        void onDeleteClick();
    }
}
