/*
 * Shows a non-cancellable success dialog after a group-earn trade, labelled either as the user's
 * own sponsored group or as joining another user's group. initView binds the two buttons and the
 * sponsor label, setData fills the label, and onClick either dismisses or returns the user to
 * MainActivity.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BackHomeEvent;
import app.zalletix.model.javabean.pay.GroupEarnTradeBean;
import app.zalletix.view.MainActivity;

import com.sylarix.module.widget.BaseDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 发起拼赚后的成功弹窗
 */
public class GroupEarnSuccessDialog extends BaseDialog {
    private TextView tvSponsor;

    private GroupEarnTradeBean groupEarnTradeBean;

    public GroupEarnSuccessDialog(Activity context){
        super(context, R.layout.dialog_group_earn_success);
        init();
    }

    @Override
    public void initView() {
        super.initView();

        // Back press and outside taps do not close the dialog, so the user leaves through the
        // close or earn-now button.
        setCancelable(false);

        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvEarnNow).setOnClickListener(this);
        tvSponsor = (TextView)findViewById(R.id.tvSponsor);

    }

    public void setData(GroupEarnTradeBean groupEarnTradeBean){
        this.groupEarnTradeBean = groupEarnTradeBean;
        // The own-group text needs both checks: the trade's agent id equals the logged-in customer
        // id, and isSponsor is 1. Any other combination shows the sponsor's nickname instead.
        if (groupEarnTradeBean.getEasyAgentId() == Constants.cust.getCustomerId() && groupEarnTradeBean.getIsSponsor()==1){
            tvSponsor.setText("我发起的拼赚");

        } else {
            tvSponsor.setText("参与“"+groupEarnTradeBean.getNickName()+"”的拼购");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvEarnNow:

                // Starts MainActivity in a new task and posts BackHomeEvent for subscribers. It
                // then finishes the hosting activity so that activity is not left behind.
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                EventBus.getDefault().post(new BackHomeEvent());
                context.finish();

                break;
        }
    }
}
