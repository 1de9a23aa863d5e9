/*
 * Holds one classmate's profile. Values arrive either through the no-argument constructor plus
 * parsing, or through the protected Parcel constructor. There are no setters. writeToParcel and
 * the Parcel constructor have to handle the same fields in the same order, because a Parcel stores
 * values by position and not by name.
 */
package com.xc.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One classmate; sex 0 is male. Parcelable, as it travels to the detail screen.
 */
public class ClassmateBean implements Parcelable {

    private int id;
    private String name;
    private int sex;
    private String nation;
    private String schoolName;
    private String rosterNo;
    private String gradeName;
    private String className;
    private String politics;
    private String idPhotoUrl;
    private String headPhotoUrl;

    /**
     * A no-argument constructor kept next to the Parcel one, so an instance can be created without
     * a Parcel.
     */
    public ClassmateBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: an int, a string, an int, then
     * eight strings. A new field has to go at the same position in both methods; otherwise every
     * later field is read from the wrong slot and gets the wrong value.
     */
    protected ClassmateBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.sex = in.readInt();
        this.nation = in.readString();
        this.schoolName = in.readString();
        this.rosterNo = in.readString();
        this.gradeName = in.readString();
        this.className = in.readString();
        this.politics = in.readString();
        this.idPhotoUrl = in.readString();
        this.headPhotoUrl = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getRosterNo() {
        return rosterNo;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getClassName() {
        return className;
    }

    public String getPolitics() {
        return politics;
    }

    public String getIdPhotoUrl() {
        return idPhotoUrl;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used. Every field is written in a fixed order, and that order
        // is the Parcel's only layout.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeString(this.nation);
        dest.writeString(this.schoolName);
        dest.writeString(this.rosterNo);
        dest.writeString(this.gradeName);
        dest.writeString(this.className);
        dest.writeString(this.politics);
        dest.writeString(this.idPhotoUrl);
        dest.writeString(this.headPhotoUrl);
    }

    /**
     * Android looks for a public static field named CREATOR to rebuild the object from a Parcel.
     * This one hands the Parcel to the protected constructor.
     */
    public static final Creator<ClassmateBean> CREATOR = new Creator<ClassmateBean>() {
        @Override
        public ClassmateBean createFromParcel(Parcel source) {
            return new ClassmateBean(source);
        }

        @Override
        public ClassmateBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, ready to be filled.
            return new ClassmateBean[size];
        }
    };
}
