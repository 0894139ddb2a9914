/*
 * Binds one sale-activity row: a title, an image with a default placeholder, a date range, and a
 * status label worked out by comparing the end time against the device clock. The shared formatter
 * reads only the leading year-month-day of the end time to decide whether the activity is still
 * running.
 */
package app.zalletix.view.found;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.found.NewSubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SubbranchInfoAdapter extends BaseQuickAdapter<NewSubbranchInfoBean.ItemWikipediaModel, BaseViewHolder> {
    /**
     * parse(String) reads from the start of the text and ignores anything after the date, so an
     * end time with a clock part parses to midnight of that day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public SubbranchInfoAdapter() {
        super(R.layout.item_subbranch_sale_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSubbranchInfoBean.ItemWikipediaModel item) {
        TextView tvTitle = helper.getView(R.id.subbranch_sales_title);
        TextView tvDate = helper.getView(R.id.subbranch_date);
        TextView tvStatus = helper.getView(R.id.subbranch_sales_status);
        ImageView ivPic = helper.getView(R.id.iv_sale_image);

        StringUtils.setText(tvTitle, item.getItemWikipediaTitle());
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        WelreVioImageLoader.getInstance().loadImage(item.getItemWikipediaUrl(), R.drawable.ic_img_default, ivPic);

        // The range is shown only when both times are non-empty; otherwise the view keeps its
        // current text. Each split keeps the text before the first space, which drops any time
        // part.
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
            String start = startTime.split(" ")[0];
            String end = endTime.split(" ")[0];
            tvDate.setText(start + " 至 " + end);
        }

        // A null end time, or one that fails to parse, leaves se null and falls through to the
        // ended label; the in-progress label needs the parsed end midnight to be strictly later
        // than now.
        Date se = null;
        try {
            se = endTime == null ? null : sdf.parse(endTime.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final Date cur = new Date();
        if (se != null && se.getTime() > cur.getTime()) {
            tvStatus.setText("活动中");
        } else {
            tvStatus.setText("已结束");
        }
    }
}
