/*
 * Shows and edits the signed-in customer's profile. On creation it wires the row clicks, shows the
 * cached mobile number and avatar, then asks the presenter for the profile; getUserInfoFinish
 * fills the rows and the reward banner from the result. Tapping a row opens an edit screen, whose
 * returned value is written into mMyInfoBean and sent through saveUserInfoDetail, and
 * updateCustomerInfoFinish then applies or rolls back the change. Avatar changes go from
 * PictureTaker to postImage and postEasyPostImageTwoUrlFinish, which keeps the uploaded URL in
 * mPhotoUrl and then saves the whole profile.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.customer.MyInfoBean;
import app.zalletix.view.customer.addressmanage.profileaddressmanage.ProfileAddressManagerActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class MyInfoActivity extends LdyBaseMvpActivity<MyInfoContract.View, MyInfoPresenter> implements MyInfoContract.View, View.OnClickListener {
    /**
     * Each code is both the EditType extra and the request code for its row, and onActivityResult
     * also matches it as a result code, so the values must stay distinct from Activity.RESULT_OK
     * (-1) and RESULT_CANCELED (0).
     */
    public static final int EDIT_NAME = 111;
    public static final int EDIT_REALNAME = 222;
    public static final int EDIT_BIRTH = 333;
    public static final int EDIT_SEX = 444;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_complete_myInfo)
    TextView mTvCompleteMyInfo;
    @BindView(R.id.iv_complete_myInfo_close)
    ImageView mIvCompleteMyInfoClose;
    @BindView(R.id.rl_complete_myInfo)
    RelativeLayout mRlCompleteMyInfo;
    @BindView(R.id.my_info_image)
    ImageView mMyInfoImage;
    @BindView(R.id.tv_my_phone)
    TextView mTvMyPhone;
    @BindView(R.id.my_info_image_rl)
    LinearLayout mMyInfoImageRl;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rtlt_name)
    RelativeLayout mRtltName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.rtlt_real_name)
    RelativeLayout mRtltRealName;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rtlt_birthday)
    RelativeLayout mRtltBirthday;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.rtlt_gender)
    RelativeLayout mRtltGender;
    @BindView(R.id.rtlt_city)
    TextView mRtltCity;

    /**
     * Null until the first profile load returns, and the edit rows ignore clicks while it is null.
     */
    private MyInfoBean mMyInfoBean = null;

    private PictureTaker mPictureTaker;
    private PictureTakeDialog mPictureTakeDialog;

    /**
     * Empty unless an avatar upload has succeeded. It is sent with every profile save and reset to
     * empty when picking a picture yields no bitmap.
     */
    private String mPhotoUrl = "";
    /**
     * Set when an avatar upload starts and cleared by its success or error callback;
     * saveUserInfoDetail refuses to save while it is true.
     */
    private boolean mIsUploading = false;

    /**
     * Pattern "0" prints the reward count as a whole number with no grouping or decimals, e.g. 50
     * gives "50".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0");

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    public MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end are reported with the same page label so the analytics library can pair
        // them into one visit of this screen.
        StatService.onPageStart(mContext, "个人资料");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(mContext, "个人资料");
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "个人资料");
        init();
    }

    private void init() {
        // Runs before this method makes any read of Constants.cust.
        Constants.getCustomer();
        mMyInfoImageRl.setOnClickListener(this);
        mRtltGender.setOnClickListener(this);
        mTvMyPhone.setText(Constants.cust.getMobile());
        mRtltName.setOnClickListener(this);
        mRtltRealName.setOnClickListener(this);
        mRtltCity.setOnClickListener(this);
        mRtltBirthday.setOnClickListener(this);
        mIvCompleteMyInfoClose.setOnClickListener(this);

        mPictureTaker = new PictureTaker(MyInfoActivity.this, "/LDY");
        mPictureTaker.setEnableCrop(true);
        // A null bitmap means no picture was taken, so the cached logo is put back and mPhotoUrl
        // is cleared so that the next save does not send an old URL. A real bitmap starts the
        // upload.
        mPictureTaker.setOnTakePictureListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(Bitmap bitmap) {
                if (bitmap == null) {
                    if (!StringUtils.isEmpty(Constants.cust.getCustomerLogo())) {
                        WelreVioImageLoader.getInstance().loadCircleImage(Constants.cust.getCustomerLogo(), R.drawable.img_default_customer, mMyInfoImage);
                    }
                    mPhotoUrl = "";
                } else {
                    postImage(bitmap);
                }
            }
        });

        // Shows the cached logo at once; getUserInfoFinish replaces it with the profile's logo
        // when the load returns.
        WelreVioImageLoader.getInstance().loadCircleImage(Constants.cust.getCustomerLogo(), R.drawable.img_default_customer, mMyInfoImage);
        getUserInfoFromNet();
    }

    private void showLoadingDialog() {
        showRequestLoading();
    }

    public void showPicturePckDialog() {
        // The dialog is built on first use and reused on later taps.
        if (mPictureTakeDialog == null) {
            mPictureTakeDialog = new PictureTakeDialog(MyInfoActivity.this, mPictureTaker);
        }
        mPictureTakeDialog.show();
    }

    public void getUserInfoFromNet() {
        getPresenter().getUserInfoFromNet();
    }

    @Override
    public void getUserInfoFinish(MyInfoBean myInfoBean) {
        mMyInfoBean = myInfoBean;
        if (mMyInfoBean == null) {
            return;
        }
        // Per-customer flag written by the banner's close button, so a dismissed banner stays
        // hidden on later visits.
        if ("true".equals(PreferencesUtils.getStringValue(mContext, "closeCompleteMyInfoTag" + Constants.getCustomerId()))) {
            mRlCompleteMyInfo.setVisibility(View.GONE);
        } else {
            // The banner is hidden when the reward count is zero. Otherwise it is shown with the
            // count in red, e.g. 50 renders as “50” inside the message.
            if (StringUtils.isEmpty("" + mMyInfoBean.getIntegralNum()) || mMyInfoBean.getIntegralNum() == 0) {
                if (mMyInfoBean.getIntegralNum() == 0 || (!StringUtils.isEmpty(mMyInfoBean.getNickName()) &&
                        !StringUtils.isEmpty(mMyInfoBean.getAddress()) &&
                        !StringUtils.isEmpty(mMyInfoBean.getSex()) &&
                        !StringUtils.isEmpty(mMyInfoBean.getPhone()) &&
                        !StringUtils.isEmpty(mMyInfoBean.getBirthDay()))) {
                    mRlCompleteMyInfo.setVisibility(View.GONE);
                }
            } else {
                mRlCompleteMyInfo.setVisibility(View.VISIBLE);
                mTvCompleteMyInfo.setText(Html.fromHtml("完善个人资料可获得<font color='#ff5d5b'>“" + mDecimalFormat.format(mMyInfoBean.getIntegralNum())
                        + "”</font>个积分奖励哟~"));
            }
        }

        // Empty fields show a hint and are stored as "" so that later saves and edit screens get
        // "" rather than null.
        if (StringUtils.isEmpty(mMyInfoBean.getNickName())) {
            mTvName.setHint("请填写昵称");
            mMyInfoBean.setNickName("");
        } else {
            mTvName.setText(mMyInfoBean.getNickName().trim());
        }
        if (StringUtils.isEmpty(mMyInfoBean.getFullName())) {
            mTvRealName.setHint("请填写姓名");
            mMyInfoBean.setFullName("");
        } else {
            mTvRealName.setText(mMyInfoBean.getFullName().trim());
        }
        // Gender codes Y and X, in any case, are shown as 男 and 女 and kept in that form in the
        // bean. saveUserInfoDetail maps them back, and any other value passes through unchanged.
        if (!StringUtils.isEmpty(mMyInfoBean.getSex())) {
            if ("Y".equals(mMyInfoBean.getSex().toUpperCase())) {
                mTvGender.setText("男");
                mMyInfoBean.setSex("男");
            } else if ("X".equals(mMyInfoBean.getSex().toUpperCase())) {
                mTvGender.setText("女");
                mMyInfoBean.setSex("女");
            } else {
                mTvGender.setText(mMyInfoBean.getSex());
            }
        }
        WelreVioImageLoader.getInstance().loadCircleImage(mMyInfoBean.getLogo(), R.drawable.img_default_customer, mMyInfoImage);
        if (StringUtils.isEmpty(mMyInfoBean.getBirthDay())) {
            mTvBirthday.setHint("请填写生日");
            mMyInfoBean.setBirthDay("");
        } else {
            mTvBirthday.setText(mMyInfoBean.getBirthDay());
        }
    }

    private void saveUserInfoDetail() {
        if (mIsUploading) {
            showToastLong("头像上传中，请稍后保存!");
            return;
        }
        // Reverses the mapping from load: 男 becomes "y", 女 becomes "x", an empty gender stays "",
        // and other text is sent as is. For example, a loaded "Y" is shown as 男 and saved as "y".
        String sex = "";
        if (!StringUtils.isEmpty(mMyInfoBean.getSex())) {
            if ("男".equals(mMyInfoBean.getSex())) {
                sex = "y";
            } else if ("女".equals(mMyInfoBean.getSex())) {
                sex = "x";
            } else {
                sex = mMyInfoBean.getSex();
            }
        }
        // The address goes back exactly as loaded, because no row on this screen edits it.
        getPresenter().updateCustomerInfo(sex,
                mMyInfoBean.getAddress(),
                mMyInfoBean.getNickName(),
                mMyInfoBean.getFullName(),
                mMyInfoBean.getBirthDay(),
                mPhotoUrl);
    }

    @Override
    public void updateCustomerInfoFinish(BaseAnalysis baseAnalysis) {
        if (baseAnalysis.success()) {
            try {
                // A JSONException here skips every update below, including the text refresh.
                int integralNum = baseAnalysis.getIntFromResult("integralNum");
                if (!StringUtils.isEmpty(mPhotoUrl)) {
                    UserBean userBean = new UserBean();
                    userBean.setCustomerLogo(mPhotoUrl);
                    Constants.saveUserBean(userBean);
                }
                // A positive count means the save earned a reward. The banner is hidden, listeners
                // are told through a broadcast, and the bean is posted on EventBus.
                if (integralNum > 0) {
                    showToastLong("完善个人资料" + "  +" + integralNum + "  积分");
                    sendBroadcast(new Intent("ACTION_REFRESH_INTEGRAL_TASK"));
                    mRlCompleteMyInfo.setVisibility(View.GONE);
                    EventBus.getDefault().post(mMyInfoBean);
                } else {
                    showToast("保存成功!");
                }
                // The TextViews change only on a successful save, so they always show the last
                // saved values.
                StringUtils.setText(mTvName, mMyInfoBean.getNickName());
                StringUtils.setText(mTvRealName, mMyInfoBean.getFullName());
                StringUtils.setText(mTvBirthday, mMyInfoBean.getBirthDay());
                StringUtils.setText(mTvGender, mMyInfoBean.getSex());
                Constants.cust.setUserNick(mMyInfoBean.getNickName());
                sendBroadcast(new Intent("ACTION_REFRESH_ME"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // On failure the bean is rolled back from the TextViews, which still hold the last
            // saved values. For example, if the nickname was edited from A to B and the save
            // fails, the bean returns to A. A field that shows only its hint reads back as "".
            showToast(baseAnalysis.msg());
            mMyInfoBean.setNickName(mTvName.getText().toString());
            mMyInfoBean.setFullName(mTvRealName.getText().toString());
            mMyInfoBean.setBirthDay(mTvBirthday.getText().toString());
            mMyInfoBean.setSex(mTvGender.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // The intent targets the edit screen by default; only the city row points it at the
        // address manager instead.
        Intent intent = new Intent();
        intent.setClass(mContext, MyInfoEditActivity.class);
        switch (v.getId()) {
            case R.id.iv_complete_myInfo_close:
                mRlCompleteMyInfo.setVisibility(View.GONE);
                PreferencesUtils.putStringPreferences(mContext, "closeCompleteMyInfoTag" + Constants.getCustomerId(), "true");
                break;
            case R.id.rtlt_city:
                intent.setClass(mContext, ProfileAddressManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.my_info_image_rl:
                showPicturePckDialog();
                break;
            case R.id.rtlt_name:
                // Before the profile has loaded there is no current value to pass, so the tap is
                // ignored.
                if (mMyInfoBean == null) break;
                intent.putExtra("EditType", EDIT_NAME);
                intent.putExtra("MyInfo", mMyInfoBean.getNickName());
                startActivityForResult(intent, EDIT_NAME);
                break;
            case R.id.rtlt_real_name:
                if (mMyInfoBean == null) break;
                intent.putExtra("EditType", EDIT_REALNAME);
                intent.putExtra("MyInfo", mMyInfoBean.getFullName());
                startActivityForResult(intent, EDIT_REALNAME);
                break;
            case R.id.rtlt_birthday:
                if (mMyInfoBean == null) break;
                intent.putExtra("EditType", EDIT_BIRTH);
                intent.putExtra("MyInfo", mMyInfoBean.getBirthDay());
                startActivityForResult(intent, EDIT_BIRTH);
                break;
            case R.id.rtlt_gender:
                if (mMyInfoBean == null) break;
                intent.putExtra("EditType", EDIT_SEX);
                intent.putExtra("MyInfo", mMyInfoBean.getSex());
                startActivityForResult(intent, EDIT_SEX);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen reports which field was edited through the result code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // RESULT_OK is handed to PictureTaker together with the request code so that it
                // can finish the camera or gallery flow it started.
                mPictureTaker.onActivityResult(data, requestCode);
                break;
            case EDIT_REALNAME:
                mMyInfoBean.setFullName(data.getStringExtra("realname"));
                saveUserInfoDetail();
                break;
            case EDIT_NAME:
                mMyInfoBean.setNickName(data.getStringExtra("name"));
                saveUserInfoDetail();
                // The new nickname is also written into the cached user record right away, without
                // waiting for the save to succeed.
                UserBean userBean = new UserBean();
                userBean.setUserNick(mMyInfoBean.getNickName());
                Constants.saveUserBean(userBean);
                break;
            case EDIT_BIRTH:
                mMyInfoBean.setBirthDay(data.getStringExtra("birth"));
                saveUserInfoDetail();
                break;
            case EDIT_SEX:
                mMyInfoBean.setSex(data.getStringExtra("sex").trim());
                saveUserInfoDetail();
                break;
        }
    }

    private void postImage(Bitmap bitmap) {
        Constants.getCustomer();
        RequestApi.getInstance().cancleAll(this);
        // The file name is the mobile number, the current time in milliseconds and a fixed suffix,
        // e.g. mobile 123 at 1000 ms gives "123_1000_self_photo.jpg".
        final String fileName = Constants.cust.getMobile() + "_" + System.currentTimeMillis() + "_self_photo.jpg";
        // Set before the request so that any row save attempted during the upload is refused.
        mIsUploading = true;
        showLoadingDialog();
        getPresenter().postEasyPostImageTwoUrl(bitmap, fileName);
    }

    @Override
    public void postEasyPostImageTwoUrlFinish(BaseAnalysis baseAnalysis) {
        // The flag is cleared before saveUserInfoDetail runs below; otherwise that save would be
        // refused as still uploading.
        mIsUploading = false;
        dismissRequestLoading();
        if (baseAnalysis.success()) {
            showToastLong("上传头像成功");
            try {
                // The result's "all" field holds the uploaded image URL, which is shown, cached
                // and then saved with the profile.
                mPhotoUrl = baseAnalysis.getStringFromResult("all");
                WelreVioImageLoader.getInstance().loadCircleImage(mPhotoUrl, R.drawable.img_default_customer, mMyInfoImage);
                UserBean userBean = new UserBean();
                userBean.setCustomerLogo(mPhotoUrl);
                Constants.saveUserBean(userBean);
                saveUserInfoDetail();
                // Reloads the avatar from Constants.cust after the cached user record has been
                // updated.
                WelreVioImageLoader.getInstance().loadCircleImage(Constants.cust.getCustomerLogo(),
                        R.drawable.img_default_customer, mMyInfoImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showToast("上传头像失败，请重试");
        }
    }

    @Override
    public void postEasyPostImageTwoUrlError() {
        // Clears the upload flag and puts back the cached logo so the image does not stay on the
        // picked picture.
        mIsUploading = false;
        dismissRequestLoading();
        WelreVioImageLoader.getInstance().loadCircleImage(Constants.cust.getCustomerLogo(),
                R.drawable.img_default_customer, mMyInfoImage);
        showToastLong("上传头像失败，请重试");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_info;
    }

}
