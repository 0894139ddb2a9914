/*
 * Shows a product's coupons as a strip of up to three chips and opens a full coupon dialog when
 * the row is tapped. setCouponInfoData stores the bean and both coupon lists, decides visibility,
 * and rebuilds the chips from the available list. The dialog is created on the first tap, reused
 * afterwards, and reloaded with both stored lists and the item's local id each time.
 * setCouponInfoData must run before a tap, since the dialog reads proDetailBean.
 */
package app.zalletix.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.view.productDetail.ProCouponItemView;
import app.zalletix.view.productDetail.ProDetailCouponListDialog;
import app.zalletix.view.productList.FlowLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

/**
 * @function 商品详情优惠券
 */
public class ProDetailCouponUI extends FrameLayout {

    private String storeId;
    private Context context;
    /**
     * Created lazily on the first tap and kept for later taps.
     */
    private ProDetailCouponListDialog couponListDialog;
    /**
     * Both lists are kept only so the dialog can be filled when opened.
     */
    private List<CashCouponBean> availableCouponList;
    private List<CashCouponBean> inAvailableCouponList;
    private ProDetailBean proDetailBean;

    @BindView(R.id.fl_coupon)
    FlowLayout flCoupon;

    public ProDetailCouponUI(Context context) {
        this(context, null);
    }

    public ProDetailCouponUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailCouponUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_coupon, this);
        ButterKnife.bind(this, this);
        this.context = context;
        // Stays hidden until setCouponInfoData decides to show it.
        setVisibility(GONE);
    }

    public void setCouponInfoData(ProDetailBean proDetailBean,List<CashCouponBean> couponList,List<CashCouponBean> unavailableCouponList){
        this.proDetailBean = proDetailBean;
        this.availableCouponList = couponList;
        this.inAvailableCouponList = unavailableCouponList;
        // A null bean, or a non-empty member price label, hides the strip without rebuilding
        // chips, but the lists above are still stored.
        if (proDetailBean == null || !StringUtils.isEmpty(proDetailBean.getMemberPriceLabel())) {
            setVisibility(GONE);
            return;
        }
        // Visible only when there is at least one available coupon; unavailable coupons alone do
        // not show the strip.
        setVisibility(ListUtils.isEmpty(couponList) ? GONE : VISIBLE);
        showCouponList();
    }

    private void showCouponList() {
        // Old chips are removed first, so repeated calls replace the strip instead of adding to
        // it.
        flCoupon.removeAllViews();
        if (ListUtils.isEmpty(availableCouponList)) return;
        // At most three chips: five coupons give 3, two give 2.
        int couponLength = availableCouponList.size() <= 3 ? availableCouponList.size():3;
        for (int i = 0;i < couponLength;i ++){
            CashCouponBean cashCouponBean = availableCouponList.get(i);
            ProCouponItemView proCouponItemView = new ProCouponItemView(context);
            proCouponItemView.setGravity(Gravity.CENTER);
            // The chip text depends on the coupon type. Type 1 shows the integer value, then 元,
            // then the name or a default; value "20" with an empty name gives "20元代金券". Types 3
            // and 5 show the title, type 4 shows the name, and any other type leaves the chip
            // without set text.
            if(cashCouponBean.getCouponType()==1){
                proCouponItemView.setText(Integer.valueOf(cashCouponBean.getCouponValueStr()) + "元" + (StringUtils.isEmpty(cashCouponBean.getCouponName()) ? "代金券" : cashCouponBean.getCouponName()));
            }else if(cashCouponBean.getCouponType()==3){
                proCouponItemView.setText(cashCouponBean.getCouponTitle());
            }else if(cashCouponBean.getCouponType()==4){
                proCouponItemView.setText(cashCouponBean.getCouponName());
            }else if(cashCouponBean.getCouponType()==5){
                proCouponItemView.setText(cashCouponBean.getCouponTitle());
            }
            flCoupon.addView(proCouponItemView);
            flCoupon.setIsLimitLine(true);
        }
    }

    @OnClick({R.id.get_pro_coupon_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_pro_coupon_rl:
                showProCouponDialog();
                break;
        }
    }

    private void showProCouponDialog() {
        if (couponListDialog == null) {
            // The context is cast to Activity, so this view must be created from an Activity
            // context.
            couponListDialog = new ProDetailCouponListDialog((Activity) context, R.layout.dialog_pro_detail_coupon_list);
        }
        couponListDialog.setCouponListData(availableCouponList,inAvailableCouponList, proDetailBean.getLocalItemId());
        couponListDialog.show();
    }
}
