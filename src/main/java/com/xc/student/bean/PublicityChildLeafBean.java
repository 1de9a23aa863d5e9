/*
 * Adds a mutable list of PublicityChildSeLeafBean children to PublicityChildBaseLeafBean. The
 * setter keeps the given list reference.
 */
package com.xc.student.bean;

import java.util.List;

public class PublicityChildLeafBean extends PublicityChildBaseLeafBean{
    private List<PublicityChildSeLeafBean> childs;

    public List<PublicityChildSeLeafBean> getChilds() {
        return childs;
    }

    public void setChilds(List<PublicityChildSeLeafBean> childs) {
        this.childs = childs;
    }
}
