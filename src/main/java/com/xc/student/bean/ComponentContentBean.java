package com.xc.student.bean;

/**
 * One option of a "Radio" or "Switch" component: the JSON {"id","name"} inside the component's
 * content ({"datas":[...]}); for a switch, id 1 is on and 0 is off.
 */
public class ComponentContentBean {
    /**
     * The id is an int here but a string in CommonSelectBean, so the two option shapes are not
     * interchangeable.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
