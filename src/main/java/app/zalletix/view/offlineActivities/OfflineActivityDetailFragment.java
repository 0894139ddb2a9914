/*
 * Fills an offline-activity detail screen from an OffLineActivityBean and sends its three tappable
 * areas to a map screen, an enrollment list, or a call-confirmation dialog. setData writes
 * straight into the bound view fields, so it must run after the views are bound. It also stores
 * the bean and its activity id, which onViewClicked reads later; a tap before setData would find
 * data null. The long description is loaded into a TouchWebView from the bean's detail URL.
 * onViewCreated and lazyLoadData are empty, so all content arrives from outside through setData.
 */
package app.zalletix.view.offlineActivities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseFragment;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.model.javabean.found.SubbranchInfoBean;
import app.zalletix.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.view.found.SubbranchMapActivity;
import app.zalletix.view.productDetail.TouchWebView;
import app.zalletix.view.productDetail.widget.SlideDetailsLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.TextHandleCenter;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

public class OfflineActivityDetailFragment extends LdyBaseFragment {


    @BindView(R.id.activity_logo_tv)
    ImageView activityLogoTv;
    @BindView(R.id.title_activity_tv)
    TextView titleActivityTv;
    @BindView(R.id.abstract_activity_tv)
    TextView abstractActivityTv;
    @BindView(R.id.paynotif_activity_tv)
    TextView paynotifActivityTv;
    @BindView(R.id.activity_time)
    TextView activityTime;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.activity_address)
    TextView activityAddress;
    @BindView(R.id.tv_activity_address)
    TextView tvActivityAddress;
    @BindView(R.id.activity_tel)
    TextView activityTel;
    @BindView(R.id.tv_activity_tel)
    TextView tvActivityTel;
    @BindView(R.id.tv_activity_tel_name)
    TextView tvActivityTelName;
    @BindView(R.id.activity_detail_web)
    TouchWebView activityDetailWeb;
    @BindView(R.id.enroll_tv)
    TextView enrollTv;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.enroll)
    TextView enroll;
    @BindView(R.id.off_line_goods_address_location_iv)
    ImageView offLineGoodsAddressLocationIv;
    @BindView(R.id.distance_tv)
    TextView distanceTv;
    @BindView(R.id.enroll_layout)
    RelativeLayout enrollLayout;
    @BindView(R.id.pro_detail_scroll_view)
    NestedScrollView proDetailScrollView;
    @BindView(R.id.sdl_activity)
    SlideDetailsLayout sdlActivity;
    /**
     * Bean from the last setData call; onViewClicked reads the address, contact name, coordinates,
     * enroll count and telephone from it.
     */
    private OffLineActivityBean data;
    /**
     * Copied from the bean in setData and sent as the "ActivityId" extra when the enrollment list
     * is opened.
     */
    private String mActivityId;//活动id


    /**
     * Rewrites every bound view from the bean. The summary, payment notice and contact name rows
     * are set to GONE when their source is empty or zero, and the avatar row is hidden when no
     * customers are listed.
     */
    public void setData(OffLineActivityBean data) {
        mActivityId = data.getActivityId();
        this.data = data;
        WelreVioImageLoader.getInstance().loadImage(data.getPicUrl(), R.drawable.ic_default_pro_bg, activityLogoTv);
        titleActivityTv.setText(data.getTitle());
        if (!StringUtils.isEmpty(data.getSummary())) {
            abstractActivityTv.setText(data.getSummary());
        } else {
            abstractActivityTv.setVisibility(View.GONE);
        }
        // A nonzero payment turns on a notice whose fee text sits inside a red font tag, so
        // Html.fromHtml colours only the fee.
        if (data.getPayment() != 0) {
            paynotifActivityTv.setText(Html.fromHtml("该活动需到场支付<font color='red'>" + data.getPaymentText() + "</font>入场费哟~"));
            paynotifActivityTv.setVisibility(View.VISIBLE);
        } else {
            paynotifActivityTv.setVisibility(View.GONE);
        }

        tvActivityTime.setText(data.getActivityTime());
        // The distance is held as text in the bean, so it is parsed to a double before
        // TextHandleCenter formats it.
        distanceTv.setText(TextHandleCenter.getDistanceText(BaseParser.parseDouble(data.getDistance())));
        tvActivityAddress.setText(data.getAddress());
        tvActivityTel.setText(data.getTelephone());
        // setFlags replaces all paint flags with the underline flag alone, which clears
        // anti-aliasing; that is why the next line turns it back on.
        tvActivityTel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvActivityTel.getPaint().setAntiAlias(true);//抗锯齿
        if (!StringUtils.isEmpty(data.getContacts())) {
            tvActivityTelName.setText("(" + data.getContacts() + ")");
            tvActivityTelName.setVisibility(View.VISIBLE);
        } else {
            tvActivityTelName.setVisibility(View.GONE);
        }
        // With a positive capacity the label joins the enroll tips and capacity tips with a slash,
        // so tips "A" and "B" show as "A/B"; otherwise only the enroll tips show.
        if (data.getActivityNum() > 0) {
            enrollTv.setText(data.getEnrollTips() + "/" + data.getActivityNumTips());
        } else {
            enrollTv.setText(data.getEnrollTips());
        }
        if (null != data.getCustomerList()
                &&data.getCustomerList().size()>0) {//是否有人报名显示报名人
            // right_btn_iv has no bound field, so it is looked up by id each time; it shows only
            // when at least one customer is listed.
            findViewById(R.id.right_btn_iv).setVisibility(View.VISIBLE);
            // Only the first three customers get an avatar, filled right to left: index 0 goes to
            // img3, 1 to img2 and 2 to img1, and later indexes match no case. Nothing in this
            // method sets these images back to GONE.
            for (int i = 0; i < data.getCustomerList().size(); i++) {
                switch (i) {
                    case 0:
                        WelreVioImageLoader.getInstance().loadCircleImage(data.getCustomerList().get(i).getLogoUrl(), img3);
                        img3.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        WelreVioImageLoader.getInstance().loadCircleImage(data.getCustomerList().get(i).getLogoUrl(), img2);
                        img2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        WelreVioImageLoader.getInstance().loadCircleImage(data.getCustomerList().get(i).getLogoUrl(), img1);
                        img1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            findViewById(R.id.right_btn_iv).setVisibility(View.GONE);
        }
        // The detail body is the page at the bean's detail URL, not text from the bean.
        activityDetailWeb.loadUrl(data.getActivityDetailUrl());
    }

    /**
     * Shows a custom confirm dialog for dialing mPhone. AlertDialog installs its own layout when
     * it is first shown, so the custom layout and window attributes are applied after show() so
     * they are not replaced. The width is the screen width minus two DIALOG_PADDING_24DP margins,
     * one for each side.
     */
    private void showPhoneCallDialog(final String mPhone) {
        final AlertDialog calldialog = new AlertDialog.Builder(getActivity()).create();
        calldialog.show();
        calldialog.getWindow().setContentView(R.layout.dialog_callphone);
        WindowManager.LayoutParams params = calldialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        calldialog.getWindow().setAttributes(params);
        calldialog.getWindow().setGravity(Gravity.CENTER);
        TextView tv_title = (TextView) calldialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_phone = (TextView) calldialog.getWindow().findViewById(R.id.tv_phone);
        tv_title.setText("拨打咨询电话");
        StringUtils.setText(tv_phone, mPhone);
        calldialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calldialog.dismiss();
            }
        });
        // Confirming builds an ACTION_CALL intent, which dials directly and needs the CALL_PHONE
        // runtime permission. The call starts only when permission is granted, and the dialog
        // closes whether permission is granted or refused.
        calldialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhone));
                // request takes an array of permission groups; here it is one group holding only
                // CALL_PHONE.
                new U1CityPermission.Builder(getActivity())
                        //设置权限成功监听
                        .setListener(new OnPermissionListener() {
                            @Override
                            public void onPermissionSuccessful() {
                                startActivity(intent);
                                calldialog.dismiss();
                            }

                            @Override
                            public void onPermissionFailure() {
                                calldialog.dismiss();
                                showToast("权限请求失败");
                            }
                        })
                        .build()
                        .request(new String[][]{{Manifest.permission.CALL_PHONE}});


            }
        });
    }

    /**
     * Branches on the ids of the three views wired to this handler in the binding class. Every
     * branch reads data, so setData must have run first.
     */
    @OnClick({R.id.adddress_layout, R.id.enroll_layout, R.id.tv_activity_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adddress_layout://查看地图
                // The map screen takes its input as a SubbranchInfoBean under the
                // "detail_subbranch_info" key, with the contact name standing in as the store
                // name.
                SubbranchInfoBean subbranchInfoBean=new SubbranchInfoBean();
                subbranchInfoBean.setAddress(data.getAddress());
                subbranchInfoBean.setStoreName(data.getContacts());
                subbranchInfoBean.setLng(data.getLng());
                subbranchInfoBean.setLat(data.getLat());
                Intent intent=new Intent();
                intent.setClass(getActivity(), SubbranchMapActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("detail_subbranch_info",subbranchInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.enroll_layout://报名列表
                // The enrollment list opens only when the enroll count is above zero; with a zero
                // count the tap does nothing.
                if (data.getEnrollNum()> 0) {
                    Intent intentActivity = new Intent();
                    intentActivity.putExtra("ActivityId",mActivityId);
                    intentActivity.setClass(getContext(), OfflineActivityEnrollListActivity.class);
                    startActivity(intentActivity, false);
                }
                break;
            case R.id.tv_activity_tel://调用拨号
                // The number shown in the dialog and dialed is the bean's telephone, the same text
                // set on tvActivityTel in setData.
                showPhoneCallDialog(data.getTelephone());
                break;
        }
    }

    @Override
    protected void onViewCreated() {
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Layout for this fragment; it must contain every id the binding class looks up, or binding
     * throws.
     */
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_offline_detail;
    }

}
