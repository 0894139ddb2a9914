/*
 * Fetches the paged group-earn lists over RequestApi and hands them to the view. Each request
 * method follows the same pattern. When isFirst is set it resets the inherited page counter, then
 * it sends the current page index and page size. On success it advances the page, parses the
 * result into GroupEarnAwardBean and passes that to showGroupEarnOnListData with the same isFirst
 * flag. Only getTodayEarnList also builds a bulletin banner module from the same JSON and sends it
 * to showHomeBulletinAdData.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.groupEarn.GroupEarnAwardBean;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

public class GroupEarnPresenter extends MvpBasePresenter<GroupEarnContract.View> {
    /**
     * Scratch buffer for parseData: it is cleared at the start of each parse and copied before
     * returning, so callers never hold this instance.
     */
    private List<BaseDataBean> list =new ArrayList<>();

    public GroupEarnPresenter(Context context) {
        super(context);
    }


    /**
     * 今日赚
     */
    public void getTodayEarnList(final boolean isFirst,String sponId,int awardType) {
        // The counter is reset before getIndexPage is read for the request below, so a first load
        // always asks for the first page.
        if (isFirst) {
            resetPage();
        }

        RequestApi.getInstance().getTodayEarnList(String.valueOf(awardType),String.valueOf(getIndexPage()), String.valueOf(getPageSize()), sponId, new StandardCallback(mContext) {

            @Override
            public void onResult(BaseAnalysis analysis) {
                Log.i("464546546", "onResult: " + analysis.getResult());
                // The page advances only in onResult; after either error callback it stays where
                // it was, so the next load asks for the same page again.
                addPage();
                GroupEarnAwardBean   groupEarnBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), GroupEarnAwardBean.class);
                getView().showGroupEarnOnListData(isFirst, groupEarnBean);
                // The raw result is parsed a second time, as a JSON tree, to build the bulletin
                // module; parseData returns null for an empty result and that null goes to the
                // view unchanged.
                getView().showHomeBulletinAdData(parseData(analysis.getResult()));
            }

            // Neither error overload calls the view: the code-based one only logs, and the
            // analysis one defers to StandardCallback before logging.
            @Override
            public void onError(int code) {
                Log.i("464546546", "onError: " + code);

            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                Log.i("464546546", "onError: " + analysis.msg());
            }
        });

    }

    /**
     * Builds at most one BaseDataBean of modular type "0" from the earnDetail object. Its style
     * comes from imgShowStyle and its height from imgH cut to an int, so 180.7 becomes "180". It
     * holds one BannerAdBean per adList entry, wrapped in a BannarAd. Without adList no bean is
     * added and an empty list is returned; an empty input returns null.
     */
    private List<BaseDataBean> parseData(String temp) {
        if(StringUtils.isEmpty(temp))return null;
        list.clear();
        JSONObject jsonObject = JSON.parseObject(temp);
        JSONObject jsonObjectVisualGuideDetail = jsonObject.getJSONObject("earnDetail");
        // Concatenating with "" turns the Integer into decimal text before it is used as the
        // style.
        String imgShowStyle = "" + jsonObjectVisualGuideDetail.getInteger("imgShowStyle");

        int  imgHCustomize = jsonObjectVisualGuideDetail.getInteger("imgHCustomize");
        double imgH = jsonObjectVisualGuideDetail.getDouble("imgH");
        BaseDataBean baseDataBean = new BaseDataBean();
        baseDataBean.setModularType("0");
        baseDataBean.setModularStyle(!StringUtils.isEmpty(imgShowStyle)?imgShowStyle:"");
        baseDataBean.setModularHeight(String.valueOf((int)imgH));
        baseDataBean.setCustomBulletin(true);
        BannarAd bannarAd = new BannarAd();
        JSONArray jsonArray = jsonObjectVisualGuideDetail.getJSONArray("adList");
        if(jsonArray != null){
            List<BannerAdBean> bannerAdBeans = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                BannerAdBean bannerAdBean = new BannerAdBean();
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                bannerAdBean.setBannerUrl(jsonObj.getString("imgUrl"));
                bannerAdBean.setHeight(String.valueOf((int)imgH));
                bannerAdBean.setLinkValue(jsonObj.getString("linkValue"));
                // The same linkValue field fills both the link value and the link id.
                bannerAdBean.setLinkId(jsonObj.getString("linkValue"));
                bannerAdBean.setAdvertisementType(jsonObj.getString("linkType"));
                bannerAdBeans.add(bannerAdBean);
            }
            bannarAd.setModularDataList(bannerAdBeans);
            baseDataBean.setData(bannarAd);
            list.add(baseDataBean);
        }
        // A fresh copy is returned, so the next parse, which clears the shared list, can't change
        // what the view already received.
        List<BaseDataBean> modularDataBeans = new ArrayList<>();
        modularDataBeans.addAll(list);
        return modularDataBeans;
    }

    /**
     * 即将赚
     */
    public void getReadyEarnList(final boolean isFirst, String sponId) {

        // Same paging and parsing as the today list, but with no award type and no bulletin
        // module.
        if (isFirst) {
            resetPage();
        }
        RequestApi.getInstance().getReadyEarnList(String.valueOf(getIndexPage()), String.valueOf(getPageSize()), sponId
                , new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        Log.i("464546546", "onResult: " + analysis.getResult());
                        addPage();
                        GroupEarnAwardBean   groupEarnBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), GroupEarnAwardBean.class);
                        getView().showGroupEarnOnListData(isFirst, groupEarnBean);
                    }

                    @Override
                    public void onError(int code) {
                        Log.i("464546546", "onError: " + code);
                    }
                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        Log.i("464546546", "onError: " + analysis.msg());
                    }
                });
    }

    public void getBdList(final boolean isFirst, String sponId, int awardType) {
        if (isFirst) {
            resetPage();
        }
        // Here awardType is the last request argument, after sponId, while the today list sends it
        // first; this request does no logging.
        RequestApi.getInstance().getBdList(String.valueOf(getIndexPage()), String.valueOf(getPageSize()), sponId, String.valueOf(awardType), new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis analysis) {
                addPage();
                GroupEarnAwardBean   groupEarnBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), GroupEarnAwardBean.class);
                getView().showGroupEarnOnListData(isFirst, groupEarnBean);
            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
            }
        });


    }
    public void getMyEarnList(final boolean isFirst, int myEarnState,
                                           String sponId,String activityType) {
        if (isFirst) {
            resetPage();
        }
        // myEarnState and activityType pass through unchanged; MyGroupEarnFragment sends 2 for its
        // earn view and 1 for its buy view.
        RequestApi.getInstance().getMyEarnList(String.valueOf(getIndexPage()), String.valueOf(getPageSize()),myEarnState, sponId,activityType
                , new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        Log.i("464546546", "onResult: " + analysis.getResult());
                        addPage();
                        GroupEarnAwardBean   groupEarnBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), GroupEarnAwardBean.class);
                        getView().showGroupEarnOnListData(isFirst, groupEarnBean);
                    }

                    @Override
                    public void onError(int code) {
                        Log.i("464546546", "onError: " + code);
                    }
                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        Log.i("464546546", "onError: " + analysis.msg());
                    }
                });

    }

    @Override
    public void destroy() {

    }

}
