/*
 * Describes one group buy member with a picture, a text and a role code. The code is read only
 * through isColonel, which is true only for code 1.
 */
package app.zalletix.model.javabean.group;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * A member of a group buy: picture and text; role type 1 is the group leader.
 */
public class CustomerModel implements Serializable {
    private String content;
    /**
     * It has no getter; it is read only through isColonel.
     */
    private String customerRoleType;
    private String picUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Parses the code with BaseParser.parseInt, so "1" gives true and "2" gives false.
     */
    public boolean isColonel() {
        return BaseParser.parseInt(customerRoleType) == 1;
    }

    public void setCustomerRoleType(String customerRoleType) {
        this.customerRoleType = customerRoleType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
