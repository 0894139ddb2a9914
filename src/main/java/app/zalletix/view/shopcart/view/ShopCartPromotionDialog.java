/*
 * Bottom sheet for choosing a cart product's promotion. After construction the caller sets a
 * CallBack and data with setNewData, then shows it. Tapping an unselected promotion reports it
 * through changePromotion and closes the sheet. The close icon reports emptyPromotion only when
 * the last data had no promotions. Because the sheet is not cancelable, these two paths are the
 * ways the sheet closes itself.
 */
package app.zalletix.view.shopcart.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsPromotionBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sylarix.androidframe.common.baseData.ListUtils;

/**
 * 购物车--- 凑单 弹窗
 */

public class ShopCartPromotionDialog extends BottomSheetDialog {

    private CallBack mCallBack;
    private Context mContext;

    private TextView mTitleTv;
    private ImageView mClosedIv;
    private RecyclerView mRecyclerView;
    private LinearLayout mEmptyLayout;
    private ShopCartGoodsBean mGoodsBean;
    private ShopCartPromotionAdapter mAdapter;
    /**
     * Set by each setNewData call and read when the close icon is tapped.
     */
    private boolean isEmptyPromotion = false;

    public ShopCartPromotionDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.layout_shop_cart_promotion);
        // Back press and outside touches do not dismiss the sheet, so closing goes through the
        // close icon or a selection.
        setCancelable(false);
        initView();
    }

    public ShopCartPromotionDialog setCallBack(CallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public ShopCartPromotionDialog setNewData(
            ShopCartGoodsBean goodsBean, ShopCartGoodsPromotionRequestBean requestBean) {
        mGoodsBean = goodsBean;
        mTitleTv.setText(requestBean.getTitle());
        // Computed here so the close handler knows whether to ask for the promotion to be cleared.
        isEmptyPromotion = ListUtils.isEmpty(requestBean.getPromotionList());
        mEmptyLayout.setVisibility(isEmptyPromotion ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isEmptyPromotion ? View.GONE : View.VISIBLE);
        // The adapter gets the list even when it is empty, so old rows do not linger behind the
        // empty layout.
        mAdapter.setNewData(requestBean.getPromotionList());
        return this;
    }

    @Override
    public void dismiss() {
        // Calls to dismiss while the sheet is not showing do nothing.
        if (isShowing()) {
            super.dismiss();
        }
    }

    private void initView() {
        mTitleTv = findViewById(R.id.title_tv);
        mClosedIv = findViewById(R.id.close_iv);
        mRecyclerView = findViewById(R.id.recycle_view);
        mEmptyLayout = findViewById(R.id.empty_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter = new ShopCartPromotionAdapter());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mClosedIv.setOnClickListener(v -> {
            emptyPromotion();
            dismiss();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopCartGoodsPromotionBean bean = (ShopCartGoodsPromotionBean) mAdapter.getItem(position);
            // Tapping the already-selected promotion is ignored: no callback runs and the sheet
            // stays open.
            if (bean.getIsSelected()) {
                return;
            }
            changePromotion(bean);
        });
        // Until setNewData runs, the list is shown and the empty layout hidden.
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 回调数据给父类
     *
     * @param bean 选择的数据
     */
    private void changePromotion(ShopCartGoodsPromotionBean bean) {
        if (mCallBack != null) {
            mCallBack.changePromotion(mGoodsBean, bean);
        }
        // The sheet closes after a selection even when no CallBack was set.
        dismiss();
    }

    /**
     * 点击关闭后 是否要把当前凑单清空
     */
    private void emptyPromotion() {
        // Only when the current data had no promotions does closing ask the callback to clear the
        // promotion; otherwise the sheet just closes.
        if (isEmptyPromotion) {
            mCallBack.emptyPromotion();
        }
    }

    /**
     * Both methods are called synchronously from the click handlers, before the sheet is
     * dismissed.
     */
    public interface CallBack {

        /**
         * 修改凑单
         *
         * @param goodsBean             商品信息
         * @param shopCartGoodsPromotionBean 新凑单信息
         */
        void changePromotion(ShopCartGoodsBean goodsBean, ShopCartGoodsPromotionBean shopCartGoodsPromotionBean);

        /**
         * 清空凑单（a、当前并未选中凑单，却点击关闭按钮时 b、凑单中 选择 不需要凑单-------）
         */
        void emptyPromotion();
    }


}
