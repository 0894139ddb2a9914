/*
 * Serializable holder for the chosen self-pickup store's name and id; both are set only by the
 * constructor and read back through getters, since no setters exist.
 */
package app.zalletix.view.shopcart.delivery;

import java.io.Serializable;

/**
 * 选择自提店铺后数据缓存
 */

public class DeliverySelfStoreCache implements Serializable {

    private static final long serialVersionUID = 6599311311569775693L;
    private String mSelfStoreName;
    private String mSelfStoreId;

    public DeliverySelfStoreCache(String selfStoreName, String selfStoreId) {
        mSelfStoreName = selfStoreName;
        mSelfStoreId = selfStoreId;
    }

    public String getSelfStoreName() {
        return mSelfStoreName;
    }

    public String getSelfStoreId() {
        return mSelfStoreId;
    }
}
