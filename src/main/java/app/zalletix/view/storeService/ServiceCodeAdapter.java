/*
 * Binds each ServiceCodeBean to a row of the service detail list through BaseQuickAdapter's
 * convert. A row shows a formatted service code with an optional status badge, the assigned staff
 * member with an optional avatar, and, for rows with a staff member but no code, a numbered
 * appointment title. The isShowHeaderView flag is read on each bind and decides whether avatars
 * are shown and loaded. A divider appears under every row except the last.
 */
package app.zalletix.view.storeService;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ServiceCodeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class ServiceCodeAdapter extends BaseQuickAdapter<ServiceCodeBean, BaseViewHolder> {
    /**
     * Read on every bind, so changing it only affects rows bound afterwards; defaults to showing
     * avatars.
     */
    boolean isShowHeaderView = true;

    public ServiceCodeAdapter() {
        super(R.layout.item_mineservice_detail);
    }

    public void setShowHeaderView(boolean showHeaderView) {
        isShowHeaderView = showHeaderView;
    }

    @Override
    public void setNewData(List<ServiceCodeBean> data) {
        super.setNewData(data);
    }

    @Override
    public List<ServiceCodeBean> getData() {
        return super.getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceCodeBean item) {
        if (!StringUtils.isEmpty(item.getServiceCode())) {
            // A code is present, so the code block is shown and the appointment title hidden,
            // since that title is only for rows without a code.
            helper.setGone(R.id.code_layout, true).setGone(R.id.service_title, false)
                    .setText(R.id.code_tv, formatServiceCode(item.getServiceCode()));

            item.getStatus();

            CardView cardView = (CardView) helper.getView(R.id.use_status_cv);

            //使用状态
            if(!StringUtils.isEmpty(item.getStatusTitle())){
                // The badge appears only when a status title is given; each color is optional, and
                // when one is absent the view keeps whatever the layout or an earlier bind of this
                // recycled row left.
                cardView.setVisibility(View.VISIBLE);
                helper.setText(R.id.use_status_tv, item.getStatusTitle());
                if (!StringUtils.isEmpty(item.getTextColor())) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so the color fields must be valid color strings such as #RRGGBB.
                    helper.setTextColor(R.id.use_status_tv, Color.parseColor(item.getTextColor()));
                }

                if (!StringUtils.isEmpty(item.getBackgroundColor())) {
                    cardView.setCardBackgroundColor(Color.parseColor(item.getBackgroundColor()));
                }
            }else{
                cardView.setVisibility(View.GONE);
            }

        } else {
            // No code: the whole code block is hidden, the status badge included.
            helper.setGone(R.id.code_layout, false);
        }


        if (StringUtils.isEmpty(item.getServicePersonName())){
            helper.setGone(R.id.waiter_ll, false);
        }else{
            helper.setGone(R.id.waiter_ll, true);
            helper.setText(R.id.waiter_name_tv, item.getServicePersonName());
            // setVisible keeps the avatar's space when hidden (INVISIBLE rather than GONE), and
            // the image is loaded only when it is shown.
            helper.setVisible(R.id.waiter_head_iv, isShowHeaderView);
            if (isShowHeaderView) {
                ImageView imageView = helper.getView(R.id.waiter_head_iv);
                WelreVioImageLoader.getInstance()
                        .loadCircleImage(item.getPicUrl(), R.drawable.img_default_customer, imageView);
            }
        }


        if(StringUtils.isEmpty(item.getServiceCode()) && !StringUtils.isEmpty(item.getServicePersonName())){
            // Numbered from the adapter position, so the third row reads 预约3 whether or not
            // earlier rows carry codes.
            helper.setGone(R.id.service_title, true).setText(R.id.service_title, "预约" + String.valueOf(helper.getAdapterPosition() + 1));
        }



        // With 4 items, position 3 equals getItemCount()-1, so only that row hides the divider.
        helper.setGone(R.id.bottom_line,helper.getLayoutPosition() != getItemCount()-1);
    }


    /**
     * Splits codes of 10 or more characters into groups of 2, 4, 4 and the rest, e.g. 123456789012
     * becomes 12 3456 7890 12; exactly 10 characters leaves an empty last group after a trailing
     * space. Shorter, empty or null codes are returned unchanged.
     */
    private String formatServiceCode(String code) {
        if (!StringUtils.isEmpty(code) && code.length() >= 10) {
            return code.substring(0, 2) + " " + code.substring(2, 6) + " " + code.substring(6, 10) + " " + code.substring(10, code.length());
        }
        return code;
    }
}
