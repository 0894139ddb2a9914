/*
 * Shows the goods being returned on a refund-goods detail screen and must be hosted in
 * RefundGoodsOrderDetailsActivity. setOrderData picks the layout: no items hides the view, one
 * item shows the full RecyclerView list, and several items show a collapsed strip. That strip
 * holds up to five thumbnails and a total return count, and it expands into the same list. The
 * adapter always receives every item, so expanding or collapsing only swaps visibility. Tapping a
 * row opens a card, bargain or ordinary goods detail page, chosen from the order stored by
 * setOrderData.
 */
package app.zalletix.view.order.refundOrder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.view.customizedView.common.CommonRecyclerDecoration;
import app.zalletix.view.order.orderDetail.OrderGoodsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsListView extends LinearLayout {

    @BindView(R.id.activity_refund_goods_detail_goods_message_tv)
    TextView goodsMessageTv;
    @BindView(R.id.ll_goods_overview_container)
    LinearLayout goodsOverviewContainer;
    @BindView(R.id.goods_list_rv)
    RecyclerView goodsListRv;

    private RefundGoodsOrderDetailsActivity mActivity;
    private OrderGoodsAdapter mGoodsAdapter;
    /**
     * Set by setOrderData before the adapter gets any data, so the row-click handler always finds
     * it for rows that exist.
     */
    private OrderBean mBean;


    public RefundGoodsListView(Context context) {
        this(context, null);
    }

    public RefundGoodsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }
    public RefundGoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (RefundGoodsOrderDetailsActivity) context;
        inflate(context, R.layout.view_refund_goods_list, this);
        ButterKnife.bind(this);

        goodsListRv.setLayoutManager(new LinearLayoutManager(context));
        goodsListRv.addItemDecoration(new CommonRecyclerDecoration(1, Color.parseColor("#ececec")));
        // Starts with no data; rows appear only after setOrderData calls setNewData.
        mGoodsAdapter = new OrderGoodsAdapter(null);
        mGoodsAdapter.setType(1);
        goodsListRv.setAdapter(mGoodsAdapter);

        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsBean bean = mGoodsAdapter.getItem(position);
                // Rows that are null or have no local item id do nothing when tapped.
                if (bean != null && !StringUtils.isEmpty(bean.getLocalItemId())) {
                    // Card orders are checked first, so a card order that also has a bargain id
                    // still opens the card page.
                    if (mBean.isCardOrder()){
                        UIHelper.goCardDetail(mActivity,bean.getLocalItemId());
                    } else if (!StringUtils.isEmpty(mBean.getBargainId()) && BaseParser.parseInt(mBean.getBargainId()) > 0) {
                        //砍价商品
                        UIHelper.goBargainProDeatilActivity(mActivity, bean.getLocalItemId(), mBean.getBargainId(),"","");
                    } else {
                        // The store id is passed in its string form.
                        UIHelper.startGoodsDetail(mActivity, bean.getLocalItemId(), String.valueOf(bean.getStoreId()));
                    }
                }
            }
        });

    }

    public void setOrderData(OrderBean orderBean){
        mBean = orderBean;
        OrderGoodsBean[] itemList = orderBean.getItemList();
        // With no items the whole view is hidden and the adapter keeps whatever data it had
        // before.
        if (itemList == null || itemList.length == 0 ){
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (itemList.length == 1) {
            // With one item the header is made unclickable, so the single row cannot be toggled
            // away into a strip.
            goodsMessageTv.setClickable(false);
            goodsOverviewContainer.setVisibility(GONE);
            goodsListRv.setVisibility(VISIBLE);
        } else {
            goodsMessageTv.setClickable(true);
            goodsOverviewContainer.setVisibility(VISIBLE);
            goodsListRv.setVisibility(GONE);
            // The strip is rebuilt on each call; the list stays hidden until the header or the
            // count label is tapped.
            initMoreRefundGoodsView(itemList);
        }

        List<OrderGoodsBean> beanList = new ArrayList<>();
        if (itemList != null && itemList.length > 0) {
            for (int i = 0; i < itemList.length; i++) {
                beanList.add(itemList[i]);
            }
        }
        // The card and gift flags are set before setNewData, so rows bind with the current order's
        // settings.
        mGoodsAdapter.setCardOrder(orderBean.isCardOrder());
        mGoodsAdapter.setGiftGoods(orderBean.isGiftOrder());
        mGoodsAdapter.setNewData(beanList);
    }




    /**
     * 多件商品
     */
    public void initMoreRefundGoodsView(OrderGoodsBean[] itemList) {
        if (itemList == null){
            return;
        }
        // Clearing first keeps repeated calls from stacking thumbnails and count labels.
        goodsOverviewContainer.removeAllViews();
        int l = itemList.length;

        // Thumbnails are 40dp squares with a 10dp left gap; the same 10dp is reused as the count
        // label's right margin.
        int width = DimensUtil.dpToPixels(mActivity, 40);
        int leftWidth = DimensUtil.dpToPixels(mActivity, 10);
        ImageView iv;
        for (int i = 0; i < l; i++) {
            iv = new ImageView(mActivity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            layoutParams.leftMargin = leftWidth;
            // The loop stops at index 5 before adding anything, so at most five thumbnails appear;
            // with eight items only items 0 to 4 are shown.
            if (i >= 5) {
                iv.setVisibility(View.GONE);
                break;
            }
            WelreVioImageLoader.getInstance().loadImage(itemList[i].getPicPath(), R.drawable.list_loading_goods2, iv);
            goodsOverviewContainer.addView(iv, layoutParams);
        }

        View spaceView = new View(mActivity);
        // A zero-width view with weight 1 takes up the spare width, pushing the count label to the
        // right edge.
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        goodsOverviewContainer.addView(spaceView, spaceParams);

        TextView totalNumView = new TextView(mActivity);
        totalNumView.setSingleLine();
        totalNumView.setGravity(Gravity.CENTER);
        totalNumView.setTextColor(getResources().getColor(R.color.light_text_color));
        // The size is given in raw pixels converted from 12dp.
        totalNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.dpToPixels(mActivity, 12));
        // The count is the total return quantity, not the number of rows: returnNum values 2 and 3
        // show 共5件商品.
        totalNumView.setText(new StringBuffer("共").append(getAllReturnGoodsNum(itemList)).append("件商品"));
        totalNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
        totalNumView.setCompoundDrawablePadding(DimensUtil.dpToPixels(mActivity, 10));
        totalNumView.setPadding(0, 0, DimensUtil.dpToPixels(mActivity, 10), 0);
        LinearLayout.LayoutParams numViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numViewParams.gravity = Gravity.CENTER_VERTICAL;
        numViewParams.rightMargin = leftWidth;
        goodsOverviewContainer.addView(totalNumView, numViewParams);

        // The label toggles the same way the header does, so either one expands the list.
        totalNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGoodsDetail();
            }
        });
    }

    /**
     * Sums getReturnNum over every entry; an empty array gives 0, and the array must not be null.
     */
    public int getAllReturnGoodsNum(OrderGoodsBean[] itemList) {
        int s = 0;
        for (int i = 0; i < itemList.length; i++) {
            s += itemList[i].getReturnNum();
        }
        return s;
    }

    public void showGoodsDetail() {
        // The list's visibility is the only state: visible means expanded, so the next call
        // collapses it and clears the header arrow, and otherwise it expands and shows the up
        // arrow.
        if (goodsListRv.getVisibility() == View.VISIBLE) {
            goodsListRv.setVisibility(View.GONE);
            goodsOverviewContainer.setVisibility(View.VISIBLE);
            goodsMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            goodsListRv.setVisibility(View.VISIBLE);
            goodsOverviewContainer.setVisibility(View.GONE);
            goodsMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
        }
    }

    @OnClick(R.id.activity_refund_goods_detail_goods_message_tv)
    public void onViewClicked() {
        showGoodsDetail();
    }

    public void destroy() {

    }
}
