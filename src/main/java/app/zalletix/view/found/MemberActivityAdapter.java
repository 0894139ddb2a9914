/*
 * Fills list rows for activity items, each with a background image, a title, and a date range
 * built from the start and end times. getView reuses the given row or inflates
 * item_found_vip_activity. It then looks up the row's three views through ViewHolder.get and reads
 * the bean at that position from getModels.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.found.FoundActivityBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.module.base.U1CityAdapter;

/**
 * 发现活动类型的Adapter
 */

public class MemberActivityAdapter extends U1CityAdapter<FoundActivityBean> {

    private Context context;

    public MemberActivityAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent drops the layout params of the row's root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_found_vip_activity, null);
        }

        ImageView bgImageView = ViewHolder.get(convertView, R.id.item_activity_bg_iv);
        TextView titleView = ViewHolder.get(convertView, R.id.found_activity_title_tv);
        TextView timeView = ViewHolder.get(convertView, R.id.found_activity_time_tv);

        FoundActivityBean foundActivityBean = getModels().get(position);

        WelreVioImageLoader.getInstance().loadImage(foundActivityBean.getItemWikipediaUrl(),
                R.drawable.list_loading_goods2, bgImageView);

        titleView.setText(foundActivityBean.getItemWikipediaTitle());

        // The time line reads 活动时间：start 至 end, with each time in formatTime's dotted form.
        timeView.setText("活动时间：" + formatTime(foundActivityBean.getStartTime()) + " 至 " +
                formatTime(foundActivityBean.getEndTime()));
        return convertView;
    }

    private String formatTime(String time) {
        // Keeps the first 10 characters and swaps dashes for dots, so YYYY-MM-DD hh:mm:ss becomes
        // YYYY.MM.DD. A null string or one shorter than 10 characters throws.
        return time.substring(0, 10).replace("-", ".");
    }
}
