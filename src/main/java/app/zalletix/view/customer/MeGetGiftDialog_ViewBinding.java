/*
 * Binds MeGetGiftDialog's four annotated view fields to views found under the source view, failing
 * when a required id is missing or has the wrong type. Unlike the activity binding, no click
 * listeners are attached here. unbind nulls the fields once and throws IllegalStateException on a
 * second call.
 */
package app.zalletix.view.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MeGetGiftDialog_ViewBinding implements Unbinder {
    private MeGetGiftDialog target;

    @UiThread
    public MeGetGiftDialog_ViewBinding(MeGetGiftDialog target) {
        // Uses the dialog window's decor view as the root, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeGetGiftDialog_ViewBinding(MeGetGiftDialog target, View source) {
        this.target = target;

        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.daoIv = Utils.findRequiredViewAsType(source, R.id.dao_iv, "field 'daoIv'", ImageView.class);
        target.getGiftTv = Utils.findRequiredViewAsType(source, R.id.get_gift_tv, "field 'getGiftTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MeGetGiftDialog target = this.target;
        // The target is cleared right after this check, so a repeated unbind fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeIv = null;
        target.titleTv = null;
        target.daoIv = null;
        target.getGiftTv = null;
    }
}
