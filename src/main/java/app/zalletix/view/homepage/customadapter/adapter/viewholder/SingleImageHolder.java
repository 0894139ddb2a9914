/*
 * Shows one full-width banner image in a recycler row and opens the banner's target when it is
 * tapped. setPosition takes the first item of the module's data list and sizes the image to the
 * display width. Its height is derived from a 750 px reference width, and the Glide load waits
 * until the view has been laid out. The click listener set in the constructor reads mBean at click
 * time, so it acts on the bean from the latest bind that had data.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.customizedView.SkipToAd;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylarix.androidframe.common.display.DimensUtil;

public class SingleImageHolder extends RecyclerView.ViewHolder {
    private ImageView mIvAd;
    private BannerAdBean mBean;

    public SingleImageHolder(Context context, View itemView) {
        super(itemView);
        mIvAd = itemView.findViewById(R.id.img);
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipToAd.doBannerAdClickIntent(context, mBean);
            }
        });
    }

    public void setPosition(Context context, BaseDataBean<BannarAd> bean, int position){
        mIvAd.setTag(R.id.indexTag, position);

        // A null or empty list returns before mBean is replaced, so the bean and the image from
        // any earlier bind stay in place.
        if (bean.getData().getModularDataList() == null || bean.getData().getModularDataList().size() <= 0) {
            return;
        }

        mBean = bean.getData().getModularDataList().get(0);
        ViewGroup.LayoutParams params = mIvAd.getLayoutParams();
        int defaultHeight = params.height;
        params.width = DimensUtil.getDisplayWidth(context);
        //获取加载图片的尺寸
        params.height = BannerFactory.calculateModeHeight(imageWidth, bean.getModularHeight());
        mIvAd.setLayoutParams(params);
        mIvAd.requestLayout();
        // Loading waits for the next layout so the view already has its new size. The listener
        // removes itself first, so each bind starts at most one load through it.
        mIvAd.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                view.removeOnLayoutChangeListener(this);
                // An empty URL loads nothing. A URL ending in .gif is loaded as an animated GIF,
                // and any other URL is loaded as a still image scaled with fitCenter.
                if (!mBean.getBannerUrl().isEmpty()) {
                    if (mBean.getBannerUrl().endsWith(".gif")) {
                        Glide.with(context).asGif().load(mBean.getBannerUrl()).into(mIvAd);
                    } else {
                        Glide.with(context).load(mBean.getBannerUrl()).fitCenter().into(mIvAd);
                    }
                }
            }
        });

        //初始banner
        Log.i("5464564", "setPosition: " + mBean.getBannerUrl());
    }

    //经调整后需要加载图片的url地址尺寸
    private final static int imageWidth = 750;
}
