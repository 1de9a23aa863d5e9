package com.xc.student.inputinfo;

import com.xc.student.inputinfo.bean.InputInfoBeanSecond;

import java.util.List;

/**
 * Before a save, stamps every tab with the ids the server files it under: the item
 * (evaFirstItemId) and the tab itself (evaItemId = the tab's id).
 */
public class InputInfoIdAssigner {

    /**
     * Changes the tabs in place; a null list and null tabs are skipped, and a null evaFirstItemId
     * is stamped as null.
     */
    public static void assign(List<InputInfoBeanSecond> tabs, String evaFirstItemId) {
        if (tabs == null) {
            return;
        }
        for (InputInfoBeanSecond tab : tabs) {
            if (tab == null) {
                continue;
            }
            tab.setEvaFirstItemId(evaFirstItemId);
            tab.setEvaItemId(tab.getId());
        }
    }
}
