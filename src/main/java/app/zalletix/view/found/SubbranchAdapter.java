/*
 * Binds each nearby branch store to a list row showing its first photo, name, address, an activity
 * tag and, when location is known, its distance. The owner toggles distance display through
 * setHasLocation.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.TextHandleCenter;

/**
 * Describe:附近门店adapter
 */
public class SubbranchAdapter extends BaseQuickAdapter<SubbranchInfoBean, BaseViewHolder> {
    Context context;

    public SubbranchAdapter(Context context) {
        super(R.layout.item_more_subbranch);
        this.context = context;
    }

    /**
     * Defaults to true, so distances show unless the owner turns them off.
     */
    private boolean hasLocation=true;

    /**
     * 控制距离的显示
     */
    public void setHasLocation(boolean hasLocation) {
        // Affects only rows bound afterwards; rows already on screen keep their state until
        // rebound.
        this.hasLocation = hasLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
        ImageView ivSubbranchImage = helper.getView(R.id.iv_subbranch_image);
        TextView tvSubbranchName = helper.getView(R.id.tv_subbranch_name);
        TextView tvSubbranchAddress = helper.getView(R.id.tv_subbranch_address);
        TextView tvSubbranchDistance = helper.getView(R.id.tv_subbranch_distance);
        TextView tvSubbranchActivity = helper.getView(R.id.tv_subbranch_activity);
        String[] picUrlArray = item.getPicUrl();
        if (picUrlArray != null && picUrlArray.length > 0) {
            // Only the first photo is used, converted to a 300-sized URL before loading, with a
            // placeholder while it loads.
            String url = PictureSpaceCenter.getHandledUrl(App.getContext(), picUrlArray[0], 300);
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, ivSubbranchImage);
        } else {
            // An empty URL is passed so the image view shows the placeholder and does not keep a
            // recycled row's picture.
            WelreVioImageLoader.getInstance().loadImage("", R.drawable.list_loading_goods2, ivSubbranchImage);
        }
        // The activity tag appears whenever a sale activity object is present, whatever its
        // contents.
        tvSubbranchActivity.setVisibility(item.getSaleActivity() == null ? View.GONE : View.VISIBLE);
        StringUtils.setText(tvSubbranchName, item.getStoreName());
        StringUtils.setText(tvSubbranchAddress, item.getAddress());
        if (hasLocation){
            // The raw distance is formatted into display text.
            tvSubbranchDistance.setText(TextHandleCenter.getDistanceText(item.getDistance()));
            tvSubbranchDistance.setVisibility(View.VISIBLE);
        }else {
            tvSubbranchDistance.setVisibility(View.GONE);
        }
    }
}
