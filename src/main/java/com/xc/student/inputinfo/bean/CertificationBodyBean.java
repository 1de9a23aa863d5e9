/*
 * Read-only holder for a certificate body option with a code, name and parent code.
 * CompetitionLevelBean embeds one per entry as its dictVo, which is filled when Gson parses that
 * cached list.
 */
package com.xc.student.inputinfo.bean;

/**
 * [其他证书机构]
 */
public class CertificationBodyBean {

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
        return "CertificationBodyBean{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", parentCode='" + parentCode + '\'' +
                '}';
    }
}
