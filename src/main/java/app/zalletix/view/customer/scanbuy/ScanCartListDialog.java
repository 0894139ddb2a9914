/*
 * Bottom sheet listing the scan-to-buy cart. It flattens ShopCartBean lists into rows through
 * ScanDataHelper.transtBean and shows them in a CartListAdapter with an empty-state view. Deleting
 * one item after a long press, or clearing the whole cart, only posts a ScanBuyEvent of type
 * type_delete_cart_goods on EventBus; the rows change only when the event's handler passes fresh
 * data to setNewData. The cart icon closes the sheet, and the settle button calls the CallBack, if
 * one is set, and then closes. setShopName and setTotalAmount fill in the header and the totals.
 */
package app.zalletix.view.customer.scanbuy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.event.ScanBuyEvent;
import app.zalletix.model.javabean.scan.ScanBuyCartListBean;
import app.zalletix.model.javabean.scan.StatisticsBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.dialog.DefaultDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class ScanCartListDialog extends BottomSheetDialog {

    Context mContext;

    TextView mShopNameTv;
    TextView mTotalAmountTv;
    TextView mCartNumTv;
    TextView mClearCartTv;

    ImageView mCartIv;
    TextView mSettleTv;

    CartListAdapter mCartListAdapter;
    RecyclerView mRecyclerView;

    CallBack mCallBack;

    public interface CallBack {
        /**
         * 点击结算按钮跳转结算页面
         */
        void cartListToSettle();
    }

    /**
     * The content view must be set before initView, because every findViewById there searches it.
     * list must be non-null, since transtBean iterates it.
     */
    public ScanCartListDialog(Context context, List<ShopCartBean> list) {
        super(context);
        mContext = context;
        setContentView(R.layout.layout_scan_buy_cart_list);
        initView(list);
    }

    public ScanCartListDialog setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * Replaces all rows; this is how deletions posted by this dialog become visible.
     */
    public void setNewData(List<ShopCartBean> list) {
        mCartListAdapter.setNewData(ScanDataHelper.transtBean(list));
    }

    private void initView(List<ShopCartBean> list) {
        mShopNameTv = findViewById(R.id.shop_name_tv);
        mTotalAmountTv = findViewById(R.id.total_amount_tv);
        mCartNumTv = findViewById(R.id.cart_num_tv);
        mClearCartTv = findViewById(R.id.clear_cart_tv);
        mRecyclerView = findViewById(R.id.cart_rv);
        mCartIv = findViewById(R.id.cart_icon_iv);
        mSettleTv = findViewById(R.id.settle_tv);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(itemDecoration);
        mCartListAdapter = new CartListAdapter(ScanDataHelper.transtBean(list));
        mRecyclerView.setAdapter(mCartListAdapter);

        // Binding comes first because inflating the empty layout by resource id uses the bound
        // RecyclerView as its parent.
        mCartListAdapter.bindToRecyclerView(mRecyclerView);
        mCartListAdapter.setEmptyView(R.layout.header_empty_view_custom_default);
        View emptyView = mCartListAdapter.getEmptyView();
        ImageView emptyIV = emptyView.findViewById(R.id.empty_view_iv);
        emptyIV.setImageResource(R.drawable.empty_image_product_list);
        TextView emptyTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂无商品~");

        mCartListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                // Reads the row at the long-pressed position; the delete event carries just that
                // row's itemCartId.
                final ScanBuyCartListBean bean = (ScanBuyCartListBean) adapter.getData().get(position);
                DefaultDialog.getInstance().getDialog(mContext)
                        .content("确定删除该商品？")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Only posts the request; the adapter data is left untouched here.
                                EventBus.getDefault().post(new ScanBuyEvent().setEventType(ScanBuyEvent.type_delete_cart_goods).setItemCartId(bean.getItemCartId()));
                            }
                        }).show();
                return true;
            }
        });

        //清空购物车
        mClearCartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is offered only when rows exist, which also keeps joinByItemCartIds
                // away from an empty list, where substring would receive -1.
                if (!ListUtils.isEmpty(mCartListAdapter.getData())) {
                    DefaultDialog.getInstance().getDialog(mContext)
                            .content("确定清空购物车？")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    EventBus.getDefault().post(new ScanBuyEvent().setEventType(ScanBuyEvent.type_delete_cart_goods)
                                            .setItemCartId(joinByItemCartIds(mCartListAdapter.getData())));
                                }
                            }).show();
                }
            }
        });

        // throttleFirst lets only the first tap in each one-second window through, so rapid taps
        // call dismiss once.
        RxView.clicks(mCartIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });
        //去结算
        mSettleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; the sheet is dismissed either way.
                if (mCallBack != null) {
                    mCallBack.cartListToSettle();
                }
                dismiss();
            }
        });
    }



    //单个itemCartId按照规则拼接
    private String joinByItemCartIds(List<ScanBuyCartListBean> allGoodsList) {

        //拼接字符串
        StringBuilder stringBuilder = new StringBuilder();
        for (ScanBuyCartListBean scanBuyCartListBean : allGoodsList) {
            stringBuilder.append(scanBuyCartListBean.getItemCartId() + ",");
        }
        return String.valueOf(stringBuilder).substring(0, String.valueOf(stringBuilder).length() - 1);

    }

    /**
     * A blank name leaves the previous text in place.
     */
    public void setShopName(String shopName) {
        if (StringUtils.notBank(shopName)) {
            mShopNameTv.setText(shopName);
        }
    }

    /**
     * Null statistics change nothing. A blank total leaves the old total text. The count badge is
     * shown only when the count is non-blank and does not parse to 0; for example, "0" hides it.
     */
    public void setTotalAmount(StatisticsBean statisticsBean) {
        if (statisticsBean == null) {
            return;
        }
        String totalAmount = statisticsBean.getTotalAmount();
        String cartNum = statisticsBean.getShopCartNum();
        if (StringUtils.notBank(totalAmount)) {
            //其实mTotalAmountTv可以直接使用SpannableStringUtil来设置样式的
            SpannableStringUtil.getColoredText("合计：¥" + StringUtils.formatPrice(totalAmount), mContext.getResources().getColor(R.color.dark_text_color), 0, 3);
            // Only the part from ¥ onward gets the dark text color; the "合计：" label keeps the
            // view's default color.
            mTotalAmountTv.setText(new SpanUtils()
                    .append("合计：")
                    .append("¥" + StringUtils.formatPrice(totalAmount))
                    .setForegroundColor(mContext.getResources().getColor(R.color.dark_text_color))
                    .create());
        }

        if (StringUtils.notBank(cartNum) && BaseParser.parseInt(cartNum) != 0) {
            mCartNumTv.setText(cartNum);
            mCartNumTv.setVisibility(View.VISIBLE);
        } else {
            mCartNumTv.setVisibility(View.GONE);
        }
    }
}
