/*
 * Shows one announcement fetched by the id passed in the intent: its title, sender line, text, an
 * image grid and an attachment list. onCreate binds the views, then readIntent stores the id and
 * list position, builds both lists and asks the presenter for the detail, which arrives through
 * showDetail. Tapping an image opens the picture viewer over all images, and tapping an attachment
 * opens its download screen. Long-pressing the text opens LongPressDialog, and leaving with back
 * hands the position to the caller as the result.
 */
package com.xc.student.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xc.student.R;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.PicShowBean;
import com.xc.student.dialog.LongPressDialog;
import com.xc.student.notice.adapter.AccountAdapter;
import com.xc.student.notice.adapter.NoticeImgAdapter;
import com.xc.student.notice.bean.AnnouncementDetailBean;
import com.xc.student.notice.presenter.AnnouncementDetailPresenter;
import com.xc.student.notice.view.NoticeDetailView;
import com.xc.student.utils.StringUtils;
import com.xc.student.widget.NoRecyclerView;

import java.util.ArrayList;

/**
 * 通知详情
 */

public class NoticeDetailsActivity extends BaseActivity implements NoticeDetailView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.pic_elementView)
    NoRecyclerView picElementView;
    @BindView(R.id.account_list)
    NoRecyclerView accountList;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    private AnnouncementDetailPresenter presenter;
    private String announcementId;

    private NoticeImgAdapter imgAdapter;
    private AccountAdapter accountAdapter;
    /**
     * Index of this announcement in the caller's list, returned unchanged on back so the caller
     * can mark that row.
     */
    private int position;

    public static Intent newIntent(Context context, String announcementId, int position) {
        Intent intent = new Intent(context, NoticeDetailsActivity.class);
        intent.putExtra("announcementId", announcementId);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_detail);
        ButterKnife.bind(this);
        setTitle(R.string.notice);
        readIntent();
    }

    private void readIntent() {
        announcementId = getIntent().getStringExtra("announcementId");
        position = getIntent().getIntExtra("position", 0);
        // Adapters are created before the request, so showDetail always has them to fill.
        setupRecyclers();
        loadDetail();
    }

    private void setupRecyclers() {
        // Images are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        picElementView.setLayoutManager(gridLayoutManager);
        imgAdapter = new NoticeImgAdapter(this);
        picElementView.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
                // The viewer receives every image link in adapter order, together with the tapped
                // position.
                ArrayList<PicShowBean> list = new ArrayList<>();
                for (int i = 0; i < imgAdapter.getItemCount(); i++) {
                    PicShowBean picShowBean = new PicShowBean();
                    picShowBean.setImgUrl(imgAdapter.getItem(i).getLink());
                    list.add(picShowBean);
                }
                startActivity(PicShowActivity.newIntent(NoticeDetailsActivity.this, list, position,"",""));
            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        accountList.setLayoutManager(layoutManager);
        accountAdapter = new AccountAdapter(this);
        accountList.setAdapter(accountAdapter);
        accountAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
                // Passes the tapped attachment bean to the download screen, which reads it back
                // from the "attact" extra.
                startActivity(AccountFlieActivity.newIntent(NoticeDetailsActivity.this, accountAdapter.getItem(position)));
            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {

            }
        });
    }

    private void loadDetail() {
        presenter = new AnnouncementDetailPresenter(this);
        presenter.getAnnouncementDetail(announcementId);
    }


    @Override
    public void showDetail(AnnouncementDetailBean bean) {
        // A null result leaves the screen unchanged.
        if (bean == null) {
            return;
        }
        tvTitle.setText(StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        // The sender line is the author, two spaces, then the creation time. With an empty author
        // and a time of "10:00" it reads "  10:00", so the buffer always holds at least the two
        // spaces.
        StringBuffer buffer = new StringBuffer();
        buffer.append(StringUtils.isEmpty(bean.getAuthor()) ? "" : bean.getAuthor());
        buffer.append("  ");
        buffer.append(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
        tvSender.setText(StringUtils.isEmpty(buffer) ? "" : buffer);
        tvContent.setText(StringUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        tvContent.setOnLongClickListener(view -> onContentLongClick(view));
        // A non-null image list shows the grid even when it is empty, while attachments need at
        // least one entry before the list and its heading appear.
        if (bean.getImgList() != null) {
            imgAdapter.setData(bean.getImgList());
            picElementView.setVisibility(View.VISIBLE);
        } else {
            picElementView.setVisibility(View.GONE);
        }
        if (bean.getAttactList() != null && bean.getAttactList().size() > 0) {
            accountAdapter.setData(bean.getAttactList());
            accountList.setVisibility(View.VISIBLE);
            tvAccount.setVisibility(View.VISIBLE);
        } else {
            accountList.setVisibility(View.GONE);
            tvAccount.setVisibility(View.GONE);
        }
    }

    private boolean onContentLongClick(View view) {
        new LongPressDialog(this,view,((TextView)view).getText().toString());
        // Returning false leaves the long click unconsumed, so the view's own long-press handling
        // may still run.
        return false;
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK with the position.
        Intent intent=new Intent();
        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }
}
