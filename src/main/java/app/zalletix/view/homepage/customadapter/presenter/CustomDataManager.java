/*
 * Turns the home-page module JSON array into a list of BaseDataBean items and hands it to a
 * CustomDataCallback. Each array entry is routed by its modularType. The entry is re-read into a
 * type-specific bean, the type and style codes are copied onto a BaseDataBean as strings, and the
 * payload is attached, so BaseDataBean.getItemType can later pick the layout. Parsing reuses one
 * member list that is cleared at the start of each run, and the caller gets a copy of it. Either
 * public parseViewData call parses synchronously and then reports through the callback.
 */
package app.zalletix.view.homepage.customadapter.presenter;

import android.content.Context;

import app.zalletix.model.javabean.customizedView.BrandStoreBean;
import app.zalletix.model.javabean.customizedView.CustomModularBean;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.OnceCardBean;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.model.javabean.customizedView.TitleItemBean;
import app.zalletix.model.javabean.groupEarn.GroupEarnModularItemBean;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.model.javabean.liveShow.LiveShowBean;
import app.zalletix.model.javabean.promotion.BargainModularItemBean;
import app.zalletix.model.javabean.promotion.GroupModularItemBean;
import app.zalletix.model.javabean.video.VideoModularItemBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;

import java.util.ArrayList;
import java.util.List;

public class CustomDataManager {

    /**
     * Receives every outcome: requestError for empty input, then requestSuccess from whichever
     * parseViewData overload was called.
     */
    private CustomDataCallback callback;

    /**
     * Scratch list reused across calls. parseData clears it before filling, so entries from an
     * earlier response never reach a later result, and callers only ever get a copy.
     */
    private List<BaseDataBean> list = new ArrayList<>();

    public CustomDataManager(Context context, CustomDataCallback callback) {
        this.callback = callback;
    }

    public CustomDataManager(CustomDataCallback callback) {
        this.callback = callback;
    }

    /**
     * Parses and reports through requestSuccess(list). For empty data, parseData has already
     * called requestError and returns null, and that null is still passed on here, so the callback
     * receives both calls and must accept a null list.
     */
    public void parseViewData(String data, String source) {
        //parse 数据
        List<BaseDataBean> dataBeanList = parseData(data);
        callback.requestSuccess(dataBeanList);
    }

    /**
     * Same flow as the other overload. isModular is passed through to requestSuccess unchanged,
     * and empty data again delivers requestError followed by a null list.
     */
    public void parseViewData(boolean isModular, String data) {
        //parse 数据
        List<BaseDataBean> dataBeanList = parseData(data);
        callback.requestSuccess(isModular, dataBeanList);
    }

    private List<BaseDataBean> parseData(String data) {
        // Empty input returns before the clear, so list still holds the previous result, but the
        // caller gets null rather than that earlier data.
        if (StringUtils.isEmpty(data)) {
            callback.requestError();
            return null;
        }
        list.clear();

        // The text must be a JSON array of module objects. The loop reads each element as a
        // JSONObject and adds at most one bean per element, in array order.
        JSONArray jsonArray = JSON.parseArray(data);
        // An empty array skips the loop and yields an empty list, not null.
        if (jsonArray.size() > 0) {
            for (int j = 0; j < jsonArray.size(); j++) {
                JSONObject object = jsonArray.getJSONObject(j);
                // getIntValue gives 0 when the key is missing, so an entry without modularType is
                // handled as a carousel.
                int modularType = object.getIntValue("modularType");
                switch (modularType) {
                    case 0:
                        //轮播图
                        CustomModularBean bannerInfo = new FastJsonFactory().getJson().fromJson(object.toString(), CustomModularBean.class);
                        BaseDataBean<BannarAd> banDataBean = new BaseDataBean<>();
                        // Only carousels and type 3 copy height and width; in every other branch
                        // those strings stay null on the bean.
                        banDataBean.setModularType(String.valueOf(bannerInfo.getModularType()));
                        banDataBean.setModularStyle(String.valueOf(bannerInfo.getModularStyle()));
                        banDataBean.setModularHeight(String.valueOf(bannerInfo.getModularHeight()));
                        banDataBean.setModularWidth(String.valueOf(bannerInfo.getModularWidth()));
                        BannarAd bannarAd = new BannarAd();
                        // A carousel without a data list is skipped and adds no item. With one,
                        // the list text is parsed into BannerAdBean items, and the titles and
                        // spacing flag are copied into BannarAd.
                        if (bannerInfo.getModularDataList() != null) {
                            bannarAd.setModularDataList(JsonAnalysis.getInstance().listFromJson(bannerInfo.getModularDataList(), BannerAdBean.class));
                            bannarAd.setModularSubTitle(bannerInfo.getModularSubTitle());
                            bannarAd.setModularTitle(bannerInfo.getModularTitle());
                            bannarAd.setIsShowSpace(bannerInfo.getIsShowSpace());
                            banDataBean.setData(bannarAd);
                            list.add(banDataBean);
                        }

                        break;
                    case 1:
                        //优惠活动、新品上市
                        HomeGoodsModulesBean discountBean = new FastJsonFactory().getJson().fromJson(object.toString(), HomeGoodsModulesBean.class);
                        BaseDataBean<HomeGoodsModulesBean> discountDataBean = new BaseDataBean<>();
                        discountDataBean.setModularType(String.valueOf(discountBean.getModularType()));
                        discountDataBean.setModularStyle(String.valueOf(discountBean.getModularStyle()));
                        discountDataBean.setData(discountBean);
                        list.add(discountDataBean);
                        break;
                    case 2:
                        //主页头部，取 dataList 的第一项
                        CustomModularBean homeHeadStyle = new FastJsonFactory().getJson().fromJson(object.toString(), CustomModularBean.class);
                        // A null bean or an empty data list skips the entry. An array that parses
                        // to zero elements also breaks out without adding anything.
                        if (homeHeadStyle != null && !StringUtils.isEmpty(homeHeadStyle.getModularDataList())) {
                            JSONArray homeHeadArray = JSONArray.parseArray(homeHeadStyle.getModularDataList());
                            if (homeHeadArray.size() == 0) {
                                break;
                            }
                            // Only the first element becomes the header payload; later ones are
                            // ignored.
                            HomeHeadBean homeHeadBean = JSON.parseObject(homeHeadArray.getString(0), HomeHeadBean.class);
                            BaseDataBean<HomeHeadBean> headBean = new BaseDataBean<>();
                            headBean.setData(homeHeadBean);
                            headBean.setModularType(String.valueOf(homeHeadStyle.getModularType()));
                            headBean.setModularStyle(String.valueOf(homeHeadStyle.getModularStyle()));
                            list.add(headBean);
                        }
                        break;
                    case 3:
                        //天天特价
                        PromotionpBean promotion = new FastJsonFactory().getJson().fromJson(object.toString(), PromotionpBean.class);
                        BaseDataBean<PromotionpBean> promotionBean = new BaseDataBean<>();
                        // These setters take String, so the promotion getters return text and are
                        // passed straight through. Height and width travel along for the promotion
                        // layout.
                        promotionBean.setModularType(promotion.getModularType());
                        promotionBean.setModularStyle(promotion.getModularStyle());
                        promotionBean.setModularHeight(promotion.getModularHeight());
                        promotionBean.setModularWidth(promotion.getModularWidth());
                        promotionBean.setData(promotion);
                        list.add(promotionBean);

                        break;
                    case 4:
                        //门店信息
                        InfoBean infoBean = new FastJsonFactory().getJson().fromJson(object.toString(), InfoBean.class);
                        // Left as a raw BaseDataBean, so the info bean is stored as data without a
                        // type parameter, and height and width are not copied.
                        BaseDataBean infoDataBean = new BaseDataBean();
                        infoDataBean.setModularStyle(infoBean.getModularStyle());
                        infoDataBean.setModularType(infoBean.getModularType());
                        infoDataBean.setData(infoBean);
                        list.add(infoDataBean);

                        break;
                    case 5:
                        CustomModularBean spaceCustom = new FastJsonFactory().getJson().fromJson(object.toString(), CustomModularBean.class);
                        // The spacer needs a non-empty data list. Only its first element is read,
                        // and its spacingHeight and spacingColor become the SpaceItemBean fields.
                        if (!StringUtils.isEmpty(spaceCustom.getModularDataList())) {
                            JSONArray parseArray = JSON.parseArray(spaceCustom.getModularDataList());
                            if (parseArray.size() != 0) {
                                String string = parseArray.getString(0);
                                // getString keeps numbers as text and gives null for a missing
                                // key, which then lands in the SpaceItemBean as null.
                                JSONObject j_string = JSON.parseObject(string);
                                String spaceHeight = j_string.getString("spacingHeight");
                                String spaceColor = j_string.getString("spacingColor");
                                SpaceItemBean spaceBean = new SpaceItemBean();
                                spaceBean.setSpacingColor(spaceColor);
                                spaceBean.setSpacingHeight(spaceHeight);
                                BaseDataBean<SpaceItemBean> spaceDataBean = new BaseDataBean<>();
                                spaceDataBean.setData(spaceBean);
                                spaceDataBean.setModularType(String.valueOf(spaceCustom.getModularType()));
                                spaceDataBean.setModularStyle(String.valueOf(spaceCustom.getModularStyle()));
                                list.add(spaceDataBean);
                            }
                        }
                        break;
                    case 6:
                        //直播
                        LiveShowBean liveShowBean = new FastJsonFactory().getJson().fromJson(object.toString(), LiveShowBean.class);
                        // The live show, brand, service, card, video, group and bargain branches
                        // follow one pattern: parse the entry, copy type and style with
                        // String.valueOf, and attach the parsed bean.
                        BaseDataBean<LiveShowBean> liveShowDataBean = new BaseDataBean<>();
                        liveShowDataBean.setModularType(String.valueOf(liveShowBean.getModularType()));
                        liveShowDataBean.setModularStyle(String.valueOf(liveShowBean.getModularStyle()));
                        liveShowDataBean.setData(liveShowBean);
                        list.add(liveShowDataBean);
                        break;
                    case 7:
                        //品牌馆
                        BrandStoreBean brandStoreBean = new FastJsonFactory().getJson().fromJson(object.toString(), BrandStoreBean.class);
                        BaseDataBean<BrandStoreBean> brandStoreDataBean = new BaseDataBean<>();
                        brandStoreDataBean.setModularType(String.valueOf(brandStoreBean.getModularType()));
                        brandStoreDataBean.setModularStyle(String.valueOf(brandStoreBean.getModularStyle()));
                        brandStoreDataBean.setData(brandStoreBean);
                        list.add(brandStoreDataBean);
                        break;
                    case 8:
                        CustomModularBean topView = new FastJsonFactory().getJson().fromJson(object.toString(), CustomModularBean.class);
                        BaseDataBean topDataBean = new BaseDataBean();
                        // Integer.toString needs int getters here, unlike types 3 and 4, which
                        // pass strings straight through.
                        topDataBean.setModularStyle(Integer.toString(topView.getModularStyle()));
                        topDataBean.setModularType(Integer.toString(topView.getModularType()));

                        // When dataList is present, its first element must be a JSON object
                        // because it is cast to JSONObject.
                        JSONArray jsonArrayDataList = JSON.parseArray(topView.getModularDataList());
                        if (jsonArrayDataList != null && jsonArrayDataList.size() > 0) {
                            JSONObject jsonObjectTopView = (JSONObject) jsonArrayDataList.get(0);
                            HomeHeadBean headBean = new FastJsonFactory().getJson().fromJson(jsonObjectTopView.toString(), HomeHeadBean.class);
                            topDataBean.setData(headBean);
                        }
                        // Added even when no first element was found, so the item then carries
                        // null data; types 0, 2 and 5 add nothing in that case.
                        list.add(topDataBean);
                        break;
                    case 9:
                        //服务
                        HomeServiceModulesBean homeServiceModulesBean = new FastJsonFactory().getJson().fromJson(object.toString(), HomeServiceModulesBean.class);
                        BaseDataBean<HomeServiceModulesBean> homeServiceModulesDataBean = new BaseDataBean<>();
                        homeServiceModulesDataBean.setModularType(String.valueOf(homeServiceModulesBean.getModularType()));
                        homeServiceModulesDataBean.setModularStyle(String.valueOf(homeServiceModulesBean.getModularStyle()));
                        homeServiceModulesDataBean.setData(homeServiceModulesBean);
                        list.add(homeServiceModulesDataBean);
                        break;
                    case 10:
                        //次卡
                        OnceCardBean onceCardBean = new FastJsonFactory().getJson().fromJson(object.toString(), OnceCardBean.class);
                        BaseDataBean<OnceCardBean> onceCardDataBean = new BaseDataBean<>();
                        onceCardDataBean.setModularType(String.valueOf(onceCardBean.getModularType()));
                        onceCardDataBean.setModularStyle(String.valueOf(onceCardBean.getModularStyle()));
                        onceCardDataBean.setData(onceCardBean);
                        list.add(onceCardDataBean);
                        break;
                    case 11:
                        //视频模块
                        VideoModularItemBean videoModularItemBean = new FastJsonFactory().getJson().fromJson(object.toString(), VideoModularItemBean.class);
                        BaseDataBean<VideoModularItemBean> videoModularItemDataBean = new BaseDataBean<>();
                        videoModularItemDataBean.setModularType(String.valueOf(videoModularItemBean.getModularType()));
                        videoModularItemDataBean.setModularStyle(String.valueOf(videoModularItemBean.getModularStyle()));
                        videoModularItemDataBean.setData(videoModularItemBean);
                        list.add(videoModularItemDataBean);
                        break;
                    case 13://拼团活动
                        GroupModularItemBean groupModularItemBean = new FastJsonFactory().getJson().fromJson(object.toString(), GroupModularItemBean.class);
                        BaseDataBean<GroupModularItemBean> groupModularItemDataBean = new BaseDataBean<>();
                        groupModularItemDataBean.setModularType(String.valueOf(groupModularItemBean.getModularType()));
                        groupModularItemDataBean.setModularStyle(String.valueOf(groupModularItemBean.getModularStyle()));
                        groupModularItemDataBean.setData(groupModularItemBean);
                        list.add(groupModularItemDataBean);
                        break;
                    case 14://砍价活动
                        BargainModularItemBean bargainModularItemBean = new FastJsonFactory().getJson().fromJson(object.toString(), BargainModularItemBean.class);
                        BaseDataBean<BargainModularItemBean> bargainModularItemDataBean = new BaseDataBean<>();
                        bargainModularItemDataBean.setModularType(String.valueOf(bargainModularItemBean.getModularType()));
                        bargainModularItemDataBean.setModularStyle(String.valueOf(bargainModularItemBean.getModularStyle()));
                        bargainModularItemDataBean.setData(bargainModularItemBean);
                        list.add(bargainModularItemDataBean);
                        break;
                    case 15:
                        //标题
                        CustomModularBean titleModular = new FastJsonFactory().getJson().fromJson(object.toString(), CustomModularBean.class);
                        TitleItemBean titleItemBean = new TitleItemBean();
                        // Only the title text and height go into TitleItemBean; the module's data
                        // list is not read.
                        titleItemBean.setTitle(titleModular.getModularTitle());
                        titleItemBean.setTitleHeight(titleModular.getModularHeight());
                        BaseDataBean<TitleItemBean> titleItemBaseDataBean = new BaseDataBean<>();
                        titleItemBaseDataBean.setModularType(Integer.toString(titleModular.getModularType()));
                        titleItemBaseDataBean.setModularStyle(Integer.toString(titleModular.getModularStyle()));
                        titleItemBaseDataBean.setData(titleItemBean);
                        list.add(titleItemBaseDataBean);
                        break;
                    case 16:
                        //拼团赚模块
                        GroupEarnModularItemBean groupEarnModularItemBean = new FastJsonFactory().getJson().fromJson(object.toString(), GroupEarnModularItemBean.class);
                        BaseDataBean<GroupEarnModularItemBean> groupEarnDataBean = new BaseDataBean<>();
                        groupEarnDataBean.setModularType(String.valueOf(groupEarnModularItemBean.getModularType()));
                        // The style is fixed at "0" whatever the JSON says, and getItemType does
                        // not consult it for type 16.
                        groupEarnDataBean.setModularStyle(String.valueOf(0));
                        groupEarnDataBean.setData(groupEarnModularItemBean);
                        list.add(groupEarnDataBean);
                        break;
                    default:
                        // Unknown types, such as 12 or 1000, still add an item carrying type and
                        // style but no data. getItemType then maps 12 to 0 and 1000 to 1001.
                        CustomModularBean customModularBean = new FastJsonFactory().getJson().fromJson(object.toString(), CustomModularBean.class);
                        BaseDataBean baseDataBean = new BaseDataBean();
                        baseDataBean.setModularType(Integer.toString(customModularBean.getModularType()));
                        baseDataBean.setModularStyle(Integer.toString(customModularBean.getModularStyle()));
                        list.add(baseDataBean);
                        break;
                }
            }
        }
        //返回副本，避免外部持有内部列表
        List<BaseDataBean> dataBeenList = new ArrayList<>();
        dataBeenList.addAll(list);
        return dataBeenList;
    }
}
