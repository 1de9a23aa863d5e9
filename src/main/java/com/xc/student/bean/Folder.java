/*
 * Models a folder of images with a name, a path, a cover PicShowBean, the image list and a
 * selection flag. equals decides equality by path alone, and toString prints all five fields.
 */
package com.xc.student.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 文件夹模型：包含文件夹的各种信息，包含文件夹的一个相册地址
 */
public class Folder {
    /**
     * 文件夹的名字
     */
    private String name;
    /**
     * 文件夹的路径
     */
    private String path;
    /**
     * 封面图片
     */
    private PicShowBean cover;
    /**
     * 图片列表
     */
    private List<PicShowBean> images;
    /**
     * isSeceted starts false and changes only through setSeceted.
     */
    private boolean isSeceted;

    /**
     * 只要文件夹的路径相同，我们就认为他们相同
     */
    @Override
    public boolean equals(Object o) {
        // The cast throws ClassCastException when the argument is not a Folder. In that case the
        // stack trace is printed and the result falls back to Object identity through
        // super.equals.
        try {
            Folder other = (Folder) o;
            // TextUtils.equals treats two null paths as equal. For example, folders with paths
            // "/a" and "/a" match even when their names and image lists differ.
            return TextUtils.equals(other.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public PicShowBean getCover() {
        return cover;
    }

    public void setCover(PicShowBean cover) {
        this.cover = cover;
    }

    public List<PicShowBean> getImages() {
        return images;
    }

    public void setImages(List<PicShowBean> images) {
        this.images = images;
    }

    public boolean isSeceted() {
        return isSeceted;
    }

    public void setSeceted(boolean seceted) {
        isSeceted = seceted;
    }


    @Override
    public String toString() {
        // Prints cover and images through their own toString, so a long image list gives a long
        // string.
        return "Folder{"
                + "name='" + name + '\''
                + ", path='" + path + '\''
                + ", cover=" + cover
                + ", images=" + images
                + ", isSeceted=" + isSeceted
                + '}';
    }
}
