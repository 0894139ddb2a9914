/*
 * Lists coupons in two ViewPager tabs, current and history, under a toolbar whose title names a
 * coupon category. The starting category comes from the CouponType intent extra. The category list
 * built in initData has to exist before initToolBar, because the title is looked up from it.
 * showMenu opens a popup of categories. Picking a different one updates the title, shows the
 * advisement banner only for the fuli type, and posts a CouponEvent on EventBus with the new type.
 * The back key closes an open popup before it finishes the activity.
 */
package app.zalletix.view.coupon;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.StringConstantUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewCouponActivity extends LdyBaseActivity {
    /**
     * Intent extra key; when it is absent, the value defaults to 0, the "全部" entry.
     */
    public static final String CouponType = "CouponType";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.advisement_rl)
    RelativeLayout advisementRl;

    /**
     * Category values are 0, 1, 3, 4 and 5, and getNameByValue returns an empty title for any
     * other value.
     */
    private ArrayList<CouponMenuBean> mMenuList = new ArrayList<>();
    private CouponMenuPop mMenuPop;

    private int mCouponType;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMenuPop != null && mMenuPop.isShowing()) {
                mMenuPop.dismiss();
            } else {
                finishAnimation();
            }
        }
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_coupon;
    }

    @Override
    protected void onCreate() {
        // Order matters: mCouponType and mMenuList are filled before the toolbar reads the title
        // and the banner reads the type.
        initData();
        initToolBar();
        initTabAndViewPager();
        advisementRl.setVisibility(mCouponType == StringConstantUtils.COUPON_TYPE_FULI ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        mCouponType = getIntent().getIntExtra(CouponType, 0);
        mMenuList.add(new CouponMenuBean("全部", 0));
        mMenuList.add(new CouponMenuBean("代金券", 1));
        mMenuList.add(new CouponMenuBean("优惠券", 3));
        mMenuList.add(new CouponMenuBean("礼品券", 4));
        mMenuList.add(new CouponMenuBean("福利券", 5));
    }

    private void initToolBar() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, getNameByValue(mCouponType));
        int onlyFuCouponType = getIntent().getIntExtra("onlyFuCouponType", 0);
        // An onlyFuCouponType of 1 passes null, which removes the arrow and makes the title
        // unclickable. Any other value shows the down arrow.
        toggleTitleIcon(onlyFuCouponType == 1 ? null : false);
    }

    private void initTabAndViewPager() {
        NewCouponFragmentAdapter adapter = new NewCouponFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private String getNameByValue(int value) {
        if (ListUtils.notEmpty(mMenuList)) {
            for (CouponMenuBean bean : mMenuList) {
                if (bean.getValue() == value) {
                    return bean.getName();
                }
            }
        }
        return "";
    }

    /**
     * Three-state arrow: null hides it and disables clicks, true shows the up drawable and false
     * the down drawable, each with 4dp padding.
     */
    public void toggleTitleIcon(Boolean isUp) {
        if (isUp == null) {
            toolbarTitle.setClickable(false);
            toolbarTitle.setCompoundDrawables(null, null, null, null);
        } else {
            toolbarTitle.setClickable(true);
            toolbarTitle.setCompoundDrawablePadding(SizeUtils.dp2px(4));
            Drawable drawable = isUp ? getResources().getDrawable(R.drawable.ic_drop_up) : getResources().getDrawable(R.drawable.ic_drop_down);
            toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    /**
     * 福利券规则对话框
     */
    private void showFuCouponRuleDialog() {
        // setContentView runs after show, so the custom layout takes over the dialog window and
        // the close button can be found in it.
        AlertDialog dialog = new AlertDialog.Builder(NewCouponActivity.this).create();
        dialog.show();
        dialog.setContentView(R.layout.dialog_fu_active_rule);
        View diaView = dialog.getWindow().findViewById(R.id.iv_fu_rule_close);
        diaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_rule, R.id.activity_rule_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_rule_tv:
                showFuCouponRuleDialog();
                break;
        }
    }

    /**
     * The popup and its listeners are created on the first call only and reused after that. Each
     * call anchors it to the toolbar, passes the current type and flips the arrow up. Dismissal by
     * any route flips it back down.
     */
    public void showMenu() {
        if (mMenuPop == null) {
            mMenuPop = new CouponMenuPop(this, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guards against a position outside the category list; the popup is still
                    // dismissed.
                    if (position < mMenuList.size()) {
                        CouponMenuBean bean = mMenuList.get(position);
                        // Choosing the already selected category changes nothing, so no event is
                        // posted.
                        if (bean.getValue() != mCouponType) {
                            mCouponType = bean.getValue();
                            toolbarTitle.setText(bean.getName());
                            EventBus.getDefault().post(new CouponEvent().setCouponType(mCouponType));
                            advisementRl.setVisibility(mCouponType == StringConstantUtils.COUPON_TYPE_FULI ? View.VISIBLE : View.GONE);
                        }
                    }
                    mMenuPop.dismiss();
                }
            });
            mMenuPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    toggleTitleIcon(false);
                }
            });
        }
        mMenuPop.show(toolbar, mMenuList, mCouponType);
        toggleTitleIcon(true);
    }

    private class NewCouponFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Both fragments are made in the constructor, with argument 0 for the current tab and 1
         * for history. The page count of 2 matches the two titles by index.
         */
        private Fragment[] mFragments = new Fragment[2];
        private String[] mTitles = {"当前", "历史"};

        public NewCouponFragmentAdapter(FragmentManager fm) {
            super(fm);
            mFragments[0] = NewCouponFragment.newInstance(0);
            mFragments[1] = NewCouponFragment.newInstance(1);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }
}
