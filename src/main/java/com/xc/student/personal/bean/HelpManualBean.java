/*
 * Read-only holder of a name and a url string; it has getters but no setters.
 */
package com.xc.student.personal.bean;

public class HelpManualBean {

    private String name;

    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
