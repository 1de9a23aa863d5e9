/*
 * Base for read-only rows that show a grid of images built from one pipe-separated URL string.
 * initView sizes a three-column grid from the screen width, creates the adapter and makes a tap on
 * an image open the full-size viewer. Subclasses must call initView once after construction and
 * before setImages, because setImages uses the adapter and item width that initView creates.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.activity.PicShowActivity;
import com.xc.student.adapter.ImageGridAdapter;
import com.xc.student.base.BaseView;
import com.xc.student.bean.PicShowBean;
import com.xc.student.utils.ScreenUtils;
import com.xc.student.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：基础信息对应的输入Item
 */

public abstract class BaseInputShowView extends BaseView {
    @BindView(R.id.pic_gridview)
    NoScrollGridView gridView;
    /**
     * Width in pixels left for the grid after a 15dp margin on each side of the screen.
     */
    private int gridWidth;
    private int spacing;
    private int itemWidth;
    protected ImageGridAdapter adapter;
    protected BaseInputShowView(Context context) {
        super(context);
    }

    protected BaseInputShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseInputShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initView() {
        //图片区域宽度
        gridWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context,15)*2;
        spacing = ScreenUtils.dp2px(context,5);
        // Three columns share the width minus two gaps. For example, if the grid is 990px and
        // spacing is 15px, each item is (990-30)/3 = 320px, and integer division drops any
        // remainder.
        itemWidth = (gridWidth - spacing*2)/3;
        adapter = new ImageGridAdapter(context);
        adapter.setSpacing(ScreenUtils.dp2px(context,5));
        adapter.setGridWidth(gridWidth);
        gridView.setFocusableInTouchMode(false);
        // The lambda's position is the index of the tapped image. The viewer gets a fresh list of
        // beans that carry only each item's image URL.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<PicShowBean> urls = new ArrayList<>();
            for (int i=0;i<adapter.getCount();i++){
                PicShowBean bean = new PicShowBean();
                bean.setImgUrl(adapter.getItem(i).getImgUrl());
                urls.add(bean);
            }
            context.startActivity(PicShowActivity.newIntent(context,urls,position,"",""));
        });
    }

    /**
     * Splits images on the pipe character, which is escaped because split takes a regex, so
     * "a.jpg|b.jpg" gives two items. b sets whether the adapter is editable. Empty or null input
     * clears the adapter instead. The height is reset to WRAP_CONTENT on each call so the grid
     * resizes to the new item count.
     */
    protected void setImages(String images,boolean b){
        adapter.setEditable(b);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        gridView.setLayoutParams(params);
        if (!TextUtils.isEmpty(images)){
            String[] strings = images.split("\\|");
            List<PicShowBean> urls = new ArrayList<>();
            for (int i=0;i<strings.length;i++){
                PicShowBean bean = new PicShowBean();
                bean.setImgUrl(strings[i]);
                urls.add(bean);
            }
            adapter.setColumnCount(3);
            adapter.setItemWidth(itemWidth);
            gridView.setAdapter(adapter);
            adapter.setData(urls);
        }else{
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
    }
}
