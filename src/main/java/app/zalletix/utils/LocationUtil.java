/*
 * Wraps a single Baidu location request in an RxJava 1 Observable. Each subscription to rxStart
 * creates a new LocationClient that asks for one bd09ll fix with its address. It replaces the
 * client and subscriber kept in the singleton's fields and fails an earlier subscriber that is
 * still subscribed. The listener stops the client on its first callback and passes GPS or network
 * fixes on. A null location or any other location type becomes an error.
 */
package app.zalletix.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * One-shot Baidu location as an Observable: rxStart emits the first GPS / network fix (with its
 * address) and completes, or fails when the fix has another type.
 */
public class LocationUtil {

    private static volatile LocationUtil sInstance;

    private LocationClient mLocationClient;

    private Subscriber<? super BDLocation> mSubscriber;

    private LocationUtil() {
    }

    public static LocationUtil get() {
        if (sInstance == null) {
            synchronized (LocationUtil.class) {
                if (sInstance == null) {
                    sInstance = new LocationUtil();
                }
            }
        }
        return sInstance;
    }

    public Observable<BDLocation> rxStart(final Context context) {
        return Observable.create(new Observable.OnSubscribe<BDLocation>() {
            @Override
            public void call(final Subscriber<? super BDLocation> subscriber) {
                // The running client is stopped first. An earlier caller that is still subscribed
                // then ends with an error instead of waiting on that stopped client.
                Subscriber<? super BDLocation> previous = mSubscriber;
                stop();
                if (previous != null && !previous.isUnsubscribed()) {
                    previous.onError(new Throwable("定位失败"));
                }
                final LocationClient client = new LocationClient(context.getApplicationContext());
                LocationClientOption option = new LocationClientOption();
                // Coordinates come in bd09ll. setOnceLocation asks the SDK for a single result
                // rather than continuous updates.
                option.setCoorType("bd09ll");
                option.setIsNeedAddress(true);
                option.setOnceLocation(true);
                client.setLocOption(option);
                final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        // The client stops before the subscription check, so it ends even when
                        // nobody listens any more.
                        client.stop();
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        // Only GPS and network fix types count as success.
                        if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                                || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
                            subscriber.onNext(location);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Throwable("定位失败"));
                        }
                    }
                };
                client.registerLocationListener(listener);
                // Unsubscribing stops this request's client, so an abandoned request does not keep
                // locating.
                subscriber.add(Subscriptions.create(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        client.stop();
                    }
                }));
                // The fields are set before start, so a later rxStart or stop() reaches this
                // client and subscriber.
                mLocationClient = client;
                mSubscriber = subscriber;
                client.start();
            }
        });
    }

    /**
     * Stops a location that is running.
     */
    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Stops and releases the location client.
     */
    public void destroy() {
        stop();
        // stop() only stops the client. destroy also drops both references, so the next rxStart
        // has no earlier subscriber to fail.
        mLocationClient = null;
        mSubscriber = null;
    }
}
