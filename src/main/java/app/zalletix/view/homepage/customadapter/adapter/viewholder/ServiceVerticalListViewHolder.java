/*
 * Shows one home-page service module as a titled vertical list of services. The constructor binds
 * the views and wires a nested RecyclerView to the inner MyAdapter. setData then fills the title
 * row, the more button and the list from a HomeServiceModulesBean, and keeps the bean so the more
 * click can read its module id and title. Tapping a row opens that service's detail page by its
 * service id.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.view.customizedView.common.CommonRecyclerDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;

/**
 * @desc: 纵向服务
 */
public class ServiceVerticalListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.goods_more)
    TextView goodsMoreTv;
    @BindView(R.id.multitude_goods_grid_view)
    RecyclerView multitudeGoodsRv;
    @BindView(R.id.modular_title_ll)
    LinearLayout modularTitleLL;
    @BindView(R.id.modular_title)
    TextView modularTitle;

    /**
     * Created once per holder. Each setData replaces its rows rather than building a new adapter.
     */
    private MyAdapter adapter;
    private Context mContext;
    /**
     * Two-decimal pattern used for every row's member price, so 12.5 shows as "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private HomeServiceModulesBean bean;

    public ServiceVerticalListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        adapter = new MyAdapter(R.layout.item_service_vertical);
        multitudeGoodsRv.setAdapter(adapter);
        multitudeGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        multitudeGoodsRv.addItemDecoration(new CommonRecyclerDecoration(LinearLayoutManager.VERTICAL));
        multitudeGoodsRv.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is cast to ModularData, the element type MyAdapter holds, and
                // only its service id is passed on.
                HomeServiceModulesBean.ModularData modularData = (HomeServiceModulesBean.ModularData) adapter.getData().get(position);
                UIHelper.goServiceDetail(mContext, modularData.getServiceId());
            }
        });
    }

    @OnClick(R.id.goods_more)
    public void click() {
        // Before the first setData the bean is null, so the click does nothing.
        if (bean != null) {
            UIHelper.goServiceList(mContext, bean.getModularId(), bean.getModularTitle());
        }
    }

    /**
     * The bean must not be null, because its title is read before any check.
     */
    public void setData(HomeServiceModulesBean homeServiceModulesBean) {
        this.bean = homeServiceModulesBean;
        // An empty title hides the whole title row. Otherwise the row is shown with the title
        // text.
        if (StringUtils.isEmpty(homeServiceModulesBean.getModularTitle())) {
            modularTitleLL.setVisibility(View.GONE);
        } else {
            modularTitleLL.setVisibility(View.VISIBLE);
            modularTitle.setText(homeServiceModulesBean.getModularTitle());
        }

        // Only the value 1 shows the more button; any other value hides it.
        if (bean.getIsShowMore() == 1) {
            goodsMoreTv.setVisibility(View.VISIBLE);
        } else {
            goodsMoreTv.setVisibility(View.GONE);
        }
        // Replaces the nested list's rows with this module's entries.
        adapter.setNewData(homeServiceModulesBean.getModularDataList());
    }

    class MyAdapter extends BaseQuickAdapter<HomeServiceModulesBean.ModularData, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeServiceModulesBean.ModularData item) {
            // Each row shows the title, the member price as "¥" followed by the two-decimal value,
            // the summary, and a picture whose URL is first passed through
            // PictureSpaceCenter.getHandledUrl.
            holder.setText(R.id.tv_title, item.getTitle());

            holder.setText(R.id.tv_price, String.format("¥%s", df.format(item.getMemberPrice())));
            holder.setText(R.id.tv_service_summary, item.getSummary());

            ImageView ivPicDir = holder.getView(R.id.iv_pic_dir);

            WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), 98), ivPicDir);
        }
    }

}
