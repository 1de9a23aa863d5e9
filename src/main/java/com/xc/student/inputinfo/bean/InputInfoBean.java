/*
 * Wrapper whose list field holds InputInfoBeanSecond entries; getList returns that list as stored.
 */
package com.xc.student.inputinfo.bean;

import java.util.List;

/**
 * [获取所有的questtion]
 */
public class InputInfoBean {

    private List<InputInfoBeanSecond> list;

    public List<InputInfoBeanSecond> getList() {
        return list;
    }

}
