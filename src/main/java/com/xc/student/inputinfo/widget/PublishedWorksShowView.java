/*
 * Displays one published-work record read-only. setData copies the bean's item title, work title,
 * periodical title, periodical number, level, dates and images into the bound text views.
 * setViewVisibility switches between the empty placeholder and the filled container. Each
 * constructor calls initView after the superclass constructor, and the layout comes from
 * getContentView.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.inputinfo.bean.PublishedWorksBean;

/**
 * 发表作品展示view
 */

public class PublishedWorksShowView extends BaseInputShowView {


    @BindView(R.id.show_works_number)
    TextView number;
    @BindView(R.id.show_works_title)
    TextView title;
    @BindView(R.id.show_works_name)
    TextView name;
    @BindView(R.id.show_works_issue)
    TextView issue;
    @BindView(R.id.show_works_range)
    TextView range;
    @BindView(R.id.show_works_time)
    TextView time;
    @BindView(R.id.show_view_empty)
    TextView emptyView;
    @BindView(R.id.show_works_contair)
    LinearLayout contair;

    public PublishedWorksShowView(Context context) {
        super(context);
        initView();
    }

    public PublishedWorksShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishedWorksShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setData(PublishedWorksBean model) {

        setViewText(number, model.getItemTitle());

        setViewText(title, model.getTitle());

        setViewText(name, model.getPeriodicalTitle());

        setViewText(issue, model.getPeriodicalNo());

        // The level view is changed only when the bean has a level; otherwise it keeps whatever
        // text and color it already shows, such as the layout's own default.
        if (!TextUtils.isEmpty(model.getLevel())) {
            setViewText(range, model.getLevel());

            setViewTextColor(range, R.color.rgb333333);
        }

        setViewText(time, model.getDates());

        // false is passed here, while the editable PublishedWorksView passes true to the same
        // call.
        setImages(model.getImgs(), false);

    }

    public void setViewVisibility(boolean hasData) {

        // After each call exactly one of the placeholder and the container is visible.
        if (hasData) {

            emptyView.setVisibility(GONE);

            contair.setVisibility(VISIBLE);

        } else {

            emptyView.setVisibility(VISIBLE);

            contair.setVisibility(GONE);

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.view_publishedworks_show;
    }
}
