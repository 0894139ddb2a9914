/*
 * Drives the card-detail screen. It asks CardDetailWork for the card detail and for pages of the
 * card's usable services, then hands each result or error message to the attached view. It also
 * submits purchase orders straight through RequestApi and opens the check-order page on success.
 * Paging state comes from the base presenter: it is reset on refresh and advanced only after a
 * page arrives. A view must be attached when results come back, since every callback reports
 * through getView().
 */
package app.zalletix.view.storeService.cardarea;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.zalletix.api.RequestApi;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.storeService.CardContentListBean;
import app.zalletix.model.javabean.storeService.CardDetailBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CardDetailPresenter extends MvpBasePresenter<CardDetailContract.View> {
    /**
     * Built with the presenter's context; CardDetailWork casts that context to
     * RxAppCompatActivity, so the presenter must be created with such an activity.
     */
    private CardDetailWork mWork;

    public CardDetailPresenter(Context mContext) {
        super(mContext);
        this.mWork = new CardDetailWork(mContext);
    }

    /**
     * 次卡详情
     */
    public void getCardDetailData(String cardId, String longitude, String latitude) {
        // Both the bean and any failure go to the view. The failure text comes from the Throwable
        // that CardDetailWork builds: the response JSON for a server error, or the error toast
        // text for a network error.
        mWork.getCardDetailData(cardId, longitude, latitude)
                .compose(RxSchedulers.<CardDetailBean>io_main())
                .subscribe(new Action1<CardDetailBean>() {
                    @Override
                    public void call(CardDetailBean cardDetailBean) {
                        getView().getCardDetailData(cardDetailBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().error(throwable.getMessage());
                    }
                });
    }

    /**
     * 假数据
     */
    private CardDetailBean testData() {
        CardDetailBean cardDetailBean = new CardDetailBean();
        cardDetailBean.setPrice("20.00");
        cardDetailBean.setStatus("1");
        cardDetailBean.setBriefDesc("我是简要说明");
        cardDetailBean.setDetailDesc("我是次卡说明");
        cardDetailBean.setMemberPrice("10.00");
        String[] strings = new String[3];
        strings[0] = "http://media.example/images/sample.jpg";
        strings[1] = "http://media.example/images/sample.jpg";
        strings[2] = "http://media.example/images/sample.jpg";
        cardDetailBean.setPicUrlList(strings);
        List<CardDetailBean.CardService> cardServices = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CardDetailBean.CardService cardService = new CardDetailBean.CardService();
            cardService.setServiceName("金融钱包送加息券");
            cardService.setTimes(i * 5 + "");
            cardServices.add(cardService);
        }
        cardDetailBean.setCardCanUseServiceList(cardServices);
        cardDetailBean.setSaleNum("20");
        cardDetailBean.setTitle("我是次卡");
        cardDetailBean.setValidDate("有效期 2018.05.25");
        return cardDetailBean;
    }

    /**
     * 提交下单接口
     */
    public void submitBuyItem(final Activity activity, View v, final Map<String, String> buyParamMap) {
        // The tapped view is handed to the callback through setSafeBtn. Only success opens the
        // check-order page, and the response body itself is not read.
        RequestApi.getInstance().submitCardBuyItem(buyParamMap, new StandardCallback(mContext, true, true) {
            @Override
            public void onResult(BaseAnalysis baseEntity) throws Exception {
                UIHelper.startCardCheckOrder(activity, getBugH5Params(buyParamMap));
            }

            @Override
            public void onError(int i) {

            }

            @Override
            public void onError(BaseAnalysis baseEntity) {
                super.onError(baseEntity);
            }
        }.setSafeBtn(v));
    }

    /**
     * 获取下单的参数
     */
    private String getBugH5Params(Map<String, String> buyParamMap) {
        StringBuffer payStrbuf = new StringBuffer();
        // Builds a query-style string from the "CardId" and "ItemCount" keys, so CardId "12" with
        // ItemCount "2" gives "cartInfoDtos[0].cardId=12&cartInfoDtos[0].addQuantity=2". A missing
        // key is printed as "null", because String.format writes null that way.
        payStrbuf.append(String.format("cartInfoDtos[0].cardId=%s", buyParamMap.get("CardId")));//次卡id
        payStrbuf.append(String.format("&cartInfoDtos[0].addQuantity=%s", buyParamMap.get("ItemCount")));//份数
        return payStrbuf.toString();
    }

    /**
     * 查看次卡内容列表
     */
    public void getCardCanUseServiceList(final boolean isRefresh, String cardId) {
        // A refresh resets the page counter before the request so the first page is asked for
        // again; a load-more keeps the current index.
        if (isRefresh) {
            resetPage();
        }
        // Page index and size are read when the call is made, so two load-more calls sent before
        // the first returns ask for the same page.
        mWork.getCardCanUseServiceList(mContext, cardId, String.valueOf(getIndexPage()), String.valueOf(getPageSize()))
                .compose(RxSchedulers.<CardContentListBean>io_main())
                .subscribe(new Action1<CardContentListBean>() {
                    @Override
                    public void call(CardContentListBean cardDetailBean) {
                        // The page advances only on success, so a failed load-more asks for the
                        // same page next time.
                        addPage();
                        // isRefresh is passed through so the view knows whether this page starts a
                        // new list or continues the current one.
                        getView().getCardCanUseServiceList(isRefresh, cardDetailBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getView().error(throwable.getMessage());
                    }
                });
    }

    /**
     * 假数据
     */
    private CardContentListBean testContentData() {
        CardContentListBean cardContentListBean = new CardContentListBean();
        List<CardContentListBean.CardContentBean> cards = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CardContentListBean.CardContentBean contentBean = new CardContentListBean.CardContentBean();
            contentBean.setPicUrl("http://media.example/images/sample.jpg");
            contentBean.setServiceValue("100");
            contentBean.setServiceId("" + i);
            contentBean.setServiceName("次卡内容" + i);
            contentBean.setTimes(i * 2 + "次");
            cards.add(contentBean);
        }
        cardContentListBean.setTotal("20");
        cardContentListBean.setCardCanUseServiceList(cards);
        return cardContentListBean;
    }

    @Override
    public void destroy() {
    }
}
