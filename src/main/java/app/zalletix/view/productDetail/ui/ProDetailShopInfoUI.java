/*
 * Product detail shop block. It stays hidden until setShopInfoData receives a non-null shop bean.
 * That call keeps the shop, item id and detail bean in fields, fills the logo and header counts,
 * installs a fresh grid adapter over the shop's item list, and shows the ad banner only when the
 * ad list has entries. Later taps read those stored fields: the shop header opens the shop store
 * screen, the banner routes the first ad through UIHelper, and a grid item opens that product's
 * detail page.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProductShopBean;
import app.zalletix.model.javabean.productDetail.ShopProductBean;
import app.zalletix.view.homepage.customadapter.view.GridSpacingItemDecoration;
import app.zalletix.view.shopStore.ShopStoreActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 商品详情页-店铺信息
  */
public class ProDetailShopInfoUI extends FrameLayout {
    @BindView(R.id.ivShopImg)
    ImageView ivShopImg;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.tvSellCount)
    TextView tvSellCount;
    @BindView(R.id.tvShopScore)
    TextView tvShopScore;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.ivAdShop)
    ImageView ivAdShop;
    @BindView(R.id.lnAdShop)
    ConstraintLayout lnAdShop;

    /**
     * Kept from the constructor because the click handlers start activities with it.
     */
    private Context context;
    /**
     * Set together with proDetailBean in setShopInfoData, then forwarded as extras when the shop
     * header is tapped.
     */
    private String itemId;
    private ProDetailBean proDetailBean;
    public ProDetailShopInfoUI(Context context) {
        this(context,null);
    }

    public ProDetailShopInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The layout must be inflated into this frame before ButterKnife.bind, because binding looks
     * up the child ids in the inflated views.
     */
    public ProDetailShopInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_shop_info_view,this);
        ButterKnife.bind(this,this);
        // Hidden at construction, so the block takes no space until a non-null shop bean arrives.
        setVisibility(GONE);
    }

    /**
     * Both ids are wired to this method by the generated binding class, each through a debounced
     * listener.
     */
    @OnClick({R.id.clShopInfo, R.id.ivAdShop})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.clShopInfo:
                // Shop header tap opens the store screen, carrying the supplier id, the stored
                // item id and the detail bean as intent extras.
                Intent intent = new Intent(context, ShopStoreActivity.class);
                intent.putExtra("supplierId", productShopBean.getSupplierId());
                intent.putExtra("itemId", itemId);
                intent.putExtra("proDetailBean", proDetailBean);
                context.startActivity(intent);
                break;
            case R.id.ivAdShop:
                if (productShopBean == null) {
                    return;
                }
                ProductShopBean.ShopAdBean shopAdBean = productShopBean.getAdList().get(0);
                BaseModel baseModel = new BaseModel();
                // Any ad value containing "http" is treated as a web address and goes to setUrl;
                // any other value goes to setLinkId. The raw value is also kept as the link value
                // in both cases.
                if (!StringUtils.isEmpty(shopAdBean.getAdTypeValue()) && shopAdBean.getAdTypeValue().contains("http")) {
                    baseModel.setUrl(shopAdBean.getAdTypeValue());
                } else {
                    baseModel.setLinkId(shopAdBean.getAdTypeValue());
                }
                baseModel.setId(shopAdBean.getAppAdvertiseModuleDetailId());
                baseModel.setType(shopAdBean.getAdType());
                baseModel.setLinkValue(shopAdBean.getAdTypeValue());
                // The supplier id is passed as text, converted with String.valueOf.
                baseModel.setSupplierId(String.valueOf(productShopBean.getSupplierId()));
                UIHelper.startADDetail(context, baseModel);
                break;
        }
    }

    /**
     * Null until setShopInfoData gets a non-null bean; the banner branch of onClick returns early
     * while it is null.
     */
    private ProductShopBean productShopBean;

    /**
     * A null shop returns before any field or view changes, so a block that was never filled stays
     * hidden.
     */
    public void setShopInfoData(ProductShopBean productShopBean, String itemId, ProDetailBean proDetailBean) {
        if (productShopBean == null) {
            return;
        }
        this.productShopBean = productShopBean;
        this.itemId = itemId;
        this.proDetailBean = proDetailBean;
        setVisibility(VISIBLE);
        // Grid spacing for three columns with 8dp gaps, converted to pixels by SizeUtils.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8), false));
        WelreVioImageLoader.getInstance().loadImage(productShopBean.getLogo(),ivShopImg);
        tvShopName.setText(productShopBean.getStoreName());
        tvGoodsCount.setText(String.valueOf(productShopBean.getTotalItemNum()));
        // Trade count followed by the unit character, e.g. 120 gives "120件".
        tvSellCount.setText(String.format("%s件",productShopBean.getTradeNum()));
        // A new adapter is created on each call and replaces any earlier one on the RecyclerView.
        ProDetailShopGoodsAdapter shopGoodsAdapter = new ProDetailShopGoodsAdapter(R.layout.item_shop_goods);
        rvContent.setAdapter(shopGoodsAdapter);
        // The adapter only gets data when the list is non-null; otherwise the new adapter stays
        // empty.
        if(productShopBean.getItemList() != null) {
            shopGoodsAdapter.setNewData(productShopBean.getItemList());
        }
        tvShopScore.setText(String.valueOf(productShopBean.getScore()));

        // The clicked position indexes the same item list that was handed to the adapter, so rows
        // and list entries line up.
        shopGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopProductBean shopProductBean = productShopBean.getItemList().get(position);
                UIHelper.startGoodsDetail(context, String.valueOf(shopProductBean.getBusinessItemId()));
            }
        });
        // Only the first ad is used, both for the banner picture here and for the banner click in
        // onClick.
        if (ListUtils.isEmpty(productShopBean.getAdList())) {
            lnAdShop.setVisibility(GONE);
        } else {
            lnAdShop.setVisibility(VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(productShopBean.getAdList().get(0).getPicUrl(), ivAdShop);
        }
    }

    /**
     * 商品详情页-家店查看、店铺信息-家店查看商品适配器
     */
    private static class ProDetailShopGoodsAdapter extends BaseQuickAdapter<ShopProductBean, BaseViewHolder> {
        public ProDetailShopGoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopProductBean item) {
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.ivGoodsPic));
            helper.setText(R.id.tvGoodsName, item.getTitle());
            TextView tvGoodsPrice = helper.getView(R.id.tvGoodsPrice);
            TextView tvSaleNum = helper.getView(R.id.tvSaleNum);
            tvGoodsPrice.setText(String.format("¥%s", String.format("%.2f", item.getPrice())));
            tvSaleNum.setText(item.getViewSaleNum() + "人抢购");
            tvSaleNum.setTextSize(10f);
        }
    }
}
