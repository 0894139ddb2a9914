/*
 * Binds one hot-news article to a list row: title, creation time, picture, a colored type label,
 * and a line that shows either the activity store or the summary. Only "guiderActivity" rows show
 * the activity status badge and the date range; the other branches hide both. Unknown types get
 * the blue topic label. Each branch sets the visibility of the label, status, store-or-summary and
 * time views, so a recycled row does not keep views from the article it showed before.
 */
package app.zalletix.view.homepage.storehotnews;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.homepage.StoreHotNewsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

public class StoreHotNewsItemAdapter extends BaseQuickAdapter<StoreHotNewsBean.ItemWikipediaModelBean, BaseViewHolder> {

    /**
     * Label texts. SPECIAL is used both for "guiderNew" and for any unrecognized type.
     */
    private static final String ACTIVITY = "活动";
    private static final String SPECIAL = "专题";
    private static final String KNOWLEDGE = "知识";
    /**
     * Status text and background are looked up with the same index, the parsed activeStatus 0, 1
     * or 2, so both arrays must keep the same length and order.
     */
    private static final String[] ACTIVE_STATUS = new String[]{"未开始", "进行中", "已结束"};
    private static final int[] ACTIVE_STATUS_BG = new int[]{R.drawable.img_state_yellow, R.drawable.img_state_red, R.drawable.img_state_gray};

    public StoreHotNewsItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Keeps at most the first 10 characters of a time string. A 19-character value yields its
     * first 10, shorter values are returned unchanged, and null gives an empty string.
     */
    private static String datePart(String time) {
        if (time == null) {
            return "";
        }
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHotNewsBean.ItemWikipediaModelBean item) {
        int activeStatus;
        helper.setText(R.id.item_store_hot_news_title_tv, item.getItemWikipediaTitle()) // 标题
                .setText(R.id.item_store_hot_news_create_time_tv, item.getCreated()); // 创建时间
        // pic
        String picUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), item.getItemWikipediaUrl(), 600);
        WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.list_loading_banner, (ImageView) helper.getView(R.id.item_store_hot_news_pic_iv));
        // 显示门店名称or活动摘要
        TextView tvStoreNameOrSummary = (TextView) helper.getView(R.id.item_store_hot_news_store_or_summary_tv);
        // label
        String type = item.getType();
        switch (type) {
            case "guiderActivity": // 活动
                helper.setVisible(R.id.item_store_hot_news_label_tv, true)
                        .setText(R.id.item_store_hot_news_label_tv, ACTIVITY)
                        .setTextColor(R.id.item_store_hot_news_label_tv, ContextCompat.getColor(mContext, R.color.shape_rectangle_red))
                        .setBackgroundRes(R.id.item_store_hot_news_label_tv, R.drawable.shape_rectangle_red);
                // A missing or unparseable status becomes -1, which is out of range.
                activeStatus = BaseParser.parseInt(-1, item.getActiveStatus());
                // For example, "1" picks the second text and the red background; 3 or -1 take the
                // else branch.
                if (activeStatus >= 0 && activeStatus < ACTIVE_STATUS.length) {
                    helper.setVisible(R.id.item_store_hot_news_active_status_tv, true)
                            .setText(R.id.item_store_hot_news_active_status_tv, ACTIVE_STATUS[activeStatus])
                            .setBackgroundRes(R.id.item_store_hot_news_active_status_tv, ACTIVE_STATUS_BG[activeStatus]);
                } else {
                    // An out-of-range status hides both the badge and the type label that was just
                    // made visible.
                    helper.setGone(R.id.item_store_hot_news_active_status_tv, false);
                    helper.setGone(R.id.item_store_hot_news_label_tv, false);
                }
                tvStoreNameOrSummary.setVisibility(View.VISIBLE);
                // The store line is limited to one line. The summary branches set two lines, so a
                // recycled row needs this reset.
                tvStoreNameOrSummary.setMaxLines(1);
                // 活动门店
                if (TextUtils.isEmpty(item.getActivityShop())) {
                    tvStoreNameOrSummary.setText(String.format("活动门店：%s", item.getStoreName()));
                } else {
                    tvStoreNameOrSummary.setText(String.format("活动门店：%s", item.getActivityShop()));
                }
                // 活动时间
                helper.setVisible(R.id.item_store_hot_news_active_time_tv, true)
                        .setText(R.id.item_store_hot_news_active_time_tv, String.format("活动时间：%s至%s",
                                datePart(item.getStartTime()),
                                datePart(item.getEndTime())));
                break;
            case "guiderNew": // 专题
                helper.setVisible(R.id.item_store_hot_news_label_tv, true)
                        .setText(R.id.item_store_hot_news_label_tv, SPECIAL)
                        .setTextColor(R.id.item_store_hot_news_label_tv, ContextCompat.getColor(mContext, R.color.shape_rectangle_bule))
                        .setBackgroundRes(R.id.item_store_hot_news_label_tv, R.drawable.shape_rectangle_bule);
                // Only activities show a status badge, so it is hidden for topics.
                helper.setGone(R.id.item_store_hot_news_active_status_tv, false); // 活动状态
                if (TextUtils.isEmpty(item.getSummary())) {
                    // With no summary the line is removed and takes no space in the row.
                    tvStoreNameOrSummary.setVisibility(View.GONE);
                } else {
                    tvStoreNameOrSummary.setVisibility(View.VISIBLE);
                    tvStoreNameOrSummary.setMaxLines(2);
                    tvStoreNameOrSummary.setText(item.getSummary());
                    tvStoreNameOrSummary.setEllipsize(TextUtils.TruncateAt.END);
                }
                // The date range applies only to activities.
                helper.setGone(R.id.item_store_hot_news_active_time_tv, false); // 活动时间
                break;
            case "guiderKnowledge": // 知识
                helper.setVisible(R.id.item_store_hot_news_label_tv, true)
                        .setText(R.id.item_store_hot_news_label_tv, KNOWLEDGE)
                        .setTextColor(R.id.item_store_hot_news_label_tv, ContextCompat.getColor(mContext, R.color.shape_rectangle_org))
                        .setBackgroundRes(R.id.item_store_hot_news_label_tv, R.drawable.shape_rectangle_org);
                // Knowledge rows use the same layout as topics and differ only in the label text
                // and the orange color.
                helper.setGone(R.id.item_store_hot_news_active_status_tv, false); // 活动状态
                if (TextUtils.isEmpty(item.getSummary())) {
                    tvStoreNameOrSummary.setVisibility(View.GONE);
                } else {
                    tvStoreNameOrSummary.setVisibility(View.VISIBLE);
                    tvStoreNameOrSummary.setMaxLines(2);
                    tvStoreNameOrSummary.setText(item.getSummary());
                    tvStoreNameOrSummary.setEllipsize(TextUtils.TruncateAt.END);
                }
                helper.setGone(R.id.item_store_hot_news_active_time_tv, false); // 活动时间
                break;
            // Any other type, including an empty string, is drawn exactly like a "guiderNew"
            // topic.
            default: // 其他
                helper.setVisible(R.id.item_store_hot_news_label_tv, true)
                        .setText(R.id.item_store_hot_news_label_tv, SPECIAL)
                        .setTextColor(R.id.item_store_hot_news_label_tv, ContextCompat.getColor(mContext, R.color.shape_rectangle_bule))
                        .setBackgroundRes(R.id.item_store_hot_news_label_tv, R.drawable.shape_rectangle_bule);
                helper.setGone(R.id.item_store_hot_news_active_status_tv, false); // 活动状态
                if (TextUtils.isEmpty(item.getSummary())) {
                    tvStoreNameOrSummary.setVisibility(View.GONE);
                } else {
                    tvStoreNameOrSummary.setVisibility(View.VISIBLE);
                    tvStoreNameOrSummary.setMaxLines(2);
                    tvStoreNameOrSummary.setText(item.getSummary());
                    tvStoreNameOrSummary.setEllipsize(TextUtils.TruncateAt.END);
                }
                helper.setGone(R.id.item_store_hot_news_active_time_tv, false); // 活动时间
                break;
        }
    }
}
