/*
 * Shows a bottom-sheet dialog for adding or editing a delivery address and, for cross-border
 * orders, the buyer's real name, ID number and both ID card photos. The caller runs setData first,
 * which fills mAddressBean and the form. The area chooser, the photo uploads and saveAddress all
 * write into that same bean. Saving validates the form and hands the bean to
 * AddressDetailPresenter, which answers through the AddressDetailContract.View callbacks below.
 * Photo results arrive as BarginPictureEvent on EventBus and are passed on to the PictureTaker.
 */
package app.zalletix.view.bargain.product;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BarginPictureEvent;
import app.zalletix.model.event.BarginProDetailEvent;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.presenter.customer.AddressDetailContract;
import app.zalletix.presenter.customer.AddressDetailModel;
import app.zalletix.presenter.customer.AddressDetailPresenter;
import app.zalletix.utils.LdyRegexUtil;
import app.zalletix.view.customView.PaddingDataCityChoose;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.common.verify.VerifyUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BarginNewAddressDialog extends BaseDialog implements AddressDetailContract.View {
    /**
     * Holds the Activity given to the constructor; it is cast back to Activity for PictureTaker
     * and PictureTakeDialog.
     */
    private Context context;

    @BindView(R.id.iv_address_close)
    ImageView ivAddressClose;
    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.btn_address_save)
    Button btnAddressSave;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_idnumber)
    EditText etIdnumber;
    @BindView(R.id.iv_idcard_positive)
    ImageView ivIdcardPositive;
    @BindView(R.id.iv_idcard_negative)
    ImageView ivIdcardNegative;
    @BindView(R.id.ll_crossborder)
    LinearLayout llCrossborder;

    /**
     * The address being built or edited; setData replaces it, and saveAddress reads from it, so
     * setData must run before any save, photo upload or area pick.
     */
    private AddressBean mAddressBean;
    /**
     * A value of 1 shows the cross-border section and makes saveAddress require real name, ID
     * number and both card photos; any other value skips those checks.
     */
    private int isCrossBorder;

    private AddressDetailPresenter addressDetailPresenter;

    /**
     * Used with matches(), so the whole name must be one or more characters from the class: ASCII
     * letters or the listed Unicode range. A name with a space or digit, such as "Li 2", fails.
     */
    private Pattern pattern = Pattern.compile("[a-zA-Z|\u4e00-\u9fa5]+");
    private UpdateAddressDataListener updateAddressDataListener;
    private PictureTaker pictureTaker;
    /**
     * Set on tap and read again in postImageSuccess, so an upload result is stored in the slot of
     * the card side tapped last.
     */
    private int picType;
    private PictureTakeDialog pictureTakeDialog;
    private static final int POSITIVE = 1;
    private static final int NEGATIVE = 0;

    /**
     * Stays null until the area list loads, so tapping the area field does nothing before then.
     */
    private PaddingDataCityChoose paddingDataCityChoose;


    public interface UpdateAddressDataListener {
        void updateData();
    }

    /**
     * Registers with EventBus before init() so the dialog can receive photo events from the start.
     */
    public BarginNewAddressDialog(Activity context, UpdateAddressDataListener updateAddressDataListener) {
        super(context, R.layout.layout_bargin_new_address_dialog, R.style.dialog_bottom);
        this.context = context;
        this.updateAddressDataListener = updateAddressDataListener;
        // Registered so that activity results forwarded as BarginPictureEvent reach the picture
        // taker. The registration is released in onStop and renewed in onStart.
        EventBus.getDefault().register(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DimensUtil.getDisplayWidth(context);
            // Integer math multiplies before dividing, so a 1920 px tall display gives 1920 * 3 /
            // 4 = 1440 px.
            lp.height = DimensUtil.getDisplayHeight(context) * 3 / 4;
            window.setAttributes(lp);
        }
        init();
    }

    @Override
    public void initView() {
        super.initView();
        // The dialog is both target and view source, so views are looked up in the dialog's own
        // window.
        ButterKnife.bind(this, this);
    }

    /**
     *
     * @param isCrossBorder 是否跨境
     * @param addressBean 编辑时的地址
     * @param type 0 新增，1 编辑
     */
    public void setData(int isCrossBorder, AddressBean addressBean, int type) {
        // Type 0 starts a blank bean with deliveryId and isDefault set to "0" and uses the given
        // cross-border flag; type 1 edits the given bean and fills the form from it. Any other
        // type leaves mAddressBean and isCrossBorder as they were.
        if (type == 0) {
            tvDialogTitle.setText("新增收货地址");
            mAddressBean = new AddressBean();
            this.isCrossBorder = isCrossBorder;
            mAddressBean.setDeliveryId("0");
            mAddressBean.setIsDefault("0");
        } else if (type == 1) {
            tvDialogTitle.setText("编辑收货地址");
            mAddressBean = addressBean;
            // In edit mode the cross-border flag comes from the bean, and the isCrossBorder
            // argument is ignored.
            this.isCrossBorder = addressBean.getIsCrossBorderBusiness();
            StringUtils.setText(etAddressName, addressBean.getReceiverName());
            StringUtils.setText(etAddressPhone, addressBean.getReceiverMobile());
            StringUtils.setText(tvAddressArea, addressBean.getProvinceName() + " "
                    + addressBean.getCityName() + " " + addressBean.getRegionName());

            StringUtils.setText(etAddressDetail, addressBean.getDetailAdress());
            // Moves the cursor to the end of the prefilled name.
            etAddressName.setSelection(etAddressName.getText().length());
        }
        llCrossborder.setVisibility( this.isCrossBorder == 1 ? View.VISIBLE : View.GONE);
        // Runs in both modes, so a new bean clears the cross-border fields and an edited bean
        // shows its saved name, ID number and photos.
        showCrossBorder();
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter must exist before postImage or submitDeliveryDetail can be called; the
        // area list it requests fills the city chooser.
        addressDetailPresenter = new AddressDetailPresenter(this, new AddressDetailModel());
        addressDetailPresenter.getAreaList();
    }

    private void initPicTakerConfig() {
        // A new PictureTaker is made on every setData call, with bitmaps capped at 800 px wide.
        pictureTaker = new PictureTaker((Activity) context, "/LDY");
        pictureTaker.setMaxWidth(800);
        pictureTaker.setOnTakePictureListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(Bitmap bitmap) {
                if (bitmap != null) {
                    Constants.getCustomer();
                    //图片上传
                    addressDetailPresenter.postImage(bitmap, picType);
                }
            }
        });
    }

    //显示跨境信息
    private void showCrossBorder() {
        initPicTakerConfig();
        StringUtils.setText(etRealName, mAddressBean.getRealName());
        StringUtils.setText(etIdnumber, mAddressBean.getCardNo());
        if (!StringUtils.isEmpty(mAddressBean.getCardPositivePic())){
            WelreVioImageLoader.getInstance().loadImage(mAddressBean.getCardPositivePic(), ivIdcardPositive);
        }
        if (!StringUtils.isEmpty(mAddressBean.getCardNativePic())){
            WelreVioImageLoader.getInstance().loadImage(mAddressBean.getCardNativePic(), ivIdcardNegative);
        }
    }

    @OnClick({
            R.id.btn_address_save,
            R.id.iv_address_close,
            R.id.tv_address_area,
            R.id.iv_idcard_positive,
            R.id.iv_idcard_negative
    })
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_address_close:
                dismiss();
                break;
            case R.id.tv_address_area:
                // The null check covers the case where the area list has not loaded or failed to
                // load.
                if (paddingDataCityChoose != null) {
                    paddingDataCityChoose.show();
                }
                break;
            case R.id.btn_address_save:
                saveAddress();
                break;
            case R.id.iv_idcard_positive:
                // 正面
                picType = POSITIVE;
                // Made once and reused, keeping the PictureTaker that existed when it was first
                // created.
                if (pictureTakeDialog == null) {
                    pictureTakeDialog = new PictureTakeDialog((Activity) context, pictureTaker);
                }
                pictureTakeDialog.show();
                break;
            case R.id.iv_idcard_negative:
                // 反面
                picType = NEGATIVE;
                if (pictureTakeDialog == null) {
                    pictureTakeDialog = new PictureTakeDialog((Activity) context, pictureTaker);
                }
                pictureTakeDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: name present, name characters, phone present, phone format, area, then
     * detail. The first failure shows a toast and returns without submitting.
     */
    private void saveAddress() {
        String phone = etAddressPhone.getText().toString().trim();
        String name = etAddressName.getText().toString().trim();
        String area = tvAddressArea.getText().toString();
        String detail = etAddressDetail.getText().toString().trim();
        // Upper-casing turns a trailing 'x' check digit into 'X' before VerifyUtil checks it and
        // before it is stored.
        final String idNumber = etIdnumber.getText().toString().toUpperCase();
        final String realName = etRealName.getText().toString();
        if (StringUtils.isEmpty(name.trim())) {
            ToastUtil.showToast(context, "请填写收货人信息");
            return;
        }

        if (!filterChineseLetter(name.trim())) {
            ToastUtil.showToast(context, "收货人姓名只能输入中文和字母");
            return;
        }

        if (StringUtils.isBlank(phone)) {
            ToastUtil.showToast(context, "请填写手机号码");
            return;
        }
        if (!LdyRegexUtil.isPhoneInputValid(phone)) {
            ToastUtil.showToast(context, "手机号码格式不正确");
            return;
        }
        if (StringUtils.isEmpty(area)) {
            ToastUtil.showToast(context, "请选择省市区");
            return;
        }
        if (StringUtils.isEmpty(detail.trim())) {
            ToastUtil.showToast(context, "请填写详细地址");
            return;
        }
        // The detail is written to the bean before the cross-border checks, so it stays set even
        // if a later check returns early.
        mAddressBean.setDetailAdress(detail);
        if (isCrossBorder == 1) {
            if (StringUtils.isEmpty(realName)) {
                ToastUtil.showToast(context, "请填写真实姓名");
                return;
            }
            if (StringUtils.isEmpty(idNumber)) {
                ToastUtil.showToast(context, "请填写身份证号码");
                return;
            }
            if (!StringUtils.isEmpty(idNumber) && !VerifyUtil.isIdCardNum(idNumber)){
               ToastUtil.showToast(context, "请填写正确的身份证号码");
                return;
            }
            // The photo URLs are set only by postImageSuccess, so both uploads must have succeeded
            // before saving.
            if (StringUtils.isEmpty(mAddressBean.getCardPositivePic())) {
                ToastUtil.showToast(context, "请上传身份证正面照片");
                return;
            }
            if (StringUtils.isEmpty(mAddressBean.getCardNativePic())) {
                ToastUtil.showToast(context, "请上传身份证反面照片");
                return;
            }
            mAddressBean.setCardNo(idNumber);
            mAddressBean.setRealName(realName);
        }

        mAddressBean.setReceiverMobile(phone);
        mAddressBean.setReceiverName(name);


        // The customer id is joined to an empty string to make it a String. The area names and
        // codes come from the bean, set either by setData in edit mode or by the area chooser.
        addressDetailPresenter.submitDeliveryDetail("" + Constants.cust.getCustomerId(), mAddressBean.getProvinceName(),
                mAddressBean.getCityName(), mAddressBean.getRegionName(),
                mAddressBean.getProvinceCode(), mAddressBean.getCityCode(), mAddressBean.getRegionCode(),
                mAddressBean.getDetailAdress(), mAddressBean.getIsDefault(), mAddressBean.getDeliveryId(),
                mAddressBean.getReceiverName(), mAddressBean.getReceiverMobile(), mAddressBean.getRealName()
                + "", mAddressBean.getCardNo(), mAddressBean.getCardPositivePic(), mAddressBean.getCardNativePic(), "",
                mAddressBean.getLocationAdress(), mAddressBean.getLongitude(), mAddressBean.getLatitude(), "0");
    }

    @Override
    public void onClick(View v) {

    }

    public boolean filterChineseLetter(String content) {
        // Returns false for an empty string, since + needs at least one character.
        return pattern.matcher(content).matches();
    }

    private void submitSelectDeliveryAddress(String deliveryId) {
        // Marks the saved delivery id as selected for this customer; both callbacks ignore the
        // result.
        RequestApi.getInstance().submitSelectDeliveryAddress("" + Constants.cust.getCustomerId(),
                deliveryId, 1, new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {

                    }

                    @Override
                    public void onError(int i) {

                    }
                });
    }


    @Override
    public void setPresenter(AddressDetailContract.Presenter presenter) {
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showToast(int messageId) {

    }

    @Override
    public void showToast(int messageId, String param) {

    }

    @Override
    public void showLongToast(String message) {

    }


    @Override
    public void submitDeliveryDetailSuccess(BaseAnalysis baseAnalysis) {
        try {
            showToast("保存成功");
            // optString returns an empty string when deliveryId is missing. A JSONException skips
            // the event, the listener and the dismiss, leaving the dialog open.
            JSONObject deliveryJson = new JSONObject(baseAnalysis.getResult());
            // Posts the new id so subscribers to BarginProDetailEvent can use the saved address.
            EventBus.getDefault().post(new BarginProDetailEvent().setAddressId(deliveryJson.optString("deliveryId")));
            submitSelectDeliveryAddress(deliveryJson.optString("deliveryId"));
            if(updateAddressDataListener!=null){
                updateAddressDataListener.updateData();
            }
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitDeliveryDetailError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void postImageSuccess(JSONObject response, final Bitmap bm) {
        // success() decides the outcome; on failure the bean keeps its old photo URL.
        BaseAnalysis analysis = new BaseAnalysis(response);
        stopLoading();
        if (analysis.success()) {
            ToastUtil.showToastLong(context, "上传成功");
            try {
                // The uploaded URL is read from the "all" key of the result, and the local bitmap
                // is shown rather than reloading it from the URL.
                if (picType == POSITIVE) {
                    mAddressBean.setCardPositivePic(analysis.getStringFromResult("all"));
                    ivIdcardPositive.setImageBitmap(bm);
                } else if (picType == NEGATIVE) {
                    mAddressBean.setCardNativePic(analysis.getStringFromResult("all"));
                    ivIdcardNegative.setImageBitmap(bm);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            ToastUtil.showToast(context, "上传失败，请重试");
        }
    }

    @Override
    public void postImageError() {
        stopLoading();
        ToastUtil.showToast(context, "上传失败，请重试");
    }

    @Override
    public void getAreaListSuccess(String result) {
        try {
            // A parse failure is caught here the same way as a request error, and the area field
            // is disabled.
            List<ProvinceBean> provinceBeans = JsonAnalysis.getInstance().listFromJson(result, ProvinceBean.class);
            showCityChooseDialog(provinceBeans);
            tvAddressArea.setEnabled(true);
        } catch (Exception e) {
            showToast("获取地址信息失败~");
            tvAddressArea.setEnabled(false);
        }
    }

    @Override
    public void getAreaListError() {
        showToast("获取地址信息失败~");
        tvAddressArea.setEnabled(false);
    }

    @Override
    public View getSaveBtn() {
        return tvAddressArea;
    }


    private void showCityChooseDialog(List<ProvinceBean> provinceList) {
        // The chooser is built only once, so later area-list results are ignored.
        if (paddingDataCityChoose == null) {
            paddingDataCityChoose = new PaddingDataCityChoose(context, R.style.FullScreenDialog, null, provinceList);
            paddingDataCityChoose.setCityChooseListener(new PaddingDataCityChoose.CityChooseListener() {
                @Override
                public void onConfirm(String provinceName, String cityName, String regionName, String
                        provinceCode, String cityCode, String regionCode) {
                    StringUtils.setText(tvAddressArea, provinceName + " " + cityName + " " + regionName);
                    // The listener reads the mAddressBean field when the user confirms, so the
                    // choice goes into whatever bean setData installed last.
                    mAddressBean.setCityName(cityName);
                    mAddressBean.setCityCode(cityCode);
                    mAddressBean.setProvinceName(provinceName);
                    mAddressBean.setProvinceCode(provinceCode);
                    mAddressBean.setRegionName(regionName);
                    mAddressBean.setRegionCode(regionCode);
                    paddingDataCityChoose.dismiss();
                }

                @Override
                public void onCancel() {
                }
            });
            // Anchors the chooser to the bottom at full width, with the decor padding removed so
            // it reaches the screen edges.
            Window window = paddingDataCityChoose.getWindow();
            window.setWindowAnimations(R.style.PopupAnimation);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BarginPictureEvent event) {
        // Events are handled on the main thread and ignored until a PictureTaker exists or when
        // isShowDialog is false.
        if (event != null && event.isShowDialog() && pictureTaker != null) {
            pictureTaker.onActivityResult(event.getData(), event.getRequestCode());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check is needed because EventBus throws if a subscriber registers
        // twice, and the constructor has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering when stopped keeps a hidden dialog from taking picture events meant for
        // other screens.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Only forwards the listener. The EventBus registration is undone in onStop.
        super.setOnDismissListener(listener);
    }
}
