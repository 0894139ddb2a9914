/*
 * Screen where the user binds a bank card. It collects the bank (from a wheel dialog), card
 * number, holder name, region (province and city wheels), mobile number and SMS code, then submits
 * them through the presenter. On create it builds the bank and success dialogs and asks the
 * presenter for the bank list. That reply also fills the province and city lists and maps that the
 * region dialog reads. Guider detail info is fetched to prefill the mobile number. A code request
 * fetches that info again before asking for the code, and the returned tranceNum is sent with the
 * submit. A successful submit shows a dialog whose button returns RESULT_OK and closes the screen.
 */
package app.zalletix.view.commission;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.model.javabean.commission.BankAnalysis;
import app.zalletix.model.javabean.commission.BankBean;
import app.zalletix.presenter.commission.BindBankCardContract;
import app.zalletix.presenter.commission.BindBankCardPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.wheelview.AbstractWheelTextAdapter;
import com.sylarix.androidframe.Component.wheelview.OnWheelChangedListener;
import com.sylarix.androidframe.Component.wheelview.WheelView;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.system.KeyBoardUtils;
import com.sylarix.androidframe.common.text.PatternUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.CountTimer;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.Debug;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 绑定银行卡
 */

public class BindBankCardActivity extends LdyBaseMvpActivity<BindBankCardContract.View, BindBankCardPresenter> implements BindBankCardContract.View, CountTimer.OnBacllkCountTimer {

    @BindView(R.id.toolbar_right_layout)
    LinearLayout mToolbarRightLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.check_bank_layout)
    LinearLayout mCheckBankLayout;
    @BindView(R.id.bank_logo_iv)
    ImageView mBankLogoIv;
    @BindView(R.id.bank_name_tv)
    TextView mBankNameTv;
    @BindView(R.id.bank_card_no_et)
    EditText mBankCardNoEt;
    @BindView(R.id.bank_card_username_et)
    EditText mBankCardUsernameEt;
    @BindView(R.id.bank_open_tv)
    TextView mBankOpenTv;
    @BindView(R.id.bank_card_address_tv)
    TextView mBankCardAddressTv;
    @BindView(R.id.bank_mobile_et)
    EditText mBankMobileEt;
    @BindView(R.id.lnPartnerAccount)
    LinearLayout lnPartnerAccount;
    @BindView(R.id.bank_verify_code_et)
    EditText mBankVerifyCodeEt;
    @BindView(R.id.bank_get_verify_code_tv)
    TextView mBankGetVerifyCodeTv;
    @BindView(R.id.lnVerifyCode)
    LinearLayout lnVerifyCode;
    @BindView(R.id.bank_protocol_tv)
    TextView mBankProtocolTv;
    @BindView(R.id.bank_protocol_status_tv)
    TextView mBankProtocolStatusTv;
    @BindView(R.id.bind_bank_tips)
    TextView mBindBankTips;
    @BindView(R.id.function_about_allin)
    LinearLayout mFunctionAboutAllin;
    /**
     * Guards getVerifyCode so that rapid repeated taps send only one code request.
     */
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();

    /**
     * The toolbar text (hidden in onCreateMvp) and the submit button both go to bindBank. The
     * region wheel needs a bank to be chosen first, which is detected by the bank label still
     * showing its initial text.
     */
    @OnClick({R.id.toolbar_right_tv, R.id.check_bank_layout, R.id.bank_card_address_tv, R.id.bank_get_verify_code_tv,
            R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
            case R.id.submit_btn:
                bindBank();
                break;
            case R.id.check_bank_layout:
                // dialog is built by initSelectBankDialog during onCreateMvp, so it exists before
                // any click can arrive.
                dialog.show();
                break;
            case R.id.bank_card_address_tv:
                if ("所属银行".equals(mBankNameTv.getText().toString().trim())) {
                   showToast("请先选择开户银行");
                    return;
                }
                // A new addressDialog is built on every tap so that it picks up the province and
                // city data loaded so far, so show must come after this call.
                showCityChoosePopWindow();
                addressDialog.show();
                break;
            case R.id.bank_get_verify_code_tv:
                getVerifyCode();
                break;
            default:
                break;
        }
    }

    private BaseDialog dialog;
    private WheelView wheelView;
    private BaseDialog bindSuccessDialog;
    private String contractUrl;
    private String provinceCode;
    private String cityCode;
    /**
     * Bank list set by getAllBankListFinish. It is null until then and is read directly by
     * BankAdapter and by the bank confirm handler.
     */
    private List<BankBean> list;
    /**
     * Bank id stored when a bank is confirmed in the wheel dialog; it stays 0 until then and is
     * sent with the submit.
     */
    private int selectedBankId;
    /**
     * Both maps are keyed by province name; for one province, the code list and the name list line
     * up index by index with the city wheel.
     */
    private Map<String, List<String>> provinceCityCodeMap;
    private Map<String, List<String>> provinceCityNameMap;
    /**
     * Province code and name lists are parallel: the same province wheel index picks from both.
     */
    private List<String> provinceCodeList;
    private List<String> provinceNameList;
    /**
     * Serial number returned with a successful code request and passed to submitBindBank; it stays
     * null if no code was requested.
     */
    private String tranceNum;
    /**
     * Created on the first successful code request and reused after that; cancelled and cleared in
     * onDestroy.
     */
    private CountTimer mCountTimer;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
        getImmersion().keyboardEnable();
    }

    @Override
    public BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenter(mContext);
    }

    /**
     * Dialogs are built before the bank list request. Their adapters read the list fields when
     * asked for items, so they can exist before the data arrives.
     */
    @Override
    protected void onCreateMvp() {
        //状态栏处理
        setImmersion();
        getIntent().getBooleanExtra("isChangeCard", false);
        getIntent().getBooleanExtra("isFirstBandCard", false);
        setU1cityBaseToolBar(mToolbar, "银行卡信息");
        mToolbarRightTv.setText("提交绑定");
        mToolbarRightTv.setVisibility(View.GONE);
            initIsOpenAllinFuction();

        initContentView();//初始化填充内容
        //选择银行
        initSelectBankDialog();
        //绑定银行卡成功弹框
        initSuccessDialog();
       //获取所有开户行信息
        getPresenter().getAllBankList();

        lnPartnerAccount.setVisibility(View.VISIBLE);
        // Passing false only prefills the mobile field; no code is requested here.
        getGuiderDetailInfo(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Null until the region field is first tapped; replaced on every later tap.
     */
    private BaseDialog addressDialog;

    /**
     * 初始化填充组件
     */
    private void initContentView() {


        // 输入银行卡号时每4位插入一个空格
        mBankCardNoEt.addTextChangedListener(new TextWatcher() {

            // Lengths before and during the edit. isChanged marks an edit that still needs spacing
            // applied in afterTextChanged.
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;// 记录光标的位置
            private char[] tempChar;
            // Cleared in beforeTextChanged and refilled with the new text in onTextChanged, so it
            // always holds the text after the current edit.
            private StringBuffer buffer = new StringBuffer();
            // Number of spaces in the text before the edit, compared with the count after
            // reformatting to move the cursor.
            int konggeNumberB = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // No reformatting when the length did not change, when the text has 3 or fewer
                // characters, or when this call comes from the setText below (isChanged still
                // true), which also resets the flag.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mBankCardNoEt.getSelectionEnd();
                    int index = 0;
                    // All spaces are stripped first, so spacing is rebuilt from the digits alone
                    // on every edit.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    // Each insert shifts later characters, so spaces end up at positions 4, 9, 14,
                    // and so on. For example, "123456789" becomes "1234 5678 9".
                    while (index < buffer.length()) {
                        if (index % 5 == 4) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right by the number of spaces gained. For example, typing
                    // "5" after "1234" gives B=0 and C=1, so the cursor goes from 5 to 6, just
                    // after "1234 5".
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The position is clamped to the range 0 to the text length so that
                    // setSelection stays within the new text.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText fires this watcher again; the nested onTextChanged sees isChanged
                    // still true, clears it and returns, so the nested afterTextChanged does
                    // nothing.
                    mBankCardNoEt.setText(str);
                    Selection.setSelection(mBankCardNoEt.getText(), location);
                    isChanged = false;
                }

            }
        });

        // On losing focus with non-empty input, the digit count without spaces must be between 16
        // and 19, the same range bindBank checks at submit.
        mBankCardNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String cardNo = mBankCardNoEt.getText().toString().trim();
                if (!b) {// 失去焦点
                    if (!StringUtils.isEmpty(cardNo)) {
                        // 失去焦点时 如果输入字数小于16或者大于19，提示用户
                        if (cardNo.replace(" ", "").length() < 16 || cardNo.replace(" ", "").length() > 19) {
                            showToast("请填写正确的银行卡号");
                        } else {
                            cardNo.replaceAll(" ", "");
                        }
                    }
                }

            }
        });

        // Only the last character of the trimmed name is tested. If PatternUtil rejects it, that
        // character is dropped and a toast is shown, and the setText triggers this watcher again
        // for the shorter text.
        mBankCardUsernameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String acctName = mBankCardUsernameEt.getText().toString().trim();
                PatternUtil.isLetterAndChinese(s);
                if (acctName.length() > 0) {
                    if (!PatternUtil.isLetterAndChinese(acctName.subSequence(acctName.length() - 1, acctName.length()))) {
                        showToast("开户名不能含有其它字符");
                        mBankCardUsernameEt.setText(acctName.substring(0, acctName.length() - 1));
                        // For a single typed character count is 1, so for example "ab1" becomes
                        // "ab" with the cursor at 2, the end of the new text.
                        mBankCardUsernameEt.setSelection(acctName.length() - count);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 选择银行
     */
    private void initSelectBankDialog() {
        dialog = new BaseDialog(BindBankCardActivity.this, R.layout.dialog_bank_list_check) {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_confirm_select_tv:
                        // list is filled by getAllBankListFinish. Until then confirming only
                        // closes the dialog. The wheel index picks the logo, name and id.
                        if (ListUtils.isEmpty(list)) {
                            dialog.dismiss();
                            break;
                        }
                        String s = list.get(wheelView.getCurrentItem()).getBankPic();
                        WelreVioImageLoader.getInstance().loadImage(s, R.drawable.img_default02, mBankLogoIv);
                        mBankNameTv.setText(list.get(wheelView.getCurrentItem()).getBankName());
                        selectedBankId = list.get(wheelView.getCurrentItem()).getBankId();
                        dialog.dismiss();
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_confirm_select_tv).setOnClickListener(this);
                wheelView = (WheelView) this.findViewById(R.id.bank_wlv);
                wheelView.setBackgroundColor(getResources().getColor(R.color.white));
                wheelView.setDrawShadows(false);
                wheelView.setVisibleItems(5);
                wheelView.setCurrentItem(3);
                wheelView.setViewAdapter(new BankAdapter(BindBankCardActivity.this.mContext));
            }
        };
        // init builds the dialog's views, and only after that is its window set to full width and
        // anchored at the bottom of the screen.
        dialog.init();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 绑定银行卡成功弹框
     */
    private void initSuccessDialog() {
        // The button sets RESULT_OK before finishing, and touching outside the dialog does not
        // close it.
        bindSuccessDialog = new BaseDialog(BindBankCardActivity.this, R.layout.dialog_bind_bank_success) {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_bind_success_btn:
                        bindSuccessDialog.dismiss();
                        setResult(RESULT_OK);
                        finishAnimation();
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_bind_success_btn).setOnClickListener(this);
            }
        };
        bindSuccessDialog.init();
        bindSuccessDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Both wheels belong to the current addressDialog and are reassigned each time it is rebuilt.
     */
    private WheelView provinceView;
    private WheelView cityView;

    /**
     * 城市选择
     */
    public void showCityChoosePopWindow() {
        addressDialog = new BaseDialog(BindBankCardActivity.this, R.layout.dialog_bind_bank_address) {
            @Override
            public void onClick(View view) {
                int provinceIndex, cityIndex;

                switch (view.getId()) {
                    case R.id.dialog_bank_address_btn:
                        // If the province lists have not arrived, the handler returns and the
                        // dialog stays open.
                        provinceIndex = provinceView.getCurrentItem();
                        cityIndex = cityView.getCurrentItem();
                        String address;
                        if (ListUtils.isEmpty(provinceCodeList) || ListUtils.isEmpty(provinceNameList)) {
                            return;
                        }
                        provinceCode = provinceCodeList.get(provinceIndex);
                        String provinceName = provinceNameList.get(provinceIndex);

                        String cityName = null;
                        // City code and name are taken at the city wheel index from the selected
                        // province's lists. If a map has no entry for the province, cityName stays
                        // null and nullStrToEmpty makes the label just the province name and a
                        // space.
                        if (provinceCityCodeMap != null && provinceCityCodeMap.get(provinceName) != null) {
                            cityCode = provinceCityCodeMap.get(provinceName).get(cityIndex);
                        }
                        if (provinceCityNameMap != null && provinceCityNameMap.get(provinceName) != null) {
                            cityName = provinceCityNameMap.get(provinceName).get(cityIndex);
                        }

                        address = provinceName + " " + StringUtils.nullStrToEmpty(cityName);
                        mBankCardAddressTv.setText(address);
                        addressDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void initView() {

                super.initView();
                findViewById(R.id.dialog_bank_address_btn).setOnClickListener(this);
                provinceView = (WheelView) findViewById(R.id.bank_address_province_pv);
                provinceView.setBackgroundColor(getResources().getColor(R.color.white));
                provinceView.setWheelForeground(R.color.white);
                provinceView.setWheelBackground(R.color.white);
                provinceView.setVisibleItems(5);

                cityView = (WheelView) findViewById(R.id.bank_address_city_pv);
                cityView.setBackgroundColor(getResources().getColor(R.color.white));
                cityView.setWheelBackground(R.color.white);
                cityView.setWheelForeground(R.color.white);
                cityView.setVisibleItems(5);
                // Province wheel over provinceNameList. The city wheel starts on the first
                // province's cities, both at index 0.
                provinceView.setViewAdapter(new BankAddressAdapter(BindBankCardActivity.this.mContext, provinceNameList));

                provinceView.setCurrentItem(0);
                if (provinceCityNameMap != null) {
                    cityView.setViewAdapter(new BankAddressAdapter(BindBankCardActivity.this.mContext, provinceCityNameMap.get(provinceNameList.get(0))));
                    cityView.setCurrentItem(0);
                }
                // Whenever the province changes, the city wheel gets a new adapter for that
                // province and resets to 0, so cityIndex stays inside the new list. A province
                // with no cities gets an empty list.
                provinceView.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        if (provinceCityNameMap != null) {
                            List<String> cityNames = provinceCityNameMap.get(provinceNameList.get(provinceView.getCurrentItem()));
                            if (cityNames == null) {
                                cityNames = new ArrayList<String>();
                            }
                            cityView.setViewAdapter(new BankAddressAdapter(BindBankCardActivity.this.mContext, cityNames));
                            cityView.setCurrentItem(0);
                        }

                    }
                });

            }
        };
        // Same order as the bank dialog: init first, then full width and bottom gravity for the
        // window.
        addressDialog.init();
        Window window = addressDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Wheel adapter over a list of names; a null list counts as zero items.
     */
    class BankAddressAdapter extends AbstractWheelTextAdapter {

        private List<String> addressNameList;

        public BankAddressAdapter(Context context, List<String> list) {
            super(context, R.layout.item_dialog_bank_address, 0);
            this.addressNameList = list;
            setItemTextResource(R.id.bank_address_tv);
        }

        @Override
        public int getItemsCount() {
            return addressNameList != null ? addressNameList.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Returns null for an empty list; otherwise returns the name at the index.
            if (addressNameList.size() != 0) {
                return addressNameList.get(index);
            } else {
                return null;
            }

        }
    }

    /**
     * 绑定银行卡方法
     */
    private void bindBank() {
        String accountNo = mBankCardNoEt.getText().toString().trim();
        String accountName = mBankCardUsernameEt.getText().toString().trim();
        String organizationName = mBankOpenTv.getText().toString().trim();
        if ("所属银行".equals(mBankNameTv.getText().toString().trim())) {
            showToast("请选择开户银行");
            return;
        }
        if (StringUtils.isEmpty(accountNo)) {
            showToast("银行卡号不能为空~");
            return;
        }
        if (StringUtils.isEmpty(accountName)) {
            showToast("开户人姓名不能为空~");
            return;
        }

        // 卡号长度须为16到19位
        if (accountNo.replace(" ", "").length() < 16 || accountNo.replace(" ", "").length() > 19) {
            showToast("请填写正确的银行卡号");
            return;
        }

        // 银行号的地址
        if ("点击选择所属地区".equals(mBankCardAddressTv.getText())) {
            showToast("请选择开户行所属地区");
            return;
        }

        String phone = PreferencesUtils.getStringValue(App.getContext(), "currentLoginPhone", "");

        // Submission stops when the app has no customerAddress and the stored login phone equals
        // one of these two values.
        if (StringUtils.isEmpty(App.getContext().customerAddress) && (phone.equals("10000000001") || phone.equals("10000000002"))) {
            ToastUtil.showToast(this, "未获取地理位置");
            return;
        }
        // The card number is sent without the display spaces.
        submitBindBank(accountNo.replaceAll(" ", ""), accountName, organizationName);
    }

    /**
     * 提交绑定
     *
     * @param accountNo        卡号
     * @param accountName      姓名
     * @param organizationName 开户行
     */
    private void submitBindBank(String accountNo, String accountName, String organizationName) {
        // The bank id is the one stored when the bank name was confirmed.
        int id = selectedBankId;
        // Province and city codes come from the last region confirmation; the mobile number and
        // code are read from their fields as they are now.
        getPresenter().submitBindBank(id, accountNo, accountName
                , provinceCode, cityCode, organizationName
                , mBankMobileEt.getText().toString().trim(), mBankVerifyCodeEt.getText().toString().trim()
                , tranceNum);

    }

    /**
     * 获取绑定或者解绑信息
     */
    @Override
    public void getUnOrBindBankFinish(BaseAnalysis baseAnalysis) {
        // When isSignContract is "0", the protocol text opens contractUrl, with taps throttled to
        // the first one per second. Otherwise the status shows the card is already signed.
        if (baseAnalysis.success()) {
            try {
                String isSignContract = baseAnalysis.getStringFromResult("isSignContract");
                contractUrl = baseAnalysis.getStringFromResult("contractUrl");
                if ("0".equals(isSignContract)) {
                    RxView.clicks(findViewById(R.id.bank_protocol_tv))
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    UIHelper.startCustomerProtocol(BindBankCardActivity.this, contractUrl);
                                }
                            });
                    mBankProtocolStatusTv.setText("同意");
                } else {
                    mBankProtocolStatusTv.setText("您已签约");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取所有开户银行列表结果
     */
    @Override
    public void getAllBankListFinish(BaseAnalysis baseAnalysis) {
        // On success, the five fields read by the bank and region dialogs are set. On failure they
        // keep their earlier values, which are null on a first load, so the confirm buttons just
        // close the bank dialog or leave the region dialog open.
        BankAnalysis bankAnalysis = new BankAnalysis(baseAnalysis);
        if (baseAnalysis.success()) {
            //获取所有银行列表的完成
            list = bankAnalysis.getBankList();
            provinceNameList = bankAnalysis.getProvinceNameList();
            provinceCodeList = bankAnalysis.getProvinceCodeList();
            provinceCityNameMap = bankAnalysis.getProvinceCityNameMap();
            provinceCityCodeMap = bankAnalysis.getProvinceCityCodeMap();
            Debug.i("省份", provinceNameList.toString() + " " + provinceNameList.size());
            Debug.i("城市", provinceCityNameMap.size() + " " + provinceCityNameMap.toString());
        } else {
            ToastUtil.showErrorToast(mContext);
        }

    }

    @Override
    public void submitBindBankFinish(BaseAnalysis baseAnalysis) {
        // On failure the entered data is kept, so the user can submit again.
        if (baseAnalysis.success()) {
            bindSuccessDialog.show();
        } else {
            showToastLong("提交绑定失败,请稍后重试");
        }

    }

    /**
     * 获取开户行信息结果
     */

    @Override
    public void getBankInfoFinish(BaseAnalysis baseAnalysis) {
        if (baseAnalysis.success()) {
            try {
                //获取所属的开户银行信息
                mBankOpenTv.setText(baseAnalysis.getStringFromResult("openingBank"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops the countdown before the activity is gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }

    }

    @Override
    public void getBankVerifyCodeFinish(BaseAnalysis baseAnalysis) {
        // The timer is built once and restarted on each successful request, with this activity
        // receiving its colour callbacks. A failure re-enables the button that getVerifyCode
        // disabled.
        if (baseAnalysis.success()) {
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(mBankGetVerifyCodeTv);
                mCountTimer.setBackgroundColor(false);
                mCountTimer.setBacllkCountTimer(this);
            }
            mCountTimer.start();
            try {
                tranceNum = baseAnalysis.getStringFromResult("tranceNum");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mBankGetVerifyCodeTv.setEnabled(true);
            showToastLong("获取验证码失败，请重新获取");
        }
    }

    @Override
    public void getBankVerifyCodeError(String msg) {
        // The error message is shown and the button is re-enabled so the user can request again.
        showToastLong(msg);
        mBankGetVerifyCodeTv.setEnabled(true);
    }


    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // The button stays disabled until a reply comes in. The code request is made only after
        // the guider info returns, using the mobile number from that reply rather than from the
        // edit text.
        if (mFastClickAvoider.isFastClick()) {
            return;
        }
        mBankCardUsernameEt.getText().toString().trim();
        mBankGetVerifyCodeTv.setEnabled(false);
        mBankVerifyCodeEt.requestFocus();
        KeyBoardUtils.openKeybord(mBankVerifyCodeEt, mContext);
        showRequestLoading();
        getGuiderDetailInfo(true);
    }

    /**
     * Fetches the guider's detail info. optString yields an empty string if mobilePhone is
     * missing. With isGetVerifyCode set, the code is requested for that number; the mobile field
     * is filled in either case. On error the mobile field is made editable and, on the code path,
     * the code button is re-enabled.
     */
    private void getGuiderDetailInfo(final boolean isGetVerifyCode) {
        RequestApi.getInstance().getGuiderDetailInfo(new StandardCallback(this, true, true) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                dismissRequestLoading();
                JSONObject jsonObject = new JSONObject(baseAnalysis.getResult());
                String mobilePhone = jsonObject.optString("mobilePhone");
                if (isGetVerifyCode) {
                    getPresenter().getBankVerifyCode(mobilePhone);
                }
                mBankMobileEt.setText(mobilePhone);
            }

            @Override
            public void onError(int errorType) {
                dismissRequestLoading();
                mBankMobileEt.setEnabled(true);
                if (isGetVerifyCode) {
                    mBankGetVerifyCodeTv.setEnabled(true);
                }
            }
        });
    }


    @Override
    public void startTimerTvColor() {
        mBankGetVerifyCodeTv.setTextColor(getResources().getColor(R.color.light_text_color));
    }

    @Override
    public void endTimerTvColor() {
        mBankGetVerifyCodeTv.setEnabled(true);
        mBankGetVerifyCodeTv.setTextColor(getResources().getColor(R.color.main_color));
    }


    private void initIsOpenAllinFuction() {
    }

    /**
     * Bank wheel adapter backed by the activity's list field, so its count is 0 until the bank
     * list has been loaded.
     */
    class BankAdapter extends AbstractWheelTextAdapter {

        public BankAdapter(Context context) {
            super(context, R.layout.item_dialog_bank, 0);
            setItemTextResource(R.id.bank_name_tv);
        }

        @Override
        public int getItemsCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // Each row loads its bank logo into the row's ImageView, with img_default02 as the
            // placeholder.
            View view = super.getItem(index, convertView, parent);
            ImageView logoIv = (ImageView) view.findViewById(R.id.bank_logo_iv);
            String bankLogoUrl = list.get(index).getBankPic();
            WelreVioImageLoader.getInstance().loadImage(bankLogoUrl, R.drawable.img_default02, logoIv);
            return view;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getBankName();
        }
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bind_bank_card_new;
    }
}
