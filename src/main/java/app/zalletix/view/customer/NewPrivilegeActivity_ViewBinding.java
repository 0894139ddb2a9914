/*
 * Binds the privilege screen's views and click handlers to an activity using Butter Knife helpers.
 * The constructor looks up every required view by id under the given root, casts it and stores it
 * in the activity's fields. Five of those views also get debouncing click listeners that forward
 * to the activity's onClick. The binding keeps those five views so that unbind can clear the
 * activity's fields and detach the listeners.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewPrivilegeActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null to detect a second call.
   */
  private NewPrivilegeActivity target;

  /**
   * These views are kept only so unbind can remove their listeners without looking them up again.
   */
  private View ivAvatarClick;
  private View tvVip4Click;
  private View tvPlusVip4Click;
  private View tvApproveVip4Click;
  private View tvRegisterVip4Click;

  /**
   * The window's decor view is the search root, so the layout holding every id below must already
   * be set on the window, or the first required lookup throws.
   */
  public NewPrivilegeActivity_ViewBinding(NewPrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPrivilegeActivity_ViewBinding(final NewPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
    // castView fails with an error naming the field when the found view is not a CircleImageView.
    target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarClick = view;
    // Debouncing drops a click that follows another too quickly, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views call this same onClick, so the activity must tell them apart by
        // the view it receives, such as by its id.
        target.onClick(clickedView);
      }
    });
    // Views that only need a field, with no click handler, are found and cast in one call.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tvPhoneNum, "field 'tvPhoneNum'", TextView.class);
    target.ivMemberState = Utils.findRequiredViewAsType(source, R.id.ivMemberState, "field 'ivMemberState'", ImageView.class);
    target.tvVip1 = Utils.findRequiredViewAsType(source, R.id.tvVip1, "field 'tvVip1'", TextView.class);
    target.tvVip2 = Utils.findRequiredViewAsType(source, R.id.tvVip2, "field 'tvVip2'", TextView.class);
    target.tvVip3 = Utils.findRequiredViewAsType(source, R.id.tvVip3, "field 'tvVip3'", TextView.class);
    // In each group of four text views (Vip, PlusVip, ApproveVip, RegisterVip), only the fourth
    // one gets a click listener.
    view = Utils.findRequiredView(source, R.id.tvVip4, "field 'tvVip4' and method 'onClick'");
    target.tvVip4 = Utils.castView(view, R.id.tvVip4, "field 'tvVip4'", TextView.class);
    tvVip4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPlusVip1 = Utils.findRequiredViewAsType(source, R.id.tvPlusVip1, "field 'tvPlusVip1'", TextView.class);
    target.tvPlusVip2 = Utils.findRequiredViewAsType(source, R.id.tvPlusVip2, "field 'tvPlusVip2'", TextView.class);
    target.tvPlusVip3 = Utils.findRequiredViewAsType(source, R.id.tvPlusVip3, "field 'tvPlusVip3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPlusVip4, "field 'tvPlusVip4' and method 'onClick'");
    target.tvPlusVip4 = Utils.castView(view, R.id.tvPlusVip4, "field 'tvPlusVip4'", TextView.class);
    tvPlusVip4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvApproveVip1 = Utils.findRequiredViewAsType(source, R.id.tvApproveVip1, "field 'tvApproveVip1'", TextView.class);
    target.tvApproveVip2 = Utils.findRequiredViewAsType(source, R.id.tvApproveVip2, "field 'tvApproveVip2'", TextView.class);
    target.tvApproveVip3 = Utils.findRequiredViewAsType(source, R.id.tvApproveVip3, "field 'tvApproveVip3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvApproveVip4, "field 'tvApproveVip4' and method 'onClick'");
    target.tvApproveVip4 = Utils.castView(view, R.id.tvApproveVip4, "field 'tvApproveVip4'", TextView.class);
    tvApproveVip4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRegisterVip1 = Utils.findRequiredViewAsType(source, R.id.tvRegisterVip1, "field 'tvRegisterVip1'", TextView.class);
    target.tvRegisterVip2 = Utils.findRequiredViewAsType(source, R.id.tvRegisterVip2, "field 'tvRegisterVip2'", TextView.class);
    target.tvRegisterVip3 = Utils.findRequiredViewAsType(source, R.id.tvRegisterVip3, "field 'tvRegisterVip3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegisterVip4, "field 'tvRegisterVip4' and method 'onClick'");
    target.tvRegisterVip4 = Utils.castView(view, R.id.tvRegisterVip4, "field 'tvRegisterVip4'", TextView.class);
    tvRegisterVip4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name differs from the id here: mToolbar is bound to R.id.toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewPrivilegeActivity target = this.target;
    // Calling unbind a second time throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any fields are nulled, which marks the binding as released.
    this.target = null;

    // After this point the activity's view fields read as null, so the activity must not touch
    // them after unbinding.
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvPhoneNum = null;
    target.ivMemberState = null;
    target.tvVip1 = null;
    target.tvVip2 = null;
    target.tvVip3 = null;
    target.tvVip4 = null;
    target.tvPlusVip1 = null;
    target.tvPlusVip2 = null;
    target.tvPlusVip3 = null;
    target.tvPlusVip4 = null;
    target.tvApproveVip1 = null;
    target.tvApproveVip2 = null;
    target.tvApproveVip3 = null;
    target.tvApproveVip4 = null;
    target.tvRegisterVip1 = null;
    target.tvRegisterVip2 = null;
    target.tvRegisterVip3 = null;
    target.tvRegisterVip4 = null;
    target.mToolbar = null;

    // The listeners are removed so that a late click cannot call onClick on an activity whose
    // fields are now null.
    ivAvatarClick.setOnClickListener(null);
    ivAvatarClick = null;
    tvVip4Click.setOnClickListener(null);
    tvVip4Click = null;
    tvPlusVip4Click.setOnClickListener(null);
    tvPlusVip4Click = null;
    tvApproveVip4Click.setOnClickListener(null);
    tvApproveVip4Click = null;
    tvRegisterVip4Click.setOnClickListener(null);
    tvRegisterVip4Click = null;
  }
}
