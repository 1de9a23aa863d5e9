/*
 * Lists the students of the stored class in pages of 10 and opens a detail screen for a tapped
 * student. loadData, onRefresh and onLoadMore all call ClassmatePresenter.loadClassmates with
 * pageNumber. The result arrives in onClassmatesLoaded, which appends to dataList and decides
 * whether load more stays enabled. pageNumber and loadingMore are shared between these methods so
 * that a failed or empty load-more request can step pageNumber back.
 */
package com.xc.student.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.activity.DataPublicityActivity;
import com.xc.student.adapter.DataPublicityAdapter;
import com.xc.student.view.DataPublicityView;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.bean.ClassmateBean;
import com.xc.student.bean.ClassmateListBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.ClassmatePresenter;
import com.xc.student.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据公示页面
 */
public class DataPublicityFragment extends BaseLoadFragment implements XRecyclerView.LoadingListener, DataPublicityView {

    @BindView(R.id.rv_student_list)
    XRecyclerView rvClassList;
    private DataPublicityAdapter adapter;
    private ClassmatePresenter presenter;
    /**
     * Page to request, starting at 1. It is incremented before a load-more request and decremented
     * again when that request fails or returns nothing.
     */
    private int pageNumber=1;
    /**
     * True only while a load-more request is outstanding, so rollbackLoadMore can tell it apart
     * from a refresh.
     */
    private boolean loadingMore;
    /**
     * Rows accumulated across pages; the adapter is given this list, and a refresh clears it
     * before page 1 is fetched again.
     */
    private List<ClassmateBean> dataList=new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_publicity;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void initView(View view) {
        presenter=new ClassmatePresenter(this);
        // Load more starts disabled and is turned on only after a full first page arrives.
        rvClassList.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassList.setLayoutManager(layoutManager);
        adapter = new DataPublicityAdapter(context);
        rvClassList.setRefreshProgressStyle(22);
        rvClassList.setLoadingMoreProgressStyle(7);
        rvClassList.setAdapter(adapter);
        adapter.setData(dataList );
        rvClassList.setLoadingListener(this);
        adapter.setItemClickListener((classmates, position)->openDetail(classmates,position));
    }

    /**
     * 进入班级成员数据
     *
     */
    private void openDetail(List<ClassmateBean> classmates,int position) {
        // Hands the tapped ClassmateBean from the adapter's list to the detail activity.
        DataPublicityActivity.start(context,classmates.get(position));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests page pageNumber with size 10 for the stored classId. This size must match the
        // threshold of 10 in onClassmatesLoaded that decides whether another page may exist.
        showLoading();
        // 加载本班级学生信息
        presenter.loadClassmates(pageNumber, 10,PreferenceUtils.getInt2("classId"));
    }

    @Override
    public void onRefresh() {
        // Clearing first means the page-1 response fills an empty list instead of being appended
        // to the old rows.
        dataList.clear();
        pageNumber = 1;
        loadingMore = false;
        presenter.loadClassmates(pageNumber, 10,PreferenceUtils.getInt2("classId"));
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; if the request fails, rollbackLoadMore undoes this step.
        pageNumber++;
        loadingMore = true;
        presenter.loadClassmates(pageNumber, 10,PreferenceUtils.getInt2("classId"));
    }

    /**
     * Example: with pages 1 and 2 loaded, pageNumber is 3 during the request. A failure brings it
     * back to 2, so the next pull asks for page 3 again. A failed refresh leaves pageNumber alone.
     */
    private void rollbackLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            pageNumber--;
        }
    }

    @Override
    public void onClassmatesLoaded(Response<ClassmateListBean> response) {
        rvClassList.refreshComplete();
        rvClassList.loadMoreComplete();
        hideLoading();
        // Cleared on success, so a later failure callback will not roll back a page that did load.
        loadingMore = false;
        List<ClassmateBean> itemsListReceive = response.getData().getDataList();
        if (pageNumber == 1) {
            if (itemsListReceive!=null&&itemsListReceive.size() > 0) {
                // A full first page of 10 means more may exist; a shorter one means the list is
                // already complete.
                dataList.addAll(itemsListReceive);
                adapter.setData(dataList);
                // 表示当前获取数据大小大于或等于请求数量
                if (itemsListReceive.size() >= 10) {
                    rvClassList.setLoadingMoreEnabled(true);
                } else {
                    rvClassList.setLoadingMoreEnabled(false);
                }
            } else {
                // An empty first page shows a single blank ClassmateBean as a placeholder row
                // instead of an empty list.
                adapter.clear();
                ClassmateBean temp = new ClassmateBean();
                adapter.addItem(temp);
                rvClassList.setLoadingMoreEnabled(false);
            }
        } else {
            if (itemsListReceive!=null&&itemsListReceive.size()>0) {
                dataList.addAll(itemsListReceive);
                // 数据适配器重新更新数据
                adapter.setData(dataList);
                // Stops when the accumulated count reaches the server total. For a total of 25,
                // page 3 brings dataList to 25 and load more is switched off.
                if (dataList.size() >= response.getData().getTotalCount()) {
                    rvClassList.setLoadingMoreEnabled(false);
                } else {
                    rvClassList.setLoadingMoreEnabled(true);
                }
            } else {
                // An empty later page adds nothing, so pageNumber returns to the last page that
                // had data.
                pageNumber--;
                // 触发操作为加载更多的操作
                rvClassList.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public void getNetFail(Throwable throwable) {
        super.getNetFail(throwable);
        rollbackLoadMore();
        // The view may already be unbound when a late failure arrives, hence the null check before
        // touching it.
        if (rvClassList != null) {
            rvClassList.refreshComplete();
            rvClassList.loadMoreComplete();
        }
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void getNetFail(String msg) {
        super.getNetFail(msg);
        rollbackLoadMore();

        if (rvClassList != null) {
            rvClassList.refreshComplete();
            rvClassList.loadMoreComplete();
        }
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    @Override
    public void getNetFail(String code, String msg) {
        super.getNetFail(code, msg);
        rollbackLoadMore();
        if (rvClassList != null) {
            rvClassList.refreshComplete();
            rvClassList.loadMoreComplete();
        }
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }
}
