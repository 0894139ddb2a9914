/*
 * Renders a first-level entry whose getIsThirdLevel() is NO_THREE_LEVEL_DATA as one item
 * containing a 3-column grid of its second-level entries. Tapping a cell posts a
 * ClassificationWithBrandClickEvent with biz type 3 and the cell's index. Because the grid's data
 * is getSecondLevelList(), that index is a direct index into the list that handleClickBiz reads.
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
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class Just2ndLevelDataItemProvide<T extends MultiItemEntity> extends BaseItemProvider<T, BaseViewHolder> {

    private static final int ITEM_LAYOUT_RES_ID =  R.layout.item_classification_brand_right_just_2nd;
    private static final int INNER_RV_ITEM_LAYOUT_RES_ID =  R.layout.item_classification_brand_right_sub;
    private static final int VIEW_TYPE = 3;
    private static final int COLUMN = 3;

    @Override
    public int viewType() {
        return VIEW_TYPE;
    }

    @Override
    public int layout() {
        return ITEM_LAYOUT_RES_ID;
    }


    @Override
    public void convert(BaseViewHolder helper, T data, int position) {
        // Despite its name, this variable holds the FirstLevelList wrapper that the fragment puts
        // in the right list.
        final GoodsClassBean.FirstLevelList secondLevelList = (GoodsClassBean.FirstLevelList) data;

        RecyclerView rvOf2ndLevel = helper.getView(R.id.item_just_2nd_rv);
        rvOf2ndLevel.setHasFixedSize(true);
        // A new layout manager and inner adapter are created on every bind, so the grid always
        // shows the entry currently bound.
        rvOf2ndLevel.setLayoutManager(new GridLayoutManager(mContext, COLUMN));

        SecondItemAdapter secondItemAdapter = new SecondItemAdapter(INNER_RV_ITEM_LAYOUT_RES_ID, secondLevelList.getSecondLevelList());
        rvOf2ndLevel.setAdapter(secondItemAdapter);

        secondItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The inner click position is the grid cell index, which equals the second-level
                // list index.
                ClassificationWithBrandClickEvent event = new ClassificationWithBrandClickEvent();
                event.setClickBizType(3);
                event.setItemClickPositionOf2ndLevel(position);
                EventBus.getDefault().post(event);
            }
        });
    }
    /**
     * Inner grid adapter that draws each second-level entry as a square logo with its name below.
     */
    private static class SecondItemAdapter extends BaseQuickAdapter<GoodsClassBean.SecondLevelList, BaseViewHolder> {

        SecondItemAdapter(int layoutResId, List<GoodsClassBean.SecondLevelList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsClassBean.SecondLevelList item) {
            ImageView itemLogo = helper.getView(R.id.item_sub_logo_iv);

            // (大 item view 内除了图, 其它部分占的总宽度 - padding值和) / 3
            int itemLogoWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(210f)) / 3;

            // Width and height get the same value, which keeps the logo square. For example, on a
            // 1080 px screen at density 3, 210 dp is 630 px, so each side is (1080 - 630) / 3 =
            // 150 px.
            ViewGroup.LayoutParams logoLP = itemLogo.getLayoutParams();
            logoLP.width = itemLogoWidth;
            logoLP.height = itemLogoWidth;

            itemLogo.setLayoutParams(logoLP);

            // The URL is resized through getHandledUrl with 400, the same as in the single-row
            // provider.
            WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), 400), R.drawable.list_loading_goods2, itemLogo);
            helper.setText(R.id.item_sub_name_tv, item.getSecondLevelName());
        }
    }
}
