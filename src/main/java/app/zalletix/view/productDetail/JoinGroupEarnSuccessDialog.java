/*
 * Shows a non-cancellable share prompt after the user joins a group-earn. It lists the commission
 * range, the seats and helpers still needed, the commission to split and the bdNum count. setData
 * fills the views from the EarnCommissionBean's spon data. It also stores the separate
 * SponPersonBean, which is used only to pass to GroupEarnShareCallback when tvShare is tapped.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.groupEarn.EarnCommissionBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;

import com.sylarix.module.widget.BaseDialog;

/**
 * 参与拼赚之后显示的分享弹窗
 */
public class JoinGroupEarnSuccessDialog extends BaseDialog {
    private final TextView tvEarnPrice;
    private final TextView tvNeedPerson;
    private final TextView tvAllPerson;
    private final TextView tvChanceCount;
    private final TextView tvShare;


    private GroupEarnShareCallback groupEarnShareCallback;
    /**
     * This bean is kept only to pass back through the share callback; every displayed figure comes
     * from EarnCommissionBean.
     */
    private SponPersonBean sponPersonBean;

    public void setGroupEarnShareCallback(GroupEarnShareCallback groupEarnShareCallback){
        this.groupEarnShareCallback = groupEarnShareCallback;
    }

    public interface GroupEarnShareCallback{
        void onGroupEarnShare(SponPersonBean sponPersonBean);
    }

    public JoinGroupEarnSuccessDialog(Activity context){
        super(context, R.layout.dialog_join_group_earn_success);
        setCancelable(false);

        tvEarnPrice = (TextView)findViewById(R.id.tvEarnPrice);
        tvNeedPerson = (TextView)findViewById(R.id.tvNeedPerson);
        tvAllPerson = (TextView)findViewById(R.id.tvAllPerson);
        tvChanceCount = (TextView)findViewById(R.id.tvChanceCount);
        tvShare = (TextView)findViewById(R.id.tvShare);
        tvShare.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);

    }

    public void setData(EarnCommissionBean earnCommissionBean, SponPersonBean sponPersonBean){
        this.sponPersonBean = sponPersonBean;
        // Both bounds are formatted to two decimals, so 12.5 and 30 display as ¥12.50 - ¥30.00.
        String formatMin = String.format("%.2f", earnCommissionBean.getSpon().getMinPersonCommission());
        String formatMax = String.format("%.2f", earnCommissionBean.getSpon().getMaxPersonCommission());
        tvEarnPrice.setText("¥"+formatMin+" - ¥"+formatMax);
        // Seats left are groupNeedNum minus buyNum, and helpers left are needEarnNum minus
        // earnNum. For example, values of 5 and 2 give 3.
        tvNeedPerson.setText(String.valueOf(earnCommissionBean.getSpon().getGroupNeedNum()-earnCommissionBean.getSpon().getBuyNum()));
        tvAllPerson.setText(String.valueOf(earnCommissionBean.getSpon().getNeedEarnNum()-earnCommissionBean.getSpon().getEarnNum()));
        tvShare.setText("点击邀请 瓜分"+earnCommissionBean.getSpon().getCommission()+"元");
        tvChanceCount.setText(String.valueOf(earnCommissionBean.getBdNum()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            // Tapping share notifies the optional callback with the stored bean and then closes
            // the dialog. The close button only dismisses it.
            case R.id.tvShare:
                if (groupEarnShareCallback != null){
                    groupEarnShareCallback.onGroupEarnShare(sponPersonBean);
                }
                dismiss();
                break;
        }
    }
}
