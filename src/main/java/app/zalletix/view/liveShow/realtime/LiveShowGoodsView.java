/*
 * Goods side panel for a live show: a list of recommended goods with a header linking to an
 * external page, an empty view and a shopping-cart button. The host passes live info, goods and
 * link through setData and toggles the panel with show. Item taps open goods detail, and the
 * add-cart button starts a SKU request through ProductListLiveShowAddCarView, both only once a
 * live id is known. With a contract view present, each navigation first goes through its
 * showWindow callback and continues only if that reports true.
 */
package app.zalletix.view.liveShow.realtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.view.liveShow.LiveShowContract;
import app.zalletix.view.liveShow.LiveShowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.List;

/*
 * 功能描述：直播边栏布局
 */
public class LiveShowGoodsView extends LinearLayout {

    @BindView(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.go_shopping_cart_btn)
    Button mGoShoppingCartBtn;
    @BindView(R.id.space_view)
    Space mSpaceView;

    private Context mContext;
    private LiveShowContract.View mView;

    private String mLiveId;
    private ProductListLiveShowAddCarView productListAddCarView;
    private GoodsAdapter mGoodsAdapter;
    View headerView;
    private TextView liveShowHeaderTips;
    private String outSideChainName="";
    private String outSideChain="";
    private TextView liveShowHeaderTipsEmpty;
    private RelativeLayout rl_link_container;

    public LiveShowGoodsView(Context context, LiveShowContract.View view) {
        super(context);
        // Height is half the screen height at construction time; the panel starts hidden until
        // show(true).
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2));
        mContext = context;
        mView = view;

        setVisibility(GONE);

        inflate(mContext, R.layout.view_live_show_goods, this);
        ButterKnife.bind(this);

        mGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        initAddCartView();
        // The adapter starts with no data, so the empty view is what shows until setData supplies
        // goods.
        mGoodsAdapter = new GoodsAdapter(null);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_goods_category_level_fragment,null);
        ((TextView)emptyView.findViewById(R.id.empty_tv)).setText("暂时未获取到主播推荐的商品哦~");
        // The empty view holds its own copy of the link tip and container, so the external link
        // stays reachable when the list is empty.
        liveShowHeaderTipsEmpty = emptyView.findViewById(R.id.live_show_header_tips_empty);
        rl_link_container = emptyView.findViewById(R.id.rl_link_container);
        mGoodsAdapter.setEmptyView(emptyView);
        headerView = LayoutInflater.from(mContext).inflate(R.layout.item_live_show_goods_new_header,null);
        liveShowHeaderTips = headerView.findViewById(R.id.live_show_header_tips);
        mGoodsAdapter.setHeaderView(headerView);
        mGoodsRv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before setData has supplied a LiveBean, the live id is empty and taps are
                // ignored.
                if (StringUtils.isEmpty(mLiveId)) {
                    return;
                }

                final GoodsBean bean = mGoodsAdapter.getItem(position);
                if (mView != null) {
                    // Detail opens only if onShow receives true; without a contract view it opens
                    // at once. Both paths pass "1" and the store id as text.
                    mView.showWindow(new LiveShowManager.OnShowWindowListener() {
                        @Override
                        public void onShow(boolean isShowFloatingWindow) {
                            if (isShowFloatingWindow) {
                                UIHelper.startGoodsDetail(mContext, mLiveId, "1", bean.getLocalItemId(), String.valueOf(bean.getStoreId()));
                            }
                        }
                    }, 0);
                } else {
                    UIHelper.startGoodsDetail(mContext, mLiveId, "1", bean.getLocalItemId(), String.valueOf(bean.getStoreId()));
                }
            }
        });
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (StringUtils.isEmpty(mLiveId)) {
                    return;
                }

                // This click comes from the add-cart button registered in convert.
                GoodsBean bean = mGoodsAdapter.getItem(position);
                // A good with a member price label is skipped without any message.
                if (!StringUtils.isEmpty(bean.getMemberPriceLabel())) {
                    //会员商品暂时不能加入购物车
                    return;
                }

                // Both flags must be zero to request SKUs. Otherwise a nonzero itemStatus wins
                // over presale: isPreSale 1 with itemStatus 2 gives the stock message, and
                // isPreSale 1 with itemStatus 0 gives the presale one.
                if (bean.getIsPreSale() == 0 && bean.getItemStatus() == 0) {
                    // The context must be an Activity here, as in the navigation bar check below.
                    // The tapped view and the item id as text are handed on.
                    productListAddCarView.requestItemSkuInfo((Activity) mContext, view, bean.getLocalItemId() + "");
                } else if (bean.getItemStatus() != 0) {
                    ToastUtil.showToast(mContext, "商品库存不足");
                } else {
                    ToastUtil.showToast(mContext, "预售商品暂无法加入购物车");
                }
            }
        });

        ShapeUtil.getInstance().setFull(mGoShoppingCartBtn, SizeUtils.dp2px(16), R.color.main_color);

        //底部安全区
        if (BarUtils.isNavBarVisible((Activity) mContext)) {
            //是否有虚拟按键
            int navigationBarHeight = BarUtils.getNavBarHeight();
            // A reported height of 0 or less falls back to 45dp, and a positive height is used as
            // is. When no navigation bar is visible, the space keeps its layout settings.
            mSpaceView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight <= 0 ? SizeUtils.dp2px(45) : navigationBarHeight));
            mSpaceView.setVisibility(VISIBLE);
        }
    }

    private void initAddCartView() {
        // Called from the constructor, where the live id is still null, and again from setData
        // once a live id is supplied.
        productListAddCarView = new ProductListLiveShowAddCarView(mContext, String.valueOf(0), String.valueOf(0), mLiveId);
    }

    public void show(boolean b) {
        setVisibility(b ? VISIBLE : GONE);
    }

    /**
     * The link name and target are stored first so showOrNotHeaderView reads the new values. A
     * null liveBean keeps the earlier live id and add-cart view.
     */
    public void setData(LiveBean liveBean, List<GoodsBean> beans, String outSideChainName, String outSideChain) {
        this.outSideChainName = outSideChainName;
        this.outSideChain=outSideChain;
        if (liveBean != null) {
            mLiveId = liveBean.getLiveId();
            initAddCartView();
        }
        if (mGoodsAdapter != null) {
            // The list is replaced wholesale, and an empty list brings the empty view back.
            mGoodsAdapter.setNewData(beans);
            showOrNotHeaderView();
        }
    }


    /**
     * Only ever makes views visible and attaches listeners; an empty name or link leaves the
     * earlier state in place. The name goes to both the header tip and the empty-view tip.
     */
    private void showOrNotHeaderView(){
      if (!StringUtils.isEmpty(outSideChainName)){
          headerView.setVisibility(VISIBLE);
          rl_link_container.setVisibility(VISIBLE);
          liveShowHeaderTipsEmpty.setText(outSideChainName);
          liveShowHeaderTips.setText(outSideChainName);
      }
      if(!StringUtils.isEmpty(outSideChain)){
          // The listener reads the outSideChain field at click time, so it opens the value from
          // the latest setData.
          liveShowHeaderTips.setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(View v) {
                  UIHelper.startThirdPartFunPage(mContext,outSideChain);
              }
          });
          liveShowHeaderTipsEmpty.setOnClickListener(new OnClickListener() {
              @Override
              public void onClick(View v) {
                  UIHelper.startThirdPartFunPage(mContext,outSideChain);
              }
          });
      }
    }

    public void destroy() {

    }

    /**
     * Builds one row per GoodsBean and registers the add-cart button so its taps reach
     * onItemChildClick.
     */
    private class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

        public GoodsAdapter(List<GoodsBean> data) {
            super(R.layout.item_live_show_goods_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            TextView numberTv = helper.getView(R.id.number_tv);
            // The range text sits in a badge with a 10dp-radius light grey border.
            numberTv.setText(item.getRange());

            //绘制边框
            ShapeUtil.getInstance().setRawFull(numberTv, SizeUtils.dp2px(10), Color.parseColor("#dddddd"));


            ImageView goods_iv = helper.getView(R.id.goods_iv);
            // The picture URL is processed with size 200 before loading, with a default goods
            // image as placeholder.
            WelreVioImageLoader.getInstance().loadImage(PictureSpaceCenter.getHandledUrl(getContext(), item.getPicUrl(), 200), R.drawable.ic_goods_default, goods_iv);

            helper.setText(R.id.title_tv, item.getTitle());
            helper.setText(R.id.member_price_tv, item.getMemberPriceText());

            TextView original_price_tv = helper.getView(R.id.original_price_tv);
            // The original price shows struck through only when it exceeds the member price. For
            // example, price 100 against member price 80 shows it, while equal prices leave the
            // text blank.
            if (item.getPrice() > item.getMemberPrice()) {
                original_price_tv.setText(item.getPriceText());
                original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                original_price_tv.setText("");
            }

            // Adapter positions count the header. With a header and three goods, getItemCount is
            // 4, so only the third good, at position 3, hides its divider.
            helper.setVisible(R.id.divide_v, helper.getAdapterPosition() != getItemCount() - 1);
            helper.addOnClickListener(R.id.img_add_cart_btn);
        }
    }

    /**
     * Returns the first listed good's store id for the cart, or "" when the list is empty.
     */
    private String getStoreId() {
        if (!ListUtils.isEmpty(mGoodsAdapter.getData())) {
            return String.valueOf(mGoodsAdapter.getItem(0).getStoreId());
        } else {
            return "";
        }
    }

    /**
     * Follows the same showWindow gating as item taps; the business id comes from Constants.cust.
     */
    @OnClick(R.id.go_shopping_cart_btn)
    public void onViewClicked() {
        if (mView != null) {
            mView.showWindow(new LiveShowManager.OnShowWindowListener() {
                @Override
                public void onShow(boolean isShowFloatingWindow) {
                    if (isShowFloatingWindow) {
                        UIHelper.startShoppingCart(mContext, String.valueOf(Constants.cust.getBusinessId()), getStoreId());
                    }
                }
            }, 0);
        } else {
            UIHelper.startShoppingCart(mContext, String.valueOf(Constants.cust.getBusinessId()), getStoreId());
        }
    }
}
