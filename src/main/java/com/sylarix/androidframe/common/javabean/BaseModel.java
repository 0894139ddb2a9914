package com.sylarix.androidframe.common.javabean;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * One advertisement / banner / picture entry: what it shows (title, content, picture, price) and
 * where a tap leads (type, linkId, linkValue, url, supplierId, keyWords).
 */
public class BaseModel implements Serializable {
    private int id;
    private int type;
    private String title;
    private String content;
    private String picUrl;
    private String url;
    private String linkId;
    private String linkValue;
    private double price;
    private String supplierId;
    private String keyWords;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The link id as a number; 0 when it is empty or not numeric.
     */
    public int getLinkId() {
        return BaseParser.parseInt(linkId);
    }

    /**
     * The link id as it was set.
     */
    public String getLinkIdString() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
