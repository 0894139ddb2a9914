/*
 * Fills and drives the header of a group-buy detail screen hosted by its detail activity. setData
 * runs a detail bean through a fixed chain of init steps: goods info, countdown, status alert,
 * action buttons, member avatars and rolling customers. Later steps read the flags mIsDisable and
 * mIsTiming that earlier steps set, so that order must hold. Clicks go through onViewClicked,
 * which opens other screens, shows a share dialog or starts the join flow. In that flow SKU info
 * is fetched, joinGroupImmediately opens the SKU dialog with join parameters, and the outcome
 * returns through onJoinIntercepte.
 */
package app.zalletix.view.group.deatil;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.group.CustomerModel;
import app.zalletix.model.javabean.group.GroupOnDetailBean;
import app.zalletix.model.javabean.group.GroupOnGoodBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.H5.WebPageHandlePresenter;
import app.zalletix.presenter.groupon.GroupOperator;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customizedView.RollingCarouselView;
import app.zalletix.view.group.GroupOnActivity;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.U1CityOutdateUtils;
import com.sylarix.module.widget.BaseDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.ShareCallback;

/**
 * 拼团详情 -- 拼团头部
 */
public class GroupOnDetailHead extends LinearLayout implements GroupOperator.JoinGroupCallback {
	@BindView(R.id.name_tv)
	TextView nameTv;
	@BindView(R.id.pic_iv)
	ImageView picIv;
	@BindView(R.id.original_price_tv)
	TextView originalPriceTv;
	@BindView(R.id.group_price_tv)
	TextView groupPriceTv;
	@BindView(R.id.time_count_view)
	GroupOnTimeCountView timeCountView;
	@BindView(R.id.surplus_num_tv)
	TextView surplusNumTv;
	@BindView(R.id.member_rv)
	RecyclerView memberRv;
	@BindView(R.id.count_people_tv)
	TextView countPeopleTv;
	@BindView(R.id.success_tv)
	TextView successTv;
	@BindView(R.id.cancel_reason_tv)
	TextView cancelReasonTv;
	@BindView(R.id.action_btn)
	Button actionBtn;
	@BindView(R.id.to_order_btn)
	Button toOrderBtn;
	@BindView(R.id.to_more_group_btn)
	Button toMoreGroupBtn;
	@BindView(R.id.more_groupon_tv)
	TextView moreGrouponTv;
	@BindView(R.id.success_button_ll)
	LinearLayout successButtonLl;
	@BindView(R.id.share_hint_tv)
	TextView shareHintTv;
	@BindView(R.id.new_group_hint)
	TextView newGroupHint;
	@BindView(R.id.recommend_iv)
	ImageView recommendIv;
	@BindView(R.id.roll_customer_view)
	RollingCarouselView rollCustomerView;
	@BindView(R.id.cancel_ll)
	LinearLayout cancelLl;
	@BindView(R.id.hint_tv)
	TextView hintTv;
	@BindView(R.id.timing_ll)
	LinearLayout timingLl;
	@BindView(R.id.info_ll)
	LinearLayout infoLl;

	/**
	 * False when there are more than seven members and the grid shows only seven cells, the
	 * seventh being a "more" icon; true when every member is shown.
	 */
	private boolean mIsExpanded;
	/**
	 * Always yields exactly two decimals, e.g. 12.5 becomes "12.50"; initGoodsInfo relies on that
	 * fixed three-character tail to split the group price.
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	private GroupOnDetailBean mBean;
	private GroupOnDetailNewActivity mActivity;
	private MemberAdapter mMemberAdapter;
	/**
	 * True only while the countdown row is visible; initStatusAlertView reads it to suppress
	 * status alerts, so initTimingView must run before it.
	 */
	private boolean mIsTiming;
	/**
	 * Set in setData from the status title before any init step runs; it hides the countdown and
	 * routes initActionView into its button branch.
	 */
	private boolean mIsDisable;
	/**
	 * Cached SKU info, null until joinGroupImmediately receives a non-null bean; the action button
	 * checks it to decide between fetching SKU info and opening the SKU dialog.
	 */
	private ProSkuInfoBean mProSkuInfoBean;
	private NewProdetailSkuDialog proSkuDialog;
	private ShareCallback mShareCallback;
	/**
	 * Holds whatever the share dialog helper returned; it stays null until showShareDialog gets
	 * past its login and item checks.
	 */
	private String mQrTargetUrl;

	public void setShareCallback(ShareCallback shareCallback) {
		mShareCallback = shareCallback;
	}

	public GroupOnDetailHead(Context context) {
		this(context, null);
	}

	public GroupOnDetailHead(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GroupOnDetailHead(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The cast means this view can only be created with a GroupOnDetailNewActivity context;
		// any other context throws ClassCastException here.
		mActivity = (GroupOnDetailNewActivity) context;
		inflate(context, R.layout.head_groupon_detail, this);
		// Binding must follow inflate so every annotated field resolves to a child of the inflated
		// layout.
		ButterKnife.bind(this);
		proSkuDialog = new NewProdetailSkuDialog(mActivity);
	}

	public void destroy() {
		// Stops the countdown view; the host should call this when the screen is torn down so the
		// timer does not keep running.
		timeCountView.cancel();
	}

	public View getRecommedIv() {
		return recommendIv;
	}

	/**
	 * A null bean is ignored and the previous display stays. Repeated calls refresh the header,
	 * and the member adapter is reused rather than rebuilt.
	 */
	public void setData(GroupOnDetailBean detailBean) {
		if (detailBean == null) {
			return;
		}
		mBean = detailBean;

		String statusTitle = detailBean.getStatusTitle();
		// Computed before the init steps because initTimingView and initActionView both read
		// mIsDisable.
		if (!StringUtils.isEmpty(statusTitle) && statusTitle.contains("活动失效")) {
			mIsDisable = true;
		} else {
			mIsDisable = false;
		}

		initGoodsInfo(detailBean);
		initTimingView(detailBean);
		initStatusAlertView(detailBean);
		initActionView(detailBean);
		initMemberView(detailBean);
		initRollingCustomer(detailBean);
	}

	/**
	 * 初始化商品信息视图
	 *
	 * @param bean 拼团详情数据实体类
	 */
	private void initGoodsInfo(GroupOnDetailBean bean) {
		ArrayList<GroupOnGoodBean> itemList = bean.getItemList();
		if (!ListUtils.isEmpty(itemList)) {
			GroupOnGoodBean groupOnGoodBean = itemList.get(0);
			WelreVioImageLoader.getInstance().loadImage(groupOnGoodBean.getPicUrl(), picIv);
			nameTv.setText(groupOnGoodBean.getTitle());
			// Adds strike-through to the original price, keeping anti-aliasing on the same paint.
			originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //划线
			originalPriceTv.setText("原价 ¥" + df.format(groupOnGoodBean.getPrice()));
		}
		countPeopleTv.setText(bean.getCustomerNumLabel());

		// Splits the formatted price into whole part and ".xx", e.g. 128.00 gives "128" at 15sp
		// and ".00" at 12sp. A string of three characters or fewer leaves both parts empty, so
		// only the label and currency sign appear.
		String groupPrice = df.format(bean.getGroupPrice());
		String small = "";
		String xiaoshu = "";
		if (!StringUtils.isEmpty(groupPrice)) {
			if (groupPrice.length() > 3){ //确保长度大于3为正常价格
				small = groupPrice.substring(0, groupPrice.length() - 3);
				xiaoshu = groupPrice.substring(groupPrice.length() - 3, groupPrice.length());
			}
		}
		groupPriceTv.setText(new SpanUtils()
				.append("拼团价：")
				.setFontSize(15,true)
				.append("¥")
				.setFontSize(12,true)
				.append(small)
				.setFontSize(15,true)
				.append(xiaoshu)
				.setFontSize(12,true)
				.create());

	}

	/**
	 * 初始化拼团倒计时视图
	 *
	 * @param bean 拼团详情数据实体类
	 */
	private void initTimingView(GroupOnDetailBean bean) {
		// The countdown shows only when the activity status is NORMAL, group status is 1 and the
		// activity is not disabled; otherwise mIsTiming is cleared and the row hidden.
		if (bean.getGroupActivityStatus() != GroupOnActivityStatusAnn.NORMAL || bean.getGroupStatus() != 1 || mIsDisable) {
			mIsTiming = false;
			timingLl.setVisibility(GONE);
			return;
		}
		mIsTiming = true;
		timingLl.setVisibility(VISIBLE);
		// When the screen was opened from a successful payment and the customer role type is 1,
		// the remaining-count line gets an extra opening phrase; the number is tinted with the
		// main color in both forms.
		boolean fromPaySuccess = mActivity.getIntent().getBooleanExtra("isFromPaySuccess", false);
		if (fromPaySuccess && bean.getCustomerRoleType() == 1) {
			surplusNumTv.setText(new SpanUtils()
					.append("开团成功，还差").append(bean.getSurplusNum()+"").setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
					.append("人成团").create());
		} else {
			surplusNumTv.setText(new SpanUtils()
					.append("还差").append(bean.getSurplusNum()+"").setForegroundColor(U1CityOutdateUtils.getColor(R.color.main_color))
					.append("人成团").create());
		}
		// Hands the whole bean to the countdown view, which derives its own timing from it.
		timeCountView.setTimeData(bean);

		//拼团中的提示信息，参加团之前的提示
		String statusSubTitle = bean.getStatusSubTitle();
		if (!StringUtils.isEmpty(statusSubTitle)) {
			newGroupHint.setText(statusSubTitle);
			newGroupHint.setVisibility(VISIBLE);
		} else {
			newGroupHint.setVisibility(GONE);
		}
	}

	/**
	 * 初始化拼团状态提醒的视图（例：拼团成功、拼团失败）
	 *
	 * @param bean 拼团详情数据实体类
	 */
	private void initStatusAlertView(GroupOnDetailBean bean) {
		String statusTitle = bean.getStatusTitle();
		// With no status title, or while the countdown is showing, all three alert views are
		// hidden and nothing else is set.
		if (StringUtils.isEmpty(statusTitle) || mIsTiming) {
			cancelLl.setVisibility(GONE);
			hintTv.setVisibility(GONE);
			successTv.setVisibility(GONE);
			return;
		}
		// Chooses by title text: a success phrase fills successTv, a merchant-cancel phrase shows
		// the cancel row with the subtitle as reason, and any other title becomes a plain hint.
		if (statusTitle.contains("拼团成功")) {
			successTv.setText(statusTitle);
			successTv.setVisibility(VISIBLE);
		} else if (statusTitle.contains("商家取消")) {
			cancelReasonTv.setText(bean.getStatusSubTitle());
			cancelLl.setVisibility(VISIBLE);
		} else {
			hintTv.setText(statusTitle);
			hintTv.setVisibility(VISIBLE);
		}
	}

	/**
	 * 初始化 拼团动作 视图
	 *
	 * @param bean 拼团详情数据实体类
	 */
	private void initActionView(GroupOnDetailBean bean) {
		// Every action view is reset to gone first, so each branch below only has to switch on
		// what it needs.
		actionBtn.setVisibility(GONE);
		successButtonLl.setVisibility(GONE);
		moreGrouponTv.setVisibility(GONE);
		shareHintTv.setVisibility(GONE);
		toOrderBtn.setVisibility(GONE);
		toMoreGroupBtn.setVisibility(GONE);

		String buttonText = bean.getButtonText();
		ArrayList<GroupOnDetailBean.ButtonSubTitleBean> bottomSubTitleList = bean.getBottomSubTitleList();
		// Priority order: button text or disabled state first, then a success title, then the
		// first subtitle used as button text. A disabled bean with empty button text shows no
		// action button but may still show a hint line.
		if (!StringUtils.isEmpty(buttonText) || mIsDisable) {
			if (!StringUtils.isEmpty(buttonText)) {
				actionBtn.setText(buttonText);
				actionBtn.setVisibility(VISIBLE);
			}
			if (ListUtils.isEmpty(bottomSubTitleList)) {
				return;
			}
			// Only the first subtitle's type counts here: 1 shows the share hint, 2 shows the
			// more-groups link, and other types show nothing.
			int bottomSubTitleType = bottomSubTitleList.get(0).getBottomSubTitleType();
			if (bottomSubTitleType == 1) {
				shareHintTv.setVisibility(VISIBLE);
			} else if (bottomSubTitleType == 2) {
				moreGrouponTv.setVisibility(VISIBLE);
			}
		} else if (!StringUtils.isEmpty(bean.getStatusTitle()) && bean.getStatusTitle().contains("拼团成功")) {
			successButtonLl.setVisibility(VISIBLE);
			if (ListUtils.isEmpty(bottomSubTitleList)) {
				return;
			}
			// Every subtitle is scanned, so type 2 and type 3 entries can show both the
			// more-groups and to-order buttons together.
			for (GroupOnDetailBean.ButtonSubTitleBean subTitleBean : bottomSubTitleList) {
				if (subTitleBean.getBottomSubTitleType() == 2) {
					toMoreGroupBtn.setVisibility(VISIBLE);
				} else if (subTitleBean.getBottomSubTitleType() == 3) {
					toOrderBtn.setVisibility(VISIBLE);
				}
			}
		} else if (!ListUtils.isEmpty(bottomSubTitleList)) {
			actionBtn.setText(bottomSubTitleList.get(0).getBottomSubTitle());
			actionBtn.setVisibility(VISIBLE);
		}
	}

	/**
	 * 初始化 参团头像视图
	 *
	 * @param bean 拼团详情数据实体类
	 */
	private void initMemberView(GroupOnDetailBean bean) {
		ArrayList<CustomerModel> customerList = bean.getGroupCustomerList();
		if (ListUtils.isEmpty(customerList)) {
			memberRv.setVisibility(GONE);
			return;
		}
		memberRv.setVisibility(VISIBLE);
		// Above seven members the grid keeps seven columns and starts collapsed; at seven or fewer
		// the column count equals the member count and everything is shown.
		if (customerList.size() > 7) {
			mIsExpanded = false;
			memberRv.setLayoutManager(new GridLayoutManager(mActivity, 7));
		} else {
			mIsExpanded = true;
			memberRv.setLayoutManager(new GridLayoutManager(mActivity, customerList.size()));
			// Cell width matches the seven-column layout: on a 1080px screen at 3x density, (1080
			// − 204) / 7 = 125 by integer division, so three members give 375px. The -2 height is
			// WRAP_CONTENT.
			int rvWidth = (DimensUtil.getDisplayWidth(mActivity) - DimensUtil.dpToPixels(mActivity, 17 * 4)) / 7 * customerList.size();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rvWidth, -2);
			memberRv.setLayoutParams(params);
		}
		// The adapter and its click listener are created once; later calls only swap in the new
		// list.
		if (mMemberAdapter == null) {
			mMemberAdapter = new MemberAdapter(customerList);
			mMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Tapping the seventh cell (index 6) while collapsed expands the list;
					// getItemCount then returns the full size and the grid wraps into further rows
					// of seven.
					if (!mIsExpanded && position == 6) {
						mIsExpanded = !mIsExpanded;
						mMemberAdapter.notifyDataSetChanged();
					}
				}
			});
			memberRv.setAdapter(mMemberAdapter);
		} else {
			mMemberAdapter.setNewData(customerList);
		}
	}

	/**
	 * 初始化 成功参团人滚动view
	 *
	 * @param bean 拼团详情数据实体类
	 */
	private void initRollingCustomer(GroupOnDetailBean bean) {
		ArrayList<CustomerModel> rollCustomerList = bean.getRollCustomerList();
		// The carousel needs more than three customers; each one gets its own
		// GroupSuccessCustomerView.
		if (ListUtils.isEmpty(rollCustomerList) || rollCustomerList.size() <= 3) {
			rollCustomerView.setVisibility(GONE);
			return;
		}
		rollCustomerView.setVisibility(VISIBLE);
		List<View> viewList = new ArrayList<>();
		for (CustomerModel customerModel : rollCustomerList) {
			GroupSuccessCustomerView customerView = new GroupSuccessCustomerView(mActivity);
			customerView.setData(customerModel);
			viewList.add(customerView);
		}
		rollCustomerView.setViews(viewList);
	}

	/**
	 * 弹出分享二维码的对话框
	 */
	public void showShareDialog() {
		// Needs a logged-in user, loaded data and at least one item; otherwise it returns without
		// showing anything or touching mQrTargetUrl.
		if (!Constants.hasLogined() || mBean == null) {
			return;
		}
		ArrayList<GroupOnGoodBean> itemList = mBean.getItemList();
		if (ListUtils.isEmpty(itemList)) {
			return;
		}
		GroupOnGoodBean goodBean = itemList.get(0);
		// An empty share title falls back to a fixed phrase plus the item title, and an empty
		// share image falls back to the item picture; the third argument is passed as an empty
		// string.
		mQrTargetUrl = UIHelper.shareGroupDetailDialog(mActivity,
				mBean.getGroupDetailId(),
				mBean.getSurplusNum()+"",
				"",
				goodBean.getStoreId(),
				StringUtils.isEmpty(mBean.getShareTitle()) ? "我在拼团优惠购 " + goodBean.getTitle() : mBean.getShareTitle(),
				mBean.getShareSummary(),
				StringUtils.isEmpty(mBean.getShareImageUrl()) ? goodBean.getPicUrl() : mBean.getShareImageUrl(),
				mBean.getWxMiniProgramCodeUrl(),
				mBean.getWxMiniProgramUserName(),
				mShareCallback);
	}

	private void notifyWaittingComplete() {
		BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_waitting_group_complete) {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.tv_i_known) {
					dismiss();
				}
			}
		};
		// The dialog serves as its own click listener; only the acknowledge view dismisses it.
		baseDialog.findViewById(R.id.tv_i_known).setOnClickListener(baseDialog);
		baseDialog.show();
	}

	@OnClick({R.id.more_groupon_tv, R.id.to_more_group_btn, R.id.action_btn, R.id.to_order_btn, R.id.goods_rl, R.id.rule_desc_iv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.more_groupon_tv:
			case R.id.to_more_group_btn:
				// Group type 1 opens the normal group list; any other value opens the new-person
				// list.
				UIHelper.goGroupOnActivity(mActivity, mBean.getGroupType() != 1 ? GroupOnActivity.GROUP_TYPE_NEWPERSON : GroupOnActivity.GROUP_TYPE_NORMAL);
				break;
			case R.id.rule_desc_iv:
				new WebPageHandlePresenter(mActivity).startGroupOnIntroductionPage(mBean.getGroupType());
				break;
			case R.id.goods_rl:
				if (ListUtils.isEmpty(mBean.getItemList())) {
					break;
				}
				UIHelper.startGoodsDetail(mActivity, mBean.getItemList().get(0).getLocalItemId(), Constants.cust.getStoreId());
				break;
			case R.id.to_order_btn:
				UIHelper.startOrderDetail(mActivity, mBean.getOrderId());
				break;
			case R.id.action_btn:
				// Button type 1 shares, 2 joins, 3 opens goods detail, and any other value opens
				// the group list.
				int buttonTextType = mBean.getButtonTextType();
				if (buttonTextType == 1) {
					showShareDialog();
				} else if (buttonTextType == 2) {
					ArrayList<GroupOnGoodBean> itemList = mBean.getItemList();
					if (ListUtils.isEmpty(itemList)) {
						return;
					}
					// The first join click with no cached SKU info asks the activity's presenter
					// for it. Once mProSkuInfoBean is set, later clicks either reload product
					// detail through the activity or open the SKU dialog directly.
					if (mProSkuInfoBean == null) {
						GroupOnGoodBean goodBean = itemList.get(0);
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("CustomerId", Constants.getCustomerId());
						params.put("ItemId", goodBean.getLocalItemId());
						((GroupOnDetailPresenter) mActivity.getPresenter()).getItemSkuInfo(params);
					} else {
						// The SKU dialog also needs product detail, so when the activity lacks it
						// a reload is requested instead.
						if (mActivity.getProDetailBean() == null) {
							mActivity.getUpdateItemDetail(true);
						} else {
							joinGroupImmediately(mProSkuInfoBean);
						}
					}
				} else if (buttonTextType == 3) {
					if (ListUtils.isEmpty(mBean.getItemList())) {
						return;
					}
					UIHelper.startGoodsDetail(mActivity,
							mBean.getItemList().get(0).getLocalItemId(), Constants.cust.getStoreId());
				} else {
					UIHelper.goGroupOnActivity(mActivity, mBean.getGroupType() != 1 ? GroupOnActivity.GROUP_TYPE_NEWPERSON : GroupOnActivity.GROUP_TYPE_NORMAL);
				}
				break;
		}
	}

	/**
	 * A non-null argument replaces the cached SKU info, while null reuses the cache. Nothing
	 * happens unless both product detail and SKU info are present, and the parameters are always
	 * built for joining an existing group.
	 */
	public void joinGroupImmediately(ProSkuInfoBean proSkuInfoBean) {

		if (proSkuInfoBean != null) {
			mProSkuInfoBean = proSkuInfoBean;
		}

		if (mActivity.getProDetailBean() == null || mProSkuInfoBean == null) {
			return;
		}

		GroupOperator.JoinGroupOnParams params = generateJoinGroupParams(mBean, true);
		// Copies the item id and the parsed stock type into the SKU bean so the dialog works on
		// the same item as the join request.
		mProSkuInfoBean.setLocalItemId(params.itemId);
		mProSkuInfoBean.setStockType(BaseParser.parseInt(params.stockType));

		// Passing this header as the callback sends the join outcome back to onJoinIntercepte;
		// operation type 3 is the mode handed to the dialog.
		proSkuDialog.setSkuOperationListener(new ProSkuOperatorListener(mActivity, mActivity.getProDetailBean(), params, GroupOnDetailHead.this));

		proSkuDialog.setDataAndOperationType(mProSkuInfoBean, 3);
		proSkuDialog.show();
	}

	@Override
	public void onJoinIntercepte(int exceptionType, ContentValues values) {
		// A finished activity shows a toast and reloads the detail. Waiting shows an info dialog,
		// an unpaid order shows the pay dialog, and success opens order checkout and finishes the
		// activity. Other codes are ignored.
		if (exceptionType == GROUP_ACTIVITY_FINISHE) {
			ToastUtil.showToast(mActivity, "活动已结束~");
			mActivity.getNewCustomerGroupDetail();
		} else if (exceptionType == WAITTING_GROUP_COMPLETE) {//正在拼团
			notifyWaittingComplete();
		} else if (exceptionType == HAS_ORDER_NOT_PAY) {//有未支付订单
			notifyHasNotPayOrder(values.getAsString("orderParams"), values.getAsString("proType"), values.getAsString("orderId"), values.getAsString("orderNo"), false);
		} else if (exceptionType == SUCCESS) {//完成参团
			String param = values.getAsString("orderParams");
			UIHelper.startCheckOrder(mActivity, param);
			mActivity.finish();
		}
	}

	/**
	 * 生成拼团请求参数实体类
	 *
	 * @param bean        数据实体类
	 * @param isJoinGroup 是否参加拼团
	 * @return 拼团请求参数实体类
	 */
	private GroupOperator.JoinGroupOnParams generateJoinGroupParams(GroupOnDetailBean bean, boolean isJoinGroup) {
		// The item id comes from the first item, so the item list must be non-empty; callers check
		// this first. With isJoinGroup false both group ids are "0".
		GroupOperator.JoinGroupOnParams params = new GroupOperator.JoinGroupOnParams();
		params.customerId = String.valueOf(Constants.getCustomerId());
		params.groupActivityId = bean.getGroupActivityId();
		params.itemId = bean.getItemList().get(0).getLocalItemId();
		params.itemType = "1";
		// Longitude and latitude are read from the app context and sent as strings.
		params.longitude = String.valueOf(App.getContext().customerLng);
		params.latitude = String.valueOf(App.getContext().customerLat);
		params.storeId = String.valueOf(SysHelper.getCurrentStoreId(mActivity));
		if (isJoinGroup) {
			params.headGroupDetailId = bean.getHeadGroupDetailId();
			params.groupId = bean.getGroupDetailId();
		} else {
			params.headGroupDetailId = "0";
			params.groupId = "0";
		}
		return params;
	}

	/**
	 * 选规格回调
	 *
	 * @param exceptionType 异常类型
	 * @param values        返回值键值对
	 */
	@Override
	public void onReqProInfoComplete(int exceptionType, ContentValues values) {
	}

	/**
	 * 开始请求
	 */
	@Override
	public void onStartReqBuyPro() {
	}

	/**
	 * 开始 请求规格信息
	 */
	@Override
	public void onStartReqProInfo() {
	}

	private void notifyHasNotPayOrder(final String orderParams, String proType, final String orderId, final String orderNo, final boolean isStartPayOrder) {
		BaseDialog dialog = new BaseDialog(mActivity, R.layout.dialog_has_not_pay_order) {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.tv_go_join_group:
						UIHelper.startCheckOrder(mActivity, orderParams);
						dismiss();
						break;
					case R.id.tv_go_pay:
						// Builds a minimal order holding only the order id and order number, which
						// is enough to start payment.
						OrderBean bean = new OrderBean();
						bean.setTid(orderId);
						bean.setTaobaoTradeId(orderNo);
						UIHelper.startPayOrder(mActivity, bean);
						dismiss();
						break;
				}
			}
		};
		TextView btnGoPay = (TextView) dialog.findViewById(R.id.tv_go_pay);
		TextView btnGoJoin = (TextView) dialog.findViewById(R.id.tv_go_join_group);
		View vDiv = dialog.findViewById(R.id.vw_v_div);
		// The join button and its divider are hidden, so the dialog offers only the pay action.
		btnGoJoin.setVisibility(GONE);
		vDiv.setVisibility(GONE);
		btnGoJoin.setOnClickListener(dialog);
		btnGoPay.setOnClickListener(dialog);

		dialog.show();
	}

	public String getQrTargetUrl() {
		return mQrTargetUrl;
	}

	private class MemberAdapter extends BaseQuickAdapter<CustomerModel, BaseViewHolder> {
		public MemberAdapter(List<CustomerModel> data) {
			super(R.layout.item_activity_group_detail, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, CustomerModel item) {
			ImageView ivIcon = helper.getView(R.id.item_iv_group_image);
			// While collapsed, position 6 shows the "more" icon instead of that member's avatar.
			if (!mIsExpanded && helper.getAdapterPosition() == 6) {
				ivIcon.setImageResource(R.drawable.ic_gengduo);
			} else {
				WelreVioImageLoader.getInstance().loadCircleImage(item.getPicUrl(), R.drawable.img_default_customer, ivIcon);
			}

			// The leader label's visibility follows isColonel through setGone.
			helper.setGone(R.id.item_iv_group_label, item.isColonel());
		}

		@Override
		public int getItemCount() {
			// Collapsed, the count is capped at seven: 12 members give 7 cells, the last being the
			// "more" icon. Expanded, all 12 are shown.
			if (mIsExpanded) {
				return mData.size();
			} else {
				return mData.size() > 7 ? 7 : mData.size();
			}

		}
	}

}
