/*
 * Shows the detail of a single coupon and the actions that go with it: a redeem code, related
 * goods, applicable stores, the receive history and sharing. The launching intent supplies the
 * coupon type, record id, terminal code and history flag. initView themes the screen by type and
 * wires the click handlers. initData then asks the presenter for the detail, and the presenter
 * answers through getCouponDetailSuccess or getCouponDetailFail. setCouponDetailData fills the
 * views and stores the fields that the click handlers read later, so until a detail arrives those
 * handlers see null or default values.
 */
package app.zalletix.view.coupon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.coupon.CouponDetailBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.product.productList.TicketToGoodsListActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

import rx.functions.Action1;

/**
 * Acts as the view side of the contract: createPresenter builds the presenter with this activity,
 * and the presenter reports the detail result back through getCouponDetailSuccess and
 * getCouponDetailFail.
 */
public class VoucherDetailNewActivity extends LdyBaseMvpActivity<VoucherDetailNewContract.View, VoucherDetailNewPresenter> implements VoucherDetailNewContract.View {

    /**
     * The same toolbar is used by the immersion setup, by the base toolbar title setup, and by
     * initVoucherView, which recolours it for each coupon type.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setImmersion() {
        // Passes false for the dark-font flag, so the status bar text is not switched to dark over
        // this toolbar.
        getImmersion().setImmersionDarkFont(mToolbar, false);
    }

    @Override
    protected void onCreateMvp() {
        // Extras are read inside initView, and initData sends the recordId read there, so initView
        // must run before initData.
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "券详情");
        initView();
        initData();
    }

    /**
     * 优惠券类型，由启动参数 CouponType 传入
     */
    private int couponType;

    /**
     * Built once in initShareFullDialog; its initView hook fills dialogContentView and
     * dialogOkButton, which dialogShow later writes to.
     */
    private BaseDialog dialog;
    private TextView dialogContentView;
    private TextView dialogOkButton;


    /**
     * Server counts kept as strings: shareToFriends compares them as text, while the receive row
     * click and the arrow visibility parse alreadyIncrementCoupon as an int.
     */
    private String totalIncrementCoupon;
    private String shareAddValue;
    private String recordId;
    /**
     * isApplicableItem is the server flag parsed to int. brightness holds the system brightness
     * saved before the code dialog raises it. useCouponTerminal starts from the intent extra
     * (default 2) and is overwritten by the server value once the detail loads.
     */
    private int isApplicableItem, brightness, useCouponTerminal;
    private String alreadyIncrementCoupon;
    private String subTitle;
    private String couponValue;
    private String mCouponTitle;
    /**
     * Non-empty list makes the range row open the goods list filtered by these categories, sent as
     * a Serializable extra.
     */
    private List<CouponDetailBean.ApplicableCategory> applicableCategoryList;
    /**
     * Item opened directly by the range row when the coupon type is COUPON_TYPE_LIPIN.
     */
    private String localItemId;
    /**
     * When true, the range and store rows ignore clicks, the range arrow stays hidden and, for
     * COUPON_TYPE_FULI, the share row is never shown.
     */
    private boolean isHistoryCoupon;
    private String couponId;
    /**
     * Code rendered as QR and bar code by ShowQrAndBarCodeDialog; it stays null until the detail
     * arrives.
     */
    private String couponCode;
    /**
     * Null until the detail loads; the range row handler calls getCouponName on it when building
     * the list title.
     */
    private CouponDetailBean mCouponDetailBean;
    /**
     * Created lazily on the first code click and reused for later clicks.
     */
    private AlertDialog dialogCode;
    /**
     * Both coordinates at 0.0 are treated as no known location, so the distance line shows a store
     * count instead of a distance.
     */
    private double longitude = 0.0, latitude = 0.0;

    @BindView(R.id.voucher_detail_root_ll)
    LinearLayout voucherDetailRootLl;
    @BindView(R.id.limit_range)
    TextView mLimitRangeTv;
    @BindView(R.id.limit_store_rl)
    RelativeLayout limitStoreRl;
    @BindView(R.id.coupon_code)
    TextView mCouponCodeTv;
    /**
     * Made visible only when the server terminal value is not 1, together with limitStoreRl.
     */
    @BindView(R.id.qr_code_iv)
    ImageView mQrCodeIv;
    @BindView(R.id.head_image_iv)
    ImageView mHeadImageIv;
    @BindView(R.id.coupon_value)
    TextView mCouponValueTv;
    @BindView(R.id.coupon_from)
    TextView mCouponFromTv;
    @BindView(R.id.limit_time)
    TextView mLimitTimeTv;
    @BindView(R.id.receive_info)
    TextView mReceiveInfoTv;
    /**
     * Made visible only for COUPON_TYPE_FULI; its click opens the receive history when at least
     * one receive exists.
     */
    @BindView(R.id.receive_info_rl)
    RelativeLayout mReceiveInfoRl;
    @BindView(R.id.receive_info_right_arrow)
    ImageView mReceiveInfoRightArrow;
    @BindView(R.id.distance_tv)
    TextView mDistanceTv;
    @BindView(R.id.ramark_label)
    TextView mRemarkLabelTv;
    @BindView(R.id.ramark_tv)
    TextView mRemarkTv;
    @BindView(R.id.voucher_explain)
    TextView mVoucherExplain;
    /**
     * Made visible only for COUPON_TYPE_FULI coupons that are not history coupons.
     */
    @BindView(R.id.share_to_friends_rl)
    RelativeLayout shareToFriendsRl;
    @BindView(R.id.limit_range_rl)
    RelativeLayout limitRangeRl;
    @BindView(R.id.limit_range_right_arrow_iv)
    ImageView mLimitRangeRightArrow;
    @BindView(R.id.voucher_detail_btn_ll)
    LinearLayout mCouponDetailBtnLl;
    @BindView(R.id.useCouponTerminalTips)
    TextView mUseCouponTerminalTipsTv;
    @BindView(R.id.can_use_deposit_tips_tv)
    TextView mCanUserDepositTipsTv;
    @BindView(R.id.coupon_limit_tips_tv)
    TextView mCouponLimitTipsTv;
    @BindView(R.id.limit_range_label)
    TextView limitRangeLabel;

    /**
     * Extras are read before initVoucherView because the theming switch depends on couponType and
     * isHistoryCoupon. Missing extras fall back to type 1, terminal 2 and not-history; recordId
     * has no default and can be null.
     */
    private void initView() {
        Intent intent = this.getIntent();
        couponType = intent.getIntExtra("CouponType", 1);
        recordId = intent.getStringExtra("recordId");
        useCouponTerminal = intent.getIntExtra("useCouponTerminal",2);
        isHistoryCoupon = intent.getBooleanExtra("isHistoryCoupon", false);
        initVoucherView();
        bindEvent();
        initShareFullDialog();
    }

    private void initShareFullDialog() {
        // The anonymous subclass keeps references to the content text and the OK button, and
        // clicking that button is the way the dialog is closed.
        dialog = new BaseDialog(this, R.layout.dialog_voucher_value, R.style.dialog_common) {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_know_btn) {
                    dialog.dismiss();
                }
            }

            @Override
            public void initView() {
                super.initView();
                dialogContentView = (TextView) findViewById(R.id.dialog_content_tv);
                dialogOkButton = (TextView) findViewById(R.id.dialog_know_btn);
                dialogOkButton.setOnClickListener(this);

            }
        };
        // Touches outside do not close the dialog, so the OK button closes it.
        dialog.setCanceledOnTouchOutside(false);
        // init runs once here, before any dialogShow call can reach the captured views.
        dialog.init();
    }

    private void bindEvent() {
        // Every row here uses throttleFirst(1, SECONDS): after a tap is handled, further taps on
        // that row within the next second are dropped, which avoids opening the same screen or
        // dialog twice.
        RxView.clicks(mCouponDetailBtnLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Reads the terminal value, which the server has overwritten once the
                        // detail loads; a value of 1 means no code dialog is shown.
                        if (useCouponTerminal != 1){
                            ShowQrAndBarCodeDialog(couponCode);
                        }

                    }
                });

        RxView.clicks(shareToFriendsRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToFriends();
                    }
                });

        RxView.clicks(limitRangeRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // History coupons cannot navigate to related goods.
                        if (isHistoryCoupon) {
                            return;
                        }
                        Intent intent = new Intent();
                        // Checks run in this order: a gift coupon goes straight to goods detail;
                        // otherwise an applicable-item flag of 1 opens the goods list by record;
                        // otherwise a non-empty category list opens the goods list by category. If
                        // none of these holds, the tap does nothing.
                        if (couponType == StringConstantUtils.COUPON_TYPE_LIPIN) {
                            //itemDetail
                            UIHelper.startGoodsDetail(VoucherDetailNewActivity.this, localItemId);
                        } else if (isApplicableItem == 1) {
                            // Builds the goods list subtitle by type. For example, with
                            // couponValue "10" and coupon name N, COUPON_TYPE_DAIJIN gives "10元N".
                            // For COUPON_TYPE_YOUHUI with subTitle "满100可用", the "可用" is removed,
                            // giving "满100减10元N".
                            switch (couponType) {
                                case StringConstantUtils.COUPON_TYPE_DAIJIN:
                                    intent.putExtra("secondTitle", couponValue + "元" + mCouponDetailBean.getCouponName());
                                    break;
                                case StringConstantUtils.COUPON_TYPE_YOUHUI:
                                    intent.putExtra("secondTitle", subTitle.replace("可用", "") + "减" + couponValue + "元" + mCouponDetailBean.getCouponName());
                                    break;
                                case StringConstantUtils.COUPON_TYPE_LIPIN:
                                    intent.putExtra("secondTitle", couponValue + "元" + mCouponDetailBean.getCouponName());
                                    break;
                                case StringConstantUtils.COUPON_TYPE_FULI:
                                    // Keeps only the part of subTitle before the first full-width
                                    // "（". If no such bracket exists, split returns the whole
                                    // string, so the full subTitle is used.
                                    intent.putExtra("secondTitle", subTitle.split("（")[0] + couponValue + "元" + mCouponDetailBean.getCouponName());
                                    break;
                                default:
                                    break;
                            }
                            intent.putExtra("recordId", recordId);
                            intent.putExtra("isApplicableItem", isApplicableItem);
                            intent.putExtra("useCouponTerminal", useCouponTerminal);
                            intent.putExtra("ticketDetail", "ticketDetail");
                            intent.setClass(VoucherDetailNewActivity.this, TicketToGoodsListActivity.class);
                            startActivity(intent);
                        } else if (applicableCategoryList != null && applicableCategoryList.size() > 0) {
                            switch (couponType) {
                                case StringConstantUtils.COUPON_TYPE_DAIJIN:
                                    intent.putExtra("secondTitle", couponValue + "元" + mCouponDetailBean.getCouponName());
                                    break;
                                case StringConstantUtils.COUPON_TYPE_YOUHUI:
                                    intent.putExtra("secondTitle", subTitle.replace("可用", "") + "减" + couponValue + "元" + mCouponDetailBean.getCouponName());
                                    break;
                                case StringConstantUtils.COUPON_TYPE_LIPIN:
                                    intent.putExtra("secondTitle", couponValue + "元" + mCouponDetailBean.getCouponName());
                                    break;
                                case StringConstantUtils.COUPON_TYPE_FULI:
                                    intent.putExtra("secondTitle", subTitle.split("（")[0] + couponValue + "元" + mCouponDetailBean.getCouponName());
                                    break;
                                default:
                                    break;
                            }
                            intent.putExtra("recordId", recordId);
                            // The cast selects the Serializable overload of putExtra, so the list
                            // object the bean returns must be serializable at runtime.
                            intent.putExtra("applicableCategoryList", (Serializable) applicableCategoryList);
                            intent.putExtra("useCouponTerminal", useCouponTerminal);
                            intent.putExtra("ticketDetail", "ticketDetail");
                            intent.setClass(VoucherDetailNewActivity.this, TicketToGoodsListActivity.class);
                            startActivity(intent);
                        }

                    }
                });

        RxView.clicks(mReceiveInfoRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // Opens the receive history only when the parsed receive count is above
                        // zero, the same condition that shows the row's arrow in
                        // setCouponDetailData.
                        if (BaseParser.parseInt(alreadyIncrementCoupon) > 0) {

                            Intent intent = new Intent();
                            // The history screen receives the parsed recordId under the key
                            // "couponId", not the couponId field.
                            intent.putExtra("couponId", BaseParser.parseInt(recordId));
                            intent.setClass(VoucherDetailNewActivity.this, FuVoucherReceiveDetailActivity.class);
                            startActivity(intent, false);

                        }


                    }
                });

        RxView.clicks(limitStoreRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {


                        // History coupons cannot open the applicable store list.
                        if (isHistoryCoupon) {
                            return;
                        }
                        Intent intent = new Intent();
                        // Uses the couponId from the loaded detail, so before the detail arrives
                        // this extra is null.
                        intent.putExtra("couponId", couponId);
                        intent.setClass(VoucherDetailNewActivity.this, VoucherApplyStoreActivity.class);
                        startActivity(intent, false);

                    }
                });


    }

    /**
     * Uses the customer coordinates held by the app context. The loading indicator shown here is
     * dismissed by both the success and the failure callback.
     */
    private void initData() {
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        showRequestLoading();
        getPresenter().getCouponDetail(BaseParser.parseInt(recordId), longitude, latitude);
    }


    @Override
    public void getCouponDetailSuccess(CouponDetailBean couponDetailBean) {
        dismissRequestLoading();
        // A null detail only dismisses the loading state; views and fields keep their initial
        // values.
        if (couponDetailBean == null) {
            return;
        }
        setCouponDetailData(couponDetailBean);
    }

    @Override
    public void getCouponDetailFail() {
        dismissRequestLoading();
    }

    /**
     * Copies the server values into fields first, because the click handlers registered in
     * bindEvent read those fields and not the bean. The views are then filled from those values.
     */
    private void setCouponDetailData(CouponDetailBean couponDetailBean) {

        mCouponDetailBean = couponDetailBean;
        String useCouponTerminalTips = couponDetailBean.getUseCouponTerminalTips();
        useCouponTerminal = couponDetailBean.getUseCouponTerminal();
        couponId = couponDetailBean.getCouponId();
        couponCode = couponDetailBean.getCouponCode();
        couponValue = couponDetailBean.getCouponValue();
        String startTime = couponDetailBean.getStartTime();
        String endTime = couponDetailBean.getEndTime();
        String couponFrom = couponDetailBean.getCouponFrom();
        int totalStoreNum = couponDetailBean.getTotalStoreNum();
        StoreBean[] storeList = couponDetailBean.getStoreList();
        String couponMemo = couponDetailBean.getCouponMemo();
        alreadyIncrementCoupon = couponDetailBean.getAlreadyIncrementCoupon();
        totalIncrementCoupon = couponDetailBean.getTotalIncrementCoupon();
        shareAddValue = couponDetailBean.getShareAddValue();
        String backPic = couponDetailBean.getBackPic();
        subTitle = couponDetailBean.getSubTitle();
        mCouponTitle = couponDetailBean.getTitle();
        applicableCategoryList = couponDetailBean.getApplicableCategoryList();
        isApplicableItem = BaseParser.parseInt(couponDetailBean.getIsApplicableItem());
        localItemId = couponDetailBean.getLocalItemId();

        String isCanUseDeposit = couponDetailBean.getIsCanUseDeposit();
        String couponLimitTips = couponDetailBean.getCouponLimitTips();
        String canUseDepositTips = couponDetailBean.getCanUseDepositTips();


        // Text setters in this method run only for non-empty values, so an empty server field
        // leaves the view's existing text unchanged.
        if (!StringUtils.isEmpty(useCouponTerminalTips)) {
            mUseCouponTerminalTipsTv.setText(useCouponTerminalTips);
        }

        if (!StringUtils.isEmpty(couponCode)) {
            mCouponCodeTv.setText(couponCode);
        }
        // Only ever makes these views visible; nothing in this method hides them again.
        if (useCouponTerminal != 1){
            mQrCodeIv.setVisibility(View.VISIBLE);
            limitStoreRl.setVisibility(View.VISIBLE);
        }


        // Both times must be present; even then only the end time is displayed. If either is
        // missing, the fixed "永久" text is shown.
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
            mLimitTimeTv.setText(endTime);
        } else {
            mLimitTimeTv.setText("永久");
        }

        if (!StringUtils.isEmpty(couponFrom)) {
            mCouponFromTv.setText(couponFrom);
        }

        mLimitRangeTv.setText(mCouponTitle);

        // With no location or no returned stores, the total store count is shown (for example
        // "3家"). Otherwise the distance to the first store in the returned list is shown.
        if ((latitude == 0.0 && longitude == 0.0) || storeList == null || storeList.length == 0) {
            mDistanceTv.setText(totalStoreNum + "家");
        } else {
            mDistanceTv.setText("最近门店距离您" + StringUtils.getDistanceText("", BaseParser.parseDouble(storeList[0].getDistance())) + "以内");
        }

        // The remark label and text become visible only when a memo exists.
        if (!StringUtils.isEmpty(couponMemo)) {
            mRemarkTv.setText(couponMemo);
            mRemarkLabelTv.setVisibility(View.VISIBLE);
            mRemarkTv.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(backPic)) {
            // The type switch below also sets a drawable on this same view for every type except
            // COUPON_TYPE_LIPIN.
            WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(this, backPic, 55), R.drawable.list_loading_goods2, mHeadImageIv);
        }

        // The deposit tip is shown only when the flag is exactly "0"; any other value or an empty
        // value hides it.
        if (!StringUtils.isEmpty(isCanUseDeposit) && "0".equals(isCanUseDeposit)) {
            mCanUserDepositTipsTv.setVisibility(View.VISIBLE);
        } else {
            mCanUserDepositTipsTv.setVisibility(View.GONE);
        }


        // The tip text is set whether or not the view is visible.
        if (!StringUtils.isEmpty(canUseDepositTips)) {
            mCanUserDepositTipsTv.setText(canUseDepositTips);
        }

        if (!StringUtils.isEmpty(couponLimitTips)) {
            mCouponLimitTipsTv.setText(couponLimitTips);
            mCouponLimitTipsTv.setVisibility(View.VISIBLE);
        } else {
            mCouponLimitTipsTv.setVisibility(View.GONE);
        }


        // Sets the value text and the explanation lines for each type. For example,
        // COUPON_TYPE_YOUHUI with subTitle "满100可用" and couponValue "20" shows "满100减20元".
        // COUPON_TYPE_FULI shows subTitle plus "元" and ignores couponValue. COUPON_TYPE_LIPIN
        // keeps the value hidden, as initVoucherView left it, and relabels the range row.
        switch (couponType) {
            case StringConstantUtils.COUPON_TYPE_DAIJIN:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_dai_and_fu_icon);
                mCouponValueTv.setText(couponValue + "元");
                mVoucherExplain.setText(new SpanUtils()
                        .appendLine("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。")
                        .append("2.本券不得兑换现金不设找零。")
                        .create());
                break;
            case StringConstantUtils.COUPON_TYPE_YOUHUI:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_you_icon);
                mCouponValueTv.setText(subTitle.replace("可用", "") + "减" + couponValue + "元");
                mVoucherExplain.setText(new SpanUtils()
                        .appendLine("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。")
                        .append("2.本券不得兑换现金不设找零。")
                        .create());
                break;
            case StringConstantUtils.COUPON_TYPE_LIPIN:
                limitRangeLabel.setText("兑换商品：");
                mVoucherExplain.setText(new SpanUtils()
                        .appendLine("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。")
                        .append("2.本券不得兑换现金不设找零。")
                        .create());
                break;
            case StringConstantUtils.COUPON_TYPE_FULI:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_dai_and_fu_icon);
                mReceiveInfoRl.setVisibility(View.VISIBLE);


                mCouponValueTv.setText(subTitle + "元");
                mVoucherExplain.setText(new SpanUtils()
                        .appendLine("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。")
                        .appendLine("2.福利券分享在用户获得福利券时即可参与，福利券分享给好友成功领取后，可获得一定金额的增值。")
                        .appendLine("3.每张福利券均有最多领取次数的限制，及最多增值金额的限制。")
                        .append("4.本券不得兑换现金不设找零。")
                        .create());


                // shareAddValue is parsed as a double and then cast to int, so "5.8" becomes 5.
                // With counts "2" and "10" the text reads "已有2/10人领取福利，每次增值5元".
                String receiveTips = "已有" + alreadyIncrementCoupon + "/" + totalIncrementCoupon + "人领取福利，每次增值" + (int) BaseParser.parseDouble(shareAddValue) + "元";

                mReceiveInfoTv.setText(Html.fromHtml(receiveTips));

                if (!StringUtils.isEmpty(alreadyIncrementCoupon) && BaseParser.parseInt(alreadyIncrementCoupon) > 0) {
                    mReceiveInfoRightArrow.setVisibility(View.VISIBLE);
                } else {
                    mReceiveInfoRightArrow.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
        // Shows the arrow when any of the range row's navigation targets exists and the coupon is
        // not a history coupon, matching the branches of the range click handler.
        if ((isApplicableItem == 1 || !StringUtils.isBlank(localItemId) || !ListUtils.isEmpty(applicableCategoryList)) && !isHistoryCoupon) {
            mLimitRangeRightArrow.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Themes the screen using only the intent type, before any detail arrives, by setting the
     * toolbar, root and button backgrounds and the tip colours. A type outside the four cases
     * leaves the layout defaults.
     */
    public void initVoucherView() {
        switch (couponType) {
            case StringConstantUtils.COUPON_TYPE_DAIJIN:
                mToolbar.setBackgroundColor(Color.parseColor("#FF5252"));
                mCanUserDepositTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                mCouponLimitTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case StringConstantUtils.COUPON_TYPE_YOUHUI:
                mToolbar.setBackgroundColor(Color.parseColor("#ffac39"));
                voucherDetailRootLl.setBackgroundColor(Color.parseColor("#ffac39"));
                mCouponDetailBtnLl.setBackgroundResource(R.drawable.ic_voucher_detail_dai_02);
                mCanUserDepositTipsTv.setTextColor(Color.parseColor("#ffac39"));
                mCouponLimitTipsTv.setTextColor(Color.parseColor("#ffac39"));
                break;
            case StringConstantUtils.COUPON_TYPE_LIPIN:
                mToolbar.setBackgroundColor(Color.parseColor("#ff8a57"));
                // Gift coupons hide the value line; setCouponDetailData never sets a value text
                // for this type.
                mCouponValueTv.setVisibility(View.GONE);
                voucherDetailRootLl.setBackgroundColor(Color.parseColor("#ff8a57"));
                mCouponDetailBtnLl.setBackgroundResource(R.drawable.ic_voucher_detail_dai_03);
                mCanUserDepositTipsTv.setTextColor(Color.parseColor("#ff8a57"));
                mCouponLimitTipsTv.setTextColor(Color.parseColor("#ff8a57"));
                break;
            case StringConstantUtils.COUPON_TYPE_FULI:
                mToolbar.setBackgroundColor(Color.parseColor("#FF5252"));
                // The share row appears only for welfare coupons that are not history coupons.
                if (!isHistoryCoupon) {
                    shareToFriendsRl.setVisibility(View.VISIBLE);
                }
                mCanUserDepositTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                mCouponLimitTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }

    }


    /**
     * 显示券码的二维码和条形码，显示期间调高屏幕亮度
     *
     * @param qrString
     */
    protected void ShowQrAndBarCodeDialog(String qrString) {
        // One dialog instance is kept; later calls show it again and rebuild its content.
        if (dialogCode == null) {
            dialogCode = new AlertDialog.Builder(this).create();
        }
        // show comes before setContentView, so the layout set here replaces the content the
        // AlertDialog builds when it is first shown.
        dialogCode.show();
        dialogCode.getWindow().setContentView(R.layout.dialog_voucher_code);
        WindowManager.LayoutParams lp = dialogCode.getWindow().getAttributes();
        int widthPixels = ScreenUtils.getScreenWidth();
        // Width is the screen width minus the padding constant on each side, with height following
        // the content.
        lp.width = widthPixels - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogCode.getWindow().setAttributes(lp);
        dialogCode.getWindow().setGravity(Gravity.CENTER);
        ImageView iv_dialog_code_image = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code_image);
        ImageView iv_dialog_code2_image = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code2_image);
        iv_dialog_code2_image.setVisibility(View.VISIBLE);
        // 显示二维码
        CreateZxingImage zxingImage = new CreateZxingImage();
        // The same string is drawn both as a QR image and as a bar code.
        zxingImage.createQRImageWithHint(qrString, iv_dialog_code_image);
        zxingImage.createBarCode(qrString, iv_dialog_code2_image);
        TextView tv = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        // The top padding is in pixels, not dp.
        tv.setPadding(0, 20, 0, 0);
        tv.setText("券号：" + qrString);
        TextView tv_dialog_tag = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_tag);
        tv_dialog_tag.setText("线下消费时，请向店员出示该二维码");
        ImageView iv_dialog_close = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_close);
        // The current system brightness is saved before the screen is set to a fixed level of 200.
        // The dismiss listener below restores the saved value, however the dialog is closed.
        brightness = SystemBrightUtil.getSystemBrightness(this);
        SystemBrightUtil.setBrightness(this, 200);
        // 关闭
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialogCode.dismiss();
            }
        });
        dialogCode.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                SystemBrightUtil.setBrightness(VoucherDetailNewActivity.this, brightness);
            }
        });

    }

    /**
     * 分享福利券给好友
     */
    private void shareToFriends() {
        // The limit check compares the two counts as text, so "10" and "10" block sharing. While
        // the detail is unloaded, both values are null, and TextUtils.equals treats two nulls as
        // equal.
        if (TextUtils.equals(alreadyIncrementCoupon, totalIncrementCoupon)) {
            dialogShow(0, "该券分享领取次数已达上限，不能分享了哦~");
        } else {
            MobclickAgent.onEvent(this, "memberSendWearfareEvent");
            // Loads the customer into Constants.cust when it is not yet set, before its logo and
            // name are read.
            if (Constants.cust == null) {
                Constants.getCustomer();
            }
            // An empty business logo falls back to the default image URL.
            String imageUrl = TextUtils.isEmpty(Constants.cust.getBusinessLogo()) ? Constants.getDefaultImageUrl() : Constants.cust.getBusinessLogo();
            String title = "快来领取" + Constants.cust.getBusinessName() + "的优惠券吧!";
            String content = "领取" + Constants.cust.getBusinessName() + "的优惠券，" + getUseTextByType(useCouponTerminal) + "时直接抵用，赶紧来领取~";
            // The share link carries the recordId, and common customer share parameters are
            // appended before it is set on the bean.
            String targetUrl = Constants.getLdyH5Url() + "/coupon/vacToGet?couponDetailId=" + recordId;

            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(title);
            shareBean.setContent(content);
            shareBean.setImageDesc(imageUrl);
            targetUrl = H5UrlCommonParams.withCustomerShareCommonParams(targetUrl);
            shareBean.setTargetUrl(targetUrl);

            QRCodeExtra qrCodeExtra = new QRCodeExtra();
            qrCodeExtra.setQrName("扫码免费领取优惠券");
            shareBean.setExtra(qrCodeExtra);
            // Tip markup shows the per-receive increase truncated to an int, with the same
            // truncation used in the receive line.
            String tip = "<font color='#343434'>每个好友成功领取后,该券都将获得</font>" + "<font color='#FF0000'>" + (int) BaseParser.parseDouble(shareAddValue) + "元</font><font color='#343434'>增值</font>";
            Platform[] platform = SharePlatformCenter.getSharePlatform(shareBean);
            SingleTipsShareDialog shareDialog = new SingleTipsShareDialog(this);
            shareDialog.setTip(Html.fromHtml(tip));
            ShareUtil.share(this, shareBean, platform, shareDialog, null);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Requires initShareFullDialog to have run, because it writes into the view captured by the
     * dialog's initView.
     */
    private void dialogShow(int type, String content) {
        dialogContentView.setText(content);
        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing under the same name that onPause uses to end it.
        StatService.onPageStart(this, "券详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "券详情");
    }

    @Override
    public VoucherDetailNewPresenter createPresenter() {
        return new VoucherDetailNewPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_voucher_detail_new;
    }

    /**
     * Maps terminal 0, 1 and 2 to offline, online, and online-or-offline wording; any other value
     * gives an empty string inside the share text.
     */
    private String getUseTextByType(int type) {
        String text = "";
        if (type == 0) {
            text = "线下门店消费";
        } else if (type == 1) {
            text = "在线购物";
        } else if (type == 2) {
            text = "在线购物或线下消费";
        }
        return text;
    }
}
