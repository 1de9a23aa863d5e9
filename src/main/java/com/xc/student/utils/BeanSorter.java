/*
 * Sorts lists of the app's bean types in place and returns nothing. Most lists are sorted by
 * ascending seq value, publicities by showorder, and evaluation items by update time with the
 * newest first. Each public method hands Collections.sort a lambda that calls its private
 * three-way comparator. Collections.sort is stable, so items with equal keys keep their original
 * relative order.
 */
package com.xc.student.utils;

import com.xc.student.bean.CheckoutProgressBean;
import com.xc.student.bean.EvaFristLevelItemBean;
import com.xc.student.bean.EvaFristLevelReponse;
import com.xc.student.bean.NodeProgressBean;
import com.xc.student.bean.PublicityBean;
import com.xc.student.bean.PublicityChildLeafBean;
import com.xc.student.bean.PublicityFristChildBean;
import com.xc.student.bean.TemplateBean;
import com.xc.student.bean.TemplateItemBean;
import com.xc.student.bean.TemplateNodeBean;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BeanSorter {

    /**
     * The list must be non-null. Only the eva-response, checkout-progress and template sorts skip
     * a null list; the other sorts do not check.
     */
    public static void sortNodeProgress(List<NodeProgressBean> items) {
        Collections.sort(items, (a, b) -> compareNodeProgress(a, b));
    }

    /**
     * Uses explicit greater and less tests, so large seq values cannot overflow into the wrong
     * sign as a subtraction could. For example, seq 3 against seq 7 gives -1, which places the
     * first item earlier.
     */
    private static int compareNodeProgress(NodeProgressBean a, NodeProgressBean b) {
        if (a.getSeq() > b.getSeq()) {
            return 1;
        } else if (a.getSeq() < b.getSeq()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static void sortTemplateNodes(List<TemplateNodeBean> items) {
        Collections.sort(items, (a, b) -> compareTemplateNodes(a, b));
    }

    private static int compareTemplateNodes(TemplateNodeBean a, TemplateNodeBean b) {
        if (a.getSeq() > b.getSeq()) {
            return 1;
        } else if (a.getSeq() < b.getSeq()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static void sortTemplateItems(List<TemplateItemBean> items) {
        Collections.sort(items, (a, b) -> compareTemplateItems(a, b));
    }

    private static int compareTemplateItems(TemplateItemBean a, TemplateItemBean b) {
        if (a.getSeq() > b.getSeq()) {
            return 1;
        } else if (a.getSeq() < b.getSeq()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * A null list is left untouched instead of reaching Collections.sort.
     */
    public static void sortEvaResponses(List<EvaFristLevelReponse> items) {
        if (items != null) {
            Collections.sort(items, (a, b) -> compareEvaResponses(a, b));
        }
    }

    private static int compareEvaResponses(EvaFristLevelReponse a, EvaFristLevelReponse b) {
        if (a.getSeq() > b.getSeq()) {
            return 1;
        } else if (a.getSeq() < b.getSeq()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static void sortCheckoutProgress(List<CheckoutProgressBean> items) {
        if (items != null) {
            Collections.sort(items, (a, b) -> compareCheckoutProgress(a, b));
        }
    }

    private static int compareCheckoutProgress(CheckoutProgressBean a, CheckoutProgressBean b) {
        if (a.getSeq() > b.getSeq()) {
            return 1;
        } else if (a.getSeq() < b.getSeq()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static void sortTemplates(List<TemplateBean> items) {
        if (items != null) {
            Collections.sort(items, (a, b) -> compareTemplates(a, b));
        }
    }

    private static int compareTemplates(TemplateBean a, TemplateBean b) {
        if (a.getSeq() > b.getSeq()) {
            return 1;
        } else if (a.getSeq() < b.getSeq()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static void sortPublicityChildren(List<PublicityFristChildBean> items) {
        Collections.sort(items, (a, b) -> comparePublicityChildren(a, b));
    }

    private static int comparePublicityChildren(PublicityFristChildBean a, PublicityFristChildBean b) {
        if (a.getSeq() > b.getSeq()) {
            return 1;
        } else if (a.getSeq() < b.getSeq()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static void sortPublicities(List<PublicityBean> items) {
        Collections.sort(items, (a, b) -> comparePublicities(a, b));
    }

    /**
     * Unlike the other comparators, the key here is showorder, and smaller values come first.
     */
    private static int comparePublicities(PublicityBean a, PublicityBean b) {
        if (a.getShoworder() > b.getShoworder()) {
            return 1;
        } else if (a.getShoworder() < b.getShoworder()) {
            return -1;
        } else {
            return 0;
        }
    }

    public static void sortPublicityLeaves(List<PublicityChildLeafBean> items) {
        Collections.sort(items, (a, b) -> comparePublicityLeaves(a, b));
    }

    private static int comparePublicityLeaves(PublicityChildLeafBean a, PublicityChildLeafBean b) {
        if (a.getSeq() > b.getSeq()) {
            return 1;
        } else if (a.getSeq() < b.getSeq()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Sorts the most recently updated item first. See the comparator for how unparsable times are
     * treated.
     */
    public static void sortEvaItemsByUpdateTime(List<EvaFristLevelItemBean> items) {
        Collections.sort(items, (a, b) -> compareEvaItemsByUpdateTime(a, b));
    }

    /**
     * Parses both update times with the pattern year-month-day hour:minute:second (24-hour) and
     * compares their epoch millis in reverse, so the later time returns -1 and sorts first. A
     * fresh SimpleDateFormat is made on each call, so no parser state is shared between
     * comparisons. A null or unparsable time makes parse throw; the trace is printed and 0 is
     * returned, so the pair is treated as equal.
     */
    private static int compareEvaItemsByUpdateTime(EvaFristLevelItemBean a, EvaFristLevelItemBean b) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = sdf.parse(a.getUpdateTime());
            Date dt2 = sdf.parse(b.getUpdateTime());

            // For example, 10:05:00 against 09:30:00 on the same day gives -1.
            if (dt1.getTime() > dt2.getTime()) {
                    return -1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }
}
