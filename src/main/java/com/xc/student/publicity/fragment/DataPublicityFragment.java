/*
 * Shows the students of one chosen class for the current evaluation and lets the user switch
 * class, refresh and page through the results. When the activity's evaluation id allows it,
 * loadData asks the presenter for grades; showGrades picks the first class of the first grade and
 * requests page 1. Later requests come from the class picker, pull-to-refresh and load-more. The
 * presenter answers through showStudents, which reads the shared pageNo to decide whether to
 * replace or append rows. gradeIndex, classIndex, selectedClassId and pageNo are the state that
 * all these paths share.
 */
package com.xc.student.publicity.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.dialog.ClassPickerDialog;
import com.xc.student.publicity.presenter.DataPublicityPresenter;
import com.xc.student.publicity.activity.MyPublicityActivity;
import com.xc.student.publicity.adapter.DataPublicityAdapter;
import com.xc.student.publicity.view.DataPublicityView;
import com.xc.student.publicity.bean.ClassesBean;
import com.xc.student.publicity.bean.GradeBean;
import com.xc.student.publicity.bean.Student;
import com.xc.student.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DataPublicityFragment extends BaseLoadFragment implements XRecyclerView.LoadingListener, DataPublicityView {
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.rv_class_list)
    XRecyclerView rvClassList;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.logo_image)
    ImageView logoImage;
    @BindView(R.id.desc_view)
    TextView descView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    MyPublicityActivity activity;
    private DataPublicityPresenter presenter;
    private List<GradeBean> grades;
    /**
     * Indexes of the current picker selection, passed back to the dialog so that it opens on the
     * last choice.
     */
    private int gradeIndex = 0;
    private int classIndex = 0;
    /**
     * Page of the request in flight; showStudents reads it to choose between replacing and
     * appending, so it must be set before each request.
     */
    private int pageNo = 1;
    private DataPublicityAdapter adapter;
    /**
     * Id of the class whose students are listed; refresh and load-more reuse it.
     */
    private String selectedClassId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to MyPublicityActivity, whose
        // evaluation id drives what is shown.
        activity = (MyPublicityActivity) context;
    }

    @Override
    public void initView(View view) {
        // Load-more stays off until a page returns enough rows to suggest that another page
        // exists.
        rvClassList.setLoadingMoreEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.b(LinearLayoutManager.VERTICAL);
        rvClassList.setLayoutManager(layoutManager);

        adapter = new DataPublicityAdapter(getContext());
        // Rank badges are shown only for the Result_Open and Result evaluation ids.
        adapter.setRankMode(activity.getEvaId().equals("Result_Open") || activity.getEvaId().equals("Result"));
        rvClassList.setRefreshProgressStyle(22);
        rvClassList.setAdapter(adapter);

        presenter = new DataPublicityPresenter(this);

        rvClassList.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // With no evaluation id, or in the Data_Input or Data_Audit stage, the class bar and list
        // are replaced by a hint and both pull gestures are turned off, so no request is made.
        if (StringUtils.isEmpty(activity.getEvaId())
                || activity.getEvaId().equals("Data_Input")
                || activity.getEvaId().equals("Data_Audit")) {
            llClass.setVisibility(View.GONE);
            adapter.clear();
            rlEmpty.setVisibility(View.VISIBLE);
            logoImage.setImageResource(R.drawable.empty_notice);
            descView.setText(R.string.data_open_hint);
            rvClassList.setLoadingMoreEnabled(false);
            rvClassList.setPullRefreshEnabled(false);
        } else {
            showLoading();
            presenter.loadGrades();
        }
    }

    @OnClick(R.id.tv_class_name)
    public void onViewClicked() {
        // Does nothing until the grades have arrived.
        if (grades != null) {
            List<String> parentOption = new ArrayList<>();
            for (int i = 0; i < grades.size(); i++) {
                parentOption.add(grades.get(i).getName());
            }

            List<List<String>> childrenOption = new ArrayList<>();
            for (int i = 0; i < grades.size(); i++) {
                List<String> chlidren = new ArrayList<>();
                for (int j = 0; j < grades.get(i).getClassesList().size(); j++) {
                    chlidren.add(((ClassesBean) grades.get(i).getClassesList().get(j)).getTitle());
                }
                childrenOption.add(chlidren);
            }


            List<List<List<String>>> groupedOptions = new ArrayList<>();
            for (int i = 0; i < grades.size(); i++) {
                List<List<String>> array = new ArrayList<>();
                for (int j = 0; j < grades.get(i).getClassesList().size(); j++) {
                    List<String> chlidren = new ArrayList<>();
                    for (int k = 0; k < 1; k++) {
                        chlidren.add("");
                    }
                    array.add(chlidren);
                }
                groupedOptions.add(array);
            }
            new ClassPickerDialog.Builder(getActivity())
                    .setSelection(this.gradeIndex, this.classIndex)
                    .setGrades(grades)
                    .setOnSelectedListener((gradeIndex, classIndex) -> {
                        // A value of -1 means that level was left unselected; the label then holds
                        // only the parts that were chosen.
                        DataPublicityFragment.this.gradeIndex = gradeIndex;
                        DataPublicityFragment.this.classIndex = classIndex;

                        StringBuffer buffer = new StringBuffer();
                        if (gradeIndex != -1) {
                            buffer.append(grades.get(gradeIndex).getName());
                        }
                        if (classIndex != -1) {
                            buffer.append(((ClassesBean) grades.get(gradeIndex).getClassesList().get(classIndex)).getTitle());
                        }

                        tvClassName.setText(buffer.toString());

                        showLoading();
                        // An incomplete selection lists students with an empty class id.
                        if (gradeIndex != -1 && classIndex != -1) {
                            selectedClassId = ((ClassesBean) grades.get(gradeIndex).getClassesList().get(classIndex)).getId();
                        } else {
                            selectedClassId = "";
                        }
                        // A new selection starts again from page 1.
                        pageNo = 1;
                        presenter.loadStudents(pageNo + "", selectedClassId);
                    })
                    .create().show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_publicity;
    }

    @Override
    public void showGrades(List<GradeBean> grades) {
        // The first class of the first grade is selected automatically when both lists are
        // non-empty; otherwise the loading indicator is hidden and nothing is requested.
        this.grades = grades;

        if (this.grades != null
                && this.grades.size() > 0
                && grades.get(0).getClassesList() != null
                && grades.get(0).getClassesList().size() > 0) {
            tvClassName.setText(this.grades.get(0).getName()
                    + ((ClassesBean) this.grades.get(0).getClassesList().get(0)).getTitle());
            // The request and the stored selectedClassId use the same class, so later refreshes
            // reload this class.
            presenter.loadStudents(pageNo + "", ((ClassesBean) this.grades.get(0).getClassesList().get(0)).getId());
            selectedClassId = ((ClassesBean) grades.get(0).getClassesList().get(0)).getId();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showStudents(List<Student> students) {
        // Both pull indicators are stopped, whichever request this answers.
        rvClassList.refreshComplete();
        rvClassList.loadMoreComplete();

        // The adapter is cleared only for the first page, so a later page is appended to the list.
        if (pageNo == 1) {
            adapter.clear();
        }
        hideLoading();
        if (pageNo == 1) {
            if (students != null && students.size() > 0) {
                adapter.setItems(students);
                // A page of ten or more rows turns load-more on; e.g. 10 rows enable it, 7 do not.
                if (students.size() >= 10) {
                    rvClassList.setLoadingMoreEnabled(true);
                }
            } else {
                // An empty first page shows one placeholder Student of type -1, which the adapter
                // draws as the empty row.
                adapter.clear();
                Student student = new Student();
                student.setType(-1);
                adapter.addItem(student);
                rvClassList.setLoadingMoreEnabled(false);
            }
        } else {
            if (students != null && students.size() > 0) {
                adapter.addItems(students);
                if (students.size() >= 10) {
                    rvClassList.setLoadingMoreEnabled(true);
                } else {
                    rvClassList.setLoadingMoreEnabled(false);
                }
            } else {
                // An empty later page undoes the increment from onLoadMore, so pageNo stays on the
                // last page that had data.
                pageNo--;
                rvClassList.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always reloads the current class from the first page.
        pageNo = 1;
        presenter.loadStudents(pageNo + "", selectedClassId);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; showStudents rolls it back if that page comes
        // back empty.
        pageNo++;
        presenter.loadStudents(pageNo + "", selectedClassId);
    }
}
