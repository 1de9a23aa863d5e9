/*
 * Holds the self-description text (bs). A blank remark is reported only when the owning tab's
 * showBG, not this bean's flag, is true.
 */
package com.xc.student.inputinfo.bean;

/**
 * 自述（bs）：一段文字；showBG 只在客户端使用，为 true 时才显示并需填写。
 */
public class FormulationeEditBean {
    /** 自述内容 */
    private String remark;
    /** 描述区块是否显示（达标时） */
    private boolean showBG;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isShowBG() {
        return showBG;
    }

    public void setShowBG(boolean showBG) {
        this.showBG = showBG;
    }
}
