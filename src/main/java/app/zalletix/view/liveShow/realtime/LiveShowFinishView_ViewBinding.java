/*
 * Connects LiveShowFinishView's annotated fields and its close-button handler to the views of its
 * inflated layout. The constructor looks up each id and assigns the matching field. It keeps the
 * close view so unbind can detach its listener. Unbind clears every field and the listener, and it
 * may run only once per binding.
 */
package app.zalletix.view.liveShow.realtime;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveShowFinishView_ViewBinding implements Unbinder {
  private LiveShowFinishView target;

  private View view2131296986;

  public LiveShowFinishView_ViewBinding(LiveShowFinishView target) {
    // The view itself is the source searched for the ids.
    this(target, target);
  }

  public LiveShowFinishView_ViewBinding(final LiveShowFinishView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field types must stay in step.
    target.mLivePicIv = Utils.findRequiredViewAsType(source, R.id.live_pic_iv, "field 'mLivePicIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener again.
    view2131296986 = view;
    // The debouncing listener ignores quick repeated taps, so finish is not triggered twice by one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveShowFinishView target = this.target;
    // Target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLivePicIv = null;
    target.mTitleTv = null;
    target.mNumTv = null;
    target.mNameTv = null;
    target.mHeadIv = null;

    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
