/*
 * Lists received announcements in a RecyclerView, with a separate empty-list row. Each item's
 * getType picks the row kind: 0 inflates item_receive_notice into a ViewHolder, and -1 inflates
 * item_empty into an EmptyHolder. convert forwards to bindNotice. For a type-0 row it fills
 * sender, time and title and shows the unread dot and question label. For any other type it fills
 * the empty-state logo and message. The rows come from the inherited data list.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.AnnouncementBean;
import com.xc.student.utils.GlideUtils;
import com.xc.student.utils.StringUtils;

public class ReceiveNoticeAdapter extends BaseRecyclerAdapter<AnnouncementBean> {


    @Override
    public void convert(ItemViewHolder holder, AnnouncementBean item, int position) {
        bindNotice(holder, (AnnouncementBean) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ReceiveNoticeAdapter(Context context) {
        super(context);
    }

    /**
     * Chooses the branch from the item's view type, not the holder class, so the holder passed in
     * must have been created by createHolder for the same type.
     */
    public void bindNotice(ItemViewHolder holder, AnnouncementBean noticeBean, int position) {
        // 0：普通公告条目，其余为空列表占位
        if (getItemViewType(position) == 0) {
            ViewHolder vh = (ViewHolder) holder;
            // A null or empty field becomes an empty string, so a recycled row never keeps the
            // previous notice's text.
            vh.noticeSender.setText(!StringUtils.isEmpty(noticeBean.getAuthor()) ? noticeBean.getAuthor() : "");
            vh.noticeTime.setText(!StringUtils.isEmpty(noticeBean.getCreateTime()) ? noticeBean.getCreateTime() : "");
            vh.noticeTitle.setText(!StringUtils.isEmpty(noticeBean.getTitle()) ? noticeBean.getTitle() : "");
            // INVISIBLE keeps the dot's space for read notices, so the row layout does not shift
            // between read and unread.
            vh.readStatus.setVisibility(noticeBean.isReaded() ? View.INVISIBLE : View.VISIBLE);
            // Only the value "1" shows the question label; a missing type shows none.
            if ("1".equals(noticeBean.getTypes())) {
                vh.tvQuestion.setVisibility(View.VISIBLE);
            } else {
                vh.tvQuestion.setVisibility(View.GONE);
            }
        } else {
            // The empty row always gets the same logo and empty_remind text, whatever noticeBean
            // holds.
            EmptyHolder empty_holder = (EmptyHolder) holder;
            empty_holder.logo.setVisibility(View.VISIBLE);
            GlideUtils.loadResource(R.drawable.empty_notice, empty_holder.logo);
            empty_holder.descView.setText(R.string.empty_remind);
        }
    }

    /**
     * Any view type other than 0 or -1 returns null, so getType must only produce those two
     * values.
     */
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;
        View view = null;

        switch (viewType) {
            // 普通公告条目
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_receive_notice, parent, false);
                holder = new ViewHolder(view);
                break;

            // 空列表占位
            case -1:
                view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
                holder = new EmptyHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the type comes from the item, the empty row appears only when an item with
        // getType of -1 is added to data.
        return data.get(position).getType();
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.notice_title)
        TextView noticeTitle;
        @BindView(R.id.notice_time)
        TextView noticeTime;
        @BindView(R.id.notice_sender)
        TextView noticeSender;
        @BindView(R.id.read_status)
        View readStatus;
        @BindView(R.id.tv_question)
        TextView tvQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class EmptyHolder extends ItemViewHolder {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.desc_view)
        TextView descView;

        EmptyHolder(View view) {
            super(view);
        }
    }

}
