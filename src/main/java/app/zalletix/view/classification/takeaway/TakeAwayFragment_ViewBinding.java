/*
 * Connects the take-away fragment's view fields to views in its inflated layout, and later clears
 * them. The constructor looks up each view by its layout id inside the given root view and stores
 * it on the fragment. unbind drops the fragment reference and nulls every field the constructor
 * set, so the fragment keeps no views after its layout is gone. unbind may run only once per
 * binding.
 */
package app.zalletix.view.classification.takeaway;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.productList.DrawableCenterTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TakeAwayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private TakeAwayFragment target;

  /**
   * Each lookup fails during construction if its id is missing from the layout under source, or if
   * the view found is not of the requested type, so the layout and these fields must change
   * together.
   */
  public TakeAwayFragment_ViewBinding(TakeAwayFragment target, View source) {
    this.target = target;

    target.mRlTopSearch = Utils.findRequiredViewAsType(source, R.id.take_away_top_search_rl, "field 'mRlTopSearch'", TextView.class);
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.take_away_left_rv, "field 'mRvLeft'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.take_away_right_abl, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvCurFilter = Utils.findRequiredViewAsType(source, R.id.take_away_right_current_check_level_tv, "field 'mTvCurFilter'", DrawableCenterTextView.class);
    // The split line is stored as a plain View, so no type check is made for it.
    target.mViewSpiltLine = Utils.findRequiredView(source, R.id.take_away_split_line_2, "field 'mViewSpiltLine'");
    target.mRvRight3rdLevelLabels = Utils.findRequiredViewAsType(source, R.id.take_away_right_3rd_level_title_rv, "field 'mRvRight3rdLevelLabels'", RecyclerView.class);
    target.mRightSrl = Utils.findRequiredViewAsType(source, R.id.take_away_right_srl, "field 'mRightSrl'", SmartRefreshLayout.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.take_away_right_rv, "field 'mRvRight'", RecyclerView.class);
    target.mTvSortByComprehension = Utils.findRequiredViewAsType(source, R.id.take_away_comprehensive_sort_tv, "field 'mTvSortByComprehension'", DrawableCenterTextView.class);
    target.mTvSortBySale = Utils.findRequiredViewAsType(source, R.id.take_away_sale_sort_tv, "field 'mTvSortBySale'", DrawableCenterTextView.class);
    target.mTvSortByPrice = Utils.findRequiredViewAsType(source, R.id.take_away_price_sort, "field 'mTvSortByPrice'", DrawableCenterTextView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.take_away_right_ctl, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    TakeAwayFragment target = this.target;
    // A second call finds target already null and throws, instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTopSearch = null;
    target.mRvLeft = null;
    target.mAppBarLayout = null;
    target.mTvCurFilter = null;
    target.mViewSpiltLine = null;
    target.mRvRight3rdLevelLabels = null;
    target.mRightSrl = null;
    target.mRvRight = null;
    target.mTvSortByComprehension = null;
    target.mTvSortBySale = null;
    target.mTvSortByPrice = null;
    target.mCollapsingToolbarLayout = null;
  }
}
