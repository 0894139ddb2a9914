/*
 * Shows the contact section of an order detail screen: a customs clearance entry, a phone entry
 * and a chat entry, whose visibility and label come from the order passed to setData. The view is
 * inflated and bound in its constructor. setData must run before any click, since the click
 * handlers read the stored order. Clicks are routed by view id through onViewClicked, and the chat
 * and phone actions act only in a permission success callback. The chat channel chosen in
 * initCustomService is kept in a field, so openIM later opens the same channel the label
 * announced.
 */
package app.zalletix.view.order.orderDetail.moduleViews;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customer.CustomsClearanceMsgActivity;
import app.zalletix.view.order.orderDetail.OrderDetailNewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.Debug;

public class OrderCustomView extends LinearLayout {
    private OrderDetailNewActivity mActivity;
    private OrderBean mBean;
    /**
     * True when the chat entry should open the online service, false when it should open a private
     * chat with the order's guide; it is only set when the chat entry is shown.
     */
    private boolean mContactService;

    @BindView(R.id.custom_cleanrance_ll)
    LinearLayout customCleanranceLl;
    @BindView(R.id.contact_service_tv)
    TextView contactServiceTv;
    @BindView(R.id.contact_service_ll)
    LinearLayout contactServiceLl;
    @BindView(R.id.custom_service_border_view)
    ImageView customServiceBorderView;
    @BindView(R.id.contact_phone_ll)
    LinearLayout contactPhoneLl;

    public OrderCustomView(Context context) {
        this(context, null);
    }

    public OrderCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The hosting context must be an OrderDetailNewActivity; any other context, including one
        // used when inflating from XML, makes this cast throw during construction.
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_custom, this);
        // Binding must follow the inflate call, because the bound ids only exist in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void setData(OrderBean bean) {
        this.mBean = bean;
        // The customs clearance entry appears only for orders with a non-empty card number.
        customCleanranceLl.setVisibility(StringUtils.isEmpty(bean.getCardNo()) ? GONE : VISIBLE);
        initCustomService();
    }

    private void initCustomService() {
        boolean hasTel = !StringUtils.isEmpty(mBean.getCustomerSevicePhone());
        boolean hasChat = false;
        boolean useContactFirst = UnifiedCustomerService.isUseCustomerServiceByDefault();
        Debug.d("initCustomService", "useContactFirst：" + useContactFirst);
        // Without a phone number the border is hidden here, but the chat branch below sets it
        // again, so its final visibility always follows hasChat alone.
        if (hasTel) {
            contactPhoneLl.setVisibility(View.VISIBLE);
        } else {
            contactPhoneLl.setVisibility(View.GONE);
            customServiceBorderView.setVisibility(View.GONE);
        }
        // Chat is offered when the online service is the default or a guide is assigned; for
        // example, default off with an empty guide id leaves hasChat false and hides both the chat
        // entry and the border.
        if (useContactFirst || (!StringUtils.isEmpty(mBean.getGuiderId()))) {
            hasChat = true;
        }

        if (hasChat) {
            contactServiceLl.setVisibility(View.VISIBLE);
            customServiceBorderView.setVisibility(View.VISIBLE);
            // Online service is used when it's the default or no guide is assigned
            mContactService = useContactFirst || StringUtils.isEmpty(mBean.getGuiderId());
            contactServiceLl.setTag(mContactService);
            // Inside this branch an empty guide id implies the default is on, so the flag is false
            // only when a guide exists and the service is not the default. For example, default
            // off with guide id g1 gives a guide chat and the guide label.
            if (mContactService) {
                contactServiceTv.setText("在线客服");
            } else {
                contactServiceTv.setText("联系导购");
            }
        } else {
            contactServiceLl.setVisibility(View.GONE);
            customServiceBorderView.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.contact_service_ll, R.id.custom_cleanrance_ll,R.id.contact_phone_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_phone_ll:
                showPhoneCallDialog();
                break;
            case R.id.contact_service_ll:
                // Storage and camera permissions are requested before any chat opens; if they are
                // refused, the failure callback does nothing and no chat starts.
                String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                permission(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        openIM();
                    }

                    @Override
                    public void onPermissionFailure() {
                    }
                }, strings);
                break;
            case R.id.custom_cleanrance_ll:
                // The whole order is passed as the OrderBean extra, so OrderBean has to be a type
                // an Intent can carry.
                mActivity.startActivity(new Intent(mActivity, CustomsClearanceMsgActivity.class).putExtra("OrderBean", mBean));
                break;
            default:
                break;
        }
    }

    private void permission(OnPermissionListener permissionListener, String[] strings) {
        // A new permission request is built for every call, and the given listener receives the
        // outcome for exactly the permissions passed in.
        U1CityPermission build = new U1CityPermission.Builder(mActivity).setListener(permissionListener).build();
        build.request(strings);
    }

    private void openIM() {
        // With the online service chosen, chat opens only when SysHelper reports the Udesk status
        // as on; otherwise the tap does nothing. The guide branch can only be reached with a
        // non-empty guide id.
        if (mContactService) {
            if (SysHelper.getUdeskStatus()) {
                LdyUdeskHelper.getInstance().entryChat();
            }
        } else {
            RongHelper.getInstance().startPrivateChat(mActivity, mBean.getGuiderId());
        }
    }

    private void showPhoneCallDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
        // The dialog is shown before its window content and attributes are changed; the title,
        // phone and button views looked up below come from dialog_callphone.
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_callphone);

        WindowManager.LayoutParams mParams = alertDialog.getWindow().getAttributes();
        // The width is the screen width minus the dialog padding on both sides; for example, 1080
        // pixels with a padding of 72 gives 936. The height wraps the content.
        mParams.width = ScreenUtils.getScreenWidth() - StringConstantUtils.DIALOG_PADDING_24DP * 2;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(mParams);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        TextView title = alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView phone = alertDialog.getWindow().findViewById(R.id.tv_phone);
        title.setText("拨打商家客服电话");
        StringUtils.setText(phone, mBean.getCustomerSevicePhone());
        alertDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is placed only after CALL_PHONE is granted. The dialog closes on either
                // outcome but stays open while the permission prompt is pending.
                String[] strings = new String[]{Manifest.permission.CALL_PHONE};
                permission(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + mBean.getCustomerSevicePhone()));
                        mActivity.startActivity(intent);
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {
                        alertDialog.dismiss();
                    }
                }, strings);

            }
        });
    }

    public void destroy() {
    }
}
