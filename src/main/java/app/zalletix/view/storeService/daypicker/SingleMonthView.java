/*
 * Draws one month: a year-month heading and a seven-column grid of day cells fed by DayAdapter.
 * The heading comes from the first cell, which may be a padding cell, since padding cells still
 * carry the year and month. Each cell is coloured by reservability, weekend column, a 今天/明天/后天
 * label and selection. A cell counts as selected if it matches mSelectPosition or the date held by
 * the hosting ServiceSubscribeActivity. Taps report the cell's date string through the callback
 * that DayPickerAdapter passes in.
 */
package app.zalletix.view.storeService.daypicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.storeService.subscribe.ServiceSubscribeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;

public class SingleMonthView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.ym_tv)
    TextView ymTv;
    @BindView(R.id.day_rv)
    RecyclerView dayRv;
    private DayAdapter dayAdapter;
    //当前选中的位置
    private int mSelectPosition = -1;
    public SingleMonthView(Context context){
        this(context,null);
    }

    public SingleMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleMonthView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        inflate(context, R.layout.view_single_month, this);
        // Binding after inflation fills ymTv and dayRv through SingleMonthView_ViewBinding, which
        // throws if either id is missing from the layout.
        ButterKnife.bind(this, this);

        dayRv.setHasFixedSize(true);
        // Seven columns, one per weekday, matching the front padding from DayPickerAdapter so that
        // column 0 is Sunday.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 7);
        dayRv.setLayoutManager(linearLayoutManager);
        dayAdapter = new DayAdapter(context);
        dayRv.setAdapter(dayAdapter);

    }

    //点击事件
    private DayPickerAdapter.IDayPickCallBack mCallBack;

    public void setClickCallBack(DayPickerAdapter.IDayPickCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Passing false clears the selection whatever position is given; only the cell at position is
     * rebound.
     */
    public void selectItem(int position,boolean isSelected) {
        //更新点击item
        if(!isSelected){
            mSelectPosition = -1;
        }else{
            mSelectPosition = position;
        }
        dayAdapter.notifyItemChanged(position);
    }

    public void setData(ArrayList<CalendarDay> calendarDays) {
        if (ListUtils.isEmpty(calendarDays)) {
            return;
        }
        // The heading comes from the first cell; padding cells keep the month's year and month, so
        // this works even when that cell is blank.
        CalendarDay calendarDay = calendarDays.get(0);
        // Single-digit months get a leading zero, so month 3 shows as the year followed by 年03月.
        if (calendarDay.month < 10) {
            ymTv.setText(calendarDay.year + "年0" + calendarDay.month + "月");
        } else {
            ymTv.setText(calendarDay.year + "年" + calendarDay.month + "月");
        }
        dayAdapter.setData(calendarDays);

    }

    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private ArrayList<CalendarDay> calendarDayList;

        public DayAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            calendarDayList = new ArrayList<>();
        }

        public void setData(ArrayList<CalendarDay> dataList) {
            // Copies into the adapter's own list, so later changes to the caller's list do not
            // reach the grid until setData is called again.
            calendarDayList.clear();
            calendarDayList.addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_calendar_day, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            //颜色重置
            holder.itemView.setBackgroundColor(Color.WHITE);
            // The background was reset first because a recycled holder may still carry the red
            // selected background.
            CalendarDay calendarDay = calendarDayList.get(position);
            // Padding cells show nothing and skip every colour rule below.
            if (calendarDay.day == 0) {
                holder.dayTv.setText("");
                holder.titleTv.setText("");
                return;
            }

            //不可预约
            if (calendarDay.isReservation == 0) {
                holder.dayTv.setTextColor(0xFFDDDDDD);
            } else {
                // The column comes from the position; with the front padding, 0 is Sunday and 6 is
                // Saturday, so reservable weekend days turn red and weekdays dark grey.
                int number = position % 7;
                if (!(number == 6||number==0)) {
                    holder.dayTv.setTextColor(0xFF333333);
                } else {
                    holder.dayTv.setTextColor(0xFFFF5252);
                }
            }

            holder.dayTv.setText(calendarDay.day + "");

            //默认
            holder.titleTv.setTextColor(0xFF666666);
            // Only these three labels are shown; any other title leaves the line empty.
            if("今天".equals(calendarDay.dateTitle) || "明天".equals(calendarDay.dateTitle) || "后天".equals(calendarDay.dateTitle)){
                holder.titleTv.setText(calendarDay.dateTitle);
            }else{
                holder.titleTv.setText("");
            }

            //判断当前点击日期
            if(position == mSelectPosition || calendarDay.toString().equals(((ServiceSubscribeActivity)mContext).getDate())){
                holder.dayTv.setTextColor(0xFFFFFFFF);
                holder.titleTv.setTextColor(0xFFFFFFFF);
                holder.itemView.setBackgroundColor(0xFFFF5252);
            }
        }

        @Override
        public int getItemCount() {
            return calendarDayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View itemView;
            TextView titleTv; //标题
            TextView tagTv; //标签
            TextView dayTv; //日期

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleTv = itemView.findViewById(R.id.title_tv);
                dayTv = itemView.findViewById(R.id.day_tv);
                tagTv = itemView.findViewById(R.id.tag_tv);

                this.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Padding cells and non-reservable days report here too; a padding cell
                        // gives a day part of "00".
                        int position = getAdapterPosition();
                        CalendarDay calendarDay = calendarDayList.get(position);

                        if (mCallBack != null) {
                            // No click is reported when the callback was never set.
                            mCallBack.onClick(calendarDay.toString());
                        }
                    }
                });
            }
        }

    }

}
