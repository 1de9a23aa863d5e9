/*
 * Holds a notice's text fields and its two lists. There are no setters, so the values come only
 * from parsing the response.
 */
package com.xc.student.bean;

import java.util.List;

/**
 * One notice (notice/{id}) with its pictures and attachments.
 */
public class AnnouncementDetailBean {

    private String title;
    private String author;
    private String createTime;
    private String content;
    /**
     * Each entry is a nested ImgListBean that holds only the picture's link.
     */
    private List<ImgListBean> imgList;
    /**
     * AttactBean is Serializable, so single attachments from this list can be put into an intent.
     */
    private List<AttactBean> attactList;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public List<AttactBean> getAttactList() {
        return attactList;
    }

    /**
     * One picture of the notice.
     */
    public static class ImgListBean {

        private String link;

        public String getLink() {
            return link;
        }
    }
}
