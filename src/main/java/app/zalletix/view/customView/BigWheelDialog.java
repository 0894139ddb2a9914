/*
 * 大转盘弹窗: A prize-wheel dialog with a close icon and a draw button. Each button reports to the
 * caller's OnLuckDrawListener and then dismisses the dialog. The constructor binds the views
 * through ButterKnife before init(), and setListener routes both images to this dialog's onClick.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.module.widget.BaseDialog;

/**
 * 大转盘
 */

public class BigWheelDialog extends BaseDialog {


    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.luck_draw_btn)
    ImageView luckDrawBtn;

    /**
     * This must not be null, because both click branches call it without a check.
     */
    private OnLuckDrawListener mOnLuckDrawListener;

    public BigWheelDialog(Activity context, OnLuckDrawListener onLuckDrawListener) {
        super(context, R.layout.dialog_big_wheel, R.style.dialog_common);
        // Binding fills closeIv and luckDrawBtn, and the listener is stored before init() runs.
        // Anything init() triggers therefore sees all three fields set.
        ButterKnife.bind(this);
        mOnLuckDrawListener = onLuckDrawListener;
        init();
    }

    @Override
    public void setListener() {
        super.setListener();
        // Both images share this one handler, and onClick tells them apart by view ID.
        closeIv.setOnClickListener(this);
        luckDrawBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                // The callback runs before dismiss, so the caller reacts while the dialog is still
                // showing.
                mOnLuckDrawListener.onClose();
                dismiss();
                break;
            case R.id.luck_draw_btn:
                mOnLuckDrawListener.onLuckDraw();
                dismiss();
                break;
        }
    }

    public interface OnLuckDrawListener {
        void onLuckDraw();

        void onClose();
    }

}
