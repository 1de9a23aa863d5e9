/*
 * Header for the evaluation time axis that sets its content container's height from the screen
 * width and shows a title string. Each constructor calls updateContentHeight after the superclass
 * constructor, so contentContainer must already be bound at that point. updateContentHeight is
 * public and can be run again to reapply the height.
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.utils.ScreenUtils;

public class HeaderEvaluationPhaseTimeAxisView extends BaseView
{
    @BindView(R.id.content_container)
    LinearLayout contentContainer;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.header_container)
    LinearLayout headerContainer;

    public HeaderEvaluationPhaseTimeAxisView(Context context)
    {
        super(context);
        updateContentHeight();
    }

    public HeaderEvaluationPhaseTimeAxisView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        updateContentHeight();
    }

    public HeaderEvaluationPhaseTimeAxisView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        updateContentHeight();
    }

    public void updateContentHeight()
    {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        param.height = getHeaderHeight();
        contentContainer.setLayoutParams(param);
    }

    @Override protected int getContentView()
    {
        return R.layout.header_evaluation_time_axis;
    }

    public void setData(String str)
    {
        titleView.setText(str);
    }

    public int getHeaderHeight(){
        // Uses a 1500:892 ratio in integer arithmetic: a 1080 px wide screen gives 1080 * 892 /
        // 1500 = 642 px.
        return ScreenUtils.getScreenWidth(mContext) * 892/1500;
    }
}
