/*
 * Turns a list of banner models into pager pages and handles taps on them. The images list holds
 * one inflated view per banner, at the same index as its model. That index is the link between
 * counting, showing and clicking a page. setBanners rebuilds these views and then notifies the
 * pager, so views and models stay in step. A tap either opens a magnified image saver with an
 * analytics event, or opens the banner's detail page, depending on the product type given at
 * construction.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.zalletix.R;
import app.zalletix.center.UIHelper;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CardBannerAdapter extends PagerAdapter {
    private static final String TAG = "BannerAdapter";
    private List<BaseModel> banners;
    private Context context;
    private ArrayList<View> images;
    private int height;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Placeholder resource passed to the image loader; it stays -1 unless the six-argument
     * constructor sets it.
     */
    private int defaultImageRes = -1;
    private BannerViewPager mViewPager;
    private MagnifyImageSaveTool imageSaveTool;
    /**
     * Shared across taps, so it can reject a tap that comes too soon after the last one.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    /**
     * Chooses what a tap does: 1 opens the image saver, any other value opens the banner detail.
     */
    private int type = 0;


    public CardBannerAdapter(Context context, ArrayList<BaseModel> ladBeans) {
        // The default height of 150 dp becomes pixels for the device's density before it is
        // stored.
        this(context, ladBeans, DimensUtil.dpToPixels(context, 150));
    }

    public CardBannerAdapter(Context context, int height) {
        this(context, null, height);
    }

    public CardBannerAdapter(Context context, int height, BannerViewPager mViewPager) {
        this(context, null, height);
        this.mViewPager = mViewPager;
    }

    public CardBannerAdapter(Context context, ArrayList<BaseModel> ladBeans, int height) {
        initData(context, ladBeans, height);
    }

    public CardBannerAdapter(Context context, ArrayList<BaseModel> ladBeans, int height, ImageView.ScaleType type, int productType) {
        this.type = productType;
        this.scaleType = type;
        initData(context, ladBeans, height);
    }
    public CardBannerAdapter(Context context, ArrayList<BaseModel> ladBeans, int height, ImageView.ScaleType type, int productType,int  defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
        this.type = productType;
        this.scaleType = type;
        initData(context, ladBeans, height);
    }

    private void initData(Context context, ArrayList<BaseModel> ladBeans, int height) {
        this.banners = ladBeans;
        this.context = context;
        this.height = height;

        images = new ArrayList<>();
        imageSaveTool = new MagnifyImageSaveTool();

        setImageViews();
        initOption();
    }

    /**
     * Rebuilds the page views from scratch, one per banner. A null banner list leaves the pager
     * empty.
     */
    private void setImageViews() {
        images.clear();
        if (banners != null)
            for (int i = 0; i < banners.size(); i++) {
                // Inflating with a null root leaves the view without a parent, so the pager's
                // container can add it later.
                View imageView = LayoutInflater.from(context).inflate(R.layout.layout_card_banner_item,null);
                images.add(imageView);
            }
    }

    public List<BaseModel> getBanners() {
        return banners;
    }

    public void setBanners(List<BaseModel> banners) {
        this.banners = banners;
        // The views must be rebuilt before the notify call, because getCount reads the size of
        // images.
        setImageViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count comes from the inflated views, not from the banners, so it matches the pages
        // that really exist.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added only if it is not already a child, because adding a view that already
        // has a parent throws.
        if (container.indexOfChild(images.get(position)) == -1) {
            container.addView(images.get(position));
        }
        ImageView imageView = (ImageView)images.get(position).findViewById(R.id.iv_card);
        String url = banners.get(position).getPicUrl();
        WelreVioImageLoader.getInstance().loadImage(url, defaultImageRes, imageView);
        // The position tag is read later by the click listener and by getItemPosition to find the
        // matching banner.
        imageView.setTag(R.id.tag_position, position);
        imageView.setOnClickListener(onClickListener);
        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view for the position when it exists. Otherwise it falls back to
        // removing the container's child at that index.
        if (images.size() > position && images.get(position) != null) {
            container.removeView(images.get(position));
        } else {
            if (container.getChildAt(position) != null)
                container.removeViewAt(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Without a pager, every page reports POSITION_NONE, so notifyDataSetChanged rebuilds all
        // of them.
        if (mViewPager == null) {
            return POSITION_NONE;
        }
        View imageView = (View) object;
        // This relies on the tag set in instantiateItem; unboxing a missing tag would throw.
        int position = (int) imageView.getTag(R.id.tag_position);
        // With a pager set, only the page at its new current item reports POSITION_NONE, so the
        // pager recreates it and reloads its image. Every other page is kept as is.
        if (mViewPager.getNewCurrentItem() == position) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    private void initOption() {

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            BaseModel bean = banners.get(position);
            // A null model at the tapped index is ignored.
            if (bean != null) {
                if (type == 1) {
                    if(fastClickAvoider.isFastClick()){
                        return;
                    }
                    MobclickAgent.onEvent(context, "goodsDetailPictureEvent");
                    // The saver gets the whole banner list and the tapped index, so it opens on
                    // the tapped image.
                    imageSaveTool.setDatas(context, banners,position);
                    imageSaveTool.setShowDown(v);
                } else {
                    UIHelper.startADDetail(context,bean);
                }
            }

        }
    };
}
