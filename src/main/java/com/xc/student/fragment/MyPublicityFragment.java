/*
 * Shows a student's publicity report as a flat, pull-to-refresh list, and offers comment and sign
 * buttons during the result-open stage. loadData and onRefresh each fire three presenter requests,
 * whose answers arrive independently in onSignatureLoaded, onPublicityStatusLoaded and
 * onPublicityLoaded. The report tree from onPublicityLoaded is sorted and flattened level by level
 * into typed PublicityBean rows for the adapter. statusBean holds the comment and sign state that
 * button labels and click handlers read. onActivityResult updates it after the comment or sign
 * screen returns OK.
 */
package com.xc.student.fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.activity.EditCommentActivity;
import com.xc.student.activity.MineSignatureActivity;
import com.xc.student.activity.SignaturePwdActivity;
import com.xc.student.adapter.PublicityViewAdapter;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.bean.PublicityBean;
import com.xc.student.bean.PublicityChildBaseLeafBean;
import com.xc.student.bean.PublicityChildLeafBean;
import com.xc.student.bean.PublicityChildSeLeafBean;
import com.xc.student.bean.PublicityFristChildBean;
import com.xc.student.bean.PublicityItemBean;
import com.xc.student.bean.MineSignatureResponse;
import com.xc.student.bean.PublicityResponseBean;
import com.xc.student.bean.PublicityStatusBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.MineSignaturePresenter;
import com.xc.student.presenter.PublicityPresenter;
import com.xc.student.presenter.SignDetailPresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.BeanSorter;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.view.DataPublicityView2;
import com.xc.student.view.MineSignatureView;
import com.xc.student.view.SignDetailView;
import com.xc.student.widget.NormalRemindDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 公示详细
 */

public class MyPublicityFragment extends BaseLoadFragment implements XRecyclerView.LoadingListener, DataPublicityView2, SignDetailView, MineSignatureView {
    @BindView(R.id.btn_my_autograph)
    Button btnMyAutograph;
    @BindView(R.id.btn_my_comment)
    Button btnMyComment;
    @BindView(R.id.recycle_view)
    protected XRecyclerView recyclerView;
    /**
     * Request codes for the sign password and comment screens, checked in onActivityResult.
     */
    public static final int REQUEST_SIGN = 101;
    public static final int REQUEST_COMMENT = 102;
    private PublicityViewAdapter adapter;
    private PublicityPresenter publicityStatusPresenter;
    /**
     * Stays null until the status response arrives; updateButtons, the click handler and
     * onActivityResult all dereference it.
     */
    private PublicityStatusBean statusBean;
    private SignDetailPresenter publicityPresenter;
    /**
     * Whether the student has a signature set up (eva/sign/get-one answers a picture); whether the
     * report is signed is statusBean.isSign().
     */
    private boolean signed = false;
    private MineSignaturePresenter signaturePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publicity;
    }

    @Override
    public void initView(View view) {
        publicityStatusPresenter = new PublicityPresenter(this);
        adapter = new PublicityViewAdapter(mContext);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        publicityPresenter = new SignDetailPresenter(this);
        signaturePresenter = new MineSignaturePresenter(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoading();
        // The three requests start together with no ordering. Each response handler touches only
        // its own state, and only the publicity handler hides the loading view.
        publicityPresenter.loadSignDetail();
        publicityStatusPresenter.loadStudentTree(PreferenceUtils.getString2(AppConfig.userId));
        signaturePresenter.loadSignature("student", PreferenceUtils.getString2(AppConfig.userId));
    }

    @Override
    public void onSignatureLoaded(Response<MineSignatureResponse> response) {
        // The stored picture is what signing sends (pref signUrl).
        signed = response.getData() != null && !StringUtils.isEmpty(response.getData().getSignImage());
        // Only a non-empty picture is stored; otherwise the previously stored signUrl is left as
        // it was.
        if (signed) {
            PreferenceUtils.putString2(AppConfig.signUrl, response.getData().getSignImage());
        }
    }

    @Override
    public void onPublicityStatusLoaded(Response<PublicityStatusBean> response) {
        statusBean = response.getData();
        updateButtons();
    }

    private void updateButtons() {
        // Both buttons are shown only when the stored stage is exactly "Result_Open". The comment
        // button then reads as view-message once a summary exists, and the sign button reads as
        // signed once the report is signed.
        if (PreferenceUtils.getString2(AppConfig.currentStage).equals("Result_Open")) {
            btnMyComment.setVisibility(View.VISIBLE);
            btnMyAutograph.setVisibility(View.VISIBLE);
            if (!statusBean.isSummary()) {
                btnMyComment.setText(getResources().getString(R.string.publicity_student_comment));
            } else {
                btnMyComment.setText(getResources().getString(R.string.publicity_view_message));
            }
            if (statusBean.isSign()) {
                btnMyAutograph.setText(getResources().getString(R.string.publicity_my_signed));
            } else {
                btnMyAutograph.setText(getResources().getString(R.string.publicity_my_sign));
            }
        } else {
            btnMyComment.setVisibility(View.GONE);
            btnMyAutograph.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPublicityLoaded(Response<PublicityResponseBean> response) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Flattening order: a Pub_Title row for each sorted first-level node. Each second-level
        // node then adds either a Title row for every third-level child (when isleaf is not 1) or
        // one Title row for itself. Every Title row is followed by its item rows from
        // appendLeafItems.
        List<PublicityFristChildBean> firstChild = response.getData().getChilds();
        BeanSorter.sortPublicityChildren(firstChild);
        List<PublicityBean> list = new ArrayList<>();
        for (PublicityFristChildBean first : firstChild) {
            list.add(new PublicityBean(first.getNodename(), "Pub_Title", null));
            List<PublicityChildLeafBean> secondChild = first.getChilds();
            BeanSorter.sortPublicityLeaves(secondChild);
            for (PublicityChildLeafBean secondLeaf : secondChild) {
                if (secondLeaf.getIsleaf() != 1) {
                    for (PublicityChildSeLeafBean thirdLeaf : secondLeaf.getChilds()) {
                        list.add(new PublicityBean(thirdLeaf.getNodename(), "Title", null));
                        appendLeafItems(thirdLeaf, list);
                    }
                } else {
                    list.add(new PublicityBean(secondLeaf.getNodename(), "Title", null));
                    appendLeafItems(secondLeaf, list);
                }
            }
        }
        // Loading is hidden only after the list is built; a failed request goes through getNetFail
        // instead.
        hideLoading();
        adapter.setData(list);
    }

    private void appendLeafItems(PublicityChildBaseLeafBean leaf, List<PublicityBean> list) {
        // Component types 2 and 4 collapse all items into one Score row plus one Time row, and
        // only when the first item's status is "Pass". Every other type adds each passed item's
        // sorted children followed by a Time row.
        if (leaf.getComponentType() == 2 || leaf.getComponentType() == 4) {
            List<PublicityItemBean> thirdItems = leaf.getItems();
            if (thirdItems != null && !thirdItems.isEmpty() && "Pass".equals(thirdItems.get(0).getStatus())) {
                StringBuilder optionValues = new StringBuilder();
                StringBuilder scoreValues = new StringBuilder();
                // Each item's sorted children give the option at index 0 and the score at index 1,
                // so every item needs at least two children. Items [A,5] and [B,3] yield options
                // "A,B" and scores "5,3".
                for (int n = 0; n < thirdItems.size(); ++n) {
                    List<PublicityBean> fourthChild = thirdItems.get(n).getChilds();
                    BeanSorter.sortPublicities(fourthChild);
                    optionValues.append(fourthChild.get(0).getContent());
                    scoreValues.append(fourthChild.get(1).getContent());
                    if (n != thirdItems.size() - 1) {
                        optionValues.append(",");
                        scoreValues.append(",");
                    }
                }
                list.add(new PublicityBean(optionValues.toString(), "Score", scoreValues.toString()));
                // The Time row carries the leaf name and the first item's update time.
                list.add(new PublicityBean(leaf.getNodename(), "Time", thirdItems.get(0).getUpdateTime()));
            }
        } else {
            List<PublicityItemBean> thirdItems = leaf.getItems();
            if (thirdItems != null) {
                for (PublicityItemBean pubItem : thirdItems) {
                    if ("Pass".equals(pubItem.getStatus())) {
                        List<PublicityBean> fourthChild = pubItem.getChilds();
                        BeanSorter.sortPublicities(fourthChild);
                        list.addAll(fourthChild);
                        list.add(new PublicityBean(leaf.getNodename(), "Time", thirdItems.get(0).getUpdateTime()));
                    }
                }
            }
        }
    }

    @OnClick({R.id.btn_my_comment, R.id.btn_my_autograph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //评语
            case R.id.btn_my_comment:
                // The literal 102 equals REQUEST_COMMENT, so the result lands in that branch of
                // onActivityResult.
                startActivityForResult(EditCommentActivity.newIntent(mContext, statusBean.isSummary(), statusBean.getSummary(), PreferenceUtils.getString2(AppConfig.currentStage)), 102);
                break;
            //签字
            case R.id.btn_my_autograph:
                // During Result_Open, a missing signature brings up a prompt to create one, and a
                // signature with an unsigned report starts the password screen for REQUEST_SIGN. A
                // signed report opens the signature view. Outside that stage, an unsigned report
                // only gets a toast.
                if (PreferenceUtils.getString2(AppConfig.currentStage).equals("Result_Open")) {
                    if (!signed) {
                        new NormalRemindDialog(mContext, view1 -> onSignConfirm(view1)).setContentText(R.string.tips_sign).setTitleText(R.string.tips_prompt).show();
                    } else {
                        if (!statusBean.isSign()) {
                            startActivityForResult(SignaturePwdActivity.createIntent(mContext), REQUEST_SIGN);
                        } else {
                            MineSignatureActivity.startSignatureActivity(mContext, false);
                        }
                    }
                } else {
                    if (!statusBean.isSign()) {
                        ToastHelper.showToast(R.string.result_open_sign);
                    } else {
                        MineSignatureActivity.startSignatureActivity(mContext, false);
                    }
                }
                break;
        }
    }

    private void onSignConfirm(View view) {
        // "Sure" goes to setting up the signature.
        if (view.getId() == R.id.sure_btn) {
            // Only the sure button starts the signature screen, here with true; any other dialog
            // button does nothing here.
            MineSignatureActivity.startSignatureActivity(mContext, true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == AppCompatActivity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COMMENT:
                    String content = data.getStringExtra("content");
                    // The two setSummary overloads store the returned text and mark the summary
                    // present, so the label always switches to the view-message text.
                    statusBean.setSummary(content);
                    statusBean.setSummary(true);
                    if (!statusBean.isSummary())
                        btnMyComment.setText(getResources().getString(R.string.publicity_student_comment));
                    else
                        btnMyComment.setText(getResources().getString(R.string.publicity_view_message));
                    break;
                case REQUEST_SIGN:
                    // A successful sign result marks the report signed, which switches the label
                    // to the signed text.
                    statusBean.setSign(true);
                    if (statusBean.isSign())
                        btnMyAutograph.setText(getResources().getString(R.string.publicity_my_signed));
                    else
                        btnMyAutograph.setText(getResources().getString(R.string.publicity_my_sign));
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh repeats loadData's three requests without showing the loading view; the spinner
        // stops in onPublicityLoaded or getNetFail.
        publicityPresenter.loadSignDetail();
        publicityStatusPresenter.loadStudentTree(PreferenceUtils.getString2(AppConfig.userId));
        signaturePresenter.loadSignature("student", PreferenceUtils.getString2(AppConfig.userId));
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getNetFail(Throwable e) {
        super.getNetFail(e);
        // Each failure overload stops both list indicators and hides loading in the fragment and
        // in the host, which must be a BaseActivity for the cast.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void getNetFail(String msg) {
        super.getNetFail(msg);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void getNetFail(String action, String msg) {
        super.getNetFail(action, msg);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        // Each presenter created in initView is detached; the null checks cover a destroy that
        // happens before initView ran.
        if (publicityStatusPresenter != null) {
            publicityStatusPresenter.detach();
        }
        if (publicityPresenter != null) {
            publicityPresenter.detach();
        }
        if (signaturePresenter != null) {
            signaturePresenter.detach();
        }
        super.onDestroy();
    }
}
