/*
 * Holds the request and extra key names shared by the product detail code, and serves two lookups
 * for ProSkuContract: SKU info from a caller-built parameter map, and the address string from
 * SysHelper. SKU info arrives as a parsed ProSkuInfoBean, or as null on an other-code error. The
 * address read runs on an io thread, and its result or failure is delivered on the Android main
 * thread. setSkuContract must be called before either lookup completes.
 */
package app.zalletix.presenter.productDetail;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProSkuPresenter {

    private Context context;
    private ProSkuContract skuContract;

    /**
     * ProSkuDialogWork imports these keys statically to name its request parameters, so changing a
     * value changes what those requests send.
     */
    public static final String PARAM_REGION_CODE = "RegionCode";
    public static final String PARAM_IS_PROMOTION = "";
    public static final String PARAM_CUSTOMER_ID = "CustomerId";
    public static final String PARAM_ITEM_ID = "ItemId";
    public static final String PARAM_STORE_ID = "StoreId";
    public static final String PARAM_ITEM_TYPE = "ItemType";
    public static final String PARAM_PROMOTION_ID = "PromotionId";
    public static final String PARAM_PROMOTION_TYPE = "PromotionType";
    public static final String PARAM_ITEM_COUNT = "ItemCount";
    public static final String EXTRA_SPON_ID = "sponId";
    public static final String EXTRA_PICK_STORE_ID = "PickStoreId";
    public static final String EXTRA_IS_RECRUIT = "isRecruit";
    public static final String PARAM_PROCESSING_ID = "ProcessingId";
    public static final String PARAM_SKU_ID = "SkuId";
    public static final String PARAM_PACKAGE_ID = "PackageId";
    public static final String PARAM_LIVE_ID = "LiveId";
    public static final String PARAM_LIVE_TYPE = "LiveType";
    public static final String PARAM_GROUP_ACTIVITY_ID = "GroupActivityId";
    public static final String PARAM_BARGAIN_ID = "BargainId";
    public static final String POINTS_EXCHANGE_ID = "PointsExchaneId";
    public static final String PARAM_IS_VERIFY_EXIST_GROUP_ORDER = "IsVerifyExistGroupOrder";
    public static final String EXTRA_ITEM_NUMBER = "ItemNumber";
    public static final String PARAM_GUIDER_ID = "guiderId";
    public static final String EXTRA_SHARE_AGENT_ID = "shareAgentId";
    public static final String PARAM_STOCK_TYPE = "StockType";

    public ProSkuPresenter(Context context) {
        this.context = context;
    }

    public void setSkuContract(ProSkuContract skuContract) {
        this.skuContract = skuContract;
    }

    /**
     * dataMap is forwarded as is. Other-code errors deliver null, so every itemSkuInfo
     * implementation must accept null.
     */
    public void getItemSkuInfo(Map<String, Object> dataMap) {
        RequestApi.getInstance().getItemSkuInfo(dataMap, new StandardCallback(context,false,false) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {
                ProSkuInfoBean skuInfoBean = JsonAnalysis.getInstance().fromJson(result.getResult(), ProSkuInfoBean.class);
                skuContract.itemSkuInfo(skuInfoBean);
            }
            @Override
            public void onError(int otherCode) {
                skuContract.itemSkuInfo(null);
            }
        });
    }

    public void getAreaList() {
        // Observable.create defers the SysHelper read until subscribe, and subscribeOn(io) runs it
        // off the main thread. observeOn(mainThread) then brings the result back for the view.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String speedinessAddress = SysHelper.getSpeedinessAddress();
                // An empty address goes to the error path instead of onNext, so the view receives
                // getAreaListError and never an empty string. The Throwable's message is not
                // passed on.
                if (StringUtils.isEmpty(speedinessAddress)) {
                    subscriber.onError(new Throwable("地址库为空"));
                } else {
                    subscriber.onNext(speedinessAddress);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        skuContract.getAreaListSuccess(s);
                    }
                }, new Action1<Throwable>() {
                    // Supplying an error action keeps RxJava from raising
                    // OnErrorNotImplementedException when the address is empty.
                    @Override
                    public void call(Throwable throwable) {
                        skuContract.getAreaListError();
                    }
                });

    }
}
