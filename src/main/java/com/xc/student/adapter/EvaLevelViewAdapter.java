/*
 * Shows a mixed list of evaluation entries, choosing a row layout from each item's datatype
 * string. getItemViewType maps that string to a constant, createHolder inflates the matching
 * layout, and bindViewHolder hands the item to bindItem, which dispatches on the holder's class.
 * Image rows build a nested grid backed by a GridImageViewAdapter. Time rows show delete and
 * update buttons according to the item's optType and a stage string read from preferences. They
 * forward clicks to the ActionListener, which must be set through setListener beforehand.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.EvaFristtBean;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvaLevelViewAdapter extends BaseRecyclerAdapter {

    /**
     * These values link getItemViewType to createHolder. createHolder has no branch for 2 or 5, so
     * both reach its final else and get a TextViewHolder; a status-title row is therefore bound
     * like an assessment item.
     */
    private static final int TYPE_TITLE = 0;        //标题
    private static final int TYPE_IMAGE = 1;        //九宫格图片
    private static final int TYPE_TEXT = 2;        //评估项
    private static final int TYPE_TIME = 3;        //上传时间
    private static final int TYPE_REJECT = 4;        //报告驳回原因
    private static final int TYPE_TITLE_STATUS = 5;        //标题状态

    /**
     * Receives delete and update clicks from time rows; null until setListener is called.
     */
    private ActionListener listener;

    public EvaLevelViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, Object t, int position) {
        // Every element of the data list must be an EvaFristtBean, or this cast throws
        // ClassCastException.
        bindItem(holder, (EvaFristtBean) t, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindItem(ItemViewHolder holder, EvaFristtBean itemData, int position) {
        // Dispatch goes by the holder's runtime class, so the view type matters only through the
        // holder that createHolder chose.
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // A null or empty status, or a value outside the four cases, skips the update and
            // leaves the status text and colour as they were. Only Reject uses rgbD0021B; the
            // other three use rgb2e92e0.
            if (!TextUtils.isEmpty(itemData.getStatus())) {
                switch (itemData.getStatus()) {
                    case "Drafts":
                        titleViewHolder.status.setText("未提交");
                        titleViewHolder.status.setTextColor(context.getResources().getColor(R.color.rgb2e92e0));
                        break;
                    case "Submitted":
                        titleViewHolder.status.setText("待审核");
                        titleViewHolder.status.setTextColor(context.getResources().getColor(R.color.rgb2e92e0));
                        break;
                    case "Pass":
                        titleViewHolder.status.setText("通过审核");
                        titleViewHolder.status.setTextColor(context.getResources().getColor(R.color.rgb2e92e0));
                        break;
                    case "Reject":
                        titleViewHolder.status.setText("已被驳回");
                        titleViewHolder.status.setTextColor(context.getResources().getColor(R.color.rgbD0021B));
                        break;
                }
            }
            titleViewHolder.tvGrade.setText(itemData.getName());
        } else if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            String content;
            // Example: name "Height" with content " 170cm " gives "Height:  170cm"; with no
            // content the text ends after the two spaces.
            if (!TextUtils.isEmpty(itemData.getContent())) {
                content = itemData.getName() + ":  " + itemData.getContent().trim();
            } else {
                content = itemData.getName() + ":  ";
            }
            SpannableString ss = new SpannableString(content);
            // The first span covers the name, the colon and two spaces (name length plus 3), so
            // for "Height" indices 0 to 9 are grey and the rest black. getName() must not be null
            // here, since its length is read directly.
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rgb666666)),
                    0, itemData.getName().length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),
                    itemData.getName().length() + 3, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textViewHolder.evaFrist.setText(ss);

            // Rows with an empty status hide the label. Otherwise it is shown and filled by the
            // same mapping the title row uses.
            if (!TextUtils.isEmpty(itemData.getStatus())) {
                textViewHolder.evaStatus.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(itemData.getStatus())) {
                    switch (itemData.getStatus()) {
                        case "Drafts":
                            textViewHolder.evaStatus.setText("未提交");
                            textViewHolder.evaStatus.setTextColor(context.getResources().getColor(R.color.rgb2e92e0));
                            break;
                        case "Submitted":
                            textViewHolder.evaStatus.setText("待审核");
                            textViewHolder.evaStatus.setTextColor(context.getResources().getColor(R.color.rgb2e92e0));
                            break;
                        case "Pass":
                            textViewHolder.evaStatus.setText("通过审核");
                            textViewHolder.evaStatus.setTextColor(context.getResources().getColor(R.color.rgb2e92e0));
                            break;
                        case "Reject":
                            textViewHolder.evaStatus.setText("已被驳回");
                            textViewHolder.evaStatus.setTextColor(context.getResources().getColor(R.color.rgbD0021B));
                            break;
                    }
                }
            } else {
                textViewHolder.evaStatus.setVisibility(View.GONE);
            }
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.tvTitle.setText(itemData.getName());
            List<String> images = new ArrayList<>();
            // Content holds comma-separated image paths: "a.jpg,b.jpg" gives two cells. A null
            // content gives an empty grid, but an empty string gives one empty path, because
            // splitting "" returns a single empty element.
            if (itemData.getContent() != null) {
                images.addAll(Arrays.asList(itemData.getContent().split(",")));
            }
            // A new layout manager and a new grid adapter are built on every bind, so each grid
            // shows only its own item's images.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context,
                    3,1, false);
            imageViewHolder.recyclerView.setLayoutManager(manager);
            GridImageViewAdapter gridAdapter = new GridImageViewAdapter(context);
            gridAdapter.setData(images);
            // While the grid is dragged or settling, select mode is on, so the grid adapter skips
            // image loads. Once scrolling is idle, select mode is turned off and
            // notifyDataSetChanged rebinds every cell, so the images load.
            imageViewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        gridAdapter.setSelectMode(false);
                        gridAdapter.notifyDataSetChanged();
                    } else {
                        gridAdapter.setSelectMode(true);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
            imageViewHolder.recyclerView.setAdapter(gridAdapter);
        } else if (holder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            timeViewHolder.tvTime.setText(itemData.getUpdateTime());

            // Button visibility follows optType and the stored stage. Type 1 shows both buttons
            // only in Data_Input. Type 2 shows both in any stage except Data_Open and Result_Open;
            // in those two stages both stay hidden, because delete was hidden first. Any other
            // optType hides both. Example: optType 2 in Data_Input shows delete and update.
            if (itemData.getOptType() == 1) {
                if (PreferenceUtils.getString2(AppConfig.currentStage).equals("Data_Input")) {
                    timeViewHolder.delete.setVisibility(View.VISIBLE);
                    timeViewHolder.update.setVisibility(View.VISIBLE);
                } else {
                    timeViewHolder.delete.setVisibility(View.GONE);
                    timeViewHolder.update.setVisibility(View.GONE);
                }
            } else if (itemData.getOptType() == 2) {
                timeViewHolder.delete.setVisibility(View.GONE);
                if (!PreferenceUtils.getString2(AppConfig.currentStage).equals("Data_Open") && !PreferenceUtils.getString2(AppConfig.currentStage).equals("Result_Open")) {
                    timeViewHolder.update.setVisibility(View.VISIBLE);
                    timeViewHolder.delete.setVisibility(View.VISIBLE);
                } else {
                    timeViewHolder.update.setVisibility(View.GONE);
                }
            } else {
                timeViewHolder.delete.setVisibility(View.GONE);
                timeViewHolder.update.setVisibility(View.GONE);
            }
            // The lambdas capture this item and its bind-time position, and they replace any click
            // listeners set by an earlier bind of the same holder.
            timeViewHolder.delete.setOnClickListener((view) -> {
                onDeleteClick(itemData, position, view);
            });
            timeViewHolder.update.setOnClickListener((view) -> {
                onUpdateClick(itemData, view);
            });

        } else if (holder instanceof RejectHolder) {
            RejectHolder rejecthHolder = (RejectHolder) holder;
            // The reason text comes from the status field, shown after a fixed prefix.
            rejecthHolder.reject.setText("驳回原因: " + itemData.getStatus());
        }
    }

    /**
     * setListener must have run before a delete click; otherwise listener is null and this throws
     * NullPointerException.
     */
    private void onDeleteClick(EvaFristtBean itemData, int position, View view) {
        listener.onDelete(itemData, position);
    }

    /**
     * Unlike delete, update hands the listener the adapter's whole data list along with the
     * clicked item.
     */
    private void onUpdateClick(EvaFristtBean itemData, View view) {
        listener.onUpdate(data, itemData);
    }

    @NonNull
    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0, 1, 3 and 4 have their own layouts. Every other value gets the assessment-item
        // layout, including whatever the default branch of getItemViewType returns.
        if (viewType == TYPE_TITLE) {            //标题
            View view = LayoutInflater.from(context).inflate(R.layout.component_activi_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_IMAGE) {            //九宫格图片
            View view = LayoutInflater.from(context).inflate(R.layout.componect_grid_imageview, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == TYPE_TIME) {            //上传时间
            View view = LayoutInflater.from(context).inflate(R.layout.component_eva_time, parent, false);
            return new TimeViewHolder(view);
        } else if (viewType == TYPE_REJECT) {            //驳回原因
            View view = LayoutInflater.from(context).inflate(R.layout.componect_reject, parent, false);
            return new RejectHolder(view);
        } else {            //评估项
            View view = LayoutInflater.from(context).inflate(R.layout.componect_eva_frist, parent, false);
            return new TextViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Maps the datatype string to a row type; for example, "Radio" gives 2 and "Time" gives 3.
        // A null datatype makes the switch throw NullPointerException, and an unlisted one falls
        // back to the base adapter's type.
        switch (((EvaFristtBean) data.get(position)).getDatatype()) {
            case "Title":
                return TYPE_TITLE;
            case "Upload":
                return TYPE_IMAGE;
            case "DateTimePicker":
            case "Input":
            case "Radio":
            case "Select":
            case "Switch":
            case "Text":
                return TYPE_TEXT;
            case "Reject":
                return TYPE_REJECT;
            case "Time":
                return TYPE_TIME;
            case "Title_status":
                return TYPE_TITLE_STATUS;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Holder fields are package-private, so the binding classes in this package can assign them;
     * each id must match the one those classes look up.
     */
    class ImageViewHolder extends ItemViewHolder {
        @BindView(R.id.grid_tv_title)
        TextView tvTitle;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        private ImageViewHolder(View view) {
            super(view);
        }
    }

    class TitleViewHolder extends ItemViewHolder {
        @BindView(R.id.home_grade)
        TextView tvGrade;
        @BindView(R.id.title_status)
        TextView status;

        private TitleViewHolder(View view) {
            super(view);
        }
    }

    class TextViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_eva_frist)
        TextView evaFrist;
        @BindView(R.id.tv_eva_status)
        TextView evaStatus;

        private TextViewHolder(View view) {
            super(view);
        }
    }

    class TimeViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_eva_time)
        TextView tvTime;
        @BindView(R.id.component_delete)
        TextView delete;
        @BindView(R.id.component_update)
        TextView update;

        private TimeViewHolder(View view) {
            super(view);
        }
    }

    class RejectHolder extends ItemViewHolder {
        @BindView(R.id.tv_reject)
        TextView reject;

        private RejectHolder(View view) {
            super(view);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Delete receives the item and its bind-time position; update receives the whole list and the
     * item.
     */
    public interface ActionListener {
        void onDelete(EvaFristtBean item, int position);

        void onUpdate(List<EvaFristtBean> parent, EvaFristtBean item);
    }
}
