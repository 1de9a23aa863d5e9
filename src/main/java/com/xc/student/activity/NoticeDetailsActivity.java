/*
 * Shows one announcement for the student: the id and list position come in through the intent, and
 * AnnouncementDetailPresenter loads the detail and hands it to showDetail. showDetail fills the
 * title, sender line, content, an image grid and an attachment list. Image taps open
 * PicShowActivity over all images, attachment taps open the attachment screen, and a long press on
 * the content opens a copy popup. On back the screen returns the list position it was given, so
 * the caller can mark that row read.
 */
package com.xc.student.activity;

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
import com.xc.student.adapter.AccountAdapter;
import com.xc.student.adapter.NoticeImgAdapter;
import com.xc.student.view.AnnouncementDetailView;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.AnnouncementDetailBean;
import com.xc.student.bean.AttactBean;
import com.xc.student.bean.PicShowBean;
import com.xc.student.presenter.AnnouncementDetailPresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.widget.NoRecyclerView;
import com.xc.student.widget.popu.CopyPopWin;

import java.util.ArrayList;

public class NoticeDetailsActivity extends BaseActivity implements AnnouncementDetailView{

    private String announcementId;
    /**
     * Row index in the caller's list; it is only carried through and handed back in onBackPressed.
     */
    private int position;
    private NoticeImgAdapter imgAdapter;
    private AccountAdapter accountAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.pic_elementView)
    NoRecyclerView picElementView;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.account_list)
    NoRecyclerView accountList;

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
        // Views are bound before initData, because initViews sets adapters on the bound recycler
        // views.
        ButterKnife.bind(this);
        setTitle(R.string.notice);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        announcementId = intent.getStringExtra("announcementId");
        position = intent.getIntExtra("position", 0);
        // Extras are read before loading because loadDetail needs announcementId.
        initViews();
        loadDetail();
    }

    private void initViews() {
        // Images sit in a three-column grid.
        GridLayoutManager picManager = new GridLayoutManager(this, 3);
        picElementView.setLayoutManager(picManager);
        imgAdapter = new NoticeImgAdapter(this);
        picElementView.setAdapter(imgAdapter);
        // The lambda's position is the tapped image, not the field holding the caller's list row.
        imgAdapter.setOnItemClickListener((holder, position) -> {
            onImageClick(holder, position);
        });

        /***************初始化附件列表*****************/
        LinearLayoutManager accountManager = new LinearLayoutManager(this);
        accountManager.setOrientation(LinearLayoutManager.VERTICAL);
        accountList.setLayoutManager(accountManager);
        accountAdapter = new AccountAdapter(this);
        accountList.setAdapter(accountAdapter);
        accountAdapter.setOnItemClickListener((holder, position) -> {
            onAccountClick(holder, position);
        });
    }

    /**
     * 图片点击事件
     * @param holder
     * @param position
     */
    private void onImageClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        ArrayList<PicShowBean> pics = new ArrayList<>();
        // Every image link is copied in adapter order, so the tapped position opens the same
        // picture in the viewer.
        for (int i = 0; i < imgAdapter.getItemCount(); i++) {
            PicShowBean pic = new PicShowBean();
            pic.setImgUrl(imgAdapter.getItem(i).getLink());
            pics.add(pic);
        }
        // Sender and record ids are passed as empty strings.
        startActivity(PicShowActivity.newIntent(this, pics, position, "", ""));
    }

    /**
     * 附件点击事件
     * @param holder
     * @param position
     */
    private void onAccountClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        // The attachment bean is handed whole to AccountFlieActivity.
        AttactBean account = (AttactBean) accountAdapter.getItem(position);
        startActivity(AccountFlieActivity.newIntent(this, account));
    }

    /**
     * 加载公告详情
     */
    private void loadDetail() {
        AnnouncementDetailPresenter presenter = new AnnouncementDetailPresenter(this);
        presenter.loadAnnouncementDetail(announcementId, "student", PreferenceUtils.getString2(AppConfig.userId));
    }

    /**
     * 展示公告详情
     * @param detailBean
     */
    @Override
    public void showDetail(AnnouncementDetailBean detailBean) {
        // A null detail leaves every view as it was.
        if(detailBean != null) {
            tvTitle.setText(StringUtils.isEmpty(detailBean.getTitle()) ? "" : detailBean.getTitle());
            // The sender line is the author, two spaces, then the creation time, with either part
            // left blank when it is missing.
            StringBuffer sbSender = new StringBuffer();
            sbSender.append(StringUtils.isEmpty(detailBean.getAuthor()) ? "" : detailBean.getAuthor()).append("  ")
                    .append(StringUtils.isEmpty(detailBean.getCreateTime()) ? "" : detailBean.getCreateTime());
            tvSender.setText(StringUtils.isEmpty(sbSender) ? "" : sbSender);
            tvContent.setText(StringUtils.isEmpty(detailBean.getContent()) ? "" : detailBean.getContent());
            tvContent.setOnLongClickListener(view -> onContentLongClick(view));

            // Any non-null image list shows the grid, even an empty one, while the attachment
            // section below needs at least one entry.
            if(detailBean.getImgList() != null) {
                imgAdapter.setData(detailBean.getImgList());
                picElementView.setVisibility(View.VISIBLE);
            }else {
                picElementView.setVisibility(View.GONE);
            }

            if(detailBean.getAttactList() != null && detailBean.getAttactList().size() > 0) {
                accountAdapter.setData(detailBean.getAttactList());
                accountList.setVisibility(View.VISIBLE);
                tvAccount.setVisibility(View.VISIBLE);
            }else {
                accountList.setVisibility(View.GONE);
                tvAccount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 公告内容长按事件拷贝到粘贴板
     * @param view
     * @return
     */
    private boolean onContentLongClick(View view) {
        new CopyPopWin(this, view, ((TextView)view).getText().toString());
        // Returning false leaves the long click unconsumed, so the event counts as not handled by
        // this listener.
        return false;
    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the screen, so the caller receives
        // the position; NoticeActivity does not check the RESULT_OK code and reads only the
        // position.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
