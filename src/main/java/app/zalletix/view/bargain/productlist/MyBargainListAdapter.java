/*
 * Binds each bargain entry to a list row: store and goods titles, status label, a progress or
 * amount line, the action button and an optional fail icon. Rows in status 1 also show an hours,
 * minutes, seconds and tenths countdown taken from the wrapper's remaining milliseconds. Each
 * bound view holder is remembered along with the position it last showed. This lets
 * refreshCountDownUi redraw only the countdown digits on each timer tick instead of rebinding
 * whole rows.
 */
package app.zalletix.view.bargain.productlist;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.bargain.MyBargainItemWrapBean;
import app.zalletix.model.javabean.bargain.MyBargainListBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyBargainListAdapter extends BaseQuickAdapter<MyBargainItemWrapBean, MyBargainViewHolder> {

    private static final int PRICE_NUM_TEXT_SIZE = 16;

    /**
     * A holder is added only once and is never removed. A recycled holder stays in this list and
     * is pointed at its new row by setDataPosition in convert.
     */
    private List<MyBargainViewHolder> mBarginViewHolderList = new ArrayList<>();

    /**
     * These are the millisecond sizes of an hour, a minute and a second, used to split the
     * remaining time.
     */
    private static final long  HOUR = 1000 * 60 * 60;
    private static final long  MINUTE = 1000 * 60;
    private static final long  SECOND = 1000;
    private static final long  MSEL = 1000;

    public MyBargainListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyBargainViewHolder helper, MyBargainItemWrapBean item) {
        MyBargainListBean.MyBargainItemBean myBargainItemBean = item.getMyBargainItemBean();
        // Stores the position so the per-tick refresh knows which data item this holder shows
        // without a full rebind.
        int adapterPosition = helper.getAdapterPosition();
        helper.setDataPosition(adapterPosition);
        if (!mBarginViewHolderList.contains(helper)) {
            mBarginViewHolderList.add(helper);
        }
        helper.setText(R.id.item_my_bargin_list_store_title_tv, myBargainItemBean.getStoreName())
                .setText(R.id.item_my_bargin_list_goods_title_tv, myBargainItemBean.getTitle());
        String buttonText = myBargainItemBean.getButtonText();
        long allMsc = item.getAllMsc();
        int status = myBargainItemBean.getStatus();
        String bargainAmountLabel = myBargainItemBean.getBargainAmountLabel();
        helper.setText(R.id.item_my_bargin_list_status_tv, myBargainItemBean.getStatusLabel());
        // Only status 1 shows the countdown block. A positive remaining time draws the digits
        // right away; otherwise the digits are left to the next refreshCountDownUi.
        if (status == 1) {
            helper.setVisible(R.id.item_my_bargin_countdown_ll, true);
            if (isBarginInValidTime(allMsc)) {
                setCountDownUi(helper, allMsc);
            }
        } else {
            helper.setVisible(R.id.item_my_bargin_countdown_ll, false);
        }
        if (StringUtils.isEmpty(buttonText)) {
            // setGone with false takes the button out of the layout, while the other branch uses
            // setVisible. The text is cleared as well.
            helper.setGone(R.id.item_my_bargin_list_submit_tv, false).setText(R.id.item_my_bargin_list_submit_tv, "");
        } else {
            helper.setVisible(R.id.item_my_bargin_list_submit_tv, true).setText(R.id.item_my_bargin_list_submit_tv, buttonText);
            // "邀请好友" and "提交订单" get white text on the red background, and every other non-empty
            // label gets red text on the white background.
            if ("邀请好友".equals(buttonText) || "提交订单".equals(buttonText)) {
                helper.setTextColor(R.id.item_my_bargin_list_submit_tv, Color.WHITE);
                helper.setBackgroundRes(R.id.item_my_bargin_list_submit_tv, R.drawable.bg_my_bargin_list_item_btn_red);
            } else {
                helper.setTextColor(R.id.item_my_bargin_list_submit_tv, Color.parseColor("#FF5252"));
                helper.setBackgroundRes(R.id.item_my_bargin_list_submit_tv, R.drawable.bg_my_bargin_list_item_btn_white);
            }
        }
        // Only "提交订单" switches the whole row to the gray background. All other labels reset it to
        // the default, which matters because holders are reused.
        if ("提交订单".equals(buttonText)) {
            helper.setBackgroundRes(R.id.item_my_bargin_list_container_cl, R.drawable.bg_item_my_bargin_list_container_gray);
        } else {
            helper.setBackgroundRes(R.id.item_my_bargin_list_container_cl, R.drawable.bg_item_my_bargin_list_container_default);
        }
        // The tip line shows only when bargainAmountLabel is non-empty, even for status 1, whose
        // text is built from the two amounts rather than from that label.
        helper.setVisible(R.id.item_my_bargin_list_status_tip_tv, !StringUtils.isEmpty(bargainAmountLabel));
        if (status == 1) {
            // Builds one styled line in which the bargained and remaining amounts are red at 16 sp
            // and the words between them are gray.
            helper.setText(R.id.item_my_bargin_list_status_tip_tv, new SpanUtils()
                    .append("已砍").setForegroundColor(Color.parseColor("#666666"))
                    .append(myBargainItemBean.getHasBargainAmount()).setFontSize(PRICE_NUM_TEXT_SIZE, true).setForegroundColor(Color.parseColor("#FF5252"))
                    .append("元，还差").setForegroundColor(Color.parseColor("#666666"))
                    .append(myBargainItemBean.getRestBargainAmount()).setFontSize(PRICE_NUM_TEXT_SIZE, true).setForegroundColor(Color.parseColor("#FF5252"))
                    .append("元").setForegroundColor(Color.parseColor("#666666"))
                    .create());
        } else {
            helper.setText(R.id.item_my_bargin_list_status_tip_tv, StringUtils.isEmpty(bargainAmountLabel) ? "" : bargainAmountLabel);
        }
        WelreVioImageLoader.getInstance().loadImage(myBargainItemBean.getPicUrl(),
                ((ImageView) helper.getView(R.id.item_my_bargin_list_goods_icon_iv)));
        // Status 3 shows the icon_bargin_fail drawable, and every other status hides the icon,
        // which again resets reused holders.
        if (status == 3) {
            helper.setVisible(R.id.item_my_bargin_list_status_iv, true)
                    .setImageDrawable(R.id.item_my_bargin_list_status_iv, ContextCompat.getDrawable(mContext, R.drawable.icon_bargin_fail));
        } else {
            helper.setVisible(R.id.item_my_bargin_list_status_iv, false);
        }
        // Registers the button for child clicks. The fragment's child-click listener receives the
        // tap and decides what to do from the button text.
        helper.addOnClickListener(R.id.item_my_bargin_list_submit_tv);
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds plus one tenths digit. For
     * 3,723,456: 3,723,456 / 3,600,000 = 1 gives "01"; the remainder 123,456 / 60,000 = 2 gives
     * "02"; 3,723,456 % 60,000 = 3,456, and 3,456 / 1,000 = 3 gives "03"; 456 / 100 = 4 gives "4".
     * Hours do not wrap at 24, so 30 hours shows "30".
     */
    private void setCountDownUi(MyBargainViewHolder helper, long allMsc) {
        helper.setText(R.id.tv_hour, formatTime(allMsc / HOUR));
        helper.setText(R.id.tv_minute, formatTime(allMsc % HOUR / MINUTE));
        helper.setText(R.id.tv_second, formatTime((allMsc % MINUTE) / SECOND));
        helper.setText(R.id.tv_ms, (allMsc % SECOND)/100 + "");
    }

    /**
     * Redraws digits only for tracked holders and skips any holder whose stored position is past
     * the end of the data.
     */
    void refreshCountDownUi() {
        List<MyBargainItemWrapBean> data = getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        int size = mBarginViewHolderList.size();
        for (int i = 0; i < size; i++) {
            if (mBarginViewHolderList.get(i).getmPosition() >= data.size()) {
                continue;
            }
            // allMsc is read fresh on each tick, so the fragment's decrement appears here. The
            // digits are written even for rows whose countdown block is hidden.
            setCountDownUi(mBarginViewHolderList.get(i), data.get(mBarginViewHolderList.get(i).getmPosition()).getAllMsc());
        }
    }


    /**
     * %02d pads to two digits, and values of 100 or more print in full.
     */
    private String formatTime(long time) {
        return String.format(Locale.getDefault(), "%02d", time);
    }

    /**
     * Zero counts as expired, so convert draws no digits for an item that has reached zero.
     */
    private boolean isBarginInValidTime(long allMsc) {
        return allMsc > 0;
    }
}
