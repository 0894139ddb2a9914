/*
 * Home-page banner block that inflates one layout holding four alternatives, a single image, a
 * paged carousel, a row of two and a row of three, and shows one of them per call to setBannerData
 * according to the style. The single image and both rows carry their BannerAdBean as the R.id.tag
 * tag; one shared listener reads that tag, logs an analytics event named after the current style,
 * and opens the ad detail with a BaseModel built from the bean. setBannerData stores the Activity
 * and style that the listener then uses.
 */
package app.zalletix.view.customizedView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.BannerAdapter;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {
    private RelativeLayout bannerPagerLayout;
    private BannerViewPager bannerViewPager;
    private ImageView singleView,bannerTwoIv1,bannerTwoIv2,bannerThreeIv1,bannerThreeIv2,bannerThreeIv3;
    private LinearLayout twoImageLayout,threeImageLayout;
    private CirclePageIndicator linePageIndicator;
    private int modularStyle;// 样式：0单行存在/1.轮播图/2.两张/三张
    /**
     * Set by setBannerData and read by the click listener for analytics and navigation.
     */
    private Activity activity;
    public  BannerView(Context context){
        this(context,null);
    }

    /**
     * Runs from the three-argument constructor, which the other two reach by chaining, so every
     * construction path inflates. It wires the shared listener to the six fixed images, and the
     * circle indicator starts hidden until the carousel style shows it.
     */
    private void initView(Context context){
        View view = inflate(context, R.layout.banner_home, this);
        bannerPagerLayout=(RelativeLayout)view.findViewById(R.id.banner_pager_rl);
        bannerViewPager=(BannerViewPager) view.findViewById(R.id.head_home_banner_bvp);

        singleView =(ImageView)view.findViewById(R.id.banner_single_iv);
        singleView.setOnClickListener(listener);

        twoImageLayout=(LinearLayout) view.findViewById(R.id.banner_two_img_ll);
        bannerTwoIv1=(ImageView)view.findViewById(R.id.banner_two_iv1);
        bannerTwoIv2=(ImageView)view.findViewById(R.id.banner_two_iv2);
        bannerTwoIv1.setOnClickListener(listener);
        bannerTwoIv2.setOnClickListener(listener);

        threeImageLayout=(LinearLayout) view.findViewById(R.id.banner_three_img_ll);
        bannerThreeIv1=(ImageView)view.findViewById(R.id.banner_three_iv1);
        bannerThreeIv2=(ImageView)view.findViewById(R.id.banner_three_iv2);
        bannerThreeIv3=(ImageView)view.findViewById(R.id.banner_three_iv3);
        bannerThreeIv1.setOnClickListener(listener);
        bannerThreeIv2.setOnClickListener(listener);
        bannerThreeIv3.setOnClickListener(listener);
        linePageIndicator = (CirclePageIndicator) view.findViewById(R.id.head_home_fragment_indicator);
        linePageIndicator.setVisibility(GONE);
    }

    public BannerView(Context context, AttributeSet attrs) {this(context, attrs, 0);}

       public BannerView(Context context, AttributeSet attrs,int deafStyleAttr) {
        super(context, attrs, deafStyleAttr);
        initView(context);
    }

    /**
     * Stores activity and style before switching, so later clicks use them; a style outside 0 to 3
     * changes nothing.
     */
    public void setBannerData(Activity activity, int modeStyle, List<BannerAdBean> list,int positionHeight){
        this.activity=activity;
        this.modularStyle=modeStyle;
        switch (modeStyle){
            case 0:
                // Case 0 returns early, keeping the previous layout, when the list is empty or its
                // first entry is null.
                BannerAdBean bannerAdBean = null;
                if (list.size()>0){
                    bannerAdBean = list.get(0);
                }
                if (bannerAdBean==null)return;
                bannerPagerLayout.setVisibility(View.GONE);
                twoImageLayout.setVisibility(View.GONE);
                threeImageLayout.setVisibility(View.GONE);
                singleView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams  singleViewLayoutParams = singleView.getLayoutParams();
                singleViewLayoutParams.height=BannerFactory.calculateModeHeight(750,positionHeight);
                singleView.requestLayout();
                if (list.size()!=0){
                    String imgUrl= PictureSpaceCenter.getHandledUrl(activity,list.get(0).getBannerUrl(),800);
                    WelreVioImageLoader.getInstance().loadImage(imgUrl, R.drawable.ic_img_default,singleView);
                    // The listener reads this tag; an image with no tag ignores clicks.
                    singleView.setTag(R.id.tag,list.get(0));
                }
                break;
            case 1:
                linePageIndicator.setVisibility(View.VISIBLE);

                bannerPagerLayout.setVisibility(View.VISIBLE);

                singleView.setVisibility(View.GONE);
                twoImageLayout.setVisibility(View.GONE);
                threeImageLayout.setVisibility(View.GONE);
                List<BaseModel> imgList=new ArrayList<>();
                BaseModel baseModel=null;
                // An empty list returns after the visibility changes above, so the pager area
                // stays shown without a new adapter.
                if (list.size()==0){return;}
                for (int i = 0; i < list.size(); i++) {
                    BannerAdBean bannerAdBeaner = list.get(i);
                    // Each entry becomes a BaseModel for BannerAdapter, with the same url or
                    // linkId choice as the click listener.
                    baseModel = new BaseModel();
                    baseModel.setPicUrl(bannerAdBeaner.getBannerUrl());
                    baseModel.setType(bannerAdBeaner.getAdvertisementType());
                    baseModel.setTitle(bannerAdBeaner.getTitle());
                    baseModel.setContent(bannerAdBeaner.getContent());
                    if (!StringUtils.isEmpty(bannerAdBeaner.getLinkId())&&bannerAdBeaner.getLinkId().contains("http")){
                        baseModel.setUrl(bannerAdBeaner.getLinkId());
                    }else {
                        baseModel.setLinkId(bannerAdBeaner.getLinkId());
                    }
                    baseModel.setId(bannerAdBeaner.getAdvertisementId());
                    imgList.add(baseModel);
                }
                // 750 is the design width that positionHeight is scaled against.
                initBanner(imgList,activity,750,positionHeight);
                break;
            case 2:
                setGridView(activity,2,list,positionHeight);
                break;
            case 3:
                setGridView(activity,3,list,positionHeight);
                break;
                default:break;
        }

    }

    /**
     * Sizes the pager area and the pager to the scaled height, so 750 and 300 on a 1080-pixel
     * screen give 432, then fills and attaches the adapter.
     */
    private void initBanner(List<BaseModel> mModelList,Activity activity,int designWidth,int designHeight) {

        int modeHeight = BannerFactory.calculateModeHeight(designWidth,designHeight);

        bannerPagerLayout.getLayoutParams().height=modeHeight;
        requestLayout();

        BannerAdapter adapter = new BannerAdapter(activity,modeHeight);
        ViewGroup.LayoutParams layoutParams = bannerViewPager.getLayoutParams();
        layoutParams.height=modeHeight;
        bannerViewPager.setLayoutParams(layoutParams);
        adapter.setBanners(mModelList);
        bannerViewPager.setAdapter(adapter);
        // The adapter is attached first because viewpagerindicator's setViewPager throws on a
        // pager without one. With one page or none the indicator becomes INVISIBLE, keeping its
        // space, rather than GONE.
        linePageIndicator.setViewPager(bannerViewPager);
        if (adapter.getCount() > 1) {
            linePageIndicator.setVisibility(VISIBLE);
        } else {
            linePageIndicator.setVisibility(INVISIBLE);
        }
    }

    /**
     * Created by a field initializer, which runs right after the super constructor and before
     * initView, so it is already set when the images are wired to it.
     */
    OnClickListener listener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            BannerAdBean bannerAdBean = (BannerAdBean) v.getTag(R.id.tag);

            if (bannerAdBean==null)return;
            // The event name follows the style at click time, which is the last style passed to
            // setBannerData.
            switch (modularStyle){
                case 0:
                    MobclickAgent.onEvent(activity, "bannerSingle");
                    break;
                case  1:
                    MobclickAgent.onEvent(activity, "bannerCarousel");
                    break;
                case 2:
                    MobclickAgent.onEvent(activity, "bannerTwo");
                    break;
                case 3:
                    MobclickAgent.onEvent(activity, "bannerThree");
                    break;
                default:break;
            }
            // Builds the same BaseModel as BannerFactory.doBannerAdClickIntent: a linkId
            // containing "http" becomes the url, and anything else stays the linkId.
            BaseModel baseModel=new BaseModel();
            baseModel.setContent(bannerAdBean.getContent());
            if (!StringUtils.isEmpty(bannerAdBean.getLinkId())&&bannerAdBean.getLinkId().contains("http")){
                baseModel.setUrl(bannerAdBean.getLinkId());
            }else {
                baseModel.setLinkId(bannerAdBean.getLinkId());
            }
            baseModel.setId(bannerAdBean.getAdvertisementId());
            baseModel.setPrice(bannerAdBean.getPrice());
            baseModel.setTitle(bannerAdBean.getTitle());
            baseModel.setType(bannerAdBean.getAdvertisementType());
            baseModel.setPicUrl(bannerAdBean.getBannerUrl());
            baseModel.setLinkValue(bannerAdBean.getLinkValue());
            UIHelper.startADDetail(activity, baseModel);
        }
    };

    /**
     * i selects the row: 2 uses the two-image row, and any other value uses the three-image row.
     */
    private void setGridView(Context context, int i, List<BannerAdBean> list,int positionHeight) {
        // Too few entries for the chosen row: leave the current layout as it is.
        if (list.size() < (i == 2 ? 2 : 3)) return;

        bannerPagerLayout.setVisibility(View.GONE);
        singleView.setVisibility(View.GONE);
        // All images in the row share one height scaled from the 750 design width; their widths
        // are not changed here.
        int bannerHeight= BannerFactory.calculateModeHeight(750,positionHeight);
        if (i==2){
            threeImageLayout.setVisibility(View.GONE);
            twoImageLayout.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = bannerTwoIv1.getLayoutParams();
            layoutParams.height=bannerHeight;
            layoutParams = bannerTwoIv2.getLayoutParams();
            layoutParams.height=bannerHeight;
            // The height fields were edited in place without setLayoutParams, so this
            // requestLayout is what applies them.
            requestLayout();
            bannerTwoIv1.setTag(R.id.tag,list.get(0));
            bannerTwoIv2.setTag(R.id.tag,list.get(1));
            String imgUrl1= PictureSpaceCenter.getHandledUrl(context,list.get(0).getBannerUrl(),400);
            String imgUrl2= PictureSpaceCenter.getHandledUrl(context,list.get(1).getBannerUrl(),400);

            WelreVioImageLoader.getInstance().loadImage(imgUrl1, R.drawable.ic_img_default,bannerTwoIv1);
            WelreVioImageLoader.getInstance().loadImage(imgUrl2, R.drawable.ic_img_default,bannerTwoIv2);

        }else {
            twoImageLayout.setVisibility(View.GONE);
            threeImageLayout.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = bannerThreeIv1.getLayoutParams();
            layoutParams.height=bannerHeight;
            layoutParams = bannerThreeIv2.getLayoutParams();
            layoutParams.height=bannerHeight;
            layoutParams = bannerThreeIv3.getLayoutParams();
            layoutParams.height=bannerHeight;
            requestLayout();

            String imgUrl1=PictureSpaceCenter.getHandledUrl(context,list.get(0).getBannerUrl(),400);
            String imgUrl2=PictureSpaceCenter.getHandledUrl(context,list.get(1).getBannerUrl(),400);
            String imgUrl3=PictureSpaceCenter.getHandledUrl(context,list.get(2).getBannerUrl(),400);

            WelreVioImageLoader.getInstance().loadImage(imgUrl1, R.drawable.ic_img_default,bannerThreeIv1);
            WelreVioImageLoader.getInstance().loadImage(imgUrl2, R.drawable.ic_img_default,bannerThreeIv2);
            WelreVioImageLoader.getInstance().loadImage(imgUrl3, R.drawable.ic_img_default,bannerThreeIv3);

            // Tags let the shared listener find each image's entry.
            bannerThreeIv1.setTag(R.id.tag,list.get(0));
            bannerThreeIv2.setTag(R.id.tag,list.get(1));
            bannerThreeIv3.setTag(R.id.tag,list.get(2));

        }
    }
}
