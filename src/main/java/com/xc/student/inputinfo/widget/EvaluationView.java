/*
 * A two-option selector for an EvaluationBean. setData stores the bean and mirrors its tri-state
 * choice into the selected state of two TextViews, each drawn with a 20dp selector drawable on its
 * left. A click on either option writes the choice back into the stored bean and updates both
 * selections. It then broadcasts an evaluation_change_action intent carrying the boolean. setData
 * has to be called before any click, since the click handler writes into bean.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.inputinfo.bean.EvaluationBean;
import com.xc.student.utils.ScreenUtils;

public class EvaluationView extends BaseView {
	@BindView(R.id.meet_the_standard)
	TextView meetTheStandard;
	@BindView(R.id.not_to_standard)
	TextView notToStandard;
	@BindView(R.id.evaluation_problem)
	TextView evaluationProblem;

	// 达标<=>true,未达标<=>false,未设置<=>null
	private EvaluationBean bean;
	private OnRadioClickListener listener;

	public EvaluationView(Context context) {
		super(context);
		initViews();
	}

	public EvaluationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public EvaluationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	@Override
	protected int getContentView() {
		return R.layout.view_evaluation;
	}

	private void initViews() {
		setupDefaults();
		setupDrawables();
	}

	private void setupDrawables() {
		// Each TextView gets its own drawable instance, so each one's selected state drives its
		// own selector.
		Drawable drawable1 = context.getResources().getDrawable(R.drawable.evaluation_selector);
		Drawable drawable2 = context.getResources().getDrawable(R.drawable.evaluation_selector);
		// setCompoundDrawables uses the bounds as given, unlike the WithIntrinsicBounds variant,
		// so both drawables are sized to a 20dp square first.
		drawable1.setBounds(0, 0, ScreenUtils.dp2px(context, 20), ScreenUtils.dp2px(context, 20));
		drawable2.setBounds(0, 0, ScreenUtils.dp2px(context, 20), ScreenUtils.dp2px(context, 20));
		meetTheStandard.setCompoundDrawables(drawable1, null, null, null);
		notToStandard.setCompoundDrawables(drawable2, null, null, null);
	}

	public void setData(EvaluationBean bean) {
		this.bean = bean;
		// Example: choice true selects meetTheStandard, false selects notToStandard, and null
		// leaves both unselected.
		if (bean.getChoice() != null) {
			if (bean.getChoice()) {
				meetTheStandard.setSelected(true);
				notToStandard.setSelected(false);
			}
			else {
				meetTheStandard.setSelected(false);
				notToStandard.setSelected(true);
			}
		}
		else {
			meetTheStandard.setSelected(false);
			notToStandard.setSelected(false);
		}
		// evaluationProblem is reset to empty on every setData, whatever the choice.
		evaluationProblem.setText("");
	}

	@OnClick({R.id.meet_the_standard, R.id.not_to_standard})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Writes straight into the bean passed to setData, so the caller sees the change in
			// its own object.
			case R.id.meet_the_standard:
				bean.setChoice(true);
				meetTheStandard.setSelected(true);
				notToStandard.setSelected(false);
				// The broadcast goes out after the bean and both views have been updated.
				sendEvaluationBroadcast(true);
				break;
			case R.id.not_to_standard:
				bean.setChoice(false);
				meetTheStandard.setSelected(false);
				notToStandard.setSelected(true);
				sendEvaluationBroadcast(false);
				break;
			default:
				break;
		}
	}

	private void sendEvaluationBroadcast(boolean checked) {
		// Receivers register for this action string and read the new choice from the
		// evaluation_checked boolean extra.
		Intent intent = new Intent("evaluation_change_action");
		intent.putExtra("evaluation_checked", checked);
		context.sendBroadcast(intent);
	}

	public void setOnRadioClickListener(OnRadioClickListener listener) {
		this.listener = listener;
	}

	public interface OnRadioClickListener {

	}

	private void setupDefaults() {
	}
}
