/*
 * Connects CustomPageFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and routes clicks on five views to the fragment's onClick,
 * and unbind undoes all of that. The fragment's view fields hold values only between construction
 * and unbind.
 */
package app.zalletix.view.homepage.custompage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.customView.NoScrollViewPager;

public class CustomPageFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private CustomPageFragment target;

    /**
     * The five clickable views, kept only so unbind can detach their listeners.
     */
    private View view7f09092b;
    private View view7f090def;
    private View view7f090e0b;
    private View view7f09059b;
    private View view7f09059c;

    public CustomPageFragment_ViewBinding(final CustomPageFragment target, View source) {
        this.target = target;

        // Each lookup is required and fails with an exception naming the field when the id is
        // absent from source. This local is reused for each view that both fills a field and gets
        // a click listener.
        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.homeHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.home_header_title_tv, "field 'homeHeaderTitleTv'", TextView.class);
        target.mHeadlayout = Utils.findRequiredView(source, R.id.headlayout, "field 'mHeadlayout'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.location_iv, "field 'locationIv' and method 'onClick'");
        target.locationIv = Utils.castView(view, R.id.location_iv, "field 'locationIv'", ImageView.class);
        view7f09092b = view;
        // Debounced listener: a rapid repeat click right after one is ignored, so onClick does not
        // run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onClick'");
        target.scanIv = Utils.castView(view, R.id.scan_iv, "field 'scanIv'", ImageView.class);
        view7f090def = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onClick'");
        target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
        view7f090e0b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.locationBgTv = Utils.findRequiredViewAsType(source, R.id.location_bg_tv, "field 'locationBgTv'", TextView.class);
        target.mHeadOldLayout = Utils.findRequiredView(source, R.id.headlayoutold, "field 'mHeadOldLayout'");
        target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title_tv, "field 'headerTitleTv'", TextView.class);
        target.mHeadLlyt = Utils.findRequiredViewAsType(source, R.id.head_llyt, "field 'mHeadLlyt'", LinearLayout.class);
        // These two ids get only a click listener and no field. onClick treats header_left_iv like
        // search_iv and header_right_iv like scan_iv.
        view = Utils.findRequiredView(source, R.id.header_left_iv, "method 'onClick'");
        view7f09059b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_right_iv, "method 'onClick'");
        view7f09059c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.homeHeaderTitleTv = null;
        target.mHeadlayout = null;
        target.tabLayout = null;
        target.locationIv = null;
        target.scanIv = null;
        target.searchIv = null;
        target.locationBgTv = null;
        target.mHeadOldLayout = null;
        target.headerTitleTv = null;
        target.mHeadLlyt = null;

        view7f09092b.setOnClickListener(null);
        view7f09092b = null;
        view7f090def.setOnClickListener(null);
        view7f090def = null;
        view7f090e0b.setOnClickListener(null);
        view7f090e0b = null;
        view7f09059b.setOnClickListener(null);
        view7f09059b = null;
        view7f09059c.setOnClickListener(null);
        view7f09059c = null;
    }
}
