/*
 * Shows a bottom dialog where a shopper picks SKU property values, an optional processing option
 * and a quantity for one product, then confirms with one button. setDataAndOperationType is the
 * entry point: it stores the bean and copies its limits into fields, fills the header views,
 * builds one ProSkuItemNewView per property plus a processing group, and sets the button state.
 * Each value click refreshes the per-value stock of the other groups, and a complete combination
 * swaps in that SKU's prices and limits. Typed and +/- quantities are clamped against stock,
 * minimum buy and purchase limits. The choices collect in selectValue, which goes to
 * SkuOperationListener.buyNow once sumbmitValidate passes.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.model.javabean.productDetail.ProProcessingBean;
import app.zalletix.model.javabean.productDetail.ProSkuIdInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.model.javabean.productDetail.SkuViewStoreCountBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customView.CustomScaleImageView;
import app.zalletix.view.productDetail.widget.AddressDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

/**
 * Desc: 商品详情页中sku选择框
 */
public class NewProdetailSkuDialog extends BaseDialog {
    /**
     * Created in initData. Here it only supplies the image URL that showLevelLabel loads into the
     * SVIP label icon.
     */
    private GoodsTagModelWork goodsTagModelWork;

    /**
     * The bean now on screen. setDataAndOperationType replaces it, and most methods read it
     * without a null check, so they must not run before that call; the text watcher checks it for
     * null for this reason.
     */
    private ProSkuInfoBean mProSkuInfoBean;

    // 操作类型
    public static final int OPERATION_TYPE_ADD_CART = 0;
    /**
     * These are passed as the operationType of setDataAndOperationType. The code branches on
     * ADD_CART, OPEN_GROUP, GROUP_EARN, SELECT_SKU and FREE_BUY; TO_BUY has no branch of its own,
     * and EXCHANGE only an empty case in changeFootBtnState.
     */
    public static final int OPERATION_TYPE_TO_BUY = 1;
    public static final int OPERATION_TYPE_OPEN_GROUP = 3;
    public static final int OPERATION_TYPE_EXCHANGE = 4;
    public static final int OPERATION_TYPE_GROUP_EARN = 5;
    public static final int OPERATION_TYPE_SELECT_SKU = 6;
    /*免费购业务类型*/
    public static final int OPERATION_TYPE_FREE_BUY = 7;
    /**
     * Stays ADD_CART until setDataAndOperationType assigns the caller's type.
     */
    private int mOperationType = OPERATION_TYPE_ADD_CART;
    /**
     * currentNum follows the quantity field. minBuyNum and stockNum come from the product bean or
     * from the fully selected SKU. proLimitNum and availableBuyNum are computed by showProLimitNum
     * and then read by the quantity clamps and the promotion texts.
     */
    private int currentNum, minBuyNum, stockNum, proLimitNum, availableBuyNum;
    /**
     * Promotion limit quantity minus promotion quantity already bought, both parsed from strings,
     * e.g. "5" - "2" = 3. showPromotionLimitNum raises a negative result to 0 before using it.
     */
    private int availabelDiscountNum;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.sv_dialog)
    ScrollView svDialog;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.rl_dialog_address)
    RelativeLayout rlDialogAddress;
    @BindView(R.id.iv_dialog_img)
    ImageView ivDialogImg;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.iv_dialog_reduce)
    ImageView ivDialogReduce;
    @BindView(R.id.iv_dialog_add)
    ImageView ivDialogAdd;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_member_price)
    TextView tvDialogMemberPrice;
    @BindView(R.id.tv_dialog_stock)
    TextView tvDialogStock;
    @BindView(R.id.et_dialog_num)
    EditText etDialogNum;
    @BindView(R.id.tv_package_num)
    TextView tvPackageNum;
    @BindView(R.id.tv_dialog_address)
    TextView tvDialogAddress;
    @BindView(R.id.tv_card_price)
    TextView tvCardPrice;
    @BindView(R.id.tv_dialog_cross_border_limit)
    TextView tvDialogCrossBorderLimit;
    @BindView(R.id.tv_dialog_pro_limit)
    TextView tvDialogProLimit;
    @BindView(R.id.tv_dialog_promotion_limit)
    TextView tvDialogPromotionLimit;
    @BindView(R.id.tv_Integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.tv_dialog_price)
    TextView tvDialogPrice;
    @BindView(R.id.btn_dialog_bugnow)
    Button btnDialogBugnow;
    @BindView(R.id.ll_dialog_operate)
    LinearLayout llDialogOperate;
    @BindView(R.id.tv_dialog_level)
    TextView tvDialogLevel;
    @BindView(R.id.ll_dialog_member_price)
    LinearLayout llDialogMemberPrice;
    @BindView(R.id.ll_dialog_pro_sku)
    LinearLayout llDialogProSku;
    @BindView(R.id.ll_dialog_taste_sku)
    LinearLayout llDialogTasteSku;
    @BindView(R.id.tv_dialog_taste_hint)
    TextView tvDialogTasteHint;
    @BindView(R.id.tvGroupEarnBuyTip)
    TextView tvGroupEarnBuyTip;
    @BindView(R.id.ll_dialog_svip_label)
    LinearLayout llDialogSvipLabel;
    @BindView(R.id.tv_dialog_svip_label)
    TextView tvDialogSvipLabel;
    @BindView(R.id.iv_dialog_svip_label)
    ImageView ivDialogSvipLabel;
    @BindView(R.id.tv_dialog_mini_buy_num)
    TextView tvDialogMiniBuyNum;
    @BindView(R.id.tv_dialog_card_title)
    TextView tvDialogCardTitle;
    /**
     * Shown only for business type 3, where showCardInfo loads the product picture into it in
     * place of the normal header image.
     */
    @BindView(R.id.iv_dialog_card)
    CustomScaleImageView ivCard;
    @BindView(R.id.tv_dialog_card_price)
    TextView tvDialogCardPrice;
    @BindView(R.id.tv_dialog_address_tip)
    TextView tvDialogAddressTip;
    /**
     * Anchors the window to the bottom of the screen and stretches it to the full display width.
     * setDataAndOperationType calls it on every render.
     */
    private void setWindowSize() {
        Window window = getWindow();
        window.getWindowManager().getDefaultDisplay();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.width = DimensUtil.getDisplayWidth(context);
            window.setAttributes(localLayoutParams);
        }
    }
    /**
     * Holds one view per entry of getSkuProps, in array order. A view's index here is the
     * viewIndex that updateSkuState and getSkuItemsCountInfo pass around. The processing group
     * view is not added to this list.
     */
    private List<ProSkuItemNewView> proSkuItemViewList = new ArrayList<>();

    /**
     * Collects the current choice under the keys "SkuId", "ProcessingId", "ItemCount",
     * "RegionCode", KEY_SELECT_SKU, KEY_SELECT_IMG, KEY_SELECT_PRICE and KET_SELECT_PRO_ID, and is
     * handed to buyNow. The map is never cleared, so setGlobalData overwrites the defaults on each
     * render.
     */
    private Map<String, Object> selectValue = new HashMap<>();//选中的sku信息

    // 是否选择了所有的SKU组合，false为选择了部分sku组合
    private boolean isSelectAll = true;

    private int shoppingCartNum;

    /**
     * Units already bought. Outside OPEN_GROUP, showProLimitNum subtracts it from proLimitNum to
     * get availableBuyNum.
     */
    private int buyItemNum;

    /**
     * The price quoted in the promotion hints for units beyond the discounted quantity.
     */
    private String vipPrice;

    /**
     * Only the value 1 lets showPromotionLimitNum build promotion hints.
     */
    private int isPromotion;
    //折扣买的理由描述
    private String promotionLimitTip;
    //折扣意买数量
    private String promotionLimitNum;
    //折扣买购买数量
    private String promotionBuyItemNum;
    //折扣买还可购买数量
    private String promotionEnableBuyItemNum;

    /**
     * Keys into selectValue and the map passed to setScanAnimInfo. The string of KET_SELECT_PRO_ID
     * is "KEY_SELECT_PRO_ID", which differs from its field name.
     */
    public static final String KEY_SELECT_SKU = "KEY_SELECT_SKU";
    public static final String KEY_SELECT_IMG = "KEY_SELECT_IMG";
    public static final String KEY_SELECT_PRICE = "KEY_SELECT_PRICE";
    public static final String KET_SELECT_PRO_ID = "KEY_SELECT_PRO_ID";
    public static final String KEY_SELECT_SCAN_ANIM_LOCATION = "KEY_SELECT_SCAN_ANIM";
    public static final String KEY_SELECT_SCAN_ANIM_SIZE = "KEY_SELECT_SCAN_SIZE";
    public static final String KEY_SELECT_SCAN_ANIM_GOODS_NAME = "KEY_SELECT_SCAN_GOODS_NAME";

    /**
     * Taken from the bean in calculateSkuData. When it is non-empty, createProTasteMenu builds an
     * extra option group and sumbmitValidate requires a "ProcessingId".
     */
    private List<ProProcessingBean> processingBeanList;//商品加工项List
    private String currentImgUrl;
    /**
     * Built by getProSkuIdInfo. An index returned by getAllSelectSkuGroupIndex points into this
     * list, and updateData uses that index to read the SKU id and property group.
     */
    private List<ProSkuIdInfoBean> proSkuIdInfoList;//组合后
    /**
     * Read only by setBtnEnable: "1" and "2" hide the confirm button, and any other value lets the
     * delivery types decide.
     */
    private String stockType = "0";//1共享库存；2门店库存
    /**
     * The last address chosen in AddressDialog. itemSkuInfo reads its "province", "city", "region"
     * and "regionCode" entries. Nothing resets it, so once set it is used by every later sku info
     * response.
     */
    private Map<String, String> addressMap;
    /**
     * When true, setDataAndOperationType disables the quantity field and the +/- buttons, and the
     * limit texts get an extra suffix.
     */
    private boolean isBBPGoods;

    /**
     * LitePal rows cached for this product id, loaded by calculateSkuData. An empty list makes
     * itemSkuInfo insert a row; otherwise it updates the existing one.
     */
    private List<NextDayAddressBean> nextDayAddressBean;
    /**
     * Supplies the BBP, SVIP, free-item and pre-sale values. It starts as an empty bean until
     * setProDetailBean replaces it.
     */
    private ProDetailBean proDetailBean = new ProDetailBean();
    private AddressDialog addressDialog;
    /**
     * Created in initData. setListener dereferences it to install the contract, so initData must
     * run before setListener.
     */
    private ProSkuPresenter proSkuPresenter;
    /**
     * Filled when the area list request succeeds. While it is null or empty, showAddressDialog
     * only shows a toast.
     */
    private List<ProvinceBean> addressData;
    private SkuOperationListener skuOperationListener;

    @BindView(R.id.integral_amount_exchange_tips_ll)
    LinearLayout mIntegralAmountLl;//积分兑换时，底部的规则

    @BindView(R.id.points_exchange_tips_tv)
    TextView mPointsExchangeTv;//积分兑换时规格的text

    @BindView(R.id.stock_rights_tips_tv)
    TextView mStockRightsTv;

    /**
     * setDataAndOperationType reads this flag, so set it before that call for it to affect the
     * quantity controls.
     */
    public void setBBPGoods(boolean BBPGoods) {
        isBBPGoods = BBPGoods;
    }

    /**
     * With USAGE_FOR_INTEGRAL_AMOUNT, each valid quantity change requests sku info again, and the
     * response only refreshes the two tip texts instead of re-rendering the whole dialog.
     */
    private int usage = 0; //0 为默认业务（更新sku的成员价），1 为积分兑换（修改规格后要重新获取，rp值放在了skuinfo内部）
    public final static int USAGE_FOR_INTEGRAL_AMOUNT = 1;

    public void setUsage(int usage) {
        this.usage = usage;
    }

    /**
     * Takes effect on the next setBtnEnable call.
     */
    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public void setProDetailBean(ProDetailBean proDetailBean) {
        this.proDetailBean = proDetailBean;
    }

    /**
     * Passes the dialog layout and the bottom style to BaseDialog, then calls the inherited
     * init().
     */
    public NewProdetailSkuDialog(Activity context) {
        super(context, R.layout.layout_pro_detail_sku_dialog, R.style.dialog_bottom);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Binds with this as both target and source, so the @BindView fields and the @OnClick
        // handler resolve against the dialog's own views.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setListener() {
        super.setListener();
        // throttleFirst drops clicks that arrive within one second of a handled click, so a double
        // tap reaches buyNow once.
        RxView.clicks(btnDialogBugnow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // In visitor mode a tap logs out and goes no further.
                        if (Constants.isVisitorMode(context)) {
                            Constants.logout(context, "");
                            return;
                        }
                        // buyNow runs only when a listener is set and every required group has a
                        // choice. The dialog closes only after the listener has been called.
                        if (skuOperationListener != null && sumbmitValidate()) {
                            skuOperationListener.buyNow(selectValue, btnDialogBugnow);
                            dismiss();
                        }
                    }
                });
        etDialogNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence input, int start, int before, int count) {
                // Only business type 0 reacts to typed text; for other types the field changes
                // without clamping and without an ItemCount update.
                if (mProSkuInfoBean != null && mProSkuInfoBean.getBusinessType() == 0) {
                    setInputNum(input.toString());
                    // setInputNum may rewrite the field, which calls this watcher again with the
                    // new text. getSkuInfo runs only when the field still holds the text that
                    // triggered this call.
                    if (input.toString().equals(etDialogNum.getText().toString()) && usage == USAGE_FOR_INTEGRAL_AMOUNT) {
                        getSkuInfo(mProSkuInfoBean.getRegionCode());
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                // In integral usage only the tips change; any other usage re-renders the whole
                // dialog from the fresh bean.
                if (usage == USAGE_FOR_INTEGRAL_AMOUNT) {
                    assignmentForIntegralAmount(proSkuInfoBean.getPointsExchaneTips(), proSkuInfoBean.getStockRightsTips());
                } else {
                    if (addressMap != null) {
                        // Copies the current item id into the fresh bean, because the next render
                        // keys the cached address lookup and KET_SELECT_PRO_ID on it.
                        proSkuInfoBean.setLocalItemId(mProSkuInfoBean.getLocalItemId());
                        StringUtils.setText(tvDialogAddress, addressMap.get("province") + " " + addressMap.get("city") + " " + addressMap.get("region"));
                        // nextDayAddressBean holds the rows loaded by calculateSkuData during the
                        // previous render, so an empty list means this product has no row yet.
                        if (ListUtils.isEmpty(nextDayAddressBean)) {
                            NextDayAddressBean data = new NextDayAddressBean();
                            data.setProId(mProSkuInfoBean.getLocalItemId());
                            data.setRegionCode(addressMap.get("regionCode"));
                            data.setAddress(proSkuInfoBean.getNextDayAddress());
                            data.save();
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("address", proSkuInfoBean.getNextDayAddress());
                            values.put("regionCode", addressMap.get("regionCode"));
                            // Updates every row whose proId equals the first cached row's product
                            // id.
                            DataSupport.updateAll(NextDayAddressBean.class, values, "proId=?", nextDayAddressBean.get(0).getProId());
                        }
                    }
                    // Re-renders with the current operation type, which runs setGlobalData and
                    // createSkuMenu again and so drops the earlier SKU selection.
                    setDataAndOperationType(proSkuInfoBean, mOperationType);
                }
            }

            @Override
            public void getAreaListSuccess(String data) {
                try {
                    // If parsing throws, addressData keeps its old value, and the address picker
                    // then shows the empty-data toast.
                    addressData = JsonAnalysis.getInstance().listFromJson(data, ProvinceBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getAreaListError() {

            }
        });
    }

    /**
     * Clamps typed input in this order: empty text becomes "0"; a leading zero is removed; a value
     * below the minimum buy is raised to it; a value above stock drops to stock; otherwise,
     * outside ADD_CART, it is held within the purchase limit. Each setText here calls the watcher
     * again with the new text. Example: stock 5, typing "8" shows a toast and puts "5" in the
     * field.
     */
    private void setInputNum(String input) {
        if (StringUtils.isEmpty(input)) {
            etDialogNum.setText("0");
            currentNum = 0;
        } else {
            currentNum = BaseParser.parseInt(input);
            // Example: "05" becomes "5". The setText call sends "5" back through this method, so
            // the stripped value goes through the remaining checks.
            if (input.length() > 1 && input.startsWith("0")) {
                etDialogNum.setText(input.substring(1));
                currentNum = BaseParser.parseInt(input);
            } else if (minBuyNum > 0 && BaseParser.parseInt(input) < minBuyNum && BaseParser.parseInt(input) != 0 && minBuyNum < proLimitNum && isCheckMinBuyNum()) {
                etDialogNum.setText(minBuyNum + "");
                currentNum = minBuyNum;
            } else {
                if (BaseParser.parseInt(input) > stockNum) {
                    // With zero stock the field drops to "0" with no toast.
                    if (stockNum > 0) {
                        ToastUtil.showToast(context, "数量超出范围~");
                    }
                    StringUtils.setText(etDialogNum, stockNum + "");
                    currentNum = stockNum;
                } else if (proLimitNum > 0 && isCheckMinBuyNum() && mOperationType != OPERATION_TYPE_ADD_CART) {
                    if ((availableBuyNum < proLimitNum && BaseParser.parseInt(input) > availableBuyNum)) {
                        // Example: limit 5, already bought 3, so availableBuyNum is 2. Typing 4
                        // sets 2. If availableBuyNum is 0 or below minBuyNum, the value becomes 0.
                        currentNum = availableBuyNum == 0 || availableBuyNum < minBuyNum ? 0 : availableBuyNum;
                        ToastUtil.showToast(context, "数量超出范围~");
                        etDialogNum.setText(currentNum + "");
                    } else if (BaseParser.parseInt(input) > proLimitNum) {
                        currentNum = proLimitNum;
                        ToastUtil.showToast(context, "数量超出范围~");
                        etDialogNum.setText(currentNum + "");
                    }
                }
            }
        }
        // After clamping, the method refreshes the button, the promotion hint and the cross-border
        // check, moves the cursor to the end, and stores the field text as "ItemCount".
        setBtnEnable(true);
        showPromotionLimitNum();
        showCrossBorderLimitNun(currentNum);
        etDialogNum.setSelection(etDialogNum.getText().length());
        selectValue.put("ItemCount", etDialogNum.getText().toString());
    }

    @Override
    public void initData() {
        super.initData();
        proSkuPresenter = new ProSkuPresenter(context);
        // The area list is requested up front, so the address picker has data when opened; the
        // reply arrives in getAreaListSuccess.
        proSkuPresenter.getAreaList();

        goodsTagModelWork = new GoodsTagModelWork(context);
    }

    /**
     * 会员价、现价、库存、
     */

    public void setDataAndOperationType(ProSkuInfoBean proSkuBean, int operationType) {
        // Rebuilds the whole dialog. The order matters: setGlobalData fills the fields that
        // showStockNum and the limit methods read; createSkuMenu needs them for its item views;
        // setBtnEnable must come before showNextDayDeliveryArea so that an area without stock can
        // still disable the button.
        mProSkuInfoBean = proSkuBean;
        mOperationType = operationType;
        setWindowSize();
        setGlobalData();
        setGoodsBaseData();
        // 处理SKU数据
        createSkuMenu();
        changeFootBtnState();
        showIntegralExchangeInfo();
        showCardInfo();
        showBargainGoodsInfo();
        // 按钮状态
        setBtnEnable(true);

        // Runs after setBtnEnable, so its disabled state and button text override the ones just
        // set.
        showNextDayDeliveryArea();
        if (usage == USAGE_FOR_INTEGRAL_AMOUNT) {
            assignmentForIntegralAmount(mProSkuInfoBean.getPointsExchaneTips(), mProSkuInfoBean.getStockRightsTips());
        }

        // ////如果是bbp商品，不可修改数量////
        if (isBBPGoods) {
            // BBP goods keep the quantity set when rendered; the controls are turned back on for
            // other goods.
            etDialogNum.setEnabled(false);
            ivDialogReduce.setEnabled(false);
            ivDialogAdd.setEnabled(false);
        } else {
            etDialogNum.setEnabled(true);
            ivDialogReduce.setEnabled(true);
            ivDialogAdd.setEnabled(true);
        }
    }

    /**
     * 处理非view数据
     */
    private void setGlobalData() {
        // Copies product-level values into fields; updateData later overrides them for a chosen
        // SKU. For a free item ("1"), stockNum is the free-item maximum buy number instead of the
        // store count, e.g. a maximum of 2 caps the quantity at 2 even with 100 in stock.
        currentImgUrl = mProSkuInfoBean.getPicUrl(); //当前显示的图片
        //最大库存
        if (proDetailBean != null && "1".equals(proDetailBean.getIsFreeItem())) {
            stockNum = proDetailBean.getFreeItemMaxBuyNum();
        } else {
            stockNum = mProSkuInfoBean.getStoreCount();

        }
        //最小购买量
        minBuyNum = mProSkuInfoBean.getMinItemBuyNum();
        promotionLimitNum = mProSkuInfoBean.getPromotionLimitQuantity();
        promotionLimitTip = mProSkuInfoBean.getPromotionLimitQuantityTips();
        promotionEnableBuyItemNum = mProSkuInfoBean.getPromotionEnableBuyItemNum();
        isPromotion = mProSkuInfoBean.getIsPromotion();
        buyItemNum = mProSkuInfoBean.getBuyItemNum();
        vipPrice = mProSkuInfoBean.getVipPrice();
        promotionBuyItemNum = mProSkuInfoBean.getPromotionBuyItemNum();
        // Example: limit quantity "5" and promotion bought "2" give 3 discounted units left.
        availabelDiscountNum = BaseParser.parseInt(mProSkuInfoBean.getPromotionLimitQuantity()) - BaseParser.parseInt(mProSkuInfoBean.getPromotionBuyItemNum());
        shoppingCartNum = mProSkuInfoBean.getShoppingCartNum();
        // 默认选中的数据
        selectValue.put(KET_SELECT_PRO_ID, mProSkuInfoBean.getLocalItemId());
        selectValue.put("SkuId", "0");
        selectValue.put("ProcessingId", "");
        selectValue.put("ItemCount", "1");
        selectValue.put("RegionCode", StringUtils.isEmpty(mProSkuInfoBean.getRegionCode()) ? "" : mProSkuInfoBean.getRegionCode());
        selectValue.put(KEY_SELECT_SKU, "");
    }

    /**
     * 处理商品基本数据部分
     */
    private void setGoodsBaseData() {
        showProImage(mProSkuInfoBean.getPicUrl());
        StringUtils.setText(tvDialogTitle, mProSkuInfoBean.getTitle());
        // OPEN_GROUP shows the group price as the member price and compares the group price
        // against the list price.
        showMemberPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupPrice() :
                mProSkuInfoBean.getMemberPrice(), mProSkuInfoBean.getSvipLabel());
        showLevelLabel(mProSkuInfoBean.getLevelName(), mProSkuInfoBean.getSvipLabel());
        checkPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupPrice() :
                mProSkuInfoBean.getMemberPrice(), mProSkuInfoBean.getPrice());
        showStockNum(mProSkuInfoBean.getStockName(), mProSkuInfoBean.getStockTypeName(), mProSkuInfoBean.getStoreCount() + "");
        // Limits are computed before showMinBuyNum, because its setText triggers setInputNum,
        // which clamps against proLimitNum and availableBuyNum.
        showProLimitNum(false, null);
        showMinBuyNum(mProSkuInfoBean.getMinItemBuyNum());
        showPromotionLimitNum();
    }

    /**
     * 显示商品图片数据
     */
    private void showProImage(String picUrl) {
        WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.ic_img_default, ivDialogImg);
        // Records the picture URL, or "" when it is empty, so selectValue follows the image shown.
        selectValue.put(KEY_SELECT_IMG, TextUtils.isEmpty(picUrl) ? "" : picUrl);
    }

    private void showMemberPrice(String memberPrice, String svipLabel) {
        // For BBP items the argument is ignored: the group price (GROUP_EARN) or the plain price
        // comes from proDetailBean, and the struck-through price is hidden.
        if (proDetailBean.getIsBbpItem()) {
            if (mOperationType == OPERATION_TYPE_GROUP_EARN) {
                String format = "¥" + proDetailBean.getGroupPrice();
                tvDialogMemberPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(format),
                        DimensUtil.dpToPixels(context, 12), 0, 1));
            } else {
                String format = "¥" + proDetailBean.getPrice();
                tvDialogMemberPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(format),
                        DimensUtil.dpToPixels(context, 12), 0, 1));
            }
            tvDialogPrice.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(memberPrice)) {
            // Dark text when an SVIP user has a label and the type is neither OPEN_GROUP nor a
            // business type other than 0; the main color otherwise.
            tvDialogMemberPrice.setTextColor((SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel)) && (mOperationType != OPERATION_TYPE_OPEN_GROUP) && mProSkuInfoBean.getBusinessType() == 0 ? context.getResources().getColor(R.color.dark_text_color) : context.getResources().getColor(R.color.main_color));
            String format = "¥" + memberPrice;
            // The range 0 to 1 covers only the "¥" sign, so only that character is drawn at 12dp.
            tvDialogMemberPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(format),
                    DimensUtil.dpToPixels(context, 12), 0, 1));
            // The only place KEY_SELECT_PRICE is written, so BBP items and empty prices leave the
            // previous value.
            selectValue.put(KEY_SELECT_PRICE, memberPrice);
        }
    }

    /**
     * 处理用户等级标签
     *
     * @param levelName
     * @param svipLabel
     */
    private void showLevelLabel(String levelName, String svipLabel) {
        // Picks the label under the price. BBP items show a fixed label for GROUP_EARN, the level
        // or SVIP label for SVIP members, and a basic-member label otherwise; OPEN_GROUP shows a
        // group label; business type 0 with a level name shows the level or SVIP label; anything
        // else hides the level text.
        if (proDetailBean.getIsBbpItem()) {
            if (mOperationType == OPERATION_TYPE_GROUP_EARN) {
                tvDialogLevel.setVisibility(View.VISIBLE);
                tvDialogLevel.setText("不白拼优惠");
                llDialogSvipLabel.setVisibility(View.GONE);
            } else if (proDetailBean.isSVIPMember()) {
                // An SVIP user with a non-empty label sees the SVIP badge in place of the level
                // text; everyone else sees the level text.
                tvDialogLevel.setVisibility(SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel) ? View.GONE : View.VISIBLE);
                llDialogSvipLabel.setVisibility(SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel) ? View.VISIBLE : View.GONE);
                StringUtils.setText(tvDialogLevel, levelName);
                StringUtils.setText(tvDialogSvipLabel, svipLabel);
                WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), R.drawable.ic_vip, ivDialogSvipLabel);
            } else {
                tvDialogLevel.setVisibility(View.VISIBLE);
                tvDialogLevel.setText("基础会员价");
                llDialogSvipLabel.setVisibility(View.GONE);
            }
        } else if (mOperationType == OPERATION_TYPE_OPEN_GROUP){
                tvDialogLevel.setVisibility(View.VISIBLE);
                tvDialogLevel.setText("拼团特惠");
        } else if (!StringUtils.isEmpty(mProSkuInfoBean.getLevelName()) && (mOperationType != OPERATION_TYPE_OPEN_GROUP) && mProSkuInfoBean.getBusinessType() == 0) {
            tvDialogLevel.setVisibility(SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel) ? View.GONE : View.VISIBLE);
            llDialogSvipLabel.setVisibility(SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel) ? View.VISIBLE : View.GONE);
            StringUtils.setText(tvDialogLevel, levelName);
            StringUtils.setText(tvDialogSvipLabel, svipLabel);
            WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), R.drawable.ic_vip, ivDialogSvipLabel);
        } else {
            tvDialogLevel.setVisibility(View.GONE);
        }
    }

    /**
     * 划线价
     * 现价==会员价，则不显示划线价
     */
    private void checkPrice(String memberPrice, String price) {
        // Sets the strike-through and anti-alias flags on the list price paint, which replaces any
        // other paint flags.
        tvDialogPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) llDialogMemberPrice.getLayoutParams();
        // With no list price, the method returns before the margin and the BBP override are
        // applied.
        if (StringUtils.isEmpty(price)) {
            tvDialogPrice.setVisibility(View.GONE);
            return;
        }

        // Example: member "9.90" vs price "12.00" shows "¥12.00" struck through with a 12dp top
        // margin above the member price. Equal strings hide it and use 22dp.
        if (!StringUtils.isEquals(memberPrice, price)) {
            tvDialogPrice.setVisibility(View.VISIBLE);
            linearParams.topMargin = DimensUtil.dpToPixels(context, 12);
            StringUtils.setText(tvDialogPrice, "¥" + price);
        } else {
            linearParams.topMargin = DimensUtil.dpToPixels(context, 22);
            tvDialogPrice.setVisibility(View.GONE);
        }
        llDialogMemberPrice.setLayoutParams(linearParams);
        // BBP items then override the list price with proDetailBean's price. Outside GROUP_EARN it
        // is hidden again, and SVIP members get a two-part span in the member price view.
        if (proDetailBean.getIsBbpItem()) {
            String price1 = proDetailBean.getPrice();
            tvDialogPrice.setVisibility(View.VISIBLE);
            tvDialogPrice.setText(price1);
            if (mOperationType != OPERATION_TYPE_GROUP_EARN) {
                if (proDetailBean.isSVIPMember()) {
                    tvDialogPrice.setVisibility(View.GONE);
                    tvDialogMemberPrice.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
                    // Example: price1 "10.00" gives "¥9.60" (10.00 × 0.96, two decimals). It is
                    // appended after the plain price in a smaller font.
                    String superPrice = String.format("¥%.2f", BaseParser.parseDouble(price1) * 0.96);
                    SpannableStringBuilder span = new SpanUtils().append(price1).setForegroundColor(ContextCompat.getColor(context, R.color.color_f73621))
                            .append(superPrice).setFontSize(14, true)
                            .setVerticalAlign(2)
                            .setForegroundColor(ContextCompat.getColor(context, R.color.dark_text_color))
                            .create();
                    tvDialogMemberPrice.setText(span);
                } else {
                    tvDialogPrice.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * 显示次日达快递配送地区
     */
    private void showNextDayDeliveryArea() {
        // Only business types 0 and 1 are handled. For them, the address row and the button depend
        // on whether any delivery type is next-day.
        boolean isHaveNextDayDelivery = false;
        if (mProSkuInfoBean.getBusinessType() == 0 || mProSkuInfoBean.getBusinessType() == 1) {
            int i = 0;

            // Stops at the first next-day delivery type.
            while (i < mProSkuInfoBean.getDeliveryTypeList().size()) {
                if (mProSkuInfoBean.getDeliveryTypeList().get(i).isNextDayDelivery()) {
                    isHaveNextDayDelivery = true;
                    break;
                }
                i++;
            }

            //配送地址
            tvDialogAddressTip.setText(SpannableStringUtil.getColoredText(context.getString(R.string.sku_address), "#999999", 4, context.getString(R.string.sku_address).length()));
            int outSize = mProSkuInfoBean.getDeliveryTypeList().size();
            // The address row is shown only when next-day delivery exists and the bean's stock
            // type is 0.
            rlDialogAddress.setVisibility(isHaveNextDayDelivery && mProSkuInfoBean.getBusinessType() != 3 && mProSkuInfoBean.getBusinessType() != 4 && mProSkuInfoBean.getStockType() == 0 ? View.VISIBLE : View.GONE);
            if (!isHaveNextDayDelivery) {
                return;
            }
            if (mProSkuInfoBean.getStockType() == 0) {
                // When next-day is the only delivery type, or the other stock count parses to 0,
                // an address is needed before buying.
                if (outSize == 1 || BaseParser.parseInt(mProSkuInfoBean.getOtherStockCount()) == 0) { //次日达仅有一个提示门店
                    // With no address yet, the button and the controls are disabled, and both the
                    // address and stock texts ask the user to pick an area.
                    if (StringUtils.isEmpty(mProSkuInfoBean.getNextDayAddress())) { //次日达地址为空
                        StringUtils.setText(tvDialogAddress, "请选择配送区域");
                        StringUtils.setText(tvDialogStock, "请选择配送区域");
                        setBtnEnable(false);
                        setDialogOpration(false);
                        if (mOperationType != OPERATION_TYPE_ADD_CART) {
                            btnDialogBugnow.setText("请选择配送区域");
                        }
                        return;
                    } else { // 次日达地址不为空
                        StringUtils.setText(tvDialogAddress, mProSkuInfoBean.getNextDayAddress());
                        showStockNum(mProSkuInfoBean.getStockName(), mProSkuInfoBean.getStockTypeName(), mProSkuInfoBean.getStoreCount() + "");
                        // With an address, zero stock for that area disables buying, and the
                        // button (outside ADD_CART) shows a no-purchase text.
                        setBtnEnable(stockNum != 0);
                        setDialogOpration(stockNum != 0);
                        if (mOperationType != OPERATION_TYPE_ADD_CART) {
                            btnDialogBugnow.setText(stockNum == 0 ? "当前区域无法购买" : "确定");
                        }
                        if (stockNum == 0) {

                            return;
                        }
                    }
                } else {
                    // With more delivery types, a missing address does not block buying. Example:
                    // stock 0 and no address still gives "确定"; stock 0 with an address gives the
                    // no-purchase text.
                    StringUtils.setText(tvDialogAddress, StringUtils.isEmpty(mProSkuInfoBean.getNextDayAddress()) ? "请选择配送区域" : mProSkuInfoBean.getNextDayAddress());
                    //判断是立即购买、确定、加入购物车 需要
                    setBtnEnable(stockNum != 0);
                    if (mOperationType != OPERATION_TYPE_ADD_CART) {
                        btnDialogBugnow.setText(stockNum != 0 || StringUtils.isEmpty(mProSkuInfoBean.getNextDayAddress()) ? "确定" : "当前区域无法购买");
                    }
                    if (stockNum == 0) {

                        return;
                    }
                }
            }
        }
    }

    /**
     * 处理积分兑换商品的积分信息
     */
    private void showIntegralExchangeInfo() {
        // Business type 1 shows a points amount instead of prices, and the quantity row is hidden.
        if (mProSkuInfoBean.getBusinessType() == 1) {
            //积分兑换不展示会员价
            llDialogMemberPrice.setVisibility(View.GONE);
            tvIntegralNum.setVisibility(View.VISIBLE);
            tvDialogPrice.setVisibility(View.GONE);
            llDialogOperate.setVisibility(View.GONE);
            String exchangePoint = mProSkuInfoBean.getExchangePoint() + " 积分";
            // Example: "120 积分". The range from length-2 to length is the two-character unit,
            // drawn at 14dp.
            tvIntegralNum.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(exchangePoint),
                    DimensUtil.dpToPixels(context, 14), exchangePoint.length() - 2, exchangePoint.length()));
        }
    }

    /**
     * 处理次卡业务的title
     */
    private void showCardInfo() {
        // Business type 3 swaps the normal header (image, title, prices) for the card view, the
        // card title and the card price.
        if (mProSkuInfoBean.getBusinessType() == 3) {
            tvDialogPrice.setVisibility(View.GONE);
            llDialogMemberPrice.setVisibility(View.GONE);
            ivDialogImg.setVisibility(View.GONE);
            tvDialogTitle.setVisibility(View.GONE);
            tvDialogCardTitle.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            tvDialogCardPrice.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(mProSkuInfoBean.getPicUrl(),R.drawable.ic_default_pro_bg,ivCard);
            StringUtils.setText(tvDialogCardTitle, mProSkuInfoBean.getTitle());
            if (!StringUtils.isEmpty(mProSkuInfoBean.getMemberPrice())) {
                String format = "¥" + mProSkuInfoBean.getMemberPrice();
                tvDialogCardPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(format),
                        DimensUtil.dpToPixels(context, 12), 0, 1));
            }
        }
    }

    /**
     * 处理砍价商品的价格
     */
    private void showBargainGoodsInfo() {
        // Business type 4 hides the quantity row and shows the bargain price in the member price
        // view, with no SVIP label.
        if (mProSkuInfoBean.getBusinessType() == 4) {
            llDialogOperate.setVisibility(View.GONE);
            String memberPrice = mProSkuInfoBean.getBargainPrice();
            showMemberPrice(memberPrice, "");
        }
    }

    /**
     * 显示库存信息
     */
    private void showStockNum(String stockName, String stockTypeName, String stockNum) {
        // FREE_BUY shows the stockNum field (the free-item maximum) and ignores the stock
        // argument.
        if (mOperationType == OPERATION_TYPE_FREE_BUY){
            StringUtils.setText(tvDialogStock, "最大购买量：" + this.stockNum + "件");
        }else {
            // A stock name replaces the whole text. Without one, the type name or a default prefix
            // goes before the count.
            if (StringUtils.isEmpty(stockName)) {
                //自定义库存名字
                StringUtils.setText(tvDialogStock, StringUtils.isEmpty(stockTypeName) ? "库存：" + stockNum + "件" : stockTypeName + "：" + stockNum + "件");
            } else {
                //门店库存名字
                StringUtils.setText(tvDialogStock, stockName);
            }
        }


    }

    /**
     * 处理最小购买量
     */
    private void showMinBuyNum(int buyNum) {
        // Setting the field text calls the watcher, so for business type 0 the value then passes
        // through setInputNum. Example: buyNum 3 puts "3" in the field; otherwise it shows "1".
        if (buyNum > 0 && isCheckMinBuyNum()) {
            tvDialogMiniBuyNum.setVisibility(View.VISIBLE);
            StringUtils.setText(tvDialogMiniBuyNum, "(" + "商品" + buyNum + "件起售)");
            etDialogNum.setText(buyNum + "");
        } else {
            tvDialogMiniBuyNum.setVisibility(View.GONE);
            etDialogNum.setText("1");
        }
        etDialogNum.setSelection(etDialogNum.getText().length());
    }
    // 如果是蛋糕或者次卡或扫码也不用去判断
    private boolean isCheckMinBuyNum(){
        // False for business types 1, 2 and 4. Those skip the minimum-buy, limit and promotion
        // handling.
        return !(mProSkuInfoBean.getBusinessType() == 1 || mProSkuInfoBean.getBusinessType() == 2 || mProSkuInfoBean.getBusinessType() == 4 );
    }
    /**
     * 显示限购数量
     */
    private void showProLimitNum(boolean isOnSkuClick, ProSkuItemInfoBean skuInfo) {
        //蛋糕业务不做判断
        if (!isCheckMinBuyNum()) {
            // Skipped types keep whatever proLimitNum and availableBuyNum held before; both fields
            // start at 0.
            return;
        }
        tvDialogProLimit.setText("");
        // The limit comes from the clicked SKU when isOnSkuClick is true, and from the product
        // otherwise.
        int limitQuantity = 0;
        if (isOnSkuClick) {
            limitQuantity = skuInfo.getLimitQuantity();
        } else {
            limitQuantity = mProSkuInfoBean.getLimitQuantity();
        }
        int groupLimitQuantity = mProSkuInfoBean.getGroupLimitQuantity();
        boolean groupMore = false;
        // 是拼团
        if (mOperationType == OPERATION_TYPE_OPEN_GROUP) {
            if (groupLimitQuantity > 0 && limitQuantity > 0) {
                if (limitQuantity < groupLimitQuantity) {
                    proLimitNum = limitQuantity;
                    groupMore = false;
                } else {
                    groupMore = true;
                    proLimitNum = groupLimitQuantity;
                }
            } else {
                groupMore = true;
                proLimitNum = groupLimitQuantity;
            }
        } else {//不是拼团
            proLimitNum = limitQuantity;
        }
        if (mOperationType == OPERATION_TYPE_OPEN_GROUP) {
            // OPEN_GROUP subtracts the group purchase count; other types subtract buyItemNum.
            availableBuyNum = proLimitNum - BaseParser.parseInt(mProSkuInfoBean.getGroupBuyItemNum());
        } else {
            availableBuyNum = proLimitNum - buyItemNum;
        }
        //满足买断不能加入购物车
        if (availableBuyNum < minBuyNum && mOperationType != OPERATION_TYPE_OPEN_GROUP) {
            availableBuyNum = 0;
        }
        // The text appears only for a positive limit, and the scroll view then jumps to the bottom
        // so it is visible.
        if (proLimitNum > 0) {
            if (mOperationType== OPERATION_TYPE_ADD_CART){
                StringUtils.setText(tvDialogProLimit,
                        groupMore ? "活动限购" + proLimitNum + "件，还可添加" + availableBuyNum + "件" + (isBBPGoods ? "(一次仅限拼购一单)" : "")
                                : "商品限购" + proLimitNum + "件，还可添加" + availableBuyNum + "件" + (isBBPGoods ? "(一次仅限拼购一单)" : ""));
            }else {
                StringUtils.setText(tvDialogProLimit,
                        groupMore ? "活动限购" + proLimitNum + "件，还可购买" + availableBuyNum + "件" + (isBBPGoods ? "(一次仅限拼购一单)" : "")
                                : "商品限购" + proLimitNum + "件，还可购买" + availableBuyNum + "件" + (isBBPGoods ? "(一次仅限拼购一单)" : ""));
            }
            svDialog.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * 检查是否超出海关配置认购数量，并显示及提示
     *
     */
    private void showCrossBorderLimitNun(int currentNum) {
        // Reads the price back from the displayed member price text with "¥" removed, so the check
        // uses whatever the header shows.
        double memberPrice = BaseParser.parseDouble(tvDialogMemberPrice.getText().toString().replace("¥", ""));
        double maxPrice = BaseParser.parseDouble(mProSkuInfoBean.getMaxCrossBorderProductAmount());
        if (mProSkuInfoBean.getIsCrossBorderProduct() ==1 && maxPrice >0){
            // Example: max 5000, price 2000, quantity 3 gives 6000, which is over 5000, so buying
            // is disabled with a warning. A single unit is never blocked, whatever its price.
            if (currentNum*memberPrice > maxPrice && currentNum > 1) { //数量*会员价 > 海关上限金额
                setBtnEnable(false);
                tvDialogCrossBorderLimit.setVisibility(View.VISIBLE);
                StringUtils.setText(tvDialogCrossBorderLimit, "海关规定多件的总计不能超¥" + maxPrice + ",请分多次购买");
            } else {
                setBtnEnable(true);
                tvDialogCrossBorderLimit.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 显示折扣限购数量
     */
    private void showPromotionLimitNum() {
        // Builds the discount hint, skipping OPEN_GROUP and the types isCheckMinBuyNum excludes.
        // An incomplete selection only clears the text.
        if (isCheckMinBuyNum() && mOperationType != OPERATION_TYPE_OPEN_GROUP) {
            if (!isSelectAll) {
                tvDialogProLimit.setText("");
                return;
            }
            // A missing remaining count becomes "0", which makes every quantity above zero exceed
            // it.
            if (StringUtils.isEmpty(promotionEnableBuyItemNum)) {
                promotionEnableBuyItemNum = "0";
            }
            // Hints need isPromotion 1 and a remaining count of zero or more.
            if (BaseParser.parseInt(promotionEnableBuyItemNum) >= 0 && isPromotion == 1) {
                //折扣买
                if (availableBuyNum < 0)
                    availableBuyNum = 0;
                if (availabelDiscountNum < 0)
                    availabelDiscountNum = 0;
                // With no promotion limit quantity, the hint compares the remaining discount stock
                // with the purchase limit.
                if (BaseParser.parseInt(promotionLimitNum) <= 0) {
                    if (proLimitNum > 0) {
                        // Example: 2 discounted left and 5 available: buying 3 shows the
                        // remaining-count hint with vipPrice for the rest. If 5 are discounted and
                        // 2 available, the plain limit text appears once the quantity reaches 2.
                        if (BaseParser.parseInt(promotionEnableBuyItemNum) < availableBuyNum) {
                            StringUtils.setText(tvDialogProLimit,
                                    currentNum > BaseParser.parseInt(promotionEnableBuyItemNum) ? String.format("仅剩%s件可抢购，超出部分%s购买"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), promotionEnableBuyItemNum, "¥" + vipPrice) : "");
                        } else if (currentNum >= availableBuyNum) {
                            StringUtils.setText(tvDialogProLimit, mOperationType == OPERATION_TYPE_ADD_CART ?
                                    String.format("商品限购%s件，还可添加%s件"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), proLimitNum + "", availableBuyNum + "") :
                                    String.format("商品限购%s件，还可购买%s件"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), proLimitNum + "", availableBuyNum + ""));
                        }
                    } else {
                        StringUtils.setText(tvDialogProLimit,
                                currentNum > BaseParser.parseInt(promotionEnableBuyItemNum) ? String.format("仅剩%s件可抢购，超出部分%s购买"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), promotionEnableBuyItemNum, "¥" + vipPrice) : "");
                    }
                } else {
                    if (proLimitNum > 0) {
                        // Here the personal discount allowance can be tighter than the remaining
                        // discount stock. Example: limit "5" and bought "2" give an allowance of
                        // 3; with 4 remaining and 10 available, a quantity of 4 shows the
                        // limit-and-overflow hint.
                        if (availabelDiscountNum < BaseParser.parseInt(promotionEnableBuyItemNum)) {
                            if (availabelDiscountNum < availableBuyNum) {
                                StringUtils.setText(tvDialogProLimit,
                                        currentNum > availabelDiscountNum ? String.format("折扣限购%s件，超出部分%s购买\n还可购买%s件"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), promotionLimitNum, "¥" + vipPrice, availabelDiscountNum + "") : "");
                            } else if (currentNum >= availableBuyNum){
                                StringUtils.setText(tvDialogProLimit,mOperationType == OPERATION_TYPE_ADD_CART ?
                                        String.format("商品限购%s件，还可添加%s件"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), proLimitNum + "", availableBuyNum + "") :
                                        String.format("商品限购%s件，还可购买%s件"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), proLimitNum + "", availableBuyNum + ""));
                            }
                        } else {
                            if (BaseParser.parseInt(promotionEnableBuyItemNum) < availableBuyNum) {
                                StringUtils.setText(tvDialogProLimit,
                                        currentNum > BaseParser.parseInt(promotionEnableBuyItemNum) ? String.format("仅剩%s件可抢购，超出部分%s购买", promotionEnableBuyItemNum, "¥" + vipPrice) : "");
                            } else if (currentNum >= availableBuyNum) {
                                StringUtils.setText(tvDialogProLimit,mOperationType == OPERATION_TYPE_ADD_CART ?
                                        String.format("商品限购%s件，还可添加%s件" + (isBBPGoods ? "(一次仅限拼购一单)" : ""), proLimitNum + "", availableBuyNum + "") :
                                        String.format("商品限购%s件，还可购买%s件" + (isBBPGoods ? "(一次仅限拼购一单)" : ""), proLimitNum + "", availableBuyNum + ""));
                            }
                        }
                    } else {
                        // Without a purchase limit, the hint uses the smaller of the personal
                        // allowance and the remaining discount stock.
                        if (availabelDiscountNum < BaseParser.parseInt(promotionEnableBuyItemNum)) {
                            StringUtils.setText(tvDialogProLimit,
                                    currentNum > availabelDiscountNum ? String.format("折扣限购%s件，超出部分%s购买\n还可购买%s件"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), promotionLimitNum, "¥" + vipPrice, availabelDiscountNum + "") : "");
                        } else {
                            StringUtils.setText(tvDialogProLimit,
                                    currentNum > BaseParser.parseInt(promotionEnableBuyItemNum) ? String.format("仅剩%s件可抢购，超出部分%s购买"+ (isBBPGoods ? "(一次仅限拼购一单)" : ""), promotionEnableBuyItemNum, "¥" + vipPrice) : "");
                        }
                    }
                }
            }
        }
    }

    /**
     * 生成商品的sku规格
     */
    private void createSkuMenu() {
        // Business type 3 builds no option groups, so proSkuIdInfoList and processingBeanList keep
        // their previous values.
        if (mProSkuInfoBean.getBusinessType() == 3) {
            return;
        }
        // 便利sku数据--所有的提前准备的数据，不包含商品详情
        // proSkuIdInfoList,商品信息对应的skuId实体
        // processingBeanList,经过加工后的饮品规格
        // 处理sku数据，包含处理skuId和饮品规格
        calculateSkuData();
        // Rebuilds the groups from the bean, so any earlier selection is lost.
        createProSkuMneu();
        createProTasteMenu();
        // The empty id excludes no group, so the stock count of every value in every group is
        // recomputed.
        updateSkuState("");
    }

    /**
     * Adds one item view per property, in order, and registers each in proSkuItemViewList.
     */
    private void createProSkuMneu() {
        proSkuItemViewList.clear();
        llDialogProSku.removeAllViews();
        ProSkuPropsBean[] skuPropsBeans = mProSkuInfoBean.getSkuProps();

        //////创建sku item///////
        if (skuPropsBeans != null && skuPropsBeans.length > 0) {
            for (int i = 0; i < skuPropsBeans.length; i++) {

                final ProSkuPropsBean bean = skuPropsBeans[i];
                ProSkuItemNewView itemView = new ProSkuItemNewView(context);
                itemView.setSkuSelectListener(new ProSkuItemNewView.ISkuSelectListener() {
                    @Override
                    public void skuSelectListener(int type, final String skuCategoryId, int viewIndex) {
                        // Recounts the other groups' values before updating prices, so a
                        // combination without stock shows right after the click.
                        updateSkuState(skuCategoryId);
                        updateDataWithSkuChange(type);
                        if(proDetailBean.getIsBbpItem()){
                            String skuId="";
                            // For BBP items, the price shown comes from the item whose skuId
                            // matches the full combination; with no full combination, skuId stays
                            // "" and no price changes.
                            int allSelectSkuGroupIndex = getAllSelectSkuGroupIndex();
                            if (allSelectSkuGroupIndex<proSkuIdInfoList.size()&&allSelectSkuGroupIndex>=0){
                                skuId = proSkuIdInfoList.get(allSelectSkuGroupIndex).getSkuId();
                            }
                            Log.i("454645", "skuSelectListener: "+skuId);
                            resetMoney(skuId);
                        }
                    }

                    @Override
                    public void selectSkuListener(int type) {
                    }
                });
                // Clears any limit text left from the previous render.
                tvDialogProLimit.setText("");
                itemView.setOperatottpeType(mOperationType);
                proSkuItemViewList.add(itemView);
                itemView.setData(bean);
                llDialogProSku.addView(itemView);
            }
        }
    }

    /**
     * Shows the processing options as one more option group, built from a synthetic
     * ProSkuPropsBean and not added to proSkuItemViewList.
     */
    private void createProTasteMenu() {
        llDialogTasteSku.removeAllViews();
        tvDialogTasteHint.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(processingBeanList)) {
            ProSkuPropsBean.Value[] processingItem = new ProSkuPropsBean.Value[processingBeanList.size()];
            ProSkuPropsBean proPs = new ProSkuPropsBean();
            for (int i = 0; i < processingBeanList.size(); i++) {
                ProSkuPropsBean.Value itemData = proPs.new Value();
                String price;
                // A fee of "0.00", an empty fee, or the literal free text is shown as the free
                // label; anything else gets a "¥" prefix.
                if (StringUtils.isEquals("0.00", processingBeanList.get(i).getProcessingFee())
                        || StringUtils.isEmpty(processingBeanList.get(i).getProcessingFee())
                        || TextUtils.equals("免费", processingBeanList.get(i).getProcessingFee())) {
                    price = "免费";
                } else {
                    price = "¥" + processingBeanList.get(i).getProcessingFee();
                }
                // Names longer than 10 characters are cut to their first 10, and the fee goes on a
                // second line.
                String name = processingBeanList.get(i).getProcessingItemName().length() > 10 ? processingBeanList
                        .get(i).getProcessingItemName().substring(0, 10)
                        : processingBeanList.get(i).getProcessingItemName();
                itemData.setValueId(processingBeanList.get(i).getProcessingId());
                itemData.setName(name + "\n" + price);
                // Every option gets the same fixed store count string.
                itemData.setStoreCount("100");
                processingItem[i] = itemData;
                proPs.setPropName(StringUtils.isEmpty(mProSkuInfoBean.getProcessingTitle()) ? "口味" : mProSkuInfoBean.getProcessingTitle());
                proPs.setValues(processingItem);
            }
            ProSkuItemNewView itemView = new ProSkuItemNewView(context);
            itemView.setSkuSelectListener(new ProSkuItemNewView.ISkuSelectListener() {
                @Override
                public void skuSelectListener(int type, String skuCategoryId, int viewIndex) {
                    // Type 1 clears the processing choice. Any other type takes viewIndex as a
                    // position in processingBeanList, shows that option's remark if present, and
                    // records its id.
                    if (type == 1) {
                        tvDialogTasteHint.setVisibility(View.GONE);
                        selectValue.put("ProcessingId", "");
                    } else {
                        tvDialogTasteHint.setVisibility(StringUtils.isEmpty(processingBeanList.get(viewIndex).getRemark()) ?
                                View.GONE : View.VISIBLE);
                        StringUtils.setText(tvDialogTasteHint, processingBeanList.get(viewIndex).getRemark());
                        selectValue.put("ProcessingId", processingBeanList.get(viewIndex).getProcessingId());
                    }
                }

                @Override
                public void selectSkuListener(int type) {

                }
            });
            itemView.setOperatottpeType(mOperationType);
            itemView.setData(proPs);
            // Gives every option checkbox a 40dp height after setData has created them.
            for (int j = 0; j < itemView.getSkuRadioGroup().getChildCount(); j++) {
                CheckBox cb = (CheckBox) itemView.getSkuRadioGroup().getChildAt(j);
                ViewGroup.LayoutParams params = cb.getLayoutParams();
                params.height = DimensUtil.dpToPixels(context, 40);
                params.width = DimensUtil.dpToPixels(context, -2);
                cb.setLayoutParams(params);
            }
            llDialogTasteSku.addView(itemView);
        }
    }

    /**
     * Rewrites the displayed prices from the first item whose skuId, as a string, equals the given
     * id. An unmatched id leaves the header unchanged.
     */
    private void resetMoney(String skuId) {
        for (ProSkuItemInfoBean itemBean : mProSkuInfoBean.getItemInfoList()) {
            if (skuId.equals(String.valueOf(itemBean.getSkuId()))) {
                if (mOperationType == OPERATION_TYPE_GROUP_EARN) {
                    String s = "¥" + itemBean.getGroupPrice();
                    tvDialogPrice.setText("¥"+itemBean.getPrice());
                    tvDialogMemberPrice.setText(SpannableStringUtil.getDifferentSizeText(
                            new SpannableStringBuilder(s), DimensUtil.dpToPixels(context, 12), 0, 1));
                } else {
                    String price1 = itemBean.getPrice();
                    if (proDetailBean.isSVIPMember()) {
                        tvDialogMemberPrice.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
                        // Example: price1 "10.00" gives "¥9.60"; it follows "¥10.00" in a smaller,
                        // darker font.
                        String superPrice = String.format("¥%.2f", BaseParser.parseDouble(price1) * 0.96);
                        SpannableStringBuilder span = new SpanUtils().append("¥" + price1).setForegroundColor(ContextCompat.getColor(context, R.color.color_f73621))
                                .append(superPrice).setFontSize(14, true)
                                .setVerticalAlign(2)
                                .setForegroundColor(ContextCompat.getColor(context, R.color.dark_text_color))
                                .create();
                        tvDialogMemberPrice.setText(span);
                    } else {
                        String stringPrice = "¥" + price1;
                        tvDialogMemberPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(stringPrice),
                                DimensUtil.dpToPixels(context, 12), 0, 1));
                    }
                }
                break;
            }
        }
    }

    private void calculateSkuData() {
        // Rebuilds the combination list and reloads the cached next-day address for this product.
        proSkuIdInfoList = getProSkuIdInfo(mProSkuInfoBean.getPpathIdMap(), mProSkuInfoBean.getItemInfoList());
        processingBeanList =mProSkuInfoBean.getProcessingList();
        nextDayAddressBean = DataSupport.where("proId = ?", mProSkuInfoBean.getLocalItemId()).find(NextDayAddressBean.class);
        if (!ListUtils.isEmpty(nextDayAddressBean))
            mProSkuInfoBean.setNextDayAddress(nextDayAddressBean.get(0).getAddress());
    }

    /***
     * 根据 sku[]和skuid 集合，组合成按照skuid 为key的实体
     * @return
     */
    private List<ProSkuIdInfoBean> getProSkuIdInfo(ProPpathIdMapBean[] proPpathMapstList,
                                                   ProSkuItemInfoBean[] proSkuItemList) {
        // Pairs each path map entry with the first item info whose skuId matches, keeping path map
        // order. Entries without a match are dropped. Example: path ids A, B, C and items C, A
        // give [A, C].
        List<ProSkuIdInfoBean> proSkuIdInfoList = new ArrayList<>();
        if (proPpathMapstList != null && proPpathMapstList.length > 0) {
            //对所有的sku数据进行排列组合
            for (int i = 0; i < proPpathMapstList.length; i++) {
                for (int j = 0; j < proSkuItemList.length; j++) {
                    if (StringUtils.isEquals(proPpathMapstList[i].getSkuId(), proSkuItemList[j].getSkuId())) {
                        ProSkuIdInfoBean proSkuItemBean = new ProSkuIdInfoBean();
                        proSkuItemBean.setSkuId(proPpathMapstList[i].getSkuId());
                        proSkuItemBean.setProSkuItemInfo(proSkuItemList[j]);
                        proSkuItemBean.setProPpathIdMap(proPpathMapstList[i]);
                        proSkuIdInfoList.add(proSkuItemBean);
                        break;
                    }
                }
            }
        }
        return proSkuIdInfoList;
    }

    /**
     * 根据选中的条件，更新库存显示数据
     */
    private void updateSkuState(String selectedSkuGroup) {

        // Collects every group except the one just clicked, keyed by its index in
        // proSkuItemViewList. With "" all groups are collected, unless a view's category id is
        // itself empty.
        SparseArray<ProSkuPropsBean> restSparseArray = new SparseArray<>();
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            ProSkuItemNewView skuView = proSkuItemViewList.get(i);
            if (!TextUtils.equals(selectedSkuGroup, skuView.getSkuCategoryId())) {
                restSparseArray.put(i, skuView.getModel());
            }
        }

        // Each returned entry carries the view index, the value position and a stock sum, and
        // updateGroupItem applies it to that view.
        ArrayList<SkuViewStoreCountBean> viewStoreCountList = getSkuItemsCountInfo(restSparseArray);

        if (viewStoreCountList.size() > 0) {
            for (SkuViewStoreCountBean view : viewStoreCountList) {
                proSkuItemViewList.get(view.getViewIndex()).updateGroupItem(view.getPostion(), view.getStoreCount());
            }
        }
    }

    /**
     * 获取
     * StockType 1 共享库存 库存就是skuInfo的库存  和item所选sku对应的库存
     * StockType 2 门店库存 库存就是skuInfo的库存 和item所选sku对应的库存
     */
    private ArrayList<SkuViewStoreCountBean> getSkuItemsCountInfo(SparseArray<ProSkuPropsBean> restItemSparseArray) {
        // For each value of each collected group, builds the combination of that value with the
        // other groups' current choices and sums the quantities of all SKUs containing it.
        // Example: size choice "2:5" and color value "1:7" give "1:7;2:5", which sums every
        // combination holding both.
        ArrayList<SkuViewStoreCountBean> viewStoreCountList = new ArrayList<>();
        for (int k = 0; k < restItemSparseArray.size(); k++) {
            int viewIndex = restItemSparseArray.keyAt(k);
            ProSkuPropsBean model = restItemSparseArray.valueAt(k);
            String groupIdKey = model.getPropId()+ ":";
            ProSkuPropsBean.Value[] valueArray = model.getValues();
                for (int r = 0; r < valueArray.length; r++) {
                String itemGroup = groupIdKey + valueArray[r].getValueId();
                String selectGroup = "";
                for (int t = 0; t < proSkuItemViewList.size(); t++) {
                    if (t == viewIndex) {
                        // The group being counted uses its candidate value, not its current
                        // choice.
                        selectGroup += itemGroup + ";";
                    } else {
                        String valueId = proSkuItemViewList.get(t).getSelectSkuIdGroup();
                        if (!StringUtils.isEmpty(valueId)) {
                            selectGroup += valueId + ";";
                        }
                    }
                }
                // Removes the trailing ";". The string is never empty, because viewIndex is one of
                // the indexes looped over.
                selectGroup = selectGroup.substring(0, selectGroup.length() - 1);
                int restStoreCount = 0;
                for (ProSkuIdInfoBean proSkuItemBean : proSkuIdInfoList) {
                    if (isSkuPropGroupContains(proSkuItemBean.getProPpathIdMap().getSkuPropsGroup(), selectGroup)) {
                            restStoreCount += proSkuItemBean.getProSkuItemInfo().getQuantity();
                    }
                }
                SkuViewStoreCountBean skuViewStoreCountBean = new SkuViewStoreCountBean();
                skuViewStoreCountBean.setPostion(r);
                skuViewStoreCountBean.setStoreCount(restStoreCount);
                skuViewStoreCountBean.setViewIndex(viewIndex);
                skuViewStoreCountBean.setValue(valueArray[r]);
                viewStoreCountList.add(skuViewStoreCountBean);
            }

        }
        return viewStoreCountList;
    }

    /**
     * True only if every ";"-separated part equals a whole ";"-separated part of the group
     * string. Their order does not matter.
     */
    private boolean isSkuPropGroupContains(String skuProStrGroup, String text) {
        // Example: group "1:7;2:5" contains "2:5;1:7". "1:71" does not match the part "1:7"
        // because both sides are wrapped in ";".
        String[] arr = text.split(";");
        boolean isContain = true;
        for (int i = 0; i < arr.length; i++) {
            if ((";" + skuProStrGroup + ";").contains(";" + arr[i] + ";")) {
                isContain = true;
            } else {
                isContain = false;
                break;
            }
        }
        return isContain;
    }

    /**
     * 根据选中的sku，更新显示数据
     */
    private void updateDataWithSkuChange(int type) {
        // A full match with type 0 loads that SKU's data. Any other case reverts to product-level
        // data.
        int index = getAllSelectSkuGroupIndex();
        if (type == 0 && index != -1) {
            ProSkuItemInfoBean proSkuBean = proSkuIdInfoList.get(index).getProSkuItemInfo();
            // Business types 1, 2 and 4 only update fields, the image, the button and, for type 4,
            // the bargain price comparison.
            if (mProSkuInfoBean.getBusinessType() == 1 || mProSkuInfoBean.getBusinessType() == 2|| mProSkuInfoBean.getBusinessType() == 4) {
                updateOtherBusinessData(true, proSkuBean, index);
            } else {
                // Fields are updated first because the show methods read them. showMinBuyNum comes
                // last, since its setText runs setInputNum against the fresh limits.
                updateData(true, proSkuBean, index);
                showProImage(StringUtils.isEmpty(proSkuBean.getPicUrl()) ?
                        mProSkuInfoBean.getPicUrl() : proSkuBean.getPicUrl());
                showMemberPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? proSkuBean.getGroupPrice() :
                        proSkuBean.getMemberPrice(), proSkuBean.getSvipLabel());
                checkPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? proSkuBean.getGroupPrice() :
                        proSkuBean.getMemberPrice(), proSkuBean.getPrice());
                showLevelLabel(proSkuBean.getLevelName(), proSkuBean.getSvipLabel());
                showStockNum(proSkuBean.getStockName(), mProSkuInfoBean.getStockTypeName(), proSkuBean.getQuantity() + "");
                showProLimitNum(true, proSkuBean);
                showPromotionLimitNum();
                showMinBuyNum(proSkuBean.getMinItemBuyNum());
            }
        } else {
            // With no full match, only types 1 and 2 take the short path; type 4 goes through the
            // full product-level reset below.
            if (mProSkuInfoBean.getBusinessType() == 1 || mProSkuInfoBean.getBusinessType() == 2) {
                updateOtherBusinessData(false, null, 0);
            } else {
                updateData(false, null, 0);
                showProImage(mProSkuInfoBean.getPicUrl());
                showMemberPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupPrice() :
                        mProSkuInfoBean.getMemberPrice(), mProSkuInfoBean.getSvipLabel());
                showLevelLabel(mProSkuInfoBean.getLevelName(), mProSkuInfoBean.getSvipLabel());
                checkPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupPrice() :
                        mProSkuInfoBean.getMemberPrice(), mProSkuInfoBean.getPrice());
                showStockNum(mProSkuInfoBean.getStockName(), mProSkuInfoBean.getStockTypeName(), mProSkuInfoBean.getStoreCount() + "");
                showProLimitNum(false, null);
                showPromotionLimitNum();
                showMinBuyNum(mProSkuInfoBean.getMinItemBuyNum());
            }
        }
    }

    /**
     * The short refresh for business types 1, 2 and 4. It sets the button from stock only when a
     * full combination is selected.
     */
    private void updateOtherBusinessData(boolean isSelectAll, ProSkuItemInfoBean proSkuBean, int index) {
        if (isSelectAll) {
            updateData(true, proSkuBean, index);
            showProImage(StringUtils.isEmpty(proSkuBean.getPicUrl()) ?
                    mProSkuInfoBean.getPicUrl() : proSkuBean.getPicUrl());
            setBtnEnable(stockNum != 0);
            if (mProSkuInfoBean.getBusinessType() == 4) {
                checkPrice(mProSkuInfoBean.getBargainPrice(), proSkuBean.getPrice());
            }
        } else {
            updateData(false, null, index);
            showProImage(mProSkuInfoBean.getPicUrl());
            if (mProSkuInfoBean.getBusinessType() == 4) {
                checkPrice(mProSkuInfoBean.getBargainPrice(), mProSkuInfoBean.getPrice());
            }
        }

    }

    private void updateData(boolean isSelectAll, ProSkuItemInfoBean proSkuBean, int index) {
        // With isSelectAll false, each value comes from the product bean, and proSkuBean may be
        // null because the conditionals never read it.
        this.isSelectAll = isSelectAll;
        currentImgUrl = isSelectAll && !StringUtils.isEmpty(proSkuBean.getPicUrl()) ? proSkuBean.getPicUrl() : mProSkuInfoBean.getPicUrl();
        //最大库存
        if (proDetailBean != null && "1".equals(proDetailBean.getIsFreeItem())) {
            stockNum = proDetailBean.getFreeItemMaxBuyNum();
        } else {
            stockNum =isSelectAll ? proSkuBean.getQuantity(): mProSkuInfoBean.getStoreCount() ;
        }
        minBuyNum = isSelectAll ? proSkuBean.getMinItemBuyNum() : mProSkuInfoBean.getMinItemBuyNum();
        // Resets the quantity to the minimum buy, or to 1 when there is none. Example: min 0 gives
        // 1, min 4 gives 4.
        currentNum = minBuyNum > 0 ? minBuyNum : 1;
        promotionLimitNum = isSelectAll ? proSkuBean.getPromotionLimitQuantity() : mProSkuInfoBean.getPromotionLimitQuantity();
        promotionLimitTip = isSelectAll ? proSkuBean.getPromotionLimitQuantityTips() : mProSkuInfoBean.getPromotionLimitQuantityTips();
        promotionEnableBuyItemNum = isSelectAll ? proSkuBean.getPromotionEnableBuyItemNum() : mProSkuInfoBean.getPromotionEnableBuyItemNum();
        isPromotion = isSelectAll ? proSkuBean.getIsPromotion() : mProSkuInfoBean.getIsPromotion();
        buyItemNum = isSelectAll ? proSkuBean.getBuyItemNum() : mProSkuInfoBean.getBuyItemNum();
        availabelDiscountNum = isSelectAll ? BaseParser.parseInt(proSkuBean.getPromotionLimitQuantity()) -
                BaseParser.parseInt(proSkuBean.getPromotionBuyItemNum()) : BaseParser.parseInt(mProSkuInfoBean.getPromotionLimitQuantity())
                - BaseParser.parseInt(mProSkuInfoBean.getPromotionBuyItemNum());
        promotionBuyItemNum = isSelectAll ? proSkuBean.getPromotionBuyItemNum() : mProSkuInfoBean.getPromotionBuyItemNum();
        vipPrice = isSelectAll ? proSkuBean.getVipPrice() : mProSkuInfoBean.getVipPrice();
        shoppingCartNum = isSelectAll ? proSkuBean.getShoppingCartNum() : mProSkuInfoBean.getShoppingCartNum();
        // "0" and "" mark the choice as incomplete.
        selectValue.put("SkuId", isSelectAll ? proSkuIdInfoList.get(index).getSkuId() : "0");
        selectValue.put(KEY_SELECT_SKU, isSelectAll ? proSkuIdInfoList.get(index).
                getProPpathIdMap().getSkuPropsGroup() : "");
    }

    /**
     * return -1 表示还没组合成功
     * 否则，选择了某种sku组合
     */
    private int getAllSelectSkuGroupIndex() {
        // Flags every combination that contains all current choices, then returns the first
        // flagged one, but only once every group has a choice. Example: 2 groups with one chosen
        // flags matching combinations and returns -1. With nothing chosen, all flags are cleared.
        List<String> selectIdList = new ArrayList<>();
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                selectIdList.add(proSkuItemViewList.get(i).getSelectSkuIdGroup());
            }
        }
        for (int j = 0; j < proSkuIdInfoList.size(); j++) {
            boolean isSelected = false;
            if (selectIdList.size() != 0) {
                for (int i = 0; i < selectIdList.size(); i++) {
                    if (isSkuPropGroupContains(proSkuIdInfoList.get(j).getProPpathIdMap().getSkuPropsGroup(), selectIdList.get(i))) {
                        isSelected = true;
                    } else {
                        isSelected = false;
                        break;
                    }
                }
            }
            proSkuIdInfoList.get(j).setSelected(isSelected);
            // Counts non-empty choices against the number of property groups, so a partial
            // selection never returns an index.
            if (isSelected && selectIdList.size() == mProSkuInfoBean.getSkuProps().length) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Pack 数据
     *
     * @param desc
     */
    public void setPackageInfo(final StringBuffer desc, final String num) {
        // Switches the header to package mode. Example: num "5" with stockNum 3 shows the
        // remaining count beside the quantity; SELECT_SKU hides the line.
        llDialogMemberPrice.setVisibility(View.GONE);
        tvPackageNum.setVisibility(View.VISIBLE);
        tvDialogPrice.setVisibility(View.GONE);
        llDialogOperate.setVisibility(View.GONE);
        if (BaseParser.parseInt(0, num) > stockNum) {
            StringUtils.setText(tvPackageNum, String.format("数量：%s (仅剩%s件)", num, stockNum));
        } else {
            StringUtils.setText(tvPackageNum, String.format("数量：%s ", num));
        }
        if (mOperationType == OPERATION_TYPE_SELECT_SKU) {
            tvPackageNum.setVisibility(View.GONE);
        }
    }

    private void changeFootBtnState() {
        // setDataAndOperationType calls setBtnEnable after this, and setBtnEnable rewrites the
        // button text, then sets its own text again for SELECT_SKU and FREE_BUY.
        switch (mOperationType) {
            case OPERATION_TYPE_EXCHANGE:
                break;
            case OPERATION_TYPE_GROUP_EARN:
                btnDialogBugnow.setText("确定");
                tvGroupEarnBuyTip.setVisibility(View.VISIBLE);
                break;
            case OPERATION_TYPE_SELECT_SKU:
                btnDialogBugnow.setText("确定");
                break;
            case OPERATION_TYPE_FREE_BUY:
                btnDialogBugnow.setText(new SpanUtils().append(proDetailBean.getFreeItemBtnTitle()).append("\n").append(proDetailBean.getFreeItemBtnSubTitle()).setFontSize(11, true).create());
                break;
            default:
                btnDialogBugnow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据选中数量、库存状态设置按钮状态
     */
    private void setBtnEnable(boolean isEnable) {
        // Zero stock or a quantity field that parses to 0 forces the disabled state, whatever the
        // caller passed.
        isEnable = stockNum != 0 && BaseParser.parseInt(etDialogNum.getText().toString()) != 0 ? isEnable : false;
        // The text depends on stock first, then on the bargain type: "2" asks to start a bargain.
        btnDialogBugnow.setText(stockNum == 0 ? "商品补货中" : BaseParser.parseInt(mProSkuInfoBean.getBargainType()) == 2 ? "发起砍价" : "立即购买");
        btnDialogBugnow.setEnabled(isEnable);
        if (!isEnable) {
            // The grey background is applied only when disabling; the later branches set the color
            // for the enabled cases.
            btnDialogBugnow.setBackgroundColor(Color.parseColor("#cccccc"));
        }
        switch (stockType) {
            case "1":
            case "2":
                btnDialogBugnow.setVisibility(View.GONE);
                break;
            default:
                // The button shows only if some delivery business type is "1" or "3".
                boolean isContainDelivery = false;
                if (!ListUtils.isEmpty(mProSkuInfoBean.getDeliveryTypeList())) {
                    for (DeliveryTypeBean deliveryTypeBean : mProSkuInfoBean.getDeliveryTypeList()) {
                        String deliveryType = deliveryTypeBean.getDeliveryBusinessType();
                        if ("1".equalsIgnoreCase(deliveryType) ||
                                "3".equalsIgnoreCase(deliveryType)) {
                            isContainDelivery = true;
                            break;
                        }
                    }
                }
                if (isContainDelivery) {
                    btnDialogBugnow.setVisibility(View.VISIBLE);
                } else {
                    btnDialogBugnow.setVisibility(View.GONE);
                }
                if (mProSkuInfoBean.getIsPreSale() == 1) {
                    // For pre-sale items, status 1 and status 3 each disable the button with their
                    // own text and color, and status 2 keeps the caller's enabled state with the
                    // main color.
                    switch (proDetailBean.getPreSaleStatus()) {
                        case 1:
                            btnDialogBugnow.setText("敬请期待");
                            btnDialogBugnow.setEnabled(false);
                            btnDialogBugnow.setBackgroundColor(Color.parseColor("#38a4ee"));
                            break;
                        case 2:
                            btnDialogBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                            break;
                        case 3:
                            btnDialogBugnow.setText("预售结束");
                            btnDialogBugnow.setEnabled(false);
                            btnDialogBugnow.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
                            break;
                    }
                } else {
                    btnDialogBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                }
                break;
        }
        // SELECT_SKU always ends enabled with the confirm text, whatever the stock or quantity.
        if (mOperationType == OPERATION_TYPE_SELECT_SKU) {
            btnDialogBugnow.setText("确定");
            btnDialogBugnow.setEnabled(true);
            btnDialogBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        }
        switch (mOperationType){
            // FREE_BUY ends enabled with the two-line title from proDetailBean; running out is
            // caught on tap by sumbmitValidate and checkNumValid instead.
            case OPERATION_TYPE_FREE_BUY:
                btnDialogBugnow.setText(new SpanUtils().append(proDetailBean.getFreeItemBtnTitle()).append("\n").append(proDetailBean.getFreeItemBtnSubTitle()).setFontSize(11, true).create());
                btnDialogBugnow.setEnabled(true);
                break;
        }
    }

    /**
     * 控制对话框内按钮的点击
     */
    public void setDialogOpration(boolean isEnable) {
        // Toggles the +/- buttons, the quantity field and every option checkbox of the SKU groups;
        // the processing group is not in proSkuItemViewList.
        ivDialogAdd.setClickable(isEnable);
        ivDialogReduce.setClickable(isEnable);
        etDialogNum.setFocusable(isEnable);
        etDialogNum.setFocusableInTouchMode(isEnable);
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            proSkuItemViewList.get(i).getSkuRadioGroup().setEnabled(isEnable);
            for (int j = 0; j < proSkuItemViewList.get(i).getSkuRadioGroup().getViewList().size(); j++) {
                if (!isEnable) {
                    proSkuItemViewList.get(i).getSkuRadioGroup().setCbenable((CheckBox) proSkuItemViewList.get(i).getSkuRadioGroup().getViewList().get(j));
                } else {
                    proSkuItemViewList.get(i).getSkuRadioGroup().setCbNormal((CheckBox) proSkuItemViewList.get(i).getSkuRadioGroup().getViewList().get(j));
                }
            }
        }
    }

    @OnClick({R.id.iv_dialog_reduce, R.id.iv_dialog_add, R.id.iv_dialog_img, R.id.iv_dialog_close, R.id.rl_dialog_address})
    public void onViewClick(View v) {
        Intent proImagePreviewIntent;
        switch (v.getId()) {
            case R.id.iv_dialog_reduce:
                // In integral usage a valid change requests sku info again with the new quantity.
                boolean canBuy = checkNumValid(0);
                if (usage == USAGE_FOR_INTEGRAL_AMOUNT && canBuy) {
                    getSkuInfo(mProSkuInfoBean.getRegionCode());
                }
                break;
            case R.id.iv_dialog_add:
                boolean canBuy1 = checkNumValid(1);
                if (usage == USAGE_FOR_INTEGRAL_AMOUNT && canBuy1) {
                    getSkuInfo(mProSkuInfoBean.getRegionCode());
                }
                break;
            case R.id.iv_dialog_img:
                // Opens the image preview with the bean, the image now shown and the selected
                // value names.
                proImagePreviewIntent = new Intent(context, ProSkuImagePreviewActivity.class);
                proImagePreviewIntent.putExtra("proDetailModel", mProSkuInfoBean);
                proImagePreviewIntent.putExtra("imageUrl", currentImgUrl);
                proImagePreviewIntent.putExtra("skuGroup", getSkuValueName());
                context.startActivity(proImagePreviewIntent);
                break;
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.rl_dialog_address:
                showAddressDialog();
                break;
        }
    }

    private void showAddressDialog() {
        // A new picker is created on each tap. Its choice is stored in addressMap and sku info is
        // requested for that region; the reference is cleared on dismiss.
        addressDialog = new AddressDialog(context);
        addressDialog.setOnAddressSelectListener(new AddressDialog.OnAddressSelectListener() {
            @Override
            public void onAddress(Map<String, String> address) {
                if (address != null) {
                    addressMap = address;
                    getSkuInfo(address.get("regionCode"));
                }
            }
        });
        addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                addressDialog = null;
            }
        });
        // With no area data the picker is built but not shown.
        if (ListUtils.isEmpty(addressData)) {
            ToastUtil.showToast(context, "暂无地址数据~");
        } else {
            addressDialog.setAddressData(addressData);
            addressDialog.show();
        }
    }

    /**
     * 获取商品详情（加入购物车和立即购买，点击加减号时使用）
     */
    private void getSkuInfo(String regionCode) {
        // Sends the item id, the stock type and the region; the reply arrives in the contract's
        // itemSkuInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", Constants.getCustomerId());
        map.put("ItemId", mProSkuInfoBean.getLocalItemId());
        map.put("StockType", mProSkuInfoBean.getStockType());
        map.put("RegionCode", regionCode);
        map.put("PackageId", "");
        // Integral usage also sends the exchange id and the quantity field text, so the reply
        // matches the new quantity.
        if (usage == USAGE_FOR_INTEGRAL_AMOUNT) {
            map.put("PointsExchaneId", mProSkuInfoBean.getPointsExchangeId());
            map.put("ItemNumber", etDialogNum.getText().toString());
        }
        proSkuPresenter.getItemSkuInfo(map);
    }

    private String getSkuValueName() {
        // Joins the part after the first ":" of each group's selected name with commas. Example:
        // "Color:Red" and "Size:L" give "Red,L".
        StringBuilder sku = new StringBuilder();
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    sku.append(proSkuItemViewList.get(i).getSelectSkuNameGroup().split(":")[1] + ",");
                }
            }
            if (sku.length() > 0) {
                sku.deleteCharAt(sku.length() - 1);
            }
        }
        return sku.toString();
    }

    /**
     * 校验库存和限购
     *
     * @param type
     */
    private boolean checkNumValid(int type) {
        // Type 0 decrements and type 1 increments, returning whether the new quantity can be used.
        // The field text is stored as "ItemCount" in every case except the stock-out return.
        boolean isValid = false;
        switch (type) {
            case 0:
                currentNum--;
                // The minimum-buy floor applies only when the minimum exceeds the purchase limit.
                // Example: min 3, limit 0, going from 3 to 2 resets to 3 and returns false; with
                // min 3 and limit 10 the floor is skipped.
                if (minBuyNum > 1 && currentNum < minBuyNum && minBuyNum > proLimitNum) {
                    currentNum = minBuyNum;
                    etDialogNum.setText(currentNum + "");
                    etDialogNum.setSelection(etDialogNum.getText().length());
                    ToastUtil.showToast(context, "商品" + minBuyNum + "件起售~");
                    break;
                }
                // Going below 1 returns to 1 with a toast and still counts as valid.
                if (currentNum < 1) {
                    currentNum = 1;
                    ToastUtil.showToast(context, "不能再减少了哦~");
                } else {
                    etDialogNum.setText(currentNum + "");
                    etDialogNum.setSelection(etDialogNum.getText().length());
                }
                isValid = true;
                break;
            case 1:
                // With no stock, nothing changes; FREE_BUY shows its own long toast.
                if (stockNum <= 0) {
                    if (mOperationType == OPERATION_TYPE_FREE_BUY){
                        ToastUtil.showToastLongBig(context,"直接2个客户就可以购买1单\n你的客户数量已达购买上限\n立即发链接！推广新客户！赚购物红包！");
                    }else{
                        ToastUtil.showToast(context, "库存不足");
                    }
                    return false;
                }
                currentNum++;
                // Example: stock 4, going from 4 to 5 sets 4 with a toast; the field is not
                // rewritten and the result is false.
                if (currentNum > stockNum) {
                    currentNum = stockNum;
                    ToastUtil.showToast(context, "数量超出范围~");
                } else {
                    if (proLimitNum > 0 && mOperationType != OPERATION_TYPE_ADD_CART) {
                        // Example: limit 5, available 2, going from 2 to 3 sets 2 with a toast and
                        // returns false. With available 0, the quantity becomes 1 and counts as
                        // valid.
                        if (availableBuyNum < proLimitNum && currentNum > availableBuyNum) {
                            currentNum = availableBuyNum == 0 ? 1 : availableBuyNum;
                            if(availableBuyNum > 0){
                                ToastUtil.showToast(context, "数量超出范围~");
                            }else{
                                isValid = true;
                            }
                        } else {
                            if (currentNum > proLimitNum) {
                                currentNum = proLimitNum;
                                ToastUtil.showToast(context, "数量超出范围~");
                            } else {
                                isValid = true;
                            }
                        }
                    } else {
                        isValid = true;
                    }
                    // The cross-border check runs before the field is rewritten, using the clamped
                    // count.
                    showCrossBorderLimitNun(currentNum);
                    etDialogNum.setText(currentNum + "");
                    etDialogNum.setSelection(etDialogNum.getText().length());
                }
                break;
            default:
                isValid = true;
                break;
        }
        selectValue.put("ItemCount", etDialogNum.getText().toString());
        return isValid;
    }

    /**
     * 提交验证
     */
    private boolean sumbmitValidate() {
        // Returns false and toasts on the first problem found. OPEN_GROUP closes the dialog when
        // the item views report a new SKU; FREE_BUY with zero stock is refused.
        boolean isValid = true;
        StringBuffer sb = new StringBuffer();
        boolean isHasNewSku = false;
        if(mOperationType == OPERATION_TYPE_OPEN_GROUP){
            if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
                for (int i = 0; i < proSkuItemViewList.size(); i++) {
                    isHasNewSku =  proSkuItemViewList.get(i).isHasNewSku();
                }
            }
            if (isHasNewSku) {
                ToastUtil.showToast(context, "商品暂不支持拼团~");
                dismiss();
                return false;
            }
        }else if (mOperationType == OPERATION_TYPE_FREE_BUY){
            if (stockNum == 0){
                ToastUtil.showToastLongBig(context,"直接2个客户就可以购买1单\n你的客户数量已达购买上限\n立即发链接！推广新客户！赚购物红包！");
                return false;
            }
        }
        //添加购物车和立即购买时，都要验证
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            // Every option group needs a choice; the toast names the first group without one.
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    ToastUtil.showToast(context, "请选择" + proSkuItemViewList.get(i).getSkuCategoryName());
                    isValid = false;
                    break;
                }
                sb.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
            }
            if (!isValid) {
                return false;
            }
            // Joins the selected names with ";" into the selection string.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
                selectValue.put("KEY_SELECT_SKU", sb.toString());
            }
        }

        // When processing options exist, one must be chosen.
        if (!ListUtils.isEmpty(processingBeanList)) {
            if (StringUtils.isEmpty(selectValue.get("ProcessingId").toString())) {
                ToastUtil.showToast(context, "请选择口味");
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Delegates with an empty shareAgentId, which the full overload then leaves out of the map.
     */
    public Map<String, String> paramsMap(String ItemType, String recommendId, String liveType, String PromotionId,String PromotionType, String isRecruit,String sourceOfWx) {
        return paramsMap(ItemType, recommendId, liveType, PromotionId, PromotionType, isRecruit, sourceOfWx, "");
    }


    public Map<String, String> paramsMap(String ItemType, String recommendId, String liveType, String PromotionId,
                                         String PromotionType, String isRecruit,String sourceOfWx,String shareAgentId){
        // Delegates with a null sponId, which the full overload leaves out of the map.
        return paramsMap(ItemType, recommendId, liveType, PromotionId, PromotionType, isRecruit, sourceOfWx, shareAgentId, null);
    }
    
    public Map<String, String> paramsMap(String ItemType, String recommendId, String liveType, String PromotionId,
                                         String PromotionType, String isRecruit,String sourceOfWx,String shareAgentId,String sponId) {
        // Builds request parameters from the arguments and the current choice; the item count
        // comes from the field text and the SKU and processing ids from selectValue.
        Map<String, String> map = new HashMap<>();
        map.put("ItemType", ItemType);
        map.put("LiveId", recommendId);
        map.put("LiveType", liveType);
        map.put("isRecruit", isRecruit); //是否招募拼团
        map.put("ItemId", mProSkuInfoBean.getLocalItemId());
        map.put("StockType", mProSkuInfoBean.getStockType() + "");
        map.put("CustomerId", Constants.getCustomerId() + "");
        map.put("ItemCount", etDialogNum.getText().toString());
        map.put("SkuId", (String) selectValue.get("SkuId"));
        map.put("ProcessingId", (String)selectValue.get("ProcessingId"));
        map.put("RegionCode", StringUtils.isEmpty(mProSkuInfoBean.getRegionCode()) ? "" :  mProSkuInfoBean.getRegionCode());
        map.put("BargainId",mProSkuInfoBean.getBargainId());
        // "1" only for OPEN_GROUP.
        map.put("IsVerifyExistGroupOrder", mOperationType == OPERATION_TYPE_OPEN_GROUP ? "1" : "0");  //是否验证已参与拼团的商品
        if(!StringUtils.isEmpty(sponId)){
            map.put("sponId", sponId);
        }
        // Promotion ids are sent only for ADD_CART, and the group activity id only for OPEN_GROUP.
        if (mOperationType == OPERATION_TYPE_ADD_CART) {
            map.put("PromotionId", PromotionId);
            map.put("PromotionType", PromotionType);
        }
        if(mOperationType == OPERATION_TYPE_OPEN_GROUP){
            map.put("GroupActivityId",mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupActivityId() : "");
        }

        if(!StringUtils.isEmpty(shareAgentId)){
            map.put("shareAgentId",shareAgentId);
        }
        return map;
    }

    /**
     * 商品飞入购物车动画需要的参数
     *
     * @param map
     */
    private void setScanAnimInfo(Map<String, Object> map) {
        //图片
        map.put(KEY_SELECT_IMG, map.get("KEY_SELECT_IMG"));
        //对应位置
        int[] location = new int[2];
        // Stores the on-screen position, the layout size and the trimmed title of the product
        // image for the fly-to-cart animation.
        ivDialogImg.getLocationOnScreen(location);
        map.put(KEY_SELECT_SCAN_ANIM_LOCATION, location);
        //对应大小
        map.put(KEY_SELECT_SCAN_ANIM_SIZE, new int[]{ivDialogImg.getLayoutParams().width, ivDialogImg.getLayoutParams().height});
        //标题
        map.put(KEY_SELECT_SCAN_ANIM_GOODS_NAME, tvDialogTitle.getText().toString().trim());
    }

    public int getmOperationType() {
        return mOperationType;
    }

    @Override
    public void onClick(View v) {

    }

    public void setSkuOperationListener(SkuOperationListener skuOperationListener) {
        this.skuOperationListener = skuOperationListener;
    }

    /**
     * Used in integral usage: hides the member price and shows the exchange and stock tips block.
     */
    private void assignmentForIntegralAmount(String pointsExchangeTips, String stockRightsTips) {
        llDialogMemberPrice.setVisibility(View.GONE);
        mIntegralAmountLl.setVisibility(View.VISIBLE);
        mPointsExchangeTv.setText(pointsExchangeTips);
        mStockRightsTv.setText(stockRightsTips);
    }

    /**
     * The dialog itself calls only buyNow, from the confirm button after validation.
     */
    public interface SkuOperationListener {
        void addCart(Map<String, Object> params, Button button);
        void buyNow(Map<String, Object> params, Button button);
    }
}
