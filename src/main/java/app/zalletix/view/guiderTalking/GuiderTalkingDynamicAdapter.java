/*
 * Binds each post of the dynamic list to one item_shop_guide row: text, date, praise and comment
 * counters, the first comment, a photo area and a goods area. Photos are laid out by count: one
 * large image; two or four in a two-column grid; five as two top images above three grid cells;
 * any other count in three columns. The grid is filled by an AlbumItemImageAdapter. Goods go to a
 * list when there is one and to a grid otherwise, each with a fresh DynamicItemGoodsAdapter. Taps
 * on praise, comment and first-comment views reach the item-child click listener.
 */
package app.zalletix.view.guiderTalking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.comment.CommentBean;
import app.zalletix.model.javabean.guiderTalking.DynamicGoodsBean;
import app.zalletix.model.javabean.guiderTalking.DynamicItemGoodsImageBean;
import app.zalletix.model.javabean.guiderTalking.GuiderTalkingDynamicItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.androidframe.customView.ExactlyListView;

import java.util.ArrayList;

/**
 * 导购说动态列表adapter
 *
 */

public class GuiderTalkingDynamicAdapter extends BaseQuickAdapter<GuiderTalkingDynamicItemBean, BaseViewHolder> {

    /**
     * Used to build the nested adapters and to measure the display width and dp sizes.
     */
    private Context mContext;

    public GuiderTalkingDynamicAdapter(Context mContext) {
        super(R.layout.item_shop_guide);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, GuiderTalkingDynamicItemBean item) {
        LinearLayout linearLayout = helper.getView(R.id.item_shop_guide_ll);

        ImageView oneImageIv = helper.getView(R.id.item_shop_guide_one_image_iv);
        View twoImageLayout = helper.getView(R.id.item_shop_guide_two_image_layout);
        ImageView twoImageAIv = helper.getView(R.id.item_shop_guide_two_image_a_iv);
        ImageView twoImageBIv = helper.getView(R.id.item_shop_guide_two_image_b_iv);

        TextView dateTv = helper.getView(R.id.item_shop_guide_date_tv);
        TextView shareTv = helper.getView(R.id.item_shop_guide_share_tv);
        ExactlyGridView albumEgv = helper.getView(R.id.item_shop_guide_egv);
        TextView contentTv = helper.getView(R.id.item_shop_guide_content_tv);
        TextView praiseTv = helper.getView(R.id.item_shop_guide_like_tv);
        TextView commentTv = helper.getView(R.id.item_shop_guide_comment_tv);
        EmojiconTextView firstCommentTv = helper.getView(R.id.item_shop_guide_first_comment_tv);
        ExactlyGridView itemGoodsEgv = helper.getView(R.id.item_shop_guide_goods_egv);
        ExactlyListView itemOneGoodsLv = helper.getView(R.id.item_shop_one_goods_lv);

        StringUtils.setText(contentTv, item.getDynamicContents());
        String createTime = item.getCreated();
        if(!StringUtils.isEmpty(createTime)){
            // For a 19-character "yyyy-MM-dd HH:mm:ss" string this keeps the first 10 characters,
            // adds three spaces, then takes characters 10 to 15, which begin with the original
            // space. The result is "yyyy-MM-dd    HH:mm" with four spaces and no seconds. Any
            // other length is shown unchanged. An empty time leaves the recycled text in place.
            if(createTime.length() == 19) {
                createTime = createTime.substring(0,10) + "   " + createTime.substring(10 , 16);
            }
            dateTv.setText(createTime);
        }
        praiseTv.setCompoundDrawablesWithIntrinsicBounds(item.isPraised()? R.drawable.guider_station_collection_selected_ic : R.drawable.guider_station_collection_unselected_ic,
                0, 0, 0);
        StringUtils.setText(praiseTv, item.getPraiseNum() + "");

        firstCommentTv.setUseSystemDefault(false);
        // Examples: 0 shows the "评论" label, 37 shows "37", and 1000 shows "999+".
        String comment = item.getCommentTotal() == 0 ? "评论" : (item.getCommentTotal() > 999 ? "999+" : item.getCommentTotal() +"");
        StringUtils.setText(commentTv, comment);

        ArrayList<CommentBean> commentBeanList = item.getCommentContentList();
        // When the first comment is null or has no name, visibility is left as the recycled row
        // had it.
        if (ListUtils.isEmpty(commentBeanList)) {
            firstCommentTv.setVisibility(View.GONE);
        }else {
            CommentBean commentBean = commentBeanList.get(0);
            if (commentBean != null && !StringUtils.isEmpty(commentBean.getCommentName())) {
                String comments = commentBean.getCommentName() + ":  " + commentBean.getCommentContent();
                firstCommentTv.setVisibility(View.VISIBLE);
                // The coloured range runs from 0 to the name length plus one, so it ends just
                // after the colon. For the name "Amy" the text is "Amy:  hi" and "Amy:" is shown
                // in #666666.
                firstCommentTv.setText(SpannableStringUtil.getColoredText(comments, "#666666", 0, commentBean.getCommentName().length() + 1));
            }
        }

        // Fresh adapters are created on every bind, so the getAdapter casts below always get these
        // types and no data from an earlier row carries over.
        albumEgv.setAdapter(new AlbumItemImageAdapter(mContext));
        itemGoodsEgv.setAdapter(new DynamicItemGoodsAdapter(mContext));
        itemOneGoodsLv.setAdapter(new DynamicItemGoodsAdapter(mContext));

        ArrayList<DynamicItemGoodsImageBean> albumList = item.getPicUrlList();
        // All three photo views start hidden. Only the branch chosen below shows one, and an empty
        // list leaves them all hidden.
        albumEgv.setVisibility(View.GONE);
        twoImageLayout.setVisibility(View.GONE);
        oneImageIv.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(albumList)) {
            ViewGroup.LayoutParams params = albumEgv.getLayoutParams();

            // Counts of 3 and of 6 or more fall to default. For example, three photos show as one
            // row of three columns.
            switch (albumList.size()){
                case 1:
                    oneImageIv.setVisibility(View.VISIBLE);
                    // A single photo is loaded straight from its half-size URL without
                    // getHandledUrl. The grid is also handed this list below but stays hidden.
                    WelreVioImageLoader.getInstance().loadImage(albumList.get(0).getHalfUrl(), R.drawable.list_loading_goods2, oneImageIv);
                    break;
                case 2:
                    albumEgv.setVisibility(View.VISIBLE);
                    // Two photos span the full display width. Because the count is not 1, the
                    // album adapter still gives each cell a height of (W - 44dp) / 3.
                    params.width = DimensUtil.getDisplayWidth(mContext);
                    albumEgv.setNumColumns(2);
                    break;
                case 4:
                    albumEgv.setVisibility(View.VISIBLE);
                    // On a 1080px display at density 3: (1080 - 132) * 2 / 3 = 632, plus 130dp =
                    // 390px, gives 1022px.
                    params.width = (DimensUtil.getDisplayWidth(mContext) - DimensUtil.dpToPixels(mContext, 44)) * 2 / 3 + DimensUtil.dpToPixels(mContext, 130.0F);
                    albumEgv.setNumColumns(2);
                    break;
                case 5:
                    twoImageLayout.setVisibility(View.VISIBLE);
                    albumEgv.setVisibility(View.VISIBLE);
                    //加载两张
                    WelreVioImageLoader.getInstance().loadImage(albumList.get(0).getHalfUrl(), R.drawable.list_loading_goods2, twoImageAIv);
                    WelreVioImageLoader.getInstance().loadImage(albumList.get(1).getHalfUrl(), R.drawable.list_loading_goods2, twoImageBIv);

                    // The first two entries are left out of a copy of the item's list, so the grid
                    // and the detail positions see only the last three.
                    albumList = new ArrayList<>(albumList.subList(2, albumList.size()));

                    // On a 1080px display at density 3: 1080 - 132 + 60 = 1008px.
                    params.width = DimensUtil.getDisplayWidth(mContext) - DimensUtil.dpToPixels(mContext, 44) +  + DimensUtil.dpToPixels(mContext, 20.0F);
                    albumEgv.setNumColumns(3);
                    break;
                    default:
                        albumEgv.setVisibility(View.VISIBLE);
                        albumEgv.setNumColumns(3);
                        params.width = DimensUtil.getDisplayWidth(mContext) - DimensUtil.dpToPixels(mContext, 44) +  + DimensUtil.dpToPixels(mContext, 20.0F);
                        break;
            }

            // The params are written back in every branch, including case 1, where the grid stays
            // hidden.
            albumEgv.setLayoutParams(params);
            AlbumItemImageAdapter adapter = (AlbumItemImageAdapter) albumEgv.getAdapter();
            // The album adapter caps what it shows at nine, so a tenth photo never appears. The
            // theme id becomes the id its taps open.
            adapter.setData(albumList);
            adapter.setDynamicId(item.getThemeId());

        }

        //商品列表
        ArrayList<DynamicGoodsBean> goodsBeanList = item.getLocalItems();

        if (!ListUtils.isEmpty(goodsBeanList)) {
            // In the one-item list the goods adapter sees a data size of 1, so it also shows title
            // and price; the grid branch shows images only.
            if (goodsBeanList.size() == 1) {
                itemOneGoodsLv.setVisibility(View.VISIBLE);
                itemGoodsEgv.setVisibility(View.GONE);
                DynamicItemGoodsAdapter itemGoodsAdapter = (DynamicItemGoodsAdapter) itemOneGoodsLv.getAdapter();
                itemGoodsAdapter.setData(goodsBeanList);
            }else {
                itemGoodsEgv.setVisibility(View.VISIBLE);
                itemOneGoodsLv.setVisibility(View.GONE);
                DynamicItemGoodsAdapter itemGoodsAdapter = (DynamicItemGoodsAdapter) itemGoodsEgv.getAdapter();
                itemGoodsAdapter.setData(goodsBeanList);
            }
        }else {
            itemOneGoodsLv.setVisibility(View.GONE);
            itemGoodsEgv.setVisibility(View.GONE);
        }

        // Registering these ids lets BaseQuickAdapter forward their clicks, with the row position,
        // to the item-child click listener.
        helper.addOnClickListener(R.id.item_shop_guide_like_tv);
        helper.addOnClickListener(R.id.item_shop_guide_comment_tv);
        helper.addOnClickListener(R.id.item_shop_guide_first_comment_tv);
    }

}
