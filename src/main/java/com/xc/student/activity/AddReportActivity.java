/*
 * Builds a report form from the components fetched for the component id in the launching intent,
 * and submits the filled values as one ComponentDetailRequest. onComponentsLoaded turns each
 * ComponentBean into a widget by its datatype and records it in reportComponents. onTextChange
 * walks that list to gate the publish button, and submitComponents walks it to turn each widget
 * into a ComponentDetailBean. Picked images live in the upload widget's own list; once a picture
 * result has come back, submission waits for onImageUploaded to gather every uploaded file name
 * before sending. On success the screen either opens CheckoutActivity or returns RESULT_OK to its
 * caller.
 */
package com.xc.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xc.student.R;
import com.xc.student.adapter.GridImageAdapter;
import com.xc.student.view.AddReportView;
import com.xc.student.view.ComponentLoadView;
import com.xc.student.view.LoadingView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.ComponentBean;
import com.xc.student.bean.ComponentDetailBean;
import com.xc.student.bean.ComponentDetailRequest;
import com.xc.student.bean.ComponentResponse;
import com.xc.student.bean.ReportComponentBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.AddReportPresenter;
import com.xc.student.presenter.ComponentPresenter;
import com.xc.student.presenter.UploadImgPresenter;
import com.xc.student.utils.ImageUtils;
import com.xc.student.utils.JsonUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.ComponectRadioButton;
import com.xc.student.widget.ComponectUploadImg;
import com.xc.student.widget.ComponentDatetimepicker;
import com.xc.student.widget.ComponentInput;
import com.xc.student.widget.ComponentSelect;
import com.xc.student.widget.ComponentSwitch;
import com.xc.student.widget.ComponentTextarea;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建
 */
public class AddReportActivity extends BaseActivity implements ComponentLoadView, AddReportView, LoadingView {

    /**
     * Details for the request being sent; submitComponents rebuilds it and onImageUploaded appends
     * the upload entry, so it must exist before any upload result arrives.
     */
    private List<ComponentDetailBean> detailList;
    /**
     * One entry per created widget, in the order the server listed them; both button gating and
     * submission read from it.
     */
    private List<ReportComponentBean> reportComponents = new ArrayList<>();
    /**
     * Per-type fill flags that onTextChange recomputes; each starts true, and any empty required
     * field of that type clears it.
     */
    private boolean dateFilled = true;
    private boolean inputFilled = true;
    private boolean textFilled = true;
    private boolean selectFilled = true;
    /**
     * Scratch detail shared between fillDetail and the switch in submitComponents: fillDetail
     * creates it, then the caller sets its content and adds it to detailList.
     */
    private ComponentDetailBean currentDetail;
    /**
     * Sent as templateDetailId; it is -1 when the intent carries no template id.
     */
    private int templateId;
    /**
     * The same list object the upload widget shows, so changes made here are what its adapter
     * displays; it is null when no Upload component was created.
     */
    private List<LocalMedia> selectedMedia;
    private GridImageAdapter imageAdapter;
    /**
     * Set by any RESULT_OK activity result and never cleared; while true, submitComponents leaves
     * the sending to onImageUploaded.
     */
    private boolean fromPictureResult = false;
    private AddReportPresenter detailPresenter;
    private UploadImgPresenter reportPresenter;
    /**
     * Counts upload callbacks since the last submit; the request goes out when this equals the
     * number of selected images.
     */
    private int uploadedCount = 0;
    /**
     * Holds the uploaded file names joined by commas; it is reset on every picture result and on
     * every submit.
     */
    private StringBuffer fileNames = new StringBuffer();
    private ComponentPresenter componentPresenter;
    @BindView(R.id.tv_component_title)
    protected TextView title;
    @BindView(R.id.tv_component_title_remark)
    protected TextView remark;
    @BindView(R.id.ll_add_report)
    protected LinearLayout llAddReport;
    @BindView(R.id.btn_publish)
    protected Button publish;
    /**
     * Copied into every detail's rootId and passed to CheckoutActivity; it is -1 if the intent has
     * none.
     */
    private int rootId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_report);
        setTitleText(getString(R.string.add_report_title));
        title.setText(getIntent().getStringExtra(TITLE_KEY));
        // A missing description shows as empty text rather than null.
        remark.setText(null == getIntent().getStringExtra(DESCRIPTION_KEY) ? "" : getIntent().getStringExtra(DESCRIPTION_KEY));
        componentPresenter = new ComponentPresenter(this);
        reportPresenter = new UploadImgPresenter(this);
        // The loading state stays up until onComponentsLoaded hides it.
        showLoading();
        int componentId = getIntent().getIntExtra(COMPONENT_ID_KEY, -1);
        templateId = getIntent().getIntExtra(TEMPLATE_ID_KEY, -1);
        rootId = getIntent().getIntExtra(ROOT_ID_KEY,-1);
        componentPresenter.loadControls(componentId);
        detailPresenter = new AddReportPresenter(this);
    }

    @OnClick({R.id.btn_publish})
    public void onViewCliecked(View v) {
        switch (v.getId()) {
            case R.id.btn_publish:
                // A null list means the form has no Upload component, so submission goes ahead. An
                // existing but empty list blocks submission before loading is shown.
                if (selectedMedia != null && selectedMedia.size() == 0) {
                    ToastHelper.showToast("请上传照片");
                    return;
                } else {
                    showLoading();
                    submitComponents();
                }

                break;
        }
    }

    /**
     * 上传组件，如果有上传图片需要先上传图片。
     */
    private void submitComponents() {
        // Reset on each submit so a retry counts uploads and file names from zero.
        uploadedCount = 0;
        fileNames = new StringBuffer();
        if (detailList != null) {
            detailList.clear();
        }
        detailList = new ArrayList<>();
        for (int i = 0; i < reportComponents.size(); i++) {
            ReportComponentBean componentBean = reportComponents.get(i);
            switch (componentBean.getDataType()) {
                case "Upload":
                    List<String> paths = new ArrayList<>();
                    // Each held image's path is handed to compression; the upload detail itself is
                    // built later in onImageUploaded, not in this loop.
                    for (int k = 0; k < selectedMedia.size(); k++) {
                        paths.add(selectedMedia.get(k).getPath());
                    }
                    // 清空压缩目录后再压缩上传
                    ImageUtils.deleteRecursively(ImageUtils.getOrCreateDir("/compressImage"));
                    reportPresenter.compressImages(this, "image", paths);
                    break;
                case "Input":
                    fillDetail(componentBean, "Input");
                    ComponentInput componentInput = (ComponentInput) reportComponents.get(i).getView();
                    EditText etInput = componentInput.findViewById(R.id.et_input);
                    currentDetail.setContent(etInput.getText().toString());
                    detailList.add(currentDetail);
                    break;
                case "Select":
                    fillDetail(componentBean, "Select");
                    ComponentSelect componentSelect = (ComponentSelect) reportComponents.get(i).getView();
                    TextView selectId = componentSelect.findViewById(R.id.select_tv_id);
                    TextView inputSelect = componentSelect.findViewById(R.id.select_tv_input);
                    // The hidden id text must hold an integer; parseInt throws on empty or
                    // non-numeric text.
                    currentDetail.setcValue(Integer.parseInt(selectId.getText().toString()));
                    currentDetail.setContent(inputSelect.getText().toString());
                    detailList.add(currentDetail);
                    break;
                case "DateTimePicker":
                    fillDetail(componentBean, "DateTimePicker");
                    ComponentDatetimepicker componentDatetimepicker = (ComponentDatetimepicker) reportComponents.get(i).getView();
                    EditText dateEt = componentDatetimepicker.findViewById(R.id.date_et_input);
                    currentDetail.setContent(dateEt.getText().toString());
                    detailList.add(currentDetail);
                    break;
                case "Radio":
                    fillDetail(componentBean, "Radio");
                    ComponectRadioButton radioButton = (ComponectRadioButton) reportComponents.get(i).getView();
                    currentDetail.setcValue(radioButton.getRbId());
                    currentDetail.setContent(radioButton.getRbText());
                    detailList.add(currentDetail);
                    break;
                case "Text":
                    fillDetail(componentBean, "Text");
                    ComponentTextarea componentTextarea = (ComponentTextarea) reportComponents.get(i).getView();
                    EditText editText = componentTextarea.findViewById(R.id.editor_detail);
                    currentDetail.setContent(editText.getText().toString());
                    detailList.add(currentDetail);
                    break;
                case "Switch":
                    fillDetail(componentBean, "Switch");
                    ComponentSwitch componentSwitch = (ComponentSwitch) reportComponents.get(i).getView();
                    currentDetail.setcValue(componentSwitch.getcValue());
                    currentDetail.setContent(componentSwitch.getContent());
                    detailList.add(currentDetail);
                    break;
                default:
                    break;
            }
        }
        // Without a picture result the request is sent here. Otherwise onImageUploaded sends it
        // after the last upload, with the upload entry appended.
        if (!fromPictureResult) {
            ComponentDetailRequest detailRequest = new ComponentDetailRequest();
            detailRequest.setTemplateDetailId(templateId);
            detailRequest.setChilds(detailList);
            Log.e(AddReportActivity.class.getSimpleName(), JsonUtils.toJson2(detailRequest));
            detailPresenter.addReport(detailRequest);
        }
    }

    /**
     * Starts a fresh currentDetail with the component's id, show order and name, the given
     * datatype and the screen's rootId; content and value are left for the caller to set.
     */
    private void fillDetail(ReportComponentBean componentBean, String datatype) {
        currentDetail = new ComponentDetailBean();
        currentDetail.setComponentDetailId(componentBean.getComponentBean().getId());
        currentDetail.setShoworder(componentBean.getComponentBean().getShowOrder());
        currentDetail.setName(componentBean.getComponentBean().getName());
        currentDetail.setDatatype(datatype);
        currentDetail.setRootId(rootId);
    }

    /**
     * 加载组件控件
     */
    @Override
    public void onComponentsLoaded(Response<ComponentResponse> items) {
        // Loading is hidden before the response is read, so a response with no data still clears
        // it.
        hideLoading();
        ComponentResponse response = items.getData();
        if (response != null) {
            List<ComponentBean> componentItems = response.getItems();
            // Widgets are added in list order, so the form shows the components in the order the
            // server returned them.
            if (componentItems.size() > 0) {
                for (int i = 0; i < componentItems.size(); i++) {
                    String datatype = componentItems.get(i).getDatatype();
                    View childView = createComponentView(componentItems.get(i), datatype);
                    reportComponents.add(new ReportComponentBean(childView, datatype, componentItems.get(i)));
                    llAddReport.addView(childView);
                }
            }
        }
        // Called once all widgets exist, so the publish button state takes the newly added
        // required fields into account.
        updateButtonState();
    }


    /**
     * Intent extra keys shared by both start overloads and the reads in onCreate and
     * onReportSubmitted.
     */
    private static final String TITLE_KEY = "addTitle";
    private static final String DESCRIPTION_KEY = "description";
    private static final String COMPONENT_ID_KEY = "componentId";
    private static final String TEMPLATE_ID_KEY = "templateId";
    private static final String IS_FLAG_KEY = "isFlag";
    private static final String ORI_TITLE_KEY = "oriTitle";
    private static final String ROOT_ID_KEY = "rootId";

    /**
     *
     * @param title 界面标题
     * @param description 辅助说明
     * @param componentId 组件Id
     * @param templateId 模版Id
     * @param rootId 顶层rootId
     * @param isFlag 提交后是否打开EvaFristLevelActivity
     */
    public static void start(BaseActivity activity, String title, String description,
                             int componentId, int templateId, int rootId, boolean isFlag) {
        // Started for a result with REQUEST_CODE, so the caller receives RESULT_OK after a
        // successful submit when isFlag is false.
        Intent intent = new Intent(activity, AddReportActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(DESCRIPTION_KEY, description);
        intent.putExtra(COMPONENT_ID_KEY, componentId);
        intent.putExtra(TEMPLATE_ID_KEY, templateId);
        intent.putExtra(ROOT_ID_KEY,rootId);
        intent.putExtra(IS_FLAG_KEY, isFlag);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Same as the overload above plus oriTitle, which onReportSubmitted passes to
     * CheckoutActivity; with the other overload that extra is absent and reads as null.
     */
    public static void start(BaseActivity activity, String title, String description,
                             int componentId, int templateId, int rootId, boolean isFlag, String oriTitle) {
        Intent intent = new Intent(activity, AddReportActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(DESCRIPTION_KEY, description);
        intent.putExtra(COMPONENT_ID_KEY, componentId);
        intent.putExtra(TEMPLATE_ID_KEY, templateId);
        intent.putExtra(ROOT_ID_KEY,rootId);
        intent.putExtra(IS_FLAG_KEY, isFlag);
        intent.putExtra(ORI_TITLE_KEY, oriTitle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Maps a datatype string to its widget, and any other type yields null. For Upload it also
     * captures the widget's selection list and adapter; with several Upload components, the last
     * one created wins.
     */
    private View createComponentView(ComponentBean componentBean, String componetnType) {
        View componentView = null;
        switch (componetnType) {
            case "Input":
                componentView = new ComponentInput(this, componentBean);
                break;
            case "Select":
                componentView = new ComponentSelect(this, componentBean);
                break;
            case "DateTimePicker":
                componentView = new ComponentDatetimepicker(this, componentBean);
                break;
            case "Upload":
                componentView = new ComponectUploadImg(this, componentBean);
                selectedMedia = ((ComponectUploadImg) componentView).getSelectList();
                imageAdapter = ((ComponectUploadImg) componentView).getAdapter();
                break;
            case "Radio":
                componentView = new ComponectRadioButton(this, componentBean);
                break;
            case "Text":
                componentView = new ComponentTextarea(this, componentBean);
                break;
            case "Switch":
                componentView = new ComponentSwitch(this, componentBean);
                break;
            default:
                break;
        }
        return componentView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // These two steps run for any RESULT_OK result, before the request code is checked.
            fromPictureResult = true;
            fileNames = new StringBuffer();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> pickedMedia = PictureSelector.obtainMultipleResult(data);
                    // The total is capped at 3 images. Exactly 3 picked replaces everything.
                    // Otherwise the oldest images are dropped until the total fits, so 2 held plus
                    // 2 picked gives 3, and 3 held plus 2 picked also gives 3.
                    if (pickedMedia.size() == 3) {
                        selectedMedia.clear();
                    } else {
                        while (!selectedMedia.isEmpty() && selectedMedia.size() + pickedMedia.size() > 3) {
                            LocalMedia media = selectedMedia.get(0);
                            selectedMedia.remove(media);
                        }
                    }
                    selectedMedia.addAll(pickedMedia);
                    // The adapter is given the same list back and refreshed so it shows the new
                    // selection.
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private static final int REQUEST_CODE = 101;

    @Override
    public void onTextChange() {
        super.onTextChange();
        EditText etInput;
        TextView selectText;
        EditText editText;
        EditText dateEt;
        // The flags are reset on every call so that a field filled since the last check can
        // re-enable the button.
        inputFilled = true;
        selectFilled = true;
        textFilled = true;
        dateFilled = true;
        for (int i = 0; i < reportComponents.size(); i++) {
            ReportComponentBean componentBean = reportComponents.get(i);
            // Only components with isnotnull == 1 count as required. Any empty required component
            // of a type clears that type's flag.
            if (componentBean.getComponentBean().getIsnotnull() == 1) {
                // Upload, Radio and Switch components are not checked here, so they never gray the
                // button.
                switch (componentBean.getDataType()) {
                    case "Input":
                        etInput = componentBean.getView().findViewById(R.id.et_input);
                        inputFilled = inputFilled && !TextUtils.isEmpty(etInput.getText().toString());
                        break;
                    case "Select":
                        selectText = componentBean.getView().findViewById(R.id.select_tv_input);
                        selectFilled = selectFilled && !TextUtils.isEmpty(selectText.getText().toString());
                        break;
                    case "Text":
                        editText = componentBean.getView().findViewById(R.id.editor_detail);
                        textFilled = textFilled && !TextUtils.isEmpty(editText.getText().toString());
                        break;
                    case "DateTimePicker":
                        dateEt = componentBean.getView().findViewById(R.id.date_et_input);
                        dateFilled = dateFilled && !TextUtils.isEmpty(dateEt.getText().toString());
                        break;
                }

            }
        }
        // Example: with two required Input fields and one of them blank, inputFilled ends false,
        // and the button turns gray and unclickable.
        if (!inputFilled || !selectFilled || !dateFilled || !textFilled) {
            publish.setBackgroundResource(R.drawable.publish_btn_shape_gray);
            publish.setClickable(false);
        } else {
            publish.setTextColor(getResources().getColor(R.color.white));
            publish.setBackgroundResource(R.drawable.publish_btn_shape);
            publish.setClickable(true);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onReportSubmitted(Response<CommonBean> response) {
        hideLoading();
        ToastHelper.showToast("填报成功");
        // When isFlag is true, CheckoutActivity opens with rootId and the original title;
        // otherwise the caller gets RESULT_OK. Both paths close this screen.
        if(getIntent().getBooleanExtra(IS_FLAG_KEY,false)) {
            CheckoutActivity.start(this,rootId,getIntent().getStringExtra(ORI_TITLE_KEY));
        }else{
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * 全部图片上传成功后，上传详情ComponentDetails
     */
    @Override
    public void onImageUploaded(Response<List<UpLoadFileImgBean>> response) {
        // Each callback is treated as carrying one file, read from the first data entry.
        uploadedCount++;
        fileNames.append(response.getData().get(0).getFileName());
        fileNames.append(",");
        // The request is built once the callback count matches the selection size; for example,
        // three images give three callbacks and the third one sends.
        if (uploadedCount == selectedMedia.size()) {
            currentDetail = new ComponentDetailBean();
            // Every Upload component writes into the same detail, so with several of them the last
            // one's id, order and name are used.
            for (int i = 0; i < reportComponents.size(); i++) {
                ReportComponentBean componentBean = reportComponents.get(i);
                if (componentBean.getDataType().equals("Upload")) {
                    currentDetail.setComponentDetailId(componentBean.getComponentBean().getId());
                    currentDetail.setShoworder(componentBean.getComponentBean().getShowOrder());
                    currentDetail.setName(componentBean.getComponentBean().getName());
                    currentDetail.setDatatype("Upload");
                    currentDetail.setRootId(rootId);
                }
            }
            // Drops the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
            fileNames.deleteCharAt(fileNames.lastIndexOf(","));
            currentDetail.setContent(fileNames.toString());
            // The upload entry is appended after the entries built by submitComponents, so it
            // comes last in the request whatever its place in the form.
            detailList.add(currentDetail);
            ComponentDetailRequest detailRequest = new ComponentDetailRequest();
            detailRequest.setTemplateDetailId(templateId);
            detailRequest.setChilds(detailList);
            Log.e(AddReportActivity.class.getSimpleName(), JsonUtils.toJson2(detailRequest));
            detailPresenter.addReport(detailRequest);
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter is disposed before super.onDestroy; the null checks cover a screen torn
        // down before a presenter was created.
        if (detailPresenter != null) {
            detailPresenter.dispose();
        }
        if (reportPresenter != null) {
            reportPresenter.dispose();
        }
        if(componentPresenter != null) {
            componentPresenter.dispose();
        }
        super.onDestroy();
    }
}
