/*
 * Widget that shows a titled three-column grid of strings taken from one bean. init splits the
 * bean's comma-separated content into a list and hands it to GridImageViewAdapter. The grid is
 * laid out with FullyGridLayoutManager, so its height follows the number of rows. A scroll
 * listener switches the adapter's select mode while the list is moving.
 */
package com.xc.student.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.adapter.GridImageViewAdapter;
import com.xc.student.base.BaseView;
import com.xc.student.bean.EvaFristtBean;

import java.util.ArrayList;
import java.util.List;

public class GridImageViewWidget extends BaseView {
    @BindView(R.id.grid_tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private GridImageViewAdapter adapter;
    private EvaFristtBean evaFristtBean;


    /**
     * The bean is stored before init runs, because init reads it for both the title and the list.
     */
    public GridImageViewWidget(Context context, EvaFristtBean evaFristtBean) {
        super(context);
        this.evaFristtBean = evaFristtBean;
        init();
    }

    /**
     * Layout-inflation constructor: the bean stays null, so init sets no title and builds an empty
     * grid.
     */
    public GridImageViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (evaFristtBean != null) {
            tvTitle.setText(evaFristtBean.getName());
        }
        List<String> list = new ArrayList<>();
        if(evaFristtBean!=null){
            // getContent() must be non-null whenever a bean is given. For example, "a,b,c" yields
            // three entries.
            String[] str=evaFristtBean.getContent().split(",");
            for (int i=0;i<str.length;i++){
                list.add(str[i]);
            }
        }
        // Three columns, vertical, not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageViewAdapter(mContext);
        adapter.setData(list);
        // Any scroll state other than idle turns select mode on. Returning to idle turns it off
        // and rebinds every item so the items redraw in normal mode.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.setSelectMode(false);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setSelectMode(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.componect_grid_imageview;
    }



}
