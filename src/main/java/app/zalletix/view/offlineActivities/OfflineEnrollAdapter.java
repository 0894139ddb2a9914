/*
 * Binds each OffLineCustomBean row to its view by loading the logo as a circular image into
 * head_img and showing the customer name and time; the row layout is the one passed to the
 * constructor.
 */
package app.zalletix.view.offlineActivities;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.offlineActivities.OffLineCustomBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

public class OfflineEnrollAdapter extends BaseQuickAdapter<OffLineCustomBean,BaseViewHolder> {
    public OfflineEnrollAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OffLineCustomBean item) {
        // The view is cast to ImageView because the loader needs that type, so head_img in the row
        // layout must be an ImageView or binding throws ClassCastException.
        WelreVioImageLoader.getInstance().loadCircleImage(item.getLogoUrl(), (ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.name_tv, item.getCustomerName());
        helper.setText(R.id.time_tv, item.getTime());
    }
}
