package app.zalletix.sdk.IM;

import app.zalletix.model.javabean.productDetail.ProDetailBean;

import com.sylarix.androidframe.common.baseData.BaseParser;

/**
 * Builds the goods message of a chat started from a product page.
 */
public class CustomMessageCreater {

    /**
     * The product's id, title, member price and main picture.
     */
    public static IMMessageModel createGoodsCustomMessage(ProDetailBean proDetailBean) {
        IMMessageModel model = new IMMessageModel();
        if (proDetailBean == null) {
            return model;
        }
        model.setId(BaseParser.parseInt(String.valueOf(proDetailBean.getLocalItemId())));
        model.setTitle(proDetailBean.getTitle());
        model.setPrice(String.valueOf(proDetailBean.getMemberPrice()));
        model.setPicUrl(proDetailBean.getPicUrl());
        return model;
    }
}
