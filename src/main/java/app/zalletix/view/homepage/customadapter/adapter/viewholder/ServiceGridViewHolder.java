/*
 * Shows a service module as an optional title row, a "more" link and a two-column grid of
 * services. setData puts the module's data list into MutAdapter, sets the title and more
 * visibility and registers the click listeners, which read the stored bean when clicked.
 * MutAdapter sizes each picture as a square of half the usable screen width, loads it, and shows
 * the title and a two-decimal member price.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.utils.ViewHelper;
import app.zalletix.view.customizedView.common.CommonRecyclerDecoration;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.text.DecimalFormat;

public class ServiceGridViewHolder extends RecyclerView.ViewHolder {

    /**
     * Column count of the grid; the picture width in convert is halved to match it.
     */
    private static final int COLUMN = 2;


    private Context mContext;
    @BindView(R.id.goods_more)
    TextView goodsMoreTv;
    @BindView(R.id.multitude_goods_grid_view)
    RecyclerView multitudeGoodsRv;
    @BindView(R.id.modular_title)
    TextView modularTitle;
    @BindView(R.id.modular_title_ll)
    LinearLayout modularTitleLL;

    private MutAdapter mutAdapter;

    private HomeServiceModulesBean mHomeGoodsModulesBean;

    public ServiceGridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        mutAdapter = new MutAdapter(R.layout.item_multitude_service_view);
        multitudeGoodsRv.setAdapter(mutAdapter);
        multitudeGoodsRv.setLayoutManager(new GridLayoutManager(mContext, COLUMN));
        multitudeGoodsRv.setFocusable(false);
        multitudeGoodsRv.addItemDecoration(new CommonRecyclerDecoration(1, Color.parseColor("#dddddd")));
    }

    /**
     * Listeners are set again on every call; each replaces the earlier one, so the more link and
     * the items act on the bean from the latest call.
     */
    public void setData(BaseDataBean<HomeServiceModulesBean> mHomeGoodsModulesBean) {
        this.mHomeGoodsModulesBean = mHomeGoodsModulesBean.getData();
        mutAdapter.setNewData(this.mHomeGoodsModulesBean.getModularDataList());

        Debug.i(this.mHomeGoodsModulesBean.toString());


        //标题和更多
        if (!StringUtils.isEmpty(this.mHomeGoodsModulesBean.getModularTitle())) {
            // A non-empty title shows the row; an empty one hides the whole title row.
            modularTitleLL.setVisibility(View.VISIBLE);
            modularTitle.setText(this.mHomeGoodsModulesBean.getModularTitle());
        } else {
            modularTitleLL.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(String.valueOf(this.mHomeGoodsModulesBean.getIsShowMore()))) {
            // The more link is visible only when isShowMore is 1; any other value hides it.
            goodsMoreTv.setVisibility(this.mHomeGoodsModulesBean.getIsShowMore() == 1 ? View.VISIBLE : View.GONE);
        }
        goodsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.goServiceList(mContext, ServiceGridViewHolder.this.mHomeGoodsModulesBean.getModularId(), ServiceGridViewHolder.this.mHomeGoodsModulesBean.getModularTitle());
            }
        });

        mutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the adapter's current list, so the position matches the tapped
                // cell.
                UIHelper.goServiceDetail(mContext,mutAdapter.getItem(position).getServiceId());
            }
        });
    }

    /**
     * Static, so mContext in convert is the adapter's own context field, not the holder's.
     */
    private static class MutAdapter extends BaseQuickAdapter<HomeServiceModulesBean.ModularData, BaseViewHolder> {

        private static final int GOODS_PLACE_HOLDER = R.drawable.list_loading_goods2;

        private DecimalFormat df = new DecimalFormat("0.00");


        MutAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeServiceModulesBean.ModularData item) {
            // Width from the layout before resizing, compared below to decide when to load the
            // picture.
            int mInitialSize = helper.getView(R.id.goods_pic).getLayoutParams().width;


            // Example: a screen 1080 px wide with 30 dp as 90 px gives (1080 - 10 - 90) / 2 = 490
            // px for each side of the square.
            int screenImgWidth = (ScreenUtils.getScreenWidth() - 10 - ConvertUtils.dp2px(30))/2;
            final String optUrl = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), 400);
            final ImageView goodsIv = helper.getView(R.id.goods_pic);
            goodsIv.setLayoutParams(new RelativeLayout.LayoutParams(screenImgWidth, screenImgWidth));
            // The listener loads the picture each time the view is laid out, so the load happens
            // once the new size is in place.
            ViewHelper.replaceOnLayoutChangeListener(goodsIv, R.id.goods_pic, new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    WelreVioImageLoader.getInstance().loadImage(optUrl, GOODS_PLACE_HOLDER, goodsIv);
                }
            });

            // When the width did not change, a layout change may not come, so the picture is
            // loaded now.
            if (mInitialSize == goodsIv.getLayoutParams().width){
                WelreVioImageLoader.getInstance().loadImage(optUrl, GOODS_PLACE_HOLDER, goodsIv);
            }

            helper.setText(R.id.title, item.getTitle());

            // Example: 128 gives "¥128.00".
            if (!StringUtils.isEmpty(String.valueOf(item.getMemberPrice()))) {
                String s = String.format("%s%s", "¥", df.format(item.getMemberPrice()));
                //会员价格小数点后两位缩小处理
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                spannableStringBuilder.setSpan(new AbsoluteSizeSpan(20), spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.member_price, s);
            } else {
                helper.setText(R.id.member_price, "");
            }
        }
    }
}
