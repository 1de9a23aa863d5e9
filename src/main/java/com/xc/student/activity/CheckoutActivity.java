/*
 * Lists a student's first-level evaluation records for one component and lets the user delete or
 * edit them. The activity is started with a component id and a title. It asks
 * EvaFirstLevelPresenter for the levels and gets them back in onLevelsLoaded, which flattens each
 * node's items into one list of typed rows for EvaLevelViewAdapter. Delete goes back through the
 * presenter and edit opens UpdateReportActivity. A finished delete and an edit result of 100 both
 * reload with the same stored componentId, which rebuilds every row from scratch.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.adapter.EvaLevelViewAdapter;
import com.xc.student.view.CheckoutView2;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.EvaFristLevelItemBean;
import com.xc.student.bean.EvaFristLevelReponse;
import com.xc.student.bean.EvaFristtBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.EvaFirstLevelPresenter;
import com.xc.student.utils.BeanSorter;
import com.xc.student.utils.RemindDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckoutActivity extends BaseActivity implements CheckoutView2 {

    private EvaFirstLevelPresenter presenter;
    @BindView(R.id.checkout_recyler)
    RecyclerView recyclerView;
    /**
     * Flat row list given to the adapter. It lives across reloads, so onLevelsLoaded clears it
     * before refilling it.
     */
    private List<EvaFristtBean> rows = new ArrayList<>();
    /**
     * Component id from the launching intent, reused for every reload and passed on to
     * UpdateReportActivity.
     */
    private int componentId;
    @BindView(R.id.layout_no_content)
    protected RelativeLayout noContent;
    @BindView(R.id.tv_content)
    protected TextView tvNotice;

    /**
     * The two extra keys set here must match the ones read in onCreate.
     */
    public static void start(Context context, int evaStudentComponentId, String title) {
        Intent intent = new Intent();
        intent.setClass(context, CheckoutActivity.class);
        intent.putExtra("titleName", title);
        intent.putExtra("evaStudentComponentId", evaStudentComponentId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        recyclerView.setNestedScrollingEnabled(false);
        presenter = new EvaFirstLevelPresenter(this);
        String titleName = getIntent().getStringExtra("titleName");
        setToolbarTitle(titleName);
        // The loading indicator stays up until onLevelsLoaded calls hideLoading.
        showLoading();
        // -1 is the fallback when the extra is missing, and it reaches the presenter unchanged.
        componentId = getIntent().getIntExtra("evaStudentComponentId", -1);
        presenter.loadFirstLevel(componentId);
    }

    @Override
    public void onLevelsLoaded(Response<List<EvaFristLevelReponse>> response) {
        // Clearing first keeps a reload from adding to the previous rows.
        rows.clear();
        hideLoading();
        // Counts nodes that added at least one item. If it stays 0, the empty notice is shown,
        // also when data is non-empty but every node's items are null or empty.
        int num = 0;
        if (response.getData().size() > 0) {
            List<EvaFristLevelReponse> data = response.getData();
            // A new adapter and layout manager are made on each load rather than reused.
            EvaLevelViewAdapter adapter = new EvaLevelViewAdapter(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            for (int i = 0; i < data.size(); i++) {
                List<EvaFristLevelItemBean> items = data.get(i).getItems();
                if (items != null && items.size() > 0) {
                    num++;
                    BeanSorter.sortEvaItemsByUpdateTime(items);
                    // Each item expands to a Title row, a Reject row with the reason when the
                    // status is "Reject", the item's child rows, then a Time row. For example, a
                    // rejected item with two children gives 5 rows.
                    for (int j = 0; j < items.size(); j++) {
                        String status = items.get(j).getStatus();
                        rows.add(new EvaFristtBean("Title", data.get(i).getNodename(), status));
                        if (status.equals("Reject")) {
                            rows.add(new EvaFristtBean("Reject", "", items.get(j).getReason()));
                        }
                        rows.addAll(items.get(j).getChilds());
                        // Rejected items get row type 2, all others row type 3
                        if (status.equals("Reject")) {
                            // The Time row carries the item's and the node's ids and the node
                            // description, so the adapter's delete and edit callbacks can act on
                            // that row alone.
                            rows.add(new EvaFristtBean(items.get(j).getId(), "Time", data.get(i).getNodename(),
                                    items.get(j).getUpdateTime(),
                                    items.get(j).getTemplateDetailId(), items.get(j).getId(), data.get(i).getDescription(),
                                    data.get(i).getComponentId(), data.get(i).getTemplateDetailId(),
                                    data.get(i).getId(), 2));
                        } else {
                            rows.add(new EvaFristtBean(items.get(j).getId(), "Time", data.get(i).getNodename(),
                                    items.get(j).getUpdateTime(),
                                    items.get(j).getTemplateDetailId(), items.get(j).getId(), data.get(i).getDescription(),
                                    data.get(i).getComponentId(), data.get(i).getTemplateDetailId(),
                                    data.get(i).getId(), 3));
                        }
                    }
                }
            }
            // Rows are handed over only after the whole list is built.
            adapter.setData(rows);
            adapter.setListener(new EvaLevelViewAdapter.ActionListener() {
                @Override
                public void onDelete(EvaFristtBean item, int position) {
                    // Two-button confirmation: the left callback does nothing and only the right
                    // one calls delete.
                    RemindDialogHelper.showRemindDialogWithLeftAndRight(CheckoutActivity.this, null, "您确定要删除吗", getString(R.string.cancel), getString(R.string.determine),
                            () -> {
                            }, () -> delete(item));

                }

                @Override
                public void onUpdate(List<EvaFristtBean> totalList, EvaFristtBean item) {
                    // Collects every row of the adapter's list whose evaStudentComponentId equals
                    // the tapped row's, skipping rows where it is null, so the editor gets all
                    // rows of that record.
                    ArrayList<EvaFristtBean> list = new ArrayList<>();
                    for (int i = 0; i < totalList.size(); i++) {
                        if (totalList.get(i).getEvaStudentComponentId() != null && totalList.get(i).getEvaStudentComponentId().equals(item.getEvaStudentComponentId())) {
                            list.add(totalList.get(i));
                        }
                    }
                    UpdateReportActivity.start(CheckoutActivity.this, item.getName(), item.getDescription(),
                            item.getComponentId(), item.getTemplateId(), componentId, item.getItemId(), item.getEvaStudentItemId(), list);
                }

                private void delete(EvaFristtBean item) {
                    showLoading();
                    // templateDetailId is held as a string and parsed here. A non-numeric value
                    // throws NumberFormatException.
                    presenter.deleteFirstLevel(Integer.parseInt(item.getTemplateDetailId()), item.getEvaStudentComponentId());
                }
            });
        }
        // Also reached when the response list is empty, in which case no adapter is set at all.
        if (num == 0) {
            noContent.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvNotice.setText("暂无数据");
        }
    }

    @Override
    public void onDeleteDone(Response<CommonBean> response) {
        // Reloads whatever the response holds. The loading started in delete is hidden when
        // onLevelsLoaded runs.
        presenter.loadFirstLevel(componentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UpdateReportActivity returns 100 after a successful edit.
        if (requestCode == 100 && resultCode == 100) {
            // Both codes must be 100. Any other result leaves the list as it is.
            presenter.loadFirstLevel(componentId);
        }
    }
}
