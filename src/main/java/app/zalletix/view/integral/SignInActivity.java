/*
 * Runs the daily sign-in screen. On creation it asks the presenter for the customer's sign-in
 * data, and the presenter answers through getCustomerSignPointListFinish. That callback fills the
 * header built in initRecyclerView: the sign state, the reminder switch and a calendar. The
 * calendar marks are the last and this month's records plus marks for upcoming sign-ins, built by
 * addSignMarksModel. The callback also fills a two-column grid of exchange items and an
 * advertisement list. Tapping the reminder row flips isOpenSignPushTips, redraws its icon and
 * submits the value, and submitSignPushTipsFinish then shows a tip dialog only when reminders are
 * on.
 */
package app.zalletix.view.integral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.BroadCastManager;
import app.zalletix.model.javabean.integral.CustomerSignPointList;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.model.javabean.integral.SignMarksBean;
import app.zalletix.presenter.integral.SignInContract;
import app.zalletix.presenter.integral.SignInPresenter;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * desction:每日签到
 */

public class SignInActivity extends LdyBaseMvpActivity<SignInContract.View,SignInPresenter> implements SignInContract.View{
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Not bound by annotation, because the view lives in the inflated header; it is assigned in
     * initRecyclerView.
     */
    RecyclerView    mAdvertiseRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TextView tvAclendarTitle;
    private SignCalendar calendar;
    private ImageView ivSignStateImg;
    private TextView tvSignState;
    private TextView tvSignStateText;
    private RelativeLayout rlytMore;
    private RelativeLayout rlytSignRemind;


    private boolean isDrawDown = false;//向下箭头是否按下
    /**
     * 1 means reminders are on and any other value means off; it is first set from the server and
     * then flipped by the reminder row.
     */
    private int isOpenSignPushTips = 0;//是否开启签到推送
    private ImageView ivSignRemind;
    private SignInPushTipDialog signInPushTipDialog;//处理签到后弹框
    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    IntegralParadiseAdapter mAdapter;
    private List<? extends BaseDataBean> dataList;
    private List<IntegralExchangeBean> integralExchangeList;

    private String today = null;
    /**
     * Read by intoData only when non-null, as text in yyyy-MM-dd form.
     */
    private String date = null;
    private TextView tvTitle;

    /**
     * Collects every calendar mark, both past records and predicted future sign-ins, before the
     * whole list is handed to calendar.addMarks.
     */
    private List<SignMarksBean> marksList = new ArrayList<SignMarksBean>();

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar,true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        // The request is sent before the header exists, so the result callback depends on
        // initRecyclerView having created the header views by the time it arrives.
        onDataPrepare();
        initRecyclerView();
    }

    private void initTitle() {
        mToolbarTitle.setText("每日签到");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    private void onDataPrepare(){
        getPresenter().getCustomerSignPointList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "每日签到");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "每日签到");
    }

    private void initRecyclerView(){
        mAdapter = new IntegralParadiseAdapter(R.layout.item_integral_exchange, true);
        mAdapter.openLoadAnimation();

        // Inflated without a parent and later attached as the adapter's header; all header widgets
        // below are found from it.
        View   header = LayoutInflater.from(this).inflate(R.layout.head_signin, null);
        ivSignStateImg = (ImageView) header.findViewById(R.id.iv_sign_state_img);
        tvSignState = (TextView) header.findViewById(R.id.tvSignState);
        tvSignStateText = (TextView) header.findViewById(R.id.tv_sign_state_text);
        ivSignRemind = (ImageView) header.findViewById(R.id.iv_sign_remind);
        tvAclendarTitle = (TextView) header.findViewById(R.id.tv_aclendar_title);
        calendar = (SignCalendar) header.findViewById(R.id.popupwindow_calendar);
        rlytMore = (RelativeLayout) header.findViewById(R.id.rlyt_more);
        rlytSignRemind = (RelativeLayout) header.findViewById(R.id.rlyt_sign_remind);
        mAdvertiseRecyclerView = (RecyclerView) header.findViewById(R.id.rv_advertise_component);
        // Keeps the title text in step with the month the calendar is showing whenever the user
        // pages it.
        calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tvAclendarTitle.setText(year + "年" + month + "月");
            }
        });
        // throttleFirst passes the first click and drops the others within one second, so a double
        // tap opens the exchange screen once.
        RxView.clicks(rlytMore)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(SignInActivity.this,IntegralParadiseActivity.class),false);
            }
        });
        RxView.clicks(rlytSignRemind)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 0 becomes 1, and any other value becomes 0.
                if (isOpenSignPushTips == 0) {
                    isOpenSignPushTips = 1;
                }else {
                    isOpenSignPushTips = 0;
                }
                // true makes turnOnOrOff submit the new value to the presenter after redrawing the
                // icon.
                turnOnOrOff(true);
            }
        });
        mAdapter.addHeaderView(header);
        // Keeps the header visible when the empty view is shown, so the calendar stays on screen
        // with no exchange items.
        mAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerView.addItemDecoration(getItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The empty view is registered but switched off; the result callback turns it on only when
        // there are no exchange items.
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralExchangeBean integralExchangeBean = (IntegralExchangeBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(SignInActivity.this,IntegralExchangeProDetailActivity.class);
                intent.putExtra("EXTRA_INTEGRAL_EXCHANGE",integralExchangeBean);
                startActivity(intent);
            }
        });

        // Starts with no data; the advertisement list is filled or cleared in the result callback.
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(null,this);
        mBaseRecyclerAdapter.setPageType(2);
        mAdvertiseRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdvertiseRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * 设置签到标记数量
     *
     * @param dataType       签到标记数据类型(1:签到  2:补签)
     * @param signType       签到类型(1:每人每天一次签到类型  2:每人一次签到类型  3:每人连续签到类型)
     * @param signPointDate  标记日期
     * @param signPointNum   签到获得积分
     * @param signTitle      签到标题
     */
    public void addSignMarksModel(int dataType, int signType, String signPointDate,
                                    int signPointNum,String signTitle) {
        // The numeric fields are stored as strings by concatenating with "", and signPointDate
        // must be non-null because trim is called on it.
        SignMarksBean model = new SignMarksBean();
        model.setDataType(""+dataType);
        model.setSignType(""+signType);
        model.setSignPointDate(signPointDate.trim());
        model.setSignPointNum(""+signPointNum);
        model.setSignTitle(signTitle);
        marksList.add(model);
    }

    /**
     * 推送提醒设置
     */
    private void submitSignPushTips(){
        getPresenter().submitSignPushTips(isOpenSignPushTips);
    }
    public void intoData(){
        // Formats the device clock as yyyy-MM-dd.
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // Shows the calendar's own current year and month first; a non-null date then overrides
        // both the title and the shown month.
        tvAclendarTitle.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");//显示初始时间
        if (date != null) {
            // The year is the text before the first hyphen and the month is the text between the
            // first and last hyphens; parsing as int turns a month written "07" into 7.
            int years = Integer.parseInt(date.substring(0, date.indexOf("-")));
            int month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
            tvAclendarTitle.setText(years + "年" + month + "月");
            calendar.showCalendar(years, month);
        }
    }

    /**
     * 签到后弹框
     * @param pointNum
     * @param continueDays
     */
    private void signInSucceed(int pointNum,int continueDays){
        // The dialog is shown before setContentView because an AlertDialog installs its own layout
        // when first shown, which would replace content set earlier.
        final AlertDialog signInSucceeddialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        Window window = signInSucceeddialog.getWindow();
        signInSucceeddialog.show();
        // AlertDialog sets this flag when it has no text input; clearing it lets the dialog window
        // interact with the input method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_signin_succeed);
        ImageView ivSigninSucceed = (ImageView)window.findViewById(R.id.iv_signin_succeed);
        window.findViewById(R.id.rlytSigin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInSucceeddialog.dismiss();
            }
        });
        TextView tvSignPointNum = (TextView)window.findViewById(R.id.tv_signPointNum);
        TextView tvPointGetDescriptions = (TextView)window.findViewById(R.id.tv_point_get_descriptions);
        // With pointNum 5 and continueDays 3, the dialog shows "+5" and the consecutive-days text
        // with 3.
        tvSignPointNum.setText("+"+pointNum);
        tvPointGetDescriptions.setText("已连续签到"+continueDays+"天");
    }
    /**
     * 切换签到按钮状态
     * @param isSubmit
     */
    public void turnOnOrOff(boolean isSubmit){
        // Only exactly 1 shows the "on" image, so any other server value is drawn as off.
        if (1 == isOpenSignPushTips) {
            ivSignRemind.setImageResource(R.drawable.ic_signin_btn_on);
        }else {
            ivSignRemind.setImageResource(R.drawable.ic_signin_btn_off);
        }
        // false is used when reflecting the server's value, so loading the screen does not post
        // the same setting back.
        if (isSubmit) {
            submitSignPushTips();
        }
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_recycleview;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }





    /**
     * @param customerSignPointList getCustomerSignPointListFinish
     * @Description 得到签到消息与积分记录
     */
    @Override
    public void getCustomerSignPointListFinish(CustomerSignPointList customerSignPointList) {
        // Runs before the null check, so the calendar title is set even when no data came back.
        intoData();
        if (customerSignPointList != null) {
            isOpenSignPushTips = BaseParser.parseInt(customerSignPointList.getIsOpenSignPushTips());
            turnOnOrOff(false);
            int signType = BaseParser.parseInt(customerSignPointList.getSignType());//签到类型（1、每人每天，2：每人每次签到单次送积分，3：每人每次签到，连续签到送积分）
            int isSigned = BaseParser.parseInt(customerSignPointList.getIsSigned());//今天是否签到（0：未签到、1：已签到
            int signPointNum = BaseParser.parseInt(customerSignPointList.getSignPointNum());
            String serverDate = customerSignPointList.getServerDate();
            String signTitle = customerSignPointList.getSignTitle();
            int tomorrowSignPointNum = BaseParser.parseInt(customerSignPointList.getTomorrowSignPointNum());
            String tomorrowServerDate = customerSignPointList.getTomorrowServerDate();
            int alreadyContinueSignDay = BaseParser.parseInt(customerSignPointList.getAlreadyContinueSignDay());
            // Only the signed state changes the header; when the user has not signed in, the
            // layout's default texts and image stay.
            if (1 == isSigned) {
                tvSignState.setText("已签到");
                ivSignStateImg.setImageResource(R.drawable.ic_signin_after);
                tvSignStateText.setText("明日签到再领"+tomorrowSignPointNum+"积分");
            }
            integralExchangeList = new ArrayList<IntegralExchangeBean>();
            integralExchangeList = customerSignPointList.getAvailableExchageList();
            // A non-empty list shows the "more" row and fills the grid; otherwise the empty view
            // is enabled under the header.
            if (!ListUtils.isEmpty(integralExchangeList)) {
                rlytMore.setVisibility(View.VISIBLE);
                mAdapter.setNewData(integralExchangeList);
            }else {//没有数据
                mAdapter.isUseEmpty(true);
            }

            List<SignMarksBean> lastMonthSignRecordList = new ArrayList<SignMarksBean>();
            lastMonthSignRecordList = customerSignPointList.getLastMonthSignRecordList();
            // Past records go into marksList first, and the predicted marks for upcoming days are
            // appended after them below.
            marksList.addAll(lastMonthSignRecordList);

            List<SignMarksBean> thisMonthSignRecordList = new ArrayList<SignMarksBean>();
            thisMonthSignRecordList = customerSignPointList.getThisMonthSignRecordList();
            marksList.addAll(thisMonthSignRecordList);
            dataList = customerSignPointList.getData();
            if (!ListUtils.isEmpty(dataList)) {
                // The cast is needed because dataList has a wildcard element type.
                mBaseRecyclerAdapter.setNewData((List<BaseDataBean>) dataList);
            }else {
                mBaseRecyclerAdapter.setNewData(null);
            }

            // Type 1 adds a single mark on tomorrow's date with tomorrow's points and the main
            // title.
            if (signType == 1) {//（1、每人每天）
                addSignMarksModel(1,1,tomorrowServerDate,tomorrowSignPointNum,signTitle);
            }else {
                int isTop = BaseParser.parseInt(customerSignPointList.getIsTop());//当前是否已是连续签到天数顶点（0：否、1：是）
                String signSubTitle = customerSignPointList.getSignSubTitle();
                if (signType == 2) {//（2、每人每次签到单次送积分）
                    int increasePointNum = BaseParser.parseInt(customerSignPointList.getIncreasePointNum());
                    int topDay = BaseParser.parseInt(customerSignPointList.getTopDay());
                    String topDate = customerSignPointList.getTopDate();
                    int topPointNum = BaseParser.parseInt(customerSignPointList.getTopPointNum());
                    // When not yet at the top day, two marks are added: tomorrow's points under
                    // the main title and the top day's points under the subtitle. At the top, only
                    // tomorrow's mark is added, and it uses the subtitle.
                    if (isTop == 0) {
                        addSignMarksModel(1,2,tomorrowServerDate,tomorrowSignPointNum,signTitle);
                        addSignMarksModel(1,2,topDate,topPointNum,signSubTitle);
                    }else {
                        addSignMarksModel(1,2,tomorrowServerDate,tomorrowSignPointNum,signSubTitle);
                    }
                }else if(signType == 3){//（3、每人每次签到，连续签到送积分）
                    int continueSignDay = BaseParser.parseInt(customerSignPointList.getContinueSignDay());
                    String continueSignDate = customerSignPointList.getContinueSignDate();
                    int sendPointNum = BaseParser.parseInt(customerSignPointList.getSendPointNum());
                    // Whatever isTop is, two marks are added: tomorrow's (stored with sign type 2)
                    // and the continuous-sign reward on continueSignDate (type 3).
                    if (isTop == 0) {
                        addSignMarksModel(1,2,tomorrowServerDate,tomorrowSignPointNum,signTitle);
                        addSignMarksModel(1,3,continueSignDate,sendPointNum,signSubTitle);
                    }else{
                        addSignMarksModel(1,2,tomorrowServerDate,tomorrowSignPointNum,signTitle);
                        addSignMarksModel(1,3,continueSignDate,sendPointNum,signSubTitle);
                    }
                }
            }
            calendar.addMarks(marksList);
            int isFirstSigned = BaseParser.parseInt(customerSignPointList.getIsFirstSigned());
            // When the server reports this visit as the day's first sign-in, the success dialog is
            // shown and two broadcasts let other screens refresh.
            if(1 == isFirstSigned){
                signInSucceed(signPointNum, alreadyContinueSignDay);
                sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
                BroadCastManager.sendSigninSuccess(this);
            }
        }
    }

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {

    }

    @Override
    public void submitSignPushTipsFinish() {
        // The dialog is shown only after reminders are turned on; it is created on first use and
        // then reused.
        if (isOpenSignPushTips == 1) {
            if (signInPushTipDialog == null) {
                signInPushTipDialog = new SignInPushTipDialog(this);
            }
            signInPushTipDialog.show();
        }
    }

    private RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // In the two-column grid, position 0 is the header and gets no offsets. Odd
                // positions form the left column, so position 1 gets left 10dp and right 5dp, and
                // even positions form the right column, so position 2 gets right 10dp and left
                // 5dp. The two 5dp halves make a 10dp gap between columns that matches the 10dp
                // outer edges.
                int space = SizeUtils.dp2px(10);
                int halfSpace = SizeUtils.dp2px(5);
                if (parent.getChildAdapterPosition(view) != 0) {//去除HeadView的偏移量
                    outRect.bottom = space;
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {//右侧
                        outRect.right = space;
                        outRect.left = halfSpace;
                    }else if (parent.getChildAdapterPosition(view) % 2 == 1) {//左侧
                        outRect.left = space;
                        outRect.right = halfSpace;
                    }
                }
            }
        };
    }

}
