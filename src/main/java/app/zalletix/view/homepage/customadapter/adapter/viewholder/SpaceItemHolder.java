/*
 * Applies a spacer module's height and background color to a single view in a row.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.BaseParser;

class SpaceItemHolder {
   private View spaceView;
    SpaceItemHolder(BaseViewHolder holder){
        spaceView = holder.getView(R.id.space_view);
    }

    public void setData(BaseDataBean<SpaceItemBean> bean) {
        SpaceItemBean data = bean.getData();
        // The parsed height goes straight into the layout params, so it counts as pixels. The
        // params are then set again so the new height takes effect.
        ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
        layoutParams.height = BaseParser.parseInt(0, data.getSpacingHeight());
        // Color.parseColor throws IllegalArgumentException on text that is not a color it accepts,
        // such as #RRGGBB.
        spaceView.setBackgroundColor(Color.parseColor(data.getSpacingColor()));
        spaceView.setLayoutParams(layoutParams);
        spaceView.invalidate();
    }
}
