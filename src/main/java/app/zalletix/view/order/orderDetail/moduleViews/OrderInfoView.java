/*
 * Fills the order information block of the detail screen from an OrderBean. setData stores the
 * bean and writes the order number, source marker, creation or exchange time, shipping time, store
 * and guider, receive time and invoice text. The stored bean is read again when the copy link is
 * clicked, so setData must run before any click reaches onViewClicked.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.presenter.order.OrderStatusUtil;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.Debug;

public class OrderInfoView extends LinearLayout {

    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.from_tv)
    TextView fromTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.send_time_tv)
    TextView sendTimeTv;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.receive_time_tv)
    TextView receiveTimeTv;
    @BindView(R.id.invoice_info_tv)
    TextView invoiceInfoTv;
    @BindView(R.id.invoice_info_detail_tv)
    TextView invoiceInfoDetailTv;

    private OrderBean mBean;
    private OrderDetailNewActivity mActivity;

    public OrderInfoView(Context context) {
        this(context, null);
    }

    public OrderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Like the header view, this view requires an OrderDetailNewActivity context; any other
        // context throws here.
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_info, this);
        ButterKnife.bind(this);
    }

    public void setData(OrderBean bean) {
        mBean = bean;

        String num = StringUtils.nullOrStrToEmpty(bean.getTaobaoTradeId());
        // The number label is always written, even when the trade id is absent.
        numTv.setText("订单编号：" + num);

        // The source marker shows only for platform type 2.
        if (2 == bean.getOrderPlatformType()) {
            fromTv.setVisibility(VISIBLE);
        } else {
            fromTv.setVisibility(GONE);
        }


        String time = StringUtils.nullOrStrToEmpty(bean.getCreateDate());
        // Integral orders label the same creation date with a different prefix.
        if (bean.isIntegralOrder()) {
            timeTv.setText("兑换时间：" + time);
        } else {
            timeTv.setText("下单时间：" + time);
        }

        // The shipping time needs a non-empty send time, and the helper's status text must equal
        // this exact literal. Any other status text hides the line.
        if (!StringUtils.isEmpty(bean.getSendTime())
                && "已发货".equals(OrderStatusUtil.getOrderStatusText(bean, true))) {
            sendTimeTv.setVisibility(VISIBLE);
            sendTimeTv.setText("发货时间：" + bean.getSendTime());
        } else {
            sendTimeTv.setVisibility(GONE);
        }

        setStore(bean.getTradeStoreName(), bean.getGuiderName());

        //设置领取时间
        if (!StringUtils.isEmpty(bean.getReciveOrderTime())) {
            receiveTimeTv.setVisibility(VISIBLE);
            receiveTimeTv.setText(bean.getReciveOrderTime());
        } else {
            receiveTimeTv.setVisibility(GONE);
        }

        // 设置发票信息

        if (!StringUtils.isEmpty(bean.getInvoiceInfo())) {
            invoiceInfoTv.setVisibility(VISIBLE);
            invoiceInfoDetailTv.setVisibility(GONE);
            invoiceInfoTv.setText("发票信息：" + bean.getInvoiceInfo());
        } else {
            invoiceInfoTv.setVisibility(GONE);
            invoiceInfoDetailTv.setVisibility(GONE);
        }

    }

    /**
     * storeName is concatenated as given, so a null name prints as the text null. The guider is
     * appended in full-width parentheses only when it is non-empty; for example, store A with
     * guider B yields the prefix, then A, then B in parentheses.
     */
    private void setStore(String storeName, String guiderName) {

        String text = "下单商城：" + storeName;
        if (!StringUtils.isEmpty(guiderName)) {
            text += "（" + guiderName + "）";
        }

        storeTv.setText(text);
    }

    @OnClick({R.id.copy_orderno_tv, R.id.invoice_info_detail_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_orderno_tv:
                // Nothing is copied and no toast appears when the trade id is empty.
                if (!StringUtils.isEmpty(mBean.getTaobaoTradeId())) {
                    // The clipboard service is fetched from the host activity, and the raw trade
                    // id is placed on it without the label prefix.
                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(mBean.getTaobaoTradeId());
                    ToastUtil.showToast(mActivity, "复制订单编号成功");
                }
                break;
            case R.id.invoice_info_detail_tv:
                Debug.d("dev", "跳转发票详情");
                break;
            default:
                break;
        }
    }

    /**
     * This view holds no timers or dialogs, so there is nothing to release.
     */
    public void destroy() {

    }
}
