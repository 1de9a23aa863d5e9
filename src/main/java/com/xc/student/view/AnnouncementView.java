package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.AnnouncementResponse;

/**
 * Notice list: receives one page of received notices.
 */
public interface AnnouncementView extends NetFailCallback {

    /**
     * Receives the bare response bean, not wrapped in Response.
     */
    void onAnnouncementsLoaded(AnnouncementResponse response);
}
