/*
 * A FrameLayout that inflates a promotion layout into itself and, once setData is called, shows
 * the promotion's tag name, type name and an optional condition hint. Below these it lists the
 * promotion's discount items vertically. Each list row shows a picture, name, sku and quantity,
 * and tapping a row opens goods detail for that row's discount id. setData must run after
 * construction and before any row is tapped, because it supplies the Context that both the layout
 * manager and the row click use.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

public class ItemPromotionDialogGiftView extends FrameLayout {
    @BindView(R.id.tv_promotion_dialog_hint)
    TextView tvPromotionDialogHint;
    @BindView(R.id.rcv_promotion_dialog_gift)
    RecyclerView rcvPromotionDialogGift;
    @BindView(R.id.tv_promotion_label)
    TextView tvPromotionDialogLabel;
    @BindView(R.id.tv_promotion_title)
    TextView tvPromotionTittle;
    /**
     * Set by setData, not by the constructor, so it stays null until setData runs.
     */
    private Context mContext;

    public ItemPromotionDialogGiftView(Context context) {
        this(context, null);
    }

    public ItemPromotionDialogGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPromotionDialogGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation has to come before ButterKnife.bind so that the annotated fields can be found
        // among the children just added.
        this.inflate(context, R.layout.layout_dialog_promotion_gift, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Creates a new adapter on each call, so calling setData again replaces the earlier rows and
     * click handler instead of appending to them.
     */
    private void initRecycleVeiw(PromotionTagListBean.PromotionTagInfoBean bean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcvPromotionDialogGift.setLayoutManager(layoutManager);
        final PromotionDialogPicAdapter mAdapter = new PromotionDialogPicAdapter();
        rcvPromotionDialogGift.setAdapter(mAdapter);
        mAdapter.setNewData(bean.getPromotionDiscountList());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at tap time, so the id belongs
                // to the row shown at that position.
                UIHelper.startGoodsDetail(mContext, mAdapter.getData().get(position).getDiscountId());
            }
        });
    }

    public void setData(Context mContext, PromotionTagListBean.PromotionTagInfoBean bean) {
        // Stored before initRecycleVeiw runs, because the layout manager and the row click both
        // read it.
        this.mContext = mContext;
        initRecycleVeiw(bean);
        StringUtils.setText(tvPromotionDialogLabel, bean.getPromotionTagName());
        StringUtils.setText(tvPromotionTittle, bean.getPromotionTypeName());

        // When the condition text is empty the hint is hidden (GONE), so it takes no space in the
        // layout.
        tvPromotionDialogHint.setVisibility(StringUtils.isEmpty(bean.getOtherConditionInfo()) ? GONE : VISIBLE);
        StringUtils.setText(tvPromotionDialogHint, bean.getOtherConditionInfo());
    }


    /**
     * Row adapter: each discount item is drawn into item_promotion_dialog_pic by convert, which
     * fills picture, name, sku and quantity.
     */
    class PromotionDialogPicAdapter extends BaseQuickAdapter<PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean, BaseViewHolder> {

        public PromotionDialogPicAdapter() {
            super(R.layout.item_promotion_dialog_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean item) {
            ImageView pic = helper.getView(R.id.iv_promotion_dialog_pic);
            TextView title = helper.getView(R.id.tv_promotion_dialog_title);
            TextView sku = helper.getView(R.id.tv_promotion_dialog_sku);
            TextView num = helper.getView(R.id.tv_promotion_dialog_num);

            // Loads the row picture from the item's url and passes ic_img_default to the loader
            // together with it.
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.ic_img_default, pic);
            StringUtils.setText(title, item.getDiscountName());
            StringUtils.setText(sku, item.getSku());
            StringUtils.setText(num, item.getNum());
        }
    }
}
