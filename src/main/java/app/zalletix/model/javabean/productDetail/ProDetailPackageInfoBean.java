/*
 * Holds one package shown on a product page: its id, the goods in it, a count and the saving as
 * text, all read-only.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * A package a goods belongs to, shown on the product page.
 */
public class ProDetailPackageInfoBean implements Serializable {
    private String packageId;
    private List<GoodsBean> packageItemList;
    /**
     * packageNum is stored on its own; nothing ties it to the size of packageItemList.
     */
    private int packageNum;
    private String saveAmount;

    public String getPackageId() {
        return packageId;
    }

    public List<GoodsBean> getPackageItemList() {
        return packageItemList;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public String getSaveAmount() {
        return saveAmount;
    }
}
