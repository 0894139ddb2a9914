/*
 * Binds each group order to a row showing the shop name, the first product, the group price line
 * and the buttons for that order. The header, goods and footer areas open the group detail without
 * inviting, the invite button opens it with the invite flag, and the order button opens the order
 * detail. The invite button is shown only for orders whose two status fields are both "1".
 */
package app.zalletix.view.group;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.group.GroupOnGoodBean;
import app.zalletix.model.javabean.group.GroupOnItemBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;

import java.util.List;

/**
 * 可邀请好友拼团适配器
 */

public class GroupOnListAdapter extends BaseQuickAdapter<GroupOnItemBean, BaseViewHolder> {

    /**
     * Used to open detail screens from click handlers, separate from the context the base adapter
     * holds.
     */
    private Context mContext;

    public GroupOnListAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupOnItemBean item) {
        // An empty store name falls back to the shop name stored separately on the order.
        String storeName = item.getStoreName();
        helper.setText(R.id.tv_shop_name, StringUtils.isEmpty(storeName) ? item.getTmallShopName() : storeName);
        List<GroupOnGoodBean> itemList = item.getItemList();
        helper.setText(R.id.tv_group_status, item.getGroupStautsLabel());
        helper.getView(R.id.layout_group_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupOnDetailActivity(item.getGroupDetailId(), false);
            }
        });
        // Only the first product is shown, so every order must have a non-empty item list; an
        // empty one throws at get(0).
        WelreVioImageLoader.getInstance().loadImage(itemList.get(0).getPicUrl(), R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_msg, itemList.get(0).getTitle());
        // For a group size of 3 and a price of 19.9 the text reads "3人成团价：¥19.9", and only the
        // price part is bold and in the main colour, because the style calls apply to the last
        // appended piece.
        helper.setText(R.id.tv_sku, new SpanUtils()
                .append(item.getGroupNum() + "人成团价：")
                .append("¥" + item.getGroupPrice())
                .setBold()
                .setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
                .create());
        helper.getView(R.id.layout_group_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGroupOnDetailActivity(item.getGroupDetailId(), false);
            }
        });
        // The quantity is formatted as "×" plus the first product's count, for example "×2".
        helper.setText(R.id.tv_num, String.format("×%s", itemList.get(0).getNum()));
        View tv_invite_friend = helper.getView(R.id.tv_invite_friend);
        // Visibility is set in both branches because rows are recycled; without the GONE cases a
        // reused row could keep an invite button from an earlier order.
        if ("1".equals(item.getGroupStatus())) {
            if ("1".equals(item.getGroupDetailStatus())) {
                tv_invite_friend.setVisibility(View.VISIBLE);
                tv_invite_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGroupOnDetailActivity(item.getGroupDetailId(), true);
                    }
                });
            } else {
                tv_invite_friend.setVisibility(View.GONE);

            }
        } else {
            tv_invite_friend.setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startOrderDetail(mContext, item.getOrderId());
            }
        });
        helper.getView(R.id.layout_group_footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGroupOnDetailActivity(item.getGroupDetailId(), false);
            }
        });

    }

    /**
     * The detail screen opens with the group detail id and a flag telling it whether to start in
     * invite mode.
     */
    private void openGroupOnDetailActivity(String groupDetailId, boolean isInvite) {
        UIHelper.startGroupOnDetail(mContext, groupDetailId, isInvite);
    }


}
