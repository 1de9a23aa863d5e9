/*
 * Read-only holder of three strings, two ints and a flag; the class declares getters only, with no
 * setters or constructor.
 */
package com.xc.student.model;

public class NotReceiveCode {
    /**
     * Until assigned, the strings hold empty text, the ints 0 and the flag false.
     */
    private String mmsDest = "";
    private String codePreSend = "";
    private String mmsContent = "";
    private int afterTime;
    private int waitTime;
    private boolean isShowNotReceive;

    public boolean isShowNotReceive() {
        return isShowNotReceive;
    }

    public String getMmsDest() {
        return mmsDest;
    }

    public String getCodePreSend() {
        return codePreSend;
    }

    public String getMmsContent() {
        return mmsContent;
    }

    public int getAfterTime() {
        return afterTime;
    }

    public int getWaitTime() {
        return waitTime;
    }
}
