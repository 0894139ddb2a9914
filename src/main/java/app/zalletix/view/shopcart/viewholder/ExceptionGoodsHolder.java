/*
 * Binds a cart section of trade type 4 or more into a nested list of its goods, a header title and
 * a clear action. The goods come from the section's first activity group. Type 5 gets a coloured
 * title with the clear label 清空, and type 4 a plain title with 清空失效商品. A tap on the clear text,
 * throttled to one per second, hands the whole section to the callback stored on the latest bind.
 */
package app.zalletix.view.shopcart.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.zalletix.R;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.view.shopcart.IShopCartCallBack;
import app.zalletix.view.shopcart.adapter.ShopCartExceptionGoodsAdapter;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.NoScrollRecyclerView;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description 特殊商品类型
 */

public class ExceptionGoodsHolder extends ShopCartViewHolder<ShopCartBean> {
    private NoScrollRecyclerView mCartItemRv;
    private TextView mTitletv;
    private TextView mClearGoodsTv;
    private ShopCartExceptionGoodsAdapter mAdapter;
    private IShopCartCallBack mCallBack;

    public ExceptionGoodsHolder(View itemView) {
        super(itemView);
        mCartItemRv = (NoScrollRecyclerView) itemView.findViewById(R.id.cart_item_rv);
        mTitletv = (TextView) itemView.findViewById(R.id.cart_item_ex_head_tv);
        mClearGoodsTv = (TextView) itemView.findViewById(R.id.clear_goods_tv);
        mCartItemRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        mAdapter = new ShopCartExceptionGoodsAdapter();
        mCartItemRv.setAdapter(mAdapter);
    }

    @Override
    public void setData(ShopCartBean shopCartBean, ShopCartTempBean tempBean, IShopCartCallBack shopCartCallBack) {
        // The callback is stored before the type check, so a section below type 4 still replaces
        // it, even though it leaves every view as the previous bind set it.
        this.mCallBack = shopCartCallBack;
        // 商品售罄和失效商品
        if (shopCartBean.getCartItemTradeType() >= 4) {

            // Only the first activity group is shown. A missing or empty group list, or an empty
            // first group, gives an empty list, so a reused holder drops its old goods.
            if (!ListUtils.isEmpty(shopCartBean.getCartActivityItemList()) && !ListUtils.isEmpty(shopCartBean.getCartActivityItemList().get(0).getCartItemList())) {
                mAdapter.setNewData(shopCartBean.getCartActivityItemList().get(0).getCartItemList());
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
            if (!StringUtils.isEmpty(shopCartBean.getCartItemTradeTypeTitle())) {
                // Types above 5 that have a title match neither branch and keep the title and
                // clear texts of the previous bind.
                if (shopCartBean.getCartItemTradeType() == 5) {
                    SpannableStringBuilder spannableString = SpannableStringUtil.getColoredText(shopCartBean.getCartItemTradeTypeTitle(), U1CityOutdateUtils.getColor(R.color.main_color), 7);
                    mTitletv.setText(spannableString);
                    mClearGoodsTv.setText("清空");
                } else if (shopCartBean.getCartItemTradeType() == 4) {
                    mTitletv.setText(shopCartBean.getCartItemTradeTypeTitle());
                    mClearGoodsTv.setText("清空失效商品");
                }
            } else {
                // An empty title blanks both texts for every type, including 4 and 5.
                mTitletv.setText("");
                mClearGoodsTv.setText("");
            }
            // throttleFirst lets the first tap in each one-second window through and drops the
            // rest.
            RxView.clicks(mClearGoodsTv).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The field is read at tap time, while shopCartBean is the one this bind
                    // captured.
                    if(mCallBack!=null){
                        mCallBack.clearExceptionGoods(shopCartBean);
                    }
                }
            });
        }
    }
}
