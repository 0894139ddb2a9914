/*
 * Shows a paged coupon list in a pull-to-refresh layout, with a header holding coupons about to
 * expire and a link to a welfare-coupon page. A load is started by lazyLoadData or a CouponEvent,
 * both of which call autoRefresh; its listener calls queryData(true), and scrolling to the end
 * calls queryData(false). The presenter answers through showCouponList, which fills the header via
 * showHeadView and then replaces or appends the main adapter's data. mType comes from the fragment
 * arguments and switches between history mode (1) and current mode. mCouponType starts from the
 * host activity's intent and is replaced by each CouponEvent. The one inner adapter class renders
 * both the main list and the header's expiring list.
 */
package app.zalletix.view.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpFragment;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.model.javabean.coupon.NewCouponBean;
import app.zalletix.model.javabean.coupon.NewCouponBean.CouponItemBean;
import app.zalletix.presenter.coupon.CouponContract;
import app.zalletix.presenter.coupon.CouponPresenter;
import app.zalletix.view.customizedView.common.CustomCommonLoadMoreView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新优惠券列表 fragment 复用
 */
public class NewCouponFragment extends LdyBaseMvpFragment<CouponContract.View,CouponPresenter> implements CouponContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Read from the "type" argument. A value of 1 puts the fragment in history mode: grey item
     * text, status icons, a hidden header and isHistoryCoupon true on detail pages. Any other
     * value is shown as current coupons.
     */
    private int mType;
    /**
     * Starts as the host intent's "CouponType" extra, defaulting to 0, and is overwritten by each
     * CouponEvent. It is sent with every query and picks the empty text; the header's welfare link
     * needs it to equal COUPON_TYPE_ALL.
     */
    private int mCouponType;
    private View mHeadView;
    private View mEmptyView;
    /**
     * mAdapter drives the main list and owns the header and empty views; mOverdueCouponAdapter
     * drives the RecyclerView nested inside that header.
     */
    private CouponListAdapter mAdapter,mOverdueCouponAdapter;
    private RelativeLayout mToFuCouponRl;
    private TextView mToFuCouponTipsTv;


    /**
     * Puts the type in the arguments Bundle under "type", where onViewCreatedMvp reads it back;
     * arguments are restored when the fragment is recreated, unlike constructor values.
     */
    public static NewCouponFragment newInstance(int type) {
        final NewCouponFragment fragment = new NewCouponFragment();
        final Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreatedMvp, so onEvent cannot touch the refresh
        // layout or empty view after they are torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void onViewCreatedMvp() {
        // Needs the fragment to be attached, because getActivity() is dereferenced directly.
        mCouponType = getActivity().getIntent().getIntExtra("CouponType",0);
        mType = getArguments().getInt("type");
        EventBus.getDefault().register(this);
        // Order matters: initViews creates mAdapter, which initHeadView and initEmptyView then
        // use, and changeEmptyText needs mCouponType, which is already set above.
        initViews();
        initHeadView();
        initEmptyView();
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the OnRefreshListener from initViews, so the first page is fetched
        // with queryData(true) only when the base class calls this method.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Delivered on the main thread because it touches views. It swaps the filter, reloads from the
     * first page and updates the placeholder; for example, COUPON_TYPE_YOUHUI sets the empty text
     * to the 优惠券 message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponEvent event){
        mCouponType = event.getCouponType();
        mRefreshLayout.autoRefresh();
        changeEmptyText();
    }

    private void initViews(){
        // The header does not push the list down while refreshing, and the list ignores touches
        // then, so taps cannot land on rows that are about to be replaced.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CouponListAdapter(null);
        mAdapter.setLoadMoreView(new CustomCommonLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a next page is pending so a first-page query
                // cannot overlap it; showCouponList turns it back on when any response arrives.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        },mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponItemBean item = mAdapter.getItem(position);
                if(view.getId() == R.id.share_coupon_rl){
                    shareFuCoupon(item);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponItemBean item = mAdapter.getItem(position);
                // Guards against a missing item; only items whose isCanClick equals 1 open the
                // detail page.
                if(item!=null){
                    if(item.getIsCanClick()==1){
                        Intent intent = new Intent();
                        intent.putExtra("CouponType", BaseParser.parseInt(item.getCouponType()));
                        intent.putExtra("recordId", item.getRecordId());
                        intent.putExtra("couponCode", item.getCouponCode());
                        intent.putExtra("useCouponTerminal", BaseParser.parseInt(item.getUseCouponTerminal()));
                        // The detail page is told the coupon is historical only in history mode.
                        intent.putExtra("isHistoryCoupon", mType == 1 ? true : false);
                        intent.setClass(requireActivity(), VoucherDetailNewActivity.class);
                        startActivity(intent, false);
                    }
                }

            }
        });
    }

    private void initHeadView(){
        // Inflated without a parent and kept hidden until showHeadView decides whether there is
        // anything to show.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon_list_head,null);
        mHeadView.setVisibility(View.GONE);
        mAdapter.setHeaderView(mHeadView);
        mToFuCouponRl = mHeadView.findViewById(R.id.to_fu_coupon_rl);
        mToFuCouponTipsTv = mHeadView.findViewById(R.id.to_fu_coupon_tips_tv);
        mToFuCouponRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewCouponActivity.class);
                // Opens another coupon screen with CouponType 5 and onlyFuCouponType 1.
                intent.putExtra("CouponType", 5);
                intent.putExtra("onlyFuCouponType",1);
                startActivity(intent, false);
            }
        });

        RecyclerView overdueCouponRv = mHeadView.findViewById(R.id.overdue_coupon_rv);
        overdueCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Uses the same adapter class, so its rows are rendered by the outer mType as well; in
        // history mode the header is never shown.
        mOverdueCouponAdapter = new CouponListAdapter(null);
        overdueCouponRv.setAdapter(mOverdueCouponAdapter);
        mOverdueCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponItemBean item = mOverdueCouponAdapter.getItem(position);
                if(view.getId() == R.id.share_coupon_rl){
                    shareFuCoupon(item);
                }
            }
        });

        mOverdueCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the main list, this opens the detail page for every tapped expiring
                // coupon, with no null or isCanClick check.
                CouponItemBean item = mOverdueCouponAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("CouponType", BaseParser.parseInt(item.getCouponType()));
                intent.putExtra("recordId", item.getRecordId());
                intent.putExtra("couponCode", item.getCouponCode());
                intent.putExtra("useCouponTerminal", BaseParser.parseInt(item.getUseCouponTerminal()));
                intent.putExtra("is_history_coupon", false); //即将过期券点击进入券详情页
                intent.setClass(getActivity(), VoucherDetailNewActivity.class);
                startActivity(intent, false);
            }
        });
    }

    private void initEmptyView(){
        // This placeholder appears only when the main adapter has no rows and empty display is
        // switched on.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_empty_view, null);
        mAdapter.setEmptyView(mEmptyView);
        ((ImageView)mEmptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_image_vouchers);
        changeEmptyText();
        // Keeps the header visible above the placeholder; the footer is not shown with it.
        mAdapter.setHeaderFooterEmpty(true, false);
        // Empty display starts off so the placeholder does not flash before the first response;
        // showCouponList switches it on.
        mAdapter.isUseEmpty(false);
    }

    private void changeEmptyText(){
        TextView emptyTv = mEmptyView.findViewById(R.id.tv_empty);
        // There is no default case, so any other value leaves the current text as it is.
        switch (mCouponType){
            case StringConstantUtils.COUPON_TYPE_ALL:
                emptyTv.setText("暂无相关券～");
                break;
            case StringConstantUtils.COUPON_TYPE_DAIJIN:
                emptyTv.setText("暂无相关代金券～");
                break;
            case StringConstantUtils.COUPON_TYPE_YOUHUI:
                emptyTv.setText("暂无相关优惠券～");
                break;
            case StringConstantUtils.COUPON_TYPE_LIPIN:
                emptyTv.setText("暂无相关礼品券～");
                break;
            case StringConstantUtils.COUPON_TYPE_FULI:
                emptyTv.setText("暂无相关福利券～");
                break;
        }
    }

    private void queryData(boolean isRefresh){
        // The result comes back through showCouponList, which uses the same isRefresh flag to
        // choose between replacing and appending.
        getPresenter().getCustomerCouponList(isRefresh,mType,mCouponType);
    }

    private void shareFuCoupon(CouponItemBean item){
        new FuliCouponShareAction(getActivity(),item).share();
    }

    @Override
    public void showCouponList(boolean isRefresh,NewCouponBean data) {
        // Undoes the setEnableRefresh(false) from the load-more listener and stops the refresh
        // animation, whatever the result.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // The header is updated before the list, on both first-page and load-more responses.
        showHeadView(data);
        // Empty display is switched on once a response has no expiring coupons; nothing here
        // switches it off again, so a header full of expiring coupons does not show the
        // placeholder under it.
        if(data == null || (ListUtils.isEmpty(data.getExpireCouponList()))) {
           mAdapter.isUseEmpty(true);
        }
        // An empty first page clears the list. An empty load-more page keeps the current items and
        // ends load-more; a failed one (null) lets the footer ask for the same page again.
        if(data == null || ListUtils.isEmpty(data.getAvailableCouponList())){
            if (isRefresh) {
                mAdapter.setNewData(null);
            } else if (data == null) {
                mAdapter.loadMoreFail();
            } else {
                mAdapter.loadMoreEnd();
            }
        }else{
            if (isRefresh) {
                mAdapter.setNewData(data.getAvailableCouponList());
            }else{
                mAdapter.addData(data.getAvailableCouponList());
            }
            // Hands the parsed total and the presenter's page size to the base-class helper that
            // decides whether load-more continues.
            checkLoadMore(isRefresh,mAdapter,BaseParser.parseInt(data.getTotal()),getPresenter().getPageSize());
        }

    }

    private void showHeadView(NewCouponBean data){
        if(data == null){
            return;
        }
        // True only for the all-coupons filter when the parsed welfare-coupon total is above zero;
        // for example, a total of "3" shows the link with "现有3张福利券哦！".
        boolean showToFuCoupon = mCouponType == StringConstantUtils.COUPON_TYPE_ALL && BaseParser.parseInt(data.getIncrementCouponTotal())>0 ?true:false;
        // Hides the header when there are neither expiring coupons nor a welfare link.
        if(ListUtils.isEmpty(data.getExpireCouponList()) && !showToFuCoupon){
            mHeadView.setVisibility(View.GONE);
        }else{
            //历史优惠券不显示过期优惠券
            if(mType == 1){
                mHeadView.setVisibility(View.GONE);
                return;
            }
            mHeadView.setVisibility(View.VISIBLE);
            if(mCouponType == StringConstantUtils.COUPON_TYPE_ALL && BaseParser.parseInt(data.getIncrementCouponTotal())>0){
                mToFuCouponRl.setVisibility(View.VISIBLE);
                mToFuCouponTipsTv.setText(
                        new SpanUtils().append("现有").append(data.getIncrementCouponTotal())
                        .setForegroundColor(ContextCompat.getColor(mContext,R.color.shape_rectangle_org)).append("张福利券哦！").create()
                );
            }else{
                mToFuCouponRl.setVisibility(View.GONE);
            }
            TextView limitdateTv = mHeadView.findViewById(R.id.overdue_vouchers_num_tv);
            if(!ListUtils.isEmpty(data.getExpireCouponList())){
                limitdateTv.setVisibility(View.VISIBLE);
                // The count comes from getExpireTotal, not from the size of the list shown.
                limitdateTv.setText( "您有"+data.getExpireTotal()+"张即将过期的券！");
            }else{
                limitdateTv.setVisibility(View.GONE);
            }
            // The expiring list is replaced on every response, including load-more pages.
            mOverdueCouponAdapter.setNewData(data.getExpireCouponList());
            // The "other coupons" label separating the two lists shows only when this response has
            // both expiring and available coupons.
            if(ListUtils.isEmpty(data.getAvailableCouponList()) || ListUtils.isEmpty(data.getExpireCouponList())){
                mHeadView.findViewById(R.id.other_coupon_tv).setVisibility(View.GONE);
            }else{
                mHeadView.findViewById(R.id.other_coupon_tv).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders item_coupon rows: it first fills the fields shared by both modes, then branches on
     * the outer mType.
     */
    private class CouponListAdapter extends BaseQuickAdapter<CouponItemBean,BaseViewHolder>{

        public CouponListAdapter(List<CouponItemBean> data) {
            super(R.layout.item_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponItemBean item) {
            ImageView couponPicIv = helper.getView(R.id.pic_iv);
            // The image and the value are written only when non-blank.
            if(StringUtils.notBank(item.getBackPic())){
                WelreVioImageLoader.getInstance().loadBorderRoundImage(item.getBackPic(),
                        couponPicIv,
                        2.0f,
                        R.color.white);
            }

            TextView couponValueTv = helper.getView(R.id.coupon_value_tv);
            if(StringUtils.notBank(item.getCouponValue())){
                // The currency sign is drawn at 16sp and the amount at 30sp, so a value of "50"
                // shows a small ¥ followed by a large 50.
                couponValueTv.setText(new SpanUtils().append("¥").setFontSize(16,true).append(item.getCouponValue()).setFontSize(30,true).create());
            }
            TextView couponNameTv = helper.getView(R.id.coupon_name_tv);
            StringUtils.setText(couponNameTv,item.getCouponName());

            TextView useRangTv = helper.getView(R.id.use_rang_tv);
            StringUtils.setText(useRangTv,item.getTitle());

            TextView useConditionTv = helper.getView(R.id.use_condition_tv);
            StringUtils.setText(useConditionTv,item.getSubTitle());

            TextView useLimitTv = helper.getView(R.id.use_limit_tv);
            StringUtils.setText(useLimitTv,item.getUseCouponTerminalTips());

            TextView effectiveTimeTv = helper.getView(R.id.effective_time_tv);
            if(StringUtils.notBank(item.getEndTime())){
                // Dashes in the end time are turned into dots before the "有效期至：" prefix is added.
                effectiveTimeTv.setText("有效期至："+item.getEndTime().replace("-","."));
            }

            // History rows grey every text field; current rows keep the layout colours, except the
            // value colour set in showCurrentView.
            if(mType == 1){
                int holoColor = ContextCompat.getColor(mContext, R.color.light_text_color);
                couponValueTv.setTextColor(holoColor);
                couponNameTv.setTextColor(holoColor);
                useRangTv.setTextColor(holoColor);
                useConditionTv.setTextColor(holoColor);
                useLimitTv.setTextColor(holoColor);
                effectiveTimeTv.setTextColor(holoColor);
            }
            int couponType = BaseParser.parseInt(item.getCouponType());
            //礼品互换券的图片
            couponPicIv.setVisibility(couponType == StringConstantUtils.COUPON_TYPE_LIPIN ? View.VISIBLE : View.GONE);
            //礼品互换券显示图片，不显示价值
            couponValueTv.setVisibility(couponType == StringConstantUtils.COUPON_TYPE_LIPIN ? View.GONE : View.VISIBLE);

            if(mType == 1){
                showHistroyView(helper,item);
            }else{
                showCurrentView(helper,item);
                // The share button is wired only for current rows, so the share_coupon_rl checks
                // in the child-click listeners fire only in current mode.
                helper.addOnClickListener(R.id.share_coupon_rl);
            }
        }

        private void showHistroyView(BaseViewHolder helper,CouponItemBean item){
            int couponType = BaseParser.parseInt(item.getCouponType());
            TextView useConditionTv = helper.getView(R.id.use_condition_tv);
            // In history mode the condition line shows for both YOUHUI and FULI coupons; in
            // current mode it shows only for YOUHUI.
            useConditionTv.setVisibility(couponType == StringConstantUtils.COUPON_TYPE_YOUHUI || couponType == StringConstantUtils.COUPON_TYPE_FULI ?View.VISIBLE:View.GONE);
            // With BaseViewHolder.setGone, true means visible, so history rows always show
            // other_coupon_ll.
            helper.setGone(R.id.other_coupon_ll,true);
            RelativeLayout couponUpRl = helper.getView(R.id.coupon_up_rl);
            couponUpRl.setBackgroundResource(R.drawable.bg_coupon_overdue_up);
            TextView receiveInfoTv = helper.getView(R.id.receive_info_tv);
            // Built for every row but shown only for FULI coupons.
            receiveInfoTv.setText("已有 "+item.getAlreadyIncrementCoupon()+"/"+item.getTotalIncrementCoupon()+"人领取福利，每次增值"+item.getShareAddValue()+"元");
            receiveInfoTv.setVisibility(couponType == StringConstantUtils.COUPON_TYPE_FULI ? View.VISIBLE : View.GONE);
            receiveInfoTv.setTextColor(Color.parseColor("#999999"));
            ImageView couponStatusIv = helper.getView(R.id.coupon_status_iv);
            couponStatusIv.setVisibility(View.VISIBLE);
            // Status 1, 2 and 3 each pick their own icon; a blank status or any other number
            // leaves the image as it is.
            if(StringUtils.notBank(item.getStatus())){
                int status = BaseParser.parseInt(item.getStatus());
                if(status == 1){
                    couponStatusIv.setImageResource(R.drawable.ic_coupon_sy);
                }else if(status == 2){
                    couponStatusIv.setImageResource(R.drawable.ic_coupon_gq);
                }else if(status == 3){
                    couponStatusIv.setImageResource(R.drawable.ic_coupon_sx);
                }
            }
        }

        private void showCurrentView(BaseViewHolder helper,CouponItemBean item){
            int couponType = BaseParser.parseInt(item.getCouponType());

            TextView couponValueTv = helper.getView(R.id.coupon_value_tv);
            TextView useConditionTv = helper.getView(R.id.use_condition_tv);
            useConditionTv.setVisibility(couponType == StringConstantUtils.COUPON_TYPE_YOUHUI ? View.VISIBLE : View.GONE);
            // Current rows show either other_coupon_ll or the FULI block fu_coupon_cl, never both,
            // since setGone(true) means visible.
            helper.setGone(R.id.other_coupon_ll,couponType != StringConstantUtils.COUPON_TYPE_FULI);
            helper.setGone(R.id.fu_coupon_cl,couponType == StringConstantUtils.COUPON_TYPE_FULI);
            RelativeLayout couponUpRl = helper.getView(R.id.coupon_up_rl);
            // Types outside these four cases get no background or colour change here.
            switch (couponType){
                case StringConstantUtils.COUPON_TYPE_DAIJIN:
                    couponUpRl.setBackgroundResource(R.drawable.bg_coupon_dai_up);
                    couponValueTv.setTextColor(Color.parseColor("#ff6161"));
                    break;
                case StringConstantUtils.COUPON_TYPE_YOUHUI:
                    couponUpRl.setBackgroundResource(R.drawable.bg_coupon_you_up);
                    couponValueTv.setTextColor(Color.parseColor("#ffa72d"));
                    break;
                // Gift coupons change only the background, because their value view is already
                // hidden in convert.
                case StringConstantUtils.COUPON_TYPE_LIPIN:
                    couponUpRl.setBackgroundResource(R.drawable.bg_coupon_li_up);
                    break;
                case StringConstantUtils.COUPON_TYPE_FULI:
                    // Html font tags make the claim count white and the added value orange, with a
                    // plain trailing 元.
                    helper.setText(R.id.share_info_tv, Html.fromHtml("<font color='#FFFFFF'>已有 "+item.getAlreadyIncrementCoupon()+"/"+item.getTotalIncrementCoupon()+"人领取福利，每次增值</font><font color='#FCC46B'>"+item.getShareAddValue()+"</font>元"));
                    helper.setText(R.id.coupon_fu_value_tv,item.getCouponValue());
                    // Uses the total added value unless it is empty or "0", in which case "?" is
                    // shown; for example, "0" gives "?元" and "12" gives "12元".
                    String dindu = !StringUtils.isEmpty(item.getTotalIncrementValue()) && !"0".equals(item.getTotalIncrementValue()) ? item.getTotalIncrementValue():"?";
                    ((TextView) helper.getView(R.id.incre_value_tv)).setText(new SpanUtils().append(dindu).append("元").setForegroundColor(Color.parseColor("#ffffff")).setFontSize(17,true).create());

                    TextView limitDateTv = helper.getView(R.id.limit_date_tv);
                    // A validity range is shown only when both start and end are non-blank;
                    // otherwise the coupon is labelled 永久.
                    if(StringUtils.notBank(item.getStartTime()) && StringUtils.notBank(item.getEndTime())){
                        limitDateTv.setText( "有效期："+item.getStartTime().replace("-", ".")+" - "+item.getEndTime().replace("-", "."));
                    }else{
                        limitDateTv.setText("永久");
                    }
                    StringUtils.setText((TextView) helper.getView(R.id.limit_range_tv),item.getUseCouponTerminalTips());
                    StringUtils.setText((TextView) helper.getView(R.id.limit_condition_tv),item.getSubTitle());
                    break;
            }

        }
    }
}
