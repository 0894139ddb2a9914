/*
 * Inflates a plus/minus stepper around an EditText whose text is the source of truth: every click
 * re-reads and parses it, treating empty as 0. A click first checks the bound and reports it
 * through onDisInCrease or onDisReduce. If the bound is not hit, the value is stepped, the button
 * drawables are refreshed, the text is rewritten and the new value is passed to the listener. A
 * maxNum of zero or less, or a minNum of -1, means no bound. The views are bound in init, which
 * both constructors run before any setter can touch them.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.zalletix.R;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 可编辑的+加号按钮
 */
public class EditNumEditText extends LinearLayout {

    private EditText mEditNumEt;
    private ImageButton increaseBtn;
    private ImageButton reduceBtn;
    // 减少按钮
    private boolean isDisReduce;
    // 增加按钮
    private boolean isDisIncrease;
    //当前值显示
    private int mCurrentNum = 0;

    // 最大值用于对edittext的输入限制
    private int maxNum = -1;
    // 最小值用于对edittext的输入限制
    private int minNum = -1;

    /**
     * Optional; every callback site checks it for null first.
     */
    private OnEditNumChangeListener mListener;
    private Context mContext;

    public EditNumEditText(Context context) {
        super(context);
        // context为父亲控件的主体activity
        mContext = context;
        init();
    }

    public EditNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void init() {
        View mParent = LayoutInflater.from(mContext).inflate(
                R.layout.layout_edit_num_edittext, this);
        increaseBtn = (ImageButton) mParent.findViewById(R.id.jia_num_btn);
        reduceBtn = (ImageButton) mParent.findViewById(R.id.jian_num_btn);
        mEditNumEt = (EditText) mParent.findViewById(R.id.edit_num_et);

        // throttleFirst lets the first click through and drops any others within the next second.
        RxView.clicks(increaseBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String numStr = mEditNumEt.getText().toString().trim();
                        if (StringUtils.isEmpty(numStr)) {
                            numStr = "0";
                        }
                        Debug.d("editNum", "maxNum:" + maxNum);
                        mCurrentNum = BaseParser.parseInt(numStr);
                        // The test is equality, so with maxNum 5 a value of 4 steps to 5, and the
                        // next click stops at 5.
                        boolean isDisable = (maxNum == -1 || maxNum <= 0) ? false : mCurrentNum == maxNum;
                        if (mListener != null) {
                            // Fired on every click before any step, whether or not the step is
                            // blocked.
                            mListener.onDisInCrease(isDisable);
                        }
                        if (isDisable) {
                            return;
                        }
                        mCurrentNum++;
                        // Styles are refreshed from the new value; with maxNum 5, going from 4 to
                        // 5 switches the plus button to its false drawable.
                        setButtonStyle();
                        mEditNumEt.setText(mCurrentNum + "");
                        if (mListener != null) {
                            mListener.onIncreaseNumClick(mEditNumEt, mCurrentNum);
                        }
                    }
                });

        RxView.clicks(reduceBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String numStr = mEditNumEt.getText().toString().trim();
                        if (StringUtils.isEmpty(numStr)) {
                            numStr = "0";
                        }
                        Debug.d("editNum", "minNum:" + minNum);
                        mCurrentNum = BaseParser.parseInt(numStr);
                        // With minNum 1 and a value of 1, the click is blocked; with minNum -1
                        // nothing blocks here.
                        boolean isDisable = (minNum > -1) && mCurrentNum == minNum ? true : false;
                        if (mListener != null) {
                            mListener.onDisReduce(isDisable);
                        }
                        if (isDisable) {
                            return;
                        }
                        mCurrentNum--;
                        setButtonStyle();
                        // With no lower bound, 0 steps to -1 and is put back to 0 here, so this
                        // button never writes a negative number.
                        if (mCurrentNum < 0) {
                            mCurrentNum = 0;
                        }
                        mEditNumEt.setText(mCurrentNum + "");
                        if (mListener != null) {
                            mListener.onReduceNumClick(mEditNumEt, mCurrentNum);
                        }
                    }
                });
    }

    private void setButtonStyle() {
        // Reduce is styled off only when a minimum is set and reached; increase only when a
        // positive maximum is reached.
        setReduceEnableStyle(!((minNum > -1) && mCurrentNum == minNum));
        setIncreaseEnableStyle(!((maxNum == -1 || maxNum <= 0) ? false : (mCurrentNum == maxNum)));
    }

    /**
     * 添加监听事件
     */
    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * onDisInCrease and onDisReduce get whether the step was blocked; the click callbacks get the
     * value already written into the EditText.
     */
    public interface OnEditNumChangeListener {
        void onReduceNumClick(EditText tv, int result);

        void onIncreaseNumClick(EditText tv, int result);

        void onDisInCrease(boolean isCrease);

        void onDisReduce(boolean isReduce);
    }

    /**
     * 设置edit当中的默认值
     */
    public void setText(String text) {
        mEditNumEt.setText(text);
        // Button styles are not refreshed here, and each click parses the text again anyway.
        mCurrentNum = BaseParser.parseInt(text);
    }

    /**
     * 编辑的edittext框,为了获取当前的值
     */
    public EditText getEditNumEt() {
        return mEditNumEt;
    }

    public int getMaxNum() {
        return maxNum;
    }

    /**
     * 如果最大值比当前值还小，那么当前值=maxNum
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Clamps the value down; e.g. maxNum 3 with a current value of 7 sets both the field and
        // mCurrentNum to 3. A maximum of 0 or less leaves the value unchanged.
        if (maxNum > 0 && mCurrentNum > maxNum) {
            mCurrentNum = maxNum;
            mEditNumEt.setText(mCurrentNum + "");
        }
        setButtonStyle();
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        // Unlike setMaxNum, the current value is not clamped up to the new minimum.
        setButtonStyle();
    }

    /**
     * 减少按钮Style的设置
     */
    public void setReduceEnableStyle(boolean enable) {
        isDisReduce = !enable;
        reduceBtn.setBackgroundResource(enable ? R.drawable.ic_jian_true : R.drawable.ic_jian_false);
    }

    /**
     * 增加按钮Style的设置
     */
    public void setIncreaseEnableStyle(boolean enable) {
        isDisIncrease = !enable;
        increaseBtn.setBackgroundResource(enable ? R.drawable.ic_jia_true : R.drawable.ic_jia_false);
    }
}
