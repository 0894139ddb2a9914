/*
 * Connects MultiLogisticsDetailFragment's @BindView fields to views in the inflated layout and
 * routes clicks on the goods count text and the arrow to onViewClicked, following the fragment's
 * ButterKnife annotations. The constructor looks up each required view by id and throws if one is
 * missing or has the wrong type. unbind clears those fields and both click listeners, and it may
 * run only once.
 */
package app.zalletix.view.order.orderExpress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MultiLogisticsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MultiLogisticsDetailFragment target;

  /**
   * Holds the goods count view so unbind can remove its click listener.
   */
  private View view7f09052e;

  /**
   * Holds the arrow view for the same reason.
   */
  private View view7f090143;

  public MultiLogisticsDetailFragment_ViewBinding(final MultiLogisticsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in source or the view is not of the given class; the quoted text
    // names the field in that error.
    target.logisticsIv = Utils.findRequiredViewAsType(source, R.id.logistics_iv, "field 'logisticsIv'", ImageView.class);
    target.logisticsNumberTv = Utils.findRequiredViewAsType(source, R.id.logistics_number_tv, "field 'logisticsNumberTv'", TextView.class);
    target.logisticInfoTv = Utils.findRequiredViewAsType(source, R.id.logistic_info_tv, "field 'logisticInfoTv'", TextView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goodsTitleTv'", TextView.class);
    target.goodsIconLl = Utils.findRequiredViewAsType(source, R.id.goods_icon_ll, "field 'goodsIconLl'", LinearLayout.class);
    // Found as a plain View first, so the same reference can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.goods_num_tv, "field 'goodsNumTv' and method 'onViewClicked'");
    target.goodsNumTv = Utils.castView(view, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    view7f09052e = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a quick
    // double tap toggles the goods section only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_iv, "field 'arrowIv' and method 'onViewClicked'");
    target.arrowIv = Utils.castView(view, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", LinearLayout.class);
    target.logisticsRv = Utils.findRequiredViewAsType(source, R.id.logistics_rv, "field 'logisticsRv'", RecyclerView.class);
    target.logisticsLl = Utils.findRequiredViewAsType(source, R.id.logistics_ll, "field 'logisticsLl'", LinearLayout.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MultiLogisticsDetailFragment target = this.target;
    // A second call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsIv = null;
    target.logisticsNumberTv = null;
    target.logisticInfoTv = null;
    target.goodsTitleTv = null;
    target.goodsIconLl = null;
    target.goodsNumTv = null;
    target.arrowIv = null;
    target.goodsRv = null;
    target.goodsLl = null;
    target.logisticsRv = null;
    target.logisticsLl = null;
    target.infoLl = null;
    target.emptyTv = null;
    target.emptyLl = null;
    target.mRefreshLayout = null;

    // The listeners are detached before the references are dropped, so these views no longer call
    // back into the fragment.
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
  }
}
