/*
 * Shows a grid of fixed recharge amounts and a list of payment methods, both loaded through the
 * presenter, then hands the chosen amount and method off for payment and displays the recharge
 * result. The data arrives in setData, which fills both adapters. Taps on a card set chargeMoney,
 * and taps on a payment row set mSelectPayMenthod. The pay button sends those two values to the
 * presenter. startPay stores orderId and passes the payment bean to ThirdPartyPayHelper, whose
 * success callback queries the result. When a stored preference flag is true, onResume queries the
 * result again for orderId after a delay, and onPause drops that pending query.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;
import app.zalletix.presenter.customer.OnlineRechargeNewContract;
import app.zalletix.presenter.customer.OnlineRechargeNewPresenter;
import app.zalletix.sdk.pay.IPayCallBack;
import app.zalletix.sdk.pay.ThirdPartyPayHelper;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * @function 我的——充值到账户余额
 */

public class OnlineRechargeForZCZGFragment extends LdyBaseMvpFragment<OnlineRechargeNewContract.View, OnlineRechargeNewPresenter> implements OnlineRechargeNewContract.View {
    /**
     * Holds the amount cards and is driven by mChargeInfoAdapterNew, while mRecycleview below
     * holds the payment-method rows.
     */
    @BindView(R.id.activity_list_elv)
    RecyclerView chargeRecycleview;
    @BindView(R.id.third_party_pay_elv)
    RecyclerView mRecycleview;
    @BindView(R.id.ll_charge_empty_view)
    LinearLayout mEmptyLayoutView;
    @BindView(R.id.see_right_tv)
    TextView mSeeRightTv;
    @BindView(R.id.recharge_result_ll)
    LinearLayout mRechargeResultLl;
    @BindView(R.id.reward_info_ll)
    LinearLayout mRewardInfoLl;
    @BindView(R.id.pay_btn)
    TextView mPayBtn;
    @BindView(R.id.level_cl)
    LinearLayout mLevelCl;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.amount_cl)
    LinearLayout mAmountCl;
    private PayTypeAdapter mPayTypeAdapter;
    private ChargeInfoAdapter mChargeInfoAdapter;
    private ChargeInfoAdapterNew mChargeInfoAdapterNew;
    /**
     * 当前选中的支付方式
     */
    private int mSelectPayMenthod = 2;
    /**
     * Adapter position of the chosen payment row. PayTypeAdapter compares every bound row with it,
     * so row 0 shows as checked before any tap.
     */
    private int mSelectPosition = 0;
    /**
     * Amount sent when paying. It stays empty until a card is tapped, in which case the pay button
     * falls back to the first clickable item.
     */
    private String chargeMoney = "";
    private OnlineRechargeBeanNew mBean;
    /**
     * After setData this is the presenter's list itself. The card click handler flips selection
     * flags on its items and then feeds it back to the adapter.
     */
    private List<OnlineRechargeBeanNew.OnLineRechargeItem> dataList = new ArrayList<>();
    /**
     * Set by startPay and read both by the payment callback and by the delayed query in onResume.
     */
    private String orderId;
    /**
     * Posts the delayed result query from onResume, and onPause removes it.
     */
    private final Handler mHandler = new Handler();

    /**
     * Left empty, so the first load happens in onViewCreatedMvp.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void onViewCreatedMvp() {
        // initView must come first because setData, the presenter's callback, uses mPayTypeAdapter
        // and mChargeInfoAdapterNew, which initView creates.
        initView();
        onLoadData("1");
        bindEvent();

        // Clears the result-query flag whenever the view is created, so a true value left from
        // before does not start a query on the first resume.
        PreferencesUtils.putBooleanPreferences(getActivity(), "EXTRA_GET_ORDER_STATUS", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //标记为需要时，延迟重新查询订单状态
        if (PreferencesUtils.getBooleanPreferences(getActivity(), "EXTRA_GET_ORDER_STATUS")) {
            showRequestLoading();
            // Waits 3 seconds before asking for the recharge result for orderId. The flag is
            // cleared only when the query runs, so a pause within those 3 seconds cancels it and
            // the next resume schedules it again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPresenter().getRechargeSuccessInfo(Constants.getCustomerId() + "", orderId);
                    PreferencesUtils.putBooleanPreferences(getActivity(), "EXTRA_GET_ORDER_STATUS", false);
                }
            }, 3 * 1000);
        }
    }

    @Override
    public void onPause() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed result query.
        mHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    private void initView() {
        //支付类型适配器
        mPayTypeAdapter = new PayTypeAdapter(R.layout.item_online_thirdpart_pay_list1);
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between the
        // stacked rows.
        final DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecycleview.addItemDecoration(decoration);
        mRecycleview.setAdapter(mPayTypeAdapter);
        mPayTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the toggle so that later rebinds in PayTypeAdapter.convert keep
                // this row checked.
                mSelectPosition = position;
                togglePayTypeCheck(position);
                // The item's string method code becomes the int that the pay button and startPay
                // send on.
                mSelectPayMenthod = BaseParser.parseInt(mPayTypeAdapter.getItem(position).getPayMethod());
            }
        });

        //充值金额适配器
        mChargeInfoAdapter = new ChargeInfoAdapter(R.layout.item_online_thirdpart_pay_list_new);
        // Lays the amount cards out in two columns.
        chargeRecycleview.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Built from dataList while it is still empty. setData fills it later through nodfiyData.
        mChargeInfoAdapterNew = new ChargeInfoAdapterNew(mContext, dataList);
        chargeRecycleview.setAdapter(mChargeInfoAdapterNew);
    }

    private void bindEvent() {
        //我的特权click事件
        RxView.clicks(mSeeRightTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), MyPrivilegeActivity.class));
            }
        });

        //充值按钮
        RxView.clicks(mPayBtn).throttleFirst(1L, TimeUnit.SECONDS).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //未选择金额时，取第一个可充值项的金额
                if (StringUtils.isEmpty(chargeMoney)) {
                    // Reads the adapter's own copy. Since setData already marks the first
                    // clickable item, this picks that same amount. For cards flagged "0", "1",
                    // "1", chargeMoney becomes the second card's amount.
                    List<OnlineRechargeBeanNew.OnLineRechargeItem> list = mChargeInfoAdapterNew.mData;
                    for (int position = 0; position < list.size(); position++) {
                        OnlineRechargeBeanNew.OnLineRechargeItem bean = list.get(position);
                        // 筛选符合条件的项
                        if ("1".equals(bean.getCanClickable())) {
                            // 设置默认充值的金额
                            chargeMoney = bean.getRechargeAmount();
                            break;
                        }
                    }
                }
                Debug.e("paybutton", "chargeMoney = " + chargeMoney + " mSelectPayMenthod = " + mSelectPayMenthod);
                // Both values go out as strings. If no card is clickable, chargeMoney is still
                // empty when it is sent.
                getPresenter().submitNewPayOnlineRecharge(chargeMoney, mSelectPayMenthod + "");
            }
        });
    }

    private void togglePayTypeCheck(int position) {

        // Clears the child views currently laid out, then checks the tapped row found by its
        // adapter position.
        if (mRecycleview.getChildCount() > 0) {
            // Only rows currently attached are cleared here. Rows bound later take their state
            // from mSelectPosition in PayTypeAdapter.convert.
            for (int i = 0; i < mRecycleview.getChildCount(); i++) {
                CheckBox enableSwitch = mRecycleview.getChildAt(i).findViewById(R.id.pay_check_cb);
                enableSwitch.setChecked(false);
            }

            //设置CheckBox为选中状态
            CheckBox enableSwitch = mRecycleview.getLayoutManager().findViewByPosition(position).findViewById(R.id.pay_check_cb);
            enableSwitch.setChecked(true);
        }
    }

    /**
     * 去请求数据
     */
    public void onLoadData(String isShowLotying) {
        // The customer id is turned into a string by concatenation.
        getPresenter().getOnlineRechargeInfo(Constants.getCustomerId() + "", isShowLotying);
    }


    /**
     * 创建当前Fragment
     */
    public static Fragment newInstance() {
        OnlineRechargeForZCZGFragment fragment = new OnlineRechargeForZCZGFragment();
        return fragment;
    }

    /**
     * Left empty, so no confirmation dialog appears.
     */
    @Override
    public void showCheckRechargeDialog(OnlineRechargeBeanNew orbn) {

    }

    @Override
    public void showRechargeResultSuccess(OnlineRechargeSuccessBean successBean) {
        // Dismissed before any check, so the loading shown in onResume ends even when the result
        // is ignored.
        dismissRequestLoading();

        if (successBean == null) return;
        // Status "1" stops here with nothing shown. Every other status fills the panel, but only
        // "2" replaces the tip text.
        if ("1".equals(successBean.getStatus())) return;
        ((RechargeActivity) getActivity()).mTitleTv.setText("充值成功");
        mRechargeResultLl.setVisibility(View.VISIBLE);
        mRechargeResultLl.findViewById(R.id.recharge_info_ll).setVisibility(View.VISIBLE);
        TextView resultTipsTv = mRechargeResultLl.findViewById(R.id.result_tips_tv);

        TextView rechargeAmountTv = mRechargeResultLl.findViewById(R.id.recharge_amount_tv);
        TextView donateAmountTv = mRechargeResultLl.findViewById(R.id.donate_amount_tv);
        TextView accountBalanceTv = mRechargeResultLl.findViewById(R.id.account_balance_tv);
        TextView orderNoTv = mRechargeResultLl.findViewById(R.id.order_no_tv);

        TextView payTipsTv = mRechargeResultLl.findViewById(R.id.pay_tips_tv);
        TextView payTimeTv = mRechargeResultLl.findViewById(R.id.pay_time_tv);

        TextView backWalletTv = mRechargeResultLl.findViewById(R.id.back_wallet_tv);

        if ("2".equals(successBean.getStatus())) {
            resultTipsTv.setText("充值成功");
        }
        payTipsTv.setText("支付方式：" + successBean.getPayTypeTips());
        orderNoTv.setText("订单编号：" + successBean.getRechargeOrderNo());
        accountBalanceTv.setText("账户金额：" + "¥" + successBean.getAccountAmount());
        // The reward block shows when a VIP level tip exists, or when the donation amount is
        // non-empty and parses to a non-zero value. With tips "" and amount "50", the block and
        // the amount row show "50元赠额" while the level row stays hidden.
        if (StringUtils.notBank(successBean.getDonationVipLevelTips())
                || (StringUtils.notBank(successBean.getDonationAmount()) && BaseParser.parseDouble(successBean.getDonationAmount()) != 0)) {
            mRewardInfoLl.setVisibility(View.VISIBLE);
        } else {
            mRewardInfoLl.setVisibility(View.GONE);
        }

        // This test and the one below repeat the two halves of the outer condition, so each row
        // matches the block that holds it.
        if (StringUtils.notBank(successBean.getDonationVipLevelTips())) {
            mRightTv.setText(successBean.getDonationVipLevelTips() + "会员身份");
            mLevelCl.setVisibility(View.VISIBLE);
        } else {
            mLevelCl.setVisibility(View.GONE);
        }

        if ((StringUtils.notBank(successBean.getDonationAmount()) && BaseParser.parseDouble(successBean.getDonationAmount()) != 0)) {
            donateAmountTv.setText(successBean.getDonationAmount() + "元赠额");
            mAmountCl.setVisibility(View.VISIBLE);
        } else {
            mAmountCl.setVisibility(View.GONE);
        }

        rechargeAmountTv.setText("充值金额：" + "¥" + successBean.getRechargeAmount());
        String payTime = successBean.getPayTime();
        // An empty pay time hides the time row rather than showing only a label.
        if (StringUtils.isEmpty(payTime)) {
            payTimeTv.setVisibility(View.GONE);
        } else {
            payTimeTv.setVisibility(View.VISIBLE);
            payTimeTv.setText("充值时间：" + payTime);
        }


        // The back button closes the host activity.
        RxView.clicks(backWalletTv).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getActivity().finish();
            }
        });

    }

    @Override
    public void setData(OnlineRechargeBeanNew data) {
        // A null result leaves the screen as it was.
        if (data == null) {
            return;
        }
        mBean = data;
        List<OnlineRechargeBeanNew.PayMethod> payMethodList = data.getSupportPayMethodList();
        List<OnlineRechargeBeanNew.OnLineRechargeItem> datas = data.getFixedRechargeList();
        // Shows the empty view when either list is empty and keeps binding unless the fixed list
        // is null. Nothing in this method hides it again.
        if (ListUtils.isEmpty(payMethodList) || ListUtils.isEmpty(datas)) {
            mEmptyLayoutView.setVisibility(View.VISIBLE);
        }
        if (datas == null) {
            return;
        }
        mPayTypeAdapter.setNewData(payMethodList);
        // Replaces only the first clickable item with a copy flagged as selected, so that card
        // shows the check on first display. The inner item needs an outer instance, hence bean1.
        // For flags "0", "1", "1", index 1 is replaced and the loop stops.
        for (int i = 0; i < datas.size(); i++) {
            OnlineRechargeBeanNew.OnLineRechargeItem bean = datas.get(i);
            if ("1".equals(bean.getCanClickable())) {
                OnlineRechargeBeanNew bean1 = new OnlineRechargeBeanNew();
                OnlineRechargeBeanNew.OnLineRechargeItem o = bean1.new OnLineRechargeItem();
                o.setUserSelectd(true);
                o.setRechargeAmount(bean.getRechargeAmount());
                o.setRechargeAmountTips(bean.getRechargeAmountTips());
                o.setGiftAmount(bean.getGiftAmount());
                o.setCanClickable(bean.getCanClickable());
                o.setCanNotClicableTips(bean.getCanNotClicableTips());
                o.setIncentiveequity(bean.getIncentiveequity());
                o.setGiftAmountTips(bean.getGiftAmountTips());
                o.setEndDate(bean.getEndDate());
                datas.set(i, o);

                break;
            }
        }
        // Ids are list indexes as strings ("0", "1", …), which the card click handler matches to
        // find the tapped item.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setItemId(i + "");
        }
        // From here on dataList is the presenter's list, and the adapter keeps its own copy that
        // holds the same item objects.
        dataList = datas;
        mChargeInfoAdapterNew.nodfiyData(datas);
    }

    @Override
    public void startPay(ThirdPartyPayBean thirdPartyPayBean) {
        // A null bean only shows a toast and leaves orderId unchanged.
        if (thirdPartyPayBean == null) {
            showToast("数据异常");
            return;
        }
        // Saved before paying so that the callback and the delayed query in onResume both ask
        // about this order.
        orderId = thirdPartyPayBean.getOrderId();
        ThirdPartyPayHelper thirdPartyPayHelper = new ThirdPartyPayHelper(getActivity(),
                new IPayCallBack() {
                    // Code -2 only logs and -1 opens the failure screen. Code 0 queries the
                    // result, and any other code does nothing.
                    @Override
                    public void payCallBack(int resultCode) {
                        //支付取消
                        if (resultCode == -2) {
                            Debug.e("payCancel");
                            return;
                            //支付失败
                        } else if (resultCode == -1) {
                            UIHelper.startPayFailActivity(getActivity(), 0, null, null, null);
                            return;
                        }

                        // 支付成功
                        if (resultCode == 0) {
                            getPresenter().getRechargeSuccessInfo(Constants.getCustomerId() + "", orderId);
                        }
                    }
                });
        // Sends the currently selected method code along with the payment bean.
        thirdPartyPayHelper.pay(thirdPartyPayBean, mSelectPayMenthod, 1);
    }

    /**
     * 支付类型适配器
     */
    class PayTypeAdapter extends BaseQuickAdapter<OnlineRechargeBeanNew.PayMethod, BaseViewHolder> {

        /**
         * Rows use the given layout, and their data comes from setNewData in setData.
         */
        public PayTypeAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineRechargeBeanNew.PayMethod item) {
            // Shows the empty_image_shop drawable while the method's picture loads or when it is
            // missing.
            ImageView logoImg = helper.getView(R.id.pay_logo_iv);
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.empty_image_shop, logoImg);
            helper.setText(R.id.pay_title_tv, item.getTitle());
            // Runs on every bind, so a rebound row shows whether it is the selected one and the
            // selected row keeps mSelectPayMenthod; row 0 is selected until another is tapped.
            boolean selected = helper.getAdapterPosition() == mSelectPosition;
            helper.setChecked(R.id.pay_check_cb, selected);
            if (selected) {
                // Binding sets the chosen method itself, so with no tap the first row's code
                // replaces the initial value 2. If row 0 has method "3", the field becomes 3.
                mSelectPayMenthod = BaseParser.parseInt(item.getPayMethod());
                Debug.d("PayType", "mSelectPayMenthod=" + mSelectPayMenthod);
            }
        }
    }

    /**
     * 充值金额适配器
     */
    class ChargeInfoAdapter extends BaseQuickAdapter<OnlineRechargeBeanNew.OnLineRechargeItem, BaseViewHolder> {

        /**
         * Draws one amount card from the given layout.
         */
        public ChargeInfoAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineRechargeBeanNew.OnLineRechargeItem item) {
            TextView tvItem = (TextView) helper.getView(R.id.tv_chongzhika);
            TextView tvEndDate = (TextView) helper.getView(R.id.tv_chongzhika_enddate);
            TextView tv_yuan_ = (TextView) helper.getView(R.id.tv_money_number);
            TextView tv_give_num = (TextView) helper.getView(R.id.tv_give_num);
            ImageView checkImg = (ImageView) helper.getView(R.id.iv_item_three_check_charge);
            RelativeLayout rl_bg = (RelativeLayout) helper.getView(R.id.rl_bg);
            // Cards flagged "0" get the grey background and their check is left untouched. Any
            // other flag gets the normal card, with the check shown according to its selection
            // flag.
            if ("0".equals(item.getCanClickable())) {

                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.img_graycard);
            } else {
                if (item.getUserSelectd()) {
                    helper.getView(R.id.iv_item_three_check_charge).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_item_three_check_charge).setVisibility(View.INVISIBLE);
                }
                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.img_card);
            }

            tv_yuan_.setText(item.getRechargeAmount());
            // Gift text is only set when the tips are non-empty.
            if (!StringUtils.isEmpty(item.getGiftAmountTips())) {
                tv_give_num.setText(item.getGiftAmountTips());
            }
        }
    }

    //充值金钱适配器
    class ChargeInfoAdapterNew extends RecyclerView.Adapter<ChargeInfoAdapterNew.SingleHolder> {

        private LayoutInflater mInflater;
        private Context mContext;
        /**
         * The adapter's own list, separate from dataList but holding the same item objects.
         */
        private List<OnlineRechargeBeanNew.OnLineRechargeItem> mData;//数据List

        /**
         * Copies the given items into a new list, so later changes to the caller's list show up
         * only after nodfiyData.
         */
        public ChargeInfoAdapterNew(Context context, List<OnlineRechargeBeanNew.OnLineRechargeItem> datas) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mData = new ArrayList<>();
            if (mData != null) {
                mData.addAll(datas);
            }
        }

        //更新数据
        public void nodfiyData(List<OnlineRechargeBeanNew.OnLineRechargeItem> datas) {
            // A null list keeps the current items but still redraws them.
            if (datas != null) {
                mData.clear();
                mData.addAll(datas);
            }
            notifyDataSetChanged();
        }

        @Override
        public SingleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, as RecyclerView
            // requires.
            View view = mInflater.inflate(R.layout.item_online_thirdpart_pay_list_new, parent, false);
            SingleHolder viewHolder = new SingleHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final SingleHolder holder, final int position) {
            // The amount tips go to tvItem, the gift tips to tv_yuan_, and the incentive text to
            // tv_give_num.
            final OnlineRechargeBeanNew.OnLineRechargeItem datainfo = mData.get(position);
            holder.tvItem.setText(datainfo.getRechargeAmountTips());
            holder.tv_yuan_.setText(datainfo.getGiftAmountTips());
            holder.tv_give_num.setText(datainfo.getIncentiveequity());
            // A card without an end date hides that row so it takes no space.
            if (!StringUtils.isEmpty(datainfo.getEndDate())) {
                holder.tvEndDate.setVisibility(View.VISIBLE);
                holder.tvEndDate.setText(datainfo.getEndDate());
            } else {
                holder.tvEndDate.setVisibility(View.GONE);
            }

            boolean isChecked = datainfo.getUserSelectd();
            // A "0" flag greys the card and hides the check even if the item is marked selected.
            // Any other value counts as clickable.
            if ("0".equals(datainfo.getCanClickable())) {
                holder.llLayout.setBackgroundResource(R.drawable.img_graycard);
                holder.ivCheck.setVisibility(View.INVISIBLE);
            } else {
                if (isChecked) {
                    holder.ivCheck.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCheck.setVisibility(View.INVISIBLE);
                }
                holder.llLayout.setBackgroundResource(R.drawable.img_card);
            }
            // The listener is set on every bind and captures the item at this position.
            holder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A disabled card only shows its reason, and chargeMoney keeps its old value.
                    if ("0".equals(datainfo.getCanClickable())) {
                        ToastUtil.showToast(mContext, datainfo.getCanNotClicableTips());
                        return;
                    } else {
                        chargeMoney = datainfo.getRechargeAmount();
                        Debug.e("chargeMoney==", chargeMoney);
                        // Ids are unique indexes from setData, so exactly one item ends up
                        // selected. Tapping id "2" clears "0" and "1", and nodfiyData then copies
                        // and redraws the whole grid.
                        String selectId = datainfo.getItemId();
                        for (OnlineRechargeBeanNew.OnLineRechargeItem bean : dataList) {
                            if (selectId.equals(bean.getItemId())) {
                                bean.setUserSelectd(true);
                            } else {
                                bean.setUserSelectd(false);
                            }
                        }
                        mChargeInfoAdapterNew.nodfiyData(dataList);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }


        /**
         * Looks up the card's views once per inflated row so that binding does not search for them
         * again.
         */
        class SingleHolder extends RecyclerView.ViewHolder {
            TextView tvItem;
            TextView tvEndDate;
            TextView tv_yuan_;
            TextView tv_give_num;
            RelativeLayout llLayout;
            ImageView ivCheck;

            public SingleHolder(View view) {
                super(view);
                ivCheck = view.findViewById(R.id.iv_item_three_check_charge);
                tvItem = (TextView) view.findViewById(R.id.tv_money_number);
                tvEndDate = (TextView) view.findViewById(R.id.tv_chongzhika_enddate);
                tv_yuan_ = (TextView) view.findViewById(R.id.tv_yuan_);
                tv_give_num = (TextView) view.findViewById(R.id.tv_give_num);
                llLayout = view.findViewById(R.id.rl_bg);
            }
        }
    }

    @Override
    protected int setLayoutResId() {
        // Layout that holds both lists, the empty view and the result panel bound above.
        return R.layout.fragment_online_recharge_new;
    }

    @Override
    public OnlineRechargeNewPresenter createPresenter() {
        // A new presenter is built with the fragment's context.
        return new OnlineRechargeNewPresenter(mContext);
    }
}
