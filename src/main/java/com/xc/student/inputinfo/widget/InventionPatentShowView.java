/*
 * Shows one patent row read-only. setData copies the bean's index title, name, number, inventors,
 * grant date and images into their views, and setViewVisibility switches between the filled block
 * and the empty placeholder. The two calls are independent, so the caller decides which state to
 * show.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.inputinfo.bean.InventionPatentBean;

/**
 * 专利（只读）：序号、名称、专利号、发明人、授权时间和图片。
 */
public class InventionPatentShowView extends BaseInputShowView {
    @BindView(R.id.show_patent_number)
    TextView number;
    @BindView(R.id.show_patent_title)
    TextView title;
    @BindView(R.id.show_patent_no)
    TextView patentNo;
    @BindView(R.id.show_patent_inventor)
    TextView inventor;
    @BindView(R.id.show_patent_time)
    TextView time;
    @BindView(R.id.show_view_empty)
    TextView emptyView;
    @BindView(R.id.show_patent_contair)
    LinearLayout contair;

    public InventionPatentShowView(Context context) {
        super(context);
        initView();
    }

    public InventionPatentShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InventionPatentShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(InventionPatentBean bean) {
        // bean must not be null: its getters are called with no check.
        setTextValue(number, bean.getItemTitle());
        setTextValue(title, bean.getTitle());
        setTextValue(patentNo, bean.getPatentNo());
        // Stored as "a|b"; shown as "a b".
        setTextValue(inventor, bean.getInventor() == null ? null : bean.getInventor().replace("|", " "));
        setTextValue(time, bean.getDates());
        // Images go to the inherited setImages with false, where the edit view passes true.
        setImages(bean.getImgs(), false);
    }

    public void setViewVisibility(boolean hasData) {
        // Example: hasData false hides contair and shows the empty placeholder; true does the
        // reverse.
        emptyView.setVisibility(hasData ? GONE : VISIBLE);
        contair.setVisibility(hasData ? VISIBLE : GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.view_inventionpatent_show;
    }
}
