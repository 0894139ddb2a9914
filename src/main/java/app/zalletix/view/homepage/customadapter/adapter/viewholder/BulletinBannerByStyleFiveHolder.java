/*
 * Shows a bulletin module's banner list as a two-column grid inside a RecyclerView row. setData
 * takes the banner list out of the BannarAd wrapper and gives it to a new grid adapter along with
 * the module height. Each cell reuses an inflated layout, gets a height scaled from half the
 * screen width against the banner's own width, and loads its image after layout. A tap passes the
 * banner to BannerFactory.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;

public class BulletinBannerByStyleFiveHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    @BindView(R.id.gridview)
    ExactlyGridView bannerGridView;

    public BulletinBannerByStyleFiveHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = view.getContext();
        bannerGridView.setNumColumns(2);
    }

    public void setData(BaseDataBean<BannarAd> dataBean) {
        BannarAd bannarAd = dataBean.getData();
        GridBannerViewAdapter adapter = new GridBannerViewAdapter(mContext, dataBean.getModularHeight(), 4);
        // A new adapter replaces the previous one on every bind, so the grid always reflects the
        // latest data bean.
        adapter.setModels(bannarAd.getModularDataList());
        bannerGridView.setAdapter(adapter);
    }


    private static class GridBannerViewAdapter extends U1CityAdapter<BannerAdBean> {

        private Context context;
        private int height;
        private int modolarStyle;

        public GridBannerViewAdapter(Context context, int height, int modolarStyle) {
            super(context);
            this.context = context;
            this.height = height;
            this.modolarStyle = modolarStyle;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Entries must be non-null, since getWidth is called on this bean below before any
            // null check.
            BannerAdBean bannerAdBean = getModels().get(position);
            // A cell is inflated only when the grid offers none to reuse; it is inflated against
            // the parent without attaching, so its XML layout params apply.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_banner_four_pic_child, parent,false);
            }
            ImageView bannerView = convertView.findViewById(R.id.banner);
            bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The cast requires the banner image's parent in item_banner_four_pic_child to be a
            // ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bannerView.getLayoutParams();
            // 2列
            float width = ScreenUtils.getScreenWidth() / 2.0F;
            // Keeps the banner's aspect ratio at half the screen width: screen 1080, module height
            // 300 and banner width 375 give 540 * 300 / 375 = 432. With float division, a banner
            // width of 0 yields infinity, which the int cast turns into Integer.MAX_VALUE, or 0 if
            // the module height is also 0.
            layoutParams.height = (int) (width * height / bannerAdBean.getWidth());
            bannerView.setLayoutParams(layoutParams);
            bannerView.requestLayout();
            // Because the cell can be reused, the listener goes through ViewHelper with the
            // R.id.banner key instead of a plain addOnLayoutChangeListener call.
            ViewHelper.replaceOnLayoutChangeListener(bannerView, R.id.banner, new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (null != bannerAdBean) {
                        String bannerUrl = bannerAdBean.getBannerUrl();
                        bannerUrl = PictureSpaceCenter.getHandledUrl(context, bannerUrl, 400);
                        WelreVioImageLoader.getInstance().loadImage(bannerUrl, R.drawable.list_loading_banner, bannerView);
                    }
                }
            });
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerFactory.doBannerAdClickIntent(context, bannerAdBean);
                }
            });
            return convertView;
        }
    }
}
