/*
 * Activity that edits one customer profile field, chosen by the integer extra "EditType". Codes
 * 111 and 222 edit text in a shared EditText (titled 昵称 and 姓名), 333 picks a date through a bottom
 * wheel dialog, and 444 switches between 男 and 女. onCreate reads the extras, then viewChoose shows
 * the matching panel and fills it from the "MyInfo" extra. Click handlers update mSexString,
 * mMyInfo or the text views. The save button checks the current value and returns it through
 * setResult, using the edit type itself as the result code and putting the value under "name",
 * "realname", "birth" or "sex".
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;

import butterknife.BindView;

import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.text.PatternUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.util.Calendar;

/**
 * 我的个人信息编辑页
 */

public class MyInfoEditActivity extends LdyBaseActivity implements View.OnClickListener {

    public static final String TAG = "MyInfoEditActivity";
    @BindView(R.id.iv_male_choose)
    ImageView mIvMaleChoose;
    @BindView(R.id.rtlt_female)
    RelativeLayout mRtltFemale;
    @BindView(R.id.ll_sex_edit)
    LinearLayout mLlSexEdit;
    /**
     * mMyInfo holds the value passed in and, for birthdays, the last confirmed date. mSexString
     * stays empty until a sex is chosen or preselected, and save does nothing while it is empty.
     */
    private String mMyInfo, mSexString = "";
    /**
     * Picks the panel that viewChoose shows and the branch that save takes; a value other than the
     * four handled codes changes no panel, and save then returns no result.
     */
    private int mEditType;

    @BindView(R.id.iv_name)
    ImageView mIvName;

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_female_choose)
    ImageView mIvFemaleChoose;

    @BindView(R.id.ll_name_edit)
    LinearLayout mLlNameEdit;
    @BindView(R.id.tv_birth)
    TextView mTvBirth;

    @BindView(R.id.tv_real_birth)
    TextView mTvRealBirth;

    @BindView(R.id.rtlt_birth)
    RelativeLayout mRtltBirth;
    @BindView(R.id.ll_birth)
    LinearLayout mLlBirth;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;

    @BindView(R.id.rtlt_male)
    RelativeLayout mRtltMale;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "个人资料");
        mToolbarRightTv.setText("保存");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        mToolbarRightTv.setOnClickListener(this);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and 0 matches no case in viewChoose or in the
        // save branch.
        mEditType = intent.getIntExtra("EditType", 0);
        // May be null if the caller leaves it out; codes 111 and 222 read its length, so they need
        // a non-null value.
        mMyInfo = intent.getStringExtra("MyInfo");
        viewChoose();
        mRtltBirth.setOnClickListener(this);
        mRtltMale.setOnClickListener(this);
        mRtltFemale.setOnClickListener(this);
        mIvName.setOnClickListener(this);

        mEtName.addTextChangedListener(new TextWatcher() {
            private int selectionStart = 0;
            private int selectionEnd = 0;
            // Maximum length in chars; afterTextChanged trims any edit that pushes the text past
            // it.
            private int limitWord = 15;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int editSize = s.length();

                // Computed before the delete, so it counts how far the text went over the limit.
                int reduceSpaces = editSize - limitWord;
                selectionStart = mEtName.getSelectionStart();
                selectionEnd = mEtName.getSelectionEnd();
                if (s.length() > limitWord) {
                    showToast("昵称字数已满");
                    // Removes the char just before the cursor. Example: with 15 chars and the
                    // cursor at the end, typing one more gives length 16 and selection 16, so
                    // delete(15, 16) drops the new char and the text is back to 15.
                    s.delete(selectionStart - 1, selectionEnd);

                    // Setting the text fires this watcher again, but the length is now within the
                    // limit, so the branch is skipped and no loop arises.
                    mEtName.setText(s);

                    // Continuing the example, reduceSpaces is 16 - 15 = 1, so the cursor goes to
                    // 16 - 1 = 15, the end of the trimmed text.
                    mEtName.setSelection(selectionStart - reduceSpaces);
                }

            }
        });
    }

    /**
     * Shows one of the name, birthday and sex panels for the edit type and fills it from mMyInfo;
     * the two name codes also open the keyboard, and the birthday code opens the date dialog at
     * once.
     */
    private void viewChoose() {
        switch (mEditType) {
            case 111:
                mLlNameEdit.setVisibility(View.VISIBLE);
                mLlBirth.setVisibility(View.GONE);
                mLlSexEdit.setVisibility(View.GONE);
                mEtName.setText(mMyInfo);
                // Puts the cursor after the prefilled text so typing appends to it.
                mEtName.setSelection(mEtName.getText().length());
                // The clear icon appears only when there is prefilled text; tapping it (iv_name)
                // empties the field and hides the icon again.
                if (mMyInfo.length() > 0) {
                    mIvName.setVisibility(View.VISIBLE);
                }
                mToolbarTitle.setText("昵称");
                showSoftInputFromWindow();
                break;
            case 222:
                mEtName.setText(mMyInfo);
                mEtName.setSelection(mEtName.getText().length());
                mLlNameEdit.setVisibility(View.VISIBLE);
                mLlBirth.setVisibility(View.GONE);
                mLlSexEdit.setVisibility(View.GONE);
                if (mMyInfo.length() > 0) {
                    mIvName.setVisibility(View.VISIBLE);
                }
                mToolbarTitle.setText("姓名");
                showSoftInputFromWindow();
                break;
            case 333:
                mTvRealBirth.setText(mMyInfo);
                mTvBirth.setText("生日");
                mLlNameEdit.setVisibility(View.GONE);
                mLlBirth.setVisibility(View.VISIBLE);
                mLlSexEdit.setVisibility(View.GONE);

                mToolbarTitle.setText("生日");
                showBirthdayDialog();
                break;
            case 444:
                // Preselects only on an exact 男 or 女; any other value leaves both ticks hidden and
                // mSexString empty, so the user must tap one before save works.
                if (!StringUtils.isEmpty(mMyInfo)) {
                    if ("男".equals(mMyInfo)) {
                        mSexString = "男";
                        mIvMaleChoose.setVisibility(View.VISIBLE);
                    } else if ("女".equals(mMyInfo)) {
                        mSexString = "女";
                        mIvFemaleChoose.setVisibility(View.VISIBLE);
                    }
                }
                mLlSexEdit.setVisibility(View.VISIBLE);
                mLlBirth.setVisibility(View.GONE);
                mLlNameEdit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_tv:
                // The keyboard is hidden before the checks, so it closes even when a toast then
                // stops the save.
                hideSoftInputFromWindow();
                Intent intent = new Intent();
                switch (mEditType) {
                    case 111:
                        // Both checks use the trimmed text, and the trimmed text is what gets
                        // returned; a name made only of spaces counts as empty.
                        if (StringUtils.isEmpty(mEtName.getText().toString().trim())) {
                            showToast("请输入昵称");
                            return;
                        }
                        if (!PatternUtil.filterChineseNumberLetter(mEtName.getText().toString().trim())) {
                            showToast("昵称仅支持中文、数字、大小写字母");
                            return;
                        }
                        intent.putExtra("name", mEtName.getText().toString().trim());
                        // The result code is the edit type itself, so the caller tells the fields
                        // apart by resultCode and reads the matching extra key.
                        setResult(mEditType, intent);
                        finishAnimation();
                        break;
                    case 222:
                        if (StringUtils.isEmpty(mEtName.getText().toString().trim())) {
                            showToast("请输入姓名");
                            return;
                        }
                        if (!PatternUtil.filterChineseNumberLetter(mEtName.getText().toString().trim())) {
                            showToast("姓名仅支持中文、数字、大小写字母");
                            return;
                        }
                        intent.putExtra("realname", mEtName.getText().toString().trim());
                        setResult(mEditType, intent);
                        finishAnimation();
                        break;
                    case 333:
                        // An empty date means no date was picked or passed in; save then returns
                        // with no toast.
                        if (StringUtils.isEmpty(mTvRealBirth.getText().toString().trim())) {
                            return;
                        }
                        intent.putExtra("birth", mTvRealBirth.getText().toString().trim());
                        setResult(mEditType, intent);
                        finishAnimation();
                        break;
                    case 444:
                        if (StringUtils.isEmpty(mSexString)) {
                            return;
                        }
                        intent.putExtra("sex", mSexString);
                        setResult(mEditType, intent);
                        finishAnimation();
                        break;
                }
                break;
            case R.id.rtlt_male:
                // The ticks exclude each other: each tap shows one and hides the other, and
                // mSexString follows the visible tick.
                mIvFemaleChoose.setVisibility(View.GONE);
                mIvMaleChoose.setVisibility(View.VISIBLE);
                mSexString = "男";
                break;
            case R.id.rtlt_female:
                mIvFemaleChoose.setVisibility(View.VISIBLE);
                mIvMaleChoose.setVisibility(View.GONE);

                mSexString = "女";
                break;
            case R.id.rtlt_birth:
                // Reopens the picker, which starts from mMyInfo; onConfirm updates mMyInfo, so the
                // picker shows the last confirmed date.
                showBirthdayDialog();
                break;
            case R.id.iv_name:
                mEtName.setText("");
                mIvName.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInputFromWindow() {

        // mTvBirth supplies the context and the window token for the call.
        InputMethodManager imm = (InputMethodManager) mTvBirth.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        if (imm.isActive()) {
            //如果开启
            imm.hideSoftInputFromWindow(mTvBirth.getApplicationWindowToken(), 0);
            imm.showSoftInput(mTvBirth, 0);
        }
    }

    /**
     * 弹出输入法
     */
    private void showSoftInputFromWindow() {
        Debug.e(TAG, "showSoftInputFromWindow");
        // Posted with a 500 ms delay, so the toggle runs on the UI thread after onCreate has
        // returned; toggleSoftInput flips the current state, so it shows the keyboard when it is
        // hidden.
        mTvBirth.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mTvBirth.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    /**
     * Builds a new date dialog on each call and seeds it from mMyInfo or from today; on confirm it
     * writes the chosen string to both mTvRealBirth and mMyInfo.
     */
    private void showBirthdayDialog() {
        final DateOrCityChooseLdy dialog = new DateOrCityChooseLdy(mContext, R.style.FullScreenDialog, true, true);

        if (StringUtils.isEmpty(mMyInfo)) {
            Calendar c = Calendar.getInstance();
            dialog.setYear(c.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 month that the dialog
            // takes: for March, MONTH is 2 and the dialog gets 3.
            dialog.setMonth(c.get(Calendar.MONTH) + 1);
            dialog.setDay(c.get(Calendar.DAY_OF_MONTH));
        } else {
            // Expects year, month and day separated by dashes, each parsed with Integer.valueOf;
            // fewer than three parts, or a part that is not a number, throws here.
            String[] split = mMyInfo.split("-");
            dialog.setYear(Integer.valueOf(split[0]));
            dialog.setMonth(Integer.valueOf(split[1]));
            dialog.setDay(Integer.valueOf(split[2]));
        }
        dialog.setDateOrCityChooseListener(
                new DateOrCityChooseLdy.DateOrCityChooseListener() {
                    @Override
                    public void onConfirm(String date, DateOrCityChooseLdy dialog) {
                        mTvRealBirth.setText(date);
                        // Keeps mMyInfo in step, so reopening the dialog starts from this date;
                        // save reads the value through mTvRealBirth.
                        mMyInfo = date;
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DateOrCityChooseLdy dialog) {
                        dialog.dismiss();
                    }
                });
        // The window is set up before show: anchored to the bottom, full width, content height, no
        // decor padding, with the popup animation.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * The layout must contain every id that the binding looks up, since each lookup is required.
     */
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_info_edit;
    }
}
