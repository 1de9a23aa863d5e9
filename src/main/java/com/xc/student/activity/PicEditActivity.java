/*
 * Lets the user page through pictures and mark some as selected, up to maxCount, then returns the
 * whole list with each picture's flag. The pictures come from the intent or, when none are passed,
 * from a comma-separated preference string. The shared index follows the visible page and drives
 * the title indicator, the select button state and which picture a select tap toggles. Done
 * returns with isFinish true only when something is selected; back returns with isFinish false.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.picshowview.CustomViewPager;
import com.xc.student.widget.picshowview.PicEditAdapter;

import java.util.ArrayList;

public class PicEditActivity extends BaseActivity {
    /**
     * Marker appended to a stored picture entry to flag it as selected; parsing strips it off.
     */
    public static final String SELECTED_SUFFIX = "&selected=true";
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.select_container)
    LinearLayout selectContainer;
    @BindView(R.id.select_btn)
    TextView selectBtn;

    private ArrayList<PicShowBean> pics;
    private int index;
    /**
     * Selection cap; a select tap is refused once the selected count equals it, so a cap of 0
     * blocks every selection.
     */
    private int maxCount;

    public static Intent newIntent(Context context, ArrayList<PicShowBean> pics, int index, int maxCount, boolean canSelect) {
        Intent intent = new Intent(context, PicEditActivity.class);
        intent.putParcelableArrayListExtra("urls",pics);
        intent.putExtra("index", index);
        intent.putExtra("maxCount",maxCount);
        intent.putExtra("canSelect",canSelect);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_edit);
        Intent intent = getIntent();
        pics = intent.getParcelableArrayListExtra("urls");
        index = intent.getIntExtra("index", 0);
        maxCount = intent.getIntExtra("maxCount",0);
        boolean canSelect = intent.getBooleanExtra("canSelect",false);
        if (pics == null) {
            pics = new ArrayList<>();
        }
        // Stored entries are a URL, optionally followed by the marker: "a.jpg&selected=true"
        // becomes url "a.jpg", selected, while "b.jpg" stays unselected.
        if (pics.size() == 0) {
            pics = new ArrayList<>();
            String localPics = PreferenceUtils.getString2("native_pic_file_url");
            if (!TextUtils.isEmpty(localPics)) {
                String[] detailsArr = localPics.split(",");
                for (int i = 0; i < detailsArr.length; i++) {
                    PicShowBean picDetail = new PicShowBean();
                    String detailStr = detailsArr[i];
                    if (detailStr.contains(SELECTED_SUFFIX)) {
                        picDetail.setImgUrl(detailStr.substring(0, detailStr.indexOf(SELECTED_SUFFIX)));
                        picDetail.setSelected(true);
                    } else {
                        picDetail.setImgUrl(detailStr);
                    }
                    pics.add(picDetail);
                }
            }
        }

        // The count text and select container are only shown when selection is allowed.
        if (canSelect) {
            setRightText(getSelectedCountText());
            selectContainer.setVisibility(View.VISIBLE);

        }
        PicEditAdapter adapter = new PicEditAdapter(this,pics);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
        updatePageIndicator();
        // The index must be valid for a non-empty pics. An empty list leaves the button
        // unselected; an index out of range throws here.
        selectBtn.setSelected(pics.size() > 0 && pics.get(index).isSelected());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index follows the visible page, so select taps and the indicator act on it.
                index = position;
                updatePageIndicator();
                selectBtn.setSelected(pics.get(position).isSelected());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onRightTextClick() {
        super.onRightTextClick();
        ArrayList<PicShowBean> selectedPics = filterSelected(pics);
        // Done does nothing until at least one picture is selected.
        if (selectedPics.size()==0) {
            return;
        }
        // The full list is returned, selected and unselected alike, each carrying its flag.
        finishWithResult(pics, true);
    }

    @OnClick(R.id.select_btn)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.select_btn) {
            if (pics==null || pics.size()==0) {
                return;
            }
            if (pics.get(index).isSelected()) {
                pics.get(index).setSelected(false);
                selectBtn.setSelected(false);
            } else {
                // Selecting is refused once the count reaches maxCount, e.g. with a cap of 3 and 3
                // selected, a fourth tap only shows the reminder.
                if (maxCount == filterSelected(pics).size()) {
                    ToastHelper.showToast(String.format(getResources().getString(R.string.select_pic_count_remind), maxCount));
                    return;
                }
                pics.get(index).setSelected(true);
                selectBtn.setSelected(true);
            }
            // The done text is rebuilt after each toggle so its count stays current.
            setRightText(getSelectedCountText());
        }
    }

    private void updatePageIndicator() {
        StringBuffer sbPageIndicator = new StringBuffer();
        // Shown 1-based: index 0 of 5 pictures reads "1 / 5".
        sbPageIndicator.append(index + 1).append(" / ").append(pics.size());
        setTitleText(sbPageIndicator.toString());
    }

    public String getSelectedCountText() {
        int count = 0;
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).isSelected()) {
                count++;
            }
        }
        // Counts by scanning all pictures and gives the complete label followed by, e.g., "(2/9)"
        // for 2 selected with a cap of 9.
        return getResources().getString(R.string.complete) + "(" + count + "/" + maxCount + ")";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult(pics, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and returns the pictures with their selection and isFinish
            // false, so the caller can tell this apart from pressing done.
            finishWithResult(pics, false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithResult(ArrayList<PicShowBean> list, boolean isFinish) {
        Intent intent = new Intent();
        // Callers read the list under "selectedPics" and use isFinish to tell done from back.
        intent.putExtra("selectedPics", list);
        intent.putExtra("isFinish", isFinish);
        setResult(RESULT_OK, intent);
        finish();
    }

    public ArrayList<PicShowBean> filterSelected(ArrayList<PicShowBean> pics) {
        // Returns a new list of only the selected pictures, in order; pics itself is not changed.
        ArrayList<PicShowBean> result = new ArrayList<PicShowBean>();
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).isSelected()) {
                result.add(pics.get(i));
            }
        }
        return result;
    }
}
