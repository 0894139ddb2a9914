/*
 * Shows the return-shipping details of a refund order. onCreate reads the OrderBean passed under
 * the "model_order" extra and closes the screen if it is missing. Otherwise it sets up the toolbar
 * and asks the server for express info by customer id, tid and goods id. A successful reply is
 * parsed into an ExpressInfoBean, which fills first the receiver block and then the courier block.
 * onResume and onPause report page start and end to StatService under the same page name, so the
 * two calls pair up.
 */
package app.zalletix.view.order.refundOrder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class RefundExpressInfoActivity extends LdyBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_adress_set_notice_tv)
    TextView noAdressSetNoticeTv;
    @BindView(R.id.receivers_name_tv)
    TextView receiversNameTv;
    @BindView(R.id.receivers_phone_tv)
    TextView receiversPhoneTv;
    @BindView(R.id.receivers_address_tv)
    TextView receiversAddressTv;
    @BindView(R.id.receivers_remark_tv)
    TextView receiversRemarkTv;
    @BindView(R.id.receivers_info_rl)
    RelativeLayout receiversInfoRl;
    @BindView(R.id.express_name_tv)
    TextView expressNameTv;
    @BindView(R.id.express_num_tv)
    TextView expressNumTv;
    @BindView(R.id.express_ll)
    LinearLayout expressLl;

    /**
     * Set once in onCreate; getExpressInfoByOrderId reads it without a null check, relying on the
     * early return below.
     */
    private OrderBean mOrderBean;
    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreate() {
        mOrderBean = (OrderBean) getIntent().getSerializableExtra("model_order");
        // Finishing and returning here means the toolbar setup and the network request never run
        // with a null order.
        if (null == mOrderBean) {
            showToast("数据错误");
            finish();
            return;
        }
        setImmersion();
        setU1cityBaseToolBar(toolbar, "邮寄信息");
        getExpressInfoByOrderId();
    }

    /**
     * An empty receiver address counts as no receiver set: the notice is shown and the whole
     * receiver block is hidden, whatever name or phone came back. The non-empty branch leaves the
     * notice at its layout visibility.
     */
    private void initReceiverInfo(ExpressInfoBean expressInfoBean) {
        if (StringUtils.isEmpty(expressInfoBean.getReceiverAddress())){
            noAdressSetNoticeTv.setVisibility(View.VISIBLE);
            receiversInfoRl.setVisibility(View.GONE);
        }else {
            StringUtils.setText(receiversNameTv, expressInfoBean.getReceiverName());
            StringUtils.setText(receiversPhoneTv, expressInfoBean.getReceiverMobile());
            StringUtils.setText(receiversAddressTv, expressInfoBean.getReceiverAddress());
            // The remark row is shown only when there is a remark, and then with a return-note
            // label in front of it.
            if (StringUtils.isEmpty(expressInfoBean.getReceiverRemark())){
                receiversRemarkTv.setVisibility(View.GONE);
            }else {
                receiversRemarkTv.setVisibility(View.VISIBLE);
                StringUtils.setText(receiversRemarkTv, "退货说明："+expressInfoBean.getReceiverRemark());
            }
        }

    }

    /**
     * The express number alone decides whether the courier block shows. The name may be null and
     * is turned into empty text, so an order with number "123" and no name shows an empty courier
     * line next to the number.
     */
    private void initExpressMessage(ExpressInfoBean expressInfoBean) {
        if (null == expressInfoBean || StringUtils.isEmpty(expressInfoBean.getExpressNo())){
            expressLl.setVisibility(View.GONE);
        }else {
            expressLl.setVisibility(View.VISIBLE);
            int textColor = ContextCompat.getColor(this, R.color.dark_text_color);
            // SpanUtils applies setForegroundColor to the segment appended last, so only the value
            // gets the dark text colour and the label keeps the default.
            SpannableStringBuilder expressName = new SpanUtils().append("退货快递：")
                    .append(StringUtils.nullOrStrToEmpty(expressInfoBean.getExpressName()))
                    .setForegroundColor(textColor).create();
            SpannableStringBuilder expressNo = new SpanUtils().append("快递单号：")
                    .append(StringUtils.nullOrStrToEmpty(expressInfoBean.getExpressNo()))
                    .setForegroundColor(textColor).create();
            expressNameTv.setText(expressName);
            expressNumTv.setText(expressNo);
        }
    }

    private void getExpressInfoByOrderId() {
        // The loading indicator is dismissed in onResult and in onError(BaseAnalysis).
        showRequestLoading();
        // The numeric customer id is concatenated with an empty string to pass it as a String.
        RequestApi.getInstance().getExpressInfoByOrderId(mOrderBean.getCustomerId() + "", mOrderBean.getTid(),
                mOrderBean.getGoodsId(), new StandardCallback(this, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) {
                        // The reply can arrive after the activity is gone; returning early avoids
                        // touching views that no longer exist.
                        if (isDestroyed()) {
                            return;
                        }
                        dismissRequestLoading();
                        // A null reply and an empty result string both count as "no logistics
                        // info".
                        if (analysis == null || StringUtils.isEmpty(analysis.getResult())){
                            showToast("未查询到该物流信息");
                            return;
                        }
                        // A result that does not parse into an ExpressInfoBean gets the same toast
                        // as an empty one.
                        ExpressInfoBean expressInfoBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ExpressInfoBean.class);
                        if (null == expressInfoBean){
                            showToast("未查询到该物流信息");
                            return;
                        }
                        initReceiverInfo(expressInfoBean);
                        initExpressMessage(expressInfoBean);
                    }

                    @Override
                    public void onError(BaseAnalysis analysis) {
                        // The base handler runs first, even when the activity is already
                        // destroyed.
                        super.onError(analysis);
                        if (isDestroyed()) {
                            return;
                        }
                        dismissRequestLoading();
                        showToast(analysis.msg());
                    }

                    @Override
                    public void onError(int statusCode) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "邮寄信息");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "邮寄信息");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_express_info;
    }
}
