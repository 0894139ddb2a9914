/*
 * Builds a LinearLayout that counts down hours, minutes and seconds. setTime inflates the
 * countdown layout and starts an Rx interval that ticks once a second on the computation
 * scheduler. Each tick is mapped to the seconds left, delivered on the main thread, split into
 * hours, minutes and seconds, and written to three TextViews.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.zalletix.R;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PromotionCountDownView extends LinearLayout {

    private Context mContext;
    private LayoutInflater mInflater;

    public PromotionCountDownView(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    private void setTime(final int diffTime)
    {

        View view = mInflater.inflate(R.layout.layout_count_down_time_by_limit_time_buy, null);
        final TextView hourTv = (TextView) view.findViewById(R.id.hour_tv);
        final TextView minuteTv = (TextView) view.findViewById(R.id.minute_tv);
        final TextView secondTv = (TextView) view.findViewById(R.id.second_tv);

        // With an initial delay of 0, the first tick comes at once; for diffTime 3, the values
        // emitted are 3, 2, 1 and 0, then the stream completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(diffTime+1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return diffTime - aLong;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Values are written without zero padding, so five seconds shows as "5".
                        hourTv.setText("" + String.valueOf(parseHour((aLong))));
                        minuteTv.setText("" + String.valueOf(parseMinute((aLong))));
                        secondTv.setText("" + String.valueOf(parseSecond((aLong))));
                    }
                });
    }

    /**
     * Integer division: 3725 seconds gives 1 hour.
     */
    private Long parseHour(Long time){
        return time/3600;
    }

    private Long parseMinute(Long time){
        // 3725 - 3600 = 125, and 125 / 60 = 2 minutes.
        return ((time - parseHour(time) * 3600)) / 60;
    }

    private Long parseSecond(Long time){
        // 3725 - 3600 - 120 = 5 seconds left over.
        return (time - parseHour(time) * 3600 - parseMinute(time) * 60);
    }
}
