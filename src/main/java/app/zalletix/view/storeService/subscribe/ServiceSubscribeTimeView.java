/*
 * Lets the user pick a reservation date from scrollable tabs and a time slot from a four-column
 * grid, and reports both to the hosting ServiceSubscribeActivity, which the context must be.
 * Choosing a tab, or a day in the picker dialog offered for more than seven dates, stores the date
 * and asks the activity for that day's times. setTime then fills the grid, preselects the first
 * bookable slot and passes it to the activity for the price. A grid refill, an empty result and a
 * slot click each end by asking the activity for the person list, and destroy releases the dialog
 * and the tab listener.
 */
package app.zalletix.view.storeService.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.utils.GridDividerItemDecoration;
import app.zalletix.view.storeService.daypicker.DayPickerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceSubscribeTimeView extends RelativeLayout {

    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.nodata_tv)
    TextView nodataTv;
    @BindView(R.id.time_rv)
    RecyclerView timeRv;
    @BindView(R.id.date_more_divide)
    View dateMoreDivide;
    @BindView(R.id.date_more_tv)
    TextView dateMoreTv;

    /**
     * Date of the current tab or picked day; set to null when setTime finds no slots.
     */
    private String mDate;
    /**
     * Time of the selected slot, or empty when the new list has nothing bookable; setTime leaves
     * it unchanged when no slots come back.
     */
    private String mTime;
    private TimeAdapter mAdapter;
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    private ServiceSubscribeActivity mActivity;
    /**
     * Kept from setDate; tab positions and the picker's days are looked up in this list.
     */
    private ArrayList<ReservationDateListBean.ReservationDateBean> mDataList;
    /**
     * Created lazily on the first click on the "more" text and reused after that.
     */
    private DayPickerDialog mDayPickerDialog;

    public ServiceSubscribeTimeView(Context context) {
        this(context, null);
    }

    public ServiceSubscribeTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceSubscribeTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The cast must come first because initViews and the tab listener use mActivity; any other
        // context type fails here with a ClassCastException.
        mActivity = (ServiceSubscribeActivity) context;

        inflate(context, R.layout.view_service_subscribe_time, this);
        // Binding has to happen before initViews and the listener setup, since both use the bound
        // views.
        ButterKnife.bind(this);
        initViews();

        // Cleared first so this listener is the only one reacting to tab changes.
        slidingTabs.clearOnTabSelectedListeners();
        slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // mDate is set before the activity is asked to reload, so getDate already returns
                // the new day during that call.
                mDate = getDateFromPosition(tab.getPosition());
                mActivity.getServiceReservationTimeList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabLayout) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tabLayout) {
            }
        });
    }

    private void initViews() {
        timeRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        timeRv.addItemDecoration(new GridDividerItemDecoration(mActivity, 1, R.color.line_DDDDDD));
        timeRv.setHasFixedSize(true);
        mAdapter = new TimeAdapter(null);
        timeRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position -1 is skipped, along with any click that FastClickAvoider rejects.
                if (mFastClickAvoider.isFastClick() || position == -1) {
                    return;
                }
                ReservationTimeListBean.ReservationTimeBean data = mAdapter.getItem(position);
                // A slot with isReservation 0 is ignored silently; a slot with a reason shows that
                // reason as a toast instead of being chosen.
                if (data.getIsReservation() == 0) {
                    return;
                }
                if (!StringUtils.isEmpty(data.getReason())) {
                    ToastUtil.showToast(mActivity, data.getReason());
                    return;
                }
                mAdapter.setSelectPosition(position);
                mTime = data.getTime();
                mActivity.setPrice(data);
                mActivity.getServicePersonList();
            }
        });
    }

    /**
     * Dismisses and clears the dialog and removes the tab listener, so later tab changes no longer
     * call into the activity.
     */
    public void destroy() {
        if (mDayPickerDialog != null) {
            if (mDayPickerDialog.isShowing()) {
                mDayPickerDialog.dismiss();
            }
            mDayPickerDialog.clear();
            mDayPickerDialog = null;
        }
        slidingTabs.clearOnTabSelectedListeners();
    }

    public String getDate() {
        return mDate;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * A null or empty list returns without touching the tabs. mDataList is set before the tabs are
     * added because adding the first tab to an empty TabLayout selects it, and the listener then
     * reads the date for position 0 from this list. Tabs are appended to any already present.
     */
    public void setDate(ArrayList<ReservationDateListBean.ReservationDateBean> dataList) {
        if (ListUtils.isEmpty(dataList)) {
            return;
        }

        mDataList = dataList;

        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The divider and the "more" text are shown only for eight or more dates.
        if (dataList.size() > 7) {
            dateMoreDivide.setVisibility(View.VISIBLE);
            dateMoreTv.setVisibility(View.VISIBLE);
        } else {
            dateMoreDivide.setVisibility(View.GONE);
            dateMoreTv.setVisibility(View.GONE);
        }

        for (int index = 0; index < dataList.size(); index++) {
            DateTabView tabView = new DateTabView(mActivity);
            ReservationDateListBean.ReservationDateBean data = dataList.get(index);
            tabView.setData(data.getDateTitle(), data.getShortDate());

            TabLayout.Tab tab = slidingTabs.newTab();
            tab.setCustomView(tabView);
            slidingTabs.addTab(tab);
        }
    }

    /**
     * Null data or an empty slot list shows the no-data text, clears the date and the price, and
     * still asks for the person list. Otherwise the old selection index is reset before setData,
     * so a stale index cannot mark a slot in the new list.
     */
    public void setTime(ReservationTimeListBean data) {
        if (data == null) {
            nodataTv.setVisibility(View.VISIBLE);
            timeRv.setVisibility(View.GONE);
            mDate = null;
            mActivity.setPrice(null);
            mActivity.getServicePersonList();
            return;
        }

        ArrayList<ReservationTimeListBean.ReservationTimeBean> dataList = data.getReservationTimeList();
        if (ListUtils.isEmpty(dataList)) {
            nodataTv.setVisibility(View.VISIBLE);
            timeRv.setVisibility(View.GONE);
            mDate = null;
            mActivity.setPrice(null);
            mActivity.getServicePersonList();
            return;
        }
        nodataTv.setVisibility(View.GONE);
        timeRv.setVisibility(View.VISIBLE);

        mAdapter.reset();
        mAdapter.setData(dataList);
        mActivity.getServicePersonList();
    }

    /**
     * Keeps one selected index, -1 for none, and draws each slot in one of three styles.
     */
    private class TimeAdapter extends BaseQuickAdapter<ReservationTimeListBean.ReservationTimeBean, BaseViewHolder> {

        private int mSelectPosition = -1;

        public TimeAdapter(List<ReservationTimeListBean.ReservationTimeBean> data) {
            super(R.layout.item_service_subscribe_time, data);
        }

        /**
         * The selected style is checked first and wins even over a slot that cannot be booked; the
         * time-type remark is shown for any time type other than 0.
         */
        @Override
        protected void convert(BaseViewHolder helper, ReservationTimeListBean.ReservationTimeBean item) {
            View totalLyt = helper.getView(R.id.total_rlyt);
            TextView timeTv = helper.getView(R.id.time_tv);
            TextView priceTv = helper.getView(R.id.price_tv);
            TextView reasonTv = helper.getView(R.id.reason_tv);
            TextView morrowRemarkTv = helper.getView(R.id.morrow_remark_tv);

            timeTv.setText(item.getTime());
            priceTv.setText("¥" + item.getMemberPrice());
            reasonTv.setText(item.getReason());
            morrowRemarkTv.setVisibility(item.getTimeType() == 0 ? View.GONE : View.VISIBLE);

            if (helper.getAdapterPosition() == mSelectPosition) {
                totalLyt.setBackgroundResource(R.drawable.shape_rectangle_red_2dp);
                timeTv.setTextColor(0xFFFF5252);
                priceTv.setTextColor(0xFFFF5252);
                reasonTv.setTextColor(0xFF999999);
                return;
            }
            if (item.getIsReservation() == 0) {
                totalLyt.setBackgroundResource(R.color.background_color);
                timeTv.setTextColor(0xFF666666);
                priceTv.setTextColor(0xFF999999);
                reasonTv.setTextColor(0xFF999999);
                return;
            }

            totalLyt.setBackgroundResource(R.color.white);
            timeTv.setTextColor(0xFF333333);
            priceTv.setTextColor(0xFF999999);
            reasonTv.setTextColor(0xFF999999);
        }

        private void reset() {
            mSelectPosition = -1;
        }

        /**
         * Both the new row and the previous row are redrawn so the old one loses its highlight; -1
         * means there was no previous row.
         */
        private void setSelectPosition(int position) {
            int lastPosition = mSelectPosition;
            mSelectPosition = position;
            notifyItemChanged(position);
            if (lastPosition >= 0) {
                notifyItemChanged(lastPosition);
            }
        }

        /**
         * Preselects the first slot with isReservation 1 and no reason, storing its time and
         * passing it to the activity for the price; if none qualifies, the time is cleared and
         * null is passed. Example: slots [isReservation 0, 1 with a reason, 1 without] select
         * index 2. The index is set before setNewData so the first draw already shows it.
         */
        private void setData(ArrayList<ReservationTimeListBean.ReservationTimeBean> dataList) {
            boolean hasSelect = false;
            for (int index = 0; index < dataList.size(); index++) {
                ReservationTimeListBean.ReservationTimeBean data = dataList.get(index);
                if (data.getIsReservation() != 1 || !StringUtils.isEmpty(data.getReason())) {
                    continue;
                }

                hasSelect = true;
                mSelectPosition = index;
                mTime = data.getTime();
                mActivity.setPrice(data);
                break;
            }

            if (!hasSelect) {
                mTime = "";
                mActivity.setPrice(null);
            }
            setNewData(dataList);
        }
    }

    @OnClick(R.id.date_more_tv)
    public void onViewClicked() {
        showDatePickerDialog();
    }

    /**
     * The dialog keeps the date list it was given when first created; each show marks the current
     * mDate.
     */
    private void showDatePickerDialog() {
        if (mDayPickerDialog == null) {
            mDayPickerDialog = new DayPickerDialog(mActivity);
            mDayPickerDialog.setData(mDataList, new DayPickerAdapter.IDayPickCallBack() {
                @Override
                public void onClick(String day) {
                    int position = getPositionFromDate(day);
                    if (position >= 0) {
                        // setScrollPosition only moves the tab indicator and does not select the
                        // tab, so onTabSelected does not fire; the date is stored and the times
                        // are reloaded here instead. A day not in the list is ignored.
                        slidingTabs.setScrollPosition(position, 0, true);
                        mDate = day;
                        mActivity.getServiceReservationTimeList();
                    }
                }
            });
        }
        mDayPickerDialog.selectItem(mDate);
        mDayPickerDialog.show();
    }

    /**
     * Returns the first index whose date equals the given one, or -1 if there is none.
     */
    private int getPositionFromDate(String date) {
        int position = -1;
        for (int index = 0; index < mDataList.size(); index++) {
            if (mDataList.get(index).getDate().equals(date)) {
                position = index;
                break;
            }
        }
        return position;
    }

    /**
     * Returns an empty string for a null or empty list or an out-of-range position, such as 7 when
     * there are seven dates.
     */
    private String getDateFromPosition(int position) {
        if (ListUtils.isEmpty(mDataList)) {
            return "";
        }
        if (position < 0 || position > mDataList.size()- 1) {
            return "";
        }
        return mDataList.get(position).getDate();
    }
}
