/*
 * Shows a home-page module of bargain items as a single-column list, and runs the flow that starts
 * when a user taps an item's bargain button. setData fills the header, the list and the "show
 * more" link, then wires up the presenters and the SKU dialog. A tap stores the item's
 * localItemId, bargainId and the tapped view, then asks SubmitClickBargainPresenter whether a
 * bargain already exists. If one exists, a dialog offers to continue it. If none exists,
 * ProSkuPresenter fetches SKU info, which either opens the SKU dialog (its buyNow comes back here)
 * or submits at once. ProductPresenter's buyResult then routes by the first item's bargain type.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.promotion.BargainModularItemBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.bargain.KeepBargainDialog;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.SubmitClickBargainContract;
import app.zalletix.view.homepage.customadapter.presenter.SubmitClickBargainPresenter;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 限时砍
 */

public class PromotionBargainViewHolder extends BaseViewHolder implements NewProdetailSkuDialog.SkuOperationListener {


    /**
     * Set by setData. The bargain type of the first list entry decides routing for the whole
     * module: the show-more target, which submit call is made, and how buyResult navigates.
     */
    private BargainModularItemBean mBargainModularBean;
    /**
     * The item view's context. It is cast to Activity in several places, so the holder must be
     * inflated with an Activity context or those casts throw ClassCastException.
     */
    private Context mContext;

    @BindView(R.id.recycler_view)
    RecyclerView mBargainGoodsGv;//砍价商品列表
    @BindView(R.id.module_title_tv)
    TextView mTvTitle;
    @BindView(R.id.module_icon_iv)
    ImageView mIvIcon;
    @BindView(R.id.module_head_rl)
    RelativeLayout mHeadRl;
    @BindView(R.id.tv_showmore)
    TextView mTvShowMore;

    /**
     * Replaced with a new instance on every setData call.
     */
    BargainAdapter mBargainAdapter;
    private ProductPresenter productPresenter;

    /**
     * Created in setData with this holder as its SkuOperationListener, so the dialog's buyNow and
     * addCart calls land in this class.
     */
    private NewProdetailSkuDialog skuDialog;//规格弹窗对象
    /**
     * Written in the child-click listener before the presenter call. Read later by the
     * asynchronous callbacks and by submitBargainInfo, so a newer tap overwrites the values an
     * older request still uses.
     */
    private String bargainId;
    private SubmitClickBargainPresenter mSubmitClickBargainPresenter;
    private String localItemId;
    private ProSkuPresenter proSkuPresenter;
    //帮买的button 更新使用
    private View clickView;

    /**
     * Binds the annotated fields through ButterKnife before anything touches them; setData depends
     * on these views being non-null.
     */
    public PromotionBargainViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    /**
     * Rebuilds the adapter, header and listeners from the module bean, then creates the presenters
     * and registers their callbacks. A null bean returns at once and leaves the views as they
     * were.
     */
    public void setData(BaseDataBean<BargainModularItemBean> baseDataBean) {

        // Stores the bean and checks it for null in the same expression.
        if ((mBargainModularBean = baseDataBean.getData()) == null) {
            return;
        }

        mBargainAdapter = new BargainAdapter(R.layout.item_promotion_bargain_rv);
        mBargainGoodsGv.setAdapter(mBargainAdapter);
        //1 代表单列
        mBargainGoodsGv.setLayoutManager(new GridLayoutManager(mContext, 1));
        mBargainGoodsGv.setFocusable(false);
        // The click listeners are set after the data, which is fine because clicks only arrive
        // later from user input.
        mBargainAdapter.setNewData(mBargainModularBean.getModularDataList());

        //模板标题
        if (StringUtils.notBank(mBargainModularBean.getModularTitle())) {
            mHeadRl.setVisibility(View.VISIBLE);
            mTvTitle.setText(mBargainModularBean.getModularTitle());
            if (!StringUtils.isEmpty(mBargainModularBean.getModularIcon())) {
                WelreVioImageLoader.getInstance().loadImage(mBargainModularBean.getModularIcon(), R.drawable.ic_modular_bargain, mIvIcon);
            } else {
                mIvIcon.setImageResource(R.drawable.ic_modular_bargain);
            }
        } else {
            mHeadRl.setVisibility(View.GONE);
        }

        // Tapping a row opens the bargain product detail page with that row's localItemId and
        // bargainId; the last two arguments are passed as empty strings.
        mBargainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转砍价商品详情
                UIHelper.goBargainProDeatilActivity(mContext, mBargainAdapter.getData().get(position).getLocalItemId(), mBargainAdapter.getData().get(position).getBargainId(), "", "");

            }
        });

        // "Show more" is shown only for a non-empty list. Its target code comes from the first
        // item alone: bargain type 1 passes "41", and any other type passes "42".
        if (ListUtils.notEmpty(mBargainModularBean.getModularDataList())) {
            mTvShowMore.setVisibility(View.VISIBLE);
            mTvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //新人专享
                    if (mBargainModularBean.getModularDataList().get(0).getBargainType() == 1) {
                        //砍价列表跳转
                        UIHelper.goBusinessBargainList(mContext, "41");//新人专享
                    } else {
                        //砍价列表跳转
                        UIHelper.goBusinessBargainList(mContext, "42");//天天特价
                    }
                }
            });
        } else {
            mTvShowMore.setVisibility(View.GONE);
        }

        // These presenters and the dialog are recreated on each bind, and each one needs mContext
        // to be an Activity.
        productPresenter = new ProductPresenter((Activity) mContext);
        proSkuPresenter = new ProSkuPresenter(mContext);
        skuDialog = new NewProdetailSkuDialog((Activity) mContext);
        skuDialog.setSkuOperationListener(this);

        mSubmitClickBargainPresenter = new SubmitClickBargainPresenter(mContext);

        // Fires only for child ids registered with addOnClickListener in convert, and convert
        // registers them only for bargains that have started.
        mBargainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The fields are saved before the asynchronous request, because the contract
                // callbacks below take no item arguments and read these fields instead.
                localItemId = mBargainAdapter.getData().get(position).getLocalItemId();
                bargainId = mBargainAdapter.getData().get(position).getBargainId();
                clickView = view;
                switch (view.getId()) {
                    case R.id.title_free_button_tv:
                    case R.id.title_normal_button_tv://砍价按钮
                        // Asks the server whether this user already has a bargain for this item;
                        // the answer arrives through getNoBargain or getHaveBargain.
                        mSubmitClickBargainPresenter.submitClickBargainButton(mBargainAdapter.getData().get(position).getBargainId());
                        break;
                }
            }
        });

        mSubmitClickBargainPresenter.setSubmitClickBargainContract(new SubmitClickBargainContract() {
            @Override
            public void getNoBargain() {//未有砍价记录 调用接口获取当前商品的skuId
                // Request for the item's SKU data, keyed by customer, bargain and item; its answer
                // arrives in itemSkuInfo.
                Map<String, Object> options = new HashMap<>();
                options.put("CustomerId", Constants.getCustomerId());
                options.put("BargainId", bargainId);
                options.put("ItemId", localItemId);
                options.put("StockType", "0");
                if (proSkuPresenter != null) {
                    proSkuPresenter.getItemSkuInfo(options);
                }
            }

            @Override
            public void getHaveBargain(final String finalBargainDetailId) {//有砍价未完成 弹窗提示
                // Continuing from the dialog opens the user's existing bargain detail using the id
                // the server returned.
                KeepBargainDialog keepBargainDialog = new KeepBargainDialog((Activity) mContext, new KeepBargainDialog.OnKeepBargainListener() {
                    @Override
                    public void onKeepBargain() {//去完成跳转
                        UIHelper.goCustomerBargainDetail(mContext, finalBargainDetailId);
                    }
                });
                keepBargainDialog.show();
            }
        });

        // Only itemSkuInfo matters here; the two area-list callbacks are left empty.
        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void getAreaListSuccess(String json) {
            }

            @Override
            public void getAreaListError() {
            }

            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                if (proSkuInfoBean != null && skuDialog != null) {
                    // An item with SKU properties needs a choice, so the dialog is shown. An item
                    // without them is submitted directly.
                    if (proSkuInfoBean.getSkuProps().length > 0) {
                        //商品有sku，弹出sku规格对话框
                        proSkuInfoBean.setLocalItemId(localItemId);
                        proSkuInfoBean.setBusinessType(4);
                        proSkuInfoBean.setMemberPrice(proSkuInfoBean.getBargainPrice());
                        for (int i = 0; i < proSkuInfoBean.getItemInfoList().length; i++) {
                            proSkuInfoBean.getItemInfoList()[i].setMemberPrice(proSkuInfoBean.getBargainPrice());
                        }
                        skuDialog.setDataAndOperationType(proSkuInfoBean, 1);
                        skuDialog.show();
                    } else {//没有规格，调用接口提交砍价
                        // With no SKU to choose, "0" is sent as the SkuId.
                        submitBargainInfo("0");
                    }
                }
            }
        });
        productPresenter.setProDialogContract(new ProSkuDialogContract() {
            @Override
            public void buyResult(String data) {

                try {
                    // Type 1 passes the raw result string to checkout. Type 2 parses it as JSON
                    // and opens the bargain detail page; optString returns "" for a missing key,
                    // so navigation is skipped. Any other type does nothing.
                    if (mBargainModularBean.getModularDataList().get(0).getBargainType() == 1) {//新人专享
                        //跳转支付
                        UIHelper.startCheckOrder((Activity) mContext, data);
                    } else if (mBargainModularBean.getModularDataList().get(0).getBargainType() == 2) {//天天特价
                        JSONObject jsonObject = new JSONObject(data);
                        String data1 = jsonObject.optString("bargainDetailId");
                        if (!StringUtils.isEmpty(data1)) {
                            UIHelper.goCustomerBargainDetail((Activity) mContext, data1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void addCartSuccess(int carNum) {
            }

            @Override
            public void contractError(int type, BaseAnalysis contract, String order) {
                // Status "002" shows a fixed out-of-stock message; every other error shows the
                // server's msg text.
                if (TextUtils.equals("002", contract.getStatus())) {
                    ToastUtil.showToast(mContext, "商品补货中~");
                } else {
                    ToastUtil.showToast(mContext, contract.msg());
                }
            }

            @Override
            public void takeAwayCartResult(String order, int totalPrice, int cartCount) {

            }

            @Override
            public void skipGroupEarn() {
            }
        });

    }

    /**
     * Left empty; in this flow only buyNow is used.
     */
    @Override
    public void addCart(Map<String, Object> maps, Button button) {

    }

    @Override
    public void buyNow(Map<String, Object> data, Button button) {
        // Expects the dialog's map to carry a "SkuId" entry and submits it as a string.
        submitBargainInfo(data.get("SkuId").toString());
    }

    /**
     * 提交砍价购买
     */
    private void submitBargainInfo(String skuId) {

        Map<String, String> options = new HashMap<>();
        options.put("CustomerId", "" + Constants.getCustomerId());
        options.put("ItemId", localItemId);
        options.put("ItemCount", "1");
        options.put("SkuId", "" + skuId);
        options.put("BargainId", bargainId);
        //新人专享
        if (mBargainModularBean.getModularDataList().get(0).getBargainType() == 1) {
            //提交新人砍价
            productPresenter.submitNewBuyBargain(clickView, options);
        } else {//天天特价
            productPresenter.submitBuyBargain(clickView, options);
        }
    }

    /**
     * An inner, non-static class, so it can use the holder's mContext and the fields of the
     * enclosing class.
     */
    class BargainAdapter extends BaseQuickAdapter<BargainModularItemBean.ModularDataListBean, BaseViewHolder> {

        /**
         * Item status value meaning the bargain has not started yet.
         */
        private final int BARGAIN_TO_START = 0;// 未开始

        /**
         * Overwritten at the start of each convert and read by createSpanPrice during the same
         * convert, so the price prefix always matches the row being bound.
         */
        private int bargainType;

        public BargainAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BargainModularItemBean.ModularDataListBean item) {
            //记录砍价类型 1:新人专享   2:天天特价
            bargainType = item.getBargainType();
            //设置图片
            String picUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), item.getPicUrl(), 400);
            WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.ic_default_pro_bg, (ImageView) helper.getView(R.id.pic_img_iv));
            //ItemStatus=1 已下架   ItemStatus=2售罄
            if (item.getItemStatus() == 1) {
                helper.setVisible(R.id.iv_sale_out, true);
                helper.setImageDrawable(R.id.iv_sale_out, ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
            } else if (item.getItemStatus() == 2) {
                helper.setVisible(R.id.iv_sale_out, true);
                helper.setImageDrawable(R.id.iv_sale_out, ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
            } else {
                helper.setVisible(R.id.iv_sale_out, false);
            }
            //设置标题
            helper.setText(R.id.title_tv, item.getTitle());
            //设置活动开始时间或参与人数
            if (item.getStatus() == BARGAIN_TO_START) {//未开始
                helper.setVisible(R.id.customer_ll, false);
                helper.setVisible(R.id.start_time_tv, true);
                helper.setText(R.id.start_time_tv, item.getStartTime() + " 开始");
            } else {
                showCustomerNum(helper, item);
            }
            TextView titleFreeOriginalPriceTv = helper.getView(R.id.title_free_original_price_tv);
            TextView titleNormalOriginalPriceTv = helper.getView(R.id.title_normal_original_price_tv);
            TextView titleNormalPriceTv = helper.getView(R.id.title_normal_price_tv);
            // Type 1 shows the free layout with an "原价" price; type 2 shows the normal layout with
            // the lowest price and a struck-through original price. Other types toggle neither
            // layout. Buttons become clickable only when the status is not "not started".
            if (bargainType == 1) {
                helper.setGone(R.id.free_ll, true);
                helper.setGone(R.id.normal_ll, false);
                // An empty price falls back to "0", so createSpanPrice always receives a non-empty
                // string.
                String bottomPrice = StringUtils.isEmpty(item.getPrice()) ? "0" : item.getPrice();
                titleFreeOriginalPriceTv.setText(createSpanPrice(bottomPrice));
                helper.setText(R.id.title_free_button_tv, item.getButtonText());
                if (item.getStatus() == BARGAIN_TO_START) {
                    helper.setBackgroundRes(R.id.title_free_button_tv, R.drawable.bg_start_bargain_price_label);
                } else {
                    helper.setBackgroundRes(R.id.title_free_button_tv, R.drawable.bg_bargain_price_label);
                    helper.addOnClickListener(R.id.title_free_button_tv);
                }

            } else if (bargainType == 2) {
                helper.setGone(R.id.free_ll, false);
                helper.setGone(R.id.normal_ll, true);
                String bottomPrice = StringUtils.isEmpty(item.getBottomPrice()) ? "0" : item.getBottomPrice();
                titleNormalPriceTv.setText(createSpanPrice(bottomPrice));
                // setFlags replaces every paint flag with exactly strike-through and
                // anti-aliasing.
                titleNormalOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                titleNormalOriginalPriceTv.setText("原价:¥" + item.getPrice());
                helper.setText(R.id.title_normal_button_tv, item.getButtonText());
                if (item.getStatus() == BARGAIN_TO_START) {
                    helper.setBackgroundRes(R.id.title_normal_button_tv, R.drawable.bg_start_bargain_price_label);
                } else {
                    helper.setBackgroundRes(R.id.title_normal_button_tv, R.drawable.bg_bargain_price_label);
                    helper.addOnClickListener(R.id.title_normal_button_tv);
                }
            }
            //商品是否有视频（当商品的视频url为空播放图标不显示）
            if (SysHelper.isLiveAccountSufficient() && StringUtils.isEmpty(item.getVideoIconUrl()) == false
                    && item.getStatus() == BARGAIN_TO_START) {
                helper.setVisible(R.id.bargin_list_goods_video_iv, true);
                WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) helper.getView(R.id.bargin_list_goods_video_iv));
            } else {
                helper.setVisible(R.id.bargin_list_goods_video_iv, false);
            }
        }

        /**
         * 活动进行中 显示参与砍价的好友头像与人数提示
         */
        private void showCustomerNum(BaseViewHolder helper, BargainModularItemBean.ModularDataListBean item) {
            helper.setVisible(R.id.start_time_tv, false);
            if (item.getCustomerNum() == 0) {//自己未砍价
                helper.setVisible(R.id.customer_ll, false);
            } else {//自己已经砍价 显示好友头像
                helper.setVisible(R.id.customer_ll, true);
                if (item.getCustomerNum() == 1) {
                    helper.setGone(R.id.custom_4_iv, false);
                    helper.setGone(R.id.custom_3_iv, false);
                    helper.setGone(R.id.custom_2_iv, false);
                    helper.setGone(R.id.custom_1_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_1_iv));
                }
                if (item.getCustomerNum() == 2) {
                    helper.setGone(R.id.custom_4_iv, false);
                    helper.setGone(R.id.custom_3_iv, false);
                    helper.setGone(R.id.custom_1_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_1_iv));
                    helper.setGone(R.id.custom_2_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_2_iv));
                }
                if (item.getCustomerNum() == 3) {
                    helper.setGone(R.id.custom_4_iv, false);
                    helper.setGone(R.id.custom_1_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_1_iv));
                    helper.setGone(R.id.custom_2_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_2_iv));
                    helper.setGone(R.id.custom_3_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(2).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_3_iv));
                }
                if (item.getCustomerNum() > 3) {
                    helper.setGone(R.id.custom_4_iv, true);
                    helper.setGone(R.id.custom_1_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(0).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_1_iv));
                    helper.setGone(R.id.custom_2_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(1).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_2_iv));
                    helper.setGone(R.id.custom_3_iv, true);
                    WelreVioImageLoader.getInstance().loadCircleImage(item.getCustomerList().get(2).getPicUrl(), R.drawable.img_default_customer, (ImageView) helper.getView(R.id.custom_3_iv));
                }
                helper.setText(R.id.customer_num_tv, item.getCustomerNumTips());
            }
        }

        /**
         * @return 带前缀的价格文字，小数部分字号较小
         */
        public SpannableStringBuilder createSpanPrice(String bottomPrice) {
            if (bottomPrice.contains(".")) {
                return new SpanUtils()
                        .append(bargainType != 1 ? "最低价：" : "原价：").setFontSize(14, true)
                        .append("¥").setFontSize(12, true)
                        .append(bottomPrice.split("\\.")[0] + ".").setFontSize(14, true)
                        .append(bottomPrice.split("\\.")[1]).setFontSize(12, true)
                        .create();
            } else {
                return new SpanUtils()
                        .append(bargainType != 1 ? "最低价：" : "原价：").setFontSize(14, true)
                        .append("¥").setFontSize(12, true)
                        .append(bottomPrice).setFontSize(14, true)
                        .create();
            }

        }
    }
}
