/*
 * Loads live-room data for a LiveShowContract.View and passes each parsed result to the view's
 * callbacks. Most request methods follow one pattern. Each returns early once destroy() has
 * cleared mWork, then sends the LiveShowWork observable through RxSchedulers.request, bound to
 * mContext (cast to RxAppCompatActivity) and the view, and reads the response by key in _onNext.
 * The auto-start branch of getLiveInfo is the exception: it skips the view entirely and opens a
 * player, trailer or toast based on the returned live status, guarded by a shared click throttle.
 */
package app.zalletix.view.liveShow;

import android.content.Context;

import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.utils.SysHelper;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LiveShowPresenter extends MvpBasePresenter<LiveShowContract.View> {

    /**
     * Supplies every request observable; destroy() sets it to null, which is why each request
     * method checks it before doing anything.
     */
    private LiveShowWork mWork;

    /**
     * Used only by the auto-start path of getLiveInfo; when isFastClick() reports true, that call
     * is dropped, so repeated triggers open a single screen.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider(2000);

    public LiveShowPresenter(Context context) {
        super(context);
        mWork = new LiveShowWork();
    }

    /**
     * 获取播放地址
     */
    public void getRTMPPlayURL(String liveId){
        if (mWork == null){
            return;
        }
        // The play URL, cover and heartbeat interval are read from the result by key and passed to
        // the view unchanged.
        mWork.getRTMPPlayURL(mContext,liveId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext,getView(),false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {

                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        // If any key is missing, the JSONException is only printed and the view
                        // receives no getPlayUrlSuccess call.
                        try {
                            String playUrl = baseAnalysis.getStringFromResult("rtmpPlayUrl");
                            String liveCoverPic = baseAnalysis.getStringFromResult("liveCoverPic");
                            int heartBeatIntervals = baseAnalysis.getIntFromResult("heartBeatIntervals");
                            getView().getPlayUrlSuccess(playUrl, liveCoverPic, heartBeatIntervals);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                    }
                });
    }

    /**
     * 获取VOD地址
     */
    public void getVODPlayURL(String liveId) {
        if (mWork == null){
            return;
        }
        // Only the VOD URL is read here, so the view gets an empty cover string and a heartbeat
        // interval of 0, unlike the RTMP response.
        mWork.getVODPlayURL(mContext,liveId).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity)mContext,getView(),false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        try {
                            String playUrl = baseAnalysis.getStringFromResult("vodPlayUrl");
                            getView().getPlayUrlSuccess(playUrl, "", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        try {
                            // The error message is parsed as a JSON response body so its status
                            // and msg can be read. A message that is not JSON falls into the
                            // catch, and nothing is shown.
                            JSONObject jsonObject = new JSONObject(e.getMessage());
                            BaseAnalysis analysis = new BaseAnalysis(jsonObject);
                            //002 vod发起转码，正在转码
                            if ("002".equals(analysis.getStatus())) {
                                getView().vodTransforming(analysis.msg());
                            } else {
                                getView().showToast(analysis.msg());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取直播间信息
     * @param liveId
     * @param isAutoStart
     */
    public void getLiveInfo(String liveId, boolean isAutoStart) {
        if (mWork == null){
            return;
        }

        // Without auto-start, the bean goes straight to getLiveInfoResult through the usual
        // request pipeline, and the throttle below is not consulted.
        if (!isAutoStart){
            //请求直播间数据并回调给页面
            mWork.getLiveInfo(mContext, liveId).compose(RxSchedulers.<LiveBean>request((RxAppCompatActivity)mContext,getView(),false))
                    .subscribe(new RxSubscriber<LiveBean>(getView()) {
                        @Override
                        public void _onNext(LiveBean liveBean) {
                            getView().getLiveInfoResult(liveBean);
                        }

                        @Override
                        public void _onError(Throwable e) {

                        }
                    });
            return;
        }

        // A second auto-start within the throttle window returns here without any request.
        if (mFastClickAvoider.isFastClick()){
            return;
        }

            // This branch subscribes with plain io/main-thread schedulers and Action1 callbacks
            // instead of RxSchedulers.request and RxSubscriber, so it does not notify the view;
            // errors are only printed.
            mWork.getLiveInfo(mContext,liveId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<LiveBean>() {

                        @Override
                        public void call(LiveBean liveBean) {
                            if (liveBean == null){
                                return;
                            }
                            // The status string chooses the next screen. "4" opens the VOD player,
                            // "5" and "6" only show a toast, "3" opens the real-time player, and
                            // any other value, including unknown ones, starts the trailer with the
                            // whole bean.
                            switch (liveBean.getLiveStatus()){
                                case "4":
                                    //点播
                                    UIHelper.goVODPlayActivity(mContext, liveId);
                                    break;
                                case "5":
                                case "6":
                                    //转码中
                                    ToastUtil.showToast(mContext, "该视频暂时无法播放");
                                    break;
                                case "3":
                                    //直播
                                    UIHelper.goLiveShowRealTimeActivity(mContext, liveId);
                                    break;
                                default:
                                    //预告
                                    UIHelper.startLiveTrailer(mContext, liveBean);
                                    break;
                            }
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
    }


    /**
     * 获取直播间信息
     * @param liveId
     */
    public void getLiveInfo(String liveId) {
        // Always takes the non-auto-start path, so the result arrives through getLiveInfoResult.
        getLiveInfo(liveId,false);
    }


    /**
     * 获取顾客信息
     */
    public void getCustomerMineInfo(){
        if (mWork == null){
            return;
        }
        mWork.getCustomerMineInfo(mContext)
                .compose(RxSchedulers.<NewCustomerMineInfoBean>request((RxAppCompatActivity)mContext,getView(),false))
                .subscribe(new RxSubscriber<NewCustomerMineInfoBean>(getView()) {
                    @Override
                    public void _onNext(NewCustomerMineInfoBean customerMineInfo) {
                        // The profile is cached in SysHelper only for a non-null bean. The view is
                        // notified in every case, and _onError passes null, so
                        // getCustomerMineInfoResult covers data, empty and failure.
                        if (customerMineInfo != null) {
                            // The level is stored as a string by concatenation; for example, level
                            // 3 is saved as "3".
                            SysHelper.saveCustomerLevelInfo(customerMineInfo.getCurrentVIPLevel() + "");//客户等级
                            //存储是否是超级会员信息
                            SysHelper.setIsSvip(customerMineInfo.getIsSVIP());
                            SysHelper.setSvipLabel(customerMineInfo.getSvipLabel());
                            // An isShowGuideEntry of 1 stores true; any other value stores false.
                            SysHelper.setGuideEntryStatus(customerMineInfo.getIsShowGuideEntry() == 1);
                        }
                        getView().getCustomerMineInfoResult(customerMineInfo);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().getCustomerMineInfoResult(null);
                    }
                });
    }

    /**
     * 获取直播中的商品列表
     */
    public void getLiveItemList(String liveId){
        if (mWork == null){
            return;
        }
        mWork.getLiveItemList(mContext,liveId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity)mContext,getView(),false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        try {
                            // Both goods lists are decoded from JSON strings held under itemList
                            // and recommItemList; the external link name and URL come from
                            // outSideChainName and outSideChain.
                            List<GoodsBean> goodsBeanList = JsonAnalysis.getInstance()
                                    .listFromJson(baseAnalysis.getStringFromResult("itemList"), GoodsBean.class);
                            List<GoodsBean> recommGoods = JsonAnalysis.getInstance()
                                    .listFromJson(baseAnalysis.getStringFromResult("recommItemList"), GoodsBean.class);
                            String externalLinkName = baseAnalysis.getStringFromResult("outSideChainName");
                            String externalLinkUrl = baseAnalysis.getStringFromResult("outSideChain");
                            getView().getLiveShowGoodsListSuccess(goodsBeanList,externalLinkName,externalLinkUrl);

                            // Only the first recommended item is passed on. An empty or missing
                            // recommendation list sends null instead.
                            if (!ListUtils.isEmpty(recommGoods)) {
                                getView().getRecommondGoodsSuccess(recommGoods.get(0));
                            }else {
                                getView().getRecommondGoodsSuccess(null);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                    }
                });
    }


    /**
     * 获取直播状态
     */
    public void getLiveStatus(String liveId) {
        if (mWork == null){
            return;
        }

        // The returned status is only logged; the view is never called.
        mWork.getLiveStatus(mContext,liveId)
                .compose(RxSchedulers.<Integer>request((RxAppCompatActivity)mContext,getView(),false))
                .subscribe(new RxSubscriber<Integer>(getView()) {
                    @Override
                    public void _onNext(Integer integer) {
                        Debug.i("getLiveStatus",integer+"");
                    }

                    @Override
                    public void _onError(Throwable e) {
                    }
                });


    }

    /**
     * 退出直播间
     * @param liveId
     */
    public void submitCustomerLeaveLiveChannel(String liveId){
        if (mWork == null){
            return;
        }

        // The leave notice is sent and both its response and any error are ignored.
        mWork.submitCustomerLeaveLiveChannel(mContext,liveId)
                .compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity)mContext,getView(),false))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis bean) {

                    }

                    @Override
                    public void _onError(Throwable e) {
                    }
                });
    }

    @Override
    public void destroy() {
        // Clearing mWork turns every later request method into a no-op; nothing else is released
        // in this method.
        mWork = null;
    }
}
