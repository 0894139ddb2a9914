/*
 * Binds the toolbar, the tab layout, the view pager and two text views of the activity, by default
 * searching its window's decor view, and nulls all five in unbind(). Each lookup throws when its
 * id is missing or of the wrong type, so binding must follow setContentView.
 */
package app.zalletix.view.evaluate;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the views of EvaluatsCenterActivity by id and assigns them to its fields; unbind()
 * clears them again.
 */
public class EvaluatsCenterActivity_ViewBinding implements Unbinder {
  private EvaluatsCenterActivity target;

  public EvaluatsCenterActivity_ViewBinding(EvaluatsCenterActivity target) {
    // The decor view covers the whole window, so views outside the content area are found too.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluatsCenterActivity_ViewBinding(EvaluatsCenterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_evaluate_viewpager, "field 'viewPager'", ViewPager.class);
    target.noEvaluateTv = Utils.findRequiredViewAsType(source, R.id.activity_to_evaluate_tv, "field 'noEvaluateTv'", TextView.class);
    target.evaluatedTv = Utils.findRequiredViewAsType(source, R.id.activity_evaluated_tv, "field 'evaluatedTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluatsCenterActivity target = this.target;
    // unbind() works only once: the first call sets target to null, and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTabLayout = null;
    target.viewPager = null;
    target.noEvaluateTv = null;
    target.evaluatedTv = null;
  }
}
