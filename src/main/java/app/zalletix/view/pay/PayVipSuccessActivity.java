/*
 * Shows the result page after a black-gold VIP payment: it reads the order number from the
 * launching intent, posts a MeFragmentEvent(true), and fetches the success details for that order.
 * The parsed BlackVipPaySuccessBean fills the validity date, tips and gift list, and is kept in
 * mBean for the click handlers. The bottom button either opens the member area, when there are no
 * gifts, or claims the gifts and then opens the VIP check-order page; both paths finish this
 * activity.
 */
package app.zalletix.view.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.MeFragmentEvent;
import app.zalletix.model.javabean.pay.BlackVipPaySuccessBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * func：支付成功页面(黑金会员独有)
 */

public class PayVipSuccessActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.base_ll)
    LinearLayout baseLl;
    @BindView(R.id.validity_date_tv)
    TextView validityDateTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.gift_rv)
    RecyclerView giftRv;
    @BindView(R.id.gift_ll)
    LinearLayout giftLl;
    @BindView(R.id.btn_text_tv)
    TextView btnTextTv;
    @BindView(R.id.bottom_btn_ll)
    LinearLayout bottomBtnLl;
    @BindView(R.id.to_viparea_tv)
    TextView toVipareaTv;

    /**
     * Taken from the "orderNo" intent extra; it stays null if the extra was not supplied.
     */
    private String orderNo;
    /**
     * Stays null until a success response is parsed and shown; both click paths return early while
     * it is null.
     */
    private BlackVipPaySuccessBean mBean;
    /**
     * Created on the first non-empty gift list and reused on later refreshes.
     */
    private GiftAdapter mGiftAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        orderNo = getIntent().getStringExtra("orderNo");

        setImmersion();
        setU1cityBaseToolBar(toolbar, "支付页面");

        getPaySVIPSuccessInfo();

        // Posted on every creation, before the success details have loaded.
        EventBus.getDefault().post(new MeFragmentEvent(true));
    }

    private void getPaySVIPSuccessInfo() {
        RequestApi.getInstance().getPaySVIPSuccessInfo(orderNo, new StandardCallback(this, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                // The response can arrive after the activity has been destroyed; returning here
                // keeps the callback from touching released views.
                if(isDestroyed()){
                    return ;
                }

                // A null analysis or empty result leaves the page unfilled and mBean null, so the
                // buttons do nothing.
                if (baseAnalysis == null || StringUtils.isEmpty(baseAnalysis.getResult()))
                    return;

                // This local mBean shadows the field; the field is only assigned inside initViews.
                BlackVipPaySuccessBean mBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), BlackVipPaySuccessBean.class);
                initViews(mBean);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                showToast(baseAnalysis.msg());
            }

            // Integer error codes are dropped here, while the gift-claim request shows a toast for
            // TYPE_VOLLEY_ERROR.
            @Override
            public void onError(int i) {

            }

        });
    }

    private void submitSVIPGiftItem() {

        showRequestLoading();
        // Only reached from the bottom button after mBean was checked non-null and its gift list
        // non-empty.
        RequestApi.getInstance().submitSVIPGiftItem(mBean.getOrderId(), new StandardCallback(this, false, false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                // The loading dialog is dismissed before the destroyed check, so it is closed even
                // when the activity is already gone.
                dismissRequestLoading();
                if(isDestroyed()){
                    return ;
                }

                // 豪礼详情
                int guiderId = Constants.cust.getGuiderId();
                String storeId = Constants.cust.getStoreId();

                // With guiderId 12 and storeId "S1" this gives
                // "guideId=12&storeId=S1&isGiftOrder=1". The key is spelled guideId, and
                // Constants.cust must be set or this throws.
                String customPageParams = "guideId="+guiderId+"&"
                        +"storeId="+storeId+"&"
                        +"isGiftOrder="+1;

                UIHelper.startVipCheckOrder(
                        PayVipSuccessActivity.this,
                        customPageParams);

                finishAnimation();
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                dismissRequestLoading();
                showToast(baseAnalysis.msg());
            }

            @Override
            public void onError(int i) {
                dismissRequestLoading();
                // Only this error type shows a toast; other codes just close the loading dialog.
                if (i == TYPE_VOLLEY_ERROR) {
                    showToast(getErrorToast());
                }
            }

        });
    }


    private void initViews(BlackVipPaySuccessBean mBean) {
        if (mBean == null) return;

        this.mBean = mBean;

        if (!StringUtils.isEmpty(mBean.getValidDate())){
            validityDateTv.setText("有效期至"+mBean.getValidDate());
        }

        if (!StringUtils.isEmpty(mBean.getGiftTips())){
            tipsTv.setText(mBean.getGiftTips());
        }

        // With no gifts the button reads "进入专区", the zone link is hidden but keeps its space, and
        // the gift list is removed from the layout. giftLl is left as it is in this branch.
        if (ListUtils.isEmpty(mBean.getGiftItemList())){
            btnTextTv.setText("进入专区");
            toVipareaTv.setVisibility(View.INVISIBLE);
            giftRv.setVisibility(View.GONE);
        }else{
            btnTextTv.setText("立即领取");
            toVipareaTv.setVisibility(View.VISIBLE);
            giftLl.setVisibility(View.VISIBLE);

            // A new layout manager is installed on every call, including refreshes that reuse the
            // adapter.
            giftRv.setLayoutManager(new LinearLayoutManager(this));
            if (mGiftAdapter == null) {
                mGiftAdapter = new GiftAdapter(mBean.getGiftItemList());
                giftRv.setAdapter(mGiftAdapter);

            } else {
                // Later calls swap the data on the existing adapter rather than building a new
                // one.
                mGiftAdapter.setNewData(mBean.getGiftItemList());
            }
            giftRv.setVisibility(View.VISIBLE);
        }
        bottomBtnLl.setVisibility(View.VISIBLE);

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_vip_success;
    }

    @OnClick({R.id.bottom_btn_ll, R.id.to_viparea_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_viparea_tv:
                // The link is only visible when there are gifts, and this check enforces the same
                // rule.
                if (mBean==null || ListUtils.isEmpty(mBean.getGiftItemList())) return;

                UIHelper.goMemberArea(this);
                finishAnimation();
                break;
            case R.id.bottom_btn_ll:
                if (mBean==null ) return;

                // No gifts means the bottom button goes straight to the member area; otherwise it
                // first claims the gifts.
                if (ListUtils.isEmpty(mBean.getGiftItemList())){
                    UIHelper.goMemberArea(this);
                    finishAnimation();
                }else{
                    submitSVIPGiftItem();
                }

                break;
        }
    }

    /**
     * Binds each gift to one row, loading its picture from getPicUrl into pic_iv and its title
     * into name_tv.
     */
    private class GiftAdapter extends BaseQuickAdapter<BlackVipPaySuccessBean.BlackVipGiftBean, BaseViewHolder> {

        public GiftAdapter(List<BlackVipPaySuccessBean.BlackVipGiftBean> giftListBeans) {
            super(R.layout.item_paysuccess_blackvip_gift, giftListBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlackVipPaySuccessBean.BlackVipGiftBean bean) {
            ImageView mPicIv = helper.getView(R.id.pic_iv);
            WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), mPicIv);
            helper.setText(R.id.name_tv, bean.getTitle());
        }
    }
}
