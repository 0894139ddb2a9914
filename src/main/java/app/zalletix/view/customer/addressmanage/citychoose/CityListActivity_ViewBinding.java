/*
 * ButterKnife binding that finds the toolbar, current-city text, city list, alphabet bar and
 * centre letter text of CityListActivity by id and stores them in its fields. Without an explicit
 * root it searches the activity's decor view, so the layout has to be set first. unbind() sets all
 * five fields back to null and can run only once.
 */
package app.zalletix.view.customer.addressmanage.citychoose;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;

/**
 * Looks up the views of CityListActivity by id and assigns them to its fields; unbind() clears them
 * again.
 */
public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityListActivity_ViewBinding(CityListActivity target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent from the layout or the view is not of the given
    // class; the field name in quotes is used in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCurCity = Utils.findRequiredViewAsType(source, R.id.city_list_cur_location_tv, "field 'mTvCurCity'", TextView.class);
    target.mRvCityList = Utils.findRequiredViewAsType(source, R.id.city_list_rv, "field 'mRvCityList'", RecyclerView.class);
    target.mAlphabeticalBar = Utils.findRequiredViewAsType(source, R.id.city_list_alphabar, "field 'mAlphabeticalBar'", AlphabeticalBar.class);
    target.mTvCenter = Utils.findRequiredViewAsType(source, R.id.city_list_center_tv, "field 'mTvCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    CityListActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvCurCity = null;
    target.mRvCityList = null;
    target.mAlphabeticalBar = null;
    target.mTvCenter = null;
  }
}
