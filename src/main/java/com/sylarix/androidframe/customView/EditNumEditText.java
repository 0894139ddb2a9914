/*
 * A numeric stepper that inflates a minus button, an editable field and a plus button. Each button
 * click is throttled to one per second. It re-reads the field (empty counts as 0), checks the
 * value against maxNum or minNum, and tells the listener whether the step is blocked. It then
 * steps, updates the field and the button drawables, and reports the new value. setText, setMaxNum
 * and setMinNum keep mCurrentNum in step with the field and restyle the buttons. A bound of -1
 * means no limit.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.system.KeyBoardUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.Debug;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EditNumEditText extends LinearLayout {
	private EditText mEditNumEt;
	private ImageButton reduceBtn;
	private ImageButton increaseBtn;

	private int mCurrentNum = 0;
	private Context mContext;
	/**
	 * Only a positive value caps the count; 0 or -1 leaves increase unbounded.
	 */
	private int maxNum = -1; // add用以判断是否可加，-1为不限制
	/**
	 * Any value of 0 or more is a floor; -1 leaves decrease unbounded except for the clamp at
	 * zero.
	 */
	private int minNum = -1; // minus用以判断是否可减，-1为不限制

	private OnEditNumChangeListener mListener;

	public EditNumEditText(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public EditNumEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public void init() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_num_edittext, this);
		increaseBtn = (ImageButton) view.findViewById(R.id.jia_num_btn);
		reduceBtn = (ImageButton) view.findViewById(R.id.jian_num_btn);

		mEditNumEt = (EditText) view.findViewById(R.id.edit_num_et);
		mEditNumEt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				KeyBoardUtils.openKeybord(mEditNumEt, mContext);
			}
		});

		// throttleFirst passes the first click and drops any others within the next second.
		RxView.clicks(increaseBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// The field is read again on each click so that typed edits count, instead of
				// relying on the last mCurrentNum.
				String num = mEditNumEt.getText().toString().trim();
				if (StringUtils.isEmpty(num)) {
					num = "0";
				}
				Debug.d("editNum", "maxNum:" + maxNum);
				mCurrentNum = BaseParser.parseInt(num);
				// 判断最大值不为-1, 当前值是否等于最大值
				boolean isDisIncrease = false;
				// Only an exact match blocks: with maxNum 5, a field of 5 stops the click, while a
				// field of 3 goes to 4.
				if (maxNum != -1 && maxNum > 0 && mCurrentNum == maxNum) {
					isDisIncrease = true;
				} else {
					isDisIncrease = false;
				}
				// The listener hears the blocked state on every click, before any change,
				// including clicks that go on to step.
				if (mListener != null) {
					mListener.onDisInCrease(isDisIncrease);
				}
				if (isDisIncrease) {
					return;
				} else {
					mCurrentNum += 1;
				}
				// Styling comes after the step, so going from 4 to the maxNum of 5 greys the plus
				// drawable at once.
				setButtonStyle();
				mEditNumEt.setText(mCurrentNum + "");
				mEditNumEt.setSelection((mCurrentNum + "").length());
				if (mListener != null) {
					mListener.onIncreaseNumClick(mEditNumEt, mCurrentNum);
				}
			}
		});

		RxView.clicks(reduceBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				String num = mEditNumEt.getText().toString().trim();
				if (StringUtils.isEmpty(num)) {
					num = "0";
				}
				Debug.d("editNum", "minNum:" + minNum);
				mCurrentNum = BaseParser.parseInt(num);
				// 判断最小值不为-1，当前值是否等于最小值
				boolean isDisReduce = false;
				// With minNum 0, a field of 0 is blocked; with minNum -1 it steps to -1 and is
				// then clamped back to 0 below.
				if (minNum > -1 && mCurrentNum == minNum) {
					isDisReduce = true;
				} else {
					isDisReduce = false;
				}
				if (mListener != null) {
					mListener.onDisReduce(isDisReduce);
				}
				if (isDisReduce) {
					return;
				} else {
					mCurrentNum -= 1;
				}
				setButtonStyle();
				// The shown value never goes below zero, even with no minimum set.
				if (mCurrentNum < 0) {
					mCurrentNum = 0;
				}
				mEditNumEt.setText(mCurrentNum + "");
				mEditNumEt.setSelection((mCurrentNum + "").length());
				if (mListener != null) {
					mListener.onReduceNumClick(mEditNumEt, mCurrentNum);
				}

			}
		});

	}

	/**
	 * Uses the same equality tests as the click handlers, so the drawables match whether the next
	 * click would be blocked.
	 */
	private void setButtonStyle() {
		// 减号的样式
		boolean canMinus = true;
		if (minNum > -1 && mCurrentNum == minNum) {
			canMinus = false;
		}
		setReduceEnableStyle(canMinus);
		// 加号的样式
		boolean canPlus = true;
		if (maxNum != -1 && maxNum > 0 && mCurrentNum == maxNum) {
			canPlus = false;
		}
		setIncreaseEnableStyle(canPlus);
	}

	public void isEnable(boolean enabled) {
		reduceBtn.setEnabled(enabled);
		increaseBtn.setEnabled(enabled);
		mEditNumEt.setEnabled(enabled);
	}

	public void setOnEditNumChangeListener(OnEditNumChangeListener versionListener) {
		this.mListener = versionListener;
	}

	/**
	 * text must be non-null, since its length places the cursor at the end.
	 */
	public void setText(String text) {
		mEditNumEt.setText(text);
		mEditNumEt.setSelection(text.length());
		mCurrentNum = BaseParser.parseInt(text);
		setButtonStyle();
	}

	public EditText getEditNumEt() {
		return mEditNumEt;
	}

	/**
	 * 去掉数量的变动功能。
	 */
	public void unClickAble() {
		// Typing and clicks are switched off and both buttons get the disabled drawables.
		mEditNumEt.setOnClickListener(null);
		mEditNumEt.setInputType(InputType.TYPE_NULL);
		mEditNumEt.setClickable(false);
		increaseBtn.setClickable(false);
		reduceBtn.setClickable(false);
		setReduceEnableStyle(false);
		setIncreaseEnableStyle(false);
	}

	public int getMaxNum() {
		return maxNum;
	}

	/**
	 * Lowering the cap pulls the current value down: current 8 with setMaxNum(5) shows 5.
	 */
	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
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
		setButtonStyle();
	}

	private boolean isDisReduce = false;

	/**
	 * Changes only the background and the flag; the button still gets clicks, which the handlers
	 * block on their own checks.
	 */
	public void setReduceEnableStyle(boolean enable) {
		isDisReduce = !enable;
		int drawable = enable ? R.drawable.ic_jian_true : R.drawable.ic_jian_false;
		reduceBtn.setBackgroundResource(drawable);
	}

	private boolean isDisIncrease = false;

	public void setIncreaseEnableStyle(boolean enable) {
		isDisIncrease = !enable;
		int drawable = enable ? R.drawable.ic_jia_true : R.drawable.ic_jia_false;
		increaseBtn.setBackgroundResource(drawable);
	}

	/**
	 * The onDis callbacks fire on every click with the blocked state; the NumClick callbacks fire
	 * only after a step, with the new value.
	 */
	public interface OnEditNumChangeListener {
		void onDisInCrease(boolean isDisInCrease);

		void onIncreaseNumClick(EditText editText, int num);

		void onDisReduce(boolean isDisReduce);

		void onReduceNumClick(EditText editText, int num);
	}
}
