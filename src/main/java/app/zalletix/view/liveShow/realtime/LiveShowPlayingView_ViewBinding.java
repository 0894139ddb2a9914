/*
 * Connects LiveShowPlayingView to its layout in ButterKnife's binding style: the constructor finds
 * each required view by id under source, casts it and stores it in the target's fields, then gives
 * seven views a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses both
 * steps and may run only once.
 */
package app.zalletix.view.liveShow.realtime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveShowPlayingView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the binding as cleared.
   */
  private LiveShowPlayingView target;

  /**
   * Views kept solely so unbind can remove their click listeners; the emoji, chat entry and window
   * views have no field on the target.
   */
  private View goodsIvView;
  private View goodsFloatRlView;
  private View goodsCollectionIvView;
  private View giftIvView;
  private View emojiIvView;
  private View chatEnterIvView;
  private View windowIvView;

  @UiThread
  public LiveShowPlayingView_ViewBinding(LiveShowPlayingView target) {
    // The target view itself is the root searched for ids, as when ButterKnife.bind(this) is
    // called from inside the view.
    this(target, target);
  }

  @UiThread
  public LiveShowPlayingView_ViewBinding(final LiveShowPlayingView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when an id is absent under source, so a layout
    // missing any of these views fails at bind time instead of leaving a null field.
    target.mBaseCl = Utils.findRequiredViewAsType(source, R.id.base_cl, "field 'mBaseCl'", ConstraintLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", LiveShowHeadView.class);
    // The description names both the field and the method, and appears in the error text if the
    // lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.goods_iv, "field 'mGoodsIv' and method 'onViewClicked'");
    target.mGoodsIv = Utils.castView(view, R.id.goods_iv, "field 'mGoodsIv'", ImageView.class);
    goodsIvView = view;
    // Each listener forwards the clicked view itself, so onViewClicked dispatches on its id; a
    // click passes both this listener's debounce and the view's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'mGoodsPriceTv'", TextView.class);
    target.mChatRv = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'mChatRv'", RecyclerView.class);
    target.mGoodsFloatIv = Utils.findRequiredViewAsType(source, R.id.goods_float_iv, "field 'mGoodsFloatIv'", ImageView.class);
    target.mGoodsFloatTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_float_title_tv, "field 'mGoodsFloatTitleTv'", TextView.class);
    target.mGoodsFloatPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_float_price_tv, "field 'mGoodsFloatPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_float_rl, "field 'mGoodsFloatRl' and method 'onViewClicked'");
    target.mGoodsFloatRl = Utils.castView(view, R.id.goods_float_rl, "field 'mGoodsFloatRl'", RelativeLayout.class);
    goodsFloatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOptionsLl = Utils.findRequiredViewAsType(source, R.id.options_ll, "field 'mOptionsLl'", ConstraintLayout.class);
    target.mFaceFl = Utils.findRequiredViewAsType(source, R.id.face_fl, "field 'mFaceFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.goods_collection_iv, "field 'mGoodsCollectionIv' and method 'onViewClicked'");
    target.mGoodsCollectionIv = Utils.castView(view, R.id.goods_collection_iv, "field 'mGoodsCollectionIv'", ImageView.class);
    goodsCollectionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_iv, "field 'giftIv' and method 'onViewClicked'");
    target.giftIv = Utils.castView(view, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    giftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the view is found and wired but stored in no field of the target.
    view = Utils.findRequiredView(source, R.id.emoji_iv, "method 'onViewClicked'");
    emojiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_enter_iv, "method 'onViewClicked'");
    chatEnterIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.window_iv, "method 'onViewClicked'");
    windowIvView = view;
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
    LiveShowPlayingView target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the null checks in showViews, hideViews and the collapse timer see the
    // cleared state and return early.
    target.mBaseCl = null;
    target.mTopView = null;
    target.mGoodsIv = null;
    target.mGoodsPriceTv = null;
    target.mChatRv = null;
    target.mGoodsFloatIv = null;
    target.mGoodsFloatTitleTv = null;
    target.mGoodsFloatPriceTv = null;
    target.mGoodsFloatRl = null;
    target.mOptionsLl = null;
    target.mFaceFl = null;
    target.mGoodsCollectionIv = null;
    target.giftIv = null;

    // Clearing each listener drops the anonymous listener that holds a reference back to the
    // target.
    goodsIvView.setOnClickListener(null);
    goodsIvView = null;
    goodsFloatRlView.setOnClickListener(null);
    goodsFloatRlView = null;
    goodsCollectionIvView.setOnClickListener(null);
    goodsCollectionIvView = null;
    giftIvView.setOnClickListener(null);
    giftIvView = null;
    emojiIvView.setOnClickListener(null);
    emojiIvView = null;
    chatEnterIvView.setOnClickListener(null);
    chatEnterIvView = null;
    windowIvView.setOnClickListener(null);
    windowIvView = null;
  }
}
