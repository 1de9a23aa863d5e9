/*
 * Shows wheel pickers built with the pickerview library. There are three date pickers that differ
 * in visible columns, selectable range and default selection, plus a one-level and a three-level
 * options picker. Each public method builds, configures and shows its picker in one call, and no
 * state is kept between calls. The date pickers turn an optional text date into the initial
 * selection. A confirmed choice reaches the caller's listener through a small null-checking helper
 * or, for the linked picker, an inline null check.
 */
package com.xc.student.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xc.student.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @category 选择器弹框
 *
 */
public class PickerDialogs {
    /**
     * @category 默认选择器
     * @param context 上下文对象
     * @param sDate 默认显示时间
     * @param listener 选择后的回调
     */
    public static void showDatePicker(Context context,
                                      String sDate,
                                      final DateSelectListener listener) {
        // Starts from the current date and time. If parsing sDate fails, the exception is only
        // logged and this stays at now, so a malformed string selects the present moment instead
        // of the empty-input default below.
        Calendar selectedCal = Calendar.getInstance();
        if (!TextUtils.isEmpty(sDate)) {
            try {
                // Uses DateUtils.parseFullDate, so sDate must follow that method's format. Any
                // exception it throws is caught, so the picker still opens.
                selectedCal.setTime(DateUtils.parseFullDate(sDate));
            } catch (Exception e) {
                Log.e("showDialogDatePicker", "日期格式错误");
                e.printStackTrace();
            }
        }

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The default selection and both range ends come from DateUtils' current-date fields, not
        // from selectedCal.
        int year = DateUtils.currentYear;
        int month = DateUtils.currentMonth;
        int day = DateUtils.currentDay;

        if (TextUtils.isEmpty(sDate)) {
            // Only the date fields change. The time of day keeps the clock value from
            // Calendar.getInstance(), which matters because this picker shows an hour column.
            selectedCal.set(year, month, day);//选中当前时间
        }
        // Calendar months are zero-based, so with current year Y the range runs from January 1
        // (month 0) of Y to December 31 (month 11) of Y+1, two full years.
        startDate.set(year, 0, 1);//开始时间
        endDate.set(year + 1, 11, 31);//结束时间

        //时间选择器
        new TimePickerBuilder(context, (date, v) -> {//选中事件回调
            // The library passes the chosen Date and a view, and only the Date reaches the
            // listener. The type flags below show year, month, day and hour columns but hide
            // minutes and seconds.
            notifyDefaultDateSelected(listener, date, v);
        })
                .setType(new boolean[]{true, true, true, true, false, false})//显示的列
                .setCancelText(context.getResources().getString(R.string.cancel))
                .setSubmitText(context.getResources().getString(R.string.determine))
                .setContentTextSize(13)//文字大小
                .setTitleSize(15)
                .setSubCalSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(-16777216)
                .setSubmitColor(context.getResources().getColor(R.color.rgb4a90e2))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.rgb999999))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white))//标题布局背景颜色
                .setBgColor(context.getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedCal)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("","","","时","分","秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }
    /**
     * Forwards a confirmed date and ignores the view. A null listener turns the selection into a
     * no-op, so callers may pass null.
     */
    private static void notifyDefaultDateSelected(final DateSelectListener pListener,
                                                  final Date pDate,
                                                  final View pView) {
        if(pListener != null) {
            pListener.onSelectClick(pDate);
        }
    }

    /**
     * 日期选择框(不显示时分秒)
     */
    public static void showDatePickerFromYear(Context context,
                                      String sDate,
                                      int startYear,
                                      final DateSelectListener listener) {
        Calendar selectedCal = Calendar.getInstance();
        if (!TextUtils.isEmpty(sDate)) {
            try {
                // Parsed with DateUtils.parseDate rather than parseFullDate, so sDate here follows
                // that method's format. A failure leaves the selection at now instead of the
                // ten-years-back default.
                selectedCal.setTime(DateUtils.parseDate(sDate));
            } catch (Exception e) {
                Log.e("showDialogDatePicker", "日期格式错误");
                e.printStackTrace();
            }
        }

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = DateUtils.currentYear;
        int month = DateUtils.currentMonth;
        int day = DateUtils.currentDay;

        if (TextUtils.isEmpty(sDate)) {
            // With no sDate the wheel opens on January 1 of ten years before the current year. For
            // example, current year Y gives year Y-10, month 0, day 1.
            selectedCal.set(year - 10, 0, 1);//默认选中十年前的一月一日
        }
        // The range runs from January 1 of the caller's startYear up to today's date, so no future
        // date can be picked. The type flags below show only the year and month columns.
        startDate.set(startYear, 0, 1);//开始时间
        endDate.set(year, month, day);//结束时间

        //时间选择器
        new TimePickerBuilder(context, (date, v) -> {//选中事件回调
            notifyRangedDateSelected(listener, date, v);
        })
                .setType(new boolean[]{true, true, false, false, false, false})//显示的列
                .setCancelText(context.getResources().getString(R.string.cancel))
                .setSubmitText(context.getResources().getString(R.string.determine))
                .setContentTextSize(13)//文字大小
                .setTitleSize(17)
                .setSubCalSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(-16777216)
                .setSubmitColor(context.getResources().getColor(R.color.rgb4a90e2))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.rgb999999))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white))//标题布局背景颜色
                .setBgColor(context.getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedCal)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("","","","时","分","秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }
    /**
     * Follows the same forwarding rule as notifyDefaultDateSelected: the view is dropped and a
     * null listener is skipped.
     */
    private static void notifyRangedDateSelected(final DateSelectListener pListener,
                                                  final Date pDate,
                                                  final View pView) {
        if(pListener != null) {
            pListener.onSelectClick(pDate);
        }
    }


    /**
     * Day-precision picker with year, month and day columns, limited to the ten years before the
     * current one plus the current year up to today. Wheel wrap-around follows the caller's cyclic
     * flag instead of always being on.
     */
    public static void showCyclicDatePicker(Context context,
                                            String sDate,
                                            boolean cyclic,
                                            final DateSelectListener listener) {
        Calendar selectedCal = Calendar.getInstance();
        if (!TextUtils.isEmpty(sDate)) {
            try {
                // sDate is read with DateUtils.parseShortDate. On failure the selection stays at
                // the current date and time.
                selectedCal.setTime(DateUtils.parseShortDate(sDate));
            } catch (Exception e) {
                Log.e("showDialogDatePicker", "日期格式错误");
                e.printStackTrace();
            }
        }

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = DateUtils.currentYear;
        int month = DateUtils.currentMonth;
        int day = DateUtils.currentDay;

        if (TextUtils.isEmpty(sDate)) {
            selectedCal.set(year, month, day);//选中当前时间
        }
        // With current year Y the range is January 1 of Y-10 through today, giving eleven year
        // values, Y-10 to Y, on the year wheel.
        startDate.set(year - 10, 0, 1);//开始时间
        endDate.set(year, month, day);//结束时间

        //时间选择器
        new TimePickerBuilder(context, (date, v) -> {//选中事件回调
            notifyCyclicDateSelected(listener, date, v);
        })
                .setType(new boolean[]{true, true, true, false, false, false})//显示的列
                .setCancelText(context.getResources().getString(R.string.cancel))
                .setSubmitText(context.getResources().getString(R.string.determine))
                .setContentTextSize(15)//文字大小
                .setTitleSize(17)
                .setSubCalSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(cyclic)
                .setTitleColor(-16777216)
                .setSubmitColor(context.getResources().getColor(R.color.rgb545dff))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.rgb999999))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white))//标题布局背景颜色
                .setBgColor(context.getResources().getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedCal)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("","","","时","分","秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .setLineSpacingMultiplier(2.5F)
                .build()
                .show();
    }
    /**
     * Forwards the date the same way as the other two date helpers.
     */
    private static void notifyCyclicDateSelected(final DateSelectListener pListener,
                                                 final Date pDate,
                                                 final View pView) {
        if(pListener != null) {
            pListener.onSelectClick(pDate);
        }
    }

    /**
     * 单层选择
     */
    public static void showSingleOptionsPicker(Context context,
                                              List<String> option,
                                              int selectPos,
                                              final OptionSelectListener listener) {
        // The library reports three indices and a view. The helper keeps only the first index,
        // matching the single wheel filled by setPicker(option).
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            notifyOptionSelected(listener, options1, option2, options3, v);
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("")
                .setContentTextSize(15)//文字大小
                .setTitleSize(20)
                .setTitleColor(-16777216)
                .setSubmitColor(context.getResources().getColor(R.color.rgb545dff))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.rgb999999))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.white))//标题布局背景颜色
                .setBgColor(context.getResources().getColor(R.color.white))//滚轮背景颜色
                .setSubCalSize(17)
                .setLabels("", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)
                .setSelectOptions(selectPos, 0, 0)//默认选中项
                .setOutSideCancelable(true)
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .setLineSpacingMultiplier(2.5F)
                .build();
        // The data list is attached after build() and before show(). The selectPos set above is an
        // index into this list.
        pvOptions.setPicker(option);
        pvOptions.show();
    }
    /**
     * Passes only the first-level index. The other indices and the view are discarded, and a null
     * listener is skipped.
     */
    private static void notifyOptionSelected(final OptionSelectListener pListener,
                                              final int pOption1Pos,
                                              final int pOption2Pos,
                                              final int pOption3Pos,
                                              final View pView) {
        if(pListener != null) {
            pListener.onOptionSelected(pOption1Pos);
        }
    }

    /**
     * 三级联动选择
     */
    public static OptionsPickerView showLinkedOptionsPicker(final Context context,
                                                             List<String> option1,
                                                             List<List<String>> option2,
                                                             List<List<List<String>>> option3,
                                                             int selectPos1, int selectPos2,
                                                             final LinkedOptionSelectListener listener) {
        // Unlike the other pickers, the callback is an inline anonymous class that does its own
        // null check and passes all three indices.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(listener != null)
                    listener.onLinkedOptionsSelected(options1, option2, options3);
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("")
                .setContentTextSize(15)//文字大小
                .setTitleSize(20)
                .setTitleColor(-16777216)
                .setSubmitColor(context.getResources().getColor(R.color.rgb545dff))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.rgb999999))//取消按钮文字颜色
                .setTitleBgColor(context.getResources().getColor(R.color.rgbeeeeee))//标题布局背景颜色
                .setBgColor(context.getResources().getColor(R.color.white))//滚轮背景颜色
                .setSubCalSize(17)
                .setLabels("", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setCyclic(false, false, false)
                .setSelectOptions(selectPos1,selectPos2,0)//默认选中项
                .setOutSideCancelable(false)
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .setLineSpacingMultiplier(3.0F)
                .build();
        // option2.get(i) holds the second-level choices for option1 entry i, and
        // option3.get(i).get(j) the third-level choices under that pair. The third wheel starts at
        // index 0, per setSelectOptions above.
        pvOptions.setPicker(option1, option2, option3);
        pvOptions.show();
        // The built view is returned so the caller can keep a handle to it. Taps outside do not
        // dismiss this picker because setOutSideCancelable is false.
        return pvOptions;
    }

    /**
     * Receives all three indices chosen in the linked picker.
     */
    public interface LinkedOptionSelectListener {
        void onLinkedOptionsSelected(int option1, int option2, int option3);
    }
    /**
     * Receives the single index chosen in the one-level picker.
     */
    public interface OptionSelectListener {
        void onOptionSelected(int option1);
    }
    /**
     * Receives the Date confirmed in any of the three date pickers.
     */
    public interface DateSelectListener {
        void onSelectClick(Date date);
    }




}
