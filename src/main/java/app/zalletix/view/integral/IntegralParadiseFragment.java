/*
 * Shows one page of the points mall as a two-column grid and pages through it with the presenter.
 * The statusFlag argument picks the mode once. A value of 0 uses IntegralAmountParadiseAdapter
 * with the points-and-amount list; any other value uses IntegralParadiseAdapter with the
 * customer's point-exchange list, and every later step branches on the same flag. Data arrives in
 * showData, which fills or appends rows and then updates isShowEndTip; loadMoreData checks that
 * flag before asking for the next page. An IntegralParadiseEvent with refresh set reloads from the
 * first page.
 */
package app.zalletix.view.integral;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.event.IntegralParadiseEvent;
import app.zalletix.model.javabean.integral.IntegralAndAmountBean;
import app.zalletix.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.model.javabean.integral.IntegralExchangePageBean;
import app.zalletix.presenter.integral.IntegralParadiseContract;
import app.zalletix.presenter.integral.IntegralParadisePresenter;
import com.sylarix.androidframe.customView.AutoHeightViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralParadiseFragment extends LdyBaseMvpFragment<IntegralParadiseContract.View, IntegralParadisePresenter> implements IntegralParadiseContract.View {

    @BindView(R.id.end_tip_tv)
    TextView mEndTipTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_rl)
    RelativeLayout mContentRl;
    /**
     * Only the adapter matching statusFlag is ever created, and the other stays null, so new code
     * must branch on statusFlag in the same way.
     */
    private IntegralParadiseAdapter mAdapter;
    private IntegralAmountParadiseAdapter mIntegralAmountAdapter;

    /**
     * Argument keys for getNewInstance; the values live in the arguments bundle, so they come back
     * after the fragment is recreated.
     */
    private static String STATUS_FLAG = "STATUS_FLAG";
    private static String CURRENT_POSITION = "CURRENT_POSITION";
    private View rootView;
    private int statusFlag;
    private IntegralExchangePageBean mBean;
    private AutoHeightViewPager viewPager;
    private boolean isShowEndTip;
    private int currentPosition;
    private boolean isResume;
    private boolean isActivityCreated;

    public IntegralParadiseFragment() {

    }

    /**
     * The pager passed here is held only in a field, so a fragment rebuilt through the no-argument
     * constructor starts with it null; onCreateView covers that case.
     */
    public IntegralParadiseFragment(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public static IntegralParadiseFragment getNewInstance(int statusFlag, int position, AutoHeightViewPager viewPager) {
        IntegralParadiseFragment fragment = new IntegralParadiseFragment(viewPager);
        Bundle bundle = new Bundle();
        bundle.putInt(STATUS_FLAG, statusFlag);
        bundle.putInt(CURRENT_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // getArguments() must be non-null, which holds for instances made by getNewInstance;
        // missing keys default to 0, which means the points-and-amount mode and position 0.
        statusFlag = getArguments().getInt(STATUS_FLAG, 0);
        currentPosition = getArguments().getInt(CURRENT_POSITION, 0);
        // Falls back to the parent container when no pager was passed in, provided that container
        // is an AutoHeightViewPager.
        if (viewPager == null && container instanceof AutoHeightViewPager) {
            viewPager = (AutoHeightViewPager) container;
        }
        if (viewPager != null) {
            // Registers this page's root view with the pager under its position; this is skipped
            // when no pager is known.
            viewPager.setObjectForPosition(rootView, currentPosition);
        }
        return rootView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (getActivity() instanceof IntegralParadiseActivity) {
            if (isActivityCreated) {

            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreatedMvp, so each created view registers once;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_integral_paradise;
    }

    @Override
    protected void lazyLoadData() {
        queryData(true);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Registers before the list is built; from here until onDestroyView, events can reach
        // onEvent, which queries the presenter.
        EventBus.getDefault().register(this);
        initRecyclerView();
        bindEvent();
    }

    @Override
    public IntegralParadisePresenter createPresenter() {
        return new IntegralParadisePresenter(mContext);
    }

    private void initRecyclerView() {
        if (statusFlag == 0) {
            mIntegralAmountAdapter = new IntegralAmountParadiseAdapter(R.layout.item_integral_exchange);
            // The empty view is attached but disabled until showData runs, so the empty layout can
            // appear only after a response, not while the first page loads.
            mIntegralAmountAdapter.setHeaderAndEmpty(true);
            mIntegralAmountAdapter.setLoadMoreView(new SimpleLoadMoreView());
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mIntegralAmountAdapter.bindToRecyclerView(mRecyclerView);
            mIntegralAmountAdapter.setEmptyView(R.layout.layout_empty_view);
            mIntegralAmountAdapter.isUseEmpty(false);
        } else {
            mAdapter = new IntegralParadiseAdapter(R.layout.item_integral_exchange);
            mAdapter.setHeaderAndEmpty(true);
            mAdapter.setLoadMoreView(new SimpleLoadMoreView());
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mAdapter.bindToRecyclerView(mRecyclerView);
            mAdapter.setEmptyView(R.layout.layout_empty_view);
            mAdapter.isUseEmpty(false);
        }
    }

    /**
     * Position 3 is odd, so it gets left 10dp, right 5dp and bottom 10dp; position 2 gets right
     * 10dp and left 5dp. A view with no adapter position (-1) gets only the bottom offset, because
     * -1 % 2 is -1 in Java.
     */
    private RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 10dp
                int largeSpace = SizeUtils.dp2px(10);
                int smallSpace = SizeUtils.dp2px(5);
                // 如果不是第一个数据，位置距离下方 10dp
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.bottom = largeSpace;
                    // 根据位置奇偶区分左右两列
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = largeSpace;
                        outRect.left = smallSpace;
                    } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        outRect.left = largeSpace;
                        outRect.right = smallSpace;
                    }

                }
            }
        };
    }

    private void bindEvent() {
        if (statusFlag == 0) {
            mIntegralAmountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Assumes the host is IntegralParadiseActivity, and the cast throws otherwise.
                    // Without partner authorisation, a non-cancelable dialog opens whose only exit
                    // is the tvSure button.
                    if (!((IntegralParadiseActivity) requireActivity()).isAuthCityPartner()) {
                        BaseDialog baseDialog = new BaseDialog(requireActivity(), R.layout.dialog_no_auth_city_partner) {
                            @Override
                            public void onClick(View v) {

                            }
                        };
                        TextView textView = (TextView) baseDialog.findViewById(R.id.tvSure);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseDialog.dismiss();
                            }
                        });
                        baseDialog.setCancelable(false);
                        baseDialog.setCanceledOnTouchOutside(false);
                        baseDialog.show();
                    } else {
                        // Casts the list entry to IntegralAndAmountBean, so this adapter's data
                        // must hold that type; its item id and exchange id open the amount-detail
                        // screen.
                        String itemId = ((IntegralAndAmountBean) adapter.getData().get(position)).getItemId();
                        String pointsExchaneId = ((IntegralAndAmountBean) adapter.getData().get(position)).getPointsExchaneId();
                        UIHelper.startIntegralAmountDetailActivity(IntegralParadiseFragment.this.getActivity(), itemId, pointsExchaneId);
                    }
                }
            });
        } else {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the whole bean to the detail screen under EXTRA_INTEGRAL_EXCHANGE,
                    // rather than an id.
                    IntegralExchangeBean entity = (IntegralExchangeBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.setClass(IntegralParadiseFragment.this.getActivity(), IntegralExchangeProDetailActivity.class);
                    intent.putExtra("EXTRA_INTEGRAL_EXCHANGE", entity);
                    startActivity(intent);
                }
            });
        }

    }

    private void queryData(boolean isRefresher) {
        if (statusFlag == 0) {
            getPresenter().getPointsAndAmountExchangeList(isRefresher);
        } else {
            // This mode also sends the current customer id, turned into a string by concatenation.
            getPresenter().getNewPointExchaneList(isRefresher, Constants.getCustomerId() + "");
        }
    }


    @Override
    public void showData(boolean isFresh, IntegralExchangePageBean bean) {
        // Holds only the most recent response; each call replaces it, including load-more pages.
        this.mBean = bean;
        if (statusFlag == 0) {
            mIntegralAmountAdapter.isUseEmpty(true);
            if (mBean != null && ListUtils.notEmpty(mBean.getPointsAndAmountExchaneList())) {
                if (isFresh) {
                    // A refresh replaces the list, and a load-more page is appended after the
                    // current items.
                    mIntegralAmountAdapter.setNewData(mBean.getPointsAndAmountExchaneList());
                } else {
                    mIntegralAmountAdapter.addData(mBean.getPointsAndAmountExchaneList());
                }
                checkIsLoadMore(isFresh, mIntegralAmountAdapter, mBean.getTotal(), getPresenter().getPageSize());
            } else {
                // A null bean or an empty list clears all rows, even on a load-more call, and
                // leaves the load-more state and isShowEndTip unchanged.
                mIntegralAmountAdapter.setNewData(new ArrayList());
            }
        } else {
            mAdapter.isUseEmpty(true);
            if (mBean != null && ListUtils.notEmpty(mBean.getAvailableExchageList())) {
                if (isFresh) {
                    mAdapter.setNewData(mBean.getAvailableExchageList());
                } else {
                    mAdapter.addData(mBean.getAvailableExchageList());
                }
                checkIsLoadMore(isFresh, mAdapter, mBean.getTotal(), getPresenter().getPageSize());
            } else {
                mAdapter.setNewData(new ArrayList());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntegralParadiseEvent event) {
        // Events without refresh set are ignored; a refresh reloads page one on the main thread.
        if (event.refresh) {
            queryData(true);
        }
    }

    /**
     * Decides from the total and the rows now held whether more pages remain. Take a total of 25
     * and a page size of 10: a refresh sets isShowEndTip to false because 25 > 10. The first
     * append holds 20 < 25 and calls loadMoreComplete. The next holds 25 >= 25, so it calls
     * loadMoreEnd and sets the flag. A refresh never calls loadMoreEnd or loadMoreComplete.
     */
    private void checkIsLoadMore(boolean isFresh, BaseQuickAdapter adapter, int total, int pageSize) {
        if (adapter == null) {
            throw new IllegalArgumentException("adapter can no be null");
        }
        int currentSize = adapter.getData().size();
        if (isFresh) {
            // A total of 8 with a page size of 10 sets the flag at once, since everything fits on
            // the first page.
            isShowEndTip = total <= pageSize;
        } else {
            if (currentSize >= total) {
                adapter.loadMoreEnd();
                isShowEndTip = true;
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Asks for the next page until isShowEndTip is set; after that, each call only makes the end
     * tip visible and sends no request.
     */
    public void loadMoreData() {
        if (!isShowEndTip) {
            queryData(false);
        } else {
            mEndTipTv.setVisibility(View.VISIBLE);
        }
    }
}
