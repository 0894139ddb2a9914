/*
 * Declares the two sides of the live show screen. View receives loaded live info, play URLs, goods
 * and customer data, while Work exposes the requests as rx Observables that a caller subscribes
 * to.
 */
package app.zalletix.view.liveShow;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.model.javabean.liveShow.LiveBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

import rx.Observable;

public class LiveShowContract {

    public interface View extends MvpView {

        void showWindow(LiveShowManager.OnShowWindowListener iShowWindow, int requestType);

        void getLiveInfoResult(LiveBean bean);

        void getCustomerMineInfoResult(NewCustomerMineInfoBean info);

        void getLiveShowGoodsListSuccess(List<GoodsBean> list);

        /**
         * This overload also carries the external link's name and URL along with the goods list.
         */
        void getLiveShowGoodsListSuccess(List<GoodsBean> list, String externalLinkName, String externalLinkUrl);

        /**
         * Besides the URL, the view receives the cover picture and the heartbeat interval as an
         * int.
         */
        void getPlayUrlSuccess(String url, String coverPic, int heartBeatIntervals);

        void vodTransforming(String message);

        void getRecommondGoodsSuccess(GoodsBean goodsBean);

        void showGoodsLayout(boolean show);

        /**
         * finish and getSupportFragmentManager match the activity methods with the same
         * signatures, so a FragmentActivity implementing View satisfies them without extra code.
         */
        void finish();

        FragmentManager getSupportFragmentManager();
    }

    /**
     * Live info and customer info arrive as typed beans and the status arrives as an Integer. The
     * remaining calls return BaseAnalysis for the caller to parse.
     */
    public interface Work {

        Observable<LiveBean> getLiveInfo(Context context, String liveId);

        Observable<BaseAnalysis> getLiveItemList(Context context, String liveId);

        Observable<BaseAnalysis> getRTMPPlayURL(Context context, String liveId);

        Observable<BaseAnalysis> getVODPlayURL(Context context, String liveId);

        Observable<NewCustomerMineInfoBean> getCustomerMineInfo(Context context);

        Observable<Integer> getLiveStatus(Context context, String liveId);

        /**
         * Reports that the customer left the channel identified by liveId.
         */
        Observable<BaseAnalysis> submitCustomerLeaveLiveChannel(Context context, String liveId);
    }
}
