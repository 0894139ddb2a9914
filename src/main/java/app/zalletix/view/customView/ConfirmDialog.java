/*
 * A general confirmation dialog with a top heading, a body title and two text buttons. The left
 * button is cancel and the right one is confirm. The constructor inflates the layout, finds the
 * four views and sets the window width, defaulting to 255 dp. Callers change the text and
 * behaviour through the returned views or the two listener setters.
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

public class ConfirmDialog extends BaseDialog {

    private View customView;

    private TextView titleTv;
    private TextView topTittle;
    private TextView cancelTv;
    private TextView confirmTv;

    public ConfirmDialog(Activity activity) {
        // The default width is 255 dp, converted to pixels for this activity and passed to the
        // sized constructor.
        this(activity, DimensUtil.dpToPixels(activity, 255));
    }

    /**
     * 指定宽度的dialog
     *
     * @param activity
     * @param dialogWidth
     */
    public ConfirmDialog(Activity activity, int dialogWidth) {
        super(activity);
        setCancelable(true);
        this.customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        setContentView(this.customView);
        // Two separate text views exist: title is the top heading and dialog_confirm_title is the
        // body title returned by getTitleView.
        topTittle = customView.findViewById(R.id.title);

        titleTv = customView.findViewById(R.id.dialog_confirm_title);
        // The body title starts empty, so it shows nothing until a caller sets text through
        // getTitleView.
        titleTv.setText("");
        cancelTv = customView.findViewById(R.id.dialog_confirm_cancel_tv);
        confirmTv = customView.findViewById(R.id.dialog_confirm_tv);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dialogWidth;
        // Only the width is fixed, and the height follows the content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * "Left" is the cancel view and "right" is the confirm view. Both listener setters below
     * follow the same mapping.
     */
    public TextView getLeftButton() {
        return cancelTv;
    }

    public TextView getRightButton() {
        return confirmTv;
    }

    public TextView getTitleView() {
        return titleTv;
    }

    public TextView getTopTittle() {
        return topTittle;
    }

    /**
     * 取消按钮点击事件
     */
    public void setLeftButtonListener(View.OnClickListener onClickListener) {
        // This replaces any earlier listener on the cancel view and does not dismiss the dialog by
        // itself.
        cancelTv.setOnClickListener(onClickListener);
    }

    /**
     * 确认按钮点击事件
     */
    public void setRightButtonListener(View.OnClickListener onClickListener) {
        confirmTv.setOnClickListener(onClickListener);
    }


    /**
     * This does nothing: clicks are handled only by the listeners that callers attach.
     */
    @Override
    public void onClick(View v) {

    }
}
