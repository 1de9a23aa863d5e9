/*
 * Editable form for one competition award entry. Fixed lists of award types and organisation
 * levels are read once when the view is built and turned into parallel name lists for the option
 * pickers. setData attaches a CompetitionActivitiesBean and fills the form, or shows an add button
 * when there is none. From then on, text watchers and picker callbacks write each change straight
 * into that bean. Picking an organisation level loads its prize levels, which become the
 * certificate-level options. Add and delete are passed on by a broadcast and by the base
 * deleteItem, both tagged with the stored position.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseView;
import com.xc.student.inputinfo.bean.AwardCountLevelBean;
import com.xc.student.inputinfo.bean.AwardLevelBean;
import com.xc.student.inputinfo.bean.AwardTypeBean;
import com.xc.student.inputinfo.bean.AwardTypeListBean;
import com.xc.student.inputinfo.bean.CompetitionActivitiesBean;
import com.xc.student.inputinfo.bean.CompetitionLevelBean;
import com.xc.student.inputinfo.bean.ItemMethodBean;
import com.xc.student.inputinfo.view.FirstEvaluationView;
import com.xc.student.utils.DateFormatter;
import com.xc.student.utils.KeyboardUtils;
import com.xc.student.utils.DatePickerUtils;
import com.xc.student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 竞赛活动信息录入
 */

public class CompetitionActivitiesView extends BaseInputView implements FirstEvaluationView {
    /**
     * Static, so it is shared by every instance. Once any view receives a record, empty views
     * created or refreshed later hide the prompt.
     */
    public static boolean showEmptyPrompt = true;

    @BindView(R.id.CompetitionActivities_award_name_input)
    EditText awardNameInput;
    @BindView(R.id.CompetitionActivities_Award_time_choose)
    TextView awardTime;
    @BindView(R.id.ll_CompetitionActivities_Award_time)
    RelativeLayout awardTimeChoose;
    @BindView(R.id.CompetitionActivities_award_type_choose)
    TextView awardType;
    @BindView(R.id.ll_CompetitionActivities_award_type)
    RelativeLayout awardTypeChoose;
    @BindView(R.id.CompetitionActivities_Certification_body_input)
    EditText certificationBodyInput;
    @BindView(R.id.CompetitionActivities_Certification_body_level_choose)
    TextView certificationBodyLevel;
    @BindView(R.id.ll_CompetitionActivities_Certification_body_level)
    RelativeLayout certificationBodyLevelChoose;
    @BindView(R.id.CompetitionActivities_Certificate_level_choose)
    TextView certificateLevel;
    @BindView(R.id.ll_CompetitionActivities_Certificate_level)
    RelativeLayout certificateLevelChoose;
    @BindView(R.id.CompetitionActivities_add_new)
    LinearLayout addNew;

    @BindView(R.id.CompetitionActivities_delete)
    TextView delete;
    @BindView(R.id.CompetitionActivities_bottom)
    View bottom;
    @BindView(R.id.CompetitionActivities_title)
    TextView itemTitleView;
    @BindView(R.id.content_container)
    LinearLayout llIndex;
    @BindView(R.id.CompetitionActivities_prompt)
    TextView prompt;

    /**
     * Supplied by setData. The watchers and picker callbacks mutate this object in place instead
     * of building a copy.
     */
    private CompetitionActivitiesBean activitiesBean;
    //认证机构等级编码，用于查找奖励等级
    private String orgLevelCode;

    /**
     * Parallel to the name lists below: a picker index into a name list is also an index into the
     * matching bean list.
     */
    List<AwardTypeBean> awardTypes;
    List<AwardCountLevelBean> prizeLevels;
    List<CompetitionLevelBean> orgLevels;

    /**
     * Filled once by getAwardTypesList and never cleared, except levelNames, which
     * refreshLevelNames rebuilds.
     */
    List<String> awardTypeNames = new ArrayList<>();
    List<String> levelNames = new ArrayList<>();
    List<String> orgLevelNames = new ArrayList<>();

    public CompetitionActivitiesView(Context context) {
        super(context);
        initView();
    }

    public CompetitionActivitiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompetitionActivitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    protected void initView() {
        // Comes first because the lines after it dereference the bound input fields.
        super.initView();

        awardNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed text is stored, so "  Gold  " is saved as "Gold" while the field
                // keeps its spaces.
                String title = editable.toString().trim();
                activitiesBean.setTitle(title);
                BaseView.setTextViewGravity(awardNameInput);
            }
        });

        certificationBodyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String org = editable.toString().trim();
                activitiesBean.setOrg(org);
                BaseView.setTextViewGravity(certificationBodyInput);
            }
        });
        // Builds the picker name lists once per view, before any setData call.
        getAwardTypesList();
    }

    @Override
    protected void saveImages(String images) {
        // Uploaded image paths arrive as a single string and are stored unchanged on the bean.
        activitiesBean.setImgs(images);
    }

    /**
     * The position is kept for the add and delete actions. A null methodBean, or one whose
     * getJxpd() is null, switches to the empty layout.
     */
    public void setData(ItemMethodBean methodBean, int position) {
        this.position = position;
        if (methodBean != null && methodBean.getJxpd() != null) {
            // Cleared for all instances, not just this one.
            showEmptyPrompt = false;
            llIndex.setVisibility(VISIBLE);
            gridView.setVisibility(VISIBLE);
            addNew.setVisibility(GONE);
            // The watchers act on this same bean, so setting the input texts below fires them and
            // writes the trimmed text back into it.
            activitiesBean = methodBean.getJxpd();

            //标题
            itemTitleView.setText(activitiesBean.getItemTitle());

            //日期
            if (!TextUtils.isEmpty(activitiesBean.getDates())) {
                setTextValue(awardTime, activitiesBean.getDates());
                setTextColorRes(awardTime, R.color.rgb333333);
            } else {
                setTextRes(awardTime, R.string.plase_choose);
                setTextColorRes(awardTime, R.color.rgb999999);
            }

            //奖项名称
            awardNameInput.setText(activitiesBean.getTitle());

            //奖项类型
            if (!TextUtils.isEmpty(activitiesBean.getTypesName())) {
                setTextValue(awardType, activitiesBean.getTypesName());
                setTextColorRes(awardType, R.color.rgb333333);
            } else {
                setTextRes(awardType, R.string.plase_choose);
                setTextColorRes(awardType, R.color.rgb999999);
            }

            //认证机构名称
            certificationBodyInput.setText(activitiesBean.getOrg());

            //认证机构等级
            if (!TextUtils.isEmpty(activitiesBean.getOrgLevelName())) {
                setTextValue(certificationBodyLevel, activitiesBean.getOrgLevelName());
                setTextColorRes(certificationBodyLevel, R.color.rgb333333);
                // Matches the saved level by display name, not by code, to restore the prize
                // levels for the certificate-level picker. With no match, prizeLevels is empty.
                prizeLevels = new ArrayList<>();
                for (int i = 0; i < orgLevels.size(); i++) {
                    if (activitiesBean.getOrgLevelName().equals(orgLevels.get(i).getDictVo().getName())) {
                        prizeLevels = orgLevels.get(i).getPrizeLevelListVos();
                        break;
                    }
                }
                // With no match, this leaves levelNames empty.
                refreshLevelNames();
            } else {
                setTextRes(certificationBodyLevel, R.string.plase_choose);
                setTextColorRes(certificationBodyLevel, R.color.rgb999999);
            }

            //认证等级
            if (!TextUtils.isEmpty(activitiesBean.getLevelName())) {
                setTextValue(certificateLevel, activitiesBean.getLevelName());
                setTextColorRes(certificateLevel, R.color.rgb333333);
            } else {
                setTextRes(certificateLevel, R.string.plase_choose);
                setTextColorRes(certificateLevel, R.color.rgb999999);
            }

            // The bean decides whether this record shows its reminder. Without a record, the
            // shared static flag decides instead.
            if (activitiesBean.isShowRemind()) {
                prompt.setVisibility(VISIBLE);
            } else {
                prompt.setVisibility(GONE);
            }

            setImages(activitiesBean.getImgs(), true);
        } else {
            // Hides the form and image grid and leaves only the add button, so nothing edits a
            // bean while none is attached.
            llIndex.setVisibility(GONE);
            gridView.setVisibility(GONE);
            addNew.setVisibility(VISIBLE);
            if (showEmptyPrompt) {
                prompt.setVisibility(VISIBLE);
            } else {
                prompt.setVisibility(GONE);
            }
        }
    }

    public void setAddCompetitionVisibility(boolean visible) {
        if (visible) {
            addNew.setVisibility(VISIBLE);
        } else {
            addNew.setVisibility(GONE);
        }
    }

    /**
     * Reads the fixed lists and derives display names from them.
     */
    private void getAwardTypesList() {

        awardTypes = AwardTypeListBean.getInstance();
        orgLevels = CompetitionLevelBean.getInstance();

        // A null or empty award type list falls back to the local string array. In that case
        // awardTypeNames holds names with no matching codes.
        if (awardTypes != null && awardTypes.size() != 0) {
            for (int i = 0; i < awardTypes.size(); i++) {
                awardTypeNames.add(awardTypes.get(i).getName());
            }
        } else {
            //没有奖项类型数据时使用本地默认列表
            String[] award_types = getResources().getStringArray(R.array.select_awardtypes);
            for (String award_type : award_types) {
                awardTypeNames.add(award_type);
            }
        }
        // orgLevelNames keeps the order of orgLevels, so the picker index later selects the same
        // CompetitionLevelBean.
        for (int i = 0; i < orgLevels.size(); i++) {
            orgLevelNames.add(orgLevels.get(i).getDictVo().getName());
        }
    }

    @Override
    public void onAwardTypesLoaded(List<AwardTypeBean> types) {

    }

    @Override
    public void onAwardLevelsLoaded(List<AwardLevelBean> levels) {

    }

    @Override
    public void onCompetitionLevelsLoaded(List<CompetitionLevelBean> organLevels) {

    }

    /**
     * Rebuilds the certificate-level names from the current prizeLevels in order, so index i in
     * the picker matches prizeLevels.get(i).
     */
    private void refreshLevelNames() {
        levelNames.clear();
        for (int i = 0; i < prizeLevels.size(); i++) {
            levelNames.add(prizeLevels.get(i).getTitle());
        }
    }

    @Override
    @OnClick({R.id.ll_CompetitionActivities_Award_time, R.id.ll_CompetitionActivities_award_type,
            R.id.ll_CompetitionActivities_Certification_body_level, R.id.ll_CompetitionActivities_Certificate_level,
            R.id.CompetitionActivities_add_new, R.id.CompetitionActivities_delete})
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        // Each picker first hides the keyboard raised by the award name input. Every option picker
        // opens at index 0, not at the current choice.
        switch (v.getId()) {
            case R.id.ll_CompetitionActivities_Award_time:
                KeyboardUtils.hideKeyboard(context, awardNameInput);
                // The label text becomes the initial date for the picker, and that text may still
                // be the placeholder string.
                String time = awardTime.getText().toString().trim();
                DatePickerUtils.showDatePicker(context, time, false, (new DatePickerUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        awardTime.setText(DateFormatter.format(date));
                        awardTime.setTextColor(getResources().getColor(R.color.rgb333333));
                        // The bean stores the same formatted string as the label, so setData can
                        // show it again unchanged.
                        activitiesBean.setDates(DateFormatter.format(date));
                    }
                }));
                break;
            case R.id.ll_CompetitionActivities_award_type:
                KeyboardUtils.hideKeyboard(context, awardNameInput);
                DatePickerUtils.showOptionPicker(context, awardTypeNames, 0, (new DatePickerUtils.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        awardType.setText(awardTypeNames.get(index));
                        awardType.setTextColor(getResources().getColor(R.color.rgb333333));
                        // With the local fallback list, awardTypes is null or shorter. Picking
                        // index 2 from a three-item fallback then saves only the name and leaves
                        // the type code as it was.
                        if (awardTypes != null && index < awardTypes.size()) {
                            activitiesBean.setTypes(awardTypes.get(index).getCode());
                            activitiesBean.setTypesName(awardTypes.get(index).getName());
                        } else {
                            activitiesBean.setTypesName(awardTypeNames.get(index));
                        }
                    }
                }));
                break;
            case R.id.ll_CompetitionActivities_Certification_body_level:

                KeyboardUtils.hideKeyboard(context, awardNameInput);

                DatePickerUtils.showOptionPicker(context, orgLevelNames, 0, new DatePickerUtils.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        certificationBodyLevel.setText(orgLevelNames.get(index));
                        certificationBodyLevel.setTextColor(getResources().getColor(R.color.rgb333333));
                        // A certificate level chosen under another org level is not one of the new
                        // options, so it is cleared and asked for again.
                        if (!orgLevels.get(index).getDictVo().getName().equals(activitiesBean.getOrgLevelName())) {
                            activitiesBean.setLevel(null);
                            activitiesBean.setLevelName(null);
                            setTextRes(certificateLevel, R.string.plase_choose);
                            setTextColorRes(certificateLevel, R.color.rgb999999);
                        }
                        // The name comparison above has to read the old organisation level before
                        // these lines replace it, otherwise the two would always match and the
                        // certificate level would never be cleared.
                        activitiesBean.setOrgLevel(orgLevels.get(index).getDictVo().getCode());
                        activitiesBean.setOrgLevelName(orgLevels.get(index).getDictVo().getName());
                        // Kept in a field and used here to find the prize levels of the chosen
                        // organisation level by code.
                        orgLevelCode = orgLevels.get(index).getDictVo().getCode();
                        for (int i = 0; i < orgLevels.size(); i++) {
                            if (orgLevelCode.equals(orgLevels.get(i).getDictVo().getCode())) {
                                prizeLevels = orgLevels.get(i).getPrizeLevelListVos();
                                break;
                            }
                        }
                        // Choosing a new org level replaces the certificate-level options.
                        refreshLevelNames();
                    }
                });
                break;
            case R.id.ll_CompetitionActivities_Certificate_level:
                // Empty until an organisation level with prize levels has been chosen or restored.
                // The toast asks the user to pick the certification body level first.
                if (levelNames.size() != 0) {
                    KeyboardUtils.hideKeyboard(context, awardNameInput);

                    DatePickerUtils.showOptionPicker(context, levelNames, 0, new DatePickerUtils.ItemSelectListener() {
                        @Override
                        public void onItemSelected(int index) {
                            certificateLevel.setText(levelNames.get(index));
                            certificateLevel.setTextColor(getResources().getColor(R.color.rgb333333));
                            // The bean stores the prize level's id and title, not the picker text,
                            // and uses the same index because levelNames mirrors prizeLevels.
                            activitiesBean.setLevel(prizeLevels.get(index).getId());
                            activitiesBean.setLevelName(prizeLevels.get(index).getTitle());
                        }
                    });
                } else {
                    ToastUtils.showToast("请选择认证机构等级");
                }
                break;
            case R.id.CompetitionActivities_add_new:
                // Adding is not done here. The broadcast carries this view's position and the
                // "prize_level" kind to whatever receives the "input_info" action.
                Intent competitionIntent = new Intent("input_info");
                competitionIntent.putExtra("input_position", position);
                competitionIntent.putExtra("input_add_method_item", "prize_level");
                context.sendBroadcast(competitionIntent);
                break;
            case R.id.CompetitionActivities_delete:
                // Uses the same "prize_level" tag as the add broadcast.
                deleteItem("prize_level");
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.view_competitionactivities;
    }
}
