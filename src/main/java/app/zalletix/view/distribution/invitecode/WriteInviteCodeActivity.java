/*
 * Screen where the user enters an invite code before going on to order checkout. onCreateMvp reads
 * the html5Params extra, takes guiderId from it, sets up the click handlers and asks the presenter
 * for the recommendation data. The presenter answers through getWechatNumSuccess or
 * getWechatNumFail, which choose which panels show and may prefill and lock the code. Binding a
 * code goes through the presenter's code lookup, and only its success callback appends the code to
 * mHtml5Params and opens checkout. The skip button appends an empty code instead, and both exits
 * finish this activity.
 */
package app.zalletix.view.distribution.invitecode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.distribution.RecommWechatNum;
import app.zalletix.view.customView.PwdTextView;
import app.zalletix.view.customView.VerificationCodeView;
import app.zalletix.view.widgets.WriteInviteCodeTipDialog;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class WriteInviteCodeActivity extends LdyBaseMvpActivity<WriteInviteCodeContract.View, WriteInviteCodePresenter> implements WriteInviteCodeContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.invitation_code_explain_iv)
    ImageView mInvitationCodeExplainIv;
    @BindView(R.id.icv)
    VerificationCodeView mCodeView;
    @BindView(R.id.bind_inviter)
    TextView mBindInviter;
    @BindView(R.id.recommend_ll)
    LinearLayout mRecommendLl;
    @BindView(R.id.wechat_num_tv)
    TextView mWechatNumTv;
    @BindView(R.id.copy_wechat_num_tv)
    TextView mCopyWechatNumTv;
    @BindView(R.id.wechat_ll)
    LinearLayout mWechatLl;
    @BindView(R.id.no_inviter)
    TextView mNoInviter;
    @BindView(R.id.tv_wechat_num_hint)
    TextView mWechatNumHintTv;
    @BindView(R.id.tv_invite_code)
    TextView inviteCodeTv;
    @BindView(R.id.tv_invite_nick_name)
    TextView tvInviteNickName;

    /**
     * Query string passed in by the caller. Gift-bag parameters are appended to it before it is
     * forwarded to checkout, so onCreateMvp closes the screen when it is empty.
     */
    private String mHtml5Params;
    /**
     * Reset to empty before extraction, then passed as-is to the recommendation query.
     */
    private String guiderId;
    /**
     * Rule text from the server response, shown in the explanation dialog. It stays null until
     * getWechatNumSuccess sets it, so a tap before then opens the dialog with null.
     */
    private String mInviteCodeRule;
    /**邀请码是否必填*/
    private boolean isMustInviter=false;
    /**
     * Server value of getIsInviteCodeRequired that marks the code as mandatory. Because equals is
     * called on the constant, a null server value simply means the code is not required.
     */
    private final static String INVITE_CODE_IS_REQUIRED = "1";

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "填写邀请码");
        guiderId = "";
        // With no intent, mHtml5Params stays null and the check below closes the screen.
        if (getIntent() != null) {
            mHtml5Params = getIntent().getStringExtra("html5Params");
            guiderId = StringUtils.getContent(mHtml5Params,"guiderId=","&");
        }

        // Without parameters there is nothing to forward to checkout, so the screen closes before
        // any handler or request is set up.
        if (StringUtils.isEmpty(mHtml5Params)) {
            finish();
            return;
        }
        bindEvent();
        queryData();
    }

    private void queryData() {
        getPresenter().getReccommWechatNumber(guiderId);
    }

    private void bindEvent() {
        // Each throttleFirst drops further clicks within one second of the first, so a double tap
        // cannot fire two requests or two navigations.
        RxView.clicks(mBindInviter).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Debug.d("zzj", "codeView:" + mCodeView.getInputContent());
                String inviterId = mCodeView.getInputContent();
                if(StringUtils.notBank(inviterId)){
                    // Codes shorter than six characters are rejected locally without a request.
                    // For example, "12345" shows the error toast, while "123456" goes to the
                    // server lookup.
                    if(inviterId.length()<6){
                        showToast("邀请码错误！");
                    }else {
                        // The outcome arrives later in getGuiderInfoSuccess or getGuiderInfoFail.
                        getPresenter().getGuiderInfoByGuiderCode(inviterId);
                    }
                }else {
                    showToast("请输入邀请码！");
                }
            }
        });
        RxView.clicks(mInvitationCodeExplainIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WriteInviteCodeTipDialog dialog = new WriteInviteCodeTipDialog(mContext, mInviteCodeRule);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });
        RxView.clicks(mNoInviter).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Skipping appends isGiftBag=1 with an empty giftBagInviteCode. For example,
                // "guiderId=7&x=1" becomes "guiderId=7&x=1&isGiftBag=1&giftBagInviteCode=".
                mHtml5Params += "&isGiftBag=1&giftBagInviteCode=";
                UIHelper.startCheckOrder(WriteInviteCodeActivity.this, mHtml5Params);
                // Finishing removes this screen from the back stack, so returning from checkout
                // does not land here.
                finish();
            }
        });
        //复制微信号事件
        RxView.clicks(mCopyWechatNumTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    // substring(6) strips the six-character prefix "公共邀请码:" that
                    // getWechatNumSuccess puts before the number, so only the number itself is
                    // copied.
                    cmb.setPrimaryClip(ClipData.newPlainText("wechatNum", mWechatNumTv.getText().toString().substring(6)));
                    showToast("复制成功!");
                }
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_write_invitation_code;
    }

    @Override
    public WriteInviteCodePresenter createPresenter() {
        return new WriteInviteCodePresenter(this);
    }

    @Override
    public void getGuiderInfoSuccess() {
        // Reads the code again from the view rather than keeping the value sent to the presenter,
        // so it relies on the view still holding the code that was looked up.
        String inviterId = mCodeView.getInputContent();
        mHtml5Params += "&isGiftBag=1&giftBagInviteCode=" + inviterId;
        UIHelper.startCheckOrder(WriteInviteCodeActivity.this, mHtml5Params);
        finish();
    }

    @Override
    public void getGuiderInfoFail() {showToast("邀请码错误!");}

    @Override
    public void getWechatNumSuccess(RecommWechatNum recommWechatNum) {
        if(recommWechatNum!=null){
            isMustInviter = INVITE_CODE_IS_REQUIRED.equals(recommWechatNum.getIsInviteCodeRequired());
            // When a code is required, the recommender block and nickname show and the skip button
            // hides; when it is not required, the opposite happens.
            if(isMustInviter){
                mRecommendLl.setVisibility(View.VISIBLE);
                mWechatLl.setVisibility(View.VISIBLE);
                mNoInviter.setVisibility(View.GONE);
                tvInviteNickName.setVisibility(View.VISIBLE);
                tvInviteNickName.setText(recommWechatNum.getGuideNickName()+"");
            }else {
                mRecommendLl.setVisibility(View.GONE);
                mWechatLl.setVisibility(View.GONE);
                mNoInviter.setVisibility(View.VISIBLE);
                tvInviteNickName.setVisibility(View.GONE);
            }
            if(StringUtils.notBank(recommWechatNum.getTitle())){mWechatNumHintTv.setText(recommWechatNum.getTitle());}
            // This check runs after the required/optional branch, so whether the number row shows
            // ends up depending only on whether a number was returned.
            if(StringUtils.notBank(recommWechatNum.getWechatNum())){
                mWechatNumTv.setText("公共邀请码:"+recommWechatNum.getWechatNum());
                mWechatLl.setVisibility(View.VISIBLE);
            }
            else {mWechatLl.setVisibility(View.GONE);}
            mInviteCodeRule = recommWechatNum.getInviteCodeRule();
            // A gift-bag code from the server is fed into the code view one character per setText
            // call. Input is then disabled and every box greyed, so the user can only confirm the
            // code.
            if(!StringUtils.isEmpty(recommWechatNum.getGiftBagInviteCode())){
                for (int i = 0; i < recommWechatNum.getGiftBagInviteCode().length(); i++) {
                    mCodeView.setText(recommWechatNum.getGiftBagInviteCode().charAt(i) + "");
                }
                mCodeView.getEditText().setEnabled(false);
                PwdTextView[] childs = mCodeView.getmPwdTextViews();
                for (PwdTextView child:childs){
                    child.setTextColor(Color.LTGRAY);
                }
                showBindedInfo();
            }
        }
    }

    @Override
    public void getWechatNumFail() {
        // On failure the screen falls back to the optional layout, which leaves the skip button as
        // a way forward.
        mRecommendLl.setVisibility(View.GONE);
        mWechatLl.setVisibility(View.GONE);
        mNoInviter.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the read-only state for a prefilled code. It hides the explanation icon,
     * retitles the toolbar, relabels the bind button and hides the number row even if
     * getWechatNumSuccess had shown it.
     */
    private void showBindedInfo(){
        mInvitationCodeExplainIv.setVisibility(View.GONE);
        setU1cityBaseToolBar(mToolbar, "礼包说明");
        if(isMustInviter){
            inviteCodeTv.setText("你当前的邀请码/邀请人");
        }else {
            inviteCodeTv.setText("你当前的邀请码");
        }
        mBindInviter.setText("确定");
        mWechatLl.setVisibility(View.GONE);
        mWechatNumTv.setVisibility(View.GONE);
    }
}
