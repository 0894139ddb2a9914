/*
 * Binds the views GroupEarnPersonUI needs and routes clicks on its tvSeeMoreEarn and
 * tvSeeEarnIntroduce views to the target's onClick. When no separate source is given, the target
 * itself is the root searched. Every lookup is required, so a missing id or a view of the wrong
 * type fails while binding rather than later. unbind reverses the work: it clears the target's
 * view fields, detaches both listeners and drops the stored views, and it can run only once.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupEarnPersonUI_ViewBinding implements Unbinder {
  private GroupEarnPersonUI target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View tvSeeMoreEarnView;

  private View tvSeeEarnIntroduceView;

  public GroupEarnPersonUI_ViewBinding(GroupEarnPersonUI target) {
    this(target, target);
  }

  public GroupEarnPersonUI_ViewBinding(final GroupEarnPersonUI target, View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    target.ivGuideProcess = Utils.findRequiredViewAsType(source, R.id.ivGuideProcess, "field 'ivGuideProcess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSeeMoreEarn, "method 'onClick'");
    tvSeeMoreEarnView = view;
    // The debouncing listener passes on one click at a time, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeEarnIntroduce, "method 'onClick'");
    tvSeeEarnIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupEarnPersonUI target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.lnContent = null;
    target.ivGuideProcess = null;

    tvSeeMoreEarnView.setOnClickListener(null);
    tvSeeMoreEarnView = null;
    tvSeeEarnIntroduceView.setOnClickListener(null);
    tvSeeEarnIntroduceView = null;
  }
}
