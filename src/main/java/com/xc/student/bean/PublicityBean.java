/*
 * Parcelable bean holding twelve ints and Strings for one entry. They are filled through the
 * three-argument constructor or setters, written by writeToParcel and rebuilt by the Parcel
 * constructor, which CREATOR calls. The write and read sequences must stay in the same order.
 */
package com.xc.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公示单显示基本类型的bean
 */
public class PublicityBean implements Parcelable{
    /**
     * cValue, componentDetailId, rootId and showorder are the only ints. Every other field is a
     * String.
     */
    private int cValue;
    private int componentDetailId;
    private String content;
    private String datatype;
    private String evaStudentComponentId;
    private String evaStudentId;
    /**
     * evaStudentItemId is a String here, unlike the int field of the same name in EvaFristtBean,
     * so values need converting between the two.
     */
    private String evaStudentItemId;
    private String id;
    private String name;
    private int rootId;
    private int showorder;
    private String updateTime;

    /**
     * Sets only name, datatype and updateTime. The other Strings stay null and the ints stay 0.
     */
    public PublicityBean(String name, String datatype, String updateTime) {
        this.name = name;
        this.datatype = datatype;
        this.updateTime = updateTime;
    }

    public int getcValue() {
        return cValue;
    }

    public void setcValue(int cValue) {
        this.cValue = cValue;
    }

    public int getComponentDetailId() {
        return componentDetailId;
    }

    public void setComponentDetailId(int componentDetailId) {
        this.componentDetailId = componentDetailId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getEvaStudentComponentId() {
        return evaStudentComponentId;
    }

    public void setEvaStudentComponentId(String evaStudentComponentId) {
        this.evaStudentComponentId = evaStudentComponentId;
    }

    public String getEvaStudentId() {
        return evaStudentId;
    }

    public void setEvaStudentId(String evaStudentId) {
        this.evaStudentId = evaStudentId;
    }

    public String getEvaStudentItemId() {
        return evaStudentItemId;
    }

    public void setEvaStudentItemId(String evaStudentItemId) {
        this.evaStudentItemId = evaStudentItemId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    public int getShoworder() {
        return showorder;
    }

    public void setShoworder(int showorder) {
        this.showorder = showorder;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // rootId and showorder are declared before updateTime but written after it, so the Parcel
        // constructor must follow this sequence and not the declaration order.
        dest.writeInt(this.cValue);
        dest.writeInt(this.componentDetailId);
        dest.writeString(this.content);
        dest.writeString(this.datatype);
        dest.writeString(this.evaStudentComponentId);
        dest.writeString(this.evaStudentId);
        dest.writeString(this.evaStudentItemId);
        dest.writeString(this.id);
        dest.writeString(this.name);
        // A new field needs a write here and a read at the same position in the Parcel
        // constructor, or every value after it shifts to the wrong field.
        dest.writeString(this.updateTime);
        dest.writeInt(this.rootId);
        dest.writeInt(this.showorder);
    }

    /**
     * Leaves every String null and every int 0.
     */
    public PublicityBean() {
    }

    /**
     * Reads back the twelve values in write order: two ints, eight Strings, then two ints.
     */
    protected PublicityBean(Parcel in) {
        this.cValue = in.readInt();
        this.componentDetailId = in.readInt();
        this.content = in.readString();
        this.datatype = in.readString();
        this.evaStudentComponentId = in.readString();
        this.evaStudentId = in.readString();
        this.evaStudentItemId = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.updateTime = in.readString();
        this.rootId = in.readInt();
        this.showorder = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel. createFromParcel delegates to
     * the protected constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<PublicityBean> CREATOR = new Creator<PublicityBean>() {
        @Override
        public PublicityBean createFromParcel(Parcel source) {
            return new PublicityBean(source);
        }

        @Override
        public PublicityBean[] newArray(int size) {
            return new PublicityBean[size];
        }
    };
}
