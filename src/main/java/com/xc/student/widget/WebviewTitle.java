/*
 * Gson target for the web title message, holding name and back.
 */
package com.xc.student.widget;

public class WebviewTitle {

    private String name;
    private String back;

    public String getBack() {
        return back;
    }

    public String getName() {
        return name;
    }


}
