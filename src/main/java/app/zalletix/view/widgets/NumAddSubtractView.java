/*
 * A counter widget made of a minus button, a number field and a plus button that keeps the value
 * between 0 and an optional maximum and reports changes to a listener. Every change, from typing,
 * the buttons or setNum, passes through the text watcher, which clamps values above the maximum.
 * The watcher then restarts a 600 ms delayed message, so a burst of edits produces one numChange
 * call carrying the field's value at that moment. destroy stops any pending report.
 */
package app.zalletix.view.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.safe.WeakHandler;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

public class NumAddSubtractView extends LinearLayout {

    @BindView(R.id.subtract_tv)
    TextView subtractTv;
    @BindView(R.id.num_et)
    EditText numEt;
    @BindView(R.id.add_tv)
    TextView addTv;
    private Context mContext;
    /**
     * 0 means no upper limit, for both typing and the plus button.
     */
    private int mMax;
    private INumChangeListener mListener;
    /**
     * Set by destroy; a message that is still delivered after that is ignored.
     */
    private boolean isDestroy;

    public NumAddSubtractView(Context context) {
        this(context, null);
    }

    public NumAddSubtractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumAddSubtractView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Runs 600 ms after the last edit and re-reads the field instead of using the value at edit
     * time; an empty field is reported as 0.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(isDestroy){
                return false;
            }
            if (numEt != null && mListener != null) {
                String numStr = numEt.getText().toString().trim();
                int num = 0;
                if (!StringUtils.isEmpty(numStr)) {
                    num = BaseParser.parseInt(numStr);
                }
                mListener.numChange(num);
            }
            return false;
        }
    });


    private void init() {
        // The fields are bound only after inflating, so numEt is null before this point.
        inflate(mContext, R.layout.view_num_add_subtract, this);
        ButterKnife.bind(this);
        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numStr = editable.toString().trim();
                if (!StringUtils.isEmpty(numStr)) {
                    int num = BaseParser.parseInt(numStr);
                    // Typing 150 with a max of 99 replaces the text with 99 and moves the cursor
                    // to the end; that setText runs this watcher again with 99, which schedules
                    // the report, so returning here avoids scheduling twice.
                    if (mMax != 0 && num > mMax) {
                        numEt.setText(""+mMax);
                        numEt.setSelection((""+mMax).length());
                        ToastUtil.showToast(mContext,"数量最大"+ mMax);
                        return;
                    }
                    if (mListener != null) {
                        // Removing the pending message first makes this a debounce: typing 1 then
                        // 12 within 600 ms gives a single numChange(12).
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessageDelayed(0, 600);
                    }
                } else {
                    // Clearing the field also schedules a report, which sends 0.
                    if (mListener != null) {
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessageDelayed(0, 600);
                    }
                }
            }
        });

    }

    /**
     * Stops pending reports but keeps the listener; call it when the view goes away.
     */
    public void destroy() {
        isDestroy = true;
        mHandler.removeMessages(0);
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void setNumChangeListener(INumChangeListener listener) {
        mListener = listener;
    }

    /**
     * Not clamped here; the watcher clamps values above the max and schedules the listener report.
     */
    public void setNum(int num) {
        numEt.setText("" + num);
        numEt.setSelection(("" + num).length());
    }

    public int getNum() {
        int num = 0;
        String numStr = numEt.getText().toString().trim();
        if (!StringUtils.isEmpty(numStr)) {
            num = BaseParser.parseInt(numStr);
        }
        return num;
    }


    @OnClick({R.id.subtract_tv, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subtract_tv:
            case R.id.add_tv:
                String numStr = numEt.getText().toString().trim();
                int num = 0;
                if (!StringUtils.isEmpty(numStr)) {
                    num = BaseParser.parseInt(numStr);
                }
                if (view.getId() == R.id.subtract_tv) {
                    // Minus stops at 0 and plus stops at mMax unless it is 0; setText then reaches
                    // the listener through the watcher.
                    if (num > 0) {
                        num--;
                        numEt.setText("" + num);
                        numEt.setSelection(("" + num).length());
                    }
                } else {

                    if (mMax == 0 || num < mMax) {
                        num++;
                        numEt.setText("" + num);
                        numEt.setSelection(("" + num).length());
                    }
                }
                break;
        }
    }

    public interface INumChangeListener {
        void numChange(int newNum);
    }

}
