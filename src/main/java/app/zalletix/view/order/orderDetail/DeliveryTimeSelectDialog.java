/*
 * Shows a bottom sheet where the customer picks a new delivery date and time slot for one order,
 * and submits the choice right away. showDialog stores the order id and requests the date list.
 * The dialog only appears once a non-empty date list arrives, and then the selected date's time
 * slots are requested. Tapping a date reloads the slots, while tapping a slot submits the date
 * plus the slot time, passes the slot's tips text to the listener and dismisses. Every request and
 * callback checks mIsDestroy, and slot responses for a date that is no longer the latest request
 * are dropped.
 */
package app.zalletix.view.order.orderDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.order.ModifyDateListBean;
import app.zalletix.model.javabean.order.ModifyTimeListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

/**
 * @description 选择配送日期和时间
 */
public class DeliveryTimeSelectDialog extends Dialog {
    @BindView(R.id.day_rv)
    RecyclerView dayRv;
    @BindView(R.id.hour_rv)
    RecyclerView hourRv;

    private Context mContext;
    private ITimeSelectListener mListener;

    private DayAdapter mDayAdapter;
    private HourAdapter mHourAdapter;

    /**
     * mOrderId is set by showDialog and sent with every request in this class, so showDialog must
     * run before any list loads or any slot is submitted.
     */
    private String mOrderId,mHideDate,mPendingHideDate;

    private boolean mSimulateData;
    /**
     * Set by destroy and never cleared; once true, no new request starts and any pending callback
     * returns before touching the views.
     */
    private boolean mIsDestroy;
    /**
     * Builds the window and both lists; it inflates through mContext, so it must run after
     * mContext is assigned.
     */
    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_delivery_time_select, null));
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet is half the screen height in pixels, so a 1920 px screen gives 960. The width
        // spans the screen and the gravity pins the sheet to the bottom.
        params.height = ScreenUtils.getScreenHeight()/2;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view.
        ButterKnife.bind(this);

        dayRv.setLayoutManager(new LinearLayoutManager(mContext));
        mDayAdapter = new DayAdapter();
        dayRv.setAdapter(mDayAdapter);
        mDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is re-highlighted first. The slot list is requested even when the
                // already selected date is tapped again, because selectDay's early return does not
                // stop this handler.
                mDayAdapter.selectDay(position);
                ModifyDateListBean.ModifyDateBean bean =mDayAdapter.getItem(position);
                getCustomerOrderModifyTimeList(bean.getHideDate());
            }
        });

        hourRv.setLayoutManager(new LinearLayoutManager(mContext));
        mHourAdapter = new HourAdapter();
        hourRv.setAdapter(mHourAdapter);
        mHourAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ModifyTimeListBean.ModifyTimeBean bean = mHourAdapter.getItem(position);
                // The highlight is keyed on the slot's info text, not its row, so a slot with an
                // equal string in another date's list also appears selected.
                mHourAdapter.selectHour(bean.getShowInfoTime());
                // mHideDate is the date whose time list is shown, so the
                // submitted value is that date, one space, then this slot's hidden time.
                submitCustomerOrderModifyTime(mHideDate+" "+bean.getHideTime(),bean.getExpectReciveOrderTimeTips());
            }
        });
    }

    /**
     * Only this constructor stores the context and runs init; the other two constructors only pass
     * their arguments to Dialog.
     */
    public DeliveryTimeSelectDialog(Context context) {
        this(context, android.R.style.Theme_Dialog);
        mContext = context;
        init();
    }

    public DeliveryTimeSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DeliveryTimeSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only raises the flag that the request methods and callbacks check; it does not dismiss the
     * dialog.
     */
    public void destroy(){
        mIsDestroy = true;
    }

    /**
     * selectResult receives the chosen slot's getExpectReciveOrderTimeTips value after a
     * successful submit, not the submitted date and time string.
     */
    public interface ITimeSelectListener{
        void selectResult(String result);
    }
    /**
     * 设置结果监听
     */
    public void setListener(ITimeSelectListener listener) {
        this.mListener = listener;
    }
    /**
     * Nothing is shown here: show() is only called in getModifyDateListSuccess, so a failed
     * request or an empty date list leaves the dialog hidden.
     */
    public void showDialog(String orderId) {
        mOrderId = orderId;
        getCustomerOrderModifyDateList();
    }

    /**
     * A missing or empty list ends with a toast and no dialog. Otherwise the adapter's current
     * selection picks the date whose slots are loaded; on the first call that position is 0, the
     * first date. The slot request goes out before show(), so the sheet can appear with an empty
     * slot list until the response arrives.
     */
    private void getModifyDateListSuccess(ModifyDateListBean bean){
        if (bean == null||ListUtils.isEmpty(bean.getDateList())){
            ToastUtil.showToast(mContext,"无可选择配送日期");
            return;
        }
        mDayAdapter.setNewData(bean.getDateList());
        ModifyDateListBean.ModifyDateBean dateBean =bean.getDateList().get(mDayAdapter.getSelectPosition());
        getCustomerOrderModifyTimeList(dateBean.getHideDate());
        show();
    }

    /**
     * A null parse result clears the slot list, so the previous date's slots are not left on
     * screen.
     */
    private void getModifyTimeListSuccess(ModifyTimeListBean bean){
        if (bean == null){
            mHourAdapter.setNewData(null);
            return;
        }
        mHourAdapter.setNewData(bean.getTimeList());
    }

    private void getCustomerOrderModifyDateList(){
        if (mIsDestroy){
            return;
        }
        RequestApi.getInstance().getCustomerOrderModifyDateList(mOrderId, new StandardCallback(mContext,false,false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (mIsDestroy){
                    return;
                }
                // The raw result string is parsed with JsonAnalysis; a null bean falls into the
                // empty-list branch of getModifyDateListSuccess.
                ModifyDateListBean bean= JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),ModifyDateListBean.class);
                getModifyDateListSuccess(bean);
            }

            // The integer error overload does nothing here; only the BaseAnalysis overload shows
            // the server message.
            @Override
            public void onError(int i) {
            }
            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // The superclass handler runs even after destroy; only the toast is skipped.
                super.onError(baseAnalysis);
                if (mIsDestroy){
                    return;
                }
                ToastUtil.showToast(mContext,baseAnalysis.msg());

            }
        });

    }

    private void getCustomerOrderModifyTimeList(final String hideDate){
        if (mIsDestroy){
            return;
        }
        // The latest requested date; mHideDate changes only when that date's time list arrives.
        mPendingHideDate = hideDate;
        RequestApi.getInstance().getCustomerOrderModifyTimeList(mOrderId, hideDate,new StandardCallback(mContext,false,false) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (mIsDestroy){
                    return;
                }
                // Example: the user taps date A, then date B before A's slots return. A's response
                // no longer matches the pending date and is dropped, so it cannot overwrite B's
                // slots.
                if (!StringUtils.equals(hideDate, mPendingHideDate)){
                    return;
                }
                mHideDate = hideDate;
                ModifyTimeListBean bean= JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(),ModifyTimeListBean.class);
                getModifyTimeListSuccess(bean);
            }

            @Override
            public void onError(int i) {

            }
            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // Errors are not compared with mPendingHideDate, so a failure for a superseded
                // date still shows its toast.
                super.onError(baseAnalysis);
                if (mIsDestroy){
                    return;
                }
                ToastUtil.showToast(mContext,baseAnalysis.msg());
            }

        });

    }

    /**
     * time is the date, one space, then the slot's hidden time. On success the tips text goes to
     * the listener and the dialog closes. On error the dialog stays open, so another slot can be
     * chosen.
     */
    private void submitCustomerOrderModifyTime(String time,String expectReciveOrderTimeTips) {
        if (mIsDestroy){
            return;
        }
        RequestApi.getInstance().submitCustomerOrderModifyTime(mOrderId, time,new StandardCallback(mContext,false,false) {

            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                if (mIsDestroy){
                    return;
                }
                ToastUtil.showToast(mContext,"修改成功");
                if (mListener!=null){
                    mListener.selectResult(expectReciveOrderTimeTips);
                }
                dismiss();
            }

            @Override
            public void onError(int i) {

            }
            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                super.onError(baseAnalysis);
                if (mIsDestroy){
                    return;
                }
                ToastUtil.showToast(mContext,baseAnalysis.msg());
            }
        });

    }


    /**
     * The close icon only dismisses the dialog. It neither calls destroy nor cancels requests in
     * flight, so a pending submit can still reach the listener.
     */
    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }


    /**
     * Date column. The selection is kept as a position, starting at 0, and every row is restyled
     * when it changes.
     */
    private class DayAdapter extends BaseQuickAdapter<ModifyDateListBean.ModifyDateBean,BaseViewHolder> {
        private int mSelectPosition;

        public DayAdapter() {
            super(R.layout.item_delivery_time_day_select);
        }
        /**
         * A tap on the already selected row skips the redraw. A new position refreshes all rows,
         * so both the old and the new highlight update.
         */
        public void selectDay(int position){
            if (position==mSelectPosition){
                return;
            }
            mSelectPosition =position;
            notifyDataSetChanged();
        }

        public int getSelectPosition() {
            return mSelectPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, ModifyDateListBean.ModifyDateBean item) {
            TextView dayTv = helper.getView(R.id.day_tv);

            dayTv.setText(item.getShowDate());
            // In BaseViewHolder.setGone, true shows the view and false hides it. The selected row
            // gets the accent colour and a white background. It shows the top divider unless it is
            // the first row and the bottom divider unless it is the last, and hides the right
            // divider. Every other row shows only the right divider.
            if (helper.getAdapterPosition() == mSelectPosition){
                dayTv.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
                helper.setGone(R.id.top_divide_v,helper.getAdapterPosition()!=0);
                helper.setGone(R.id.bottom_divide_v,helper.getAdapterPosition()!=getItemCount()-1);
                helper.setGone(R.id.right_divide_v,false);

            }else {
                dayTv.setTextColor(ContextCompat.getColor(mContext,R.color.dark_text_color));
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_F8F8F8));
                helper.setGone(R.id.top_divide_v,false);
                helper.setGone(R.id.bottom_divide_v,false);
                helper.setGone(R.id.right_divide_v,true);
            }
        }
    }

    /**
     * Slot column. The selection is stored as the slot's info text rather than a position, and it
     * is not cleared when another date's slots load.
     */
    private class HourAdapter extends BaseQuickAdapter<ModifyTimeListBean.ModifyTimeBean, BaseViewHolder> {
        private String mSelectTimeStr;

        public HourAdapter() {
            super(R.layout.item_delivery_time_hour_select);
        }

        /**
         * Null or empty text is ignored, so a slot without info text can still be submitted but is
         * never highlighted.
         */
        public void selectHour(String showInfoTime){
            if (StringUtils.isEmpty(showInfoTime)){
                return;
            }
            if (showInfoTime.equals(mSelectTimeStr)) {
                return;
            }
            mSelectTimeStr =showInfoTime;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, ModifyTimeListBean.ModifyTimeBean item) {
            TextView hourTv = helper.getView(R.id.hour_tv);
            hourTv.setText(item.getShowTime());
            // Rows are matched against the selection by info text; a row with empty info text is
            // never marked.
            if (!StringUtils.isEmpty(item.getShowInfoTime())&&item.getShowInfoTime().equals(mSelectTimeStr)) {
                hourTv.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
                helper.setGone(R.id.select_iv,true);
            }else {
                hourTv.setTextColor(ContextCompat.getColor(mContext,R.color.dark_text_color));
                helper.setGone(R.id.select_iv,false);
            }
        }


    }
}
