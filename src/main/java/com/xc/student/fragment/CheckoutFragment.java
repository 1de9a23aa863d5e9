/*
 * Shows the review progress of each node, or a notice while the stored stage is Data_Input.
 * Outside that stage it sets up a pull-to-refresh list and asks CheckoutProgressPresenter for
 * progress. The presenter answers through onCheckoutProgressLoaded or one of the getNetFail
 * overloads. Each successful load rebuilds the list, broadcasts whether any item has rejections,
 * and wires item taps to CheckoutActivity.
 */
package com.xc.student.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.activity.CheckoutActivity;
import com.xc.student.adapter.CheckoutProgressAdapter;
import com.xc.student.view.CheckoutView;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.CheckoutProgressBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.CheckoutProgressPresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.BeanSorter;
import com.xc.student.utils.PreferenceUtils;

import java.util.List;

public class CheckoutFragment extends BaseLoadFragment implements XRecyclerView.LoadingListener, CheckoutView {
    @BindView(R.id.recycle_view)
    protected XRecyclerView recyclerView;
    @BindView(R.id.layout_no_content)
    protected RelativeLayout noContent;
    @BindView(R.id.tv_content)
    protected TextView tvNotice;
    /**
     * Created only outside the Data_Input stage. The loading listener is registered in the same
     * branch, so onRefresh never runs without it.
     */
    private CheckoutProgressPresenter checkoutPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_checkout;
    }

    @Override
    public void initView(View view) {
        if (PreferenceUtils.getString2(AppConfig.currentStage).equals("Data_Input")) {
            noContent.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvNotice.setText("未到审核期");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setRefreshProgressStyle(22);
            // Load more is off because loadProgress takes no page arguments; only pull-to-refresh
            // reloads the list.
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingListener(this);
            noContent.setVisibility(View.GONE);
            checkoutPresenter = new CheckoutProgressPresenter(this);
            checkoutPresenter.loadProgress();
        }


    }

    @Override
    public void onCheckoutProgressLoaded(Response<List<CheckoutProgressBean>> response) {
        // Ends the pull-to-refresh spinner before the list is rebuilt.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A fresh adapter and layout manager are created on every load, so each refresh replaces
        // the previous list instead of appending to it.
        final CheckoutProgressAdapter adapter = new CheckoutProgressAdapter(context);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        List<CheckoutProgressBean> progressList = response.getData();
        // Sorting happens before setData and before any tap is handled. The adapter and openDetail
        // use this same list object, so a tapped position matches the displayed order.
        BeanSorter.sortCheckoutProgress(progressList);
        adapter.setData(progressList);
        int i=0;
        //判断当前是否有申请驳回的，有则通知显示小红点
        for (CheckoutProgressBean checkoutProgressBean:progressList){
            // Sums reject counts over all nodes. For counts 0, 2 and 1 the total is 3, which sends
            // dot_flag true; only a total of zero sends false.
            i=i+checkoutProgressBean.getRejectCount();
        }
        Intent intent = new Intent();
        intent.setAction("checkout_dot");
        if (i>0){
            intent.putExtra("dot_flag",true);
        }else {
            intent.putExtra("dot_flag",false);
        }
        // Sent on every successful load, so a receiver of checkout_dot can also clear its red dot
        // when rejections are gone.
        context.sendBroadcast(intent);
        adapter.setOnItemClickListener((holder, position) ->
                openDetail(response, holder, position));
    }

    private void openDetail(Response<List<CheckoutProgressBean>> response, BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        // Opens the review detail for the tapped node, passing its id and node name.
        CheckoutActivity.start(context, response.getData().get(position).getId(), response.getData().get(position).getNodename());
    }


    @Override
    public void onRefresh() {
        checkoutPresenter.loadProgress();
    }

    /**
     * Nothing to do, since loading more is disabled.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void getNetFail(Throwable throwable) {
        super.getNetFail(throwable);
        // Each failure path stops both list animations and both loading indicators, so a failed
        // pull does not leave a spinner running. The activity's indicator is skipped when the
        // fragment is detached.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        hideLoading();
        if (getActivity()!=null){
            ((BaseActivity)getActivity()).dismissLoading();
        }
    }

    @Override
    public void getNetFail(String msg) {
        super.getNetFail(msg);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        hideLoading();
        if (getActivity()!=null){
            ((BaseActivity)getActivity()).dismissLoading();
        }
    }

    @Override
    public void getNetFail(String code, String msg) {
        super.getNetFail(code, msg);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        hideLoading();
        if (getActivity()!=null){
            ((BaseActivity)getActivity()).dismissLoading();
        }
    }
}
