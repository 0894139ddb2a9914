/*
 * Shows a paged list of commission records for one of two record types, chosen by the int intent
 * extra (0 or 1). Above the list sit a header amount and three filter tabs: type, source and
 * month. onCreateMvp runs a fixed order: it reads the extra, builds the source and year option
 * lists, builds the views and popups, then starts the first load, so the adapters exist before any
 * response arrives. Each filter choice stores its value in a field, closes its popup and calls
 * autoRefresh. The refresh listener then asks the presenter for the first page using every current
 * filter field, and load-more asks for the next page with the same fields.
 */
package app.zalletix.view.commission;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.commission.CommissionSourceTypeBean;
import app.zalletix.model.javabean.commission.CommissionTypeBean;
import app.zalletix.model.javabean.commission.DetailRecordBean;
import app.zalletix.presenter.commission.CommissionDetailContract;
import app.zalletix.presenter.commission.CommissionDetailPresenter;
import app.zalletix.view.customView.CustomPopWindow;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;
import app.zalletix.view.productList.DrawableCenterTextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.customView.dialog.CommentTipDialog;
import com.sylarix.androidframe.customView.picker.PickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 佣金明细记录页
 * CommissionDetailActivity
 */
public class CommissionDetailActivity extends LdyBaseMvpActivity<CommissionDetailContract.View, CommissionDetailPresenter>
        implements CommissionDetailContract.View {

    /**
     * The int stored under this key picks the page title and header label, and is also sent to the
     * presenter with every request.
     */
    public final static String INTENT_KEY_COMMISSION_TYPE = "commissionType";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.detail_record_commission_amount_tv)
    TextView mTvCommissionAmount;
    @BindView(R.id.detail_record_commission_intro_tv)
    TextView mTvCommissionIntro;
    @BindView(R.id.detail_record_filter_commission_type_tv)
    DrawableCenterTextView mTvSortByType;
    @BindView(R.id.detail_record_filter_commission_ori_tv)
    DrawableCenterTextView mTvSortByOri;
    @BindView(R.id.detail_record_filter_time_tv)
    DrawableCenterTextView mTvSortByTime;
    @BindView(R.id.detail_record_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.detail_record_rv)
    RecyclerView mRvDetailRecord;

    /**
     * Both arrays are indexed by mCommissionRecordType, so the record type is expected to be 0 or
     * 1.
     */
    private final static String[] PAGE_TITLE = {"明细记录", "待结算金额"};
    private final static String[] COMMISSION_INTRO_TXT = {"累计金额", "待结算金额"};

    /**
     * Empty marker annotation placed on showFilterPop's parameter; it has no members and does not
     * itself limit which ints can be passed.
     */
    @interface filterTabSelected {
    }

    /**
     * mCommissionSourceType holds the position picked in the source popup, which equals the id
     * given to that entry in initFilterData; both ints start at 0.
     */
    private int mCommissionRecordType, mCommissionSourceType;
    private CommentTipDialog mCommissionIntroDialog;
    private CustomPopWindow mPopCommissionType, mPopCommissionSource, mPopTime;
    /**
     * Holds the fixed source options; its entries are CommissionSourceTypeBean objects built in
     * initFilterData.
     */
    private List<CommissionTypeBean.CommissionType> mSourceTypeBeanList;
    private CommissionDetailAdapter mRecordItemAdapter;
    private CommissionTypeItemAdapter mTypeItemAdapter, mSourceItemAdapter;
    private PickerView mYearPick, mMonthPick;
    private List<String> mYearFilterList;
    /**
     * Month picker values: index i holds month i+1, without zero padding.
     */
    private final static List<String> ALL_MONTHS = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"));
    /**
     * The index of each label doubles as the source id sent to the presenter, so the order of
     * these labels fixes the ids.
     */
    private final static List<String> ALL_SOURCE_LABELS = new ArrayList<>(Arrays.asList("全部来源", "线上订单", "门店消费"));
    /**
     * TYPE_TAB, SOURCE_TAB and TIME_TAB are the tab indices handled by showFilterPop;
     * STARTING_YEAR is the oldest year offered in the time picker.
     */
    private final static int TYPE_TAB = 0, SOURCE_TAB = 1, TIME_TAB = 2, STARTING_YEAR = 2014;
    /**
     * Stays null until a type is picked, so the first loads pass null as the type.
     */
    private String mCommissionType;
    /**
     * Both stay empty until the time popup is confirmed, so the first requests pass empty strings
     * for year and month.
     */
    private String mYear = "", mMonth = "";
    private final static int ITEM_LAYOUT_RES_ID = R.layout.item_commission_detail, PAGE_LAYOUT_RES_ID = R.layout.activity_commission_detail;

    /**
     * Milliseconds during which throttleFirst drops further taps on the same tab after the first
     * one.
     */
    private static final long RX_THROTTLE_TIME = 500L;


    @Override
    public CommissionDetailPresenter createPresenter() {
        return new CommissionDetailPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // Must run before initView, because the toolbar title and the header label both read the
        // record type.
        getIntentData();
        initFilterData();
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * 获取参数
     */
    private void getIntentData() {
        // Falls back to 0 when the extra is absent.
        mCommissionRecordType = getIntent().getIntExtra(INTENT_KEY_COMMISSION_TYPE, 0);
    }

    private void initFilterData() {
        //预设来源list
        mSourceTypeBeanList = new ArrayList<>();
        // Each label gets its list index as its id string, so the ids are "0", "1" and "2" in
        // label order.
        final int SIZE = ALL_SOURCE_LABELS.size();
        for (int i = 0; i < SIZE; i++) {
            CommissionSourceTypeBean bean = new CommissionSourceTypeBean();
            bean.setCommissionType(Integer.toString(i));
            bean.setCommissionTypeName(ALL_SOURCE_LABELS.get(i));
            mSourceTypeBeanList.add(bean);
        }

        //初始化年份过滤列表
        mYearFilterList = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // If the device clock reports a year before STARTING_YEAR, the list stays empty and the
        // year picker gets no data.
        if (STARTING_YEAR > currentYear) {
            return;
        }
        //从2014开始
        for (int year = STARTING_YEAR; year <= currentYear; ++year) {
            mYearFilterList.add(Integer.toString(year));
        }
    }

    private void initView() {
        initToolbar();
        initCommissionAmount();
        initFilterTabAndTip();
        initSrlAndRv();
    }

    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, PAGE_TITLE[mCommissionRecordType]);
    }

    private void initCommissionAmount() {
        // Only type 0 gets the question-mark icon and the tap-to-explain dialog; the other type
        // clears the icon and gets no click listener here.
        if (mCommissionRecordType == 0) {
            mTvCommissionIntro.setText(COMMISSION_INTRO_TXT[0]);
            mTvCommissionIntro.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_question_mark), null);
            mTvCommissionIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommissionIntroDialog();
                }
            });
        } else {
            mTvCommissionIntro.setText(COMMISSION_INTRO_TXT[1]);
            mTvCommissionIntro.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void showCommissionIntroDialog() {
        // The dialog is built on the first tap and reused afterwards; its OK button only dismisses
        // it.
        if (mCommissionIntroDialog == null) {
            mCommissionIntroDialog = new CommentTipDialog(this, 1);
            mCommissionIntroDialog.setOkStr("我知道了");
            mCommissionIntroDialog.setDialogTitle("该佣金为以下已结算佣金和待结算佣金的总和");
            mCommissionIntroDialog.setOnCommonDialogClickListener(new CommentTipDialog.OnCommonDialogClickListener() {
                @Override
                public void commonDialogClick(View v) {
                    mCommissionIntroDialog.dismiss();
                }
            });
        }
        mCommissionIntroDialog.show();
    }

    private void initFilterTabAndTip() {
        initCommissionTypePop();
        initCommissionSourcePop();
        initTimePop();
        initFilterTabClick();
    }

    private void initCommissionTypePop() {
        // Inflated without a parent because it becomes the popup content; the popup fills the
        // screen, so taps on this root outside the list reach the listener below.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.pop_my_commission_type_filter, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopCommissionType.onDismiss();
            }
        });
        // mTypeItemAdapter starts empty; loadCommissionTypeListSuccess fills it once the presenter
        // answers.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.item_commission_type_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTypeItemAdapter = new CommissionTypeItemAdapter(R.layout.item_pop_my_commission_type);
        mTypeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry supplies both the type id sent to the presenter and the tab
                // label.
                mCommissionType = mTypeItemAdapter.getData().get(position).getTypeId();
                mTvSortByType.setText(mTypeItemAdapter.getData().get(position).getTypeName());
                mTypeItemAdapter.updateUi(position);
                // Dismissing fires the dismiss listener below, which restores the tab's unselected
                // look before the refresh starts.
                mPopCommissionType.dismiss();
                mRefreshLayout.autoRefresh();
            }
        });
        recyclerView.setAdapter(mTypeItemAdapter);

        mPopCommissionType = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Runs on every dismissal, whatever caused it, so the tab arrow always
                        // goes back down.
                        updateFilterTab(mTvSortByType, false);
                    }
                })
                .create();
    }

    private void initCommissionSourcePop() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.pop_my_commission_type_filter, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopCommissionSource.onDismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.item_commission_type_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSourceItemAdapter = new CommissionTypeItemAdapter(R.layout.item_pop_my_commission_type);
        mSourceItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position works as the source id because initFilterData gave each entry an id
                // equal to its list position.
                mCommissionSourceType = position;
                mTvSortByOri.setText(ALL_SOURCE_LABELS.get(position));
                mSourceItemAdapter.updateUi(position);
                mPopCommissionSource.dismiss();
                mRefreshLayout.autoRefresh();
            }
        });
        recyclerView.setAdapter(mSourceItemAdapter);
        // Source options are fixed, so this adapter is filled here, unlike the type adapter.
        mSourceItemAdapter.setNewData(mSourceTypeBeanList);

        mPopCommissionSource = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the source tab's unselected look whenever this popup closes.
                        updateFilterTab(mTvSortByOri, false);
                    }
                })
                .create();
    }

    private void initTimePop() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.pop_my_commission_time_filter, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopTime.onDismiss();
            }
        });
        view.findViewById(R.id.my_commission_time_filter_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each picker returns a selected index, which is mapped back through the same list
                // passed to its setData below.
                mYear = mYearFilterList.get(mYearPick.getCurrentSelected());
                mMonth = ALL_MONTHS.get(mMonthPick.getCurrentSelected());
                // For a picked month "3" the tab shows the year followed by "-03", while mMonth
                // itself stays "3" for the request.
                mTvSortByTime.setText(String.format("%s-%s", mYear, formatMonth(mMonth)));
                mPopTime.dismiss();
                mRefreshLayout.autoRefresh();
            }
        });
        mYearPick = view.findViewById(R.id.my_commission_years_picker_view);
        mMonthPick = view.findViewById(R.id.my_commission_month_picker_view);
        // The year picker gets mYearFilterList as built in initFilterData, so initFilterData must
        // run before this.
        mYearPick.setData(mYearFilterList);
        mMonthPick.setData(ALL_MONTHS);
        mYearPick.setSelectedTextColor(ContextCompat.getColor(this, R.color.main_color));
        mMonthPick.setSelectedTextColor(ContextCompat.getColor(this, R.color.main_color));

        mPopTime = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the time tab's unselected look whenever this popup closes.
                        updateFilterTab(mTvSortByTime, false);
                    }
                })
                .create();
    }

    /**
     * UI上设置时间格式"MM"
     */
    private String formatMonth(String month) {
        // Pads single-digit months only: "3" becomes "03" and "11" stays as it is.
        if (month.length() == 1) {
            month = "0" + month;
        }
        return month;
    }

    /**
     * 设置切换filter tab点击事件
     */
    private void initFilterTabClick() {
        // Each tab gets its own throttled click stream, so quick double taps on one tab open its
        // popup only once.
        RxView.clicks(mTvSortByType)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showFilterPop(TYPE_TAB);
                    }
                });
        RxView.clicks(mTvSortByOri)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showFilterPop(SOURCE_TAB);
                    }
                });
        RxView.clicks(mTvSortByTime)
                .throttleFirst(RX_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showFilterPop(TIME_TAB);
                    }
                });
    }

    private void showFilterPop(@filterTabSelected int tab) {
        // Exactly one tab is drawn as selected; the other two go back to dark text and the down
        // arrow.
        updateFilterTab(mTvSortByType, tab == TYPE_TAB);
        updateFilterTab(mTvSortByOri, tab == SOURCE_TAB);
        updateFilterTab(mTvSortByTime, tab == TIME_TAB);

        // Each popup is anchored directly under its own tab, with no offset.
        switch (tab) {
            case TYPE_TAB:
                mPopCommissionType.showAsDropDown(mTvSortByType, 0, 0);
                break;
            case SOURCE_TAB:
                mPopCommissionSource.showAsDropDown(mTvSortByOri, 0, 0);
                break;
            case TIME_TAB:
                mPopTime.showAsDropDown(mTvSortByTime, 0, 0);
                break;
        }
    }

    /**
     * 更新滤镜icon。isShow=true,当前选中，显示上箭头 isShow=false,显示下箭头
     */
    private void updateFilterTab(DrawableCenterTextView tvOri, boolean isShow) {
        // Returns without doing anything when given null.
        if (tvOri == null) {
            return;
        }

        tvOri.setTextColor(ContextCompat.getColor(this, isShow ? R.color.main_color : R.color.dark_text_color));
        tvOri.setCompoundDrawablesWithIntrinsicBounds(null, null, isShow ?
                ContextCompat.getDrawable(this, R.drawable.ic_drop_up_pink) : ContextCompat.getDrawable(this, R.drawable.my_shop_down), null);
    }

    /**
     * 初始化刷新控件和RecyclerView
     */
    private void initSrlAndRv() {
        // The refresh header does not push the list down, and the list content is disabled while a
        // refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        //刷新控件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every refresh, whether pulled by hand or started by autoRefresh after a filter
                // change, reloads from the first page.
                getDetailRecordList(true);
            }
        });
        mRvDetailRecord.setLayoutManager(new LinearLayoutManager(this));
        mRecordItemAdapter = new CommissionDetailAdapter(ITEM_LAYOUT_RES_ID);
        // Load-more fires when scrolling reaches the end of mRvDetailRecord and asks for the next
        // page with the same filter fields.
        mRecordItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDetailRecordList(false);
            }
        }, mRvDetailRecord);
        mRecordItemAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mRecordItemAdapter.setEmptyView(getEmptyView());
        // The empty view stays hidden until the first response arrives, so the no-records tip does
        // not show during the initial load; both load callbacks turn it on.
        mRecordItemAdapter.isUseEmpty(false);
        mRvDetailRecord.setAdapter(mRecordItemAdapter);
    }

    private View getEmptyView() {
        @SuppressLint("InflateParams") View notDataView = LayoutInflater.from(this).inflate(R.layout.layout_commission_empty, null);
        TextView tvTip = notDataView.findViewById(R.id.emptyView);
        tvTip.setText("暂无佣金记录");
        return notDataView;
    }

    /**
     * 获取佣金明细记录列表
     *
     * @param isRefresh true：刷新，false：加载更多
     */
    private void getDetailRecordList(boolean isRefresh) {
        getPresenter().getDetailRecordList(isRefresh, mCommissionRecordType, mCommissionType, mCommissionSourceType, mYear, mMonth);
    }

    private void initData() {
        // The record load and the type list request start together; the records do not wait for
        // the type options.
        mRefreshLayout.autoRefresh();
        // Sends the guider id and the record type, both as strings.
        getPresenter().getCommissionTypeList(Integer.toString(Constants.cust.getGuiderId()), "" + mCommissionRecordType);
    }

    @Override
    public void loadDetailRecordsSuccess(boolean isRefresh, DetailRecordBean bean) {
        // Re-enables pull-to-refresh and ends the refresh animation, whether this response answers
        // a refresh or a load-more.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mRecordItemAdapter.isUseEmpty(true);
        if (bean == null) {
            // A null response clears the list, and because the empty view is now enabled the
            // no-records tip appears.
            mRecordItemAdapter.setNewData(Collections.EMPTY_LIST);
            return;
        }

        setTopCommissionAmount(bean.getTotalCommission());

        // A null list leaves both the adapter data and its load-more state unchanged.
        final List<DetailRecordBean.CommissionItem> COMMISSION_LIST = bean.getCommissionList();
        if (COMMISSION_LIST == null) {
            return;
        }
        //加载列表
        if (isRefresh) {
            mRecordItemAdapter.setNewData(COMMISSION_LIST);
        } else {
            mRecordItemAdapter.addData(COMMISSION_LIST);
        }
        // A non-empty page lets checkLoadMore decide from the total and the page size; an empty
        // page marks the end so no more load-more requests fire.
        if (!ListUtils.isEmpty(COMMISSION_LIST)) {
            checkLoadMore(isRefresh, mRecordItemAdapter, bean.getTotal(), getPresenter().getPageSize());
        } else {
            mRecordItemAdapter.loadMoreEnd();
        }
    }

    /**
     * top commission amount
     *
     * @param commissionAmount commission txt
     */
    private void setTopCommissionAmount(String commissionAmount) {
        // A null amount becomes an empty string, so only the currency sign ¥ is shown.
        final String ERROR_TXT = "", SYMBOL_TXT = "\u00a5";
        final int SYMBOL_SIZE = 35;
        final int TXT_SIZE = 45;

        if (commissionAmount == null) {
            commissionAmount = ERROR_TXT;
        }

        // Passing true makes the sizes sp units: the ¥ sign is drawn at 35sp and the amount at
        // 45sp, so "12.50" shows a smaller ¥ before a larger 12.50.
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(SYMBOL_TXT)
                .setFontSize(SYMBOL_SIZE, true)
                .append(commissionAmount)
                .setFontSize(TXT_SIZE, true)
                .create();

        mTvCommissionAmount.setText(spannableStringBuilder);
    }

    @Override
    public void loadDetailRecordsFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a pending load-more is put into the adapter's failed load-more state; a failed
        // refresh just ends the refresh animation.
        if (mRecordItemAdapter.isLoading()) {
            mRecordItemAdapter.loadMoreFail();
        }
        mRecordItemAdapter.isUseEmpty(true);
    }

    @Override
    public void loadCommissionTypeListSuccess(List<CommissionTypeBean.CommissionType> dataList) {
        List<CommissionTypeBean.CommissionType> list = new ArrayList<>();
        // The all-type entry always sits at position 0, ahead of the server's types; a null
        // dataList leaves it as the only entry.
        list.add(new AllTypeCommissionType());
        if (dataList != null) {
            list.addAll(dataList);
        }

        mTypeItemAdapter.setNewData(list);
    }

    @Override
    public void loadCommissionTypeListFail(String msg) {
        // A failure only shows the message, and the type popup keeps whatever list it already had.
        showToast(msg);
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }
}
