/*
 * A quantity stepper view that inflates view_edit_num and shows the number. Clicks on its reduce
 * and increase icons are passed to an OnNumChangeListener together with the number TextView. The
 * listener handles the counting, the limits and the text updates.
 */
package app.zalletix.view.customer.scanbuy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EditNumView extends FrameLayout{
    private TextView mNumTv;
    public OnNumChangeListener mListener;
    public EditNumView(Context context) {
        this(context,null);
    }

    public EditNumView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EditNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied. The view is attached by the addView call at the end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_num,null);
        mNumTv = (TextView)view.findViewById(R.id.num_tv);
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // produce a single change.
        RxView.clicks(view.findViewById(R.id.reduce_iv)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks made before a listener is set are dropped.
                if(mListener != null){
                    mListener.reduce(mNumTv);
                }
            }
        });
        RxView.clicks(view.findViewById(R.id.increase_iv)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mListener != null){
                    mListener.increase(mNumTv);
                }
            }
        });
        addView(view);
    }

    public void setText(String numStr) {
        // Blank input is shown as "0".
        mNumTv.setText(StringUtils.notBank(numStr) ? numStr : "0");
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        mListener = listener;
    }

    public interface OnNumChangeListener{
        void increase(TextView numTextView);
        void reduce(TextView numTextView);
    }
}
