/*
 * Adapter for a list of InventionBean rows, each with an editable name and a delete icon. Typing
 * writes the trimmed text straight back into the row's bean. Tapping delete removes the row at the
 * position captured at bind time, refreshes the whole list and then tells the registered listener.
 */
package com.xc.student.inputinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.inputinfo.bean.InventionBean;

public class AddInventionCopyAdapter extends BaseRecyclerAdapter {

    /**
     * Called without a null check when delete is tapped, so setDeleteListener must be called
     * before any row can be deleted.
     */
    private OnDeleteListener deleteListener;
    @Override
    public void bindViewHolder(BaseViewHolder holder, Object data, int position) {
        bindInvention(holder ,(InventionBean) data, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AddInventionCopyAdapter(Context context) {
        super(context);
    }

    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.delete_invention)
        ImageView delete;
        @BindView(R.id.add_invention_input)
        EditText add;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void bindInvention(BaseViewHolder holder, final InventionBean invention, final int viewPosition) {
        if (holder instanceof ViewHolder){
            final ViewHolder inventionHolder = (ViewHolder) holder;
            // Holders are not reused, so each holder's watcher and captured position stay tied to
            // one bean; a reused holder would collect a second watcher writing into two beans.
            inventionHolder.setIsRecyclable(false);
            // The text is set before the watcher is added, so filling the field does not write
            // back into the bean.
            inventionHolder.add.setText(invention.getName());
            inventionHolder.add.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the bean is trimmed: a field showing "  abc " stores "abc".
                    String name = s.toString().trim();
                    invention.setName(name);
                }
            });
            // viewPosition is the position at bind time, which is why the whole list is refreshed
            // after each removal.
            inventionHolder.delete.setOnClickListener(v -> onDeleteClicked(viewPosition, v));
        }
    }

    private void onDeleteClicked(int viewPosition, View v) {
        // Removes the row, redraws every row, then notifies the listener, which therefore sees the
        // list already shortened.
        removeItem(viewPosition);
        notifyDataSetChanged();
        deleteListener.onDelete();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the context passed to the constructor and kept by the base adapter.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_invention, parent, false));
    }

    public void setDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public interface OnDeleteListener{
        void onDelete();
    }

}
