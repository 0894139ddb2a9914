/*
 * Runs the network requests behind a product detail screen. Each public method hands a request to
 * ProductDetailDataWork or RequestApi with an anonymous StandardCallback, parses the JSON result
 * into beans with JsonAnalysis, and passes them to a contract or listener set through the setters.
 * Results arrive only through those contracts, so each one a request reports to must be set before
 * that request's response comes back. The buy flows also turn the request map and the server reply
 * into an ampersand-prefixed query fragment for the order page. The join-group flow goes through
 * ProductOperator and GroupOperator and maps purchase interceptor codes to join-group result
 * codes.
 */
package app.zalletix.presenter.productDetail;

import android.app.Activity;
import android.content.ContentValues;
import android.util.Log;
import android.view.View;

import app.zalletix.api.RequestApi;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.productDetail.GroupEarnBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.ProductShopBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.presenter.groupon.GroupOperator;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPresenter {

    /**
     * Passed to every StandardCallback, to ProductOperator and GroupOperator, and to SysHelper for
     * the store id lookup in generateJoinGroupParams.
     */
    private Activity context;
    /**
     * Receives group-earn, detail, promotion tag, coupon, recommendation, live, evaluation and
     * join-group results. Several requests call it from both their success and error paths, so it
     * must be set before any of them starts.
     */
    private ProductDetailContract detailContract;
    /**
     * Created once in the constructor and used by the detail queries; the favour, package, cart
     * and buy requests call RequestApi directly instead.
     */
    private ProductDetailDataWork dataWork;
    /**
     * Target for cart and buy outcomes, including the group-earn skip and every contractError
     * report.
     */
    private ProSkuDialogContract proDialogContract;
    private ProDetailShopInfoContract proDetailShopInfoContract;
    private PackageListListener packageListListener;
    private CollectCallbackListener collectCallbackListener;
    /**
     * Only getGroupEarnSuccessList reports here.
     */
    private GroupEarnSuccessContract groupEarnSuccessContract;


    public void setGroupEarnSuccessContract(GroupEarnSuccessContract groupEarnSuccessContract) {
        this.groupEarnSuccessContract = groupEarnSuccessContract;
    }

    public void setPackageListListener(PackageListListener packageListListener) {
        this.packageListListener = packageListListener;
    }

    public void setCollectCallbackListener(CollectCallbackListener collectCallbackListener) {
        this.collectCallbackListener = collectCallbackListener;
    }

    public void setDetailContract(ProductDetailContract detailContract) {
        this.detailContract = detailContract;
    }

    public void setProDialogContract(ProSkuDialogContract proDialogContract) {
        this.proDialogContract = proDialogContract;
    }

    public void setProDetailShopInfoContract(ProDetailShopInfoContract proDetailShopInfoContract) {
        this.proDetailShopInfoContract = proDetailShopInfoContract;
    }

    /**
     * Only the activity and the data worker are fixed here; every contract and listener stays null
     * until its setter runs.
     */
    public ProductPresenter(Activity activity) {
        context = activity;
        dataWork = new ProductDetailDataWork();
    }

    /**
     * <pre>
     *     desc:获取商品详情拼团赚佣规则
     * </pre>
     */
    public void getGroupEarnByItemId(int itemId, String storeId, String groupActivityId) {


        dataWork.getGroupEarnByItemId(itemId, storeId, groupActivityId, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                Log.i("84848484", "onResult: " + analysis.getResult());
                // A bean that fails to parse and a bean whose earn part is null both end in
                // groupEarnInfoFail, so groupEarnInfo is only ever called with a non-null earn
                // value.
                GroupEarnBean groupEarnBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), GroupEarnBean.class);
                if (groupEarnBean == null) {
                    detailContract.groupEarnInfoFail();
                } else {
                    //未能赚佣
                    if (groupEarnBean.getEarn() == null) {
                        detailContract.groupEarnInfoFail();
                    } else {
                        detailContract.groupEarnInfo(groupEarnBean);
                    }
                }
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                // The base handling runs first, then the contract gets the same failure call as an
                // unusable reply.
                super.onError(analysis);
                detailContract.groupEarnInfoFail();
            }

            // An error code produces no contract call here, unlike a failed analysis.
            @Override
            public void onError(int errCode) {

            }

        });

    }

    /**
     * 加入拼团赚佣
     *
     * @param groupActivityId 商品groupActivityId
     * @param groupDetailId   团购明细id
     */
    public void joinGroupEarn(int groupActivityId, String groupDetailId, SponPersonBean sponPersonBean) {
        // On success the sponsor bean passed in is handed back unchanged next to the parsed
        // commission bean, so the view can pair the award with the person joined.
        dataWork.joinGroupEarn(groupActivityId, groupDetailId, new StandardCallback(context, true, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                Log.i("84848484", "onResult: " + analysis.toString());
                EarnCommissionBean earnCommissionBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), EarnCommissionBean.class);
                detailContract.joinGroupEarnAwardSuccess(earnCommissionBean, sponPersonBean);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                // The contract receives the server message carried by the failed analysis.
                detailContract.joinGroupEarnAwardFail(analysis.msg());
            }

            @Override
            public void onError(int errCode) {

            }
        });

    }

    /**
     * 获取商品详情 - 店铺信息
     */
    public void getShopInfoData(String itemId) {

        dataWork.getShopInfoData(itemId, new StandardCallback(context, true, true) {

            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {

                // An empty result, or one that parses to null, ends the callback before the shop
                // contract is called, so the view gets no callback in either case.
                if (StringUtils.isEmpty(analysis.getResult())) {
                    return;
                }
                ProductShopBean productShopBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ProductShopBean.class);
                if (productShopBean == null)
                    return;
                proDetailShopInfoContract.getProDetailShopInfoSuccess(productShopBean);
            }

            @Override
            public void onError(int errCode) {
            }
        });
    }

    /**
     * 拼团列表
     */
    public void getGroupEarnSuccessList(int groupActivityId, String itemId) {
        dataWork.getGroupEarnSuccessList(groupActivityId, itemId, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                GroupEarnSuccessBean earnSuccessBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), GroupEarnSuccessBean.class);
                // The parsed bean goes to the contract as is, even when parsing gives null;
                // neither error path calls the contract.
                groupEarnSuccessContract.getGroupEarnSuccessData(earnSuccessBean);
            }

            @Override
            public void onError(int errCode) {

            }
        });
    }

    /**
     * 获取商品详情
     */
    public void getUpdateItemDetail(String Type, String skuId,
                                    double longitude,
                                    double latitude,
                                    String customerId,
                                    String guiderId, String liveId, String liveType, String proxyStoreId, String grouperActivityId) {

        // All ten request values pass straight to the data worker in the same order. The parsed
        // detail bean goes to getProductDetailBean, and a failed analysis goes to error.
        dataWork.getUpdateItemDetail(Type, skuId,
                longitude,
                latitude,
                customerId,
                guiderId, liveId, liveType, proxyStoreId, grouperActivityId, new StandardCallback(context, false, false) {

                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        ProDetailBean proDetailBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ProDetailBean.class);
                        detailContract.getProductDetailBean(proDetailBean);
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        super.onError(analysis);
                        detailContract.error(analysis);
                    }

                    @Override
                    public void onError(int errCode) {

                    }
                });
    }

    /**
     * 检索商品促销标签信息
     */
    public void getItemPromotionTagInfo(String proId) {
        dataWork.getItemPromotionTagInfo(proId, new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The whole result is parsed as one tag list bean and forwarded without a null
                // check.
                PromotionTagListBean tagListBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), PromotionTagListBean.class);
                detailContract.itemPromotionTagInfo(tagListBean);
            }

            @Override
            public void onError(int errCode) {
            }
        });
    }

    /**
     * 商品详情领券
     */
    public void getItemCouponList(String itemId, String shopId) {
        dataWork.getItemCouponList(itemId, shopId, new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The two coupon lists come from separate keys of the same result,
                // availableCouponList and inAvailableCouponList. On an error code both arguments
                // passed to the contract are null.
                List<CashCouponBean> available = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("availableCouponList"), CashCouponBean.class);
                List<CashCouponBean> unAvailable = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("inAvailableCouponList"), CashCouponBean.class);
                detailContract.itemCouponList(available, unAvailable);
            }

            @Override
            public void onError(int errCode) {
                detailContract.itemCouponList(null, null);
            }
        });
    }

    /**
     * 获取商品的推荐列表信息
     */
    public void getItemRecommListInfo(String itemId) {
        dataWork.getItemRecommListInfo(itemId, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // Only the itemList entry of the result is parsed. An error code sends null rather
                // than an empty list.
                List<ProDetailRecommendBean> recommendBeenList = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("itemList"), ProDetailRecommendBean.class);
                detailContract.getItemRecommListInfo(recommendBeenList);
            }

            @Override
            public void onError(int errCode) {
                detailContract.getItemRecommListInfo(null);
            }
        });
    }

    /**
     * Builds eight recommendation beans without any request. All eight share one fixed picture,
     * title and a member price of 30.00.
     */
    private List<ProDetailRecommendBean> getRecommendList() {
        List<ProDetailRecommendBean> proDetailRecommendBeanList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ProDetailRecommendBean bean = new ProDetailRecommendBean();
            bean.setPicUrl("http://media.example/RetailShare/144bdfe357862f383d095dc23e5007c2.jpg");
            bean.setTitle("半身裙女学生韩版2018新款秋装韩版秋装");
            bean.setMemberPrice("30.00");
            proDetailRecommendBeanList.add(bean);
        }
        return proDetailRecommendBeanList;
    }

    /**
     * 获取商品的直播信息
     */
    public void getItemLiveInfo(int itemId, String skuId) {
        dataWork.getItemLiveInfo(itemId, skuId, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // Both error paths report null, so the contract receives either the parsed
                // liveList or null.
                List<LiveBean> liveBeanList = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("liveList"), LiveBean.class);
                detailContract.itemLiveInfo(liveBeanList);
            }

            @Override
            public void onError(int errCode) {
                detailContract.itemLiveInfo(null);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                detailContract.itemLiveInfo(null);
            }
        });
    }

    /**
     * 获取商品的评价信息
     */
    public void getItemEvaluationInfo(int itemId, String skuId) {
        dataWork.getItemEvaluationInfo(itemId, skuId, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The whole result becomes one evaluation bean; an error code reports null
                // instead.
                ProEvaluationInfoBean evaluationInfoBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ProEvaluationInfoBean.class);
                detailContract.itemEvaluationInfo(evaluationInfoBean);
            }

            @Override
            public void onError(int errCode) {
                detailContract.itemEvaluationInfo(null);
            }
        });
    }

    /**
     * 新用户有礼收藏商品
     */
    public void submitNewCustomerFavor(int customerId, int itemType, String favorTypeId, int favorType) {
        // The int customer id is turned into a string for the request. Only a success reaches
        // collectCallbackListener, which must be set beforehand.
        RequestApi.getInstance().submitNewCustomerFavor(itemType, customerId + "", favorTypeId, favorType, new StandardCallback(context) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                collectCallbackListener.requestSuccess();
            }

            @Override
            public void onError(int errCode) {

            }
        });
    }

    /**
     * 获取商品套餐信息
     */
    public void getPackageItemInfo(String itemId) {
        // The customer id comes from Constants rather than a parameter, so the package lookup is
        // made for the current customer.
        RequestApi.getInstance().getItemPackageInfo(Constants.getCustomerId() + "", itemId, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                ProDetailPackageInfoBean proDetailPackageInfoBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ProDetailPackageInfoBean.class);
                packageListListener.packageItemInfoCallback(proDetailPackageInfoBean);
            }

            @Override
            public void onError(int errCode) {

            }
        });
    }

    /**
     * 加入购物车
     */
    public void submitShopCart(View view, final Map<String, String> addCartParamMap) {

        RequestApi.getInstance().addProCart(addCartParamMap, new StandardCallback(context, true, true) {

            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The quantity reported to the dialog is read back from the request map's
                // ItemCount entry, not from the response. BaseParser.parseInt is given 0 as its
                // first argument.
                proDialogContract.addCartSuccess(BaseParser.parseInt(0, addCartParamMap.get("ItemCount")));
            }

            @Override
            public void onError(int errCode) {

            }
        }.setSafeBtn(view));
    }

    /**
     * proDetailBean and operationType are used only by getBugH5Params, to decide whether a group
     * activity id joins the fragment.
     */
    public void submitBuyItem(View view, final ProDetailBean proDetailBean, final int operationType, final Map<String, String> buyParamMap) {
        Log.i("464564", "submitBuyItem: ");
        RequestApi.getInstance().submitBuyItem(buyParamMap, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                Log.i("464564", "onResult: " + analysis.getStatus());
                // A status of "0020" calls skipGroupEarn and builds no fragment. Any other success
                // builds the fragment from the request map, the operation type, the bean and the
                // reply.
                if (analysis.getStatus().equals("0020")) {
                    proDialogContract.skipGroupEarn();
                    return;
                }
                String bugH5Params = getBugH5Params(buyParamMap, operationType, proDetailBean, analysis);
                proDialogContract.buyResult(bugH5Params);
            }

            @Override
            public void onError(int errCode) {
                Log.i("464564", "onError: " + errCode);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                Log.i("464564", "onError: " + analysis.getStatus());
                // The "0020" check is repeated on the error path, so that status leads to
                // skipGroupEarn whether it arrives as a result or as an error.
                if (analysis.getStatus().equals("0020")) {
                    proDialogContract.skipGroupEarn();
                    return;
                }
                // With a non-empty error result the fragment is still built from it, so the dialog
                // gets storeId and authToken when that result is a JSON object. With an empty
                // result it gets an empty string.
                if (!StringUtils.isEmpty(analysis.getResult())) {
                    proDialogContract.contractError(1, analysis, getBugH5Params(buyParamMap, operationType, proDetailBean, analysis));
                } else {
                    proDialogContract.contractError(1, analysis, "");
                }
            }
        }.setSafeBtn(view));
    }

    //数据回传H5订单页面
    private String getBugH5Params(Map<String, String> buyParamMap, int operationType, ProDetailBean proDetailBean, BaseAnalysis analysis) {

        // Example: for a map with ItemCount 2, SkuId 55 and ItemId 9 and no live, pick store or
        // guider entries, the fragment starts
        // "&cartItemDtos[0].addQuantity=2&cartItemDtos[0].skuId=55&cartItemDtos[0].businessItemId=9&liveId=&liveWatchType=&proxyStoreId=&guiderId=".
        // The three cart fields have no empty check, so a missing key there is formatted as the
        // text null.
        StringBuffer sb = new StringBuffer();
        sb.append(String.format("&cartItemDtos[0].addQuantity=%s", buyParamMap.get("ItemCount")));
        sb.append(String.format("&cartItemDtos[0].skuId=%s", buyParamMap.get("SkuId")));
        sb.append(String.format("&cartItemDtos[0].businessItemId=%s", buyParamMap.get("ItemId")));
        sb.append(String.format("&liveId=%s", StringUtils.isEmpty(buyParamMap.get("LiveId")) ? "" : buyParamMap.get("LiveId")));//直播id
        sb.append(String.format("&liveWatchType=%s", StringUtils.isEmpty(buyParamMap.get("LiveType")) ? "" : buyParamMap.get("LiveType")));//直播类型
        sb.append(String.format("&proxyStoreId=%s", StringUtils.isEmpty(buyParamMap.get("PickStoreId")) ? "" : buyParamMap.get("PickStoreId")));//代客门店
        sb.append(String.format("&guiderId=%s", StringUtils.isEmpty(buyParamMap.get("guiderId")) ? "" : buyParamMap.get("guiderId")));//导购id

        // Only an item type of 1 bought with operation type 3 adds groupActivityId. Item type 1
        // with operation type 2, for example, leaves it out.
        if (proDetailBean.getItemType() == 1 && operationType == 3) {//拼团参数
            sb.append(String.format("&groupActivityId=%s", proDetailBean.getGroupActivityId()));
        }
        try {
            // optString gives an empty string for a missing key, so a reply without storeId falls
            // back to the customer's store id from Constants. If the result is not a JSON object,
            // the exception is printed and neither storeId nor authToken is appended.
            JSONObject jsonObject = new JSONObject(analysis.getResult().toString());
            sb.append(String.format("&storeId=%s", StringUtils.isEmpty(jsonObject.optString("storeId")) ? Constants.cust.getStoreId() : jsonObject.optString("storeId")));
            String authToken = jsonObject.optString("authToken");
            sb.append(String.format("&authToken=") + StringUtils.filterNull(authToken));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 购买砍价提单
     */
    public void submitBuyBargain(View view, final Map<String, String> buyParam) {
        RequestApi.getInstance().SubmitBuyBargain(buyParam, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The raw result string is passed on as the buy result; no parameters are built
                // from the request map.
                proDialogContract.buyResult(analysis.getResult());
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                proDialogContract.contractError(1, analysis, "");
            }

            @Override
            public void onError(int errCode) {
            }
        }.setSafeBtn(view));
    }

    /**
     * 新的砍价购买接口
     */
    public void submitNewBuyBargain(View view,final Map<String, String> buyParamMap) {

        RequestApi.getInstance().submitNewBuyBargain(buyParamMap, new StandardCallback(context, false, false) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
               // Unlike submitBuyBargain, a success here turns the request map and the reply into
               // a fragment before handing it to the dialog.
               String bargainParams= getBargainParams(buyParamMap, analysis);
                proDialogContract.buyResult(bargainParams);
            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                proDialogContract.contractError(1, analysis, "");
            }

            @Override
            public void onError(int errCode) {
            }
        }.setSafeBtn(view));
    }
    /**
     * Builds a shorter fragment than getBugH5Params, with only the three cart fields, storeId and
     * bargainId. Because bargainId is appended inside the try block, a reply that is not a JSON
     * object drops both storeId and bargainId.
     */
    private String getBargainParams(Map<String, String> buyParamMap, BaseAnalysis analysis) {

        StringBuffer sb = new StringBuffer();
        sb.append(String.format("&cartItemDtos[0].addQuantity=%s", buyParamMap.get("ItemCount")));
        sb.append(String.format("&cartItemDtos[0].skuId=%s", buyParamMap.get("SkuId")));
        sb.append(String.format("&cartItemDtos[0].businessItemId=%s", buyParamMap.get("ItemId")));
        try {
            JSONObject jsonObject = new JSONObject(analysis.getResult().toString());
            sb.append(String.format("&storeId=%s", StringUtils.isEmpty(jsonObject.optString("storeId")) ? Constants.cust.getStoreId() : jsonObject.optString("storeId")));
            sb.append(String.format("&bargainId=%s", buyParamMap.get("BargainId")));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 参团功能
     */
    public void joinGroupImmediately(ProDetailBean proDetailBean,Map<String, Object> buyParamMap) {

        // Only onJoinIntercepte forwards anything. The other stages stay empty, so the detail
        // contract hears just the final result code and its extra values.
        GroupOperator.JoinGroupCallback jcallback = new GroupOperator.JoinGroupCallback() {

            @Override
            public void onStartReqProInfo() {

            }

            @Override
            public void onReqProInfoComplete(int reqResultCode, ContentValues tag) {

            }

            @Override
            public void onStartReqBuyPro() {

            }

            @Override
            public void onJoinIntercepte(int pageResultCode, ContentValues tag) {
                detailContract.joinGroupImmediately(pageResultCode,tag);
            }
        };
        //参/开团
        buyProductJoinOrOpenGroup(proDetailBean,generateJoinGroupParams(proDetailBean,true),jcallback,buyParamMap);
    }

    /**
     * Calls onStartReqBuyPro before the purchase starts. It then runs ProductOperator.buyProduct
     * with parameters built by GroupOperator, and the interceptor reports the outcome back through
     * the callback.
     */
    private void buyProductJoinOrOpenGroup(final ProDetailBean proDetailBean, GroupOperator.JoinGroupOnParams jparams,
                                           final GroupOperator.JoinGroupCallback callback, Map<String, Object> buyParamMap) {
        final ProductOperator productOperator=ProductOperator.getInstance(context);
        if (callback!=null){
            callback.onStartReqBuyPro();
        }

        ProductOperator.BuyProIntercetor tbuyProIntercetor = new ProductOperator.BuyProIntercetor() {

            @Override
            public void onIntercepte(int pageResultCode, ContentValues extraValue) {
                // map the purchase interceptor code to the join-group result code
                int resultCode=GroupOperator.JoinGroupCallback.UNKNOWN_ERROR;
                // Any code not listed here stays UNKNOWN_ERROR. The two not-paid codes both become
                // HAS_ORDER_NOT_PAY.
                if (pageResultCode == ProductOperator.BuyProIntercetor.WAITTING_GROUP_COMPLETE) {
                    resultCode = GroupOperator.JoinGroupCallback.WAITTING_GROUP_COMPLETE;
                } else if (pageResultCode == ProductOperator.BuyProIntercetor.GROUP_COMPLETED) {
                    resultCode = GroupOperator.JoinGroupCallback.GROUP_COMPLETE;
                } else if (pageResultCode == ProductOperator.BuyProIntercetor.GROUP_ACTIVITY_FINISHED) {
                    resultCode = GroupOperator.JoinGroupCallback.GROUP_ACTIVITY_FINISHE;
                } else if (pageResultCode == ProductOperator.BuyProIntercetor.JOIN_GROUP_YET) {
                    resultCode = GroupOperator.JoinGroupCallback.JOIN_GROUP_YET;
                } else if (pageResultCode == ProductOperator.BuyProIntercetor.JOIN_GROUP_NOT_PAY || pageResultCode == ProductOperator.BuyProIntercetor.OPEN_GROUP_ORDER_NOT_PAY) {
                    resultCode = GroupOperator.JoinGroupCallback.HAS_ORDER_NOT_PAY;
                    // Only the not-paid and not-intercepted cases add orderParams and proType to
                    // the extra values, using the head group detail id and store id of the join
                    // parameters. For every other code extraValue is passed on unchanged.
                    extraValue.put("orderParams", productOperator.generateOrderParams(proDetailBean,buyParamMap,jparams.headGroupDetailId,jparams.storeId,true));
                    extraValue.put("proType",proDetailBean.getItemType());
                } else if (pageResultCode == ProductOperator.BuyProIntercetor.NOT_INTERCEPTE) {
                    resultCode = GroupOperator.JoinGroupCallback.SUCCESS;
                    extraValue.put("orderParams", productOperator.generateOrderParams(proDetailBean,buyParamMap,jparams.headGroupDetailId,jparams.storeId,true));
                    extraValue.put("proType",proDetailBean.getItemType());
                }
                if (callback!=null){
                    callback.onJoinIntercepte(resultCode, extraValue);
                }
            }
        };
        productOperator.buyProduct(GroupOperator.getInstance(context).generateBuyProParams(proDetailBean, buyParamMap, jparams), tbuyProIntercetor);

    }

    /**
     * With joinPublicGroup true, the head group detail id and group id come from the first entry
     * of the bean's group list, which therefore must not be empty; with false both are "0".
     * joinGroupImmediately always passes true. The item type is fixed at "1", and the location
     * comes from the customer coordinates kept on the app context.
     */
    private GroupOperator.JoinGroupOnParams generateJoinGroupParams(ProDetailBean bean ,boolean joinPublicGroup) {
        GroupOperator.JoinGroupOnParams jParams=new GroupOperator.JoinGroupOnParams();
        jParams.customerId= String.valueOf(Constants.getCustomerId());
        jParams.groupActivityId=bean.getGroupActivityId();
        jParams.itemId=bean.getLocalItemId();
        jParams.itemType="1";
        jParams.longitude= String.valueOf(App.getContext().customerLng);
        jParams.latitude= String.valueOf(App.getContext().customerLat);
        jParams.storeId= String.valueOf(SysHelper.getCurrentStoreId(context));
        if (joinPublicGroup){
            jParams.headGroupDetailId=bean.getGroupList().get(0).getGroupHeadDetailId();
            jParams.groupId=bean.getGroupList().get(0).getGroupId();
        }else {
            jParams.headGroupDetailId="0";
            jParams.groupId="0";
        }

        return jParams;
    }

        /**
         * getPackageItemInfo calls this only on success, with the parsed package bean.
         */
        public interface PackageListListener {
        void packageItemInfoCallback(ProDetailPackageInfoBean proDetailPackageInfoBean);
    }

    /**
     * Called only after submitNewCustomerFavor succeeds; it carries no data from the reply.
     */
    public interface CollectCallbackListener {
        void requestSuccess();
    }

}
