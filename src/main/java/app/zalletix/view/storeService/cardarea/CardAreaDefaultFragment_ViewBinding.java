/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with those ids
 * under the given root. Binding fails if either view is missing or not of the expected type.
 * unbind nulls both fields and drops the target, so a second call throws IllegalStateException.
 */
package app.zalletix.view.storeService.cardarea;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardAreaDefaultFragment_ViewBinding implements Unbinder {
  private CardAreaDefaultFragment target;

  public CardAreaDefaultFragment_ViewBinding(CardAreaDefaultFragment target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.main_ex, "field 'mRecy'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardAreaDefaultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mainLayout = null;
  }
}
