/*
 * Binds each GroupOnBean to an item_group_on row. The picture, title and struck-through original
 * price come from the first entry of its item list, and the group price is split into parts of
 * different sizes. The group size follows, then a status line and a join button that depend on
 * whether the adapter serves the upcoming or the ongoing tab. That status is fixed at
 * construction. Only the join button, tv_group_on, is registered as a child click target for
 * whoever listens on the adapter.
 */
package app.zalletix.view.group;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.group.GroupOnBean;
import app.zalletix.utils.SysHelper;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 拼团
 */
public class GroupOnAdapter extends BaseQuickAdapter<GroupOnBean, BaseViewHolder> {

    //图片宽高
    private static final int PIC_SIZE = SizeUtils.dp2px(126);

    /**
     * Locale.US guarantees a '.' separator, which the price split below relies on; for example 9.9
     * formats as "9.90".
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Compared with GroupOnActivity.GROUP_STATUS_TO_START in convert.
     */
    private String mGroupStatus;

    public GroupOnAdapter(String groupStatus) {
        // Starts with an empty list; rows are supplied later.
        super(R.layout.item_group_on, new ArrayList<GroupOnBean>());
        mGroupStatus = groupStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupOnBean item) {
        //商品列表
        if (ListUtils.notEmpty(item.getItemList()) && item.getItemList().get(0)!=null){
            //图片
            String path = PictureSpaceCenter.getHandledUrl(mContext, item.getItemList().get(0).getPicUrl(), PIC_SIZE);
            // The URL is adjusted for the 126 dp cell by PictureSpaceCenter, and the placeholder
            // shows while it loads.
            WelreVioImageLoader.getInstance().loadImage(path, R.drawable.ic_default_pro_bg, (ImageView) helper.getView(R.id.pic_img_iv));

            //名称
            helper.setText(R.id.title_tv,item.getItemList().get(0).getTitle());
            //原价
            TextView tv_price = helper.getView(R.id.original_price_tv);
            StringUtils.setText(tv_price,"¥"+df.format(item.getItemList().get(0).getPrice()));
            // setFlags replaces all paint flags, so anti-alias is added back alongside
            // strike-through.
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // Example: 12.5 becomes "12.50", shown as ¥ at 12, "12" at 16, "." at 10 and "50" at 12.
        // The true argument makes each size dp.
        String finalPrice = df.format(item.getGroupPrice());
        //拼团价格
        helper.setText(R.id.groupon_price_tv, new SpanUtils()
                .append("¥")
                .setFontSize(12, true)
                .append(finalPrice.split("\\.")[0])
                .setFontSize(16, true)
                .append(".")
                .setFontSize(10, true)
                .append(finalPrice.split("\\.")[1])
                .setFontSize(12, true)
                .create());
        //多少人团
        helper.setText(R.id.groupon_peopleNum_tv,item.getGroupNum()+"人团");
        //多人已拼
        TextView tv_hasPurchase = helper.getView(R.id.customer_num_tv);
        ImageView iv_hasSaleOut = helper.getView(R.id.sale_staute_iv);
        TextView tv_group = helper.getView(R.id.tv_group_on);
        // Status of the first goods entry, or 0 when there is none.
        int status = ListUtils.notEmpty(item.getItemList()) && item.getItemList().get(0) != null
                ? item.getItemList().get(0).getItemStatus() : 0;

        // Upcoming tab: no join button, and orange text that shows the start time.
        if(GroupOnActivity.GROUP_STATUS_TO_START.equals(mGroupStatus)){
            tv_group.setVisibility(View.GONE);
            tv_hasPurchase.setTextColor(Color.parseColor("#FF8C47"));
            if(StringUtils.notBank(item.getStartTime())) {
                //时间
                helper.setText(R.id.customer_num_tv, item.getStartTime()+"开始");
            }
        }else {
            // Ongoing tab: the join button is visible and the sold-out style is chosen from the
            // status.
            tv_group.setVisibility(View.VISIBLE);
            tv_hasPurchase.setTextColor(mContext.getResources().getColor(R.color.light_text_color));
            // The label text is shown exactly as the bean holds it.
            helper.setText(R.id.customer_num_tv, item.getCustomerNumLabel());
            if (!StringUtils.isEmpty(status + "")) {
                //状态为2时显示状态图标并置灰按钮背景
                if (status == 2) {
                    iv_hasSaleOut.setVisibility(View.VISIBLE);
                    tv_group.setBackgroundResource(R.drawable.bg_bargain_price_label_gray);
                } else {
                    iv_hasSaleOut.setVisibility(View.GONE);
                    tv_group.setBackgroundResource(R.drawable.bg_bargain_price_label);
                }
            }
        }

        // The video badge needs all three conditions: the live-account check passes, a first item
        // exists, and its icon URL is not empty. Otherwise it is hidden, so a recycled row does
        // not keep a stale badge.
        if (SysHelper.isLiveAccountSufficient()
                && ListUtils.notEmpty(item.getItemList()) && item.getItemList().get(0) != null
                && !StringUtils.isEmpty(item.getItemList().get(0).getVideoIconUrl())) {
            helper.setVisible(R.id.group_on_goods_video_iv, true);
            WelreVioImageLoader.getInstance().loadImage(item.getItemList().get(0).getVideoIconUrl(),
                    R.drawable.ic_goods_video_default, helper.getView(R.id.group_on_goods_video_iv));
        } else {
            helper.setVisible(R.id.group_on_goods_video_iv, false);
        }
        //点击事件
        helper.addOnClickListener(R.id.tv_group_on);
    }

}
