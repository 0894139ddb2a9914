/*
 * Fills the ImageView field of an UnknowTypeHolder by looking up its id in the source view. unbind
 * clears that field again. unbind works only once: a second call finds target already null and
 * throws IllegalStateException.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UnknowTypeHolder_ViewBinding implements Unbinder {
    private UnknowTypeHolder target;

    public UnknowTypeHolder_ViewBinding(UnknowTypeHolder target, View source) {
        this.target = target;

        // The lookup fails if the id is missing from source or is not an ImageView.
        target.unKnowView = Utils.findRequiredViewAsType(source, R.id.un_know_type_iv, "field 'unKnowView'", ImageView.class);
    }

    @Override
    public void unbind() {
        UnknowTypeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unKnowView = null;
    }
}
