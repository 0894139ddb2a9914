/*
 * Inflates the same plus/minus layout as EditNumEditText into a FrameLayout, but leaves the result
 * to the caller. Each throttled click is delivered on the main thread, parses the EditText (empty
 * counts as 0), adds or subtracts one and passes the result to the listener. The field is not
 * rewritten and no bound is checked. The caller writes the value back with setText and picks
 * drawables with the two enable-style methods.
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

/**
 * 可编辑的+加号按钮,传入编辑view
 */
public class EditNumEditText2 extends FrameLayout {

    private EditText mEditNumEt;
    private ImageButton mIncreaseBtn;
    private ImageButton mReduceBtn;

    private int mCurrentNum = 0;
    private int mMaxNum = 0;
    private int mMinNum = 0;

    private OnEditNumChangeListener mListener;

    private Context mContext;

    public EditNumEditText2(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public EditNumEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void init() {
        View mParent = LayoutInflater.from(mContext).inflate(
                R.layout.layout_edit_num_edittext, this);
        mIncreaseBtn = (ImageButton) mParent.findViewById(R.id.jia_num_btn);
        mReduceBtn = (ImageButton) mParent.findViewById(R.id.jian_num_btn);
        mEditNumEt = (EditText) mParent.findViewById(R.id.edit_num_et);

        RxView.clicks(mIncreaseBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String numStr = mEditNumEt.getText().toString().trim();
                        if (StringUtils.isEmpty(numStr)) {
                            numStr = "0";
                        }

                        mCurrentNum = BaseParser.parseInt(numStr);
                        // e.g. "4" gives 5; the field still shows 4 until the listener calls
                        // setText.
                        mCurrentNum++;
                        if (mListener != null) {
                            mListener.onIncreaseNumClick(mEditNumEt, mCurrentNum);
                        }
                    }
                });

        RxView.clicks(mReduceBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String numStr = mEditNumEt.getText().toString().trim();
                        if (StringUtils.isEmpty(numStr)) {
                            numStr = "0";
                        }

                        mCurrentNum = BaseParser.parseInt(numStr);
                        // No lower bound: "0" gives -1, and the listener decides whether to accept
                        // it.
                        mCurrentNum--;
                        if (mListener != null) {
                            mListener.onReduceNumClick(mEditNumEt, mCurrentNum);
                        }
                    }
                });

    }

    /**
     * 减少按钮可用style设置
     */
    public void setReduceBtnEnableStyle(boolean enable) {
        mReduceBtn.setBackgroundResource(enable ? R.drawable.ic_jian_true : R.drawable.ic_jian_false);
    }

    /**
     * 增加按钮可用style设置
     */
    public void setIncreaseBtnEnableStyle(boolean enable) {
        mIncreaseBtn.setBackgroundResource(enable ? R.drawable.ic_jia_true : R.drawable.ic_jia_false);
    }

    /**
     * 添加监听事件
     */
    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Both callbacks receive the stepped value before anything is written to the field.
     */
    public interface OnEditNumChangeListener {
        void onReduceNumClick(EditText tv, int result);

        void onIncreaseNumClick(EditText tv, int result);
    }

    /**
     * 设置edit当中的默认值
     */
    public void setText(String text) {
        // Empty text is ignored, so the field and mCurrentNum keep their previous values.
        if (!StringUtils.isEmpty(text)) {
            mEditNumEt.setText(text);
            mCurrentNum = BaseParser.parseInt(text);
        }
    }

    /**
     * 编辑的edittext框
     */
    public EditText getEditNumEt() {
        return mEditNumEt;
    }
}
