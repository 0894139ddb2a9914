/*
 * Hosts two TodayGroupFragment pages in a NoScrollViewPager and switches between them with two tab
 * text views. Tapping the tab of the page already shown posts a RefreshgGroupEvent instead of
 * switching pages. Tapping the other tab moves the pager to that page and swaps the main and dark
 * text colors between the tabs. Page position 0 is status 1 and position 1 is status 2.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.model.event.RefreshgGroupEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.customView.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;

public class TodayGroupPagerFragment extends LdyBaseFragment {

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tvGroupBuy)
    TextView tvGroupBuy;
    @BindView(R.id.tvHelpClick)
    TextView tvHelpClick;

    /**
     * Left empty; each child page loads its own data.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void onViewCreated() {
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        viewPager.setAdapter(new TodayGroupPagerAdapter(getChildFragmentManager()));
    }

    @OnClick({R.id.tvGroupBuy, R.id.tvHelpClick})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGroupBuy:
                // The event reaches every registered page, not only the one shown.
                if (viewPager.getCurrentItem() == 0) {
                    //拼团中->刷新
                    EventBus.getDefault().post(new RefreshgGroupEvent());
                    return;
                }

                // Switching pages also swaps the highlight, so the tab colors stay in step with
                // the pager position.
                viewPager.setCurrentItem(0);
                tvGroupBuy.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvHelpClick.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                break;
            case R.id.tvHelpClick:
                if (viewPager.getCurrentItem() == 1) {
                    //已成团->刷新
                    EventBus.getDefault().post(new RefreshgGroupEvent());
                    return;
                }

                viewPager.setCurrentItem(1);
                tvHelpClick.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvGroupBuy.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_today_group_pager;
    }

    private static class TodayGroupPagerAdapter extends FragmentStatePagerAdapter {

        public TodayGroupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
        // 拼团中1, 已成团2
            return TodayGroupFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must stay at 2 to match the tab indexes 0 and 1 that onClick uses.
            return 2;
        }
    }
}
