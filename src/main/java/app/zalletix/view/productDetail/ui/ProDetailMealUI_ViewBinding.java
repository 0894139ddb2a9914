/*
 * Wires ProDetailMealUI's annotated fields and click methods to views in its inflated layout, and
 * clears them again on unbind. Each required view is looked up by id and cast to the field's type.
 * The four clickable views also get a debouncing listener that forwards to the matching onClick
 * overload. References to those four views are kept so unbind can detach their listeners after
 * nulling every field on the target.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProDetailMealUI_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ProDetailMealUI target;

  /**
   * Held only so unbind can remove the click listeners set on these four views.
   */
  private View mealProOneView;
  private View mealProTwoView;
  private View mealProRlView;
  private View proMealTopRlView;

  /**
   * Single-argument form: the custom view is both the binding target and the root searched for
   * child views.
   */
  public ProDetailMealUI_ViewBinding(ProDetailMealUI target) {
    this(target, target);
  }

  /**
   * Each lookup fails at once if an id is absent from the layout or has the wrong type; the
   * description string names the field and method involved.
   */
  public ProDetailMealUI_ViewBinding(final ProDetailMealUI target, View source) {
    this.target = target;

    View view;
    target.totalMealsTv = Utils.findRequiredViewAsType(source, R.id.total_meals_tv, "field 'totalMealsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meal_pro_one_iv, "field 'mealProOneIv' and method 'onClick'");
    target.mealProOneIv = Utils.castView(view, R.id.meal_pro_one_iv, "field 'mealProOneIv'", ImageView.class);
    mealProOneView = view;
    // Routes through the one-argument onClick, where the thumbnail click is received but no page
    // is opened.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meal_pro_two_iv, "field 'mealProTwoIv' and method 'onClick'");
    target.mealProTwoIv = Utils.castView(view, R.id.meal_pro_two_iv, "field 'mealProTwoIv'", ImageView.class);
    mealProTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mealProThreeIv = Utils.findRequiredViewAsType(source, R.id.meal_pro_three_iv, "field 'mealProThreeIv'", ImageView.class);
    target.totalMealProTv = Utils.findRequiredViewAsType(source, R.id.total_meal_pro_tv, "field 'totalMealProTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.meal_pro_rl, "field 'mealProRl' and method 'onClick'");
    target.mealProRl = Utils.castView(view, R.id.meal_pro_rl, "field 'mealProRl'", RelativeLayout.class);
    mealProRlView = view;
    // Same handler as the thumbnails, but here the view id makes onClick open the offer page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mealSaveMoneyTv = Utils.findRequiredViewAsType(source, R.id.meal_save_money_tv, "field 'mealSaveMoneyTv'", TextView.class);
    target.mealNameTv = Utils.findRequiredViewAsType(source, R.id.meal_name_tv, "field 'mealNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pro_meal_top_rl, "field 'proMealTopRl' and method 'onClick'");
    target.proMealTopRl = Utils.castView(view, R.id.pro_meal_top_rl, "field 'proMealTopRl'", RelativeLayout.class);
    proMealTopRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The header uses the no-argument overload, so it opens the offer page without an id
        // check.
        target.onClick();
      }
    });
    target.mealMoreLl = Utils.findRequiredViewAsType(source, R.id.meal_more_ll, "field 'mealMoreLl'", LinearLayout.class);
    target.mealAddiconOneIv = Utils.findRequiredViewAsType(source, R.id.meal_addicon_one_iv, "field 'mealAddiconOneIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProDetailMealUI target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalMealsTv = null;
    target.mealProOneIv = null;
    target.mealProTwoIv = null;
    target.mealProThreeIv = null;
    target.totalMealProTv = null;
    target.mealProRl = null;
    target.mealSaveMoneyTv = null;
    target.mealNameTv = null;
    target.proMealTopRl = null;
    target.mealMoreLl = null;
    target.mealAddiconOneIv = null;

    // Listeners are cleared so the detached views stop calling back into the target after unbind.
    mealProOneView.setOnClickListener(null);
    mealProOneView = null;
    mealProTwoView.setOnClickListener(null);
    mealProTwoView = null;
    mealProRlView.setOnClickListener(null);
    mealProRlView = null;
    proMealTopRlView.setOnClickListener(null);
    proMealTopRlView = null;
  }
}
