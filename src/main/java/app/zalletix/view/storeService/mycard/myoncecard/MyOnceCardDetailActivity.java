/*
 * Shows one once-card's details: the card image, title, validity text, a list of services the card
 * can be used for, and a bottom sheet holding QR and bar payment codes. onCreateMvp reads CARD_NO
 * from the intent, registers with EventBus and asks the presenter for both the card detail and the
 * payment code. The presenter answers through the Contract.View callbacks below. The bottom
 * sheet's state, tracked in lastState, drives the fade between the two header rows, the screen
 * brightness and the presenter's continue flag. The payment code and tips are shared state:
 * showPayCode and EventBus events write them, and the clicks that open the full-screen code
 * screens read them.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.model.javabean.storeService.MyOnceCardDetailBean;
import app.zalletix.model.javabean.storeService.MyOnceCardPay;
import app.zalletix.view.customView.CustomScaleImageView;
import app.zalletix.view.pay.scanPay.BarCodeActivity;
import app.zalletix.view.pay.scanPay.QrCodeActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.SystemBrightUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 次卡详情页
 */
public class MyOnceCardDetailActivity extends LdyBaseMvpActivity<MyOnceCardDetailContract.View,
        MyOnceCardDetailPresenter> implements MyOnceCardDetailContract.View{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llyt_up)
    LinearLayout upLlyt;
    @BindView(R.id.llyt_show_code)
    LinearLayout showCodeLlyt;
    @BindView(R.id.rlyt_realSheet)
    RelativeLayout realSheetRlyt;
    @BindView(R.id.iv_qr_code)
    ImageView qrCodeIv;
    @BindView(R.id.iv_bar_code)
    ImageView barCodeIv;
    @BindView(R.id.bottomSheetLayout)
    RelativeLayout bottomSheetLayout;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_date)
    TextView validDateTv;
    @BindView(R.id.iv_card)
    CustomScaleImageView cardIv;
    @BindView(R.id.iv_card_transparent)
    CustomScaleImageView cardIvTransparent;
    @BindView(R.id.flyt_card)
    FrameLayout cardFlyt;

    /**
     * One instance is shared by the QR, bar code and show-code clicks, so all three go through the
     * same fast-click check.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(1000);
    MyOnceCardDetailAdapter mAdapter;
    private int mShortAnimationDuration;
    private BottomSheetBehavior bottomSheetBehavior;
    private View emptyView;
    /**
     * Width-to-height ratio of the card image, used in updateLayoutParams to derive the
     * transparent card's full height.
     */
    private static final float DEFAULT_RATIO = 1.64F;
    private String cardNo;
    /**
     * System brightness read in onCreateMvp; it is put back when the sheet expands and in
     * onDestroy.
     */
    private int brightness;
    /**
     * Starts as EXPANDED to match initBottomSheet, so the first EXPANDED callback finds no change
     * and runs no fade.
     */
    private int lastState = BottomSheetBehavior.STATE_EXPANDED;
    private String htmlUrl;
    private String cardId;
    /**
     * Written by showPayCode and by onEvent; opening either code screen is skipped while it is
     * blank.
     */
    private String paymentCode;
    private String paymentCodeTips;

    /**
     * Runs on the main thread for any ScanPayCodeBean posted on the default EventBus while
     * registered (from onCreateMvp to onDestroy). It replaces the stored code and tips, but the QR
     * and bar images are not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanPayCodeBean bean) {
        if (bean != null){
            this.paymentCode = bean.getPaymentCode();
            this.paymentCodeTips = bean.getPaymentCodeTips();
        }
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_once_card_detail;
    }

    @Override
    public MyOnceCardDetailPresenter createPresenter() {
        return new MyOnceCardDetailPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar,"我的卡");
        // Captured before this screen changes brightness, so it holds the setting to restore
        // later.
        brightness = SystemBrightUtil.getSystemBrightness(this);
        initView();
        if (getIntent() != null) {
            cardNo = getIntent().getStringExtra("CARD_NO");
        }
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initData needs cardNo, so it runs after the intent is read; a missing extra passes null
        // to both presenter calls.
        initData();
    }

    private void initView() {
        ShapeUtil.getInstance().setFull(cardFlyt, DimensUtil.dpToPixels(this, 10),R.color.white);
        initBottomSheet();
        initRecycleView();
        // The up row starts transparent but VISIBLE, so the COLLAPSED fade-in can animate it from
        // 0.
        upLlyt.setAlpha(0);
        upLlyt.setVisibility(View.VISIBLE);
        // Used as the duration of every fade in the sheet callback.
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_longAnimTime);
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOnceCardDetailAdapter();
        mAdapter.openLoadAnimation();

        // 无数据显示
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty_view, null);
        ImageView emptyIv = emptyView.findViewById(R.id.iv_empty);
        emptyIv.setImageResource(R.drawable.ic_wodfuwu);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText("暂无次卡适用服务");

        mAdapter.setEmptyView(emptyView);
        // Off until getCustomerCardDetailSuccess or getCustomerCardDetailFail turns it on, so it
        // is not shown while the detail is loading.
        mAdapter.isUseEmpty(false);

        DividerItemDecoration divider2 = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider2.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(divider2);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the store list for this card and service; cardId is null until
                // getCustomerCardDetailSuccess sets it.
                MyOnceCardDetailBean.CardCanUseServiceBean item = (MyOnceCardDetailBean.CardCanUseServiceBean) adapter.getItem(position);
                if (item != null){
                    UIHelper.goCardApplyStore(MyOnceCardDetailActivity.this, cardId, item.getServiceId(), item.getServiceName());
                }

            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    private void initData() {
        // Two independent requests; their results come back through
        // getCustomerCardDetailSuccess/Fail and showPayCode/getCustomerCardPaymentCodeFail.
        getPresenter().getCustomerCardDetail(cardNo);
        getPresenter().getCustomerCardPaymentCode(cardNo);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen with the sheet last collapsed rebuilds the collapsed look: zero
        // transparent card height, the collapsed state and the fixed brightness of 200.
        if(lastState == BottomSheetBehavior.STATE_COLLAPSED && bottomSheetBehavior != null){
            updateLayoutParams(0);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            SystemBrightUtil.setBrightness(this, 200);
        }
    }

    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        // Starts expanded, matching lastState's initial value.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                switch (newState){
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Fades only when the state really changed; the brightness and presenter
                        // steps below run on every EXPANDED callback.
                        if (newState != lastState) {
                            showCodeLlyt.setAlpha(0);
                            showCodeLlyt.setVisibility(View.VISIBLE);
                            showCodeLlyt.animate()
                                    .alpha(1f)
                                    .setDuration(mShortAnimationDuration);

                            upLlyt.animate()
                                    .alpha(0f)
                                    .setDuration(mShortAnimationDuration);
                        }
                        lastState = newState;
                        // Expanded restores the brightness captured at create, while collapsed
                        // (below) sets it to 200.
                        SystemBrightUtil.setBrightness(MyOnceCardDetailActivity.this, brightness);

                        if (getPresenter() != null) {
                            // The presenter's continue flag is false while the sheet is expanded
                            // and true while it is collapsed.
                            getPresenter().setContinue(false);
                        }

                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        if (newState != lastState) {
                            upLlyt.setAlpha(0);
                            upLlyt.setVisibility(View.VISIBLE);
                            upLlyt.animate()
                                    .alpha(1f)
                                    .setDuration(mShortAnimationDuration);

                            showCodeLlyt.animate()
                                    .alpha(0f)
                                    .setDuration(mShortAnimationDuration);
                        }
                        lastState = newState;
                        SystemBrightUtil.setBrightness(MyOnceCardDetailActivity.this, 200);

                        if (getPresenter() != null) {
                            getPresenter().setContinue(true);
                        }

                        break;
                }
            }

            @Override
            public void onSlide(View view, float v) {
                // Runs on each drag frame, so the transparent card's height and the sheet's top
                // margin change in step with the slide offset.
                updateLayoutParams(v);
            }
        });
    }


    private void updateLayoutParams(float v) {
        if (cardIvTransparent != null){
            // Card height for the full display width less 12dp, rounded. Example: a display 1080
            // px wide at density 3 gives (1080 − 36) / 1.64 + 0.5 ≈ 637.1, so 637 px.
            int calculateHeight = (int)((DimensUtil.getDisplayWidth(MyOnceCardDetailActivity.this) - DimensUtil.dpToPixels(MyOnceCardDetailActivity.this, 12)) / DEFAULT_RATIO + 0.5f);
            // Scaled by the slide offset: v = 1 gives the full 637 px, v = 0.5 gives 318, and v =
            // 0 gives zero height.
            cardIvTransparent.getLayoutParams().height = (int) (calculateHeight * v);
            cardIvTransparent.requestLayout();
        }

        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) realSheetRlyt.getLayoutParams();
        // The margin moves from 0 at v = 0 to −4dp at v = 1; at density 3 and v = 0.5 that is −12
        // × 0.5 = −6 px. The cast requires realSheetRlyt's parent to be a LinearLayout.
        llp.topMargin = (int) (SizeUtils.dp2px(-4) * v);
        realSheetRlyt.setLayoutParams(llp);
    }

    @OnClick({R.id.tv_record, R.id.tv_info, R.id.llyt_show_code, R.id.llyt_up, R.id.iv_qr_code, R.id.iv_bar_code, R.id.tv_to_bar_code})
    public void onViewClicked(View view) {
        // Clicks arrive through the ButterKnife binding for the seven ids listed above; ids
        // without a case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_to_bar_code:
            case R.id.iv_bar_code:
                toBarCodeActivity();
                break;
            case R.id.tv_record:
                Intent intent = new Intent(this, UsageRecordActivity.class);
                intent.putExtra("CARD_NO", cardNo);
                startActivity(intent, false);
                // Leaving for the usage record turns the presenter's continue flag off, as tv_info
                // does.
                if (getPresenter() != null) {
                    getPresenter().setContinue(false);
                }
                break;
            case R.id.iv_qr_code:
                // The QR screen opens only once a payment code has arrived, and a tap inside the
                // fast-click window is dropped.
                if (StringUtils.notBank(paymentCode)){
                    if (!fastClickAvoider.isFastClick()){
                        Intent qrIntent = new Intent(this, QrCodeActivity.class);
                        qrIntent.putExtra("code", paymentCode);
                        startActivity(qrIntent);
                    }
                }
                break;
            case R.id.tv_info:
                // A blank usage-info URL, including the one left when the detail never loaded,
                // gives a toast instead.
                if (StringUtils.notBank(htmlUrl)){
                    UIHelper.goUsageInfo(this, htmlUrl);
                }else {
                    showToast("暂无使用说明");
                }
                if (getPresenter() != null) {
                    getPresenter().setContinue(false);
                }
                break;
            case R.id.llyt_show_code:
                if (!fastClickAvoider.isFastClick()){
                    // Alpha decides the direction: 0 means the last COLLAPSED fade hid this row,
                    // so the sheet expands; any other value collapses it. The new state then runs
                    // the sheet callback.
                    if (showCodeLlyt.getAlpha() == 0){
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void toBarCodeActivity(){
        if (StringUtils.notBank(paymentCode)){
            if (!fastClickAvoider.isFastClick()){
                Intent barIntent = new Intent(this, BarCodeActivity.class );
                barIntent.putExtra("code",paymentCode);
                // Unlike the QR screen, which gets only the code, the bar code screen also
                // receives the once-card flag and the tips.
                barIntent.putExtra("isOnceCard",true);
                barIntent.putExtra("paymentCodeTips",paymentCodeTips);
                startActivity(barIntent, false);
            }
        }
    }

    @Override
    public void getCustomerCardDetailSuccess(MyOnceCardDetailBean bean) {
        // A null bean clears the list and shows the empty view. A bean with no services turns the
        // empty view on without replacing the current list data.
        if (bean != null){
            htmlUrl = bean.getHtmlUrl();
            cardId = bean.getCardId();
            WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), R.drawable.ic_default_pro_bg, cardIv);
            titleTv.setText(bean.getTitle());
            if (StringUtils.notBank(bean.getValidDate())){
                validDateTv.setVisibility(View.VISIBLE);
                // Text that already contains "有效" is shown as is; anything else gets the "有效期至："
                // prefix.
                if (bean.getValidDate().contains("有效")){
                    validDateTv.setText(bean.getValidDate());
                }else {
                    validDateTv.setText("有效期至：" + bean.getValidDate());
                }
            }else {
                validDateTv.setVisibility(View.GONE);
            }
            if (!ListUtils.isEmpty(bean.getCardCanUseServiceList()) && mAdapter != null){
                mAdapter.setNewData(bean.getCardCanUseServiceList());
                mAdapter.isUseEmpty(false);
            }else {
                if (mAdapter != null){
                    mAdapter.isUseEmpty(true);
                }
            }
        }else {
            if (mAdapter != null){
                mAdapter.isUseEmpty(true);
                mAdapter.setNewData(new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
            }
        }
    }

    @Override
    public void getCustomerCardDetailFail(String errStr) {
        // On failure the list is emptied and the empty view turned on; the header views keep
        // whatever they showed.
        if (mAdapter != null){
            mAdapter.setNewData(new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
            mAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void showPayCode(ScanPayCodeBean codeBean, boolean isUpdate) {
        if (codeBean != null){
            paymentCode = codeBean.getPaymentCode();
            // Both images are drawn from the same code; the QR image is 124dp square.
            CreateZxingImage mCreateZxingImage = new CreateZxingImage();
            mCreateZxingImage.setQR_LENGTH(SizeUtils.dp2px(124), SizeUtils.dp2px(124));
            mCreateZxingImage.createQRImageWithHint(paymentCode, qrCodeIv);
            mCreateZxingImage.createBarCode(paymentCode, barCodeIv);
            paymentCodeTips = codeBean.getPaymentCodeTips();
            // The presenter is asked for payment info on this code only when isUpdate is false;
            // with isUpdate true the images are only redrawn.
            if (!isUpdate){
                getPresenter().getCustomerCardPaymentInfo(codeBean.getPaymentCode());
            }
        }
    }

    @Override
    public void getCustomerCardPaymentCodeFail(String errStr) {
    }

    @Override
    public void paySuccess(MyOnceCardPay payData) {
        // Any successful payment reported by the presenter opens the verify result screen, and
        // this screen is not finished.
        startActivity(new Intent(this, VerifyResultActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown turns the presenter's continue flag off, drops the EventBus registration made
        // in onCreateMvp and restores the system brightness captured there.
        if (getPresenter() != null) {
            getPresenter().setContinue(false);
        }
        EventBus.getDefault().unregister(this);
        SystemBrightUtil.setBrightness(this, brightness);
    }
}
