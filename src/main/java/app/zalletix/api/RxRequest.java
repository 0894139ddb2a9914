/*
 * Wraps a request body in an Observable, ties it to the lifetime of the screen that issued it, and
 * applies RxSchedulers.io_main(). rxRequest builds a BuildFlowable from a Context, which binds
 * only when that Context is an RxAppCompatActivity. The other constructors bind to a framework or
 * support-library RxFragment instead.
 */
package app.zalletix.api;

import android.content.Context;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.RxFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rxjava.RxSchedulers;

import rx.Observable;

/**
 * 自动绑定开启新生命周期的RxJava模型
 */
public final class RxRequest {

    /**
     * A Context that is not an RxAppCompatActivity, such as an application Context, gets no
     * lifecycle binding and only the scheduler transformer.
     */
    public static <T> Observable<T> rxRequest(Context context, Observable.OnSubscribe<T> onSubscribe) {
        return new BuildFlowable(context).bindLifeCycle(Observable.create(onSubscribe));
    }

    public static class BuildFlowable {

        private RxAppCompatActivity mRxAppCompatActivity;
        private RxFragment mRxFragment;
        private com.trello.rxlifecycle.components.support.RxFragment mV4Fragment;

        public BuildFlowable(Context context) {
            if(context instanceof RxAppCompatActivity) {
                this.mRxAppCompatActivity = (RxAppCompatActivity) context;
            }
        }

        public BuildFlowable(RxAppCompatActivity rxAppCompatActivity) {
            this.mRxAppCompatActivity = rxAppCompatActivity;
        }

        public BuildFlowable(RxFragment rxFragment) {
            this.mRxFragment = rxFragment;
        }

        public BuildFlowable(com.trello.rxlifecycle.components.support.RxFragment v4Fragment) {
            this.mV4Fragment = v4Fragment;
        }

        /**
         * Only one owner is set per instance, checked in the order activity, framework fragment,
         * support fragment. bindUntilEvent ends the stream at DESTROY for an activity and at
         * DESTROY_VIEW for a fragment.
         */
        private <T> Observable<T> bindLifeCycle(Observable<T> flowable) {
            Observable flowableProxy = null;
            if (mRxAppCompatActivity != null) {
                flowableProxy = flowable.compose(mRxAppCompatActivity.bindUntilEvent(ActivityEvent.DESTROY));
            } else if (mRxFragment != null) {
                flowableProxy = flowable.compose(mRxFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            } else if (mV4Fragment != null) {
                flowableProxy = flowable.compose(mV4Fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }
            if (flowableProxy != null) {
                return flowableProxy.compose(RxSchedulers.io_main());
            }
            return flowable.compose(RxSchedulers.io_main());
        }
    }
}
