/*
 * Shows a dialog with an image loaded from the given picture source and a tips text, sized to 5/6
 * of display width and 2/3 of screen height. The constructor stores both values, inflates the
 * layout and finds the views, then initListeners fills them and wires close and confirm to
 * onClick, which reports to WechatGuideIntroduceSelectInterface.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

public class WechatGuideIntroduceDialog extends BaseDialog {

    private View rootView;
    private Context mContext;
    private ImageView close;
    private Button confirm;
    private ImageView guideIntroQR;
    private String guideIntroducePic;
    private String guideIntroduceTips;
    private TextView guideTipsView;
    private Button cancle;

    public WechatGuideIntroduceSelectInterface getGuideIntroInterface() {
        return guideIntroInterface;
    }

    public void setGuideIntroInterface(WechatGuideIntroduceSelectInterface guideIntroInterface) {
        this.guideIntroInterface = guideIntroInterface;
    }

    private WechatGuideIntroduceSelectInterface guideIntroInterface;

    public WechatGuideIntroduceDialog(Activity activity, String guideIntroducePic, String guideIntroduceTips) {
        super(activity);
        this.guideIntroducePic = guideIntroducePic;
        this.guideIntroduceTips = guideIntroduceTips;
        mContext = activity;
        // Back key and outside taps do not close it; only confirm dismisses.
        setCancelable(false);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wechat_guide_introduce_qrcode, null);
        setContentView(rootView);
        close = rootView.findViewById(R.id.wechat_close);
        confirm = rootView.findViewById(R.id.wechat_confirmBtn);
        guideIntroQR = rootView.findViewById(R.id.img_guide_introduce_pic);
        guideTipsView = rootView.findViewById(R.id.tv_guide_introduce_tips);
        WindowManager.LayoutParams areaPickerDialogwm = getWindow().getAttributes();
        // E.g. a 1080-pixel display width gives 900 and a 1920-pixel screen height gives 1280,
        // using integer division.
        areaPickerDialogwm.width = DimensUtil.getDisplayWidth(mContext) * 5 / 6;
        areaPickerDialogwm.height = DimensUtil.getScreenHeight(mContext) * 2 / 3;
        getWindow().setAttributes(areaPickerDialogwm);

        // Runs after the views are found, since it binds the image and the text into them.
        initListeners();
    }

    private void initListeners() {
        close.setOnClickListener(this);
        confirm.setOnClickListener(this);
        WelreVioImageLoader.getInstance().loadImage(guideIntroducePic,guideIntroQR);
        // Appending "" hands setText a String even when the tips are null.
        guideTipsView.setText(guideIntroduceTips+"");
    }

    /**
     * Only applies the theme; nothing is inflated and no listeners are set on this path.
     */
    public WechatGuideIntroduceDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }


    @Override
    public void onClick(View v) {
        // Close only notifies the listener; confirm notifies if a listener is set and always
        // dismisses.
        switch (v.getId()) {
            case R.id.wechat_close:
                if(guideIntroInterface!=null){
                    guideIntroInterface.guideIntroClose();
                }
                break;
            case R.id.wechat_confirmBtn:
                if(guideIntroInterface!=null) {
                    guideIntroInterface.guideIntroComfirm();
                }
                dismiss();
                break;
        }
    }

    /**
     * Host callbacks for close and confirm; neither carries data.
     */
    public interface WechatGuideIntroduceSelectInterface{
        void guideIntroClose();
        void guideIntroComfirm();
    }
}
