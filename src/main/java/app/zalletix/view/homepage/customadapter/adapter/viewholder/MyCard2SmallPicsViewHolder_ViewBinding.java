/*
 * Attaches the two title views of MyCard2SmallPicsViewHolder on top of the views its parent
 * binding attaches, and detaches them again on unbind.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.internal.Utils;

public class MyCard2SmallPicsViewHolder_ViewBinding extends AbsOnceCardViewHolder_ViewBinding {
    private MyCard2SmallPicsViewHolder target;

    public MyCard2SmallPicsViewHolder_ViewBinding(MyCard2SmallPicsViewHolder itemView, View source) {
        super(itemView, source);
        this.target = itemView;
        // Each lookup needs a view with that id and type; the quoted field name goes into the
        // error raised when one is missing.
        itemView.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mycard_small_pic_with_slip_title_tv, "field 'mTvTitle'", TextView.class);
        itemView.mLlTitle = Utils.findRequiredViewAsType(source, R.id.mycard_small_pic_title_ll, "field 'mLlTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyCard2SmallPicsViewHolder target = this.target;
        // A second unbind fails fast. The target is cleared before its fields so this binding
        // cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mLlTitle = null;

        super.unbind();
    }
}
