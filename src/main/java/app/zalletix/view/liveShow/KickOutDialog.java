/*
 * Shows a confirm dialog that cannot be cancelled, telling the user they were removed from the
 * live room. Pressing confirm closes the dialog and finishes the hosting activity.
 */
package app.zalletix.view.liveShow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.module.widget.BaseDialog;

public class KickOutDialog extends BaseDialog {

    @BindView(R.id.dialog_confirm_title)
    TextView dialogConfirmTitle;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.dialog_confirm_cancel_tv)
    TextView dialogConfirmCancelTv;
    private Activity activity;

    /**
     * Views are bound before init() so that setup code can use the bound fields. Both cancel paths
     * are disabled, which leaves the confirm button as the only way out.
     */
    public KickOutDialog(Activity context) {
        super(context, R.layout.dialog_confirm);
        activity = context;
        ButterKnife.bind(this, this);
        init();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initView() {
        super.initView();
        dialogConfirmCancelTv.setVisibility(View.GONE);
        dialogConfirmTitle.setText("您已被踢出直播间");
    }

    @OnClick(R.id.dialog_confirm_tv)
    public void onViewClicked() {
        dismiss();
        activity.finish();
    }

    @Override
    public void onClick(View v) {

    }
}
