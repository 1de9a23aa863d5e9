/*
 * Shows a report form as a RecyclerView list, one row per ComponentBean, and picks each row's
 * layout from its datatype string. getItemViewType maps the datatype to a type code,
 * createItemHolder inflates the matching layout into one of seven holders, and bindComponent fills
 * that holder and attaches watchers and click handlers. Answers typed into input and textarea rows
 * are kept in inputAnswers by position, so recycled rows show them again. Radio, switch and
 * picture rows keep their state in adapter-wide fields that the last bound row overwrites. Picture
 * rows share one selected-media list capped at three items and ask for storage permission before
 * picking.
 */
package com.xc.student.adapter;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BaseRecyclerAdapter;
import com.xc.student.bean.CommonSelectBean;
import com.xc.student.bean.ComponentBean;
import com.xc.student.bean.ComponentContentBean;
import com.xc.student.bean.ComponentContentListBean;
import com.xc.student.bean.SelectArrayBean;
import com.xc.student.utils.DateUtils;
import com.xc.student.utils.JsonUtils;
import com.xc.student.utils.PickerDialogs;
import com.xc.student.widget.FullyGridLayoutManager;
import com.xc.student.widget.MyRadioButton;
import com.xc.student.widget.MyTextWatcher;
import com.xc.student.widget.NormalManagerPopu;
import com.xc.student.widget.PopSelectPic;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddReportAdapter extends BaseRecyclerAdapter<ComponentBean> {
    /**
     * Upper bound on pictures, passed both to the grid adapter and to PopSelectPic.
     */
    private int maxPicCount = 3;
    private BaseActivity activity;
    /**
     * Type codes returned by getItemViewType; createItemHolder treats any value other than 0 to 5
     * as a switch row.
     */
    private static final int TYPE_INPUT = 0;
    private static final int TYPE_SELECT = 1;
    private static final int TYPE_DATE_TIME = 2;
    private static final int TYPE_UPLOAD = 3;
    private static final int TYPE_RADIO = 4;
    private static final int TYPE_TEXT = 5;
    private static final int TYPE_SWITCH = 6;
    /**
     * Limit for textarea rows; the counter label writes the same 300 as a literal denominator.
     */
    private static final int MAX_TEXT_LENGTH = 300;
    /**
     * Shared by every switch row; whichever switch row was bound or toggled last owns this list
     * and selectedSwitchName.
     */
    private List<ComponentContentBean> switchOptions;//开关选择的选项
    public String selectedSwitchName;//选中的名字
    public GridImageAdapter imageAdapter;
    /**
     * One list for all upload rows: each upload bind hands this same list to its new grid adapter.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();//已选图片
    /**
     * Overwritten by whichever radio row was bound last.
     */
    private List<ComponentContentBean> radioOptions;//radio选项
    /**
     * Set in the textarea watcher's beforeTextChanged and read in afterTextChanged to test the 300
     * limit; all textarea rows share it.
     */
    private CharSequence temp;
    /**
     * Answers keyed by adapter position, shared by input and textarea rows; a position with no
     * entry yields null, and restoring null clears the field.
     */
    private Map<Integer, String> inputAnswers = new HashMap<>();
    /**
     * Cursor range read by the textarea watcher just before trimming.
     */
    private int editStart;
    private int editEnd;

    /**
     * The activity serves as context, permission host and popup owner, and it receives
     * onFormChanged calls.
     */
    public AddReportAdapter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder2(ItemViewHolder holder, ComponentBean item, int position) {
        bindComponent(holder, item, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Watchers and radio buttons are replaced on every bind, so a recycled holder keeps one set;
     * typed input and textarea text is kept per position and shown again.
     */
    public void bindComponent(ItemViewHolder holder, ComponentBean componentBean, int position) {
        if (holder instanceof InputHolder) {
            InputHolder inputHolder = (InputHolder) holder;
            inputHolder.tvName.setText(componentBean.getName());
            inputHolder.etInput.setHint("请输入");
            // Both watchers come off before setText, so restoring a saved answer does not write
            // back into inputAnswers or run the required-field watcher.
            inputHolder.etInput.removeTextChangedListener(inputHolder.answerWatcher);
            inputHolder.etInput.removeTextChangedListener(inputHolder.requiredWatcher);
            inputHolder.etInput.setText(inputAnswers.get(position));
            // The new watcher captures this bind's position, so typing "abc" into the row at
            // position 2 stores {2: "abc"}.
            inputHolder.answerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    inputAnswers.put(position, s.toString());
                }
            };
            inputHolder.etInput.addTextChangedListener(inputHolder.answerWatcher);
            // A value of 1 marks the field as required: the star is shown and a MyTextWatcher is
            // attached. Otherwise the star is made INVISIBLE, which keeps its space in the layout.
            if (componentBean.getIsnotnull() == 1) {
                inputHolder.fiveStar.setVisibility(View.VISIBLE);
                inputHolder.requiredWatcher = new MyTextWatcher(activity);
                inputHolder.etInput.addTextChangedListener(inputHolder.requiredWatcher);
            } else {
                inputHolder.fiveStar.setVisibility(View.INVISIBLE);
                inputHolder.requiredWatcher = null;
            }
        } else if (holder instanceof SelectHolder) {
            SelectHolder selectHolder = (SelectHolder) holder;
            selectHolder.tvName.setText(componentBean.getName());
            selectHolder.tvInput.setHint("请选择");
            // An id of 0 leaves tvId blank; any other id is stored as its decimal text.
            selectHolder.tvId.setText(componentBean.getId() == 0 ? "" : componentBean.getId() + "");//设置这个item的componentId
            // The old required watcher is removed in both branches before any new one is added, so
            // a recycled select holder carries at most one.
            if (componentBean.getIsnotnull() == 1) {
                selectHolder.fiveStar.setVisibility(View.VISIBLE);
                selectHolder.tvInput.removeTextChangedListener(selectHolder.requiredWatcher);
                selectHolder.requiredWatcher = new MyTextWatcher(activity);
                selectHolder.tvInput.addTextChangedListener(selectHolder.requiredWatcher);
            } else {
                selectHolder.fiveStar.setVisibility(View.INVISIBLE);
                selectHolder.tvInput.removeTextChangedListener(selectHolder.requiredWatcher);
            }
            // The option list is parsed from the component's JSON content on every bind, and the
            // click handler closes over that parsed result.
            SelectArrayBean selectArrayBean = JsonUtils.fromJson2(componentBean.getContent(), SelectArrayBean.class);
            selectHolder.rlSelect.setOnClickListener(v -> showSelectPopup(selectArrayBean, selectHolder, v));
        } else if (holder instanceof DateTimeHolder) {
            DateTimeHolder dateTimeHolder = (DateTimeHolder) holder;
            dateTimeHolder.tvName.setText(componentBean.getName());
            dateTimeHolder.etInput.setHint("请选择");
            // Same required-field handling as select rows; the picked date is written into
            // etInput, so the watcher sees it.
            if (componentBean.getIsnotnull() == 1) {
                dateTimeHolder.fiveStar.setVisibility(View.VISIBLE);
                dateTimeHolder.etInput.removeTextChangedListener(dateTimeHolder.requiredWatcher);
                dateTimeHolder.requiredWatcher = new MyTextWatcher(activity);
                dateTimeHolder.etInput.addTextChangedListener(dateTimeHolder.requiredWatcher);
            } else {
                dateTimeHolder.fiveStar.setVisibility(View.INVISIBLE);
                dateTimeHolder.etInput.removeTextChangedListener(dateTimeHolder.requiredWatcher);
            }
            // Date rows keep no entry in inputAnswers; the shown date lives only in the view.
            dateTimeHolder.imgPicker.setOnClickListener(v -> showDatePicker(dateTimeHolder, v));
        } else if (holder instanceof UploadHolder) {
            UploadHolder uploadHolder = (UploadHolder) holder;
            uploadHolder.tvName.setText(componentBean.getName());
            uploadHolder.tvRemark.setText(componentBean.getRemark());
            if (componentBean.getIsnotnull() == 1) {
                uploadHolder.fiveStar.setVisibility(View.VISIBLE);
            } else {
                uploadHolder.fiveStar.setVisibility(View.INVISIBLE);
            }
            // A new grid and grid adapter are built on each bind; see setupPictureGrid.
            setupPictureGrid(uploadHolder);
        } else if (holder instanceof RadioHolder) {
            RadioHolder radioHolder = (RadioHolder) holder;
            radioHolder.tvName.setText(componentBean.getName());
            if (componentBean.getIsnotnull() == 1) {
                radioHolder.fiveStar.setVisibility(View.VISIBLE);
            } else {
                radioHolder.fiveStar.setVisibility(View.INVISIBLE);
            }
            // Options come from the component's JSON content, and the shared radioOptions field is
            // replaced for every radio row bound.
            ComponentContentListBean radioComponentContent = JsonUtils.fromJson2(componentBean.getContent(), ComponentContentListBean.class);
            radioOptions = radioComponentContent.getDatas();
            // Old buttons are removed first so a recycled group is rebuilt from this row's options
            // alone.
            radioHolder.rgSelector.removeAllViews();
            for (int i = 0; i < radioOptions.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.component_radio_button, radioHolder.rgSelector, false);
                MyRadioButton rb = (MyRadioButton) view.findViewById(R.id.meet_the_standard);
                rb.setText(radioOptions.get(i).getName());
                // Each button's id is its option index, so three options get ids 0, 1 and 2, and
                // index 0 starts checked.
                rb.setId(i);
                if (i == 0) {
                    rb.setChecked(true);
                }
                radioHolder.rgSelector.addView(view);
            }
            // The checked id passed to this listener equals the option index.
            radioHolder.rgSelector.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));
        } else if (holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;
            textHolder.taname.setText(componentBean.getName());
            textHolder.etDetail.setHint(componentBean.getRemark());
            if (componentBean.getIsnotnull() == 1) {
                textHolder.fiveStar.setVisibility(View.VISIBLE);
            } else {
                textHolder.fiveStar.setVisibility(View.INVISIBLE);
            }
            // The old watcher is detached before setText, so the restored text does not pass
            // through it.
            textHolder.etDetail.removeTextChangedListener(textHolder.detailWatcher);
            textHolder.etDetail.setText(inputAnswers.get(position));
            textHolder.detailWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 获取edittext的当前位置
                    editStart = textHolder.etDetail.getSelectionStart();
                    editEnd = textHolder.etDetail.getSelectionEnd();
                    // Past 300 characters, the characters over the limit are removed before the
                    // cursor, and the cursor moves to the end.
                    if (temp.length() > MAX_TEXT_LENGTH) {
                        // For a 305-character text with the cursor at 305, this deletes from 300
                        // to 305. Math.max keeps the start from going below 0 when the cursor is
                        // nearer the start than the excess.
                        s.delete(Math.max(0, editStart - (temp.length() - MAX_TEXT_LENGTH)), editEnd);
                        textHolder.etDetail.setText(s);
                        textHolder.etDetail.setSelection(s.length());
                    }
                    // The counter uses the trimmed length, so "  ab " shows 2/300, while the limit
                    // above counts raw characters including spaces.
                    int editStringCount = s.toString().trim().length();
                    if (editStringCount > 0) {
                        StringBuffer textCountBuffer = new StringBuffer();
                        textCountBuffer.append(editStringCount)
                                .append("/300");
                        textHolder.tvCount.setText(textCountBuffer.toString());
                    } else {
                        textHolder.tvCount.setText("0/300");
                    }
                    // Every edit is saved under this bind's position and reported to the activity
                    // through onFormChanged.
                    inputAnswers.put(position, s.toString());
                    activity.onFormChanged();
                }
            };
            textHolder.etDetail.addTextChangedListener(textHolder.detailWatcher);
        } else if (holder instanceof SwitchHolder) {
            SwitchHolder switchHolder = (SwitchHolder) holder;
            switchHolder.switchName.setText(componentBean.getName());
            if (componentBean.getIsnotnull() == 1) {
                switchHolder.fiveStar.setVisibility(View.VISIBLE);
            } else {
                switchHolder.fiveStar.setVisibility(View.INVISIBLE);
            }
            // Each switch row keeps its own parsed options in rowOptions, and the toggle handler
            // puts them back into the shared switchOptions before choosing, so a tap resolves
            // against the tapped row's options.
            List<ComponentContentBean> rowOptions = JsonUtils.fromJson2(componentBean.getContent(), ComponentContentListBean.class).getDatas();
            switchOptions = rowOptions;
            // The name is chosen from the toggle's checked state at bind time: checked looks for
            // option id 1 and unchecked for id 0.
            selectSwitchOption(switchHolder.tb.isChecked() ? 1 : 0);
            switchHolder.tb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                switchOptions = rowOptions;
                selectSwitchOption(isChecked ? 1 : 0);
            });
        }
    }


    /**
     * Opens the options popup; choosing an entry writes its name into the row's tvInput, which
     * fires that row's required watcher if one is attached.
     */
    private void showSelectPopup(SelectArrayBean selectArrayBean, SelectHolder selectHolder, View view) {
        NormalManagerPopu normalManagerPopu = new NormalManagerPopu(activity, selectArrayBean.getDatas(), (item, position) -> updateSelectText(selectHolder, selectArrayBean, item, position));
        normalManagerPopu.show();
    }

    // 1==开 0==关
    private void selectSwitchOption(int intValue) {
        for (int j = 0; j < switchOptions.size(); j++) {
            if (switchOptions.get(j).getId() == intValue) {
                selectedSwitchName = switchOptions.get(j).getName();
            }

        }
    }

    private static void onRadioChecked(RadioGroup group, int checkedId) {
        // 选择变化时不做处理
    }

    /**
     * 处理日期选择的显示
     *
     * @param dateTimeHolder 提前在bind里已经Inflater了
     */
    private void showDatePicker(DateTimeHolder dateTimeHolder, View v) {
        // The current text, possibly empty, is handed to the picker as its starting value, and the
        // chosen date comes back through setDateText.
        String dateTime = dateTimeHolder.etInput.getText().toString().trim();
        PickerDialogs.showCyclicDatePicker(activity, dateTime, false, date -> setDateText(dateTimeHolder, date));
    }

    private void setDateText(DateTimeHolder dateTimeHolder, Date date) {
        dateTimeHolder.etInput.setText(DateUtils.format(date));
        dateTimeHolder.etInput.setTextColor(activity.getResources().getColor(R.color.rgb333333));
    }


    /**
     * The name is read from the popup data at the tapped position, and that entry is cast to
     * CommonSelectBean.
     */
    private static void updateSelectText(SelectHolder selectHolder, SelectArrayBean selectArrayBean, Object item, int position) {
        selectHolder.tvInput.setText(((CommonSelectBean) selectArrayBean.getDatas().get(position)).getName());
    }


    private void setupPictureGrid(UploadHolder uploadHolder) {
        // Builds a vertical three-column grid. The new grid adapter gets the shared selectedMedia
        // list, the add-picture callback and the maxPicCount cap, and the public imageAdapter
        // field ends up pointing at the adapter of the last upload row bound.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        uploadHolder.recyclerView.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(activity, addPicClickListener);
        imageAdapter.setList(selectedMedia);
        imageAdapter.setSelectMax(maxPicCount);
        uploadHolder.recyclerView.setAdapter(imageAdapter);
        // Tapping a grid item opens a preview of that item.
        imageAdapter.setOnItemClickListener((position, v) -> previewMedia(position, v));
    }

    private void previewMedia(int position, View v) {
        // Nothing happens when no media is selected; otherwise position indexes selectedMedia
        // directly.
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(position);
            // Results other than 1, 2 and 3 match no case and do nothing.
            switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                case 1:
                    // 预览图片
                    PictureSelector.create(activity).externalPicturePreview(position, selectedMedia);
                    break;
                case 2:
                    // 预览视频
                    PictureSelector.create(activity).externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(activity).externalPictureAudio(media.getPath());
                    break;
            }
        }
    }


    /**
     * Assigned when the adapter is created, so it already exists when setupPictureGrid passes it
     * to a grid adapter.
     */
    GridImageAdapter.OnAddPicClickListener addPicClickListener = () -> {
        requestStoragePermission();
    };


    private void requestStoragePermission() {
        // requestEach emits one Permission result for the single permission requested, and
        // onPermissionResult handles it.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Permission permission) -> {
                    onPermissionResult(permission);
                });
    }

    /**
     * A granted result creates a PopSelectPic bounded by maxPicCount, the same cap the grid uses;
     * a denied one shows a short toast.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            new PopSelectPic(activity, maxPicCount);
        } else {
            Toast.makeText(activity, "拒绝", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates the layout for the type code without attaching it to parent. Codes 0 to 5 get their
     * own layouts, and every other value, including 6, gets the switch layout.
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_INPUT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.component_input_textview, parent, false);
            return new InputHolder(itemView);
        } else if (viewType == TYPE_SELECT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.component_select_textview, parent, false);
            return new SelectHolder(itemView);
        } else if (viewType == TYPE_DATE_TIME) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.component_input_datetimepicker, parent, false);
            return new DateTimeHolder(itemView);
        } else if (viewType == TYPE_UPLOAD) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.component_upload_picture, parent, false);
            return new UploadHolder(itemView);
        } else if (viewType == TYPE_RADIO) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.componect_radio_group, parent, false);
            return new RadioHolder(itemView);
        } else if (viewType == TYPE_TEXT) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.component_textarea, parent, false);
            return new TextHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.component_switch, parent, false);
            return new SwitchHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The datatype is compared case-sensitively against seven names; for example "Radio" gives
        // 4. An unmatched name falls back to the base adapter's type, which createItemHolder sends
        // to its final branch unless that type is 0 to 5.
        if (data.get(position).getDatatype().equals("Input")) {
            return TYPE_INPUT;
        } else if (data.get(position).getDatatype().equals("Select")) {
            return TYPE_SELECT;
        } else if (data.get(position).getDatatype().equals("DateTimePicker")) {
            return TYPE_DATE_TIME;
        } else if (data.get(position).getDatatype().equals("Upload")) {
            return TYPE_UPLOAD;
        } else if (data.get(position).getDatatype().equals("Radio")) {
            return TYPE_RADIO;
        } else if (data.get(position).getDatatype().equals("Text")) {
            return TYPE_TEXT;
        } else if (data.get(position).getDatatype().equals("Switch")) {
            return TYPE_SWITCH;
        }
        return super.getItemViewType(position);
    }

    /**
     * Row for free text input; answerWatcher saves the answer, and requiredWatcher is set only for
     * required fields.
     */
    class InputHolder extends ItemViewHolder {
        @BindView(R.id.input_five_star)
        ImageView fiveStar;
        @BindView(R.id.input_name)
        TextView tvName;
        @BindView(R.id.et_input)
        EditText etInput;
        TextWatcher answerWatcher;
        TextWatcher requiredWatcher;

        public InputHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * requiredWatcher is kept so the next bind can detach it from tvInput.
     */
    class SelectHolder extends ItemViewHolder {
        @BindView(R.id.select_five_star)
        ImageView fiveStar;
        @BindView(R.id.select_name)
        TextView tvName;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.select_tv_input)
        TextView tvInput;
        @BindView(R.id.select_tv_id)
        TextView tvId;
        TextWatcher requiredWatcher;

        public SelectHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Uses the same star and name ids as SelectHolder, so the date layout must declare
     * select_five_star and select_name.
     */
    class DateTimeHolder extends ItemViewHolder {
        @BindView(R.id.select_five_star)
        ImageView fiveStar;
        @BindView(R.id.select_name)
        TextView tvName;
        @BindView(R.id.date_et_input)
        EditText etInput;
        @BindView(R.id.img_datepicker)
        ImageView imgPicker;
        TextWatcher requiredWatcher;

        public DateTimeHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the picture grid's RecyclerView, which bindComponent fills anew on each bind.
     */
    class UploadHolder extends ItemViewHolder {
        @BindView(R.id.input_five_star)
        ImageView fiveStar;
        @BindView(R.id.upload_name)
        TextView tvName;
        @BindView(R.id.upload_remark)
        TextView tvRemark;
        @BindView(R.id.recycler)
        RecyclerView recyclerView;

        public UploadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Radio buttons are added to rgSelector during bind, not bound here.
     */
    class RadioHolder extends ItemViewHolder {
        @BindView(R.id.radio_name)
        TextView tvName;
        @BindView(R.id.evaluation_selector)
        RadioGroup rgSelector;
        @BindView(R.id.input_five_star)
        ImageView fiveStar;

        public RadioHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * detailWatcher is kept so the next bind can detach it before restoring text.
     */
    class TextHolder extends ItemViewHolder {
        @BindView(R.id.input_five_star)
        ImageView fiveStar;
        @BindView(R.id.textarea_name)
        TextView taname;
        @BindView(R.id.editor_detail)
        EditText etDetail;
        @BindView(R.id.desc_count)
        TextView tvCount;
        TextWatcher detailWatcher;

        public TextHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The ToggleButton's checked state maps to option id 1 when checked and 0 when not.
     */
    class SwitchHolder extends ItemViewHolder {
        @BindView(R.id.input_five_star)
        ImageView fiveStar;
        @BindView(R.id.switch_name)
        TextView switchName;
        @BindView(R.id.switch_tb)
        ToggleButton tb;

        public SwitchHolder(View itemView) {
            super(itemView);
        }
    }
}
