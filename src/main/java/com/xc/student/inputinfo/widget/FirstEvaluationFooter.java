/*
 * A footer image that starts SummaryViewActivity when clicked, using the intent built by
 * SummaryViewActivity.newIntent. The click reaches onClick through the listener that the binding
 * registers for iv_evaluation_footview.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.inputinfo.activity.SummaryViewActivity;

public class FirstEvaluationFooter extends BaseView {
	@BindView(R.id.iv_evaluation_footview)
	ImageView ivEvaluationFootview;

	public FirstEvaluationFooter(Context context) {
		super(context);
		init();
	}

	public FirstEvaluationFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FirstEvaluationFooter(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@Override
	protected int getContentView() {
		return R.layout.item_first_evaluation_footview;
	}

	private void init(){

	}

	@OnClick(R.id.iv_evaluation_footview)
	@Override
	public void onClick(View view) {
		// Only the footer image id is handled; any other view passed in does nothing.
		switch (view.getId()) {
			case R.id.iv_evaluation_footview:
				context.startActivity(SummaryViewActivity.newIntent(context));
				break;
		}
	}
}
