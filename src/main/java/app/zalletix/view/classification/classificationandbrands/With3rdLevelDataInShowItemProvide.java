/*
 * Binds one second-level classification row: it sets the row title and fills a three-column grid
 * with that row's third-level entries. Clicks on the title or the "all" view are throttled and
 * turned into an EventBus event that carries the row position and -1. A click on a grid cell posts
 * the same kind of event with both the row position and the cell index. The event is posted on the
 * default bus and is not handled here.
 */
package app.zalletix.view.classification.classificationandbrands;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.event.ClassificationWithBrandClickEvent;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class With3rdLevelDataInShowItemProvide<T extends MultiItemEntity> extends BaseItemProvider <T, BaseViewHolder> {

    private static final int ITEM_LAYOUT_RES_ID = R.layout.item_classification_brand_right_with_3rd_in_show;

    private static final long RX_THROTTLE_TIME = 1000;

    private static final int INNER_RV_ITEM_LAYOUT_RES_ID = R.layout.item_classification_brand_right_sub;
    private static final int COLUMN = 3;

    @Override
    public int viewType() {
        // The host multi-type adapter uses this provider for items whose type is 2.
        return 2;
    }

    @Override
    public int layout() {
        return ITEM_LAYOUT_RES_ID;
    }

    @Override
    public void convert(BaseViewHolder helper,T item,int position) {
        // Any item given this view type must be a SecondLevelList, or the cast throws
        // ClassCastException.
        GoodsClassBean.SecondLevelList secondLevelList= (GoodsClassBean.SecondLevelList) item;
        helper.setText(R.id.item_with_3rd_in_show_top_title_tv,secondLevelList.getSecondLevelName());

        final RecyclerView rv= helper.getView(R.id.item_with_3rd_in_show_rv);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new GridLayoutManager(mContext,COLUMN));
        // A new inner adapter is created on every bind, so a recycled row shows the newly bound
        // row's third-level list.
        final ThirdItemAdapter adapter= new ThirdItemAdapter(INNER_RV_ITEM_LAYOUT_RES_ID,secondLevelList.getThirdLevelList());
        rv.setAdapter(adapter);

        // throttleFirst lets only the first click in each 1000 ms window through. Clicks at 0, 400
        // and 1200 ms post events for 0 and 1200 only.
        RxView.clicks(helper.getView(R.id.item_with_3rd_in_show_top_title_tv)).throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendClickEvent(position);
            }
        });

        RxView.clicks(helper.getView(R.id.item_3rd_in_in_show_top_all_tv)).throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendClickEvent(position);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                // `position` is the outer row captured at bind time, and `itemPosition` is the
                // index within that row's third-level list.
                sendClickEvent(position, itemPosition);
            }
        });

    }

    private void sendClickEvent(int level2ItemPosition){
        // -1 in the third-level slot marks a click on the whole second-level row rather than on
        // one entry.
        sendClickEvent(level2ItemPosition, -1);
    }

    private void sendClickEvent(int level2ItemPosition, int level3ItemPosition){
        ClassificationWithBrandClickEvent level2ItemClickEvent= new ClassificationWithBrandClickEvent();
        // Every event from this provider uses click type 2.
        level2ItemClickEvent.setClickBizType(2);
        level2ItemClickEvent.setItemClickPositionOf2ndLevel(level2ItemPosition);
        level2ItemClickEvent.setItemClickPositionOf3rdLevel(level3ItemPosition);
        EventBus.getDefault().post(level2ItemClickEvent);
    }

    private static class ThirdItemAdapter extends BaseQuickAdapter<GoodsClassBean.ThirdLevelList, BaseViewHolder>{

        ThirdItemAdapter(int layoutResId, List<GoodsClassBean.ThirdLevelList> thirdLevelList) {
            super(layoutResId, thirdLevelList);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsClassBean.ThirdLevelList item) {
            helper.setText(R.id.item_sub_name_tv,item.getThirdLevelName());
            ImageView iconIv= helper.getView(R.id.item_sub_logo_iv);
            // The icon is square, sized from the screen width minus 210 dp, split three ways. On a
            // 1080 px screen at density 3, that is (1080 - 630) / 3 = 150 px.
            int logoWidthPx= (ScreenUtils.getScreenWidth()- SizeUtils.dp2px(210))/3;
            ViewGroup.LayoutParams iconIvLp= iconIv.getLayoutParams();
            iconIvLp.width=iconIvLp.height=logoWidthPx;
            iconIv.setLayoutParams(iconIvLp);

            String iconUrl= item.getPicUrl();
            // The URL goes through PictureSpaceCenter with 400 before loading, and the loading
            // drawable shows until the image arrives.
            iconUrl= PictureSpaceCenter.getHandledUrl(mContext,iconUrl,400);
            WelreVioImageLoader.getInstance().loadImage(iconUrl, R.drawable.list_loading_goods2,iconIv);
        }
    }

}
