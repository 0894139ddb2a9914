/*
 * Binds each commission record into a list row showing avatar, summary, type name, date and signed
 * amount, and for records of type code "9" also fills a shop panel with goods picture, names and a
 * follow toggle. The shop panel's click handlers open the store screen, the goods detail screen,
 * or call followShop. followShop sends the item's current focus flag to the server, writes the
 * returned focus value back into the same item, and restyles the row's follow views. Because
 * isFocus lives on the item, a later rebind of that row shows the updated follow state.
 */
package app.zalletix.view.commission;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.commission.DetailRecordBean;
import app.zalletix.view.shopStore.ShopStoreActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;

/**
 * The layout resource given to the constructor must contain every view id that convert looks up,
 * including the shop-panel ids that only type "9" rows use.
 */
public class CommissionDetailAdapter extends BaseQuickAdapter<DetailRecordBean.CommissionItem, BaseViewHolder> {

    public CommissionDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DetailRecordBean.CommissionItem item) {
        WelreVioImageLoader.getInstance().loadCircleImage(item.getLogoUrl(), (ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvTitle, item.getSummary());
        helper.setText(R.id.tvOrderDes, item.getCommissionTypeName());
        helper.setText(R.id.tvTime, item.getCreateDate());

        final ConstraintLayout clShopInfo = helper.getView(R.id.clShopInfo);
        final TextView tvFollowState = helper.getView(R.id.tvFollowState);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        // The amount text is shown as received, so its sign drives the colour below: "-12.50"
        // turns green and "12.50" uses the main colour.
        tvMoney.setText(item.getCommission());

        if (item.getCommission().startsWith("-")) {
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        }

        TextView tvEnterShop = helper.getView(R.id.tvEnterShop);
        final ImageView ivFollowed = helper.getView(R.id.ivFollowed);
        final LinearLayout lnFollowState = helper.getView(R.id.lnFollowState);
        LinearLayout lnGoodsInfo = helper.getView(R.id.lnGoodsInfo);
        // Rows are recycled, so both branches set the panel's visibility; otherwise a row reused
        // from a type "9" record would keep showing a stale shop panel.
        if ("9".equals(item.getCommissionType())) {
            clShopInfo.setVisibility(View.VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(item.getBusinessPicUrl(), (ImageView) helper.getView(R.id.ivGoodsPic));
            helper.setText(R.id.tvGoodsName, item.getBusinessTitle());
            helper.setText(R.id.tvShopName, item.getStoreName());
            // Only isFocus 1 gets the followed styling; any other value falls to the unfollowed
            // branch. This styling must stay in step with the copy in followShop.
            if (item.getIsFocus() == 1) {
                tvFollowState.setText("已关注");
                ivFollowed.setVisibility(View.VISIBLE);
                // A colour of 0 is fully transparent, which clears the red corner background used
                // by the unfollowed state.
                lnFollowState.setBackgroundColor(0);
                tvFollowState.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            } else {
                tvFollowState.setText("+ 关注");
                ivFollowed.setVisibility(View.GONE);
                lnFollowState.setBackgroundResource(R.drawable.shape_bg_red_left_corner);
                tvFollowState.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            }

            // Listeners are set again on every bind so that the captured item is always the record
            // currently shown in this row, not one from an earlier binding.
            tvEnterShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShopStoreActivity.class);
                    // The store screen receives supplierId as an int parsed from the item's value,
                    // and itemId as a string built by concatenation.
                    intent.putExtra("supplierId", BaseParser.parseInt(item.getSupplierId()));
                    intent.putExtra("itemId", "" + item.getItemId());
                    mContext.startActivity(intent);
                }
            });

            tvFollowState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followShop(item, ivFollowed, lnFollowState, tvFollowState);
                }
            });

            lnGoodsInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startGoodsDetail(mContext, "" + item.getItemId());
                }
            });

        } else {
            clShopInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The views are passed in rather than looked up again, so the callback restyles exactly the
     * views that were bound with this item.
     */
    private void followShop(final DetailRecordBean.CommissionItem item, final ImageView ivFollowed, final LinearLayout lnFollowState, final TextView tvFollowState) {
        // The current flag goes out as text, for example "1" when already followed; the new state
        // comes from the response, not from flipping the local value.
        RequestApi.getInstance().followShopStore(item.getSupplierId(), item.getIsFocus() + "", new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysys) throws Exception {
                try {
                    // A "focus" result of "1" marks the item followed; any other value marks it
                    // unfollowed. A JSONException from reading the field is caught below and
                    // leaves item and views unchanged.
                    if ("1".equals(analysys.getStringFromResult("focus"))) {
                        item.setIsFocus(1);
                        ToastUtil.showToast(mContext, "关注成功");
                    } else {
                        item.setIsFocus(0);
                        ToastUtil.showToast(mContext, "取消关注成功");
                    }
                    if (item.getIsFocus() == 1) {
                        tvFollowState.setText("已关注");
                        ivFollowed.setVisibility(View.VISIBLE);
                        lnFollowState.setBackgroundColor(0);
                        tvFollowState.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                    } else {
                        tvFollowState.setText("+ 关注");
                        ivFollowed.setVisibility(View.GONE);
                        lnFollowState.setBackgroundResource(R.drawable.shape_bg_red_left_corner);
                        tvFollowState.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // The base handling runs first, then the response's message is shown as a toast.
                super.onError(baseAnalysis);
                ToastUtil.showToast(mContext, baseAnalysis.msg());
            }

            @Override
            public void onError(int i) {

            }
        });
    }
}
