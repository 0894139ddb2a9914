/*
 * Runs the recharge screen: an amount input, a list of pay methods and, after a payment, a result
 * panel. onViewCreatedMvp builds the list, asks the presenter for recharge info and wires the
 * input and button streams. setData then stores the bean, the minimum amount and the pay methods.
 * Tapping pay checks the amount against that minimum and submits it with the chosen method code.
 * startPay hands the returned order to ThirdPartyPayHelper, whose callback either asks the
 * presenter for success info for that order or opens a failure screen. mSelectPosition and
 * mSelectPayMenthod are shared by the row click listener and PayTypeAdapter.convert.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;
import app.zalletix.presenter.customer.OnlineRechargeContract;
import app.zalletix.presenter.customer.OnlineRechargePresenter;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.ThirdPartyPayHelper;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.Debug;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OnlineRechargeFragment extends LdyBaseMvpFragment<OnlineRechargeContract.View, OnlineRechargePresenter> implements OnlineRechargeContract.View {
    @BindView(R.id.recharge_amount_et)
    EditText mRechargeAmountEt;
    @BindView(R.id.third_party_pay_elv)
    RecyclerView mRecycleview;
    @BindView(R.id.pay_btn)
    TextView mPayBtn;
    @BindView(R.id.get_amount_tips_tv)
    TextView mGetAmountTipsTv;
    @BindView(R.id.get_amount_tips_ll)
    LinearLayout mGetAmountTipsLl;
    @BindView(R.id.recharge_result_ll)
    LinearLayout mRechargeResultLl;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.see_right_tv)
    TextView mSeeRightTv;
    @BindView(R.id.reward_info_ll)
    LinearLayout mRewardInfoLl;
    @BindView(R.id.amount_cl)
    LinearLayout mAmountCl;
    @BindView(R.id.level_cl)
    LinearLayout mLevelCl;

    public static Fragment newInstance() {
        return new OnlineRechargeFragment();
    }

    /**
     * Pay method code sent on submit and to the pay helper. It is 2 until the list binds, then the
     * row at mSelectPosition (row 0 until another is tapped) sets it and each row click overwrites
     * it.
     */
    private int mSelectPayMenthod = 2;
    /**
     * Adapter index of the chosen row. convert compares each bound row with it and the click
     * listener updates it, so it stays 0 until the user taps a row.
     */
    private int mSelectPosition = 0;
    private PayTypeAdapter mPayTypeAdapter;
    private OnlineRechargeBean mBean;
    /**
     * Lowest allowed amount. It stays 0 until setData reads a positive minimum, and while it is 0
     * the pay click skips the minimum check.
     */
    private double minMoney;

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_online_recharge;
    }

    @Override
    public OnlineRechargePresenter createPresenter() {
        return new OnlineRechargePresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        initView();
        // initView must run first, because setData fills mPayTypeAdapter. "0" goes as the second
        // id of the info request.
        onLoadData("0");
        bindEvent();
    }

    private void initView() {
        mPayTypeAdapter = new PayTypeAdapter(R.layout.item_online_thirdpart_pay_list);
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecycleview.addItemDecoration(itemDecoration);
        mRecycleview.setAdapter(mPayTypeAdapter);
        mPayTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectPosition = position;
                // Resets checkboxes on attached rows only. Rows bound later pick up the choice in
                // convert through mSelectPosition.
                togglePayTypeCheck(position);
                // The code is read from the tapped item right away, so the next pay click uses the
                // new method without waiting for a rebind.
                mSelectPayMenthod = BaseParser.parseInt(mPayTypeAdapter.getItem(position).getPayMethod());
            }
        });
    }

    private void bindEvent() {
        // The check runs only after typing pauses for 600 ms. observeOn brings events back to the
        // main thread, because debounce emits on a background scheduler.
        RxTextView.textChanges(mRechargeAmountEt)
                .debounce(600, TimeUnit.MILLISECONDS)
                .compose(this.<CharSequence>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Empty text is skipped, and before a bean has loaded there is no upper
                        // cap.
                        if (StringUtils.isEmpty(charSequence.toString())) {
                            return;
                        }
                        if (mBean != null) {
                            if (BaseParser.parseDouble(charSequence.toString()) > BaseParser.parseDouble(mBean.getMaxRechargeAmount())) {
                                ToastUtil.showToast(getActivity(), "最高限额" + mBean.getMaxRechargeAmount() + "元");
                                // Writing the maximum back fires textChanges again. For example,
                                // with max "5000" and input 6000 the field becomes 5000; the next
                                // check finds 5000 not above 5000 and stops.
                                RxTextView.text(mRechargeAmountEt).call(mBean.getMaxRechargeAmount());
                            }
                        }
                    }
                });
        // throttleFirst keeps only the first tap in each one-second window, so a double tap
        // submits once.
        RxView.clicks(mPayBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String money = mRechargeAmountEt.getText().toString().trim();
                        // Any amount that parses to zero or less is refused with a prompt.
                        if (BaseParser.parseDouble(money) <= 0) {
                            ToastUtil.showToast(getActivity(), "请输入充值金额");
                            return;
                        }
                        // With minMoney 100 and input 50, the bean's recharge tips are shown and
                        // nothing is sent.
                        if (minMoney > 0 && BaseParser.parseDouble(money) < minMoney) {
                            ToastUtil.showToast(getActivity(), mBean.getRechargeTips());
                            return;
                        }

                        // The trimmed text is sent as typed, and the method code goes as a string,
                        // so 2 becomes "2".
                        getPresenter().submitNewPayOnlineRecharge(money, mSelectPayMenthod + "");
                    }
                });
        // Opens MyPrivilegeActivity and ignores repeated taps within a second.
        RxView.clicks(mSeeRightTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), MyPrivilegeActivity.class));
            }
        });
    }

    private void togglePayTypeCheck(int position) {
        // Unchecks every attached row, then finds the tapped row by adapter position through the
        // layout manager. This relies on the tapped row being on screen.
        if (mRecycleview.getChildCount() > 0) {
            for (int i = 0; i < mRecycleview.getChildCount(); i++) {
                View childView = mRecycleview.getChildAt(i);
                CheckBox checkBox = childView.findViewById(R.id.pay_check_cb);
                checkBox.setChecked(false);
            }
            View childView = mRecycleview.getLayoutManager().findViewByPosition(position);
            CheckBox checkBox = childView.findViewById(R.id.pay_check_cb);
            checkBox.setChecked(true);
        }
    }


    /**
     * 刷新页面
     */
    public void onLoadData(final String customerId) {
        // The first argument is always the id from Constants; the parameter supplies only the
        // second.
        getPresenter().getOnlineRechargeInfo(Constants.getCustomerId() + "", customerId);
    }





    @Override
    public void setData(final OnlineRechargeBean rechargeBean) {
        // A null bean is ignored, which keeps any values from an earlier load.
        if (rechargeBean == null) {
            return;
        }
        this.mBean = rechargeBean;
        // The minimum is parsed as an int, so "100" gives minMoney 100.0 and a hint that starts
        // with 100. A minimum of 0 leaves minMoney and the hint as they were.
        if (BaseParser.parseInt(rechargeBean.getMinRechargeAmount()) > 0) {
            minMoney = BaseParser.parseInt(rechargeBean.getMinRechargeAmount());
            mRechargeAmountEt.setHint(rechargeBean.getMinRechargeAmount() + "元起充");
        }
        // 设置支付列表
        mPayTypeAdapter.setNewData(rechargeBean.getSupportPayMethodList());
        // setNewData above rebinds the rows, and convert then sets mSelectPayMenthod from the row
        // at mSelectPosition. The tip row joins the bean's recharge list with semicolons, so ["a",
        // "b"] shows "a;b". It is hidden when the list is empty.
        if(!ListUtils.isEmpty(rechargeBean.getOnlineRechargeList())){
            mGetAmountTipsLl.setVisibility(View.VISIBLE);
            mGetAmountTipsTv.setText(StringUtils.listToStringWithSplit(rechargeBean.getOnlineRechargeList(), ";"));
        }else {
            mGetAmountTipsLl.setVisibility(View.GONE);
        }
        // A ScrollingMovementMethod lets the tip text scroll inside its view when it is taller
        // than the view.
        mGetAmountTipsTv.setMovementMethod(new ScrollingMovementMethod());//添加滚动

    }

    /**
     * 显示充值成功的结果
     */
    @Override
    public void showRechargeResultSuccess(OnlineRechargeSuccessBean successBean) {
        // Null results are ignored. Otherwise the host activity must be a RechargeActivity,
        // because its title view is set directly.
        if (successBean == null) {
            return;
        }
        ((RechargeActivity) getActivity()).mTitleTv.setText("充值成功");
        mRechargeResultLl.setVisibility(View.VISIBLE);
        // Every result view is looked up inside mRechargeResultLl, so that layout must contain
        // each of these ids.
        mRechargeResultLl.findViewById(R.id.recharge_info_ll).setVisibility(View.VISIBLE);
        TextView mResultTipsTv = mRechargeResultLl.findViewById(R.id.result_tips_tv);
        TextView mRechargeAmountTv = mRechargeResultLl.findViewById(R.id.recharge_amount_tv);
        TextView mDonateAmountTv = mRechargeResultLl.findViewById(R.id.donate_amount_tv);
        TextView mAccountBalanceTv = mRechargeResultLl.findViewById(R.id.account_balance_tv);
        TextView mrOrderNoTv = mRechargeResultLl.findViewById(R.id.order_no_tv);
        TextView mPayTipsTv = mRechargeResultLl.findViewById(R.id.pay_tips_tv);
        TextView mPayTimeTv = mRechargeResultLl.findViewById(R.id.pay_time_tv);
        TextView mBackWalletTv = mRechargeResultLl.findViewById(R.id.back_wallet_tv);
        // Status "1" shows a pending message and "2" a success message. Any other status leaves
        // the tip text as it was.
        if ("1".equals(successBean.getStatus())) {
            mResultTipsTv.setText("支付确认中，请稍后");
        } else if ("2".equals(successBean.getStatus())) {
            mResultTipsTv.setText("充值成功");
        }

        mPayTipsTv.setText("支付方式：" + successBean.getPayTypeTips());
        mrOrderNoTv.setText("订单编号：" + successBean.getRechargeOrderNo());
        mAccountBalanceTv.setText("账户金额：¥" + successBean.getAccountAmount());
        // The reward block shows when either reward row below will show: the level tips are
        // non-blank, or the donation amount is non-blank and not zero. For example, "0.00" parses
        // to 0 and counts as no donation.
        if (StringUtils.notBank(successBean.getDonationVipLevelTips()) || (StringUtils.notBank(successBean.getDonationAmount()) && BaseParser.parseDouble(successBean.getDonationAmount()) != 0)) {
            mRewardInfoLl.setVisibility(View.VISIBLE);
        } else {
            mRewardInfoLl.setVisibility(View.GONE);
        }

        if (StringUtils.notBank(successBean.getDonationVipLevelTips())) {
            mRightTv.setText(successBean.getDonationVipLevelTips() + "会员身份");
            mLevelCl.setVisibility(View.VISIBLE);
        }else {
            mLevelCl.setVisibility(View.GONE);
        }

        if (StringUtils.notBank(successBean.getDonationAmount()) && BaseParser.parseDouble(successBean.getDonationAmount()) != 0) {
            mDonateAmountTv.setText(successBean.getDonationAmount() + "元赠额");
            mAmountCl.setVisibility(View.VISIBLE);
        }else {
            mAmountCl.setVisibility(View.GONE);
        }

        // Amount and time are shown as the bean returns them, with no formatting.
        mRechargeAmountTv.setText("充值金额：¥" + successBean.getRechargeAmount());
        mPayTimeTv.setText("充值时间：" + successBean.getPayTime());

        // 返回钱包监听
        RxView.clicks(mBackWalletTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Back-to-wallet closes the host activity, and taps within a second are dropped.
                getActivity().finish();
            }
        });
    }

    @Override
    public void showCheckRechargeDialog(OnlineRechargeBean rechargeBean) {

    }

    @Override
    public void startPay(ThirdPartyPayBean rechargeBean) {
        // A null order shows a toast and starts no payment.
        if (rechargeBean == null) {
            showToast("数据异常");
            return;
        }
        //订单号
        final String orderId = rechargeBean.getOrderId();
        // orderId is captured above, so the callback can request success info for this exact
        // order.
        ThirdPartyPayHelper thirdPartyPayHelper = new ThirdPartyPayHelper(getActivity(), new IPayCallBack() {
            @Override
            public void payCallBack(int result) {
                // Codes other than 0, -1 and -2 fall through and do nothing.
                switch (result) {
                    // 支付成功
                    case 0:
                        getPresenter().getRechargeSuccessInfo(Constants.getCustomerId() + "", orderId);
                        break;
                    // 支付失败
                    case -1:
                        UIHelper.startPayFailActivity(getActivity(), 0, null, null, null);
                        break;
                    // 支付取消
                    case -2:
                        Debug.e("payCancel");
                        break;
                }
            }
        });
        // Pays with the method code current at this moment, which the last row click or row bind
        // set.
        thirdPartyPayHelper.pay(rechargeBean, mSelectPayMenthod, 1);
    }

    /**
     * Rows of pay methods. Binding the row at mSelectPosition checks it and makes its method the
     * selection, so the first method is the default once the list shows.
     */
    class PayTypeAdapter extends BaseQuickAdapter<OnlineRechargeBean.PayMethod, BaseViewHolder> {
        public PayTypeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineRechargeBean.PayMethod item) {
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.empty_image_shop,
                    helper.<ImageView>getView(R.id.pay_logo_iv));

            helper.setText(R.id.pay_title_tv, item.getTitle());
            // 默认选中第一种支付方式
            boolean selected = helper.getAdapterPosition() == mSelectPosition;
            // convert runs on every bind, so each rebind re-applies the selected row's code to
            // mSelectPayMenthod. After setNewData, the row at mSelectPosition sets it.
            helper.setChecked(R.id.pay_check_cb, selected);
            if (selected) {
                mSelectPayMenthod = BaseParser.parseInt(item.getPayMethod());
                Debug.d("zzj", "mSelectPayMenthod=" + mSelectPayMenthod);
            }
        }
    }
}
