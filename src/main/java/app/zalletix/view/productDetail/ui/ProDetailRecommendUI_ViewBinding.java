/*
 * Connects ProDetailRecommendUI's RecyclerView field to the view with id rcv_recommend for
 * ButterKnife. unbind clears the field and throws if it is called again.
 */
package app.zalletix.view.productDetail.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailRecommendUI_ViewBinding implements Unbinder {
    private ProDetailRecommendUI target;

    @UiThread
    public ProDetailRecommendUI_ViewBinding(ProDetailRecommendUI target) {
        this(target, target);
    }

    @UiThread
    public ProDetailRecommendUI_ViewBinding(ProDetailRecommendUI target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView.
        target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProDetailRecommendUI target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvRecommend = null;
    }
}
