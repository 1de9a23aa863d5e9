/*
 * Shows a summary of a student's evaluation input as a tab bar over a vertical list. onCreate
 * builds the list and bar, then asks InputInfoSaver for the evaluation detail. showDetailList
 * turns the first detail's item list into tabs, with a locally made essential-info tab in front,
 * and opens the first tab. Choosing a tab clears the list and either adds one blank entry or
 * requests that item's data. showInfoList fills in missing method beans, spreads the tick choice
 * into the highlight flags and numbers prizes, works and patents before passing the list to the
 * adapter.
 */
package com.xc.student.inputinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.EmptyBean;
import com.xc.student.bean.InputInfoRejectBean;
import com.xc.student.inputinfo.adapter.SummaryViewAdapter;
import com.xc.student.inputinfo.presenter.InputInfoSaver;
import com.xc.student.inputinfo.bean.CaseDescriptionBean;
import com.xc.student.inputinfo.bean.EvaluationBean;
import com.xc.student.inputinfo.bean.FirstEvaluationDetailBean;
import com.xc.student.inputinfo.bean.FirstEvaluationItem;
import com.xc.student.inputinfo.bean.FormulationeEditBean;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.inputinfo.bean.ItemDataBean;
import com.xc.student.inputinfo.bean.ItemMethodBean;
import com.xc.student.inputinfo.view.AwardTypeView;
import com.xc.student.inputinfo.view.InputInfoCallback;
import com.xc.student.inputinfo.widget.EvaluationDetailHeader;
import com.xc.student.widget.NavigationBarView;

import java.util.List;

/**
 * Description : 汇总浏览
 */
public class SummaryViewActivity extends BaseActivity implements AwardTypeView, InputInfoCallback, NavigationBarView.NavigationListener {
    /**
     * Assigned by SummaryViewActivity_ViewBinding from R.id.barview; the bar calls back into
     * getTitle2 and onItemSelected.
     */
    @BindView(R.id.barview)
    NavigationBarView barview;
    /**
     * Made visible only in showDetailList, once there are tabs to show.
     */
    @BindView(R.id.barview_container)
    LinearLayout barviewContainer;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Receives the title of each entry handled in showInfoList, so it ends up holding the title of
     * the last non-null entry.
     */
    private EvaluationDetailHeader detailHeader;
    /**
     * Tab entries, null until a non-empty detail response arrives; index 0 is the local
     * essential-info entry, so bar position n maps to server item n-1.
     */
    private List<FirstEvaluationItem> items;
    private SummaryViewAdapter adapter;
    private InputInfoSaver presenter;
    private List<InputInfoBeanSecond> infoList;
    private int selectPosition;

    /**
     * Carries no extras, because the screen loads everything through the presenter itself.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SummaryViewActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_view);
        setTitle(R.string.summary_view);
        // Vertical list; the line after the adapter setup also turns off change animations, so
        // items updated in place are redrawn without a cross-fade.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        detailHeader = new EvaluationDetailHeader(this);
        adapter = new SummaryViewAdapter(this);
        mRecycleView.setAdapter(adapter);
        barview.setOnNavifationListener(this);
        // Results of the loads started here come back through the overridden callbacks below.
        presenter = new InputInfoSaver(this, this);
        // The loading indicator stays up until showDetailList or showInfoList hides it.
        showLoading();
        presenter.loadEvaluationDetail();
    }

    @Override
    public String getTitle2(int position) {
        if (items != null && items.size() > 0) {
            return items.get(position).getTitle();
        }
        return "";
    }

    @Override
    public void onItemSelected(int position) {
        selectPosition = position;
        adapter.clear();
        // The essential-info tab is recognised by position 0 together with an empty id; a server
        // item with an empty id at any other position still goes to loadItemData.
        if (position == 0 && TextUtils.isEmpty(items.get(position).getId())) {
            // 基本信息界面，直接渲染
            InputInfoBeanSecond infoBeanSecond = new InputInfoBeanSecond();
            adapter.addItem(infoBeanSecond);
        } else {
            showLoading();
            // Loading is hidden later by showInfoList when the data arrives.
            presenter.loadItemData(items.get(position).getId(), items.get(position).getTempItemId());
        }

    }

    @Override
    public void showEmpty(EmptyBean emptyBean) {

    }

    @Override
    public void showDetailList(List<FirstEvaluationDetailBean> evalutionList) {
        // Only the first detail's itemList becomes tabs; any further details in the response are
        // ignored.
        if (evalutionList != null && evalutionList.size() > 0 && evalutionList.get(0).getItemList() != null) {
            FirstEvaluationItem itemEssential = new FirstEvaluationItem();
            itemEssential.setTitle(getResources().getString(R.string.essential_info));
            // items refers to the response's own list, so inserting the essential entry changes
            // that list as well.
            items = evalutionList.get(0).getItemList();
            items.add(0, itemEssential);
            barviewContainer.setVisibility(View.VISIBLE);
            barview.setList(items);
            // Highlights the first tab, the essential-info entry just inserted.
            barview.setSelectPosition(0);
        }
        // With an empty first response there are no tabs yet: nothing more to load.
        if (items == null) {
            hideLoading();
            return;
        }
        // Same choice as onItemSelected makes for position 0: the essential entry normally has no
        // id, so a blank entry is shown without a request.
        if (!TextUtils.isEmpty(items.get(0).getId())) {
            presenter.loadItemData(items.get(0).getId(), items.get(0).getTempItemId());
        } else {
            hideLoading();
            // The same single empty placeholder that onItemSelected adds for the basic-info tab.
            InputInfoBeanSecond infoBeanSecond = new InputInfoBeanSecond();
            adapter.addItem(infoBeanSecond);
        }

    }

    @Override
    public void showInfoList(List<InputInfoBeanSecond> infoList) {
        this.infoList = infoList;
        // A null or empty list leaves the adapter as onItemSelected cleared it and only hides
        // loading.
        if (infoList != null && infoList.size() > 0) {
            for (int i = 0; i < infoList.size(); i++) {
                countItems("prize_level");
                countItems("opus");
                countItems("patent");
                InputInfoBeanSecond infoBeanSecond = infoList.get(i);
                // Entries with no item data list reach the adapter unchanged.
                if (infoBeanSecond != null && infoBeanSecond.getItemDataList() != null) {
                    detailHeader.setData(infoBeanSecond.getTitle());
                    // The counters restart for every entry, so numbering is per entry: an entry
                    // with prize, patent, prize items gets prize 1, patent 1, prize 2.
                    int jxpdIndex = 1;
                    int zlpdIndex = 1;
                    int zppdIndex = 1;
                    for (int j = 0; j < infoBeanSecond.getItemDataList().size(); j++) {
                        ItemDataBean itemDataBean = infoBeanSecond.getItemDataList().get(j);
                        // Items with an empty method are skipped and are not numbered.
                        if (itemDataBean != null && !TextUtils.isEmpty(itemDataBean.getMethod())) {
                            ItemMethodBean itemMethodBean = itemDataBean.getItemMethodData();
                            switch (itemDataBean.getMethod()) {
                                // showBG becomes true only when dg's choice is Boolean true; a
                                // null choice, a missing dg or missing method data all give false,
                                // and the missing beans are created so later reads of dg find an
                                // object.
                                case "tick":
                                    // 设置选框的状态
                                    if (itemMethodBean != null) {
                                        if (itemMethodBean.getDg() != null) {
                                            if (itemMethodBean.getDg().getChoice() != null) {
                                                if (itemMethodBean.getDg().getChoice()){
                                                    infoBeanSecond.setShowBG(true);
                                                }else {
                                                    infoBeanSecond.setShowBG(false);
                                                }
                                            } else {
                                                infoBeanSecond.setShowBG(false);
                                            }
                                        } else {
                                            itemMethodBean.setDg(new EvaluationBean());
                                            infoBeanSecond.setShowBG(false);
                                        }
                                    } else {
                                        itemDataBean.setItemMethodData(new ItemMethodBean());
                                        itemDataBean.getItemMethodData().setDg(new EvaluationBean());
                                        infoBeanSecond.setShowBG(false);
                                    }
                                    break;
                                // Copies the entry's current showBG into bs, so the result depends
                                // on order: a tick item earlier in the list decides it, and one
                                // placed later does not.
                                case "self_desc":
                                    if (itemMethodBean != null) {
                                        if (itemMethodBean.getBs() == null) {
                                            FormulationeEditBean formulationeEditBean = new FormulationeEditBean();
                                            formulationeEditBean.setShowBG(infoBeanSecond.isShowBG());
                                            itemMethodBean.setBs(formulationeEditBean);
                                        } else {
                                            itemMethodBean.getBs().setShowBG(infoBeanSecond.isShowBG());
                                        }
                                    } else {
                                        itemDataBean.setItemMethodData(new ItemMethodBean());
                                        FormulationeEditBean formulationeEditBean = new FormulationeEditBean();
                                        formulationeEditBean.setShowBG(infoBeanSecond.isShowBG());
                                        itemDataBean.getItemMethodData().setBs(formulationeEditBean);
                                    }
                                    break;
                                // Same order-dependent copy of showBG as self_desc, applied to the
                                // slms bean.
                                case "example_remark":
                                    if (itemMethodBean != null) {
                                        if (itemMethodBean.getSlms() == null) {
                                            CaseDescriptionBean caseDescriptionBean = new CaseDescriptionBean();
                                            caseDescriptionBean.setShowBG(infoBeanSecond.isShowBG());
                                            itemMethodBean.setSlms(caseDescriptionBean);
                                        } else {
                                            itemMethodBean.getSlms().setShowBG(infoBeanSecond.isShowBG());
                                        }
                                    } else {
                                        itemDataBean.setItemMethodData(new ItemMethodBean());
                                        CaseDescriptionBean caseDescriptionBean = new CaseDescriptionBean();
                                        caseDescriptionBean.setShowBG(infoBeanSecond.isShowBG());
                                        itemDataBean.getItemMethodData().setSlms(caseDescriptionBean);
                                    }
                                    break;
                                //按出现顺序给奖项、作品、专利编号，仅第一项显示提醒
                                case "prize_level":
                                    // Items without a jxpd bean are skipped and do not use up a
                                    // number.
                                    if (itemMethodBean != null && itemMethodBean.getJxpd() != null) {
                                        // Formats the prize_level_count string with the running
                                        // index, e.g. the first prize gets 1 and the next gets 2.
                                        itemMethodBean.getJxpd().setItemTitle((String.format(getResources().getString(R.string.prize_level_count), jxpdIndex)));
                                        // Only items after the first have their reminder turned
                                        // off; the first keeps whatever showRemind value it
                                        // already had.
                                        if (jxpdIndex != 1) {
                                            itemMethodBean.getJxpd().setShowRemind(false);
                                        }
                                        jxpdIndex++;
                                    }
                                    break;
                                case "opus":
                                    // Works use zppdIndex, numbered and given reminders the same
                                    // way as prizes.
                                    if (itemMethodBean != null && itemMethodBean.getZppd() != null) {
                                        itemMethodBean.getZppd().setItemTitle((String.format(getResources().getString(R.string.opus_count), zppdIndex)));
                                        if (zppdIndex != 1) {
                                            itemMethodBean.getZppd().setShowRemind(false);
                                        }
                                        zppdIndex++;
                                    }
                                    break;
                                case "patent":
                                    // Patents use zlpdIndex, handled like prizes and works.
                                    if (itemMethodBean != null && itemMethodBean.getZlpd() != null) {
                                        itemMethodBean.getZlpd().setItemTitle((String.format(getResources().getString(R.string.patent_count), zlpdIndex)));
                                        if (zlpdIndex != 1) {
                                            itemMethodBean.getZlpd().setShowRemind(false);
                                        }
                                        zlpdIndex++;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
            // Hands over the whole list, including any null entries.
            adapter.setList(infoList);
        }
        // Runs for empty input as well, ending the loading started by the request.
        hideLoading();
    }

    @Override
    public void showRejectList(List<InputInfoRejectBean> rejectList) {

    }

    @Override
    public void showEmptyResult(EmptyBean emptyBean, boolean isReject, boolean isSendShenHe) {

    }

    private int countItems(String ItemCode) {
        int count = 0;

        return count;
    }
}
