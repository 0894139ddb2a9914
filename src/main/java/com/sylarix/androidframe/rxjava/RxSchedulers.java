/*
 * Supplies Observable.Transformer instances for compose(): each moves the upstream subscription
 * onto the io scheduler and delivers results on the Android main thread. The two short request
 * overloads pass fixed arguments to the three-argument one. That one adds a main-thread loading
 * hook only when showLoading is true and a view is given, and a lifecycle binding only when an
 * activity is given.
 */
package com.sylarix.androidframe.rxjava;

import com.sylarix.androidframe.framework.v1.support.mvp.BaseView;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Transformers for the app's requests: work on the io scheduler, results on the main thread.
 * The request variants also end the stream when the activity is destroyed and may show the
 * view's request loading while subscribing ({@link RxSubscriber} dismisses it).
 */
public class RxSchedulers {

    private RxSchedulers() {
    }

    /**
     * A plain thread switch, with no loading view and no lifecycle binding.
     */
    public static <T> Observable.Transformer<T, T> io_main() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 请求数据，不显示加载框
     */
    public static <T> Observable.Transformer<T, T> request(final RxAppCompatActivity activity) {
        return request(activity, null, false);
    }

    /**
     * 请求数据，显示加载框
     */
    public static <T> Observable.Transformer<T, T> request(final RxAppCompatActivity activity, final BaseView view) {
        return request(activity, view, true);
    }

    /**
     * @param showLoading 订阅时是否显示加载框
     */
    public static <T> Observable.Transformer<T, T> request(final RxAppCompatActivity activity, final BaseView view,
                                                           final boolean showLoading) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                Observable<T> result = observable.subscribeOn(Schedulers.io());
                if (showLoading && view != null) {
                    // The subscribeOn(mainThread) after this doOnSubscribe makes
                    // showRequestLoading run on the main thread, while the earlier subscribeOn(io)
                    // still decides where the source itself is subscribed.
                    result = result.doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            view.showRequestLoading();
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread());
                }
                // This comes after the loading step so that items, errors and completion reach the
                // subscriber on the main thread.
                result = result.observeOn(AndroidSchedulers.mainThread());
                if (activity != null) {
                    // With a null activity the stream is not tied to any lifecycle and runs until
                    // it ends or is unsubscribed.
                    result = result.compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
                }
                return result;
            }
        };
    }
}
