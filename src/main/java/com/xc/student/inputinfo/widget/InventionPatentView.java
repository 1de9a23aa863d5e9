/*
 * Edits one patent row of an input form. setData either shows a blank row with only an add button,
 * or binds an InventionPatentBean and fills title, number, inventors, grant date, remind prompt
 * and images from it. After that, the two text watchers, the inventor dialog, the date picker and
 * saveImages write every change straight back into the bound bean. Adding and deleting are not
 * done here: the add button sends a broadcast, and delete opens the base class's dialog.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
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
import com.xc.student.dialog.InventionPeopleDialog;
import com.xc.student.inputinfo.bean.InventionPatentBean;
import com.xc.student.inputinfo.bean.ItemMethodBean;
import com.xc.student.utils.DateFormatter;
import com.xc.student.utils.DatePickerUtils;
import com.xc.student.utils.KeyboardUtils;

/**
 * 专利评定：名称、专利号、发明人（InventionPeopleDialog，最多 10 人）、授权时间和图片；
 * 与发表作品相同，添加和删除经 "input_info" 广播交给编辑界面（method "patent"）。
 */
public class InventionPatentView extends BaseInputView {

    /** Shared by every instance: once a filled row is shown, empty rows hide their prompt. */
    public static boolean showPrompt = true;

    @BindView(R.id.inventionPatentView_add_new)
    LinearLayout addNew;
    @BindView(R.id.inventionPatentView_delete)
    TextView delete;
    @BindView(R.id.inventionPatentView_title_input)
    EditText titleInput;
    @BindView(R.id.inventionPatentView_no_input)
    EditText noInput;
    @BindView(R.id.inventionPatentView_inventor_choose)
    TextView inventor;
    @BindView(R.id.ll_inventionPatentView_inventor)
    RelativeLayout inventorChoose;
    @BindView(R.id.inventionPatentView_time_choose)
    TextView time;
    @BindView(R.id.ll_inventionPatentView_time)
    RelativeLayout timeChoose;
    @BindView(R.id.ll_inventionPatentView_index)
    LinearLayout llIndex;
    @BindView(R.id.inventionPatentView_prompt)
    TextView prompt;
    @BindView(R.id.inventionPatentView_item_title)
    TextView title;

    /**
     * Null until setData receives a row with data; the inventor, time and image handlers
     * dereference it without a check.
     */
    private InventionPatentBean patent;

    public InventionPatentView(Context context) {
        super(context);
        initView();
    }

    public InventionPatentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InventionPatentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void initView() {
        // Base setup runs before the watchers are attached.
        super.initView();
        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before a bean is bound, typed text is not stored; once bound, the trimmed value
                // is written on every change.
                if (patent != null) {
                    patent.setTitle(s.toString().trim());
                }
                // Gravity is recomputed from the new content after each change.
                BaseView.setTextViewGravity(titleInput);
            }
        });
        noInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (patent != null) {
                    patent.setPatentNo(s.toString().trim());
                }
                BaseView.setTextViewGravity(noInput);
            }
        });
    }

    @Override
    @OnClick({R.id.inventionPatentView_add_new, R.id.inventionPatentView_delete,
            R.id.ll_inventionPatentView_inventor, R.id.ll_inventionPatentView_time})
    public void onViewClicked(View view) {
        // The base handler sees every click first, including the ids switched on below.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.inventionPatentView_add_new:
                // Example: tapping add on row 2 sends action input_info with input_position 2 and
                // input_add_method_item patent; whatever receives the broadcast acts on it.
                Intent intent = new Intent("input_info");
                intent.putExtra("input_position", position);
                intent.putExtra("input_add_method_item", "patent");
                context.sendBroadcast(intent);
                break;
            case R.id.inventionPatentView_delete:
                // The delete goes through the base class's dialog, tagged with the same method
                // name as the add broadcast.
                showDeleteDialog("patent");
                break;
            case R.id.ll_inventionPatentView_inventor:
                KeyboardUtils.hideKeyboard(context, titleInput);
                // The dialog starts from the stored inventor string, and its result replaces the
                // bean's value and is redrawn through showInventors. The context must be a
                // FragmentActivity, or the cast below fails.
                InventionPeopleDialog dialog = new InventionPeopleDialog(context, patent.getInventor());
                dialog.setListener((data, display) -> {
                    patent.setInventor(data);
                    showInventors(data);
                });
                dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "invention_people");
                break;
            case R.id.ll_inventionPatentView_time:
                KeyboardUtils.hideKeyboard(context, titleInput);
                // The text currently shown is passed as the picker's starting value. The chosen
                // date is formatted once for the label and again for the bean, and the label turns
                // to the filled colour.
                DatePickerUtils.showDatePicker(context, time.getText().toString().trim(), false, date -> {
                    time.setText(DateFormatter.format(date));
                    time.setTextColor(getResources().getColor(R.color.rgb333333));
                    patent.setDates(DateFormatter.format(date));
                });
                break;
        }
    }

    /** Null or empty data shows only the add button (and the prompt while no filled row is shown). */
    public void setData(ItemMethodBean bean, int index) {
        // position is updated even for an empty row, so the add broadcast reports this row's
        // index.
        position = index;
        if (bean == null || bean.getZlpd() == null) {
            llIndex.setVisibility(GONE);
            gridView.setVisibility(GONE);
            addNew.setVisibility(VISIBLE);
            prompt.setVisibility(showPrompt ? VISIBLE : GONE);
            return;
        }
        // Clearing the shared flag hides the prompt on every empty row bound afterwards: for rows
        // bound as empty, filled, empty, only the first shows it, and only if the flag was still
        // true.
        showPrompt = false;
        llIndex.setVisibility(VISIBLE);
        gridView.setVisibility(VISIBLE);
        addNew.setVisibility(GONE);
        // Assigned before setText, whose watchers write the same values back.
        patent = bean.getZlpd();
        title.setText(patent.getItemTitle());
        titleInput.setText(patent.getTitle());
        noInput.setText(patent.getPatentNo());
        showInventors(patent.getInventor());
        // A missing or empty date shows the choose hint in grey 999999; otherwise the stored date
        // shows in 333333.
        if (!TextUtils.isEmpty(patent.getDates())) {
            setViewText(time, patent.getDates());
            setViewTextColor(time, R.color.rgb333333);
        } else {
            setViewTextRes(time, R.string.plase_choose);
            setViewTextColor(time, R.color.rgb999999);
        }
        // A filled row's prompt follows the bean's own remind flag, not showPrompt.
        prompt.setVisibility(patent.isShowRemind() ? VISIBLE : GONE);
        setImages(patent.getImgs(), true);
    }

    /** "a|b" shows as "a b"; none shows the choose hint. */
    private void showInventors(String names) {
        // Null and empty strings both count as no inventors.
        if (!TextUtils.isEmpty(names)) {
            setViewText(inventor, names.replace("|", " "));
            setViewTextColor(inventor, R.color.rgb333333);
        } else {
            setViewTextRes(inventor, R.string.plase_choose);
            setViewTextColor(inventor, R.color.rgb999999);
        }
    }

    @Override
    protected void saveImages(String images) {
        patent.setImgs(images);
    }

    @Override
    protected int getContentView() {
        return R.layout.view_inventionpatent;
    }
}
