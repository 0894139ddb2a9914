/*
 * Shows a dialog that cannot be cancelled, with a scrolling list of earnings lines plus a total
 * commission and a count, all from a GroupEarnSuccessBean. setData builds one text view per list
 * item and hands them to UPMarqueeView. The three buttons close the dialog, open
 * NewMyCommissionActivity, or restart MainActivity and post BackHomeEvent on the default EventBus.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.event.BackHomeEvent;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;
import app.zalletix.model.javabean.productDetail.GroupEarnSuccessItemBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.commission.NewMyCommissionActivity;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.module.widget.BaseDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RewardedEarnDialog extends BaseDialog {

    private final UPMarqueeView marqueeView;
    private final TextView tvTotalPrice;
    private final TextView tvChanceCount;

    public RewardedEarnDialog(Activity context) {
        super(context, R.layout.dialog_rewarded_earn);
        // Back press and outside touches do not dismiss it; only ivClose and the two action
        // buttons do.
        setCancelable(false);

        marqueeView = (UPMarqueeView) findViewById(R.id.marqueeView);
        tvTotalPrice = (TextView) findViewById(R.id.tvTotalPrice);
        tvChanceCount = (TextView) findViewById(R.id.tvChanceCount);

        // The dialog itself is the click listener, so all three ids are told apart in onClick
        // below.
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvWithdrawNow).setOnClickListener(this);
        findViewById(R.id.tvJoinEarn).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvWithdrawNow) {
            context.startActivity(new Intent(context, NewMyCommissionActivity.class));
            dismiss();
        } else if (id == R.id.tvJoinEarn) {
            Intent intent = new Intent(context, MainActivity.class);
            // The home activity starts with FLAG_ACTIVITY_NEW_TASK. The dialog is dismissed before
            // BackHomeEvent is posted to default-bus subscribers.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dismiss();
            EventBus.getDefault().post(new BackHomeEvent());
        }
    }

    public void setData(GroupEarnSuccessBean bean) {

        // An empty list hides the marquee with INVISIBLE, so its space in the layout stays
        // reserved.
        if (ListUtils.isEmpty(bean.getList())) {
            marqueeView.setVisibility(View.INVISIBLE);
        } else {
            List<View> views = new ArrayList<>();

            for (GroupEarnSuccessItemBean itemBean : bean.getList()) {
                // Passing marqueeView as parent with attach false gives the text view matching
                // layout params without adding it; the marquee receives it through setViews.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_reward_earn, marqueeView, false);
                // The nickname and the commission fill the two %s slots of the message in that
                // order.
                textView.setText(String.format("参与“%s”拼购分%s元", itemBean.getNickName(), itemBean.getCommission()));
                views.add(textView);
            }
            marqueeView.setViews(views);
        }
        // The totals are set whatever the list holds; both numbers are shown through
        // String.valueOf.
        tvTotalPrice.setText(String.valueOf(bean.getTotalCommission()));
        tvChanceCount.setText(String.valueOf(bean.getBdNum()));

    }
}
