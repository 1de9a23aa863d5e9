/*
 * Hosts two tabs, "my publicity" and a data or result publicity tab, in a non-swipeable pager.
 * Setup runs as a chain: loadData requests the signature status and the stage list, onStageList
 * stores the first stage, labels the second tab and requests the publicity status, and
 * onPublicityStatus stores that bean and builds the pager. The signature status arrives on its own
 * and only sets signed. statusBean, signed and stage are exposed through public getters. Tab
 * clicks switch the pager page and move the underline.
 */
package com.xc.student.publicity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseFragment;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.network.response.Response;
import com.xc.student.notice.adapter.ViewPageFragmentAdapter;
import com.xc.student.personal.presenter.SignatureStatusPresenter;
import com.xc.student.personal.bean.SignatureStatusBean;
import com.xc.student.personal.view.PublicityView;
import com.xc.student.publicity.presenter.PublicityPresenter;
import com.xc.student.publicity.view.MyPublicityView;
import com.xc.student.publicity.bean.PublicityStatusBean;
import com.xc.student.fragment.DataPublicityFragment;
import com.xc.student.fragment.MyPublicityFragment;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的公示页面
 */
public class MyPublicityActivity extends BaseActivity implements PublicityView, MyPublicityView {
    /**
     * Null until onPublicityStatus runs, which happens just before the pager is built.
     */
    private PublicityStatusBean statusBean;
    /**
     * True only when the status response has code "0" and both its password and sign flags are
     * set.
     */
    private boolean signed = false;
    /**
     * First entry of the stage list, or "" when the list is null or empty; null before onStageList
     * runs.
     */
    private String stage;

    public PublicityStatusBean getStatusBean() {
        return statusBean;
    }

    public boolean isSigned() {
        return signed;
    }

    public String getStage() {
        return stage;
    }

    @BindView(R.id.my_publicity)
    TextView myPublicity;
    @BindView(R.id.data_publicity)
    TextView dataPublicity;
    @BindView(R.id.vp_publicity)
    NoScrollViewPager vpPublicity;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    private List<BaseFragment> fragments;
    private ViewPageFragmentAdapter pagerAdapter;
    PublicityPresenter publicityPresenter;
    private SignatureStatusPresenter signatureStatusPresenter;
    private MyPublicityFragment myFragment;
    private DataPublicityFragment dataFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicity);
        ButterKnife.bind(this);
        setTitle(R.string.publicity);
        loadData();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MyPublicityActivity.class);
    }

    /**
     * Issues two requests at once; the publicity status request is deferred to onStageList, so it
     * waits for the stage.
     */
    public void loadData() {
        publicityPresenter = new PublicityPresenter(this);
        signatureStatusPresenter = new SignatureStatusPresenter(this);
        signatureStatusPresenter.getSignatureStatus();
        publicityPresenter.getStageList(SpUtils.getString("evaid"));//获取当前阶段
    }

    /**
     * Each call creates fresh fragments and a fresh adapter, with page 0 as "my publicity" and
     * page 1 as the data tab.
     */
    private void setupPager() {
        fragments = new ArrayList<>();
        myFragment = new MyPublicityFragment();
        dataFragment = new DataPublicityFragment();
        fragments.add(myFragment);
        fragments.add(dataFragment);
        pagerAdapter = new ViewPageFragmentAdapter(getSupportFragmentManager(), fragments);
        vpPublicity.setAdapter(pagerAdapter);
        // Clears both tabs, then marks the first one, matching the pager's initial page 0.
        resetTabs();
        myPublicity.setSelected(true);
        view1.setVisibility(View.VISIBLE);
    }

    /**
     * my_publicity maps to page 0 with view1 as its underline, and data_publicity maps to page 1
     * with view2.
     */
    @OnClick({R.id.my_publicity, R.id.data_publicity})
    public void onViewClicked(View view) {
        // Clearing both tabs first leaves only the clicked tab selected and underlined.
        resetTabs();
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.my_publicity:
                vpPublicity.setCurrentItem(0);
                view1.setVisibility(View.VISIBLE);
                break;
            case R.id.data_publicity:
                vpPublicity.setCurrentItem(1);
                view2.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void resetTabs() {
        myPublicity.setSelected(false);
        dataPublicity.setSelected(false);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
    }

    @Override
    public void onPublicityStatus(PublicityStatusBean statusBean) {
        // The pager is built only once this status is available.
        this.statusBean=statusBean;
        //加载两个fragment
        setupPager();
    }

    /**
     * The publicity status request is sent at the end of this callback, so stage is always set
     * before the pager exists.
     */
    @Override
    public void onStageList(List<String> list) {
        if (list != null && list.size() > 0) stage = list.get(0);
        else {
            stage = "";
        }

        // An empty stage, "Data_Open", "Data_Input" or "Data_Audit" keeps the data label; any
        // other stage, such as "Result_Open", switches the tab to the result label.
        if (StringUtils.isEmpty(stage) || stage.equals("Data_Open") || stage.equals("Data_Input") || stage.equals("Data_Audit")) {
            dataPublicity.setText(R.string.data_publicity);
        } else {
            dataPublicity.setText(R.string.result_publicity);
        }
        //获取公示状态
        publicityPresenter.getPublicityStatus(UserInfoBean.getInstance().getStudent().getId(), SpUtils.getString("evaid"));
    }

    @Override
    public void onSignatureStatus(Response<SignatureStatusBean> response) {
        hideLoading();
        // Only code "0" with both isPassword and isSign true gives true; code "100501" and every
        // other code give false.
        if ("0".equals(response.getCode())) {
            if (response.getData().isPassword()) {
                if (response.getData().isSign()) {
                    signed = true;
                } else {
                    signed = false;
                }
            } else {
                signed = false;
            }
        } else if ("100501".equals(response.getCode())) {
            signed = false;
        } else {
            signed = false;
        }
    }

}
