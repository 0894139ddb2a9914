/*
 * Shows a non-cancelable confirmation dialog for binding a WeChat account and forwards button taps
 * to a caller-supplied WechatAuthorInterface. Each constructor inflates dialog_wechat_confirm,
 * looks up the title, close, cancel and confirm views, sizes the window, then registers the dialog
 * itself as click listener for the three tappable views. Set the interface through
 * setWechatAuthorInterface before the user taps; while it is null, cancel and confirm do nothing.
 * Within this class only the close icon dismisses the dialog.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

/**
 * 微信确认绑定dialog
 */

public class WechatTipsDialog extends BaseDialog {
    /**
     * Receives the confirm and cancel taps; may be null, in which case onClick skips the call.
     */
    private WechatAuthorInterface wechatAuthorInterface; //授权接口
    private ImageView             close;                 //关闭按钮
    private TextView              dialogConten;          //内容
    private Button                cancle;                //取消
    private Button                confirm;               //确定
    private TextView              title;                 //标题

    private View rootView; //父容器

    public WechatAuthorInterface getWechatAuthorInterface() {
        return wechatAuthorInterface;
    }

    public void setWechatAuthorInterface(WechatAuthorInterface wechatAuthorInterface) {
        this.wechatAuthorInterface = wechatAuthorInterface;
    }

    public WechatTipsDialog(Activity context) {
        super(context);
        setCancelable(false);      // 点击非dialog区域不允许隐藏
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_confirm, null);
        setContentView(rootView);
        //初始化view
        title = rootView.findViewById(R.id.wechat_titleTv);
        close = rootView.findViewById(R.id.wechat_close);
        cancle = rootView.findViewById(R.id.wechat_cancleBtn);
        confirm = rootView.findViewById(R.id.wechat_confirmBtn);

        // Window width is five sixths of the display width, e.g. 900 px on a 1080 px wide display;
        // the height follows the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DimensUtil.getDisplayWidth(context) * 5 / 6;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        //初始化点击事件
        initListeners();
    }

    /**
     * Same setup as the one-argument constructor, but applies the given theme and fixes the width
     * at 255 dp converted to pixels instead of a share of the display.
     */
    public WechatTipsDialog(Activity context, int theme) {
        super(context, theme);

        setCancelable(false);//点击非dialog区域不允许隐藏
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_confirm, null);
        setContentView(rootView);

        title = rootView.findViewById(R.id.wechat_titleTv);
        close = rootView.findViewById(R.id.wechat_close);
        cancle = rootView.findViewById(R.id.wechat_cancleBtn);
        confirm = rootView.findViewById(R.id.wechat_confirmBtn);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DimensUtil.dpToPixels(context, 255);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        initListeners();
    }

    /**
     * The dialog itself is the listener, so all three taps arrive in onClick; it must run after
     * the views are found, since the fields are null before that.
     */
    private void initListeners() {
        close.setOnClickListener(this);
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //判空
        switch (v.getId()) {
            case R.id.wechat_cancleBtn:
                if (wechatAuthorInterface != null) {
                    wechatAuthorInterface.cancleWechatAuth();
                }
                break;
            case R.id.wechat_close:
                dismiss();
                break;
            case R.id.wechat_confirmBtn:
                if (wechatAuthorInterface != null) {
                    wechatAuthorInterface.startWechatAuth();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback the host implements to react to the user's choice in the dialog.
     */
    public interface WechatAuthorInterface {
        public void startWechatAuth();    //开启微信授权

        public void cancleWechatAuth();    //取消微信授权
    }

}
