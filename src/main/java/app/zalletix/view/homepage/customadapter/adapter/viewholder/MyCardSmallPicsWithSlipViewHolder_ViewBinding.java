/*
 * Extends the base binding: super binds the base holder's views first, then this class binds the
 * title. unbind clears the title first and then lets the base clear its own fields.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.internal.Utils;

public class MyCardSmallPicsWithSlipViewHolder_ViewBinding extends AbsOnceCardViewHolder_ViewBinding {
    private MyCardSmallPicsWithSlipViewHolder target;

    public MyCardSmallPicsWithSlipViewHolder_ViewBinding(MyCardSmallPicsWithSlipViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no such id or that view is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mycard_small_pic_with_slip_title_tv, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCardSmallPicsWithSlipViewHolder target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        // Delegating last lets the base clear its fields and throw on its own repeat-unbind check.
        super.unbind();
    }
}
