/*
 * Carries options for a multi-image picker: the maximum count, camera and go-back switches,
 * previously selected paths, a title and an upload flag. Being Serializable, it is written whole
 * by Java serialization, and each field is read and set through plain accessors.
 */
package com.xc.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 多图选择参数
 * 默认张数 maxSelectedCount = 9
 * 默认图片相机 isShowCamera = true
 * 默认点击返回按钮 isGoBack = true
 * 默认主题 topicTitle = null
 */
public class MultiImageSelectorBean implements Serializable {

    /**
     * 最多选择的图片数
     */
    private int maxSelectedCount;
    /**
     * 是否显示拍摄图片功能
     */
    private boolean isShowCamera = true;
    /**
     * 选择完成 是否需要返回
     */
    private boolean isGoBack = true;
    /**
     * 备份选中的路径
     */
    private List<String> defaultSelectedPics;
    /**
     * 页面头部信息
     */
    private String topicTitle;
    /**
     * 是否需要上传
     */
    private boolean isUploadImage;

    /**
     * Sets maxSelectedCount to 9 and repeats the true defaults already given in the field
     * initializers. A fresh instance therefore allows nine pictures with the camera and go-back
     * enabled.
     */
    public MultiImageSelectorBean() {
        maxSelectedCount = 9;
        isShowCamera = true;
        isGoBack = true;
    }

    /**
     * Returns null unless setDefaultSelectedPics was called.
     */
    public List<String> getDefaultSelectedPics() {
        return defaultSelectedPics;
    }

    /**
     * Stores the list reference itself, so later changes to that list show through this bean.
     */
    public void setDefaultSelectedPics(List<String> defaultSelectedPics) {
        this.defaultSelectedPics = defaultSelectedPics;
    }

    public int getMaxSelectedCount() {
        return maxSelectedCount;
    }

    /**
     * No range check is made, so zero or a negative number is stored as given.
     */
    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public boolean isShowCamera() {
        return isShowCamera;
    }

    public void setShowCamera(boolean showCamera) {
        isShowCamera = showCamera;
    }

    public boolean isGoBack() {
        return isGoBack;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    /**
     * isUploadImage has no initializer, so it starts false.
     */
    public boolean isUploadImage() {
        return isUploadImage;
    }

    public void setUploadImage(boolean uploadImage) {
        isUploadImage = uploadImage;
    }

    @Override
    public String toString() {
        // Prints all six fields, with topicTitle in quotes and a null list shown as "null".
        return "MultiImageSelectorBean{" +
                "defaultSelectedPics=" + defaultSelectedPics +
                ", maxSelectedCount=" + maxSelectedCount +
                ", isShowCamera=" + isShowCamera +
                ", isGoBack=" + isGoBack +
                ", topicTitle='" + topicTitle + '\'' +
                ", isUploadImage=" + isUploadImage +
                '}';
    }
}
