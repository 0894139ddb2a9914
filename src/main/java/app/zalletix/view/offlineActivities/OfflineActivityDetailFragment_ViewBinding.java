/*
 * Connects OfflineActivityDetailFragment's annotated fields and click handler to views under a
 * given root. The constructor looks up each id, casts the view to the field's type and stores it
 * on the target; unbind undoes all of it. Every lookup is required, so a layout missing any id
 * fails at bind time with a message naming the field. Three views, tv_activity_tel, enroll_layout
 * and adddress_layout, also get debounced listeners that forward to onViewClicked. The binding
 * keeps those three views so that unbind can detach their listeners.
 */
package app.zalletix.view.offlineActivities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.zalletix.R;
import app.zalletix.view.productDetail.TouchWebView;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfflineActivityDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second unbind throw instead of clearing
   * again.
   */
  private OfflineActivityDetailFragment target;

  /**
   * Address row, kept only so unbind can remove its listener; the fragment has no field for it.
   */
  private View view7f0900fe;

  /**
   * Enrollment row, kept so unbind can remove its listener.
   */
  private View view7f090448;

  /**
   * Phone text view, kept so unbind can remove its listener.
   */
  private View view7f091118;

  /**
   * source is the inflated root view, and each lookup searches its subtree for the id.
   */
  public OfflineActivityDetailFragment_ViewBinding(final OfflineActivityDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.activityLogoTv = Utils.findRequiredViewAsType(source, R.id.activity_logo_tv, "field 'activityLogoTv'", ImageView.class);
    target.titleActivityTv = Utils.findRequiredViewAsType(source, R.id.title_activity_tv, "field 'titleActivityTv'", TextView.class);
    target.abstractActivityTv = Utils.findRequiredViewAsType(source, R.id.abstract_activity_tv, "field 'abstractActivityTv'", TextView.class);
    target.paynotifActivityTv = Utils.findRequiredViewAsType(source, R.id.paynotif_activity_tv, "field 'paynotifActivityTv'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activity_address, "field 'activityAddress'", TextView.class);
    target.tvActivityAddress = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'tvActivityAddress'", TextView.class);
    target.activityTel = Utils.findRequiredViewAsType(source, R.id.activity_tel, "field 'activityTel'", TextView.class);
    // The phone view is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_activity_tel, "field 'tvActivityTel' and method 'onViewClicked'");
    target.tvActivityTel = Utils.castView(view, R.id.tv_activity_tel, "field 'tvActivityTel'", TextView.class);
    view7f091118 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap does not
    // start the call flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityTelName = Utils.findRequiredViewAsType(source, R.id.tv_activity_tel_name, "field 'tvActivityTelName'", TextView.class);
    target.activityDetailWeb = Utils.findRequiredViewAsType(source, R.id.activity_detail_web, "field 'activityDetailWeb'", TouchWebView.class);
    target.enrollTv = Utils.findRequiredViewAsType(source, R.id.enroll_tv, "field 'enrollTv'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.enroll = Utils.findRequiredViewAsType(source, R.id.enroll, "field 'enroll'", TextView.class);
    target.offLineGoodsAddressLocationIv = Utils.findRequiredViewAsType(source, R.id.off_line_goods_address_location_iv, "field 'offLineGoodsAddressLocationIv'", ImageView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
    // Enrollment row, bound as a RelativeLayout field and also as a click source.
    view = Utils.findRequiredView(source, R.id.enroll_layout, "field 'enrollLayout' and method 'onViewClicked'");
    target.enrollLayout = Utils.castView(view, R.id.enroll_layout, "field 'enrollLayout'", RelativeLayout.class);
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proDetailScrollView = Utils.findRequiredViewAsType(source, R.id.pro_detail_scroll_view, "field 'proDetailScrollView'", NestedScrollView.class);
    target.sdlActivity = Utils.findRequiredViewAsType(source, R.id.sdl_activity, "field 'sdlActivity'", SlideDetailsLayout.class);
    // The address row is a click source only, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.adddress_layout, "method 'onViewClicked'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every view field so the fragment keeps no views after unbinding, then removes the three
   * listeners so they no longer point at the fragment.
   */
  @Override
  public void unbind() {
    OfflineActivityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityLogoTv = null;
    target.titleActivityTv = null;
    target.abstractActivityTv = null;
    target.paynotifActivityTv = null;
    target.activityTime = null;
    target.tvActivityTime = null;
    target.activityAddress = null;
    target.tvActivityAddress = null;
    target.activityTel = null;
    target.tvActivityTel = null;
    target.tvActivityTelName = null;
    target.activityDetailWeb = null;
    target.enrollTv = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.enroll = null;
    target.offLineGoodsAddressLocationIv = null;
    target.distanceTv = null;
    target.enrollLayout = null;
    target.proDetailScrollView = null;
    target.sdlActivity = null;

    view7f091118.setOnClickListener(null);
    view7f091118 = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
  }
}
