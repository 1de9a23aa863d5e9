/*
 * Shows a notice's images in a recycler list. Each item inflates an image layout, is sized to a
 * square based on the screen width, and loads the bean's link with a placeholder drawable.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.AnnouncementDetailBean;
import com.xc.student.utils.DeviceInfoUtils;
import com.xc.student.utils.GlideUtils;

public class NoticeImgAdapter extends BaseRecyclerAdapter<AnnouncementDetailBean.ImgListBean> {

    /**
     * Read once per adapter. Field initializers run after the base constructor, so this uses
     * whatever value that constructor left in the inherited context.
     */
    private int screenWidth = DeviceInfoUtils.getScreenWidth(context);

    public NoticeImgAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_img,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ItemViewHolder itemHolder, AnnouncementDetailBean.ImgListBean bean, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder holder=(ViewHolder)itemHolder;
        // Width and height get the same value, so each image is square. At 1080 px wide and 3 px
        // per dp, the side is (1080 - 300) / 3 = 260 px.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) holder.ivNotice.getLayoutParams();
        // three images per row, minus 100dp of margins
        layoutParams.height=(screenWidth-DeviceInfoUtils.dip2pxRounded(context,100))/3;
        layoutParams.width=(screenWidth-DeviceInfoUtils.dip2pxRounded(context,100))/3;
        holder.ivNotice.setLayoutParams(layoutParams);
        GlideUtils.loadWithPlaceholder(bean.getLink(),holder.ivNotice,R.drawable.select_default_image);
    }

    class ViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_notice)
        ImageView ivNotice;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
