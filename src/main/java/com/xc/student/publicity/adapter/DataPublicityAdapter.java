/*
 * Drives the student list of the publicity screen as a RecyclerView adapter with two row kinds,
 * chosen by each item's type: 0 for a student row and -1 for a single empty placeholder.
 * onCreateViewHolder passes to createHolder, which inflates the matching layout, and
 * bindViewHolder passes to bindStudent, which fills the row. The rankMode flag, set by the owner
 * before rows are bound, switches student rows between a view link and a rank badge with a detail
 * link. Both links open the same H5 report page for that student.
 */
package com.xc.student.publicity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.SettingInfoBean;
import com.xc.student.publicity.bean.Student;
import com.xc.student.utils.ImageLoader;
import com.xc.student.utils.ScreenUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.web.H5PageBuilder;

public class DataPublicityAdapter extends BaseRecyclerAdapter {
    /**
     * Read on every bind, so a change only affects rows bound afterwards; false gives the
     * view-link layout.
     */
    private boolean rankMode = false;

    public void setRankMode(boolean rankMode) {
        this.rankMode = rankMode;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item, int position) {
        // Every item is cast to Student, the placeholder too, which is a Student whose type is -1.
        bindStudent(holder, (Student) item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DataPublicityAdapter(Context context) {
        super(context);
    }

    public void bindStudent(BaseViewHolder holder, Student student, int position) {
        // Types other than -1 and 0 match no case and leave the row unbound.
        int itemType = getItemType(position);
        switch (itemType) {
            case -1:
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.logo.setVisibility(View.VISIBLE);

                // The cast requires the logo's parent in item_empty to be a LinearLayout; the
                // 130dp top margin is converted to pixels for the screen density, which pushes the
                // icon down the page.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyHolder.logo.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dp2px(context, 130), 0, 0);
                emptyHolder.logo.setLayoutParams(layoutParams);

                ImageLoader.loadResource(R.drawable.empty_notice, emptyHolder.logo);

                emptyHolder.descView.setText(R.string.no_data);
                break;
            case 0:
                ViewHolder viewHolder = (ViewHolder) holder;

                //加载头像
                ImageLoader.loadUrl(student.getHeadPhotoUrl(), viewHolder.ivHead, R.drawable.default_user_avatar,
                        new ImageLoader.ImageLoadListener());
                //姓名
                viewHolder.tvName.setText(StringUtils.isEmpty(student.getName()) ? "" : student.getName());
                //查看或评级
                if (rankMode) {
                    // Rank layout: the view link is removed, and the badge is made visible again
                    // on every bind because the default case below may have hidden it on a
                    // recycled row.
                    viewHolder.tvChakan.setVisibility(View.GONE);
                    viewHolder.ivRank.setVisibility(View.VISIBLE);
                    viewHolder.tvDetail.setVisibility(View.VISIBLE);
                    // The listener is set again on each bind so that a click uses the student
                    // captured for this position, not one from an earlier bind of a recycled row.
                    viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String h5Url = SettingInfoBean.getInstance().getEvaItemH5Page();
                            // Inserts isFull=false before the report fragment, e.g. a URL ending
                            // in ?a=1#/report becomes ?a=1&isFull=false#/report.
                            if (h5Url.contains("#/report")) {
                                h5Url = h5Url.replace("#/report", "&isFull=false#/report");
                            }
                            // The STUDENT_ID placeholder is filled only when the student has an
                            // id; otherwise the URL keeps the literal placeholder.
                            if (h5Url.contains("STUDENT_ID")) {
                                if (!StringUtils.isEmpty(student.getId())) {
                                    h5Url = h5Url.replace("STUDENT_ID", student.getId());
                                }
                            }

                            // Opens the page in a non-full-screen H5 view titled with the
                            // publicity string.
                            H5PageBuilder.with(context)
                                    .setTitle(context.getString(R.string.publicity))
                                    .setFullScreen(false)
                                    .setUrl(h5Url)
                                    .start();
                        }
                    });
                    // Levels other than A to D, including a missing level, hide the rank image so a
                    // recycled row does not show the previous student's badge.
                    switch (student.getLevel() == null ? "" : student.getLevel()) {
                        case "A":
                            ImageLoader.loadResource(R.drawable.rank_a, viewHolder.ivRank);
                            break;
                        case "B":
                            ImageLoader.loadResource(R.drawable.rank_b, viewHolder.ivRank);
                            break;
                        case "C":
                            ImageLoader.loadResource(R.drawable.rank_c, viewHolder.ivRank);
                            break;
                        case "D":
                            ImageLoader.loadResource(R.drawable.rank_d, viewHolder.ivRank);
                            break;
                        default:
                            viewHolder.ivRank.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else {
                    // View-link layout: builds the same URL and opens the same page as the detail
                    // link in rank mode, with the badge removed.
                    viewHolder.tvChakan.setVisibility(View.VISIBLE);
                    viewHolder.ivRank.setVisibility(View.GONE);
                    viewHolder.tvChakan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String h5Url = SettingInfoBean.getInstance().getEvaItemH5Page();
                            if (h5Url.contains("#/report")) {
                                h5Url = h5Url.replace("#/report", "&isFull=false#/report");
                            }
                            if (h5Url.contains("STUDENT_ID")) {
                                if (!StringUtils.isEmpty(student.getId())) {
                                    h5Url = h5Url.replace("STUDENT_ID", student.getId());
                                }
                            }

                            H5PageBuilder.with(context)
                                    .setTitle(context.getString(R.string.publicity))
                                    .setFullScreen(false)
                                    .setUrl(h5Url)
                                    .start();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Inflates item_class_name for type 0 and item_empty for type -1 without attaching to the
     * parent, which RecyclerView does itself; any other type returns null.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_class_name, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            case -1:
                View emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
                viewHolder = new EmptyHolder(emptyView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemType(int position) {
        // Reads the type stored on the item at this position, so the item list decides which
        // layout each row gets.
        return items.get(position).getType();
    }

    /**
     * Holder for the placeholder row; its fields are filled by the generated binding.
     */
    class EmptyHolder extends BaseViewHolder {
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.desc_view)
        TextView descView;

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Holder for a student row; tvChakan and tvDetail are the two alternative links and ivRank is
     * the badge.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_chakan)
        TextView tvChakan;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.iv_rank)
        ImageView ivRank;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
