/*
 * Shows one refund certificate picture in a dialog five sixths of the screen wide. A tap on the
 * picture or on the layout around it closes the dialog, and so does the back key or a touch
 * outside. The caller creates it, passes the picture URL to setQRString and then calls show().
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.zalletix.R;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

/**
 * Shows one refund certificate picture (退款凭证) large; a tap anywhere closes it.
 */
public class ReimbursedDialog extends BaseDialog {

    private final ImageView mPicIv;

    public ReimbursedDialog(Activity context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_reimbursed, null);
        setContentView(customView);
        mPicIv = (ImageView) customView.findViewById(R.id.reimbursed_pic_iv);
        // Both the root layout and the picture send their clicks to onClick, so a tap on either
        // one closes the dialog.
        customView.setOnClickListener(this);
        mPicIv.setOnClickListener(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 1080px wide display gives 1080*5/6 = 900px; multiplying first keeps the
        // integer result exact.
        params.width = DimensUtil.getDisplayWidth(context) * 5 / 6;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Loads the picture at url; returns this dialog for show().
     */
    public ReimbursedDialog setQRString(String url) {
        // The list_loading_goods2 drawable is passed to the loader together with the URL and the
        // target view.
        WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, mPicIv);
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
