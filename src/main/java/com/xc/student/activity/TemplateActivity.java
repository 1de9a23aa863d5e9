/*
 * Shows a two-pane template picker. On create it reads the stored school id and asks the presenter
 * to load templates. When they arrive, the left list shows the sorted top-level nodes with the
 * first one selected, and the right list shows that node's children. Tapping a left node moves the
 * selection and rebuilds the right pane. Tapping a right item opens AddReportActivity with that
 * item's data and the selected left node's id and name.
 */
package com.xc.student.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.adapter.LeftNodeAdapter;
import com.xc.student.adapter.RightNodeAdapter;
import com.xc.student.view.TemplateView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.TemplateBean;
import com.xc.student.bean.TemplateItemBean;
import com.xc.student.bean.TemplateNodeBean;
import com.xc.student.bean.TemplateResponse;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.TemplatePresenter;
import com.xc.student.utils.BeanSorter;
import com.xc.student.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增日志  Template
 */
public class TemplateActivity extends BaseActivity implements TemplateView {

    @BindView(R.id.left_recycler)
    protected RecyclerView leftRecycler;
    @BindView(R.id.right_recycler)
    protected RecyclerView rightRecycler;

    /**
     * Created in onCreate and disposed in onDestroy.
     */
    private TemplatePresenter templatePresenter;

    private LeftNodeAdapter leftAdapter;
    private RightNodeAdapter rightAdapter;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_type);
        templatePresenter = new TemplatePresenter(this);

        // The stored school id is the only input to the template request.
        int schoolId = PreferenceUtils.getInt2("school_id");
        templatePresenter.loadTemplates(schoolId);
        setTitleText(getString(R.string.choose_template));
    }

    @Override
    public void onTemplatesLoaded (Response<TemplateResponse> response) {
        // The response, its data and its item list are all used without null checks.
        List<TemplateNodeBean> beanList = response.getData().getItems();
        leftAdapter = new LeftNodeAdapter(this);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecycler.setLayoutManager(linearLayout);
        leftRecycler.setAdapter(leftAdapter);
        //排序
        BeanSorter.sortTemplateNodes(beanList);

        // Sorting runs before the first node is flagged, so the preselected node is the first one
        // in sorted order. If the list is empty, no node is flagged and the right pane is never
        // built.
        if (!beanList.isEmpty()) {
            beanList.get(0).setClicked(true);
        }
        leftAdapter.setItems(beanList);
        if (!beanList.isEmpty()) {
            showChildren(beanList, 0);
        }
        // The listener closes over this sorted list, so click positions index into the same order
        // the adapter shows.
        leftAdapter.setOnItemLeftClickListener(position -> updateSelection(beanList, position));
    }

    /**
     * Exactly one node ends up flagged. A full notifyDataSetChanged redraws both the old and the
     * new selection.
     */
    private void updateSelection (List<TemplateNodeBean> beanList, int position) {
        for (int i = 0; i < beanList.size(); i++) {
            if (position == i) {
                beanList.get(i).setClicked(true);
            } else {
                beanList.get(i).setClicked(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        TemplateActivity.this.showChildren(beanList, position);
    }

    /**
     * The position must be valid and the node's children list must be non-null.
     */
    private void showChildren (List<TemplateNodeBean> beanList, int position) {
        List<TemplateItemBean> childrenList = beanList.get(position).getChilds();
        List<TemplateItemBean> tempList = new ArrayList<>();
        List<TemplateBean> temps = new ArrayList<>();
        //加入子节点
        for (int i = 0; i < childrenList.size(); i++) {
            TemplateItemBean bean = childrenList.get(i);
            // Children with no sub-list and isleaf 1 are copied into TemplateBeans and grouped
            // under one unnamed node. For example, with A (leaf), B (has a sub-list), C (isleaf 0)
            // and D (leaf), tempList becomes [group{A,D}, B, C] before sorting. A child with no
            // sub-list and an isleaf other than 0 or 1 is dropped.
            if (bean.getChilds() == null && bean.getIsleaf() == 1) {
                TemplateBean temp = new TemplateBean();
                temp.setId(bean.getId());
                temp.setComponentId(bean.getComponentId());
                temp.setLevel(bean.getLevel());
                temp.setInherit(bean.getInherit());
                temp.setNodeId(bean.getNodeId());
                temp.setNodename(bean.getNodename());
                temp.setRoletype(bean.getRoletype());
                temp.setParentid(bean.getParentid());
                temp.setDescription(bean.getDescription());
                temps.add(temp);
            }
        }
        // The unnamed group is added only when at least one leaf was found.
        if (temps.size() > 0) {
            TemplateItemBean firstNode = new TemplateItemBean();
            firstNode.setNodename("");
            firstNode.setChilds(temps);
            tempList.add(firstNode);
        }
        for (int i = 0; i < childrenList.size(); i++) {
            TemplateItemBean bean = childrenList.get(i);
            if (bean.getChilds() != null) {
                tempList.add(bean);
            } else if (bean.getIsleaf() == 0) {
                tempList.add(bean);
            }
        }

        //排序
        BeanSorter.sortTemplateItems(tempList);
        // A fresh adapter is built on every selection. When there are no children, the adapter is
        // cleared so the previous node's items don't stay on screen.
        if (tempList.size() > 0) {
            rightAdapter = new RightNodeAdapter(this);
            LinearLayoutManager linearLayouts = new LinearLayoutManager(this);
            linearLayouts.setOrientation(LinearLayoutManager.VERTICAL);
            rightRecycler.setLayoutManager(linearLayouts);
            rightRecycler.setAdapter(rightAdapter);
            rightAdapter.setItems(tempList);
        } else {
            rightRecycler.setAdapter(null);
            rightAdapter = null;
        }
        if (rightAdapter != null) {
            // The item's name, description, componentId and id are passed along with the selected
            // left node's id and name.
            rightAdapter.setOnRightItemClickListener((beanL, rightPosition) -> {
                //跳到新增简报
                AddReportActivity.start(TemplateActivity.this, beanL.get(rightPosition).getNodename(),
                        beanL.get(rightPosition).getDescription(), beanL.get(rightPosition).getComponentId(),
                        beanL.get(rightPosition).getId(), beanList.get(position).getId(),
                        true, beanList.get(position).getNodename());
            });
        }
    }

    @Override
    protected void onDestroy () {
        // The presenter is assigned in onCreate, so this check only guards against onCreate not
        // having reached that assignment.
        if (templatePresenter != null) {
            templatePresenter.dispose();
        }
        super.onDestroy();
    }
}
