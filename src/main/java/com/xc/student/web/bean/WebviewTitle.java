/*
 * Read-only holder of a page name and a back value.
 */
package com.xc.student.web.bean;

public class WebviewTitle {
    private String name;
    private String back;
    public String getBack() {
        return back;
    }
    public String getName(){
        return name;
    }
}
