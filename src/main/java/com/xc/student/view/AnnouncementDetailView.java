package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.AnnouncementDetailBean;

/**
 * Notice detail screen: receives one notice.
 */
public interface AnnouncementDetailView extends NetFailCallback {

    /**
     * Receives the bare bean, not wrapped in Response.
     */
    void showDetail(AnnouncementDetailBean detailBean);
}
