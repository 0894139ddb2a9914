/*
 * Drives the booking screen for one store service: it loads the service's SKUs, then its
 * reservation dates, then time slots and staff for the chosen date, and finally checks the order
 * before opening the order submission screen. The presenter requests are chained by the view
 * callbacks: showSkuInfo asks for dates, showDateList fills the time view, and
 * getServiceReservationTimeList and getServicePersonList ask for slots and staff. The chosen SKU
 * id, quantity and unit price are kept in fields shared by the listeners, and each change
 * recomputes the displayed total. EventBus registration in onCreateMvp is paired with
 * unregistration in onDestroy.
 */
package app.zalletix.view.storeService.subscribe;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.CloseServiceEvent;
import app.zalletix.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.model.javabean.storeService.ServiceSkuInfoBean;
import app.zalletix.view.customView.ServiceConfirmDialog;
import app.zalletix.view.shopcart.event.MainFragmentEvent;
import app.zalletix.view.storeService.order.ServiceOrderEvent;
import app.zalletix.view.storeService.order.ServiceSubmitOrderActivity;
import app.zalletix.view.widgets.NumAddSubtractView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.module.common.BaseAnalysis;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceSubscribeActivity extends LdyBaseMvpActivity<ServiceSubscribeContract.View, ServiceSubscribePresenter> implements ServiceSubscribeContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.sku_view)
    ServiceSubscribeSkuView skuView;
    @BindView(R.id.num_view)
    NumAddSubtractView numView;
    @BindView(R.id.validity_time_tv)
    TextView validityTimeTv;
    @BindView(R.id.service_time_tv)
    TextView serviceTimeTv;
    @BindView(R.id.free_subscribe_llyt)
    LinearLayout freeSubscribeLlyt;
    @BindView(R.id.time_view)
    ServiceSubscribeTimeView timeView;
    @BindView(R.id.server_view)
    ServiceSubscribeServerView serverView;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    private String mServiceId;
    /**
     * "0" means no SKU is chosen yet; both the submit check and the time-list request treat it
     * that way.
     */
    private String mSkuId = "0";
    private ServiceSkuInfoBean mBean;
    /**
     * Quantity, starting at 1 in initViews; the total is always shown as mPrice * mNum.
     */
    private int mNum;
    private double mPrice;
    /**
     * Two fixed decimals, so a price of 12.5 with quantity 3 is shown as "¥37.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private ServiceConfirmDialog mServiceConfirmDialog;

    @Override
    public ServiceSubscribePresenter createPresenter() {
        return new ServiceSubscribePresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // Every presenter request uses this id; it is null if the launching intent has no
        // "serviceId" extra.
        mServiceId = getIntent().getStringExtra("serviceId");
        EventBus.getDefault().register(this);
        initViews();
        // Starts the load chain, which continues in showSkuInfo.
        getPresenter().getServiceSkuInfo(mServiceId);
}

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_subscribe;
    }

    private void initViews() {
        setImmersion();
        setU1cityBaseToolBar(toolbar,"服务选择");
        // Tag 0 means the time view is not waiting to be revealed; showDateList sets it to 1 when
        // dates arrive before a SKU is chosen.
        timeView.setTag(0);
        numView.setNum(1);
        mNum = 1;
        numView.setNumChangeListener(new NumAddSubtractView.INumChangeListener() {
            @Override
            public void numChange(int num) {
                mNum = num;
                totalMoneyTv.setText("¥" + df.format(mPrice * mNum));
                // Slot availability depends on the quantity, so the time list is requested again
                // whenever the quantity changes.
                getServiceReservationTimeList();
            }
        });
        skuView.setSkuidCallback(new ServiceSubscribeSkuView.ISkuIdCallBack() {
            @Override
            public void skuIdBack(String skuId) {
                mSkuId = skuId;
                // Price comes from the SKU view's member price; later selection of a time slot can
                // replace it through setPrice.
                mPrice = BaseParser.parseDouble(skuView.getMemberPrice());
                totalMoneyTv.setText("¥" + df.format(mPrice * mNum));
                // An empty id means the service has no SKU variants, so the header shows the
                // service's own title, summary and picture.
                if (StringUtils.isEmpty(skuId)) {
                    //没有规格
                    explainTv.setText(mBean.getSummary());
                    titleTv.setText(mBean.getTitle());
                    WelreVioImageLoader.getInstance().loadImage(mBean.getPicUrl(), picIv);
                } else {
                    //有规格
                    explainTv.setText(skuView.getSkuRemark(skuId));
                    titleTv.setText(skuView.getSkuValueName(skuId));
                    // Falls back to the service picture when the SKU has none.
                    String skuPicUrl = skuView.getSkuPicUrl(skuId);
                    if (StringUtils.isEmpty(skuPicUrl)) {
                        skuPicUrl = mBean.getPicUrl();
                    }
                    WelreVioImageLoader.getInstance().loadImage(skuPicUrl, picIv);
                    if (!timeView.isShown()) {
                        // Reveals the time view only if dates already arrived while no SKU was
                        // chosen (tag 1); otherwise showDateList sets its visibility.
                        if ((int) timeView.getTag() == 1) {
                            timeView.setVisibility(View.VISIBLE);
                        }
                    }
                    getServiceReservationTimeList();
                }
            }
        });
        skuView.setAllClickAble(true);
    }

    public void showSwitchShop(BaseAnalysis analysis) {
        if (mServiceConfirmDialog == null) {
            // Width passed to the dialog is five sixths of the screen, e.g. 900 px on a 1080 px
            // display.
            int leftRightPadding = DimensUtil.getDisplayWidth(this) * 5 / 6;
            mServiceConfirmDialog = new ServiceConfirmDialog(this, leftRightPadding);
            mServiceConfirmDialog.setCanceledOnTouchOutside(false);
            // The message is set only when the dialog is first built; later calls show the same
            // dialog with its first text.
            mServiceConfirmDialog.getTitleView().setText(analysis.getValue("Message"));
            mServiceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mServiceConfirmDialog.dismiss();
                }
            });
            mServiceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转首页
                    EventBus.getDefault().post(new MainFragmentEvent());
                    finish();
                    mServiceConfirmDialog.dismiss();
                }
            });
        }
        mServiceConfirmDialog.show();
    }

    private void showWaitPayDialog(String message) {
        BaseConfirmDialog dialog = new BaseConfirmDialog(this);
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmText("查看订单");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sticky post so the order list screen still receives type 1 when it registers
                // after being opened.
                EventBus.getDefault().postSticky(new ServiceOrderEvent().setType(1));
                UIHelper.goServiceOrderListActivity(mContext);
            }
        });
        TextView view = new TextView(this);
        view.setTextSize(15);
        view.setTextColor(getResources().getColor(R.color.dark_text_color));
        view.setText(message);
        view.setGravity(Gravity.CENTER);
        // The message fills the dialog width at a fixed height of 92 dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPixels(this, 92));
        view.setLayoutParams(layoutParams);
        dialog.setBaseDialogContentView(view);
        dialog.show();
    }

    @OnClick(R.id.subscribe_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subscribe_tv:
                //提交校验
                mSkuId = skuView.getSkuId();
                if ("0".equals(mSkuId)) {
                    showToast("请选择服务类型");
                    return;
                }
                // isShown is false when the time view or any parent is hidden, so free-booking
                // services skip the date and time checks.
                if (timeView.isShown()) {
                    if (StringUtils.isEmpty(timeView.getDate())) {
                        showToast("请选择服务日期");
                        return;
                    }
                    if (StringUtils.isEmpty(timeView.getTime())) {
                        showToast("请选择服务时间");
                        return;
                    }
                }
                String personNoWithAutoCheckFull = serverView.getPersonNoWithAutoCheckFull();
                // Null stops the submit with no toast here.
                if (personNoWithAutoCheckFull == null) {
                    return;
                }
                getPresenter().submitServiceOrderCheck(mServiceId, mSkuId, mNum + "", timeView.getDate(), timeView.getTime(), personNoWithAutoCheckFull);
                break;
        }
    }

    public String getDate() {
        return timeView.getDate();
    }

    public void getServiceReservationTimeList() {
        // No request until a real SKU is chosen, and none in free-booking mode, where there are no
        // time slots.
        if (StringUtils.isEmpty(mSkuId) || "0".equals(mSkuId)) {
            return;
        }
        if (freeSubscribeLlyt.isShown()) {
            return;
        }
        getPresenter().getServiceReservationTimeList(mServiceId, timeView.getDate(), mSkuId, mNum + "");
    }

    public void getServicePersonList() {
        // Any missing input (zero quantity, no SKU, date or time) or a service without staff
        // selection hides the staff view instead of requesting it.
        if (mNum == 0 || StringUtils.isEmpty(mSkuId) || StringUtils.isEmpty(timeView.getDate()) || StringUtils.isEmpty(timeView.getTime()) || !serverView.isNeedServicePerson()) {
            serverView.hideServerView();
            return;
        }
        getPresenter().getServicePersonList(mServiceId, mSkuId, mNum + "", timeView.getDate(), timeView.getTime());
    }

    public void setPrice(ReservationTimeListBean.ReservationTimeBean bean) {
        // A null slot resets the price to 0, so the total reads "¥0.00".
        if (bean == null) {
            mPrice = 0;
        } else {
            mPrice = BaseParser.parseDouble(bean.getMemberPrice());
        }
        totalMoneyTv.setText("¥" + df.format(mPrice * mNum));
    }

    @Override
    public void showSkuInfo(ServiceSkuInfoBean mBean) {
        // A null result ends the chain here, so the date list is never requested.
        if (mBean == null) {
            return;
        }
        // The parameter shadows the field, so the explicit this is needed to keep the bean for
        // later header fallbacks and subscribeResult.
        this.mBean = mBean;
        skuView.setData(mBean);
        mSkuId = skuView.getSkuId();
        if (StringUtils.isEmpty(mSkuId) || "0".equals(mSkuId)) {
            //无规格
            WelreVioImageLoader.getInstance().loadImage(mBean.getPicUrl(), picIv);
            titleTv.setText(mBean.getTitle());
            explainTv.setText(mBean.getSummary());
        } else {
            //有规格
            explainTv.setText(skuView.getSkuRemark(mSkuId));
            titleTv.setText(skuView.getSkuValueName(mSkuId));
            String skuPicUrl = skuView.getSkuPicUrl(mSkuId);
            if (StringUtils.isEmpty(skuPicUrl)) {
                skuPicUrl = mBean.getPicUrl();
            }
            WelreVioImageLoader.getInstance().loadImage(skuPicUrl, picIv);
        }
        mPrice = BaseParser.parseDouble(skuView.getMemberPrice());
        totalMoneyTv.setText("¥" + df.format(mPrice * mNum));
        //加载日期
        getPresenter().getServiceReservationDateList(mServiceId);
    }

    @Override
    public void showDateList(ReservationDateListBean bean) {
        if (bean == null) {
            return;
        }
        // The flag is read again by getServicePersonList to decide whether staff must be loaded.
        serverView.setIsNeedServicePerson(bean.getIsNeedServicePersion() == 1);
        // 0 means free booking: only validity and opening-hours text are shown, with no date, time
        // or staff pickers.
        if (bean.getIsReservation() == 0) {
            //自由预约
            freeSubscribeLlyt.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
            serverView.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(bean.getValidityTips())) {
                validityTimeTv.setText(bean.getValidityTips());
            }
            if (!StringUtils.isEmpty(bean.getBusinessHours())) {
                serviceTimeTv.setText("门店营业时间" + "   " + bean.getBusinessHours());
            }
        } else {
            //预约
            ArrayList<ReservationDateListBean.ReservationDateBean> reservationDateList = bean.getReservationDateList();
            // An empty date list leaves the previous layout as it was and only shows a toast.
            if (ListUtils.isEmpty(reservationDateList)) {
                showToast("可预约日期列表为空");
                return;
            }
            freeSubscribeLlyt.setVisibility(View.GONE);
            // Without a chosen SKU the dates are loaded but kept hidden; tag 1 lets the SKU
            // callback show them later.
            if (StringUtils.isEmpty(mSkuId) || "0".equals(mSkuId)) {
                //无规格
                timeView.setVisibility(View.GONE);
                timeView.setTag(1);
            } else {
                timeView.setVisibility(View.VISIBLE);
            }
            timeView.setDate(reservationDateList);
        }
    }

    @Override
    public void showTimeList(ReservationTimeListBean bean) {
        timeView.setTime(bean);
    }

    @Override
    public void showServicePersonList(ServicePersonLisBean bean) {
        // The quantity is passed along with the staff list.
        serverView.setData(bean, mNum);
    }

    @Override
    public void subscribeResult(ServiceOrderCheckBean bean) {
        Intent intent = new Intent(this, ServiceSubmitOrderActivity.class);
        // The next screen reads the check result, selection and optional staff numbers from these
        // extras.
        intent.putExtra("ServiceOrderCheckBean", bean);
        intent.putExtra("ServiceId", mServiceId);
        intent.putExtra("SkuId", mSkuId);
        intent.putExtra("mDate", timeView.getDate());
        intent.putExtra("mTime", timeView.getTime());
        intent.putExtra("MainPic", mBean.getPicUrl());
        String jsonServicePersionNo = serverView.getJsonServicePersionNo();
        if (!StringUtils.isEmpty(jsonServicePersionNo)) {
            intent.putExtra("JsonServicePersionNo", jsonServicePersionNo);
        }
        startActivity(intent);
    }

    @Override
    public void subscribeFail(BaseAnalysis analysis) {
        // Failure handling: error code one offers to leave for the home screen, status "002"
        // reloads staff, "005" offers the pending-payment order list, any other status only shows
        // the message.
        if (analysis.isErrorCodeOne()) {
            //切换门店
            showSwitchShop(analysis);
        } else if ("002".equals(analysis.getStatus())) {
            //提示并刷新服务人员
            showToast(analysis.msg());
            serverView.refreshData();
        } else if ("005".equals(analysis.getStatus())) {
            //有待付款订单
            showWaitPayDialog(analysis.msg());
        } else {
            showToast(analysis.msg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseServiceEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are destroyed before unregistering, after the base class teardown.
        timeView.destroy();
        serverView.destroy();
        EventBus.getDefault().unregister(this);
    }
}
