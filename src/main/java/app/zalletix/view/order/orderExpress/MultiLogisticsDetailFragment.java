/*
 * Shows one package's shipment. On refresh it asks the presenter for express info, using the order
 * id and supplier id from the host activity's intent and the package id from its arguments. It
 * then fills in the courier number and company, a goods section and a tracking list. The refresh
 * listener set in initViews drives queryData, and the presenter answers through
 * getExpressInfoSuccess, which ends the refresh spinner and chooses between the empty layout and
 * the info layout. The goods section starts collapsed as a row of thumbnails with a total count,
 * and tapping the arrow or the count swaps it for the full goods list and back.
 */
package app.zalletix.view.order.orderExpress;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.javabean.order.LogisticInfoBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.TagSpan;

import java.util.List;

/**
 * 物流详情
 */

public class MultiLogisticsDetailFragment extends LdyBaseMvpFragment<LogisticsDetailContract.View, LogisticsDetailPresenter> implements LogisticsDetailContract.View {

    @BindView(R.id.logistics_iv)
    ImageView logisticsIv;
    @BindView(R.id.logistics_number_tv)
    TextView logisticsNumberTv;
    @BindView(R.id.logistic_info_tv)
    TextView logisticInfoTv;

    @BindView(R.id.goods_title_tv)
    TextView goodsTitleTv;
    @BindView(R.id.goods_icon_ll)
    LinearLayout goodsIconLl;
    @BindView(R.id.goods_num_tv)
    TextView goodsNumTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.goods_rv)
    RecyclerView goodsRv;
    @BindView(R.id.goods_ll)
    LinearLayout goodsLl;

    @BindView(R.id.logistics_rv)
    RecyclerView logisticsRv;
    @BindView(R.id.logistics_ll)
    LinearLayout logisticsLl;
    @BindView(R.id.info_ll)
    LinearLayout infoLl;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the host activity's intent under "key_order_id"; queryData will not call the
     * presenter while it is empty.
     */
    private String mOrderId;
    /**
     * Taken from the arguments written by newInstance and passed to the presenter unchanged,
     * together with supplierId.
     */
    private String mPackageId;
    private String supplierId;
    private GoodsAdapter mGoodsAdapter;
    private LogisticsAdapter mLogisticsAdapter;

    /**
     * Stores the package id and the icon flag in the arguments bundle, which onViewCreatedMvp and
     * initViews read back; build the fragment through this factory so getArguments() has these
     * keys.
     */
    public static MultiLogisticsDetailFragment newInstance(String packageId, boolean showLogisticsIv) {
        MultiLogisticsDetailFragment fragment = new MultiLogisticsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("packageId", packageId);
        bundle.putBoolean("showLogisticsIv", showLogisticsIv);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LogisticsDetailPresenter createPresenter() {
        return new LogisticsDetailPresenter(mContext);
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh shows the spinner and fires the OnRefreshListener installed in initViews, so
        // the first load goes through queryData like a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreatedMvp() {
        // These fields must be set before any refresh starts, because queryData reads them.
        mOrderId = getActivity().getIntent().getStringExtra("key_order_id");
        mPackageId = getArguments().getString("packageId");
        supplierId = getActivity().getIntent().getStringExtra("supplierId");
        initViews();
    }

    private void initViews() {
        boolean showLogisticsIv = getArguments().getBoolean("showLogisticsIv", false);
        logisticsIv.setVisibility(showLogisticsIv ? View.VISIBLE : View.GONE);
        // Keeps the content still while pulling down and blocks touches on it until finishRefresh
        // is called.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData();
            }
        });

        // 商品信息
        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Both adapters start with no data; getExpressInfoSuccess later supplies the lists through
        // setNewData.
        mGoodsAdapter = new GoodsAdapter(null);
        goodsRv.setAdapter(mGoodsAdapter);

        // 物流信息
        logisticsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mLogisticsAdapter = new LogisticsAdapter(null);
        logisticsRv.setAdapter(mLogisticsAdapter);
        // 空的默认显示
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        // A fixed 300dp height gives the empty placeholder room for its image and button inside
        // the RecyclerView.
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(300)));
        TextView emptyTextTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyTextTv.setText("暂无物流详情");
        ImageView emptyImageIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyImageIv.setImageResource(R.drawable.empty_image_logistics);
        // 重新查询
        TextView emptyButtonTv = emptyView.findViewById(R.id.empty_view_btn_tv);
        emptyButtonTv.setVisibility(View.VISIBLE);
        emptyButtonTv.setText("重新查询");
        ShapeUtil.getInstance().setFillStorkeColor(emptyButtonTv, R.color.white, R.color.line_1px_color, 4);
        emptyButtonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying goes through autoRefresh rather than queryData, so the spinner shows
                // and the later finishRefresh call has a refresh to end.
                mRefreshLayout.autoRefresh();
            }
        });
        mLogisticsAdapter.setEmptyView(emptyView);
        // The placeholder stays off until the first response so it does not show before any
        // request has finished; showLogisticsInfo turns it on.
        mLogisticsAdapter.isUseEmpty(false);

        // A blank 20dp footer adds space below the last tracking entry.
        View footerView = new View(mContext);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(20)));
        mLogisticsAdapter.setFooterView(footerView);
    }

    private void queryData() {
        // With no order id no request is made, so the refresh has to be ended here or the spinner
        // would stay up.
        if (StringUtils.isEmpty(mOrderId)) {
            showToast("订单id错误");
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh();
            return;
        }
        // The answer arrives in getExpressInfoSuccess.
        getPresenter().getExpressInfoList(mOrderId, mPackageId, supplierId);
    }

    @Override
    public void getExpressInfoSuccess(LogisticInfoBean data) {
        // The refresh is ended first so that it is closed on both the null path and the data path.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        // A null result hides the whole info block behind the empty layout; data with no tracking
        // entries is instead handled by the tracking list's own empty view.
        if (data == null) {
            emptyLl.setVisibility(View.VISIBLE);
            infoLl.setVisibility(View.GONE);
            return;
        } else {
            emptyLl.setVisibility(View.GONE);
            infoLl.setVisibility(View.VISIBLE);
        }

        logisticsNumberTv.setText("快递单号：" + data.getExpressNo());
        logisticInfoTv.setText("快递公司：" + data.getExpressCompany());
        showGoodsInfo(data.getItemList());
        showLogisticsInfo(data.getExpressList());
    }

    /**
     * An empty or null goods list hides the whole goods section and leaves the previous thumbnails
     * and adapter data as they were.
     */
    private void showGoodsInfo(List<LogisticInfoBean.GoodsList> lists) {
        if (ListUtils.isEmpty(lists)) {
            goodsLl.setVisibility(View.GONE);
            return;
        } else {
            goodsLl.setVisibility(View.VISIBLE);
        }

        // 商品信息默认还是倒叠样式
        goodsTitleTv.setVisibility(View.GONE);
        goodsIconLl.setVisibility(View.VISIBLE);
        goodsNumTv.setVisibility(View.VISIBLE);
        goodsRv.setVisibility(View.GONE);

        // Adds up each item's parsed num; for example items with nums "2" and "3" give a total of
        // 5 in the count text.
        int goodsTotalNum = 0;
        for (LogisticInfoBean.GoodsList item : lists) {
            goodsTotalNum += BaseParser.parseInt(item.getNum());
        }
        goodsNumTv.setText("共" +  goodsTotalNum+ "件商品");
        arrowIv.setImageResource(R.drawable.ic_down);
        // Thumbnails are rebuilt on every response, so the old ones are cleared first.
        goodsIconLl.removeAllViews();
        int goodsIconSize = SizeUtils.dp2px(42);
        int rightMargin = SizeUtils.dp2px(15);
        // Indexes 0 to 2 get circle thumbnails; a fourth item puts the more icon in slot 3 and
        // stops the loop. For example 2 items give 2 thumbnails, and 6 items give 3 thumbnails
        // plus the more icon.
        for (int i = 0; i < lists.size() && i <= 3; i++) {
            LogisticInfoBean.GoodsList item = lists.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(goodsIconSize, goodsIconSize);
            param.rightMargin = rightMargin;
            goodsIconLl.addView(imageView, param);
            if (i >= 3) {
                imageView.setImageResource(R.drawable.ic_more);
                break;
            } else {
                WelreVioImageLoader.getInstance().loadCircleImage(item.getPicPath(), imageView);
            }
        }

        // The expanded list receives every item, even though the collapsed row shows at most
        // three.
        mGoodsAdapter.setNewData(lists);
    }

    private void showLogisticsInfo(List<LogisticInfoBean.LogisticList> lists) {
        // Turned on only now, so the placeholder appears when a response has no tracking entries.
        mLogisticsAdapter.isUseEmpty(true);
        mLogisticsAdapter.setNewData(lists);
    }

    /**
     * 显示商品详情
     */
    private void showGoodsDetail(boolean show) {
        if (show) {
            goodsTitleTv.setVisibility(View.VISIBLE);
            goodsIconLl.setVisibility(View.GONE);
            goodsNumTv.setVisibility(View.GONE);
            goodsRv.setVisibility(View.VISIBLE);
            arrowIv.setImageResource(R.drawable.ic_upward);
        } else {
            goodsTitleTv.setVisibility(View.GONE);
            goodsIconLl.setVisibility(View.VISIBLE);
            goodsNumTv.setVisibility(View.VISIBLE);
            goodsRv.setVisibility(View.GONE);
            arrowIv.setImageResource(R.drawable.ic_down);
        }
    }

    /**
     * Both the arrow and the count text toggle the goods section, with the same effect.
     */
    @OnClick({R.id.arrow_iv, R.id.goods_num_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arrow_iv:
            case R.id.goods_num_tv:
                // isShown is true only while the thumbnail row and all its ancestors are visible,
                // so it detects the collapsed state; each tap flips to the other state.
                if (goodsIconLl.isShown()) {
                    showGoodsDetail(true);
                } else {
                    showGoodsDetail(false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_multi_logistic_detail;
    }

    /**
     * 商品列表
     */
    private class GoodsAdapter extends BaseQuickAdapter<LogisticInfoBean.GoodsList, BaseViewHolder> {

        public GoodsAdapter(List<LogisticInfoBean.GoodsList> data) {
            super(R.layout.item_logistic_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticInfoBean.GoodsList item) {
            // 商品图片
            ImageView imageView = helper.getView(R.id.iv_picture);
            WelreVioImageLoader.getInstance().loadImage(item.getPicPath(), R.drawable.list_loading_goods2, imageView);

            // 标题
            TextView nameTv = helper.getView(R.id.tv_title);
            // With a gift label, the label is put in front of the title and the tag span covers
            // only the label's characters; for example label "Gift" and title "Tea" give
            // "GiftTea", with the span over indexes 0 to 4.
            String giftLabelName = item.getGiftLabel();
            if (StringUtils.isEmpty(giftLabelName)) {
                nameTv.setText(item.getTitle());
            } else {
                SpannableString spannable = new SpannableString(giftLabelName+ item.getTitle());
                TagSpan tagSpan = new TagSpan(ContextCompat.getColor(mContext, R.color.main_color), ContextCompat.getColor(mContext, R.color.white), 12, 2);
                // The tag is drawn with Paint.Style.STROKE, in main_color.
                tagSpan.setStyle(Paint.Style.STROKE);
                tagSpan.setRightMargin(2);
                spannable.setSpan(tagSpan, 0, giftLabelName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameTv.setText(spannable);
            }

            // 商品货号
            helper.setText(R.id.tv_sku, item.getProductSKU());

            // 商品数量
            helper.setText(R.id.tv_sum, "x" + item.getNum());
        }
    }
}
