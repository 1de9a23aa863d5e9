package com.xc.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One picture of the viewer and the picker: its URL or path (null = the add tile), whether it is
 * selected, and a placeholder image. Travels in intents both as Parcelable and as Serializable.
 */
public class PicShowBean implements Parcelable, Serializable {

    private String imgUrl;
    private boolean selected;
    private int defalutImg;

    /**
     * Lets the bean be built in code, since the Parcel constructor is protected.
     */
    public PicShowBean() {
    }

    /**
     * Reads a string, a byte, then an int, in writeToParcel's order; any change must be made to
     * both methods.
     */
    protected PicShowBean(Parcel in) {
        imgUrl = in.readString();
        // The boolean travels as a byte, so any nonzero byte reads back as selected.
        selected = in.readByte() != 0;
        defalutImg = in.readInt();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDefalutImg() {
        return defalutImg;
    }

    public void setDefalutImg(int defalutImg) {
        this.defalutImg = defalutImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(defalutImg);
    }

    /**
     * The Serializable path does not use CREATOR; Java serialization writes the same three fields
     * on its own.
     */
    public static final Creator<PicShowBean> CREATOR = new Creator<PicShowBean>() {
        @Override
        public PicShowBean createFromParcel(Parcel in) {
            return new PicShowBean(in);
        }

        @Override
        public PicShowBean[] newArray(int size) {
            return new PicShowBean[size];
        }
    };
}
