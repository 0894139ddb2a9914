/*
 * Shows the member privilege screen: a profile header with avatar, name, phone and a
 * membership-state badge, plus four privilege rows of four labels each. onCreateMvp loads the
 * header through RequestApi directly and asks NewPrivilegePresenter for the privilege flags, which
 * arrive in getMemberPrivilegeSuccess. Each row whose flag is "1" gets its coloured background.
 * Otherwise changeUnlockState greys its four labels. An ACTION_REFRESH_ME broadcast reloads only
 * the header, not the privilege rows.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版会员特权
 */
public class NewPrivilegeActivity extends LdyBaseMvpActivity<NewPrivilegeContract.View, NewPrivilegePresenter> implements NewPrivilegeContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvRegisterVip1)
    TextView tvRegisterVip1;
    @BindView(R.id.tvRegisterVip2)
    TextView tvRegisterVip2;
    @BindView(R.id.tvRegisterVip3)
    TextView tvRegisterVip3;

    @BindView(R.id.ivMemberState)
    ImageView ivMemberState;
    @BindView(R.id.tvApproveVip1)
    TextView tvApproveVip1;
    @BindView(R.id.tvApproveVip2)
    TextView tvApproveVip2;
    @BindView(R.id.tvApproveVip3)
    TextView tvApproveVip3;

    @BindView(R.id.tvPlusVip1)
    TextView tvPlusVip1;
    @BindView(R.id.tvPlusVip2)
    TextView tvPlusVip2;
    @BindView(R.id.tvPlusVip3)
    TextView tvPlusVip3;

    @BindView(R.id.tvVip1)
    TextView tvVip1;
    @BindView(R.id.tvVip2)
    TextView tvVip2;
    @BindView(R.id.tvVip3)
    TextView tvVip3;
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.tvRegisterVip4)
    TextView tvRegisterVip4;
    @BindView(R.id.tvApproveVip4)
    TextView tvApproveVip4;
    @BindView(R.id.tvPlusVip4)
    TextView tvPlusVip4;
    @BindView(R.id.tvVip4)
    TextView tvVip4;

    /**
     * Five raw view ids are wired here, but the switch acts only on R.id.ivAvatar; a click on any
     * other listed view reaches default and does nothing.
     */
    @OnClick({2131298129, 2131300616, 2131300542, 2131300432, 2131300554})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                startActivity(new Intent(this, MyInfoActivity.class), false);
                break;
            default:
                break;
        }
    }

    @Override
    public NewPrivilegePresenter createPresenter() {
        return new NewPrivilegePresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_privilege;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "我的权益");

        // The header and privilege requests are started back to back and answer independently, so
        // either part can fill in first.
        getMemberInfo();
        getPresenter().getCustomerPrivilege(true);
        // The filter is handed to the base class through setIntentFilter; matching broadcasts come
        // back in onReceiveBroadCast at the end of this class.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_ME");
        setIntentFilter(intentFilter);

    }

    private void getMemberInfo() {
        RequestApi.getInstance().getCustomerMineInfo(Constants.getCustomerId(), new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis result) throws Exception {

                try {
                    // The same JSON result is read twice: once into NewCustomerMineInfoBean for
                    // logo, name and level, and again as a JSONObject for the phone field. Any
                    // exception in this block, parse errors included, is caught and printed, and
                    // the views set before it keep their values.
                    NewCustomerMineInfoBean customerMineInfoBean = JsonAnalysis.getInstance().fromJson(result.getResult(), NewCustomerMineInfoBean.class);
                    // The avatar is replaced only when a logo is present, so a reload with no logo
                    // keeps the current image.
                    if (!StringUtils.isEmpty(customerMineInfoBean.getLogo())) {
                        WelreVioImageLoader.getInstance().loadCircleImage(customerMineInfoBean.getLogo(), ivAvatar);
                    }

                    // Name fallback order: the bean's nickname, then Constants.cust customer name,
                    // then its name, then its mobile. For example, an empty nickname and a
                    // customer name "A" show "A", and the mobile is shown only when all three are
                    // empty.
                    if (!StringUtils.isEmpty(customerMineInfoBean.getNickName())) {
                        tvUserName.setText(customerMineInfoBean.getNickName());
                    } else if (!StringUtils.isEmpty(Constants.cust.getCustomerName())) {
                        tvUserName.setText(Constants.cust.getCustomerName());
                    } else if (!StringUtils.isEmpty(Constants.cust.getName())) {
                        tvUserName.setText(Constants.cust.getName());
                    } else {
                        tvUserName.setText(Constants.cust.getMobile());
                    }

                    // Codes "1" to "5" each choose one badge drawable; an empty remark or any
                    // other value leaves the badge as it was.
                    if (!StringUtils.isEmpty(customerMineInfoBean.getCurrentVIPLevelRemark())){
                        switch (customerMineInfoBean.getCurrentVIPLevelRemark()) {
                            case "1":
                                ivMemberState.setImageResource(R.drawable.ic_member_certificate_expired_state);

                                break;
                            case "2":
                                ivMemberState.setImageResource(R.drawable.ic_member_limite_partner_state);

                                break;
                            case "3":
                                ivMemberState.setImageResource(R.drawable.ic_member_certificate_partner_state);

                                break;
                            case "4":
                                ivMemberState.setImageResource(R.drawable.ic_member_plus_vip_state);

                                break;
                            case "5":
                                ivMemberState.setImageResource(R.drawable.ic_member_vip_state);

                                break;
                            default:
                                break;
                        }
                    }

                    JSONObject jsonObject = new JSONObject(result.getResult());

                    // optString gives "" when "phone" is absent, so the phone text is cleared, not
                    // kept.
                    tvPhoneNum.setText(jsonObject.optString("phone"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Errors are ignored, so a failed load leaves the header as it was.
            @Override
            public void onError(int error) {

            }
        });
    }

    @Override
    public void getMemberPrivilegeSuccess(BaseAnalysis model) {
        try {
            // optString returns "" for a missing key, so any flag the response lacks counts as not
            // "1" and its row is greyed.
            JSONObject jsonObject = new JSONObject(model.getResult());
            String isAgent = jsonObject.optString("isAgent");//授权店长
            String isPlus = jsonObject.optString("isPlus");//plus会员
            String isAuth = jsonObject.optString("isAuth");//认证会员
            String isShareholders = jsonObject.optString("isShareholders");

            // Flag-to-row mapping: isAgent drives the tvVip labels, isPlus the tvPlusVip labels,
            // isAuth the tvApproveVip labels and isShareholders the tvRegisterVip labels. A
            // granted row only gets its colour background here; its text colour is not touched.
            if ("1".equals(isAgent)) {
                tvVip1.setBackgroundResource(R.drawable.shape_bg_yellow_corner_3);
                tvVip2.setBackgroundResource(R.drawable.shape_bg_yellow_corner_3);
                tvVip3.setBackgroundResource(R.drawable.shape_bg_yellow_corner_3);
                tvVip4.setBackgroundResource(R.drawable.shape_bg_yellow_corner_3);
            } else {
                changeUnlockState(tvVip1, tvVip2, tvVip3,tvVip4);
            }

            if ("1".equals(isPlus)) {
                tvPlusVip1.setBackgroundResource(R.drawable.shape_bg_pink_corner_3);
                tvPlusVip2.setBackgroundResource(R.drawable.shape_bg_pink_corner_3);
                tvPlusVip3.setBackgroundResource(R.drawable.shape_bg_pink_corner_3);
                tvPlusVip4.setBackgroundResource(R.drawable.shape_bg_pink_corner_3);
            } else {
                changeUnlockState(tvPlusVip1, tvPlusVip2, tvPlusVip3,tvPlusVip4);
            }

            if ("1".equals(isAuth)) {
                tvApproveVip1.setBackgroundResource(R.drawable.shape_bg_orange_corner_3);
                tvApproveVip2.setBackgroundResource(R.drawable.shape_bg_orange_corner_3);
                tvApproveVip3.setBackgroundResource(R.drawable.shape_bg_orange_corner_3);
                tvApproveVip4.setBackgroundResource(R.drawable.shape_bg_orange_corner_3);
            } else {
                changeUnlockState(tvApproveVip1, tvApproveVip2, tvApproveVip3,tvApproveVip4);
            }

            if ("1".equals(isShareholders)) {
                tvRegisterVip1.setBackgroundResource(R.drawable.shape_bg_dark_orange_corner_3);
                tvRegisterVip2.setBackgroundResource(R.drawable.shape_bg_dark_orange_corner_3);
                tvRegisterVip3.setBackgroundResource(R.drawable.shape_bg_dark_orange_corner_3);
                tvRegisterVip4.setBackgroundResource(R.drawable.shape_bg_dark_orange_corner_3);
            } else {
                changeUnlockState(tvRegisterVip1, tvRegisterVip2, tvRegisterVip3,tvRegisterVip4);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives all four labels of one row the grey background and color_888787 text; it is used for
     * every row whose flag is not "1".
     */
    private void changeUnlockState(TextView textView1,TextView textView2,TextView textView3,TextView textView4){
        textView1.setBackgroundResource(R.drawable.shape_bg_gray_corner_3);
        textView2.setBackgroundResource(R.drawable.shape_bg_gray_corner_3);
        textView3.setBackgroundResource(R.drawable.shape_bg_gray_corner_3);
        textView4.setBackgroundResource(R.drawable.shape_bg_gray_corner_3);

        textView1.setTextColor(ContextCompat.getColor(this,R.color.color_888787));
        textView2.setTextColor(ContextCompat.getColor(this,R.color.color_888787));
        textView3.setTextColor(ContextCompat.getColor(this,R.color.color_888787));
        textView4.setTextColor(ContextCompat.getColor(this,R.color.color_888787));
    }

    @Override
    protected void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // The action must match the one added to the filter in onCreateMvp. Only the header is
        // reloaded; the privilege rows keep the state from the first request.
        if ("ACTION_REFRESH_ME".equals(intent.getAction())) {
            getMemberInfo();
        }
    }
}
