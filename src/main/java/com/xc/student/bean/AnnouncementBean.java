/*
 * Holds one notice-list row. Only readed and type have setters, so after parsing a caller can mark
 * the row as read and pick how it is shown.
 */
package com.xc.student.bean;

/**
 * One received notice; types "1" marks a question notice. type is local: 0 a notice row, -1 the
 * empty-list placeholder.
 */
public class AnnouncementBean {

    private String id;
    private String title;
    private String author;
    private String createTime;
    private String types;
    /**
     * Has a setter, so a row can be marked read locally without reloading it.
     */
    private boolean readed;
    /**
     * An int field defaults to 0, so a parsed row counts as a notice row unless setType(-1) is
     * called.
     */
    private int type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypes() {
        return types;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
