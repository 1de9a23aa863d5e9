/*
 * Editable row for one case description. setDate keeps a reference to the bean and fills the
 * fields. From then on, text watchers write each field's trimmed text straight into that bean, the
 * date picker writes the chosen date, and image removals arrive through saveImages. The
 * description field is capped at 300 characters and shows a live counter. setDate must come before
 * the date picker or image removal is used, because both write to the bean without a null check.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.text.Editable;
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
import com.xc.student.inputinfo.bean.CaseDescriptionBean;
import com.xc.student.utils.DatePickerUtils;
import com.xc.student.utils.DateFormatter;
import com.xc.student.utils.KeyboardUtils;

public class CaseDescriptionView extends BaseInputView implements EvaluationView.OnRadioClickListener {
    @BindView(R.id.evaluationView)
    EvaluationView evaluationView;
    @BindView(R.id.item_desc_container)
    LinearLayout itemDescContainer;
    @BindView(R.id.time_content)
    TextView timeContent;
    @BindView(R.id.time_container)
    RelativeLayout timeContainer;
    @BindView(R.id.place_content)
    EditText placeContent;
    @BindView(R.id.prize_content)
    EditText prizeContent;
    @BindView(R.id.witness_content)
    EditText witnessContent;
    @BindView(R.id.edit_desc)
    EditText editDesc;
    @BindView(R.id.desc_count)
    TextView descCount;
    private OnCaseDescriptionListener listener;
    /**
     * Bean being edited. It is assigned only when setDate sees the bean's show flag set.
     */
    private CaseDescriptionBean bean;
    /**
     * This is the text as it was before the latest change. It is recorded in
     * beforeTextChanged.
     */
    private CharSequence lastText;
    /**
     * Cursor range captured after each description change. selectionEnd decides where trimming
     * happens.
     */
    private int selectionStart;
    private int selectionEnd;
    public CaseDescriptionView(Context context) {
        super(context);
        initView();
    }

    public CaseDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CaseDescriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void initView() {
        // super.initView creates the image adapter and the grid tap handling before this method
        // adds the field watchers.
        super.initView();
        evaluationView.setOnRadioClickListener(this);
        placeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Watchers fire on every text change, including the setText calls in setDate.
                // Without a bean, nothing is recorded.
                if (bean!=null){
                    bean.setAddress(s.toString().trim());
                }
            }
        });
        prizeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (bean!=null){
                    bean.setPrizeRemark(s.toString().trim());
                }
            }
        });
        witnessContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (bean!=null){
                    bean.setWitness(s.toString().trim());
                }
            }
        });
        editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editDesc.getSelectionStart();
                selectionEnd = editDesc.getSelectionEnd();
                // This checks the new text, so trimming begins as soon as it exceeds 300
                // characters.
                if (s.length()>300){
                    // Deletes the characters over the limit, ending at the cursor where possible.
                    int excess = s.length()-300;
                    // For example, pasting up to 305 characters with the cursor at 305 gives an
                    // excess of 5 and deletes 300..305. With the cursor at 3, delStart clamps to 0
                    // and 0..5 is deleted.
                    int delStart = Math.max(0, selectionEnd-excess);
                    s.delete(delStart,delStart+excess);
                    // setText fires this watcher again with the trimmed text, which then skips
                    // this branch; afterwards the cursor is placed at the end.
                    editDesc.setText(s);
                    editDesc.setSelection(s.length());
                }
                // The counter uses the trimmed length, so leading and trailing spaces are not
                // counted, while the 300 cap above counts them. For example, "  ab " shows 2/300.
                int length = s.toString().trim().length();
                if (length>0){
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(String.valueOf(length)).append("/300");
                    descCount.setText(buffer.toString());
                }else{
                    descCount.setText("0/300");
                }
                if (bean!=null){
                    bean.setRemark(s.toString().trim());
                }
            }
        });
        setTextViewGravity(placeContent);
        setTextViewGravity(prizeContent);
        setTextViewGravity(witnessContent);
    }

    /**
     * 设置数据
     */
    public void setDate(CaseDescriptionBean bean,int position,boolean editStatus){
        // The bean is stored before the setText calls, so the watchers those calls fire write into
        // this bean and not the previous one. A remark longer than 300 characters is cut here too
        // and saved in its shortened form.
        if (bean.isShowBG()){
            itemDescContainer.setVisibility(VISIBLE);
            this.bean = bean;
            this.position = position;
            timeContent.setText(bean.getDates());
            placeContent.setText(bean.getAddress());
            prizeContent.setText(bean.getPrizeRemark());
            witnessContent.setText(bean.getWitness());
            editDesc.setText(bean.getRemark());
            // Passing true lets the user remove images, which calls back into saveImages.
            setImages(bean.getImgs(),true);
        }else{
            itemDescContainer.setVisibility(GONE);
        }
    }

    @Override
    @OnClick(R.id.time_container)
    public void onViewClicked(View view) {
        // Lets the base class handle add-button clicks, since its binding also dispatches to this
        // override.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.time_container:
                // Hides the soft keyboard, with placeContent passed as the view, before the picker
                // opens.
                KeyboardUtils.hideSoftInput(context,placeContent);
                String dateOld = timeContent.getText().toString().trim();
                // The current label text seeds the picker. The callback formats the date for the
                // label and again for the bean, so both hold the same string.
                DatePickerUtils.showDatePicker(context,dateOld,false, date -> {
                    timeContent.setText(DateFormatter.format(date));
                    bean.setDates(DateFormatter.format(date));
                });
                break;
            default:break;
        }
    }

    public void setOnCaseDescriptionListener(OnCaseDescriptionListener listener){
        this.listener = listener;
    }
    @Override
    protected void saveImages(String s) {
        // Overwrites the bean's image string with the joined URLs left after a removal.
        bean.setImgs(s);
    }

    public interface OnCaseDescriptionListener{

    }

    @Override
    protected int getContentView() {
        return R.layout.view_case_description;
    }

}
