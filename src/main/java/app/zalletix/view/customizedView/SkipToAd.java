/*
 * Turns a clicked banner ad into a BaseModel for UIHelper.startADDetail, copying its content, id,
 * price, title, type, banner image and link value.
 */
package app.zalletix.view.customizedView;

import android.content.Context;

import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.BannerAdBean;

import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;

public class SkipToAd {

    public static void doBannerAdClickIntent(Context context, BannerAdBean item){
        BaseModel baseModel = new BaseModel();
        baseModel.setContent(item.getContent());
        // A linkId that contains "http" anywhere goes into the URL field; anything else, including
        // an empty value, goes into linkId. Only one of the two is set.
        if (!StringUtils.isEmpty(item.getLinkId()) && item.getLinkId().contains("http")) {
            baseModel.setUrl(item.getLinkId());
        } else {
            baseModel.setLinkId(item.getLinkId());
        }
        baseModel.setId(item.getAdvertisementId());
        baseModel.setPrice(item.getPrice());
        baseModel.setTitle(item.getTitle());
        baseModel.setType(item.getAdvertisementType());
        baseModel.setPicUrl(item.getBannerUrl());
        baseModel.setLinkValue(item.getLinkValue());
        UIHelper.startADDetail(context, baseModel);
    }
}
