/*
 * Builds each cell in code as a square ImageView instead of inflating a layout. A recycled cell is
 * reused whenever it is an ImageView.
 */
package app.zalletix.view.guiderTalking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.guiderTalking.DynamicDetailPraiseBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

/**
 * Avatars of the customers who liked / collected a guide's post (动态), at most MAX_SHOWN.
 */
public class DynamicDetailPraiseAdapter extends U1CityAdapter<DynamicDetailPraiseBean> {

    private static final int MAX_SHOWN = 6;
    private static final int AVATAR_SIZE_DP = 32;

    public DynamicDetailPraiseAdapter(Context context, List<DynamicDetailPraiseBean> praiseList) {
        super(context, praiseList);
    }

    @Override
    public int getCount() {
        // With 10 likes this returns min(10, 6) = 6, so only positions 0 to 5 are requested; with
        // 3 likes it returns 3.
        return Math.min(super.getCount(), MAX_SHOWN);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView avatarIv;
        // instanceof is also false for a null convertView, so the first request for a slot builds
        // a new view.
        if (convertView instanceof ImageView) {
            avatarIv = (ImageView) convertView;
        } else {
            avatarIv = new ImageView(getContext());
            // AVATAR_SIZE_DP is converted from dp to pixels by DimensUtil and used for both width
            // and height, which makes the cell square.
            int size = DimensUtil.dpToPixels(getContext(), AVATAR_SIZE_DP);
            avatarIv.setLayoutParams(new AbsListView.LayoutParams(size, size));
            avatarIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Runs for both reused and new views, so a recycled cell always shows the current item's
        // avatar.
        WelreVioImageLoader.getInstance().loadCircleImage(getItem(position).getPraiseLogo(), R.drawable.img_default_customer, avatarIv);
        return avatarIv;
    }
}
