/*
 * Shows a list of ItemDataBean entries, with one layout per entry chosen from the entry's method
 * string. getItemViewType turns that string into a number, and onCreateViewHolder hands the number
 * to createHolder, which inflates the matching layout into an InputItemHolder subclass.
 * bindViewHolder then passes each entry through bindItem to that holder's bind. All holders except
 * EmptyHolder hide their show view when the part of the method data they need is null, and
 * otherwise pass that part to the view and show it. The items list and the inflater are inherited
 * from BaseRecyclerAdapter.
 */
package com.xc.student.inputinfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xc.student.R;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.inputinfo.bean.ItemDataBean;
import com.xc.student.inputinfo.widget.CaseDescriptionShowView;
import com.xc.student.inputinfo.widget.CompetitionActivitiesShowView;
import com.xc.student.inputinfo.widget.EvaluationShowView;
import com.xc.student.inputinfo.widget.FormulationeShowView;
import com.xc.student.inputinfo.widget.InventionPatentShowView;
import com.xc.student.inputinfo.widget.PublishedWorksShowView;

/**
 * desc   : 根据上传方式展示的 讲法适配器
 */

public class InputInfoShowAdapter extends BaseRecyclerAdapter {

    public InputInfoShowAdapter(Context context) {
        super(context);
    }


    /**
     * A null or empty method gives 0, which createHolder turns into the empty layout. The six
     * known method strings give 1 to 6, so for example "opus" yields 5 and an OpusHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(((ItemDataBean) items.get(position)).getMethod())){
            switch (((ItemDataBean) items.get(position)).getMethod()) {
                case "tick"://打勾
                    return 1;
                case "self_desc"://描述
                    return 2;
                case "example_remark"://案例描述
                    return 3;
                case "prize_level"://获奖
                    return 4;
                case "opus"://作品
                    return 5;
                case "patent"://专利
                    return 6;
                // Any other method string also returns 6, so it is shown with the patent layout
                // and PatentHolder.
                default:
                    return 6;
            }
        } else {
            return 0;
        }
    }

    /**
     * The cast assumes data is an ItemDataBean; any other type throws ClassCastException here.
     */
    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, Object data, int position) {
        bindItem(viewHolder, (ItemDataBean) data, position);
    }

    /**
     * viewType is the number getItemViewType returned for the position being shown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * 将每一课 展示的 Adapter 分发出去
     * @param holder
     * @param position
     */
    public void bindItem(BaseViewHolder holder, ItemDataBean bean, int position) {
        // Holders that are not InputItemHolder subclasses are left unbound.
        if (holder instanceof InputItemHolder) {
            ((InputItemHolder)holder).bind(bean, position);
        }
    }

    /**
     * 根据每一课类型创建ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    public InputItemHolder createHolder(ViewGroup parent, int viewType) {
        InputItemHolder holder;
        // The cases mirror getItemViewType: 1 tick, 2 self_desc, 3 example_remark, 4 prize_level,
        // 5 opus, 6 patent.
        switch (viewType) {
            case 1:
                holder = new TuckHolder(inflater.inflate(R.layout.item_evaluation_show, parent, false));//打勾
                break;
            case 2:
                holder = new DescHolder(inflater.inflate(R.layout.item_formulatione_show, parent, false));//描述
                break;
            case 3:
                holder = new ExampleHolder(inflater.inflate(R.layout.item_case_description_show, parent, false));//案例描述
                break;
            case 4:
                holder = new PrizeHolder(inflater.inflate(R.layout.item_prize_level_show, parent, false));//获奖
                break;
            case 5:
                holder = new OpusHolder(inflater.inflate(R.layout.item_opus_show, parent, false));//作品
                break;
            case 6:
                holder = new PatentHolder(inflater.inflate(R.layout.item_patent_show, parent, false));//专利
                break;
            // Reached for 0, the value of an entry without a method, and for any number outside 1
            // to 6.
            default:
                holder = new EmptyHolder(inflater.inflate(R.layout.item_empty_inputinfo, parent, false));
                break;
        }
        return holder;
    }

    /*********************************内部类************************************************/
    /**
     * 每一课类型
     */
    public abstract class InputItemHolder extends BaseViewHolder {

        public InputItemHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields of the concrete subclass from itemView.
            // Because this runs in the shared constructor, those fields are set before the first
            // bind call.
            ButterKnife.bind(this, itemView);
        }
        /**
         * Called by bindItem with the entry and its position; each implementation decides whether
         * its view is shown.
         */
        public abstract void bind(ItemDataBean bean, int position);
    }

    /**
     * 打勾
     */
    public class TuckHolder extends InputItemHolder {

        @BindView(R.id.evaluationShowView)
        EvaluationShowView evaluationShowView;

        public TuckHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // Needs the method data, its getDg() part and that part's choice; if any of them is
            // null, the view is hidden and setData is skipped.
            if (bean.getItemMethodData()==null || bean.getItemMethodData().getDg()==null || bean.getItemMethodData().getDg().getChoice()==null){
                evaluationShowView.setViewVisibility(false);
            } else {
                // Visibility is set in both branches because a recycled holder may still be hidden
                // from an earlier entry; the data is set first, then the view is shown.
                evaluationShowView.setData(bean.getItemMethodData().getDg());
                evaluationShowView.setViewVisibility(true);
            }
        }
    }

    /**
     * 描述
     */
    public class DescHolder extends InputItemHolder {

        @BindView(R.id.formulationeShowView)
        FormulationeShowView formulationeShowView;

        public DescHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // Reads its entry through getItem(position) rather than from the bean parameter.
            ItemDataBean bean1 = (ItemDataBean) getItem(position);
            // Hidden when the item method data is missing, like the tick, prize, opus and patent
            // holders.
            if (bean1.getItemMethodData()==null){
                formulationeShowView.setVisibility(View.GONE);
            } else {
                formulationeShowView.setData(bean1.getItemMethodData().getBs());
                formulationeShowView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 案例描述
     */
    public class ExampleHolder extends InputItemHolder {

        @BindView(R.id.case_description_show_view)
        CaseDescriptionShowView caseDescriptionShowView;

        public ExampleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // Hidden when the item method data is missing, shown again after setData.
            if (bean.getItemMethodData()==null){
                caseDescriptionShowView.setVisibility(View.GONE);
            } else {
                caseDescriptionShowView.setData(bean.getItemMethodData().getSlms());
                caseDescriptionShowView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获奖
     */
    public class PrizeHolder extends InputItemHolder {

        @BindView(R.id.competitionActivitiesShowView)
        CompetitionActivitiesShowView competitionActivitiesShowView;

        public PrizeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // Shown only when both the method data and its getJxpd() part are present.
            if (bean.getItemMethodData()==null || bean.getItemMethodData().getJxpd()==null){
                competitionActivitiesShowView.setViewVisibility(false);
            } else {
                competitionActivitiesShowView.setData(bean.getItemMethodData().getJxpd());
                competitionActivitiesShowView.setViewVisibility(true);
            }
        }
    }

    /**
     * 作品
     */
    public class OpusHolder extends InputItemHolder {

        @BindView(R.id.publishedWorksShowView)
        PublishedWorksShowView publishedWorksShowView;

        public OpusHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // The getZppd() part must be present as well as the method data, or the view is
            // hidden.
            if (bean.getItemMethodData()==null || bean.getItemMethodData().getZppd()==null){
                publishedWorksShowView.setViewVisibility(false);
            } else {
                publishedWorksShowView.setData(bean.getItemMethodData().getZppd());
                publishedWorksShowView.setViewVisibility(true);
            }
        }
    }


    /**
     * 专利
     */
    public class PatentHolder extends InputItemHolder {

        @BindView(R.id.inventionPatentShowView)
        InventionPatentShowView inventionPatentShowView;

        public PatentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // Same rule with the getZlpd() part: either null value hides the view and skips
            // setData.
            if (bean.getItemMethodData()==null || bean.getItemMethodData().getZlpd()==null){
                inventionPatentShowView.setViewVisibility(false);
            } else {
                inventionPatentShowView.setData(bean.getItemMethodData().getZlpd());
                inventionPatentShowView.setViewVisibility(true);
            }
        }
    }

    /**
     * Created for view type 0 and for any unmatched type; its TextView is bound but never changed
     * by bind.
     */
    public class EmptyHolder extends InputItemHolder {

        @BindView(R.id.desc_view)
        TextView textView;

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        /**
         * Leaves the desc_view text as the layout inflated it.
         */
        @Override
        public void bind(ItemDataBean bean, int position) {
            
        }
    }
}
