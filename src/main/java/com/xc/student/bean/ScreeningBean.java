/*
 * A filter option with a type string, a title and a selection flag. Four constants supply type
 * strings, and toString prints all three fields.
 */
package com.xc.student.bean;

/**
 * 筛选项：类型、标题和是否选中
 */
public class ScreeningBean {
    /**
     * The constructor and setType do not check that type equals one of these constants, so any
     * String is stored.
     */
    public static final String SCHOOLTYPE = "school";
    public static final String GRADETYPE = "grade";
    public static final String MEXUETYPE = "mexue";
    public static final String DEFAULTTYPE = "class";
    private String type;
    private String title;


    private boolean isSeceted;

    /**
     * All three fields come from this constructor, and no no-arg constructor exists, so every
     * instance starts with an explicit selection state.
     */
    public ScreeningBean(String type, String title, boolean isSeceted) {
        this.type = type;
        this.title = title;
        this.isSeceted = isSeceted;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSeceted() {
        return isSeceted;
    }

    public void setSeceted(boolean seceted) {
        isSeceted = seceted;
    }

    @Override
    public String toString() {
        return "ScreeningBean{"
                + "type='" + type + '\''
                + ", title='" + title + '\''
                + ", isSeceted=" + isSeceted
                + '}';
    }
}
