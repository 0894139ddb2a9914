/*
 * Fills and wires a header block about the customer's guide. setData copies the guide's logo,
 * nick, store and the dynamic, coupon and sign counts from a HomeHeadBean. The click listeners
 * read the global Constants.cust and the visitor check at tap time rather than the bound bean. The
 * avatar and the dynamic entry share one listener, while the coupon and sign entries first pass
 * checkLogin. Registering on the default EventBus lets onEvent replace the nick when customer
 * details reload, and the bus holds this holder until it is unregistered.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.CustomerInfoEvent;
import app.zalletix.model.javabean.homepage.HomeHeadBean;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.integral.SignInActivity;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导购info: the customer's guide and store, with the guide's post count (opens the guide's page),
 * the customer's coupons (opens the coupons) and sign-in points (opens the sign-in). The holder
 * listens on the EventBus for the customer's info being reloaded (the page unregisters it when it
 * goes).
 */
public class GuiderInfoHolder {

    /**
     * Used to start the coupon, sign-in and guide screens from the listeners, and for the visitor
     * check.
     */
    private final Context mContext;
    private final ImageView mAvatarIv;
    private final TextView mNickTv;
    private final TextView mStoreTv;
    private final TextView mDynamicNumTv;
    private final TextView mCouponNumTv;
    private final TextView mSignNumTv;

    public GuiderInfoHolder(View itemView, Context context) {
        mContext = context;
        mAvatarIv = itemView.findViewById(R.id.guider_info_avatar_iv);
        mNickTv = itemView.findViewById(R.id.guider_info_nick_tv);
        mStoreTv = itemView.findViewById(R.id.guider_info_store_tv);
        mDynamicNumTv = itemView.findViewById(R.id.tv_guider_dynamic_num);
        mCouponNumTv = itemView.findViewById(R.id.tv_guider_coupon_num);
        mSignNumTv = itemView.findViewById(R.id.tv_guider_sign_num);

        // The text shown comes from the bean, but a tap opens the guide held in Constants.cust.
        // With no customer loaded the tap does nothing.
        View.OnClickListener openGuider = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.cust == null) {
                    return;
                }
                UIHelper.goGuideTalkingActivity(mContext, String.valueOf(Constants.cust.getGuiderId()), Constants.cust.getStoreId(),
                        Constants.cust.getGuiderNick(), Constants.cust.getGuiderAlias(), Constants.cust.getBusinessName(), false);
            }
        };
        mAvatarIv.setOnClickListener(openGuider);
        itemView.findViewById(R.id.ll_guider_dynamic).setOnClickListener(openGuider);
        itemView.findViewById(R.id.ll_guider_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, NewCouponActivity.class));
            }
        });
        itemView.findViewById(R.id.ll_guider_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) {
                    return;
                }
                mContext.startActivity(new Intent(mContext, SignInActivity.class));
            }
        });
        // Registered once per instance. From here on the bus references this holder, and through
        // it its views and context, until it is unregistered.
        EventBus.getDefault().register(this);
    }

    /**
     * Visitors are sent to log in first.
     */
    private boolean checkLogin() {
        // In visitor mode this calls Constants.logout with an empty string and returns false, so
        // the caller returns without starting its screen. A signed-in user gets true.
        if (Constants.isVisitorMode(mContext)) {
            Constants.logout(mContext, "");
            return false;
        }
        return true;
    }

    public void setData(BaseDataBean<HomeHeadBean> data) {
        // A null wrapper or a null payload returns early, so whatever an earlier bind showed stays
        // on screen.
        HomeHeadBean bean = data == null ? null : data.getData();
        if (bean == null) {
            return;
        }
        WelreVioImageLoader.getInstance().loadCircleImage(bean.getGuiderLogo(), R.drawable.img_default_guider, mAvatarIv);
        StringUtils.setText(mNickTv, bean.getGuiderNick());
        StringUtils.setText(mStoreTv, bean.getStoreName());
        // String.valueOf shows a zero count as 0 instead of hiding the text.
        mDynamicNumTv.setText(String.valueOf(bean.getDynmaicNum()));
        mCouponNumTv.setText(String.valueOf(bean.getCouponNum()));
        // A sign point number below 0 means the customer signed in today.
        mSignNumTv.setText(bean.getSignPointNum() < 0 ? "已签到" : String.valueOf(bean.getSignPointNum()));
    }

    /**
     * The customer's info was reloaded: show the guide it names now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerInfoEvent event) {
        // Only a successful customer-detail load with a customer present changes anything, and
        // then only the nick. Avatar, store and counts wait for the next setData.
        if (event == null || !event.isGetCustomerDetailInfoSuccess() || Constants.cust == null) {
            return;
        }
        StringUtils.setText(mNickTv, Constants.cust.getGuiderNick());
    }
}
