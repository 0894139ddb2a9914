/*
 * Drives the shopping-cart screen. Each public method starts a request through the
 * ShopCartRequestModel in mRequestModel, runs it through RxSchedulers.request bound to the hosting
 * activity, and reports the outcome to the view through a matching Finish or Error callback. Cart
 * amounts are written onto each ShopCartBean and into the ShopCartDataModel singleton, which also
 * builds the id strings sent with those requests. The fan-out methods send one request per cart or
 * goods item and emit one result, when a per-call counter reaches the number of requests. The
 * context must be an RxAppCompatActivity, and destroy drops the request model.
 */
package app.zalletix.view.shopcart;

import android.content.Context;
import android.util.SparseArray;

import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.model.javabean.shopcart.DisableGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestTempBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps no cart data of its own; results are written onto the beans passed in and into
 * ShopCartDataModel.
 */
public class ShopCartPresenter extends MvpBasePresenter<ShopCartContract.View> {

    /**
     * Set in the constructor from the same context and nulled by destroy. Every request method
     * dereferences it, including inside the delayed interval callbacks of the fan-out methods.
     */
    private ShopCartRequestModel mRequestModel;

    /**
     * Each request later casts this context to RxAppCompatActivity, so it must be one or every
     * call throws ClassCastException.
     */
    public ShopCartPresenter(Context context) {
        super(context);
        mRequestModel = new ShopCartRequestModel(context);
    }

    /**
     * Uses the RxSchedulers.request overload without the view argument, unlike most cart calls
     * below.
     */
    public void getNewDeliveryBusinessList(String storeId, String cityId, String wardId) {
        mRequestModel.getNewDeliveryBusinessList(storeId, cityId, wardId)
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext)))
                .subscribe(new RxSubscriber<DeliveryTypeBean>(getView()) {

                    @Override
                    public void _onNext(DeliveryTypeBean deliveryTypeBean) {
                        getView().getDeliveryBusinessListFinish(deliveryTypeBean);
                    }

                    @Override
                    public void _onError(Throwable ex) {

                    }
                });
    }

    //购物车逻辑 start
    public void getCartItemList(final SparseArray<String> selectedGoodsMap, String storeId, String userId, String cityId, String pickType) {


        mRequestModel.getShopCartCount(storeId, userId, cityId);

        // Loads the cart list, then fills in per-cart amounts through getCartItemListStatistics
        // before the view sees it. If any amount request fails, the whole chain errors and the
        // view gets getCartItemListError instead of a partially filled list.
        mRequestModel.getCartItemList(storeId, userId, cityId, pickType)
                .flatMap(new Func1<ShopCartRequestBean, Observable<ShopCartRequestBean>>() {
                    @Override
                    public Observable<ShopCartRequestBean> call(ShopCartRequestBean requestBean) {

                        return getCartItemListStatistics(requestBean, selectedGoodsMap);
                    }
                })
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<ShopCartRequestBean>(getView()) {
                    @Override
                    public void _onNext(ShopCartRequestBean requestBean) {
                        getView().getCartItemListFinish(requestBean);
                    }

                    @Override
                    public void _onError(Throwable ex) {
                        getView().getCartItemListError();
                    }
                });

    }

    /**
     * Only carts with trade type at most 3 and a non-empty id string get an amount request. Each
     * response is written onto its cart and into ShopCartDataModel, and the same requestBean, now
     * mutated, is what gets emitted.
     */
    private Observable<ShopCartRequestBean> getCartItemListStatistics(final ShopCartRequestBean requestBean, final SparseArray<String> selectedGoodsMap) {

        final List<ShopCartRequestTempBean> tempBeans = new ArrayList<>();
        for (ShopCartBean bean : requestBean.getShoppingCartList()) {

            //只处理交易类型不大于3的购物车
            if (bean.getCartItemTradeType() <= 3) {

                // The ids are chosen from selectedGoodsMap; an empty string skips this cart, so
                // its amount bean is left untouched.
                String optionIds = ShopCartDataModel.getInstance().generateSelectIdList(bean, selectedGoodsMap);

                if (!StringUtils.isEmpty(optionIds)) {
                    ShopCartRequestTempBean tempBean = new ShopCartRequestTempBean(bean, optionIds);
                    tempBeans.add(tempBean);
                }
            }
        }

        final int position = tempBeans.size();


        // With no eligible cart the list passes through unchanged and no amount request is sent,
        // so the view still receives it.
        if (position == 0) {
            return Observable.just(requestBean);
        }

        // Requests start 100 ms apart, one per temp bean in list order. With 3 carts the index
        // values are 0, 1 and 2, sent at 0, 100 and 200 ms, and the cart list is emitted once,
        // when the last of the three responses arrives.
        final AtomicInteger finishedCount = new AtomicInteger();
        // take(position) stops the ticks after exactly one per temp bean, so every tick value is a
        // valid index into tempBeans.
        return Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .take(position)
                .flatMap(new Func1<Long, Observable<ShopCartRequestBean>>() {
                    @Override
                    public Observable<ShopCartRequestBean> call(final Long aLong) {

                        final ShopCartRequestTempBean tempBean = tempBeans.get(aLong.intValue());

                        return mRequestModel.submitCartItemStatistics(tempBean.getJsonItemCartIds())
                                .map(new Func1<ShopCartAmountRequestBean, Long>() {
                                    @Override
                                    public Long call(ShopCartAmountRequestBean requestBean) {

                                        //将请求结果封装到数据类中
                                        ShopCartBean shopCartBean = tempBean.getShopCartBean();
                                        shopCartBean.setAmountBean(requestBean);
                                        ShopCartDataModel.getInstance().setAmountBean(shopCartBean);


                                        // The tick index is passed on only so the filter below has
                                        // a value to count; its value is not used afterwards.
                                        return aLong;
                                    }
                                })
                                .filter(new Func1<Long, Boolean>() {
                                    @Override
                                    public Boolean call(Long aLong) {
                                        //最后一个购物车的请求完成时返回结果
                                        return finishedCount.incrementAndGet() == position;
                                    }
                                })
                                .map(new Func1<Long, ShopCartRequestBean>() {
                                    @Override
                                    public ShopCartRequestBean call(Long aLong) {
                                        //将请求结果传递给下一个操作符
                                        return requestBean;
                                    }
                                });
                    }
                });
    }


    /**
     * goodsBean is returned to the view together with the result, which ties the promotion list to
     * the item it was requested for.
     */
    public void getCartPromotionList(final ShopCartGoodsBean goodsBean, String pickType) {

        mRequestModel.getCartPromotionList(goodsBean.getItemCartId(), pickType)
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<ShopCartGoodsPromotionRequestBean>(getView()) {

                    @Override
                    public void _onNext(ShopCartGoodsPromotionRequestBean requestBean) {

                        getView().getCartPromotionListFinish(goodsBean, requestBean);
                    }

                    @Override
                    public void _onError(Throwable ex) {

                        getView().getCartPromotionListError();
                    }
                });
    }


    /**
     * Collects every goods item from every activity group of the carts with trade type at most 3,
     * then asks for each item's promotion count. The items are flagged in place, and the same
     * requestBean is passed to the view once all counts are in.
     */
    public void getCartPromotionCount(ShopCartRequestBean requestBean, String pickType) {

        final List<ShopCartGoodsBean> goodsBeans = new ArrayList<>();

        for (ShopCartBean bean : requestBean.getShoppingCartList()) {

            //只处理交易类型不大于3的购物车
            if (bean.getCartItemTradeType() <= 3) {

                for (ShopCartActivityBean subBean : bean.getCartActivityItemList()) {

                    goodsBeans.addAll(subBean.getCartItemList());
                }
            }
        }

        final int position = goodsBeans.size();

        // With no goods the view is notified at once, on the calling thread, without any request.
        if (position == 0) {
            getView().getCartPromotionCountFinish(requestBean);
            return;
        }

        // One promotion-count request per goods item, spaced 100 ms apart. The view is notified
        // once, when the last of the responses arrives.
        final AtomicInteger finishedCount = new AtomicInteger();
        // Uses the request overload without the view argument, so the result reaches the view only
        // through this subscriber.
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .take(position)
                .flatMap(new Func1<Long, Observable<ShopCartRequestBean>>() {
                    @Override
                    public Observable<ShopCartRequestBean> call(final Long aLong) {

                        final ShopCartGoodsBean goodsBean = goodsBeans.get(aLong.intValue());

                        return mRequestModel.getCartPromotionCount(goodsBean.getItemCartId(), pickType)
                                .map(new Func1<Integer, Long>() {

                                    @Override
                                    public Long call(Integer count) {
                                        // For example, a count of 2 stores "1", while a count of 1
                                        // or 0 stores "0".
                                        goodsBean.setIsMultiPromotion(count > 1 ? "1" : "0");

                                        return aLong;
                                    }
                                })
                                .filter(new Func1<Long, Boolean>() {
                                    @Override
                                    public Boolean call(Long aLong) {
                                        // finishedCount is created per call, so two overlapping
                                        // calls of this method do not mix their counts.
                                        return finishedCount.incrementAndGet() == position;
                                    }
                                })
                                .map(new Func1<Long, ShopCartRequestBean>() {
                                    @Override
                                    public ShopCartRequestBean call(Long aLong) {
                                        return requestBean;
                                    }
                                });


                    }
                })
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext)))
                .subscribe(new RxSubscriber<ShopCartRequestBean>(getView()) {
                    @Override
                    public void _onNext(ShopCartRequestBean requestBean) {
                        getView().getCartPromotionCountFinish(requestBean);
                    }

                    @Override
                    public void _onError(Throwable ex) {

                    }
                });
    }


    /**
     * Only success or failure reaches the view; the returned string is ignored.
     */
    public void submitSwitchCartPromotion(String storeId, String promotionId, String cardItemIds) {

        mRequestModel.submitSwitchCartPromotion(storeId, promotionId, cardItemIds)
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String info) {
                        getView().submitSwitchCartPromotionFinish();
                    }

                    @Override
                    public void _onError(Throwable ex) {
                        getView().submitSwitchCartPromotionError();
                    }
                });

    }

    /**
     * Refreshes the amount of a single cart. On failure the cart and the goods item passed in are
     * handed back through submitCartItemStatisticsError.
     */
    public void submitCartItemStatistics(final ShopCartBean shopCartBean, String optionIds, final ShopCartGoodsBean goodsBean) {

        //请求商品数金额
        mRequestModel.submitCartItemStatistics(optionIds)
                .map(new Func1<ShopCartAmountRequestBean, ShopCartBean>() {
                    @Override
                    public ShopCartBean call(ShopCartAmountRequestBean requestBean) {
                        //将请求结果封装到数据类中
                        shopCartBean.setAmountBean(requestBean);
                        // The view receives whatever ShopCartDataModel.setAmountBean returns,
                        // which is not necessarily the shopCartBean passed in.
                        return ShopCartDataModel.getInstance().setAmountBean(shopCartBean);
                    }
                })
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<ShopCartBean>(getView()) {
                    @Override
                    public void _onNext(ShopCartBean bean) {
                        getView().submitCartItemStatisticsFinish(bean);
                    }

                    @Override
                    public void _onError(Throwable ex) {
                        getView().submitCartItemStatisticsError(shopCartBean, goodsBean);
                    }
                });
    }

    /**
     * Unlike getCartItemListStatistics, this builds ids without a selection map, subscribes to all
     * requests at once instead of 100 ms apart, and keeps carts even when their id string is
     * empty.
     */
    public void submitCartItemStatisticsAll(final ShopCartRequestBean requestBean) {

        final List<ShopCartBean> shopCartBeans = requestBean.getShoppingCartList();

        // Keyed by the cart bean, so carts that are equal under ShopCartBean's equals and hashCode
        // collapse into one entry and one request; position counts entries, not list items.
        final Map<ShopCartBean, String> shopCartBeanMap = new HashMap<>();

        for (ShopCartBean bean : shopCartBeans) {
            if (bean.getCartItemTradeType() <= 3) {
                shopCartBeanMap.put(bean, ShopCartDataModel.getInstance().generateSelectIdList(bean));
            }
        }

        final int position = shopCartBeanMap.size();
        // Each call counts its responses with its own counter. Completion is detected by
        // counting responses, so the order in which they arrive does not matter.
        final AtomicInteger finishedCount = new AtomicInteger();

        // No eligible cart is reported to the view as an error rather than as an empty success.
        if (position == 0) {
            getView().submitCartItemStatisticsAllError();
            return;
        }

        // flatMap subscribes to every request right away. One failed request errors the whole
        // stream, so the view gets submitCartItemStatisticsAllError and no partial result.
        Observable.from(shopCartBeanMap.entrySet())
                .flatMap(new Func1<Map.Entry<ShopCartBean, String>, Observable<Integer>>() {

                    @Override
                    public Observable<Integer> call(Map.Entry<ShopCartBean, String> entry) {

                        final ShopCartBean shopCartBean = entry.getKey();
                        final String optionIds = entry.getValue();


                        return mRequestModel.submitCartItemStatistics(optionIds)
                                .map(new Func1<ShopCartAmountRequestBean, ShopCartBean>() {
                                    @Override
                                    public ShopCartBean call(ShopCartAmountRequestBean requestBean) {
                                        //将请求结果封装到数据类中
                                        shopCartBean.setAmountBean(requestBean);
                                        return ShopCartDataModel.getInstance().setAmountBean(shopCartBean);
                                    }
                                }).map(new Func1<ShopCartBean, Integer>() {
                                    @Override
                                    public Integer call(ShopCartBean bean) {

                                        // Each finished request yields its completion rank. With 3
                                        // carts the values 1, 2 and 3 appear in whatever order
                                        // responses arrive, and only 3 passes the filter below.
                                        return finishedCount.incrementAndGet();
                                    }
                                });
                    }
                })
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        //当全部购物车都请求完成时，则说明全部都完成了
                        return integer == position;
                    }
                })
                .map(new Func1<Integer, ShopCartRequestBean>() {
                    @Override
                    public ShopCartRequestBean call(Integer integer) {

                        return requestBean;
                    }
                })
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext), getView()))
                .subscribe(new RxSubscriber<ShopCartRequestBean>(getView()) {
                    @Override
                    public void _onNext(ShopCartRequestBean requestBean) {
                        getView().submitCartItemStatisticsAll(requestBean);
                    }

                    @Override
                    public void _onError(Throwable ex) {
                        getView().submitCartItemStatisticsAllError();
                    }
                });

    }


    /**
     * clearExceptionGoods also routes through here with a string built by ShopCartDataModel, so
     * both paths end in deleteCartItemFinish.
     */
    public void deleteCartItem(String cartItemId) {

        mRequestModel.deleteCartItem(cartItemId)
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext), getView(), true))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String info) {
                        getView().deleteCartItemFinish();
                    }

                    @Override
                    public void _onError(Throwable ex) {

                    }
                });
    }


    //清除失效商品
    public void clearExceptionGoods(ShopCartBean shopCartBean) {

        // Deletion and its completion callback are shared with deleteCartItem.
        String optionIds = ShopCartDataModel.getInstance().generateExceptionGoodsIds(shopCartBean);

        deleteCartItem(optionIds);
    }

    /**
     * Fetches fresh quantity and price data for one item and copies four fields onto the existing
     * goodsBean. The object the view already holds is thus updated in place before
     * getCartItemCountInfoFinish.
     */
    public void getCartItemCountInfo(final ShopCartGoodsBean goodsBean,
                                     String storeId, String userId, String cityId, String pickType, String wardId,
                                     final ShopCartBean shopCartBean) {

        mRequestModel.getCartItemCountInfo(goodsBean.getItemCartId(), storeId, userId, cityId, pickType, wardId)
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext), getView(), true))
                .subscribe(new RxSubscriber<ShopCartGoodsBean>(getView()) {
                    @Override
                    public void _onNext(ShopCartGoodsBean bean) {

                        goodsBean.setItemNum(bean.getItemNum());
                        goodsBean.setPromotionLimitQuantityTips(bean.getPromotionLimitQuantityTips());
                        goodsBean.setMemberPrice(bean.getMemberPrice());
                        goodsBean.setVipPrice(bean.getVipPrice());

                        getView().getCartItemCountInfoFinish(shopCartBean, goodsBean);
                    }

                    @Override
                    public void _onError(Throwable ex) {
                    }
                });

    }


    /**
     * newGoodsBeans is not sent with the request; it is only carried through to
     * submitShopCartCalcFinish on success.
     */
    public void submitNewShoppingCartCalc(String storeId, String userId, String cityId,
                                          String pickType, String wardId,
                                          List<ShopCartGoodsBean> newGoodsBeans) {

        mRequestModel.submitNewShoppingCartCalc(storeId, userId, cityId, pickType, wardId)
                .compose(RxSchedulers.request(((RxAppCompatActivity) mContext), getView(), true))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void _onNext(String msg) {
                        getView().submitShopCartCalcFinish(msg, newGoodsBeans);
                    }

                    @Override
                    public void _onError(Throwable ex) {
                        // The error message is read as a JSON body. If it does not parse, object
                        // stays null, no code matches, and nothing is shown.
                        JSONObject object;
                        try {
                            object = JSON.parseObject(ex.getMessage());
                        } catch (RuntimeException e) {
                            object = null;
                        }
                        String code = object == null ? null : object.getString("Code");

                        // Code "001" shows the Message text as a toast, "002" parses Result into a
                        // DisableGoodsBean for a dialog, and any other code leaves the view
                        // untouched.
                        if ("001".equals(code)) {
                            String msg = object.getString("Message");
                            getView().showToast(msg);
                        } else if ("002".equals(code)) {
                            String result = object.getString("Result");
                            DisableGoodsBean mGoodsBean = JsonAnalysis.getInstance().fromJson(result, DisableGoodsBean.class);
                            getView().showCheckGoodsStatusDialog(mGoodsBean);
                        }
                    }
                });
    }


    //购物车逻辑 end

    @Override
    public void destroy() {
        // Request methods dereference mRequestModel, so none may start after destroy.
        mRequestModel = null;
    }
}
