/*
 * ViewPager adapter for a product gallery whose first page can be a VideoLayout instead of an
 * image. The constructor stores the video path and layout, and initData builds one ImageView per
 * banner and then sets up the video through initVideoPlay. instantiateItem attaches the
 * VideoLayout at position 0 when there is one, and the ImageView for that position otherwise. A
 * tap on an image after the first, the full-screen action or a double tap on the video calls
 * goVideoImageActivity, which detaches the video view, posts a sticky VideoImageEvent and starts
 * VideoImageActivity. getItemPosition compares each page's tag with mCurrentPosition, which the
 * owner sets through setCurrentposition.
 */
package app.zalletix.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.event.VideoImageEvent;
import app.zalletix.view.video.MediaController;
import app.zalletix.view.video.OnDoubleClickListener;
import app.zalletix.view.video.OnFullScreenListener;
import app.zalletix.view.video.VideoImageActivity;
import app.zalletix.view.video.VideoLayout;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BannerVideoImageAdapter extends PagerAdapter {

    private static final String TAG = "BannerAdapter";

    /**
     * Index i of images shows banners[i]; at position 0 the video layout, when present, is
     * attached in place of images[0].
     */
    private ArrayList<BaseModel> banners;
    private ArrayList<ImageView> images;
    private Context context;
    private String mVideoPath;
    /**
     * The cover is the first banner's picture, so the video page and the first image share a
     * picture.
     */
    private String mCoverViewUrl;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    private int height;
    private int defaultImageRes = -1;
    /**
     * The default of 0 means page 0 is rebound on every notifyDataSetChanged until the owner sets
     * another position.
     */
    private int mCurrentPosition;
    private VideoLayout mVideoLayout;
    private BannerViewPager mViewPager;
    private OnFullScreenListener mOnFullScreenListener;

    /**
     * getItemPosition returns POSITION_NONE for the page whose tag equals this value, so that page
     * is rebound on the next notify.
     */
    public void setCurrentposition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    public BannerVideoImageAdapter(Context context,  ArrayList<BaseModel> banners, int height, ImageView.ScaleType scaleType,int type,int defaultImageRes,String videoPath,VideoLayout videoLayout) {
        this.defaultImageRes = defaultImageRes;
        this.scaleType = scaleType;
        this.mVideoPath=videoPath;
        this.mVideoLayout=videoLayout;
        initData(context, banners, height);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            BaseModel bannerData = banners.get(position);
            if (bannerData != null ) {
                // Position 0 is never handled here: with a video layout its ImageView is not
                // attached, and without one a tap on the first image does nothing.
                if(position!=0){
                    MobclickAgent.onEvent(context, "goodsDetailPictureEvent");//友盟商品详情图片点击
                    // Type 1, not full screen, starting at the tapped picture.
                    goVideoImageActivity(1,false,position);
                }

            }
        }
    };

    private void initData(Context context, ArrayList<BaseModel> banners, int height) {
        this.banners = banners;
        this.context = context;
        this.height = height;
        images = new ArrayList<ImageView>();
        setImageViews();
        initOption();
        // The video is set up after setImageViews, once banners is stored, because it reads the
        // first banner's picture.
        initVideoPlay();

    }

    private void initVideoPlay() {
        // Without a video layout no cover or listeners are set, and mCoverViewUrl stays null.
        if(mVideoLayout==null){
            return;
        }
        if (banners.get(0)!=null) {
            mCoverViewUrl= banners.get(0).getPicUrl();
        }
        mOnFullScreenListener = new OnFullScreenListener() {
            @Override
            public void onFullScreen(PLVideoTextureView plVideoTextureView, MediaController mediaController) {
                // Full screen sends type 0 with isFullScreen true at position 0; a double tap
                // sends the same type 0 with isFullScreen false.
                goVideoImageActivity(0,true,0);
            }
        };
        // The chain sets the path, the cover and every listener first and calls onViewCreated
        // last, so the layout has them all when it is created.
        mVideoLayout.setVideoPath(mVideoPath)
                .setCoverViewUrl(mCoverViewUrl)
                .setFullScreenListener(mOnFullScreenListener)
                .setOnDoubleClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onDoubleClick() {
                        goVideoImageActivity(0,false,0);
                    }
                }).setCoverStopPlayOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover starts playback, and the completion listener restarts it, so
                // the video plays in a loop.
                mVideoLayout.startCurVideoView();
            }
        }).setPLOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                mVideoLayout.restartCurVideoView();
            }
        }).onViewCreated();
    }

    /**
     * Views are rebuilt from the current banners; they share one LayoutParams with MATCH_PARENT
     * width and the fixed height.
     */
    private void setImageViews() {
        images.clear();
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                ImageView img = new ImageView(context);
                img.setScaleType(scaleType);
                img.setLayoutParams(params);
                images.add(img);
            }
        }
    }

    public ArrayList<BaseModel> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<BaseModel> banners) {
        this.banners = banners;
        // New views are built before notifyDataSetChanged, so the pager's next instantiateItem
        // calls use them.
        setImageViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view attached at position 0 must match the view returned at the end, because
        // isViewFromObject compares them by identity.
        if(position==0 && mVideoLayout!=null){
            if (container.indexOfChild(mVideoLayout) == -1) {
                container.addView(mVideoLayout);
            }
        }else{
            if (container.indexOfChild(images.get(position)) == -1) {
                container.addView(images.get(position));
            }
        }

        if (position == 0 && mVideoLayout != null) {
            // The video layout is tagged with position 0 so getItemPosition can read a tag from it
            // as from the images.
            mVideoLayout.setTag(R.id.tag_position, position);
        }
        // The image is loaded and tagged for every position, position 0 included, even though at 0
        // with a video layout that ImageView is never attached.
        ImageView img = images.get(position);
        String imageUrl = banners.get(position).getPicUrl();
        // Unlike BannerAdapter, the URL is adjusted with the fixed value 600 instead of screen
        // width and page height.
        String handledUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), imageUrl,600);
        // The placeholder rule matches BannerAdapter: it is chosen only when still -1, by whether
        // the height is exactly 150dp, and is then kept.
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
        img.setTag(R.id.tag_position, position);
        img.setOnClickListener(onClickListener);

        return position==0 && mVideoLayout!=null?mVideoLayout:images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Other pages remove their own ImageView when the index is in range, and fall back to the
        // child at that index; page 0 removes the video layout when there is one.
        if (position != 0) {
            if (images.size() > position && images.get(position) != null) {
                container.removeView(images.get(position));
            } else {
                if (container.getChildAt(position) != null) {
                    container.removeViewAt(position);
                }
            }
        } else {
            if (mVideoLayout != null) {
                container.removeView(mVideoLayout);
            } else {
                if (container.getChildAt(0) != null) {
                    container.removeViewAt(0);
                }
            }
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // Every page object is read as a View carrying the position tag set in instantiateItem.
        View pager = (View) object;
        int viewTag = (int) pager.getTag(R.id.tag_position);
        if (mCurrentPosition == viewTag) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    public void goVideoImageActivity(int type,boolean isFullScreen,int position) {
        // The video view is removed from the layout first. Its width and height are then read and
        // sent with the event. Without a video layout no video view is sent, and the size is 0.
        PLVideoTextureView videoView = null;
        int videoWidth = 0, videoHeight = 0;
        if (mVideoLayout != null) {
            mVideoLayout.removeVideoView();
            videoView = mVideoLayout.getPLVideoTextureView();
            videoWidth = videoView.getWidth();
            videoHeight = videoView.getHeight();
        }
        VideoImageEvent videoImageEvent=new VideoImageEvent(type,videoView, isFullScreen, banners, position, mVideoPath, mCoverViewUrl, videoWidth, videoHeight);
        // A sticky post keeps the event, so VideoImageActivity, started on the next lines, still
        // gets it when it registers after the post.
        EventBus.getDefault().postSticky(videoImageEvent);
        Intent intent= new Intent(context,VideoImageActivity.class);
        context.startActivity(intent);
    }

    private void initOption() {

    }
}
