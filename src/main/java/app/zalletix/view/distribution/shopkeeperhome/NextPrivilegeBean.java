/*
 * Holds one privilege of the next level as three plain strings with getters and setters, every one
 * null until set. Because it is Serializable, it can be put into an Intent or a Bundle.
 */
package app.zalletix.view.distribution.shopkeeperhome;

import java.io.Serializable;

/**
 * 下一等级可获得的特权: icon, name and how much it improves.
 */
public class NextPrivilegeBean implements Serializable {

    private String picUrl;

    private String name;

    /** 提升值说明 */
    private String improveValue;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImproveValue() {
        return improveValue;
    }

    public void setImproveValue(String improveValue) {
        this.improveValue = improveValue;
    }
}
