/*
 * Shows one classmate's profile and that classmate's publicized evaluation data. onCreate reads
 * the ClassmateBean from the intent, asks PublicityPresenter for the student's tree by id, sets up
 * the list with a PublicityViewAdapter and fills the profile views. onPublicityLoaded walks the
 * tree of nodes, sorts the levels with BeanSorter and flattens them into typed PublicityBean rows.
 * These are "Pub_Title" and "Title" headers, then content, "Score" and "Time" rows from
 * addPublicityRows, all handed to the adapter. The presenter is disposed in onDestroy.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.adapter.PublicityViewAdapter;
import com.xc.student.view.DataPublicityView2;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.ClassmateBean;
import com.xc.student.bean.PublicityBean;
import com.xc.student.bean.PublicityChildBaseLeafBean;
import com.xc.student.bean.PublicityChildLeafBean;
import com.xc.student.bean.PublicityChildSeLeafBean;
import com.xc.student.bean.PublicityFristChildBean;
import com.xc.student.bean.PublicityItemBean;
import com.xc.student.bean.PublicityResponseBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.PublicityPresenter;
import com.xc.student.utils.BeanSorter;
import com.xc.student.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class DataPublicityActivity extends BaseActivity implements DataPublicityView2 {

    @BindView(R.id.classmate_name)
    protected TextView name;

    @BindView(R.id.classmate_sex)
    protected TextView sex;

    @BindView(R.id.classmate_nation)
    protected TextView nation;

    @BindView(R.id.classmaste_school)
    protected TextView school;

    @BindView(R.id.classmaste_student_id)
    protected TextView studentId;

    @BindView(R.id.classmaste_class_no)
    protected TextView classNo;

    @BindView(R.id.classmaste_politics)
    protected TextView politics;

    @BindView(R.id.classmaste_head_info)
    protected ImageView headInfo;

    @BindView(R.id.tv_query_publicity)
    protected TextView queryPub;

    @BindView(R.id.recycle_view)
    protected RecyclerView recyclerView;
    /**
     * Parcelable read from the intent under "classmate", which start sets.
     */
    private ClassmateBean classmate;
    /**
     * Created once in onCreate. Each load replaces its whole data.
     */
    private PublicityViewAdapter adapter;

    private PublicityPresenter presenter;

    public static void start(Context context, ClassmateBean classmateBean) {
        Intent intent = new Intent();
        intent.putExtra("classmate", classmateBean);
        intent.setClass(context, DataPublicityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_publicity);
        setToolbarTitle("公示详情");
        classmate = getIntent().getParcelableExtra("classmate");
        presenter = new PublicityPresenter(this);
        adapter = new PublicityViewAdapter(this);
        // The classmate id is sent as a string.
        presenter.loadStudentTree(String.valueOf(classmate.getId()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        bindClassmateInfo();
    }

    /**
     * 填充显示学生信息
     */
    private void bindClassmateInfo() {
        if (classmate != null) {
            name.setText(classmate.getName());
            // A sex value of 0 picks the first label. Every other value picks the second.
            sex.setText(classmate.getSex() == 0 ? "男" : "女");
            nation.setText(classmate.getNation());
            school.setText(getString(R.string.school_info, classmate.getSchoolName()));
            studentId.setText(getString(R.string.student_id_info, classmate.getRosterNo()));
            // class_info takes the grade name and class name as two format arguments.
            classNo.setText(getString(R.string.class_info, classmate.getGradeName(), classmate.getClassName()));
            politics.setText(getString(R.string.politics_info, classmate.getPolitics()));
        } else {
            // Without a classmate, the formatted labels still show with empty arguments. Name, sex
            // and nation keep their layout text.
            school.setText(getString(R.string.school_info, ""));
            studentId.setText(getString(R.string.student_id_info, ""));
            classNo.setText(getString(R.string.class_info, "", ""));
            politics.setText(getString(R.string.politics_info, ""));
        }
        // The photo is loaded through GlideUtils with the default ID photo drawable as the
        // placeholder.
        GlideUtils.loadWithPlaceholder(classmate.getIdPhotoUrl(), headInfo, R.drawable.defalut_id_photo);
    }

    @Override
    public void onPublicityLoaded(Response<PublicityResponseBean> response) {
        List<PublicityFristChildBean> childList = response.getData().getChilds();
        List<PublicityBean> datas = new ArrayList<>();
        // Top-level children are sorted before the loop, so row order follows BeanSorter's order,
        // not the response order.
        BeanSorter.sortPublicityChildren(childList);
        for (PublicityFristChildBean fristChild : childList) {
            // Each top node opens with a "Pub_Title" row whose third argument is null.
            datas.add(new PublicityBean(fristChild.getNodename(), "Pub_Title", null));
            List<PublicityChildLeafBean> childLeafBeans = fristChild.getChilds();
            BeanSorter.sortPublicityLeaves(childLeafBeans);
            for (PublicityChildLeafBean leafBean : childLeafBeans) {
                // 这里开始判断 叶子节点 还是非叶子节点
                if (leafBean.getIsleaf() == 1) { // 叶子节点,直接显示
                    datas.add(new PublicityBean(leafBean.getNodename(), "Title", null));
                    addPublicityRows(leafBean, datas);
                } else { // 非叶子节点 ,需要该节点下面的所有叶子节点
                    // Non-leaf nodes go one level deeper only. Each grandchild gets a "Title" row
                    // plus its own rows, and grandchildren are not sorted here.
                    List<PublicityChildSeLeafBean> childLeafs = leafBean.getChilds();
                    for (PublicityChildSeLeafBean child : childLeafs) {
                        datas.add(new PublicityBean(child.getNodename(), "Title", null));
                        addPublicityRows(child, datas);
                    }
                }
            }
        }
        // Replaces the adapter's content with the full flattened list.
        adapter.setData(datas);
    }

    /**
     * Appends one node's rows after the "Title" row the caller already added. A node with no
     * passing items therefore leaves only that title.
     */
    private void addPublicityRows(PublicityChildBaseLeafBean node, List<PublicityBean> datas) {
        if (node.getComponentType() == 2 || node.getComponentType() == 4) {
            // 组件类型 2 和 4 合并为一行分数
            List<PublicityItemBean> items = node.getItems();
            // Only the first item's status decides whether the whole node is shown.
            if (items != null && !items.isEmpty() && "Pass".equals(items.get(0).getStatus())) {
                StringBuilder titleScore = new StringBuilder();
                StringBuilder scores = new StringBuilder();
                // Example: two items whose sorted children are [A, 80] and [B, 90] give one Score
                // row with "A,B" and "80,90", then a Time row with the first item's update time.
                // Each item needs at least two children after sorting.
                for (int i = 0; i < items.size(); i++) {
                    List<PublicityBean> pubs = items.get(i).getChilds();
                    BeanSorter.sortPublicities(pubs);
                    titleScore.append(pubs.get(0).getContent());
                    scores.append(pubs.get(1).getContent());
                    // The comma goes only between items, so a single item has no separator.
                    if (i != items.size() - 1) {
                        titleScore.append(",");
                        scores.append(",");
                    }
                }
                datas.add(new PublicityBean(titleScore.toString(), "Score", scores.toString()));
                datas.add(new PublicityBean(node.getNodename(), "Time", items.get(0).getUpdateTime()));
            }
        } else {
            List<PublicityItemBean> items = node.getItems();
            if (items == null) return;
            for (PublicityItemBean item : items) {
                // Items not marked "Pass" are skipped, and the constant-first equals also handles
                // a null status.
                if ("Pass".equals(item.getStatus())) {
                    List<PublicityBean> pubs = item.getChilds();
                    BeanSorter.sortPublicities(pubs);
                    datas.addAll(pubs);
                    // Each passed item gets its own time row, showing that item's update time.
                    datas.add(new PublicityBean(node.getNodename(), "Time", item.getUpdateTime()));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the base class tears down the activity.
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
