/*
 * Fetches the current customer's profile from the server, records parts of it in global state and
 * hands the unparsed result to the view. The callback-based RequestApi call is wrapped in an Rx
 * Observable. Its onResult stores brand data and parses the JSON into NewCustomerMineInfoBean. It
 * caches the bean in SQLite when a customer is set, then writes the wallet, SVIP, label and guide
 * flags through SysHelper before emitting. The stream is composed with RxSchedulers.request, which
 * receives mContext cast to RxAppCompatActivity, so the presenter must be created with a context
 * of that type.
 */
package app.zalletix.view.customer.member;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.core.SqliteUtils;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.utils.SysHelper;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class MeFragmentPresenter extends MvpBasePresenter<MeFragmentContract.View> {
    public MeFragmentPresenter(Context context) {
        super(context);
    }

    /**
     * showHUD is passed through to RxSchedulers.request along with the view.
     */
    public void getNewCustomerMineInfo(final int customerId,boolean showHUD) {
        Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getCustomerMineInfo(customerId,new StandardCallback(mContext){

                    @Override
                    public void onResult(BaseAnalysis result) throws Exception {
                        try {
							// 保存品牌信息
							SysHelper.saveOpenBrand(result);
                            NewCustomerMineInfoBean customerMineInfoBean = JsonAnalysis.getInstance().fromJson(result.getResult(), NewCustomerMineInfoBean.class);
                            // If parsing yields null, the getter calls below throw, and the catch
                            // block sends that exception down the subscriber's error path.
                            if(customerMineInfoBean != null){
                                if(Constants.cust != null){
                                    SqliteUtils.getInstance().cacheMeFragment(customerMineInfoBean);
                                }
                            }
                            SysHelper.setIsOpenWallet(customerMineInfoBean.getIsOpenWallet());
                            SysHelper.setIsSvip(customerMineInfoBean.getIsSVIP());
                            SysHelper.setSvipLabel(customerMineInfoBean.getSvipLabel());
                            // The guide entry flag is true only when the server value equals
                            // MeFragment.IS_SHOW_GUIDE.
                            SysHelper.setGuideEntryStatus(customerMineInfoBean.getIsShowGuideEntry()==MeFragment.IS_SHOW_GUIDE);
                            // Emits the raw BaseAnalysis rather than the parsed bean, and only
                            // after every SysHelper flag above has been set.
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This calls the empty onError(int) override below, so the failure
                            // reaches the stream only through subscriber.onError.
                            onError(TYPE_RESULT_ERROR);
                            subscriber.onError(e);
                        }
                    }
                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        // Turns a server-reported failure into a Throwable that carries the
                        // server's message, so the Rx chain ends in error.
                        subscriber.onError(new Throwable(baseAnalysis.msg()));
                    }
                });
            }
        }).compose(RxSchedulers.<BaseAnalysis>request((RxAppCompatActivity) mContext,getView(),showHUD))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis result) {
                        // isSVip is passed as false here, while the real SVIP value was already
                        // stored through SysHelper.setIsSvip.
                        getView().loadMineInfo(result,false);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                });
    }

    @Override
    public void destroy() {

    }
}
