/*
 * Binds each exchange record to one shared item layout for a BaseQuickAdapter list. The layout
 * holds two blocks, and a single adapter-wide type picks which one is shown. For each row, convert
 * first sets the common parts: code-icon and coupon-number visibility from the exchange method,
 * the thumbnail from the exchange type, the title, points, code and date, and a badge for the
 * status code. The type switch then either shows the points-record block (0) or hides it and fills
 * the points-plus-money block (1). The fragment calls setType before handing over each page of
 * data.
 */
package app.zalletix.view.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.ExchageRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

public class IntegralRecordAdapter extends BaseQuickAdapter<ExchageRecordBean, BaseViewHolder> {
    /**
     * 0 shows the points-record block and 1 the points-plus-money block; any other value skips the
     * switch and leaves both blocks' visibility untouched.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    /**
     * Nothing is redrawn here; only rows bound after this call use the new value.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 同一个layout 根据 type来加载不同的组件布局
     */
    public IntegralRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchageRecordBean bean) {
        // Views from both blocks exist in the one layout, so all of them are looked up on every
        // bind.
        ImageView imageView = helper.getView(R.id.iv_integral_record_image);
        ImageView ivCode = helper.getView(R.id.iv_integral_record_code);
        ImageView ivStatus = helper.getView(R.id.iv_integral_record_status);
        TextView pointNum = helper.getView(R.id.tv_integral_record_point_num);
        TextView date = helper.getView(R.id.tv_integral_record_date);
        TextView number = helper.getView(R.id.tv_integral_record_number);
        TextView title = helper.getView(R.id.tv_integral_record_title);
        TextView mExchageMethod = helper.getView(R.id.tv_exchage_method);

        /**
         * 按钮设置监听
         */
        if (bean.getExchageMethod() == 0) {
            // Scan-code exchanges (method 0) show the code icon; every other method hides it.
            ivCode.setVisibility(View.VISIBLE);
        } else {
            ivCode.setVisibility(View.GONE);
        }
        // Registered on every bind; clicks reach the fragment's child-click listener, and a GONE
        // icon can't be tapped.
        helper.addOnClickListener(R.id.iv_integral_record_code);

        /**
         * 核销方式（0=扫码，1=快递）
         */
        if (!StringUtils.isEmpty(bean.getExchageMethod() + "") && bean.getExchageMethod() == 0) {
            //扫码
            mExchageMethod.setVisibility(View.GONE);
            // Scan (0) shows the coupon number and hides the method label, express (1) does the
            // reverse; any other method leaves both as the recycled view had them.
            number.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(bean.getExchageMethod() + "") && bean.getExchageMethod() == 1) {
            //快递
            mExchageMethod.setVisibility(View.VISIBLE);
            number.setVisibility(View.GONE);
        }
        /**
         * 兑换状态码：
         */
        int status = bean.getExchageStatus();

        // Type 1 uses the failed-voucher image when status is 3 and the normal voucher otherwise,
        // type 3 uses a fixed voucher, and type 4 loads picUrl with a placeholder; other types
        // keep whatever image the view already held.
        if (bean.getExchangeType() == 1) {
            if (status == 3) {
                imageView.setImageResource(R.drawable.ic_daijingquan_failed);
            } else {
                imageView.setImageResource(R.drawable.img_vouchers2);
            }
        } else if (bean.getExchangeType() == 3) {
            imageView.setImageResource(R.drawable.img_vouchers);
        } else if (bean.getExchangeType() == 4) {
            WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), R.drawable.list_loading_goods2, imageView);
        }

        StringUtils.setText(title, bean.getTitle());
        //积分值为拼接后的积分值
        StringUtils.setText(pointNum, "积分", (bean.getPointNum() + ""));
        StringUtils.setText(number, "券号：", bean.getExchageCode(), false);
        // An empty creation time still writes the bare label, so a recycled row never shows an
        // older record's date.
        if (!StringUtils.isEmpty(bean.getCreated())) {
            date.setText("兑换时间：" + bean.getCreated());
        } else {
            date.setText("兑换时间：");
        }
        Debug.i("api1", bean.getExchangeType() + ":" + status);
        // Status 0 unused, 1 used, 2 overdue, 3 failed; any other code leaves the badge image as
        // it was.
        if (status == 0) {
            ivStatus.setImageResource(R.drawable.ic_unused);
        } else if (status == 1) {
            ivStatus.setImageResource(R.drawable.ic_used);
        } else if (status == 2) {
            ivStatus.setImageResource(R.drawable.ic_overdue);
        } else if (status == 3) {
            ivStatus.setImageResource(R.drawable.ic_failure);
        }
        switch (type) {
            case 0:
                helper.getView(R.id.ll_integral_record).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_integral_money_record).setVisibility(View.GONE);
                break;
            case 1:

                // This branch runs after the common fields, so hiding the badge and code icon here
                // overrides the choices made above.
                helper.getView(R.id.ll_integral_record).setVisibility(View.GONE);
                ivStatus.setVisibility(View.GONE);
                ivCode.setVisibility(View.GONE);
                helper.getView(R.id.ll_integral_money_record).setVisibility(View.VISIBLE);

                TextView tvTitle = helper.getView(R.id.tv_integral_money_record_title);
                TextView tvIntegralNum = helper.getView(R.id.tv_integral_money_record_integral_num);
                TextView tvReward = helper.getView(R.id.tv_integral_money_record_exrechange_reward);
                TextView tvMoneyRecordDate = helper.getView(R.id.tv_integral_money_record_date);

                StringUtils.setText(tvTitle, bean.getTitle());
                // Built by direct concatenation, e.g. points 100 and amount 5 give "积分100+￥5".
                tvIntegralNum.setText("积分" + bean.getPointNum() + "+￥" + bean.getAmount());
                StringUtils.setText(tvReward, bean.getExchangeReward());

                if (!StringUtils.isEmpty(bean.getExchangeTime())) {
                    StringUtils.setText(tvMoneyRecordDate, "兑换时间：" + bean.getExchangeTime());
                } else {
                    tvMoneyRecordDate.setText("兑换时间：");
                }
                // Mode 1 always loads picUrl, replacing whatever the exchange-type choice set
                // earlier.
                WelreVioImageLoader.getInstance().loadImage(bean.getPicUrl(), R.drawable.list_loading_goods2, imageView);
                break;
        }


    }
}
