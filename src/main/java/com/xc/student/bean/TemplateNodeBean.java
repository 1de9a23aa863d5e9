package com.xc.student.bean;

import java.util.List;

/**
 * Top node of a template; clicked marks the node chosen on screen (not sent by the server).
 */
public class TemplateNodeBean {

    private int id;
    private String nodename;
    private int seq;
    /**
     * Screen state only: it defaults to false, and setClicked is the only thing here that changes
     * it.
     */
    private boolean clicked;
    /**
     * May be null; nothing here puts in an empty list.
     */
    private List<TemplateItemBean> childs;

    public int getId() {
        return id;
    }

    public String getNodename() {
        return nodename;
    }

    public int getSeq() {
        return seq;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public List<TemplateItemBean> getChilds() {
        return childs;
    }
}
