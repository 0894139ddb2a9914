/*
 * Binds each point-task row: title, a subtitle with the point number highlighted, the icon, a
 * divider, a daily-points badge, and either a right arrow or an action button chosen by task type
 * and completion state. Clicking the button handles task types 0–2 (sign-in, profile, share).
 * Clicking the whole row handles types 3–6 (goods, evaluation center, hot news). The share flow
 * reads downLoadPointNum, so setDownLoadPointNum must be called before a share starts, or the tip
 * shows 0 points.
 */
package app.zalletix.view.integral;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.SharePlatformCenter;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.IntegralTaskListBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.utils.SysHelper;
import app.zalletix.utils.share.ShareUtil;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customer.MyInfoActivity;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsReconstructionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;
import welrevio.umengcenter.share.view.SingleTipsShareDialog;

public class IntegralTaskAdapter extends BaseQuickAdapter<IntegralTaskListBean.PointNumTask, BaseViewHolder> {
    private Context mContext;
    /**
     * Points shown in the invite tip of the share dialog; it stays 0 until the setter is called.
     */
    private int downLoadPointNum;

    public IntegralTaskAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public void setDownLoadPointNum(int downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntegralTaskListBean.PointNumTask item) {
        ImageView iconView = helper.getView(R.id.icon);
        TextView getIntegralBtn = helper.getView(R.id.get_integral_btn);
        TextView lineView = helper.getView(R.id.line);
        ImageView arrowRightView = helper.getView(R.id.arrow_right);
        LinearLayout rootView = helper.getView(R.id.root_view);
        TextView todayGetNumTv = helper.getView(R.id.today_get_num_tv);
        //标题
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.title, item.getTitle());
        }
        //副标题
        if (!StringUtils.isEmpty(item.getSubTitle()) && !StringUtils.isEmpty(item.getSendPointNum() + "")
                && !(item.getTaskType() >= 3 && item.getTaskType() <= 6) && item.getIsCompleted() != 1
                && item.getSubTitle().contains("" + item.getSendPointNum())) {
            String s = "" + item.getSendPointNum();
            // A limit of -1 keeps trailing empty parts, so strings[1] exists even when the number
            // ends the text. For example, subtitle "每天签到送5积分" with 5 gives ["每天签到送", "积分"] and
            // renders "每天签到送", then an orange "+5", then "积分". Text after a second occurrence of
            // the number is not shown.
            String[] strings = item.getSubTitle().split(s, -1);
            helper.setText(R.id.subtitle, Html.fromHtml(strings[0] + "<font color='#fe8900'>+" + s + "</font>" + strings[1]));
        } else {
            helper.setText(R.id.subtitle, item.getSubTitle());
        }
        //图标
        if (!StringUtils.isEmpty(item.getPicUrl())) {
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_goods2, iconView);
        }
        //分割线
        if (!StringUtils.isEmpty(item.getTaskType() + "") && item.getTaskType() == 3) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        //显示每日可获取的积分
        if (!StringUtils.isEmpty(item.getTaskType() + "") && (item.getTaskType() == 5 || item.getTaskType() == 6)) {
            todayGetNumTv.setVisibility(View.VISIBLE);
            if (item.getSendPointNum() != 0) {
                todayGetNumTv.setText("今日+" + item.getSendPointNum());
            } else {
                todayGetNumTv.setVisibility(View.GONE);
            }
        } else {
            todayGetNumTv.setVisibility(View.GONE);
        }
        //(1)任务类型 (0=每日签到|1=完善个人信息|2=分享|3=浏览商品|4=去评价|5=每日阅读|6=互动活动)
        if (!StringUtils.isEmpty(item.getTaskType() + "")) {
            // Types 3–6 act through the row click, so they show the arrow and hide the button.
            // Types 0–2 and any other value show the button instead.
            if (item.getTaskType() == 3 || item.getTaskType() == 4) {
                arrowRightView.setVisibility(View.VISIBLE);
                getIntegralBtn.setVisibility(View.GONE);
            } else if (item.getTaskType() == 5 || item.getTaskType() == 6) {
                arrowRightView.setVisibility(View.VISIBLE);
                getIntegralBtn.setVisibility(View.GONE);
            } else {
                arrowRightView.setVisibility(View.GONE);
                getIntegralBtn.setVisibility(View.VISIBLE);
            }
        } else {
            arrowRightView.setVisibility(View.GONE);
            getIntegralBtn.setVisibility(View.VISIBLE);
        }
        //(2)是否完成 (0=否|1=是)
        if (!StringUtils.isEmpty(item.getIsCompleted() + "") && item.getIsCompleted() == 1) {
            getIntegralBtn.setText("已完成");
            getIntegralBtn.setBackgroundResource(R.drawable.bg_border_ffffff);
            getIntegralBtn.setTextColor(mContext.getResources().getColor(R.color.dark_text_color));
            getIntegralBtn.setEnabled(false);
        } else if (!StringUtils.isEmpty(item.getIsCompleted() + "") && item.getIsCompleted() == 0) {
            getIntegralBtn.setBackgroundResource(R.drawable.bg_frame_main_color);
            getIntegralBtn.setText("赚积分");
            getIntegralBtn.setTextColor(mContext.getResources().getColor(R.color.main_color));
            getIntegralBtn.setEnabled(true);
        }

        getIntegralBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only types 0–2 have a case here; any other type does nothing on button click.
                switch (item.getTaskType()) {
                    case 0:     //获取签到
                        mContext.startActivity(new Intent(mContext, SignInActivity.class));
                        break;
                    case 1:     //完善个人信息
                        mContext.startActivity(new Intent(mContext, MyInfoActivity.class));
                        break;
                    case 2:     //分享
                        share();
                        break;
                }

            }
        });
        //布局整体
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//布局整体
                if (!StringUtils.isEmpty(item.getTaskType() + "")) {
                    // Types 3 and 5 start MainActivity and then send the
                    // "ACTION_TO_GOODS_FRAGMENT" broadcast right away, without waiting for the
                    // activity.
                    if (item.getTaskType() == 3 || item.getTaskType() == 5) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                        Intent intent2 = new Intent();
                        intent2.setAction("ACTION_TO_GOODS_FRAGMENT");
                        mContext.sendBroadcast(intent2);
                    } else if (item.getTaskType() == 4) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, EvaluatsCenterActivity.class);
                        mContext.startActivity(intent);
                    } else if (item.getTaskType() == 6) {
                        Intent intent = new Intent(mContext, StoreHotNewsReconstructionActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Builds the invite share: title, landing link, content and dialog tip. It then opens the
     * share dialog with the platforms chosen for this bean.
     */
    private void share() {
        String picUrl;
        String title;
        String targetUrl;
        String content;
        String string;
        picUrl = Constants.getDefaultImageUrl();
        // cust is read on the next statement, so this call must leave Constants.cust non-null.
        if (Constants.cust == null) {
            Constants.getCustomer();
        }
        title = "重要的事只说一遍！“" + Constants.cust.getBusinessName() + "”会员身份限量领取啦！";
        // The base link carries share=1 and the customer id. Guide and store ids are appended
        // below when they apply.
        targetUrl = Constants.getLdyH5Url() + "/downShare?share=1&easyAgentId=" + Constants.getCustomerId();
        content = "领特殊身份，享会员特权，还能召唤暖暖的专属" + SysHelper.getGuiderAlias(mContext) + "哦！";
        // The default tip promises downLoadPointNum points. For example, 50 gives "成功邀请好友并下载即可获得
        // 50 积分哦~".
        string = "成功邀请好友并下载即可获得 " + downLoadPointNum + " 积分哦~";
        // A user whose parsed guide id is nonzero gets a dark-grey tip stating that rewards follow
        // the guide identity. That user's link also gains guideId and storeId.
        if (BaseParser.parseInt(SysHelper.getSelfGuiderId()) != 0) {
            String shareStr = "您已是" + SysHelper.getGuiderAlias(mContext) + "身份，将按照" + SysHelper.getGuiderAlias(mContext) + "身份计算邀请奖励";
            string = "<font color='#333333'>" + shareStr + "</font>";
            targetUrl += "&guideId=" + SysHelper.getSelfGuiderId() + "&storeId=" + SysHelper.getSelfStoreId();
        }

        ShareBean bean = new ShareBean();
        bean.setTitle(title);
        bean.setContent(content);

        bean.setImageDesc(picUrl);
        // The target URL is passed through withCustomerShareCommonParams, and the result is what
        // gets shared.
        bean.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(targetUrl));
        QRCodeExtra extra = new QRCodeExtra();
        extra.setQrName("扫码限量领取会员身份");
        bean.setExtra(extra);
        //自定义分享平台,   可以自行在SharePlatformCenter修改分享平台
        Platform[] sharePlatform = SharePlatformCenter.getSharePlatform(bean);

        //自定义分享弹窗
        SingleTipsShareDialog dialog = new SingleTipsShareDialog(mContext);
        // The tip may contain a font tag, which is why it is parsed with Html.fromHtml.
        dialog.setTip(Html.fromHtml(string));

        //分享
        ShareUtil.share(mContext, bean, sharePlatform, dialog, null);
    }

}
