/*
 * Serves one image page per banner entry to a ViewPager. setData copies the list, stores the page
 * size and context, and then forces every page to rebuild. instantiateItem builds an ImageView
 * sized from those values, loads the banner picture into it and adds a click that hands the entry
 * to BannerFactory.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannerAdBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a scrolling banner: one full-size picture per ad; tapping a picture opens the ad's link.
 */
public class AdPagerAdapter extends PagerAdapter {

    /**
     * Holds the adapter's own copy, so later changes to the caller's list do not reach the pages
     * until setData is called again.
     */
    private final List<BannerAdBean> mBannerList = new ArrayList<>();
    private Context mContext;
    private int mWidth;
    private int mHeight;

    /**
     * @param width  page width in px
     * @param height banner height on the 750-wide design
     */
    public void setData(List<BannerAdBean> bannerList, int width, int height, Context context) {
        // A null list leaves the adapter empty, so getCount() returns 0.
        mBannerList.clear();
        if (bannerList != null) {
            mBannerList.addAll(bannerList);
        }
        mWidth = width;
        mHeight = height;
        mContext = context;
        // Combined with POSITION_NONE below, this makes the pager rebuild every page with the new
        // size and data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object that stands for each page is the ImageView itself, as returned by
        // instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final BannerAdBean bannerAdBean = mBannerList.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A height of zero or below, like a width of zero or below, falls back to MATCH_PARENT in
        // the layout params.
        int height = BannerFactory.calculateModeHeight(750, mHeight);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(mWidth > 0 ? mWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT));
        // A null entry still gets an empty ImageView with no picture and no click, so the page
        // count stays equal to the list size.
        if (bannerAdBean != null) {
            WelreVioImageLoader.getInstance().loadImage(bannerAdBean.getBannerUrl(), R.drawable.ic_img_default, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If setData received a null context, the clicked view's context is used
                    // instead.
                    BannerFactory.doBannerAdClickIntent(mContext != null ? mContext : v.getContext(), bannerAdBean);
                }
            });
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes the pager treat every existing page as gone after notifyDataSetChanged(), so pages
        // are destroyed and recreated from the new list.
        return POSITION_NONE;
    }
}
