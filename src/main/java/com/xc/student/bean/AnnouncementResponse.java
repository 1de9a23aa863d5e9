/*
 * Holds a list of AnnouncementBean items that can only be read, through a single getter.
 */
package com.xc.student.bean;

import java.util.List;

public class AnnouncementResponse {
    private List<AnnouncementBean> dataList;

    public List<AnnouncementBean> getDataList() {
        return dataList;
    }

}
