/*
 * Read-only holder for one prize type option with a code, display name and parent code.
 * AwardTypeListBean parses and caches a list of these from stored JSON.
 */
package com.xc.student.inputinfo.bean;

/**
 * [奖项的类型]
 */
public class AwardTypeBean {

    private String code;
    private String name;
    private String parentCode;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    @Override
    public String toString() {
        return "AwardTypeBean{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", parentCode='" + parentCode + '\'' +
                '}';
    }
}
