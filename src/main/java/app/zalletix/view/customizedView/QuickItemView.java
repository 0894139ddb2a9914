/*
 * Renders one home-page shortcut: an icon, a title and the number passed in as integral.
 * setIconData stores the bean's ad type, link id and link value in fields and fills the views. The
 * view listens to its own clicks, and onClick builds a BaseModel from those fields plus the title
 * on screen, then hands it to UIHelper.startADDetail. A click before setIconData therefore sends
 * type 0 and null links.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.QuickIconBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;

public class QuickItemView extends RelativeLayout implements View.OnClickListener {
    public FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private Context context;
    private int signPointNum;
    private String subUrl;

    private ImageView quickLogoView;
    private TextView quickTitleView;
    private TextView quickMessageView;
    //广告类型
    private int advertisementType;
    //活动id
    private String linkId;
    //链接型广告
    private String linkValue;


    public QuickItemView(Context context) {
        this(context, null);
    }

    public QuickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.item_quick_view, this, true);
        quickLogoView = (ImageView) findViewById(R.id.item_quick_logo_iv);
        quickTitleView = (TextView) findViewById(R.id.item_quick_tv);
        quickMessageView = (TextView) findViewById(R.id.item_quick_message_tv);
        setOnClickListener(this);
        // Passing 0, 0 changes nothing.
        setImageWidth(0, 0);
    }

    public void setImageWidth(int width, int height) {
        // A width of zero means no change: neither max size is set, even when the height is
        // non-zero.
        if (width == 0) {
            return;
        }
        quickLogoView.setMaxWidth(width);
        quickLogoView.setMaxHeight(height);
    }

    public void setIconData(QuickIconBean iconBean, int integral, int signPointNum) {
        advertisementType = iconBean.getAdvertisementType();
        linkId = iconBean.getLinkId();
        subUrl = iconBean.getSubUrl();
        this.signPointNum = signPointNum;
        linkValue = iconBean.getLinkValue();

        // Only ad type 14 with signPointNum -1 takes the alternate path. Any other pair, such as
        // type 14 with 0, uses the main image and title.
        if (iconBean.getAdvertisementType() == 14 && signPointNum == -1) {
            //14签到快捷操作未签到（-1）时，优先用副图和副标题，否则用原始图和标题
            if (!StringUtils.isEmpty(subUrl)) {
                WelreVioImageLoader.getInstance().loadImage(subUrl, quickLogoView);
            } else {
                WelreVioImageLoader.getInstance().loadImage(iconBean.getUrl(), quickLogoView);
            }

            if (!StringUtils.isEmpty(iconBean.getSubTitle())) {
                quickTitleView.setText(iconBean.getSubTitle());
            } else {
                quickTitleView.setText(iconBean.getTitle());
            }
        } else {
            WelreVioImageLoader.getInstance().loadImage(iconBean.getUrl(), quickLogoView);
            quickTitleView.setText(iconBean.getTitle());
        }
        // Shown as plain digits; for example, 30 becomes "30".
        quickMessageView.setText(integral + "");

    }

    @Override
    public void onClick(View view) {
        BaseModel baseModel = new BaseModel();
        baseModel.setType(advertisementType);
        baseModel.setLinkId(linkId);
        baseModel.setUrl(linkId);
        // The title is read back from the view, so a sign-in shortcut reports the subtitle when
        // that branch chose it.
        baseModel.setTitle(quickTitleView.getText().toString().trim());
        baseModel.setLinkValue(linkValue);
        UIHelper.startADDetail(context, baseModel);
    }

    public ImageView getQuickLogoView() {
        return quickLogoView;
    }

    /**
     * Only the field is replaced. The inflated icon stays in the layout, and later setIconData
     * calls load images into the supplied ImageView instead.
     */
    public void setQuickLogoView(ImageView quickLogoView) {
        this.quickLogoView = quickLogoView;
    }

}
