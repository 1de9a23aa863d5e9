/*
 * Holds four int counts, anum, bnum, cnum and dnum, each read through a getter and zero until set.
 */
package com.xc.student.bean;

public class EvaLevelCountVoBean {
    private int anum;
    private int bnum;
    private int cnum;
    private int dnum;

    public int getAnum() {
        return anum;
    }

    public int getBnum() {
        return bnum;
    }

    public int getCnum() {
        return cnum;
    }

    public int getDnum() {
        return dnum;
    }
}
