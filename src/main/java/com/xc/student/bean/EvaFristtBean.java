/*
 * Holds one evaluation item and lets Android move it between components as a Parcelable. Three
 * constructors fill different subsets of fields, and setters fill the rest. writeToParcel and the
 * Parcel constructor must handle the same seventeen values in the same order, and CREATOR calls
 * that constructor to rebuild an instance.
 */
package com.xc.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaFristtBean implements Parcelable{
    private String id;
    private int showOrder;
    private String datatype;
    private String name;
    private String content;
    private String updateTime;
    private String evaStudentComponentId;
    private String templateDetailId;
    private String description;
    private int componentId;
    /**
     * 单选 id
     */
    private int cValue;
    /**
     * itemId, templateDetailId and evaStudentComponentId are Strings while componentId, templateId
     * and evaStudentItemId are ints, so each is parcelled with the matching writeString or
     * writeInt call.
     */
    private String itemId;
    private int evaStudentItemId;
    private String status;
    private int templateId;
    private int componentDetailId;

    /**
     * optType has a getter but no setter, so it is set only by the eleven-argument constructor or
     * when an instance is rebuilt from a Parcel.
     */
    public int getOptType() {
        return optType;
    }
    /**
     * 判断是动态还是固定数据
     */
    private int optType;

    /**
     * Sets only datatype and name. Every other String stays null and every int stays 0.
     */
    public EvaFristtBean(String datatype, String name) {
        this.datatype = datatype;
        this.name = name;
    }

    /**
     * Same as the two-argument form, plus status.
     */
    public EvaFristtBean(String datatype, String name, String status) {
        this.datatype = datatype;
        this.name = name;
        this.status = status;
    }
    /*
     *带updatetime的构造方法
     * */
    public EvaFristtBean(String itemId, String datatype, String name, String updateTime, String templateDetailId, String evaStudentComponentId, String description, int componentId, int templateId, int evaStudentItemId, int optType) {
        // This constructor does not set id, content, showOrder, status, cValue or
        // componentDetailId, so they keep null or 0 until their setters run.
        this.itemId = itemId;
        this.datatype = datatype;
        this.name = name;
        this.updateTime = updateTime;
        this.templateDetailId = templateDetailId;
        this.evaStudentComponentId = evaStudentComponentId;
        this.description = description;
        this.componentId = componentId;
        this.templateId = templateId;
        this.evaStudentItemId = evaStudentItemId;
        this.optType = optType;

    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getEvaStudentComponentId() {
        return evaStudentComponentId;
    }

    public void setEvaStudentComponentId(String evaStudentComponentId) {
        this.evaStudentComponentId = evaStudentComponentId;
    }

    public String getTemplateDetailId() {
        return templateDetailId;
    }

    public void setTemplateDetailId(String templateDetailId) {
        this.templateDetailId = templateDetailId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getComponentDetailId() {
        return componentDetailId;
    }

    public void setComponentDetailId(int componentDetailId) {
        this.componentDetailId = componentDetailId;
    }

    public int getcValue() {
        return cValue;
    }

    public void setcValue(int cValue) {
        this.cValue = cValue;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getEvaStudentItemId() {
        return evaStudentItemId;
    }

    public void setEvaStudentItemId(int evaStudentItemId) {
        this.evaStudentItemId = evaStudentItemId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in this order: id, showOrder, the eight Strings from datatype to
        // itemId, five ints from cValue to evaStudentItemId, then status and optType. This differs
        // from the declaration order. Only the matching read order in the Parcel constructor
        // matters.
        dest.writeString(this.id);
        dest.writeInt(this.showOrder);
        dest.writeString(this.datatype);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.updateTime);
        dest.writeString(this.evaStudentComponentId);
        dest.writeString(this.templateDetailId);
        dest.writeString(this.description);
        // itemId is written after description, not where it is declared. Moving it on one side
        // only would shift every later value onto the wrong field.
        dest.writeString(this.itemId);
        dest.writeInt(this.cValue);
        dest.writeInt(this.componentId);
        dest.writeInt(this.templateId);
        dest.writeInt(this.componentDetailId);
        dest.writeInt(this.evaStudentItemId);
        dest.writeString(this.status);
        // A new field needs a write appended here and a read at the same position in the Parcel
        // constructor.
        dest.writeInt(this.optType);
    }

    protected EvaFristtBean(Parcel in) {
        // Each read here mirrors one write in writeToParcel. A mismatch in type or position would
        // put values into the wrong fields or read past the written data.
        this.id = in.readString();
        this.showOrder = in.readInt();
        this.datatype = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.updateTime = in.readString();
        this.evaStudentComponentId = in.readString();
        this.templateDetailId = in.readString();
        this.description = in.readString();
        this.itemId = in.readString();
        this.cValue = in.readInt();
        this.componentId = in.readInt();
        this.templateId = in.readInt();
        this.componentDetailId = in.readInt();
        this.evaStudentItemId = in.readInt();
        this.status = in.readString();
        this.optType = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel. createFromParcel delegates to
     * the protected Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<EvaFristtBean> CREATOR = new Parcelable.Creator<EvaFristtBean>() {
        @Override
        public EvaFristtBean createFromParcel(Parcel source) {
            return new EvaFristtBean(source);
        }

        @Override
        public EvaFristtBean[] newArray(int size) {
            return new EvaFristtBean[size];
        }
    };
}
