/*
 * Binds a carousel view holder's fields to views in its item layout and wires the "more"
 * container's clicks to clickMore. The constructor looks up each view by id; Utils throws if a
 * required view is missing or has the wrong type. unbind clears every field and the click
 * listener, and may run only once.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.LinePageIndicator;

public class MyCardCarouselViewHolder_ViewBinding implements Unbinder {
    private MyCardCarouselViewHolder target;

    /**
     * Keeps the "more" container so unbind can remove its click listener later.
     */
    private View view7f0700a4;

    public MyCardCarouselViewHolder_ViewBinding(final MyCardCarouselViewHolder target, View source) {
        this.target = target;

        View view;
        target.modularIcon = Utils.findRequiredViewAsType(source, R.id.mycard_carousel_more_modular_icon_iv, "field 'modularIcon'", ImageView.class);
        target.modularTitle = Utils.findRequiredViewAsType(source, R.id.mycard_carousel_more_modular_title_tv, "field 'modularTitle'", TextView.class);
        target.moreBtn = Utils.findRequiredViewAsType(source, R.id.mycard_carousel_more_tv, "field 'moreBtn'", TextView.class);
        // One lookup serves both the goodsMore field and the click handler, so the view is fetched
        // untyped here and cast on the next line.
        view = Utils.findRequiredView(source, R.id.mycard_carousel_more_container_rl, "field 'goodsMore' and method 'clickMore'");
        target.goodsMore = Utils.castView(view, R.id.mycard_carousel_more_container_rl, "field 'goodsMore'", RelativeLayout.class);
        view7f0700a4 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
        // rapid taps call clickMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMore();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.mycard_carousel_more_vp, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.mycard_carousel_more_indicator, "field 'indicator'", LinePageIndicator.class);
    }

    @Override
    public void unbind() {
        MyCardCarouselViewHolder target = this.target;
        // A second unbind throws here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modularIcon = null;
        target.modularTitle = null;
        target.moreBtn = null;
        target.goodsMore = null;
        target.viewPager = null;
        target.indicator = null;

        // Removing the listener drops the anonymous class's reference to the holder through
        // target.
        view7f0700a4.setOnClickListener(null);
        view7f0700a4 = null;
    }
}
