/*
 * Attaches the advertisement container and picture views of MyCardAdAndCardViewHolder after the
 * parent binding's views, and clears them on unbind.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.zalletix.R;

import butterknife.internal.Utils;

public class MyCardAdAndCardViewHolder_ViewBinding extends AbsOnceCardViewHolder_ViewBinding {
    private MyCardAdAndCardViewHolder target;

    public MyCardAdAndCardViewHolder_ViewBinding(MyCardAdAndCardViewHolder itemView, View source) {
        super(itemView, source);
        this.target = itemView;
        // A lookup throws, naming the quoted field, when the layout lacks a view of that id and
        // type.
        itemView.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.mycard_ad_and_mycard_ad_container_rl, "field 'mRlAdContainer'", RelativeLayout.class);
        itemView.mIvAd = Utils.findRequiredViewAsType(source, R.id.mycard_ad_and_mycard_ad_iv, "field 'mIvAd'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyCardAdAndCardViewHolder target = this.target;
        // Unbinding twice throws. This binding's own fields are cleared before the parent's.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlAdContainer = null;
        target.mIvAd = null;

        super.unbind();
    }
}
