/*
 * Binds each usable service to a list row: its picture, with a default image while loading or on
 * failure, its name, its times and its value label. It registers the row's shop button as a child
 * click target, so the hosting activity's child click listener receives taps on it.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.CardContentListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

public class CardContentListAdapter extends BaseQuickAdapter<CardContentListBean.CardContentBean, BaseViewHolder> {
    private Context mContext;
    public CardContentListAdapter(Context context) {
        super(R.layout.item_card_content_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardContentListBean.CardContentBean cardCanUseServiceList) {
        ImageView img = helper.getView(R.id.iv_card);
        WelreVioImageLoader.getInstance().loadImage(cardCanUseServiceList.getPicUrl(), R.drawable.ic_img_default,img);
        helper.setText(R.id.tv_card_title, cardCanUseServiceList.getServiceName());
        helper.setText(R.id.tv_card_time, cardCanUseServiceList.getTimes());
        helper.setText(R.id.tv_card_value, "价值 ¥"+cardCanUseServiceList.getServiceValue());
        // Without this registration, the activity's OnItemChildClickListener would not fire for
        // the shop button.
        helper.addOnClickListener(R.id.tv_card_shop);
    }
}
