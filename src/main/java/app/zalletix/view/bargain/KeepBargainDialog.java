/*
 * Dialog that asks the user to carry on with a bargain. Tapping the action text calls the listener
 * and then closes the dialog, while the close icon only closes it. setTypeGroup switches the
 * title, button text and image to the group-buy wording.
 */
package app.zalletix.view.bargain;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.module.widget.BaseDialog;

public class KeepBargainDialog extends BaseDialog {
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.hint_iv)
    ImageView hintIv;
    @BindView(R.id.bargain_tv)
    TextView bargainTv;
    private OnKeepBargainListener onKeepBargainListener;


    public KeepBargainDialog(Activity activity, OnKeepBargainListener onKeepBargainListener) {
        super(activity, R.layout.dialog_keep_bargain, R.style.dialog_common);
        this.onKeepBargainListener = onKeepBargainListener;
        // Binding fills the @BindView fields before init() runs, so they are set for any later
        // use, including setListener.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Call after construction; it overwrites the texts and image from the layout with the
     * group-buy variant.
     */
    public void setTypeGroup() {
        bargainTv.setText("邀请好友参团");
        titleTv.setText("当前商品有正在进行中的拼团~");
        hintIv.setImageResource(R.drawable.ic_dialog_group);
    }

    @Override
    public void setListener() {
        super.setListener();
        closeIv.setOnClickListener(this);
        bargainTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.bargain_tv:
                // The listener is called without a null check, so constructing the dialog with
                // null makes this tap throw.
                onKeepBargainListener.onKeepBargain();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnKeepBargainListener {
        void onKeepBargain();
    }
}
