package app.zalletix.view.integral;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 积分商城 pages (积分+钱 / 纯积分 exchange lists); the tabs above are the screen's own text views.
 */
public class IntegralExchangePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public IntegralExchangePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
