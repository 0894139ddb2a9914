/*
 * Fills the four view fields of KeepBargainDialog from its layout and clears them again. Once
 * unbind has cleared the target, a second call throws IllegalStateException.
 */
package app.zalletix.view.bargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KeepBargainDialog_ViewBinding implements Unbinder {
    private KeepBargainDialog target;

    public KeepBargainDialog_ViewBinding(KeepBargainDialog target) {
        // With no source view given, the lookup searches the dialog window's decor view, so the
        // dialog's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public KeepBargainDialog_ViewBinding(KeepBargainDialog target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, naming the field
        // in the message.
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.hintIv = Utils.findRequiredViewAsType(source, R.id.hint_iv, "field 'hintIv'", ImageView.class);
        target.bargainTv = Utils.findRequiredViewAsType(source, R.id.bargain_tv, "field 'bargainTv'", TextView.class);
    }

    @Override
    public void unbind() {
        KeepBargainDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so a repeated unbind fails fast
        // instead of clearing twice.
        this.target = null;

        target.closeIv = null;
        target.titleTv = null;
        target.hintIv = null;
        target.bargainTv = null;
    }
}
