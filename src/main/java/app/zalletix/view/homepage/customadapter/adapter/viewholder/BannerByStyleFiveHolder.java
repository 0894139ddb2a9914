/*
 * Shows a list of banner ads as a two-column grid inside a RecyclerView row. The constructor binds
 * and sets up the grid once. Each setData call builds a new grid adapter with the module height
 * and the fixed style 4, so every cell is half the display wide. The adapter makes a new ImageView
 * per cell, sizes it, loads the banner image, and sends taps on it to BannerFactory.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

public class BannerByStyleFiveHolder extends RecyclerView.ViewHolder {
    private Context mContext;

    @BindView(R.id.gridview)
    ExactlyGridView bannerGridView;

    public BannerByStyleFiveHolder(View view) {
        super(view);
        // Must come first: bannerGridView is null until bound, and the lines below use it.
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        bannerGridView.setGravity(Gravity.CENTER);
        bannerGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerGridView.setNumColumns(2);
        // Spacings are 16dp turned into pixels for the screen density, so the gaps look the same
        // size on every device.
        bannerGridView.setVerticalSpacing(DimensUtil.dpToPixels(mContext,16));
        bannerGridView.setHorizontalSpacing(DimensUtil.dpToPixels(mContext,16));
    }

    public void setData(BaseDataBean<List<BannerAdBean>> dataBean) {
        List<BannerAdBean> modularDataList = dataBean.getData();
        // Style 4 is a constant here, so getView always takes the half-width branch; a new adapter
        // replaces the old one on every bind.
        GridBannerViewAdapter adapter = new GridBannerViewAdapter(mContext,dataBean.getModularHeight(),4);
        adapter.setModels(modularDataList);
        bannerGridView.setAdapter(adapter);
    }


    private static class GridBannerViewAdapter extends U1CityAdapter<BannerAdBean> {

        private Context context;
        private int height;
        private int modolarStyle;

        public GridBannerViewAdapter(Context context,int height,int modolarStyle) {
            super(context);
            this.context = context;
            this.height = height;
            this.modolarStyle= modolarStyle;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored and a new ImageView is made each time, so the listeners added
            // below never pile up on a reused view.
            ImageView bannerView = new ImageView(context);
            bannerView.setBackgroundColor(Color.WHITE);
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams params= bannerView.getLayoutParams();
            // Params were just set to WRAP_CONTENT, so this holds -2; it is compared with the
            // computed height below.
            int defaultHeight = params.height;
            // styles 2 and 4 show two per row, others three
            switch (modolarStyle){
                case 2:
                case 4:
                    params.width = DimensUtil.getDisplayWidth(context) / 2;
                    break;
                default:
                    params.width = DimensUtil.getDisplayWidth(context) / 3;
            }
            params.height = BannerFactory.calculateModeHeight(750, height);
            bannerView.setLayoutParams(params);
            bannerView.requestLayout();
            BannerAdBean bannerAdBean = getModels().get(position);
            // Fires on every layout of the cell, not just the first, and each time loads the image
            // through PictureSpaceCenter with 400.
            bannerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (null != bannerAdBean) {
                        String bannerUrl = bannerAdBean.getBannerUrl();
                        bannerUrl = PictureSpaceCenter.getHandledUrl(context, bannerUrl, 400);
                        WelreVioImageLoader.getInstance().loadImage(bannerUrl, R.drawable.list_loading_banner, bannerView);
                    }
                }
            });

            // Loads at once only if calculateModeHeight returned -2, the same value as
            // WRAP_CONTENT; in every other case the image is loaded only by the layout listener
            // above.
            if (defaultHeight == params.height) {
                if (null != bannerAdBean) {
                    String bannerUrl = bannerAdBean.getBannerUrl();
                    bannerUrl = PictureSpaceCenter.getHandledUrl(context, bannerUrl, 400);
                    WelreVioImageLoader.getInstance().loadImage(bannerUrl, R.drawable.list_loading_banner, bannerView);
                }
            }
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null entry gives a cell that still shows its white background but ignores
                    // taps.
                    if (null != bannerAdBean) {
                        BannerFactory.doBannerAdClickIntent(context, bannerAdBean);
                    }
                }
            });
            return bannerView;
        }
    }
}
