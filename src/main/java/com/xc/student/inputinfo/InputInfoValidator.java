/*
 * Walks each tab's rows, switches on the row's method string and appends localized messages to the
 * tab's own list. The caller reads getToastDetailBeans() afterwards: an empty list means the tab
 * passed. Messages of prize, opus and patent rows are led by that row's itemTitle so the user can
 * tell which row is meant. Multi-value fields (images, inventors) are '|'-joined strings, measured
 * with count().
 */
package com.xc.student.inputinfo;

import android.content.Context;
import android.text.TextUtils;

import com.xc.student.R;
import com.xc.student.inputinfo.bean.CaseDescriptionBean;
import com.xc.student.inputinfo.bean.CompetitionActivitiesBean;
import com.xc.student.inputinfo.bean.FormulationeEditBean;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.inputinfo.bean.InventionPatentBean;
import com.xc.student.inputinfo.bean.ItemDataBean;
import com.xc.student.inputinfo.bean.ItemMethodBean;
import com.xc.student.inputinfo.bean.PublishedWorksBean;
import com.xc.student.inputinfo.bean.ToastDetailBean;

import java.util.List;

/**
 * Checks a tab before it is committed and puts one message per missing or wrong field into the
 * tab's toast details (emptied first). The tick must be chosen; the self description and the case
 * description count only when it is "meets" (showBG); each filled prize, opus and patent row needs
 * all its fields, rows added but left empty (no data) are skipped; at most 3 images per row, at
 * most 300 characters of case description and at most 10 inventors.
 */
public class InputInfoValidator {
    /**
     * Limits are compared with count() results, so only non-blank entries between the '|'
     * separators are counted.
     */
    public static final int MAX_IMAGES = 3;
    public static final int MAX_DESC_LENGTH = 300;
    public static final int MAX_INVENTORS = 10;

    /**
     * A null list does nothing, and null tabs are skipped; every other tab's earlier messages are
     * replaced.
     */
    public static void validateAll(Context context, List<InputInfoBeanSecond> tabs) {
        if (tabs == null) {
            return;
        }
        for (InputInfoBeanSecond tab : tabs) {
            if (tab != null) {
                validate(context, tab);
            }
        }
    }

    public static void validate(Context context, InputInfoBeanSecond tab) {
        // getToastDetailBeans() creates the list on first use, so it is never null here. It is
        // cleared before the null-rows check, so a tab with no rows ends with no messages.
        List<ToastDetailBean> messages = tab.getToastDetailBeans();
        messages.clear();
        if (tab.getItemDataList() == null) {
            return;
        }
        for (ItemDataBean row : tab.getItemDataList()) {
            // Rows without a method are skipped; a method not named in the switch adds no message.
            if (row == null || TextUtils.isEmpty(row.getMethod())) {
                continue;
            }
            ItemMethodBean data = row.getItemMethodData();
            switch (row.getMethod()) {
                case "tick":
                    // Only null counts as unanswered: a choice of false ("not met") passes this
                    // check.
                    if (data == null || data.getDg() == null || data.getDg().getChoice() == null) {
                        add(context, messages, null, R.string.input_check_tick);
                    }
                    break;
                case "self_desc":
                    FormulationeEditBean bs = data == null ? null : data.getBs();
                    // The tab's showBG decides, not the bs bean's own flag; when it is false a
                    // blank self description adds no message.
                    if (tab.isShowBG() && (bs == null || empty(bs.getRemark()))) {
                        add(context, messages, null, R.string.input_check_self_desc);
                    }
                    break;
                case "example_remark":
                    if (tab.isShowBG()) {
                        // A missing slms is passed on as null and checked as an empty bean, so the
                        // user sees every case message.
                        checkCase(context, messages, data == null ? null : data.getSlms());
                    }
                    break;
                case "prize_level":
                    // A row whose jxpd is null adds nothing; this is how a row that was added but
                    // never filled is skipped.
                    if (data != null && data.getJxpd() != null) {
                        checkPrize(context, messages, data.getJxpd());
                    }
                    break;
                case "opus":
                    if (data != null && data.getZppd() != null) {
                        checkOpus(context, messages, data.getZppd());
                    }
                    break;
                case "patent":
                    if (data != null && data.getZlpd() != null) {
                        checkPatent(context, messages, data.getZlpd());
                    }
                    break;
            }
        }
    }

    private static void checkCase(Context context, List<ToastDetailBean> messages, CaseDescriptionBean bean) {
        if (bean == null) {
            // A new bean has every field null, so it yields five messages (time, place, prize,
            // witness, description) and no image message, since null imgs pass.
            bean = new CaseDescriptionBean();
        }
        if (empty(bean.getDates())) add(context, messages, null, R.string.input_check_case_time);
        if (empty(bean.getAddress())) add(context, messages, null, R.string.input_check_case_place);
        if (empty(bean.getPrizeRemark())) add(context, messages, null, R.string.input_check_case_prize);
        if (empty(bean.getWitness())) add(context, messages, null, R.string.input_check_case_witness);
        if (empty(bean.getRemark())) {
            add(context, messages, null, R.string.input_check_case_desc);
        } else if (bean.getRemark().trim().length() > MAX_DESC_LENGTH) {
            add(context, messages, null, R.string.input_check_case_desc_length);
        }
        // The case has no itemTitle, so the case section's own title string leads the image
        // message.
        checkImages(context, messages, context.getString(R.string.input_case_title), bean.getImgs());
    }

    private static void checkPrize(Context context, List<ToastDetailBean> messages, CompetitionActivitiesBean bean) {
        // A null or empty itemTitle is allowed; add() then uses the plain message.
        String row = bean.getItemTitle();
        if (empty(bean.getDates())) add(context, messages, row, R.string.input_check_prize_time);
        if (empty(bean.getTitle())) add(context, messages, row, R.string.input_check_prize_name);
        if (empty(bean.getTypesName())) add(context, messages, row, R.string.input_check_prize_type);
        if (empty(bean.getOrg())) add(context, messages, row, R.string.input_check_prize_org);
        if (empty(bean.getOrgLevelName())) add(context, messages, row, R.string.input_check_prize_org_level);
        if (empty(bean.getLevelName())) add(context, messages, row, R.string.input_check_prize_level);
        checkImages(context, messages, row, bean.getImgs());
    }

    private static void checkOpus(Context context, List<ToastDetailBean> messages, PublishedWorksBean bean) {
        String row = bean.getItemTitle();
        if (empty(bean.getTitle())) add(context, messages, row, R.string.input_check_opus_title);
        if (empty(bean.getPeriodicalTitle())) add(context, messages, row, R.string.input_check_opus_periodical);
        if (empty(bean.getPeriodicalNo())) add(context, messages, row, R.string.input_check_opus_issue);
        if (empty(bean.getLevel())) add(context, messages, row, R.string.input_check_opus_range);
        if (empty(bean.getDates())) add(context, messages, row, R.string.input_check_opus_time);
        checkImages(context, messages, row, bean.getImgs());
    }

    private static void checkPatent(Context context, List<ToastDetailBean> messages, InventionPatentBean bean) {
        String row = bean.getItemTitle();
        if (empty(bean.getTitle())) add(context, messages, row, R.string.input_check_patent_title);
        if (empty(bean.getPatentNo())) add(context, messages, row, R.string.input_check_patent_no);
        if (empty(bean.getInventor())) {
            add(context, messages, row, R.string.input_check_patent_inventor);
        } else if (count(bean.getInventor()) > MAX_INVENTORS) {
            add(context, messages, row, R.string.input_check_patent_inventor_count);
        }
        if (empty(bean.getDates())) add(context, messages, row, R.string.input_check_patent_time);
        checkImages(context, messages, row, bean.getImgs());
    }

    private static void checkImages(Context context, List<ToastDetailBean> messages, String row, String imgs) {
        // Null or blank imgs pass. "u1|u2|u3" passes and "u1|u2|u3|u4" gives one message, since 4
        // > 3.
        if (!empty(imgs) && count(imgs) > MAX_IMAGES) {
            add(context, messages, row, R.string.input_check_images);
        }
    }

    /** Number of non-blank entries of a '|'-joined list. */
    private static int count(String joined) {
        int n = 0;
        // The pipe is escaped because split takes a regex, where an unescaped '|' is alternation.
        // split also drops trailing empty strings, and empty() skips blank parts in the middle.
        for (String part : joined.split("\\|")) {
            if (!empty(part)) {
                n++;
            }
        }
        return n;
    }

    private static boolean empty(String s) {
        // Whitespace-only text counts as empty, so "  " fails a required field.
        return s == null || s.trim().isEmpty();
    }

    /** The message, led by the row's title ("奖项1：...") when the row has one. */
    private static void add(Context context, List<ToastDetailBean> messages, String row, int resId) {
        String text = context.getString(resId);
        // The separator is a full-width colon: row "奖项1" and message T give "奖项1：T".
        messages.add(new ToastDetailBean(TextUtils.isEmpty(row) ? text : row + "：" + text));
    }
}
