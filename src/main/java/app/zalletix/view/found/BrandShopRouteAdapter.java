/*
 * Binds route results to list rows. Each row shows a shortened path, a time in minutes and a
 * distance in kilometres. In type 1 the row also gets a walking prefix and a 1-based route number.
 * The type is set at construction, and setType changes it for rows bound afterwards.
 */
package app.zalletix.view.found;

import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.found.RouteInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;

/**
 * Description: 品牌台散店查询路线adapter
 */

public class BrandShopRouteAdapter extends BaseQuickAdapter<RouteInfoBean, BaseViewHolder> {

    /**
     * Type 1 adds the walking prefix and the route number. Any other value shows the bare distance
     * and an empty index.
     */
    private int mType = 1;

    public BrandShopRouteAdapter(int type) {
        super(R.layout.list_brand_shop_route_item);
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteInfoBean info) {
        TextView tv_path = helper.getView(R.id.tv_path);
        TextView tv_duration = helper.getView(R.id.tv_duration);
        TextView tv_distance = helper.getView(R.id.tv_distance);
        TextView tv_route_count = helper.getView(R.id.tv_route_index);

        String path = info.getPath();
        if(StringUtils.isEmpty(path)){
            tv_path.setText("");
        }else if(path.length()<=18){
            tv_path.setText(path);
        }else {
            tv_path.setText(path.substring(0,18) + "...");
        }

        float duration = info.getDuration();
        float distance = info.getDistance() / 1000;

        // The duration is divided by 60 and truncated, so 150 gives 2 minutes. Anything under 60
        // gives 0, which is shown as 1 minute.
        int mins = (int) (duration/60);
        if(mins == 0){
            tv_duration.setText("1分钟");
        }else {
            tv_duration.setText(mins + "分钟");
        }

        // Formats with at least one integer digit and exactly two decimals, so 0.5 shows as 0.50.
        DecimalFormat format = new DecimalFormat("##0.00");
        String dis = format.format(distance);

        if(mType == 1){
            tv_distance.setText("步行" + dis + "公里");
            // The adapter position is 0-based, so the first row reads 线路1.
            tv_route_count.setText("线路" + (helper.getAdapterPosition() + 1));
        }else {
            tv_distance.setText(dis + "公里");
            tv_route_count.setText("");
        }

    }
}
