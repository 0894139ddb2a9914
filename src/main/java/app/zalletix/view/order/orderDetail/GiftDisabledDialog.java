/*
 * Shows a centred dialog that lists the gift items of an OrderPayImmediateBean, each with picture,
 * title, quantity, SKU and its invalid-gift tips text. show(bean) fills the title and the list,
 * and shows the dialog only when the gift list is non-empty. The return button always dismisses.
 * The continue button hands the click to the listener set through setClickListener, or dismisses
 * when none is set.
 */
package app.zalletix.view.order.orderDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShapeUtil;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.view.customizedView.common.CommonRecyclerDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.List;

public class GiftDisabledDialog extends Dialog {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.goods_rv)
    RecyclerView goodsRv;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;

    private Context mContext;

    private GoodsAdapter mGoodsAdapter;

    private View.OnClickListener mClickListener;

    private void init() {
        // 边框背景颜色透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_disabled, null));
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        // The card's look comes from ShapeUtil applied to mainLl with a 5dp value converted to
        // pixels and white, while the window behind it is transparent.
        ShapeUtil.getInstance().setFull(mainLl, SizeUtils.dp2px(5), R.color.white);

        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRv.addItemDecoration(new CommonRecyclerDecoration(1, Color.parseColor("#dddddd")));
        goodsRv.setHasFixedSize(true);

        // The adapter starts with no data; items arrive through show(bean).
        mGoodsAdapter = new GoodsAdapter(null);
        goodsRv.setAdapter(mGoodsAdapter);

    }

    /**
     * Only this constructor sets mContext and calls init; the other two constructors only pass
     * their arguments to Dialog.
     */
    public GiftDisabledDialog(Context context) {
        this(context, android.R.style.Theme_Dialog);
        mContext = context;
        init();
    }

    public GiftDisabledDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    protected GiftDisabledDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    public void destroy(){

    }

    /**
     * Overloads Dialog.show(): a null bean or an empty gift list returns without showing. When the
     * tips are empty the title keeps its earlier text, so a second call with blank tips still
     * shows the first call's title.
     */
    public void show(OrderPayImmediateBean bean){
        if (bean==null|| ListUtils.isEmpty(bean.getGiftItemList())){
            return;
        }
        if (!StringUtils.isEmpty(bean.getGiftTips())){
            titleTv.setText(bean.getGiftTips());
        }
        mGoodsAdapter.setNewData(bean.getGiftItemList());
        show();
    }

    @OnClick({R.id.return_tv, R.id.continue_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_tv:
                dismiss();
                break;
            case R.id.continue_tv:
                // While a listener is set, the dialog stays open and the listener must dismiss it
                // if that is wanted; the clicked view is passed on unchanged.
                if (mClickListener == null) {
                    dismiss();
                } else {
                    mClickListener.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    private class GoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

        public GoodsAdapter(@Nullable List<OrderGoodsBean> data) {
            super(R.layout.item_gift_disabled_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
            ImageView picIv = helper.getView(R.id.pic_iv);
            WelreVioImageLoader.getInstance().loadImage(item.getPicPath(), picIv);
            helper.setText(R.id.name_tv, item.getTitle());
            // The quantity is prefixed with X, so a quantity of 2 shows as X2.
            helper.setText(R.id.num_tv, "X"+item.getNum());
            helper.setText(R.id.sku_tv, item.getProductSKU());
            helper.setText(R.id.reason_tv, item.getGiftInvalidTips());
        }


    }
}
