package com.xc.student.personal.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.personal.bean.ParentListBean;

/**
 * My parent screen: receives the bound parent, null when there is none.
 */
public interface ParentListView extends NetFailCallback {

    /**
     * data is null when the server lists no parent; otherwise it is the first one listed.
     */
    void showParentInfo(ParentListBean data);
}
