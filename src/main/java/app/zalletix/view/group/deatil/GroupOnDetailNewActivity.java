/*
 * Shows one group-buy detail: a header view filled with the group's data, above a paged list of
 * other group activities, each with its own buy button. onCreateMvp reads the intent extras,
 * builds the list, the header and two extra presenters, then requests the detail.
 * getGroupDetailSuccess stores it, picks the detail id or the group id, asks for the first item's
 * product detail and loads the first page of the list. Tapping a row's button runs a chain:
 * submitClickGroupButton, then getNoGroup or getHaveGroup, a SKU fetch, the SKU dialog, buyNow and
 * the check-order screen. That chain shares clickView, groupActivityId and localItemId, and every
 * tap overwrites them.
 */
package app.zalletix.view.group.deatil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.event.GroupOnQueryEvent;
import app.zalletix.model.javabean.group.GroupOnBean;
import app.zalletix.model.javabean.group.GroupOnDetailBean;
import app.zalletix.model.javabean.group.GroupOnGoodBean;
import app.zalletix.model.javabean.group.GroupOnListBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.PosterSaveTipDialog;
import app.zalletix.view.ShareWithPosterDialog;
import app.zalletix.view.bargain.BargainDetailActivity;
import app.zalletix.view.bargain.KeepBargainDialog;
import app.zalletix.view.group.GroupOnActivity;
import app.zalletix.view.group.GroupTipsDialog;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the MVP view for GroupOnDetailPresenter and as the SKU dialog's listener, so the
 * dialog's buy action comes back to buyNow here.
 */
public class GroupOnDetailNewActivity extends LdyBaseMvpActivity<GroupOnDetailConstract.View, GroupOnDetailPresenter>
                                                    implements GroupOnDetailConstract.View, NewProdetailSkuDialog.SkuOperationListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_iv)
    ImageView   toolbarRightIv;
    @BindView(R.id.main_rv)
    RecyclerView    mainRv;

    /**
     * Intent extra keys that onCreateMvp reads; a missing boolean extra reads as false.
     */
    public static final String GROUP_ON_ITEM_ID = "groupOnItemId";
    public static final String IS_INVITATION    = "isInvitation";
    public static final String IS_MYSELF        = "isMyself";

    public static final String IS_FROM_PAYSUCCESS = "isFromPaySuccess";

    /**
     * Sent as either the detail id or the group id, depending on mIsMyself. getGroupDetailSuccess
     * replaces it with whichever id the response holds.
     */
    private String mGroupOnItemId;
    /**
     * One-shot flag: getGroupDetailSuccess clears it the first time it opens the header's share
     * dialog, so a later reload does not open it again.
     */
    private boolean mIsShowInvitation;
    /**
     * Decides which argument slot of the detail request gets mGroupOnItemId; getGroupDetailSuccess
     * resets it from the response.
     */
    private boolean mIsMyself;

    private GroupOnDetailHead mHeaderView;
    /**
     * Null until getGroupDetailSuccess runs; getAllGroupActivityList does nothing while it is
     * null.
     */
    private GroupOnDetailBean mBean;
    /**
     * First entry of the detail's item list; source of the product-detail request and of the
     * poster's picture, title and original price.
     */
    private GroupOnGoodBean mGroupOnGoodBean;
    /**
     * Set by getUpdateItemDetailSuccess; while null, the poster falls back to the detail's own
     * group price.
     */
    private ProDetailBean mProDetailBean;
    private RecommendAdapter    mRecommendAdapter;

    /**
     * Button of the last tapped row, later handed to submitBuyItem in buyNow.
     */
    private View clickView;

    /**
     * One SKU dialog reused for every row; each fetch refills it with operation type 3.
     */
    private NewProdetailSkuDialog mDialog;
    private ProSkuPresenter proSkuPresenter;
    private ProductPresenter productPresenter;
    private ShareWithPosterDialog mShareWithPosterDialog;
    /**
     * Activity id and item id of the last tapped row, read by getSkuInfo, generateParams, buyNow
     * and contractError.
     */
    private String groupActivityId;
    private String localItemId;

    /**
     * Returns null until the product detail for the first item has loaded.
     */
    public ProDetailBean getProDetailBean() {
        return mProDetailBean;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar,true);
    }

    @Override
    public GroupOnDetailPresenter createPresenter() {
        return new GroupOnDetailPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_groupon_detail_new;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "拼团详情");
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        Intent intent = getIntent();
        mGroupOnItemId = intent.getStringExtra(GROUP_ON_ITEM_ID);
        mIsShowInvitation = intent.getBooleanExtra(IS_INVITATION, false);
        mIsMyself = intent.getBooleanExtra(IS_MYSELF, false);
        // initView must run before the request, because the success callbacks use mHeaderView and
        // mRecommendAdapter.
        initView();
        getNewCustomerGroupDetail();
    }

    private void initView() {
        mDialog = new NewProdetailSkuDialog(this);
        mDialog.setSkuOperationListener(this);
        proSkuPresenter = new ProSkuPresenter(this);
        productPresenter = new ProductPresenter(this);
        mainRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; rows are added only in getGroupListSuccess, one page at a time.
        mRecommendAdapter = new RecommendAdapter(null);
        mainRv.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Does nothing until the detail bean has arrived.
                getAllGroupActivityList();
            }
        },mainRv);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupOnBean groupOnBean = (GroupOnBean) adapter.getItem(position);
                List<GroupOnGoodBean> itemList = groupOnBean.getItemList();
                if(ListUtils.isEmpty(itemList)) {
                    return;
                }
                GroupOnGoodBean groupOnGoodBean = itemList.get(0);
                // Items with status 2 do not open, the same status that convert shows with a grey
                // button.
                if(groupOnGoodBean.getItemStatus() == 2)
                    return;
                UIHelper.startGoodsDetail(mContext,groupOnGoodBean.getLocalItemId(), Constants.cust.getStoreId());
            }
        });
        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.group_on_btn) {
                    // The view, activity id and item id of the tapped row are kept in fields.
                    // getNoGroup, getSkuInfo, buyNow and generateParams read them later, so they
                    // must be set before submitClickGroupButton runs. A row without items is
                    // ignored, since get(0) needs at least one.
                    if (ListUtils.isEmpty(mRecommendAdapter.getData().get(position).getItemList())) {
                        return;
                    }
                    clickView = view;
                    groupActivityId = mRecommendAdapter.getData().get(position).getGroupActivityId();
                    localItemId = mRecommendAdapter.getData().get(position).getItemList().get(0).getLocalItemId();
                    getPresenter().submitClickGroupButton(groupActivityId);
                }
            }
        });
        // The header is created before setHeaderView so it is the list's first view. Its share
        // callback opens the poster only for request code 8.
        mHeaderView = new GroupOnDetailHead(this);
        mHeaderView.setShareCallback(new ShareCallback() {
            @Override
            public void onShareComplete(int requestCode, Platform platform) {
                if (requestCode == 8) {
                    showPosterDialog();
                }
            }
        });
        mRecommendAdapter.setHeaderView(mHeaderView);
        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                if(null != proSkuInfoBean && mDialog != null) {
                    // Zero or negative stock stops here with a toast, so the dialog never opens
                    // for an item that is out of stock.
                    if(proSkuInfoBean.getStoreCount() <= 0) {
                        showToast("商品库存不足");
                        return;
                    }
                    // The SKU info is tagged with the tapped row's item id before the dialog shows
                    // it.
                    proSkuInfoBean.setLocalItemId(localItemId);
                    mDialog.setDataAndOperationType(proSkuInfoBean, 3);
                    mDialog.show();
                }
            }

            @Override
            public void getAreaListSuccess(String area) {

            }

            @Override
            public void getAreaListError() {

            }

        });
        productPresenter.setProDialogContract(new ProSkuDialogContract() {
            @Override
            public void addCartSuccess(int count) {

            }

            @Override
            public void buyResult(String result) {
                // The buy result string goes to the check-order screen as is.
                UIHelper.startCheckOrder(GroupOnDetailNewActivity.this,result);
            }

            @Override
            public void takeAwayCartResult(String url, int code, int view) {

            }

            @Override
            public void contractError(int backTag, BaseAnalysis baseAnalysis, String msg) {
                // Builds a bean that holds only the activity id, for the tips dialog. Status "005"
                // opens it in mode 0 and "008" in mode 3; any other status only shows the response
                // message.
                ProDetailBean proBean = new ProDetailBean();
                proBean.setGroupActivityId(groupActivityId);

                if("005".equals(baseAnalysis.getStatus()))
                    new GroupTipsDialog(GroupOnDetailNewActivity.this).setProData(proBean,0,msg,baseAnalysis.getResult());
                else if("008".equals(baseAnalysis.getStatus()))
                    new GroupTipsDialog(GroupOnDetailNewActivity.this).setProData(proBean,3,msg,baseAnalysis.getResult());
                else
                    showToast(baseAnalysis.msg());
            }

            @Override
            public void skipGroupEarn() {

            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 立即参团方法组
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 生成下单参数
     */
    private Map<String, String> generateParams(String skuId, String numText) {
        // Builds the order parameters as strings. Item and activity ids come from the tapped row's
        // fields, and fixed values mark a group order with stock type 0. For example, skuId "123"
        // and numText "2" give SkuId "123" and ItemCount "2".
        Map<String, String> params = new HashMap();
        params.put("LiveId", "");
        params.put("LiveType", "");
        params.put("ItemId", localItemId);
        params.put("StockType", "0");
        params.put("CustomerId", ""+Constants.getCustomerId());
        params.put("ItemCount", numText);
        params.put("SkuId", skuId);
        params.put("ProcessingId", "");
        params.put("RegionCode", "");
        params.put("BargainId", "");  //砍价
        params.put("IsVerifyExistGroupOrder", "1");    //拼团
        params.put("isRecruit", "0");
        params.put("PickStoreId","");
        params.put("GroupActivityId",groupActivityId);  //activityID
        return params;
    }

    /**
     * 拼团获取SKU信息
     * @param localItemId
     * @param groupActivityId
     */
    private void getSkuInfo(String localItemId, String groupActivityId){
        // Same item, stock type and activity as the order parameters, but CustomerId is put in the
        // Object map without turning it into a string. The parameters hide the fields of the same
        // names.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("CustomerId", Constants.getCustomerId());
        paramsMap.put("ItemId", localItemId);
        paramsMap.put("StockType", "0");
        paramsMap.put("RegionCode", "");
        paramsMap.put("isRecruit", "0");
        paramsMap.put("GroupActivityId", groupActivityId);
        if (proSkuPresenter != null) {
            proSkuPresenter.getItemSkuInfo(paramsMap);
        }
    }

    /**
     * 分享海报
     */
    public void showPosterDialog() {
        // The dialog and its callback are created once, on first use; later calls reuse them.
        if (mShareWithPosterDialog == null) {
            mShareWithPosterDialog = new ShareWithPosterDialog(this);
            mShareWithPosterDialog.setSave2AlbumCallback(new BargainDetailActivity.Save2AlbumCallback() {
                @Override
                public void saveSuccess(String picPath) {
                    //保存图片成功
                    GroupOnDetailNewActivity.this.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(picPath))));
                    mShareWithPosterDialog.dismiss();
                    showSaveSuccessDialog();
                }

                @Override
                public void saveFail() {
                    ToastUtil.showToast(mContext, "图片保存失败");
                }

                @Override
                public void shareCompleted(int status) {
                    // Success (0) and cancel (2) close the dialog, failure (1) leaves it open for
                    // a retry, and any other status does nothing.
                    switch (status) {
                        case 0:
                            mShareWithPosterDialog.dismiss();
                            ToastUtil.showToast(mContext, "分享成功");
                            break;
                        case 1:
                            ToastUtil.showToast(mContext, "分享失败");
                            break;
                        case 2:
                            mShareWithPosterDialog.dismiss();
                            ToastUtil.showToast(mContext, "取消分享");
                            break;
                    }
                }
            });
        }
        double showPrice = getPosterShowPriceByActivityStatus();
        mShareWithPosterDialog.showDialog(2, mGroupOnGoodBean.getPicUrl(), mGroupOnGoodBean.getTitle(),
                showPrice, mGroupOnGoodBean.getPrice(), mBean.getGroupDetailPosterUrl());
    }

    /**
     * 海报展示价：活动状态为1且已取得商品详情时取商品拼团价（区间取最低价），否则取拼团详情的拼团价
     * @return 展示价格
     */
    private double getPosterShowPriceByActivityStatus() {
        // Example: a group price of "19.90~29.90" is split on "~" and gives 19.90, and "25.00"
        // gives 25.0. With no product group price, or any other activity status, the detail's
        // group price is used.
        if (GroupOnActivityStatusAnn.NORMAL == mBean.getGroupActivityStatus() && mProDetailBean != null) {
            String groupPrice = mProDetailBean.getGroupPrice();
            if (groupPrice == null) {
                return mBean.getGroupPrice();
            }
            if (groupPrice.contains("~")) {
                return Double.parseDouble(groupPrice.split("~")[0]);
            } else {
                return Double.parseDouble(groupPrice);
            }
        } else {
            return mBean.getGroupPrice();
        }
    }

    private void showSaveSuccessDialog() {
        PosterSaveTipDialog posterSaveTipDialog = new PosterSaveTipDialog(this);
        posterSaveTipDialog.setCanceledOnTouchOutside(true);
        posterSaveTipDialog.show();
    }

    public void getNewCustomerGroupDetail( ){
        // When mIsMyself is true the id goes in the first argument and the second is empty; when
        // it is false the two are swapped.
        getPresenter().getNewCustomerGroupDetail(mIsMyself?mGroupOnItemId:"",!mIsMyself?mGroupOnItemId:"");
    }


    private void getAllGroupActivityList(){
        if(mBean == null)
            return;
        // Group type 1 asks for normal activities and any other type for new-person ones, together
        // with the current activity id.
        getPresenter().getAllGroupActivityList(mBean.getGroupType() == 1?GroupOnActivity.GROUP_TYPE_NORMAL:GroupOnActivity.GROUP_TYPE_NEWPERSON,mBean.getGroupActivityId() );
    }

    public void getUpdateItemDetail(boolean joinImmediately){
        if(mGroupOnGoodBean == null)
            return;
        // Sends the customer's stored longitude and latitude and an empty fifth argument;
        // joinImmediately comes back unchanged in getUpdateItemDetailSuccess.
        getPresenter().getUpdateItemDetail(Constants.getCustomerId()+"", mGroupOnGoodBean.getLocalItemId(), App.getContext().customerLng,App.getContext().customerLat, "",  joinImmediately);
    }



    @Override
    public void getGroupDetailSuccess(GroupOnDetailBean groupOnDetailBean) {
        mBean = groupOnDetailBean;
        // An empty or non-positive detail id means there is no detail of one's own. For example,
        // "0" switches to the group id, clears mIsMyself and hides the share icon; "57" keeps the
        // detail id and shows it. A later reload therefore sends the id in the slot chosen here.
        if(StringUtils.isEmpty(groupOnDetailBean.getGroupDetailId()) || BaseParser.parseInt(groupOnDetailBean.getGroupDetailId()) <= 0) {
            mGroupOnItemId = groupOnDetailBean.getGroupId();
            mIsMyself = false;
            toolbarRightIv.setVisibility(View.GONE);
        }else {
            mGroupOnItemId = groupOnDetailBean.getGroupDetailId();
            mIsMyself = true;
            toolbarRightIv.setVisibility(View.VISIBLE);
        }
        // Only the first item is fetched, and with joinImmediately false the header is not asked
        // to join.
        if(null != mBean && ! ListUtils.isEmpty(mBean.getItemList())) {
            mGroupOnGoodBean = mBean.getItemList().get(0);
            getUpdateItemDetail(false);
        }
        mHeaderView.setData(mBean);
        getAllGroupActivityList();
        // The invitation share dialog opens only after the header has its data.
        if(mIsShowInvitation) {
            mIsShowInvitation = false;
            mHeaderView.showShareDialog();
        }

    }

    @Override
    public void getGroupListSuccess(GroupOnListBean groupOnListBean) {
        // A non-empty page is appended, and checkLoadMore compares the total with the page size.
        // An empty page ends load-more.
        if(! ListUtils.isEmpty(groupOnListBean.getGroupActivityList())) {
            mRecommendAdapter.addData(groupOnListBean.getGroupActivityList());
            checkLoadMore(false,mRecommendAdapter,BaseParser.parseInt(groupOnListBean.getTotal()),getPresenter().getPageSize());
        } else {
            mRecommendAdapter.loadMoreEnd();
        }
        // The header's recommendation image shows once any row exists.
        if(mRecommendAdapter.getData().size() > 0) {
            mHeaderView.getRecommedIv().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUpdateItemDetailSuccess(ProDetailBean proDetailBean, boolean joinImmediately) {
        mProDetailBean = proDetailBean;
        // With joinImmediately true the header's join action is started right after the product
        // detail arrives, with no SKU info.
        if(joinImmediately)
            mHeaderView.joinGroupImmediately(null);
    }

    @Override
    public void getItemSkuInfoSuccess(ProSkuInfoBean proSkuInfoBean) {
        mHeaderView.joinGroupImmediately(proSkuInfoBean);//弹出试用的拼团规格
    }

    @Override
    public void getNoGroup() {
        // Uses the row fields set by the last button tap, so the SKU dialog matches that row.
        getSkuInfo(localItemId,groupActivityId);
    }

    @Override
    public void getHaveGroup(String groupDetailId) {
        // If the customer already has an open group, confirming the dialog opens that group's
        // detail screen (mode 0) instead of starting a new group.
        KeepBargainDialog keepBargainDialog = new KeepBargainDialog((Activity) mContext, new KeepBargainDialog.OnKeepBargainListener() {
            @Override
            public void onKeepBargain() {
                UIHelper.startGroupOnDetail(mContext,groupDetailId,0);
            }
        });
        keepBargainDialog.setTypeGroup();
        keepBargainDialog.show();
    }

    @OnClick(R.id.toolbar_right_iv)
    public void onViewClicked() {
        // The share icon is visible only when the detail response held a valid detail id.
        mHeaderView.showShareDialog();
    }

    @Override
    public void addCart(Map<String, Object> map, Button btn) {

    }

    /**
     * The dialog's map must hold "SkuId" and "ItemCount". The order is sent with item type 1 and
     * operation 3, tied to the last tapped button.
     */
    @Override
    public void buyNow(Map<String, Object> map, Button btn) {
        ProDetailBean data = new ProDetailBean();
        data.setGroupActivityId(groupActivityId);
        data.setLocalItemId(localItemId);
        data.setItemType(1);
        productPresenter.submitBuyItem(clickView, data, 3, generateParams(map.get("SkuId").toString(), map.get("ItemCount").toString())); //这里是直接提交订单
    }

    @Override
    protected void onDestroy() {
        // The header is torn down and a sticky query event is posted before the base class
        // finishes destroying.
        mHeaderView.destroy();
        EventBus.getDefault().postSticky(new GroupOnQueryEvent());
        super.onDestroy();
    }

    private class RecommendAdapter extends BaseQuickAdapter<GroupOnBean,BaseViewHolder> {
        /**
         * Two fixed decimals, for example 12.5 becomes "12.50"; convert relies on this shape to
         * split the price.
         */
        private DecimalFormat df = new DecimalFormat("0.00");

        public RecommendAdapter(List<GroupOnBean> data) {
            super(R.layout.item_groupon_detail_recommend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupOnBean item) {
            List<GroupOnGoodBean> list = item.getItemList();
            if(! ListUtils.isEmpty(list)) {
                GroupOnGoodBean bean = list.get(0);
                ImageView picIv = helper.getView(R.id.pic_iv);
                WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(),picIv);
                helper.setText(R.id.name_tv,bean.getTitle());
                TextView textView = helper.getView(R.id.original_price_tv);
                // The original price is struck through beside the group price.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                textView.setText("¥" + df.format(bean.getPrice()));

                View groupOnBtn = helper.getView(R.id.group_on_btn);
                // Status 2 shows the sale status image and a grey button; any other status hides
                // the image and uses the normal button background.
                if(bean.getItemStatus() == 2) {
                    helper.setGone(R.id.sale_staute_iv,true);
                    groupOnBtn.setBackgroundResource(R.drawable.bg_bargain_price_label_gray);
                } else {
                    helper.setGone(R.id.sale_staute_iv,false);
                    groupOnBtn.setBackgroundResource(R.drawable.bg_bargain_price_label);
                }
                // The video icon shows only when the live-account check passes and the item has a
                // video icon URL.
                if(SysHelper.isLiveAccountSufficient() && !StringUtils.isEmpty(bean.getVideoIconUrl())) {
                    helper.setVisible(R.id.group_on_goods_video_iv, true);
                    WelreVioImageLoader.getInstance().loadImage(bean.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) helper.getView(R.id.group_on_goods_video_iv));
                } else
                    helper.setVisible(R.id.group_on_goods_video_iv,false);
            }
            helper.setText(R.id.count_people_tv,item.getCustomerNumLabel());
            TextView priceTv = helper.getView(R.id.group_price_tv);
            // Splits the price before its last three characters. For example, "12.50" gives price1
            // "12", which is enlarged to 15 with the dp flag, and price2 ".50" at normal size. A
            // string of three characters or fewer leaves both parts empty.
            String groupPrice = df.format(item.getGroupPrice());
            String price1 = "";
            String price2 = "";
            if(! StringUtils.isEmpty(groupPrice) && groupPrice.length() > 3) {
                price1 = groupPrice.substring(0, groupPrice.length() - 3);
                price2 = groupPrice.substring(groupPrice.length() - 3, groupPrice.length());
            }
            priceTv.setText(new SpanUtils().append(item.getGroupNumLabel() + " ¥").append(price1).setFontSize(15,true).append(price2).create());
            // Registers the button so the child-click listener in initView receives its taps.
            helper.addOnClickListener(R.id.group_on_btn);
        }
    }
}
