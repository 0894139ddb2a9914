/*
 * Shows a bottom-anchored dialog where the user picks one value per SKU property and a quantity,
 * then passes the result to a listener for add-to-cart or buy-now. setProData must run first: it
 * stores the product and joins its path map with its item info into proSkuIdInfoList. setBtnState
 * then stores the mode, sets price and limit, builds one ProSkuItemNewView row per property and
 * lays out the buttons. A row's selectSkuListener callback runs setSkuState, which filters the
 * SKUs matching the chosen values, sums their stock, fills selectValue once every property is
 * chosen, and greys out values with no stock. The quantity field is clamped against limitNum and
 * the shown stock, and on confirm validate and getSelectValue build the map handed on.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.model.javabean.productDetail.ProSkuIdInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuPropsBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.Debug;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the click, layout and row-selection callbacks itself, so every control in the layout
 * and every ProSkuItemNewView row reports back to this one instance.
 */
public class ProSkuDialog extends BaseDialog implements View.OnClickListener, View.OnLayoutChangeListener,
        ProSkuItemNewView.ISkuSelectListener {

    /**
     * Operation types passed to setBtnState. OPERATOTTPE_IMMEDIATE switches prices and limits to
     * the group fields; the others decide which of the two buttons is shown and what it says.
     */
    public static final int OPERATOTTPE_ZERO = 0;
    public static final int OPERATOTTPE_ONE = 1;
    public static final int OPERATOTTPE_TWO = 2;
    public static final int OPERATOTTPE_IMMEDIATE = 3;
    public static final int OPERATOTTPE_DIRECT_BUY = 4;
    /**
     * Keys of the selectValue map handed to the listener. The code below writes the same literal
     * strings rather than these constants, so the two must stay identical.
     */
    public static final String PRONNUM = "PRONNUM";
    public static final String SELECTSKUID = "SELECTSKUID";
    public static final String SELECTSKUIDGRISPROMOTION = "SELECTSKUIDGRISPROMOTION";
    public static final String SELECTSKUIDGROUP = "SELECTSKUIDGROUP";
    public static final String SELECTSKUNAMEGROUP = "SELECTSKUNAMEGROUP";
    public static final String SELECTSKUPRICE = "SELECTSKUPRICE";
    /**
     * Values of getProStatus. Only STATUS_ZERO leaves the buttons enabled; the other three disable
     * them and put a status text on the buy button.
     */
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    /**
     * Scratch buffer for the chosen value names joined by ';'. validate empties it before
     * rebuilding it.
     */
    private StringBuffer selectSkuNameGroup = new StringBuffer();
    private LinearLayout llSkuList;
    private EditText etPronum;
    /**
     * Besides display, this view's text is the stored stock: validateProNum parses it as the upper
     * bound for the quantity.
     */
    private TextView tvProStockNum;
    private ImageView ivProImage;
    private TextView tvProName;
    private TextView tvCurrentPrice;
    private TextView tvOriginalPrice;
    private Button btnAddCart;
    private Button btnBugNow;
    /**
     * Last quantity read by the plus and minus buttons or by the cross-border check. The text in
     * etPronum is what is actually submitted.
     */
    private int proNum;
    private TextView tvLimitTip;
    private TextView tvActivityLabel;
    /**
     * Customs over-limit tip. It is hidden on each selection change and shown only by
     * validateMaxCrossBorderProductAmount.
     */
    private TextView tvOverLimitAccount;
    private TextView tvExchagePointNum;//兑换所需积分
    /**
     * Purchase limit used by validateProNum, where 0 means no limit. Only setLimitTip and
     * setSkuState write it.
     */
    private int limitNum = 0;
    private TextView stockTypeNameTv;
    /**
     * Set once every property has a chosen value, or when the product has no properties. The
     * cross-border amount check runs only while this is true.
     */
    private boolean isSelcetedFullSkuItem = false;
    /**
     * Guards the two confirm buttons against repeated taps.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private Context context;
    /**
     * 用户选中的skuItem数据
     */
    private Map<String, String> selectValue;
    /**
     * One row view per entry of getSkuProps, in the same order. setSkuItemState relies on index i
     * here matching index i in the props array.
     */
    private List<ProSkuItemNewView> proSkuItemViewList;

    /**
     * Each SKU joined with its path-map entry and its item info, built in setProData. Every stock
     * lookup and match scans this list.
     */
    private List<ProSkuIdInfoBean> proSkuIdInfoList;
    private ProDetailBean proDetailModel;
    /**
     * Raw arrays from the model, kept only so getProSkuIdInfo can join them.
     */
    private ProPpathIdMapBean[] proPpathIdMapList;
    private ProSkuItemInfoBean[] proSkuItemInfoList;
    /**
     * Receives the selection map. Without it the confirm buttons do nothing.
     */
    private IProSkuOperatorListener iProSkuOperatorListener;
    /**
     * sku操作类型
     */
    private int operatottpeType;
    /**
     * 商品类型 0.商品code 和普通商品，1.积分商品
     */
    private int businessType;

    /**
     * 库存数量
     */
    private int proStockNum;
    /**
     * 只有一个可选值的sku属性
     */
    private List<String> tempSelectList = new ArrayList<>();
    /**
     * Image currently shown in the header. A tap passes it to the preview activity, and a full SKU
     * match replaces it with the SKU picture.
     */
    public String proImageUrl;


    public ProSkuDialog(Activity context) {
        super(context, R.layout.dialog_pro_sku_old, R.style.dialog_common);

        // Anchors the dialog window to the bottom edge of the screen.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Kept for resources, toasts and the preview intent. Because it is the Activity passed in,
        // startActivity can be called on it directly.
        this.context = context;
        // Replaces proSkuItemViewList and selectValue with fresh empty collections before any data
        // is set.
        init();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        getWindow().setWindowAnimations(R.style.dialog_exit);
    }

    /**
     * Most readers use the row list and the selection map without null checks, so both must exist
     * before setBtnState or any selection callback runs.
     */
    @Override
    public void init() {
        super.init();
        proSkuItemViewList = new ArrayList<ProSkuItemNewView>();
        selectValue = new HashMap<String, String>();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initView() {
        // Caches the layout views. setListener and every later method dereference these fields, so
        // this must run first.
        llSkuList = (LinearLayout) findViewById(R.id.ll_proskuitemlist);
        etPronum = (EditText) findViewById(R.id.etPronum);
        // Moves the cursor to the end of the default quantity text and takes focus away from the
        // field.
        etPronum.setSelection(etPronum.getText().length());
        etPronum.clearFocus();
        tvProStockNum = (TextView) findViewById(R.id.tv_prostocknum);
        ivProImage = (ImageView) findViewById(R.id.iv_proimage);
        tvProName = (TextView) findViewById(R.id.tv_proname);
        stockTypeNameTv = (TextView) findViewById(R.id.tv_stock_type_name);
        tvCurrentPrice = (TextView) findViewById(R.id.tv_currentprice);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_originalprice);
        btnAddCart = (Button) findViewById(R.id.btn_addcart);
        btnBugNow = (Button) findViewById(R.id.btn_bugnow);
        tvExchagePointNum = (TextView) findViewById(R.id.tv_exchagePointNum);
        tvLimitTip = (TextView) findViewById(R.id.tvLimitTip);
        tvActivityLabel = (TextView) findViewById(R.id.tvActivityLabel);
        tvOverLimitAccount = (TextView) findViewById(R.id.tvOverLimitAccount);
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_closeproskudialog).setOnClickListener(this);
        findViewById(R.id.iv_subtractpronum).setOnClickListener(this);
        findViewById(R.id.iv_addpronum).setOnClickListener(this);
        btnAddCart.setOnClickListener(this);
        btnBugNow.setOnClickListener(this);
        // Reacts to every edit of the quantity, including setText calls made elsewhere in this
        // class. Those calls therefore re-run the limit and cross-border checks.
        etPronum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or '0' disables both buttons. For a longer value with a leading zero,
                // such as '05', setText('5') re-enters this watcher. The outer call still goes on
                // with '05', and Integer.parseInt('05') gives 5.
                String editText = String.valueOf(etPronum.getText());
                if (StringUtils.isEmpty(editText)) {
                    setBuyNowUnEnable();
                } else {
                    if (editText.length() > 1 && editText.startsWith("0")) {
                        etPronum.setText(editText.substring(1));
                    }
                    if (StringUtils.isEquals(editText, "0")) {
                        setBuyNowUnEnable();
                    } else {
                        setBuyNowEnable();
                        // validateProNum may call setText to clamp the value, which re-enters this
                        // watcher. The cross-border check then reads whatever text the field holds
                        // after that.
                        validateProNum(Integer.parseInt(editText));
                        validateMaxCrossBorderProductAmount();
                    }
                }
            }
        });
        // Any relayout of the root view triggers onLayoutChange, which refills an empty or zero
        // quantity with 1.
        findViewById(R.id.llytRoot).addOnLayoutChangeListener(this);
        ivProImage.setOnClickListener(this);
    }

    /**
     * 设置商品sku数据
     *
     * @param proDetailModel
     * @param businessType   类型
     */
    public void setProData(ProDetailBean proDetailModel, int businessType) {
        // Null input leaves the dialog untouched. This must run before setBtnState, which
        // dereferences proDetailModel without a check.
        if (proDetailModel != null) {
            this.businessType = businessType;
            this.proDetailModel = proDetailModel;
            // sku 信息
            proPpathIdMapList = proDetailModel.getPpathIdMap();
            proSkuItemInfoList = proDetailModel.getItemInfoList();
            // The join reads the two arrays assigned just above, so these three assignments must
            // keep this order.
            proSkuIdInfoList = getProSkuIdInfo();
            proImageUrl = proDetailModel.getPicUrl();
            WelreVioImageLoader.getInstance().loadImage(proImageUrl, ivProImage);
            StringUtils.setText(stockTypeNameTv, proDetailModel.getStockTypeName());//商品类型
            StringUtils.setText(tvProName, proDetailModel.getTitle());
            // The customs tip text is prepared here but stays hidden until the cross-border check
            // shows it.
            StringUtils.setText(tvOverLimitAccount, String.format("海关规定多件的总计不能超¥%s，请分多次购买。",
                    proDetailModel.getMaxCrossBorderProductAmount()));
            // businessType 0 shows the price, stock and quantity sections. 1 shows the
            // exchange-point section and relabels the buy button. Any other value shows neither.
            switch (businessType) {
                case 0:
                    // The list price is struck through when either the member price or the group
                    // price differs from it.
                    if (!StringUtils.isEquals(proDetailModel.getMemberPrice(), proDetailModel.getPrice())
                            || !StringUtils.isEquals(proDetailModel.getGroupPrice(), proDetailModel.getPrice())) {
                        tvOriginalPrice.setVisibility(View.VISIBLE);
                        StringUtils.setText(tvOriginalPrice, "¥" + proDetailModel.getPrice());
                        // setFlags replaces all existing paint flags with strike-through plus
                        // anti-aliasing.
                        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        //判断是否有活动标签 存在添加
                        if (proDetailModel.getIsPromotion() == 1) {
                            StringUtils.setText(tvActivityLabel, proDetailModel.getLevelName());
                            tvActivityLabel.setVisibility(View.VISIBLE);
                        }
                    }

                    StringUtils.setText(tvProStockNum, String.valueOf(proDetailModel.getStoreCount()));
                    // The stock goes through String.valueOf and parseInt so that it becomes an
                    // int. A stock of 0 forces the quantity to '0', which the watcher turns into
                    // disabled buttons.
                    proStockNum = Integer.parseInt(String.valueOf(proDetailModel.getStoreCount()));
                    if (proStockNum == 0) {
                        StringUtils.setText(etPronum, "0");
                    }
                    findViewById(R.id.llyt_ProPrice).setVisibility(View.VISIBLE);
                    findViewById(R.id.llyt_ProSkuPronum).setVisibility(View.VISIBLE);

                    //判断是否有活动标签 存在添加
                    if (proDetailModel.getIsPromotion() == 1) {
                        showLevelLabel(proDetailModel.getLevelName());
                    }
                    break;
                case 1:
                    findViewById(R.id.llyt_proExchangePoint).setVisibility(View.VISIBLE);
                    StringUtils.setText(tvExchagePointNum, String.valueOf(proDetailModel.getExchangePoint()));
                    btnBugNow.setText("确定");
                    break;
            }
        }
    }

    /**
     * 设置按钮的状态
     */
    public void setBtnState(int operatottpeType) {
        // Entry point after setProData. The mode is stored first because createSkuItemList, the
        // rows and every later price and limit check read it.
        this.operatottpeType = operatottpeType;

        // Group mode uses the group price and the group limit. Every other mode uses the member
        // price and the general limit.
        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
            StringUtils.setText(tvCurrentPrice, proDetailModel.getGroupPrice());
            initPrice(proDetailModel.getPrice(), proDetailModel.getGroupPrice());
            setLimitTip(proDetailModel.getGroupLimitQuantity());
        } else {
            StringUtils.setText(tvCurrentPrice, proDetailModel.getMemberPrice());
            initPrice(proDetailModel.getPrice(), proDetailModel.getMemberPrice());
            setLimitTip(proDetailModel.getLimitQuantity());
        }
        // Rows are built after the limit is set. A product without properties, or with only
        // single-valued ones, may overwrite the limit and the selection inside createSkuItemList.
        createSkuItemList();
        showLevelLabel(proDetailModel.getLevelName());

        etPronum.clearFocus();
        // The button layout depends first on the product status, and only STATUS_ZERO looks at the
        // operation type. A status outside 0 to 3 leaves the buttons as they were.
        switch (proDetailModel.getProStatus()) {
            case STATUS_ZERO:
                switch (operatottpeType) {
                    case OPERATOTTPE_ZERO:
                    case OPERATOTTPE_DIRECT_BUY:
                        btnBugNow.setVisibility(View.VISIBLE);
                        // A non-presale product shows both buttons. A presale product shows the
                        // buy button relabelled to confirm, and the add-cart button keeps whatever
                        // visibility it had.
                        if (proDetailModel.getIsPreSale() == 0) {
                            btnBugNow.setText("立即购买");
                            btnAddCart.setText("加入购物车");
                            btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                            btnAddCart.setVisibility(View.VISIBLE);
                        } else {
                            btnBugNow.setText("确定");
                            btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        }
                        break;
                    case OPERATOTTPE_ONE:
                        btnAddCart.setText("确定");
                        btnAddCart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        btnBugNow.setVisibility(View.GONE);
                        btnAddCart.setVisibility(View.VISIBLE);
                        break;
                    case OPERATOTTPE_TWO:
                        btnBugNow.setText("确定");
                        btnBugNow.setVisibility(View.VISIBLE);
                        btnAddCart.setVisibility(View.GONE);
                        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        break;
                    case OPERATOTTPE_IMMEDIATE:
                        btnBugNow.setText("确定");
                        btnBugNow.setVisibility(View.VISIBLE);
                        btnAddCart.setVisibility(View.GONE);
                        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        break;
                }
                break;
            case STATUS_ONE:
                btnBugNow.setVisibility(View.VISIBLE);
                // Both buttons go grey and stop taking clicks. Only the buy button stays visible,
                // carrying the status text.
                setBuyNowUnEnable();
                btnAddCart.setVisibility(View.GONE);
                btnBugNow.setText("商品已下架");

                break;
            case STATUS_TWO:
                btnBugNow.setVisibility(View.VISIBLE);
                setBuyNowUnEnable();
                btnAddCart.setVisibility(View.GONE);
                btnBugNow.setText("商品已售罄");

                break;
            case STATUS_THREE:
                btnBugNow.setVisibility(View.VISIBLE);
                setBuyNowUnEnable();
                btnAddCart.setVisibility(View.GONE);
                btnBugNow.setText("预售结束");

                break;
        }
    }


    private void createSkuItemList() {
        // Earlier rows are cleared so that repeated setBtnState calls do not stack them.
        proSkuItemViewList.clear();
        llSkuList.removeAllViews();
        ProSkuPropsBean[] proSkuPropsList = proDetailModel.getSkuProps();
        if (proSkuPropsList != null && proSkuPropsList.length > 0) {
            //只有一个可选值的属性个数，全部如此时视为已全部选中
            int productItemCount = 0;
            for (int i = 0; i < proSkuPropsList.length; i++) {
                ProSkuPropsBean proSkuPropsItem = proSkuPropsList[i];
                ProSkuItemNewView proSkuItemView = new ProSkuItemNewView(context);
                proSkuItemView.setSkuSelectListener(this);
                proSkuItemView.setOperatottpeType(getOperatottpeType());
                proSkuItemView.setData(proSkuPropsItem);
                // For a property with exactly one value, its row's current id group is recorded in
                // tempSelectList and counted. getSelectValue falls back to this list when no SKU
                // id has been stored.
                if (proSkuPropsItem.getValues().length == 1) {
                    tempSelectList.add(proSkuItemView.getSelectSkuIdGroup());
                    productItemCount++;
                }
                proSkuItemViewList.add(proSkuItemView);
                llSkuList.addView(proSkuItemView);
            }
            // When every property has a single value, for example 2 of 2, the selection is
            // complete without any tap. setSkuState(0) then runs the matching once to fill
            // selectValue, the stock and the price.
            if (productItemCount == proSkuPropsList.length) {
                isSelcetedFullSkuItem = true;
                setSkuState(0);
            }
        } else {
            // With no properties the product is treated as one SKU: id '0', an empty name group,
            // and the member or group price depending on the mode.
            isSelcetedFullSkuItem = true;
            selectValue.put("SELECTSKUNAMEGROUP", "");
            selectValue.put("SELECTSKUID", "0");
            if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
                selectValue.put("SELECTSKUPRICE", proDetailModel.getGroupPrice());
            } else {
                selectValue.put("SELECTSKUPRICE", proDetailModel.getMemberPrice());
            }
            selectValue.put("SELECTSKUIDGRISPROMOTION", String.valueOf(proDetailModel.getIsPromotion()));
            setLimitTip(operatottpeType == OPERATOTTPE_IMMEDIATE ? proDetailModel.getGroupLimitQuantity() : proDetailModel.getLimitQuantity());
        }
        // 设置dialog 的大小
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = d.getWidth();
        if (proSkuPropsList != null) {
            if (proSkuPropsList.length > 1) {
                p.height = (d.getHeight() * 3) / 4;
            } else if (proSkuPropsList.length == 1) {
                p.height = (d.getHeight() * 2) / 3;
            } else if (proSkuPropsList.length == 0) {
                p.height = (d.getHeight()) / 2;
            }
        } else {
            p.height = (d.getHeight()) / 2;
        }
        this.getWindow().setAttributes(p);
    }

    /**
     * 商品限购
     *
     * @param limitNum
     */
    private void setLimitTip(int limitNum) {
        // A positive limit shows the tip, and zero or a negative limit hides it. The value is
        // stored either way, and validateProNum skips its limit checks only when the value is
        // exactly 0.
        if (limitNum > 0) {
            tvLimitTip.setVisibility(View.VISIBLE);
            StringUtils.setText(tvLimitTip, String.format("(商品限购%s件)", limitNum));
        } else {
            tvLimitTip.setVisibility(View.GONE);
        }
        this.limitNum = limitNum;
    }

    /**
     * Public reset that empties the rows without touching selectValue or the shown stock.
     */
    public void removeAllProSkuView() {
        llSkuList.removeAllViews();
        proSkuItemViewList.clear();
    }

    /**
     * In this class it is called only after validate succeeds. If no full SKU was ever matched,
     * the recorded single-value ids are matched once more, which fills the SKU id only when they
     * cover all properties. The current quantity text is stored under PRONNUM.
     */
    private Map<String, String> getSelectValue() {
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                selectSkuNameGroup.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
            }
        }
        if (selectSkuNameGroup.length() > 0) {
            selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
        }
        if (StringUtils.isEmpty(selectValue.get("SELECTSKUID"))) {
            //只有一个可选值的sku属性
            List<String> list = tempSelectList;
            getSelectProSkuIdInfoList(list);
        }
        selectValue.put("PRONNUM", etPronum.getText().toString());
        return selectValue;
    }

    /**
     * The quantity buttons read the field text. The confirm buttons need both a listener and a
     * passing validate. The image opens a preview of the current choice.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_closeproskudialog:
                dismiss();
                break;
            case R.id.iv_subtractpronum:
                if (!StringUtils.isEmpty(String.valueOf(etPronum.getText()))) {
                    // Values 0 and 1 stay put and a toast is shown; for example, 3 becomes 2. An
                    // empty field is reset to 1.
                    proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                    if ((proNum != 1 && proNum != 0)) {
                        proNum -= 1;
                        StringUtils.setText(etPronum, String.valueOf(proNum));
                        etPronum.setSelection(etPronum.getText().length());
                    } else {
                        ToastUtil.showToast(context, "不能再减少了哦");
                    }
                } else {
                    StringUtils.setText(etPronum, "1");
                    etPronum.setSelection(etPronum.getText().length());
                }
                break;
            case R.id.iv_addpronum:
                if (!StringUtils.isEmpty(String.valueOf(etPronum.getText()))) {
                    //当超出库存时的提示
                    proNum = Integer.parseInt(String.valueOf(etPronum.getText())) + 1;
                    if (validateProNum(proNum)) {
                        StringUtils.setText(etPronum, String.valueOf(proNum));
                        etPronum.setSelection(etPronum.getText().length());
                    }
                } else {
                    StringUtils.setText(etPronum, "1");
                    etPronum.setSelection(etPronum.getText().length());
                }
                break;
            case R.id.btn_addcart:
                // The selection map is built before dismiss. The quantity is reset to 1 afterwards
                // so that a reopened dialog starts from 1, and that setText also runs the text
                // watcher.
                if (!fastClickAvoider.isFastClick() && iProSkuOperatorListener != null) {
                    if (validate()) {
                        iProSkuOperatorListener.addCart(getSelectValue(), btnAddCart);
                        dismiss();
                        etPronum.setText("1");
                    }
                }
                break;
            case R.id.btn_bugnow:
                if (!fastClickAvoider.isFastClick() && iProSkuOperatorListener != null) {
                    if (validate()) {
                        iProSkuOperatorListener.buyNow(getSelectValue(), btnBugNow);
                        dismiss();
                        etPronum.setText("1");
                    }
                }
                break;
            case R.id.iv_proimage:
                // The preview receives the model, the current header image and a comma-joined list
                // of chosen value names from checkSelect.
                Intent mIntent = new Intent(context, ProSkuImagePreviewActivity.class);
                mIntent.putExtra("proDetailModel", proDetailModel);
                mIntent.putExtra("imageUrl", proImageUrl);
                mIntent.putExtra("skuGroup", checkSelect());
                context.startActivity(mIntent);
                break;
        }
    }

    /**
     * 编辑框里面的值极限值的判断
     */

    private boolean validateProNum(int proNum) {
        // The stock is read back from the stock text view, so it reflects the last matched
        // selection. Returns false after rewriting the field when the value exceeds the limit or
        // the stock. With limit 3 and stock 10, 5 becomes 3 with the limit toast. With limit 3 and
        // stock 2, 5 becomes 2. With no limit and stock 4, 5 becomes 4. A value equal to the limit
        // passes.
        int storeCount = BaseParser.parseInt(tvProStockNum.getText().toString());

        if (limitNum != 0) {
            if (limitNum <= proNum && limitNum <= storeCount) {
                if (limitNum < proNum) {
                    etPronum.setText(String.valueOf(limitNum));
                    etPronum.setSelection(etPronum.getText().length());
                    ToastUtil.showToastLong(context, "亲,该商品限购" + limitNum + "件哦");
                    return false;
                }
            } else {
                if (proNum > storeCount) {
                    etPronum.setText(String.valueOf(storeCount));
                    etPronum.setSelection(etPronum.getText().length());
                    ToastUtil.showToast(context, "数量超出范围");
                    return false;
                }
                return true;
            }

        } else {
            if (proNum > storeCount) {
                etPronum.setText(String.valueOf(storeCount));
                etPronum.setSelection(etPronum.getText().length());
                ToastUtil.showToastLong(context, "数量超出范围");
                return false;
            }
        }
        return true;


    }

    /**
     * position is the value a row passes to selectSkuListener, and createSkuItemList passes 0 to
     * run the matching without a tap. With 1, the product-level limit tip is shown but limitNum is
     * cleared, so quantity checks ignore the limit until a full SKU match sets it again.
     */
    private void setSkuState(int position) {
        if (position == 1) {
            if (operatottpeType == OPERATOTTPE_IMMEDIATE) {

                setLimitTip(proDetailModel.getGroupLimitQuantity());
            } else {
                setLimitTip(proDetailModel.getLimitQuantity());
            }
            limitNum = 0;
        }
        // Both values are cleared before matching. getSelectProSkuIdInfoList sets the full flag
        // again and adds stock back only for matches.
        isSelcetedFullSkuItem = false;
        proStockNum = 0;
        //有选中的新的sku数据
        List<String> selecedSkuIdGroup = new ArrayList<String>();
        List<Integer> selectIndex = new ArrayList<Integer>();
        // Collects the id groups of rows that currently have a choice, together with their
        // indexes; setSkuItemState skips those rows.
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                selecedSkuIdGroup.add(proSkuItemViewList.get(i).getSelectSkuIdGroup());
                selectIndex.add(i);
            }
        }

        int selectNum = selecedSkuIdGroup.size();

        // Recomputes the stock and, if every row is chosen, the SKU id and price. The quantity
        // then goes back to 1, the buttons are re-enabled for a product on sale, and the customs
        // over-limit tip is hidden.
        List<ProSkuIdInfoBean> proSkuIdCheckList = getSelectProSkuIdInfoList(selecedSkuIdGroup);
        // The summed stock is shown before the quantity is reset, because setText('1') fires the
        // watcher, which checks 1 against this stock.
        StringUtils.setText(tvProStockNum, String.valueOf(proStockNum));
        StringUtils.setText(etPronum, "1");
        etPronum.setSelection(etPronum.getText().length());
        tvOverLimitAccount.setVisibility(View.GONE);
        if (proDetailModel.getProStatus() == STATUS_ZERO) {
            setBuyNowEnable();
        } else {
            setBuyNowUnEnable();
        }
        // When every row is chosen, or on the initial run, each row is re-evaluated against the
        // choices of all other rows. A value therefore stays available if it combines, with stock,
        // with what is picked elsewhere. For example, with colour and size both chosen, the colour
        // values are checked against the chosen size only.
        if (selectNum == proSkuItemViewList.size() || position == 0) {
            if (position != 1 || selectNum != proSkuItemViewList.size() - 1
                    || selectNum == 1) {
                for (int i = 0; i < proSkuItemViewList.size(); i++) {
                    selectIndex.clear();
                    selecedSkuIdGroup.clear();
                    for (int j = 0; j < proSkuItemViewList.size(); j++) {
                        if (j != i) {
                            if (!StringUtils.isEmpty(proSkuItemViewList.get(j).getSelectSkuIdGroup())) {
                                selecedSkuIdGroup.add(proSkuItemViewList.get(j).getSelectSkuIdGroup());
                                selectIndex.add(j);
                            }
                        }
                    }
                    //设置sku item 状态
                    List<ProSkuIdInfoBean> proSkuIdInfoList = getSelectProSkuIdInfoList(selecedSkuIdGroup);
                    setSkuItemState(selectIndex, proSkuIdInfoList);
                }
            }
        } else {
            // With a partial choice, only the unchosen rows are updated, against the SKUs that
            // match everything chosen so far.
            setSkuItemState(selectIndex, proSkuIdCheckList);
            // 规格未选全时显示商品主图
            showSkuPic(proDetailModel.getPicUrl());
        }
    }

    /**
     * An empty URL falls back to the product's main picture. In both cases the header reloads and
     * proImageUrl follows, so the preview opens on the same image.
     */
    private void showSkuPic(String picUrl) {
        if (!StringUtils.isEmpty(picUrl)) {
            proImageUrl = picUrl;
        } else {
            proImageUrl = proDetailModel.getPicUrl();
        }
        WelreVioImageLoader.getInstance().loadImage(proImageUrl, ivProImage);
    }

    /**
     * 设置sku item 状态
     */
    private void setSkuItemState(List<Integer> selectIndex, List<ProSkuIdInfoBean> proSkuIdInfoList) {
        // A value of each row not in selectIndex is set to stock 0 unless some listed SKU has
        // quantity above 0 and contains 'propId:valueId' as a whole ';'-separated entry. For
        // example, ';1:10;2:20;' contains ';2:20;' but not ';2:2;'. In OPERATOTTPE_IMMEDIATE an
        // available value is refreshed only when it is flagged '1' for group activity.
        for (int i = 0; i < proDetailModel.getSkuProps().length; i++) {
            if (!selectIndex.contains(i)) {
                ProSkuPropsBean.Value[] values = proDetailModel.getSkuProps()[i].getValues();
                for (int k = 0; k < values.length; k++) {
                    boolean flag = true;
                    for (int j = 0; j < proSkuIdInfoList.size(); j++) {
                        if ((";" + proSkuIdInfoList.get(j).getProPpathIdMap().getSkuPropsGroup() + ";").contains(";" + proDetailModel.getSkuProps()[i].getPropId() + ":" + values[k].getValueId() + ";")
                                && proSkuIdInfoList.get(j).getProSkuItemInfo().getQuantity() > 0) {
                            flag = false;
                            break;
                        }
                    }
                    if (flag) {
                        proSkuItemViewList.get(i).updateGroupItem(k, 0);
                    } else {
                        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
                            if ("1".equals(values[k].getIsGroupActivity())) {
                                proSkuItemViewList.get(i).updateGroupItem(k, values[k].getStoreCount());
                            }
                        } else {
                            proSkuItemViewList.get(i).updateGroupItem(k, values[k].getStoreCount());
                        }

                    }
                }
            }
        }
    }

    /**
     * 判断用户当前选择的规格，匹配出符合的商品
     *
     * @param selecedSkuIdGroup 用户选中的所有商品属性
     */

    private List<ProSkuIdInfoBean> getSelectProSkuIdInfoList(List<String> selecedSkuIdGroup) {
        // Collects every SKU whose property group contains all of the given value ids, as whole
        // ";"-separated entries, and adds each match's quantity into proStockNum. Callers must set
        // proStockNum to 0 first, otherwise the shown stock keeps growing. An empty list matches
        // every SKU, so the stock becomes the product total.
        List<ProSkuIdInfoBean> proSkuIdCheckList = new ArrayList<ProSkuIdInfoBean>();
        // Worked example: chosen ['1:10','2:20'] against SKUs '1:10;2:20' (qty 3) and '1:10;2:21'
        // (qty 4). Only the first matches, adding 3. Chosen ['1:10'] alone matches both and gives
        // 7.
        for (int i = 0; i < proSkuIdInfoList.size(); i++) {
            boolean flag = true;
            for (int j = 0; j < selecedSkuIdGroup.size(); j++) {
                if (!(";" + proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup() + ";").contains(";" + selecedSkuIdGroup.get(j) + ";")) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                //匹配到相关的库存数量
                proStockNum += proSkuIdInfoList.get(i).getProSkuItemInfo().getQuantity();
                Debug.i("库存数量", proStockNum + " ");
                proSkuIdCheckList.add(proSkuIdInfoList.get(i));
                //直接打开当商品拥有全部规格时
                if (selecedSkuIdGroup.size() == proDetailModel.getSkuProps().length) {
                    isSelcetedFullSkuItem = true;

                    selectValue.put("SELECTSKUID", proSkuIdInfoList.get(i).getSkuId());
                    if (operatottpeType != OPERATOTTPE_IMMEDIATE) {
                        selectValue.put("SELECTSKUPRICE", String.valueOf(proSkuIdInfoList.get(i).getProSkuItemInfo().getMemberPrice()));
                    } else {
                        selectValue.put("SELECTSKUPRICE", String.valueOf(proSkuIdInfoList.get(i).getProSkuItemInfo().getGroupPrice()));
                    }
                    showSkuPic(proSkuIdInfoList.get(i).getProSkuItemInfo().getPicUrl());
                    selectValue.put("SELECTSKUIDGROUP", proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup());
                    selectValue.put("SELECTSKUIDGRISPROMOTION", String.valueOf(proSkuIdInfoList.get(i).getProSkuItemInfo().getIsPromotion()));

                    // Per-SKU limits and prices apply only to businessType 0; point items keep the
                    // values set earlier.
                    if (businessType == 0) {
                        String levelName = proSkuIdInfoList.get(i).getProSkuItemInfo().getLevelName();
                        int singleLimitQuantity = proSkuIdInfoList.get(i).getProSkuItemInfo().getLimitQuantity();
                        // Group-buy limit: a positive SKU limit is capped by a non-zero product
                        // group limit. Example: SKU 5 with group 3 gives 3; SKU 2 with group 3
                        // gives 2; SKU 5 with group 0 gives 5; SKU 0 falls back to the group
                        // limit. When both are equal the group limit is used.
                        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
                            //获取限购状态 获取显示限购哪个 (1 如果sku限购大于 商品限购显示商品限购  2 如果sku限购小于 商品限购 显示sku限购)
                            if (singleLimitQuantity > 0) {
                                //sku限购不小于商品限购且商品限购不为0
                                if (singleLimitQuantity >= proDetailModel.getGroupLimitQuantity() && proDetailModel.getGroupLimitQuantity() != 0) {
                                    //sku限购大于商品限购
                                    if (proDetailModel.getGroupLimitQuantity() != 0) {
                                        if (singleLimitQuantity >= proDetailModel.getGroupLimitQuantity()) {
                                            //都减为商品限购
                                            setLimitTip(proDetailModel.getGroupLimitQuantity());
                                        }
                                    }
                                } else {
                                    //显示sku限购
                                    setLimitTip(singleLimitQuantity);
                                }
                            } else {
                                setLimitTip(proDetailModel.getGroupLimitQuantity());
                            }
                            // The SKU group price is shown. The struck-through list price appears
                            // only when it differs, and in this mode showLevelLabel always shows
                            // the group label.
                            StringUtils.setText(tvCurrentPrice, proSkuIdInfoList.get(i).getProSkuItemInfo().getGroupPrice());
                            if (!StringUtils.isEquals(proSkuIdInfoList.get(i).getProSkuItemInfo().getGroupPrice(), proSkuIdInfoList.get(i).getProSkuItemInfo().getPrice())) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                StringUtils.setText(tvOriginalPrice, "¥" + proSkuIdInfoList.get(i).getProSkuItemInfo().getPrice());
                                showLevelLabel(levelName);
                            } else {
                                tvOriginalPrice.setVisibility(View.GONE);
                            }
                        } else {
                            // Outside group mode the SKU limit wins only when it is positive and
                            // either the product limit is 0 or the SKU limit is smaller. For
                            // example, SKU 2 with product 5 gives 2, SKU 6 with product 5 gives 5,
                            // and SKU 0 with product 5 gives 5.
                            if ((singleLimitQuantity > 0 && proDetailModel.getLimitQuantity() == 0)
                                    || (singleLimitQuantity > 0 && singleLimitQuantity < proDetailModel.getLimitQuantity())) {
                                //商品限购为0  使用sku限购数值
                                setLimitTip(singleLimitQuantity);
                            } else {
                                setLimitTip(proDetailModel.getLimitQuantity());
                            }

                            StringUtils.setText(tvCurrentPrice, proSkuIdInfoList.get(i).getProSkuItemInfo().getMemberPrice());
                            if (!StringUtils.isEquals(proSkuIdInfoList.get(i).getProSkuItemInfo().getMemberPrice(), proSkuIdInfoList.get(i).getProSkuItemInfo().getPrice())) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                StringUtils.setText(tvOriginalPrice, "¥" + proSkuIdInfoList.get(i).getProSkuItemInfo().getPrice());
                                showLevelLabel(levelName);
                            } else {
                                tvOriginalPrice.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                }
            }
        }
        return proSkuIdCheckList;
    }


    /**
     * 获取商品的 所有sku信息带价格的
     */
    private List<ProSkuIdInfoBean> getProSkuIdInfo() {
        // Joins each path-map entry with the first item info that has an equal SKU id. Entries
        // without matching item info are left out, so the result can be shorter than the map. The
        // output follows path-map order.
        List<ProSkuIdInfoBean> proSkuIdInfoList = new ArrayList<>();
        if (proPpathIdMapList != null && proPpathIdMapList.length > 0) {
            for (int i = 0; i < proPpathIdMapList.length; i++) {
                for (int j = 0; j < proSkuItemInfoList.length; j++) {
                    if (StringUtils.isEquals(proPpathIdMapList[i].getSkuId(), proSkuItemInfoList[j].getSkuId())) {
                        ProSkuIdInfoBean proSkuIdInfo = new ProSkuIdInfoBean();
                        proSkuIdInfo.setSkuId(proPpathIdMapList[i].getSkuId());
                        proSkuIdInfo.setProSkuItemInfo(proSkuItemInfoList[j]);
                        proSkuIdInfo.setProPpathIdMap(proPpathIdMapList[i]);
                        proSkuIdInfoList.add(proSkuIdInfo);
                        break;
                    }
                }
            }
        }
        return proSkuIdInfoList;
    }

    /**
     * In OPERATOTTPE_IMMEDIATE, a new-SKU report from the row loop closes the dialog and fails
     * validation. Otherwise every row must have a chosen name; the first row without one shows a
     * toast with its category name and fails. With no rows it returns true without changing the
     * map.
     */
    public boolean validate() {
        //判断是否有新的sku 如果有直接关闭
        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
            boolean isHasNewSku = false;
            if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
                for (int j = 0; j < proSkuItemViewList.size(); j++) {
                    isHasNewSku = proSkuItemViewList.get(j).isHasNewSku();
                }
            }
            if (isHasNewSku) {
                dismiss();
                return false;
            }
        }

        boolean flag = true;
        // Reset here so that an earlier failed attempt does not leave partial names behind.
        selectSkuNameGroup.setLength(0);
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    flag = false;
                    ToastUtil.showToastLong(context, "请选择" + proSkuItemViewList.get(i).getSkuCategoryName());
                    break;
                }
                // Each row's name is followed by ';', and the last one is trimmed below; for
                // example, 'Color:Red' and 'Size:M' give 'Color:Red;Size:M'.
                selectSkuNameGroup.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
            }
            if (flag && selectSkuNameGroup.length() > 0) {
                selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
                selectValue.put("SELECTSKUNAMEGROUP", selectSkuNameGroup.toString());
            }
        }
        return flag;
    }


    /**
     * 兑换商品、加入购物车、立即购买点击
     */
    public interface IProSkuOperatorListener {
        /**
         * 加入购物车
         *
         * @param selectValue 用户选中的skuItem数据
         * @param textView    加入购物车 按钮
         */
        void addCart(Map<String, String> selectValue, Button textView);

        /**
         * 立即购买
         *
         * @param selectValue 用户选中的skuItem数据
         * @param textView    立即购买按钮
         */
        void buyNow(Map<String, String> selectValue, Button textView);
    }

    /**
     * Without a listener, the confirm buttons skip even validation.
     */
    public void setIProSkuOperatorListener(IProSkuOperatorListener iProSkuOperatorListener) {
        this.iProSkuOperatorListener = iProSkuOperatorListener;
    }

    /**
     * Runs on every relayout of the root view. Empty text becomes 1, and '0' becomes 1 with an
     * out-of-range toast; after either change setBuyNowEnable runs. Other values are left alone.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (StringUtils.isEmpty(String.valueOf(etPronum.getText()))) {
            etPronum.setText("1");
            etPronum.setSelection(etPronum.getText().length());
            setBuyNowEnable();
        } else {
            if (StringUtils.isEquals(String.valueOf(etPronum.getText()), "0")) {
                etPronum.setText("1");
                etPronum.setSelection(etPronum.getText().length());
                ToastUtil.showToast(context, "数量超出范围");
                setBuyNowEnable();
            }
        }
    }

    /**
     * Both buttons go grey and stop taking clicks. Empty, zero, non-sale and over-limit states all
     * block ordering through this method.
     */
    private void setBuyNowUnEnable() {
        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnBugNow.setEnabled(false);
        btnAddCart.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnAddCart.setEnabled(false);
    }

    /**
     * Add-cart uses the main colour only in OPERATOTTPE_ONE, where it is the sole confirm button.
     * Other modes give it a fixed colour parsed from a hex literal.
     */
    private void setBuyNowEnable() {
        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        btnBugNow.setEnabled(true);
        if (operatottpeType == OPERATOTTPE_ONE) {
            btnAddCart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        } else {
            btnAddCart.setBackgroundColor(Color.parseColor("#ffa72d"));
        }
        btnAddCart.setEnabled(true);
    }

    /**
     * 校验 海淘中 超出海淘超额限制
     */
    private void validateMaxCrossBorderProductAmount() {
        // Applies only to cross-border products with a positive cap and a complete selection. The
        // quantity is multiplied by the price parsed from the current price text. For example,
        // with cap 2000 and price 600, 3 pieces make 1800 and pass, while 4 make 2400 and disable
        // both buttons with the customs tip. A quantity of 1 always passes, even when its price is
        // above the cap.
        double maxCrossBorderProductAmount = BaseParser.parseDouble(proDetailModel.getMaxCrossBorderProductAmount());
        if (proDetailModel.getIsCrossBorderProduct() == 1 && maxCrossBorderProductAmount > 0) {
            if (isSelcetedFullSkuItem) {
                proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                double currentPrice = BaseParser.parseDouble(tvCurrentPrice.getText().toString());
                if (proNum > 1) {
                    if (proNum * currentPrice > maxCrossBorderProductAmount) {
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
    }

    /**
     * Row callback after a value is tapped. setSkuState recomputes all matching state from
     * scratch.
     */
    @Override
    public void selectSkuListener(int position) {
        setSkuState(position);
    }

    /**
     * Left empty; selection handling goes through selectSkuListener.
     */
    @Override
    public void skuSelectListener(int selectPostion, String selctSkuItem, int position) {

    }

    /**
     * Each row reads this when it is created, so setBtnState must store the mode before
     * createSkuItemList runs.
     */
    public int getOperatottpeType() {
        return operatottpeType;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Group mode always shows the fixed group-deal label. Otherwise any non-empty level name is
     * shown whether or not the promotion flag is 1, and an empty name hides the label.
     */
    private void showLevelLabel(String levelName) {
        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
            tvActivityLabel.setVisibility(View.VISIBLE);
            tvActivityLabel.setText("拼团特惠");
        } else {
            if (!StringUtils.isEmpty(levelName) && proDetailModel.getIsPromotion() == 1) {
                StringUtils.setText(tvActivityLabel, levelName);
                tvActivityLabel.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(levelName)) {
                StringUtils.setText(tvActivityLabel, levelName);
                tvActivityLabel.setVisibility(View.VISIBLE);
            } else {
                tvActivityLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取选中Sku
     */
    private String checkSelect() {
        // Takes the second ':'-separated piece of each chosen name and joins the pieces with ','.
        // For example, 'Color:Red' and 'Size:M' give 'Red,M'. Rows without a choice are skipped,
        // so a partial selection yields a shorter string.
        StringBuilder specification = new StringBuilder();
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (!StringUtils.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    specification.append(proSkuItemViewList.get(i).getSelectSkuNameGroup().split(":")[1] + ",");
                }
            }
            if (specification.length() > 0) {
                specification.deleteCharAt(specification.length() - 1);
            }
        }

        return specification.toString();
    }


    /**
     * 设置价格样式变化
     */
    private void initPrice(String price, String memberPrice) {
        // Compares the two passed prices, but always prints the product list price in the
        // struck-through view. In this class price is always proDetailModel.getPrice(), so the two
        // agree. The promotion label uses the product level name.
        if (!StringUtils.isEquals(memberPrice, price)) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            StringUtils.setText(tvOriginalPrice, "¥" + proDetailModel.getPrice());
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            //判断是否有活动标签 存在添加
            if (proDetailModel.getIsPromotion() == 1) {
                StringUtils.setText(tvActivityLabel, proDetailModel.getLevelName());
                tvActivityLabel.setVisibility(View.VISIBLE);
            }
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
        }
    }
}
