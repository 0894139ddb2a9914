/*
 * Binds one store row in a list whose layout id the caller supplies. The first picture, if there
 * is one, loads through a resized URL with a placeholder, and the sale badge shows only when a
 * sale activity exists. The name and address are set directly, and the distance shows only while
 * hasLocation is true.
 */
package app.zalletix.view.found;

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
import com.sylarix.androidframe.common.text.TextHandleCenter;

public class TempSubbranchAdapter extends BaseQuickAdapter<SubbranchInfoBean, BaseViewHolder>{

    /**
     * 是否有定位信息，有则传递真，无则传递假即可
     * 此Flag影响距离TextView是否显示
     * */
    private boolean hasLocation = true;


    public TempSubbranchAdapter(int resId) {
        super(resId);
    }

    /**
     * The change applies only to rows bound afterwards; rows already on screen keep their distance
     * visibility until the adapter is notified.
     */
    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_subbranch_image);
        TextView tvSubbranchName = helper.getView(R.id.tv_subbranch_name);
        TextView tvSubbranchAddress = helper.getView(R.id.tv_subbranch_address);
        TextView tvDistance = helper.getView(R.id.tv_subbranch_distance);
        TextView tvActivity = helper.getView(R.id.tv_subbranch_activity);

        String[] picArray = item.getPicUrl();
        // Only the first picture is used, and a null or empty array shows the placeholder.
        if(picArray != null && picArray.length>0){
            String   storePicUrl                = picArray[0];

            // The URL is rewritten with the size value 300 through PictureSpaceCenter, and the
            // placeholder shows until the image loads.
            String handledUrl = PictureSpaceCenter.getHandledUrl(App.getContext() , storePicUrl ,  300);
            WelreVioImageLoader.getInstance().loadImage(handledUrl , R.drawable.list_loading_goods2 , ivIcon);
        }else {
            // The placeholder is set explicitly because a recycled row would otherwise keep the
            // previous store's image.
            ivIcon.setImageResource(R.drawable.list_loading_goods2);
        }
        // Both branches set visibility so that a recycled row never keeps an earlier item's badge.
        if (item.getSaleActivity() != null){
            tvActivity.setVisibility(View.VISIBLE);
        }else {
            tvActivity.setVisibility(View.GONE);
        }

        tvSubbranchName.setText(item.getStoreName());
        tvSubbranchAddress.setText(item.getAddress());

        if(hasLocation){
            // getDistanceText formats the item's raw distance; when hasLocation is false the view
            // is hidden and its text is left unchanged.
            tvDistance.setText(TextHandleCenter.getDistanceText(item.getDistance()));
            tvDistance.setVisibility(View.VISIBLE);
        }else {
            tvDistance.setVisibility(View.GONE);
        }
    }
}
