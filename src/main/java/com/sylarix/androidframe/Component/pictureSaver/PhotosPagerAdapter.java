/*
 * Pager adapter over a fixed list of already built page views, which it attaches to and detaches
 * from the pager container by position.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 图片浏览的 ViewPager 适配器，每页是一个事先建好的 View（按 views 的顺序）。
 */
public class PhotosPagerAdapter extends PagerAdapter {

    private List<View> views;

    /**
     * @param viewPager 使用本适配器的 ViewPager
     */
    public PhotosPagerAdapter(ViewPager viewPager, List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the View itself as the page key, so comparing references is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Views are reused rather than created, so the same instance can come back after
        // destroyItem removed it.
        View view = views.get(position);
        // 同一个 View 只能有一个父控件
        if (view.getParent() != null && view.getParent() != container) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view is added only when it has no parent, so a view already in this container is not
        // added twice.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
