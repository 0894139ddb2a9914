/*
 * Lets the user pick a courier from a list loaded from the server, enter a tracking number and an
 * optional remark, and submit them for an order's return. onCreate reads the views and extras,
 * prefills the form when logistics already exist, and starts loading the courier list. That list
 * feeds the choice dialog and also restores the prefilled courier into mSelectedCompany. submit
 * needs mSelectedCompany and a non-blank number before it sends the request.
 */
package app.zalletix.view.order.refundAction;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.order.ExpressInfoBean;
import app.zalletix.model.javabean.order.OrderBean;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

/**
 * 填写/修改退货物流: the courier (from the shop's courier list), the tracking number and a remark
 * of the goods sent back for a return. Opened from the return detail with the extras
 * "model_order" (OrderBean) and "expressInfoBean" (the logistics entered so far, may be null);
 * after saving, the detail reloads its logistics (broadcast REFRESH_RETURN_GOODS_EXPRESS_INFO).
 */
public class RefundModifyExpressInfoActivity extends LdyBaseActivity {

    private Toolbar mToolbar;
    private TextView mExpressNameTv;
    private EditText mExpressNoEt;
    private EditText mExpressRemarkEt;
    /**
     * Taken from the extras in onCreate; when it is null, submit does nothing.
     */
    private OrderBean mOrderBean;
    /**
     * Set when the courier list arrives; it stays null until then or if loading fails, and in that
     * case the choice dialog only shows a toast.
     */
    private List<ExpressCompany> mExpressCompanies;
    /**
     * The courier that submit sends. It is set only by the dialog or by matching the prefilled
     * name, never by typing, since the name field is a TextView.
     */
    private ExpressCompany mSelectedCompany;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_modify_express_info;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        mToolbar = findViewById(R.id.toolbar);
        mExpressNameTv = findViewById(R.id.tv_express_name);
        mExpressNoEt = findViewById(R.id.et_express_no);
        mExpressRemarkEt = findViewById(R.id.et_express_remark);
        setImmersion();

        mOrderBean = (OrderBean) getIntent().getSerializableExtra("model_order");
        ExpressInfoBean expressInfoBean = (ExpressInfoBean) getIntent().getSerializableExtra("expressInfoBean");
        // Logistics count as existing only when they have a non-empty tracking number; a bean with
        // just a name opens with the fill-in title and an empty form.
        boolean isModify = expressInfoBean != null && !StringUtils.isEmpty(expressInfoBean.getExpressNo());
        setU1cityBaseToolBar(mToolbar, isModify ? "修改退货物流" : "填写退货物流");
        if (isModify) {
            // Only the name text is set here; mSelectedCompany stays null until the courier list
            // loads and the name is matched.
            mExpressNameTv.setText(expressInfoBean.getExpressName());
            mExpressNoEt.setText(expressInfoBean.getExpressNo());
        }

        findViewById(R.id.rl_express_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpressChoice();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
        // Started last, so the prefilled name is already in the view when the answer is matched
        // against it.
        getExpressNameList();
    }

    private void getExpressNameList() {
        RequestApi.getInstance().getExpressNameList(String.valueOf(Constants.getCustomerId()), new StandardCallback(this) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                mExpressCompanies = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("expressList"), ExpressCompany.class);
                // The courier entered before is selected again, found by its name.
                String currentName = mExpressNameTv.getText().toString();
                if (mExpressCompanies != null && !StringUtils.isEmpty(currentName)) {
                    for (ExpressCompany company : mExpressCompanies) {
                        if (currentName.equals(company.getExpressName())) {
                            mSelectedCompany = company;
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    private void showExpressChoice() {
        if (ListUtils.isEmpty(mExpressCompanies)) {
            showToast("暂无快递公司");
            return;
        }
        // names keeps the list order, so the dialog's index maps straight back to the same entry:
        // with three couriers, tapping the second row gives which = 1 and
        // mExpressCompanies.get(1).
        String[] names = new String[mExpressCompanies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mExpressCompanies.get(i).getExpressName();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择快递公司")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectedCompany = mExpressCompanies.get(which);
                        mExpressNameTv.setText(mSelectedCompany.getExpressName());
                    }
                })
                .show();
    }

    private void submit(View button) {
        // Without the order there is no tid or goods id to send, so the tap is ignored without any
        // message.
        if (mOrderBean == null) {
            return;
        }
        if (mSelectedCompany == null) {
            showToast("请选择快递公司");
            return;
        }
        // The number is trimmed, so input of only spaces counts as empty; the remark is trimmed
        // too but may be empty.
        String expressNo = mExpressNoEt.getText().toString().trim();
        if (StringUtils.isEmpty(expressNo)) {
            showToast("请填写快递单号");
            return;
        }
        RequestApi.getInstance().submitReturnGoodExpressInfo(Constants.getCustomerId(), mOrderBean.getTid(),
                mSelectedCompany.getExpressName(), expressNo, mExpressRemarkEt.getText().toString().trim(),
                mSelectedCompany.getExpressId(), mOrderBean.getGoodsId(), new StandardCallback(this, true) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        showToast("提交成功");
                        // On success the page closes right after the broadcast; on failure it
                        // stays open and keeps the input.
                        sendBroadcast(new Intent("REFRESH_RETURN_GOODS_EXPRESS_INFO"));
                        finishAnimation();
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                }.setSafeBtn(button));
    }

    /**
     * 快递公司
     */
    public static class ExpressCompany {

        /**
         * expressId is sent together with the name on submit; only the name is used to find the
         * entry that matches a prefilled courier.
         */
        private int expressId;
        private String expressName;

        public int getExpressId() {
            return expressId;
        }

        public void setExpressId(int expressId) {
            this.expressId = expressId;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }
    }
}
