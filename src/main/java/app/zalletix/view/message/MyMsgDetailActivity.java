/*
 * Shows the detail of one message. onCreate reads the message id from the launching intent and
 * requests the detail, and mStandardCallback handles the reply. The "type" field decides which
 * section is shown and which screen a tap on the content block opens. The title, date and content
 * are then filled for every type. Page statistics start in onResume and end in onPause under
 * PAGE_TITLE.
 */
package app.zalletix.view.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.message.MySysmessageInfoBean;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息详情
 */

public class MyMsgDetailActivity extends LdyBaseActivity {

    /**
     * Used as the toolbar title and as the statistics page name, so each onPageStart has a
     * matching onPageEnd name.
     */
    private static final String PAGE_TITLE = "消息详情";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textSource)
    TextView textSource;
    @BindView(R.id.textContent)
    TextView textContent;
    @BindView(R.id.activity_my_msg_detail_feed_back_content_tv)
    TextView feedBackContentTv;
    @BindView(R.id.feed_back_time_tv)
    TextView feedBackTimeTv;
    @BindView(R.id.activity_my_msg_detail_feed_back_content_ll)
    LinearLayout feedBackContentLl;
    @BindView(R.id.tv_mymsgdetailcontent)
    TextView textMsgContent;

    @BindView(R.id.llyt_my_msg_detail_content)
    LinearLayout llytMyMsgDetailContent;
    @BindView(R.id.layout_login_info)
    LinearLayout layoutLoginInfo;

    private MySysmessageInfoBean mySysmessageInfo;
    private String messageId;//消息的ID

    @Override
    public void setImmersion() {
        //设置颜色
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_msg_detail;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, PAGE_TITLE);
        Intent intent = getIntent();
        mySysmessageInfo = (MySysmessageInfoBean) intent.getSerializableExtra("mySysmessageInfo");
        // The push sends the id as a number.
        messageId = String.valueOf(intent.getIntExtra("messageId", 0));
        getMsgDetail();
    }

    /**
     * 根据messageId获取消息详情
     */
    public void getMsgDetail() {
        // mStandardCallback is a field initializer, so it is already built when onCreate calls
        // this method.
        RequestApi.getInstance().getCustomerMessageDetail(messageId, mStandardCallback);
    }

    /**
     * Stays 0 until a successful reply sets it.
     */
    private int messageType = 0;

    StandardCallback mStandardCallback = new StandardCallback(this, true) {
        @Override
        public void onResult(BaseAnalysis baseAnalysis) throws Exception {
            // Only successful replies change the UI; otherwise the layout stays as it was
            // inflated.
            if (baseAnalysis.success()) {
                // This parse is outside the try, so malformed result JSON propagates out of
                // onResult instead of reaching the catch below.
                JSONObject jsonObject = new JSONObject(baseAnalysis.getResult());
                try {
                    // optInt gives 0 when "type" is missing, so no case matches and only the
                    // common fields after the switch are filled.
                    messageType = jsonObject.optInt("type");
                    JSONObject objForRecommend = jsonObject.optJSONObject("message");
                    String recommend = objForRecommend.optString("adviseWord");//推荐语

                    // Types not listed here leave the optional sections as the layout defines
                    // them.
                    switch (messageType) {
                        case StringConstantUtils.TYPE_SYSTEM_MESSGE_FEED_BACK:
                            feedBackContentLl.setVisibility(View.VISIBLE);
                            // An empty recommendation keeps whatever text the layout already
                            // holds.
                            if (!StringUtils.isEmpty(recommend))
                                feedBackContentTv.setText(recommend);
                            break;
                        case StringConstantUtils.TYPE_SYSTEM_MESSGE_GROUP_EARN:
                            String content = objForRecommend.optString("content");
                            llytMyMsgDetailContent.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(content))
                                textMsgContent.setText(content);
                            // Here the content appears in the clickable block, so the plain
                            // content view is hidden to avoid showing it twice.
                            textContent.setVisibility(View.GONE);
                            llytMyMsgDetailContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UIHelper.goGroupEarnActivity(MyMsgDetailActivity.this.mContext,"",0);
                                }
                            });
                            break;
                        case StringConstantUtils.TYPE_SYSTEM_MESSGE_SHOP_OWNER:
                            String source = objForRecommend.optString("content");
                            textContent.setVisibility(View.GONE);
                            llytMyMsgDetailContent.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(source))
                                textMsgContent.setText(source);
                            llytMyMsgDetailContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UIHelper.goInviteShopOwner(MyMsgDetailActivity.this.mContext);
                                }
                            });
                            break;
                        case StringConstantUtils.TYPE_SYSTEM_MESSGE_TICKET_EXPIRE:
                            llytMyMsgDetailContent.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(recommend))
                                textMsgContent.setText(recommend);
                            textContent.setVisibility(View.GONE);
                            // Read once and captured by the listener, so a tap passes it on as
                            // "CouponType"; it is 0 when the reply lacks it.
                            int couponType = jsonObject.optInt("couponType");
                            llytMyMsgDetailContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MyMsgDetailActivity.this.mContext, NewCouponActivity.class);
                                    intent.putExtra("CouponType", couponType);
                                    startActivity(intent, false);
                                }
                            });
                            break;
                        // Unlike the three cases above, this case does not hide textContent.
                        case StringConstantUtils.TYPE_SYSTEM_MESSGE_INVITE_NEWPERSON:
                            llytMyMsgDetailContent.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(recommend))
                                textMsgContent.setText(recommend);
                            llytMyMsgDetailContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(MyMsgDetailActivity.this.mContext, IntegralParadiseActivity.class);
                                    startActivity(intent, false);
                                }
                            });
                            break;
                    }

                    // Feedback replies get a fixed title; every other type uses the server's
                    // "title".
                    if (messageType == StringConstantUtils.TYPE_SYSTEM_MESSGE_FEED_BACK) {
                        textTitle.setText("商家回复了您的反馈");
                    } else {
                        textTitle.setText(objForRecommend.getString("title"));
                    }
                    String timeStr = "";
                    // getString throws when "created" is absent, which jumps to the catch and
                    // leaves the date and content unset.
                    if (!"".equals(objForRecommend.getString("created"))) {
                        // The ISO "T" separator becomes a space and seconds are cut off, so a
                        // value like "YYYY-MM-DDThh:mm:ss" becomes "YYYY-MM-DD hh:mm".
                        timeStr = objForRecommend.getString("created").replace("T", " ");
                        if (timeStr.length() > 16)
                            timeStr = timeStr.substring(0, 16);
                    }
                    textDate.setText(timeStr);
                    // The source line is always cleared, whatever the message type.
                    textSource.setText("");
                    textContent.setText(objForRecommend.getString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Error codes are ignored, so the page simply stays unfilled.
        @Override
        public void onError(int i) {
        }
    };

    @Override
    public void onBackPressed() {
        // Back goes through finishAnimation instead of the default back handling.
        finishAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, PAGE_TITLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timing started in onResume under the same name.
        StatService.onPageEnd(this, PAGE_TITLE);
    }
}
