/*
 * Refreshes an expired user token on behalf of one HTTP request and then replays that request
 * through the subclass's requestAgain(). A shared flag on the RequestApi singleton lets only one
 * refresh run at a time. The first caller sets the flag and fetches a new token. Callers that find
 * the flag already set wait two seconds. They then either replay, if the stored user token has
 * changed since they started, or run a second fetch themselves. Successful fetches store the
 * credentials with Constants.saveUserBean and release the flag before replaying.
 */
package app.zalletix.api;

import android.content.Context;

import app.zalletix.core.Constants;
import app.zalletix.model.javabean.UserBean;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.HttpTokenCallBack;
import com.sylarix.module.common.StandardCallback;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取新的token值，自动请求新的token
 */
public abstract class LdyTokenCallBack implements HttpTokenCallBack {
    private static final String TAG = "LdyTokenCallBack";
    /**
     * Name of the request being refreshed; it is only written into log messages.
     */
    private String method;
    /**
     * Token held when the refresh began. Later checks compare it with Constants.cust to tell
     * whether another callback has already replaced it. It is empty when no user is logged in.
     */
    private String mOldUserToken;

    /**
     * Set once this instance has gone to the second fetch and never cleared, so the onError paths
     * below retry at most once per instance.
     */
    private boolean getTokenAgain = false;

    public LdyTokenCallBack(String method) {
        this.method = method;
    }

    @Override
    public void getNewUserToken(final Context context) {
        // Capture the token before any fetch so that later comparisons can detect a replacement
        // made in the meantime.
        if (Constants.cust != null) {
            mOldUserToken = Constants.cust.getUserToken();
        } else {
            mOldUserToken = "";
        }
        // A refresh is already in flight, so wait instead of fetching twice. Example: requests A
        // and B both fail with an expired token; A sets the flag and fetches, B waits two seconds,
        // finds A's new token stored, and replays.
        if (RequestApi.getInstance().isIsHasGetNewToken()) {
            delayRequest(context);
        } else {
            // Claim the flag before sending so that concurrent callers take the delay path.
            RequestApi.getInstance().setIsHasGetNewToken(true);
            RequestApi.getInstance().getUserTokenInfo(new StandardCallback(context) {
                @Override
                public void onError(int code) {
                    // A status error also arrives here first, then in onError(BaseAnalysis), which
                    // handles it; only a failed request is handled here.
                    if (code != StandardCallback.TYPE_VOLLEY_ERROR) {
                        return;
                    }
                    // The first network failure falls through to the delayed second fetch. A
                    // further failure only releases the flag so that later requests can refresh.
                    if (!getTokenAgain) {
                        getTokenAgain = true;
                        getNewUserTokenAgain(context, mOldUserToken);
                    } else {
                        RequestApi.getInstance().setIsHasGetNewToken(false);
                    }
                }

                @Override
                public void onResult(BaseAnalysis analysis) throws Exception {
                    // Save all three credentials, release the flag, and only then replay the
                    // request.
                    String userToken = analysis.getStringFromResult("userToken");
                    String userSecret = analysis.getStringFromResult("userSecret");
                    String refreshToken = analysis.getStringFromResult("refreshToken");
                    UserBean userBean = new UserBean();
                    userBean.setUserToken(userToken);
                    userBean.setUserSecret(userSecret);
                    userBean.setRefreshToken(refreshToken);
                    Constants.saveUserBean(userBean);
                    Debug.i(TAG, "method: " + method + " 请求新Token");
                    RequestApi.getInstance().setIsHasGetNewToken(false);
                    requestAgain();
                }

                @Override
                public void onError(BaseAnalysis analysis) {
                    // Status "009": if the stored token already differs from the old one, another
                    // caller refreshed it, so replay. Otherwise make one delayed second fetch. Any
                    // other status, a repeat "009", or no logged-in user releases the flag without
                    // replaying.
                    super.onError(analysis);
                    if (Constants.cust != null) {
                        if ("009".equals(analysis.getStatus()) && !getTokenAgain) {
                            if (!mOldUserToken.equals(Constants.cust.getUserToken())) {
                                Debug.i(TAG, "method: " + method + " requestAgain");
                                RequestApi.getInstance().setIsHasGetNewToken(false);
                                requestAgain();
                            } else {
                                Debug.i(TAG, "method: " + method + " 第二次请求新Token");
                                getTokenAgain = true;
                                getNewUserTokenAgain(context, mOldUserToken);
                            }
                        } else {
                            RequestApi.getInstance().setIsHasGetNewToken(false);
                        }
                    } else {
                        RequestApi.getInstance().setIsHasGetNewToken(false);
                    }
                }
            });
        }
    }

    private void delayRequest(final Context context) {
        Debug.i(TAG, "delayRequest method: " + method);
        // Emits a single tick after two seconds, since take(1) drops the one-second repeats, and
        // handles it on the main thread.
        Observable.interval(2, 1, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // With no logged-in user the tick does nothing and the flag keeps its
                        // current value.
                        if (Constants.cust != null) {
                            // A changed token means the in-flight refresh finished, so replay with
                            // it. An unchanged token sends this instance into the second fetch
                            // itself.
                            if (!mOldUserToken.equals(Constants.cust.getUserToken())) {
                                Debug.i(TAG, "delayRequest method: " + method + " requestAgain");
                                RequestApi.getInstance().setIsHasGetNewToken(false);
                                requestAgain();
                            } else {
                                Debug.i(TAG, "delayRequest method: " + method + " 第二次请求新Token");
                                getTokenAgain = true;
                                getNewUserTokenAgain(context, mOldUserToken);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * 重新获取用户新token
     */
    @Override
    public void getNewUserTokenAgain(final Context context, final String oldUserToken) {
        // The second token fetch also waits 2 seconds. It holds the shared flag until it succeeds,
        // the request fails on the network, the token changes, or the session is logged out.
        Observable.interval(2, 1, TimeUnit.SECONDS)
                .take(1)
                .flatMap(new Func1<Long, Observable<BaseAnalysis>>() {
                    @Override
                    public Observable<BaseAnalysis> call(Long aLong) {
                        return Observable.create(new Observable.OnSubscribe<BaseAnalysis>() {
                            @Override
                            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                                // Re-claim the flag at fetch time, because it may have been
                                // released during the two-second wait.
                                RequestApi.getInstance().setIsHasGetNewToken(true);
                                RequestApi.getInstance().getUserTokenInfo(new StandardCallback(context) {
                                    @Override
                                    public void onError(int code) {
                                        // Non-network codes are ignored here because the status
                                        // overload below reports them.
                                        if (code == StandardCallback.TYPE_VOLLEY_ERROR) {
                                            RequestApi.getInstance().setIsHasGetNewToken(false);
                                            subscriber.onCompleted();
                                        }
                                    }

                                    @Override
                                    public void onResult(BaseAnalysis analysis) throws Exception {
                                        // Hands the result down the chain so that the subscriber
                                        // below saves it on the main thread.
                                        subscriber.onNext(analysis);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(BaseAnalysis analysis) {
                                        super.onError(analysis);
                                        Debug.i(TAG, "method: " + method + " 第二次请求新Token :: error = " + analysis.msg().toString());
                                        // A "009" with a changed token replays the request; a
                                        // "009" with the token unchanged does nothing further. Any
                                        // other status, or no logged-in user, logs the user out.
                                        if (Constants.cust != null && "009".equals(analysis.getStatus())) {
                                            if (!oldUserToken.equals(Constants.cust.getUserToken())) {
                                                Debug.i(TAG, "method: " + method + " 第二次请求新Token  直接 requestAgain");
                                                RequestApi.getInstance().setIsHasGetNewToken(false);
                                                requestAgain();
                                            }
                                        } else {
                                            Constants.logout(context, "Token校验失败,退出登录");
                                            RequestApi.getInstance().setIsHasGetNewToken(false);
                                        }
                                        // Completing without onNext ends the chain without running
                                        // the success subscriber.
                                        subscriber.onCompleted();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseAnalysis>() {
                    @Override
                    public void call(BaseAnalysis analysis) {
                        // Same save, release and replay sequence as the first fetch. A
                        // JSONException while reading the result is only printed.
                        try {
                            String userToken = analysis.getStringFromResult("userToken");
                            String userSecret = analysis.getStringFromResult("userSecret");
                            String refreshToken = analysis.getStringFromResult("refreshToken");
                            UserBean userBean = new UserBean();
                            userBean.setUserToken(userToken);
                            userBean.setUserSecret(userSecret);
                            userBean.setRefreshToken(refreshToken);
                            Constants.saveUserBean(userBean);
                            Debug.i(TAG, "method: " + method + " 第二次请求新Token");
                            RequestApi.getInstance().setIsHasGetNewToken(false);
                            requestAgain();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
