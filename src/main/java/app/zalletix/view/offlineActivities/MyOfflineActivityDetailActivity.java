/*
 * Shows the detail of one signed-up offline activity and lets the user save it as an image or open
 * its location on a map. onCreateMvp binds and styles the views. It then reads the detail id from
 * the intent, starts a location lookup that stores coordinates on App, and asks
 * MyOfflineDetailPresenter for the detail. The result arrives in getCustomerActivityDetail, which
 * fills the status mark, codes, payment note, time, clickable phone number and address, and keeps
 * the bean for the map tap.
 */
package app.zalletix.view.offlineActivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.ShapeUtil;
import app.zalletix.core.App;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.sdk.lbs.LdyLBSCallback;
import app.zalletix.sdk.lbs.LdyLBSHelper;
import app.zalletix.view.found.SubbranchMapActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.file.FileOptions;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.image.ImageOperator;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import welrevio.amapcenter.BaseMapLocation;

/**
 * 我的活动详情页
 */
public class MyOfflineActivityDetailActivity extends LdyBaseMvpActivity<MyOfflineDetailContract.View, MyOfflineDetailPresenter> implements MyOfflineDetailContract.View {

    /**
     * Intent extra key for the activity detail id. The list screen sets it, and this screen reads
     * it both for the request and for the saved file name.
     */
    public static final String ACTIVITY_DETAIL_ID = "ACTIVITY_DETAIL_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.status_mark_iv)
    ImageView statusMarkIv;
    @BindView(R.id.activity_title_tv)
    TextView activityTitleTv;
    @BindView(R.id.activity_qrbar_iv)
    ImageView qrBarIv;
    @BindView(R.id.activity_code_iv)
    ImageView codeIv;
    @BindView(R.id.activity_code_tv)
    TextView codeTv;
    @BindView(R.id.activity_payment_tv)
    TextView paymentTv;
    @BindView(R.id.activity_time_tv)
    TextView timeTv;
    @BindView(R.id.activity_phone_tv)
    TextView phoneTv;
    @BindView(R.id.activity_location_tv)
    TextView locationTv;
    @BindView(R.id.activity_save_tv)
    TextView saveTv;

    /**
     * Last loaded detail. It stays null until the presenter delivers one, and the location tap
     * checks for that.
     */
    private OffLineActivityBean offLineActivityBean;


    @Override
    protected void onCreateMvp() {
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar,true);
    }

    @Override
    public MyOfflineDetailPresenter createPresenter() {
        return new MyOfflineDetailPresenter(this);
    }

    public void initView() {
        // Views are bound here, before any of them is styled or filled.
        ButterKnife.bind(this);
        ShapeUtil.getInstance().setFull(saveTv, DimensUtil.dpToPixels(this,3), android.R.color.white);
        setImmersion();
        initTitle();
    }

    private void initTitle() {
        toolbarTitle.setText("我的活动详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initData() {
        String activityDetailId = getIntent().getStringExtra(MyOfflineActivityDetailActivity.ACTIVITY_DETAIL_ID);
        // The location callback writes the customer's longitude and latitude onto the App object.
        LdyLBSHelper.getLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(BaseMapLocation location) {
                App.getContext().customerLng = location.getLongitude();
                App.getContext().customerLat  = location.getLatitude();
            }
        });
        // The request reads App's coordinates at the moment of this call, so it sees the
        // callback's values only if the callback has already run.
        getPresenter().getCustomerActivityDetail(activityDetailId,App.getContext().customerLng,App.getContext().customerLat);
    }

    @Override
    public void getCustomerActivityDetail(final OffLineActivityBean offLineActivityBean) {
        // A null result leaves the screen unfilled and offLineActivityBean unchanged.
        if (offLineActivityBean == null){
            return;
        }
        this.offLineActivityBean = offLineActivityBean;
        StringUtils.setText(toolbarTitle, offLineActivityBean.getTitle());
        // Cancelled, ended and paused activities each get their own mark image. Any other status
        // hides the mark but keeps its space.
        if (offLineActivityBean.getStatus() == OffLineActivityBean.STATUS_CANCEL) {
            statusMarkIv.setImageResource(R.drawable.ic_offline_activity_cancel_mark);
        } else if (offLineActivityBean.getStatus() == OffLineActivityBean.STATUS_END) {
            statusMarkIv.setImageResource(R.drawable.ic_offline_activity_end_mark);
        } else if (offLineActivityBean.getStatus() == OffLineActivityBean.STATUS_PAUSE) {
            statusMarkIv.setImageResource(R.drawable.ic_offline_activity_pause_mark);
        } else {
            statusMarkIv.setVisibility(View.INVISIBLE);
        }

        StringUtils.setText(activityTitleTv, offLineActivityBean.getTitle());
        StringUtils.enableTextMarquee(activityTitleTv);
        WelreVioImageLoader.getInstance().loadImage(offLineActivityBean.getBarCodeUrl(), qrBarIv);
        WelreVioImageLoader.getInstance().loadImage(offLineActivityBean.getQrCodeUrl(), codeIv);
        codeTv.setText("我的入场券：" + StringUtils.nullOrStrToEmpty(offLineActivityBean.getCode()));
        // Only the fee text is coloured. The fixed prefix 该活动需到场支付 is 8 characters, so a
        // 3-character fee text gets a span from 8 to 11.
        if (offLineActivityBean.getPayment()>0){
            String tip = offLineActivityBean.getPaymentText();
            String paymentStr = "该活动需到场支付" + tip + "入场费呦~";
            paymentTv.setText(SpannableStringUtil.getColoredText(paymentStr, getResources().getColor(R.color.main_color), 8, tip.length()+8));
        }else {
            // With no fee, the note is hidden but keeps its space.
            paymentTv.setVisibility(View.INVISIBLE);
        }
        StringUtils.setText(timeTv, offLineActivityBean.getActivityTime());
        String callPhoneStr = "";
        if (!StringUtils.isEmpty(offLineActivityBean.getContacts())) {
            callPhoneStr = offLineActivityBean.getTelephone() + "（" + offLineActivityBean.getContacts() + "）";
        } else {
            callPhoneStr = offLineActivityBean.getTelephone();
        }
        // Only the first len characters, the telephone number, are coloured and clickable. The
        // contact name in full-width brackets that may follow stays plain.
        int len = offLineActivityBean.getTelephone().length();
        SpannableStringBuilder ssb = SpannableStringUtil.getColoredText(callPhoneStr, "#2072fa", 0, len);
        SpannableStringUtil.getClickableText(ssb, new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#2072fa"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // Hyphens are stripped before dialling, so a number shown as 0571-8888 becomes
                // tel:05718888. ACTION_DIAL opens the dialer without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + offLineActivityBean.getTelephone().replace("-", "").trim()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, 0, len);
        phoneTv.setText(ssb);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        phoneTv.setMovementMethod(LinkMovementMethod.getInstance());
        StringUtils.setText(locationTv, offLineActivityBean.getAddress());

    }

    @OnClick({ R.id.activity_location_tv, R.id.activity_save_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_save_tv:
                // Renders the view_to_bitmap_ll container at its current size into a bitmap. It is
                // saved as a JPEG named 活动-<detail id>.jpg under the app's picture directory.
                View viewToBitmapLl = findViewById(R.id.view_to_bitmap_ll);
                Bitmap bitmap = ImageOperator.createViewBitmap(viewToBitmapLl, viewToBitmapLl.getWidth(), viewToBitmapLl.getHeight());
                FileOptions options = new FileOptions();
                options.setFileType(StorageFileManager.TYPE_PICTURE);
                String saveDir = StorageFileManager.getRootFileDir(mContext, options).getAbsolutePath();
                String savePath = saveDir + "/活动" + "-" + getIntent().getStringExtra(MyOfflineActivityDetailActivity.ACTIVITY_DETAIL_ID) + ".jpg";
                if (ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG)) {
                    // 最后通知图库更新
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(FileUtils.getFileByPath(savePath))));
                    showToast("保存图片至相册");
                } else {
                    showToast("保存图片失败");
                }
                break;
            case R.id.activity_location_tv:
                // Before the detail has loaded there is no address or position, so the tap does
                // nothing.
                if (offLineActivityBean == null) {
                    break;
                }
                // The map screen receives a SubbranchInfoBean under the key detail_subbranch_info.
                // The activity's contacts value is used as the store name, and its lng and lat as
                // the position.
                SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();
                subbranchInfoBean.setAddress(offLineActivityBean.getAddress());
                subbranchInfoBean.setStoreName(offLineActivityBean.getContacts());
                subbranchInfoBean.setLng(offLineActivityBean.getLng());
                subbranchInfoBean.setLat(offLineActivityBean.getLat());
                Intent intent = new Intent();
                intent.setClass(this, SubbranchMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail_subbranch_info", subbranchInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_offline_detail;
    }
}
