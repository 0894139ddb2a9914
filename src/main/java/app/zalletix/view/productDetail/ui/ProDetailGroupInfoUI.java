/*
 * Shows the group-buy or bargain block on a product detail page. The block has a step strip, a
 * rule link, a "more" entry and, for group buys, up to two ongoing groups. The view starts hidden.
 * setGroupInfoData decides whether to show it, stores the bean, the list and the type, and
 * rewrites the texts for that type. Both click handlers read those stored fields, so they act on
 * whatever the last accepted setGroupInfoData call left; before any call, type is 0, which equals
 * PRO_TYPE. ButterKnife finds the views and attaches the click listeners when the constructor
 * runs.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.view.group.GroupOnActivity;
import app.zalletix.view.productDetail.ProDetailGroupItemView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

/**
 * 拼团 信息
 */

public class ProDetailGroupInfoUI extends FrameLayout {
    @BindView(R.id.group_one_view)
    ProDetailGroupItemView groupOneView;          //进行中的拼团活动的第一条
    @BindView(R.id.group_two_view)
    ProDetailGroupItemView groupTwoView;          //进行中的拼团活动的第二条
    @BindView(R.id.pro_group_other_ll)
    LinearLayout proGroupOtherLl;                   //是否显示其他正在进行的拼团
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;                        //标题
    @BindView(R.id.tv_group_first_step)
    TextView tvGroupFirstStep;
    @BindView(R.id.tv_group_second_step)
    TextView tvGroupSecondStep;
    @BindView(R.id.tv_group_third_step)
    TextView tvGroupThirdStep;
    @BindView(R.id.tv_group_forth_step)
    TextView tvGroupForthStep;
    @BindView(R.id.tv_group_more)
    TextView tvGroupMore;                          //查看更多
    @BindView(R.id.more_group_icon_iv)
    ImageView moreGroupIconIv;
    @BindView(R.id.view_group_step_last)
    View viewGroupStepLast;
    @BindView(R.id.iv_group_step_last)
    ImageView ivGroupStepLast;
    @BindView(R.id.ll_group_introduce)
    LinearLayout llGroupIntroduce;
    @BindView(R.id.more_group_entry_rl)
    RelativeLayout moreGroupEntryRl;


    /**
     * Kept so the click handlers can start screens from it.
     */
    private Context context;
    /**
     * Last bean accepted by setGroupInfoData; the rule link and the "more" entry read its group
     * type and bargain id.
     */
    private ProDetailBean mProdetailBean;
    /**
     * Indexed at 0 and 1 by the click handlers on the two group rows.
     */
    private List<ProDetailBean.ProDetailGroupBean> proDetailGroupBeanList;//进行中的拼团数据
    private int type;//0普通团购/新人团，1天天免费拿，2天天拿返现

    public static final int PRO_TYPE = 0;//普通拼团活动
    public static final int BARGIN_FREE_TYPE = 1;//天天免费拿
    public static final int BARGIN_NORMOR_TYPE = 2;//天天拿返现


    public ProDetailGroupInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailGroupInfoUI(Context context,
                                AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailGroupInfoUI(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_group_info_view, this);
        ButterKnife.bind(this);
        // Hidden until setGroupInfoData accepts a bean, so an unfilled block never appears.
        setVisibility(View.GONE);
    }

    /**
     * Hides the block and returns early for a null bean. For PRO_TYPE only, it also does so for a
     * bean without a group activity id or a bean that carries a member-price label; the bargain
     * types skip both of these checks. The fields are stored only after the checks pass, so a
     * rejected call leaves the previous bean and list in place.
     */
    public void setGroupInfoData(ProDetailBean groupBean, List<ProDetailBean.ProDetailGroupBean> proDetailGroupBeanList, int type) {
        if (groupBean == null) {
            setVisibility(GONE);
            return;
        }
        //判断商品和活动是否可拼团
        if (StringUtils.isEmpty(groupBean.getGroupActivityId()) && type == PRO_TYPE) {
            setVisibility(GONE);
            return;
        }

        if (!StringUtils.isEmpty(groupBean.getMemberPriceLabel()) && type == PRO_TYPE){
            setVisibility(GONE);
            return;
        }

        this.mProdetailBean = groupBean;
        this.proDetailGroupBeanList = proDetailGroupBeanList;
        setVisibility(VISIBLE);
        this.type = type;
        // The bargain types restyle the step strip, hide the ongoing-group list and return before
        // the group-list code below.
        if (type != PRO_TYPE) {
            tvGroupFirstStep.setTextColor(Color.parseColor("#323232"));
            tvGroupSecondStep.setTextColor(Color.parseColor("#323232"));
            tvGroupThirdStep.setTextColor(Color.parseColor("#323232"));
            tvGroupForthStep.setTextColor(Color.parseColor("#323232"));
            proGroupOtherLl.setVisibility(View.GONE);
            // The fourth step, with its connector icon and line, appears only when the bean has a
            // bottom price; otherwise the strip has three steps.
            ivGroupStepLast.setVisibility(groupBean.isBottomPrice() ? VISIBLE : GONE);
            viewGroupStepLast.setVisibility(groupBean.isBottomPrice() ? VISIBLE : GONE);
            tvGroupForthStep.setVisibility(groupBean.isBottomPrice() ? VISIBLE : GONE);
            if (!groupBean.isBottomPrice()) {
                // With three steps, the first and third steps get 38dp of padding on the side
                // facing the middle step.
                tvGroupFirstStep.setPadding(0, 0, DimensUtil.dpToPixels(context, 38), 0);
                tvGroupThirdStep.setPadding(DimensUtil.dpToPixels(context, 38), 0, 0, 0);
            }
            tvGroupTitle.setText("规则介绍");
            tvGroupMore.setText("更多砍价");
            tvGroupFirstStep.setText("发起\n砍价活动");
            tvGroupSecondStep.setText("分享\n好友帮砍");
            // For BARGIN_FREE_TYPE the third step reads bargain down to zero. Otherwise, a bottom
            // price gives bargain down to the lowest price, and no bottom price gives finish by
            // buying at the bargained price. For example, type 2 without a bottom price shows the
            // last text, and the fourth step is hidden.
            tvGroupThirdStep.setText(type == BARGIN_FREE_TYPE ? "砍价\n砍至0元" : (groupBean.isBottomPrice() ? "砍价\n砍至最低价" : "完成\n砍后价购买"));
            tvGroupForthStep.setText(type == BARGIN_FREE_TYPE ? "完成\n免费拿走商品" : "完成\n底价购买");
            // Only the bargain path sets this arrow icon; the group-buy path never changes it.
            moreGroupIconIv.setImageResource(R.drawable.ic_move);
            return;
        }
        if (!StringUtils.isEmpty(groupBean.getGroupType())) {
            // A group type that parses to 1 shows the share-with-friends step, and any other
            // non-empty value shows the invite-new-users step. An empty group type leaves the step
            // text unchanged.
            tvGroupThirdStep.setText(BaseParser.parseInt(groupBean.getGroupType()) == 1 ? "分享\n好友参团" : "邀请新注册\n用户参团");
        }
        //拼团信息赋值
        if (!ListUtils.isEmpty(proDetailGroupBeanList)) {
            // Only the first two groups are shown, so with three or more groups the entries from
            // index 2 on are ignored. Each row also receives the bean's server time.
            if (proDetailGroupBeanList.size() > 1) {
                proGroupOtherLl.setVisibility(View.VISIBLE);
                groupTwoView.setVisibility(View.VISIBLE);
                groupOneView.setVisibility(View.VISIBLE);
                groupOneView.setData(proDetailGroupBeanList.get(0), groupBean.getServerTime());
                groupTwoView.setData(proDetailGroupBeanList.get(1), groupBean.getServerTime());
            } else if (proDetailGroupBeanList.size() == 1) {
                proGroupOtherLl.setVisibility(View.VISIBLE);
                // A single group hides the second row, so its click handler, which reads index 1,
                // cannot be reached.
                groupTwoView.setVisibility(View.GONE);
                groupOneView.setVisibility(View.VISIBLE);
                groupOneView.setData(proDetailGroupBeanList.get(0), groupBean.getServerTime());
            } else {
                proGroupOtherLl.setVisibility(View.GONE);
            }
        } else {
            proGroupOtherLl.setVisibility(View.GONE);
        }
    }

    /**
     * Routes taps on the two group rows and the rule link. A row tap opens the group detail for
     * the group at index 0 or 1 of the stored list. The rule link opens the group-buy H5
     * introduction for PRO_TYPE, or the bargain rule page for both bargain types.
     */
    @OnClick({R.id.group_one_view, R.id.group_two_view, R.id.pro_group_introduce_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_one_view://点击参团
                //拼团活动详情
                UIHelper.startGroupOnDetail(context, proDetailGroupBeanList.get(0).getGroupId(), false, false, false);
                break;
            case R.id.group_two_view://点击参团
                //拼团活动详情
                UIHelper.startGroupOnDetail(context, proDetailGroupBeanList.get(1).getGroupId(), false, false, false);
                break;
            case R.id.pro_group_introduce_ll://规则介绍
                switch (type) {
                    case PRO_TYPE:
                        //拼团规则介绍H5
                        new WebPageHandlePresenter(context).startGroupOnIntroductionPage(BaseParser.parseInt(StringUtils.isEmpty(mProdetailBean.getGroupType()) ? "1" : mProdetailBean.getGroupType()));
                        break;
                    case BARGIN_FREE_TYPE:
                    case BARGIN_NORMOR_TYPE:
                        //砍价规则介绍
                        UIHelper.goBargainRule(context, mProdetailBean.getBargainId());
                        break;
                }

                break;
        }

    }

    /**
     * Handles the "more" entry. For PRO_TYPE, group type 1 opens the group list in normal mode and
     * any other value opens it in new-person mode. Each bargain type checks the stored bean for
     * null, then opens the business bargain list with its own fixed code.
     */
    @OnClick(R.id.more_group_entry_rl)
    public void onClick() {
        /**更多拼团入口*/
        switch (type){
            case PRO_TYPE:
                if (BaseParser.parseInt(mProdetailBean.getGroupType()) == 1){//分享好友参团类型
                    UIHelper.goGroupOnActivity(context,GroupOnActivity.GROUP_TYPE_NORMAL);
                } else {//普通、新人团
                    UIHelper.goGroupOnActivity(context,GroupOnActivity.GROUP_TYPE_NEWPERSON);
                }
                break;
            case BARGIN_FREE_TYPE:
                /**天天免费*/
                if (mProdetailBean == null){
                    return;
                }
                UIHelper.goBusinessBargainList(context,"41");
                break;
            case BARGIN_NORMOR_TYPE:
                /**天天拿返现*/
                if (mProdetailBean == null){
                    return;
                }
                UIHelper.goBusinessBargainList(context,"42");
                break;
        }
    }
}
