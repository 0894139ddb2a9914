/*
 * Reformats an EditText's content into groups of four characters separated by single spaces as the
 * user types, and keeps the cursor in step. beforeTextChanged records the old length and its space
 * count. onTextChanged captures the new text into the shared buffer and decides whether to
 * reformat. afterTextChanged then rewrites the field from that buffer.
 */
package app.zalletix.presenter.order;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sylarix.module.common.Debug;

public class BankAccountTextWatcher implements TextWatcher {

    int beforeTextLength = 0;
    int onTextLength = 0;
    boolean isChanged = false;
    int location = 0;// 记录光标的位置
    private char[] tempChar;
    private StringBuffer buffer = new StringBuffer();
    /**
     * Number of spaces in the text before the current edit; it is compared with the spaces
     * inserted on reformat to shift the cursor.
     */
    int konggeNumberB = 0;
    private EditText editText;

    /**
     * 设置editText
     */

    public BankAccountTextWatcher(EditText editText) {

        this.editText = editText;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {



        onTextLength = s.length();
        buffer.append(s.toString());

        // Reformatting runs only when the length changed, is over 3, and isChanged is not already
        // set. The setText in afterTextChanged re-enters here while isChanged is still true, so
        // this clears it and the nested pass does not reformat again.
        if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
            isChanged = true;
            Debug.d("TAG", "onTextChanged");
            return;
        }
        isChanged = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Debug.d("beforeTextChanged","onTextChanged");

        beforeTextLength = s.length();
        //如果buffer里边有字符，要清空，不然会重复拼接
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
    public void afterTextChanged(Editable arg0) {
        Debug.d("beforeTextChanged","afterTextChanged");
        if (isChanged) {
            location = editText.getSelectionEnd();

            int index = 0;
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }

            index = 0;
            //记录插入的空格个数
            int konggeNumberC = 0;
            while (index < buffer.length()) {
                // Spaces go at indices 4, 9, 14 and so on; e.g. "123456789" becomes "1234 5678 9"
                // with two spaces inserted.
                if ((index % 5 == 4)) {
                    buffer.insert(index, ' ');
                    konggeNumberC++;
                }
                index++;
            }

            // The cursor moves right only when more spaces exist now than before the edit.
            if (konggeNumberC > konggeNumberB) {
                location += (konggeNumberC - konggeNumberB);
            }


            tempChar = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), tempChar, 0);
            String str = buffer.toString();
            if (location > str.length()) {
                location = str.length();
            } else if (location < 0) {
                location = 0;
            }

            editText.setText(str);
            Editable etable = editText.getText();
            Selection.setSelection(etable, location);
            isChanged = false;
        }

    }

}
