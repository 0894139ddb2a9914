/*
 * Connects CustomsClearanceMsgActivity's annotated fields to views in its layout and wires the two
 * image views to the activity's onClick. The constructor looks up each id under the source view,
 * failing if a required view is missing or has the wrong type, and keeps the two clickable views
 * so unbind can remove their listeners. unbind clears every field and both listeners and may run
 * only once; a second call throws IllegalStateException.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomsClearanceMsgActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also marks the binding as spent.
     */
    private CustomsClearanceMsgActivity target;

    private View view2131299102;
    private View view2131298875;

    @UiThread
    public CustomsClearanceMsgActivity_ViewBinding(CustomsClearanceMsgActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomsClearanceMsgActivity_ViewBinding(final CustomsClearanceMsgActivity target, View source) {
        this.target = target;

        View view;
        target.receiverIdcardNoticeTv = Utils.findRequiredViewAsType(source, R.id.receiver_idcard_notice_tv, "field 'receiverIdcardNoticeTv'", TextView.class);
        target.receiverNameTv = Utils.findRequiredViewAsType(source, R.id.receiver_name_tv, "field 'receiverNameTv'", TextView.class);
        target.receiverIdcardNameTv = Utils.findRequiredViewAsType(source, R.id.receiver_idcard_name_tv, "field 'receiverIdcardNameTv'", TextView.class);
        target.receiverIdcardTv = Utils.findRequiredViewAsType(source, R.id.receiver_idcard_tv, "field 'receiverIdcardTv'", TextView.class);
        // Looked up once as a plain View and then cast, so the same object fills the field and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.positive_pic_iv, "field 'positivePicIv' and method 'onClick'");
        target.positivePicIv = Utils.castView(view, R.id.positive_pic_iv, "field 'positivePicIv'", ImageView.class);
        // Kept so unbind can detach the listener after the field itself is cleared.
        view2131299102 = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.negative_pic_iv, "field 'negativePicIv' and method 'onClick'");
        target.negativePicIv = Utils.castView(view, R.id.negative_pic_iv, "field 'negativePicIv'", ImageView.class);
        // Kept for the same reason as the positive image view, so unbind can detach its listener.
        view2131298875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.receiverIdcardRl = Utils.findRequiredViewAsType(source, R.id.receiver_idcard_rl, "field 'receiverIdcardRl'", RelativeLayout.class);
        target.receiverTypeTv = Utils.findRequiredViewAsType(source, R.id.receiver_type_tv, "field 'receiverTypeTv'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CustomsClearanceMsgActivity target = this.target;
        // The target is nulled right after this check, so any later call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.receiverIdcardNoticeTv = null;
        target.receiverNameTv = null;
        target.receiverIdcardNameTv = null;
        target.receiverIdcardTv = null;
        target.positivePicIv = null;
        target.negativePicIv = null;
        target.receiverIdcardRl = null;
        target.receiverTypeTv = null;
        target.toolbarTitle = null;
        target.toolbar = null;

        // Detaching the listeners releases the anonymous classes that hold a reference to the
        // activity.
        view2131299102.setOnClickListener(null);
        view2131299102 = null;
        view2131298875.setOnClickListener(null);
        view2131298875 = null;
    }
}
