package app.zalletix.sdk.IM;

/**
 * The goods a chat starts from (shown as a goods card the customer can send to the guide).
 */
public class IMMessageModel {

    /** 商品id */
    private int id;
    private String title;
    private String price;
    private String picUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
