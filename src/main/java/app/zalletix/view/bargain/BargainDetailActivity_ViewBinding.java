/*
 * Butter Knife view binding for BargainDetailActivity: the constructor looks up each layout view
 * by id and stores it in the activity's fields, and unbind clears them again.
 */
package app.zalletix.view.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainDetailActivity_ViewBinding implements Unbinder {
  private BargainDetailActivity target;

  public BargainDetailActivity_ViewBinding(BargainDetailActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BargainDetailActivity_ViewBinding(BargainDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so layout ids and field types must match.
    target.toolbarIvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightIv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarRightLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.moreRecy = Utils.findRequiredViewAsType(source, R.id.more_recy, "field 'moreRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // vwLoading is bound as a plain View, so no type check applies to it.
    target.vwLoading = Utils.findRequiredView(source, R.id.vw_loading, "field 'vwLoading'");
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyTv'", TextView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_view_iv, "field 'emptyIv'", ImageView.class);
    target.dataNoneLayout = Utils.findRequiredViewAsType(source, R.id.data_none_layout, "field 'dataNoneLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BargainDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds no
    // reference to the activity afterwards.
    this.target = null;

    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.toolbarRightTv = null;
    target.toolbarRightLayout = null;
    target.toolbar = null;
    target.moreRecy = null;
    target.mRefreshLayout = null;
    target.vwLoading = null;
    target.emptyTv = null;
    target.emptyIv = null;
    target.dataNoneLayout = null;
  }
}
