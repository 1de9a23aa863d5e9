/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView; the
 * library is not served here). Its dialog shows one android.widget.NumberPicker per level of data
 * (setPicker(list) one level, setPicker(l1, l2, l3) three linked levels: l2.get(i) lists the
 * second column under item i, l3.get(i).get(j) the third), each with its label when non-empty. It
 * opens on setSelectOptions' indexes and on submit calls onOptionsSelect with the index chosen in
 * each column (0 for a column that is not shown).
 */
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** One column. */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Three linked columns (the second and third may be null). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        if (picker1 != null) {
            fill(picker1, items1, options.option1, options.cyclic1);
            refreshLinked(false);
        }
    }

    @Override
    protected View createBody() {
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        body.setGravity(Gravity.CENTER);
        picker1 = column(body, options.label1);
        picker2 = column(body, options.label2);
        picker3 = column(body, options.label3);
        fill(picker1, items1, options.option1, options.cyclic1);
        fill(picker2, level2(), options.option2, options.cyclic2);
        fill(picker3, level3(), options.option3, options.cyclic3);
        showColumns();
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshLinked(true);
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(picker3, level3(), options.restoreItem ? 0 : picker3.getValue(), options.cyclic3);
            }
        });
        return body;
    }

    private NumberPicker column(LinearLayout body, String label) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.HORIZONTAL);
        column.setGravity(Gravity.CENTER_VERTICAL);
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        column.addView(picker);
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            column.addView(text);
        }
        body.addView(column, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void refreshLinked(boolean fromUser) {
        if (picker2 == null) {
            return;
        }
        int second = fromUser && options.restoreItem ? 0 : picker2.getValue();
        fill(picker2, level2(), second, options.cyclic2);
        int third = fromUser && options.restoreItem ? 0 : picker3.getValue();
        fill(picker3, level3(), third, options.cyclic3);
        showColumns();
    }

    private void showColumns() {
        ((View) picker2.getParent()).setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        ((View) picker3.getParent()).setVisibility(items3 == null ? View.GONE : View.VISIBLE);
    }

    private List<T> level2() {
        int i = picker1 == null ? 0 : picker1.getValue();
        return items2 != null && i < items2.size() ? items2.get(i) : null;
    }

    private List<T> level3() {
        int i = picker1 == null ? 0 : picker1.getValue();
        int j = picker2 == null ? 0 : picker2.getValue();
        if (items3 == null || i >= items3.size() || items3.get(i) == null
                || j >= items3.get(i).size()) {
            return null;
        }
        return items3.get(i).get(j);
    }

    private static <E> void fill(NumberPicker picker, List<E> data, int selected, boolean cyclic) {
        picker.setDisplayedValues(null);
        int n = data == null ? 0 : data.size();
        picker.setMinValue(0);
        if (n == 0) {
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
            picker.setEnabled(false);
            return;
        }
        String[] texts = new String[n];
        for (int k = 0; k < n; k++) {
            E item = data.get(k);
            texts[k] = item == null ? "" : item.toString();
        }
        picker.setMaxValue(n - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(selected, n - 1)));
        picker.setWrapSelectorWheel(cyclic);
        picker.setEnabled(true);
    }

    private static int chosen(NumberPicker picker, List<?> data) {
        return picker == null || data == null || data.isEmpty() ? 0 : picker.getValue();
    }

    @Override
    protected void onSubmit() {
        int o1 = chosen(picker1, items1);
        int o2 = items2 == null ? 0 : chosen(picker2, level2());
        int o3 = items3 == null ? 0 : chosen(picker3, level3());
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(o1, o2, o3, null);
        }
    }
}
