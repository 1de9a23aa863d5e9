/*
 * Wraps a mutable list of ComponentContentBean items. The setter stores the list reference it is
 * given.
 */
package com.xc.student.bean;

import java.util.List;

public class ComponentContentListBean {
    private List<ComponentContentBean> datas;

    public List<ComponentContentBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ComponentContentBean> datas) {
        this.datas = datas;
    }
}
