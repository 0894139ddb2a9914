/*
 * Shows a simple dialog with a title, a message and one button that closes it, with default texts
 * announcing that an image was saved to the album.
 */
package app.zalletix.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

public class PosterSaveTipDialog extends Dialog {

    private static final String DEFAULT_TITLE = "成功保存图片";
    private static final String DEFAULT_CONTENT = "图片已成功保存到相册，请前往朋友圈进行分享";
    private static final String DEFAULT_CONFIRM_TEXT = "知道了";

    private String mTitle, mContent, mConfirmText;
    private Context mContext;

    /**
     * The texts are stored before initView because initView reads them to fill the layout.
     */
    public PosterSaveTipDialog(Context context, String mTitle, String mContent, String mConfirmText) {
        super(context);
        mContext = context;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mConfirmText = mConfirmText;
        initView();
    }

    public PosterSaveTipDialog(Context context) {
        this(context, DEFAULT_TITLE, DEFAULT_CONTENT, DEFAULT_CONFIRM_TEXT);
    }

    /**
     * Applies the theme only; initView is not called, so no layout or texts are set.
     */
    public PosterSaveTipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initView() {
        // Inflated with a null parent, so the root view's layout_ attributes are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_save_2_album_success_tip, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.dialog_title_tv)).setText(mTitle);
        ((TextView) view.findViewById(R.id.dialog_content_tv)).setText(mContent);
        TextView confirmTv = (TextView) view.findViewById(R.id.dialog_confirm_tv);
        confirmTv.setText(mConfirmText);
        // The only button just dismisses the dialog; no result is passed back to the caller.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
