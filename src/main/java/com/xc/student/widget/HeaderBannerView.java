/*
 * Home-page header that shows a time-of-day greeting, the current student's name, and an
 * auto-playing image banner over a background sized to the screen width. setData fills in the text
 * and reconfigures the banner through initBanner. It then either hides the banner for an empty
 * list, or loads each item's image URL and opens the item's link URL in an H5 page on click. The
 * click listener captures the list passed to setData, so banner positions map onto it.
 */
package com.xc.student.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.bean.HomeBannerBean;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.utils.ScreenUtils;
import com.xc.student.web.H5PageBuilder;
import com.xc.student.widget.banner.BannerHome;
import com.xc.student.widget.banner.BannerImageLoader;
import com.xc.student.widget.banner.OnBannerItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HeaderBannerView extends BaseView
{

    @BindView(R.id.banner)
    BannerHome mBanner;
    @BindView(R.id.time_view)
    TextView timeView;
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.banner_bg)
    ImageView bannerBgView;

    public HeaderBannerView(Context context)
    {
        super(context);
    }

    public HeaderBannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HeaderBannerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void initBanner()
    {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerBgView.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(mContext);
        // Keeps a 1500:956 aspect ratio: a 1080 px wide screen gives 1080 * 956 / 1500 = 688 px,
        // with the multiplication done first in integer arithmetic.
        params.height = params.width * 956 / 1500;
        bannerBgView.setLayoutParams(params);

        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setAutoPlay(true);
        mBanner.setDelayTime(5000);
        mBanner.setIndicatorGravity(6);
        mBanner.setOffscreenPageLimit(3);
    }

    public void setData(final List<HomeBannerBean> banners)
    {
        timeView.setText(getTimeContent());
        // When the student name is empty, the name view keeps its previous text.
        if (!TextUtils.isEmpty(UserInfoBean.getInstance().getStudent().getName()))
        {
            userNameView.setText(UserInfoBean.getInstance().getStudent().getName());
        }
        // Banner settings are reapplied on every setData call, even when the banner is then
        // hidden.
        initBanner();
        List<String> urls = new ArrayList<String>();
        if (banners == null || banners.size() == 0)
        {
            // For a null or empty list, the greeting and name are still updated before the banner
            // is hidden.
            mBanner.setVisibility(GONE);
            return;
        }
        for (HomeBannerBean banner : banners)
        {
            urls.add(banner.getUrl());
        }
        mBanner.setVisibility(VISIBLE);
        mBanner.setOnBannerListener(new OnBannerItemClickListener()
        {
            @Override public void onItemClick(int position)
            {
                // The position is treated as 1-based: position 1 opens banners.get(0), and a
                // position equal to the size opens the last item.
                if (position <= banners.size())
                {
                    HomeBannerBean bannerBean = banners.get(position - 1);
                    if (bannerBean != null)
                    {
                        // Null items are skipped; otherwise the item's link URL opens in an H5
                        // page.
                        H5PageBuilder.with(mContext).url(bannerBean.getLinkUrl()).start();
                    }
                }
            }
        });
        mBanner.setImages(urls);
        mBanner.start();
    }

    public void setAutoPlay(boolean isAuto)
    {
        // Guards against calls made before the banner view is bound.
        if (mBanner == null)
        {
            return;
        }
        if (isAuto)
        {
            mBanner.startAutoPlay();
        }
        else
        {
            mBanner.stopAutoPlay();
        }
    }

    public void setBannerVisibility(int visibility)
    {
        mBanner.setVisibility(visibility);
    }

    private String getTimeContent()
    {
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        int hour;
        // Builds a 24-hour value from the 12-hour HOUR field: 3 PM gives 3 + 12 = 15, which falls
        // in the afternoon bucket.
        if (ca.get(Calendar.AM_PM) == Calendar.AM)
        {
            hour = ca.get(Calendar.HOUR);//小时
        }
        else
        {
            hour = ca.get(Calendar.HOUR) + 12;
        }
        //凌晨
        if (hour >= 0 && hour < 6)
        {
            return "凌晨好";
            //早晨
        }
        else if (6 <= hour && hour < 9)
        {
            return "早晨好";
            //上午
        }
        else if (9 <= hour && hour < 12)
        {
            return "上午好";
            //中午
        }
        else if (12 <= hour && hour < 14)
        {
            return "中午好";
            // 下午
        }
        else if (14 <= hour && hour < 18)
        {
            return "下午好";
            //晚上
        }
        else if (18 <= hour && hour < 24)
        {
            return "晚上好";
        }
        else
        {
            return "";
        }
    }

    @Override protected int getContentView()
    {

        return R.layout.header_home_banner;
    }
}
