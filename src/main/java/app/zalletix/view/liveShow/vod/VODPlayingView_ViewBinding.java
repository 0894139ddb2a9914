/*
 * Connects a VODPlayingView to its inflated children: nine fields are looked up by id and type,
 * and six views get click listeners that all forward to onViewClicked, which tells them apart by
 * id. Each clickable view is also kept in its own field here so that unbind can detach its
 * listener. After unbind the target's fields are null, and a second unbind throws.
 */
package app.zalletix.view.liveShow.vod;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.liveShow.realtime.LiveShowHeadView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VODPlayingView_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what makes a repeated unbind fail.
   */
  private VODPlayingView target;

  private View view7f090b03;

  private View view7f090b02;

  private View view7f090513;

  private View view7f0913d7;

  private View view7f0904fd;

  private View view7f090307;

  @UiThread
  public VODPlayingView_ViewBinding(VODPlayingView target) {
    // A VODPlayingView is itself a view, so it serves as the root searched for its children.
    this(target, target);
  }

  @UiThread
  public VODPlayingView_ViewBinding(final VODPlayingView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so layout
    // changes must keep these ids and classes.
    target.mBaseCl = Utils.findRequiredViewAsType(source, R.id.base_cl, "field 'mBaseCl'", ConstraintLayout.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", LiveShowHeadView.class);
    // The description names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.play_center_iv, "field 'mPlayCenterIv' and method 'onViewClicked'");
    target.mPlayCenterIv = Utils.castView(view, R.id.play_center_iv, "field 'mPlayCenterIv'", ImageView.class);
    view7f090b03 = view;
    // Every listener here calls the same onViewClicked; DebouncingOnClickListener filters repeated
    // taps before the view's own throttle sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_bottom_iv, "field 'mPlayBottomIv' and method 'onViewClicked'");
    target.mPlayBottomIv = Utils.castView(view, R.id.play_bottom_iv, "field 'mPlayBottomIv'", ImageView.class);
    view7f090b02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_collection_iv, "field 'mGoodsCollectionIv' and method 'onViewClicked'");
    target.mGoodsCollectionIv = Utils.castView(view, R.id.goods_collection_iv, "field 'mGoodsCollectionIv'", ImageView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSeekerSb = Utils.findRequiredViewAsType(source, R.id.seeker_sb, "field 'mSeekerSb'", SeekBar.class);
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'mCurrentTimeTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_iv, "field 'giftIv' and method 'onViewClicked'");
    target.giftIv = Utils.castView(view, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // window_iv and container_cl have no field on the target, only a listener, so they are found
    // with findRequiredView alone.
    view = Utils.findRequiredView(source, R.id.window_iv, "method 'onViewClicked'");
    view7f0913d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_cl, "method 'onViewClicked'");
    view7f090307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VODPlayingView target = this.target;
    // target is cleared first so that the check above catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseCl = null;
    target.mHeadView = null;
    target.mPlayCenterIv = null;
    target.mPlayBottomIv = null;
    target.mGoodsCollectionIv = null;
    target.mSeekerSb = null;
    target.mCurrentTimeTv = null;
    target.mTotalTimeTv = null;
    target.giftIv = null;

    // Removing the listeners stops these views from calling onViewClicked on a target whose fields
    // are now null.
    view7f090b03.setOnClickListener(null);
    view7f090b03 = null;
    view7f090b02.setOnClickListener(null);
    view7f090b02 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f0913d7.setOnClickListener(null);
    view7f0913d7 = null;
    view7f090307.setOnClickListener(null);
    view7f090307 = null;
  }
}
