/*
 * Fetches two server-configured layouts, a bulletin and a poster, and turns each JSON response
 * into a list of BaseDataBean items for a listener. getCustomBulletin and getApplyPoster each send
 * a request through RequestApi. On success, both pass the raw result string to parseData, which
 * keeps only modules whose moduleType is "0" and wraps their ad entries in a BannarAd. The
 * matching contract must be set before the response arrives: if it is still null when the callback
 * runs, the parsed data is dropped. Both requests share one working list, so parseData hands back
 * a fresh copy each time.
 */
package app.zalletix.presenter.customer;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

public class CustomBulletinPresenter {

    private CustomBulletinContract customBulletinContract;

    private ApplyPosterContract applyPosterContract;

    private final Context context;
    /**
     * Scratch buffer reused by every parseData call for both requests. It is cleared at the start
     * of each parse, which is why callers receive a copy rather than this list.
     */
    private List<BaseDataBean> list = new ArrayList<>();

    public CustomBulletinPresenter(Context context){
        this.context = context;
    }

    public void setCustomBulletinContract(CustomBulletinContract customBulletinContract) {
        this.customBulletinContract = customBulletinContract;
    }

    public void setApplyPosterContract(ApplyPosterContract applyPosterContract) {
        this.applyPosterContract = applyPosterContract;
    }

    /**
     * Requests the bulletin layout and, on success, passes the parsed module list to the bulletin
     * contract. The list is null when the result is empty.
     */
    public void getCustomBulletin(){
        RequestApi.getInstance().getCustomBulletin(new StandardCallback(context,false,false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (customBulletinContract != null) {
                    customBulletinContract.getCustomBulletinSuccess(parseData(baseAnalysis.getResult()));
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    /**
     * Same flow as getCustomBulletin, but against the poster endpoint, and the result goes to the
     * poster contract instead.
     */
    public void getApplyPoster(){
        RequestApi.getInstance().getApplyPoster(new StandardCallback(context,false,false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (applyPosterContract != null) {
                    applyPosterContract.getApplyPosterSuccess(parseData(baseAnalysis.getResult()));
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    /**
     * Parses a JSON array of module objects and returns null when StringUtils.isEmpty reports the
     * response empty. Otherwise it returns a new list. For example,
     * [{"moduleType":"0","adModules":[a,b]},{"moduleType":"1"}] yields one entry holding a
     * BannarAd with two BannerAdBeans, and the second module is skipped.
     */
    private List<BaseDataBean> parseData(String response) {
        if (StringUtils.isEmpty(response)){
            return null;
        }
        // Clearing here drops the items from the previous parse, even when that parse belonged to
        // the other request, since both requests share this buffer.
        list.clear();
        JSONArray customJa = JSON.parseArray(response);
        if (customJa.size() > 0) {
            for (int i = 0; i < customJa.size(); i++) {
                JSONObject customJo = customJa.getJSONObject(i);
                String customModular = customJo.getString("moduleType");
                String customHeight = customJo.getString("height");
                String customWidth = customJo.getString("width");
                String customStyle = customJo.getString("style");
                String customSubtitle = customJo.getString("subTitle");
                String customTitle = customJo.getString("title");
                String showPicSpace = customJo.getString("isShowPicSpace");

                //轮播模块
                if ("0".equals(customModular)) {
                    BaseDataBean<BannarAd> adBaseDataBean = new BaseDataBean<>();
                    adBaseDataBean.setModularType(StringUtils.isEmpty(customModular) ? "" : customModular);
                    adBaseDataBean.setModularStyle(StringUtils.isEmpty(customStyle) ? "" : customStyle);
                    adBaseDataBean.setModularHeight(StringUtils.isEmpty(customHeight) ? "" : customHeight);
                    adBaseDataBean.setModularWidth(StringUtils.isEmpty(customWidth) ? "" : customWidth);
                    adBaseDataBean.setCustomBulletin(true);

                    BannarAd bannarAd = new BannarAd();
                    // A type-"0" module without an adModules array adds nothing to the result, so
                    // that module is left out of the returned list.
                    JSONArray mDataCustomJa = customJo.getJSONArray("adModules");
                    if (mDataCustomJa != null) {
                        List<BannerAdBean> bannerAdBeans = new ArrayList<>();
                        for (int j = 0; j < mDataCustomJa.size(); j++) {
                            BannerAdBean bannerAdBean = new BannerAdBean();
                            JSONObject mDataObj = mDataCustomJa.getJSONObject(j);
                            bannerAdBean.setBannerUrl(mDataObj.getString("imgUrl"));
                            bannerAdBean.setHeight(mDataObj.getString("imgHeight"));
                            bannerAdBean.setWidth(mDataObj.getString("imgWidth"));
                            bannerAdBean.setLinkValue(mDataObj.getString("adTypeValue"));
                            bannerAdBean.setLinkId(mDataObj.getString("adTypeValue"));
                            bannerAdBean.setAdvertisementType(mDataObj.getString("adType"));

                            bannerAdBeans.add(bannerAdBean);
                        }
                        bannarAd.setModularDataList(bannerAdBeans);
                        bannarAd.setModularSubTitle(StringUtils.isEmpty(customSubtitle) ? "" : customSubtitle);
                        bannarAd.setModularTitle(StringUtils.isEmpty(customTitle) ? "" : customTitle);
                        // A missing or empty isShowPicSpace maps to 0, and "1" maps to 1. A
                        // non-numeric value makes Integer.parseInt throw NumberFormatException,
                        // which propagates out of onResult.
                        bannarAd.setIsShowSpace(StringUtils.isEmpty(showPicSpace) ? 0 : Integer.parseInt(showPicSpace));

                        adBaseDataBean.setData(bannarAd);
                        list.add(adBaseDataBean);
                    }

                }
            }
        }
        // The copy keeps the returned list intact when the shared buffer is cleared by the next
        // parse.
        List<BaseDataBean> datas = new ArrayList<>();
        datas.addAll(list);
        return datas;
    }
}
