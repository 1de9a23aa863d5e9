/*
 * Shows a list of ItemDataBean rows in a RecyclerView and draws each row with a display widget
 * chosen from the row's method string. getItemViewType turns that string into an ordinal of the
 * private enum. createHolder turns the same number back into a layout and holder by literal case,
 * so the enum order and those cases must stay in step. Binding runs from bindViewHolder through
 * bindItem to the holder's own bind. Each holder shows its widget only when the matching part of
 * getItemMethodData() is present and hides it otherwise, so a recycled holder does not keep
 * showing the previous row's data.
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
 * data and inflater come from BaseRecyclerAdapter; each access below casts entries to
 * ItemDataBean, so every entry must be one.
 */
public class SummaryViewItemAdapter extends BaseRecyclerAdapter {
    // Ordinals are used as view types
    private enum SummaryViewItemEnum {
        /**
         * The numbers are EMPTY 0, TUCK 1, DESC 2, EXAMPLE 3, PRIZE_LEVEL 4, OPUS 5 and PATENT 6.
         * createHolder matches on these literals, so reordering or inserting constants changes
         * which layout a row gets.
         */
        EMPTY, TUCK, DESC, EXAMPLE, PRIZE_LEVEL, OPUS, PATENT
    }

    public SummaryViewItemAdapter(Context context) {
        super(context);
    }

    /**
     * A null or empty method yields EMPTY, since TextUtils.isEmpty covers both cases. Otherwise
     * the string picks the type: "opus", for example, gives 5, which createHolder inflates as
     * item_opus_show with an OpusHolder. Any unlisted string takes the default branch and becomes
     * PATENT (6), not EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (!TextUtils.isEmpty(((ItemDataBean) data.get(position)).getMethod())) {
            // Matching is exact and case-sensitive, as in any Java string switch.
            switch (((ItemDataBean) data.get(position)).getMethod()) {
                case "tick":
                    type = SummaryViewItemEnum.TUCK.ordinal();
                    break;
                case "self_desc":
                    type = SummaryViewItemEnum.DESC.ordinal();
                    break;
                case "example_remark":
                    type = SummaryViewItemEnum.EXAMPLE.ordinal();
                    break;
                case "prize_level":
                    type = SummaryViewItemEnum.PRIZE_LEVEL.ordinal();
                    break;
                case "opus":
                    type = SummaryViewItemEnum.OPUS.ordinal();
                    break;
                case "patent":
                    type = SummaryViewItemEnum.PATENT.ordinal();
                    break;
                default:
                    type = SummaryViewItemEnum.PATENT.ordinal();
                    break;
            }
        } else {
            type = SummaryViewItemEnum.EMPTY.ordinal();
        }
        return type;
    }

    /**
     * Casts the row item and hands it to bindItem; an item that is not an ItemDataBean throws
     * ClassCastException here.
     */
    @Override
    public void bindViewHolder(BaseViewHolder holder, Object item, int pos) {
        ItemDataBean itemDataBean = (ItemDataBean) item;
        bindItem(holder, itemDataBean, pos);
    }


    /**
     * The viewType passed in is the value getItemViewType returned for that position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Holders that are not SummaryItemHolder are skipped without error; every holder that
     * createHolder makes is one, so each row reaches its holder's bind.
     */
    public void bindItem(BaseViewHolder holder, ItemDataBean bean, int position) {
        if (holder instanceof SummaryItemHolder) {
            SummaryItemHolder itemHolder = (SummaryItemHolder) holder;
            itemHolder.bind(bean, position);
        }

    }

    /**
     * Any value outside 0 to 6 falls back to the empty layout, the same as case 0.
     */
    public SummaryItemHolder createHolder(ViewGroup parent, int viewType) {
        SummaryItemHolder holder;
        View view;

        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_empty_inputinfo, parent, false);
                holder = new EmptyHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_evaluation_show, parent, false);
                holder = new TuckHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_formulatione_show, parent, false);
                holder = new DescHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_case_description_show, parent, false);

                holder = new ExampleHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_prize_level_show, parent, false);
                holder = new PrizeHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.item_opus_show, parent, false);
                holder = new OpusHolder(view);
                break;
            case 6:
                view = inflater.inflate(R.layout.item_patent_show, parent, false);
                holder = new PatentHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_empty_inputinfo, parent, false);
                holder = new EmptyHolder(view);
        }
        return holder;
    }

    public abstract class SummaryItemHolder extends BaseViewHolder {
        public SummaryItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public abstract void bind(ItemDataBean bean, int position);
    }

    public class EmptyHolder extends SummaryItemHolder {
        @BindView(R.id.desc_view)
        TextView textView;

        public EmptyHolder(View view) {
            super(view);
        }

        /**
         * Nothing is bound per row; the row shows item_empty_inputinfo as inflated.
         */
        @Override
        public void bind(ItemDataBean bean, int position) {

        }
    }

    public class TuckHolder extends SummaryItemHolder {
        @BindView(R.id.evaluationShowView)
        EvaluationShowView evaluationShowView;

        public TuckHolder(View view) {
            super(view);
        }

        /**
         * The widget is shown only when getDg() and its getChoice() are both non-null. The else
         * branch hides it so that a reused holder does not keep the previous row's evaluation.
         */
        @Override
        public void bind(ItemDataBean bean, int position) {
            if (bean.getItemMethodData() != null
                    && bean.getItemMethodData().getDg() != null
                    && bean.getItemMethodData().getDg().getChoice() != null) {
                evaluationShowView.setData(bean.getItemMethodData().getDg());
                evaluationShowView.setViewVisibility(true);
            } else {
                evaluationShowView.setViewVisibility(false);
            }
        }
    }

    public class DescHolder extends SummaryItemHolder {
        @BindView(R.id.formulationeShowView)
        FormulationeShowView formulationeShowView;

        public DescHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // This reads the row from the adapter by position instead of using bean. The view is
            // hidden when getItemMethodData() is null.
            ItemDataBean item = (ItemDataBean) SummaryViewItemAdapter.this.getItem(position);
            // Only getItemMethodData() is checked, so setData receives getBs() even when that is
            // null. Unlike the Tuck, Prize, Opus and Patent holders, this one sets visibility
            // directly on the view.
            if (item.getItemMethodData() != null) {
                formulationeShowView.setData(item.getItemMethodData().getBs());
                formulationeShowView.setVisibility(View.VISIBLE);
            } else {
                formulationeShowView.setVisibility(View.GONE);
            }
        }
    }

    public class ExampleHolder extends SummaryItemHolder {
        @BindView(R.id.case_description_show_view)
        CaseDescriptionShowView caseDescriptionShowView;

        public ExampleHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // The view is hidden when getItemMethodData() is null.
            if (bean.getItemMethodData() != null) {
                // getSlms() has no null check of its own, so setData may receive null.
                caseDescriptionShowView.setData(bean.getItemMethodData().getSlms());
                caseDescriptionShowView.setVisibility(View.VISIBLE);
            } else {
                caseDescriptionShowView.setVisibility(View.GONE);
            }
        }
    }

    public class PrizeHolder extends SummaryItemHolder {
        @BindView(R.id.competitionActivitiesShowView)
        CompetitionActivitiesShowView competitionActivitiesShowView;

        public PrizeHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // getJxpd() must also be non-null; if either value is null, setViewVisibility(false)
            // hides the widget.
            if (bean.getItemMethodData() != null && bean.getItemMethodData().getJxpd() != null) {
                competitionActivitiesShowView.setData(bean.getItemMethodData().getJxpd());
                competitionActivitiesShowView.setViewVisibility(true);
            } else {
                competitionActivitiesShowView.setViewVisibility(false);
            }

        }
    }

    public class OpusHolder extends SummaryItemHolder {
        @BindView(R.id.publishedWorksShowView)
        PublishedWorksShowView publishedWorksShowView;

        public OpusHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // The same pattern, keyed on getZppd(): data that is present is shown, otherwise the
            // widget is hidden so a recycled row goes blank.
            if (bean.getItemMethodData() != null && bean.getItemMethodData().getZppd() != null) {
                publishedWorksShowView.setData(bean.getItemMethodData().getZppd());
                publishedWorksShowView.setViewVisibility(true);
            } else {
                publishedWorksShowView.setViewVisibility(false);
            }
        }
    }

    public class PatentHolder extends SummaryItemHolder {
        @BindView(R.id.inventionPatentShowView)
        InventionPatentShowView inventionPatentShowView;

        public PatentHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ItemDataBean bean, int position) {
            // Patent rows also receive every unrecognised method string, so the widget stays
            // hidden unless getZlpd() is non-null.
            if (bean.getItemMethodData() != null && bean.getItemMethodData().getZlpd() != null) {
                inventionPatentShowView.setData(bean.getItemMethodData().getZlpd());
                inventionPatentShowView.setViewVisibility(true);
            }else {
                inventionPatentShowView.setViewVisibility(false);
            }
        }
    }

}
