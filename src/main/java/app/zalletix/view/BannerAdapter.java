/*
 * ViewPager adapter that shows one fixed-height ImageView per BaseModel banner. setImageViews
 * builds one view per banner up front, and instantiateItem attaches a view, loads its picture and
 * tags it with its position for the click listener and getItemPosition. With type 1 a click opens
 * MagnifyImageSaveTool and posts RefreshProductInfoEvent with true, and closing the viewer posts
 * it with false; any other type opens the ad detail through UIHelper. setBanners rebuilds the
 * views, and getItemPosition then makes the pager drop old views and rebind the new current item.
 */
package app.zalletix.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.event.RefreshProductInfoEvent;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerAdapter extends PagerAdapter {

    private static final String TAG = "BannerAdapter";

    /**
     * banners and images are parallel lists: index i of images shows banners[i], and both are in
     * step only after setImageViews runs.
     */
    private List<BaseModel> banners;
    private ArrayList<ImageView> images;
    private Context context;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    private int height;
    /**
     * -1 means no placeholder is chosen yet; instantiateItem picks one on first use and keeps it.
     */
    private int defaultImageRes = -1;
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    //广告类型 0：广告活动（原先），1：商品详情
    private int type = 0;
    private MagnifyImageSaveTool imageSaveTool;
    /**
     * The screen width is read once when the adapter is built and is used to size every image URL.
     */
    private int mWidthScreen = ScreenUtils.getScreenWidth();
    /**
     * Only the constructor that takes a BannerViewPager sets this; without it getItemPosition
     * never returns POSITION_NONE for a view that is still current.
     */
    private BannerViewPager mViewPager;

    public BannerAdapter(Context context, ArrayList<BaseModel> banners) {
        // The default height of 150dp also decides the placeholder: at exactly this height
        // list_loading_banner is used.
        this(context, banners, DimensUtil.dpToPixels(context, 150F));
    }

    public BannerAdapter(Context context, int height) {
        // With null banners no views are built and getCount is 0 until setBanners is called.
        this(context, null, height);
    }

    public BannerAdapter(Context context, int height, BannerViewPager mViewPager) {
        this(context, null, height);
        this.mViewPager = mViewPager;
    }

    public BannerAdapter(Context context, ArrayList<BaseModel> banners, int height) {
        initData(context, banners, height);
    }

    public BannerAdapter(Context context, ArrayList<BaseModel> banners, int height, ImageView.ScaleType scaleType, int type) {
        this.type = type;
        // scaleType must be set before initData, because setImageViews applies it to the views it
        // creates.
        this.scaleType = scaleType;
        initData(context, banners, height);
    }

    public BannerAdapter(Context context, ArrayList<BaseModel> banners, int height, ImageView.ScaleType scaleType, int type, int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
        this.type = type;
        this.scaleType = scaleType;
        initData(context, banners, height);
    }

    public int getHeight() {
        return height;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the tag that instantiateItem sets on each image.
            int position = (int) v.getTag(R.id.tag_position);
            BaseModel bannerData = banners.get(position);
            if (bannerData != null) {
                if (type == 1) {
                    // The fast-click guard protects only the magnify path, so repeated taps cannot
                    // open the viewer twice.
                    if (fastClickAvoider.isFastClick()) {
                        return;
                    }
                    // The true event is posted as the viewer opens; the dismiss listener set in
                    // initData posts the matching false.
                    EventBus.getDefault().post(new RefreshProductInfoEvent().setChangeStatusBar(true));//更新底部标题栏

                    MobclickAgent.onEvent(context, "goodsDetailPictureEvent");//友盟商品详情图片点击
                    // The tool gets the whole banner list and the tapped index, so the viewer can
                    // start on that picture.
                    imageSaveTool.setDatas(context, banners, position);//保存图片数据源
                    imageSaveTool.setShowDown(v);
                } else {
                    UIHelper.startADDetail(context, bannerData);
                }
            }
        }
    };

    private void initData(Context context, ArrayList<BaseModel> banners, int height) {
        this.banners = banners;
        this.context = context;
        this.height = height;
        images = new ArrayList<ImageView>();
        // One save tool is created per adapter and reused for every click.
        imageSaveTool = new MagnifyImageSaveTool();
        imageSaveTool.setDismissListener(new MagnifyImageSaveTool.DismissListener() {
            @Override
            public void dismiss() {
                EventBus.getDefault().post(new RefreshProductInfoEvent().setChangeStatusBar(false));
            }
        });
        setImageViews();
        initOption();
    }

    private void setImageViews() {
        images.clear();
        // All views share this single LayoutParams object: MATCH_PARENT width and the adapter's
        // fixed height.
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (banners != null) {
            // One view is made for each banner, a null entry included; a null list gives no views.
            for (int i = 0; i < banners.size(); i++) {
                ImageView img = new ImageView(context);
                img.setScaleType(scaleType);
                img.setLayoutParams(params);
                images.add(img);
            }
        }
    }

    public List<BaseModel> getBanners() {
        return banners;
    }

    public void setBanners(List<BaseModel> banners) {
        this.banners = banners;
        // New views are built before notifyDataSetChanged, so the old ones are no longer in images
        // and getItemPosition removes them.
        setImageViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count follows images rather than banners, so it changes only after setImageViews.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The view is added only when it is not already a child, because adding a view that
        // already has a parent throws.
        if (container.indexOfChild(images.get(position)) == -1) {
            container.addView(images.get(position));
        }

        ImageView img = images.get(position);

        String imageUrl = banners.get(position).getPicUrl();
        // The picture URL is adjusted for the screen width and the page height before it is
        // loaded.
        String handledUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), imageUrl, mWidthScreen, height, true);
        // The placeholder is chosen once from the height: at 150dp list_loading_banner is stored,
        // at any other height list_loading_head_banner, and later pages reuse that stored value.
        if (height == DimensUtil.dpToPixels(context, 150F)) {
            if (defaultImageRes == -1) {
                defaultImageRes = R.drawable.list_loading_banner;
            }
        } else {
            if (defaultImageRes == -1) {
                defaultImageRes = R.drawable.list_loading_head_banner;
            }
        }
        WelreVioImageLoader.getInstance().loadImage(handledUrl, defaultImageRes, img);
        // This tag is read by the click listener and by getItemPosition.
        img.setTag(R.id.tag_position, position);
        img.setOnClickListener(onClickListener);
        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // When the object is not a view, it falls back to removing the child at that
        // index.
        if (object instanceof View) {
            container.removeView((View) object);
        } else {
            if (container.getChildAt(position) != null) {
                container.removeViewAt(position);
            }
        }
    }

    /**
     * The page showing the pager's new current item returns POSITION_NONE so notifyDataSetChanged
     * rebinds it. Views of an earlier banner list return POSITION_NONE too, so they are removed.
     * All other pages stay in place.
     */
    @Override
    public int getItemPosition(Object object) {
        if (!images.contains(object)) {
            return POSITION_NONE;
        }
        View pager = (View) object;
        // The tag holds the position given at instantiateItem; it is compared with the pager's new
        // current item.
        int viewTag = (int) pager.getTag(R.id.tag_position);
        if (mViewPager != null && mViewPager.getNewCurrentItem() == viewTag) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    private void initOption() {

    }
}
