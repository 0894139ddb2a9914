/*
 * A bottom-anchored dialog, three quarters of the screen high, showing a calendar list through
 * DayPickerAdapter. setData hands the adapter the date list and a wrapper callback, so picking a
 * date first dismisses the dialog and then forwards the date to the caller. selectItem remembers
 * the last selected cell, so it can unselect that cell before selecting the new one. Only the
 * single-context constructor runs init; the other constructors leave the views unbound and the
 * adapter null.
 */
package app.zalletix.view.storeService.subscribe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.view.storeService.daypicker.DayPickerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DimensUtil;

import java.util.ArrayList;

public class DayPickerDialog extends Dialog {

    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.calendar_rv)
    RecyclerView calendarRv;

    private View view;
    private DayPickerAdapter mAdapter;
    private DayPickerAdapter.IDayPickCallBack mCallBack;
    private Context mContext;

    /**
     * Element 0 is the list row (layout position) and element 1 the index passed to that row's
     * singleMonthView.selectItem; it stays null until the first selectItem.
     */
    private int[] oldDatePosition;

    public DayPickerDialog(@NonNull Context context) {
        this(context, android.R.style.Theme_Dialog);

        // mContext is assigned after the delegating constructor returns and before init, because
        // init needs it for the height and the adapter.
        mContext = context;
        init();
    }

    public DayPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DayPickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init(){
        // A transparent window background lets the layout's own background show instead of the
        // theme's.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_day_picker, null);
        setContentView(view);

        getWindow().setGravity(Gravity.BOTTOM);

        //指定对话框大小
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For a display 1920 px high this gives 1920 * 3 / 4 = 1440 px; the multiplication happens
        // before the integer division.
        lp.height = DimensUtil.getDisplayHeight(mContext) * 3 / 4;
        getWindow().setAttributes(lp);

        // Touching outside does not dismiss, so the close icon or a date pick are the ways out
        // here.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);

        calendarRv.setLayoutManager(new LinearLayoutManager(mContext));
        calendarRv.setHasFixedSize(true);
        mAdapter = new DayPickerAdapter(mContext);
        calendarRv.setAdapter(mAdapter);
    }

    public void clear(){
        mAdapter.clear();
    }

    public void setData(ArrayList<ReservationDateListBean.ReservationDateBean> list,
                        DayPickerAdapter.IDayPickCallBack callBack){
        mCallBack = callBack;
        // The wrapper reads mCallBack at click time, so a later setData call redirects clicks to
        // the new callback.
        mAdapter.setClickCallBack(new DayPickerAdapter.IDayPickCallBack() {
            @Override
            public void onClick(String date) {
                dismiss();
                if (mCallBack != null){
                    mCallBack.onClick(date);
                }
            }
        });

        mAdapter.setData(list);
    }

    public void selectItem(String day){
        if (mAdapter == null){
            return;
        }

        // findViewHolderForLayoutPosition returns null for rows not laid out, so an off-screen old
        // cell is not visually cleared here.
        if (oldDatePosition != null){
            DayPickerAdapter.ViewHolder holder = (DayPickerAdapter.ViewHolder) calendarRv
                    .findViewHolderForLayoutPosition(oldDatePosition[0]);
            if (holder != null) {
                holder.singleMonthView.selectItem(oldDatePosition[1], false);
            }
        }

        int[] positionDate = mAdapter.findDatePosition(day);
        // Stored even when the new row is off screen, so the next call still tries to unselect it.
        oldDatePosition = positionDate;

        DayPickerAdapter.ViewHolder holder = (DayPickerAdapter.ViewHolder) calendarRv
                .findViewHolderForLayoutPosition(positionDate[0]);
        if (holder != null) {
            holder.singleMonthView.selectItem(positionDate[1], true);
        }
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
