/*
 * Edits a tabbed set of evaluation entries and saves or submits them. onCreate reads the
 * identifiers from the launching intent and starts loading. showInfoList then fills in missing
 * pieces of every tab once and shows tab 0 under a header, and onItemSelected swaps the adapter to
 * another tab's item list. Two inner receivers change the current tab in place: one inserts or
 * removes repeatable items and renumbers their titles, the other toggles whether the tab is
 * editable. Every save goes through cacheEvaluation, which serializes infoList to JSON and caches
 * it before the saver sends it. A save with the submit flag leads to a dialog that validates all
 * tabs before submitting.
 */
package com.xc.student.inputinfo.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xc.student.R;
import com.xc.student.view.InputInfoView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.EmptyBean;
import com.xc.student.bean.InputInfoRejectBean;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.presenter.FileUploader;
import com.xc.student.dialog.ConfirmDialog;
import com.xc.student.dialog.RejectReasonDialog;
import com.xc.student.inputinfo.InputInfoIdAssigner;
import com.xc.student.inputinfo.adapter.InputInfoEditAdapter;
import com.xc.student.inputinfo.presenter.InputInfoLoader;
import com.xc.student.inputinfo.presenter.InputInfoSaver;
import com.xc.student.inputinfo.InputInfoValidator;
import com.xc.student.inputinfo.bean.CaseDescriptionBean;
import com.xc.student.inputinfo.bean.CompetitionActivitiesBean;
import com.xc.student.inputinfo.bean.EvaluationBean;
import com.xc.student.inputinfo.bean.FormulationeEditBean;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.inputinfo.bean.InventionPatentBean;
import com.xc.student.inputinfo.bean.ItemDataBean;
import com.xc.student.inputinfo.bean.ItemMethodBean;
import com.xc.student.inputinfo.bean.PublishedWorksBean;
import com.xc.student.inputinfo.bean.SavaEvaluationBean;
import com.xc.student.inputinfo.bean.SubmitEvaluationBean;
import com.xc.student.inputinfo.callback.InputInfoPageCallback;
import com.xc.student.inputinfo.callback.InputInfoCallback;
import com.xc.student.inputinfo.widget.CompetitionActivitiesView;
import com.xc.student.inputinfo.widget.EvaluationDetailHeader;
import com.xc.student.inputinfo.widget.InventionPatentView;
import com.xc.student.inputinfo.widget.PublishedWorksView;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.utils.FileSizeUtils;
import com.xc.student.utils.IntentFilterUtils;
import com.xc.student.utils.KeyboardUtils;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.widget.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述：编辑录入信息
 */
public class InputInfoEditActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, InputInfoView, InputInfoPageCallback, InputInfoCallback, NavigationBarView.NavigationListener {
    /**
     * Root container whose global visible rect is measured in onGlobalLayout; a smaller visible
     * bottom than the first measured one hides the commit button.
     */
    @BindView(R.id.view_tree_container)
    RelativeLayout viewTreeContainer;
    /**
     * Holds the tab bar; it is hidden when the loaded list is empty and also serves as the view
     * handed to hideKeyboard on tab switches.
     */
    @BindView(R.id.barview_container)
    LinearLayout barviewContainer;
    @BindView(R.id.recycleView)
    XRecyclerView mRecycleView;
    @BindView(R.id.barview)
    NavigationBarView barview;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    /**
     * Shows only the current tab's items. Inserts and deletes are applied both to the tab's list
     * in infoList and to adapter.getData() at the same index, so the two stay aligned.
     */
    private InputInfoEditAdapter adapter;
    private EvaluationDetailHeader evaluationHeader;
    private InputInfoLoader loader;
    private InputInfoSaver saver;

    /**
     * Values taken from the launching intent in onCreate; evaId comes from the "evaFirstId" extra
     * and evaFirstItemId is put on every broadcast and result this screen sends.
     */
    private String pageTitle;
    /**
     * Compared with "Reject" after loading to mark the entry as being edited again.
     */
    private String pageState;
    private String evaId;
    private String evaFirstItemId;

    //数据源
    private List<InputInfoBeanSecond> infoList;
    /**
     * Index into infoList of the shown tab, set by onItemSelected; its default of 0 matches
     * setSelectPosition(0) in showInfoList.
     */
    private int currentTab;


    private FileUploader uploader;
    /**
     * Passed to uploader.upload, updated through setUploading, and cleared when an upload finishes
     * or fails.
     */
    private boolean uploading;
    private boolean compressed;

    /**
     * Integer.MIN_VALUE marks "not measured yet"; the first onGlobalLayout call stores the
     * baseline bottom here.
     */
    private int visibleBottom = Integer.MIN_VALUE;

    /**
     * Set only in onCommitSuccess; onStop skips caching and the auto-save broadcast once it is
     * true.
     */
    private boolean committed = false;
    /**
     * Adapter position from the last "input_info" broadcast (0 when the extra is missing). It is
     * used for inserts and deletes and also picks the item that receives uploaded images in
     * onUploadFinished.
     */
    private int inputPosition;
    private BroadcastReceiverInput inputReceiver;
    /**
     * Result of the latest upload; appendImageUrls reads it to append new URLs.
     */
    private List<UpLoadFileBean> uploadedFiles;
    private BroadcastReceiverCheckTick checkTickReceiver;


    /**
     * The extra keys written here must match those read in onCreate; evaFirstId is stored in evaId
     * there.
     */
    public static Intent createIntent(Context context, String evaFirstId, String evaFirstItemId, String title, String state) {
        Intent intent = new Intent(context, InputInfoEditActivity.class);
        intent.putExtra("evaFirstId", evaFirstId);
        intent.putExtra("evaFirstItemId", evaFirstItemId);
        intent.putExtra("title", title);
        intent.putExtra("state", state);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_info_edit);
        Intent intent = getIntent();
        evaFirstItemId = intent.getStringExtra("evaFirstItemId");
        evaId = intent.getStringExtra("evaFirstId");
        pageTitle = intent.getStringExtra("title");
        pageState = intent.getStringExtra("state");
        setTitleText(pageTitle);
        // Stays disabled until setCommitEnabled(true) is called.
        commitBtn.setEnabled(false);
        //初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setPullRefreshEnabled(false);
        mRecycleView.setLoadingMoreEnabled(false);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        evaluationHeader = new EvaluationDetailHeader(this);
        // The header shows the selected tab's content and its validation messages.
        mRecycleView.addHeaderView(evaluationHeader);
        adapter = new InputInfoEditAdapter(this);
        mRecycleView.setAdapter(adapter);
        barview.setOnNavifationListener(this);

        //广播
        inputReceiver = new BroadcastReceiverInput();
        // Receives the add and delete requests handled by BroadcastReceiverInput; it is
        // unregistered in onDestroy.
        registerReceiver(inputReceiver, IntentFilterUtils.addAction(new IntentFilter(), "input_info"));

        //附件上传
        uploader = new FileUploader(this);

        // The loading overlay shown here is hidden in showInfoList once saver.loadInfo delivers
        // the tab list.
        saver = new InputInfoSaver(null, this);
        loader = new InputInfoLoader(this);
        showLoading();
        saver.loadInfo(evaId, evaFirstItemId);
        loader.load(evaId);

        checkTickReceiver = new BroadcastReceiverCheckTick();
        // Receives the choice toggles handled by BroadcastReceiverCheckTick; it is unregistered in
        // onDestroy together with inputReceiver.
        registerReceiver(checkTickReceiver, IntentFilterUtils.addAction(new IntentFilter(), "evaluation_change_action"));

        // Clears the compressed image folder before any upload starts; it is cleared again after
        // each upload finishes or fails.
        FileSizeUtils.deleteFile(FileSizeUtils.getFile("/compressImage"));
        commitBtn.setOnClickListener( view -> commit(view));
        // Listener for visible-area changes; it is removed in onDestroy with the API-specific
        // call.
        viewTreeContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);

    }

    /**
     * 提交审核
     */
    private void commit(View view) {
        // The flags true, true differ from saveOnLeave's false, false; onSaveSuccess opens the
        // submit dialog only when its submit flag is set. If parsing fails, the catch is reached
        // before showLoading, so no overlay is left shown.
        try {
            String jsonString = cacheEvaluation();
            JSONObject jsonObject = new JSONObject(jsonString);
            showLoading();
            saver.save(jsonObject, true, true);
        } catch (Exception e) {
        }
    }

    /**
     * 保存当前编辑信息
     */
    @Override
    public void saveOnLeave() {
        // Runs the parent's leave handling first, then the same cache-and-save path as commit with
        // both flags false.
        super.saveOnLeave();
        try {
            String jsonString = cacheEvaluation();
            JSONObject jsonObject = new JSONObject(jsonString);
            showLoading();
            saver.save(jsonObject, false, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void showInfoList(List<InputInfoBeanSecond> infoList) {
        // Keeps the reference itself. All later edits change these beans in place, and
        // cacheEvaluation serializes exactly this list.
        this.infoList = infoList;
        if (infoList != null && infoList.size() > 0) {
            // The Save action and the tab bar appear only when at least one tab exists.
            setRightText(R.string.save);
            barviewContainer.setVisibility(View.VISIBLE);
            barview.setList(infoList);
            barview.setSelectPosition(0);
            for (int i = 0; i < infoList.size(); i++) {
                InputInfoBeanSecond secondBean = infoList.get(i);
                if (secondBean == null || secondBean.getItemDataList() == null) {
                    continue;
                }
                //条目数目：指根据不同的录入方式，增删后的条目数
                int itemCountPrizeLevel = countItemsByMethod(secondBean.getItemDataList(), "prize_level");
                int itemCountFo = countItemsByMethod(secondBean.getItemDataList(), "opus");
                int itemCountBP = countItemsByMethod(secondBean.getItemDataList(), "patent");
                //条目序号：下标（从1开始
                int itemIndexPrizeLevel = 1;
                int itemIndexOpus = 1;
                int itemIndexPatent = 1;
                // 遍历数组，为每条录入方式赋值
                for (int m = 0; m < secondBean.getItemDataList().size(); m++) {
                    ItemDataBean itemDataBean = secondBean.getItemDataList().get(m);
                    if (itemDataBean == null || TextUtils.isEmpty(itemDataBean.getMethod())) {
                        continue;
                    }

                    // Captured before the switch; the branches check getItemMethodData()
                    // themselves before using it.
                    ItemMethodBean methodBean = itemDataBean.getItemMethodData();
                    switch (itemDataBean.getMethod()) {
                        // Makes sure dg exists and sets the tab's showBG from its choice: true
                        // only when the choice is true, false when it is missing, null or false.
                        // The self_desc and example_remark items copy showBG as it stands when
                        // they are reached, so they match this result only if the tick item comes
                        // earlier in the list.
                        case "tick":
                            if (itemDataBean.getItemMethodData() != null) {
                                if (itemDataBean.getItemMethodData().getDg() == null) {
                                    itemDataBean.getItemMethodData().setDg(new EvaluationBean());
                                    secondBean.setShowBG(false);
                                    break;
                                }

                                // A null choice counts as unanswered, so the tab is not editable.
                                if (methodBean.getDg().getChoice() == null) {
                                    secondBean.setShowBG(false);
                                    break;
                                }
                                if (methodBean.getDg().getChoice()) {
                                    secondBean.setShowBG(true);
                                } else {
                                    secondBean.setShowBG(false);
                                }
                            } else {
                                itemDataBean.setItemMethodData(new ItemMethodBean());
                                itemDataBean.getItemMethodData().setDg(new EvaluationBean());
                                secondBean.setShowBG(false);
                            }
                            break;

                        // Creates the bs bean when it is missing and copies the tab's current
                        // showBG into it; BroadcastReceiverCheckTick later depends on bs being
                        // present.
                        case "self_desc":
                            if (itemDataBean.getItemMethodData() != null) {
                                if (itemDataBean.getItemMethodData().getBs() == null) {
                                    FormulationeEditBean bean = new FormulationeEditBean();
                                    bean.setShowBG(secondBean.isShowBG());
                                    itemDataBean.getItemMethodData().setBs(bean);
                                } else {
                                    itemDataBean.getItemMethodData().getBs().setShowBG(secondBean.isShowBG());
                                }
                            } else {
                                itemDataBean.setItemMethodData(new ItemMethodBean());
                                FormulationeEditBean bean = new FormulationeEditBean();
                                bean.setShowBG(secondBean.isShowBG());
                                itemDataBean.getItemMethodData().setBs(bean);
                            }
                            break;

                        // Same handling as self_desc, but for the slms bean, which refreshImages
                        // and the tick receiver later expect to exist.
                        case "example_remark":
                            if (itemDataBean.getItemMethodData() != null) {
                                if (itemDataBean.getItemMethodData().getSlms() == null) {
                                    CaseDescriptionBean bean = new CaseDescriptionBean();
                                    bean.setShowBG(secondBean.isShowBG());
                                    itemDataBean.getItemMethodData().setSlms(bean);
                                } else {
                                    itemDataBean.getItemMethodData().getSlms().setShowBG(secondBean.isShowBG());
                                }
                            } else {
                                itemDataBean.setItemMethodData(new ItemMethodBean());
                                CaseDescriptionBean bean = new CaseDescriptionBean();
                                bean.setShowBG(secondBean.isShowBG());
                                itemDataBean.getItemMethodData().setSlms(bean);
                            }
                            break;

                        //奖项评定
                        case "prize_level":
                            // The title is numbered with the running index, and only the first
                            // entry keeps its reminder.
                            if (itemDataBean.getItemMethodData() != null && methodBean.getJxpd() != null) {
                                methodBean.getJxpd().setItemTitle(String.format(getResources().getString(R.string.prize_level_count), itemIndexPrizeLevel));
                                if(itemIndexPrizeLevel!=1){
                                    methodBean.getJxpd().setShowRemind(false);
                                }
                            }

                            //记录最后一项的位置，添加后不再向后添加
                            if (itemCountPrizeLevel == itemIndexPrizeLevel && itemDataBean.getItemMethodData() != null && methodBean.getJxpd() != null
                            ) {
                                // Adds one blank entry after the last filled entry of this method.
                                // For example, with two filled items (count 2): at m=0 the first
                                // is titled 1; at m=1 the index equals 2, so a blank goes in at
                                // index 2; at m=2 the blank has no data and nothing more is added.
                                // No blank is added if the last entry lacks jxpd.
                                ItemDataBean bean = new ItemDataBean();
                                bean.setMethod("prize_level");
                                secondBean.getItemDataList().add(m + 1, bean);
                            }
                            itemIndexPrizeLevel++;
                            break;


                        //作品评定
                        case "opus":
                            // Same numbering as prize_level, using zppd and the opus title string.
                            if (itemDataBean.getItemMethodData() != null && methodBean.getZppd() != null) {
                                methodBean.getZppd().setItemTitle(String.format(getResources().getString(R.string.opus_count), itemIndexOpus));
                                if(itemIndexOpus!=1){
                                    methodBean.getZppd().setShowRemind(false);
                                }
                            }

                            if (itemCountFo == itemIndexOpus && itemDataBean.getItemMethodData() != null && methodBean.getZppd() != null
                            ) {
                                // Appends the single trailing blank opus entry, as in the
                                // prize_level worked example.
                                ItemDataBean bean = new ItemDataBean();
                                bean.setMethod("opus");
                                secondBean.getItemDataList().add(m + 1, bean);
                            }
                            itemIndexOpus++;
                            break;

                        //专利评定
                        case "patent":
                            // Same numbering for patent entries, using zlpd.
                            if (itemDataBean.getItemMethodData() != null && methodBean.getZlpd() != null) {
                                methodBean.getZlpd().setItemTitle(String.format(getResources().getString(R.string.patent_count), itemIndexPatent));
                                if(itemIndexPatent!=1){
                                    methodBean.getZlpd().setShowRemind(false);
                                }
                            }
                            if (itemCountBP == itemIndexPatent && itemDataBean.getItemMethodData() != null && methodBean.getZlpd() != null
                            ) {
                                // Appends the single trailing blank patent entry after the last
                                // filled one.
                                ItemDataBean bean = new ItemDataBean();
                                bean.setMethod("patent");
                                secondBean.getItemDataList().add(m + 1, bean);
                            }
                            itemIndexPatent++;
                            break;
                    }

                }
            }

            // Shows tab 0 to match setSelectPosition(0) above; its editability comes from the
            // showBG set during normalization.
            evaluationHeader.setData(infoList.get(0).getContent());
            if (infoList.get(0).getItemDataList() != null) {
                adapter.setEditable(infoList.get(0).isShowBG());
                adapter.setData(infoList.get(0).getItemDataList());

            }

        } else {
            // With no tabs, the bar is hidden and the adapter is not filled.
            barviewContainer.setVisibility(View.GONE);
        }
        // Ends the loading overlay shown in onCreate.
        hideLoading();
        //打开被驳回条目时，置为编辑状态
        if ("Reject".equals(pageState)) {
            // Opening a rejected entry marks it for editing through the saver and tells other
            // screens with an "input_reject" broadcast carrying the entry id.
            saver.updateRejectState(evaFirstItemId);
            Intent intent = new Intent("input_reject");
            intent.putExtra("evaFirstItemId", evaFirstItemId);
            sendBroadcast(intent);
        }
    }

    /**
     * 保存成功回调
     */
    @Override
    public void onSaveSuccess(EmptyBean data, boolean isSilent, boolean submit) {
        // The server now holds the data, so the local cache written by cacheEvaluation is cleared
        // under the same key.
        hideLoading();
        SpUtils.put("input_native_info", "");
        Intent intent = new Intent("input_info_notify");
        intent.putExtra("evaFirstItemId", evaFirstItemId);
        sendBroadcast(intent);
        // Silent saves show no toast; when the submit flag is set, the confirmation dialog
        // follows.
        if (!isSilent) {
            ToastUtils.showRes(R.string.save_info_success);
        }
        if (submit) {
            showSubmitDialog();
        }
    }

    /**
     * 提交回调
     */
    @Override
    public void onCommitSuccess(EmptyBean emptyBean) {
        hideLoading();
        // Set before finish so that the onStop that follows skips the cache and auto-save
        // broadcasts.
        committed = true;
        Intent intent = new Intent();
        intent.putExtra("evaFirstItemId", evaFirstItemId);
        // Result code 10 with the entry id tells the caller that a submission finished.
        setResult(10, intent);
        finish();
    }

    @Override
    public void showRejectReasons(List<InputInfoRejectBean> beans) {
        // A null or empty list shows no dialog.
        if (beans == null || beans.size() == 0) {
            return;
        }
        RejectReasonDialog dialog = new RejectReasonDialog(this);
        dialog.setData(beans);
        dialog.show();
    }

    @Override
    public void setCommitEnabled(Boolean bool) {
        // Mirrors the flag onto the commit button.
        if (bool) {
            commitBtn.setEnabled(true);
        } else {
            commitBtn.setEnabled(false);
        }
    }


    @Override
    public String getTitle2(int pos) {
        // Returns an empty string when nothing is loaded; otherwise the title of the tab at pos.
        if (infoList != null && infoList.size() > 0) {
            return infoList.get(pos).getTitle();
        }
        return "";
    }

    @Override
    public void onItemSelected(int pos) {
        // Hides the keyboard before the items are replaced.
        KeyboardUtils.hideKeyboard(this, barviewContainer);
        currentTab = pos;
        // These static prompt flags are shared by every instance of those views. A delete on the
        // previous tab may have turned them off, so they are reset to true before the new tab is
        // shown.
        CompetitionActivitiesView.showEmptyPrompt = true;
        PublishedWorksView.promptEnabled = true;
        InventionPatentView.showPrompt = true;
        adapter.clear();
        if (infoList != null && infoList.size() > 0) {
            if (infoList.get(currentTab) != null) {
                // Shows the stored validation messages of the new tab, so results from
                // showSubmitDialog remain visible after switching.
                evaluationHeader.setToastDetail(false, infoList.get(currentTab).getToastDetailBeans());
                evaluationHeader.setData(infoList.get(currentTab).getContent());
                if (infoList.get(currentTab).getItemDataList() != null) {
                    adapter.setEditable(infoList.get(currentTab).isShowBG());
                    adapter.setData(infoList.get(currentTab).getItemDataList());

                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the image picker; the chosen paths come in the "select_result" list.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 1) {
            ArrayList<String> files = data.getStringArrayListExtra("select_result");
            if (files != null && files.size() > 0) {
                showLoading();
                // Clears the flag and the uploader state before each batch so that the new upload
                // starts fresh.
                uploading = false;
                uploader.reset();
                uploader.upload(this, "middle_school//manager/file/upload", files, uploading);
            }
        }
    }

    @Override
    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    @Override
    public void onUploadFinished(List<UpLoadFileBean> data, boolean uploading) {
        // Stores the returned files for appendImageUrls and clears the compressed copies.
        this.uploadedFiles = data;
        this.compressed = uploading;
        this.uploading = false;
        FileSizeUtils.deleteFile(FileSizeUtils.getFile("/compressImage"));
        // inputPosition is range-checked against the adapter, so the images go only to a valid
        // item from the last "input_info" broadcast.
        if (inputPosition >= 0 && inputPosition < adapter.getData().size()) {
            refreshImages((ItemDataBean) adapter.getItem(inputPosition));
        }
        hideLoading();
    }

    @Override
    public void onGlobalLayout() {
        // The first call records a baseline and returns. Later calls compare against it: with a
        // baseline bottom of 1920, a bottom of 1100 hides the commit button and a return to 1920
        // shows it again.
        Rect rect = new Rect();
        viewTreeContainer.getGlobalVisibleRect(rect);
        if (visibleBottom == Integer.MIN_VALUE) {
            visibleBottom = rect.bottom;
            return;
        }

        if (rect.bottom < visibleBottom) {
            commitBtn.setVisibility(View.GONE);
        } else {
            commitBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onFailure(String errorMsg) {
        // Clears the temporary compressed files and the upload flag after the parent handles the
        // error.
        super.onFailure(errorMsg);
        FileSizeUtils.deleteFile(FileSizeUtils.getFile("/compressImage"));
        uploading = false;
    }

    /**
     * 附件上传成功后更新附件字段列表（图片上传）
     * 当前修改录入方式item
     */
    public void refreshImages(ItemDataBean itemDataBean) {
        // Items without method data or without a method are ignored, as are tick and self_desc,
        // which have no image field handled here.
        if (itemDataBean.getItemMethodData() == null || TextUtils.isEmpty(itemDataBean.getMethod())) {
            return;
        }
        String method = itemDataBean.getMethod();

        switch (method) {
            case "example_remark":
                // Each case appends the new URLs to that bean's pipe-separated imgs string and
                // then refreshes the whole list.
                CaseDescriptionBean caseDescriptionBean = itemDataBean.getItemMethodData().getSlms();
                if (caseDescriptionBean != null) {
                    String imageUrls = appendImageUrls(caseDescriptionBean.getImgs());
                    caseDescriptionBean.setImgs(imageUrls);
                    adapter.notifyDataSetChanged();
                }
                break;
            case "prize_level":
                CompetitionActivitiesBean competitionActivitiesBean = itemDataBean.getItemMethodData().getJxpd();
                if (competitionActivitiesBean != null) {
                    String urls = appendImageUrls(competitionActivitiesBean.getImgs());
                    competitionActivitiesBean.setImgs(urls);
                    adapter.notifyDataSetChanged();
                }
                break;
            case "opus":
                PublishedWorksBean publishedWorksBean = itemDataBean.getItemMethodData().getZppd();
                if (publishedWorksBean != null) {
                    String urls = appendImageUrls(publishedWorksBean.getImgs());
                    publishedWorksBean.setImgs(urls);
                    adapter.notifyDataSetChanged();
                }
                break;
            case "patent":
                InventionPatentBean inventionPatentBean = itemDataBean.getItemMethodData().getZlpd();
                if (inventionPatentBean != null) {
                    String urls = appendImageUrls(inventionPatentBean.getImgs());
                    inventionPatentBean.setImgs(urls);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    //将新上传的图片url地址追加到原有图片数组中
    private String appendImageUrls(String imagesUrls) {
        // Builds a string joined with "|". For example, existing "a|b" plus uploads c and d gives
        // "a|b|c|d"; with no existing images the result is "c|d".
        StringBuffer sbf;
        if (!TextUtils.isEmpty(imagesUrls)) {
            sbf = new StringBuffer(imagesUrls);
            sbf.append("|");
        } else {
            sbf = new StringBuffer();
        }

        for (int i = 0; i < uploadedFiles.size(); i++) {
            sbf.append(uploadedFiles.get(i).getUrl());
            if (i != uploadedFiles.size() - 1) {
                sbf.append("|");
            }
        }

        return sbf.toString();
    }

    //计算数量
    private int countItemsByMethod(List<ItemDataBean> dataList, String method) {
        // Compares with method.equals, so items whose method is null are not counted.
        int count = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (method.equals(dataList.get(i).getMethod())) {
                count++;
            }
        }
        return count;
    }

    //页面未提交时缓存数据
    @Override
    protected void onStop() {
        // Unless the entry was submitted, caches the current edits, sends an explicit broadcast to
        // the app's InputInfoSaveReceiver component, and then sends "input_info_notify".
        if (committed) {

        } else {
            cacheEvaluation();
            Intent save = new Intent("input_info_auto_save");
            save.putExtra("evaFirstItemId", evaFirstItemId);
            save.setComponent(new ComponentName("com.xc.student", "com.xc.student.receiver.InputInfoSaveReceiver"));
            sendBroadcast(save);

            Intent intent = new Intent("input_info_notify");
            intent.putExtra("evaFirstItemId", evaFirstItemId);
            sendBroadcast(intent);
        }
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Releases the uploader and unregisters both receivers registered in onCreate. The shared
        // static prompt flags are reset so that later view instances start with prompts on.
        uploader.release();
        unregisterReceiver(checkTickReceiver);
        unregisterReceiver(inputReceiver);
        CompetitionActivitiesView.showEmptyPrompt = true;
        PublishedWorksView.promptEnabled = true;
        InventionPatentView.showPrompt = true;

        // removeOnGlobalLayoutListener exists only from API 16, so the older name is used at 16
        // and below.
        if (Build.VERSION.SDK_INT <= 16) {
            viewTreeContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            viewTreeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroy();
    }

    //提交前确认；校验未通过时跳到第一个有提示的页签
    private void showSubmitDialog() {
        // Only the sure button acts. validateAll fills every tab's toast detail list, and the
        // submission goes ahead only when all of those lists are empty.
        ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.OnRemindListener() {
            @Override
            public void onRemind(View view) {
                if (view.getId() == R.id.sure_btn) {
                    InputInfoValidator.validateAll(InputInfoEditActivity.this, infoList);
                    boolean passed = true;
                    for (int i = 0; i < infoList.size(); i++) {
                        if (infoList.get(i).getToastDetailBeans().size() > 0) {
                            passed = false;
                            break;
                        }
                    }
                    if (passed) {
                        // The student id is used for both studentId and userId, and the reason is
                        // empty. The bean goes through Gson into a JSONObject, and a successful
                        // submit arrives in onCommitSuccess.
                        SubmitEvaluationBean bean = new SubmitEvaluationBean();
                        bean.setEvaFirstItemId(evaFirstItemId);
                        bean.setReason("");
                        bean.setStudentId(UserInfoBean.getInstance().getStudent().getId());
                        bean.setUserId(UserInfoBean.getInstance().getStudent().getId());
                        try {
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(bean));
                            showLoading();
                            saver.submit(jsonObject);
                        } catch (Exception e) {
                        }
                        return;
                    }
                    // Goes to the first tab that has messages. If it is another tab, the bar is
                    // moved and onItemSelected shows the messages there; if it is the current tab,
                    // the header is refreshed and the list scrolls to position 1.
                    for (int i = 0; i < infoList.size(); i++) {
                        if (infoList.get(i).getToastDetailBeans().size() > 0) {
                            if (currentTab != i) {
                                barview.setSelectPosition(i);
                                onItemSelected(i);
                                return;
                            }
                            evaluationHeader.setToastDetail(false, infoList.get(currentTab).getToastDetailBeans());
                            mRecycleView.scrollToPosition(1);
                            return;
                        }
                    }
                }
            }
        });
        dialog.setContent(R.string.input_submit_dialog_content);
        dialog.setSureText(R.string.input_submit_sure);
        dialog.setCancelText(R.string.input_submit_cancel);
        dialog.setTextColor("right_btn", R.color.rgb545dff);
        dialog.show();
    }

    //序列化当前编辑信息并缓存到本地
    private String cacheEvaluation() {
        // IDs are assigned to infoList first, so the serialized items carry them. The JSON is
        // stored under "input_native_info" (cleared by onSaveSuccess) and returned for callers to
        // parse.
        InputInfoIdAssigner.assign(infoList, evaFirstItemId);
        SavaEvaluationBean bean = new SavaEvaluationBean();
        bean.setItemInfoDataList(infoList);
        bean.setEvaFirstItemId(evaFirstItemId);
        bean.setEvaId(evaId);
        bean.setStudentId(UserInfoBean.getInstance().getStudent().getId());
        String jsonString = new Gson().toJson(bean);
        SpUtils.put("input_native_info", jsonString);
        return jsonString;
    }

    /**
     * An inner class, so it reads and writes the activity's infoList, currentTab, inputPosition
     * and adapter directly.
     */
    public class BroadcastReceiverInput extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "input_info":
                    inputPosition = intent.getIntExtra("input_position", 0);
                    // Add and delete are checked separately; if an intent carries both, the add
                    // runs first on the same position.
                    String add_method = intent.getStringExtra("input_add_method_item");
                    String delete_method = intent.getStringExtra("input_delete_method_item");
                    if (!TextUtils.isEmpty(add_method)) {
                        // Inserts may go at the end (position == size); deletes must hit an
                        // existing index.
                        if (!isPositionInRange(inputPosition, true)) {
                            return;
                        }
                        ItemDataBean itemDataBean = new ItemDataBean();
                        ItemMethodBean methodDataBean = new ItemMethodBean();
                        itemDataBean.setItemMethodData(methodDataBean);
                        switch (add_method) {
                            case "prize_level": {
                                // Counts the existing prize_level items before the insert and uses
                                // that count as the new title number. For example, one existing
                                // entry gives title 1 with the reminder on; two give title 2 with
                                // no reminder.
                                int prizeLevelCount = 0;
                                itemDataBean.setMethod("prize_level");
                                methodDataBean.setJxpd(new CompetitionActivitiesBean());
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    if ("prize_level".equals(adapter.getItem(i).getMethod())) {
                                        prizeLevelCount++;
                                    }
                                }
                                methodDataBean.getJxpd().setItemTitle(String.format(getResources().getString(R.string.prize_level_count), prizeLevelCount));
                                if (prizeLevelCount == 1) {
                                    methodDataBean.getJxpd().setShowRemind(true);
                                } else {
                                    methodDataBean.getJxpd().setShowRemind(false);
                                }
                                break;
                            }
                            case "opus": {
                                PublishedWorksBean bean = new PublishedWorksBean();
                                methodDataBean.setZppd(bean);
                                itemDataBean.setMethod("opus");
                                int opusCount = 0;
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    if ("opus".equals(adapter.getItem(i).getMethod())) {
                                        opusCount++;
                                    }
                                }
                                methodDataBean.getZppd().setItemTitle(String.format(getResources().getString(R.string.opus_count), opusCount));
                                if (opusCount == 1) {
                                    methodDataBean.getZppd().setShowRemind(true);
                                } else {
                                    methodDataBean.getZppd().setShowRemind(false);
                                }
                                break;
                            }

                            case "patent": {
                                methodDataBean.setZlpd(new InventionPatentBean());
                                itemDataBean.setMethod("patent");
                                int patentCount = 0;
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    if ("patent".equals(adapter.getItem(i).getMethod())) {
                                        patentCount++;
                                    }
                                }
                                methodDataBean.getZlpd().setItemTitle(String.format(getResources().getString(R.string.patent_count), patentCount));
                                if (patentCount == 1) {
                                    methodDataBean.getZlpd().setShowRemind(true);
                                } else {
                                    methodDataBean.getZlpd().setShowRemind(false);
                                }
                                break;
                            }
                        }

                        // The same item object is inserted at the same index into the tab's list
                        // and the adapter list, keeping the two aligned.
                        infoList.get(currentTab).getItemDataList().add(inputPosition, itemDataBean);
                        adapter.getData().add(inputPosition, itemDataBean);
                        adapter.notifyDataSetChanged();
                    }


                    if (!TextUtils.isEmpty(delete_method)) {
                        if (!isPositionInRange(inputPosition, false)) {
                            return;
                        }
                        // Removes the same index from both lists before the remaining items are
                        // renumbered.
                        infoList.get(currentTab).getItemDataList().remove(inputPosition);
                        adapter.getData().remove(inputPosition);


                        switch (delete_method) {
                            // Renumbers the remaining items of this method in adapter order and
                            // keeps the reminder only on the first. For example, titles 1, 2, 3
                            // with 2 deleted become 1, 2. The shared empty prompt stays on only
                            // when exactly one item is left.
                            case "prize_level": {
                                int prizeLevelCount = 0;
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    if ("prize_level".equals(adapter.getItem(i).getMethod())) {
                                        prizeLevelCount++;
                                        if (adapter.getItem(i).getItemMethodData() != null
                                                && adapter.getItem(i).getItemMethodData().getJxpd() != null) {
                                            adapter.getItem(i).getItemMethodData().getJxpd().setItemTitle(String.format(getResources().getString(R.string.prize_level_count), prizeLevelCount));
                                            if (prizeLevelCount == 1) {
                                                adapter.getItem(i).getItemMethodData().getJxpd().setShowRemind(true);
                                            } else {
                                                adapter.getItem(i).getItemMethodData().getJxpd().setShowRemind(false);
                                            }
                                        }
                                    }
                                }
                                if (prizeLevelCount == 1) {
                                    CompetitionActivitiesView.showEmptyPrompt = true;
                                } else {
                                    CompetitionActivitiesView.showEmptyPrompt = false;
                                }

                                break;
                            }
                            case "opus": {
                                int opusCount = 0;
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    if ("opus".equals(adapter.getItem(i).getMethod())) {
                                        opusCount++;
                                        if (adapter.getItem(i).getItemMethodData() != null
                                                && adapter.getItem(i).getItemMethodData().getZppd() != null) {
                                            adapter.getItem(i).getItemMethodData().getZppd().setItemTitle(String.format(getResources().getString(R.string.opus_count), opusCount));
                                            if (opusCount == 1) {
                                                adapter.getItem(i).getItemMethodData().getZppd().setShowRemind(true);
                                            } else {
                                                adapter.getItem(i).getItemMethodData().getZppd().setShowRemind(false);
                                            }
                                        }
                                    }
                                }
                                if (opusCount == 1) {
                                    PublishedWorksView.promptEnabled = true;
                                } else {
                                    PublishedWorksView.promptEnabled = false;
                                }
                                break;
                            }

                            case "patent": {
                                int patentCount = 0;
                                for (int i = 0; i < adapter.getItemCount(); i++) {
                                    if ("patent".equals(adapter.getItem(i).getMethod())) {
                                        patentCount++;
                                        if (adapter.getItem(i).getItemMethodData() != null
                                                && adapter.getItem(i).getItemMethodData().getZlpd() != null) {
                                            adapter.getItem(i).getItemMethodData().getZlpd().setItemTitle(String.format(getResources().getString(R.string.patent_count), patentCount));
                                            if (patentCount == 1) {
                                                adapter.getItem(i).getItemMethodData().getZlpd().setShowRemind(true);
                                            } else {
                                                adapter.getItem(i).getItemMethodData().getZlpd().setShowRemind(false);
                                            }
                                        }
                                    }
                                }
                                if (patentCount == 1) {
                                    InventionPatentView.showPrompt = true;
                                } else {
                                    InventionPatentView.showPrompt = false;
                                }
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        ToastUtils.show("删除成功");
                        // Revalidates only when the tab already had messages, so a delete does not
                        // bring up messages on a tab that has not been validated.
                        if (infoList.get(currentTab).getToastDetailBeans() == null ||
                                infoList.get(currentTab).getToastDetailBeans().size() <= 0) {
                            return;
                        }
                        //重新更新提醒的内容
                        InputInfoValidator.validate(InputInfoEditActivity.this, infoList.get(currentTab));
                        evaluationHeader.setToastDetail(false, infoList.get(currentTab).getToastDetailBeans());

                    }
                    break;

            }
        }
    }

    //判断位置是否在当前页签条目范围内
    private boolean isPositionInRange(int position, boolean forInsert) {
        if (infoList == null || currentTab < 0 || currentTab >= infoList.size()
                || infoList.get(currentTab) == null) {
            return false;
        }
        List<ItemDataBean> itemDataList = infoList.get(currentTab).getItemDataList();
        List<ItemDataBean> adapterData = adapter.getData();
        if (itemDataList == null || adapterData == null || position < 0) {
            return false;
        }
        // Uses the smaller of the two list sizes so that the index is valid for both lists. With
        // four items each, inserts may use 0 to 4 and deletes 0 to 3.
        int limit = Math.min(itemDataList.size(), adapterData.size());
        return forInsert ? position <= limit : position < limit;
    }

    /**
     * Toggles whether the current tab is editable and copies the new state into its self_desc and
     * example_remark beans. It relies on showInfoList having created bs and slms for those items.
     */
    public class BroadcastReceiverCheckTick extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "evaluation_change_action":
                    boolean checked = intent.getBooleanExtra("evaluation_checked", false);
                    InputInfoBeanSecond secondBean = infoList.get(currentTab);
                    secondBean.setShowBG(checked);
                    adapter.setEditable(secondBean.isShowBG());
                    List<ItemDataBean> list = secondBean.getItemDataList();
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        ItemDataBean bean = list.get(i);
                        switch (bean.getMethod()) {
                            case "self_desc":
                                bean.getItemMethodData().getBs().setShowBG(checked);
                                break;
                            case "example_remark":
                                bean.getItemMethodData().getSlms().setShowBG(checked);
                                break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
