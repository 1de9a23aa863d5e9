/*
 * Carries a question code and question text and implements Parcelable so it can travel inside an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR links the two.
 */
package com.xc.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserQuestionBean implements Parcelable{

    private String questionCode;
    private String question;

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor: code first, then text.
        dest.writeString(this.questionCode);
        dest.writeString(this.question);
    }

    public UserQuestionBean() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping these lines would swap the
     * code and the text.
     */
    protected UserQuestionBean(Parcel in) {
        this.questionCode = in.readString();
        this.question = in.readString();
    }

    /**
     * CREATOR is the static field the Android Parcelable mechanism uses to rebuild single
     * instances and arrays from a parcel.
     */
    public static final Creator<UserQuestionBean> CREATOR = new Creator<UserQuestionBean>() {
        @Override
        public UserQuestionBean createFromParcel(Parcel source) {
            return new UserQuestionBean(source);
        }

        @Override
        public UserQuestionBean[] newArray(int size) {
            return new UserQuestionBean[size];
        }
    };
}
