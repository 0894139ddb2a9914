/*
 * Text view that centres its text and keeps it on one line; VerificationCodeView creates six of
 * them and fills each with one typed character.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One character box of a VerificationCodeView.
 */
public class PwdTextView extends AppCompatTextView {

    public PwdTextView(Context context) {
        this(context, null);
    }

    public PwdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }
}
