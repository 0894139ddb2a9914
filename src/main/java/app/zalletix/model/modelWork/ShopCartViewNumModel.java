/*
 * Fetches the shopping cart item count and writes it into a given TextView. The request callback
 * is wrapped in an Observable through RxRequest; a result emits the "num" field and completes,
 * while a status failure emits an error that the subscriber drops, so the view changes only on
 * success.
 */
package app.zalletix.model.modelWork;

import android.app.Activity;
import android.widget.TextView;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.center.UIHelper;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ShopCartViewNumModel{
    public static void setShoppingCartNum(final Activity context, final TextView textView){
        RxRequest.rxRequest(context, new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                RequestApi.getInstance().getShopCartCount("","","",new StandardCallback(context, true, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // The count comes from the "num" field and is the only value emitted.
                        subscriber.onNext(analysis.getIntFromResult("num"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        subscriber.onError(new Throwable(analysis.msg()));
                    }

                    // Error codes are not forwarded; status failures reach the subscriber through
                    // onError(BaseAnalysis) above.
                    @Override
                    public void onError(int errorCode) {
                    }
                });
            }
        }).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Passed on as text, for example 3 becomes "3"; UIHelper.formatCartNum decides how
                // it is shown.
                UIHelper.formatCartNum(textView,integer+"");
            }
        }, new Action1<Throwable>() {
            // Errors are dropped, so the label keeps its previous text.
            @Override
            public void call(Throwable throwable) {

            }
        });
    }
}
