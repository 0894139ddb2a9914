/*
 * Asks the user to confirm a change to their information, using a title and two buttons: confirm
 * and keep. The constructor inflates the layout itself, caches the three views, and sets a 255 dp
 * width with wrap-content height. Callers then set the texts and attach their own click listeners
 * through the setters. The dialog's own onClick does nothing and neither button dismisses it, so
 * the listeners passed in must call dismiss.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

/**
 * 修改信息二次确认弹窗
 *
 *  customTitle  titleTv
 *  button        confirmBtn
 *  button2       keepBtn
 *
 */
public class ModifyConfirmDialog extends BaseDialog {
    private View customView;
    private TextView titleTv;
    private Button confirmBtn, keepBtn;

    public ModifyConfirmDialog(Activity activity)
    {
        super(activity);
        this.setCancelable(true);
        // Inflated with no parent, so the root's XML layout params are not applied. The window
        // size set below controls the dialog's dimensions.
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_modify_confirm,null);
        this.setContentView(customView);
        titleTv = (TextView) customView.findViewById(R.id.titleTv);
        confirmBtn = (Button) customView.findViewById(R.id.confirmBtn);
        keepBtn = (Button) customView.findViewById(R.id.keepBtn);

        //调整弹窗大小
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The width scales with screen density; for example, 255 dp at density 2 is 510 px.
        params.width = DimensUtil.dpToPixels(activity,255/*dp*/);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
    }

    /**
     * Returns the inflated root so callers can look up other views in the layout.
     */
    public View getCustomView() {
        return customView;
    }

    public void setCustomTitle(String msg){
        titleTv.setText(msg);
    }

    public void setConfirmText(String msg){
        confirmBtn.setText(msg);
    }
    public void setKeepText(String msg){
        keepBtn.setText(msg);
    }

    /**
     * Replaces any earlier listener on the button. Confirming does not close the dialog unless
     * this listener does so.
     */
    public void setConfirmListener(View.OnClickListener listener){
        confirmBtn.setOnClickListener(listener);
    }

    public void setKeepListener(View.OnClickListener listener) {
        keepBtn.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
    }
}
