/*
 * Binds MultHomePageFragment's four @BindView fields to views in the inflated layout and sets them
 * back to null on unbind.
 */
package app.zalletix.view.homepage.newmain.multpage;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MultHomePageFragment_ViewBinding implements Unbinder {
  private MultHomePageFragment target;

  public MultHomePageFragment_ViewBinding(MultHomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_mult_page_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.home_mult_page_rv, "field 'mRvMain'", RecyclerView.class);
    target.mIvScroll2Top = Utils.findRequiredViewAsType(source, R.id.home_mult_page_fab_iv, "field 'mIvScroll2Top'", ImageView.class);
    target.mFloatChatImg = Utils.findRequiredViewAsType(source, R.id.home_mult_page_float_chat, "field 'mFloatChatImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultHomePageFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw; after unbind the fragment's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvMain = null;
    target.mIvScroll2Top = null;
    target.mFloatChatImg = null;
  }
}
