/*
 * Wires LiveShowHeadView to its layout for ButterKnife. The constructor looks up each required
 * child view by id into the view's fields and routes clicks on the close and share buttons to
 * onViewClicked; unbind reverses all of this.
 */
package app.zalletix.view.liveShow.realtime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveShowHeadView_ViewBinding implements Unbinder {
  private LiveShowHeadView target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View closeIvView;

  private View shareIvView;

  public LiveShowHeadView_ViewBinding(LiveShowHeadView target) {
    // The view serves as its own source root because its layout is inflated into itself.
    this(target, target);
  }

  public LiveShowHeadView_ViewBinding(final LiveShowHeadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field name when an id is absent from the layout, so
    // the layout and these fields must stay in step.
    target.mBackgroundView = Utils.findRequiredView(source, R.id.background_view, "field 'mBackgroundView'");
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mPhotoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'mPhotoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not close or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onViewClicked'");
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LiveShowHeadView target = this.target;
    // A second unbind throws. After the first, the view's fields are null and both buttons have
    // lost their listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundView = null;
    target.mTimeTv = null;
    target.mPhotoIv = null;
    target.mNameTv = null;
    target.mNumTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
  }
}
