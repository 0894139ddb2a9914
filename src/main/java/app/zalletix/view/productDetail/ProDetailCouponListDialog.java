/*
 * Shows a dialog anchored to the bottom of the screen that lists a product's coupons in two
 * sections, available and unavailable, each under its own header row. setCouponListData turns the
 * two CashCouponBean lists into one list of ProDetailCouponBean rows, each tagged with a view
 * type. It then sizes the RecyclerView and installs a new CouponListRecycleAdapter, so it must run
 * after initView has found the views. Tapping the claim label on an unclaimed available coupon
 * calls submitCoupon. When the request succeeds, it marks that same bean as claimed and refreshes
 * the adapter, so the row is redrawn in its claimed state.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.productDetail.ProDetailCouponBean;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * function:商品详情-优惠券列表弹出框
 */

public class ProDetailCouponListDialog extends BaseDialog {
    private LinearLayout dialogMainll;
    private TextView dialogDoneView;
    private RecyclerView recyclerView;
    private CouponListRecycleAdapter adapter;

    /**
     * View-type keys registered with the adapter; the two header values are also stored in
     * couponAvailable, where convert tests for 1.
     */
    private static final int AVAILABLE_HEADER = 1;
    private static final int IN_AVAILABLE_HEADER = 2;
    private static final int ITEM_TYPE = 3;
    private static final int IN_AVAILABLE_ITEM = 4;


    private String itemId;//商品id
    private String storeId;//店铺id

    /**
     * Anchors the window to the bottom and makes it full width with content height before binding
     * and init.
     */
    public ProDetailCouponListDialog(Activity context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.pro_coupon_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        dialogMainll = (LinearLayout) findViewById(R.id.dialog_main_ll);
        dialogDoneView = (TextView) findViewById(R.id.dialog_done_tv);
        dialogDoneView.setOnClickListener(this);
    }


    /**
     * Rebuilds the row list from scratch on each call and replaces the adapter, so rows from an
     * earlier call are not kept. A null or empty list adds neither a header nor rows for that
     * section; if both lists are empty, the adapter gets an empty list. Row order is: available
     * header, available coupons, unavailable header, unavailable coupons.
     */
    public void setCouponListData(List<CashCouponBean> availableList, List<CashCouponBean> disAvailableList, String itemId) {
        this.itemId = itemId;
        List<ProDetailCouponBean> wholeList = new ArrayList<>();
        //将可用的优惠券放入bean中
        if (availableList != null && availableList.size() != 0) {
            ProDetailCouponBean bean = new ProDetailCouponBean();
            bean.setCouponAvailable(ProDetailCouponListDialog.AVAILABLE_HEADER);
            bean.setItemType(ProDetailCouponListDialog.AVAILABLE_HEADER);
            bean.setList(null);
            wholeList.add(bean);

            for (CashCouponBean n : availableList) {
                ProDetailCouponBean proDetailCouponBean = new ProDetailCouponBean();
                proDetailCouponBean.setItemType(ProDetailCouponListDialog.ITEM_TYPE);
                // couponAvailable 1 marks these rows as claimable; convert attaches the claim
                // listener only when it equals 1.
                proDetailCouponBean.setCouponAvailable(ProDetailCouponListDialog.AVAILABLE_HEADER);
                proDetailCouponBean.setCashCouponBean(n);
                wholeList.add(proDetailCouponBean);
            }
        }

        //将不可用的优惠券放入bean
        if (disAvailableList != null && disAvailableList.size() != 0) {
            // Only the view type is set for this header, unlike the available header.
            ProDetailCouponBean inBean = new ProDetailCouponBean();
            inBean.setItemType(ProDetailCouponListDialog.IN_AVAILABLE_HEADER);
            wholeList.add(inBean);

            for (CashCouponBean n : disAvailableList) {
                ProDetailCouponBean proDetailCouponBean = new ProDetailCouponBean();
                proDetailCouponBean.setItemType(ProDetailCouponListDialog.IN_AVAILABLE_ITEM);
                // Value 2 keeps these rows unclaimable; they also use the IN_AVAILABLE_ITEM
                // layout, which convert fills without a claim control.
                proDetailCouponBean.setCouponAvailable(ProDetailCouponListDialog.IN_AVAILABLE_HEADER);
                proDetailCouponBean.setCashCouponBean(n);
                wholeList.add(proDetailCouponBean);
            }
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The list always spans the screen width. Once there are more than three rows, headers
        // included, its height is set to three fifths of the screen height, with the division done
        // first: 2000 px gives 400 * 3 = 1200 px, and 1999 px gives 399 * 3 = 1197 px. With three
        // rows or fewer, the height from the layout is kept.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = width;
        if (wholeList.size() > 3) {
            layoutParams.height = (height / 5) * 3;
        }
        recyclerView.setLayoutParams(layoutParams);
        adapter = new CouponListRecycleAdapter(wholeList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Sends the claim request with the customer id, the coupon's record id and the itemId saved by
     * setCouponListData. On success, the bean held in the row is changed to isRecive "1" and the
     * whole list is redrawn, which sends convert into the claimed branch and removes the click
     * listener. An error leaves the row unchanged.
     */
    private void submitCoupon(CashCouponBean bean) {
        RequestApi.getInstance().submitItemCoupon(Constants.getCustomerId(),bean.getRecordId(),itemId,new StandardCallback(context,true,true){
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                bean.setIsRecive("1");
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onError(int errorType) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }


    /**
     * Maps the four row types to their layouts; header rows carry no coupon and fall to the
     * default branch of convert, so their layouts are shown as inflated.
     */
    private class CouponListRecycleAdapter extends BaseMultiItemQuickAdapter<ProDetailCouponBean, BaseViewHolder> {
        private List<ProDetailCouponBean> list;

        CouponListRecycleAdapter(List<ProDetailCouponBean> data) {
            super(data);
            addItemType(ProDetailCouponListDialog.AVAILABLE_HEADER, R.layout.type_available__header);
            addItemType(ProDetailCouponListDialog.IN_AVAILABLE_HEADER, R.layout.type_in_available_header);
            addItemType(ProDetailCouponListDialog.ITEM_TYPE, R.layout.item_pro_coupon);
            addItemType(ProDetailCouponListDialog.IN_AVAILABLE_ITEM, R.layout.item_pro_in_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProDetailCouponBean bean) {
            CashCouponBean cashBean = bean.getCashCouponBean();
            switch (bean.getItemType()) {
                // Unavailable coupon: the same data as an available one, drawn on a partly
                // transparent background and with no claim control.
                case ProDetailCouponListDialog.IN_AVAILABLE_ITEM:
                    RelativeLayout inCouponLayout = helper.getView(R.id.in_coupon_bg_rl);
                    TextView inCouponValueView = helper.getView(R.id.in_coupon_value_view);
                    TextView inCouponTerminalView = helper.getView(R.id.in_coupon_use_terminal_view);
                    TextView inCouponSubTitle = helper.getView(R.id.in_coupon_sub_title_view);
                    TextView inCouponTimeView = helper.getView(R.id.in_coupon_use_time_view);
                    TextView inCouponTipsView = helper.getView(R.id.in_coupon_tips_view);
                    // Types 1 and 5 share one background and value colour; every other type gets
                    // the second pair.
                    if (cashBean.getCouponType() == 1 || cashBean.getCouponType() == 5) {
                        inCouponLayout.setBackgroundResource(R.drawable.bg_coupon_dai_up);
                        inCouponValueView.setTextColor(Color.parseColor("#FFBFC1"));
                    } else {
                        inCouponLayout.setBackgroundResource(R.drawable.bg_coupon_li_up);
                        inCouponValueView.setTextColor(Color.parseColor("#FFC99D"));
                    }
                    // Alpha 200 out of 255 draws the background partly transparent.
                    inCouponLayout.getBackground().setAlpha(200);
                    StringBuilder inCouponNumBuilder = new StringBuilder("¥");
                    inCouponNumBuilder.append(cashBean.getCouponValueStr());
                    // Type 5 shows a second amount: the added money is parsed as a double with 0.0
                    // passed as the default, then truncated to int, so "12.8" shows as 12.
                    if (cashBean.getCouponType() == 5) {
                        inCouponNumBuilder.append(" + ");
                        inCouponNumBuilder.append((int) BaseParser.parseDouble(0.0, cashBean.getAddCouponMoney()) + " ");
                    }
                    inCouponValueView.setText(inCouponNumBuilder.toString());
                    if (!StringUtils.isEmpty(cashBean.getUseCouponTerminalTips())) {
                        inCouponTerminalView.setText(cashBean.getUseCouponTerminalTips());
                    }

                    inCouponTimeView.setText(couponTime(cashBean));

                    // An empty subtitle hides the view with INVISIBLE, so it still takes up its
                    // space in the row.
                    if (StringUtils.isEmpty(cashBean.getSubTitle())) {
                        inCouponSubTitle.setVisibility(View.INVISIBLE);
                    } else {
                        inCouponSubTitle.setText(cashBean.getSubTitle());
                    }
                    inCouponTipsView.setText(cashBean.getUseRangeTips());
                    break;
                // Available coupon. The value is cast to int, so 9.9 shows as ¥9.
                case ProDetailCouponListDialog.ITEM_TYPE:
                    StringBuilder numValueTv = new StringBuilder("¥");
                    numValueTv.append((int) cashBean.getCouponValue() + " ");
                    TextView coupon_get_tv = helper.getView(R.id.item_get_coupon_tv);
                    TextView coupon_tv = helper.getView(R.id.coupon_use_terminal_tv);
                    TextView couponValue = helper.getView(R.id.coupon_value_tv);
                    TextView couponTime = helper.getView(R.id.coupon_time_tv);
                    RelativeLayout couponFrame = helper.getView(R.id.item_coupon_bg);
                    int len = 0;
                    String addCoupon = "";
                    // Types 1 and 5 use the red background and 3 and 4 the discount image; any
                    // other type keeps whatever background and colours the view already shows.
                    if (cashBean.getCouponType() == 1) {
                        couponFrame.setBackgroundResource(R.drawable.ic_quan_red_bg);
                        couponValue.setTextColor(Color.parseColor("#FF5252"));
                        coupon_get_tv.setTextColor(Color.parseColor("#FF5252"));
                    } else if (cashBean.getCouponType() == 3) {
                        couponValue.setTextColor(Color.parseColor("#FFa72d"));
                        coupon_get_tv.setTextColor(Color.parseColor("#FFA72D"));
                        couponFrame.setBackgroundResource(R.drawable.img_pro_coupon_discount);
                    } else if (cashBean.getCouponType() == 4) {
                        couponValue.setTextColor(Color.parseColor("#FFa72d"));
                        coupon_get_tv.setTextColor(Color.parseColor("#FFA72D"));
                        couponFrame.setBackgroundResource(R.drawable.img_pro_coupon_discount);
                    } else if (cashBean.getCouponType() == 5) {
                        couponValue.setTextColor(Color.parseColor("#FF5252"));
                        coupon_get_tv.setTextColor(Color.parseColor("#FF5252"));
                        couponFrame.setBackgroundResource(R.drawable.ic_quan_red_bg);
                        addCoupon = " + " + (int) BaseParser.parseDouble(0.0, cashBean.getAddCouponMoney());
                    }
                    coupon_tv.setVisibility(View.VISIBLE);
                    coupon_tv.setText(cashBean.getTitle());
                    // The extra amount for type 5 is appended only when there is a subtitle, so a
                    // type 5 coupon without one shows just the main value.
                    if (!StringUtils.isEmpty(cashBean.getSubTitle())) {
                        if (cashBean.getCouponType() == 5) {
                            numValueTv.append(addCoupon);
                        }
                        numValueTv.append(cashBean.getSubTitle());
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(numValueTv);
                    // len counts the trailing subtitle and extra amount, so the size span (60) and
                    // the bold style cover only the leading "¥", value and space. Example: value
                    // 10, type 5 with added money 5 and subtitle "off" gives the text "¥10  +
                    // 5off", 11 characters long. len is 3 + 4 = 7, so styling covers indices 0 to
                    // 4, which is "¥10 ". With an empty subtitle, len stays 0 and the whole text
                    // is styled.
                    if (!StringUtils.isEmpty(cashBean.getSubTitle())) {
                        len = cashBean.getSubTitle().length() + addCoupon.length();
                    }
                    SpannableStringUtil.getDifferentSizeText(builder, 60, 0, numValueTv.length() - len);
                    SpannableStringUtil.getBoldText(builder, 0, numValueTv.length() - len);
                    couponValue.setText(builder);

                    // "0" means not yet claimed; any other value, including null, counts as
                    // claimed. Alpha is reset to 1 here because a recycled view may still carry
                    // the 0.4 set for a claimed row.
                    if ("0".equals(cashBean.getIsRecive())) {//未领取
                        coupon_get_tv.setText("立即领取");
                        coupon_get_tv.setPadding(0, 0, DimensUtil.dpToPixels(context, 18), 0);
                        if (bean.getCouponAvailable() == 1) {//可用的优惠券
                            coupon_get_tv.setOnClickListener(new receiveOnclick(cashBean));
                        }
                        coupon_get_tv.setAlpha(1f);
                    } else {//已领取
                        changeGetViewText(coupon_get_tv);
                        // Clearing the listener matters because a recycled view may still hold one
                        // from an unclaimed row.
                        coupon_get_tv.setOnClickListener(null);
                        coupon_get_tv.setPadding(0, 0, DimensUtil.dpToPixels(context, 22), 0);
                    }
                    // Same rule as couponTime, written inline.
                    couponTime.setText(StringUtils.isEmpty(cashBean.getStartTime())
                            ? (StringUtils.isEmpty(cashBean.getUseEffectiveDay()) ? "永久" : cashBean.getUseEffectiveDay())
                            : StringUtils.format(cashBean.getStartTime(), "yyyy-MM-dd").replace("-", ".") + " - " + StringUtils.format(cashBean.getEndTime(), "yyyy-MM-dd").replace("-", "."));
                    break;
                default:
                    break;
            }

        }

        class receiveOnclick implements View.OnClickListener {
            private CashCouponBean bean;

            public receiveOnclick(CashCouponBean bean) {
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                submitCoupon(bean);
            }
        }
    }

    /*
     * function:改变已领取的状态
     * */
    private void changeGetViewText(TextView view) {
        // Marks the label as claimed by its text and by dimming it to 0.4 alpha; the unclaimed
        // branch of convert resets alpha to 1.
        view.setText("已领取 ");
        view.setAlpha(0.4f);
    }

    /**
     * 使用时间文字显示
     */
    private String couponTime(CashCouponBean bean) {
        // With no start time, shows the effective-days text, or the fixed permanent label if that
        // is empty too. Otherwise shows start and end as yyyy.MM.dd - yyyy.MM.dd, formatted with
        // dashes and then switched to dots.
        return new StringBuilder("").
                append(StringUtils.isEmpty(bean.getStartTime())
                        ? (StringUtils.isEmpty(bean.getUseEffectiveDay()) ? "永久" : bean.getUseEffectiveDay())
                        : StringUtils.format(bean.getStartTime(), "yyyy-MM-dd").replace("-", ".") + " - " + StringUtils.format(bean.getEndTime(), "yyyy-MM-dd").replace("-", ".")).toString();
    }

}
