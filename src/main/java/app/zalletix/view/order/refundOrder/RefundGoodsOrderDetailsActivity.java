/*
 * Shows one return-goods order. On creation it reads the return id from the Intent and asks the
 * presenter for the order. The success callback stores the order and rebuilds each section from
 * its status: header, refund-record links, goods list, action buttons, and express and basic info.
 * Cancelling through the confirm dialog submits a cancel application; on success, other screens
 * are told to refresh and the page redraws itself locally as cancelled. While resumed, it listens
 * for broadcasts that reload the order or only its express info.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.MeFragmentEvent;
import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.view.customView.ConfirmDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:退货订单详情界面
 * 具体功能:展示退货订单详情
 */
public class RefundGoodsOrderDetailsActivity extends LdyBaseMvpActivity<RefundGoodsOrderDetailContract.View, RefundGoodsOrderDetailPresenter>
        implements RefundGoodsOrderDetailContract.View {


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.activity_refund_goods_detail_status_tv) TextView returnGoodsStatusTv;
    @BindView(R.id.activity_refund_goods_detail_back_remark_tv) TextView backRemarkTv;
    @BindView(R.id.refund_basic_info_v) RefundGoodsBasicInfoView refundBasicInfoView;
    @BindView(R.id.back_info_border_view) View backInfoBorderView;
    @BindView(R.id.activity_refund_goods_detail_back_info_tv) TextView backInfoTv;
    @BindView(R.id.return_goods_action_border_view) View actionBorderView;
    @BindView(R.id.activity_refund_goods_detail_payment_rl) RelativeLayout actionRl;
    @BindView(R.id.activity_refund_goods_detail_refund_record_tv) TextView refundRecordTv;
    @BindView(R.id.tv_refund_record) TextView refunderOrderTv;
    @BindView(R.id.refund_record_border_view) View refundBorderView;
    @BindView(R.id.activity_refund_goods_detail_cancel_tv) TextView cancelApplyTv;
    @BindView(R.id.activity_refund_goods_detail_modify_tv) TextView modifyApplyTv;
    @BindView(R.id.express_info_v) RefundGoodsExpressView expressInfoView;
    @BindView(R.id.refund_goods_parent_ll) LinearLayout parentLl;

    /**
     * Return id from the "return_goods_id" extra; requests are skipped unless it parses to a
     * positive number.
     */
    private String goodsId;
    /**
     * Stays -1 until the first order arrives; afterwards it mirrors the order's status and drives
     * the visibility of every section.
     */
    private int returnGoodsStatus = -1;
    private boolean mIsShowExpress;
    /**
     * Last loaded order, null until the first successful load; getExpressInfo and cancelApply
     * check for that.
     */
    private OrderBean mOrderBean;
    private ConfirmDialog cancelApplyDialog;
    /**
     * Created on the first load and reinserted into parentLl on every reload, at a position that
     * depends on the status.
     */
    private RefundGoodsListView mGoodsListView;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_goods_detail;
    }

    @Override
    public RefundGoodsOrderDetailPresenter createPresenter() {
        return new RefundGoodsOrderDetailPresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar,true);
    }

    @Override
    protected void onCreateMvp() {
        goodsId = getIntent().getStringExtra("return_goods_id");
        setImmersion();
        setU1cityBaseToolBar(toolbar,"退货详情");
        getReturnGoodsInfoByGoodsId();
    }

    private void getReturnGoodsInfoByGoodsId() {
        // For example, an id of "0" parses to 0, so no request is made and the page stays empty.
        if (StringUtils.isEmpty(goodsId) || BaseParser.parseInt(goodsId) <= 0){
            return;
        }
        getPresenter().getReturnGoodsInfoByGoodsId(Constants.getCustomerId() + "", goodsId);
    }

    public void getExpressInfo() {
        if (mOrderBean == null) {
            return;
        }
        // The order's goods id is sent as the item id of the express lookup.
        getPresenter().getExpressInfoByOrderId(mOrderBean.getCustomerId() + "", mOrderBean.getTid(), mOrderBean.getGoodsId());
    }

    private void cancelApply() {
        if (mOrderBean == null) {
            return;
        }
        // Cancelling reuses the apply endpoint with empty reason, remark, goods info, images and
        // return sn, isCancel "1", and an empty account bean.
        getPresenter().submitApplyReturnGoods(Constants.getCustomerId(),mOrderBean.getTid(), "", "", "", "", "1",mOrderBean.getGoodsId(),"",new RefundAccountBean(),String.valueOf(mOrderBean.getSupplierId()));
    }

    public boolean isShowExpress() {
        return mIsShowExpress;
    }

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    private void initHead() {
        returnGoodsStatusTv.setText(OrderStatusUtil.getReturnGoodsStatus(returnGoodsStatus));
        // Status 1 shows a fixed instruction to mail the goods back and enter shipping details.
        // Status 3 shows the stored reason, but only when one is present.
        if (returnGoodsStatus == 1) {
            backRemarkTv.setVisibility(View.VISIBLE);
            backRemarkTv.setText("商家已同意您的退货申请，请按照商品寄回地址邮寄退货商品，并填写退货物流信息。");
        } else if (returnGoodsStatus == 3 && !StringUtils.isEmpty(mOrderBean.getRefundRejectReason())) {
            backRemarkTv.setVisibility(View.VISIBLE);
            backRemarkTv.setText("取消原因：" + mOrderBean.getRefundRejectReason());
        } else {
            backRemarkTv.setVisibility(View.GONE);
        }
    }

    private void initRefundRecord() {
        int moneyId = BaseParser.parseInt(mOrderBean.getMoneyId());
        boolean isFromRefundOrder = getIntent().getBooleanExtra("IS_FROM_REFUND_ORDER", false);
        boolean fromOrderDetail = getIntent().getBooleanExtra("FROM_ORDER_DETAIL", false);
        Debug.d("isFromRefundOrder:" + isFromRefundOrder);
        // The refund-record link needs all three conditions: a positive money id, status 2, and
        // the IS_FROM_REFUND_ORDER extra false. For example, a money id of "0" hides it whatever
        // the status.
        if (moneyId > 0 && returnGoodsStatus == 2 && !isFromRefundOrder) {
            refundRecordTv.setVisibility(View.VISIBLE);
            refundBorderView.setVisibility(View.VISIBLE);
        } else {
            refundRecordTv.setVisibility(View.GONE);
            refundBorderView.setVisibility(View.GONE);
        }
        // The link to the order detail is hidden exactly when the FROM_ORDER_DETAIL extra is true.
        if (fromOrderDetail){
            refunderOrderTv.setVisibility(View.GONE);
        }else {
            refunderOrderTv.setVisibility(View.VISIBLE);
        }
    }

    private void initGoodsInfo() {
        if (mGoodsListView == null) {
            mGoodsListView = new RefundGoodsListView(this);
        }
        // Removing the view first lets a reload add the same instance again, since addView throws
        // for a child that already has a parent.
        if (parentLl.indexOfChild(mGoodsListView) != -1) {
            parentLl.removeView(mGoodsListView);
        }
        // With status 2 or 3 the list goes right after the back-info border, otherwise after the
        // refund-record border. If the border is not a child, indexOfChild gives -1, so -1 + 1
        // puts the list at position 0.
        if (returnGoodsStatus == 3 || returnGoodsStatus == 2) {
            parentLl.addView(mGoodsListView, parentLl.indexOfChild(findViewById(R.id.back_info_border_view)) + 1);
        } else {
            parentLl.addView(mGoodsListView, parentLl.indexOfChild(findViewById(R.id.refund_record_border_view)) + 1);
        }
        mGoodsListView.setOrderData(mOrderBean);
    }

    //---------------------------------------   Action View  ---------------------------------------------------
    private void initActionView() {
        ShapeUtil.getInstance().setLightTextColorStroke(cancelApplyTv);
        ShapeUtil.getInstance().setLightTextColorStroke(modifyApplyTv);
        // Cancel and modify buttons appear only while the status is 0.
        if (returnGoodsStatus == 0) {
            actionRl.setVisibility(View.VISIBLE);
            actionBorderView.setVisibility(View.VISIBLE);
        } else {
            actionRl.setVisibility(View.GONE);
            actionBorderView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_refund_goods_detail_back_info_tv, R.id.activity_refund_goods_detail_cancel_tv,
                     R.id.activity_refund_goods_detail_modify_tv,R.id.activity_refund_goods_detail_refund_record_tv,R.id.tv_refund_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_refund_goods_detail_back_info_tv:
                Intent backInfoIntent = new Intent(this, RefundExpressInfoActivity.class);
                backInfoIntent.putExtra("model_order", mOrderBean);
                startActivity(backInfoIntent,false);
                break;
            case R.id.activity_refund_goods_detail_cancel_tv:
                showCancelApplyDialog();
                break;
            case R.id.activity_refund_goods_detail_modify_tv:
                UIHelper.startRefundApplyWithModel(this, 2, mOrderBean);
                break;
            case R.id.activity_refund_goods_detail_refund_record_tv:
                Intent intent = new Intent(this, RefundOrderDetailActivity.class);
                intent.putExtra("money_id", mOrderBean.getMoneyId());
                intent.putExtra("FROM_RETURN_GOODS_DETAIL",true);
                startActivity(intent,false);
                break;
            case R.id.tv_refund_record:
                UIHelper.startOrderDetailFromRefund(this,mOrderBean.getTid(),true,mOrderBean.getSupplierId()+"");
                break;
            default:
                break;
        }
    }

    private void showCancelApplyDialog() {
        // The dialog is built once and reused, so its listeners are attached a single time.
        if (cancelApplyDialog == null) {
            cancelApplyDialog = new ConfirmDialog(this);
            cancelApplyDialog.getTitleView().setText("确定取消退货申请？");
            cancelApplyDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelApplyDialog.cancel();
                }
            });
            cancelApplyDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the request starts; the outcome arrives later
                    // through submitApplySuccess or a toast.
                    cancelApplyDialog.dismiss();
                    cancelApply();
                }
            });
        }
        cancelApplyDialog.show();
    }

    //-----------------------------------------      Request      -----------------------------------------------
    @Override
    public void getReturnGoodsInfoSuccess(OrderBean orderBean) {
        // A null order leaves the current state and views untouched.
        if (orderBean == null) {
            return;
        }
        mOrderBean = orderBean;
        returnGoodsStatus = orderBean.getReturnGoodsStatus();
        // Express sections are turned off only for an order that is both a catering order and
        // eat-or-pack; every other order shows them.
        if (mOrderBean.isCateringOrder() && orderBean.isEatOrPack()) {
            mIsShowExpress = false;
        } else {
            mIsShowExpress = true;
        }
        // The init steps read mOrderBean and returnGoodsStatus, so both must be set before these
        // calls.
        initHead();
        initRefundRecord();
        initGoodsInfo();
        initActionView();
        expressInfoView.setOrderData(mOrderBean);
        refundBasicInfoView.setOrderData(mOrderBean);
        // The back-info link needs status 2 and express sections that are shown.
        boolean showBackInfo = (returnGoodsStatus == 2 && mIsShowExpress);
        backInfoBorderView.setVisibility(showBackInfo ? View.VISIBLE : View.GONE);
        backInfoTv.setVisibility(showBackInfo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getExpressInfoSuccess(ExpressInfoBean expressInfoBean) {
        expressInfoView.setExpressInfo(expressInfoBean);
    }

    @Override
    public void submitApplySuccess(String s) {
        showToast(s);
        // Other screens are notified before the local state changes; the redraw below uses no
        // fresh request.
        BroadCastManager.sendRefreshOrder(this,0);
        BroadCastManager.sendRefreshOrder(this,3);
        setResult(9);
        EventBus.getDefault().post(new MeFragmentEvent(true));
        // Setting status "3" with a buyer-cancelled reason and going through the normal success
        // path makes the header show that reason and hides the action buttons, since the status is
        // no longer 0.
        mOrderBean.setReturnGoodsStatus("3");
        mOrderBean.setRefundRejectReason("买家取消退货");
        getReturnGoodsInfoSuccess(mOrderBean);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(RefundGoodsOrderDetailsActivity.this,"退货详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onPageStart(RefundGoodsOrderDetailsActivity.this,"退货详情");
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFUND_ACCOUNT_UPDATE_SUCCESS");
        intentFilter.addAction("REFRESH_RETURN_GOODS_DETAIL");
        intentFilter.addAction("REFRESH_RETURN_GOODS_EXPRESS_INFO");
        // Registers these actions through setIntentFilter on each resume. onReceiveBroadCast acts
        // on the two refresh actions; the account-update action gets only the base class handling.
        setIntentFilter(intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The two layout-bound views are destroyed without a check.
        expressInfoView.destroy();
        refundBasicInfoView.destroy();
        // the goods list view is only created once the order data has loaded
        if (mGoodsListView != null) {
            mGoodsListView.destroy();
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // An express refresh reloads only the express info, while a detail refresh reloads the
        // whole order and redraws every section.
        if ("REFRESH_RETURN_GOODS_EXPRESS_INFO".equals(action)) {
            getExpressInfo();
        } else if ("REFRESH_RETURN_GOODS_DETAIL".equals(action)) {
            getReturnGoodsInfoByGoodsId();
        }
    }
}
