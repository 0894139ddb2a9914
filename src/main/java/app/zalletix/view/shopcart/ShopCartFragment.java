package app.zalletix.view.shopcart;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.EventPostCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.model.javabean.shopcart.DeliveryTypeBean;
import app.zalletix.model.javabean.shopcart.DisableGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsPromotionBean;
import app.zalletix.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.model.javabean.shopcart.ShopCartTempBean;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.utils.Kv;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customer.addressmanage.addressedit.AddressEditActivity;
import app.zalletix.view.customer.addressmanage.speeddelivery.SpeedDeliveryAddressManageActivity;
import app.zalletix.view.homepage.ProFullCutActivity;
import app.zalletix.view.shopcart.adapter.GoodsCannotBuyListAdapter;
import app.zalletix.view.shopcart.adapter.ShopCartParentAdapter;
import app.zalletix.view.shopcart.delivery.DeliverySelfStoreCache;
import app.zalletix.view.shopcart.delivery.ShopCartDeliveryCallBack;
import app.zalletix.view.shopcart.delivery.ShopCartDeliveryLayout;
import app.zalletix.view.shopcart.event.ShopCartEvent;
import app.zalletix.view.shopcart.view.ShopCartPromotionDialog;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.dialog.DefaultDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as the presenter's view and as the callback for the cart adapter, the delivery header
 * layout and the promotion dialog, so most public methods here are entry points that those
 * collaborators call rather than steps the fragment calls itself.
 */
public class ShopCartFragment extends LdyBaseMvpFragment<ShopCartContract.View, ShopCartPresenter> implements ShopCartContract.View, IShopCartCallBack, ShopCartDeliveryCallBack, ShopCartPromotionDialog.CallBack {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.right_text_ctv)
    AppCompatCheckedTextView mRightTextCtv;
    @BindView(R.id.cart_list_rv)
    RecyclerView mCartListRv;
    @BindView(R.id.full_check_cb)
    CheckBox mFullCheckCb;
    @BindView(R.id.full_check_layout)
    RelativeLayout mFullCheckLayout;
    @BindView(R.id.total_amount_tv)
    TextView mTotalAmountTv;
    @BindView(R.id.save_amount_tv)
    TextView mSaveAmountTv;
    @BindView(R.id.settle_btn)
    Button mSettleBtn;
    @BindView(R.id.free_delivery_fee_tips_tv)
    TextView mFreeDeliveryFeeTipsTv;
    @BindView(R.id.footer_settle_cl)
    ConstraintLayout mFooterSettleCl;
    @BindView(R.id.total_amount_title_tv)
    TextView mTotalAmountTitleTv;
    @BindView(R.id.save_amount_title_tv)
    TextView mSaveAmountTitleTv;


    /**
     * Created in initRv; its header is mDeliveryLayout and its rows are ShopCartBean groups, set
     * only through setNewData in showEmptyUiFinish, getCartItemListFinish and
     * getCartItemListError.
     */
    private ShopCartParentAdapter mParentAdapter;
    /**
     * 抬头
     */
    private ShopCartDeliveryLayout mDeliveryLayout;
    /**
     * 促销
     */
    private ShopCartPromotionDialog mPromotionDialog;

    /**
     * Taken from the intent extra, or from Constants.cust when that is empty; it is only sent as
     * tmallShopId in the check-order parameters.
     */
    private String mBusinessId;
    /**
     * 店铺id
     */
    private String mStoreId = "";
    /**
     * 经度
     */
    private String mLongitude;
    /**
     * 纬度
     */
    private String mLatitude;
    /**
     * 排序类型
     */
    private String mSortType = "";
    /**
     * These three intent flags are passed to the header only when the host is ShopCartActivity;
     * the tab host ignores them.
     */
    private boolean mIsFromFastSendPage = false;
    private boolean mIsFromNextDayPage = false;
    private boolean mIsFromArriveShopPage = false;
    /**
     * 跨境业务
     */
    private boolean mIsCrossBorderBusiness = false;
    /**
     * 编辑状态
     */
    private boolean mEditStatus = false;
    /**
     * Shared snapshot handed to the adapter and read by minAmountStatus: the delivery type id, the
     * region code, the minimum and free-delivery thresholds copied from the header, and the edit
     * and cross-border flags.
     */
    private ShopCartTempBean mShopCartTempBean = new ShopCartTempBean();
    /**
     * 是否选择默认即速达地址
     */
    private boolean mQuicklyDeliveryDefAddress = false;
    /**
     * 选择默认即时配送自提店
     */
    private String mDefQuicklyDeliveryStoreId = "";
    /**
     * Latest cart response; it stays null until getCartItemListFinish receives a non-null bean,
     * and the click handlers and callbacks that read it rely on a list having been loaded first.
     */
    private ShopCartRequestBean mRequestBean;
    /**
     * 配送id
     */
    private String mDeliveryTypeId = "";
    /**
     * 代发门店id
     */
    private String mPickStoreId = "";
    /**
     * 次日达配送方式有用
     */
    private String mRegionCode = "";
    /**
     * 扫码业务
     */
    private String mScanPurchaseStoreId = "";

    /**
     * Saved selection keyed by the cart item id parsed to int; the three-argument statistics
     * method reads it with "" as the default, so an empty value means the item was not saved. It
     * is rebuilt when edit mode is entered or left, cleared on a delivery switch and sent with
     * every cart list request.
     */
    private SparseArray<String> mSelectedGoodsMap = new SparseArray<>();

    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    /**
     * Runs on the main thread for ShopCartEvent posts; the params map must hold an Integer under
     * eventType, which is cast and unboxed, and unknown types such as the 22 this fragment posts
     * itself are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartEvent event) {
        if (event.getParams() != null) {
            int eventType = (int) event.getParams().get("eventType");
            switch (eventType) {
                case 1:
                    // Type 1 and type 10 both reload the header and then the cart.
                    requestData();
                    break;
                case 9:
                    // The new default store id must be set before requestData, because
                    // getDeliveryBusinessListFinish passes it to the header when the response
                    // arrives.
                    mDefQuicklyDeliveryStoreId = (String) event.getParams().get("defQuicklyDeliveryStoreId");
                    requestData();
                    break;
                case 6://自提地址选择
                    StoreSelfPickUpBean storeSelfPickUpBean = (StoreSelfPickUpBean) event.getParams().get("selfPickupData");
                    // Caching the chosen store in the header before the reload lets
                    // requestShopCartListData read that store when it builds the request.
                    DeliverySelfStoreCache selfStoreCache = new DeliverySelfStoreCache(storeSelfPickUpBean.getStoreName(), storeSelfPickUpBean.getStoreId());
                    mDeliveryLayout.setSelfStoreCache(selfStoreCache);
                    requestData();
                    break;
                case 2:
                    // Type 2 only reloads the cart list, and only after the header holds delivery
                    // data, because requestShopCartListData reads the current delivery item from
                    // the header.
                    if (mDeliveryLayout != null && mDeliveryLayout.getRequestBean() != null) {
                        requestShopCartListData(true);
                    }
                    break;

                case 10:
                    requestData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取弹窗辅助
     */
    private ShopCartPromotionDialog getPromotionDialog() {
        // Builds a fresh dialog on each call and overwrites the field; setCallBack returns the
        // dialog, which lets getCartPromotionListFinish chain setNewData and show.
        mPromotionDialog = new ShopCartPromotionDialog(mContext);
        return mPromotionDialog.setCallBack(this);
    }

    /**
     * The selected goods and promotion ids go to the presenter; both the finish and the error
     * callback below reload the list, so rows always show the server's promotion state afterwards.
     */
    @Override
    public void changePromotion(ShopCartGoodsBean goodsBean, ShopCartGoodsPromotionBean promotionBean) {
        //更换活动
        getPresenter().submitSwitchCartPromotion(goodsBean.getItemCartId(), promotionBean.getPromotionId(), promotionBean.getPromotionType());

    }

    /**
     * Reloads with false, so the home badge count is left alone because the cart contents did not
     * change.
     */
    @Override
    public void emptyPromotion() {
        //无活动
        requestShopCartListData(false);
    }

    @Override
    public void submitSwitchCartPromotionFinish() {
        requestShopCartListData(false);
    }

    @Override
    public void submitSwitchCartPromotionError() {
        // Reloading on error too discards the choice made in the dialog and redraws what the
        // server holds.
        requestShopCartListData(false);
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void setImmersion() {
        // In ShopCartActivity the toolbar gets a back icon that closes the page; in any other host
        // the icon is left off and the toolbar height is fixed to 44dp instead.
        if (mContext instanceof ShopCartActivity) {
            //购物车页面返回图标
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else {
            //首页购物车拿掉返回图标
            ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(44.0f);
            mToolbar.setLayoutParams(layoutParams);
        }
        getImmersion().setImmersionDarkFont(mToolbar, true);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in lazyLoadData, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ShopCartPresenter createPresenter() {
        return new ShopCartPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        // The order matters: intent values are read first, then the adapter and header are built,
        // and only then are the click listeners bound, since they and lazyLoadData use
        // mDeliveryLayout and mParentAdapter.
        getIntentData();
        initToolbar();
        initRv();
        bindEvent();
    }

    private void getIntentData() {
        // Reads the host activity's intent, so inside MainActivity these extras come from that
        // activity's intent and usually fall back to defaults.
        Intent intent = getActivity().getIntent();
        mBusinessId = intent.getStringExtra("businessId");
        mStoreId = intent.getStringExtra("storeId");
        mIsFromFastSendPage = intent.getBooleanExtra("isFromFastSendPage", false);
        mIsFromNextDayPage = intent.getBooleanExtra("isFromNextDayPage", false);
        mIsFromArriveShopPage = intent.getBooleanExtra("isFromArriveShopPage", false);

        // The int extra defaults to 0, so the sort type is "0" when the extra is absent.
        mSortType = String.valueOf(intent.getIntExtra("sortType", 0));

        mQuicklyDeliveryDefAddress = intent.getBooleanExtra("isDefaultAddress", false);
        mDefQuicklyDeliveryStoreId = intent.getStringExtra("quicklyDeliveryStoreId");

        // A null or empty businessId falls back to the customer's business id.
        if (StringUtils.isEmpty(mBusinessId)) {
            mBusinessId = Constants.cust.getBusinessId();
        }

        // The coordinates are captured as strings only here, so each later requestData sends the
        // values present when the view was created.
        mLongitude = String.valueOf(App.getContext().customerLng);
        mLatitude = String.valueOf(App.getContext().customerLat);
    }

    private void initToolbar() {
        setImmersion();
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mCartListRv.setLayoutManager(layoutManager);
        //适配器
        mParentAdapter = new ShopCartParentAdapter(this);
        // Orientation 1 is DividerItemDecoration.VERTICAL, so the 10dp dark divider drawable
        // separates the groups vertically.
        mParentAdapter.openLoadAnimation();
        mCartListRv.setAdapter(mParentAdapter);
        //竖直方向分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        Drawable itemDecorationDrawable = getResources().getDrawable(R.drawable.bg_divider_10_dark);
        itemDecoration.setDrawable(itemDecorationDrawable);
        mCartListRv.addItemDecoration(itemDecoration);

        //空布局
        addEmptyView();
        //抬头
        addHeaderView();

        mParentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartBean listBean = (ShopCartBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_title_layout:
                        // allCheck is the group state before the toggle, so true means the user is
                        // unchecking the whole group.
                        boolean allCheck = listBean.isAllSelected();
                        ShopCartDataModel.getInstance().setListItmeCheckStatus(!allCheck, listBean);
                        // In edit mode selection is only local, so only the footer and rows are
                        // recomputed and nothing goes to the server.
                        if (mEditStatus) {
                            notifyDataSetChanged();
                        } else {
                            // Unchecking a group clears its amounts locally without a request; the
                            // footer amounts are then recomputed from the first group of the list,
                            // not from the tapped group.
                            if (allCheck) {
                                ShopCartDataModel.getInstance().cleanAmountData(listBean);
                                notifyDataSetChanged();
                                if (!mIsCrossBorderBusiness) {
                                    ShopCartBean shopCartBean = mRequestBean.getShoppingCartList().get(0);
                                    minAmountStatus(shopCartBean);
                                }
                            } else {
                                // Checking a group sends its selected ids to the presenter with no
                                // goods bean, so submitCartItemStatisticsError knows to revert the
                                // whole group rather than one item.
                                submitCartItemStatistics(listBean, null);
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        mCartListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void addEmptyView() {
        // The empty view carries an image, a title and an action button whose click is wired
        // below.
        EmptyViewHelper emptyViewHelper = new EmptyViewHelper(mContext)
                .setImage(R.drawable.empty_image_shopping_cart)
                .setTitle("不要让我独守空车嘛~")
                .setClickTvBg(R.drawable.bg_border_444444_corners_3)
                .setClickTvText("去逛逛")
                .setClickTvVisibility(true);
        mParentAdapter.setEmptyView(emptyViewHelper.getEmptyView());
        // Kept off until a response shows an empty cart or the request fails.
        mParentAdapter.isUseEmpty(false);

        // throttleFirst lets through at most one click every 500 ms, so a double tap cannot post
        // the event twice.
        RxView.clicks(emptyViewHelper.getEmptyClickTv())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Posts eventType 22 to every ShopCartEvent subscriber; outside
                        // MainActivity it also opens MainActivity and closes the current page.
                        EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 22)));
                        if (!(mContext instanceof MainActivity)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            finish();
                        }
                    }
                });
    }

    private void addHeaderView() {
        // The header holds the delivery type choice and reports back through this fragment's
        // ShopCartDeliveryCallBack methods.
        mDeliveryLayout = new ShopCartDeliveryLayout(mContext);
        mDeliveryLayout.setCallBack(this);
        mParentAdapter.addHeaderView(mDeliveryLayout);
        // Set to false so the header does not show next to the empty view until
        // getCartItemListFinish or an error decides otherwise.
        mParentAdapter.setHeaderAndEmpty(false);
    }

    private void bindEvent() {
        // Edit toggle, throttled to one click every 500 ms.
        RxView.clicks(mRightTextCtv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The checked state is flipped by hand and read back, so mEditStatus
                        // always matches what the toggle shows.
                        mRightTextCtv.setChecked(!mRightTextCtv.isChecked());
                        mEditStatus = mRightTextCtv.isChecked();
                        mRightTextCtv.setText(mEditStatus ? "完成" : "编辑");
                        mSettleBtn.setText(mEditStatus ? "删除" : "去结算");
                        mTotalAmountTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                        mSaveAmountTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                        mTotalAmountTitleTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                        mSaveAmountTitleTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                        // The free-delivery tip is hidden in both directions; minAmountStatus
                        // shows it again when edit mode ends outside cross-border business.
                        mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);
                        mShopCartTempBean.setEditStatus(mEditStatus);
                        mParentAdapter.changeTempBean(mShopCartTempBean);

                        // For cross-border business the footer exists only in edit mode, where it
                        // serves deletion; the other businesses always keep it.
                        if (mIsCrossBorderBusiness) {
                            mFooterSettleCl.setVisibility(mEditStatus ? View.VISIBLE : View.GONE);
                        } else {
                            mFooterSettleCl.setVisibility(View.VISIBLE);
                        }

                        if (!mEditStatus) {
                            // Leaving edit mode restores the selection saved on entry, then
                            // rebuilds the map from the restored list so the next cart request
                            // sends the same selection that is shown.
                            ShopCartDataModel.getInstance().showSelectGoods(mRequestBean.getShoppingCartList(), mSelectedGoodsMap);
                            mParentAdapter.notifyDataSetChanged();

                            mSelectedGoodsMap.clear();
                            ShopCartDataModel.getInstance().saveSelectGoods(mRequestBean.getShoppingCartList(), mSelectedGoodsMap);

                            if (!mIsCrossBorderBusiness) {
                                ShopCartBean shopCartBean = mRequestBean.getShoppingCartList().get(0);
                                minAmountStatus(shopCartBean);
                            }

                            // As everywhere in this class, select-all is checked only if something
                            // is selected as well, so a list with nothing selected never shows
                            // select-all.
                            boolean isSelected = ShopCartDataModel.getInstance().hasSelectItem(mRequestBean.getShoppingCartList());
                            boolean allSelected = ShopCartDataModel.getInstance().hasItemFullCheck(mRequestBean.getShoppingCartList());

                            mSettleBtn.setEnabled(isSelected);
                            mFullCheckCb.setChecked(allSelected && isSelected);

                        } else {
                            // Entering edit mode saves the current settle selection, then unchecks
                            // every goods item so deletion starts from nothing, with the delete
                            // button disabled.
                            mSelectedGoodsMap.clear();
                            ShopCartDataModel.getInstance().saveSelectGoods(mRequestBean.getShoppingCartList(), mSelectedGoodsMap);
                            ShopCartDataModel.getInstance().toggleSelectAllGoods(false, mRequestBean.getShoppingCartList());
                            mSettleBtn.setEnabled(false);
                            mFullCheckCb.setChecked(false);
                            mParentAdapter.notifyDataSetChanged();
                        }
                    }
                });

        // The whole layout handles the tap, so the checkbox is changed here by hand instead of by
        // its own click.
        mFullCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean currentStatus = mFullCheckCb.isChecked();
                // The model and the checkbox are changed first; in normal mode the server then
                // confirms, and submitCartItemStatisticsAllError inverts both again on failure.
                ShopCartDataModel.getInstance().toggleSelectAllGoods(!currentStatus, mRequestBean.getShoppingCartList());
                mFullCheckCb.setChecked(!currentStatus);

                if (mEditStatus) {
                    notifyDataSetChanged();
                } else {
                    // In normal mode with cross-border business nothing follows the local toggle,
                    // so no request is sent and the footer is not recomputed.
                    if (!mIsCrossBorderBusiness) {
                        if (!mFullCheckCb.isChecked()) {
                            // Unchecking all clears the first group's amounts locally, with no
                            // request, before redrawing the footer from that group.
                            ShopCartBean shopCartBean = mRequestBean.getShoppingCartList().get(0);
                            ShopCartDataModel.getInstance().cleanAmountData(shopCartBean);
                            notifyDataSetChanged();
                            minAmountStatus(shopCartBean);
                        } else {
                            submitCartItemStatisticsAll();
                        }
                    }
                }
            }
        });

        // The settle or delete button passes at most one click per second.
        RxView.clicks(mSettleBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mRequestBean != null) {
                            List<ShopCartBean> shopCartBeans = mRequestBean.getShoppingCartList();
                            if (!ListUtils.isEmpty(shopCartBeans)) {
                                // The toggle's checked state equals mEditStatus, so a checked
                                // toggle means the button is deleting.
                                if (mRightTextCtv.isChecked()) {
                                    // Edit mode collects the selected ids across all groups and
                                    // deletes them without a confirmation dialog;
                                    // deleteCartItemFinish then reloads the list.
                                    String cartItemIds = ShopCartDataModel.getInstance().generateSelectedGoodsIdFromAllToDel(mRequestBean);
                                    deleteCartItem(cartItemIds);
                                } else {
                                    // Settling only ever uses the first group of the list.
                                    ShopCartBean shopCartBean = shopCartBeans.get(0);
                                    goOrderSuccess(shopCartBean);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void lazyLoadData() {
        // Registering happens here rather than at view creation, so events are only handled once
        // loading has begun; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        requestData();
    }

    /**
     * 获取头部数据
     */
    private void requestData() {
        //请求未完成，点击刷新控制
        mDeliveryLayout.setRequestFinish(false);

        // Delivery types are fetched first; getDeliveryBusinessListFinish then loads the cart, so
        // the cart request always uses a delivery choice from fresh header data.
        getPresenter().getNewDeliveryBusinessList(mLongitude, mLatitude, mSortType);
    }

    @Override
    public void getDeliveryBusinessListFinish(DeliveryTypeBean requestBean) {
        // A null response or an empty delivery list stops here: no cart request is made and the
        // header's finish flag stays false.
        if (requestBean != null && !ListUtils.isEmpty(requestBean.getDeliveryTypeList())) {
            // The activity host passes the source-page flags so the header can preselect a
            // delivery type; the tab host passes only the default store id.
            if (mContext instanceof ShopCartActivity) {
                mDeliveryLayout.requestBeanFinish(requestBean, mIsFromNextDayPage, mIsFromFastSendPage, mIsFromArriveShopPage, mQuicklyDeliveryDefAddress, mDefQuicklyDeliveryStoreId);
            } else {
                mDeliveryLayout.requestBeanFinish(requestBean, mDefQuicklyDeliveryStoreId);
            }

            // true also refreshes the home badge count.
            requestShopCartListData(true);
        }

    }

    /**
     * 获取购物车列表数据
     */
    private void requestShopCartListData(boolean requestShopCartNum) {
        //请求未完成，点击刷新控制
        mDeliveryLayout.setRequestFinish(false);
        //刷新首页数字
        if (requestShopCartNum) {
            EventPostCenter.getInstance().refreshShopCartNum();
        }
        //数据初始化
        mDeliveryTypeId = mDeliveryLayout.getNowDeliveryTypeItemBean().getDeliveryTypeId();
        // The store and region are reset on each call so values from the previously chosen
        // delivery type never reach this request.
        mPickStoreId = "";
        mRegionCode = "";

        // The parsed id chooses the extra value: 2 takes the quickly-delivery store id, 3 the
        // header's store id and 4 the next-day region code; any other id sends both empty. For
        // example "4" gives an empty store id and the header's region code.
        if (BaseParser.parseInt(mDeliveryTypeId) == 2) {
            mPickStoreId = mDeliveryLayout.getQuicklyDeliveryStoreId();
        } else if (BaseParser.parseInt(mDeliveryTypeId) == 3) {
            mPickStoreId = mDeliveryLayout.getStoreId();
        } else if (BaseParser.parseInt(mDeliveryTypeId) == 4) {
            mRegionCode = mDeliveryLayout.getNextDayRegionCode();
        }

        // The thresholds are copied on each request so minAmountStatus and the adapter judge
        // amounts against the delivery type that produced this list.
        mShopCartTempBean.setDeliveryTypeId(BaseParser.parseInt(mDeliveryTypeId));

        mShopCartTempBean.setNextDayMinDeliveryAmount(mDeliveryLayout.getNextDayMinDeliveryAmount());
        mShopCartTempBean.setNextDayMaxFreeDeliveryAmount(mDeliveryLayout.getNextDayMaxFreeDeliveryAmount());
        mShopCartTempBean.setNextDayMaxFreeDeliveryAmountTips(mDeliveryLayout.getNextDayMaxFreeDeliveryAmountTips());

        mShopCartTempBean.setQuicklyDeliveryMinDeliveryAmount(mDeliveryLayout.getQuicklyDeliveryMinDeliveryAmount());
        mShopCartTempBean.setQuicklyDeliveryMaxFreeDeliveryAmount(mDeliveryLayout.getQuicklyDeliveryMaxFreeDeliveryAmount());
        mShopCartTempBean.setQuicklyDeliveryFeeTips(mDeliveryLayout.getQuicklyDeliveryFeeTips());
        mShopCartTempBean.setRegionCode(mRegionCode);
        // The saved selection map travels with the request together with the delivery values;
        // mScanPurchaseStoreId is never changed here, so it is always sent as "".
        getPresenter().getCartItemList(mSelectedGoodsMap, mDeliveryTypeId, mPickStoreId, mRegionCode, mScanPurchaseStoreId);
    }

    @Override
    public void getCartItemListFinish(ShopCartRequestBean requestBean) {
        //请求未完成，点击刷新控制
        mDeliveryLayout.setRequestFinish(true);
        // A null response keeps the previous list and footer, though the header is already marked
        // as finished above.
        if (requestBean == null) {
            return;
        }
        mRequestBean = requestBean;
        // Only the value 1 counts as cross-border business.
        mIsCrossBorderBusiness = mRequestBean.getIsCrossBorderBusiness() == 1;

        mShopCartTempBean.setEditStatus(mEditStatus);
        mShopCartTempBean.setCrossBorderBusiness(mIsCrossBorderBusiness);

        boolean isHasProduct = false;
        // An empty cart shows the empty view without the header and hides the footer and the edit
        // toggle.
        if (ListUtils.isEmpty(mRequestBean.getShoppingCartList())) {
            mParentAdapter.setHeaderAndEmpty(false);
            mParentAdapter.isUseEmpty(true);
            mFooterSettleCl.setVisibility(View.GONE);
            mRightTextCtv.setVisibility(View.GONE);

        } else {
            //编辑状态数据重置
            isHasProduct = ShopCartDataModel.getInstance().hasEffectiveGoods(mRequestBean);
            // isHasProduct decides whether the edit toggle and, further down, the header's empty
            // state are shown.
            mTotalAmountTv.setVisibility(View.VISIBLE);
            mSaveAmountTv.setVisibility(View.VISIBLE);
            mTotalAmountTitleTv.setVisibility(View.VISIBLE);
            mSaveAmountTitleTv.setVisibility(View.VISIBLE);

            mRightTextCtv.setVisibility(isHasProduct ? View.VISIBLE : View.GONE);
            boolean isSelected = ShopCartDataModel.getInstance().hasSelectItem(mRequestBean.getShoppingCartList());
            boolean allSelected = ShopCartDataModel.getInstance().hasItemFullCheck(mRequestBean.getShoppingCartList());

            // Select-all is checked only when every item is checked and at least one is selected.
            mSettleBtn.setEnabled(isSelected);
            mFullCheckCb.setChecked(allSelected && isSelected);
            mSettleBtn.setText(mEditStatus ? "删除" : "去结算");
            mRightTextCtv.setText(mEditStatus ? "完成" : "编辑");

            // Cross-border business never shows amounts, and its footer appears only in edit mode
            // while effective goods exist.
            if (mIsCrossBorderBusiness) {
                mFooterSettleCl.setVisibility(isHasProduct && mEditStatus ? View.VISIBLE : View.GONE);
                mTotalAmountTv.setVisibility(View.GONE);
                mSaveAmountTv.setVisibility(View.GONE);
                mTotalAmountTitleTv.setVisibility(View.GONE);
                mSaveAmountTitleTv.setVisibility(View.GONE);

            } else {
                // Non-cross-border footers take their amounts from the first group and check its
                // minimum order in minAmountStatus.
                ShopCartBean shopCartBean = mRequestBean.getShoppingCartList().get(0);
                mFooterSettleCl.setVisibility(View.VISIBLE);

                minAmountStatus(shopCartBean);
            }

            // Promotion counts are fetched for every non-empty list; getCartPromotionCountFinish
            // only redraws the rows.
            getPresenter().getCartPromotionCount(mRequestBean, mDeliveryTypeId);
        }

        // With delivery types the header gets to show its empty state, and rows reach the adapter
        // only through showEmptyUiFinish; without them the rows are cleared and the header is
        // removed.
        if (!ListUtils.isEmpty(mDeliveryLayout.getDeliveryTypeList())) {
            mDeliveryLayout.showEmptyUi(isHasProduct);
        } else {
            mParentAdapter.setHeaderAndEmpty(false);
            mParentAdapter.isUseEmpty(true);
            mParentAdapter.setNewData(null, mShopCartTempBean);
            // Removing only when a header exists avoids a second removal on repeated loads.
            if (mParentAdapter.getHeaderLayoutCount() > 0) {
                mParentAdapter.removeAllHeaderView();
            }
        }
    }

    @Override
    public void getCartItemListError() {
        //请求未完成，点击刷新控制
        mDeliveryLayout.setRequestFinish(true);
        // On error the empty view is shown together with the header, so the delivery choice stays
        // reachable.
        mParentAdapter.isUseEmpty(true);
        mParentAdapter.setHeaderAndEmpty(true);
        mParentAdapter.setNewData(null, mShopCartTempBean);
    }

    /**
     * Fills the footer from one group's amount bean; amounts stay zero unless the trade type is 0
     * and the bean exists. For delivery types 2 and 4 the total is checked against that type's
     * minimum and free-delivery amount: with minimum 20 and free amount 49, a total of 50 shows
     * the free-delivery text, 30 shows the fee tip, and 15 shows the tip, puts the formatted
     * minimum plus the minimum-order suffix on the button and disables it.
     */
    private void minAmountStatus(ShopCartBean shopCartBean) {
        double totalAmount = 0d;
        double saveAmount = 0d;
        ShopCartAmountRequestBean amountRequestBean = shopCartBean.getAmountBean();

        if (shopCartBean.getCartItemTradeType() == 0 && amountRequestBean != null) {
            totalAmount = BaseParser.parseDouble(amountRequestBean.getTotalAmount());
            saveAmount = BaseParser.parseDouble(amountRequestBean.getSaveAmount());
        }

        String showSettleName = "去结算";
        if (mShopCartTempBean.getDeliveryTypeId() == 2) {
            double minAmount = mShopCartTempBean.getQuicklyDeliveryMinDeliveryAmount();
            double maxAmount = mShopCartTempBean.getQuicklyDeliveryMaxFreeDeliveryAmount();
            if (totalAmount >= minAmount) {
                if (totalAmount >= maxAmount) {
                    mFreeDeliveryFeeTipsTv.setText("免配送费");
                } else {
                    mFreeDeliveryFeeTipsTv.setText(mShopCartTempBean.getQuicklyDeliveryFeeTips());
                }
            } else {
                mFreeDeliveryFeeTipsTv.setText(mShopCartTempBean.getQuicklyDeliveryFeeTips());
                showSettleName = StringUtils.formatPrice(String.valueOf(minAmount)) + "元起送";
                // This method only ever disables the button; enabling is left to callers, which
                // set it from the selection state.
                mSettleBtn.setEnabled(false);
            }

            // The tip is shown only when a free-delivery amount above 0 is configured and edit
            // mode is off.
            mFreeDeliveryFeeTipsTv.setVisibility(maxAmount > 0 && !mShopCartTempBean.isEditStatus() ? View.VISIBLE : View.GONE);
        } else if (mShopCartTempBean.getDeliveryTypeId() == 4) {
            double minAmount = mShopCartTempBean.getNextDayMinDeliveryAmount();
            double maxAmount = mShopCartTempBean.getNextDayMaxFreeDeliveryAmount();
            if (totalAmount >= minAmount) {
                if (totalAmount >= maxAmount) {
                    mFreeDeliveryFeeTipsTv.setText("免配送费");
                } else {
                    mFreeDeliveryFeeTipsTv.setText(mShopCartTempBean.getNextDayMaxFreeDeliveryAmountTips());
                }
            } else {
                mFreeDeliveryFeeTipsTv.setText(mShopCartTempBean.getNextDayMaxFreeDeliveryAmountTips());

                showSettleName = StringUtils.formatPrice(String.valueOf(minAmount)) + "元起送";
                mSettleBtn.setEnabled(false);
            }

            mFreeDeliveryFeeTipsTv.setVisibility(maxAmount > 0 && !mShopCartTempBean.isEditStatus() ? View.VISIBLE : View.GONE);
        } else {
            // Any other delivery type has no thresholds, so the tip is hidden and the button keeps
            // the settle label.
            mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);
        }

        // Edit mode overrides the threshold label with delete and hides all amount views, whatever
        // the total.
        mSettleBtn.setText(mShopCartTempBean.isEditStatus() ? "删除" : showSettleName);
        mTotalAmountTv.setVisibility(mShopCartTempBean.isEditStatus() ? View.GONE : View.VISIBLE);
        mSaveAmountTv.setVisibility(mShopCartTempBean.isEditStatus() ? View.GONE : View.VISIBLE);
        mTotalAmountTitleTv.setVisibility(mShopCartTempBean.isEditStatus() ? View.GONE : View.VISIBLE);
        mSaveAmountTitleTv.setVisibility(mShopCartTempBean.isEditStatus() ? View.GONE : View.VISIBLE);

        // Both amounts are written as a currency sign, a 2dp gap and the formatted price, even
        // when their views are hidden.
        mTotalAmountTv.setText(new SpanUtils()
                .append("¥")
                .appendSpace(SizeUtils.dp2px(2))
                .append(StringUtils.formatPrice(totalAmount))
                .create());
        mSaveAmountTv.setText(new SpanUtils()
                .append("¥")
                .appendSpace(SizeUtils.dp2px(2))
                .append(StringUtils.formatPrice(saveAmount))
                .create());
    }


    @Override
    public void onlyExpress() {
        // Header callback that removes the delivery header; the check keeps it from running when
        // no header is left.
        if (mParentAdapter.getHeaderLayoutCount() > 0) {
            mParentAdapter.removeAllHeaderView();
        }
    }

    @Override
    public void deliveryError(String errorMsg) {
        showToast(errorMsg);
    }


    //*****************************************************************************************
    //shopCart  callback
    //*****************************************************************************************


    @Override
    public void showEmptyUiFinish(boolean status, boolean isAdd) {
        // true shows the header together with the empty view and no rows; false shows the rows
        // from mRequestBean and, in edit mode, saves and clears the selection as entering edit
        // mode does, so deletion restarts with nothing selected.
        if (status) {
            mParentAdapter.setHeaderAndEmpty(true);
            mParentAdapter.isUseEmpty(false);
            mParentAdapter.setNewData(null, mShopCartTempBean);
        } else {
            if (mEditStatus) {
                mSelectedGoodsMap.clear();
                ShopCartDataModel.getInstance().saveSelectGoods(mRequestBean.getShoppingCartList(), mSelectedGoodsMap);
                ShopCartDataModel.getInstance().toggleSelectAllGoods(false, mRequestBean.getShoppingCartList());
                mSettleBtn.setEnabled(false);
                mFullCheckCb.setChecked(false);
            }
            mParentAdapter.isUseEmpty(true);
            mParentAdapter.setHeaderAndEmpty(false);
            mParentAdapter.setNewData(mRequestBean.getShoppingCartList(), mShopCartTempBean);
        }

        //校准到头部
        mCartListRv.post(new Runnable() {
            @Override
            public void run() {
                mCartListRv.scrollToPosition(0);
            }
        });
    }

    @Override
    public void onDeliveryItemClick(DeliveryTypeBean deliveryTypeBean) {
        //清除多选数组
        mSelectedGoodsMap.clear();
        // Clearing the saved selection first keeps one delivery type's choices from being sent
        // with another's request.
        requestShopCartListData(false);
    }

    @Override
    public void toDeliveryAddressAct(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void changeQuicklyDeliveryStore(String storeName) {
        boolean isTop = false;

        // The toast is shown only while the cart is on screen: the top task's activity is
        // ShopCartActivity, or MainActivity with its cart tab selected, matched by whether the
        // class name contains the simple name.
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = manager.getRunningTasks(1);
        String className = rti.get(0).topActivity.getClassName();


        if (className.contains(MainActivity.class.getSimpleName()) && ((MainActivity) mContext).isShopCartTab()) {
            isTop = true;
        } else {
            if (className.contains(ShopCartActivity.class.getSimpleName())) {
                isTop = true;
            }
        }

        if (isTop) {
            showToast("当前地址将由【" + storeName + "】进行代发和配送，可能导致部分商品库存变更");
        }
    }

    @Override
    public void delGoods(String cartItemId) {
        // A single item is deleted only after the user confirms; deleteCartItemFinish then reloads
        // the list and the badge.
        DefaultDialog.getInstance().getDialog(getActivity())
                .content("确定删除商品？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteCartItem(cartItemId);
                    }
                })
                .show();
    }

    private void deleteCartItem(String ids) {
        getPresenter().deleteCartItem(ids);
    }

    @Override
    public void deleteCartItemFinish() {
        requestShopCartListData(true);
    }

    @Override
    public void goOrderSuccess(ShopCartBean shopCartBean) {
        toSettle(shopCartBean);
    }

    private void toSettle(ShopCartBean shopCartBean) {
        // Settling needs the header's delivery data; without it a toast is shown and nothing is
        // sent.
        DeliveryTypeBean deliveryTypeBean = mDeliveryLayout.getRequestBean();
        if (deliveryTypeBean == null) {
            showToast("找不到配送方式");
            return;
        }

        // Only business type 2 needs an address check; every other type goes straight to the stock
        // check.
        int businessId = BaseParser.parseInt(mDeliveryLayout.getNowDeliveryTypeItemBean().getDeliveryBusinessType());
        //即速达
        if (businessId == 2) {
            // In default-address mode a missing address only triggers the range dialog; otherwise
            // an unset address (flag not "1") shows the new-address dialog, and a set address that
            // is out of range shows the range dialog.
            if (mDeliveryLayout.isQuicklyDeliveryDefAddress()) {//默认即速达
                if (!mDeliveryLayout.isQuicklyDeliveryHasAddress()) {//没有地址
                    showDeliveryAddressDialog(2);
                    return;
                }
            } else {
                if (!"1".equals(deliveryTypeBean.getIsSetLocationAddress())) {//没有设置收货地址
                    showDeliveryAddressDialog(1);
                    return;
                } else if (!mDeliveryLayout.isQuicklyDeliveryHasAddress()) {//不在配送范围
                    showDeliveryAddressDialog(2);
                    return;
                }
            }
        }

        checkStock(shopCartBean);
    }

    /**
     * 结算前校验库存
     */
    public void checkStock(ShopCartBean shopCartBean) {
        // The ids and goods come from the given group's selection, and the same delivery values as
        // the list request are sent so the calculation matches the list on screen.
        String cartItemIds = ShopCartDataModel.getInstance().generateSelectIdList(shopCartBean);
        List<ShopCartGoodsBean> cartItemDtos = ShopCartDataModel.getInstance().generateSelectCartItemList(shopCartBean);

        getPresenter().submitNewShoppingCartCalc(cartItemIds, mDeliveryTypeId, mPickStoreId, mRegionCode, mScanPurchaseStoreId, cartItemDtos);
    }


    @Override
    public void submitShopCartCalcFinish(String result, List<ShopCartGoodsBean> cartItemDtos) {
        // result is a JSON string from which generateOrderCheckH5Params reads the authToken.
        String h5Params = generateOrderCheckH5Params(result, cartItemDtos);
        UIHelper.startShopCartCheckOrder(getActivity(), h5Params);
    }

    @Override
    public void showCheckGoodsStatusDialog(DisableGoodsBean requestBean) {
        if (requestBean == null) {
            return;
        }

        // The dialog cannot be dismissed without a button, and any button reloads the header and
        // cart so the blocked goods show their new state.
        DefaultDialog.getInstance().getDialog(mContext)
                .title("以下商品暂不能购买")
                .adapter(new GoodsCannotBuyListAdapter(requestBean.getCartItemList()), new LinearLayoutManager(getActivity()))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        requestData();
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Builds the check-order query string by plain concatenation with no URL encoding. Two goods
     * with ids 11 and 12 give
     * tmallShopId=B&cartItemDtos[0].cartItemId=11&cartItemDtos[0].checked=true&cartItemDtos[1].cartItemId=12&cartItemDtos[1].checked=true,
     * followed by shareAgentId and the store, promotion, delivery, address, token and proxy store
     * fields.
     */
    private String generateOrderCheckH5Params(String result, List<ShopCartGoodsBean> cartItemDtos) {
        StringBuilder params = new StringBuilder();
        params.append("tmallShopId=" + mBusinessId);

        int isFlashBuy = 0;
        if (!ListUtils.isEmpty(cartItemDtos)) {
            for (int i = 0, size = cartItemDtos.size(); i < size; i++) {
                ShopCartGoodsBean bean = cartItemDtos.get(i);
                params.append("&cartItemDtos[" + i + "].cartItemId=" + bean.getItemCartId());
                params.append("&cartItemDtos[" + i + "].checked=true");

                // Once an item parses to 1 the flag stays 1; otherwise it ends as the last item's
                // value, so "0","2","0" yields 0 and "0","1","0" yields 1.
                if (isFlashBuy != 1) {
                    isFlashBuy = BaseParser.parseInt(bean.getIsPromotion());
                }
            }

            // The share agent id comes from the first item only, and null or empty becomes "".
            String shareAgentId = cartItemDtos.get(0).getShareAgentId();
            params.append("&shareAgentId=" + (StringUtils.isEmpty(shareAgentId) ? "" : shareAgentId));
        }

        // Delivery type 1 always sends isPromotion=0, whatever the goods carry.
        if (BaseParser.parseInt(mDeliveryTypeId) == 1) {
            isFlashBuy = 0;
        }
        // The store id falls back to the customer's store when the intent gave none.
        params.append(String.format("&storeId=" + StringUtils.filterNull(getStoreId())));
        params.append(String.format("&isPromotion=") + String.valueOf(isFlashBuy));
        params.append(String.format("&shopCartType=") + StringUtils.filterNull(mDeliveryTypeId));

        // businessCartType is added only when the header holds delivery data, and it is "1" when
        // that data has no delivery types.
        if (mDeliveryLayout.getRequestBean() != null) {
            if (!ListUtils.isEmpty(mDeliveryLayout.getDeliveryTypeList())) {
                params.append(String.format("&businessCartType=") + StringUtils.filterNull(mDeliveryLayout.getNowDeliveryTypeItemBean().getDeliveryBusinessType()));
            } else {
                params.append(String.format("&businessCartType=") + "1");
            }
        }

        params.append(String.format("&addressId=") + StringUtils.filterNull(mDeliveryLayout.getAddressId()));

        //普通配送需置为空
        params.append(String.format("&pickUpStoreId=") + StringUtils.filterNull(BaseParser.parseInt(mDeliveryTypeId) != 1 ? mDeliveryLayout.getStoreId() : ""));
        // The calc result must be a JSON object; its authToken field is passed on, with filterNull
        // covering a missing token.
        String authToken = JSON.parseObject(result).getString("authToken");
        params.append(String.format("&authToken=") + StringUtils.filterNull(authToken));
        //代发门店选择地址
        params.append("&proxyStoreId=" + mPickStoreId);
        return params.toString();
    }

    /**
     * dialogType 1:配送地址设置   2：配送范围
     */
    private void showDeliveryAddressDialog(int dialogType) {

        // Type 1 opens AddressEditActivity in new-address mode with the header's delivery data as
        // region; type 2 opens the speed-delivery address list; other values show nothing.
        if (dialogType == 1) {
            DefaultDialog.getInstance()
                    .getDialog(getContext())
                    .content("您还未设置收货地址")
                    .positiveText("新建地址")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent();
                            intent.putExtra("fromCar", true);
                            intent.putExtra("region", mDeliveryLayout.getRequestBean());
                            intent.putExtra("addressDefault", "default");
                            intent.setClass(getContext(), AddressEditActivity.class);
                            intent.putExtra("isNewAddMode", true);
                            getContext().startActivity(intent);
                        }
                    })
                    .show();

        } else if (dialogType == 2) {

            DefaultDialog.getInstance()
                    .getDialog(getContext())
                    .content("您当前的地址不在配送范围内，建议您更换配送地址")
                    .positiveText("修改地址")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent();
                            intent.putExtra("fromCar", true);
                            intent.putExtra("region", mDeliveryLayout.getRequestBean());
                            intent.setClass(getContext(), SpeedDeliveryAddressManageActivity.class);
                            getContext().startActivity(intent);
                        }
                    })
                    .show();
        }

    }

    @Override
    public void clearExceptionGoods(ShopCartBean shopCartBean) {
        // Passes the group to the presenter and does nothing else here.
        getPresenter().clearExceptionGoods(shopCartBean);

    }

    @Override
    public void goActivity(String type, String value) {
        // Type "1" opens the full-reduction page with the promotion id and the store id; type "2"
        // goes through UIHelper.goNYuanActivity; other types are ignored.
        if ("1".equals(type)) {
            Intent mIntent = new Intent();
            mIntent.putExtra("fullReduceId", value);
            mIntent.putExtra("storeId", getStoreId());
            mIntent.setClass(getActivity(), ProFullCutActivity.class);
            getActivity().startActivity(mIntent);
        } else if ("2".equals(type)) {
            UIHelper.goNYuanActivity(getActivity(), value);
        }

    }

    private String getStoreId() {
        // A null or empty intent store id falls back to the customer's store.
        if (StringUtils.isEmpty(mStoreId)) {
            return Constants.cust.getStoreId();
        }
        return mStoreId;
    }


    @Override
    public void onCheckGoods(ShopCartBean listBean, ShopCartGoodsBean goodsBean) {
        // The adapter has already toggled the item, so the group's all-selected flag is recomputed
        // from its goods. In normal mode an emptied group clears its amounts locally, while a
        // group that still has selections asks the server with the goods bean so an error can
        // revert that item; edit mode only redraws.
        listBean.setAllSelected(ShopCartDataModel.getInstance().hasItemFullCheck(listBean));

        if (!mEditStatus) {
            if (!ShopCartDataModel.getInstance().hasSelectItem(listBean)) {
                ShopCartDataModel.getInstance().cleanAmountData(listBean);

                notifyDataSetChanged();
                if (!mIsCrossBorderBusiness) {
                    minAmountStatus(mRequestBean.getShoppingCartList().get(0));
                }
            } else {
                submitCartItemStatistics(listBean, goodsBean);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    private void submitCartItemStatistics(ShopCartBean item, ShopCartGoodsBean cartItem) {
        // Two-argument variant: the ids reflect the group's current selection in the model.
        String ids = ShopCartDataModel.getInstance().generateSelectIdList(item);
        getPresenter().submitCartItemStatistics(item, ids, cartItem);
    }

    private void submitCartItemStatistics(ShopCartBean item, ShopCartGoodsBean cartItem, SparseArray<String> checkedGoodsMap) {
        String key = cartItem.getItemCartId();
        // Edit-mode variant: an item missing from the saved map only redraws; a saved item has its
        // ids built from the group and the saved map and sent, so the server-side amounts follow
        // the saved selection while edit choices stay untouched.
        String defaultCheckedStatus = checkedGoodsMap.get(BaseParser.parseInt(key), "");
        if (StringUtils.isEmpty(defaultCheckedStatus)) {
            mParentAdapter.notifyDataSetChanged();
        } else {
            String ids = ShopCartDataModel.getInstance().generateSelectIdList(item, checkedGoodsMap, false);
            getPresenter().submitCartItemStatistics(item, ids, cartItem);
        }
    }

    @Override
    public void submitCartItemStatisticsFinish(ShopCartBean item) {
        // The buttons are recomputed from the whole list, while the amounts come from the group
        // passed in.
        mParentAdapter.notifyDataSetChanged();
        boolean isSelected = ShopCartDataModel.getInstance().hasSelectItem(mRequestBean.getShoppingCartList());
        boolean allSelected = ShopCartDataModel.getInstance().hasItemFullCheck(mRequestBean.getShoppingCartList());

        mSettleBtn.setEnabled(isSelected);
        mFullCheckCb.setChecked(allSelected && isSelected);

        minAmountStatus(item);
    }

    @Override
    public void submitCartItemStatisticsError(ShopCartBean item, ShopCartGoodsBean cartItem) {
        if (cartItem != null) {
            // A goods-level failure flips that item's selected value back and recomputes its group
            // flag; a group-level failure inverts the group toggle.
            cartItem.setIsSelected(cartItem.getIsSelected() ? "0" : "1");
            item.setAllSelected(ShopCartDataModel.getInstance().hasItemFullCheck(item));
        } else {
            boolean lastStatus = item.isAllSelected();
            ShopCartDataModel.getInstance().setListItmeCheckStatus(!lastStatus, item);
        }
        mParentAdapter.notifyDataSetChanged();

        boolean isSelected = ShopCartDataModel.getInstance().hasSelectItem(mRequestBean.getShoppingCartList());
        boolean allSelected = ShopCartDataModel.getInstance().hasItemFullCheck(mRequestBean.getShoppingCartList());

        mSettleBtn.setEnabled(isSelected);
        mFullCheckCb.setChecked(allSelected && isSelected);

        minAmountStatus(item);
    }

    private void submitCartItemStatisticsAll() {
        // Sends the whole response, whose selection was already changed locally by the select-all
        // click.
        getPresenter().submitCartItemStatisticsAll(mRequestBean);
    }

    @Override
    public void submitCartItemStatisticsAll(ShopCartRequestBean requestBean) {
        mParentAdapter.notifyDataSetChanged();

        boolean isSelected = ShopCartDataModel.getInstance().hasSelectItem(mRequestBean.getShoppingCartList());
        boolean allSelected = ShopCartDataModel.getInstance().hasItemFullCheck(mRequestBean.getShoppingCartList());

        mSettleBtn.setEnabled(isSelected);
        mFullCheckCb.setChecked(allSelected && isSelected);

        // The amounts come from the first group of the returned bean, while the buttons are
        // recomputed from mRequestBean.
        minAmountStatus(requestBean.getShoppingCartList().get(0));
    }

    @Override
    public void submitCartItemStatisticsAllError() {
        // The checkbox still holds the value set optimistically, so inverting it restores the
        // state before the click, in both the model and the view.
        boolean lastStatus = mFullCheckCb.isChecked();
        ShopCartDataModel.getInstance().toggleSelectAllGoods(!lastStatus, mRequestBean.getShoppingCartList());
        mFullCheckCb.setChecked(!lastStatus);
        mParentAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeCartNum(ShopCartGoodsBean goodsBean, String inputNum, ShopCartBean item) {
        // The delivery values go with the quantity change so the server validates it against the
        // current delivery type.
        getPresenter().getCartItemCountInfo(goodsBean, inputNum, mDeliveryTypeId, mPickStoreId, mRegionCode, mScanPurchaseStoreId, item);
    }

    @Override
    public void getCartPromotionCountFinish(ShopCartRequestBean requestBean) {
        mParentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPromotionDialog(ShopCartGoodsBean shopCartGoodsBean) {
        // The dialog is shown only after the promotion list arrives; the error callback below does
        // nothing, so a failure shows no dialog.
        getPresenter().getCartPromotionList(shopCartGoodsBean, mDeliveryTypeId);
    }

    @Override
    public void getCartPromotionListError() {

    }

    @Override
    public void getCartPromotionListFinish(ShopCartGoodsBean shopCartGoodsBean, ShopCartGoodsPromotionRequestBean promotionRequestBean) {
        // A new dialog is built for each list, filled with the goods and its promotions, then
        // shown.
        getPromotionDialog().setNewData(shopCartGoodsBean, promotionRequestBean).show();
    }

    @Override
    public void getCartItemCountInfoFinish(ShopCartBean item, ShopCartGoodsBean goodsBean) {
        // In normal mode a quantity change also selects the item and sends statistics for its
        // group; in edit mode the saved-map variant is used so the edit selection is not
        // disturbed. The badge count is refreshed in both modes.
        if (!mEditStatus) {
            goodsBean.setIsSelected("1");
            item.setAllSelected(ShopCartDataModel.getInstance().hasItemFullCheck(item));
            submitCartItemStatistics(item, goodsBean);
        } else {
            submitCartItemStatistics(item, goodsBean, mSelectedGoodsMap);
        }

        EventPostCenter.getInstance().refreshShopCartNum();
    }


    /**
     * Local-only footer update with no request: a fully checked list enables the button and checks
     * select-all, otherwise the button follows whether anything is selected and select-all is
     * cleared.
     */
    private void notifyDataSetChanged() {
        if (ShopCartDataModel.getInstance().hasItemFullCheck(mRequestBean.getShoppingCartList())) {
            mSettleBtn.setEnabled(true);
            mFullCheckCb.setChecked(true);
        } else {
            boolean isSelected = ShopCartDataModel.getInstance().hasSelectItem(mRequestBean.getShoppingCartList());
            mSettleBtn.setEnabled(isSelected);
            mFullCheckCb.setChecked(false);
        }
        mParentAdapter.notifyDataSetChanged();
    }

}
