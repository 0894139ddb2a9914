/*
 * Shows one SKU image enlarged: it reads the image URL and the SKU group label from the launching
 * Intent, shows the label, hides the pager text and loads a resized image into the large image
 * view. A touch anywhere on the root layout ends the activity once the image selector strip has
 * been laid out.
 */
package app.zalletix.view.productDetail;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

/**
 * @desc sku图片放大
 */
public class ProSkuImagePreviewActivity extends LdyBaseActivity {
    @BindView(R.id.pro_sku_pager_tv)
    TextView pagerView;
    @BindView(R.id.pro_sku_name_tv)
    TextView skuNameView;
    @BindView(R.id.pro_big_image_iv)
    ImageView bigImageView;
    @BindView(R.id.pro_sku_image_select_ll)
    LinearLayout proSkuImageLl;

    private String skuGroup, imageUrl;

    /**
     * Target image height in pixels; getModel only compares it and never applies it to a view.
     */
    private int height;

    @Override
    protected void onCreate() {
        setImmersion();
        initView();
    }

    @Override
    public void setImmersion() {
        getImmersion().statusBarDarkFont(false);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pro_sku_image_preview;
    }

    public void initView() {
        //设置图片大小.
        height = DimensUtil.dpToPixels(this, 350f);
        // Must follow the height assignment, because getModel compares against height.
        getModel();
        initListener();
        skuNameView.setVisibility(View.VISIBLE);
        pagerView.setVisibility(View.GONE);
    }


    private void getModel() {
        imageUrl = getIntent().getStringExtra("imageUrl");
        skuGroup = getIntent().getStringExtra("skuGroup");
        skuNameView.setText(skuGroup);

        String handledUrl = PictureSpaceCenter.getHandledUrl(this, imageUrl, 600);
        // height is always 350dp in pixels here, so this equals the 150dp value only if both round
        // to the same pixel count.
        if (height == DimensUtil.dpToPixels(this, 150f)) {
            WelreVioImageLoader.getInstance().loadImage(handledUrl, R.drawable.list_loading_banner, bigImageView);
        } else {
            WelreVioImageLoader.getInstance().loadImage(handledUrl, R.drawable.list_loading_banner, bigImageView);
        }
    }

    private void initListener() {
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        findViewById(R.id.pro_sku_select_main_rl).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Before layout both edges are 0 and the touch is ignored; once the strip has any
                // height its bottom is positive, so any touch closes the preview.
                if (proSkuImageLl.getTop() > 0 || proSkuImageLl.getBottom() > 0)
                    finish();
                return false;
            }
        });
    }
}
