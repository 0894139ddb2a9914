/*
 * Reports share events to the server for statistics. collection classifies a share URL by
 * substring into a numeric share type and pulls the matching object id from its query string. When
 * both are known, it submits them through RequestApi, wrapped in an Observable on the io_main
 * schedulers. The result and any error are both ignored, so callers get no feedback.
 */
package app.zalletix.collection;

import android.content.Context;
import android.net.Uri;

import app.zalletix.api.RequestApi;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ShareCollection {

    private static final String TAG = "ShareCollection";


    /**
     * Holder-class singleton: the instance is created when getInstance first touches the holder.
     * Class loading makes that creation happen only once.
     */
    static class ShareCollectionHolder {
        private static ShareCollection singleton = new ShareCollection();
    }

    private ShareCollection() {
    }

    /**
     * Gives the one shared instance; the constructor is private.
     */
    public static ShareCollection getInstance() {
        return ShareCollectionHolder.singleton;
    }

    /**
     * 分享统计
     *
     * @param context 上下文
     * @param url     分享链接
     * @param params  附加参数
     */
    public void collection(Context context, String url, String... params) {

        String shareType = "";
        String objectId = "";

        // The branches are tested top to bottom, and the first matching substring wins. For
        // example, "…/easyPromotionFullCut?fullCutId=42" yields share type "4" and object id "42".
        if (url.contains("businessItemDetail")) {     //  single 	单品
            shareType = "1";
            objectId = getObjectId(url, "businessItemId");
        } else if (url.contains("businessItemDetail")) {
            shareType = "2";
            objectId = getObjectId(url, "businessItemId");
        } else if (url.contains("easyAgentPromotion?")) {         //   easyPromotionId    N元任选
            shareType = "3";
            objectId = getObjectId(url, "easyPromotionId");
        } else if (url.contains("easyPromotionFullCut?")) {       //   fullCutId		满减、打折，新人特价
            shareType = "4";
            objectId = getObjectId(url, "fullCutId");
        } else if (url.contains("easyPromotionGroup?")) {         //  groupType	团购
            shareType = "5";
            objectId = getObjectId(url, "groupType");
        } else if (url.contains("easyPromotionBargain?")) {       //  bargainType		企业邀请新人分享
            shareType = "6";
            objectId = getObjectId(url, "bargainType");
        } else if (url.contains("easyPromotionNOptionalDetail?")) {//N件任选，易捷套装
            shareType = "7";
            objectId = getObjectId(url, "promotionNOptionalId");
        } else if (url.contains("bargainItemDetail?")) {   //  砍价邀请单品
            if (params.length > 0) {
                String shareCustomerId = params[0];
            }
            shareType = "10";
            objectId = getObjectId(url, "bargainId");
        } else if (url.contains("bargainDetail?")) {   // myBargainId	砍价人标识
            objectId = getObjectId(url, "myBargainId");
            shareType = "11";
        } else if (url.contains("shoppingExclusiveGuide?")) {           //12：导购分享
            objectId = getObjectId(url, "guideId");
            shareType = "12";
        } else if (url.contains("dynamicDetail")) {         //13：店员圈
            objectId = getObjectId(url, "id");
            shareType = "13";
        }

        // The request is sent only when a URL category matched and an id was found. A URL with
        // none of the fragments, or with the fragment but without its parameter, is dropped
        // silently.
        if (!StringUtils.isEmpty(shareType) && !StringUtils.isEmpty(objectId)) {
            submitShareLogDetail(context, shareType, objectId);
        }

    }


    /**
     * 从url中解析指定参数
     */
    private String getObjectId(String url, String tempStr) {
        // Uri.getQueryParameter returns null when the parameter is absent. Any exception, such as
        // one from an opaque URI, is printed, and the initial empty string is returned.
        String objectId = "";
        try {//解析objectId
            objectId = Uri.parse(url).getQueryParameter(tempStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objectId;
    }

    /**
     * 分享统计
     */
    private void submitShareLogDetail(final Context context, final String shareType, final String objectId) {

        // Adapts the callback-style RequestApi call into an Observable. The success callback emits
        // one result and then completes.
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().submitShareLogDetail(shareType, objectId, new StandardCallback(context, false, false) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int i) {
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // A server-side failure becomes a Throwable that carries the response
                        // message, after the base class has handled it.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>io_main())
                .subscribe(new Action1<BaseAnalysis>() {
                    @Override
                    public void call(BaseAnalysis baseAnalysis) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


}
