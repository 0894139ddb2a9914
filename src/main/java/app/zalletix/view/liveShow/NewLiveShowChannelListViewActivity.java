/*
 * Shows a pull-to-refresh, pageable list of live and playback shows, topped by an optional banner
 * and a rolling strip of up to three upcoming-show notices. The refresh gesture, the automatic
 * first refresh and an EventBus refresh event each ask the presenter for the first page, and
 * scrolling to the end asks it for the next one. The presenter answers through
 * getLiveShowChannelInfo or onError. On a refresh, the header container is rebuilt from the
 * response, and section head and foot flags are set on the items before the adapter gets them. The
 * activity stays registered on EventBus from creation until destruction.
 */
package app.zalletix.view.liveShow;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.javabean.customizedView.CustomModularBean;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.model.javabean.liveShow.LiveChannelResponse;
import app.zalletix.presenter.customizedView.CustomViewFactory;
import app.zalletix.view.customizedView.RollingCarouselView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLiveShowChannelListViewActivity extends LdyBaseMvpActivity<LiveShowChannelContract.View, LiveShowChannelPresenter>
        implements LiveShowChannelContract.View{
    @BindView(R.id.rcv_more_subbranch)
    RecyclerView rcvLive;
    @BindView(R.id.srl_more_subbranch)
    SmartRefreshLayout srlLive;
    @BindView(R.id.ll_more_subbranch)
    LinearLayout llMoreSubbranch;
    private NewLiveShowListAdapter mAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_icon)
    ImageView toolbarTitleIcon;

    /**
     * Vertical container reused across refreshes for the banner and the notice strip. It is
     * cleared and refilled on each refresh, and it is attached to the adapter only when it ends up
     * with children.
     */
    private LinearLayout headView;
    /**
     * Inflated on first need and then kept, so later empty results only reset its image and text.
     */
    private View emptyView;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_more_subbranch;
    }

    @Override
    protected void onCreateMvp() {
        // This registration pairs with the unregister in onDestroy; without it, onEvent would
        // never receive the refresh event.
        EventBus.getDefault().register(this);
        // Views must be bound before setImmersion and the init methods, because all of them read
        // the bound fields.
        ButterKnife.bind(this);
        setImmersion();
        initTitle();
        // Runs last because it ends with autoRefresh, which triggers the first data request
        // through the refresh listener.
        initRecycleView();
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    public LiveShowChannelPresenter createPresenter() {
        return new LiveShowChannelPresenter(this);
    }

    private void initTitle() {
        llMoreSubbranch.setBackgroundResource(R.drawable.img_beijing);
        toolbarTitle.setText("直播");
        toolbarTitleIcon.setVisibility(View.VISIBLE);
        toolbarTitleIcon.setImageResource(R.drawable.ic_live_channel_title);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initRecycleView() {
        headView = new LinearLayout(this);
        // RecyclerView layout params with match-parent width and wrap-content height let the
        // container span the list as a header row.
        headView.setLayoutParams(new RecyclerView.LayoutParams(
                new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT)));
        headView.setOrientation(LinearLayout.VERTICAL);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvLive.setLayoutManager(linearLayoutManager);
        mAdapter = new NewLiveShowListAdapter(this);
        rcvLive.setAdapter(mAdapter);
        // The list stays in place while the refresh header is pulled, and it ignores touches while
        // a refresh is running.
        srlLive.setEnableHeaderTranslationContent(false);
        srlLive.setDisableContentWhenRefresh(true);
        // Lets the header row show together with the empty view, so the banner and notices stay
        // visible when there are no shows.
        mAdapter.setHeaderAndEmpty(true);
        srlLive.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passing true asks for the first page; the answer arrives in
                // getLiveShowChannelInfo with isRefresh set.
                getPresenter().getLiveShowChannelList(true);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false asks for the next page, which getLiveShowChannelInfo appends
                // instead of replacing the list.
                getPresenter().getLiveShowChannelList(false);
            }
        });
        srlLive.autoRefresh();
    }

    @Override
    public void getLiveShowChannelInfo(boolean isRefresh, String bunner, LiveChannelResponse channelResponse) {
        // Called for both first-page and next-page answers, so the refresh indicator is stopped
        // first in either case.
        srlLive.finishRefresh();
        List<LiveBean> dataList = channelResponse.getLiveList();
        if (isRefresh) {
            // Section flags are set on the beans before setNewData, so the first bind already sees
            // them. Next pages skip this step, so their items get no new head or foot.
            getfirstPostionFromData(dataList);
            // The old header is removed before the rebuild so that a refresh never stacks a second
            // copy of headView.
            if (mAdapter.getHeaderLayoutCount() > 0) {
                mAdapter.removeHeaderView(headView);
            }
            addViewToHead(bunner,channelResponse.getLiveAdvanceNoticeList());
            // An empty container is not attached, so a response with neither banner nor notices
            // shows no blank header row.
            if (headView.getChildCount() > 0) {
                mAdapter.addHeaderView(headView);
            }
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.addData(dataList);
        }
        // Hands the refresh flag, the server total and 20 to the inherited checkLoadMore helper.
        checkLoadMore(isRefresh, mAdapter, channelResponse.getTotal(), 20);
        // The check runs on the adapter's whole data, not just this page, so an empty next page
        // after earlier items does not bring up the empty view.
        if (ListUtils.isEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }


    private void  showEmptyView() {
        mAdapter.isUseEmpty(true);
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_custom_default, null);
        }
        ((ImageView)emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_live_show);
        ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("暂时没有直播");
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Marks the first LIVE_NOW bean and the first LIVE_PLAY_BACK bean as section heads, and the
     * bean just before the first playback as a section foot. For example, types NOW, NOW, BACK,
     * BACK give heads at 0 and 2 and a foot at 1. With BACK, NOW the first playback sits at index
     * 0, endPositon stays -1 and no foot is set. Beans of any other type are left alone.
     */
    private void getfirstPostionFromData(List<LiveBean> datas) {
        boolean hasLiveNow = true, hasLiveNoticeBack = true;
        int endPositon = -1;
        for (LiveBean data : datas) {
            int liveType = data.getLiveType();
            switch (liveType) {
                case LiveBean.LIVE_NOW:
                    if (hasLiveNow) {
                        data.setShowHead(hasLiveNow);
                        hasLiveNow = false;
                    }
                    break;
                case LiveBean.LIVE_PLAY_BACK:
                    if (hasLiveNoticeBack) {
                        endPositon = datas.indexOf(data) - 1;
                        data.setShowHead(hasLiveNoticeBack);
                        hasLiveNoticeBack = false;
                    }
                    break;
            }
        }
        // A value of -1 means there is no playback bean, or the first playback bean has nothing
        // before it to close.
        if (endPositon != -1){
            datas.get(endPositon).setShowFoot(true);
        }
    }

    /**
     * Rebuilds headView from scratch: the banner first, then the notice strip, each added only
     * when its data is present, so the header may end up empty.
     */
    private void addViewToHead(String bannerData, List<LiveBean>datas) {
        headView.removeAllViews();
        View bannerView = null;
        if (!StringUtils.isEmpty(bannerData)) {
            CustomModularBean customModularBean = new CustomModularBean();
            // The banner is described to the shared factory as a modular bean with fixed style and
            // height strings; a null view from the factory is skipped below.
            customModularBean.setModularStyle("1");
            customModularBean.setModularHeight("60");
            customModularBean.setModularDataList(bannerData);
            bannerView = CustomViewFactory.createBannerView(this, customModularBean);
        }
        if (bannerView != null) {
            headView.addView(bannerView);
        }
        if (datas != null && datas.size() > 0){
            View view = getLayoutInflater().inflate(R.layout.item_live_notice_frame, null);
            RollingCarouselView rollingCarouselView = view.findViewById(R.id.live_rv);
            rollingCarouselView.setViews(addAdvanceNoticeViews(datas));
            // Every carousel item opens the trailer list; the clicked position is not used.
            rollingCarouselView.setOnItemClickListener(new RollingCarouselView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    Intent intent = new Intent(mContext,NewLiveShowTrailerActivity.class);
                    startActivity(intent,false);
                }
            });
            headView.addView(view);
        }
    }

    /**
     * Builds at most three notice rows from the front of the list. With two notices, the loop
     * stops at i = 2 because 3 > 2, giving two rows.
     */
    private List<View> addAdvanceNoticeViews(List<LiveBean>datas) {
        List<View> viewList = new ArrayList<>();
        int size = datas.size();
        for (int i = 0; i < 3; i++) {
            if ((i + 1) > size) {
                break;
            } else {
                RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_live_notece, null);
                ImageView liveNoticeAnchorLogo = rl.findViewById(R.id.live_notice_anchor_logo);
                TextView liveNoticeTitle = rl.findViewById(R.id.live_notice_title);
                TextView liveNoticeAnchorNick = rl.findViewById(R.id.live_notice_anchor_nick);
                TextView liveNoticeStartTime = rl.findViewById(R.id.live_notice_start_time);
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM-dd HH:mm");

                try {
                    // The server start time is read with the pattern yyyy-MM-dd HH:mm:ss and shown
                    // as MM-dd HH:mm. If parsing fails, the time view keeps its layout text and
                    // the rest of the row is still filled.
                    StringUtils.setText(liveNoticeStartTime,simpleDateFormat2.format(simpleDateFormat1.parse(datas.get(i).getStartTime())));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                WelreVioImageLoader.getInstance().loadCircleImage(datas.get(i).getAnchorLogoUrl(),liveNoticeAnchorLogo);
                StringUtils.setText(liveNoticeTitle,datas.get(i).getLiveTitle());
                StringUtils.setText(liveNoticeAnchorNick,datas.get(i).getAnchorNick());

                viewList.add(rl);
            }
        }
        return viewList;
    }

    @Override
    public void onError() {
        // Stops the refresh indicator after a failed first page, and marks a pending next-page
        // load as failed in the adapter.
        srlLive.finishRefresh();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveChannelRefreshEvent event) {
        getPresenter().getLiveShowChannelList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
