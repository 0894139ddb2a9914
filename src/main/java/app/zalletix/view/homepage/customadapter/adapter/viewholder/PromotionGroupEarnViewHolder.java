/*
 * Renders one home-page module of group-buy products as a single-column list inside a recycler
 * row. setData takes the module bean from a BaseDataBean, builds a fresh GroupEarnAdapter over its
 * product list, and fills in the optional header and the show-more link. The inner adapter draws
 * each product row with its picture, title, prices, sale count and a countdown. Tapping a row
 * opens goods detail by business item id, and show-more starts MainActivity and then posts a
 * BackHomeEvent over EventBus.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.event.BackHomeEvent;
import app.zalletix.model.javabean.groupEarn.GroupEarnModularItemBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.groupEarn.widget.GroupTimeCountDownView;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the module's views, which ButterKnife binds in the constructor, plus the module bean and
 * the adapter that setData replaces on every bind.
 */
public class PromotionGroupEarnViewHolder extends BaseViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView mGroupGoodsGv;
    @BindView(R.id.tv_showmore)
    TextView mTvShowMore;
    @BindView(R.id.module_title_tv)
    TextView mTvTitle;
    @BindView(R.id.module_icon_iv)
    ImageView mIvIcon;
    @BindView(R.id.module_head_rl)
    RelativeLayout mHeadRl;

    private Context mContext;
    GroupEarnAdapter mGroupAdapter;
    private GroupEarnModularItemBean groupModularBean;


    public PromotionGroupEarnViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void setData(BaseDataBean<GroupEarnModularItemBean> data) {
        groupModularBean = data.getData();
        // With no module bean, setData stops here and none of the views or listeners are changed.
        if (null == groupModularBean) {
            return;
        }
        // A span count of 1 turns the grid into a single-column list. Turning off focus keeps the
        // nested list from taking focus in the enclosing page.
        mGroupGoodsGv.setLayoutManager(new GridLayoutManager(mContext, 1));
        mGroupGoodsGv.setFocusable(false);
        // A new adapter is built on every bind, so the item click listener set below is attached
        // to this instance.
        mGroupAdapter = new GroupEarnAdapter(R.layout.item_promotion_group_earn_rv);
        mGroupGoodsGv.setAdapter(mGroupAdapter);
        mGroupAdapter.setNewData(groupModularBean.getModularDataList());
        // The header row shows only for a non-blank title, and then always with the fixed local
        // group-earn icon.
        if (StringUtils.notBank(groupModularBean.getModularTitle())) {
            mHeadRl.setVisibility(View.VISIBLE);
            mTvTitle.setText(groupModularBean.getModularTitle());
            mIvIcon.setImageResource(R.drawable.ic_modular_group_earn);
        } else {
            mHeadRl.setVisibility(View.GONE);
        }
        // Show-more appears only when the module has at least one product. An empty or null list
        // hides it, while the header may still show.
        if (ListUtils.notEmpty(groupModularBean.getModularDataList())) {
            mTvShowMore.setVisibility(View.VISIBLE);
            mTvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // NEW_TASK lets startActivity work from any Context. The BackHomeEvent post
                    // then goes out to EventBus subscribers.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    EventBus.getDefault().post(new BackHomeEvent());
                }
            });
        } else {
            mTvShowMore.setVisibility(View.GONE);
        }
        mGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is read back from the adapter's current data by position. Its
                // business item id, converted to a string, is the key for goods detail.
                GroupEarnModularItemBean.ModuleDataListBean bean = (GroupEarnModularItemBean.ModuleDataListBean) mGroupAdapter.getData().get(position);
                UIHelper.startGoodsDetail(mContext, String.valueOf(bean.getBusinessItemId()));
            }
        });

    }


    class GroupEarnAdapter extends BaseQuickAdapter<GroupEarnModularItemBean.ModuleDataListBean, BaseViewHolder> {
        /**
         * The 126 dp image edge is converted to pixels for the current screen and used as the size
         * argument when each picture URL is resolved.
         */
        private final int PIC_SIZE = SizeUtils.dp2px(126);

        public GroupEarnAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupEarnModularItemBean.ModuleDataListBean item) {
            // The raw picture URL is run through PictureSpaceCenter with that size, then loaded
            // into the row together with a default product drawable.
            String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), PIC_SIZE);
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.ic_default_pro_bg, (ImageView) helper.getView(R.id.ivGoodsPic));
            helper.setText(R.id.tvGoodsTitle, item.getTitle());
            helper.setText(R.id.tvGroupPrice, item.getGroupPrice());
            // The sale count is concatenated into a fixed label. The group price is shown exactly
            // as the bean returns it, while the single price gets a yen sign prefix.
            helper.setText(R.id.tvBuyCount, "已有" + item.getSaleNum() + "人抢购");
            TextView tvSinglePrice = helper.getView(R.id.tvSinglePrice);
            StringUtils.setText(tvSinglePrice, "¥" + item.getPrice());
            // setFlags replaces every paint flag with just strike-through and anti-alias, so the
            // single price is drawn crossed out. This runs on each bind because recycled rows
            // reuse this TextView.
            tvSinglePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            GroupTimeCountDownView withStatusView = helper.getView(R.id.groupTimerView);
            // The countdown widget receives the whole item and works out its own display from it.
            withStatusView.setTimeData(item);
        }
    }

}
