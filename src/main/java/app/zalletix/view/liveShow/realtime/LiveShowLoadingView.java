/*
 * Full-screen loading overlay for the live show: a background picture, a tip text and a spinning
 * progress icon. loading shows the overlay and starts the rotation, and hide removes it and clears
 * the animation. loadLivePic swaps in the live cover when it is given a URL.
 */
package app.zalletix.view.liveShow.realtime;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

public class LiveShowLoadingView extends LinearLayout {

    @BindView(R.id.live_show_loading_bg_iv)
    ImageView mBgIv;
    @BindView(R.id.live_show_loading_tv)
    TextView mLoadingTv;
    @BindView(R.id.layout_live_show_progress_iv)
    ImageView mProgressIv;

    private Context mContext;

    public LiveShowLoadingView(Context context) {
        super(context);
        // -1 by -1 is MATCH_PARENT on both axes, so the overlay covers its parent.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mContext = context;
        inflate(context, R.layout.layout_live_show_loading, this);
        ButterKnife.bind(this);

        mBgIv.setImageResource(R.drawable.img_live_show_bg);
    }

    public void loading(String tip) {
        setVisibility(VISIBLE);

        mLoadingTv.setText(tip);

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_dialog);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the spin speed constant instead of easing each turn.
        animation.setInterpolator(lin);
        mProgressIv.startAnimation(animation);
    }

    public void loadLivePic(String url) {
        // When StringUtils.isEmpty reports the URL empty, the current background stays; the
        // bundled picture also serves as the placeholder while loading.
        if (!StringUtils.isEmpty(url)) {
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.img_live_show_bg, mBgIv);
        }
    }

    public void hide() {
        setVisibility(GONE);
        mProgressIv.clearAnimation();
    }

    public void destroy() {
    }


}
