/*
 * Fetches group-earn data through RequestApi and turns each response into view calls. The two list
 * loaders share the base presenter's page counter: a refresh resets it before the request, and
 * each successful response advances it. A load-more call therefore asks for the page after the
 * last one that succeeded. A refresh of today's earnings also yields bulletin data built by
 * parseData, which serves the type-3 link detail too. The type-2 link detail only forwards a
 * non-empty URL.
 */
package app.zalletix.view.groupEarn;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.groupEarn.GroupEarnAwardBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnHeadBean;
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

import org.json.JSONException;

public class GroupEarnNewPresenter extends MvpBasePresenter<GroupEarnNewContract.View> {

    /**
     * Scratch list owned by parseData: it is cleared on every call and never handed out directly.
     */
    private List<BaseDataBean> list = new ArrayList<>();

    public GroupEarnNewPresenter(Context context) {
        super(context);
    }

    public void getTodayEarnList(final boolean isRefresh, String earnType, int direction) {
        if (isRefresh) {
            resetPage();
        }
        // Direction, page index and page size travel as strings. The page index is read when the
        // request is made, so it reflects the reset above.
        RequestApi.getInstance().getTodayEarnList(String.valueOf(direction), String.valueOf(getIndexPage()), String.valueOf(getPageSize()), earnType, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                // The page advances only on success; a failed request leaves it unchanged, so
                // retrying fetches the same page.
                addPage();
                GroupEarnAwardBean groupEarnBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupEarnAwardBean.class);
                getView().showGroupEarnOnListData(isRefresh, groupEarnBean);

                // Only refresh responses rebuild the bulletin, read from their earnDetail object;
                // load-more pages leave it as it is.
                if (isRefresh) {
                    //************************************公告滚动数据
                    JSONObject dataObject = JSON.parseObject(baseAnalysis.getResult());
                    JSONObject earnDetailObject = dataObject.getJSONObject("earnDetail");
                    List<BaseDataBean> list = parseData(earnDetailObject);
                    getView().getBulletinData(list);
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
            }

            @Override
            public void onError(int rawStatus) {
            }
        });
    }

    /**
     * Pages the same way as getTodayEarnList, with status sent as a string in place of direction,
     * but never produces bulletin data.
     */
    public void getBdList(final boolean isRefresh, String earnType, int status) {
        if (isRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getBdList(String.valueOf(getIndexPage()), String.valueOf(getPageSize()), earnType, String.valueOf(status), new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                addPage();
                GroupEarnAwardBean groupEarnBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupEarnAwardBean.class);
                getView().showGroupEarnOnListData(isRefresh, groupEarnBean);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
            }

            @Override
            public void onError(int rawStatus) {
            }
        });
    }

    public void getLinkType2Detail() {
        RequestApi.getInstance().getLinkType2Detail(new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                try {
                    // getStringFromResult may throw JSONException, which is printed and swallowed,
                    // so the view gets no call on a malformed result.
                    String linkUrl = baseAnalysis.getStringFromResult("linkUrl");
                    // An empty or missing URL ends the callback without notifying the view.
                    if (StringUtils.isEmpty(linkUrl)) {
                        return;
                    }
                    getView().getLinkUrl2(linkUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int rawStatus) {

            }
        });
    }

    public void getLinkType3Detail(String linkId) {
        RequestApi.getInstance().getLinkType3Detail(linkId, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) {
                // The same result string is parsed twice, once into the header bean and once as
                // raw JSON for the bulletin. Both reach the view in one call.
                GroupEarnHeadBean bean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupEarnHeadBean.class);
                JSONObject dataObject = JSON.parseObject(baseAnalysis.getResult());
                List<BaseDataBean> list = parseData(dataObject);
                getView().getLinkUrl3(bean, list);
            }

            @Override
            public void onError(int rawStatus) {

            }
        });
    }

    /**
     * Builds at most one bulletin entry from a data object holding imgShowStyle, imgH and adList.
     * When adList is absent, the returned list is empty.
     */
    private List<BaseDataBean> parseData(JSONObject dataObject) {
        list.clear();
        String dataDisplayStyle = "" + dataObject.getInteger("imgShowStyle");
        dataObject.getInteger("imgHCustomize").intValue();
        double imgH = dataObject.getDouble("imgH");
        BaseDataBean bean = new BaseDataBean();
        bean.setModularType("0");
        bean.setModularStyle(!StringUtils.isEmpty(dataDisplayStyle) ? dataDisplayStyle : "");
        // imgH is truncated, not rounded: 120.7 becomes "120", and each ad item gets the same
        // height.
        bean.setModularHeight(String.valueOf((int) imgH));
        bean.setCustomBulletin(true);
        BannarAd bannarAd = new BannarAd();
        JSONArray adListArray = dataObject.getJSONArray("adList");
        // the bulletin item is only added when the ad list is present
        if (adListArray != null) {
            List<BannerAdBean> bannerAdList = new ArrayList<>();
            for (int i = 0; i < adListArray.size(); i++) {
                BannerAdBean adBean = new BannerAdBean();
                JSONObject object = adListArray.getJSONObject(i);
                adBean.setBannerUrl(object.getString("imgUrl"));
                adBean.setHeight(String.valueOf((int) imgH));
                adBean.setLinkValue(object.getString("linkValue"));
                // linkValue fills both the link value and the link id of every banner item.
                adBean.setLinkId(object.getString("linkValue"));
                adBean.setAdvertisementType(object.getString("linkType"));
                bannerAdList.add(adBean);
            }
            bannarAd.setModularDataList(bannerAdList);
            bean.setData(bannarAd);
            list.add(bean);
        }
        // A fresh copy is returned, so the caller's list is unaffected when a later call clears
        // the shared one.
        List<BaseDataBean> list2 = new ArrayList<>();
        list2.addAll(list);
        return list2;
    }

    @Override
    public void destroy() {

    }
}
