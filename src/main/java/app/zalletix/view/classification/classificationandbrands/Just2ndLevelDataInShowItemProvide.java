/*
 * Renders one second-level entry as a row with a title, an extra text view and a logo. A click on
 * the title or on that text view posts a ClassificationWithBrandClickEvent with biz type 1 and the
 * row's position. The fragment turns that event into navigation.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.event.ClassificationWithBrandClickEvent;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class Just2ndLevelDataInShowItemProvide<T extends MultiItemEntity> extends BaseItemProvider<T, BaseViewHolder> {

    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_classification_brand_right_just_2nd_in_show;
    private static final int VIEW_TYPE = 1;
    /**
     * Throttle window in milliseconds. Only the first click in each window passes; for example,
     * taps at 0, 400 and 1100 ms produce events at 0 and 1100.
     */
    private static final long RX_THROTTLE_TIME = 1000L;

    @Override
    public int viewType() {
        return VIEW_TYPE;
    }

    @Override
    public int layout() {
        return ITEM_LAYOUT_RES_ID;
    }

    @Override
    public void convert(BaseViewHolder helper, T data, final int position) {

        // Assumes every item routed to view type 1 is a SecondLevelList.
        GoodsClassBean.SecondLevelList secondLevelList = (GoodsClassBean.SecondLevelList) data;

        helper.setText(R.id.item_just_2nd_in_show_top_title_tv, secondLevelList.getSecondLevelName());
        ShapeUtil.getInstance().setLightTextColorStroke(helper.getView(R.id.item_just_2nd_in_show_all_tv));

        // The picture URL is passed through getHandledUrl with 400 before loading, and a
        // placeholder shows until the image arrives.
        WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(mContext, secondLevelList.getPicUrl(), 400), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.item_just_2nd_in_show_logo_iv));
        helper.setText(R.id.item_just_2nd_in_show_mid_name_tv, secondLevelList.getSecondLevelName());

        // Both click streams capture the position given to this bind, so each click reports the
        // row it was bound for.
        RxView.clicks(helper.getView(R.id.item_just_2nd_in_show_top_title_tv))
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendClickEvent(position);
                    }
                });

        RxView.clicks(helper.getView(R.id.item_just_2nd_in_show_all_tv))
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        sendClickEvent(position);
                    }
                });

    }

    /**
     * Sets only the biz type and the second-level position. handleClickBiz uses that position as
     * an index into the current first-level entry's second-level list.
     */
    private void sendClickEvent(int position) {
        ClassificationWithBrandClickEvent event = new ClassificationWithBrandClickEvent();
        event.setClickBizType(1);
        event.setItemClickPositionOf2ndLevel(position);

        EventBus.getDefault().post(event);
    }
}
