package com.xc.student.bean;

/**
 * One option of a "Select" component: the JSON {"id","name"} inside the component's content
 * ({"datas":[...]}). select marks the option shown as chosen in the popup list.
 */
public class CommonSelectBean {
    private String id;
    private String name;
    /**
     * There is no setter, so this keeps its parsed value and defaults to false.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
