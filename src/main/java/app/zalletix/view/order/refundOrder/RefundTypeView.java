/*
 * Renders the refund-method block of a refund order screen as a LinearLayout that inflates its own
 * layout and binds its child views through ButterKnife. Callers pass the refund account data, the
 * order and a supplier id to setData, which runs initData. initData either hides the view or runs
 * setModifyBtn and then handleRefundTypeView, which picks the back-track layout, the normal layout
 * or the red-envelope row. The modify button refetches the account data and opens
 * RefundModifyTypeActivity. The fetch callback stores the new data in the hosting Activity's
 * intent and renders again through initData.
 */
package app.zalletix.view.order.refundOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.utils.AccountTypeUtil;
import app.zalletix.view.order.refundAction.RefundModifyTypeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.text.DecimalFormat;

public class RefundTypeView extends LinearLayout {


    @BindView(R.id.refund_type_modify_tv)
    TextView modifyTv;
    @BindView(R.id.refund_apply_backtrack_wallet_tv)
    TextView backtrackWalletTv;
    @BindView(R.id.refund_apply_backtrack_wallet_payment_tv)
    TextView backtrackWalletPaymentTv;
    @BindView(R.id.refund_apply_backtrack_wallet_notice_tv)
    TextView backtrackWalletNoticeTv;
    @BindView(R.id.backtrack_border_view)
    View backtrackBorderView;
    @BindView(R.id.refund_apply_backtrack_account_tv)
    TextView backtrackAccountTv;
    @BindView(R.id.refund_apply_backtrack_account_payment_tv)
    TextView backtrackAccountPaymentTv;
    @BindView(R.id.refund_apply_backtrack_method_tips_tv)
    TextView backtrackMethodTipsTv;
    @BindView(R.id.refund_apply_backtrack_money_tips_tv)
    TextView backtrackMoneyTipsTv;
    @BindView(R.id.activity_refund_type_back_track_ll)
    LinearLayout backTrackLl;
    @BindView(R.id.activity_refund_type_wallect_tv)
    TextView wallectTv;
    @BindView(R.id.activity_refund_type_wallect_payment_tv)
    TextView walletPaymentTv;
    @BindView(R.id.info_border_view)
    View infoBorderView;
    @BindView(R.id.activity_refund_type_info_tv)
    TextView infoTv;
    @BindView(R.id.activity_refund_type_account_payment_tv)
    TextView accountPaymentTv;
    @BindView(R.id.activity_refund_type_account_tv)
    TextView accountTv;
    @BindView(R.id.activity_refund_type_num_tv)
    TextView numTv;
    @BindView(R.id.activity_refund_type_name_tv)
    TextView nameTv;
    @BindView(R.id.activity_refund_type_info_ll)
    LinearLayout activityRefundTypeInfoLl;
    @BindView(R.id.activity_refund_type_normal_rl)
    RelativeLayout normalRl;
    @BindView(R.id.refund_type_context_rl)
    LinearLayout refundTypeContextRl;
    @BindView(R.id.refund_red_envelope_ll)
    LinearLayout refundWalletLn;//红包
    @BindView(R.id.refund_to_red_envelope_payment_tv)
    TextView tvWalletMoney;//红包金额

    private View view;

    private Context mContext;
    /**
     * Formats amounts with exactly two decimals, so 3 becomes "3.00" and 12.5 becomes "12.50". It
     * is used for the account and extra amounts, while getWalletAmount is printed without it.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Replaced as a whole by the fetch callback in getRefundAccountById, so each render after a
     * fetch reads the newly parsed data.
     */
    private RefundAccountBean refundModel;
    private OrderBean order;
    private String supplierId;
    /**
     * Set by getRefundAccountById to the money id or goods id it sent, and passed to
     * RefundModifyTypeActivity as return_goods_id.
     */
    private String goodsOrMoneyId = "";

    public RefundTypeView(Context context) {
        this(context, null);
    }

    public RefundTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. ButterKnife.bind must come after inflate, because binding looks
     * up the inflated children by id and fails if a required one is missing.
     */
    public RefundTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Used for dp conversion and for the Activity casts in getRefundAccountById, so this view
        // must be created with an Activity context or those casts throw.
        mContext=context;
        inflate(context, R.layout.activity_refund_type, this);
        ButterKnife.bind(this);
    }

    /**
     * Must run before any click on the modify button, since getRefundAccountById dereferences
     * order.
     */
    public void setData(RefundAccountBean refundModel, OrderBean order, String supplierId) {
        this.refundModel = refundModel;
        this.order = order;
        this.supplierId = supplierId;
        initData();
    }

    /**
     * 初始化数据.
     */
    private void initData() {
        // Hides the whole block when either input is missing or nothing is refunded. For example,
        // a refund money of 0 leaves the view GONE and skips both render steps, which both
        // dereference refundModel and order.
        if (refundModel == null || order == null || refundModel.getRefundMoney() <= 0) {
            setVisibility(GONE);
            return;
        }
        setModifyBtn();
        handleRefundTypeView();
    }

    private void setModifyBtn() {
        // There are three outcomes. If the account still needs completing, has money to refund and
        // is not a back-track refund, the button shows a disabled "please complete refund
        // information first" prompt and the content area is hidden.
        if (refundModel != null && AccountTypeUtil.isToImproveAccount(refundModel) && refundModel.getRefundMoney() > 0 && !refundModel.isEnableReturnBack()) {
            modifyTv.setVisibility(VISIBLE);
            modifyTv.setText("请先完善退款信息");
            modifyTv.setEnabled(false);
            refundTypeContextRl.setVisibility(GONE);
        } else {
            // Otherwise the method can change only when the return-goods status is 1 and the
            // account type is not 2. For example, status 1 with type 2 gives false, so the button
            // is hidden and the content shown, the same as for any back-track refund.
            boolean canModify = order.getReturnGoodsStatus() == 1 && refundModel.getAccountType() != 2;
            if (refundModel.isEnableReturnBack() || !canModify) {
                modifyTv.setVisibility(GONE);
                refundTypeContextRl.setVisibility(VISIBLE);
            } else {
                // An editable, non-back-track refund gets an enabled modify button. This branch
                // leaves the content area's visibility as it already was.
                modifyTv.setVisibility(VISIBLE);
                modifyTv.setText("修改");
                modifyTv.setEnabled(true);
            }
        }
    }

    /**
     * 退款方式View处理.
     */
    private void handleRefundTypeView() {
        // Type 14 hides both the normal and the back-track layouts. Type 30 shows the red-envelope
        // row with the wallet amount. Every other type picks back-track or normal by
        // isEnableReturnBack.
        if (refundModel.getAccountType() == 14) {
            normalRl.setVisibility(GONE);
            backTrackLl.setVisibility(GONE);

        } else if (refundModel.getAccountType() == 30) {
            refundWalletLn.setVisibility(VISIBLE);
            tvWalletMoney.setText("¥" + refundModel.getWalletAmount());
        } else {
            if (refundModel.isEnableReturnBack()) {
                normalRl.setVisibility(GONE);
                backTrackLl.setVisibility(VISIBLE);
                handleBackTrack();
            } else {
                normalRl.setVisibility(VISIBLE);
                backTrackLl.setVisibility(GONE);
                handleNormalRefundType();
                handleNormalRefundAccount();
            }
        }
        // Runs after the type branches, so a wallet type of "1" adds the red-envelope row on top
        // of whichever layout was chosen, type 14 included. Calling equals on the literal makes a
        // null wallet type skip this step.
        if ("1".equals(refundModel.getWalletType())) {
            refundWalletLn.setVisibility(VISIBLE);
            tvWalletMoney.setText("¥" + refundModel.getWalletAmount());
        }
    }

    private void handleBackTrack() {
        // Wallet rows depend on the account amount and account rows on the extra amount, and each
        // tip row also needs non-empty text. For example, account 5 and extra 0 show only the
        // wallet rows, with no border and no bottom padding.
        boolean hasWallet = refundModel.getAccountAmount() > 0;
        boolean hasAmount = refundModel.getExtraAmount() > 0;
        boolean hasAccountTips = !StringUtils.isEmpty(refundModel.getRetundByAccountAmountTips());
        boolean hasMethodTips = !StringUtils.isEmpty(refundModel.getRefundMethodTips());
        boolean hasMoneyTips = !StringUtils.isEmpty(refundModel.getReceiveAccountMoneyTips());

        // Left padding is always 15dp. The 10dp bottom padding appears only when the account
        // section is shown.
        backTrackLl.setPadding(DimensUtil.dpToPixels(mContext, 15), 0, 0,
                hasAmount ? DimensUtil.dpToPixels(mContext, 10) : 0);
        backtrackWalletPaymentTv.setVisibility(hasWallet ? VISIBLE : GONE);
        backtrackWalletNoticeTv.setVisibility(hasWallet && hasAccountTips ? VISIBLE : GONE);
        backtrackWalletTv.setVisibility(hasWallet ? VISIBLE : GONE);
        //设置钱包金额
        backtrackWalletPaymentTv.setText("¥" + df.format(refundModel.getAccountAmount()));
        //设置钱包文案
        StringUtils.setText(backtrackWalletNoticeTv, refundModel.getRetundByAccountAmountTips());
        // The border shows only when the wallet and the account sections are both visible.
        backtrackBorderView.setVisibility(hasWallet && hasAmount ? VISIBLE : GONE);
        backtrackAccountTv.setVisibility(hasAmount ? VISIBLE : GONE);
        backtrackAccountPaymentTv.setVisibility(hasAmount ? VISIBLE : GONE);
        backtrackMethodTipsTv.setVisibility(hasAmount  && hasMethodTips ? VISIBLE : GONE);
        backtrackMoneyTipsTv.setVisibility(hasAmount && hasMoneyTips ? VISIBLE : GONE);
        //设置账户金额
        backtrackAccountPaymentTv.setText("¥" + df.format(refundModel.getExtraAmount()));
        //设置账户文案
        StringUtils.setText(backtrackMethodTipsTv, refundModel.getRefundMethodTips());
        //设置账户文案
        StringUtils.setText(backtrackMoneyTipsTv, refundModel.getReceiveAccountMoneyTips());
    }

    private void handleNormalRefundType() {
        // Unlike handleBackTrack, wallet visibility here comes from AccountTypeUtil rather than
        // from the amounts. The account section also shows for types 6 and 7 even when
        // hasAccountPay is false.
        boolean hasWallet = AccountTypeUtil.hasWalletPay(refundModel);
        boolean hasAccount = AccountTypeUtil.hasAccountPay(refundModel);
        boolean hasRefundAccount = hasAccount || refundModel.getAccountType() == 7
                || refundModel.getAccountType() == 6;
        // 设置钱包付款内容
        walletPaymentTv.setText("¥" + df.format(refundModel.getAccountAmount()));
        // 设置账户付款
        accountPaymentTv.setText("¥" + df.format(refundModel.getExtraAmount()));

        wallectTv.setVisibility(hasWallet ? VISIBLE : GONE);
        walletPaymentTv.setVisibility(hasWallet ? VISIBLE : GONE);

        // INVISIBLE rather than GONE keeps the border's space in the layout while it is not drawn.
        infoBorderView.setVisibility(hasWallet && hasRefundAccount ? VISIBLE : INVISIBLE);
        activityRefundTypeInfoLl.setVisibility(hasRefundAccount ? VISIBLE : GONE);
        accountPaymentTv.setVisibility(!hasRefundAccount ? GONE : VISIBLE);
    }

    private void handleNormalRefundAccount() {
        // Fills the detail rows by type. Types 0 and 3 put the account in accountTv and the real
        // name in numTv. Types 1 and 4 fill all three rows with bank, card holder and card number.
        // Types 6 and 7 hide all three rows. Any other type leaves the rows as the layout or an
        // earlier render set them.
        switch (refundModel.getAccountType()) {
            default:
                break;
            case 0:
            case 3:
                //支付宝账号
                infoTv.setText("退回原支付宝支付账户");
                setText(accountTv, refundModel.getAlipayAccount(), "支付宝账号：");
                setText(numTv, refundModel.getAlipayRealName(), "姓名：");
                accountTv.setVisibility(VISIBLE);
                numTv.setVisibility(VISIBLE);
                nameTv.setVisibility(GONE);

                break;
            case 1:
            case 4:
                //银行卡账户
                infoTv.setText("退款至银行卡");
                setText(accountTv, refundModel.getBankName(), "开户银行：");
                setText(nameTv, refundModel.getBankRealName(), "持卡人姓名：");
                accountTv.setVisibility(VISIBLE);
                nameTv.setVisibility(VISIBLE);
                numTv.setVisibility(VISIBLE);
                setText(numTv, refundModel.getBankCardNo(), "银行卡卡号：");
                break;
            case 7:
            case 6:
                //wechat账号
                infoTv.setText("退回原微信支付账户");
                accountTv.setVisibility(GONE);
                nameTv.setVisibility(GONE);
                numTv.setVisibility(GONE);
                break;
        }
    }

    /**
     * Prefixes the label to the value and passes the label length as the split point for the dark
     * text color, so a three-character label gives 3. An empty value leaves only the label, with
     * no coloring.
     */
    private void setText(TextView tv, String values, String text) {
        if (!StringUtils.isEmpty(values)) {
            tv.setText(SpannableStringUtil.getColoredText(text + values, getResources().getColor(R.color.dark_text_color), text.length()));
        } else {
            tv.setText(text);
        }
    }

    public void destroy() {
    }

    public void getRefundAccountById() {
        // Requires order to have been set by setData. A non-empty money id wins and is sent with
        // type 2; otherwise the goods id is sent with type 1.
        String moneyId = order.getMoneyId();
        String customerId = order.getCustomerId();
        String goodsId = order.getGoodsId();
        int type;
        if (!StringUtils.isEmpty(moneyId)) {
            // goodsOrMoneyId is assigned before the request starts, so a caller can read it as
            // soon as this method returns.
            goodsOrMoneyId = moneyId;
            type = 2;
        } else {
            goodsOrMoneyId = goodsId;
            type = 1;
        }

        // Both Activity casts in this request and its callback throw unless mContext is an
        // Activity.
        RequestApi.getInstance().getNewCustomerRefundAccount(customerId, type, goodsOrMoneyId, "", supplierId, new StandardCallback((Activity) mContext) {
            @Override
            public void onResult(BaseAnalysis result) {
                // Replaces refundModel with the parsed response and stores it in the hosting
                // Activity's intent under refund_account_model. It then renders the block again
                // through initData.
                refundModel = JsonAnalysis
                        .getInstance().fromJson(result.getResult(), RefundAccountBean.class);
                ((Activity) mContext).getIntent().putExtra("refund_account_model", refundModel);
                initData();
            }

            @Override
            public void onError(int errorType) {

            }
        });
    }

    @OnClick(R.id.refund_type_modify_tv)
    public void onViewClicked() {
        // Runs first so that goodsOrMoneyId is filled in before it is put into the intent below.
        getRefundAccountById();
        Intent intent = new Intent(mContext, RefundModifyTypeActivity.class);
        // refund_type_from is fixed at 2. The other extras carry the current refund data, the id
        // sent in the request and the supplier id.
        intent.putExtra("refund_type_from", 2);
        intent.putExtra("refund_account_model", refundModel);
        intent.putExtra("return_goods_id", goodsOrMoneyId);
        intent.putExtra("supplierId", supplierId);
        mContext.startActivity(intent);
    }
}
