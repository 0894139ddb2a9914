/*
 * Mutable holder of image request settings on top of FileOptions: a URL, target width and height,
 * corner radius, rotation, blur quality, a standard size and a default resource id. Every int
 * field starts at -1 and keeps that value until its setter is called. Setters store whatever they
 * are given with no range checks, so -1 is what a reader gets for any field never set.
 */
package com.sylarix.androidframe.common.image;

import com.sylarix.androidframe.common.file.FileOptions;

public class ImageOptions extends FileOptions {
    /** 图片URL **/
    private String url;
    /** 宽 **/
    private int width = -1;
    /** 高 **/
    private int height = -1;
    /** 圆角半径 **/
    private int roundRadius = -1;
    /** 旋转角度 **/
    private int rotationDegree = -1;
    private int fastBlurQuality = -1;// 模糊
    /** 图片标准大小 **/
    private int urlSize = -1;
    /**
     * Like the other ints this starts at -1, so it holds a real resource id only after
     * setDefaultImageResId has been called.
     */
    private int defaultImageResId = -1;

    public String getUrl() {
        return url;
    }

    public int getUrlSize() {
        return urlSize;
    }

    /**
     * The value is not checked, so passing -1 puts the field back to its initial state.
     */
    public void setUrlSize(int urlSize) {
        this.urlSize = urlSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public int getFastBlurQuality() {
        return fastBlurQuality;
    }

    public void setFastBlurQuality(int fastBlurQuality) {
        this.fastBlurQuality = fastBlurQuality;
    }

    public int getRotationDegree() {
        return rotationDegree;
    }

    public void setRotationDegree(int rotationDegree) {
        this.rotationDegree = rotationDegree;
    }

    public int getWidth() {
        return width;
    }

    public int getDefaultImageResId() {
        return defaultImageResId;
    }

    public void setDefaultImageResId(int defaultImageResId) {
        this.defaultImageResId = defaultImageResId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
