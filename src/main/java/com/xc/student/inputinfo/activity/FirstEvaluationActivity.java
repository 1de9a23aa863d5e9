/*
 * Shows the student's first-evaluation items and opens either an edit screen or a read-only screen
 * for each one, depending on the item's status string. On creation it asks InputInfoSaver for the
 * evaluation groups and ItemPresenter for award types, award levels and certification bodies, and
 * the presenters answer through showEvaluations and the save methods. Only the first group
 * returned is shown, and its id is kept in evaluationId for every screen opened from here. Item
 * statuses then change only locally: to "Submited" when the editor returns a result, and to
 * "unCommitted" when a matching broadcast arrives, so the list updates without reloading.
 */
package com.xc.student.inputinfo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.inputinfo.adapter.FirstEvaluationAdapter;
import com.xc.student.inputinfo.presenter.InputInfoSaver;
import com.xc.student.inputinfo.presenter.ItemPresenter;
import com.xc.student.inputinfo.bean.AwardLevelBean;
import com.xc.student.inputinfo.bean.AwardTypeBean;
import com.xc.student.inputinfo.bean.CompetitionLevelBean;
import com.xc.student.inputinfo.bean.FirstEvaluationDetailBean;
import com.xc.student.inputinfo.bean.FirstEvaluationItem;
import com.xc.student.inputinfo.view.AwardTypeView;
import com.xc.student.inputinfo.view.FirstEvaluationView;
import com.xc.student.utils.IntentFilterUtils;
import com.xc.student.utils.SpUtils;

import java.util.List;

public class FirstEvaluationActivity extends BaseActivity implements AdapterView.OnItemClickListener, FirstEvaluationView, AwardTypeView {
    @BindView(R.id.listview_first_evaluation)
    ListView listview;
    private InputInfoSaver presenter;
    private FirstEvaluationAdapter adapter;

    private ItemPresenter itemPresenter;//获取奖项，等级，机构
    @BindView(R.id.summary_view)
    Button summaryView;
    /**
     * Id of the first group, set by showEvaluations; it stays null until a non-empty list arrives,
     * so a tap before that passes a null id on.
     */
    private String evaluationId;
    private InputInfoReceiver inputReceiver;//广播接收者

    /**
     * description：创建启动本界面的Intent
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, FirstEvaluationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_evaluation);

        setTitle(R.string.fill_in_the_information);

        // This screen only receives the evaluation-list callback, so the second view argument is
        // null.
        presenter = new InputInfoSaver(this, null);
        itemPresenter = new ItemPresenter(this);

        // Only showEvaluations hides this indicator; the three item loads below never touch it.
        showLoading();

        presenter.loadFirstEvaluations();//查询一评项目组
        itemPresenter.loadAwardTypes();//获取奖项类型
        itemPresenter.loadAwardLevels();//获取奖项等级
        itemPresenter.loadCertificationBodies();//获取公证机构

        adapter = new FirstEvaluationAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        summaryView.setOnClickListener(v -> onSummaryClick(v));

        inputReceiver = new InputInfoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Both actions are handled the same way in InputInfoReceiver.
        IntentFilterUtils.addAction(intentFilter, "input_info_notify");
        IntentFilterUtils.addAction(intentFilter, "input_reject");
        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // Android throws when unregistering a receiver that is not registered.
        registerReceiver(inputReceiver, intentFilter);
    }

    private void onSummaryClick(View v) {
        startActivity(SummaryViewActivity.newIntent(this));
    }

    @Override
    public void showEvaluations(List<FirstEvaluationDetailBean> list) {
        // A null or empty list, or a first group without items, leaves the adapter as it was, but
        // the loading indicator is still hidden.
        if (list != null && list.size() > 0 && list.get(0).getItemList() != null) {
            evaluationId = list.get(0).getId();
            adapter.setData(list.get(0).getItemList());
        }
        hideLoading();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond the adapter's data are ignored.
        if (position >= adapter.getCount()) {
            return;
        }
        // unCommitted, Drafts and Reject open the editor for a result with request code 10, which
        // onActivityResult handles. Pass and Submited open the read-only screen. Any other status
        // does nothing.
        switch (adapter.getItemAt(position).getStatus()) {
            case "unCommitted":
            case "Drafts":
            case "Reject":
                startActivityForResult(InputInfoEditActivity.createIntent(this, evaluationId, adapter.getItemAt(position).getTempItemId(), adapter.getItemAt(position).getTitle(), adapter.getItemAt(position).getStatus()), 10);
                break;
            case "Pass":
            case "Submited":
                startActivity(InputInfoShowActivity.newIntent(this, evaluationId, adapter.getItemAt(position).getTempItemId(), adapter.getItemAt(position).getTitle()));
                break;
        }
    }

    @Override
    public void saveAwardTypes(List<AwardTypeBean> list) {
        // The list is turned into JSON with Gson and stored under the fixed key "awardType"; the
        // key is first cleared to an empty string and then overwritten.
        String strAwardType = new Gson().toJson(list);
        SpUtils.put("awardType", "");
        SpUtils.put("awardType", strAwardType);
    }

    @Override
    public void saveAwardLevels(List<AwardLevelBean> list) {
        // Same pattern as saveAwardTypes, under the key "awardLevel".
        String strAwardType = new Gson().toJson(list);
        SpUtils.put("awardLevel", "");
        SpUtils.put("awardLevel", strAwardType);


    }

    @Override
    public void saveCompetitionLevels(List<CompetitionLevelBean> list) {
        // Same pattern, stored under the key "certificationbody".
        String strAwardType = new Gson().toJson(list);
        SpUtils.put("certificationbody", "");
        SpUtils.put("certificationbody", strAwardType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without an Intent, such as a cancel with no extras, changes nothing.
        if(data == null){
            return;
        }

        switch (requestCode) {
            case 10://编辑界面返回，标记为已提交
                // Every row whose tempItemId equals the returned evaFirstItemId becomes
                // "Submited". For example, if "a1" is returned, both of two rows holding "a1"
                // change, while rows with an empty id never match.
                String tempId = data.getStringExtra("evaFirstItemId");
                for (int j = 0; j < adapter.getCount(); j++) {
                    FirstEvaluationItem item = adapter.getItemAt(j);
                    if (!TextUtils.isEmpty(item.getTempItemId()) && item.getTempItemId().equals(tempId)) {
                        item.setStatus("Submited");
                    }
                }

                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(inputReceiver);
        super.onDestroy();
    }

    /**
     * 收到添加或驳回的广播后，把对应item标记为未提交
     */
    private class InputInfoReceiver extends BroadcastReceiver {

        /**
         * Marks matching rows so that the next tap opens the editor again.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Read before the action check. If the extra is missing, tempId is null and
            // equals(null) matches no row.
            String tempId = intent.getStringExtra("evaFirstItemId");
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            switch (intent.getAction()) {
                case "input_info_notify"://添加
                case "input_reject"://被驳回
                    for (int j = 0; j < adapter.getCount(); j++) {
                        FirstEvaluationItem item = adapter.getItemAt(j);
                        if (!TextUtils.isEmpty(item.getTempItemId()) && item.getTempItemId().equals(tempId)) {
                            item.setStatus("unCommitted");
                        }
                    }
                    // Redraws once after the loop, whether or not any row matched.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
