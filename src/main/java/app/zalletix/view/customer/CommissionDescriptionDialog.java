/*
 * Bottom-anchored, full-width sheet that explains how commissions are calculated. The constructor
 * inflates the given layout onto a transparent window, finds the text views, and shows the
 * service-commission rows only when Constants.getAppSystemType() returns 2, while the
 * spread-commission rows are always shown. Callers then fill the texts with setData and may hide
 * the header with setDescptionView. Tapping outside the sheet or on the close view dismisses it.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.Constants;

import com.sylarix.module.widget.BaseDialog;

public class CommissionDescriptionDialog extends BaseDialog {


    private View customView;
    private int mAppSysType;
    private ImageView close;
    private LinearLayout descptionView;
    private TextView commissionCalculateTipsTv, serverCommissionTv, serverCommissionTipsTv, spreadCommissionTv, spreadCommissionTipsTv, tvMoneyTips;

    public CommissionDescriptionDialog(Activity context) {
        // Defaults to dialog_commission_description, which must contain every id looked up in the
        // two-argument constructor.
        this(context, R.layout.dialog_commission_description);
    }

    public CommissionDescriptionDialog(Activity context, int layoutResID) {
        super(context, layoutResID);

        // Transparent window background, so only the inflated layout's own background is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        customView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        setContentView(customView);
        // Read once at construction; a later change of the system type does not affect a dialog
        // already built.
        mAppSysType = Constants.getAppSystemType();
        close = customView.findViewById(R.id.llyt_close);
        close.setOnClickListener(this);

        descptionView = customView.findViewById(R.id.llyt_head);
        commissionCalculateTipsTv = customView.findViewById(R.id.tv_commission_calculate_tips);
        serverCommissionTv = customView.findViewById(R.id.tv_server_commission);
        serverCommissionTipsTv = customView.findViewById(R.id.tv_server_commission_tips);
        spreadCommissionTv = customView.findViewById(R.id.tv_spread_commission);
        spreadCommissionTipsTv = customView.findViewById(R.id.tv_spread_commission_tips);
        tvMoneyTips = customView.findViewById(R.id.tv_money_tips);

        // Type 2 shows the service-commission title and tips; any other value hides both rows,
        // though setData still writes their text.
        serverCommissionTv.setVisibility(mAppSysType == 2? View.VISIBLE : View.GONE);
        serverCommissionTipsTv.setVisibility(mAppSysType == 2? View.VISIBLE : View.GONE);

        spreadCommissionTv.setVisibility(View.VISIBLE);
        spreadCommissionTipsTv.setVisibility(View.VISIBLE);

        // Bottom gravity together with MATCH_PARENT width makes the dialog span the full screen
        // width along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llyt_close:
                dismiss();
                break;
            default:
                break;

        }
    }

    public void setDescptionView(boolean show) {
        if (show) {
            descptionView.setVisibility(View.VISIBLE);
        } else {
            descptionView.setVisibility(View.GONE);
        }
    }

    public void setData(String commissionCalculateTips, String serviceTips, String spreadTips, String moneyTips) {
        // The calculation tip is prefixed with a newline, so it starts one line below the text
        // before it.
        commissionCalculateTipsTv.setText("\n" + commissionCalculateTips);
        serverCommissionTipsTv.setText(serviceTips);
        spreadCommissionTipsTv.setText(spreadTips);
        // Appending an empty string turns a null moneyTips into the text "null" instead of passing
        // null to setText.
        tvMoneyTips.setText(moneyTips + "");
    }

}
