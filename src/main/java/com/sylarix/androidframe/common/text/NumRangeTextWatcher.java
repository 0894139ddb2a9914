/*
 * Clamps the number in an EditText to [minNum, maxNum] after each edit. An out-of-range value is
 * rewritten to the nearer bound, the cursor is moved to the end, and the optional listener is told
 * which bound was hit. A value below the minimum is kept while appending digits could still bring
 * it into range.
 */
package com.sylarix.androidframe.common.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sylarix.androidframe.common.baseData.BaseParser;

/**
 * set range of number in edittext
 * 
 */
public class NumRangeTextWatcher implements TextWatcher {

	private NumRangeListener numRangeListener;
	private EditText editText;

	public void setNumRangeListener(NumRangeListener numRangeListener) {
		this.numRangeListener = numRangeListener;
	}

	private int minNum;// 最小范围
	private int maxNum;// 最大范围

	public NumRangeTextWatcher(EditText editText, int minNum, int maxNum) {
		this.editText = editText;
		this.minNum = minNum;
		this.maxNum = maxNum;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String numText = s.toString();
		// Empty text is left alone so the field can be cleared.
		if (numText.length() == 0) {
			return;
		}
		int num = BaseParser.parseInt(numText);

		if (num < minNum && !canGrowIntoRange(num)) {
			editText.setText("" + minNum);
			editText.setSelection(editText.getText().length());
			if (numRangeListener != null) {
				numRangeListener.onMinNum();
			}
			return;
		} else if (num > maxNum) {
			editText.setText("" + maxNum);
			editText.setSelection(editText.getText().length());
			if (numRangeListener != null) {
				numRangeListener.onMaxNum();
			}
			return;
		}
	}

	// whether appending digits to num can still give a value inside the range
	private boolean canGrowIntoRange(int num) {
		long low = num;
		long high = num;
		// Each pass widens the reachable interval by one appended digit: for min 10, max 500 and
		// num 3, [3,3] misses but [30,39] reaches 10, so true. Zero or negative num skips the loop
		// and gives false.
		while (low > 0 && low <= maxNum) {
			if (high >= minNum) {
				return true;
			}
			low = low * 10;
			high = high * 10 + 9;
		}
		return false;
	}

	public interface NumRangeListener {

		void onMinNum();

		void onMaxNum();
	}
}
