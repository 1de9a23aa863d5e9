/*
 * Shows, read-only, what has already been filled in for one first-evaluation item. The evaluation
 * and item ids come in as Intent extras built by newIntent, and onCreate asks InputInfoSaver for
 * the detail, which arrives as a list of sub-items in showItems. Before anything is shown,
 * showItems prepares each sub-item's rows: it creates missing per-method beans, works out a
 * background flag from tick answers and copies it into later self-description and case rows, and
 * numbers the award, work and patent rows. The navigation bar then chooses which sub-item's header
 * and rows are shown, through onItemSelected. The commit and save callbacks do nothing here.
 */
package com.xc.student.inputinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.EmptyBean;
import com.xc.student.bean.InputInfoRejectBean;
import com.xc.student.inputinfo.adapter.InputInfoShowAdapter;
import com.xc.student.inputinfo.presenter.InputInfoSaver;
import com.xc.student.inputinfo.bean.CaseDescriptionBean;
import com.xc.student.inputinfo.bean.EvaluationBean;
import com.xc.student.inputinfo.bean.FormulationeEditBean;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.inputinfo.bean.ItemDataBean;
import com.xc.student.inputinfo.bean.ItemMethodBean;
import com.xc.student.inputinfo.view.InputInfoCallback;
import com.xc.student.inputinfo.widget.CompetitionActivitiesView;
import com.xc.student.inputinfo.widget.EvaluationDetailHeader;
import com.xc.student.inputinfo.widget.InventionPatentView;
import com.xc.student.inputinfo.widget.PublishedWorksView;
import com.xc.student.widget.NavigationBarView;

import java.util.List;

/**
 * <p>
 * 展示单个一评项目已填写的内容
 * </p>
 */
public class InputInfoShowActivity extends BaseActivity implements InputInfoCallback, NavigationBarView.NavigationListener {
    @BindView(R.id.barview_container)
    LinearLayout barviewContainer;
    @BindView(R.id.barview)
    NavigationBarView barview;
    @BindView(R.id.recycleView)
    XRecyclerView mRecycleView;
    /**
     * 二评项目具体填写内容
     */
    private List<InputInfoBeanSecond> itemList;
    private String title;
    private InputInfoShowAdapter adapter;
    private EvaluationDetailHeader header;
    private InputInfoSaver presenter;
    /**
     * Index of the sub-item chosen on the navigation bar; it is set only in onItemSelected.
     */
    private int selectedPosition;
    private String evaluationId;//一评总id
    private String itemId;//一评item id

    /**
     * Description：创建启动本界面的Intent
     *
     * @param evaluationId 一评总id
     * @param itemId       单个一评item id
     * @param title        单个一评item title
     */
    public static Intent newIntent(Context context, String evaluationId, String itemId, String title) {
        // These keys are the ones onCreate reads back. Changing only one side leaves the fields
        // null.
        Intent intent = new Intent(context, InputInfoShowActivity.class);
        intent.putExtra("evaFirstItemId", itemId);
        intent.putExtra("evaFirstId", evaluationId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_info_show);

        // Missing extras are not checked; they become null strings that are passed to
        // loadItemDetail.
        title = getIntent().getStringExtra("title");
        itemId = getIntent().getStringExtra("evaFirstItemId");
        evaluationId = getIntent().getStringExtra("evaFirstId");

        setTitleText(title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setPullRefreshEnabled(false);//下拉刷新
        mRecycleView.setLoadingMoreEnabled(false);//上拉加载
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The header shows the selected sub-item's content above its rows, and is added before the
        // adapter is set.
        header = new EvaluationDetailHeader(this);
        mRecycleView.addHeaderView(header);
        adapter = new InputInfoShowAdapter(this);
        mRecycleView.setAdapter(adapter);

        /**
         * 导航条
         */
        barview.setOnNavifationListener(this);

        showLoading();

        // This screen only receives the item-detail callbacks, so the first view argument is null.
        presenter = new InputInfoSaver(null, this);
        presenter.loadItemDetail(evaluationId, itemId);

    }


    @Override
    public void showItems(List<InputInfoBeanSecond> items) {
        itemList = items;
        // A null or empty list hides the bar container and leaves the list empty.
        if (itemList != null && itemList.size() > 0) {
            barviewContainer.setVisibility(View.VISIBLE);
            /**
             * 获取内容，头部item描述和滚动条item title
             */
            barview.setList(itemList);
            // Starts at 0, matching the first sub-item that is shown by default below.
            barview.setSelectPosition(0);//设置滚动条初始位置


            for (int i = 0; i < itemList.size(); i++) {
                InputInfoBeanSecond itemContent = itemList.get(i);
                // Null sub-items, and sub-items without a data list, are skipped.
                if (itemList.get(i) != null && itemContent.getItemDataList() != null) {

                    /**
                     * 获取奖项条数
                     */
                    countMethod(itemContent.getItemDataList(), "prize_level");
                    countMethod(itemContent.getItemDataList(), "opus");
                    countMethod(itemContent.getItemDataList(), "patent");

                    // These counters are reset for each sub-item, so numbering starts again at 1
                    // in every sub-item. For example, rows prize_level, opus, prize_level get
                    // numbers 1, 1 and 2 in the prize_level_count and opus_count formats.
                    int indexJx = 1;
                    int indexZp = 1;
                    int indexZl = 1;
                    for (int j = 0; j < itemContent.getItemDataList().size(); j++) {
                        ItemDataBean dataBean = itemContent.getItemDataList().get(j);
                        if (dataBean == null) {
                            continue;
                        }
                        // Rows without a method are left untouched.
                        if (TextUtils.isEmpty(dataBean.getMethod())) {
                            continue;
                        }
                        ItemMethodBean itemMethodData = dataBean.getItemMethodData();
                        switch (dataBean.getMethod()) {
                            case "tick"://选择题，需要判断是否选中
                                // A missing bean or dg is created empty so the adapter has an
                                // object to read. The sub-item's showBG becomes true only when
                                // getChoice() returns TRUE; null, false or a freshly created dg
                                // all set it to false.
                                if (itemMethodData == null) {
                                    dataBean.setItemMethodData(new ItemMethodBean());
                                    dataBean.getItemMethodData().setDg(new EvaluationBean());
                                    itemContent.setShowBG(false);
                                } else {
                                    if (itemMethodData.getDg() == null) {
                                        itemMethodData.setDg(new EvaluationBean());
                                        itemContent.setShowBG(false);
                                    } else if (itemMethodData.getDg().getChoice() != null) {
                                        if (itemMethodData.getDg().getChoice()) {
                                            itemContent.setShowBG(true);
                                        } else {
                                            itemContent.setShowBG(false);
                                        }
                                    } else {
                                        itemContent.setShowBG(false);
                                    }
                                }

                                break;
                            // Copies the sub-item's current showBG into the self-description bean.
                            // Rows are handled in order, so a self_desc row that comes before any
                            // tick row in the same sub-item gets whatever showBG already held.
                            case "self_desc"://自述，需要判断背景色字段
                                if (itemMethodData == null) {
                                    dataBean.setItemMethodData(new ItemMethodBean());
                                    FormulationeEditBean bs = new FormulationeEditBean();
                                    bs.setShowBG(itemContent.isShowBG());
                                    dataBean.getItemMethodData().setBs(bs);
                                } else {
                                    if (itemMethodData.getBs() == null) {
                                        FormulationeEditBean bs = new FormulationeEditBean();
                                        bs.setShowBG(itemContent.isShowBG());
                                        itemMethodData.setBs(bs);
                                    }else{
                                        itemMethodData.getBs().setShowBG(itemContent.isShowBG());
                                    }
                                }

                                break;
                            // Works like self_desc, using the case-description bean held in slms.
                            case "example_remark"://案例描述，需要判断背景色字段
                                if (itemMethodData == null) {
                                    dataBean.setItemMethodData(new ItemMethodBean());
                                    CaseDescriptionBean slmsEditBean = new CaseDescriptionBean();
                                    slmsEditBean.setShowBG(itemContent.isShowBG());
                                    dataBean.getItemMethodData().setSlms(slmsEditBean);
                                } else {
                                    if (itemMethodData.getSlms() == null) {
                                        CaseDescriptionBean slmsEditBean = new CaseDescriptionBean();
                                        slmsEditBean.setShowBG(itemContent.isShowBG());
                                        itemMethodData.setSlms(slmsEditBean);
                                    }else{
                                        itemMethodData.getSlms().setShowBG(itemContent.isShowBG());
                                    }
                                }
                                break;
                            case "prize_level"://奖项评价表组件
                                // Award rows without jxpd data are skipped and use no number, so
                                // the next award row gets the current index.
                                if (itemMethodData == null || itemMethodData.getJxpd() == null) {
                                    break;
                                }
                                itemMethodData.getJxpd().setItemTitle(String.format(getResources().getString(R.string.prize_level_count), indexJx));
                                // Only the first numbered award row keeps its showRemind value;
                                // every later one is set to false.
                                if (indexJx != 1) {
                                    itemMethodData.getJxpd().setShowRemind(false);
                                }

                                indexJx++;
                                break;
                            case "opus"://作品评价组件
                                // Works the same way for works, with its own counter.
                                if (itemMethodData == null || itemMethodData.getZppd() == null) {
                                    break;
                                }
                                itemMethodData.getZppd().setItemTitle(String.format(getResources().getString(R.string.opus_count), indexZp));
                                if (indexZp != 1) {
                                    itemMethodData.getZppd().setShowRemind(false);
                                }
                                indexZp++;
                                break;
                            case "patent"://专利评价组件
                                // Works the same way for patents, with its own counter.
                                if (itemMethodData == null || itemMethodData.getZlpd() == null) {
                                    break;
                                }
                                itemMethodData.getZlpd().setItemTitle(String.format(getResources().getString(R.string.patent_count), indexZl));
                                if (indexZl != 1) {
                                    itemMethodData.getZlpd().setShowRemind(false);
                                }
                                indexZl++;
                                break;
                        }
                    }
                }
            }

            /**
             * 默认展示第一个条目
             */
            if (items.get(0) != null) {
                // If the first element is null, the header and the rows stay empty while the bar
                // is still shown.
                header.setData(items.get(0).getContent());
            }
            if (items.get(0) != null && items.get(0).getItemDataList() != null) {
                adapter.setItems(items.get(0).getItemDataList());
            }

        } else {
            barviewContainer.setVisibility(View.GONE);
        }

        // Runs in both branches, so the indicator started in onCreate is always hidden.
        hideLoading();
    }

    @Override
    public void showRejectReasons(List<InputInfoRejectBean> list) {
        //no op
    }

    /**
     * 返回导航条上指定位置的标题
     */
    @Override
    public String getTitle2(int itemId) {
        // Returns "" while the list is not yet loaded or is empty.
        if (itemList != null && itemList.size() > 0) {
            return itemList.get(itemId).getTitle();
        }
        return "";
    }

    /**
     * 导航条选中某一项后，展示该项的内容
     */
    @Override
    public void onItemSelected(int position) {
        // Stored so the lookups below use the position that was just selected.
        selectedPosition = position;
        // These fields are static, so the reset applies to every instance of these three widget
        // types, not only to rows on this screen.
        CompetitionActivitiesView.showEmptyPrompt = true;//如果用户点击了第一层级的Item，则应该全部重置为true
        PublishedWorksView.promptEnabled = true;
        InventionPatentView.showPrompt = true;

        // Rows are cleared first, so a null sub-item at this position leaves the list empty while
        // the header keeps its earlier content.
        adapter.clearItems();

        if (itemList != null && itemList.size() > 0 && itemList.get(selectedPosition) != null) {

            header.setData(itemList.get(selectedPosition).getContent());
            if (itemList.get(selectedPosition).getItemDataList() != null) {
                adapter.setItems(itemList.get(selectedPosition).getItemDataList());
            }
        }
    }

    /**
     * Counts the rows with the given method. Null elements are skipped.
     */
    private int countMethod(List<ItemDataBean> dataList, String method) {
        // Compares with method.equals, so a row whose getMethod() is null is not counted and does
        // not throw. Example: for "opus" on [opus, null, patent, opus], the result is 2.
        int count = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) != null && method.equals(dataList.get(i).getMethod())) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onCommitSuccess(EmptyBean bean) {
        //no op
    }

    @Override
    public void onSaveSuccess(EmptyBean bean, boolean cache, boolean commit) {
        //no op
    }
}
