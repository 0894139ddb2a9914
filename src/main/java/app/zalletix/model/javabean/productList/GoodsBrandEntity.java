package app.zalletix.model.javabean.productList;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One row of the brand list: either a brand class title or a brand (id, name, logo), told apart by
 * itemType; more marks the row that opens the rest of a class.
 */
public class GoodsBrandEntity implements MultiItemEntity, Serializable {
    private String brandClassId;
    private String brandClassName;
    private String brandId;
    private String brandLogo;
    private String brandName;
    /** 1 (a brand cell, as the server's brands and the "more" cell are) unless set to 0 for a class title. */
    private int itemType = 1;
    private boolean more;

    public String getBrandClassId() {
        return brandClassId;
    }

    public void setBrandClassId(String brandClassId) {
        this.brandClassId = brandClassId;
    }

    public String getBrandClassName() {
        return brandClassName;
    }

    public void setBrandClassName(String brandClassName) {
        this.brandClassName = brandClassName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
