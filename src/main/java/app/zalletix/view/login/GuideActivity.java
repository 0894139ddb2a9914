/*
 * Shows a swipeable row of full-screen guide images with matching indicator dots, then leaves for
 * either the main screen or the login screen. onCreate builds the page views and dots, and starts
 * a visitor-info request whose result is kept in visitorAnalysis. Tapping the skip icon or the go
 * button, or flinging left quickly on the last page, calls skipNextPager. That method logs in with
 * the visitor mobile and password when the request returned both, and otherwise opens
 * LoginActivity. currentPosition is shared by the page listener and the touch listener and tracks
 * the selected page and dot.
 */
package app.zalletix.view.login;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.core.Constants;
import app.zalletix.core.PackagConfig;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.MainActivity;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.system.SystemUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends LdyBaseActivity {

    @Override
    public void setImmersion() {
        getImmersion().setImmersionTransparent();
    }

    LayoutInflater inflater;
    private List<View> datas = new ArrayList<>();
    private ViewPager viewPager;
    public static final int SNAP_VELOCITY = 600;
    /**
     * Index of the selected page; it starts at 0, which matches the first dot being drawn selected
     * in onCreate.
     */
    private int currentPosition;//当前页
    private LinearLayout indicatorLl;
    private Button goBtn;

    @Override
    protected void onCreate() {
        setImmersion();
        inflater = LayoutInflater.from(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorLl = (LinearLayout) findViewById(R.id.activity_guide_indicator_ll);
        int guideImageNum = BaseParser.parseInt(3, PackagConfig.getOpenGuideImageNum());
        // The last page is this inflated layout rather than a bare ImageView, so it carries the go
        // button, and its ImageView shows the last guide image.
        View view = inflater.inflate(R.layout.item_guide, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        goBtn = (Button) view.findViewById(R.id.btn_go);
        goBtn.setOnClickListener(onClickListener);
        findViewById(R.id.activity_guide_skip_iv).setOnClickListener(onClickListener);
        // i is 1-based to match drawable names; with 3 pages, pages 1 and 2 are new ImageViews and
        // page 3 is the inflated layout, and one dot is added per page.
        for (int i = 1; i <= guideImageNum; i++) {
            final ImageView imageView;
            if (i != guideImageNum) {
                imageView = new ImageView(this);
            } else {
                imageView = iv;
            }
            // The drawable is looked up by name at runtime, so the page count can change without
            // code changes as long as ic_guide_1 to ic_guide_N exist.
            final int drawableId = SystemUtil.getDrawableIdByName(this, "ic_guide_" + i);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (i != guideImageNum) {
                datas.add(imageView);
            } else {
                datas.add(view);
            }
            // The image resource is applied on each layout change of the view rather than
            // immediately, so it is set once the pager has laid the page out.
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    imageView.setImageResource(drawableId);
                }
            });
            ImageView dotIv = new ImageView(this);

            // The first dot starts selected with no margin; every later dot gets a 6dp left
            // margin, which spaces the row.
            if (i == 1) {
                U1CityOutdateUtils.setBackground(dotIv, U1CityOutdateUtils.getDrawable(R.drawable.ic_guide_image_indicator_selected));
            } else {
                U1CityOutdateUtils.setBackground(dotIv, U1CityOutdateUtils.getDrawable(R.drawable.ic_guide_image_indicator));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DimensUtil.dpToPixels(this, 6), 0, 0, 0);
                dotIv.setLayoutParams(layoutParams);
            }
            indicatorLl.addView(dotIv);
        }
        // The adapter is given the same list, so a page position equals both its index in datas
        // and the index of its dot in indicatorLl.
        viewPager.setAdapter(new GuidePagerAdapter(datas));
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setOnTouchListener(onTouchListener);

        // The request runs while the user reads the pages; if it has not succeeded by the time
        // skipNextPager runs, visitorAnalysis is still null and the login screen opens.
        getVisitorInfoByVersion();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            skipNextPager();
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The go button is shown once the pager scrolls while on the last page; it is only
            // changed from GONE, and nothing here hides it again.
            if (position == datas.size() - 1) {
                if (goBtn.getVisibility() == View.GONE) {
                    goBtn.setVisibility(View.VISIBLE);
                }
            }
        }
        @Override
        public void onPageSelected(int position) {
            Debug.d("GuideActivity", "onPageSelected");
            // Selects the new dot and then resets the previous one; the null checks skip any
            // position without a matching dot.
            if (indicatorLl.getChildAt(position) != null) {
                U1CityOutdateUtils.setBackground(indicatorLl.getChildAt(position), U1CityOutdateUtils.getDrawable(R.drawable.ic_guide_image_indicator_selected));
            }
            if (indicatorLl.getChildAt(currentPosition) != null) {
                U1CityOutdateUtils.setBackground(indicatorLl.getChildAt(currentPosition), U1CityOutdateUtils.getDrawable(R.drawable.ic_guide_image_indicator));
            }
            currentPosition = position;
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * ViewPager cannot scroll past its last page, so this listener measures horizontal velocity to
     * treat a fast left fling there as a request to continue. It returns false so the pager still
     * receives every event.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        private VelocityTracker mVelocityTracker = null;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getActionMasked()) {

                // A tracker left from an earlier gesture is cleared and reused instead of
                // obtaining a new one.
                case MotionEvent.ACTION_DOWN:
                    if (null == mVelocityTracker) {
                        mVelocityTracker = VelocityTracker.obtain();
                    } else {
                        mVelocityTracker.clear();
                    }

                    mVelocityTracker.addMovement(event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (null == mVelocityTracker) {
                        mVelocityTracker = VelocityTracker.obtain();
                    }
                    mVelocityTracker.addMovement(event);

                    // Units of 1000 give velocity in pixels per second, the same unit
                    // SNAP_VELOCITY is compared in.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    break;

                case MotionEvent.ACTION_UP:
                    if (null == mVelocityTracker) {
                        break;
                    }

                    mVelocityTracker.computeCurrentVelocity(1000);
                    // Negative x velocity means the finger moved left; for example -800 is below
                    // -600 and continues if currentPosition is the last page, while -400 does
                    // nothing.
                    int velocity = (int) mVelocityTracker.getXVelocity();

                    // The velocity was already copied into an int, so the tracker can be recycled
                    // before it is checked.
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                    // 在最后一页向左快速滑动时进入下一步
                    if (velocity < -SNAP_VELOCITY) {
                        if (currentPosition == datas.size() - 1) {
                            skipNextPager();
                        }
                    }
                    break;

                // A cancelled gesture releases the tracker without any page action.
                case MotionEvent.ACTION_CANCEL:
                    if (null != mVelocityTracker) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Serves the prebuilt page views; each view is its own key object, which is why
     * isViewFromObject compares by identity.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private List<View> imageViews;

        public GuidePagerAdapter(List<View> datas) {
            this.imageViews = datas;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Both -1 arguments are MATCH_PARENT, so each page fills the pager.
            container.addView(imageViews.get(position), -1, -1);
            return imageViews.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list and is added again when the page
            // returns.
            container.removeView(imageViews.get(position));

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Set by the visitor-info callback and read by skipNextPager; null until that request
     * succeeds.
     */
    private BaseAnalysis visitorAnalysis;

    /**
     * 获取游客模式信息
     */
    private void getVisitorInfoByVersion() {
        // onError leaves visitorAnalysis untouched, so skipNextPager falls back to the login
        // screen.
        RequestApi.getInstance().getVisitorInfoByVersion(Constants.getRawAppVersion(), Constants.getBusinessId(), new StandardCallback(mContext, true) {
            @Override
            public void onError(int errorType) {
            }

            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                visitorAnalysis = analysis;
            }
        });
    }

    /**
     * Each path opens another screen and finishes this one: at once for the login fallbacks, or
     * from the login callback when a request is sent.
     */
    private void skipNextPager() {
        if (visitorAnalysis == null) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        try {
            final String phone = visitorAnalysis.getStringFromResult("mobile");
            final String password = visitorAnalysis.getStringFromResult("pwd");
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password)) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
            // Logs in with the visitor's stored mobile and password.
            RequestApi.getInstance().getMobileLogin("", phone, 1, password, Constants.getBusinessId(), null, "",new StandardCallback(mContext,true) {
                @Override
                public void onError(int errorType) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                }

                @Override
                public void onError(BaseAnalysis analysis) {
                    super.onError(analysis);
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();

                }

                @Override
                public void onResult(BaseAnalysis analysis) throws Exception {
                    // Only a successful response with a non-empty result is treated as logged in.
                    // The user is parsed from it, the visitor credentials are stored on it, and
                    // visitor mode is set before MainActivity opens.
                    if (analysis.success() && !StringUtils.isEmpty(analysis.getResult())) {
                        //保存是否开启发现
                        SysHelper.saveIsOpenFound(GuideActivity.this, analysis.getStringFromResult("isOpenFound"));

                        UserBean userBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(),UserBean.class);
                        userBean.setAuthenticated(" ");
                        userBean.setMobile(phone);
                        userBean.setPassword(password);
                        Constants.saveUserBean(userBean);
                        Constants.setVisitorMode(mContext,true);
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                        finish();
                    }
                }
            });
        } catch (Exception e){
            // Any exception while reading the visitor result or starting the login request also
            // falls back to the login screen.
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_guide;
    }
}
