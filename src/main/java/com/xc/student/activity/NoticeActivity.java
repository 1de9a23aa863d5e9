/*
 * Shows the student's announcement list with pull-to-refresh and paged loading, plus an overlay
 * list of announcement types. The title text doubles as the current filter: a type tap writes it
 * to the title, and loadNotices reads it back to pick the type code sent to AnnouncementPresenter.
 * Results arrive in onAnnouncementsLoaded, which replaces or appends rows, turns load-more on or
 * off and keeps the shared page counter in step. A row tap opens NoticeDetailsActivity for a
 * result, and the position it returns marks that row read.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.adapter.AnnouncementTypeAdapter;
import com.xc.student.adapter.ReceiveNoticeAdapter;
import com.xc.student.view.AnnouncementView;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.AnnouncementBean;
import com.xc.student.bean.AnnouncementResponse;
import com.xc.student.presenter.AnnouncementPresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class NoticeActivity extends BaseActivity implements XRecyclerView.LoadingListener, AnnouncementView {

    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.notice_list)
    XRecyclerView noticeList;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    /**
     * Holds the list rows; onAnnouncementsLoaded fills it and onActivityResult indexes into it by
     * the position the detail screen hands back.
     */
    private ReceiveNoticeAdapter noticeAdapter;
    /**
     * 1-based page to request next; onRefresh resets it, onLoadMore advances it, and an empty
     * later page steps it back.
     */
    private int page = 1;
    /**
     * Request code that lets onActivityResult pick out the detail screen's result.
     */
    private static final int REQUEST_DETAIL = 1002;

    public static Intent newIntent(Context context) {
        return new Intent(context, NoticeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annuncement);
        setTitle(R.string.all_notice);
        descView.setTextColor(getResources().getColor(R.color.rgb545dff));
        setRightText(R.string.notice_type);
        initNoticeList();
        loadNotices();
    }

    /**
     * Tracks whether the type list overlay is open. The desc click toggles it and an overlay tap
     * always clears it.
     */
    private boolean rlListShown = false;
    @Override
    public void onDescClick(View view) {
        super.onDescClick(view);
        if (!rlListShown) {
            rlList.setVisibility(View.VISIBLE);
        }else {
            rlList.setVisibility(View.GONE);
        }
        rlListShown = !rlListShown;

    }

    /**
     * 初始化消息列表
     */
    private void initNoticeList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        noticeList.setFootViewText("拼命加载中","");
        noticeList.setLayoutManager(manager);
        noticeList.setLoadingMoreProgressStyle(7);
        noticeList.setRefreshProgressStyle(22);
        // Load-more starts off and is only turned on once a page of at least 10 rows arrives.
        noticeList.setLoadingMoreEnabled(false);
        noticeAdapter = new ReceiveNoticeAdapter(this);
        noticeList.setAdapter(noticeAdapter);
        noticeList.setLoadingListener(this);
        noticeAdapter.setOnItemClickListener((holder, position) -> {
            onItemClick(holder, position);
        });

        /**
         * 初始化公告类型列表: a tap shows that type as the title and reloads page 1 of it.
         */
        LinearLayoutManager classLayoutMangar = new LinearLayoutManager(this);
        classLayoutMangar.setOrientation(RecyclerView.VERTICAL);
        rvClassList.setLayoutManager(classLayoutMangar);
        AnnouncementTypeAdapter typeAdapter = new AnnouncementTypeAdapter(this);
        rvClassList.setAdapter(typeAdapter);
        typeAdapter.setData(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.announcement_type_array))));
        typeAdapter.setOnItemClickListener((holder, position) -> {
            // Order matters: loadNotices, reached through onRefresh, reads the title back to
            // choose the type code, so the title is set first.
            setTitleText((String) typeAdapter.getItem(position));
            // Hides the overlay and resets the toggle flag, so the next desc click opens it again.
            onOverlayClick(rlList);
            showLoading();
            onRefresh();
        });
        // Tapping the overlay itself closes it the same way a type tap does.
        rlList.setOnClickListener(view -> onOverlayClick(view));
    }

    private void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        // Only rows of view type 0 open the detail screen; the position goes along so the result
        // can point back at this row.
        if(noticeAdapter.getItemViewType(position) == 0) {
            AnnouncementBean notice = (AnnouncementBean) noticeAdapter.getItem(position);
            startActivityForResult(NoticeDetailsActivity.newIntent(this, notice.getId(), position), REQUEST_DETAIL);
        }
    }

    /**
     * 遮罩层的点击事件
     *
     * @param view
     */
    private void onOverlayClick(View view) {
        rlList.setVisibility(View.GONE);
        rlListShown = false;
    }

    private void loadNotices() {
        // The title shows the chosen type: "普通公告" lists type "0", "质疑公告" type "1", else all.
        String title = titleView.getText().toString();
        String type = "普通公告".equals(title) ? "0" : "质疑公告".equals(title) ? "1" : "";
        //执行P操作  需要把presenter具体实现类 绑定到view接口上
        AnnouncementPresenter presenter = new AnnouncementPresenter(this);
        // The page size of 10 must match the ">= 10" checks in onAnnouncementsLoaded, which decide
        // whether another page may exist.
        presenter.loadNoticeList("student", PreferenceUtils.getString2(AppConfig.userId), page, 10, PreferenceUtils.getInt2("school_id"), 10000L, type);
    }

    /**
     * 处理公告列表返回结果
     *
     * @param response
     */
    @Override
    public void onAnnouncementsLoaded(AnnouncementResponse response) {
        // Both finish calls run on every result because the response may answer either a refresh
        // or a load-more.
        noticeList.refreshComplete();
        noticeList.loadMoreComplete();
        hideLoading();
        // Page 1 replaces the list; later pages append.
        if (page == 1) {
            if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                noticeAdapter.setData(response.getDataList());
                // A full page of 10 or more rows enables load-more.
                if (response.getDataList().size() >= 10) {
                    noticeList.setLoadingMoreEnabled(true);
                }

            } else {
                // An empty or missing first page clears the list and shows a single placeholder
                // bean with type -1 in place of rows, with load-more off.
                noticeAdapter.clear();
                AnnouncementBean bean = new AnnouncementBean();
                bean.setType(-1);
                noticeAdapter.addItem(bean);
                noticeList.setLoadingMoreEnabled(false);
            }
        } else {
            if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                noticeAdapter.appendItems(response.getDataList());
                // On later pages a short page, such as 4 rows, ends paging, while a full one keeps
                // it on.
                if (response.getDataList().size() >= 10) {
                    noticeList.setLoadingMoreEnabled(true);
                } else {
                    noticeList.setLoadingMoreEnabled(false);
                }
            } else {
                // An empty later page undoes the increment from onLoadMore, e.g. an empty page 3
                // leaves page at 2, so the next load-more asks for page 3 again.
                page--;
                noticeList.setLoadingMoreEnabled(false);
            }
        }


    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, which makes onAnnouncementsLoaded replace rather
        // than append.
        page = 1;
        loadNotices();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onAnnouncementsLoaded steps it back if the page comes back
        // empty.
        page++;
        loadNotices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. The detail screen only sets position in onBackPressed,
        // so data is null when that screen closes another way (title-bar back).
        if(requestCode == REQUEST_DETAIL && data != null) {
            // The returned position indexes the adapter's current contents, so the row marked read
            // is whichever row sits at that index now.
            int position = data.getIntExtra("position", 0);
            AnnouncementBean notice = (AnnouncementBean) noticeAdapter.getItem(position);
            notice.setReaded(true);
            noticeAdapter.notifyDataSetChanged();
        }
    }
}
