/*
 * Shows a record screen with top and bottom banners and three reward amounts with a progress bar
 * and completion marks. Below them it shows either a completion section or day counts, a flipping
 * list of refund tips, and a month calendar with marked dates. On creation it sets up the toolbar,
 * tip text and calendar header, and asks the presenter for data. The data arrives through
 * getTodayGroupEarnTabSuccess, which stores the bean and fills every section from it. The stored
 * bean also gates the rule screen, and a flag in it can pop up BdCompleteDialog.
 */
package app.zalletix.view.groupEarn;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.groupEarn.BdRecordBean;
import app.zalletix.model.javabean.integral.SignMarksBean;
import app.zalletix.view.customizedView.RoundedRectProgressBar;
import app.zalletix.view.integral.SignCalendar;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BdRecordActivity extends LdyBaseMvpActivity<BdRecordContract.View, BdRecordPresenter> implements BdRecordContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivTopBanner)
    ImageView ivTopBanner;
    @BindView(R.id.ivBottomBanner)
    ImageView ivBottomBanner;
    @BindView(R.id.calendar)
    SignCalendar calendar;
    @BindView(R.id.tv_aclendar_title)
    TextView tvCalendarTitle;
    @BindView(R.id.tvAccelerate)
    TextView tvAccelerate;
    @BindView(R.id.tvBdTip)
    TextView tvBdTip;
    @BindView(R.id.tvSevenMoney)
    TextView tvSevenMoney;
    @BindView(R.id.tvTenMoney)
    TextView tvTenMoney;
    @BindView(R.id.tvTwentyOne)
    TextView tvTwentyOne;
    @BindView(R.id.ivCompleteSeven)
    ImageView ivCompleteSeven;
    @BindView(R.id.ivCompleteTen)
    ImageView ivCompleteTen;
    @BindView(R.id.ivCompleteTwentyOne)
    ImageView ivCompleteTwentyOne;
    @BindView(R.id.tvBdDay)
    TextView tvBdDay;
    @BindView(R.id.tvEarnCount)
    TextView tvEarnCount;
    @BindView(R.id.tvCompleteBd)
    TextView tvCompleteBd;
    @BindView(R.id.flCompleteBdTip)
    FrameLayout flCompleteBdTip;
    @BindView(R.id.tvCompleteBdTip)
    TextView tvCompleteBdTip;
    @BindView(R.id.lnBdDay)
    LinearLayout lnBdDay;
    @BindView(R.id.marqueeView)
    UPMarqueeView marqueeView;

    @BindView(R.id.bdProgress)
    RoundedRectProgressBar bdProgress;

    /**
     * Last bean delivered to this view; it is null until the first successful load, and while it
     * is null the rule button does nothing.
     */
    private BdRecordBean bdRecordBean;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    public BdRecordPresenter createPresenter() {
        return new BdRecordPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "帮点日历");
        // Data is requested here, but the views that depend on it are filled only in
        // getTodayGroupEarnTabSuccess.
        onDataPrepare();

        // Builds the tip from three spans; only the middle 100% is enlarged, to 24 with the true
        // flag meaning dp rather than px.
        tvBdTip.setText(new SpanUtils().append("连续帮点").append("100%").setFontSize(24, true).append("得福利").create());

        // The header starts from the calendar's current year and month and is rewritten by the
        // listener whenever the calendar reports a month change, such as after lastMonth or
        // nextMonth.
        tvCalendarTitle.setText(String.format("%s年%s月", calendar.getCalendarYear(), calendar.getCalendarMonth()));
        calendar.setShowTodayBg(true);
        calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tvCalendarTitle.setText(String.format("%s年%s月", year, month));
            }
        });
    }

    private void onDataPrepare() {
        getPresenter().getBdRecordData();
    }

    @OnClick({R.id.ivLastMonth, R.id.ivNextMonth, R.id.tvAccelerate, R.id.tvRule})
    protected void onClick(View view) {
        // The month arrows page the calendar, and tvAccelerate calls UIHelper.goGroupEarnActivity
        // with an empty string and 1. The rule screen opens only once data has loaded.
        switch (view.getId()) {
            case R.id.ivLastMonth:
                calendar.lastMonth();
                break;
            case R.id.ivNextMonth:
                calendar.nextMonth();
                break;
            case R.id.tvAccelerate:
                UIHelper.goGroupEarnActivity(this, "", 1);
                break;
            case R.id.tvRule:
                if (bdRecordBean == null) {
                    return;
                }
                startActivity(new Intent(this, BdRuleActivity.class));
                break;
        }
    }

    @Override
    public void getTodayGroupEarnTabSuccess(BdRecordBean bdRecordBean) {
        // The bean is kept first so the rule button works from here on. The completion marks and
        // the marquee are only ever made visible in this method, so their hidden state comes from
        // the layout.
        this.bdRecordBean = bdRecordBean;
        WelreVioImageLoader.getInstance().loadImage(bdRecordBean.getTopBanner(), ivTopBanner);
        WelreVioImageLoader.getInstance().loadImage(bdRecordBean.getBottomBanner(), ivBottomBanner);

        // Each amount is a ¥ prefix, the message from the bean in bold at 25 dp, and a fixed unit
        // suffix; the message is shown as given.
        tvSevenMoney.setText(new SpanUtils().append("¥").append(bdRecordBean.getSevenReceiveMsg()).setFontSize(25, true).setBold().append("元").create());
        tvTenMoney.setText(new SpanUtils().append("¥").append(bdRecordBean.getTenReceiveMsg()).setFontSize(25, true).setBold().append("元").create());
        tvTwentyOne.setText(new SpanUtils().append("¥").append(bdRecordBean.getTwentyOneReceiveMsg()).setFontSize(25, true).setBold().append("元").create());
        // The three checks run in order and each one overwrites the progress, so the last
        // milestone reached wins. For example, with seven and ten at 1 and twenty-one at 0, the
        // bar is set to 35, then to 70, and ends at 70.
        if (bdRecordBean.getSevenReceive() == 1) {
            bdProgress.setProgress(35);
            ivCompleteSeven.setVisibility(View.VISIBLE);
        }
        if (bdRecordBean.getTenReceive() == 1) {
            bdProgress.setProgress(70);
            ivCompleteTen.setVisibility(View.VISIBLE);
        }
        if (bdRecordBean.getTwentyOneReceive() == 1) {
            bdProgress.setProgress(100);
            ivCompleteTwentyOne.setVisibility(View.VISIBLE);
        }

        // The completed state shows the completion text and hides the day counts. The sub-title
        // box is shown only for a non-empty sub-title; otherwise it keeps its layout visibility.
        if (bdRecordBean.getBdCompleted() == 1) {
            tvCompleteBd.setVisibility(View.VISIBLE);
            lnBdDay.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(bdRecordBean.getCompleteSubTitle())) {
                flCompleteBdTip.setVisibility(View.VISIBLE);
                tvCompleteBdTip.setText(bdRecordBean.getCompleteSubTitle());
            }
        } else {
            // Otherwise the completion views are hidden, and each of the two counts is drawn
            // between fixed texts with the number at 18 dp in the main color.
            tvCompleteBd.setVisibility(View.GONE);
            flCompleteBdTip.setVisibility(View.GONE);
            lnBdDay.setVisibility(View.VISIBLE);
            tvEarnCount.setText(new SpanUtils()
                    .append("再连续帮点").append(String.valueOf(bdRecordBean.getNeedBdNum())).setFontSize(18, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                    .append("天赚").create());
            tvBdDay.setText(new SpanUtils()
                    .append("已连续帮点").append(String.valueOf(bdRecordBean.getSeriesBdNum())).setFontSize(18, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color))
                    .append("天").create());

            // Each refund string becomes a centered, full-width TextView at 13 sp for the marquee.
            // A null or empty list leaves the marquee untouched.
            if (bdRecordBean.getRefundList() != null && bdRecordBean.getRefundList().size() > 0) {
                marqueeView.setVisibility(View.VISIBLE);
                List<View> views = new ArrayList<>();
                for (String tip : bdRecordBean.getRefundList()) {
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    textView.setText(tip);
                    textView.setTextSize(13);
                    textView.setGravity(Gravity.CENTER);
                    views.add(textView);
                }
                marqueeView.setViews(views);
                // With a single tip, flipping is stopped so the same view is not cycled.
                if (bdRecordBean.getRefundList().size() == 1) {
                    marqueeView.stopFlipping();
                }
            }
        }

        // The dialog is created and shown whenever the flag is 1, on each delivery of data.
        if (bdRecordBean.getShowCompletePop() == 1) {
            //帮点完成
            BdCompleteDialog dialog = new BdCompleteDialog(this);
            dialog.show();
        }

        // Each record date is trimmed and wrapped in a SignMarksBean with type codes 0 and 2, a
        // point count of 0 and an empty title. Marks are added only when the list is non-empty.
        List<SignMarksBean> data = new ArrayList<>();
        if (bdRecordBean.getBdRecords() != null && bdRecordBean.getBdRecords().size() > 0) {
            for (String item : bdRecordBean.getBdRecords()) {
                SignMarksBean signMarksBean = new SignMarksBean();
                signMarksBean.setDataType("0");
                signMarksBean.setSignType("2");
                signMarksBean.setSignPointDate(item.trim());
                signMarksBean.setSignPointNum("0");
                signMarksBean.setSignTitle("");
                data.add(signMarksBean);
            }
            calendar.addMarks(data);
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bd_record;
    }
}
