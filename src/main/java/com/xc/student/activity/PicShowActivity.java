/*
 * Full-screen picture viewer that pages through the given pictures from the passed index and shows
 * a 1-based page indicator in the title bar. The right text or right image downloads the visible
 * picture. The title bar starts hidden, and each tap on a picture toggles it. Download failures
 * and errors clear the loading state, and errors also show a toast.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.adapter.PicShowAdapter;
import com.xc.student.view.DownloadView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.PicShowBean;
import com.xc.student.presenter.FileDownloadPresenter;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.picshowview.CustomViewPager;

import java.util.ArrayList;

public class PicShowActivity extends BaseActivity implements PicShowAdapter.OnTapListener, DownloadView {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    private ArrayList<PicShowBean> pics;
    /**
     * Visible page; the indicator and downloads both read it.
     */
    private int index;

    private PicShowAdapter adapter;

    private FileDownloadPresenter downloader;

    public static Intent newIntent(Context context, ArrayList<PicShowBean> pics, int pos, String senderId, String recordId) {
        Intent intent = new Intent(context, PicShowActivity.class);
        intent.putParcelableArrayListExtra("urls",pics);
        intent.putExtra("index", pos);
        intent.putExtra("senderId", senderId);
        intent.putExtra("recordId", recordId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        setContentView(R.layout.activity_pic_show);
        setViewVisibility(baseTitleView, View.GONE);
        Intent intent = getIntent();
        pics = intent.getParcelableArrayListExtra("urls");
        index = intent.getIntExtra("index", 0);
        setRightText("下载");

        downloader = new FileDownloadPresenter(this, 1);
        // With no pictures, no adapter is set and the indicator is not drawn.
        if (pics != null && pics.size() > 0) {
            adapter = new PicShowAdapter(this, pics, true);
            adapter.setOnTapListener(this);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(index);
            updatePageIndicator();
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                updatePageIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        // The name is the current time in milliseconds, so repeated downloads of one picture get
        // distinct names.
        downloader.download(this, pics.get(index).getImgUrl(), String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onRightImageClick() {
        super.onRightImageClick();
        // Runs the same download as the right-text tap.
        downloader.download(this, pics.get(index).getImgUrl(), String.valueOf(System.currentTimeMillis()));
    }

    private void updatePageIndicator() {
        StringBuffer sbPageIndicator = new StringBuffer();
        sbPageIndicator.append(index + 1).append(" / ").append(pics.size());
        setTitleText(sbPageIndicator.toString());
    }

    @Override
    public void onTap() {
        // The title bar's own visibility is the only toggle state.
        if (baseTitleView.getVisibility() == View.GONE) {
            baseTitleView.setVisibility(View.VISIBLE);
        } else {
            baseTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String err) {
        // Loading is cleared on both the error and failure paths, so the screen does not stay
        // busy.
        hideLoading();
        ToastHelper.showToast(err);
    }

    @Override
    public void showContent() {

    }

    @Override
    public void onDownloadFailed(String downloaderId) {
        hideLoading();
    }
}
