/*
 * A quantity stepper widget: it inflates a layout holding a minus button, a number field and a
 * plus button, and reports presses to a listener. Each press reads the field's text, treats empty
 * text as 0, steps the value by one into mCurrentNum and passes the field and the new value to
 * OnEditNumChangeListener. The widget never writes the stepped number back itself, so the listener
 * decides what the field shows. setText seeds both the field and mCurrentNum.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.zalletix.R;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EditNumEditText3 extends FrameLayout {

    /**
     * Last value parsed from the field or set through setText; each press re-reads the field
     * before stepping, so numbers typed by the user are picked up.
     */
    private int mCurrentNum = 0;

    private Context mContext;
    private ImageButton mIncreaseBtn;
    private ImageButton mReduceBtn;
    private EditText mEditNumEt;
    private int mMaxNum = 0;
    private int mMinNum = 0;
    private OnEditNumChangeListener mListener;

    public EditNumEditText3(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public EditNumEditText3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Called from both constructors after mContext is set, since inflation needs it; the layout is
     * attached with this FrameLayout as its parent.
     */
    public void init() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_num_edittext_1, this);
        mIncreaseBtn = inflate.findViewById(R.id.jia_num_btn);
        mReduceBtn = inflate.findViewById(R.id.jian_num_btn);
        mEditNumEt = inflate.findViewById(R.id.edit_num_et);
        mIncreaseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = mEditNumEt.getText().toString().trim();
                mCurrentNum = BaseParser.parseInt(StringUtils.isEmpty(num) ? "0" : num);
                mCurrentNum++;
                if (mListener != null) {
                    mListener.onIncreaseNumClick(mEditNumEt, mCurrentNum);
                }
            }
        });
        // Example: a field showing " 4 " is trimmed to "4" and parsed to 4, so the listener
        // receives 5; an empty field gives 1.
        Action1<Void> action = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String num = mEditNumEt.getText().toString().trim();
                mCurrentNum = BaseParser.parseInt(StringUtils.isEmpty(num) ? "0" : num);
                mCurrentNum++;
                if (mListener != null) {
                    mListener.onIncreaseNumClick(mEditNumEt, mCurrentNum);
                }
            }
        };
        // throttleFirst passes the first click and drops further clicks within the next 100 ms, so
        // a fast double tap steps once; results arrive on the main thread, where the listener may
        // touch the EditText.
        RxView.clicks(mIncreaseBtn).throttleFirst(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);

        Action1<Void> action1 = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String num = mEditNumEt.getText().toString().trim();
                mCurrentNum = BaseParser.parseInt(StringUtils.isEmpty(num) ? "0" : num);
                // No lower bound is applied here: an empty field yields -1, so any minimum must be
                // enforced by the listener.
                mCurrentNum--;
                if (mListener != null) {
                    mListener.onReduceNumClick(mEditNumEt, mCurrentNum);
                }
            }
        };
        RxView.clicks(mReduceBtn).throttleFirst(100,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1);
    }

    /**
     * enable 为false:"-"按钮为深灰色,小于true反之
     *
     * @param enable
     */
    public void setReduceBtnEnableStyle(boolean enable) {
        // Only the background drawable changes; the button stays clickable and still reports
        // presses.
        mReduceBtn.setBackgroundResource(enable ? R.drawable.ic_jian_true : R.drawable.ic_jian_false);
    }

    /**
     * enable 为false:"+"按钮为深灰色,小于true反之
     *
     * @param enable
     */
    public void setIncreaseBtnEnableStyle(boolean enable) {
        mIncreaseBtn.setBackgroundResource(enable ? R.drawable.ic_jia_true : R.drawable.ic_jia_false);
    }

    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        mListener = listener;
    }

    public void setText(String num) {
        // Empty input is ignored, leaving both the field and mCurrentNum as they were.
        if (!StringUtils.isEmpty(num)) {
            mEditNumEt.setText(num);
            mCurrentNum = BaseParser.parseInt(num);
        }
    }

    public EditText getEditNumEt() {
        return mEditNumEt;
    }

    public interface OnEditNumChangeListener {
        void onReduceNumClick(EditText editNumEt, int currentNum);

        void onIncreaseNumClick(EditText editNumEt, int currentNum);
    }
}
