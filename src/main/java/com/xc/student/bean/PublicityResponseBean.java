package com.xc.student.bean;

import java.util.List;

/**
 * A student's evaluation tree (manage/fillin/getEvaStudentTree): the first-level nodes.
 */
public class PublicityResponseBean {

    /**
     * Holds only the first level; deeper nodes sit inside each child.
     */
    private List<PublicityFristChildBean> childs;

    public List<PublicityFristChildBean> getChilds() {
        return childs;
    }
}
