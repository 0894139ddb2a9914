// Stand-in for the Udesk customer-service SDK's UI module UdeskCommodityItem: the goods shown at
// the top of a chat.
package com.sylarix.udesk.model;

import udesk.core.model.Product;

public class UdeskCommodityItem {

    private String title;
    private String subTitle;
    private String thumbHttpUrl;
    private String commodityUrl;
    private Product product;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setThumbHttpUrl(String thumbHttpUrl) {
        this.thumbHttpUrl = thumbHttpUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
