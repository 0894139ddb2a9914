/*
 * Shows the customer's membership level page: a header with the level number painted in a
 * gradient, level name, growth value and points, a horizontal strip of the privileges held now,
 * and a RecyclerView listing every level's privileges. A pull or the first auto refresh asks the
 * presenter for data, and UpdateCustomerPrivilegeSuccess stores the response and renders it
 * through setDataToView. Tapping a list item's action can open a confirm dialog that spends points
 * on a level. Its success callback records the new level, shows a gift dialog built from one of
 * three layouts depending on how many packages came back, and reloads. A gift list JSON kept in
 * preferences under PREFERENCES_GIFT_LIST_MODEL is shared state: showGift writes or clears it, and
 * hasCurrentLevelGift reads it to decide whether the gift button is shown.
 */
package app.zalletix.view.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.customer.AllPrivilegeBean;
import app.zalletix.model.javabean.customer.CurrentPrivilegeBean;
import app.zalletix.model.javabean.customer.CustomerPrivilegeBean;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.model.javabean.customer.GiftListBean;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customView.SimpleCloseableDialog;
import app.zalletix.view.integral.IntegralParadiseActivity;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.cache.PreferencesUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.safe.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

/**
 * 我的特权
 */
public class MyPrivilegeActivity extends LdyBaseMvpActivity<MyPrivilegeContract.View, MyPrivilegePresenter>
        implements MyPrivilegeContract.View, View.OnClickListener {

    /**
     * Filled by ButterKnife from R.layout.activity_my_privilege; the toolbar is also handed to the
     * immersion helper so the status bar uses dark text.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Last non-null response from UpdateCustomerPrivilegeSuccess; it stays null until the first
     * success, and setDataToView, setlevelNum, the icon listener and the gift button all return
     * early while it is null.
     */
    private CustomerPrivilegeBean mCustomerPrivilegeModel;
    private PrivilegeAdapter mAdapter;
    /**
     * These header views live inside headView, not in the activity layout, so they are looked up
     * through headView in initRecyclerView and refreshed by setDataToView.
     */
    private TextView levelNumTv;
    private TextView levelNumDesTv;
    private TextView levelNameTv;
    private TextView growthValueTv;
    private TextView currentPointTv;
    private LinearLayout myPrivilegeHsvLl;
    /**
     * The dialogs are created on first use and then reused; each show call refills their content.
     */
    private MemberPrivilegeDialog privilegeDialog;
    private SimpleCloseableDialog giftDialog;
    private ConfirmDialog submitDialog;
    /**
     * The gift button belongs to the activity layout, outside the list, so it stays in place while
     * the list scrolls.
     */
    private ImageButton giftIb;

    /**
     * Level and points copied from the last response that had an all-privilege list; they stay 1
     * and 0 until then. The item click handler and getCurrentLevelPositon read them.
     */
    private int currentLevel = 1;
    /**
     * Set to true only when a points upgrade returns more than one package. The gift dialog's
     * dismiss listener then shows the gift button and stores the gift JSON, and clears the flag
     * again.
     */
    private boolean giftBtnEnable = false;
    private int currentPoint = 0;
    /**
     * One avoider is shared by every click handler here, so a fast second tap on any of them is
     * dropped, not just a repeat on the same view.
     */
    private FastClickAvoider avoider = new FastClickAvoider();


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_privilege;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    /**
     * Order matters: the refresh listener and the adapter must exist before autoRefresh, because
     * autoRefresh fires onRefresh, which calls queryData, whose result is written into the header
     * and adapter.
     */
    @Override
    protected void onCreateMvp() {
        // 设置透明状态栏
        setImmersion();
        //toolbar设置
        initToolbar();
        // 刷新
        initRefreshLayout();
        //数据
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    private void initToolbar() {
        // The right-hand toolbar text opens the member introduction page through onClick.
        setU1cityBaseToolBar(mToolbar, "会员权益");
        mToolbarRightTv.setText("等级说明");
        mToolbarRightTv.setTextColor(U1CityOutdateUtils.getColor(R.color.color_999999));
        mToolbarRightTv.setOnClickListener(this);
        mToolbarRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    private void initRefreshLayout() {
        // The header does not push the list content down while refreshing.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content is disabled during a refresh so list items can't be tapped against data that is
        // being replaced; both presenter callbacks call finishRefresh.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull goes through queryData; the result comes back through
                // UpdateCustomerPrivilegeSuccess or UpdateCustomerPrivilegeFail.
                queryData();
            }
        });
    }


    private void initRecyclerView() {
        mAdapter = new PrivilegeAdapter(this, R.layout.item_privilege);

        // The header is inflated with no parent, and its views are kept in fields so every refresh
        // can update them in place instead of inflating a new header.
        headView = LayoutInflater.from(this).inflate(R.layout.head_my_privilege, null);
        levelNumTv = (TextView) headView.findViewById(R.id.head_my_privilege_level_num_tv);
        levelNumDesTv = (TextView) headView.findViewById(R.id.head_my_privilege_level_des_tv);
        levelNameTv = (TextView) headView.findViewById(R.id.head_my_privilege_name_tv);
        growthValueTv = (TextView) headView.findViewById(R.id.head_my_privilege_growth_value_tv);
        growthValueTv.setOnClickListener(this);
        currentPointTv = (TextView) headView.findViewById(R.id.head_my_privilege_integral_tv);
        currentPointTv.setOnClickListener(this);
        headView.findViewById(R.id.head_my_privilege_gain_grown_value_tv).setOnClickListener(this);
        myPrivilegeHsvLl = (LinearLayout) headView.findViewById(R.id.head_my_privilege_hsv_ll);

        // The gift button's click is handled in onClick along with the header links and the
        // toolbar text.
        giftIb = (ImageButton) findViewById(R.id.activity_my_privilege_gift_ib);
        giftIb.setOnClickListener(this);
        mAdapter.addHeaderView(headView);
        // Keeps the header visible even when the privilege list is empty.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the item body shows that level's privilege details in
                    // MemberPrivilegeDialog.
                    case R.id.item_privilege_view_rl:
                        if (!avoider.isFastClick()) {
                            //等级特权展示
                            AllPrivilegeBean allPrivilegeBean = (AllPrivilegeBean) mAdapter.getItem(position);
                            showPrivilegeDialog(allPrivilegeBean);
                        }
                        break;
                    // Two checks against the cached values. Example: with currentPoint 500 and an
                    // item needing 300 points, the exchange confirm opens. With currentPoint 200,
                    // currentLevel 2 and an item at level 3, the points introduction page opens.
                    // With currentLevel 4 and too few points for a level-3 item, nothing happens.
                    case R.id.item_privilege_action_tv:
                        //  当前等级是否不高于该特权等级
                        boolean currentPointEndReachLevelPoint = currentLevel <= ((AllPrivilegeBean) mAdapter.getData().get(position)).getPrivilegeVIPLevel();
                        //  当前积分是否足够兑换
                        boolean currentEndReachLevelPoint = currentPoint >= ((AllPrivilegeBean) mAdapter.getData().get(position)).getReachConsumptionPoint();
                        // Points are checked first, so an item the customer can afford always
                        // leads to the confirm dialog, whatever its level. The avoider in the
                        // else-if is only consulted once the level condition holds, because &&
                        // short-circuits.
                        if (currentEndReachLevelPoint) {
                            // 升级积分兑换
                            if (!avoider.isFastClick()) {
                                AllPrivilegeBean allPrivilegeBeanItem = (AllPrivilegeBean) mAdapter.getItem(position);
                                showSubmitDialog(allPrivilegeBeanItem);
                            }
                        } else if (currentPointEndReachLevelPoint && !avoider.isFastClick()) {
                            //积分不足
                            new WebPageHandlePresenter(mContext).startIntegerPointIntroductionPage();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The same dialog is reused; each call logs an event and swaps in the tapped bean before
     * showing it.
     */
    private void showPrivilegeDialog(AllPrivilegeBean mAllPrivilegeBean) {
        if (privilegeDialog == null) {
            privilegeDialog = new MemberPrivilegeDialog(this);
        }
        MobclickAgent.onEvent(mContext,"memberWatchPrivilegeEvent");
        privilegeDialog.setAllPrivilegeBean(mAllPrivilegeBean);
        privilegeDialog.show();
    }

    /**
     * Created once, five sixths of the display width wide: a 1080-pixel display gives 1080 * 5 / 6
     * = 900. The left button only dismisses, so its listener is set just once.
     */
    private void showSubmitDialog(final AllPrivilegeBean mAllPrivilegeBean) {
        if (submitDialog == null) {
            int displayWidth = DimensUtil.getDisplayWidth(mContext);
            int dialogWidthMax = 5;
            submitDialog = new ConfirmDialog(this, displayWidth * dialogWidthMax / 6);
            submitDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitDialog.dismiss();
                }
            });
        }
        // The title is rebuilt on every call so it shows the required point count of the item just
        // tapped, in a highlight colour.
        TextView titleView = submitDialog.getTitleView();
        String currentPonitText = "" + mAllPrivilegeBean.getReachConsumptionPoint();
        titleView.setText(new SpanUtils().append("兑换等级需要消耗")
                .append(currentPonitText)
                .setForegroundColor(Color.parseColor("#FF5252"))
                .append("积分，确定兑换？")
                .create());
        // The right button's listener is replaced on every call so it captures the current bean;
        // confirming sends that item's level to the presenter, which answers through
        // submitUpdateLevelByPointSuccess or Fail.
        submitDialog.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!avoider.isFastClick()) {
                    getPresenter().submitUpdateLevelByPoint(mAllPrivilegeBean.getPrivilegeVIPLevel());
                    submitDialog.dismiss();
                }
            }
        });
        submitDialog.show();
    }



    /**
     * Single entry point for reloading: used by pull-to-refresh and again after a successful level
     * exchange.
     */
    private void queryData() {
        getPresenter().UpdateCustomerPrivilege();
    }

    /**
     * 展示礼包功能 布置礼包的启动和关闭
     */
    public void showGift(String giftList, boolean isShow) {
        // true shows the button and stores giftList only when it is non-empty, so a null or empty
        // argument keeps the earlier stored list. false hides the button and clears the stored
        // list, which makes hasCurrentLevelGift return false afterwards.
        if (isShow) {
            giftIb.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(giftList)) {
                PreferencesUtils.putStringPreferences(MyPrivilegeActivity.this, "PREFERENCES_GIFT_LIST_MODEL",
                        giftList);
            }
        } else {
            giftIb.setVisibility(View.GONE);
            PreferencesUtils.putStringPreferences(MyPrivilegeActivity.this, "PREFERENCES_GIFT_LIST_MODEL", "");
        }
    }

    /**
     * 布置View
     */
    private void setDataToView() {

        // A null model is skipped, so a failed or empty reload leaves the previous screen in
        // place.
        if (mCustomerPrivilegeModel == null) {
            return;
        }
        setlevelNum();
        levelNumDesTv.setText("你已经升到" + mCustomerPrivilegeModel.getCurrentVIPLevel() + "级");
        StringUtils.setText(levelNameTv, mCustomerPrivilegeModel.getCurrentVIPLevelName());

        growthValueTv.setText("成长值：" + mCustomerPrivilegeModel.getCurrentGrowthValue());
        currentPointTv.setText("积分：" + mCustomerPrivilegeModel.getTotalPointNum());

        // The button shows only if the stored gift list belongs to the level just received;
        // otherwise the stored list is cleared, so a list left from another level is dropped.
        if (hasCurrentLevelGift(mCustomerPrivilegeModel.getCurrentVIPLevel())) {
            giftIb.setVisibility(View.VISIBLE);
        } else {
            PreferencesUtils.putStringPreferences(MyPrivilegeActivity.this, "PREFERENCES_GIFT_LIST_MODEL", "");
            giftIb.setVisibility(View.GONE);
        }

        // The strip, its title and border show whenever the array is non-null; an empty array
        // still shows the title, but with no icons.
        if (mCustomerPrivilegeModel.getCurrentPrivilegeList() != null) {
            setDataToHsv(mCustomerPrivilegeModel.getCurrentPrivilegeList());
            myPrivilegeHsvLl.setVisibility(View.VISIBLE);
            headView.findViewById(R.id.head_my_privilege_tv).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.privilege_tv_border_view).setVisibility(View.VISIBLE);
        } else {
            myPrivilegeHsvLl.setVisibility(View.GONE);
            headView.findViewById(R.id.head_my_privilege_tv).setVisibility(View.GONE);
            headView.findViewById(R.id.privilege_tv_border_view).setVisibility(View.GONE);
        }

        // When the list is missing, the upgrade section is hidden and the cached level and points
        // keep their earlier values.
        AllPrivilegeBean[] allPrivilegeList = mCustomerPrivilegeModel.getAllPrivilegeList();
        if (allPrivilegeList != null) {
            headView.findViewById(R.id.background_image_border_view).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.head_my_privilege_upgrade_ll).setVisibility(View.VISIBLE);
            headView.findViewById(R.id.upgrade_layout_border_white_view).setVisibility(View.VISIBLE);

            currentLevel = mCustomerPrivilegeModel.getCurrentVIPLevel();
            currentPoint = mCustomerPrivilegeModel.getTotalPointNum();
            mAdapter.setCurrentLevel(mCustomerPrivilegeModel.getCurrentVIPLevel());
            mAdapter.setCurrentPoint(mCustomerPrivilegeModel.getTotalPointNum());
            mAdapter.setCurrentGrowthValue(mCustomerPrivilegeModel.getCurrentGrowthValue());
            // setNewData replaces all rows; the adapter also receives level, points and growth
            // value to draw each row's state.
            mAdapter.setNewData(Arrays.asList(allPrivilegeList));
        } else {
            headView.findViewById(R.id.background_image_border_view).setVisibility(View.GONE);
            headView.findViewById(R.id.head_my_privilege_upgrade_ll).setVisibility(View.GONE);
            headView.findViewById(R.id.upgrade_layout_border_white_view).setVisibility(View.GONE);
        }
    }

    /**
     * Clears and rebuilds the strip on each call; each icon is tagged with its array index so
     * iconClickListener can map a tap back into the same array.
     */
    private void setDataToHsv(CurrentPrivilegeBean[] currentPrivilegeBeans) {
        if (currentPrivilegeBeans == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        myPrivilegeHsvLl.removeAllViews();
        // 92 dp converted to pixels becomes the fixed width of every icon.
        int margin = 92;
        int width = DimensUtil.dpToPixels(this, margin);
        for (int i = 0; i < currentPrivilegeBeans.length; i++) {
            CurrentPrivilegeBean model = currentPrivilegeBeans[i];

            // Inflated with no parent, so the item has no layout params until addView gives it
            // defaults; for that reason widths are set in the second loop, after all items are
            // added.
            View itemView = inflater.inflate(R.layout.item_privilege_icon, null);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.item_privilege_icon_iv);
            TextView nameTv = (TextView) itemView.findViewById(R.id.item_privilege_icon_name_tv);
            TextView contentTv = (TextView) itemView.findViewById(R.id.item_privilege_icon_content_tv);

            WelreVioImageLoader.getInstance().loadImage(model.getPicUrl(), R.drawable.list_loading_goods2, imageView);

            StringUtils.setText(nameTv, model.getTitle());
            StringUtils.setText(contentTv, model.getSummary());
            itemView.setTag(i);
            itemView.setOnClickListener(iconClickListener);
            myPrivilegeHsvLl.addView(itemView);
        }
        for (int i = 0; i < myPrivilegeHsvLl.getChildCount(); i++) {
            myPrivilegeHsvLl.getChildAt(i).getLayoutParams().width = width;
        }
        myPrivilegeHsvLl.invalidate();
    }

    /**
     * 设置等级渐现
     */
    private void setlevelNum() {
        if (mCustomerPrivilegeModel == null) {
            return;
        }
        Paint paint = levelNumTv.getPaint();
        float measureText = paint.measureText(mCustomerPrivilegeModel.getCurrentVIPLevel() + "");
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float ascent = fontMetrics.ascent;
        float top = fontMetrics.descent;

        Shader mShader = new LinearGradient(0, 0, measureText, top - ascent, new int[]{
                Color.parseColor("#ffffdb"), Color.parseColor("#f7eb85"),
                Color.parseColor("#eece58"), Color.parseColor("#ffffff")},
                new float[] { 0, .2f, .4f, 1f }, Shader.TileMode.CLAMP); //邊緣模式
        // The shader is set on the TextView's own paint before the text, so the new number is
        // drawn with it.
        levelNumTv.getPaint().setShader(mShader);
        levelNumTv.setText(mCustomerPrivilegeModel.getCurrentVIPLevel() + "");

    }

    private View headView;
    private SimpleCloseableDialog myPrivilegeDialog;

    /**
     * Reads the index stored by setDataToHsv and looks it up in the current model's privilege
     * list. The strip is rebuilt from that same array on every render, so the indexes line up.
     */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Integer pos = (Integer) v.getTag();
            if (mCustomerPrivilegeModel == null || mCustomerPrivilegeModel.getCurrentPrivilegeList() == null) {
                return;
            }
            CurrentPrivilegeBean model = mCustomerPrivilegeModel.getCurrentPrivilegeList()[pos];
            if (!avoider.isFastClick()) {
                showMyPrivilegeDialog(model);
            }
        }
    };

    /**
     * The dialog and its content layout are created once; each call refills title, image,
     * discount, summary and details for the given privilege.
     */
    protected void showMyPrivilegeDialog(CurrentPrivilegeBean model) {
        if (model == null) {
            return;
        }
        if (myPrivilegeDialog == null) {
            myPrivilegeDialog = new SimpleCloseableDialog(this);
            myPrivilegeDialog.setContent(R.layout.dialog_content_my_privilege);
        }
        ViewGroup contentGroup = myPrivilegeDialog.getContentGroup();
        String title = model.getTitle();
        TextView titleTv = (TextView) contentGroup.findViewById(R.id.dialog_content_my_privilege_title_tv);
        StringUtils.setText(titleTv, title);
        // Three known titles log their own analytics events; the first is built from the guide
        // alias returned by SysHelper, so it matches only that alias's wording.
        if (("专属" + SysHelper.getGuiderAlias(this)).equals(title)) {
            MobclickAgent.onEvent(this,"memberExcGuiderEvent");
        } else if ("购物有打折".equals(title)) {
            MobclickAgent.onEvent(this,"memberShopDiscountEvent");
        } else if ("生日特权".equals(title)) {
            MobclickAgent.onEvent(this,"memberExcBirthEvent");
        }

        ImageView iv = (ImageView) contentGroup.findViewById(R.id.dialog_content_my_privilege_iv);
        WelreVioImageLoader.getInstance().loadCircleImage(model.getPicUrl(), iv);
        TextView discountTv = (TextView) contentGroup.findViewById(R.id.dialog_content_my_privilege_discount_tv);
        TextView summaryTv = (TextView) contentGroup.findViewById(R.id.dialog_content_my_privilege_summary_tv);
        String discount = model.getDiscount();
        // With a discount, the discount line shows in the main colour and the summary drops to 13
        // sp in a lighter colour; without one, the discount line is hidden and the summary is 16
        // sp and darker. setTextSize(float) uses sp units.
        if (!StringUtils.isEmpty(discount)) {
            discountTv.setVisibility(View.VISIBLE);
            discountTv.setText(
                    new SpanUtils()
                            .append("购物折扣：")
                            .append(discount)
                            .setForegroundColor(getResources().getColor(R.color.main_color))
                            .append("折")
                            .create());
            int summaryTextSize = 13;
            summaryTv.setTextSize(summaryTextSize);
            summaryTv.setTextColor(getResources().getColor(R.color.light_text_color));
        } else {
            discountTv.setVisibility(View.GONE);
            int summaryTextSize = 16;
            summaryTv.setTextSize(summaryTextSize);
            summaryTv.setTextColor(getResources().getColor(R.color.dark_text_color));
        }

        StringUtils.setText(summaryTv, model.getSummary());
        LinearLayout contentLl = (LinearLayout) contentGroup.findViewById(R.id.dialog_content_my_privilege_content_ll);
        ExactlyListView contentElv = (ExactlyListView) contentGroup.findViewById(R.id.dialog_content_my_privilege_content_elv);
        String[] detailList = model.getPrivilegeDetailList();
        // The detail section is shown only for a non-null, non-empty detail array; otherwise it is
        // hidden so no empty block is left over from an earlier privilege.
        if (detailList != null && detailList.length > 0) {
            contentElv.setAdapter(new SimpleTextViewAdapter(this, Arrays.asList(detailList)));
            contentLl.setVisibility(View.VISIBLE);
        } else {
            contentLl.setVisibility(View.GONE);
        }

        myPrivilegeDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_tv:
                MobclickAgent.onEvent(this,"memberLevelExplainEvent");
                startLevelExplain();
                break;
            // The growth value text and the gain-growth link open the same introduction page as
            // the toolbar text, but log a different event.
            case R.id.head_my_privilege_growth_value_tv:
            case R.id.head_my_privilege_gain_grown_value_tv:
                // 获取成长值页面
                MobclickAgent.onEvent(this,"memberGrowEvent");
                startLevelExplain();
                break;
            case R.id.head_my_privilege_integral_tv:
                // 积分明细
                MobclickAgent.onEvent(this,"memberIntegralDetailEvent");
                startActivity(new Intent(MyPrivilegeActivity.this, IntegralParadiseActivity.class), false);
                break;
            // Opens the upgrade gift page for the current level, then hides the button and clears
            // the stored gift list, so the gift is offered only once.
            case R.id.activity_my_privilege_gift_ib:
                if (mCustomerPrivilegeModel == null) {
                    return;
                }
                Intent intent = new Intent(this, UpgradeGiftActivity.class);
                intent.putExtra("EXTRA_VIP_LEVEL", mCustomerPrivilegeModel.getCurrentVIPLevel());
                startActivity(intent, false);

                showGift(null, false);
                break;
            default:
                break;
        }
    }

    private void startLevelExplain() {
        new WebPageHandlePresenter(MyPrivilegeActivity.this).startMemberIntroductionPage();
    }


    /**
     * Parses the stored JSON into a GiftListBean and compares its level with the argument. The
     * parameter shadows the field of the same name, so the caller's value is used. An empty stored
     * string gives false.
     */
    public boolean hasCurrentLevelGift(int currentLevel) {
        String listProductStr = PreferencesUtils.getStringValue(MyPrivilegeActivity.this, "PREFERENCES_GIFT_LIST_MODEL");
        if (!StringUtils.isEmpty(listProductStr)) {
            GiftListBean mGiftListBean = JsonAnalysis.getInstance().fromJson(listProductStr, GiftListBean.class);
            if (mGiftListBean.getCurrentVIPLevel() == currentLevel) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes "Lv" plus the level, highlighted, into the given text view; level 3 gives "Lv3".
     */
    private void setLevelNum(ViewGroup contentGroup, int levelTvId, GiftListBean mGiftListBean) {
        TextView levelTv = (TextView) contentGroup.findViewById(levelTvId);
        String levelStr = "Lv" + mGiftListBean.getCurrentVIPLevel();
        levelTv.setText(new SpanUtils()
                .append("已经成功升级至")
                .append(levelStr)
                .setForegroundColor(Color.parseColor("#FE5D56"))
                .append("等级")
                .create());
    }

    /**
     * Picks a layout by package count: null or empty gives the plain level-up layout, more than
     * one gives the upgrade-privilege layout, and exactly one gives the single-gift layout. The
     * content view is replaced on each call.
     */
    protected void showGiftDialog(final String listProductStr, final GiftListBean mGiftListBean) {
        if (mGiftListBean == null) {
            return;
        }
        if (giftDialog == null) {
            giftDialog = new SimpleCloseableDialog(this);

        }
        // Replaced on each call so it captures this call's listProductStr; only when giftBtnEnable
        // was set does dismissing store the list and show the gift button.
        giftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (giftBtnEnable) {
                    showGift(listProductStr, true);
                    giftBtnEnable = false;
                }
            }
        });

        GiftBean[] packageList = mGiftListBean.getPackageList();
        if (packageList == null || packageList.length <= 0) {
            giftDialog.setContent(R.layout.dialog_member_level_up);
            ViewGroup contentGroup = giftDialog.getContentGroup();
            setLevelNum(contentGroup, R.id.tv_level_and_ramark, mGiftListBean);
            TextView mBtn = (TextView) contentGroup.findViewById(R.id.tv_level_up_btn);
            mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!avoider.isFastClick()) {
                        // Opens the privilege dialog for the row whose level equals currentLevel,
                        // or row 0 when none matches.
                        showPrivilegeDialog((AllPrivilegeBean) mAdapter.getItem(getCurrentLevelPositon()));
                        giftDialog.dismiss();
                    }
                }
            });
        } else if (packageList != null && packageList.length > 1) {
            giftDialog.setContent(R.layout.dialog_content_upgrade_privilege);
            ViewGroup contentGroup = giftDialog.getContentGroup();
            setLevelNum(contentGroup, R.id.dialog_content_upgrade_privilege_level_tv, mGiftListBean);
            Button birthdayBtn = (Button) contentGroup.findViewById(R.id.dialog_content_upgrade_privilege_birthday_btn);
            birthdayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flag before dismissing, so the dismiss listener does not show the
                    // gift button again right after showGift(null, false) has hidden it.
                    giftBtnEnable = false;
                    Intent intent = new Intent(MyPrivilegeActivity.this, UpgradeGiftActivity.class);
                    intent.putExtra("EXTRA_VIP_LEVEL", mGiftListBean.getCurrentVIPLevel());
                    startActivity(intent, false);

                    showGift(null, false);
                    giftDialog.dismiss();
                }
            });
        } else {
            giftDialog.setContent(R.layout.dialog_content_gift);
            ViewGroup contentGroup = giftDialog.getContentGroup();
            setLevelNum(contentGroup, R.id.dialog_content_gift_level_tv, mGiftListBean);
            GiftBean giftBean = packageList[0];
            TextView giftTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_detail_tv);
            giftTv.setText(
                    new SpanUtils()
                            .append("升级奖励：")
                            .append(giftBean.getSummary())
                            .setForegroundColor(Color.parseColor("#FE5D56"))
                            .create());
            ImageView giftIv = (ImageView) contentGroup.findViewById(R.id.dialog_content_gift_iv);
            TextView tipsTv = (TextView) contentGroup.findViewById(R.id.dialog_content_gift_notice_tv);
            Button getBtn = (Button) contentGroup.findViewById(R.id.dialog_content_gift_btn);
            // Type 1 shows the gift image and a button to the coupon page; type 0 shows a points
            // icon and a button to the points page. Any other type leaves the button and tips as
            // the layout defines them.
            if (giftBean.getType() == 1) {
                WelreVioImageLoader.getInstance().loadImage(giftBean.getPicUrl(), giftIv);
                tipsTv.setText("获得礼券可在[我的券]中查看");

                getBtn.setVisibility(View.VISIBLE);
                getBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyPrivilegeActivity.this, NewCouponActivity.class);
                        startActivity(intent, false);
                        giftDialog.dismiss();
                    }
                });
            } else if (giftBean.getType() == 0) {
                giftIv.setImageResource(R.drawable.ic_integration_round);
                tipsTv.setText("获得积分可在[我的积分]中查看");

                getBtn.setVisibility(View.VISIBLE);
                getBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyPrivilegeActivity.this, IntegralParadiseActivity.class);
                        startActivity(intent, false);
                        giftDialog.dismiss();
                    }
                });
            }
        }
        giftDialog.show();
    }

    /**
     * Linear search for the first row whose level equals currentLevel, falling back to 0 when no
     * row matches or the list is empty. With row levels [1, 2, 3] and currentLevel 3 it returns 2.
     */
    private int getCurrentLevelPositon() {
        int currentLevelPositon = 0;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            AllPrivilegeBean allPrivilegeBean = (AllPrivilegeBean) mAdapter.getData().get(i);
            if (currentLevel == allPrivilegeBean.getPrivilegeVIPLevel()) {
                currentLevelPositon = i;
                break;
            }
        }
        return currentLevelPositon;
    }

    /**
     * Page statistics start here and end in onPause under the same page name, so each visible
     * period is counted once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "我的等级");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "我的等级");
    }


    /**
     * Refresh is re-enabled and finished before the null check, so the spinner stops even when the
     * response is null, and the old model and view stay as they were.
     */
    @Override
    public void UpdateCustomerPrivilegeSuccess(CustomerPrivilegeBean customerPrivilegeModel) {
        // 刷新控件恢复
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (customerPrivilegeModel == null) {
            return;
        }
        mCustomerPrivilegeModel = customerPrivilegeModel;
        setDataToView();
    }

    @Override
    public void UpdateCustomerPrivilegeFail() {
        // 刷新控件恢复
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
    }

    /**
     * The loading state is cleared first. The new level is saved under "currentMemberLevel", and
     * the flag is set for more than one package before the dialog is built, so its dismiss
     * listener can see it. The raw result string is passed on as the gift JSON to store, then the
     * level data is reloaded. A null gift bean does nothing beyond clearing the loading state.
     */
    @Override
    public void submitUpdateLevelByPointSuccess(BaseAnalysis baseAnalysis, GiftListBean mGiftListBean) {
        dismissRequestLoading();
        if (mGiftListBean != null) {
            PreferencesUtils.putIntPreferences(mContext, "currentMemberLevel", mGiftListBean.getCurrentVIPLevel());
            if (mGiftListBean.getPackageList() != null && mGiftListBean.getPackageList().length > 1) {
                giftBtnEnable = true;
            }
            showGiftDialog(baseAnalysis.getResult(), mGiftListBean);
            // 刷新我的等级
            queryData();
        }
    }

    @Override
    public void submitUpdateLevelByPointFail() {
        dismissRequestLoading();
    }

    /**
     * The presenter is built with this activity as its view, which receives every callback above.
     */
    @Override
    public MyPrivilegePresenter createPresenter() {
        return new MyPrivilegePresenter(this);
    }
}
