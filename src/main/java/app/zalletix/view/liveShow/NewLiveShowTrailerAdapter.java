/*
 * Binds a three-level expandable list of dates, time slots and upcoming shows, which expansion
 * flattens into rows with one view type per level. Date rows show the reformatted date, and time
 * rows show the slot text. Trailer rows show the cover, anchor logo, title, nickname and reminder
 * icon, and each finds its own time slot to decide whether to draw a bottom border.
 */
package app.zalletix.view.liveShow;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.liveShow.LiveShowDateBean;
import app.zalletix.model.javabean.liveShow.LiveShowTimeBean;
import app.zalletix.model.javabean.liveShow.LiveTrailerBean;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc :直播预告的列表适配器
 */
public class NewLiveShowTrailerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * convert casts each item to the bean class that matches its view type, so each bean must
     * report the constant of its own level.
     */
    public static final int LIVE_SHOW_DATE = 0;
    public static final int LIVE_SHOW_TIME = 1;
    public static final int LIVE_SHOW_BEAN = 2;

    private int mPicSize;
    private int mLogoPicSize;

    public NewLiveShowTrailerAdapter() {
        super(new ArrayList<MultiItemEntity>());

        addItemType(LIVE_SHOW_DATE, R.layout.item_live_tralier_head);
        addItemType(LIVE_SHOW_TIME, R.layout.item_live_tralier_time);
        addItemType(LIVE_SHOW_BEAN, R.layout.item_live_tralier_bean);

        // Image sizes are converted from dp to pixels once here and passed to PictureSpaceCenter
        // on every bind.
        mPicSize = SizeUtils.dp2px(58);
        mLogoPicSize = SizeUtils.dp2px(16);

    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {

        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case LIVE_SHOW_DATE:
                LiveShowDateBean dateBean = (LiveShowDateBean) item;
                parseTime(dateBean.getLiveDate(), (TextView) helper.getView(R.id.tv_date));
                break;
            case LIVE_SHOW_TIME:
                LiveShowTimeBean timeBean = (LiveShowTimeBean) item;
                int timePosition = getParentPosition(timeBean);
                LiveShowDateBean parentTimeBean = (LiveShowDateBean) getData().get(timePosition);

                StringUtils.setText((TextView) helper.getView(R.id.tv_live_trailer_time),timeBean.getLiveTime());

                break;
            case LIVE_SHOW_BEAN:

                LiveTrailerBean liveTrailerBean = (LiveTrailerBean) item;
                // getParentPosition finds the owning time bean in the flat data, and subPosition
                // is this trailer's index inside that slot.
                int beanPosition = getParentPosition(liveTrailerBean);
                LiveShowTimeBean trailerBean = (LiveShowTimeBean) getData().get(beanPosition);
                int subPosition = trailerBean.getSubItemPosition(liveTrailerBean);

                String livePicUrl = PictureSpaceCenter.getHandledUrl(mContext, liveTrailerBean.getLivePicUrl(), mPicSize);
                String logoUrl = PictureSpaceCenter.getHandledUrl(mContext, liveTrailerBean.getAnchorLogoUrl(), mLogoPicSize);

                WelreVioImageLoader.getInstance().loadImage(livePicUrl, (ImageView) helper.getView(R.id.iv_live_trailer_pic));
                WelreVioImageLoader.getInstance().loadRoundImage(logoUrl, R.drawable.img_default_customer, (ImageView) helper.getView(R.id.iv_live_trailer_logo), 9);

                StringUtils.setText((TextView) helper.getView(R.id.tv_live_trailer_title),liveTrailerBean.getLiveTitle());
                StringUtils.setText((TextView) helper.getView(R.id.tv_live_trailer_anchor_nick),liveTrailerBean.getAnchorNick());
                ((ImageView) helper.getView(R.id.iv_live_trailer_is_notify)).setBackgroundResource(liveTrailerBean.getIsOpenTips() == 1 ? R.drawable.ic_notify_open : R.drawable.ic_notify_close);

                // Registers the reminder icon so its clicks reach the activity's child click
                // listener, which reads the bean at this position.
                helper.addOnClickListener(R.id.iv_live_trailer_is_notify);
                // The border is hidden on the last trailer of a slot. For example, in a slot of
                // three trailers, subPosition 2 equals 3 - 1, so that row has no border while the
                // first two do. This relies on the slot's sub items matching its live list, as the
                // activity builds them.
                helper.setGone(R.id.item_live_tralier_border_iv, subPosition == trailerBean.getLiveList().size() - 1);

                break;
            default:
                break;
        }
    }

    /**
     * 将 yyyy-MM-dd 格式的日期转为 yyyy.MM.dd 显示
     */
    private void parseTime(String liveDate, TextView dateView) {
        // An empty date leaves the view's text unchanged, while a date that fails to parse shows
        // an empty string.
        if (!StringUtils.isEmpty(liveDate)) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy.MM.dd");

            String date = "";
            try {
                date = simpleDateFormat2.format(simpleDateFormat1.parse(liveDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateView.setText(date);
        }
    }
}
