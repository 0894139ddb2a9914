/*
 * Binds the goods picking screen. The constructor finds the picked-goods image list, the amount
 * text, the pager, the tab strip, the toolbar and its right icon under the source view and stores
 * them in the activity. Taps on the right icon and on the confirm text both go to
 * onViewClicked(View), which gets the tapped view and must tell the two apart by it. unbind()
 * nulls the fields, removes both listeners and may run only once.
 */
package app.zalletix.view.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of IMGoodsSelectActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class IMGoodsSelectActivity_ViewBinding implements Unbinder {
  private IMGoodsSelectActivity target;

  private View confirmTvView;

  private View mToolbarRightIvView;

  public IMGoodsSelectActivity_ViewBinding(IMGoodsSelectActivity target) {
    // Uses the window's decor view as root, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public IMGoodsSelectActivity_ViewBinding(final IMGoodsSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mGoodsPicRv = Utils.findRequiredViewAsType(source, R.id.goods_pic_rv, "field 'mGoodsPicRv'", RecyclerView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mMainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mMainVp'", ViewPager.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv' and method 'onViewClicked'");
    target.mToolbarRightIv = Utils.castView(view, R.id.toolbar_right_iv, "field 'mToolbarRightIv'", ImageView.class);
    // Held here because unbind() nulls mToolbarRightIv before it removes this listener.
    mToolbarRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm text has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMGoodsSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsPicRv = null;
    target.mAmountTv = null;
    target.mMainVp = null;
    target.mSlidingTabs = null;
    target.mToolbar = null;
    target.mToolbarRightIv = null;

    // Both listeners are removed so that neither view keeps calling the activity after unbinding.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    mToolbarRightIvView.setOnClickListener(null);
    mToolbarRightIvView = null;
  }
}
