/*
 * Shows up to nine photo thumbnails of one dynamic post in a grid and opens that post's detail
 * screen when a photo is tapped. getView sizes each image from the display width: a third of the
 * width less 44dp when several photos show, or a half-width square when there is only one. It then
 * loads the half-size URL through getHandledUrl. The click listener reads the position stored on
 * the tapped view and passes it, together with the id given to setDynamicId, to the detail screen.
 */
package app.zalletix.view.guiderTalking;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.guiderTalking.DynamicItemGoodsImageBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

/**
 * 邂逅动态相册item
 *
 */

public class AlbumItemImageAdapter extends U1CityAdapter<DynamicItemGoodsImageBean> {

    /**
     * Id of the post these photos belong to. It is read only inside the click listener, so
     * setDynamicId must run before the user can tap a photo.
     */
    private String dynamicId;

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public AlbumItemImageAdapter(Context context) {
        super(context);
    }

    public AlbumItemImageAdapter(Context context, List<DynamicItemGoodsImageBean> datas) {
        super(context, datas);
    }

    public AlbumItemImageAdapter() {
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // Caps the grid at nine cells. With 12 photos only positions 0 to 8 are ever bound and the
        // rest are never shown.
        return count > 9 ? 9 : count;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_shop_guide_image, null);
        }

        ImageView imageView = ViewHolder.get(convertView, R.id.item_home_shop_guide_image_iv);
        // One listener instance serves every cell. The position is written to the view on each
        // bind because a recycled view still carries the position of the cell it showed before.
        imageView.setOnClickListener(onClickListener);
        imageView.setTag(R.id.tag_position,position);

        DynamicItemGoodsImageBean itemImageBean = datas.get(position);
        // The tag and listener are already set at this point, so a null entry still responds to
        // taps but keeps the recycled view's earlier size and image.
        if (itemImageBean == null) {
            return convertView;
        }

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Example with a 1080px display at density 3, where 44dp is 132px: several photos give
        // (1080 - 132) / 3 = 316px height and the XML width. A single photo gives a 540 x 540
        // square.
        if (getCount() != 1) {
            params.height = (DimensUtil.getDisplayWidth(getContext()) - DimensUtil.dpToPixels(getContext(), 44)) / 3;
        }else {
            params.width = DimensUtil.getDisplayWidth(getContext()) / 2;
            params.height = DimensUtil.getDisplayWidth(getContext()) / 2;
        }

        imageView.setLayoutParams(params);

        String imageUrl = itemImageBean.getHalfUrl();
        String url = PictureSpaceCenter.getHandledUrl(App.getContext(), imageUrl, 200);
        WelreVioImageLoader.getInstance().loadImage(url, R.drawable.list_loading_goods2, imageView);

        return convertView;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            // The stored position is 0-based, and the detail screen receives it plus one, so the
            // first photo opens as 1. The cast requires the adapter to be built with an Activity
            // context.
            UIHelper.startDynamicDetail((Activity) getContext(),dynamicId + "", position + 1);
        }
    };
}
