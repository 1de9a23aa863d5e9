/*
 * Lists received announcements in a paged pull-to-refresh list, filtered by a type chosen from a
 * dropdown under the title. The title text is the shared state: picking a type writes it, and
 * loadNotices reads it back to pick the type code before requesting a page of 10. The page counter
 * moves forward on load-more and moves back when a later page comes back empty. Tapping an
 * announcement opens its details for a result, and on return the item at the reported position is
 * marked read.
 */
package com.xc.student.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.notice.adapter.AnnouncementTypeAdapter;
import com.xc.student.notice.adapter.ReceiveNoticeAdapter;
import com.xc.student.notice.bean.AnnouncementBean;
import com.xc.student.notice.bean.AnnouncementBeanResponse;
import com.xc.student.notice.presenter.AnnouncementPresenter;
import com.xc.student.notice.view.NoticeView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 收到的通知界面
 */

public class NoticeActivity extends BaseActivity implements XRecyclerView.LoadingListener, NoticeView {
    @BindView(R.id.notice_list)
    XRecyclerView noticeList;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    private ReceiveNoticeAdapter noticeAdapter;
    private AnnouncementPresenter presenter;
    /**
     * The 1-based page requested next; onRefresh resets it to 1 and onLoadMore advances it before
     * the request.
     */
    private int page = 1;
    private String announcementType;
    /**
     * Tracks whether the type dropdown is open, so the title click can toggle it.
     */
    private boolean classListVisible = false;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annuncement);
        setTitle(R.string.all_notice);
        // A down arrow is drawn to the right of the title to mark it as the dropdown toggle.
        Drawable drawable = getResources().getDrawable(R.drawable.down);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        titleView.setCompoundDrawablePadding(5);
        descView.setTextColor(getResources().getColor(R.color.rgb545dff));
        setupLists();
        loadNotices();
    }

    @Override
    protected void onTitleClick(View view) {
        super.onTitleClick(view);
        // Visibility is flipped from the tracked flag rather than read from the view, so every
        // path that hides the dropdown also resets classListVisible.
        if (classListVisible == false) {
            rlList.setVisibility(View.VISIBLE);
        } else {
            rlList.setVisibility(View.GONE);
        }
        classListVisible = !classListVisible;
    }

    private void setupLists() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        noticeList.setFootViewText("拼命加载中", "");
        noticeList.setLayoutManager(layoutManager);
        noticeList.setLoadingMoreProgressStyle(7);
        noticeList.setRefreshProgressStyle(22);
        // Load-more starts off and is enabled only once a full page of 10 arrives.
        noticeList.setLoadingMoreEnabled(false);
        noticeAdapter = new ReceiveNoticeAdapter(this);
        noticeList.setAdapter(noticeAdapter);
        noticeList.setLoadingListener(this);
        noticeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {

                // Only items with view type 0 open details; request code 1002 is the one
                // onActivityResult checks.
                if (noticeAdapter.getItemViewType(position) == 0) {
                    startActivityForResult(NoticeDetailsActivity.newIntent(NoticeActivity.this, noticeAdapter.getItem(position).getId(), position), 1002);
                }
            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {

            }
        });

        String[] classList = getResources().getStringArray(R.array.announcement_type_array);
        ArrayList<String> classList1 = new ArrayList<String>(Arrays.asList(classList));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassList.setLayoutManager(layoutManager1);
        AnnouncementTypeAdapter typeAdapter = new AnnouncementTypeAdapter(this);
        rvClassList.setAdapter(typeAdapter);
        typeAdapter.setData(classList1);
        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
                // The new title must be set before onRefresh, because loadNotices reads the type
                // from the title text.
                showLoading();
                setTitleText(typeAdapter.getItem(position));
                onRefresh();
                rlList.setVisibility(View.GONE);
                classListVisible = false;
            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {

            }
        });

        // Tapping the dropdown container closes it and resets the flag.
        rlList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlList.setVisibility(View.GONE);
                classListVisible = false;
            }
        });
    }

    private void loadNotices() {
        // A title equal to the first Chinese type label maps to "0", one equal to the second maps
        // to "1", and any other title maps to an empty type.
        String type = titleView.getText().toString();
        presenter = new AnnouncementPresenter(this);

        if(type.equals("普通公告")){
            announcementType = "0";
        }else if(type.equals("质疑公告")){
            announcementType = "1";
        }else{
            announcementType = "";
        }
        // The page size of 10 matches the threshold onNoticesLoaded uses to decide whether more
        // pages may exist.
        presenter.getAnnouncementList(page, 10,announcementType);
    }

    @Override
    public void onNoticesLoaded(AnnouncementBeanResponse response) {
        noticeList.t();
        noticeList.s();
        hideLoading();
        // On page 1, a non-empty result replaces the list. A null or empty result clears it and
        // inserts a single bean of type -1 as a placeholder row, with load-more turned off.
        if (page == 1) {
            if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                noticeAdapter.setData(response.getDataList());
                if (response.getDataList().size() >= 10) {
                    noticeList.setLoadingMoreEnabled(true);
                }
            } else {
                noticeAdapter.clearData();
                AnnouncementBean bean = new AnnouncementBean();
                bean.setType(-1);
                noticeAdapter.addItem(bean);
                noticeList.setLoadingMoreEnabled(false);
            }
        } else {
            // Later pages are appended. For example, page 3 with 4 items is appended and load-more
            // is disabled, since 4 is below 10. An empty later page rolls page back, so the next
            // load-more asks for the same page again.
            if (response != null && response.getDataList() != null && response.getDataList().size() > 0) {
                noticeAdapter.addData(response.getDataList());
                if (response.getDataList().size() >= 10) {
                    noticeList.setLoadingMoreEnabled(true);
                } else {
                    noticeList.setLoadingMoreEnabled(false);
                }
            } else {
                page--;
                noticeList.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging before reloading, so the response replaces the list instead of being
        // appended.
        this.page = 1;
        loadNotices();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadNotices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen returns the position it was opened with; that item is flagged read
        // and the whole list is redrawn.
        if (requestCode == 1002) {
            int position = data.getIntExtra("position", 0);
            AnnouncementBean bean = noticeAdapter.getItem(position);
            bean.setReaded(true);
            noticeAdapter.notifyDataSetChanged();
        }
    }
}
