/*
 * Bottom-sheet dialog for picking a product's SKU property values, an optional processing option,
 * a quantity and, for next-day delivery, a region, then handing the result map to a
 * SkuOperationListener as add-to-cart or buy. Callers first pass the SKU bean to setProDetailBean,
 * then call setOperationType, which rebuilds the property rows, applies delivery, status and limit
 * rules, and sets buttons and the starting quantity. Each row reports changes through
 * skuSelectListener; setSkuState then looks for the fully matching SKU, and updateSkuClickable
 * recounts stock per value. The quantity field's TextWatcher clamps every edit against stock,
 * purchase limit, minimum and cross-border cap, while selectValue collects the keys later read by
 * getSelectValue and paramsMap. A region picked in AddressDialog triggers a presenter request
 * whose reply is stored with LitePal and re-runs setProDetailBean and setOperationType.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Display;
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

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.model.javabean.productDetail.DeliveryTypeBean;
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
import app.zalletix.view.productDetail.widget.AddressDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Acts as the listener of AddressDialog (onAddress) and of every SKU property row
 * (skuSelectListener), so both region changes and value picks come back into this one object.
 */
@Deprecated
public class ProDetailSkuDialog extends BaseDialog implements AddressDialog.OnAddressSelectListener, ProSkuItemNewView.ISkuSelectListener {
    /**
     * Keys of the selectValue result map: KEY_SELECT_IMG is written by showSkuPic and
     * setScanAnimInfo, KEY_SELECT_PRICE and KEY_SELECT_SKU on a full SKU match (validate also
     * rewrites KEY_SELECT_SKU with row names), and KEY_SELECT_TOTAL_PRO holds the stock count of
     * the product or of the matched SKU.
     */
    public static final String KEY_SELECT_IMG = "KEY_SELECT_IMG";
    public static final String KEY_SELECT_PRICE = "KEY_SELECT_PRICE";
    public static final String KEY_SELECT_SKU = "KEY_SELECT_SKU";
    public static final String KEY_SELECT_TOTAL_PRO = "KEY_SELECT_TOTAL_PRO";
    /**
     * 是否为促销商品 0否    1是
     */
    public static final String KEY_SELECT_PROMOTION = "IS_PROMOTION_KEY";
    /**
     * Holds proId, written into selectValue by setProDetailBean.
     */
    public static final String KET_SELECT_PRO_ID = "KEY_SELECT_PRO_ID";

    //Scan anim info
    /**
     * 动画起始位置
     */
    public static final String KEY_SELECT_SCAN_ANIM_LOCATION = "KEY_SELECT_SCAN_ANIM";
    /**
     * Image size: int[2]{width,height}
     */
    public static final String KEY_SELECT_SCAN_ANIM_SIZE = "KEY_SELECT_SCAN_SIZE";
    /**
     * 动画显示的商品名称
     */
    public static final String KEY_SELECT_SCAN_ANIM_GOODS_NAME = "KEY_SELECT_SCAN_GOODS_NAME";


    /**
     * 立即购买
     */
    public static final int OPERATION_TYPE_TO_BUY = 1;
    /**
     * 加入购物车
     */
    public static final int OPERATION_TYPE_ADD_CART = 0;
    /**
     * 直接购买
     */
    public static final int OPERATION_TYPE_DIRECT_BUY = 2;

    /**
     * Group-buy mode: prices switch to the group price, the earlier bought count is treated as 0,
     * the group limit applies, and paramsMap sends IsVerifyExistGroupOrder "1" with the group
     * activity id.
     */
    public static final int OPERATION_TYPE_OPEN_GROUP = 3;

    /**
     * 只提供看image
     */
    public static final int STATUS_ZERO = 0;
    /**
     * 拼团的只显示看image，不可操作
     */
    public static final int STATUS_ONE = 1;
    /**
     * 加入购物车
     */
    public static final int STATUS_TWO = 2;
    /**
     * 立即购买
     */
    public static final int STATUS_THREE = 3;

    @BindView(R.id.ll_svip_label)
    LinearLayout llSvipLabel;
    @BindView(R.id.ll_sku)
    LinearLayout ll_sku;
    @BindView(R.id.sv_sku)
    ScrollView sv_sku;
    @BindView(R.id.iv_closeproskudialog)
    ImageView ivCloseproskudialog;
    @BindView(R.id.iv_proimage)
    ImageView ivProimage;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_proname)
    TextView tvProname;
    @BindView(R.id.tv_stock_type_name)
    TextView tvStockTypeName;
    @BindView(R.id.tv_prostocknum)
    TextView tvProstocknum;
    @BindView(R.id.tv_originalprice)
    TextView tvOriginalprice;
    @BindView(R.id.tv_currentprice)
    TextView tvCurrentprice;
    @BindView(R.id.llyt_proExchangePoint)
    LinearLayout llytProExchangePoint;
    @BindView(R.id.tv_exchagePointNum)
    TextView tvExchagePointNum;
    @BindView(R.id.ll_proskuitemlist)
    LinearLayout llProskuitemlist;
    /**
     * Its background switches between ic_pro_sku_je and ic_reduce_enable depending on whether the
     * quantity is above the current minimum purchase count.
     */
    @BindView(R.id.iv_subtractpronum)
    ImageView ivSubtractpronum;
    /**
     * Quantity field; its text is the value sent as ItemCount, and every change passes through the
     * TextWatcher added in setListener.
     */
    @BindView(R.id.etPronum)
    EditText etPronum;
    @BindView(R.id.iv_addpronum)
    ImageView ivAddpronum;
    @BindView(R.id.llyt_ProPrice)
    LinearLayout llytProPrice;
    @BindView(R.id.btn_addcart)
    Button btnAddcart;
    @BindView(R.id.btn_bugnow)
    Button btnBugnow;
    @BindView(R.id.llyt_ProSkuPronum)
    LinearLayout llytProSkuPronum;
    @BindView(R.id.tv_sku_taste)
    TextView tvSkuTaste;
    @BindView(R.id.llytRoot)
    LinearLayout llytRoot;
    @BindView(R.id.tvLimitTip)
    TextView tvLimitTip;
    @BindView(R.id.tv_sku_address)
    TextView tvSkuAddress;
    @BindView(R.id.rl_sku_address)
    RelativeLayout rlSkuAddress;
    @BindView(R.id.tv_sku_address_tip)
    TextView tvSkuAddressTip;
    @BindView(R.id.tvActivityLabel)
    TextView tvActivityLabel;
    @BindView(R.id.package_num_info_tv)
    TextView packageNumInfoTv;
    @BindView(R.id.tv_svip_label)
    TextView tvSvipLabel;
    @BindView(R.id.iv_svip_label)
    ImageView ivSvipLabel;
    @BindView(R.id.ll_proskutaste)
    LinearLayout llProSkuTaste;
    @BindView(R.id.pro_num_operation_ll)
    LinearLayout proNumOperationLl;
    /**
     * Shown by checkPromotionLimit when the quantity exceeds the promotion limit.
     */
    @BindView(R.id.tv_limit_quatity_tip)
    TextView tvLImitQuatityTip;
    /**
     * Cross-border total-amount message; its text is set by showMiniItemNum and its visibility by
     * validateMaxCrossBorderProductAmount.
     */
    @BindView(R.id.tvOverLimitAccount)
    TextView tvOverLimitAccount;
    /**
     * 最低起购
     */
    @BindView(R.id.mini_buy_item_tip_tv)
    TextView miniBuyItemTipTv;
    @BindView(R.id.tv_price_label)
    TextView tvPriceLabel;

    /**
     * Last quantity parsed from etPronum by the +/- handlers and the cross-border check; each use
     * re-reads the field first.
     */
    private int proNum;

    /**
     * Each entry pairs one ppathIdMap entry with the item info of the same skuId; built by
     * getProSkuIdInfo and searched for stock counts and full matches.
     */
    private List<ProSkuIdInfoBean> proSkuIdInfoList;

    private List<ProSkuInfoBean> proSkuInfoList;

    /**
     * Property categories of the product; an empty array means a product without SKU choices
     * (hasSku false) and also decides the dialog height.
     */
    private ProSkuPropsBean[] skuPropsList;

    private ProSkuInfoBean skuInfoBean;

    /**
     * Created in initData; setListener registers its callbacks, so initData must run before
     * setListener.
     */
    private ProSkuPresenter proSkuPresenter;

    /**
     * Processing options; when not empty, validate requires one to be picked.
     */
    private List<ProProcessingBean> processingBeanList;

    //所有sku radioGroup
    private List<ProSkuItemNewView> proSkuItemViewList = new ArrayList<>();

    //选择完整的sku的 nameGroup
    private StringBuffer selectSkuNameGroup = new StringBuffer();

    //选择完整的sku值存储
    private Map<String, Object> selectValue = new HashMap<>();

    private SkuOperationListener skuOperationListener;
    /**
     * 是否选择完整的sku
     */
    private boolean isSelectedFullSkuItem = false;
    /**
     * 库存
     */
    private String storeCount;

    /**
     * Decides button labels, which limit base is used (cart count or bought count) and whether
     * group prices apply.
     */
    private int operationType;
    /**
     * Decides which layout variant setOperationType shows; only value 1 runs the delivery-region
     * block, and itemSkuInfo always re-renders with 1.
     */
    private int businessType;
    private String proId;

    /**
     * Sent as "" by getSkuInfo when null or "0".
     */
    private String packageId;
    /**
     * Parsed as an int; values 1 and 2 skip the delivery-region logic in setOperationType and
     * updateSkuClickable.
     */
    private String stockType;
    /**
     * A new instance is created on each address tap and cleared when it is dismissed.
     */
    private AddressDialog addressDialog;
    //保存省市的list
    private List<ProvinceBean> provinceBeen;
    /**
     * 配送地区
     */
    private String reginCode;
    //地址是否选择
    private boolean isCheckNextService;

    /**
     * SkuIdGroup strings of rows that have only one value, recorded when the rows are built;
     * getSelectValue matches against them when no SkuId was stored.
     */
    private List<String> tempSelectList = new ArrayList<>();
    //当前库存数
    private int proStockNum;
    /**
     * 当前所选sku最低起售数
     */
    private int selectSkuMiniBuyItemNum = 0;
    /**
     * 当前所选规格 加入购物车的数量
     */
    private int selectSkuCartNum = 0;
    /**
     * 当前所选规格 购买的数量
     */
    private int selectSkuBuyNum = 0;
    /**
     * 当前所选sku 限购数量
     */
    private int selectSkuLimitNum = 0;
    /**
     * 限购数量
     */
    private int limitNum;
    /**
     * 可操作限购数
     */
    private int limitAvaliableNum;
    /**
     * 商品图片url
     */
    private String proImageUrl;
    //商品限购数
    private String promotionLimitQuantity;
    //促销限购提示
    private String promotionLimitQuantityTips;
    /**
     * 库存名称
     */
    private String proStockName;
    /**
     * 是否为店自提套餐
     */
    private boolean isPackage;
    /**
     * 套餐数量
     */
    private int packageNum = 0;

    /**
     * Cached prices used by the TextWatcher to refresh the shown price on each quantity edit;
     * updated on a full SKU match.
     */
    private String memberPrice;
    private String price;
    private String groupPrice;
    private GoodsTagModelWork goodsTagModelWork;
    /**
     * Guards the buy and add-cart buttons against repeated taps.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    /**
     * Runs as a bottom-aligned dialog as wide as the display; the window is configured before
     * init() runs.
     */
    public ProDetailSkuDialog(Activity context) {
        super(context, R.layout.dialog_pro_sku, R.style.dialog_bottom);
        this.context = context;

        // Supplies the SVIP icon URL for showLevelLabel.
        goodsTagModelWork = new GoodsTagModelWork(context);

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DimensUtil.getDisplayWidth(context);
            window.setAttributes(lp);
        }

        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Binds the @BindView fields and the @OnClick handler to this dialog's own views; every
        // view field is null before this call.
        ButterKnife.bind(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // The province list is requested once per dialog; getAreaListSuccess stores it for
        // AddressDialog, and if it fails provinceBeen stays null.
        proSkuPresenter = new ProSkuPresenter(context);
        proSkuPresenter.getAreaList();

    }

    @Override
    public void setListener() {
        super.setListener();
        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
                // Saves a new local row tagged with proId and the region when no row exists for
                // this product; otherwise updates only nextDayAddress and regionCode on the rows
                // with the same localItemId. setProDetailBean then re-reads those rows, and
                // setOperationType re-renders with businessType 1 so the region block runs again.
                if (null == proSkuInfoList || proSkuInfoList.size() == 0) {
                    proSkuInfoBean.setLocalItemId(proId);
                    proSkuInfoBean.setRegionCode(reginCode);
                    proSkuInfoBean.save();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("nextDayAddress", proSkuInfoBean.getNextDayAddress());
                    contentValues.put("regionCode", reginCode);
                    DataSupport.updateAll(ProSkuInfoBean.class, contentValues, "localItemId = ?", skuInfoBean.getLocalItemId());
                }
                setProDetailBean(proSkuInfoBean, proId, packageId, packageNum, stockType);

                setOperationType(operationType, 1);
            }

            @Override
            public void getAreaListSuccess(String bean) {
                // A parse failure is only printed, leaving provinceBeen as it was.
                try {
                    provinceBeen = JsonAnalysis.getInstance().listFromJson(bean, ProvinceBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getAreaListError() {

            }
        });

        etPronum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes the price on every edit so the promotion-limit tip follows the
                // quantity: products with SKU properties use the cached price fields, products
                // without use the bean's own prices, group mode using the group price.
                if (hasSku()) {
                    checkPromotionLimit(price, OPERATION_TYPE_OPEN_GROUP == operationType ? groupPrice : memberPrice);
                } else {
                    checkPromotionLimit(skuInfoBean.getPrice(), OPERATION_TYPE_OPEN_GROUP == operationType ? skuInfoBean.getGroupPrice() : skuInfoBean.getMemberPrice());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again instead of using the Editable, so the local value below
                // may differ from text that a nested setText has already changed.
                String proNum = String.valueOf(etPronum.getText());
                if (!StringUtils.isEmpty(proNum)) {
                    // Drops one leading zero: "05" becomes "5" and "0" becomes "". The setText
                    // runs the watcher again with the new text while this call continues with the
                    // old string; "0" ends with disabled buttons in both calls.
                    if ((proNum.length() > 1 && proNum.startsWith("0")) || StringUtils.isEquals(proNum, "0")) {
                        etPronum.setText(proNum.substring(1));
                    }
                    if (StringUtils.isEquals(proNum, "0")) {
                        setBuyNowUnEnable();

                        return;
                    } else {
                        setBuyNowEnable();
                        // validateProNum may rewrite the field, which runs the watcher again; the
                        // cross-border check that follows reads the field afresh.
                        validateProNum(Integer.parseInt(proNum));
                        //取最后一次判断的商品件数验证
                        validateMaxCrossBorderProductAmount();
                        // An active limit with nothing left to use disables both buttons whatever
                        // the quantity, e.g. limit 3 with 3 already in the cart gives
                        // limitAvaliableNum 0.
                        if (limitNum > 0) {
                            if (limitAvaliableNum <= 0) {
                                setBuyNowUnEnable();
                            }
                        }
                    }
                } else {
                    setBuyNowUnEnable();
                }
            }
        });
    }

    public void setProDetailBean(final ProSkuInfoBean skuInfoBean, String proId, String packageId, int packageNum, String stockType) {
        // Stores the identifiers first because getSkuInfo, paramsMap and itemSkuInfo read them
        // later.
        this.stockType = stockType;
        this.packageNum = packageNum;
        this.proId = proId;
        this.packageId = packageId;
        this.skuInfoBean = skuInfoBean;
        // Tags the bean with proId so the LitePal lookup below and the update in itemSkuInfo both
        // key on the product id.
        this.skuInfoBean.setLocalItemId(proId);
        proSkuInfoList = DataSupport.where("localItemId = ?", this.skuInfoBean.getLocalItemId()).find(ProSkuInfoBean.class);
        // A stored row carries the delivery address from an earlier region choice, so it overrides
        // what the new bean holds.
        if (!(null == proSkuInfoList || proSkuInfoList.size() == 0)) {
            this.skuInfoBean.setNextDayAddress(proSkuInfoList.get(0).getNextDayAddress());
        }
        // Must run before anything reads proSkuIdInfoList, skuPropsList or hasSku.
        proSkuIdInfoList = getProSkuIdInfo(skuInfoBean.getPpathIdMap(), skuInfoBean.getItemInfoList());
        skuPropsList = skuInfoBean.getSkuProps();
        processingBeanList = skuInfoBean.getProcessingList();

        // For products without SKU properties the minimum, cart count, limit and promotion limit
        // come from product-level fields; with properties they are set once a full SKU match is
        // found.
        if (!hasSku()) {//默认情况
            selectSkuMiniBuyItemNum = skuInfoBean.getMinItemBuyNum();
            selectSkuCartNum = skuInfoBean.getShoppingCartNum();
            selectSkuLimitNum = skuInfoBean.getLimitQuantity();
            promotionLimitQuantity = skuInfoBean.getPromotionLimitQuantity();
        }
        promotionLimitQuantityTips = skuInfoBean.getPromotionLimitQuantityTips();
        storeCount = String.valueOf(skuInfoBean.getStoreCount());
        // Product-level stock, replaced by the matched SKU's quantity in
        // getAllSelectProSkuIdInfoList.
        proStockNum = Integer.parseInt(storeCount);
        price = skuInfoBean.getPrice();
        memberPrice = skuInfoBean.getMemberPrice();
        // Sets the starting quantity and minimum tip from product-level values; setOperationType
        // may overwrite that quantity.
        showMiniItemNum(skuInfoBean.getMinItemBuyNum(), skuInfoBean.getStoreCount());
        proImageUrl = skuInfoBean.getPicUrl();
        WelreVioImageLoader.getInstance().loadImage(proImageUrl, R.drawable.ic_default_pro_bg, ivProimage);
        StringUtils.setText(tvProname, skuInfoBean.getTitle());
        StringUtils.setText(tvStockTypeName, StringUtils.isEmpty(skuInfoBean.getStockTypeName()) ? "库存：" : skuInfoBean.getStockTypeName() + "：");
        // Colours the string resource from index 4 to its end in #999999.
        tvSkuAddressTip.setText(SpannableStringUtil.getColoredText(context.getString(R.string.sku_address), "#999999", 4, context.getString(R.string.sku_address).length()));
        // Shows the struck-through original price when the member or group price differs, except
        // for businessType 0, or when the current price text already equals the original price;
        // that text may still be from an earlier render.
        if (!StringUtils.isEquals(skuInfoBean.getMemberPrice(), skuInfoBean.getPrice()) || !StringUtils.isEquals(skuInfoBean.getGroupPrice(), skuInfoBean.getPrice())) {
            int visibility = (businessType != OPERATION_TYPE_ADD_CART && !StringUtils.isEquals(tvCurrentprice.getText().toString(), skuInfoBean.getPrice())) ? View.VISIBLE : View.GONE;
            tvOriginalprice.setVisibility(visibility);
            StringUtils.setText(tvOriginalprice, "¥" + skuInfoBean.getPrice());
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        llytProPrice.setVisibility(View.VISIBLE);
        llytProSkuPronum.setVisibility(View.VISIBLE);

        // Promotion products get their level or SVIP label right away; setOperationType shows it
        // again after its own layout changes.
        if (skuInfoBean.getIsPromotion() == 1) {//促销
            showLevelLabel(skuInfoBean.getLevelName(), skuInfoBean.getSvipLabel());
        }
        // Seeds the result map with product-level values so they are present even when no full SKU
        // match happens.
        selectValue.put(KEY_SELECT_TOTAL_PRO, proStockNum);
        selectValue.put(KEY_SELECT_PROMOTION, String.valueOf(skuInfoBean.getIsPromotion()));
        selectValue.put(KET_SELECT_PRO_ID, this.proId);


    }

    private boolean hasSku() {
        // Reads skuPropsList, so setProDetailBean must have run first.
        return skuPropsList.length != 0;
    }

    public void setOperationType(int operationType, int businessType) {
        // Requires setProDetailBean first, because every branch below reads skuInfoBean.
        this.operationType = operationType;
        this.businessType = businessType;
        // Clears the region and processing choice on every render, including the re-render after a
        // region reply.
        selectValue.put("RegionCode", "");
        selectValue.put("ProcessingId", "");

        //不同状态的显示不同图层布局
        if (businessType == STATUS_ZERO) {//只提供 看image
            findViewById(R.id.llyt_proExchangePoint).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_prosku_unit).setVisibility(View.GONE);
            StringUtils.setText(tvExchagePointNum, String.valueOf(skuInfoBean.getExchangePoint()));
            proNumOperationLl.setVisibility(View.GONE);
            llytProPrice.setVisibility(View.GONE);

        } else if (businessType == STATUS_TWO) {//加入购物车
            // Card variant: moves the image into the card, tightens the price and name margins,
            // and hides the large image and original price.
            cardView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams priceParams = (LinearLayout.LayoutParams) llytProPrice.getLayoutParams();
            priceParams.topMargin = DimensUtil.dpToPixels(context, 0);
            llytProPrice.setLayoutParams(priceParams);
            LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) tvProname.getLayoutParams();
            nameParams.topMargin = DimensUtil.dpToPixels(context, 5);
            tvProname.setLayoutParams(nameParams);
            WelreVioImageLoader.getInstance().loadImage(proImageUrl, R.drawable.ic_default_pro_bg, ivCard);
            ivProimage.setVisibility(View.GONE);
            tvOriginalprice.setVisibility(View.GONE);
        } else if (businessType == STATUS_THREE) {//立即拼团
            llytProSkuPronum.setVisibility(View.GONE);
        }

        // Rows are rebuilt on each call, so earlier row selections start over.
        createSkuItemList();

        // The region block applies only to businessType 1 with a stock type other than 1 or 2, and
        // only when one of the delivery types is next-day.
        if (BaseParser.parseInt(stockType) != 1 &&
                BaseParser.parseInt(stockType) != 2 &&
                businessType == STATUS_ONE) {
            if (hasNextDayDelivery()) {
                rlSkuAddress.setVisibility(View.VISIBLE);
                // When next-day is the only delivery type, or other stock is 0, the region decides
                // whether the item can be bought at all.
                if (isJugeByNextDayStoreCount()) {
                    // No saved address yet: every control is locked and the visible button asks
                    // for a region; isCheckNextService true skips the normal enabling further
                    // down.
                    if (StringUtils.isEmpty(skuInfoBean.getNextDayAddress())) {
                        StringUtils.setText(tvSkuAddress, "请选择配送区域");
                        StringUtils.setText(tvProstocknum, "请选择配送区域");
                        setBuyNowUnEnable();
                        setSkuOpration(false);
                        btnAddcart.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.VISIBLE : View.GONE);
                        if (operationType == OPERATION_TYPE_ADD_CART) {
                            btnAddcart.setClickable(false);
                            btnAddcart.setText("请选择配送区域");
                        } else {
                            btnBugnow.setClickable(false);
                            btnBugnow.setText("请选择配送区域");
                        }
                        btnBugnow.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.GONE : View.VISIBLE);
                        isCheckNextService = true;
                    } else {
                        StringUtils.setText(tvSkuAddress, skuInfoBean.getNextDayAddress());

                        // Address known but this region has no stock: the same lock with
                        // "当前区域无法购买" and the stock label.
                        if (BaseParser.parseInt(storeCount) == 0) {
                            isCheckNextService = true;

                            setBuyNowUnEnable();
                            setSkuOpration(false);
                            btnAddcart.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.VISIBLE : View.GONE);
                            btnBugnow.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.GONE : View.VISIBLE);
                            if (operationType == OPERATION_TYPE_ADD_CART) {
                                btnAddcart.setClickable(false);
                                btnAddcart.setText("当前区域无法购买");
                            } else {
                                btnBugnow.setClickable(false);
                                btnBugnow.setText("当前区域无法购买");
                            }
                            StringUtils.setText(tvProstocknum, StringUtils.isEmpty(skuInfoBean.getStockName()) ? stockNumStr(storeCount) : skuInfoBean.getStockName());
                        } else {
                            isCheckNextService = false;
                        }
                    }
                } else {
                    // Other stock exists, so a missing address only changes the label; only zero
                    // stock locks the controls.
                    StringUtils.setText(tvSkuAddress, !StringUtils.isEmpty(skuInfoBean.getNextDayAddress()) ? skuInfoBean.getNextDayAddress() : "请选择配送区域");

                    if (BaseParser.parseInt(storeCount) == 0) {
                        isCheckNextService = true;

                        setBuyNowUnEnable();
                        setSkuOpration(false);
                        btnAddcart.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.VISIBLE : View.GONE);
                        btnBugnow.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.GONE : View.VISIBLE);
                        if (operationType == OPERATION_TYPE_ADD_CART) {
                            btnAddcart.setClickable(false);
                            btnAddcart.setText("当前区域无法购买");
                        } else {
                            btnBugnow.setClickable(false);
                            btnBugnow.setText("当前区域无法购买");
                        }
                        StringUtils.setText(tvProstocknum, StringUtils.isEmpty(skuInfoBean.getStockName()) ? stockNumStr(storeCount) : skuInfoBean.getStockName());
                    } else {
                        isCheckNextService = false;
                    }
                }

            } else {
                rlSkuAddress.setVisibility(View.GONE);
                isCheckNextService = false;
            }
        }

        miniBuyItemTipTv.setText("");
        tvLimitTip.setText("");
        showLevelLabel(skuInfoBean.getLevelName(), skuInfoBean.getSvipLabel());

        etPronum.clearFocus();
        // Group buys ignore the bought count when computing the remaining limit and minimum.
        selectSkuBuyNum = OPERATION_TYPE_OPEN_GROUP == operationType ? 0 : skuInfoBean.getBuyItemNum();

        if (operationType == OPERATION_TYPE_OPEN_GROUP) {
            groupPrice = skuInfoBean.getGroupPrice();
            StringUtils.setText(tvCurrentprice, skuInfoBean.getGroupPrice());
            initPrice(skuInfoBean.getPrice(), skuInfoBean.getGroupPrice());
            // A group limit of 0 falls back to the product limit, e.g. group 0 with limit 5 gives
            // setLimitTip(5).
            if (skuInfoBean.getGroupLimitQuantity() == 0) {
                setLimitTip(skuInfoBean.getLimitQuantity());
            } else {
                setLimitTip(skuInfoBean.getGroupLimitQuantity());
            }

        } else {
            StringUtils.setText(tvCurrentprice, skuInfoBean.getMemberPrice());
            initPrice(skuInfoBean.getPrice(), skuInfoBean.getMemberPrice());
            setLimitTip(skuInfoBean.getLimitQuantity());
        }
        // Normal path: unlock controls, recount stock for every row (an empty category id excludes
        // none), recompute the match without resetting limit info, then set buttons by item
        // status.
        if (!isCheckNextService) {
            setSkuOpration(true);
            updateSkuClickable("");
            setSkuState(0);
            btnBugnow.setClickable(true);
            btnAddcart.setClickable(true);
            //根据商品状态改变ui
            switch (skuInfoBean.getItemStatus()) {
                // On sale: add-cart shows only the add button labelled "确定"; modes other than
                // TO_BUY and OPEN_GROUP show the buy button labelled by the pre-sale flag; TO_BUY
                // and OPEN_GROUP show the buy button labelled "确定".
                case 0://上架
                    if (operationType == OPERATION_TYPE_ADD_CART) {
                        btnAddcart.setText("确定");
                        btnAddcart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        btnBugnow.setVisibility(View.GONE);
                        btnAddcart.setVisibility(View.VISIBLE);
                    } else if (operationType != OPERATION_TYPE_TO_BUY && operationType != OPERATION_TYPE_OPEN_GROUP) {
                        btnBugnow.setVisibility(View.VISIBLE);
                        btnAddcart.setVisibility(View.GONE);
                        if (skuInfoBean.getIsPreSale() == 0) {
                            btnBugnow.setText("立即购买");
                            btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        } else {
                            btnBugnow.setText("确定");
                            btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        }
                    } else {
                        btnBugnow.setText("确定");
                        btnBugnow.setVisibility(View.VISIBLE);
                        btnAddcart.setVisibility(View.GONE);
                        btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));

                    }
                    break;

                // Statuses 1 to 3 show one disabled buy button with the status text; any other
                // status leaves the buttons as set above.
                case 1://已下架
                    btnBugnow.setVisibility(View.VISIBLE);
                    setBuyNowUnEnable();
                    btnAddcart.setVisibility(View.GONE);
                    btnBugnow.setText("商品已下架");
                    break;

                case 2://已售罄
                    btnBugnow.setVisibility(View.VISIBLE);
                    setBuyNowUnEnable();
                    btnAddcart.setVisibility(View.GONE);
                    btnBugnow.setText("商品已售罄");
                    break;

                case 3://预售结束
                    btnBugnow.setVisibility(View.VISIBLE);
                    setBuyNowUnEnable();
                    btnAddcart.setVisibility(View.GONE);
                    btnBugnow.setText("预售结束");
                    break;

            }
            //判断有没有最低起购
            int allowBuyItem = selectSkuMiniBuyItemNum;

            // This local shadows the field and uses product-level stock, not a matched SKU's
            // quantity.
            int proStockNum = skuInfoBean.getStoreCount();
            if (proStockNum > 0) {
                // Minimum above stock, e.g. minimum 10 and stock 4: the tip says stock is short
                // and the quantity becomes 4.
                if (allowBuyItem > proStockNum) {
                    miniBuyItemTipTv.setVisibility(View.VISIBLE);
                    miniBuyItemTipTv.setText(String.format("(%s件起售，当前库存不足)", allowBuyItem + ""));
                    sv_sku.scrollTo(0, ll_sku.getHeight());
                    setBuyNowUnEnable();

                    etPronum.setText(String.valueOf(skuInfoBean.getStoreCount()));

                    ivSubtractpronum.setBackgroundResource(R.drawable.ic_pro_sku_je);
                } else {
                    if (allowBuyItem > 0) {
                        sv_sku.scrollTo(0, ll_sku.getHeight());
                        miniBuyItemTipTv.setVisibility(View.VISIBLE);
                        miniBuyItemTipTv.setText(String.format("(%s件起售)", allowBuyItem + ""));
                        // Starting quantity is the minimum minus the cart count, never below 1:
                        // minimum 3, cart 1 gives 2; cart 3 gives a difference of 0 and so 1; cart
                        // 5 gives -2 and so 1.
                        int num = (allowBuyItem - skuInfoBean.getShoppingCartNum()) == 0 ? 1 : allowBuyItem - skuInfoBean.getShoppingCartNum();
                        if (num <= 0) {
                            etPronum.setText(String.valueOf(1));
                        } else {
                            etPronum.setText(String.valueOf(num));
                        }
                        ivSubtractpronum.setBackgroundResource(R.drawable.ic_pro_sku_je);
                    } else {
                        etPronum.setText(String.valueOf(1));
                    }
                }
            } else {
                // Zero stock: quantity "0" and disabled buttons.
                etPronum.setText("0");
                setBuyNowUnEnable();
            }
        }

    }

    /**
     * 判断次日达是否有门店库存为0
     *
     * @return
     */
    private boolean isJugeByNextDayStoreCount() {
        // True when next-day delivery exists and either it is the only delivery type or the other
        // stock count parses to 0.
        if ((hasNextDayDelivery() && skuInfoBean.getDeliveryTypeList().size() == 1) || (hasNextDayDelivery() && skuInfoBean.getDeliveryTypeList().size() != 1 && BaseParser.parseInt(skuInfoBean.getOtherStockCount()) == 0)) {

            return true;
        } else {
            return false;
        }
    }

    private boolean hasNextDayDelivery() {
        // Stops at the first delivery type flagged next-day; an empty list gives false.
        boolean isHasNextDayDelivery = false;
        for (int i = 0; i < skuInfoBean.getDeliveryTypeList().size(); i++) {
            if (((DeliveryTypeBean) skuInfoBean.getDeliveryTypeList().get(i)).isNextDayDelivery()) {
                isHasNextDayDelivery = true;
                break;
            }
        }
        return isHasNextDayDelivery;

    }

    public void setSkuOpration(boolean item) {
        // Locks or unlocks the quantity controls and every row; each checkbox is passed to
        // setCbenable when locking and to setCbNormal when unlocking.
        ivAddpronum.setClickable(item);
        ivSubtractpronum.setClickable(item);
        etPronum.setFocusable(item);
        etPronum.setFocusableInTouchMode(item);

        for (int i = 0; i < proSkuItemViewList.size(); i++) {

            proSkuItemViewList.get(i).getSkuRadioGroup().setEnabled(item);
            if (!item) {
                for (int cb = 0; cb < proSkuItemViewList.get(i).getSkuRadioGroup().getViewList().size(); cb++) {
                    proSkuItemViewList.get(i).getSkuRadioGroup().setCbenable((CheckBox) proSkuItemViewList.get(i).getSkuRadioGroup().getViewList().get(cb));
                }


            } else {

                for (int cb = 0; cb < proSkuItemViewList.get(i).getSkuRadioGroup().getViewList().size(); cb++) {
                    proSkuItemViewList.get(i).getSkuRadioGroup().setCbNormal((CheckBox) proSkuItemViewList.get(i).getSkuRadioGroup().getViewList().get(cb));
                }

            }


        }


    }


    private void createSkuItemList() {
        // Both the property rows and the processing row are rebuilt before the window height is
        // set.
        createProSkuMneu();
        createProTasteMenu();

        Display windowManager = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (skuPropsList != null) {

            // Height grows with the number of properties, e.g. a 1920 px display with two
            // properties gives 1280 plus pixelsToDp(320); one property gives 960 plus
            // pixelsToDp(520); none gives 960 plus pixelsToDp(250).
            if (skuPropsList.length > 1) {
                layoutParams.height = ((windowManager.getHeight() * 2 / 3) + (DimensUtil.pixelsToDp(context, 320)));
            } else if (skuPropsList.length == 1) {
                layoutParams.height = (windowManager.getHeight() / 2) + (DimensUtil.pixelsToDp(context, 520));

            } else {
                layoutParams.height = (windowManager.getHeight() / 2) + (DimensUtil.pixelsToDp(context, 250));

            }
        } else {
            layoutParams.height = (windowManager.getHeight() / 2) + (DimensUtil.pixelsToDp(context, 250));

        }
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 口味
     */
    private void createProTasteMenu() {
        // Processing options are wrapped in a synthetic ProSkuPropsBean so the same row view can
        // show them.
        llProSkuTaste.removeAllViews();
        if (!ListUtils.isEmpty(processingBeanList)) {
            ProSkuPropsBean.Value[] mProcessVaues = new ProSkuPropsBean.Value[processingBeanList.size()];
            ProSkuPropsBean mProcessSkuPropsBean = new ProSkuPropsBean();
            for (int i = 0; i < processingBeanList.size(); i++) {
                ProSkuPropsBean.Value processValue = mProcessSkuPropsBean.new Value();
                // Label is the option name, a line break, then "¥" plus the fee, or "免费" when the
                // fee is empty or "0.00".
                String fee = !StringUtils.isEquals("0.00", processingBeanList.get(i).getProcessingFee()) && !StringUtils.isEmpty(processingBeanList.get(i).getProcessingFee()) ? "¥" + processingBeanList.get(i).getProcessingFee() : "免费";
                processValue.setValueId(processingBeanList.get(i).getProcessingId());
                processValue.setName(processingBeanList.get(i).getProcessingItemName() + "\n" + fee);
                // Every option gets the constant count "100"; processing options have no real
                // stock here.
                processValue.setStoreCount("100");
                mProcessVaues[i] = processValue;
                // Title falls back to "口味" when the bean has none; title and values are set again
                // on each pass with the same result.
                mProcessSkuPropsBean.setPropName(StringUtils.isEmpty(skuInfoBean.getProcessingTitle()) ? "口味" : skuInfoBean.getProcessingTitle());
                mProcessSkuPropsBean.setValues(mProcessVaues);
            }
            ProSkuItemNewView mProTasteView = new ProSkuItemNewView(context);
            mProTasteView.setSkuSelectListener(new ProSkuItemNewView.ISkuSelectListener() {
                @Override
                public void selectSkuListener(int selectType) {
                }

                @Override
                public void skuSelectListener(int selectType, String categoryId, int selectItemPostion) {
                    // selectType 1 clears the choice; any other type stores the option id by
                    // position and shows its remark when it has one.
                    if (selectType == 1) {//不选
                        selectValue.put("ProcessingId", "");
                        tvSkuTaste.setVisibility(View.GONE);
                    } else {
                        selectValue.put("ProcessingId", processingBeanList.get(selectItemPostion).getProcessingId());
                        tvSkuTaste.setVisibility(!StringUtils.isEmpty(processingBeanList.get(selectItemPostion).getRemark()) ? View.VISIBLE : View.GONE);
                        StringUtils.setText(tvSkuTaste, processingBeanList.get(selectItemPostion).getRemark());

                    }
                }
            });
            mProTasteView.setOperatottpeType(getOperationType());
            mProTasteView.setData(mProcessSkuPropsBean);

            // Each option checkbox gets a 40 dp height; the width comes from dpToPixels with -2.
            for (int i = 0; i < mProTasteView.getSkuRadioGroup().getChildCount(); i++) {
                CheckBox cb = (CheckBox) mProTasteView.getSkuRadioGroup().getChildAt(i);
                ViewGroup.LayoutParams layoutParams = cb.getLayoutParams();
                layoutParams.height = DimensUtil.dpToPixels(context, 40);
                layoutParams.width = DimensUtil.dpToPixels(context, -2);
                cb.setLayoutParams(layoutParams);

            }

            llProSkuTaste.addView(mProTasteView);

        }
    }

    private void createProSkuMneu() {

        // The list and the container are cleared together so list index j and view order stay
        // aligned.
        proSkuItemViewList.clear();

        llProskuitemlist.removeAllViews();
        if (skuPropsList != null && skuPropsList.length > 0) {
            for (int i = 0; i < skuPropsList.length; i++) {
                final ProSkuPropsBean skuPropsBean = skuPropsList[i];
                ProSkuItemNewView skuItemView = new ProSkuItemNewView(context);
                skuItemView.setSkuSelectListener(this);
                skuItemView.setOperatottpeType(getOperationType());
                skuItemView.setData(skuPropsBean);

                // A property with only one value is recorded in tempSelectList using the row's
                // skuIdGroup read right after setData.
                if (skuPropsBean.getValues().length == 1) {
                    tempSelectList.add(skuItemView.getSelectSkuIdGroup());
                }
                proSkuItemViewList.add(skuItemView);
                llProskuitemlist.addView(skuItemView);

            }
            // Products with properties stop here; the lines below only run when there are none.
            return;
        }
        // Without properties the selection is already complete: SkuId "0", empty SKU text, and a
        // quantity of the minimum when it exceeds the cart count, else 1 (minimum 5, cart 2 gives
        // 5; minimum 2, cart 3 gives 1).
        isSelectedFullSkuItem = true;
        selectValue.put(KEY_SELECT_SKU, "");
        selectValue.put("SkuId", ("0"));
        if ((selectSkuMiniBuyItemNum - selectSkuCartNum) > 0) {
            etPronum.setText(String.valueOf(selectSkuMiniBuyItemNum));
        } else {
            etPronum.setText(String.valueOf(1));
        }

    }

    private void resetLimitInfo() {
        // Run when the user changes a row. Add-cart lowers the minimum by the cart count, e.g.
        // minimum 5 with cart 2 gives 3.
        if (operationType == OPERATION_TYPE_OPEN_GROUP) {
            setLimitTip(skuInfoBean.getGroupLimitQuantity());
        } else if (operationType == OPERATION_TYPE_ADD_CART) {
            tvLimitTip.setText("");
            selectSkuMiniBuyItemNum = selectSkuMiniBuyItemNum - selectSkuCartNum;
        } else {
            tvLimitTip.setText("");
        }
        // Cleared after the tip is set, so in group mode the tip stays visible while the limits
        // read 0 until a full match sets them again.
        limitNum = 0;
        selectSkuLimitNum = 0;
        miniBuyItemTipTv.setText("");
        if (selectSkuMiniBuyItemNum > 0) {
            etPronum.setText(String.valueOf(selectSkuMiniBuyItemNum));
        } else {
            etPronum.setText(String.valueOf(1));
        }
    }

    private void updateSkuClickable(String skuCategoryId) {
        // Collects every row except the one whose category just changed; with "" all rows are
        // collected.
        SparseArray<ProSkuPropsBean> sparseArray = new SparseArray<>();
        for (int j = 0; j < proSkuItemViewList.size(); j++) {
            ProSkuItemNewView skuItemView = proSkuItemViewList.get(j);
            if (!skuCategoryId.equals(skuItemView.getSkuCategoryId())) {
                sparseArray.put(j, skuItemView.getModel());
            }
        }

        // Per-value stock counts are pushed back into each row through updateGroupItem by view
        // index and value position.
        ArrayList<SkuViewStoreCountBean> infoList = getSkuItemsCountInfo(sparseArray);

        if (infoList.size() > 0) {
            for (SkuViewStoreCountBean bean : infoList) {
                proSkuItemViewList.get(bean.getViewIndex()).updateGroupItem(bean.getPostion(), bean.getStoreCount());
            }
        }
        // Same region lock as in setOperationType, checked here with businessType not 0: no saved
        // address while the region decides availability locks every control again.
        if (businessType != OPERATION_TYPE_ADD_CART &&
                BaseParser.parseInt(stockType) != 1 &&
                BaseParser.parseInt(stockType) != 2 &&
                hasNextDayDelivery() &&
                isJugeByNextDayStoreCount() &&
                StringUtils.isEmpty(skuInfoBean.getNextDayAddress())) {

            setSkuOpration(false);
        }

    }

    /**
     * 刷新库存数目
     *
     * @return
     */
    private ArrayList<SkuViewStoreCountBean> getSkuItemsCountInfo(SparseArray<ProSkuPropsBean> sparseArray) {
        // For each value of each collected row, builds the selection that would result from
        // choosing it with the other rows' current picks, and sums the quantities of every SKU
        // whose path contains that whole selection.
        ArrayList<SkuViewStoreCountBean> skuPropsBeans = new ArrayList<>();
        for (int j = 0; j < sparseArray.size(); j++) {
            int key = sparseArray.keyAt(j);
            ProSkuPropsBean categoryBean = sparseArray.valueAt(j);
            String propId = categoryBean.getPropId() + "";
            ProSkuPropsBean.Value[] valuesList = categoryBean.getValues();
            for (int i = 0; i < valuesList.length; i++) {
                String curCategorySkuId = propId + ":" + valuesList[i].getValueId();
                String selectSkuIdGroup = "";
                for (int m = 0; m < proSkuItemViewList.size(); m++) {
                    // Example: row 0 has "1:10" picked and row 1 (propId 2) is counted; its value
                    // 20 gives "1:10;2:20", and only SKUs whose path contains both entries add to
                    // the count. Rows with no pick are skipped.
                    if (m == key) {
                        selectSkuIdGroup += curCategorySkuId + ";";
                    } else {
                        String tempSkuID = proSkuItemViewList.get(m).getSelectSkuIdGroup();
                        if (!StringUtils.isEmpty(tempSkuID)) {
                            selectSkuIdGroup += tempSkuID + ";";
                        }
                    }
                }
                // Removes the trailing ";"; the counted row always adds one segment, so the string
                // is never empty here.
                selectSkuIdGroup = selectSkuIdGroup.substring(0, selectSkuIdGroup.length() - 1);
                int storeCount = 0;
                for (ProSkuIdInfoBean bean : proSkuIdInfoList) {
                    if (isSkuPropGroupContains(bean.getProPpathIdMap().getSkuPropsGroup(), selectSkuIdGroup)) {
                        storeCount = storeCount + bean.getProSkuItemInfo().getQuantity();
                    }
                }
                SkuViewStoreCountBean skuCountBean = new SkuViewStoreCountBean();
                skuCountBean.setPostion(i);
                skuCountBean.setStoreCount(storeCount);
                skuCountBean.setViewIndex(key);
                skuCountBean.setValue(valuesList[i]);
                skuPropsBeans.add(skuCountBean);
            }
        }
        return skuPropsBeans;
    }

    /**
     * True when every ";"-separated id equals one ";"-separated entry of the sku props group.
     */
    private boolean isSkuPropGroupContains(String skuPropsGroup, String selectSkuIdGroup) {
        // Example: "1:10;2:20" is contained in "1:10;2:20;3:30" but "1:10;2:21" is not; the first
        // missing id ends the loop.
        String[] idGroup = selectSkuIdGroup.split(";");
        boolean isContains = true;
        for (int i = 0; i < idGroup.length; i++) {
            if (isSkuPropGroupEntry(skuPropsGroup, idGroup[i])) {
                isContains = true;
            } else {
                isContains = false;
                break;
            }
        }
        return isContains;
    }

    private boolean isSkuPropGroupEntry(String skuPropsGroup, String id) {
        // Compares whole trimmed entries, so "1:1" does not match the entry "1:10".
        for (String entry : skuPropsGroup.split(";")) {
            if (entry.trim().equals(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查询
     */
    private void setSkuState(int selectSkuType) {
        // Type 1 resets limit info and reloads the product-level promotion tip and picture before
        // matching.
        if (selectSkuType == 1) {//true选择规格,重新查询当前的库存
            resetLimitInfo();
            promotionLimitQuantityTips = skuInfoBean.getPromotionLimitQuantityTips();
            WelreVioImageLoader.getInstance().loadImage(skuInfoBean.getPicUrl(), R.drawable.ic_default_pro_bg, ivProimage);

        }
        // Starts from product-level stock and no full match; getAllSelectProSkuIdInfoList replaces
        // both when every property has a pick.
        isSelectedFullSkuItem = false;
        proStockNum = BaseParser.parseInt(storeCount);
        proStockName = skuInfoBean.getStockName();
        List<String> selectItemIdGroup = new ArrayList<>();
        Map<Integer, ProSkuPropsBean> haveNoSelectItemBeans = new HashMap<>();
        String tempGroup = "";

        // Picked groups go to selectItemIdGroup in row order; rows without a pick go to
        // haveNoSelectItemBeans.
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            tempGroup = proSkuItemViewList.get(i).getSelectSkuIdGroup();
            if (!StringUtils.isEmpty(tempGroup)) {
                selectItemIdGroup.add(proSkuItemViewList.get(i).getSelectSkuIdGroup());
            } else {
                haveNoSelectItemBeans.put(i, proSkuItemViewList.get(i).getModel());
            }
        }

        getAllSelectProSkuIdInfoList(selectItemIdGroup);

        // Falls back to "<count>件" when the stock name is empty.
        StringUtils.setText(tvProstocknum, StringUtils.isEmpty(proStockName) ? stockNumStr(proStockNum + "") : proStockName);
        etPronum.setSelection(etPronum.getText().length());
        tvOverLimitAccount.setVisibility(View.GONE);
        setBuyNowEnable();

        // Runs after matching and sets the final quantity: "0" on zero stock, else the minimum
        // when positive, else 1.
        if (proStockNum == 0) {
            etPronum.setText("0");
        } else {
            if (selectSkuMiniBuyItemNum > 0) {
                etPronum.setText(String.valueOf(selectSkuMiniBuyItemNum));
            } else {
                etPronum.setText(String.valueOf(1));
            }
        }


    }

    /**
     * 设置已经选择好的套餐规格
     *
     * @param selectSkuNameGroup
     */
    public void setSelectSkuNameGroup(StringBuffer selectSkuNameGroup, String packageNum, boolean isPackage) {
        // Package mode hides the price, address and quantity rows and shows the package count,
        // adding the remaining stock when the parsed count exceeds it, e.g. "5" with stock 3.
        this.selectSkuNameGroup = selectSkuNameGroup;
        this.isPackage = isPackage;
        llytProPrice.setVisibility(View.GONE);

        tvOriginalprice.setVisibility(View.GONE);
        rlSkuAddress.setVisibility(View.GONE);
        llytProSkuPronum.setVisibility(View.GONE);
        proNumOperationLl.setVisibility(View.GONE);
        packageNumInfoTv.setVisibility(View.VISIBLE);
        if (BaseParser.parseInt(0, packageNum) > skuInfoBean.getStoreCount()) {
            packageNumInfoTv.setText(String.format("数量：%s (仅剩%s)件", packageNum, skuInfoBean.getStoreCount()));
        } else {
            packageNumInfoTv.setText(String.format("数量：%s ", packageNum));
        }

        if (selectSkuNameGroup != null && selectSkuNameGroup.length() != 0) {
            String[] sku;
            // One segment per row is expected: row i takes the part after ":" in segment i and
            // checks the child value that equals it; fewer segments than rows would index past the
            // array.
            if (selectSkuNameGroup.toString().contains(";")) {
                sku = selectSkuNameGroup.toString().split(";");
            } else {
                sku = new String[]{selectSkuNameGroup.toString()};
            }

            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                String skuId = sku[i].split(":")[1].trim();
                MultiLineRadioGroup radioGroup = proSkuItemViewList.get(i).getSkuRadioGroup();
                for (int m = 0; m < radioGroup.getChildValues().size(); m++) {
                    if (radioGroup.getChildValues().get(m).equals(skuId)) {
                        radioGroup.setItemChecked(m);
                        proSkuItemViewList.get(i).setSelectSkuIdGroup(m);
                    }
                }

            }


        }


    }

    /**
     * 最低起售
     *
     * @param allowBuyItem
     * @param proStockNum
     */
    private void showMiniItemNum(int allowBuyItem, int proStockNum) {
        // A non-zero cross-border cap puts its message into tvOverLimitAccount;
        // validateMaxCrossBorderProductAmount controls when it shows.
        String maxCrossBorderProductAmount = skuInfoBean.getMaxCrossBorderProductAmount();
        if (BaseParser.parseDouble(0, maxCrossBorderProductAmount) != 0) {
            StringUtils.setText(tvOverLimitAccount, String.format("海关规定多件的总计不能超¥%s，请分多次购买。\n", maxCrossBorderProductAmount));
        } else {
            tvOverLimitAccount.setVisibility(View.GONE);
        }
        // Later setText calls overwrite earlier ones, so the final quantity comes from the mode
        // branch below.
        if (allowBuyItem > 0) {
            miniBuyItemTipTv.setVisibility(View.VISIBLE);
            if (proStockNum < allowBuyItem) {
                miniBuyItemTipTv.setText(String.format("(商品%s件起售，当前库存不足)", allowBuyItem + ""));
                ivSubtractpronum.setBackgroundResource(R.drawable.ic_pro_sku_je);
                etPronum.setText(String.valueOf(proStockNum));
            } else {
                miniBuyItemTipTv.setText(String.format("(商品%s件起售)", allowBuyItem + ""));
                etPronum.setText(String.valueOf(allowBuyItem));
                ivSubtractpronum.setBackgroundResource(R.drawable.ic_reduce_enable);
            }
            if (getOperationType() == OPERATION_TYPE_ADD_CART || getOperationType() == OPERATION_TYPE_DIRECT_BUY) {
                //起售件数-购物车数量 = 可选择的且可购买 数量
                int alloBuy = allowBuyItem - selectSkuCartNum;
                if (alloBuy <= 0) {
                    etPronum.setText(String.valueOf(1));
                } else {
                    if (proStockNum < alloBuy) {
                        etPronum.setText(String.valueOf(proStockNum));

                    } else {
                        etPronum.setText(String.valueOf(allowBuyItem - selectSkuCartNum));
                    }

                }

            } else {

                // Other modes subtract the bought count: minimum 5, bought 4 gives 1; bought 7
                // gives -2, so 1.
                int allowBuy = allowBuyItem - selectSkuBuyNum;
                if (allowBuy <= 0) {
                    etPronum.setText(String.valueOf(1));
                } else {
                    etPronum.setText(String.valueOf(allowBuy));

                }
            }

        } else {
            miniBuyItemTipTv.setText("");
            ivSubtractpronum.setBackgroundResource(R.drawable.ic_reduce_enable);
        }
    }

    /**
     * 查询sku信息
     *
     * @param reginCode
     */
    private void getSkuInfo(String reginCode) {
        // Stores the region so paramsMap can send it; the reply comes back through itemSkuInfo.
        this.reginCode = reginCode;
        Map<String, Object> info = new HashMap<>();
        info.put("CustomerId", Constants.getCustomerId());
        info.put("ItemId", proId);
        info.put("StockType", stockType);
        info.put("RegionCode", reginCode);
        info.put("PackageId", (packageId == null || "0".equals(packageId)) ? "" : packageId);
        proSkuPresenter.getItemSkuInfo(info);
    }

    private void showSkuPic(String picUrl) {
        // An empty SKU picture falls back to the product picture, and the chosen URL goes into the
        // result map.
        if (!StringUtils.isEmpty(picUrl)) {
            proImageUrl = picUrl;
        } else {
            proImageUrl = skuInfoBean.getPicUrl();
        }
        selectValue.put(KEY_SELECT_IMG, proImageUrl);
        WelreVioImageLoader.getInstance().loadImage(proImageUrl, ivProimage);

    }

    /**
     * 检查促销
     *
     * @param promotionPrice
     */
    private void checkPromotionLimit(String promotionPrice, String currPrice) {
        // Limit hit when the item is a promotion, the limit is set and the quantity is greater,
        // e.g. limit 2 with quantity 3.
        boolean isLimit = (skuInfoBean.getIsPromotion() == 1 &&
                !StringUtils.isEmpty(promotionLimitQuantity) &&
                BaseParser.parseInt(promotionLimitQuantity) < BaseParser.parseInt(etPronum.getText().toString())) ? true : false;

        //显示原价  超出限购数目
        tvLImitQuatityTip.setVisibility(isLimit ? View.VISIBLE : View.GONE);
        // The tip text is only replaced when a limit exists; the current price is always
        // rewritten.
        if (!StringUtils.isEmpty(promotionLimitQuantity)) {
            StringUtils.setText(tvLImitQuatityTip, promotionLimitQuantityTips);
        }
        StringUtils.setText(tvCurrentprice, currPrice);

        if (isLimit) {
            sv_sku.scrollTo(0, ll_sku.getHeight());
        }
    }

    /**
     * 获取所有选中的规格库存信息
     *
     * @return
     */
    private List<ProSkuIdInfoBean> getAllSelectProSkuIdInfoList(List<String> selectSkuIds) {
        // A SKU counts as contained only when at least one pick exists and each picked group
        // appears in its path; every SKU's selected flag is updated.
        List<ProSkuIdInfoBean> infoList = new ArrayList<>();
        boolean isContains = false;
        for (int i = 0; i < proSkuIdInfoList.size(); i++) {
            isContains = false;
            if (selectSkuIds.size() != 0) {
                for (int j = 0; j < selectSkuIds.size(); j++) {
                    String tempSkuGroup = selectSkuIds.get(j);
                    if (isSkuPropGroupContains(proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup(), tempSkuGroup)) {
                        isContains = true;
                    } else {
                        isContains = false;
                        break;
                    }
                }
            }
            proSkuIdInfoList.get(i).setSelected(isContains);
            ProSkuItemInfoBean itemInfoBean = proSkuIdInfoList.get(i).getProSkuItemInfo();

            // With as many picks as properties the contained SKU is the unique choice; its data
            // replaces stock, prices, picture, limits and result keys, and the loop ends, so later
            // SKUs keep their old selected flag.
            if (isContains && selectSkuIds.size() == skuInfoBean.getSkuProps().length) {//sku都已经选择
                isSelectedFullSkuItem = true;
                proStockNum = itemInfoBean.getQuantity();
                showSkuPic(proSkuIdInfoList.get(i).getProSkuItemInfo().getPicUrl());
                //检查促销限购
                promotionLimitQuantity = itemInfoBean.getPromotionLimitQuantity();
                promotionLimitQuantityTips = itemInfoBean.getPromotionLimitQuantityTips();
                price = itemInfoBean.getPrice();
                memberPrice = itemInfoBean.getMemberPrice();
                checkPromotionLimit(itemInfoBean.getPrice(), OPERATION_TYPE_OPEN_GROUP == operationType ? itemInfoBean.getGroupPrice() : itemInfoBean.getMemberPrice());
                selectValue.put(KEY_SELECT_TOTAL_PRO, proStockNum);
                selectValue.put(KEY_SELECT_PRICE, itemInfoBean.getMemberPrice());
                // SkuId here is what getSelectValue checks before using tempSelectList.
                selectValue.put("SkuId", proSkuIdInfoList.get(i).getSkuId());
                selectValue.put(KEY_SELECT_SKU, proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup());
                selectValue.put(KEY_SELECT_PROMOTION, String.valueOf(proSkuIdInfoList.get(i).getProSkuItemInfo().getIsPromotion()));

                String levelName = itemInfoBean.getLevelName();
                this.selectSkuLimitNum = itemInfoBean.getLimitQuantity();
                // Counts of the matched SKU replace the product-level ones used by limits, minimum
                // and the +/- handlers.
                this.selectSkuBuyNum = OPERATION_TYPE_OPEN_GROUP == operationType ? 0 : itemInfoBean.getBuyItemNum();
                this.selectSkuCartNum = itemInfoBean.getShoppingCartNum();
                this.selectSkuMiniBuyItemNum = itemInfoBean.getMinItemBuyNum();            //当前选中sku种类起售数 > 库存时，起售失效
                if (selectSkuMiniBuyItemNum > 0 && proStockNum >= selectSkuMiniBuyItemNum) {
                    etPronum.setText(String.valueOf(selectSkuMiniBuyItemNum));
                }
                if (operationType == OPERATION_TYPE_OPEN_GROUP) {//对拼团商品价格的显示
                    //不为0时
                    if (selectSkuLimitNum > 0 && selectSkuLimitNum < skuInfoBean.getGroupLimitQuantity() || skuInfoBean.getGroupLimitQuantity() == 0) {
                        setLimitTip(selectSkuLimitNum);
                    } else {
                        setLimitTip(skuInfoBean.getGroupLimitQuantity());
                    }
                    groupPrice = itemInfoBean.getGroupPrice();
                    StringUtils.setText(tvCurrentprice, itemInfoBean.getGroupPrice());
                    if (!StringUtils.isEquals(itemInfoBean.getGroupPrice(), itemInfoBean.getPrice())) {
                        int visibility = (businessType == OPERATION_TYPE_ADD_CART || StringUtils.isEquals(tvCurrentprice.getText().toString(), itemInfoBean.getPrice()) || isPackage) ? View.GONE : View.VISIBLE;
                        tvOriginalprice.setVisibility(visibility);
                        StringUtils.setText(tvOriginalprice, "¥" + itemInfoBean.getPrice());
                        showLevelLabel(levelName, itemInfoBean.getSvipLabel());
                    } else {
                        tvOriginalprice.setVisibility(View.GONE);
                    }

                } else {
                    setLimitTip(selectSkuLimitNum);
                    selectValue.put(KEY_SELECT_PRICE, itemInfoBean.getMemberPrice());
                    StringUtils.setText(tvCurrentprice, itemInfoBean.getMemberPrice());
                    if (!StringUtils.isEquals(itemInfoBean.getMemberPrice(), itemInfoBean.getPrice())) {
                        int visibility = (businessType != OPERATION_TYPE_ADD_CART && !StringUtils.isEquals(tvCurrentprice.getText().toString(), itemInfoBean.getPrice()) && !isPackage) ? View.VISIBLE : View.GONE;
                        tvOriginalprice.setVisibility(visibility);
                        StringUtils.setText(tvOriginalprice, "¥" + itemInfoBean.getPrice());
                        showLevelLabel(levelName, itemInfoBean.getSvipLabel());
                    } else {
                        tvOriginalprice.setVisibility(View.GONE);
                    }
                    // Package count shows the remaining stock when it is larger than the SKU
                    // quantity.
                    if (packageNum > proStockNum) {
                        packageNumInfoTv.setText(String.format("数量：%s (仅剩%s件)", packageNum, proStockNum));
                    } else if (packageNum > 0) {
                        packageNumInfoTv.setText(String.format("数量：%s", packageNum));
                    }

                }
                // Reapplies the matched SKU's minimum to the quantity field, defaulting to 1 when
                // the text does not parse.
                validateMiniBuyItem(BaseParser.parseInt(1, etPronum.getText().toString()));
                break;
            } else {
                // SKUs that are not a full match are collected and returned.
                infoList.add(proSkuIdInfoList.get(i));
            }
        }
        return infoList;
    }

    private List<ProSkuIdInfoBean> getProSkuIdInfo(ProPpathIdMapBean[] ppathIdMap, ProSkuItemInfoBean[] pskuItemInfoBean) {
        // Keeps the first item whose skuId equals each path entry's skuId; path entries with no
        // matching item are left out.
        List<ProSkuIdInfoBean> infoList = new ArrayList<>();
        if (ppathIdMap != null && ppathIdMap.length > 0) {
            for (int i = 0; i < ppathIdMap.length; i++) {
                for (int j = 0; j < pskuItemInfoBean.length; j++) {
                    if (StringUtils.isEquals(ppathIdMap[i].getSkuId(), pskuItemInfoBean[j].getSkuId())) {
                        ProSkuIdInfoBean skuInfoBean = new ProSkuIdInfoBean();
                        skuInfoBean.setSkuId(ppathIdMap[i].getSkuId());
                        skuInfoBean.setProSkuItemInfo(pskuItemInfoBean[j]);
                        skuInfoBean.setProPpathIdMap(ppathIdMap[i]);
                        infoList.add(skuInfoBean);
                        break;
                    }

                }
            }
        }
        return infoList;
    }

    private void setLimitTip(int limitCount) {
        // Stores the limit for validateProNum and the + handler, and limitNum for the watcher's
        // zero-remaining check.
        selectSkuLimitNum = limitCount;
        if (limitCount > 0) {//不为0时
            sv_sku.scrollTo(0, ll_sku.getHeight());
            tvLimitTip.setVisibility(View.VISIBLE);
            switch (operationType) {
                case OPERATION_TYPE_ADD_CART://加入购物车
                    // Remaining count: add-cart uses limit minus cart (limit 5, cart 2 gives 3);
                    // buy and group use limit minus bought.
                    limitAvaliableNum = limitCount - selectSkuCartNum;
                    break;
                case OPERATION_TYPE_DIRECT_BUY:
                case OPERATION_TYPE_TO_BUY://立即购买
                case OPERATION_TYPE_OPEN_GROUP://立即拼团
                    limitAvaliableNum = limitCount - selectSkuBuyNum;

                    break;
            }

            // Remaining below the limit shows "还可添加/购买" with the remaining count floored at 0
            // (limit 5, bought 7 shows 0); otherwise just the limit.
            if (limitAvaliableNum < limitCount) {
                StringUtils.setText(tvLimitTip, String.format(operationType == OPERATION_TYPE_ADD_CART ? "(商品限购%s件,还可添加%s件)" : "(商品限购%s件,还可购买%s件)", limitCount, limitAvaliableNum > 0 ? limitAvaliableNum : 0));
            } else {
                StringUtils.setText(tvLimitTip, String.format("(商品限购%s件)", limitCount));
            }

        } else {
            tvLimitTip.setVisibility(View.GONE);
        }
        this.limitNum = limitCount;
    }

    private void showLevelLabel(String levelName, String svipLabel) {
        // businessType 3 hides the activity label before any other check.
        if (businessType == OPERATION_TYPE_OPEN_GROUP) {
            tvActivityLabel.setVisibility(View.GONE);
            return;
        }
        // Group mode shows a fixed group label; otherwise a non-empty level name shows either the
        // SVIP row (SVIP user with an SVIP label, price in dark text) or the activity label (price
        // in main colour).
        if (operationType == OPERATION_TYPE_OPEN_GROUP) {
            tvActivityLabel.setVisibility(View.VISIBLE);
            tvActivityLabel.setText("拼团特惠");
            llSvipLabel.setVisibility(View.GONE);
            tvCurrentprice.setTextColor(context.getResources().getColor(R.color.main_color));
            tvPriceLabel.setTextColor(context.getResources().getColor(R.color.main_color));

        } else if (!StringUtils.isEmpty(levelName) && operationType != OPERATION_TYPE_OPEN_GROUP) {
            tvCurrentprice.setTextColor(SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel) ? context.getResources().getColor(R.color.dark_text_color) : context.getResources().getColor(R.color.main_color));
            StringUtils.setText(tvActivityLabel, levelName);
            tvActivityLabel.setVisibility(SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel) ? View.GONE : View.VISIBLE);
            llSvipLabel.setVisibility(SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel) ? View.VISIBLE : View.GONE);
            StringUtils.setText(tvSvipLabel, svipLabel);
            WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), R.drawable.ic_vip, ivSvipLabel);
            tvPriceLabel.setTextColor(SysHelper.getIsSvip() && !StringUtils.isEmpty(svipLabel) ? context.getResources().getColor(R.color.dark_text_color) : context.getResources().getColor(R.color.main_color));

        } else {
            tvActivityLabel.setVisibility(View.GONE);
        }
    }

    private void setBuyNowEnable() {
        // Re-enables both buttons; the add button is main colour in add-cart mode and #ffa72d in
        // other modes.
        btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        btnBugnow.setEnabled(true);
        if (operationType == OPERATION_TYPE_ADD_CART) {
            btnAddcart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        } else {
            btnAddcart.setBackgroundColor(Color.parseColor("#ffa72d"));
        }
        btnAddcart.setEnabled(true);
    }

    private void initPrice(String originalPrice, String memberPrice) {
        // Hidden when prices match or for businessType 2; otherwise hidden for businessType 0,
        // packages, or when the shown price already equals the original.
        if (StringUtils.isEquals(memberPrice, originalPrice) || businessType == OPERATION_TYPE_DIRECT_BUY) {
            tvOriginalprice.setVisibility(View.GONE);
        } else {
            int visibility = (businessType != OPERATION_TYPE_ADD_CART && !StringUtils.isEquals(tvCurrentprice.getText().toString(), skuInfoBean.getPrice()) && !isPackage) ? View.VISIBLE : View.GONE;
            tvOriginalprice.setVisibility(visibility);
            StringUtils.setText(tvOriginalprice, "¥" + skuInfoBean.getPrice());
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    private void setBuyNowUnEnable() {
        // Both buttons are greyed and disabled together, whatever the mode.
        btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnBugnow.setEnabled(false);
        btnAddcart.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnAddcart.setEnabled(false);
    }

    @Override
    public void skuSelectListener(int selectType, String categoryId, int selectItemPostion) {
        // setSkuState runs first so the row picks and match are up to date before other rows'
        // stock counts are recomputed without the changed category.
        setSkuState(selectType);
        updateSkuClickable(categoryId);
    }

    /**
     * 验证商品
     *
     * @param num
     * @return
     */
    private boolean validateProNum(int num) {
        // This local shadows the field and holds stock.
        int limitNum = proStockNum;
        // At or below the minimum the minus icon shows its alternate state.
        if (num > selectSkuMiniBuyItemNum) {
            ivSubtractpronum.setBackgroundResource(R.drawable.ic_reduce_enable);
        } else {
            ivSubtractpronum.setBackgroundResource(R.drawable.ic_pro_sku_je);
        }
        if (selectSkuLimitNum != 0) {//大于限制购买数量

            // Under the limit, or with a limit above stock, stock caps the quantity. Otherwise the
            // limit does. Example: limit 5 and stock 3: 4 and 6 become 3 with "库存不足"; limit 3
            // and stock 10: 6 becomes 3.
            if (selectSkuLimitNum > num || selectSkuLimitNum > limitNum) {
                if (num > limitNum) {
                    etPronum.setText(String.valueOf(limitNum));
                    etPronum.setSelection(etPronum.getText().length());
                    ToastUtil.showToast(context, "库存不足");
                    return false;
                }
            } else if (selectSkuLimitNum < num) {
                etPronum.setText(String.valueOf(selectSkuLimitNum));
                etPronum.setSelection(etPronum.getText().length());
                ToastUtil.showToast(context, "亲,该商品限购" + selectSkuLimitNum + "件哦");
                return false;
            }
        } else {//没有限制购买数量的时候

            // Without a limit, a quantity above positive stock is clamped to stock with a toast
            // but still returns true, e.g. stock 4 and 6 gives 4.
            if (num > limitNum && limitNum > 0) {
                etPronum.setText(String.valueOf(limitNum));
                etPronum.setSelection(etPronum.getText().length());
                ToastUtil.showToast(context, "数量超出范围~");
            }
        }

        return true;
    }

    /**
     * 判断数量是否合法
     *
     * @return
     */
    public boolean validate() {
        // A package count above stock fails, e.g. 5 needed with stock 3.
        if (packageNum > 0 && packageNum > proStockNum) {
            ToastUtil.showToast(context, String.format("该套餐所需%s件，当前库存不足", packageNum + ""));
            return false;
        }
        if (operationType == OPERATION_TYPE_OPEN_GROUP) {
            boolean isNewSKU = false;
            if (this.proSkuItemViewList != null && this.proSkuItemViewList.size() > 0) {
                // The loop keeps only the last row's isHasNewSku value; when true the dialog
                // closes and validation fails.
                for (int i = 0; i < this.proSkuItemViewList.size(); i++) {
                    isNewSKU = this.proSkuItemViewList.get(i).isHasNewSku();
                }
            }
            if (isNewSKU) {

                dismiss();

                return false;
            }
        }

        // Rebuilds the "name;name" summary from the rows; the first row without a pick gets a
        // toast naming its category and stops the loop.
        selectSkuNameGroup.setLength(0);
        boolean isSelect = true;
        if (this.proSkuItemViewList != null && this.proSkuItemViewList.size() > 0) {
            for (int i = 0; i < this.proSkuItemViewList.size(); i++) {
                if (!StringUtils.isEmpty(this.proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    selectSkuNameGroup.append(this.proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");

                } else {
                    ToastUtil.showToast(context, "请选择" + this.proSkuItemViewList.get(i).getSkuCategoryName());
                    isSelect = false;
                    break;
                }
            }
            if (isSelect && selectSkuNameGroup.length() > 0) {
                selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
                selectValue.put(KEY_SELECT_SKU, selectSkuNameGroup.toString());
            }
        }
        // Relies on setOperationType having stored "ProcessingId", so toString has a value to
        // read.
        if (!ListUtils.isEmpty(processingBeanList)) {//口味不为空的必选
            if (StringUtils.isEmpty(selectValue.get("ProcessingId").toString())) {
                ToastUtil.showToast(context, "请选择口味");
                return false;
            }
        }
        return isSelect;
    }

    /**
     * 已选规格名称，逗号分隔
     *
     * @return
     */
    private String checkSelect() {

        // Takes the second ":"-separated segment of each row's name group and joins them with
        // commas, e.g. "颜色:红" gives "红"; rows without a pick are skipped.
        StringBuilder checkSelectBuffer = new StringBuilder();
        if (this.proSkuItemViewList != null && this.proSkuItemViewList.size() > 0) {
            for (int i = 0; i < this.proSkuItemViewList.size(); i++) {
                if (!StringUtils.isEmpty(this.proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    checkSelectBuffer.append(this.proSkuItemViewList.get(i).getSelectSkuNameGroup().split(":")[1] + ",");
                }
            }
            if (checkSelectBuffer.length() > 0) {
                checkSelectBuffer.deleteCharAt(checkSelectBuffer.length() - 1);
            }
        }

        return checkSelectBuffer.toString();

    }

    /**
     * 验证跨境商品总金额上限
     */
    private void validateMaxCrossBorderProductAmount() {
        // Only cross-border items with a positive cap and a complete SKU are checked: cap 2000,
        // price 800, quantity 3 gives 2400, which disables the buttons and shows the message;
        // quantity 1 is always allowed.
        double maxCrossBorderProductAmount = BaseParser.parseDouble(skuInfoBean.getMaxCrossBorderProductAmount());
        //是跨境商品  && 有设置最高限额  &&完整的sku的时候
        if (skuInfoBean.getIsCrossBorderProduct() == 1 && maxCrossBorderProductAmount > 0 && isSelectedFullSkuItem) {
            proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
            double currentprice = BaseParser.parseDouble(tvCurrentprice.getText().toString());
            if (proNum > 1) {
                if (proNum * currentprice > maxCrossBorderProductAmount) {
                    setBuyNowUnEnable();
                    tvOverLimitAccount.setVisibility(View.VISIBLE);
                } else {
                    setBuyNowEnable();
                    tvOverLimitAccount.setVisibility(View.GONE);
                }
            } else {
                setBuyNowEnable();
                tvOverLimitAccount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 验证起售数量
     */
    private void validateMiniBuyItem(int proNum) {
        //当前规格起售数
        int allowBuyItem = selectSkuMiniBuyItemNum;
        // A minimum of 0 clears the tip; otherwise showMiniItemNum resets the quantity from the
        // minimum and current stock.
        if (allowBuyItem == 0) {
            miniBuyItemTipTv.setText("");
            ivSubtractpronum.setBackgroundResource(R.drawable.ic_reduce_enable);
        } else {

            showMiniItemNum(allowBuyItem, proStockNum);
        }
    }

    private String stockNumStr(String stockCount) {
        return String.format("%s件", stockCount);
    }

    /**
     * 返回sku结果
     */
    public Map<String, Object> getSelectValue() {
        // Appends the names of rows that have an id picked, then drops the trailing ";".
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                selectSkuNameGroup.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");

            }
        }
        if (selectSkuNameGroup.length() > 0) {
            selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
        }
        // When no SkuId was stored, matches against the single-value rows recorded in
        // tempSelectList.
        if (StringUtils.isEmpty((String) selectValue.get("SkuId"))) {
            getAllSelectProSkuIdInfoList(tempSelectList);
        }
        // Quantity is read last so the map carries the field's current text.
        selectValue.put("ItemCount", etPronum.getText().toString());
        return selectValue;
    }

    /**
     * Handles the views listed here, routed by ButterKnife.
     */
    @OnClick({R.id.iv_closeproskudialog, R.id.iv_addpronum, R.id.iv_subtractpronum,
            R.id.btn_bugnow, R.id.btn_addcart, R.id.iv_proimage, R.id.rl_sku_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_proimage:
                // Opens the preview with the bean, current image and the comma-joined picks.
                Intent intent = new Intent(context, ProSkuImagePreviewActivity.class);
                intent.putExtra("proDetailModel", skuInfoBean);
                intent.putExtra("imageUrl", proImageUrl);
                intent.putExtra("skuGroup", checkSelect());
                context.startActivity(intent);
                break;
            case R.id.iv_closeproskudialog:
                dismiss();
                break;
            case R.id.iv_addpronum://加
                // Product-level stock "0" makes + a no-op; an empty field is reset to "1".
                if (TextUtils.equals("0", storeCount)) {
                    return;
                }
                if (!StringUtils.isEmpty(String.valueOf(etPronum.getText()))) {
                    proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                } else {

                    StringUtils.setText(etPronum, "1");
                    etPronum.setSelection(etPronum.getText().length());
                    break;
                }
                if (selectSkuLimitNum != 0) {
                    // Add-cart remaining is limit minus cart: limit 5, cart 2 blocks + at quantity
                    // 3; cart 0 blocks at 5; cart 5 or more blocks always.
                    if (operationType == OPERATION_TYPE_ADD_CART) {
                        if ((selectSkuLimitNum - selectSkuCartNum) <= 0 || ((selectSkuLimitNum - selectSkuCartNum) < selectSkuLimitNum && (selectSkuLimitNum - selectSkuCartNum) == proNum)) {
                            ToastUtil.showToast(context, "亲,该商品限购" + selectSkuLimitNum + "件,当前购物车已加入" + selectSkuCartNum + " 件");
                            return;
                        } else if ((selectSkuLimitNum - selectSkuCartNum) == proNum) {
                            ToastUtil.showToast(context, "亲,该商品限购" + selectSkuLimitNum + "件哦");
                            return;
                        }
                    } else {
                        // Buy modes use limitAvaliableNum from setLimitTip: limit 5 with 2 left
                        // blocks at 2; nothing used blocks at 5.
                        if (limitAvaliableNum < selectSkuLimitNum && limitAvaliableNum == proNum) {
                            ToastUtil.showToast(context, "亲,该商品限购" + selectSkuLimitNum + "件,还可购买" + limitAvaliableNum + " 件");
                            return;
                        } else if (selectSkuLimitNum == proNum) {
                            ToastUtil.showToast(context, "亲,该商品限购" + selectSkuLimitNum + "件哦");
                            return;
                        }
                    }
                }
                if (proStockNum == proNum) {
                    ToastUtil.showToast(context, "库存不足");
                    return;
                }
                // The new value is written only when validateProNum did not already clamp the
                // field.
                if (validateProNum(++proNum)) {
                    StringUtils.setText(etPronum, String.valueOf(proNum));
                    etPronum.setSelection(etPronum.getText().length());
                }
                break;
            case R.id.iv_subtractpronum://减
                if (TextUtils.equals("0", storeCount)) {
                    return;
                }
                if (!StringUtils.isEmpty(String.valueOf(etPronum.getText()))) {
                    proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                } else {
                    StringUtils.setText(etPronum, "1");
                    etPronum.setSelection(etPronum.getText().length());
                    break;
                }
                // The floor is the minimum minus the cart count (add-cart, direct buy) or minus
                // the bought count: minimum 5, cart 2 blocks at 3 and shows the shortage message
                // below 3.
                if (selectSkuMiniBuyItemNum > 0) {
                    if (getOperationType() == OPERATION_TYPE_ADD_CART || getOperationType() == OPERATION_TYPE_DIRECT_BUY) {
                        if (selectSkuMiniBuyItemNum - selectSkuCartNum > proNum) {
                            ToastUtil.showToast(context, "该商品" + selectSkuMiniBuyItemNum + "件起售,库存不足");
                            return;
                        } else if (selectSkuMiniBuyItemNum - selectSkuCartNum == proNum) {
                            ToastUtil.showToast(context, "该商品" + selectSkuMiniBuyItemNum + "件起售");
                            return;
                        }
                    } else {
                        if (selectSkuMiniBuyItemNum - selectSkuBuyNum > proNum) {
                            ToastUtil.showToast(context, "该商品" + selectSkuMiniBuyItemNum + "件起售,库存不足");
                            return;
                        } else if (selectSkuMiniBuyItemNum - selectSkuBuyNum == proNum) {
                            ToastUtil.showToast(context, "该商品" + selectSkuMiniBuyItemNum + "件起售");
                            return;
                        }
                    }

                }
                // Below that, 1 is the floor; 0 is also refused.
                if (proNum == 1 || proNum == 0) {
                    ToastUtil.showToast(context, "不能再减少了哦");
                    return;
                }
                int num = --proNum;
                StringUtils.setText(etPronum, String.valueOf(num));
                etPronum.setSelection(etPronum.getText().length());
                break;

            case R.id.btn_bugnow://立即购买
                // ItemCount is stored before validation; the listener must be set, and after a
                // valid tap the dialog closes and the quantity returns to "1".
                selectValue.put("ItemCount", etPronum.getText().toString().trim());
                if (!fastClickAvoider.isFastClick() && skuOperationListener != null && validate()) {
                    skuOperationListener.buyNow(getSelectValue(), btnBugnow);
                    dismiss();
                    etPronum.setText("1");
                }

                break;
            case R.id.btn_addcart://加入购物车
                selectValue.put("ItemCount", etPronum.getText().toString().trim());
                if (!fastClickAvoider.isFastClick() && skuOperationListener != null && validate()) {
                    Map<String, Object> selectValues = getSelectValue();
                    // Add-cart also attaches the image position, size and name before the listener
                    // runs.
                    setScanAnimInfo(selectValues);
                    skuOperationListener.addCart(selectValues, btnAddcart);
                    dismiss();
                    etPronum.setText("1");
                }
                break;
            case R.id.rl_sku_address:
                // provinceBeen is passed as it is, so before the area list loads the dialog gets
                // null.
                addressDialog = new AddressDialog(context);
                addressDialog.setOnAddressSelectListener(this);
                addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        addressDialog = null;
                    }
                });
                addressDialog.setAddressData(provinceBeen);
                addressDialog.show();
                break;


        }


    }

    @Override
    public void onAddress(Map<String, String> result) {
        if (result != null) {
            // Shows "province city region" and requests SKU info for the region code; the map's
            // RegionCode is cleared again when the reply re-runs setOperationType, while the
            // reginCode field keeps it.
            tvSkuAddress.setText(result.get("province") + " " + result.get("city") + " " + result.get("region"));
            getSkuInfo(result.get("regionCode"));
            selectValue.put("RegionCode", result.get("regionCode"));
        }
    }

    public int getOperationType() {
        return operationType;
    }

    public void setSkuOperationListener(SkuOperationListener skuOperationListener) {
        this.skuOperationListener = skuOperationListener;
    }

    public interface SkuOperationListener {
        /**
         * Both callbacks receive the result map and the tapped button.
         */
        void addCart(Map<String, Object> value, Button btnAddcart);

        void buyNow(Map<String, Object> value, Button btnBugnow);

    }

    /**
     * 组装商品操作的请求参数
     */
    public Map<String, String> paramsMap(String skuActivityCode, String storeId, String reginCode, String liveId, String liveType) {

        // Map values are cast from selectValue and are null for keys never stored.
        Map<String, String> map = new HashMap<>();
        map.put("ItemId", proId);
        map.put("ItemType", skuActivityCode);
        map.put("StockType", stockType);
        map.put("StoreId", storeId);
        map.put("CustomerId", Constants.getCustomerId() + "");
        map.put("LiveId", liveId);
        map.put("LiveType", liveType);
        map.put("ItemCount", (String) selectValue.get("ItemCount"));
        map.put("SkuId", (String) selectValue.get("SkuId"));
        map.put("ProcessingId", (String) selectValue.get("ProcessingId"));
        // The region stored by getSkuInfo takes precedence over the argument.
        map.put("RegionCode", !StringUtils.isEmpty(this.reginCode) ? this.reginCode : reginCode);
        map.put("BargainId", skuInfoBean.getBargainId());
        // Only group mode asks to verify an existing group order and sends the group activity id.
        if (operationType != OPERATION_TYPE_OPEN_GROUP) {//1拼团判断
            map.put("IsVerifyExistGroupOrder", "0");
        } else {
            map.put("IsVerifyExistGroupOrder", "1");
            map.put("GroupActivityId", skuInfoBean.getGroupActivityId());//团活动id
        }

        return map;
    }

    @Override
    public void selectSkuListener(int selectType) {
    }

    /**
     * 设置动画的信息
     *
     * @param selectValue
     */
    private void setScanAnimInfo(Map<String, Object> selectValue) {
        // An image already in the map is kept; otherwise the current product image is used.
        if (!selectValue.containsKey(KEY_SELECT_IMG)) {
            selectValue.put(KEY_SELECT_IMG, proImageUrl);
        }

        //KEY_SELECT_SCAN_ANIM_LOCATION
        int[] location = new int[2];
        // Stores the on-screen position of the product image view.
        ivProimage.getLocationOnScreen(location);
        selectValue.put(KEY_SELECT_SCAN_ANIM_LOCATION, location);
        //KEY_SELECT_SCAN_ANIM_SIZE
        selectValue.put(KEY_SELECT_SCAN_ANIM_SIZE, new int[]{ivProimage.getLayoutParams().width, ivProimage.getLayoutParams().height});
        //KEY_SELECT_SCAN_ANIM_GOODS_NAME
        selectValue.put(KEY_SELECT_SCAN_ANIM_GOODS_NAME, tvProname.getText().toString().trim());
    }
}
