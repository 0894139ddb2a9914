/*
 * Binds each service card's title, image, status badge and tap action. The image URL is first
 * resized through PictureSpaceCenter and then loaded with a default background. The parsed status
 * decides whether the zhezhao overlay and card_status badge are visible, and whether tapping the
 * image opens the card detail.
 */
package app.zalletix.view.storeService.mycard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.storeService.MyServiceCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;

public class MyServiceCardAdapter extends BaseQuickAdapter<MyServiceCardBean.customerCardListBean,BaseViewHolder> {

    /**
     * Context passed to UIHelper.goMyCardDetail when a status-1 card image is tapped.
     */
    private Context context;

    public MyServiceCardAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceCardBean.customerCardListBean item) {
        helper.setText(R.id.my_card_title,item.getTitle());
        String newUrl = PictureSpaceCenter.getHandledUrl(App.getContext(), item.getPicUrl(), 400);
        WelreVioImageLoader.getInstance().loadImage(newUrl,R.drawable.ic_default_pro_bg, (ImageView) helper.getView(R.id.my_card_iv));
        int status = BaseParser.parseInt(item.getStatus());
        // Rows are reused, so any listener left from a previous card is cleared first. Only status
        // 1 attaches a new one.
        helper.getView(R.id.my_card_iv).setOnClickListener(null);
        switch (status){
            // Status 1 hides the overlay and badge, and only this status makes the image open the
            // detail screen for the item's card number.
            case 1:
                helper.setGone(R.id.card_status,false);
                helper.setGone(R.id.zhezhao, false);
                helper.getView(R.id.my_card_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.goMyCardDetail(context,item.getCardNo());
                    }
                });
                break;
            // Statuses 2 and 3 both show the overlay and badge and differ only in the badge
            // drawable; the image stays not clickable.
            case 2:
                helper.setGone(R.id.zhezhao, true);
                helper.setGone(R.id.card_status, true);
                helper.setImageResource(R.id.card_status,R.drawable.ic_yzf);
                break;
            case 3:
                helper.setGone(R.id.zhezhao, true);
                helper.setGone(R.id.card_status, true);
                helper.setImageResource(R.id.card_status,R.drawable.ic_yyw);
                break;
        }
    }
}
