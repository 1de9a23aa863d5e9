/*
 * Edits one published-work entry of an input form and writes each change straight into the
 * PublishedWorksBean held in works. setData chooses between an empty state that offers only the
 * add button and a filled state that loads the bean into the inputs. The text watchers, the level
 * and date pickers and saveImages then update that same bean as the user edits. Add and delete
 * clicks go out as a broadcast and as a delete dialog, both tagged with the item type "opus", and
 * the watchers and pickers rely on setData having stored a bean in works first.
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
import com.xc.student.inputinfo.bean.AwardLevelBean;
import com.xc.student.inputinfo.bean.ItemMethodBean;
import com.xc.student.inputinfo.bean.PublishedWorksBean;
import com.xc.student.utils.DateFormatter;
import com.xc.student.utils.DatePickerUtils;
import com.xc.student.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发表作品
 */

public class PublishedWorksView extends BaseInputView {

    @BindView(R.id.publishedWorksView_add_new)
    LinearLayout addNew;
    @BindView(R.id.publishedWorksView_delete)
    TextView delete;
    @BindView(R.id.publishedWorksView_title_input)
    EditText titleInput;
    @BindView(R.id.publishedWorksView_name_input)
    EditText nameInput;
    @BindView(R.id.publishedWorksView_issue_input)
    EditText issueInput;
    @BindView(R.id.publishedWorksView_range_choose)
    TextView range;
    @BindView(R.id.ll_publishedWorksView_range)
    RelativeLayout rangeChoose;
    @BindView(R.id.publishedWorksView_time_choose)
    TextView time;
    @BindView(R.id.ll_publishedWorksView_time)
    RelativeLayout timeChoose;
    @BindView(R.id.publishedWorksView_bottom)
    View bottom;
    @BindView(R.id.ll_publishedWorksView_index)
    LinearLayout llIndex;
    @BindView(R.id.publishedWorksView_prompt)
    TextView prompt;
    @BindView(R.id.publishedWorksView_item_title)
    TextView title;

    /**
     * Static, so every instance shares it: once any view receives a bean with works data, the flag
     * is set to false, and empty views shown after that also hide the prompt.
     */
    public static boolean promptEnabled = true;

    // 作品
    private PublishedWorksBean works;

    // 级别集合
    private List<String> rangeNames = new ArrayList<>();

    /**
     * Kept in the same order as rangeNames, so a picker index selects the matching entry in both
     * lists.
     */
    private List<AwardLevelBean> levels;

    public PublishedWorksView(Context context) {
        super(context);
        initView();
    }

    public PublishedWorksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishedWorksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text is trimmed before it is stored, so "  A  " is saved as "A" while the field
                // still shows the spaces.
                String title = editable.toString().trim();
                // This also runs when setData calls setText, which writes the loaded value back
                // into the same bean in trimmed form.
                works.setTitle(title);

                BaseView.setTextViewGravity(titleInput);
            }
        });
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = editable.toString().trim();
                works.setPeriodicalTitle(name);

                BaseView.setTextViewGravity(nameInput);
            }
        });
        issueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String issue = editable.toString().trim();
                works.setPeriodicalNo(issue);

                BaseView.setTextViewGravity(issueInput);
            }
        });

        // Runs once per construction and fills the option list before any picker can open.
        getRangList();
    }

    private void getRangList() {

        levels = AwardLevelBean.getInstance();

        // Names are appended in list order; for example, levels named [A, B] give rangeNames [A,
        // B], so index 1 from the picker maps to B in both lists.
        for (int i = 0; i < levels.size(); i++) {

            rangeNames.add(levels.get(i).getName());

        }

    }

    @Override
    @OnClick({R.id.publishedWorksView_add_new,
            R.id.publishedWorksView_delete,
            R.id.ll_publishedWorksView_range,
            R.id.ll_publishedWorksView_time})
    public void onViewClicked(final View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.publishedWorksView_add_new:

                // Asks a receiver of the action "input_info" to add a new "opus" entry at this
                // view's position, which was last set by setData.
                Intent intent = new Intent("input_info");
                intent.putExtra("input_position", position);
                intent.putExtra("input_add_method_item", "opus");
                context.sendBroadcast(intent);
                break;
            case R.id.publishedWorksView_delete:

                showDeleteDialog("opus");
                break;
            case R.id.ll_publishedWorksView_range:

                KeyboardUtils.hideKeyboard(context,titleInput);

                // The picker always opens on the first entry (index 0), not on the level already
                // chosen.
                DatePickerUtils.showOptionPicker(context, rangeNames, 0, new DatePickerUtils.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index) {
                        range.setText(rangeNames.get(index));

                        range.setTextColor(PublishedWorksView.this.getResources().getColor(R.color.rgb333333));

                        // The stored level is the name at the same index as the displayed text,
                        // because both lists share their order.
                        works.setLevel(levels.get(index).getName());

                    }
                });
                break;
            case R.id.ll_publishedWorksView_time:

                KeyboardUtils.hideKeyboard(context,titleInput);

                // The current label is passed as the starting date; when no date has been chosen
                // yet, this is the placeholder text set by setData, not a date.
                String chooseDate = time.getText().toString().trim();
                DatePickerUtils.showDatePicker(context,chooseDate,false, new DatePickerUtils.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {


                        time.setText(DateFormatter.format(date));
                        time.setTextColor(PublishedWorksView.this.getResources().getColor(R.color.rgb333333));

                        // The same formatted string is both shown and stored, so setData can later
                        // display it again unchanged.
                        works.setDates(DateFormatter.format(date));
                    }
                });
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.view_publishedworks;
    }

    @Override
    protected void saveImages(String images) {
        // Receives the image string and stores it in the bean, the same write-through path the
        // text fields use.
        works.setImgs(images);
    }

    // 填充数据
    public void setData(ItemMethodBean bean, int index) {

        // The position is recorded in both branches, so the add broadcast carries the right slot
        // even when this view is empty.
        position = index;

        // A null bean and a bean without works data are both shown as an empty slot with only the
        // add button.
        if (bean == null || bean.getZppd() == null) {

            llIndex.setVisibility(GONE);

            gridView.setVisibility(GONE);

            addNew.setVisibility(View.VISIBLE);

            // In the empty state the prompt follows the shared flag, so it shows only until some
            // view has displayed real data.
            if (PublishedWorksView.promptEnabled) {

                prompt.setVisibility(View.VISIBLE);

            } else {

                prompt.setVisibility(View.GONE);

            }
        } else {

            promptEnabled = false;

            llIndex.setVisibility(View.VISIBLE);

            gridView.setVisibility(View.VISIBLE);

            addNew.setVisibility(View.GONE);

            // works must be assigned before the setText calls below, because those calls fire the
            // watchers that write into it.
            works = bean.getZppd();

            title.setText(works.getItemTitle());

            titleInput.setText(works.getTitle());

            nameInput.setText(works.getPeriodicalTitle());

            issueInput.setText(works.getPeriodicalNo());

            // An empty level or date shows the placeholder string in grey, while a set value is
            // shown in the same dark color the pickers use.
            if (!TextUtils.isEmpty(works.getLevel())) {
                setViewText(range, works.getLevel());

                setViewTextColor(range, R.color.rgb333333);
            } else {
                setViewTextRes(range, R.string.plase_choose);

                setViewTextColor(range, R.color.rgb999999);
            }

            if (!TextUtils.isEmpty(works.getDates())) {
                setViewText(time, works.getDates());

                setViewTextColor(time, R.color.rgb333333);
            } else {
                setViewTextRes(time, R.string.plase_choose);

                setViewTextColor(time, R.color.rgb999999);
            }

            if (works.isShowRemind()) {
                prompt.setVisibility(View.VISIBLE);
            } else {
                prompt.setVisibility(View.GONE);
            }


            // true is passed here, while the read-only PublishedWorksShowView passes false to the
            // same call.
            setImages(works.getImgs(), true);
        }
    }
}
