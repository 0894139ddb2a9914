/*
 * Dialog that offers a gift under a caller-given title and reports the user's choice to an
 * OnGetGiftListener. The constructor passes layout and style to BaseDialog, binds views with
 * ButterKnife, sets the title, then calls init; setListener registers the close icon and the
 * get-gift text as click sources, and onClick notifies the listener before dismissing.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.module.widget.BaseDialog;

public class MeGetGiftDialog extends BaseDialog {
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.dao_iv)
    ImageView daoIv;
    @BindView(R.id.get_gift_tv)
    TextView  getGiftTv;
    @BindView(R.id.title_tv)
    TextView  titleTv;
    private Activity        activity;
    private OnGetGiftListener onGetGiftListener;

    public MeGetGiftDialog(Activity activity, String title, OnGetGiftListener onGetGiftListener) {
        super(activity, R.layout.dialog_me_get_gift, R.style.dialog_common);

        this.activity = activity;
        this.onGetGiftListener = onGetGiftListener;
        // Binding must come before setText and init, since titleTv and the clickable views are
        // null until bound.
        ButterKnife.bind(this);
        titleTv.setText(title);
        init();
    }

    @Override
    public void setListener() {
        super.setListener();

        closeIv.setOnClickListener(this);
        getGiftTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both taps call the listener first and then dismiss; the listener from the constructor is
        // not null-checked, so it must be supplied.
        switch (v.getId()) {
            case R.id.close_iv:
                onGetGiftListener.onClose();
                dismiss();
                break;
            case R.id.get_gift_tv:
                onGetGiftListener.onGetGift();
                dismiss();
                break;
        }
    }

    public interface OnGetGiftListener {
        void onGetGift();

        void onClose();
    }
}
