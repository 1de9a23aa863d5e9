/*
 * One point of a trend across grades: a grade name and a letter level, which getLevel turns into a
 * number for plotting.
 */
package com.xc.student.bean;

import android.text.TextUtils;

public class EvaTrendVoItemBean {

    private String gradeName;

    private String level;


    public String getGradeName() {
        return gradeName;
    }

    /**
     * A, B, C and D give 3, 2, 1 and 0; null, empty or any other level also gives 0, so D and an
     * unknown level read the same.
     */
    public int getLevel() {
        if(!TextUtils.isEmpty(level))
            switch (level) {
                case "A":
                    return 3;
                case "B":
                    return 2;
                case "C":
                    return 1;
                case "D":
                    return 0;
            }
        return 0;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
