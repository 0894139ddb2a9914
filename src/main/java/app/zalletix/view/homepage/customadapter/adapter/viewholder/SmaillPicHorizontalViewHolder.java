/*
 * Lays out up to five banner images side by side in one recycler row and opens a banner's target
 * when one is tapped. setData stores the module data and derives one shared width per image from
 * the screen width. It then builds layout params with optional gaps, applies them to the image
 * views and starts loading. Images are loaded by one-shot layout listeners, and also directly when
 * a view's height did not change. Every URL goes through getOptBannerUrl with the width and height
 * computed in setData, and the index tags set in setData map a tapped view back to its entry in
 * list.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.BannarAd;
import app.zalletix.model.javabean.homepage.BannerAdBean;
import app.zalletix.view.customizedView.BannerFactory;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.IOSDisplayTransfer;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.List;

public class SmaillPicHorizontalViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;

    /**
     * Same order as the index tags 0 to 4, so mImageViews[i] shows list.get(i).
     */
    private ImageView[] mImageViews;
    private List<BannerAdBean> list;
    private BannarAd data;

    private Context context;
    /**
     * Width shared by every image, and also the width passed with mHeightAd when image URLs are
     * built.
     */
    private int mWidthAd;
    private int mHeightAd;
    private int mScreenWidth;

    private LinearLayout.LayoutParams params;
    private LinearLayout.LayoutParams firstParams;
    private LinearLayout.LayoutParams lastParams;
    /**
     * Fallback module heights that getAdHeight uses when the module height is 0: 188 for four
     * items and 150 for any other count.
     */
    private static final int DEFAULT_BANNER_HEIGHT_4 = 188;
    private static final int DEFAULT_BANNER_HEIGHT_5 = 150;
    /**
     * Gap in pixels before each image, and also after the last one, when spacing is on.
     */
    private static final int ITEM_MARGIN = SizeUtils.dp2px(8);
    private static final int SIZE = 5;
    private static final int SIZEFOUR = 4 ;
    private static final int SIZEFIVE = 5;


    public SmaillPicHorizontalViewHolder(View itemView) {
        super(itemView);
        context =  itemView.getContext();
        mScreenWidth = ScreenUtils.getScreenWidth();
        ButterKnife.bind(this , itemView);
        mImageViews = new ImageView[]{img1 , img2 , img3 , img4 , img5};
    }



    public void setData(final BaseDataBean<BannarAd> bean){

       // In every branch data ends up equal to bean.getData(). The field is only reassigned when
       // it is null or not equal by equals.
       if (data != null){
           if (!data.equals(bean.getData())){
               data = bean.getData();
           }
       }else {
           data = bean.getData();
       }

        list = data.getModularDataList();
        final int size = list.size() ;


        // Fixed tags 0 to 4 let onViewClicked turn a clicked view into an index into list.
        img1.setTag(R.id.indexTag , 0);
        img2.setTag(R.id.indexTag , 1);
        img3.setTag(R.id.indexTag , 2);
        img4.setTag(R.id.indexTag , 3);
        img5.setTag(R.id.indexTag , 4);

        // mHeightAd is used only for image URLs. The views' own height comes from
        // caculateHeightFromApple on the module height below.
        mHeightAd = getAdHeight(bean, size);
        final boolean isShowSpace = isShowSpace();
        mWidthAd = calculateWidthAb(isShowSpace , size);
        // Separate param objects are needed because only the last image gets a right margin.
        // firstParams carries the same values as params, and params is shared by every middle
        // image.
        params = new LinearLayout.LayoutParams(mWidthAd , IOSDisplayTransfer.caculateHeightFromApple(context , bean.getModularHeight()));
        lastParams = new LinearLayout.LayoutParams(mWidthAd , IOSDisplayTransfer.caculateHeightFromApple(context , bean.getModularHeight()));
        firstParams = new LinearLayout.LayoutParams(mWidthAd , IOSDisplayTransfer.caculateHeightFromApple(context , bean.getModularHeight()));
        if (isShowSpace){
            params.leftMargin = ITEM_MARGIN;
            firstParams.leftMargin = ITEM_MARGIN;
            lastParams.leftMargin = ITEM_MARGIN;
            lastParams.rightMargin = ITEM_MARGIN;

        }

        // Heights are read before the new params are applied, so checkHeightAndLoad can tell which
        // views keep their old height.
        int height0 = img1.getLayoutParams().height;
        int height1 = img2.getLayoutParams().height;
        int height2 = img3.getLayoutParams().height;
        int height3 = img4.getLayoutParams().height;
        int height4 = img5.getLayoutParams().height;


        img1.setLayoutParams(firstParams);
        img2.setLayoutParams(params);
        img3.setLayoutParams(params);
        // With four items img4 is last and gets the closing right margin; with five items img5
        // does. Example: on a 1080 px screen with a 24 px margin and spacing on, four items get
        // (1080 - 5 * 24) / 4 = 240 px each. Four left margins plus img4's right margin take the
        // remaining 120 px.
        if (size == SIZEFOUR){
            img4.setLayoutParams(lastParams);
        }else {
            img4.setLayoutParams(params);
        }
        if (size == SIZEFIVE){
            img5.setLayoutParams(lastParams);
        }else {
            img5.setLayoutParams(params);
        }


        // img5 is shown only for five items and hidden for other sizes, so a recycled view does
        // not keep it from an earlier bind.
        if (size == SIZEFIVE) {
            img5.setVisibility(View.VISIBLE);
        } else {
            img5.setVisibility(View.GONE);
        }
        // Listeners are attached before the direct loads, so a view whose height changes still
        // gets its image once its new layout arrives.
        setOnLayoutChangeListener(size);
        int[] height = new int[]{height0, height1, height2, height3, height4};
        checkHeightAndLoad(size , height);


    }

    private void setOnLayoutChangeListener(int size){
        // Only the first size views get a listener. Each listener loads the image for its own
        // index and then removes itself, so one layout pass starts one load per view.
        for (int i = 0; i < size; i++) {
            final int temp = i;
            mImageViews[i].addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    WelreVioImageLoader.getInstance().loadImage(getOptBannerUrl(list.get(temp).getBannerUrl()) , mImageViews[temp]);
                    mImageViews[temp].removeOnLayoutChangeListener(this);
                }
            });
        }
        // With five items, img5 is also loaded directly here without waiting for a layout change.
        if (size == SIZEFIVE){
            WelreVioImageLoader.getInstance().loadImage(getOptBannerUrl(list.get(SIZEFIVE - 1).getBannerUrl()), img5);
        }
    }
    private void checkHeightAndLoad(int size , int [] height){
        // When the height recorded before the new params equals the new height, the image is
        // loaded at once. Views whose height changed rely on their layout listener.
        for (int i = 0; i < size; i++) {
            if (height[i] == mImageViews[i].getLayoutParams().height){
                WelreVioImageLoader.getInstance().loadImage(getOptBannerUrl(list.get(i).getBannerUrl()) , mImageViews[i]);
            }
        }
    }


    /**
     * datamodular的高度cell
     * @param bean
     * @param size
     * @return
     */
    private int getAdHeight(BaseDataBean<BannarAd> bean, int size){
        // A module height of 0 gives 188 with four items and 150 with three or five. Any non-zero
        // height is returned unchanged.
        return bean.getModularHeight() == 0 ? (size == SIZEFOUR ? DEFAULT_BANNER_HEIGHT_4 : DEFAULT_BANNER_HEIGHT_5) : bean.getModularHeight();
    }

    /**
     * 判断是否显示间隙
     * @return
     */
    private boolean isShowSpace(){
        // Only the value 1 turns spacing on. Any other value, 0 included, leaves the images edge
        // to edge.
        return data.getIsShowSpace() == 1 ? true : false;
    }

    /**
     * 计算分配后每个图片的宽度
     * @param isShowSpace
     * @param size
     * @return
     */
    private int calculateWidthAb(boolean isShowSpace , int size){

        // Zero items return width 0 before the division, so an empty list never divides by zero.
        if (size == 0){
            return 0;
        }
        // Without spacing, 1080 px over four items gives 270 px each. Integer division drops any
        // remainder pixels.
        return isShowSpace ? (mScreenWidth - (size + 1) * ITEM_MARGIN) / size : (mScreenWidth / size);
    }
    private String getOptBannerUrl(String imgUrl){
        // Uses mWidthAd and mHeightAd from the latest setData, so it gives the intended size only
        // after setData has set them.
        return PictureSpaceCenter.getHandledUrl(context, imgUrl, mWidthAd, mHeightAd, true);
    }


    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        // The tag is the fixed index set in setData, and the lookup uses list from the latest
        // bind.
        int index = (int) view.getTag(R.id.indexTag);
        BannerAdBean bannerAdBean = list.get(index);
        BannerFactory.doBannerAdClickIntent(context , bannerAdBean);
    }
}
