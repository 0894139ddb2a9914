/*
 * Shows the free amount from a payment result and offers to share a wallet invitation. The
 * constructor sizes the window and finds the amount text. setData stores the PaySuccessBean,
 * formats the amount, and only then registers the share view's click. onClick dismisses the dialog
 * and fills a ShareBean from the bean's share title, content, image and URL, plus the current
 * customer's logo. It then hands the bean to ShareUtil with the platforms from
 * SharePlatformCenter.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.pay.PaySuccessBean;
import app.zalletix.utils.share.ShareUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.Random;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;

public class InviteUserDialog extends BaseDialog {
    private final TextView tvMoney;
    private PaySuccessBean paySuccessBean;

    public InviteUserDialog(Activity activity) {
        super(activity, R.layout.dialog_invite_user);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvMoney = findViewById(R.id.tvMoney);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Width is 85% of the screen width. The height keeps a 657:677 ratio: on a 1080 px screen
        // the width is 918 and the height 918 × 657 / 677 ≈ 890.88, which the cast truncates to
        // 890.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.85f);
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.85f * (657f / 677f));
        this.getWindow().setAttributes(params);
    }

    public void setData(PaySuccessBean paySuccessBean) {
        this.paySuccessBean = paySuccessBean;
        // The share click is registered here, not in the constructor, so a tap before any data is
        // set cannot happen. onClick also returns early on a null bean.
        findViewById(R.id.viewShare).setOnClickListener(this);

        //设置金额，小数点后部分使用不同字号
        String freeAmount = paySuccessBean.getFreeAmount();
        SpannableStringBuilder totalMoneyStrBuilder = new SpannableStringBuilder(freeAmount);
        // The digits after the decimal point get the 26 dp size. For "12.50", indexOf gives 2, so
        // the range runs from 3 to 5 and covers "50". With no point, indexOf returns -1, so the
        // range starts at 0 and the whole amount is resized. A null amount throws here.
        SpannableStringBuilder bld = SpannableStringUtil.getDifferentSizeText(totalMoneyStrBuilder, DimensUtil.dpToPixels(context, 26), freeAmount.indexOf(".") + 1, freeAmount.length());
        tvMoney.setText(bld);
    }

    @Override
    public void onClick(View v) {
        if (paySuccessBean==null){
            return;
        }
        dismiss();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            builder.append(new Random().nextInt(10));
        }
        ShareBean mShareBean = new ShareBean();
        mShareBean.setTitle(paySuccessBean.getShareWalletTitle());
        mShareBean.setContent(paySuccessBean.getShareWalletContent());
        mShareBean.setImageDesc(paySuccessBean.getShareWalletImg());
        mShareBean.setTargetUrl(paySuccessBean.getShareWalletUrl());
        mShareBean.setLogo(Constants.cust.getCustomerLogo());
        mShareBean.setDefaultLogo(R.drawable.img_default_customer);
        Platform[] mSharePlatform = SharePlatformCenter.getSharePlatform(0);
        ShareUtil.share(context, mShareBean, mSharePlatform, null, null);
    }
}
