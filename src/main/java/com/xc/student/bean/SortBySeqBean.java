/*
 * Base bean with a protected integer seq that subclasses can read and set directly.
 */
package com.xc.student.bean;

public  class SortBySeqBean {
    protected int seq;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

}
