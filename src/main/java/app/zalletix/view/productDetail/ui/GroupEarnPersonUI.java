/*
 * Lists the sellers of a group-earn product, each with an avatar, name, needed people, commission,
 * countdown and join button. setUiData rebuilds all rows: up to three are stacked in lnContent,
 * while longer lists are split two per page into an auto-flipping ViewFlipper. Every CountDownUtil
 * started is kept in countDownUtils, so a rebuild or a detach from the window can cancel them all.
 * Taps open dialogs, which report back through the interfaces this view implements. "See more"
 * goes through GroupEarnMemberPresenter, whose result arrives in getGroupEarnMemberSuccess.
 */
package app.zalletix.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.MoreEarnMemberBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.presenter.productDetail.GroupEarnMemberContract;
import app.zalletix.presenter.productDetail.GroupEarnMemberPresenter;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.view.groupEarn.GroupEarnListActivity;
import app.zalletix.view.login.LoginActivity;
import app.zalletix.view.productDetail.GroupEarnIntroduceDialog;
import app.zalletix.view.productDetail.GroupEarnPersonDialog;
import app.zalletix.view.productDetail.JoinGroupEarnDialog;
import app.zalletix.view.productDetail.JoinedGroupEarnDialog;
import app.zalletix.view.productDetail.NotEarnDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * function:  帮点赚卖家详情UI
 */

public class GroupEarnPersonUI extends FrameLayout implements JoinGroupEarnDialog.GroupEarnCallback,
        GroupEarnPersonDialog.OnSelectItemListener, NotEarnDialog.JoinEarnCallback,GroupEarnMemberContract{

    /**
     * This context is cast to Activity wherever a dialog is created, so the view must be built
     * with an Activity context.
     */
    private Context context;

    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.ivGuideProcess)
    ImageView ivGuideProcess;
    /**
     * Set by setUiData. The "see more" click reads its promotion id, so that click assumes
     * setUiData has already run.
     */
    private ProDetailBean proDetailBean;
    private String proId;
    /**
     * Holds the timers of the current rows only; cancelCountDowns clears it before rows are
     * rebuilt.
     */
    private final List<CountDownUtil> countDownUtils = new ArrayList<>();

    /**
     * Set by the host. The overridden dialog callbacks below skip forwarding while it is null.
     */
    private GroupEarnUICallback groupEarnUICallback;

    public void setGroupEarnUICallback(GroupEarnUICallback groupEarnUICallback) {
        this.groupEarnUICallback = groupEarnUICallback;
    }

    public GroupEarnPersonUI(Context context) {
        this(context, null);
    }

    public GroupEarnPersonUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupEarnPersonUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_group_earn_person, this);
        ButterKnife.bind(this, this);
        // Stays hidden until setUiData supplies data. The guide image is loaded once, here.
        this.setVisibility(GONE);
        WelreVioImageLoader.getInstance().loadImage("https://images.shop.example/detail_01.png",this.ivGuideProcess);
    }


    @OnClick({R.id.tvSeeMoreEarn, R.id.tvSeeEarnIntroduce})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSeeEarnIntroduce:
                // Needs the Activity cast of context, like every dialog opened from this view.
                GroupEarnIntroduceDialog groupEarnIntroduceDialog = new GroupEarnIntroduceDialog((Activity) context);
                groupEarnIntroduceDialog.show();
                break;
            case R.id.tvSeeMoreEarn:
                // A visitor is logged out instead of loading the list, whereas the row button
                // sends a visitor to LoginActivity.
                if (Constants.isVisitorMode(context)){
                    Constants.logout(context,"");
                    return;
                }
                // Creates a fresh presenter per tap; its result comes back through
                // getGroupEarnMemberSuccess on this view.
                GroupEarnMemberPresenter groupEarnMemberPresenter = new GroupEarnMemberPresenter(context);
                groupEarnMemberPresenter.setGroupEarnMemberContract(this);
                groupEarnMemberPresenter.getActivitySponByPromotionIdAndItemId(proId, String.valueOf(proDetailBean.getPromotionId()));
                break;
            default:
        }
    }

    public void setUiData(String proId, final ProDetailBean proDetailBean) {
        this.proId = proId;
        this.proDetailBean = proDetailBean;
        // Cancelling timers and clearing both containers first means repeated calls do not stack
        // timers or rows from earlier data.
        cancelCountDowns();
        viewFlipper.removeAllViews();
        lnContent.removeAllViews();
        this.setVisibility(VISIBLE);
        SparseArray<LinearLayout> linearLayoutSparseArray = new SparseArray<>();
        int index = 0;
        // A null list would throw here. An empty list leaves lnContent shown with no rows.
        for (SponPersonBean sponPerson : proDetailBean.getSponList()) {
            // Inflated with this as parent only to get layout params; attachToRoot false leaves
            // placement to the code below.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_earn_person, this, false);
            CircleImageView ivPersonAvatar = itemView.findViewById(R.id.ivPersonAvatar);
            TextView tvUserName = itemView.findViewById(R.id.tvUserName);
            TextView tvNeedPerson = itemView.findViewById(R.id.tvNeedPerson);
            TextView tvDivideMoney = itemView.findViewById(R.id.tvDivideMoney);
            TextView tvEarnNow = itemView.findViewById(R.id.tvEarnNow);
            final TextView tvEndTime = itemView.findViewById(R.id.tvEndTime);
            if (sponPerson.getButtonType()==2){
                tvEarnNow.setText("去拼购省钱");
            }else {
                tvEarnNow.setText("去帮点分钱");
            }
            tvEarnNow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Visitors go to LoginActivity, and an already joined entry (isJoin 1) gets
                    // the joined dialog. Anyone else goes to joinEarn with the bean's server time.
                    if (Constants.isVisitorMode(context)) {
                        context.startActivity(new Intent(context,LoginActivity.class));
                        return;
                    }
                    if(sponPerson.getIsJoin()==1){
                        showJoinedDialog(sponPerson);
                        return;
                    }
                    joinEarn(sponPerson, proDetailBean.getServerTime());
                }
            });
            itemView.findViewById(R.id.lnRootView).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row opens GroupEarnListActivity only for joined entries; isJoin
                    // 0 does nothing.
                    if (sponPerson.getIsJoin()==0){
                        return;
                    }
                    context.startActivity(new Intent(context,GroupEarnListActivity.class));
                }
            });
            String avatarUrl = StringUtils.isEmpty(sponPerson.getAvatarUrl()) ? "https://images.shop.example/headImage.png" : sponPerson.getAvatarUrl();
            WelreVioImageLoader.getInstance().loadImage(avatarUrl, ivPersonAvatar);
            tvUserName.setText(sponPerson.getNickName());
            // This row shows getNeedPeopleNum directly, unlike the adapter's rows, which show
            // differences of counts.
            tvNeedPerson.setText(sponPerson.getNeedPeopleNum() + "人");
            tvDivideMoney.setText(String.valueOf(sponPerson.getTotalCommission()));

            // Each timer is registered in countDownUtils before it starts, so cancelCountDowns can
            // stop it on the next rebuild or on detach.
            CountDownUtil countDownUtil = new CountDownUtil();
            countDownUtil.cancel();
            countDownUtils.add(countDownUtil);
            countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onTick(String d, String h, String m, String s, String millis) {

                    StringBuilder stringBuffer = new StringBuilder();
                    // Reads as "剩余" plus days, so 1 day 5 h 3 min 9 s shows 剩余1天05:03:09. Fields
                    // below 10 get a leading zero.
                    stringBuffer.append("剩余").append(Math.max(BaseParser.parseInt(d), 0)).append("天")
                            .append(BaseParser.parseInt(h) < 10 ? "0" + h : h).append(":")
                            .append(BaseParser.parseInt(m) < 10 ? "0" + m : m).append(":")
                            .append(BaseParser.parseInt(s) < 10 ? "0" + s : s);

                    tvEndTime.setText(stringBuffer.toString());
                }

                @Override
                public void onTick(CharSequence text) {

                }
            });
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //获取当前时间
                Date enddate = sdf.parse(sponPerson.getEndTime());
                // Remaining milliseconds are the end time minus the bean's server time, not the
                // device clock. On a parse error the row gets no countdown.
                Date nowDate = sdf.parse(proDetailBean.getServerTime());
                countDownUtil.startCountdown(enddate.getTime() - nowDate.getTime(), 1L, 1);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Lists of three or fewer skip paging and stack every row in lnContent.
            if (proDetailBean.getSponList().size() <= 3) {
                lnContent.addView(itemView);
                continue;
            }
            // Pages are kept by index in the SparseArray; a page is created when its index has
            // none yet.
            if (linearLayoutSparseArray.get(index) == null) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayoutSparseArray.put(index, linearLayout);
            }
            int currentPeople = proDetailBean.getSponList().indexOf(sponPerson);
            LinearLayout currentLinearLayout = linearLayoutSparseArray.get(index);
            // Each page holds at most two rows. Once the second is added, the page goes into the
            // flipper and index moves on.
            if (currentLinearLayout.getChildCount() < 2) {
                //数量不够,填充
                currentLinearLayout.addView(itemView);
                linearLayoutSparseArray.put(index, currentLinearLayout);
                if (currentLinearLayout.getChildCount() >= 2) {
                    index++;
                    viewFlipper.addView(currentLinearLayout);
                    continue;
                }
                // Catches a final page left with one row. With five entries, pages 0 and 1 fill
                // with four rows and the fifth opens page 2. Then 5 - 3*2 = -1 is below 2, so that
                // half page is added too.
                if (currentPeople == proDetailBean.getSponList().size() - 1 && proDetailBean.getSponList().size() - linearLayoutSparseArray.size() * 2 < 2) {
                    viewFlipper.addView(currentLinearLayout);
                }
            }
        }
        // Uses the same threshold as the loop: above three entries only the flipper shows.
        // startFlipping is skipped when the flipper is already running.
        if (proDetailBean.getSponList().size() > 3) {
            lnContent.setVisibility(View.GONE);
            viewFlipper.setVisibility(View.VISIBLE);
            if (!viewFlipper.isFlipping()) {
                viewFlipper.startFlipping();
            }
        } else {
            lnContent.setVisibility(View.VISIBLE);
            viewFlipper.setVisibility(View.GONE);
        }
    }

    /**
     * Stops every stored timer so none keeps updating rows that were removed or detached.
     */
    private void cancelCountDowns() {
        for (CountDownUtil util : countDownUtils) {
            util.cancel();
        }
        countDownUtils.clear();
    }

    /**
     * Cancels the row timers when the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDowns();
    }

    /**
     * Does nothing unless the flipper exists and is currently flipping.
     */
    public void stopViewFlipper() {
        if (viewFlipper != null && viewFlipper.isFlipping()) viewFlipper.stopFlipping();
    }

    /**
     * 显示已参加活动
     *
     * @param sponPerson
     */
    private void showJoinedDialog(SponPersonBean sponPerson) {
        // The joined dialog gets both the entry and the product, and its share action is passed
        // straight to the host callback.
        JoinedGroupEarnDialog joinedGroupEarnDialog = new JoinedGroupEarnDialog((Activity) context);
        joinedGroupEarnDialog.setData(sponPerson, proDetailBean);
        joinedGroupEarnDialog.setJoinedGroupEarnShareCallback(new JoinedGroupEarnDialog.JoinedGroupEarnShareCallback() {
            @Override
            public void onJoinedGroupEarnShare(SponPersonBean sponPerson) {
                groupEarnUICallback.onJoinedGroupEarnShare(sponPerson);
            }
        });
        joinedGroupEarnDialog.show();
    }

    /**
     * 参加活动
     *
     * @param sponPerson
     * @param serverTime
     */
    private void joinEarn(SponPersonBean sponPerson, String serverTime) {
        // An entry whose bought count already equals the needed count gets NotEarnDialog;
        // otherwise JoinGroupEarnDialog opens with the server time.
        if (sponPerson.getGroupNeedNum() == sponPerson.getBuyNum()) {
            NotEarnDialog notEarnDialog = new NotEarnDialog((Activity) context);
            notEarnDialog.setData(sponPerson);
            notEarnDialog.setJoinEarnCallback(this);
            notEarnDialog.show();
        } else {
            JoinGroupEarnDialog joinGroupEarnDialog = new JoinGroupEarnDialog((Activity) context);
            joinGroupEarnDialog.setData(sponPerson, serverTime);
            joinGroupEarnDialog.setGroupEarnCallback(this);
            joinGroupEarnDialog.show();
        }
    }

    @Override
    public void onGroupEarn(SponPersonBean sponPerson) {
        if (groupEarnUICallback != null)
            groupEarnUICallback.onGroupEarn(sponPerson);
    }

    @Override
    public void onJoinGroupEarn(SponPersonBean sponPerson) {
        if (groupEarnUICallback != null)
            groupEarnUICallback.onJoinGroupEarn(sponPerson);
    }

    /**
     * Actions from the "more" list dialog reuse the same host methods as the inline rows, so the
     * host receives them the same way.
     */
    @Override
    public void onGroupEarnMore(SponPersonBean sponPerson) {
        if (groupEarnUICallback != null)
            groupEarnUICallback.onGroupEarn(sponPerson);
    }

    @Override
    public void onJoinGroupEarnMore(SponPersonBean sponPerson) {
        onJoinGroupEarn(sponPerson);
    }

    @Override
    public void onJoinedGroupEarnShare(SponPersonBean sponPerson) {
        if (groupEarnUICallback != null)
            groupEarnUICallback.onJoinedGroupEarnShare(sponPerson);
    }

    /**
     * Joining from NotEarnDialog is reported to the host as onJoinGroupEarn.
     */
    @Override
    public void onJoinEarnNow(SponPersonBean sponPerson) {
        if (groupEarnUICallback != null)
            groupEarnUICallback.onJoinGroupEarn(sponPerson);
    }


    /**
     * Implemented by the host. Every forwarding path in this view ends in one of these three
     * methods.
     */
    public interface GroupEarnUICallback {

        void onGroupEarn(SponPersonBean sponPerson);

        void onJoinGroupEarn(SponPersonBean sponPerson);

        void onJoinedGroupEarnShare(SponPersonBean sponPerson);
    }

    /**
     * Reached after the presenter loads the member list. Opens the list dialog with the stored
     * product and makes this view its item listener.
     */
    @Override
    public void getGroupEarnMemberSuccess(MoreEarnMemberBean moreEarnMemberBean) {
        GroupEarnPersonDialog groupEarnPersonDialog = new GroupEarnPersonDialog((Activity) context);
        groupEarnPersonDialog.setData(moreEarnMemberBean,proDetailBean);
        groupEarnPersonDialog.setOnSelectItemListener(this);
        groupEarnPersonDialog.show();
    }
}
