package com.xc.student.bean;

import java.io.Serializable;

/**
 * One notice attachment; size in bytes. Serializable, as it travels to the attachment screen.
 */
public class AttactBean implements Serializable {

    private String title;
    private String suffix;
    /**
     * A long, so sizes above 2^31 - 1 bytes (about 2 GB) still fit.
     */
    private long size;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getSuffix() {
        return suffix;
    }

    public long getSize() {
        return size;
    }

    public String getLink() {
        return link;
    }
}
