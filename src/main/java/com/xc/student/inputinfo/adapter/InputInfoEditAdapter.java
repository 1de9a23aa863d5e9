/*
 * Shows a list of ItemDataBean entries, giving each entry its own row kind according to its method
 * string. getItemViewType turns the method into a number from 0 to 6, and createHolder turns that
 * number into a holder with its layout. Each holder's views are filled by ButterKnife in the
 * ItemHolder constructor, and bindHolder then passes the item's method data to the custom view in
 * that holder. The adapter-wide editable flag reaches only the desc and example rows.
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
import com.xc.student.inputinfo.widget.CaseDescriptionView;
import com.xc.student.inputinfo.widget.CompetitionActivitiesView;
import com.xc.student.inputinfo.widget.EvaluationView;
import com.xc.student.inputinfo.widget.FormulationeEditView;
import com.xc.student.inputinfo.widget.InventionPatentView;
import com.xc.student.inputinfo.widget.PublishedWorksView;

public class InputInfoEditAdapter extends BaseRecyclerAdapter {

    public InputInfoEditAdapter(Context context) {
        super(context);
    }

    // Unknown methods fall back to the patent layout; items without a method use the empty layout.
    @Override
    public int getItemViewType(int position) {
        // A null or empty method returns 0, which createHolder sends to its default branch and so
        // to EmptyHolder; for example "opus" gives 5, which becomes an OpusHolder built on
        // item_opus. These numbers must stay in step with the cases in createHolder.
        if (!TextUtils.isEmpty(getItem(position).getMethod())) {
            switch (getItem(position).getMethod()) {
                case "tick":
                    return 1;
                case "self_desc":
                    return 2;
                case "example_remark":
                    return 3;
                case "prize_level":
                    return 4;
                case "opus":
                    return 5;
                case "patent":
                    return 6;
            }
            return 6;
        }
        return 0;
    }

    @Override
    public void onBindItem(BaseViewHolder baseViewHolder, Object o, int position) {
        // Casts each item to ItemDataBean, so any other object in the adapter's data throws
        // ClassCastException here.
        bindHolder(baseViewHolder, (ItemDataBean) o, position);
    }

    @Override
    public BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindHolder(BaseViewHolder viewholder, ItemDataBean data, int position) {
        if (viewholder instanceof ItemHolder) {
            final ItemHolder holder = (ItemHolder) viewholder;
            // Called before every bind; editable state on the holder is reset to false on each
            // bind.
            holder.setEditable(false);
            holder.bind(data, position);
        }
    }

    @Override
    public ItemDataBean getItem(int position) {
        return (ItemDataBean) super.getItem(position);
    }

    /**
     * Any viewType outside 1 to 6, including 0, falls to the default branch, so this never returns
     * null.
     */
    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        ItemHolder itemHolder = null;
        switch (viewType) {
            case 1:
                itemHolder = new TuckHolder(inflater.inflate(R.layout.item_evaluation, parent, false));
                break;
            case 2:
                itemHolder = new DescHolder(inflater.inflate(R.layout.item_formulatione, parent, false));
                break;
            case 3:
                itemHolder = new ExampleHolder(inflater.inflate(R.layout.item_case_description, parent, false));
                break;
            case 4:
                itemHolder = new PrizeHolder(inflater.inflate(R.layout.item_prize_level, parent, false));
                break;
            case 5:
                itemHolder = new OpusHolder(inflater.inflate(R.layout.item_opus, parent, false));
                break;
            case 6:
                itemHolder = new PatentHolder(inflater.inflate(R.layout.item_patent, parent, false));
                break;
            default:
                itemHolder = new EmptyHolder(inflater.inflate(R.layout.item_empty_inputinfo, parent, false));
                break;

        }
        return itemHolder;
    }

    /**
     * Defaults to false; it is read when a row is bound, so a change applies only to rows bound
     * after it.
     */
    private boolean editable;

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public abstract class ItemHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
            // Runs before the subclass constructor body and its field initializers, so @BindView
            // fields in subclasses must not have initializers, or they would overwrite the bound
            // views.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(ItemDataBean data, int position);
    }

    public class TuckHolder extends ItemHolder {
        @BindView(R.id.evaluationView)
        EvaluationView evaluationView;

        public TuckHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean data, int position) {
            // Only the dg part of the method data reaches this view, and the editable flag is not
            // passed.
            evaluationView.setData(data.getItemMethodData().getDg());
        }
    }

    public class DescHolder extends ItemHolder {
        @BindView(R.id.formulationeEditView)
        FormulationeEditView formulationeEditView;

        public DescHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean data, int position) {
            // Reads the item again through getItem(position), not through data, and passes the
            // adapter's editable flag on to the view.
            formulationeEditView.setData(((ItemDataBean) getItem(position)).getItemMethodData().getBs(), editable);
        }
    }

    public class ExampleHolder extends ItemHolder {
        @BindView(R.id.caseDescriptionView)
        CaseDescriptionView caseDescriptionView;

        public ExampleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean data, int position) {
            // The view gets the slms list, the row position and the editable flag.
            caseDescriptionView.setDate(data.getItemMethodData().getSlms(), position, editable);
        }
    }
    public class PrizeHolder extends ItemHolder {
        @BindView(R.id.competitionActivitiesView)
        CompetitionActivitiesView competitionActivitiesView;

        public PrizeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean data, int position) {
            // Passes the whole method data and the position; editable is not applied to this row.
            competitionActivitiesView.setData(data.getItemMethodData(), position);
        }
    }

    public class OpusHolder extends ItemHolder {
        @BindView(R.id.publishedWorksView)
        PublishedWorksView publishedWorksView;

        public OpusHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean data, int position) {
            publishedWorksView.setData(data.getItemMethodData(), position);
        }
    }
    public class PatentHolder extends ItemHolder {
        @BindView(R.id.inventionPatentView)
        InventionPatentView inventionPatentView;

        public PatentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean data, int position) {
            // Receives the full method data and position, the same as OpusHolder and PrizeHolder.
            inventionPatentView.setData(data.getItemMethodData(), position);
        }
    }

    public class EmptyHolder extends ItemHolder {
        @BindView(R.id.desc_view)
        TextView textView;

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ItemDataBean data, int position) {
        }
    }
}
