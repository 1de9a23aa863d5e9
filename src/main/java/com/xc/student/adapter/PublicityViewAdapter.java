/*
 * Renders a publicity form as a recycler list of mixed rows. getItemViewType maps each bean's
 * datatype string to a row type, onCreateViewHolder inflates the matching layout and holder, and
 * bindItem chooses what to do by holder class. Simple rows show a title, a time, or a coloured
 * name-and-content line. Image rows and score rows each build a nested grid, with its own adapter,
 * from comma-separated data.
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
import com.xc.student.bean.PublicityBean;
import com.xc.student.bean.ScoreBean;
import com.xc.student.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 公示
 **/
public class PublicityViewAdapter extends BaseRecyclerAdapter<PublicityBean> {

    /**
     * Row type ids shared by getItemViewType and onCreateViewHolder; the two methods must stay in
     * step.
     */
    private static final int TYPE_TITLE=0;
    private static final int TYPE_UPLOAD=1;//图片
    private static final int TYPE_TEXT=2;//输入框
    private static final int TYPE_TIME=3;//时间
    private static final int TYPE_PUB_TITLE=4;//title
    private static final int TYPE_SCORE=5;//成绩


    public PublicityViewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type without its own branch, TYPE_TEXT included, gets the text layout and holder.
        if (viewType==TYPE_PUB_TITLE){
            View view= LayoutInflater.from(context).inflate(R.layout.component_publicity_title,parent,false);
            return new PubTitleHolder(view);
        }else if (viewType==TYPE_TITLE){
            View view= LayoutInflater.from(context).inflate(R.layout.component_activi_title,parent,false);
            return new TitleViewHolder(view);
        }else if (viewType==TYPE_UPLOAD){
            View view= LayoutInflater.from(context).inflate(R.layout.componect_grid_imageview,parent,false);
            return new ImageViewHolder(view);
        }else if (viewType==TYPE_TIME){
            View view= LayoutInflater.from(context).inflate(R.layout.component_eva_time,parent,false);
            return new TimeViewHolder(view);
        }else if (viewType==TYPE_SCORE){
            View view= LayoutInflater.from(context).inflate(R.layout.component_score,parent,false);
            return new ScoreHolder(view);
        }else {
            View view= LayoutInflater.from(context).inflate(R.layout.componect_eva_frist,parent,false);
            return new TextViewHolder(view);
        }
    }

    @Override
    public void bindItem(ItemViewHolder itemHolder, PublicityBean bean, int position) {
        // Dispatches on holder class rather than view type. Each holder is created only in its own
        // branch of onCreateViewHolder, so the two always match.
        if (itemHolder instanceof PubTitleHolder){
            ((PubTitleHolder) itemHolder).tvTitle.setText(bean.getName());
        }else  if (itemHolder instanceof TitleViewHolder){
            ((TitleViewHolder) itemHolder).tvGrade.setText(bean.getName());
        }else if (itemHolder instanceof TextViewHolder){
            TextViewHolder  holder=(TextViewHolder)itemHolder;
            String EditString=null;
            // isEmpty treats null and the empty string alike, so a row with no content still shows
            // its name and separator; content that is present is trimmed.
            if (!TextUtils.isEmpty(bean.getContent())){
                EditString=bean.getName()+":  "+bean.getContent().trim();

            }else {
                EditString=bean.getName()+":  ";
            }
            // name and separator in grey, content in black
            SpannableString spannable=null;
            spannable = new SpannableString(EditString);
            // The separator ":  " is three characters long. With name "Age" and content " 12 ",
            // the text is "Age:  12" (8 characters): grey covers 0 to 6 and black covers 6 to 8.
            // With no content, the black span is empty, 6 to 6.
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rgb666666)),0,bean.getName().length()+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)),bean.getName().length()+3,EditString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.evaFrist.setText(spannable);
        }else if (itemHolder instanceof ImageViewHolder){
            ImageViewHolder  holder=(ImageViewHolder)itemHolder;
            holder.tvTitle.setText(bean.getName());
            // Content is split on commas into the grid's entries. Null content gives an empty
            // grid, and Java's split drops trailing empty entries, so "a,b," gives two entries.
            List<String> list =new ArrayList<>();
            if (bean.getContent()!=null){
                list.addAll(Arrays.asList(bean.getContent().split(",")));
            }
            // A new layout manager and grid adapter are built on every bind, so a recycled holder
            // never keeps the previous row's entries.
            FullyGridLayoutManager mManager = new FullyGridLayoutManager(context, 3, 1, false);
            holder.recyclerView.setLayoutManager(mManager);
            GridImageViewAdapter adapter=new GridImageViewAdapter(context);
            adapter.setData(list);
            holder.recyclerView.setAdapter(adapter);

            holder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // While the nested grid scrolls, the grid adapter is put in select mode; when
                    // scrolling stops, it leaves that mode and redraws all its items.
                    if (newState==RecyclerView.SCROLL_STATE_IDLE){
                        adapter.setSelectMode(false);
                        adapter.notifyDataSetChanged();
                    }else {
                        adapter.setSelectMode(true);
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }else if (itemHolder instanceof TimeViewHolder){
            TimeViewHolder  holder=(TimeViewHolder)itemHolder;
            // Time rows show updateTime and hide the delete and update controls.
            holder.tvTime.setText(bean.getUpdateTime());
            holder.delete.setVisibility(View.GONE);
            holder.update.setVisibility(View.GONE);
        }else if (itemHolder instanceof ScoreHolder){
            ScoreHolder holder = (ScoreHolder) itemHolder;

            // names and scores arrive as parallel comma-separated lists
            String []gradeName=bean.getName().split(",");
            // Scores come from the updateTime field, matched to names by index; a name without a
            // score gets an empty score.
            String []gradeScore=bean.getUpdateTime()!=null?bean.getUpdateTime().split(","):new String[0];
            List<ScoreBean> scoreBeans=new ArrayList<>();
            // For names "Math,Art,PE" and scores "90,85", this yields Math 90, Art 85, and PE with
            // an empty score; any scores beyond the last name are dropped.
            for (int i=0;i<gradeName.length;i++){
                ScoreBean scoreBean=new ScoreBean(gradeName[i],i<gradeScore.length?gradeScore[i]:"");
                scoreBeans.add(scoreBean);
            }

            // Scores get a fresh layout manager built with 2 where image rows use 3, plus a new
            // ScoreAdapter on each bind.
            FullyGridLayoutManager mManager = new FullyGridLayoutManager(context, 2, 1, false);
            holder.gridView.setLayoutManager(mManager);
            ScoreAdapter adapter=new ScoreAdapter(context);
            adapter.setData(scoreBeans);
            holder.gridView.setAdapter(adapter);
        }
    }

    class PubTitleHolder extends ItemViewHolder{

        @BindView(R.id.tv_publicity_title)
        TextView tvTitle;

        private PubTitleHolder(View view) {
            super(view);
        }
    }

    class TitleViewHolder extends ItemViewHolder{

        @BindView(R.id.home_grade)
        TextView tvGrade;

        private TitleViewHolder(View view) {
            super(view);
        }
    }

    class ImageViewHolder extends ItemViewHolder{

        @BindView(R.id.grid_tv_title)
        TextView tvTitle;

        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        private ImageViewHolder(View view) {
            super(view);
        }
    }

    class TextViewHolder extends ItemViewHolder{

        @BindView(R.id.tv_eva_frist)
        TextView evaFrist;

        private TextViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The delete and update views are bound so that bindItem can hide them; this adapter never
     * shows them.
     */
    class TimeViewHolder extends ItemViewHolder{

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

    /**
     * Uses the same recycler id as ImageViewHolder, but is built from the score layout.
     */
    class ScoreHolder extends ItemViewHolder{

        @BindView(R.id.recycler)
        RecyclerView gridView;

        private ScoreHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Several form input kinds collapse into the single text row; a datatype not listed here
        // falls back to the base class's view type.
        switch (data.get(position).getDatatype()) {
            case "Input":
            case "Select":
            case "DateTimePicker":
            case "Radio":
            case "Switch":
            case "Text":return TYPE_TEXT;
            case "Title": return TYPE_TITLE;
            case "Upload":return TYPE_UPLOAD;
            case "Time":return TYPE_TIME;
            case "Pub_Title":return TYPE_PUB_TITLE;
            case "Score":return TYPE_SCORE;
        }
        return super.getItemViewType(position);
    }

}
