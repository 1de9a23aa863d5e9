/*
 * Lists classmates with their name, roster number and a round head photo. Each item is cast to
 * ClassmateBean and bound by bindClassmate. A click handler is attached when each row holder is
 * created, and it reports clicks through the ItemClickListener set on the adapter.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.ClassmateBean;
import com.xc.student.utils.GlideUtils;

import java.util.List;

public class DataPublicityAdapter extends BaseRecyclerAdapter {

    /**
     * Receives row clicks; it has to be set through setItemClickListener before any row is
     * clicked, because onItemClicked calls it without a null check.
     */
    private ItemClickListener listener;

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object itemData, int position) {
        bindClassmate(holder, (ClassmateBean) itemData, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public DataPublicityAdapter(Context context) {
        super(context);
    }

    public void bindClassmate(ItemViewHolder holder, ClassmateBean item, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(item.getName());
        viewHolder.num.setText(item.getRosterNo());
        // Loads the photo URL cropped to a circle, with iv_head_publicity passed as the fallback
        // image for the load.
        GlideUtils.loadCircle(item.getHeadPhotoUrl(), viewHolder.ivHead, R.drawable.iv_head_publicity, new GlideUtils.CircleCrop());
    }

    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_publicity_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the data list, so data must not be null when RecyclerView
        // asks for it.
        return data.size();
    }

    class ViewHolder extends BaseRecyclerAdapter.ItemViewHolder {

        @BindView(R.id.student_name)
        TextView name;

        @BindView(R.id.student_num)
        TextView num;

        @BindView(R.id.iv_head)
        ImageView ivHead;

        public ViewHolder(final View view) {
            super(view);
            // The listener is attached once per holder, not per bind, so it still works when the
            // holder is recycled for another position.
            view.setOnClickListener(view1 -> {
                onItemClicked(view1);
            });
        }

        private void onItemClicked(View view) {
            // Passes the whole data list, not the clicked bean, together with the holder's layout
            // position minus one; for example, a row at layout position 3 reports 2.
            listener.onItemCilck(data, getLayoutPosition()-1);
        }

    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemCilck(List<ClassmateBean> beans, int pos);
    }
}
