/*
 * Binds one menu entry per row into a draggable list: it sets the label and icon, and shows an
 * unread badge. The icon comes from a local drawable id when one is set, and is otherwise loaded
 * from a URL. The unread count is split between two badge views depending on its size.
 */
package app.zalletix.view.storeService.mycard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.contract.ItemDragAdapter;
import app.zalletix.model.javabean.MeFunctionBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

/**
 * Adapter for MeFunctionBean rows, laid out from the resource id given to the constructor.
 */
public class MeFunctionAdapter extends ItemDragAdapter<MeFunctionBean, BaseViewHolder> {

    private Context context;

    public MeFunctionAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MeFunctionBean item) {
        holder.setText(R.id.tv_menu_text, item.getName());
        // A non-zero drawable id wins over the URL. If neither is set, the image view is left as
        // it is.
        if (item.getLogo() != 0) {
            holder.setImageResource(R.id.iv_menu_icon, item.getLogo());
        } else if (!StringUtils.isEmpty(item.getLogoUrl())) {
            WelreVioImageLoader.getInstance().loadImage(item.getLogoUrl(), (ImageView) holder.getView(R.id.iv_menu_icon));
        }

        TextView mTvMessageCount = holder.getView(R.id.tv_message_count);
        TextView mTvMessageCount1 = holder.getView(R.id.tv_message_count_1);

        // Example: null, "" or "0" hides both badges. "150" shows "99+" in tv_message_count_1. "5"
        // shows "5" in tv_message_count. Each branch sets both views because rows are reused.
        if (StringUtils.isEmpty(item.getUnreadnum()) || BaseParser.parseInt(item.getUnreadnum()) == 0) {
            mTvMessageCount1.setVisibility(View.GONE);
            mTvMessageCount.setVisibility(View.GONE);
        } else if (BaseParser.parseInt(item.getUnreadnum()) > 99) {
            mTvMessageCount1.setText("99+");
            mTvMessageCount1.setVisibility(View.VISIBLE);
            mTvMessageCount.setVisibility(View.GONE);
        } else {
            mTvMessageCount.setText(item.getUnreadnum());
            mTvMessageCount1.setVisibility(View.GONE);
            mTvMessageCount.setVisibility(View.VISIBLE);
        }


    }
}
