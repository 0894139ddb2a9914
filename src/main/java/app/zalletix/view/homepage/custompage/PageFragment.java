/*
 * Shows one template's page as a paged RecyclerView with pull-to-refresh, an optional
 * shopping-cart view and a floating chat button. The template id comes from the arguments that
 * newInstance sets. lazyLoadData starts a refresh, and both refresh and load-more call
 * PagePresenter.getCustomerHome with the customer id, location, app version and template id.
 * Results come back through getCustomerHomeResult, which replaces or appends the list and shows or
 * hides the cart and chat views based on flags in the response. While the view exists, cart-count
 * events from the event bus update the cart badge.
 */
package app.zalletix.view.homepage.custompage;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.App;
import app.zalletix.core.Constants;
import app.zalletix.model.modelWork.ShopCartViewNumModel;
import app.zalletix.sdk.IM.UnifiedCustomerService;
import app.zalletix.sdk.rongyun.RongHelper;
import app.zalletix.sdk.udesk.LdyUdeskHelper;
import app.zalletix.utils.VideoHelper;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.bean.PageDataBean;
import app.zalletix.view.shopcart.event.ShopCartOtherEvent;
import app.zalletix.view.widgets.ShoppingCarView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.network.NetUtil;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PageFragment extends LdyBaseMvpFragment<PageContract.View, PagePresenter> implements PageContract.View {


    /**
     * Argument key under which newInstance stores the template id and onViewCreatedMvp reads it.
     */
    private static final String TEMPLATEID = "TEMPLATEID";
    /**
     * Minimum gap in milliseconds between handled chat-button taps; throttleFirst drops any tap
     * within 1000 ms of the last handled one.
     */
    private static final long THROTTLE_TIME = 1000;
    private String mTemplateId;
    @BindView(R.id.main_rv)
    RecyclerView mMainRv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.shop_cart_view)
    ShoppingCarView mShopCartView;
    @BindView(R.id.home_mult_page_float_chat)
    ImageView mFloatChatImg;
    private BaseRecyclerAdapter mAdapter;


    public static PageFragment newInstance(String templateId) {
        Bundle args = new Bundle();
        args.putString(TEMPLATEID, templateId);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreatedMvp, so cart events stop once the views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public PagePresenter createPresenter() {
        return new PagePresenter(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartOtherEvent event) {
        if (event != null) {
            // Only type 0 events update the badge; all other types are ignored.
            if (event.getType() == 0) {
                int num = event.getNum();
                UIHelper.formatCartNum(mShopCartView.getCarNumText(), String.valueOf(num));
            }
        }
    }

    @Override
    protected void lazyLoadData() {
        // Starting a refresh fires onRefresh, which runs the first query.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreatedMvp() {
        // The template id must be present and numeric, because queryData parses it with
        // Integer.parseInt.
        mTemplateId = getArguments().getString(TEMPLATEID);
        EventBus.getDefault().register(this);
        initViews();
    }


    private void queryData(boolean isReresh) {
        // true makes the presenter restart paging from the first page, and false asks for the next
        // page.
        getPresenter().getCustomerHome(isReresh, Constants.getCustomerId() + "", App.getContext().customerLng, App.getContext().customerLat, Constants.getRawAppVersion(),Integer.parseInt(mTemplateId));
    }


    private void initViews() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops any playing video before the list reloads.
                VideoHelper.stopVideo();
                queryData(true);
            }
        });
        mMainRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data. The empty view is attached but switched off until the first result
        // arrives, so no empty state shows during the first load.
        mAdapter = new BaseRecyclerAdapter(null, getContext());
        mAdapter.setPageType(0);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.custom_page_empty, null);
        mAdapter.setEmptyView(inflate);
        mAdapter.isUseEmpty(false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is turned off while a load-more runs so the two do not overlap, and
                // getCustomerHomeResult turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mMainRv);
        mMainRv.setAdapter(mAdapter);
        RxView.clicks(mFloatChatImg)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Without a network only a toast is shown; otherwise the chat opens
                        // through the default customer-service SDK or as a private chat with the
                        // customer's guider.
                        if (NetUtil.hasNet(App.getContext())) {
                            if (UnifiedCustomerService.isUseCustomerServiceByDefault()) {
                                LdyUdeskHelper.getInstance().entryChat();
                            } else {
                                RongHelper.getInstance().startPrivateChat(mContext, Constants.getCust().getGuiderId() + "");
                            }
                        } else {
                            ToastUtil.showNotNetToast(App.getContext());
                        }
                    }
                });
    }

    @Override
    public void getCustomerHomeResult(boolean isRefresh, PageDataBean data) {
        // Turns refresh back on after a load-more and ends the refresh animation, whatever data
        // arrived.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // A null result clears the list only on refresh; on load-more the items already shown
        // stay.
        if (null == data) {
            if (isRefresh) {
                mAdapter.setNewData(null);
            }
            return;
        }

        //购物车
        if (data.getIsShowShoppingCart() == 1) {
            // The cart view shows only when the flag is 1, and its badge is then filled with the
            // current cart count.
            mShopCartView.setData(data.getDeliveryTypeId());
            mShopCartView.setVisibility(View.VISIBLE);
            ShopCartViewNumModel.setShoppingCartNum((Activity) mContext, mShopCartView.getCarNumText());
        } else {
            mShopCartView.setVisibility(View.GONE);
        }

        //聊天浮标
        if (data.getIsShowChatFloat() == 1) {
            mFloatChatImg.setVisibility(View.VISIBLE);
        } else {
            mFloatChatImg.setVisibility(View.GONE);
        }

        //data数据
        List<BaseDataBean> pageDataList = data.getData();
        if (!ListUtils.isEmpty(pageDataList)) {
            if (isRefresh) {
                mAdapter.setNewData(pageDataList);
            } else {
                mAdapter.addData(pageDataList);
            }
            // Whether more pages can load is decided from the server's total and the presenter's
            // page size.
            checkLoadMore(isRefresh, mAdapter, data.getTotal(), getPresenter().getPageSize());
        } else {
            // An empty page on refresh clears the list so the empty view shows; on load-more
            // nothing is added.
            if (isRefresh) {
                mAdapter.setNewData(null);
            }
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_page;
    }

}
