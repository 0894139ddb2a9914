/*
 * Shows one successful bargainer. The constructor chain ends in the three-argument constructor,
 * which inflates the item layout into this LinearLayout and binds the three views, so the setters
 * below can be called right after construction.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

/**
 * Describe: 砍价成功人信息
 */
public class BargainSuccessView extends LinearLayout{
    @BindView(R.id.success_content_tv)
    TextView mContentTv;
    @BindView(R.id.success_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.zhezhao_tv)
    TextView zhezhaoTv;



    private Context mContext;
    public BargainSuccessView(Context context) {
        this(context,null);
    }

    public BargainSuccessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BargainSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_bargain_success_info,this);
        ButterKnife.bind(this);
        mContext=context;
    }

    /**
     * Applied to both text views so that they wrap at the same width.
     */
    public void setMaxEms(int maxEms){
        mContentTv.setMaxEms(maxEms);
        zhezhaoTv.setMaxEms(maxEms);

    }


    /**
     * Both text views get the same text, which keeps them matched.
     */
    public void setContent(String content) {
        mContentTv.setText(content);
        zhezhaoTv.setText(content);

    }
    /**
     * Loads the head image cropped to a circle, with img_default_customer as the placeholder.
     */
    public void setHead(String headUrl){
        WelreVioImageLoader.getInstance().loadCircleImage(headUrl, R.drawable.img_default_customer,mHeadIv);
    }
}
