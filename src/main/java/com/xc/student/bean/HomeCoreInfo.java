/*
 * Describes one home-screen entry: code, tag, description, icon with its title and description, a
 * target with target code, a lead target, an enable flag and two red-dot markers. showRedDot is a
 * string with only a getter, while isShowRedPoint is a separate boolean with both getter and
 * setter, marking a child item. All fields other than tag and showRedDot have setters, so an entry
 * can be built or adjusted in code.
 */
package com.xc.student.bean;

public class HomeCoreInfo {

    private String code;
    private String tag;
    private String desc;
    private String showRedDot; //是否显示小红点
    /**
     * False until set, as for any boolean field.
     */
    private boolean enable;
    private String iconDesc;
    private String icon;
    private String leadTarget;
    /**
     * Independent of showRedDot; setting one never changes the other.
     */
    private boolean isShowRedPoint;  //子项需要显示的红点

    private String target;
    private String targetCode;
    private String iconTitle;

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }



    public void setIconDesc(String iconDesc) {
        this.iconDesc = iconDesc;
    }

    public String getLeadTarget() {
        return leadTarget;
    }

    public boolean isShowRedPoint() {
        return isShowRedPoint;
    }

    /**
     * Named without the "is" prefix, as bean conventions do for boolean fields whose names start
     * with "is".
     */
    public void setShowRedPoint(boolean showRedPoint) {
        isShowRedPoint = showRedPoint;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }


    public void setIconTitle(String iconTitle) {
        this.iconTitle = iconTitle;
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public String getIconDesc() {
        return iconDesc;
    }



    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public String getTag() {
        return tag;
    }



    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShowRedDot() {
        return showRedDot;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setLeadTarget(String leadTarget) {
        this.leadTarget = leadTarget;
    }

}
