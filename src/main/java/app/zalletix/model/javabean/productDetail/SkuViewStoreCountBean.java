package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * Stock of one SKU value as shown in the SKU picker: the property value, where its view sits (view
 * index and position) and the stock count left for it.
 */
public class SkuViewStoreCountBean implements Serializable {
    private int postion;
    private int storeCount;
    private int viewIndex;
    private ProSkuPropsBean.Value value;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public void setValue(ProSkuPropsBean.Value value) {
        this.value = value;
    }
}
