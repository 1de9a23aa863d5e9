/*
 * Home-page header with three equal-sized tiles (consult report, fill-in evaluation and notice
 * list) plus a core section shown only when there is data. Each constructor sizes the three tiles
 * after the superclass constructor returns, so the bound container fields must already be set by
 * then. setData shows or hides the core container. Tile clicks go through onViewClicked, which
 * opens either an H5 page or an activity.
 */
package com.xc.student.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.bean.HomeCoreInfo;
import com.xc.student.bean.SettingInfoBean;
import com.xc.student.inputinfo.activity.FirstEvaluationActivity;
import com.xc.student.publicity.activity.MyPublicityActivity;
import com.xc.student.utils.ScreenUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.web.H5PageBuilder;

import java.util.List;

public class HeaderCoreView extends BaseView
{
    @BindView(R.id.fill_in_container)
    LinearLayout fillInContainer;
    @BindView(R.id.consult_container)
    LinearLayout consultContainer;
    @BindView(R.id.notice_container)
    LinearLayout noticeContainer;
    /**
     * Stored by setData; only whether it is empty affects the view.
     */
    private List<HomeCoreInfo> coreInfos;
    @BindView(R.id.core_container)
    LinearLayout coreContainer;

    public HeaderCoreView(Context context)
    {
        super(context);
        initLayout(context);
    }

    public HeaderCoreView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initLayout(context);
    }

    public HeaderCoreView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context)
    {
        // Assigned before setLayoutParame, which reads resources and the screen width through
        // mContext.
        mContext = context;
        setLayoutParame(fillInContainer);
        setLayoutParame(noticeContainer);
        setLayoutParame(consultContainer);
    }

    public void setData(List<HomeCoreInfo> coreInfos){
        this.coreInfos = coreInfos;
        // Null and empty lists both hide the core container.
        if(coreInfos == null || coreInfos.size() == 0){
            coreContainer.setVisibility(GONE);
            return;
        }
        coreContainer.setVisibility(VISIBLE);
    }

    @OnClick({R.id.consult_container, R.id.fill_in_container, R.id.notice_container})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.consult_container:
                // Only values starting with http (which also covers https) open in an H5 page
                // titled with the consult text and with sharing off; anything else shows the
                // to-be-continued toast.
                if(!TextUtils.isEmpty(SettingInfoBean.getInstance().getViewReport()) && SettingInfoBean.getInstance().getViewReport().startsWith("http")){
                    H5PageBuilder.with(mContext).title(mContext.getResources().getString(R.string.home_consult_text)).showShare(false).url(SettingInfoBean.getInstance().getViewReport()).start();
                }else{
                    ToastUtils.show(R.string.to_be_continued);
                }
                break;
            case R.id.fill_in_container:
                mContext.startActivity(FirstEvaluationActivity.newIntent(mContext));
                break;
            case R.id.notice_container:
                mContext.startActivity(MyPublicityActivity.createIntent(mContext));
                break;
        }
    }

    @Override protected int getContentView()
    {
        return R.layout.home_header_core_view;
    }

    private void setLayoutParame(LinearLayout contentView){
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        int shadowWidth = mContext.getResources().getDimensionPixelSize(R.dimen.opera_bg_shadow_left);
        int spaceWidth = mContext.getResources().getDimensionPixelSize(R.dimen.xc_13dp);
        // The three tiles share the width left after two shadow insets and two spacings: a 1080 px
        // screen with a 10 px shadow and 39 px spacing gives (1080 - 20 - 78) / 3 = 327 px, and a
        // height of (int)(327 * 1.1) = 359 px.
        linearParams.width  = (ScreenUtils.getScreenWidth(mContext) - 2 * shadowWidth - 2* spaceWidth) / 3;
        linearParams.height = (int)(linearParams.width * 1.1);
        contentView.setLayoutParams(linearParams);
    }
}
