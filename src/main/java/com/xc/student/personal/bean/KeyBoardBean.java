package com.xc.student.personal.bean;

/**
 * One key of the signature-password keypad.
 */
public class KeyBoardBean {

    /** 1 digit, 2 delete, 3 blank. */
    private int type;
    /**
     * Text shown on a digit key; it stays null unless set, as on keys that show no digit.
     */
    private String number;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
