/*
 * Binds the trailer activity's views and clicks through ButterKnife. The constructor looks up each
 * required view under the given root, stores it in the activity's fields and routes four views'
 * clicks to the activity's single onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package app.zalletix.view.liveShow;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveTrailerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private LiveTrailerActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners. Two of them are also
   * activity fields, and the other two are held only here.
   */
  private View setNoticeBtnView;
  private View hasNoticeTvView;
  private View anchorInfoLlView;
  private View closeIvView;

  public LiveTrailerActivity_ViewBinding(LiveTrailerActivity target) {
    // Uses the window's decor view as the root, so this binding must be created after the layout
    // is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LiveTrailerActivity_ViewBinding(final LiveTrailerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or, in the typed variants, the view is of
    // the wrong class. The description string names the field in that error.
    target.mTrailerTitleTv = Utils.findRequiredViewAsType(source, R.id.trailer_title_tv, "field 'mTrailerTitleTv'", TextView.class);
    target.mTrailerAnchorHeaderIv = Utils.findRequiredViewAsType(source, R.id.trailer_anchor_header_iv, "field 'mTrailerAnchorHeaderIv'", ImageView.class);
    target.mTrailerAnchorNickTv = Utils.findRequiredViewAsType(source, R.id.trailer_anchor_nick_tv, "field 'mTrailerAnchorNickTv'", TextView.class);
    target.mTrailerLiveCoverIv = Utils.findRequiredViewAsType(source, R.id.trailer_live_cover_iv, "field 'mTrailerLiveCoverIv'", ImageView.class);
    target.mTrailerBeginTimeTv = Utils.findRequiredViewAsType(source, R.id.trailer_begin_time_tv, "field 'mTrailerBeginTimeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.trailer_set_notice_btn, "field 'mTrailerSetNoticeBtn' and method 'onClick'");
    target.mTrailerSetNoticeBtn = Utils.castView(view, R.id.trailer_set_notice_btn, "field 'mTrailerSetNoticeBtn'", ImageButton.class);
    setNoticeBtnView = view;
    // DebouncingOnClickListener lets only the first of rapid clicks through, and every listener
    // here calls the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trailer_has_notice_tv, "field 'mTrailerHasNoticeTv' and method 'onClick'");
    target.mTrailerHasNoticeTv = Utils.castView(view, R.id.trailer_has_notice_tv, "field 'mTrailerHasNoticeTv'", TextView.class);
    hasNoticeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trailer_anchor_info_ll, "method 'onClick'");
    anchorInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trailer_close_iv, "method 'onClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveTrailerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references between the activity and
    // its views, so neither keeps the other reachable after unbinding.
    target.mTrailerTitleTv = null;
    target.mTrailerAnchorHeaderIv = null;
    target.mTrailerAnchorNickTv = null;
    target.mTrailerLiveCoverIv = null;
    target.mTrailerBeginTimeTv = null;
    target.mTrailerSetNoticeBtn = null;
    target.mTrailerHasNoticeTv = null;

    setNoticeBtnView.setOnClickListener(null);
    setNoticeBtnView = null;
    hasNoticeTvView.setOnClickListener(null);
    hasNoticeTvView = null;
    anchorInfoLlView.setOnClickListener(null);
    anchorInfoLlView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
