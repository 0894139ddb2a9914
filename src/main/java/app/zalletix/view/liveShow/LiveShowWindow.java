/*
 * Shows the live player in a small floating overlay that the user can drag and that snaps to the
 * left or right screen edge. initWindow prepares a non-focusable 99x176 dp layout anchored
 * top-right. start() inflates the view, adds it to the WindowManager, installs the drag/tap
 * handler and gives the texture view to the app's live show manager. The manager then reports
 * playback events back through the PlayListener methods, which swap a loading overlay in and out.
 * A tap with little movement asks the manager to record the position and go full screen with the
 * stored intent. setGone/setVisible, the overlay methods and close() do nothing until start() has
 * created the view.
 */
package app.zalletix.view.liveShow;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.liveShow.LiveBean;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.dalrovex.pldroidplayer.NewPLMediaPlayerManager;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.module.common.Debug;

import java.lang.reflect.Field;

public class LiveShowWindow implements NewPLMediaPlayerManager.PlayListener {

    /**
     * Must be assigned before initWindow runs, because the status bar lookup and dp conversions
     * there read it.
     */
    Context context;

    WindowManager mWindowManager;

    /**
     * LayoutParams的实例，为一些属性的设置提供支持
     */
    WindowManager.LayoutParams wmParams;

    /**
     * Last raw touch position. y is shifted up by the status bar height so it matches the window's
     * y offset below it.
     */
    float x;

    float y;

    private View liveShowView;

    /**
     * bar的高度
     */
    private int statusBarHeight;

    private Intent intent;

    /**
     * Window position captured on ACTION_DOWN; ACTION_UP compares against it to tell a tap from a
     * drag.
     */
    private int oldX;
    private int oldY;

    /**
     * Throttles taps so repeated taps do not reopen full screen.
     */
    private FastClickAvoider doubleClickManager = new FastClickAvoider();

    private LiveBean liveShowInfoBean;
    /**
     * Needed for edge snapping; with Gravity.RIGHT, wmParams.x is the distance from the right
     * edge, so the snap math depends on this value being set.
     */
    private int screenWidth;
    private boolean isShowing;

    public void setLiveShowInfoBean(LiveBean liveShowInfoBean) {
        this.liveShowInfoBean = liveShowInfoBean;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public LiveShowWindow(Context context) {
        // The context is stored before initWindow because initWindow uses it immediately.
        this.context = context;
        initWindow();
    }

    private void initWindow() {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams();
        /** 以下都是WindowManager.LayoutParams的相关属性 **/
        /** 设置窗口宽度 **/
        wmParams.width = DimensUtil.dpToPixels(context , 99);
        /** 设置窗口高度 **/
        wmParams.height = DimensUtil.dpToPixels(context , 176);

        /** 设置窗口类型 **/
        if (Build.VERSION.SDK_INT >= 26) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        /** 设置flags的值，指定窗口管理器的行为(窗口不获取焦点，保持屏幕常亮) **/
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        /** 设置gravity的值来指定Window对象的位置,此处位于屏幕右上角 */
        wmParams.gravity = Gravity.RIGHT | Gravity.TOP;

        // 获取状态栏高度
        statusBarHeight = getStatusBarHeight();
    }

    public void setGone(){
        if (liveShowView == null){
            return;
        }

        // Shrinks the window to zero size and hides the texture view, but keeps it attached so
        // setVisible can restore it in place.
        wmParams.width = 0;
        wmParams.height = 0;
        liveShowView.findViewById(R.id.texture_view).setVisibility(View.GONE);
        mWindowManager.updateViewLayout(liveShowView, wmParams);
    }

    public void setVisible(){
        if (liveShowView == null){
            return;
        }
        // Restores only a window that setGone zeroed; a window that already has a size is left
        // untouched.
        if (wmParams.width != 0 && wmParams.height != 0){
            return;
        }

        wmParams.width = DimensUtil.dpToPixels(context , 99);
        wmParams.height = DimensUtil.dpToPixels(context , 176);
        liveShowView.findViewById(R.id.texture_view).setVisibility(View.VISIBLE);
        mWindowManager.updateViewLayout(liveShowView, wmParams);
    }

    public void start() {
        // 监听直播时的状态
        App.getContext().getLiveShowManager().setPlayListener(this);

        liveShowView = LayoutInflater.from(context).inflate(R.layout.window_live_show_base, null);

        // With RIGHT|TOP gravity, an offset of (0, 0) puts the window in the top-right corner.
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = DimensUtil.dpToPixels(context , 99);
        wmParams.height = DimensUtil.dpToPixels(context , 176);

        mWindowManager.addView(liveShowView, wmParams);

        liveShowView.setOnTouchListener(new View.OnTouchListener() {

            float mTouchStartX;
            float mTouchStartY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                x = event.getRawX();
                y = event.getRawY() - statusBarHeight;
                // A touch whose view-relative coordinates fall outside the window only snaps it to
                // the nearer edge and ends handling.
                if (event.getX() < 0 || event.getX() > wmParams.width || event.getY() < 0 || event.getY() > wmParams.height) {

                    // Snaps to the right edge (x = 0) when the window centre is in the right half.
                    // For example, with screenWidth 1080 and width 297, the threshold is 540 - 148
                    // = 392, so x = 383 snaps to 0.
                    if (wmParams.x <= ( screenWidth / 2 - wmParams.width / 2)) {
                        wmParams.x = 0;
                    } else {
                        wmParams.x = screenWidth -wmParams.width;
                    }
                    if (liveShowView != null)
                        mWindowManager.updateViewLayout(liveShowView, wmParams);
                    return false;
                }
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        //获取相对View的坐标，即以此View左上角为原点
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        // 初始化
                        oldX = wmParams.x;
                        oldY = wmParams.y;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Converts the finger position into an offset from the right edge. For
                        // example, with screenWidth 1080, rawX 500, width 297 and grab point 100,
                        // the window's left edge sits at 400 and its right edge at 697, so x =
                        // 1080 - 500 - 297 + 100 = 383.
                        wmParams.x = (int) (screenWidth - x - wmParams.width + mTouchStartX);

                        // Keeps the grab point under the finger vertically; y is already measured
                        // below the status bar.
                        wmParams.y = (int) (y - mTouchStartY);

                        if (liveShowView != null)
                            mWindowManager.updateViewLayout(liveShowView, wmParams);
                        Debug.i("main", "x值=" + x + " y值=" + y + "" +
                                " mTouchX" + mTouchStartX + " mTouchY=" + mTouchStartY);
                        break;
                    case MotionEvent.ACTION_UP:

                        Debug.i("main", "moveX:" + (wmParams.x - oldX) + " -- moveY:" + (wmParams.y - oldY));
                        // Movement of more than 20 px on either axis counts as a drag. For
                        // example, going from x 0 to x 15 is still a tap.
                        boolean moveX = wmParams.x - oldX > 20 || wmParams.x - oldX < -20;
                        boolean moveY = wmParams.y - oldY > 20 || wmParams.y - oldY < -20;

                        if (!moveX && !moveY && !doubleClickManager.isFastClick()) {

                            // The position is recorded before full screen is shown, so it is
                            // captured while the window is still where the user left it.
                            App.getContext().getLiveShowManager().recordPosition();
                            App.getContext().getLiveShowManager().showFullScreen(intent);
                        }

                        // After every release, whether a tap or a drag, the window snaps to the
                        // nearer edge using the same threshold as the outside-touch case.
                        if (wmParams.x <= (screenWidth / 2 - wmParams.width / 2)) {
                            wmParams.x = 0;
                        } else {
                            wmParams.x = screenWidth - wmParams.width;
                        }
                        if (liveShowView != null)
                            mWindowManager.updateViewLayout(liveShowView, wmParams);
                        break;
                }
                return false;
            }
        });

        PLVideoTextureView plVideoTextureView = (PLVideoTextureView) liveShowView.findViewById(R.id.texture_view);
        // Hands the texture view to the manager so playback renders inside this window.
        App.getContext().getLiveShowManager().setDisplay(plVideoTextureView);
        isShowing = true;
    }

    /**
     * 获取Window的bar的高度:(reflection)
     */
    private int getStatusBarHeight() {
        // The 25 dp fallback is kept if the reflective lookup of the internal status_bar_height
        // dimen throws.
        int statusBarHeight = DimensUtil.dpToPixels(App.getContext() , 25);
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            if (c != null) {
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                if (field != null) {
                    // The field holds a resource id, which is then resolved to a pixel size
                    // through this window's context.
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = context.getResources().getDimensionPixelSize(x);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;

    }

    /**
     * Replaces everything in the container with a freshly inflated layout, so repeated calls do
     * not stack copies; the container must be a RelativeLayout.
     */
    public void attackView(int containerId, int viewID) {
        if (liveShowView == null){
            return;
        }
        RelativeLayout relativeLayout = (RelativeLayout) liveShowView.findViewById(containerId);
        View view = LayoutInflater.from(App.getContext()).inflate(viewID, null);
        relativeLayout.removeAllViews();
        relativeLayout.addView(view);
    }

    private void closeToBorder() {
        if (wmParams.x <= ( screenWidth / 2 - wmParams.width / 2)) {
            wmParams.x = 0;
        } else {
            wmParams.x = screenWidth - wmParams.width;
        }
        if (liveShowView != null)
            mWindowManager.updateViewLayout(liveShowView, wmParams);
    }

    public void close() {
        if (liveShowView != null) {
            // After removal, liveShowView is null, which turns setGone, setVisible, attackView,
            // removeAllView and the playback callbacks into no-ops.
            mWindowManager.removeView(liveShowView);
            liveShowView = null;
            isShowing = false;
        }
    }

    @Override
    public void onVodPlayComplete() {

    }

    @Override
    public void onLiveShowComplete() {
        Debug.d("PLMediaPlayerManager", "onLiveShowComplete");
        // Completion clears the loading overlay that the start, progress and error callbacks put
        // up.
        removeAllView(R.id.loading_container);
    }

    public void removeAllView(int containerId) {
        if (liveShowView == null){
            return;
        }

        RelativeLayout container = (RelativeLayout) liveShowView.findViewById(containerId);
        container.removeAllViews();
    }

    @Override
    public void onLiveShowError(int errorCode) {
        if (liveShowView == null){
            return;
        }
        Debug.d("PLMediaPlayerManager", "onLiveShowError");
        // Errors reuse the loading overlay rather than showing a separate error view.
        onLoading();
    }

    @Override
    public void onLiveShowStart() {
        if (liveShowView == null){
            return;
        }
        Debug.d("PLMediaPlayerManager", "onLiveShowStart");
        onLoading();
    }

    @Override
    public void onLiveShowProgress() {
        if (liveShowView == null){
            return;
        }
        Debug.d("PLMediaPlayerManager", "onLiveShowProgress");
        onLoading();
    }

    /**
     * Callers have already checked liveShowView for null. The overlay is rebuilt each time, with
     * the spinner shrunk to 15 dp, the text and stop icon hidden, and the cover loaded only when
     * setLiveShowInfoBean has supplied a bean.
     */
    private void onLoading() {
        attackView(R.id.loading_container, R.layout.layout_live_show_loading);
        ImageView loadingIv = (ImageView) liveShowView.findViewById(R.id.layout_live_show_progress_iv);
        loadingIv.getLayoutParams().height = DimensUtil.dpToPixels(App.getContext(), 15);
        loadingIv.getLayoutParams().width = DimensUtil.dpToPixels(App.getContext(), 15);
        TextView loadingTv = (TextView) liveShowView.findViewById(R.id.live_show_loading_tv);
        loadingTv.setVisibility(View.GONE);
        ImageView loadingStopIv = (ImageView) liveShowView.findViewById(R.id.live_show_loading_iv);
        loadingStopIv.setVisibility(View.GONE);
        if (liveShowInfoBean != null) {
            ImageView liveShowBgIv = (ImageView) liveShowView.findViewById(R.id.live_show_loading_bg_iv);
            WelreVioImageLoader.getInstance().loadImage(liveShowInfoBean.getLiveCoverOriginalPic(), R.drawable.img_live_show_bg, liveShowBgIv);
        }
        showLoading(loadingIv);
    }

    private void showLoading(ImageView imageView) {
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_dialog);
        // A linear interpolator keeps the rotation at a constant speed instead of easing at each
        // cycle.
        operatingAnim.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(operatingAnim);
    }

}
