/*
 * One tab: its id, title, content and rows. InputInfoValidator reads the rows and writes its
 * messages into toastDetailBeans. InputInfoIdAssigner copies id into the inherited evaItemId
 * before a save. showBG switches the self-description and case checks on for the whole tab.
 */
package com.xc.student.inputinfo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个页签（二级评价项）：标题、说明和按录入方式排列的条目；showBG 与 toastDetailBeans 只在客户端使用。
 */
public class InputInfoBeanSecond extends InputBaseBean {
    private String id;
    private String title;
    private String content;
    private List<ItemDataBean> itemDataList;
    /** 达标时为 true，描述区块才显示 */
    private boolean showBG;
    /** 校验提示，从不为 null */
    private List<ToastDetailBean> toastDetailBeans;

    /**
     * The tab's id is copied into evaItemId before a save, so it must be set by then.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ItemDataBean> getItemDataList() {
        return itemDataList;
    }

    public void setItemDataList(List<ItemDataBean> itemDataList) {
        this.itemDataList = itemDataList;
    }

    public boolean isShowBG() {
        return showBG;
    }

    public void setShowBG(boolean showBG) {
        this.showBG = showBG;
    }

    /**
     * Created on first call and the same list is returned afterwards. The validator clears and
     * fills it in place, and readers see those changes without a null check.
     */
    public List<ToastDetailBean> getToastDetailBeans() {
        if (toastDetailBeans == null) {
            toastDetailBeans = new ArrayList<>();
        }
        return toastDetailBeans;
    }
}
