/*
 * Builds the home screen: a pull-to-refresh list of node progress under a header with the user's
 * name and photo, a notice flipper, a grade label and an add-report button. initView wires the
 * list and header, registers a receiver for update_head_url broadcasts and requests the notice
 * list. Node progress is requested on every onResume and on each pull. AnnouncementPresenter and
 * ProgressPresenter report back through onAnnouncementsLoaded, onNodeProgressLoaded or the
 * getNetFail overloads. The receiver registered in initView is released in onDestroy.
 */
package com.xc.student.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.activity.CheckoutActivity;
import com.xc.student.activity.MainActivity;
import com.xc.student.activity.TemplateActivity;
import com.xc.student.adapter.NodeProgressAdapter;
import com.xc.student.view.AnnouncementView;
import com.xc.student.view.NodeProgressView;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.bean.AnnouncementResponse;
import com.xc.student.bean.NodeProgressBean;
import com.xc.student.bean.NodeProgressResponse;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.AnnouncementPresenter;
import com.xc.student.presenter.ProgressPresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.BeanSorter;
import com.xc.student.utils.GlideUtils;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.HeaderNoticeView;

import java.util.List;

public class HomeFragment extends BaseLoadFragment implements XRecyclerView.LoadingListener, AnnouncementView, NodeProgressView {
    /**
     * Broadcast action that makes the header reload the name and photo from preferences.
     */
    public static final String ACTION_UPDATE_HEAD_URL = "update_head_url";
    @BindView(R.id.home_recycler)
    protected XRecyclerView homeRecycler;
    private TextView gradeText;
    private NodeProgressAdapter adapter;
    public TextView userTime;
    private TextView userName;
    private ImageView headImage;
    private HeaderNoticeView noticeView;
    private AnnouncementPresenter announcementPresenter;
    private ProgressPresenter progressPresenter;
    private Button addReportButton;
    /**
     * Checks the action even though the filter admits only this one, then reloads the header.
     */
    private BroadcastReceiver headUrlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_UPDATE_HEAD_URL)) {
                refreshHeader();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void initView(View view) {
        announcementPresenter = new AnnouncementPresenter(this);
        progressPresenter = new ProgressPresenter(this);
        adapter = new NodeProgressAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecycler.setLayoutManager(layoutManager);
        homeRecycler.setPullRefreshEnabled(true);
        homeRecycler.setLoadingMoreEnabled(false);
        homeRecycler.setRefreshProgressStyle(22);
        homeRecycler.setLoadingListener(this);
        homeRecycler.setAdapter(adapter);
        // The header is inflated with the list as parent but not attached, so it gets the list's
        // layout params; it is then added as a list header that scrolls with the rows.
        View headerView = LayoutInflater.from(context).inflate(R.layout.fragment_home_header, homeRecycler, false);
        homeRecycler.addHeaderView(headerView);
        headImage = headerView.findViewById(R.id.home_default_head);
        userName = headerView.findViewById(R.id.user_name);
        userTime = headerView.findViewById(R.id.user_time);
        noticeView = headerView.findViewById(R.id.home_notice_view);
        addReportButton = headerView.findViewById(R.id.add_report);
        gradeText = headerView.findViewById(R.id.home_grade);
        // The header views must be looked up before this call, since refreshHeader writes into
        // them.
        refreshHeader();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_HEAD_URL);
        // Registered on context and unregistered in onDestroy. The two must stay paired, or the
        // receiver outlives the fragment.
        context.registerReceiver(headUrlReceiver, filter);
        // The loading view shown here is hidden by onAnnouncementsLoaded, onNodeProgressLoaded or
        // a failure callback. The request that follows asks for page 1 with 10 notices for the
        // stored user and school.
        showLoading();
        //请求通知信息列表
        announcementPresenter.loadNoticeList("student", PreferenceUtils.getString2(AppConfig.userId), 1, 10, PreferenceUtils.getInt2("school_id"), 100L);
        addReportButton.setOnClickListener(this::onAddReportClick);
    }

    private void onAddReportClick(View view) {
        // When the flag is set, the template screen always opens. Otherwise it opens only during
        // Data_Input, and any other stage shows a toast.
        if (MainActivity.isFeatureEnabled) {
            context.startActivity(new Intent(context, TemplateActivity.class));
        }else {
            if (PreferenceUtils.getString2(AppConfig.currentStage).equals("Data_Input")) {
                context.startActivity(new Intent(context, TemplateActivity.class));
            } else {
                ToastHelper.showToast("已过填报期");
            }
        }
    }

    public void refreshHeader() {
        userName.setText(PreferenceUtils.getString2("user_name"));
        // The photo key is the stored user name followed by head_photo_url, so a name abc reads
        // the key abchead_photo_url. head_normal and a circle crop are passed to the loader.
        GlideUtils.loadCircle(PreferenceUtils.getString2(PreferenceUtils.getString2("user_name") + "head_photo_url"), headImage, R.drawable.head_normal, new GlideUtils.CircleCrop());
    }


    @Override
    public void onAnnouncementsLoaded(AnnouncementResponse response) {
        hideLoading();
        if (response != null) {
            noticeView.setData(response.getDataList());
        } else {
            // A null response still calls setData, passing null to the notice view rather than
            // skipping it.
            noticeView.setData(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setNoticeFlipping(true);
        // Node progress reloads on every resume, so returning from a detail screen shows current
        // progress.
        progressPresenter.loadProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flipping stops while paused and restarts in onResume.
        setNoticeFlipping(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(headUrlReceiver);
    }

    private void setNoticeFlipping(boolean isFlipping) {
        // Skipped while noticeView has not been set.
        if (noticeView == null) {
            return;
        }
        if (isFlipping) {
            noticeView.setFlipping(true);
        } else {
            noticeView.setFlipping(false);
        }
    }

    @Override
    public void onNodeProgressLoaded(Response<NodeProgressResponse> response) {
        hideLoading();
        homeRecycler.refreshComplete();
        homeRecycler.loadMoreComplete();
        // The grade label shows the current year from the response.
        gradeText.setText(response.getData().getCurrentYear());
        List<NodeProgressBean> nodeProgresses = response.getData().getProgressList();
        // Nodes are sorted before they reach the adapter; the click handler then indexes the list
        // the adapter passes back.
        BeanSorter.sortNodeProgress(nodeProgresses);
        adapter.setNodes(nodeProgresses);
        //点击跳转到一级指标
        adapter.setOnNodeClickListener((beans, position) -> openEvaDetail(beans, position));
    }

    private void openEvaDetail(List<NodeProgressBean> beans, int position) {
        Context context = this.context;
        // The reported position is 2 ahead of the list index, so position 2 opens beans.get(0),
        // the first node.
        CheckoutActivity.start(context, beans.get(position - 2).getNodeId(), beans.get(position - 2).getNodeName());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only node progress, not the notice list.
        progressPresenter.loadProgress();
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void getNetFail(Throwable throwable) {
        super.getNetFail(throwable);
        // Every failure ends both list animations and hides both loading indicators, whichever
        // presenter failed. The activity's indicator is skipped when the fragment is detached.
        homeRecycler.refreshComplete();
        homeRecycler.loadMoreComplete();
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void getNetFail(String msg) {
        super.getNetFail(msg);
        homeRecycler.refreshComplete();
        homeRecycler.loadMoreComplete();
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void getNetFail(String code, String msg) {
        super.getNetFail(code, msg);
        homeRecycler.refreshComplete();
        homeRecycler.loadMoreComplete();
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }
}
