/*
 * Wraps a mutable list of CommonSelectBean items behind a getter and a setter that stores the
 * given reference.
 */
package com.xc.student.bean;

import java.util.List;

public class SelectArrayBean {
  private List<CommonSelectBean> datas;

    public List<CommonSelectBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CommonSelectBean> datas) {
        this.datas = datas;
    }
}
