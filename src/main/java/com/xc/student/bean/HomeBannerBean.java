/*
 * One home-screen banner: image URL, link type and link URL. Only the image URL has a setter; the
 * link fields are read-only here.
 */
package com.xc.student.bean;

public class HomeBannerBean{

    private String url; //网络图片地址
    private int linkType; //跳转类型
    private String linkUrl; //跳转类型上url

    public String getUrl() {
        return url;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
