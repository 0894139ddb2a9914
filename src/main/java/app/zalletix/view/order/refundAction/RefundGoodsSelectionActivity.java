/*
 * Lets the user choose which goods of an order to return and how many of each, then passes that
 * choice to the refund application screen. Loading runs as a chain: the order detail comes first
 * and supplies the notice text and the full-refund flag, then the returnable goods list is
 * flattened into package header rows and goods rows for a multi-type list. Checked goods are kept
 * per package in mCheckedCache, and changes to that cache or to a checked quantity lead to a
 * gift-list request. Its result replaces the gift, coupon and points rows appended after the goods
 * rows, while the check icons, the select-all box and the quantity watchers keep the cache, the
 * beans' checked flags and the select-all state in step.
 */
package app.zalletix.view.order.refundAction;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.MultiPackageBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.RefundGiftListBean;
import app.zalletix.model.javabean.order.RefundGoodsSelectionBean;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.utils.SysHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.system.KeyboardControlMnanager;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.EditNumEditText;
import com.sylarix.module.common.Debug;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 选择退货商品
 */

public class RefundGoodsSelectionActivity extends LdyBaseMvpActivity<RefundGoodsSelectConstract.View, RefundGoodsSelectPresenter> implements RefundGoodsSelectConstract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refund_goods_rv)
    RecyclerView refundGoodsRv;
    @BindView(R.id.select_all_cb)
    CheckBox selectAllCb;
    @BindView(R.id.select_return_goods_footer_rl)
    RelativeLayout footerRl;
    @BindView(R.id.return_goods_notice_tv)
    TextView noticeTv;
    /**
     * Created in onCreateMvp with no data; rows arrive later through setNewData in expandMore.
     */
    private RefundGoodsListAdapter mAdapter;
    /**
     * Holds the server's goods list and also carries the two JSON strings built from mCheckedCache
     * on to the apply screen.
     */
    private RefundGoodsSelectionBean mRefundGoodsSelectionBean;
    /**
     * True when the number of checked goods rows equals mAllReturnNum, and mirrored into
     * selectAllCb.
     */
    private boolean mIsFullChecked = false;
    /**
     * Set by a quantity edit on a checked row and consumed when the keyboard hides, so typing
     * several digits makes one gift request instead of one per keystroke.
     */
    private boolean mGiftNeedRefresh;
    /**
     * Once true, showNotice no longer hides or shows noticeTv, so the catering or scan-purchase
     * text stays visible.
     */
    private boolean mNoticeShowAbsolute;
    /**
     * Counts goods rows (order items), not units; for example, two packages with 2 and 3 items
     * give 5 whatever quantities they allow.
     */
    private int mAllReturnNum = 0;
    private String mOrderId = "";
    private String supplierId;
    private OrderBean mOrderBean;

    /**
     * key:packageId -----value: returnGoodsList
     */
    private ArrayMap<String, ArrayList<OrderGoodsBean>> mCheckedCache = new ArrayMap<>();

    /**
     * View types registered in the adapter; section title rows created in expandMore and
     * getGiftListSuccess never set a type, so they keep the bean's default.
     */
    private static final int Type_Package = 0;
    private static final int Type_Goods = 1;
    private static final int Type_Gift = 2;
    private static final int Type_Coupon = 3;
    private static final int Type_Point = 4;

    /**
     * A single instance, so the keyboard listener posts the same delayed action each time the
     * keyboard closes.
     */
    private Runnable mVisibleAction = new Runnable() {
        @Override
        public void run() {
            footerRl.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public RefundGoodsSelectPresenter createPresenter() {
        return new RefundGoodsSelectPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().statusBarColor2(R.color.u1city_frame_toolbar_bg_color,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreateMvp() {
        // Both extras are passed unchanged to every presenter request below.
        mOrderId = getIntent().getStringExtra("order_id");
        supplierId = getIntent().getStringExtra("supplierId");
        setImmersion();
        setU1cityBaseToolBar(toolbar, "选择退货商品");

        refundGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefundGoodsListAdapter(null);
        refundGoodsRv.setAdapter(mAdapter);
        // Only the check icon is wired as a child click; goods rows register it in setGoodsView.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MultiPackageBean item = mAdapter.getItem(position);
                OrderGoodsBean bean = item.getGoodsBean();
                switch (view.getId()) {
                    case R.id.check_iv:
                        // Toggles the bean first, so the rest of this case works with the new
                        // state.
                        bean.setIsChecked(!bean.getIsChecked());
                        // A row checked with a quantity of 0 would add nothing to the refund, so
                        // it starts at 1 and the row is rebound to show that number.
                        if (bean.getSeletedNum() == 0 && bean.getIsChecked()) {
                            //如果选中时，首次添加一个
                            bean.setSeletedNum("1");
                            mAdapter.notifyItemChanged(position);
                        }
                        // Not a select-all change, so this also requests the gift list for the new
                        // selection, or clears the gift sections when nothing is left checked.
                        mAdapter.changeCheckedCache(item.getPackageId(), bean.getIsChecked(), bean, false);
                        ((ImageView) view).setImageResource(bean.getIsChecked() ? R.drawable.img_checkbox_select : R.drawable.img_not_selected);
                        // Compares row counts: with 3 goods rows and 2 checked, 3 == 2 is false
                        // and select-all is cleared.
                        mIsFullChecked = mAllReturnNum == getSelectReturnNum();
                        selectAllCb.setChecked(mIsFullChecked);
                        break;
                    default:
                        break;
                }
            }
        });

        // Registered before any data loads, so quantity edits are covered from the first bind.
        initKeyboardObserver();

        // The refund apply screen's success broadcast closes this screen; see onReceiveBroadCast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ORDER_REFUND_APPLY_SUCCESS");
        setIntentFilter(filter);

        // Starts the load chain; the goods list is requested only after the order detail arrives.
        getPresenter().getOrderDetailByOrderId(Constants.getCustomerId()+"",mOrderId,supplierId);

    }

    private void initKeyboardObserver() {
        KeyboardControlMnanager.observerKeyboardVisibleChange(this, new KeyboardControlMnanager.OnKeyboardStateChangeListener() {
            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isVisiable) {
                // While the keyboard is open the footer is hidden. Setting text during binding
                // also runs afterTextChanged and can set the flag, so resetting it here means only
                // edits made while the keyboard is open count.
                if (isVisiable) {
                    //键盘显示
                    footerRl.setVisibility(View.GONE);
                    //只用于更改商品退货数量时触发礼品列表调用接口
                    mGiftNeedRefresh = false;
                } else {
                    // The footer comes back after 200 ms rather than at once, and at most one gift
                    // request follows the edits.
                    footerRl.postDelayed(mVisibleAction, 200);
                    if (mGiftNeedRefresh) {
                        getGiftListByReturnGoods();
                    }
                }
            }
        });
    }

    /**
     * Clears the pending flag first, so a later keyboard hide does not repeat the request.
     */
    private void getGiftListByReturnGoods() {
        mGiftNeedRefresh = false;
        // With nothing checked, the gift, coupon and points rows are removed locally by passing
        // null, and no request is made.
        if (mCheckedCache.size() == 0) {
            getGiftListSuccess(null);
            return;
        }
        // Rebuilds the flat ItemInfo JSON from the current cache so the request reflects the
        // latest quantities.
        getRefundAccountJsonItemInfo();
        getPresenter().getGiftListByReturnGoods(mOrderId, mRefundGoodsSelectionBean.getInfoJsonItemInfo(),supplierId);
    }

    /**
     * Turns the package list into rows: one header row per package that has goods, followed by one
     * Type_Goods row per item sharing that package's id and name. Packages with an empty item list
     * produce no rows and are not counted in packageSize.
     */
    private void expandMore() {
        List<MultiPackageBean> returnGoodsPackageList = mRefundGoodsSelectionBean.getReturnGoodsPackageList();
        if (ListUtils.isEmpty(returnGoodsPackageList)) {
            return;
        }

        ArrayList<MultiPackageBean> expandList = new ArrayList<>();
        int packageSize = 0;
        for (MultiPackageBean packageBean : returnGoodsPackageList) {
            List<OrderGoodsBean> returnGoodsList = packageBean.getItemList();
            if (ListUtils.isEmpty(returnGoodsList)) continue;
            packageSize++;
            MultiPackageBean parentBean = new MultiPackageBean();
            parentBean.setPackageId(packageBean.getPackageId());
            parentBean.setPackageName(packageBean.getPackageName());
            expandList.add(parentBean);
            for (OrderGoodsBean goodsBean : returnGoodsList) {
                MultiPackageBean item = new MultiPackageBean();
                item.setPackageId(packageBean.getPackageId());
                item.setPackageName(packageBean.getPackageName());
                // Every goods row starts checked when the full-refund flag is "2" and unchecked
                // otherwise.
                goodsBean.setIsChecked("2".equals(mOrderBean.getFullRefund())?true:false);
                item.setGoodsBean(goodsBean);
                item.setMultiItemType(Type_Goods);
                expandList.add(item);
            }
        }

        // The footer view is added only once, and only when more than one package has goods.
        if (packageSize > 1) {
            if (mAdapter.getFooterLayoutCount() == 0) {
                View footerView = LayoutInflater.from(this).inflate(R.layout.refund_goods_selection_footer_view, null);
                mAdapter.addFooterView(footerView);
            }
        } else if (packageSize > 0 && expandList.size() > 0) {
            //仅有一个包裹时，不需要商品列表的title
            expandList.remove(0);
        }
        mAdapter.setNewData(expandList);
        // 收银退
        if("2".equals(mOrderBean.getFullRefund())){
            for (int i = 0 ; i < expandList.size()  ; i++){
              //退货商品
                 OrderGoodsBean orderGoodsBean = expandList.get(i).getGoodsBean();
                // Header rows carry no goods bean and are skipped.
                if (orderGoodsBean == null) continue;
                orderGoodsBean.setSeletedNum(orderGoodsBean.getReturnNum()+"");
                mAdapter.changeCheckedCache(expandList.get(i).getPackageId(), orderGoodsBean.getIsChecked(), orderGoodsBean, false);

                mIsFullChecked = mAllReturnNum == getSelectReturnNum();
                selectAllCb.setChecked(mIsFullChecked);
            }
            mAdapter.notifyDataSetChanged();
            selectAllCb.setEnabled(false);
        }


    }


    /**
     * Sums item counts per package; the same figure as the number of goods rows expandMore
     * creates.
     */
    private int getAllReturnNum() {
        int allReturnNumber = 0;
        if (!ListUtils.isEmpty(mRefundGoodsSelectionBean.getReturnGoodsPackageList())) {
            for (MultiPackageBean multiPackageBean : mRefundGoodsSelectionBean.getReturnGoodsPackageList()) {
                allReturnNumber += multiPackageBean.getItemList().size();
            }
        }
        return allReturnNumber;
    }

    /**
     * Counts checked goods rows across all packages, not their quantities.
     */
    private int getSelectReturnNum() {
        if (mCheckedCache == null || mCheckedCache.size() <= 0) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < mCheckedCache.size(); i++) {
            n += mCheckedCache.valueAt(i).size();
        }
        return n;
    }

    /**
     * Builds {"ItemInfo":[{"itemOrderId","itemNum","packageId"}, ...]}, one flat entry per checked
     * item with itemNum taken from the selected number. It is stored on the bean for the gift
     * request and the apply screen. If a JSONException occurs, the previously stored string is
     * left as it was.
     */
    private void getRefundAccountJsonItemInfo() {
        try {
            JSONArray ItemInfo = new JSONArray();
            for (int i = 0; i < mCheckedCache.size(); i++) {
                String packageId = mCheckedCache.keyAt(i);
                ArrayList<OrderGoodsBean> orderGoodsBeans = mCheckedCache.valueAt(i);
                for (OrderGoodsBean goodsBean : orderGoodsBeans) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("itemOrderId", goodsBean.getItemOrderId());
                    jsonObject.put("itemNum", goodsBean.getSeletedNum());
                    jsonObject.put("packageId", packageId);
                    ItemInfo.put(jsonObject);
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ItemInfo", ItemInfo);
            Debug.e("---ItemInfo:" + jsonObject.toString());
            mRefundGoodsSelectionBean.setInfoJsonItemInfo(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the nested submit form
     * {"packageList":[{"packageId","itemList":[{"itemOrderId","itemNum"}]}]}, grouping the checked
     * items under their package key. Like the flat form, it is stored on the bean and kept
     * unchanged if JSON building fails.
     */
    private void getCheckedJsonItemInfoJson() {
        try {
            JSONArray ItemInfo = new JSONArray();
            for (int i = 0; i < mCheckedCache.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                String packageId = mCheckedCache.keyAt(i);
                JSONArray jsonArray = new JSONArray();
                ArrayList<OrderGoodsBean> orderGoodsBeans = mCheckedCache.valueAt(i);
                for (OrderGoodsBean goodsBean : orderGoodsBeans) {
                    JSONObject object = new JSONObject();
                    object.put("itemOrderId", goodsBean.getItemOrderId());
                    object.put("itemNum", goodsBean.getSeletedNum());
                    jsonArray.put(object);
                }
                jsonObject.put("packageId", packageId);
                jsonObject.put("itemList", jsonArray);
                ItemInfo.put(jsonObject);
            }
            JSONObject finalObject = new JSONObject();
            finalObject.put("packageList", ItemInfo);
            Debug.e("--------" + finalObject.toString());
            mRefundGoodsSelectionBean.setSubmitJsonItemInfo(finalObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Controls the notice tip from the gift result, unless the order type has already fixed it as
     * visible.
     */
    private void showNotice(boolean visible) {
        if (mNoticeShowAbsolute) {
            //餐饮或扫码购订单，始终显示单独的说明
            return;
        }
        noticeTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void getOrderDetailSuccess(OrderBean orderDetail) {
        // With no order detail the goods list is never requested, so the list stays empty.
        if(null == orderDetail){
            return;
        }
        mOrderBean = orderDetail;
        // The notice is a trumpet icon, a 5 dp gap, then the order-type sentence if any, then the
        // gift sentence when the order has gifts.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.appendImage(R.drawable.ic_notice_trumpet_orange);
        spanUtils.appendSpace(SizeUtils.dp2px(5));
        if(orderDetail.isCateringOrder()){
            spanUtils.append("订单中部分餐饮商品暂不支持售后，如需售后可联系导购（" + SysHelper.getGuiderAlias(this) + "）或者客服。");
        }else if(orderDetail.isScanPurchaseOrder()) {
            spanUtils.append("该订单支持线下门店退货，如需线下退货可直接联系" + SysHelper.getGuiderAlias(this) + "为您服务。");
        }
        if (OrderStatusUtil.hasGift(orderDetail)) {
            spanUtils.append("部分商品包含赠品，申请退货时需将赠品一并退回哦~");
        }
        noticeTv.setText(spanUtils.create());
        if (orderDetail.isCateringOrder() || orderDetail.isScanPurchaseOrder() ) {
            //餐饮或扫码购订单始终显示说明
            mNoticeShowAbsolute = true;
            noticeTv.setVisibility(View.VISIBLE);
        }
        // Requested only now because expandMore and setGoodsView read mOrderBean's full-refund
        // flag, which must be set before rows are built.
        getPresenter().getReturnGoodsListByOrderId(Constants.getCustomerId(), mOrderId, supplierId);

    }

    @Override
    public void getReturnGoodsListSuccess(RefundGoodsSelectionBean refundGoodsSelectionBean) {
        mRefundGoodsSelectionBean = refundGoodsSelectionBean;
        //全单退货数量
        mAllReturnNum = getAllReturnNum();
        expandMore();
    }

    @Override
    public void getGiftListSuccess(RefundGiftListBean refundGiftList) {

        // Edits the adapter's own list in place, so the notifyDataSetChanged calls below are
        // enough to redraw.
        List<MultiPackageBean> list = mAdapter.getData();
        //清空上一次的礼品列表，包括其他不相关元素消失
        for (int n = list.size() - 1; n >= 0; n--) {
            MultiPackageBean bean = list.get(n);
            if (bean.getMultiItemType() == Type_Goods) {
                break;
            }
            list.remove(bean);
        }


        // Null means nothing is checked, so the goods rows stay and the notice tip is hidden.
        if (refundGiftList == null) {
            mAdapter.notifyDataSetChanged();
            showNotice(false);
            return;
        }
        //礼品列表---------------------------------------------------------
        ArrayList<OrderGoodsBean> returnGiftItemList = refundGiftList.getReturnGiftItemList();
        if (!ListUtils.isEmpty(returnGiftItemList)) {
            showNotice(true);
            // Section title rows use the package layout; showTopDivide switches on its wider
            // divider.
            MultiPackageBean giftTitle = new MultiPackageBean();
            giftTitle.setPackageName("退回以下赠品");
            giftTitle.setShowTopDivide(true);
            list.add(giftTitle);
            for (OrderGoodsBean goodsBean : returnGiftItemList) {
                MultiPackageBean item = new MultiPackageBean();
                item.setGoodsBean(goodsBean);
                item.setMultiItemType(Type_Gift);
                list.add(item);
            }
        } else {
            showNotice(false);
        }
        //优惠券列表----------------------------------------------------------
        String[] couponList = refundGiftList.getReturnCouponList();
        if (couponList != null && couponList.length > 0) {
            MultiPackageBean giftTitle = new MultiPackageBean();
            giftTitle.setPackageName("退款成功后以下礼券将失效");
            giftTitle.setShowTopDivide(true);
            list.add(giftTitle);

            // The caption is a coupon row; setCouponView colours it by matching this exact text.
            MultiPackageBean couponCaption = new MultiPackageBean();
            couponCaption.setCouponName("已使用的券则在退款时会扣减对应的金额");
            couponCaption.setMultiItemType(Type_Coupon);
            list.add(couponCaption);

            for (int n = 0; n < couponList.length; n++) {
                MultiPackageBean item = new MultiPackageBean();
                item.setCouponName(couponList[n]);
                item.setMultiItemType(Type_Coupon);
                list.add(item);
            }
        }
        //积分---------------------------------------------------------------
        if (refundGiftList.getPointNum() > 0) {
            MultiPackageBean pointItem = new MultiPackageBean();
            pointItem.setPointNum(refundGiftList.getPointNum() + "");
            pointItem.setMultiItemType(Type_Point);
            list.add(pointItem);
        }

        mAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.select_all_cb, R.id.select_return_nextStep_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all_cb:
                // The CheckBox has already toggled when this runs, so isChecked() gives the new
                // state.
                if (ListUtils.isEmpty(mAdapter.getData())) return;
                //选择全部选项
                mIsFullChecked = selectAllCb.isChecked();
                // Unchecking clears every package at once. Selected quantities on the beans are
                // left unchanged, so checking a row again keeps its old number.
                if (!mIsFullChecked) {
                    mCheckedCache.clear();
                }
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MultiPackageBean item = mAdapter.getItem(i);
                    // Only goods rows are touched; headers, gifts, coupons and points are skipped.
                    if (item.getItemType() == Type_Goods) {
                        OrderGoodsBean returnGoodsBean = item.getGoodsBean();
                        if (mIsFullChecked) {
                            //全选，默认退货数量为申请数量
                            returnGoodsBean.setSeletedNum(returnGoodsBean.getReturnNum() + "");
                            // isSelectAll is true here, so no request is made per item; the single
                            // request follows the loop.
                            mAdapter.changeCheckedCache(item.getPackageId(), mIsFullChecked, returnGoodsBean, true);
                        }
                        returnGoodsBean.setIsChecked(mIsFullChecked);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // After select-all this requests gifts for every goods row; after unselect-all the
                // cache is empty, so only the gift sections are removed.
                getGiftListByReturnGoods();
                break;
            case R.id.select_return_nextStep_btn:
                //1.列表为空 2.退货商品数量为0
                if (mRefundGoodsSelectionBean == null || ListUtils.isEmpty(mRefundGoodsSelectionBean.getReturnGoodsPackageList())) {
                    ToastUtil.showToast(this, "没有可退货的商品");
                    return;
                }
                if (getSelectReturnNum() <= 0) {
                    ToastUtil.showToast(this, "请选择退货商品~");
                    return;
                }
                // Both JSON forms are rebuilt from the current cache right before the bean is
                // handed to the apply screen.
                getCheckedJsonItemInfoJson();
                getRefundAccountJsonItemInfo();
                UIHelper.startRefundOrderApply(this, mRefundGoodsSelectionBean, mOrderBean,supplierId);

                break;
        }
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // The apply screen reports success with this action, and the selection screen then closes.
        if ("ORDER_REFUND_APPLY_SUCCESS".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same page name so the two statistics calls pair up.
        StatService.onPageStart(this,"选择退货商品");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"选择退货商品");
    }

    @Override
    protected boolean isRegisterAdjustPAN() {
        return true;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_goods_selection_new;
    }

    /**
     * Shows five row types from one flat list. Goods rows own the quantity editors, and the
     * adapter also changes the activity's mCheckedCache through changeCheckedCache.
     */
    private class RefundGoodsListAdapter extends BaseMultiItemQuickAdapter<MultiPackageBean, RefundGoodsListAdapter.RefundGoodsSelectViewHolder> {
        /**
         * One layout params object, created on first use and shared by all coupon rows.
         */
        private LinearLayout.LayoutParams couponParams;
        /**
         * Keyed by the editor view's hashCode, so each recycled editor gets exactly one watcher
         * attached, whose position is updated on every bind. Without it, every bind would add
         * another watcher to the same EditText.
         */
        private SparseArray<ReturnNumTextWatcher> mTextWatcherCache = new SparseArray<>();

        public RefundGoodsListAdapter(List<MultiPackageBean> data) {
            super(data);
            addItemType(Type_Package, R.layout.item_select_multipakage_return_goods);
            addItemType(Type_Goods, R.layout.item_select_return_goods);
            // Gifts reuse the goods layout; setGiftView hides the check icon and quantity editor.
            addItemType(Type_Gift, R.layout.item_select_return_goods);
            addItemType(Type_Coupon, R.layout.item_select_return_coupon);
            addItemType(Type_Point, R.layout.item_select_return_point);
        }

        @Override
        protected void convert(RefundGoodsSelectViewHolder helper, MultiPackageBean item) {

            switch (helper.getItemViewType()) {
                case Type_Package:
                    helper.setPackageView(item);
                    break;
                case Type_Goods:
                    helper.setGoodsView(item);
                    break;
                case Type_Coupon:
                    helper.setCouponView(item);
                    break;
                case Type_Gift:
                    helper.setGiftView(item);
                    break;

                case Type_Point:
                    helper.setPointView(item);
                    break;
            }
        }

        /**
         * Used by the plus and minus buttons. The EditText tag holds the adapter position set in
         * setGoodsView, and the gift list is refreshed only when that row is checked, since
         * unchecked quantities do not affect gifts.
         */
        private void analyzeRefreshGift(EditText v) {
            Object buttonTag = v.getTag();
            if (!(buttonTag instanceof Integer)) {
                return;
            }
            MultiPackageBean item = getItem((Integer) buttonTag);
            if (item == null) return;
            OrderGoodsBean goodsBean = item.getGoodsBean();
            if (goodsBean == null || !goodsBean.getIsChecked()) {
                return;
            }
            getGiftListByReturnGoods();
        }

        /**
         * Adds a checked bean under its package (skipping one the list already contains) or
         * removes an unchecked one, dropping the package key when its list empties. Unless called
         * from select-all, it then requests the gift list for the new selection.
         */
        private void changeCheckedCache(String packageId, boolean status, OrderGoodsBean goodsBean, boolean isSelectAll) {
            if (status) {
                ArrayList<OrderGoodsBean> orderGoodsBeans = mCheckedCache.get(packageId);
                if (orderGoodsBeans == null) {
                    ArrayList<OrderGoodsBean> goodsList = new ArrayList<>();
                    goodsList.add(goodsBean);
                    mCheckedCache.put(packageId, goodsList);
                } else {
                    if (!orderGoodsBeans.contains(goodsBean)) {
                        orderGoodsBeans.add(goodsBean);
                    }
                }
            } else {
                ArrayList<OrderGoodsBean> goodsList = mCheckedCache.get(packageId);
                if (!ListUtils.isEmpty(goodsList)) {
                    goodsList.remove(goodsBean);
                    if (ListUtils.isEmpty(goodsList)) {
                        mCheckedCache.remove(packageId);
                    }
                }
            }
            if (!isSelectAll) {
                // 全部切换的情况不调用接口
                getGiftListByReturnGoods();
            }
        }

        /**
         * Keeps a goods row's selected quantity within 0..returnNum as the user types, and marks
         * the gift list for refresh when the row is checked.
         */
        private class ReturnNumTextWatcher implements TextWatcher {
            private EditNumEditText mNumEdit;
            private ImageView mCheckIv;
            private int mPosition;

            public ReturnNumTextWatcher(EditNumEditText numEdit, ImageView checkIv) {
                mNumEdit = numEdit;
                mCheckIv = checkIv;
            }

            /**
             * Updated on every bind because a recycled editor may now show a different row.
             */
            public void setPosition(int position) {
                mPosition = position;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamping below rewrites the text, which calls afterTextChanged again with the
                // clamped value; that second pass finds it in range. For example, with returnNum
                // 3, typing 5 sets the text to 3 and shows the toast.
                int inputVale = BaseParser.parseInt(s.toString().trim());

                MultiPackageBean item = RefundGoodsListAdapter.this.getItem(mPosition);

                OrderGoodsBean goodsBean = item.getGoodsBean();
                // Set before any uncheck below, so a checked row typed down to 0 still marks the
                // gift list for refresh.
                if (goodsBean.getIsChecked()) {
                    //如果是勾选状态，触发接口调用
                    mGiftNeedRefresh = true;
                }
                if (inputVale > goodsBean.getReturnNum()) {
                    inputVale = goodsBean.getReturnNum();
                    mNumEdit.setText(inputVale + "");
                    showToast("不能再增加了!");
                }

                // Typing 0 on a checked row unchecks it. This removes it from the cache, which
                // requests gifts at once, and updates the icon and select-all state.
                if (inputVale == 0 && goodsBean.getIsChecked()) {
                    //当数量为0时，自动取消勾选
                    goodsBean.setIsChecked(false);
                    mAdapter.changeCheckedCache(item.getPackageId(), goodsBean.getIsChecked(), goodsBean, false);
                    mCheckIv.setImageResource(R.drawable.img_not_selected);
                    mIsFullChecked = mAllReturnNum == getSelectReturnNum();
                    selectAllCb.setChecked(mIsFullChecked);
                }
                // Stored last, so the bean keeps the clamped value and not the raw input.
                goodsBean.setSeletedNum(inputVale + "");
            }
        }

        /**
         * Binds each row type; divider visibility depends on the row's adapter position and on the
         * type of the row above it.
         */
        public class RefundGoodsSelectViewHolder extends BaseViewHolder {

            public RefundGoodsSelectViewHolder(View view) {
                super(view);
            }

            private void setPackageView(MultiPackageBean item) {
                StringUtils.setText(getView(R.id.multi_package_name_tv), item.getPackageName());
                // With BaseViewHolder.setGone, true means visible: the thin divider shows for
                // non-first package headers, and the 10 dp divider shows only on section titles.
                setGone(R.id.top_divide_v, getAdapterPosition() != 0 && !item.isShowTopDivide());
                setGone(R.id.top_divide_10dp, item.isShowTopDivide());
            }

            private void setGoodsView(MultiPackageBean item) {
                //1.top分割线是否显示
                if (getAdapterPosition() == 0 || mAdapter.getItem(getAdapterPosition() - 1).getItemType() == Type_Package) {
                    setGone(R.id.top_divide, false);
                } else {
                    setGone(R.id.top_divide, true);
                }

                OrderGoodsBean bean = item.getGoodsBean();
                ImageView checkIv = getView(R.id.check_iv);
                ImageView imageView = getView(R.id.item_return_goods_iv);
                TextView goodsName = getView(R.id.select_return_goods_title_tv);
                TextView goodsSkuTv = getView(R.id.select_return_goods_sku_tv);
                EditNumEditText editNumEditText = getView(R.id.num_edit);
                StringUtils.setText(goodsName, bean.getTitle());
                StringUtils.setText(goodsSkuTv, bean.getProductSKU());
                WelreVioImageLoader.getInstance().loadImage(bean.getPicPath(), R.drawable.list_loading_goods2, imageView);
                checkIv.setImageResource(bean.getIsChecked() ? R.drawable.img_checkbox_select : R.drawable.img_not_selected);
                addOnClickListener(R.id.check_iv);
                // 收银退
                if("2".equals(mOrderBean.getFullRefund())){
                    checkIv.setEnabled(false);
                    bean.setSeletedNum(bean.getReturnNum()+"");
                    editNumEditText.isEnable(false);
                }
                ReturnNumTextWatcher textWatcher = mTextWatcherCache.get(editNumEditText.hashCode());
                if (textWatcher == null) {
                    textWatcher = new ReturnNumTextWatcher(editNumEditText, checkIv);
                    mTextWatcherCache.put(editNumEditText.hashCode(), textWatcher);
                    EditText editText = editNumEditText.getEditNumEt();
                    editText.addTextChangedListener(textWatcher);
                }

                EditText editText = editNumEditText.getEditNumEt();
                // Read by analyzeRefreshGift to find this row again from the editor.
                editText.setTag(getAdapterPosition());
                textWatcher.setPosition(getAdapterPosition());

                // Setting the text triggers the watcher, which already has the current position
                // from the line above.
                editNumEditText.setText(bean.getSeletedNum() + "");
                editNumEditText.setMaxNum(bean.getReturnNum());
                editNumEditText.setMinNum(0);
                editNumEditText.setOnEditNumChangeListener(new EditNumEditText.OnEditNumChangeListener() {
                    @Override
                    public void onReduceNumClick(EditText et, int num) {
                        analyzeRefreshGift(et);
                    }

                    @Override
                    public void onIncreaseNumClick(EditText et, int num) {
                        analyzeRefreshGift(et);

                    }

                    @Override
                    public void onDisInCrease(boolean isMax) {
                        if (isMax) {
                            showToast("不能再增加了!");
                        }
                    }

                    @Override
                    public void onDisReduce(boolean isMin) {
                        if (isMin) {
                            showToast("商品数量已经为0!");
                        }
                    }
                });
            }

            /**
             * Gifts are display-only: the check icon and editor are hidden, and the fixed return
             * quantity is shown as text.
             */
            private void setGiftView(MultiPackageBean item) {
                //1.top分割线是否显示
                if (getAdapterPosition() == 0 || mAdapter.getItem(getAdapterPosition() - 1).getItemType() == Type_Package) {
                    setGone(R.id.top_divide, false);
                } else {
                    setGone(R.id.top_divide, true);
                }
                setGone(R.id.check_iv, false);
                setGone(R.id.num_edit, false);
                OrderGoodsBean bean = item.getGoodsBean();
                ImageView imageView = getView(R.id.item_return_goods_iv);
                TextView goodsName = getView(R.id.select_return_goods_title_tv);
                TextView goodsSkuTv = getView(R.id.select_return_goods_sku_tv);
                StringUtils.setText(goodsName, bean.getTitle());
                StringUtils.setText(goodsSkuTv, bean.getProductSKU());
                WelreVioImageLoader.getInstance().loadImage(bean.getPicPath(), R.drawable.list_loading_goods2, imageView);
                TextView qtyTv = getView(R.id.select_return_num_tips_tv);
                qtyTv.setText("退货数量：" + bean.getReturnNum());
            }

            private void setCouponView(MultiPackageBean item) {
                TextView contentTv = getView(R.id.item_select_return_coupon_tv);
                if (couponParams == null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; margins are 10 dp left and
                    // right and 6 dp top and bottom.
                    couponParams = new LinearLayout.LayoutParams(-1, -2);
                    couponParams.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(6));
                }
                contentTv.setLayoutParams(couponParams);
                String couponName = item.getCouponName();
                // The caption row is told apart from real coupons only by this exact text; a
                // coupon with the same name would get the same colour.
                if ("已使用的券则在退款时会扣减对应的金额".equals(couponName)) {
                    contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                } else {
                    contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                }
                contentTv.setText(couponName);
            }

            private void setPointView(MultiPackageBean item) {
                TextView pointTv = getView(R.id.point_num_tv);
                pointTv.setText("退款成功后预计扣减积分：" + item.getPointNum() + "积分");
            }
        }

    }
}
