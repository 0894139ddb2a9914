/*
 * Flies a copy of a scanned item's image from its screen position to a target view, such as the
 * cart icon, on a full-screen transparent overlay added to the activity's decor view, and plays a
 * sound while it moves. Callers first pass the start position, size and image URL to initAnim,
 * then call setAnim with the destination view. The flight combines a linear horizontal move, an
 * accelerating vertical move and a scale to the target's size. The listener hears ready, start and
 * end in that order, and isAnimEnd reports whether a flight is still running. onDestroy drops the
 * held references.
 */
package app.zalletix.view.customer.scanbuy;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

public class ScanAnim {

    private SoundPool mSoundPool;
    /**
     * Sound id returned by SoundPool.load and passed to play; loading is asynchronous, so the
     * sound may be silent until it completes.
     */
    private int mMusicRes;

    private Context mContext;
    private ImageView mAnimIv;
    private ViewGroup mAnimMaskLayout;
    private int[] mLocation = new int[2];
    /**
     * True when idle; setAnim sets it false, and it returns to true only after onScanAnimEnd has
     * run.
     */
    private boolean isAnimEnd = true;
    private ScanAnimListener mListener;
    /**
     * Kept so the end callback can tell the listener which scan the flight belonged to.
     */
    private ScanAnimBean mScanAnimBean;

    /**
     * 动态图层的的初始大小
     */
    private int[] startViewSize = new int[2];

    public ScanAnim(Context context) {
        isAnimEnd = true;
        mContext = context;
        // Up to 10 simultaneous streams on the system audio stream.
        mSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        mMusicRes = mSoundPool.load(mContext, R.raw.scan_finish, 1);
    }

    public ScanAnim setListener(ScanAnimListener listener) {
        mListener = listener;
        return this;
    }

    public boolean isAnimEnd(){
        return isAnimEnd;
    }

    /**
     * Returns without touching any state when the location is not exactly two values or the layout
     * params are null, so a later setAnim reuses the previous image, or does nothing if none was
     * ever built.
     */
    public void initAnim(ScanAnimBean animBean) {
        if (animBean.getLocation() == null || animBean.getLocation().length != 2) {
            return;
        }else if (animBean.getParams() == null){
            return;
        }
        mScanAnimBean = animBean;
        mAnimIv = new ImageView(mContext);
        mLocation[0] = animBean.getLocation()[0];
        mLocation[1] = animBean.getLocation()[1];

        // Start size taken from the layout params; setAnim divides the target's size by it to get
        // the scale factors.
        startViewSize[0] = animBean.getParams().width;
        startViewSize[1] = animBean.getParams().height;

        mAnimIv.setLayoutParams(animBean.getParams());
        mAnimIv.setScaleType(ImageView.ScaleType.FIT_XY);
        WelreVioImageLoader.getInstance().loadImage(animBean.getImageUrl(), mAnimIv);
    }

    /**
     * Needs initAnim to have built the image first. The image is moved into the overlay and
     * animated from its own position to the target's screen position over 500 ms.
     */
    public void setAnim(View endView) {
        if (mAnimIv == null) {
            return;
        }

        isAnimEnd = false;

        if(mListener != null){
            // Fires synchronously, before any view work, so the listener can react before the
            // flight is laid out.
            mListener.onScanAnimReady();
        }

        // The overlay is created once and reused; removeAllViews keeps only the current image in
        // it.
        if (mAnimMaskLayout == null) {
            mAnimMaskLayout = createAnimLayout();
        }

        mAnimMaskLayout.removeAllViews();
        mAnimMaskLayout.addView(mAnimIv);

        //获取一次性购物车图标的位置
        int[] endLocation = new int[2];
        endView.getLocationOnScreen(endLocation);
        // When the target reports the screen origin, the flight goes to a fixed point 60 px from
        // the left edge and 60 px above the bottom of the display instead.
        if (endLocation[0] == 0 && endLocation[1] == 0) {
            setdefaultEndLocation(endLocation);
        }

        // Screen-pixel offsets. For example, start (200, 800) and end (60, 1700) give distanceX =
        // -140 and distanceY = 900.
        int distanceX = endLocation[0] - mLocation[0];
        int distanceY = endLocation[1] - mLocation[1];

        // 计算抛物线轨迹的的动画
        TranslateAnimation transAnimX = new TranslateAnimation(0, distanceX, 0, 0);
        transAnimX.setInterpolator(new LinearInterpolator());
        transAnimX.setRepeatCount(0);
        transAnimX.setFillAfter(true);

        TranslateAnimation transAnimY = new TranslateAnimation(0, 0, 0, distanceY);
        transAnimY.setInterpolator(new AccelerateInterpolator());
        transAnimY.setRepeatCount(0);
        transAnimY.setFillAfter(true);

        int[] endViewSize = new int[2];
        endViewSize[0] = endView.getLayoutParams().width;
        endViewSize[1] = endView.getLayoutParams().height;
        // The ratio of target size to start size; for example, a 48 px target and a 240 px start
        // image give 0.2.
        float xSize = (float)endViewSize[0] / (float)startViewSize[0] ;
        float ySize = (float)endViewSize[1] / (float)startViewSize[1] ;

        // This constructor scales about the view's top-left corner, so that corner follows the
        // translate path.
        final ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, xSize, 1.0f, ySize);
        scaleAnim.setRepeatCount(0);
        scaleAnim.setFillAfter(true);
        //组合动画
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(transAnimY);
        animationSet.addAnimation(transAnimX);

        animationSet.setDuration(500);
        mAnimIv.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mAnimIv.setVisibility(View.VISIBLE);
                playSound();
                if(mListener != null){
                    mListener.onScanAnimStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is hidden and the sound stopped before the listener runs. isAnimEnd is
                // reset last, so callers only see true once the listener has finished.
                mAnimIv.setVisibility(View.GONE);
                stopSound();

                if(mListener != null){
                    mListener.onScanAnimEnd(mScanAnimBean);
                }

                isAnimEnd = true;
            }
        });
    }

    private void setdefaultEndLocation(int[] endLocation) {
        // Casts the context to Activity, so this fallback needs ScanAnim to have been built with
        // an Activity.
        WindowManager wm = ((Activity) mContext).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        endLocation[0] = 60;
        endLocation[1] = height - 60;
    }

    /**
     * Adds a match-parent transparent LinearLayout on top of the window's decor view so the image
     * can be drawn over any part of the activity. This also needs an Activity context.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) ((Activity) mContext).getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    private void playSound() {
        mSoundPool.play(mMusicRes, 1, 1, 0, 0, 1);
    }

    private void stopSound() {
        mSoundPool.stop(R.raw.scan_finish);
    }

    /**
     * Clears held references so the activity and its views can be collected. After this, setAnim
     * returns at once because the image is null.
     */
    public void onDestroy(){
        mContext = null;
        mAnimIv = null;
        mAnimMaskLayout = null;
        mLocation = null;
        mSoundPool = null;
        mListener = null;
        startViewSize = null;
    }

    /**
     * setAnim calls onScanAnimReady; onScanAnimStart and onScanAnimEnd follow from the animation
     * listener.
     */
    public interface ScanAnimListener{
        /**
         * 准备开始动画
         */
        void onScanAnimReady();
        /**
         * 动画开始
         */
        void onScanAnimStart();
        /**
         * 动画结束
         * @param animBean 扫码动画时的数据源
         */
        void onScanAnimEnd(ScanAnimBean animBean);
    }
}
