/*
 * Header block that rotates announcement titles in a ViewFlipper, or shows an empty message when
 * there are none. setData fills the flipper, setFlipping starts or stops rotation, and
 * setNoticeVisibility shows or hides the whole block. Tapping a title opens that announcement's
 * details, while tapping the container opens the notice list.
 */
package com.xc.student.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.activity.NoticeActivity;
import com.xc.student.activity.NoticeDetailsActivity;
import com.xc.student.base.BaseView;
import com.xc.student.bean.AnnouncementBean;

import java.util.List;

public class HeaderNoticeView extends BaseView {

    @BindView(R.id.inform_container)
    LinearLayout informContainer;
    @BindView(R.id.filpper)
    ViewFlipper viewFlipper;
    @BindView(R.id.empty_desc)
    TextView emptyDesc;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;

    public HeaderNoticeView(Context context) {
        super(context);
    }

    public HeaderNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * notice
     */
    public void setData(List<AnnouncementBean> data) {
        // Forces the container to full width. The cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) informContainer.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        informContainer.setLayoutParams(params);
        // Null and empty lists are handled the same way.
        if (data == null || data.size() == 0) {//展示空界面
            emptyDesc.setText(mContext.getResources().getString(R.string.empty_remind));
            emptyDesc.setVisibility(View.VISIBLE);
            viewFlipper.setVisibility(View.GONE);
        } else {
            emptyDesc.setVisibility(View.GONE);
            viewFlipper.setVisibility(View.VISIBLE);
            // Each title is shown for 3000 ms before the next one.
            viewFlipper.setFlipInterval(3000);
            for (int i = 0; i < data.size(); i++) {
                // Each title is inflated from layout_custom, whose root must be a TextView for
                // this cast to succeed.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_custom, null);
                viewFlipper.addView(textView);
                textView.setText(data.get(i).getTitle());
                // The bean is stored in the view's tag so the click listener can read it back.
                // Details then open with the bean's id and 0.
                textView.setTag(data.get(i));
                textView.setOnClickListener(v -> {
                    AnnouncementBean bean = (AnnouncementBean) v.getTag();
                    mContext.startActivity(NoticeDetailsActivity.newIntent(mContext, bean.getId(), 0));
                });

            }
        }
    }


    public void setFlipping(boolean isFlipping) {
        // Returns without doing anything when the views are not bound, for example after unbind.
        if (viewFlipper == null) {
            return;
        }
        if (isFlipping) {
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.home_header_notice_view;
    }


    public void setNoticeVisibility(int visibility) {
        informContainer.setVisibility(visibility);

    }

    @OnClick(R.id.inform_container)
    public void onViewClicked(View view) {
        // Runs BaseView's own click handling before opening the notice list.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.inform_container:
                mContext.startActivity(NoticeActivity.newIntent(mContext));
                break;
        }
    }
}
