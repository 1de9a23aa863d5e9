/*
 * Shows attachment items as list rows. Each row has a type icon, a title and a formatted size.
 * onCreateViewHolder inflates item_account and wraps it in the inner ViewHolder. bindViewHolder
 * casts each data item to AttactBean and passes it to bindAccount, which fills the holder's
 * fields.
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
import com.xc.student.bean.AttactBean;
import com.xc.student.utils.GlideUtils;
import com.xc.student.utils.ImageUtils;
import com.xc.student.utils.StringUtils;

public class AccountAdapter extends BaseRecyclerAdapter {

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object itemData, int position) {
        // Every data item must be an AttactBean; any other type fails on this cast.
        bindAccount(holder, (AttactBean) itemData, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AccountAdapter(Context context) {
        super(context);
    }

    /**
     * The holder must be the inner ViewHolder made by inflateViewHolder, since its three view
     * fields are read directly.
     */
    public void bindAccount(ItemViewHolder holder, AttactBean item, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A size of exactly zero is shown as the literal "0kb" instead of going through
        // ImageUtils.formatFileSize; every other value, including negative ones, is formatted by
        // that method.
        viewHolder.tvAccountSize.setText(item.getSize() == 0 ? "0kb" : ImageUtils.formatFileSize(item.getSize()));
        // A null or empty title becomes an empty string, so the TextView never receives null.
        viewHolder.tvAccountName.setText(StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

        // pick the file type icon from the suffix, with or without the leading dot
        if (!StringUtils.isEmpty(item.getSuffix())) {
            // The match is exact and case-sensitive, so ".PDF", "xls" or ".pptx" are not listed
            // here and get the default icon. When the suffix is null or empty, no image is loaded
            // into ivAccountType at all.
            switch (item.getSuffix()) {
                case ".txt":
                case "txt":
                    GlideUtils.loadResource(R.drawable.account_txt, viewHolder.ivAccountType);
                    break;
                case ".doc":
                case ".docx":
                case "docx":
                case "doc":
                    GlideUtils.loadResource(R.drawable.account_doc, viewHolder.ivAccountType);
                    break;
                case ".pdf":
                case "pdf":
                    GlideUtils.loadResource(R.drawable.account_pdf, viewHolder.ivAccountType);
                    break;
                case ".ppt":
                case "ppt":
                    GlideUtils.loadResource(R.drawable.account_ppt, viewHolder.ivAccountType);
                    break;
                case ".xlsx":
                case "xlsx":
                    GlideUtils.loadResource(R.drawable.account_xls, viewHolder.ivAccountType);
                    break;
                default:
                    GlideUtils.loadResource(R.drawable.account_default, viewHolder.ivAccountType);
                    break;
            }
        }
    }

    @NonNull
    public ItemViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params without
        // adding it to the parent, which RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.item_account, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerAdapter.ItemViewHolder {

        @BindView(R.id.iv_account_type)
        ImageView ivAccountType;

        @BindView(R.id.tv_account_name)
        TextView tvAccountName;

        @BindView(R.id.tv_account_size)
        TextView tvAccountSize;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
