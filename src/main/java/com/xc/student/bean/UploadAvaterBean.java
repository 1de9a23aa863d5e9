/*
 * Holds the id and URL of an uploaded photo, with plain accessors and a toString that prints both
 * values.
 */
package com.xc.student.bean;

public class UploadAvaterBean {
    private String photoId;
    private String photoUrl;

    public String getPhotoId() {
        return photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "UploadAvaterBean{" +
                "photoId='" + photoId + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                '}';
    }
}
