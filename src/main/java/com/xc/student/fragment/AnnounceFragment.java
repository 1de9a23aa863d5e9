/*
 * Hosts the publicity screen. When the stored current stage is Data_Open or Result_Open, it shows
 * the tab area and opens the personal publicity tab; otherwise it hides the tabs and shows a
 * notice text. Each tab row drives two click handlers: onClick swaps the child fragment in the
 * container through switchTab and showFragment, and onViewClicked moves the selection indicator.
 * The two child fragments are created once in initView and are then hidden or shown rather than
 * recreated.
 */
package com.xc.student.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

/**
 * 公示主页面
 */
public class AnnounceFragment extends BaseLoadFragment {

    @BindView(R.id.img_my_publicity)
    ImageView imgMyPublicity;
    @BindView(R.id.img_data_publicity)
    ImageView imgDataPublicity;
    @BindView(R.id.fragment_main_content)
    FrameLayout mainContent;
    @BindView(R.id.ll_content)
    LinearLayout content;
    @BindView(R.id.layout_no_content)
    RelativeLayout noContent;
    @BindView(R.id.tv_content)
    protected TextView tvNotice;
    /**
     * Fragment now displayed in the container. switchTab hides it before showing the next one and
     * then replaces this reference; it is null until the first switch.
     */
    public Fragment currentFragment;
    private DataPublicityFragment dataPublicityFragment;
    private MyPublicityFragment myPublicityFragment;
    @BindView(R.id.ll_my_publicity)
    LinearLayout llMyPublicity;
    @BindView(R.id.ll_data_publicity)
    LinearLayout llDataPublicity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_announce;
    }

    @Override
    public void initView(View view) {
        // Only these two stage values build the child fragments. Any other stored stage leaves
        // both fragment fields null and shows the notice instead.
        if (PreferenceUtils.getString2(AppConfig.currentStage).equals("Data_Open") || PreferenceUtils.getString2(AppConfig.currentStage).equals("Result_Open")){
            content.setVisibility(View.VISIBLE);
            noContent.setVisibility(View.GONE);
            dataPublicityFragment = new DataPublicityFragment();
            myPublicityFragment = new MyPublicityFragment();
            // On this first switch there is no current fragment, so showFragment only adds the
            // personal tab.
            switchTab(0, myPublicityFragment);
        }else {
            content.setVisibility(View.GONE);
            noContent.setVisibility(View.VISIBLE);
            tvNotice.setText("未到公示期");
        }

    }

    private void switchTab(int mainIndex, BaseLoadFragment fragment) {
        boolean[] selected = new boolean[4];
        selected[mainIndex] = true;
        // Both flags are false here, so every tab switch takes the hide/add/show branch and
        // nothing goes on the back stack.
        showFragment(currentFragment, fragment, false, false);
        currentFragment = fragment;
    }

    @OnClick({ R.id.ll_my_publicity, R.id.ll_data_publicity})
    @Override
    public void onClick(View v) {
        // Base handling runs first. The bound click then reaches onViewClicked after this method
        // returns, so the fragment is switched before the indicator images change.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_my_publicity:
                switchTab(0, myPublicityFragment);
                break;
            case R.id.ll_data_publicity:
                switchTab(1, dataPublicityFragment);
                break;
        }
    }

    /**
     * 根据fragment的索引进行分开显示
     */
    private void showFragment(Fragment fragmentHide, Fragment fragmentShow, boolean isLeft2Right, boolean isBack) {
        // Uses the hosting activity's fragment manager, so context must be a BaseActivity.
        FragmentTransaction fragmentTransaction = ((BaseActivity) context).getSupportFragmentManager().beginTransaction();
        if (isBack) {
            // Replace drops whatever is in the container. The branch below instead keeps added
            // fragments alive, so their state survives tab switches.
            fragmentTransaction.replace(R.id.fragment_main_content, fragmentShow);
        } else {
            if (fragmentHide != null) {
                fragmentTransaction.hide(fragmentHide);
            }
            // A fragment is added the first time it is shown; later switches only unhide it.
            if (!fragmentShow.isAdded()) {
                fragmentTransaction.add(R.id.fragment_main_content, fragmentShow);
            } else {
                fragmentTransaction.show(fragmentShow);
            }
        }
        if (isLeft2Right) {
            fragmentTransaction.addToBackStack(null);
        }
        // Commits even if the activity state is already saved, accepting that the change may be
        // lost on restore rather than throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.ll_my_publicity, R.id.ll_data_publicity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_publicity:
                // One indicator is visible at a time. INVISIBLE keeps the hidden image's space, so
                // the tab row does not shift.
                imgMyPublicity.setVisibility(View.VISIBLE);
                imgDataPublicity.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_data_publicity:
                imgDataPublicity.setVisibility(View.VISIBLE);
                imgMyPublicity.setVisibility(View.INVISIBLE);
                break;
        }
    }


}
