/*
 * One validation message. InputInfoValidator uses the one-argument constructor; the empty one
 * leaves content null until setContent.
 */
package com.xc.student.inputinfo.bean;

/**
 * 校验提示的一条内容。
 */
public class ToastDetailBean {
    private String content;

    public ToastDetailBean() {
    }

    public ToastDetailBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
