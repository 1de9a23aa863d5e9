/*
 * A header view that shows an evaluation text and an optional, closable list of toast detail
 * items. The layout comes from getContentView. setData shows or hides the text. setToastDetail
 * shows or hides the list container and hands a non-empty list to a vertical ToastDetailAdapter.
 * The close button hides the container and clears the stored list.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.inputinfo.adapter.ToastDetailAdapter;
import com.xc.student.inputinfo.bean.ToastDetailBean;

import java.util.List;

public class EvaluationDetailHeader extends BaseView {
	@BindView(R.id.evaluation_detail)
	TextView evaluationDetail;
	@BindView(R.id.header_evaluation_toast)
	RelativeLayout toastDetailContainer;
	@BindView(R.id.header_evaluation_recycleView)
	RecyclerView recyclerView;
	@BindView(R.id.header_evaluation_close)
	ImageView close;

	private ToastDetailAdapter adapter;
	/**
	 * This is the same list object passed to setToastDetail. The close handler clears it in place,
	 * so the caller's list is emptied too.
	 */
	private List<ToastDetailBean> toastDetails;

	public EvaluationDetailHeader(Context context) {
		super(context);
		initViews();
	}

	public EvaluationDetailHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public EvaluationDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	@Override
	protected int getContentView() {
		return R.layout.view_evaluation_detail;
	}

	/**
	 * Uses recyclerView and close, so it only works after BaseView's constructor has bound them.
	 * Every constructor calls it right after super.
	 */
	private void initViews() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		adapter = new ToastDetailAdapter(context);
		recyclerView.setAdapter(adapter);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The container stays hidden until setToastDetail is called again with a non-empty
				// list.
				toastDetailContainer.setVisibility(View.GONE);
				toastDetails.clear();
			}
		});
	}

	public void setData(String content) {
		// Both null and "" hide the text view. Any other content is set and shown.
		if (!TextUtils.isEmpty(content)) {
			evaluationDetail.setText(content);
			evaluationDetail.setVisibility(View.VISIBLE);
		}
		else {
			evaluationDetail.setVisibility(View.GONE);
		}
	}

	public void setToastDetail(boolean isOpen, List<ToastDetailBean> toastDetails) {
		this.toastDetails = toastDetails;
		// A null or empty list only hides the container. The adapter keeps its previous items,
		// because only a non-empty list reaches adapter.setDetails.
		if (toastDetails == null || toastDetails.size() <= 0) {
			toastDetailContainer.setVisibility(View.GONE);
		}
		else {
			toastDetailContainer.setVisibility(View.VISIBLE);
			adapter.setDetails(toastDetails);
		}
	}

}
