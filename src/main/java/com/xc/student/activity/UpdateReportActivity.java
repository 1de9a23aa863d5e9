/*
 * Edits a previously saved report. It fetches the template's component list, builds one input
 * widget per component inside a vertical container, prefills the widgets from saved values passed
 * in the launching intent, and sends the edited values back. onCreate starts the load,
 * onComponentsLoaded builds the widgets, onTextChange greys out or enables the publish button, and
 * a publish click runs submitReport. Non-picture values become detail beans at once; newly picked
 * local pictures are compressed and uploaded first, and onImageUploaded sends the request once
 * every upload has answered. The fields currentDetail, details, uploadedPaths and uploadedCount
 * are shared scratch state, reset at the start of each submit and filled as these steps run.
 */
package com.xc.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xc.student.R;
import com.xc.student.adapter.GridImageAdapter;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.ComponentBean;
import com.xc.student.bean.ComponentDetailBean;
import com.xc.student.bean.ComponentDetailRequest;
import com.xc.student.bean.ComponentResponse;
import com.xc.student.bean.EvaFristtBean;
import com.xc.student.bean.ReportComponentBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.ComponentPresenter;
import com.xc.student.presenter.EditReportSignPresenter;
import com.xc.student.presenter.UploadImgPresenter;
import com.xc.student.utils.ImageUtils;
import com.xc.student.utils.JsonUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.view.ComponentLoadView;
import com.xc.student.view.EditReportSignView;
import com.xc.student.view.UploadImgView;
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
 * Function ：编辑报告（获取后台数据动态填充）
 */
public class UpdateReportActivity extends BaseActivity implements UploadImgView, ComponentLoadView, EditReportSignView {
    /**
     * Intent extra keys written by start and read back in onCreate. The request code is used both
     * to launch this screen and as the result code it returns.
     */
    private static final String EXTRA_TITLE = "addTitle";//标题
    private static final String EXTRA_DESCRIPTION = "description";//说明
    private static final String EXTRA_COMPONENT_ID = "componentId";
    private static final String EXTRA_TEMPLATE_ID = "templateId";
    private static final String EXTRA_ROOT_ID = "rootId";
    private static final String EXTRA_EVA_LIST = "evaList";
    private static final String EXTRA_ITEM_ID = "itemId";
    private static final String EXTRA_EVA_STUDENT_ITEM_ID = "evaStudentItemId";
    private static final int REQUEST_CODE = 100;

    @BindView(R.id.tv_component_title)
    protected TextView title;

    @BindView(R.id.tv_component_title_remark)
    protected TextView remark;

    @BindView(R.id.ll_add_report)
    protected LinearLayout llAddReport;

    @BindView(R.id.btn_publish)
    protected Button publish;
    /**
     * One entry per loaded component, in the order the server listed them, pairing the built
     * widget with its type string and bean; submitReport and onTextChange walk it in that order.
     */
    private List<ReportComponentBean> componentBeans = new ArrayList<>();
    private GridImageAdapter mediaAdapter;
    private ComponentPresenter componentPresenter;
    private EditReportSignPresenter reportPresenter;
    private UploadImgPresenter uploadPresenter;
    /**
     * Picture list taken from the Upload widget, kept here so the picker result and submit can
     * change and read it; entries whose path contains "http:" are already stored remotely, the
     * others are local files.
     */
    private List<LocalMedia> selectedMedia;
    /**
     * Local paths from the current submit that still need uploading; its size is the number of
     * upload answers onImageUploaded waits for.
     */
    private List<String> pendingUploadPaths;//待上传图片
    /**
     * Saved values from the caller, matched to components by componentDetailId when the widgets
     * are built.
     */
    private List<EvaFristtBean> evaList;//组件详情
    /**
     * Per-type fill flags recomputed by onTextChange; each stays true unless some required
     * component of that type is empty.
     */
    private boolean dateFilled = true;
    private boolean inputFilled = true;
    private boolean textFilled = true;
    private boolean selectFilled = true;
    /**
     * Set true by any successful activity result and cleared by submitReport when nothing needs
     * uploading; while it is true, the request is sent from onImageUploaded instead of from
     * submitReport.
     */
    private boolean imageChanged = false; //用于标识图片是否有变更，无变更时不进行重新上传
    /**
     * Scratch bean for the component being recorded; fillComponentDetail, addUploadDetail and
     * onImageUploaded each replace it with a new bean before filling it.
     */
    private ComponentDetailBean currentDetail;
    private List<ComponentDetailBean> details;
    /**
     * Number of upload answers received for the current submit, reset to zero by submitReport.
     */
    private int uploadedCount = 0;
    /**
     * Holds stored picture names joined with commas, built with a trailing comma that is cut off
     * before use.
     */
    private StringBuffer uploadedPaths = new StringBuffer(); //上传结果汇总
    /**
     * templateId, itemId and evaStudentItemId identify the request itself; rootId is copied into
     * every detail bean.
     */
    private int templateId;
    private int rootId;
    private String itemId;
    private int evaStudentItemId;

    /**
     * Packs every argument into the intent and starts this screen for a result with REQUEST_CODE,
     * so the caller's onActivityResult sees 100 as its request code.
     */
    public static void start(BaseActivity activity, String addTitle, String description, int component1Id, int templateId, int rootId, String itemId, int evaStudentItemId, ArrayList<EvaFristtBean> evaBenList) {
        Intent intent = new Intent(activity, UpdateReportActivity.class);
        intent.putExtra(EXTRA_TITLE, addTitle);
        intent.putExtra(EXTRA_DESCRIPTION, description);
        intent.putExtra(EXTRA_COMPONENT_ID, component1Id);
        intent.putExtra(EXTRA_TEMPLATE_ID, templateId);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_ROOT_ID, rootId);
        intent.putExtra(EXTRA_EVA_STUDENT_ITEM_ID, evaStudentItemId);
        intent.putParcelableArrayListExtra(EXTRA_EVA_LIST, evaBenList);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Shows the header texts, reads the ids and saved values from the intent, shows the loading
     * state and asks the component presenter for the controls of componentId. The answer arrives
     * in onComponentsLoaded, which hides the loading state. Missing int extras fall back to -1, or
     * to 0 for evaStudentItemId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_report);
        setHeaderTitle(getString(R.string.add_report_title));
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // A missing description shows as empty text instead of null.
        String desc = getIntent().getStringExtra(EXTRA_DESCRIPTION) == null ? "" : getIntent().getStringExtra(EXTRA_DESCRIPTION);
        remark.setText(desc);
        // 初始化 presenter
        componentPresenter = new ComponentPresenter(this);
        uploadPresenter = new UploadImgPresenter(this);
        showLoading();
        int componentId = getIntent().getIntExtra(EXTRA_COMPONENT_ID, -1);
        templateId = getIntent().getIntExtra(EXTRA_TEMPLATE_ID, -1);
        rootId = getIntent().getIntExtra(EXTRA_ROOT_ID, -1);
        itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        evaStudentItemId = getIntent().getIntExtra(EXTRA_EVA_STUDENT_ITEM_ID, 0);
        // Read before loadControls is called, since the widgets built from its answer look up
        // their saved values in this list.
        evaList = getIntent().getParcelableArrayListExtra(EXTRA_EVA_LIST);
        componentPresenter.loadControls(componentId);
        // This presenter is only used in the submit paths, once the user publishes.
        reportPresenter = new EditReportSignPresenter(this);
    }


    /**
     * Blocks publishing when the picture widget exists but holds no pictures. With no Upload
     * component, selectedMedia stays null and the check is skipped. Otherwise the method shows
     * loading and starts the submit.
     */
    @OnClick({R.id.btn_publish})
    public void onViewCliecked(View view) {
        if (view.getId() == R.id.btn_publish) {
            //上传照片
            if (null != selectedMedia && selectedMedia.size() == 0) {
                ToastHelper.showToast("请上传照片");
                return;
            }
            showLoading();
            submitReport();
        }
    }

    /**
     * 提交报告
     */
    private void submitReport() {
        // Each submit starts from zero uploads, an empty name list and a new details list, so
        // values from an earlier attempt are not sent twice.
        uploadedCount = 0;
        uploadedPaths = new StringBuffer();
        if (null != details) {
            details.clear();
        }
        details = new ArrayList<>();
        for (int i = 0; i < componentBeans.size(); i++) {
            ReportComponentBean component = componentBeans.get(i);
            // Each branch records one component: fillComponentDetail sets the identity fields,
            // then the widget's current value goes into content and, for choices, into cValue.
            switch (component.getDataType()) {
                case "Upload":
                    // Only pictures without "http:" in the path are local picks that still need
                    // uploading; remote ones are kept by their stored name later.
                    pendingUploadPaths = new ArrayList<>();
                    for (int j = 0; j < selectedMedia.size(); j++) {
                        if (!selectedMedia.get(j).getPath().contains("http:")) {
                            pendingUploadPaths.add(selectedMedia.get(j).getPath());
                        }
                    }
                    if (pendingUploadPaths.size() > 0) {
                        //有新选择的本地图片，需要先上传
                        String dirString = "/compressImage";
                        // Empties the compression folder first, then the presenter compresses and
                        // uploads the pending files. Each upload answer comes back through
                        // onImageUploaded, which also adds the Upload detail.
                        ImageUtils.deleteRecursively(ImageUtils.getOrCreateDir(dirString));
                        uploadPresenter.compressImages(this, "image", pendingUploadPaths);
                    } else {
                        //不需要上传照片 [编辑时，如果没有对图片进行选择变更操作，则不上传图片]
                        addUploadDetail();
                        // No new pictures: addUploadDetail has already recorded the remote names,
                        // and clearing the flag lets the check after the loop send the request
                        // within this same call.
                        imageChanged = false;
                    }
                    break;
                case "Input":
                    fillComponentDetail(component, "Input");

                    ComponentInput input = (ComponentInput) componentBeans.get(i).getView();
                    EditText inputEdit = (EditText) input.findViewById(R.id.et_input);
                    currentDetail.setContent(inputEdit.getText().toString());
                    details.add(currentDetail);
                    break;

                case "Select":
                    fillComponentDetail(component, "Select");

                    ComponentSelect select = (ComponentSelect) componentBeans.get(i).getView();
                    TextView selectId = (TextView) select.findViewById(R.id.select_tv_id);
                    // The hidden id text holds the chosen option id as digits, prefilled by
                    // createComponentView from the saved cValue; parseInt turns, for example, "7"
                    // into 7.
                    int id = Integer.parseInt(selectId.getText().toString());
                    currentDetail.setcValue(id);

                    TextView selectInput = (TextView) select.findViewById(R.id.select_tv_input);
                    currentDetail.setContent(selectInput.getText().toString());
                    details.add(currentDetail);
                    break;

                case "DateTimePicker":
                    fillComponentDetail(component, "DateTimePicker");

                    ComponentDatetimepicker datetimepicker = (ComponentDatetimepicker) componentBeans.get(i).getView();
                    EditText dateText = (EditText) datetimepicker.findViewById(R.id.date_et_input);
                    currentDetail.setContent(dateText.getText().toString());
                    details.add(currentDetail);
                    break;

                case "Radio":
                    fillComponentDetail(component, "Radio");
                    ComponectRadioButton radioButton = (ComponectRadioButton) componentBeans.get(i).getView();
                    currentDetail.setcValue(radioButton.getRbId());
                    currentDetail.setContent(radioButton.getRbText());
                    details.add(currentDetail);
                    break;

                case "Text":
                    fillComponentDetail(component, "Text");

                    ComponentTextarea textarea = (ComponentTextarea) componentBeans.get(i).getView();
                    EditText textEdit = (EditText) textarea.findViewById(R.id.editor_detail);
                    currentDetail.setContent(textEdit.getText().toString());
                    details.add(currentDetail);
                    break;

                case "Switch":
                    fillComponentDetail(component, "Switch");
                    ComponentSwitch switchView = (ComponentSwitch) componentBeans.get(i).getView();
                    currentDetail.setcValue(switchView.getcValue());
                    currentDetail.setContent(switchView.getContent());
                    details.add(currentDetail);
                    break;
            }
        }

        //判断是否有照片需要重新上传，有时在上传完成后提交，无时直接提交
        if (!imageChanged) {
            // Reached only when nothing is uploading. Otherwise onImageUploaded builds this same
            // request after the last upload, with the Upload detail added at the end of the list.
            ComponentDetailRequest details1 = new ComponentDetailRequest();
            details1.setTemplateDetailId(templateId);
            details1.setId(itemId);
            details1.setEvaStudentItemId(evaStudentItemId);
            details1.setChilds(details);
            // Logs the request as JSON at error level before sending it; the answer arrives in
            // onReportUpdated.
            Log.e(AddReportActivity.class.getSimpleName(), JsonUtils.toJson2(details1));
            reportPresenter.editReportSign2(details1);
        }
    }

    /**
     * Starts a fresh currentDetail from the component's id, show order, name and evaStudentItemId
     * (set by createComponentView when a saved value matched), plus the given type and rootId.
     * Callers then add the content and append the bean to details.
     */
    private void fillComponentDetail(ReportComponentBean component, String type) {
        currentDetail = new ComponentDetailBean();
        currentDetail.setComponentDetailId(component.getComponentBean().getId());//获取组件ID
        currentDetail.setShoworder(component.getComponentBean().getShowOrder());//组件加载顺序
        currentDetail.setName(component.getComponentBean().getName());//组件名称
        currentDetail.setDatatype(type);//组件类型
        currentDetail.setEvaStudentItemId(component.getComponentBean().getEvaStudentItemId());
        currentDetail.setRootId(rootId);
    }

    /**
     * Builds one widget per returned component, in list order, adds it to the container and
     * records it in componentBeans, then refreshes the publish button. A null data object leaves
     * the form empty.
     */
    @Override
    public void onComponentsLoaded(Response<ComponentResponse> componentResponse) {
        hideLoading();
        ComponentResponse response = componentResponse.getData();
        if (response != null) {
            List<ComponentBean> componentBeens = response.getItems();
            if (componentBeens.size() > 0) {
                for (int i = 0; i < componentBeens.size(); i++) {
                    String type = componentBeens.get(i).getDatatype();
                    View loadView = createComponentView(componentBeens.get(i), type, evaList);
                    ReportComponentBean reportComponentBean = new ReportComponentBean(loadView, type, componentBeens.get(i));
                    componentBeans.add(reportComponentBean);
                    llAddReport.addView(loadView);
                }
            }
        }
        updatePublishButton();
    }

    /**
     * Creates the widget for one component. With at least one saved value, the widget is also
     * prefilled from the entry whose componentDetailId equals the component's id. With no
     * saved values, or when no saved entry matches, a blank widget is built. Returns null for an
     * unknown type.
     */
    private View createComponentView(ComponentBean componentBean, String componentTag, List<EvaFristtBean> evaBeans) {
        // typeId is only used in the fallback below, to map the type string to a blank widget.
        View loadView = null;
        int typeId = -1;
        int beanSize = evaBeans.size();
        if (beanSize > 0) {
            for (int i = 0; i < evaBeans.size(); i++) {
                // Every matching saved entry rebuilds the widget, so if two entries share a
                // componentDetailId the last one wins. The saved evaStudentItemId is copied onto
                // the bean so that fillComponentDetail later reports it.
                if (componentBean.getId() == evaBeans.get(i).getComponentDetailId()) {
                    componentBean.setEvaStudentItemId(evaBeans.get(i).getEvaStudentItemId());
                    switch (componentTag) {
                        case "Select":
                            loadView = new ComponentSelect(this, componentBean);
                            // The visible text gets the saved content, and the hidden id field
                            // gets the saved option id as text, which submitReport parses back to
                            // an int.
                            TextView selectContent = (TextView) loadView.findViewById(R.id.select_tv_input);
                            selectContent.setText(evaBeans.get(i).getContent());
                            ((TextView) loadView.findViewById(R.id.select_tv_id)).setText(String.valueOf(evaBeans.get(i).getcValue()));
                            break;

                        case "Input":
                            loadView = new ComponentInput(this, componentBean);
                            EditText inputContent = (EditText) loadView.findViewById(R.id.et_input);
                            inputContent.setText(evaBeans.get(i).getContent());
                            break;

                        case "Text":
                            loadView = new ComponentTextarea(this, componentBean);
                            EditText textContent = (EditText) loadView.findViewById(R.id.editor_detail);
                            textContent.setText(evaBeans.get(i).getContent());
                            break;

                        case "DateTimePicker":
                            loadView = new ComponentDatetimepicker(this, componentBean);
                            EditText dateContent = (EditText) loadView.findViewById(R.id.date_et_input);
                            dateContent.setText(evaBeans.get(i).getContent());
                            break;

                        case "Switch":
                            loadView = new ComponentSwitch(this, componentBean);
                            ToggleButton toggleButton = (ToggleButton) loadView.findViewById(R.id.switch_tb);
                            // A saved cValue of 1 turns the toggle on; any other value leaves it
                            // off.
                            toggleButton.setChecked(evaBeans.get(i).getcValue() == 1);
                            break;

                        case "Upload":
                            loadView = new ComponectUploadImg(this, componentBean);
                            // The widget's list and adapter are kept in fields so that the picker
                            // result and submit work on them.
                            selectedMedia = ((ComponectUploadImg) loadView).getSelectList();
                            mediaAdapter = ((ComponectUploadImg) loadView).getAdapter();
                            RecyclerView mRecyclerView = (RecyclerView) loadView.findViewById(R.id.recycler);
                            if (evaBeans.get(i).getContent() != null) {
                                // Saved content is a comma-separated list of stored names. Each
                                // name becomes a remote path by putting the storage prefix before
                                // it, for both path and cut path, so submit treats it as already
                                // uploaded; for example "a.jpg,b.jpg" yields two remote entries.
                                String[] split = evaBeans.get(i).getContent().split(",");
                                for (String aSplit : split) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath("http://school-report-files.storage-region-one.example/" + aSplit);
                                    media.setCutPath("http://school-report-files.storage-region-one.example/" + aSplit);
                                    selectedMedia.add(media);
                                }
                            }
                            mRecyclerView.setAdapter(mediaAdapter);
                            mediaAdapter.setList(selectedMedia);
                            break;

                        case "Radio":
                            loadView = new ComponectRadioButton(this, componentBean);
                            RadioGroup radioGroup = (RadioGroup) loadView.findViewById(R.id.evaluation_selector);
                            // Checks the button whose label equals the saved content text; if no
                            // label matches, nothing is checked.
                            int rbCount = radioGroup.getChildCount();
                            for (int k = 0; k < rbCount; k++) {
                                RadioButton rb = (RadioButton) radioGroup.getChildAt(k);
                                String buttonText = rb.getText().toString();
                                String textValue = evaBeans.get(i).getContent();
                                if (buttonText.equals(textValue)) {
                                    rb.setChecked(true);
                                }
                            }
                            break;
                    }
                }
            }
        }
        // Fallback for no saved values or no match: the type string is first mapped to a local
        // number, then the number to a blank widget. An unknown type leaves typeId at -1 and the
        // result null.
        if (loadView == null) {
            switch (componentTag) {
                case "Input":
                    typeId = 0;
                    break;
                case "Select":
                    typeId = 1;
                    break;
                case "DateTimePicker":
                    typeId = 2;
                    break;
                case "Upload":
                    typeId = 3;
                    break;
                case "Radio":
                    typeId = 4;
                    break;
                case "Text":
                    typeId = 5;
                    break;
                case "Switch":
                    typeId = 6;
                    break;
            }
            switch (typeId) {
                case 0:
                    loadView = new ComponentInput(this, componentBean);
                    break;

                case 1:
                    loadView = new ComponentSelect(this, componentBean);
                    break;

                case 2:
                    loadView = new ComponentDatetimepicker(this, componentBean);
                    break;

                case 3:
                    loadView = new ComponectUploadImg(this, componentBean);
                    // A blank Upload widget still hands its list and adapter to the fields, so
                    // that the picker result can fill them.
                    selectedMedia = ((ComponectUploadImg) loadView).getSelectList();
                    mediaAdapter = ((ComponectUploadImg) loadView).getAdapter();
                    break;

                case 4:
                    loadView = new ComponectRadioButton(this, componentBean);
                    break;

                case 5:
                    loadView = new ComponentTextarea(this, componentBean);
                    break;

                case 6:
                    loadView = new ComponentSwitch(this, componentBean);
                    break;
            }
        }
        return loadView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result marks the pictures as changed and drops earlier upload names, even
        // before the request code is checked.
        if (resultCode == RESULT_OK) {
            imageChanged = true;
            uploadedPaths = new StringBuffer();
            // 188: 图片选择结果
            if (requestCode == 188) {
                List<LocalMedia> multipleResult = PictureSelector.obtainMultipleResult(data);
                // The selection is capped at three. Picking exactly three replaces everything.
                // Otherwise the oldest pictures are dropped until the total fits. For example,
                // 2 held + 2 picked gives 1 + 2 = 3, and 3 held + 2 picked gives 1 + 2 = 3.
                if (multipleResult.size() == 3) {
                    selectedMedia.clear();
                } else {
                    // Removal always takes the first, oldest entry and stops once the list is
                    // empty, so pictures picked in this round are never removed here.
                    while (!selectedMedia.isEmpty() && selectedMedia.size() + multipleResult.size() > 3) {
                        LocalMedia localMedia = selectedMedia.get(0);
                        selectedMedia.remove(localMedia);
                    }
                }
                selectedMedia.addAll(multipleResult);
                // The adapter gets the list and is told to redraw, so the grid shows the new
                // selection.
                mediaAdapter.setList(selectedMedia);
                mediaAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Recomputes the four fill flags from scratch, then enables or greys out the publish button.
     * Only required components (isnotnull equal to 1) of the Input, Select, DateTimePicker and
     * Text types are checked, so required Radio, Switch and Upload components never disable the
     * button.
     */
    @Override
    public void onTextChange() {
        super.onTextChange();
        inputFilled = true;
        selectFilled = true;
        dateFilled = true;
        textFilled = true;
        for (int i = 0; i < componentBeans.size(); i++) {
            ReportComponentBean component = componentBeans.get(i);
            // Any empty required component of a type clears that type's flag.
            if (component.getComponentBean().getIsnotnull() == 1) {
                String dataTag = component.getDataType();
                int typeId = -1;
                // The numbers here belong to this method alone: Text is 3 here but 5 in
                // createComponentView.
                switch (dataTag) {
                    case "Select":
                        typeId = 1;
                        break;

                    case "Input":
                        typeId = 0;
                        break;

                    case "DateTimePicker":
                        typeId = 2;
                        break;

                    case "Text":
                        typeId = 3;
                        break;
                }
                switch (typeId) {
                    case 0:
                        TextView inputEdit = (TextView) component.getView().findViewById(R.id.et_input);
                        if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                            inputFilled = false;
                        }
                        break;

                    case 1:
                        TextView selectText = (TextView) component.getView().findViewById(R.id.select_tv_input);
                        if (TextUtils.isEmpty(selectText.getText().toString())) {
                            selectFilled = false;
                        }
                        break;

                    case 2:
                        TextView inputText = (TextView) component.getView().findViewById(R.id.date_et_input);
                        if (TextUtils.isEmpty(inputText.getText().toString())) {
                            dateFilled = false;
                        }
                        break;

                    case 3:
                        TextView textEdit = (TextView) component.getView().findViewById(R.id.editor_detail);
                        if (TextUtils.isEmpty(textEdit.getText().toString())) {
                            textFilled = false;
                        }
                        break;
                }
            }
        }
        // Enabling sets white text, the normal shape and clickability; disabling swaps to the grey
        // shape and blocks clicks but leaves the text color as it was.
        if (inputFilled && selectFilled && dateFilled && textFilled) {
            publish.setTextColor(getResources().getColor(R.color.white));
            publish.setBackgroundResource(R.drawable.publish_btn_shape);
            publish.setClickable(true);
        } else {
            publish.setBackgroundResource(R.drawable.publish_btn_shape_gray);
            publish.setClickable(false);
        }
    }

    /**
     * Empty; this class shows and hides loading through showLoading and hideLoading instead.
     */
    @Override
    public void onLoadingStateChanged(boolean isLoading) {
    }

    /**
     * Used when nothing needs uploading. It joins the stored names of the remote pictures, fills
     * currentDetail from the Upload component and appends it to details.
     */
    private void addUploadDetail() {
        for (int i = 0; i < selectedMedia.size(); i++) {
            if (selectedMedia.get(i).getPath().contains("http:")) {
                String url = selectedMedia.get(i).getPath();
                uploadedPaths.append(url.substring(54));//图片地址前缀共54个字符
                uploadedPaths.append(",");
            }
        }
        currentDetail = new ComponentDetailBean();
        // If several Upload components exist, the identity fields of the last one are kept.
        for (int i = 0; i < componentBeans.size(); i++) {
            ReportComponentBean componentBean = componentBeans.get(i);
            if (componentBean.getDataType().equals("Upload")) {
                currentDetail.setComponentDetailId(componentBean.getComponentBean().getId());//获取组件ID
                currentDetail.setShoworder(componentBean.getComponentBean().getShowOrder());//组件加载顺序
                currentDetail.setName(componentBean.getComponentBean().getName());//组件名称
                currentDetail.setDatatype("Upload");//组件类型
                currentDetail.setEvaStudentItemId(componentBean.getComponentBean().getEvaStudentItemId());
                currentDetail.setRootId(rootId);
            }
        }
        // Removes the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
        uploadedPaths.deleteCharAt(uploadedPaths.lastIndexOf(","));
        currentDetail.setContent(uploadedPaths.toString()); //放上传结果


        details.add(currentDetail); //加入提交信息
    }

    /**
     * Called once per uploaded file; each call appends the first returned file name. When the
     * count reaches the number of pending local paths, it builds the Upload detail, adds it after
     * the details submitReport already filled, and sends the whole request.
     */
    @Override
    public void onImageUploaded(Response<List<UpLoadFileImgBean>> response) {
        uploadedCount++;
        uploadedPaths.append(response.getData().get(0).getFileName());
        uploadedPaths.append(",");
        if (uploadedCount == pendingUploadPaths.size()) {
            currentDetail = new ComponentDetailBean();
            for (int i = 0; i < componentBeans.size(); i++) {
                ReportComponentBean component = componentBeans.get(i);
                if (component.getDataType().equals("Upload")) {
                    currentDetail.setComponentDetailId(component.getComponentBean().getId());//获取组件ID
                    currentDetail.setShoworder(component.getComponentBean().getShowOrder());//组件加载顺序
                    currentDetail.setName(component.getComponentBean().getName());//组件名称
                    currentDetail.setDatatype("Upload");//组件类型
                    currentDetail.setEvaStudentItemId(component.getComponentBean().getEvaStudentItemId());
                    currentDetail.setRootId(rootId);
                }
            }
            // More selected pictures than uploads means some were already remote, and their stored
            // names are appended after the new ones. For example, one kept remote picture plus two
            // new uploads gives "n1,n2,r1" once the trailing comma is cut.
            if (selectedMedia.size() > pendingUploadPaths.size()) {
                for (int i = 0; i < selectedMedia.size(); i++) {
                    if (selectedMedia.get(i).getPath().contains("http://school-report-files.storage-region-one.example/")) {
                        String url = selectedMedia.get(i).getPath();
                        uploadedPaths.append(url.substring(54));//图片地址前缀共54个字符
                        uploadedPaths.append(",");
                    }
                }
            }
            uploadedPaths.deleteCharAt(uploadedPaths.lastIndexOf(","));
            currentDetail.setContent(uploadedPaths.toString()); //放上传结果

            details.add(currentDetail); //加入提交信息

            // Same request as the direct path in submitReport, built here because the upload
            // answers arrive after submitReport has returned.
            ComponentDetailRequest detailRequest = new ComponentDetailRequest();
            detailRequest.setTemplateDetailId(templateId);
            detailRequest.setId(itemId);
            detailRequest.setEvaStudentItemId(evaStudentItemId);
            detailRequest.setChilds(details);
            Log.e(AddReportActivity.class.getSimpleName(), JsonUtils.toJson2(detailRequest));
            reportPresenter.editReportSign2(detailRequest);
        }
    }


    /**
     * Hides loading, shows the success toast, returns REQUEST_CODE (100) to the caller as the
     * result code and closes the screen.
     */
    @Override
    public void onReportUpdated(Response<CommonBean> response) {
        hideLoading();
        ToastHelper.showToast(getString(R.string.update_success));
        setResult(REQUEST_CODE);
        finish();
    }


    /**
     * Disposes each presenter that was created, before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (reportPresenter != null) {
            reportPresenter.dispose();
        }
        if (componentPresenter != null) {
            componentPresenter.dispose();
        }
        if (uploadPresenter != null) {
            uploadPresenter.dispose();
        }
        super.onDestroy();
    }
}
