package com.xc.student.bean;

import java.util.List;

/**
 * A page's showImage call: the picture URLs and the one to open first.
 */
public class ShowNetImageBean {
    private List<String> images;
    /**
     * Points into images, with 0 for the first picture; nothing here checks its range.
     */
    private int index;

    public List<String> getImages() {
        return images;
    }

    public int getIndex() {
        return index;
    }
}
