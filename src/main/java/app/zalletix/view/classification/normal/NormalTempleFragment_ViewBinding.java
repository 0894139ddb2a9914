/*
 * Assigns the fragment's five view fields by finding each required view by id in the inflated
 * layout and checking its type, and clears them on unbind. unbind works once. Because target is
 * nulled, a second call throws IllegalStateException.
 */
package app.zalletix.view.classification.normal;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.customView.expandtabview.ExpandTabView;

public class NormalTempleFragment_ViewBinding implements Unbinder {
  private NormalTempleFragment target;

  public NormalTempleFragment_ViewBinding(NormalTempleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.normal_templet_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mExpandTabView = Utils.findRequiredViewAsType(source, R.id.normal_templet_etv, "field 'mExpandTabView'", ExpandTabView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_templet_srl, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.normal_templet_rv, "field 'mRvGoods'", RecyclerView.class);
    target.mIv2Top = Utils.findRequiredViewAsType(source, R.id.normal_templet_scroll_top_iv, "field 'mIv2Top'", ImageView.class);
  }

  @Override
  public void unbind() {
    NormalTempleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its views without holding them.
    target.mToolbar = null;
    target.mExpandTabView = null;
    target.mRefreshLayout = null;
    target.mRvGoods = null;
    target.mIv2Top = null;
  }
}
