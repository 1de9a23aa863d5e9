/*
 * Feeds a RecyclerView of home cards, and each HomeItemBean picks its card by its type value. Type
 * 1 builds a ComprehensiveStatisticsHolder that draws a polygon chart from the student's
 * evaluation items and writes coloured level labels for five known item ids. Any other type builds
 * a TrendChartHolder that shows a trend chart, or hides it when there is no data. Both holders
 * bind their views through ButterKnife in the shared HomeViewHolder constructor, and bindItem
 * hands each item to the holder's own bind method.
 */
package com.xc.student.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.EvaStudentItemBean;
import com.xc.student.bean.HomeItemBean;
import com.xc.student.widget.ondrawa.TrendChartView;
import com.xc.student.widget.polygonView.PolygonCustomeView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseRecyclerAdapter<HomeItemBean> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder baseHolder, HomeItemBean item, int position) {
        // Holders not of this type are skipped, and every holder createHolder returns passes this
        // check.
        if (baseHolder instanceof HomeViewHolder) {
            ((HomeViewHolder) baseHolder).bind(item, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so createHolder picks the holder from the data at
        // this position.
        return data.get(position).getType();
    }

    @Override
    public HomeViewHolder createHolder(ViewGroup parent, int viewType) {
        // type 1 is the comprehensive statistics card, everything else is the trend chart
        if (viewType == 1) {
            return new ComprehensiveStatisticsHolder(inflater.inflate(R.layout.item_comprehensive_statistics, parent, false));
        } else {
            return new TrendChartHolder(inflater.inflate(R.layout.item_trend_chart, parent, false));
        }
    }

    public abstract class HomeViewHolder extends BaseViewHolder {

        public HomeViewHolder(View itemView) {
            super(itemView);
            // Binding here, after super, fills the @BindView fields of whichever subclass is being
            // built, so subclass constructors need no binding of their own.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(HomeItemBean item, int position);
    }

    public class ComprehensiveStatisticsHolder extends HomeViewHolder {
        @BindView(R.id.polygon_view)
        PolygonCustomeView polygonCustomeView;

        @BindView(R.id.sxpd_view)
        TextView sxpdView;
        @BindView(R.id.yssy_view)
        TextView yssyView;
        @BindView(R.id.xysp_view)
        TextView xyspView;
        @BindView(R.id.shsj_view)
        TextView shsjView;
        @BindView(R.id.sxjk_view)
        TextView sxjkView;

        public ComprehensiveStatisticsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(HomeItemBean item, int position) {
            if (item.getEvaStudentVo() != null && item.getEvaStudentVo().getItemList() != null && item.getEvaStudentVo().getItemList().size() > 0) {
                // One side per item: a list of five items gives five sides, and index i of the
                // value and name lists belongs to side i.
                polygonCustomeView.setSideCount(item.getEvaStudentVo().getItemList().size());
                List<Float> pointValue = new ArrayList<>();
                List<String> pointNames = new ArrayList<>();
                for (int i = 0; i < item.getEvaStudentVo().getItemList().size(); i++) {
                    EvaStudentItemBean evaStudentItemBean = item.getEvaStudentVo().getItemList().get(i);
                    // getCore() is a float, so boxing it with Float.valueOf cannot throw.
                    pointValue.add(Float.valueOf(evaStudentItemBean.getCore()));
                    pointNames.add(evaStudentItemBean.getTitle());

                    // Only items with a non-empty template id can set a label, and ids outside the
                    // five cases below still add a side but change no text view.
                    if(!TextUtils.isEmpty(evaStudentItemBean.getTempItemId())){
                        switch (evaStudentItemBean.getTempItemId()){
                            case "120":
                                // Each case builds its text from the label resource, then the
                                // separator resource, then the item's level. setColoredText
                                // colours from index 5 on, so the label plus the separator are
                                // expected to fill those first five characters.
                                StringBuffer sxpd = new StringBuffer()
                                        .append(context.getResources().getString(R.string.sxpd))
                                        .append(context.getResources().getString(R.string.maohao))
                                        .append(evaStudentItemBean.getLevel());
                                setColoredText(sxpdView,sxpd.toString());
                                break;
                            case "143":
                                StringBuffer yssy = new StringBuffer()
                                        .append(context.getResources().getString(R.string.yssy))
                                        .append(context.getResources().getString(R.string.maohao))
                                        .append(evaStudentItemBean.getLevel());
                                setColoredText(yssyView,yssy.toString());
                                break;
                            case "127":
                                StringBuffer xysp = new StringBuffer()
                                        .append(context.getResources().getString(R.string.xysp))
                                        .append(context.getResources().getString(R.string.maohao))
                                        .append(evaStudentItemBean.getLevel());
                                setColoredText(xyspView,xysp.toString());
                                break;
                            case "158":
                                StringBuffer shsj = new StringBuffer()
                                        .append(context.getResources().getString(R.string.shsj))
                                        .append(context.getResources().getString(R.string.maohao))
                                        .append(evaStudentItemBean.getLevel());
                                setColoredText(shsjView,shsj.toString());
                                break;
                            case "133":
                                StringBuffer sxjk = new StringBuffer()
                                        .append(context.getResources().getString(R.string.sxjk))
                                        .append(context.getResources().getString(R.string.maohao))
                                        .append(evaStudentItemBean.getLevel());
                                setColoredText(sxjkView,sxjk.toString());
                                break;
                        }
                    }
                }
                // Values and names are handed over only after the loop, so both lists are
                // complete, and invalidate asks the view to redraw with them.
                polygonCustomeView.setPointValue(pointValue);
                polygonCustomeView.setPointName(pointNames);
                polygonCustomeView.invalidate();
            }
        }
    }

    public class TrendChartHolder extends HomeViewHolder {
        @BindView(R.id.trend_chart_container)
        LinearLayout trendChartContainer;
        @BindView(R.id.trend_chart_view)
        TrendChartView trendChartView;

        public TrendChartHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(HomeItemBean item, int position) {
            // A null or empty trend list hides the whole container with GONE, so it takes no
            // space.
            if (item.getEvaTrendVoList() != null && item.getEvaTrendVoList().size() > 0) {
                trendChartContainer.setVisibility(View.VISIBLE);
                trendChartView.setData(item.getEvaTrendVoList());
            } else {
                trendChartContainer.setVisibility(View.GONE);
            }
            // The cast requires the container's parent to be a LinearLayout, otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) trendChartContainer.getLayoutParams();
            // With more than one card in the list the chart sits flush with no top margin, and as
            // the only card it gets the opera_bg_shadow_top_jian_bottom dimension as its top
            // margin.
            if (getItemCount() > 1) {
                params.topMargin = 0;
            } else {
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.opera_bg_shadow_top_jian_bottom);
            }
            // Writing the params back is what makes the changed margin take effect in the next
            // layout pass.
            trendChartContainer.setLayoutParams(params);
        }
    }


    /**
     * Colours the text from index 5 to its end and leaves the first five characters in the view's
     * own colour. Text containing the character 无 anywhere gets the rgb999999 colour, and any
     * other text gets rgb5261f2. Text shorter than five characters makes setSpan throw, since the
     * start would pass the end.
     */
    private void setColoredText(TextView textView, String text) {
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan span;
        if (!text.contains("无")) {
            span = new ForegroundColorSpan(context.getResources().getColor(R.color.rgb5261f2));
        } else {
            span = new ForegroundColorSpan(context.getResources().getColor(R.color.rgb999999));
        }
        ss.setSpan(span, 5, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

}
