/*
 * A cancellable confirmation dialog with a title and two buttons, sized to a given pixel width
 * with a height that wraps its content. It attaches no click handling of its own. Callers fetch
 * the title or buttons through the getters and attach listeners with the two setters.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

public class ServiceConfirmDialog extends BaseDialog {

    private TextView titleTv;
    private TextView cancelTv;
    private TextView confirmTv;
    private View customView;

    public ServiceConfirmDialog(Activity context){
        // Converts 255 dp to pixels here, because the second constructor expects its width already
        // in pixels.
        this(context,DimensUtil.dpToPixels(context,255));
    }

    public ServiceConfirmDialog(Activity context, int width) {
        super(context);
        setCancelable(true);
        customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_service_confirm, null);
        // The inflated root is kept in customView so callers can reach other views of the layout
        // through getCustomView.
        setContentView(customView);
        titleTv = (TextView) customView.findViewById(R.id.dialog_confirm_title);
        // The title starts blank; callers set it through getTitleView.
        titleTv.setText("");

        cancelTv = (TextView) customView.findViewById(R.id.dialog_confirm_cancel_tv);
        confirmTv = (TextView) customView.findViewById(R.id.dialog_confirm_tv);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public View getCustomView(){
        return customView;
    }

    public TextView getLeftButton() {
        return cancelTv;
    }

    public TextView getRightButton() {
        return confirmTv;
    }

    public TextView getTitleView() {
        return titleTv;
    }

    /**
     * Left empty: the buttons get listeners only through setLeftButtonListener and
     * setRightButtonListener, and nothing here dismisses the dialog on those taps.
     */
    @Override
    public void onClick(View v) {

    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        cancelTv.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        confirmTv.setOnClickListener(listener);
    }

}
