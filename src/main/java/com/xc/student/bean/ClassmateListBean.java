package com.xc.student.bean;

import java.util.List;

/**
 * One page of classmates (userservice/student/query-classmate-list) and the total count.
 */
public class ClassmateListBean {

    private List<ClassmateBean> dataList;
    /**
     * The count on the server, not the size of dataList, which holds only one page.
     */
    private int totalCount;

    public List<ClassmateBean> getDataList() {
        return dataList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
