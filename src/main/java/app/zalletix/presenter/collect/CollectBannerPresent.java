/*
 * Fetches banner entries of a given type through RequestApi and hands them to the
 * CollectBannerContract registered with setCollectBannerContract. The JSON result is parsed with
 * Gson through a TypeToken, because a generic List type cannot be given as a plain class literal.
 */
package app.zalletix.presenter.collect;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.collect.CollectBannerInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

public class CollectBannerPresent {


    /**
     * Must be set before the response arrives; the result callback calls it without a null check.
     */
    private CollectBannerContract collectBannerContract;
    private Context context;


    public CollectBannerPresent(Context context) {
        this.context = context;
    }

    public void setCollectBannerContract(CollectBannerContract collectBannerContract) {
        this.collectBannerContract = collectBannerContract;
    }

    /**
     * Fetches banners of this type and hands the parsed list to the view. It shows no loading dialog,
     * and errors are only logged.
     */
    public void getCollectArticleResult(String type) {
        RequestApi.getInstance().getCollectBanner(type, new StandardCallback(context,true,true) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("46564456", "onResult: " + baseAnalysis.getResult());

                // The anonymous TypeToken subclass keeps the element type CollectBannerInfo at
                // runtime, so Gson builds a list of CollectBannerInfo objects rather than generic
                // maps.
                List<CollectBannerInfo> collectBannerInfos = new Gson().fromJson(baseAnalysis.getResult(),
                        new TypeToken<List<CollectBannerInfo>>() {
                        }.getType());

               collectBannerContract.getCollectBannerSuccess(collectBannerInfos);

            }

            @Override
            public void onError(int i) {
                Log.i("46564456", "onError: " + i);
            }
        });
    }
}
