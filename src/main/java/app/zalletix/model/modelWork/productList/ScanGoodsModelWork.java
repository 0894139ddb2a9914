/*
 * Reads the text from a scanned code, works out what kind of code it is, and then either opens a
 * page directly or asks the server for item, store or table data before opening the matching
 * screen. setAnalysis is the only entry point. It checks, in this order, for a link to another
 * site, a coupon, a business item id, a product code and a table number, then falls back to a site
 * web page or a bar code. Server lookups report success or failure to the OnScanResultListener
 * with one of the class's type constants, and some lookups chain into a second request. The store
 * number, catering store id and scan-buy flag come from setters and are read during analysis.
 */
package app.zalletix.model.modelWork.productList;

import android.content.Context;
import android.net.Uri;

import app.zalletix.api.RequestApi;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.ScanEatEvent;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.scan.ShopItem;
import app.zalletix.presenter.H5.WebPageHandlePresenter;

import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the settings for one scan session; several of the type constants share the same values, so
 * mType is compared against TYPE_NO_STORENO and TYPE_FROM_POS interchangeably with the mode
 * constants.
 */
public class ScanGoodsModelWork {

    private static final String TAG = "ScanGoodsModelWork";

    /*****
     * UI 商品扫码类型: 普通 / 扫码买扫码吃
     *****/
    public static final int TYPE_MODEL_NORMAL = 0; //普通模式
    public static final int TYPE_MODEL_SCAN_BUY = 1;//扫码买
    public static final int TYPE_MODEL_SCAN_EAT = 2;//扫码吃

    /*****
     * 逻辑 店铺编号类型：有 / 无
     *****/
    public static final int TYPE_HAVE_STORENO = 1;
    public static final int TYPE_NO_STORENO = 0;

    /*****
     *扫码请求类型 1.扫码买 2.扫码吃菜单页 3.扫码吃餐桌
     *****/
    public static final int TYPE_FROM_POS = 2;   //扫码吃商品
    public static final int TYPE_BAR_CODE = 4;  //国条扫码
    public static final int TYPE_FROM_CATERING = 3;   //餐饮二维码 , 老接口
    public static final int TYPE_GET_STORENO = 5;     //有了二维码本身信息，没有店铺编号

    /**
     * Matches text made only of digits; because of the star, it also matches empty text.
     */
    private static Pattern NUMBER_PATTERN = Pattern.compile("[0-9]*");

    /**
     * Store number used for product codes when mType is TYPE_FROM_POS; it stays null until
     * setStoreNo is called.
     */
    private String mStoreNo;
    /**
     * Sent with bar-code lookups and, in TYPE_FROM_POS mode, with product-code lookups; it stays
     * empty until setCateringStoreId is called.
     */
    private String mCateringStoreId ="";

    private Context context;
    /**
     * Only the first constructor sets this; with the second it keeps Java's default 0, which
     * equals both TYPE_NO_STORENO and TYPE_MODEL_NORMAL.
     */
    private int mType;
    private OnScanResultListener onScanResultListener;
    private boolean mIsCarteringItemSupportScanBuy = false;//扫码吃是否支持多种方式

    /**
     * 普通扫描二维明初始化
     *
     * @param context
     */
    public ScanGoodsModelWork(Context context, int type, OnScanResultListener onScanResultListener) {
        // Only stores the settings; nothing is analysed until setAnalysis is called, which leaves
        // room to call the setters first.
        this.context = context;
        this.mType = type;
        this.onScanResultListener = onScanResultListener;
    }

    /**
     * 扫码分析初始化
     *
     * @param context
     * @param code_word 扫码得到的内容
     */
    public ScanGoodsModelWork(Context context, String code_word, OnScanResultListener onScanResultListener) {
        // Analyses code_word at once, before any setter can run, so during this analysis mType is
        // 0, mStoreNo is null and mCateringStoreId is empty.
        this.context = context;
        this.onScanResultListener = onScanResultListener;
        setAnalysis(code_word);
    }

    public void setCateringStoreId(String id){
        mCateringStoreId = id;
    }

    public void setCarteringItemSupportScanBuy(boolean vaule){
        mIsCarteringItemSupportScanBuy = vaule;
    }

    public void setStoreNo(String value){
        mStoreNo = value;
    }

    public void setAnalysis(String code_word) {

        // Only one handler runs per scan: the first test that matches wins. Null or empty input
        // returns here without calling the listener.
        if (StringUtils.isEmpty(code_word)) {
            return;
        }
        // Only full http or https links are checked against the allowed sites; other text goes
        // straight to the parameter checks below.
        boolean httpUrl = code_word.startsWith("http://") || code_word.startsWith("https://");

        if (httpUrl) { //只解析 乐店域名的头
            String ldyH5Url = Constants.getLdyH5Url();
            //按主机名与路径匹配，http 与 https 均可
            boolean isLdyUrl = isUrlOnSite(code_word, ldyH5Url)
                    || isUrlOnSite(code_word, "http://www.shop.example/businessItemDetail");

            // A link to any other site opens as a plain page, and the listener gets a success with
            // no data and type -1, so the caller can treat the scan as finished.
            if (!isLdyUrl) {
                UIHelper.goCustomPage(context, code_word);
                if (onScanResultListener != null) {
                    onScanResultListener.onCateringSuccess(null, -1);
                }
                return;
            }
        }


        //优惠券
        if (!StringUtils.isEmpty(getParamsFromUrl(code_word, "couponId="))) {
            String couponId = getParamsFromUrl(code_word, "couponId=");
            if (onScanResultListener != null) {
                onScanResultListener.onCateringSuccess(null, -1);
            }
            UIHelper.startScanCoupon(context, Constants.cust.getBusinessId(), couponId);
            return;

        }

        // All three are read up front; when more than one is present, a business item id beats a
        // product code, which beats a table number.
        String localItemId = getParamsFromUrl(code_word, "businessItemId=");
        String productCode = getParamsFromUrl(code_word, "productCode=");
        String tableNo = getParamsFromUrl(code_word, "tableNo=");

        if (!StringUtils.isEmpty(localItemId)) {
            String storeNo = getParamsFromUrl(code_word, "storeNo=");
            // Without a store number the item is resolved another way: a missing store id becomes
            // "0" and a missing customer id becomes the current customer's id.
            if (StringUtils.isEmpty(storeNo)){
                String qrCodeStoreId = getParamsFromUrl(code_word, "storeId=");
                String customerId= getParamsFromUrl(code_word, "customerId=");
                String sponId = getParamsFromUrl(code_word, "sponId=");
                if (StringUtils.isEmpty(qrCodeStoreId)){
                    qrCodeStoreId = "0";
                }
                if (StringUtils.isEmpty(customerId)){
                    customerId = String.valueOf(Constants.getCustomerId());
                }
                // Plain scans load the item and open its detail page; other modes first ask the
                // server for the item's store number through getUpdateItemDetail.
                if (mType == TYPE_NO_STORENO) {//来自于主页，不扫码吃
                    getTwoCodeData(localItemId, qrCodeStoreId, customerId, sponId);
                }else {
                    getUpdateItemDetail(customerId, localItemId, App.getContext().customerLng,
                            App.getContext().customerLat, "0", "");
                }
            }else {
                getItemInfoByQrCode(localItemId, storeNo);
            }

        } else if (!StringUtils.isEmpty(productCode)) {
            String storeNo = getParamsFromUrl(code_word, "storeNo=");
            String cateringStoreId = "";
            // In POS mode the store comes from the setters, so any storeNo in the scanned text is
            // ignored.
            if(mType == TYPE_FROM_POS) {
                storeNo=mStoreNo;
                cateringStoreId = mCateringStoreId;
            }

            getItemInfoByProductCode(productCode, storeNo,cateringStoreId);

        } else if (!StringUtils.isEmpty(tableNo)) {
            String storeNo = getParamsFromUrl(code_word, "storeNo=");

            getCateringInfoByTableQrCode(storeNo, tableNo);

        } else {

            // Links that reach this point have already passed the site check above; text that
            // merely starts with http also lands here.
            if (code_word.startsWith("http")) {
                WebPageHandlePresenter presenter = new WebPageHandlePresenter(context);
                WebPageBean pageBean = new WebPageBean();

                String url = code_word;

                // Site pages have their agent and guide parameters stripped and app=1 added.
                // Example: x?a=1&shareAgentId=9 becomes x?a=1, then x?a=1&app=1.
                if (code_word.contains(Constants.getLdyH5Url())) {
                    boolean hasAgentsId = false;
                    if (code_word.contains("easyAgentId") || code_word.contains("shareAgentId")) {
                        hasAgentsId = true;
                    }

                    //清除url上的agentId
                    String url1 = removeParams(code_word, "&shareAgentId");
                    String url2 = removeParams(url1, "shareAgentId");
                    String url3 = removeParams(url2, "&easyAgentId");
                    String url4 = removeParams(url3, "easyAgentId");
                    String url5 = removeParams(url4, "&guideId");
                    String url6 = removeParams(url5, "guideId");

                    if (!url6.contains("?")) {
                        url = url6 + "?app=1";
                    } else {
                        url = url6 + "&app=1";
                    }

                    if (hasAgentsId) {//自己好友扫面自己页面，则用自己的agentId，达到成为自己下级的效果(userId = Constants.getCustomerId())
                        url = url + "&easyAgentId=" + Constants.getCustomerId();
                    }
                }
                pageBean.setWebPageUrl(url);
                presenter.startWebPage(pageBean);
            } else {
                //国条（发送条连接后台，提供本地id进入C页面）
                getBarCodeData(code_word,mCateringStoreId);
            }


        }
    }

    //判断链接是否属于指定站点（主机名、端口一致，且路径位于站点路径之下）
    private static boolean isUrlOnSite(String url, String siteUrl) {
        // Returns false for a null or empty link or site.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(siteUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        // A site given without a scheme is parsed as http so that Uri can find its host.
        Uri site = Uri.parse(siteUrl.contains("://") ? siteUrl : "http://" + siteUrl);
        String host = target.getHost();
        String siteHost = site.getHost();
        // Hosts are compared ignoring case. getPort is -1 when no port is written, so http and
        // https links without ports match each other, while an explicit port must match exactly.
        if (host == null || siteHost == null || !host.equalsIgnoreCase(siteHost)
                || target.getPort() != site.getPort()) {
            return false;
        }
        String sitePath = site.getPath();
        // A site with no path, or just /, accepts every path on its host.
        if (StringUtils.isEmpty(sitePath) || "/".equals(sitePath)) {
            return true;
        }
        String path = target.getPath();
        // This is a plain prefix test: the site path /businessItemDetail also accepts
        // /businessItemDetail/42.
        return path != null && path.startsWith(sitePath);
    }

    //清除链接中的参数
    private String removeParams(String _url, String removeKey) {
        // The parameter runs from the key to the next & after it. That text becomes a single &,
        // and replace swaps every identical copy of it; with no later &, everything from the key
        // onward is dropped. Example: a?x=1&guideId=3&y=2 with &guideId gives a?x=1&y=2.
        String result_url = _url;
        if (_url.contains(removeKey)) {
            int key_start_index = _url.indexOf(removeKey);
            int key_end_index = _url.indexOf("&", key_start_index + removeKey.length());
            result_url = key_end_index != -1 ? _url.replace(_url.substring(_url.indexOf(removeKey), key_end_index), "&") : _url.substring(0, _url.indexOf(removeKey));
        }

        return result_url;
    }

    private void getUpdateItemDetail(String userId, String localItemId, double longitude, double latitude,
                                     String stockType,String regionCode) {
        // Sends the customer id, item id and the customer's coordinates; the remaining arguments
        // are fixed for this flow.
        RequestApi.getInstance().getUpdateItemDetail(userId,
                localItemId,
                longitude,
                latitude,
                stockType,
                regionCode,
                "",
                "",
                "0","",
                new StandardCallback(context, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // This first step is reported with TYPE_GET_STORENO. The reply is then
                        // parsed into ProDetailBean to get the store number and chain into
                        // getItemInfoByQrCode, which reports again with TYPE_HAVE_STORENO.
                        onScanResultListener.onCateringSuccess(baseAnalysis,TYPE_GET_STORENO);
                        ProDetailBean proDetailBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), ProDetailBean.class);
                        // This path is only reached when mType is not TYPE_NO_STORENO, so the
                        // chained lookup reports its result without opening the detail page
                        // itself.
                        getItemInfoByQrCode(proDetailBean.getLocalItemId() , proDetailBean.getStoreNo());
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        onScanResultListener.onCateringFail(baseAnalysis,TYPE_GET_STORENO);
                    }

                    // Errors delivered only as a code are not passed to the listener; the same
                    // holds in every lookup below.
                    @Override
                    public void onError(int errorCode) {
                    }

                });

    }

    //通过二维码对应的商品id和店编号获取商品id
    private void getItemInfoByQrCode(String localId,String storeNo) {
        // Resolves a business item id plus a store number into the local item id and store id,
        // using the current customer id as text.
        RequestApi.getInstance().getItemInfoByQrCode("" + Constants.getCustomerId(), localId,storeNo, new StandardCallback(context, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                onScanResultListener.onCateringSuccess(baseAnalysis,TYPE_HAVE_STORENO);
                // Only plain scans open the goods detail here; other modes leave navigation to the
                // listener.
                if (mType==TYPE_NO_STORENO) {
                    String localItemId = baseAnalysis.getStringFromResult("localItemId");
                    String storeId = baseAnalysis.getStringFromResult("storeId");
                    UIHelper.startGoodsDetail(context, localItemId, storeId);
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                onScanResultListener.onCateringFail(baseAnalysis,TYPE_HAVE_STORENO);
            }

            @Override
            public void onError(int errorCode) {
            }

        });
    }

    //通过商品编号获取商品id
    private void getItemInfoByProductCode(String productCode, String storeNo,String _storeId) {
        // The result is reported with TYPE_FROM_POS in every mode, even when the scan was not
        // started from a POS.
        RequestApi.getInstance().getItemInfoByProductCode(""+Constants.getCustomerId(), productCode,storeNo,_storeId, new StandardCallback(context, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                onScanResultListener.onCateringSuccess(baseAnalysis,TYPE_FROM_POS);
                // As in the QR lookup, only plain scans open the detail page here.
                if (mType==TYPE_NO_STORENO) {
                    String localItemId = baseAnalysis.getStringFromResult("localItemId");
                    String storeId = baseAnalysis.getStringFromResult("storeId");
                    UIHelper.startGoodsDetail(context, localItemId, storeId);
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                onScanResultListener.onCateringFail(baseAnalysis,TYPE_FROM_POS);
            }

            @Override
            public void onError(int errorCode) {
            }

        });
    }

    /**
     * Looks up the store behind a table code; only stores whose isOpenTableManage parses to 1 go
     * on to the token request.
     */
    private void getCateringInfoByTableQrCode(String storeNo,String tableNo){
        RequestApi.getInstance()
                .getCateringInfoByTableQrCode(""+Constants.getCustomerId(), storeNo,tableNo, new StandardCallback(context, true) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                        String _storeId = baseAnalysis.getStringFromResult("storeId");
                        String _storeName = baseAnalysis.getStringFromResult("storeName");
                        String _storeNo = baseAnalysis.getStringFromResult("storeNo");
                        String isOpenTableManage = baseAnalysis.getStringFromResult("isOpenTableManage");

                        if (BaseParser.parseInt(isOpenTableManage)  ==  1) {
                            ShopItem shopItem = new ShopItem();
                            shopItem.setStoreId(_storeId);
                            shopItem.setStoreName(_storeName);
                            shopItem.setStoreNo(_storeNo);
                            shopItem.setIsOpenTableManage(isOpenTableManage);

                            // Other screens are told to switch to this store before the token
                            // request, so they switch even if that request later fails.
                            EventBus.getDefault().post(new ScanEatEvent(ScanEatEvent.TYPE_CHANGE_SHOP).setShopItem(shopItem));

                            getAuthTokenInfo(_storeId,_storeName,_storeNo, isOpenTableManage,tableNo);

                            return;
                        }

                        // Any other value, such as 0, shows a toast and reports failure with
                        // TYPE_FROM_CATERING.
                        ToastUtil.showToast(context,"二维码无法识别，请联系身边店员");
                        onScanResultListener.onCateringFail(baseAnalysis,TYPE_FROM_CATERING);
                    }

                    @Override
                    public void onError(BaseAnalysis baseAnalysis) {
                        super.onError(baseAnalysis);
                        onScanResultListener.onCateringFail(baseAnalysis,TYPE_FROM_CATERING);
                    }

                    @Override
                    public void onError(int errorCode) {
                    }

                });
    }

    /**
     * Second step of a table scan: fetches an auth token, then passes it to UIHelper.goParishArea
     * together with the store data, the customer's city code and coordinates, and the scan-buy
     * flag.
     */
    private void getAuthTokenInfo(String storeId,String storeName,String storeNo,
                                  String isOpenTableManage, String tableNo) {
        RequestApi.getInstance().getAuthTokenInfo(new StandardCallback(context) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                String authToken = baseAnalysis.getStringFromResult("authToken");
                // Success is reported before navigation, with TYPE_FROM_CATERING, the same type
                // the table lookup uses for its failures.
                onScanResultListener.onCateringSuccess(baseAnalysis,TYPE_FROM_CATERING);

                UIHelper.goParishArea(context, storeId, storeName, storeNo, isOpenTableManage,tableNo,
                        App.getContext().customerCityPhoneCode,
                        String.valueOf(App.getContext().customerLat),
                        String.valueOf(App.getContext().customerLng),
                        "", authToken,mIsCarteringItemSupportScanBuy);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                onScanResultListener.onCateringFail(baseAnalysis,TYPE_FROM_CATERING);
            }

            @Override
            public void onError(int errorCode) {
            }

        });
    }


    private String getParamsFromUrl(String codeWord, String paramsName) {

        // Splits the whole text on &, so the part before the query counts as a segment too.
        // Example: h/p?storeNo=12&tableNo=5 with storeNo= gives segments h/p?storeNo=12 and
        // tableNo=5, and returns 12.
        String[] word = codeWord.split("&");

        if (ArrayUtils.isEmpty(word)) {
            return null;
        }

        for (int k = 0; k < word.length; k++) {

            // contains matches anywhere in a segment, so the first segment holding the text wins,
            // even when it sits inside a longer key.
            if (StringUtils.isEmpty(word[k]) || !word[k].contains(paramsName)) {
                continue;
            }

            int weatherIndex = word[k].indexOf(paramsName);

            // The value runs to the end of the segment, so anything after it that has no &, such
            // as a # fragment, is kept. An absent key yields null, not empty text.
            String paramsValue = word[k].substring(weatherIndex + paramsName.length(), word[k].length());

            return paramsValue;
        }

        return null;
    }

    //通过商品id获取商品详情
    private void getTwoCodeData(final String localItemId, String storeId, String customerId, String skbId){
        // The store id is parsed to an int and turned back into text for the detail page, so the
        // default "0" reaches it as 0.
        final int _storeId = BaseParser.parseInt(storeId);
        RequestApi.getInstance().getItemInfo(customerId, localItemId, new StandardCallback(context, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Debug.d(TAG, "ProductInfoBean GetItemInfo=" + baseAnalysis.getResult().toString());

                onScanResultListener.onCateringSuccess(baseAnalysis,TYPE_MODEL_NORMAL);
                // The sponId read from the scanned code is passed on as skbId.
                UIHelper.openGoodsDetail(context, localItemId, skbId, String.valueOf(_storeId));
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                onScanResultListener.onCateringFail(baseAnalysis,TYPE_MODEL_NORMAL);
            }

            @Override
            public void onError(int errorCode) {
            }

        });



    }



    private void getBarCodeData(String code_word,String cateringStoreId){
        // The whole scanned text is sent as the bar code, together with the catering store id from
        // the setter.
        RequestApi.getInstance().getItemInfoByBarCode(""+Constants.getCustomerId(), code_word,cateringStoreId, new StandardCallback(context, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Debug.d(TAG, "ProductInfoBean GetItemInfoByBarCode=" + baseAnalysis.getResult().toString());
                onScanResultListener.onCateringSuccess(baseAnalysis,TYPE_BAR_CODE);
                String localItemId = baseAnalysis.getStringFromResult("localItemId");
                // Opens the detail page with the item id only, in every mode.
                UIHelper.startGoodsDetail(context, localItemId);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                onScanResultListener.onCateringFail(baseAnalysis,TYPE_BAR_CODE);
            }

            @Override
            public void onError(int errorCode) {
            }

        });
    }


    public boolean isNumeric(String value) {
        // Null input throws NullPointerException from Pattern.matcher; empty text returns true.
        return NUMBER_PATTERN.matcher(value).matches();
    }

    /**
     * The type is -1 when the scan was handed straight to another page, and baseAnalysis is then
     * null; otherwise it is one of the class's constants naming the step that finished.
     */
    public interface OnScanResultListener {
        public void onCateringSuccess(BaseAnalysis baseAnalysis, int type);

        public void onCateringFail(BaseAnalysis baseAnalysis, int type);

    }

}
