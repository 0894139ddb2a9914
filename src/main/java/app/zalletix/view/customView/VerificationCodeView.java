/*
 * Builds a row of six equal-width character boxes and lays an invisible one-character edit text
 * over it to take the keyboard input. Each character typed into the edit text is moved at once
 * into the first empty box and the edit text is cleared. A delete key press empties the last
 * filled box, and getInputContent joins the boxes in order. Callers reach the hidden edit text
 * through getEditText, for example to focus it, and the boxes through getmPwdTextViews.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;

/**
 * Code input of fixed length (e.g. a 6-character invite code) shown as a row of boxes. A hidden
 * edit text over the boxes takes the typing; each typed character goes into the next empty box and
 * the delete key empties the last filled one.
 */
public class VerificationCodeView extends RelativeLayout {

    private static final int CODE_LENGTH = 6;

    /**
     * Boxes run left to right. setText fills from the start and deleteLast empties from the end,
     * so as long as only those two methods change the boxes, the filled boxes always come first in
     * the array.
     */
    private final PwdTextView[] mPwdTextViews = new PwdTextView[CODE_LENGTH];
    private final EditText mEditText;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        int boxSize = DimensUtil.dpToPixels(context, 40);
        int margin = DimensUtil.dpToPixels(context, 5);
        for (int i = 0; i < CODE_LENGTH; i++) {
            PwdTextView textView = new PwdTextView(context);
            // 18sp text, because setTextSize without a unit uses sp.
            textView.setTextSize(18);
            textView.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
            textView.setBackgroundResource(R.drawable.bg_verification_code_box);
            // Zero width with weight 1 splits the row equally among the six boxes; each box is
            // 40dp high with 5dp on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, boxSize, 1);
            params.leftMargin = margin;
            params.rightMargin = margin;
            boxes.addView(textView, params);
            mPwdTextViews[i] = textView;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // With transparent text and background the edit text cannot be seen, but it still takes
        // focus and key input over the boxes.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // At most one character stays in the field, because afterTextChanged moves it out before
        // the next one arrives.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        // Same height as a box so the edit text covers the row; it is added after the boxes, so it
        // sits on top of them in the RelativeLayout.
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, boxSize);
        addView(mEditText, editParams);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                if (input.length() > 0) {
                    // Clearing the field runs this watcher again with empty text, which the length
                    // check skips; the character kept in input then goes to the next free box.
                    mEditText.setText("");
                    setText(input);
                }
            }
        });
        mEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press empties one box; returning true keeps the
                // edit text from handling the key as well.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleteLast();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Puts the text into the next empty box; ignored when all boxes are filled.
     */
    public void setText(String text) {
        // Example: with boxes A, B and four empty ones, setText("C") fills the third box. When all
        // six are filled the loop ends with no change.
        for (PwdTextView textView : mPwdTextViews) {
            if (textView.getText().length() == 0) {
                textView.setText(text);
                return;
            }
        }
    }

    private void deleteLast() {
        // Scans from the last box backwards; when no box is filled, nothing changes.
        for (int i = mPwdTextViews.length - 1; i >= 0; i--) {
            if (mPwdTextViews[i].getText().length() > 0) {
                mPwdTextViews[i].setText("");
                return;
            }
        }
    }

    /**
     * The characters typed so far, in order.
     */
    public String getInputContent() {
        // Empty boxes add nothing, so the result length is the number of filled boxes, from 0 to
        // 6.
        StringBuilder builder = new StringBuilder();
        for (PwdTextView textView : mPwdTextViews) {
            builder.append(textView.getText());
        }
        return builder.toString();
    }

    public EditText getEditText() {
        return mEditText;
    }

    public PwdTextView[] getmPwdTextViews() {
        return mPwdTextViews;
    }
}
