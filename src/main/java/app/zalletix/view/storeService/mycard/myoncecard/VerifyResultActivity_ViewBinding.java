/*
 * Binds VerifyResultActivity's toolbar, its RecyclerView and two TextViews read from the tv_result
 * and tv_num ids. It searches the window's decor view unless another root is given. unbind()
 * clears the four fields once; a second call throws IllegalStateException.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of VerifyResultActivity by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class VerifyResultActivity_ViewBinding implements Unbinder {
  private VerifyResultActivity target;

  public VerifyResultActivity_ViewBinding(VerifyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller choose the root to search; the one-argument form passes
   * the decor view here.
   */
  public VerifyResultActivity_ViewBinding(VerifyResultActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Field names differ from the ids (resultTv from tv_result, numTv from tv_num), so this
    // mapping is the only link between them.
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'resultTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.resultTv = null;
    target.numTv = null;
  }
}
