/*
 * Wires a GroupEarnNewFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and routes clicks on seven views to the fragment's single
 * onClick. unbind reverses this by clearing the fragment's fields and the listeners on the stored
 * click views. The constructor must run once the layout exists, and unbind may run only once after
 * it, because a second call throws.
 */
package app.zalletix.view.groupEarn;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.H5.CommonWebView;
import app.zalletix.view.productDetail.widget.UPMarqueeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupEarnNewFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private GroupEarnNewFragment target;

    /**
     * Click-enabled views are kept here, apart from the fragment's fields, so unbind can still
     * detach their listeners. This includes the four views the fragment has no field for.
     */
    private View tvGroupBuyTabView;
    private View tvHelpClickView;
    private View flCompleteInfoView;
    private View tvFreeBuyView;
    private View tvRecommendProductView;
    private View tvBdRecordView;
    private View ivCloseView;

    /**
     * Each required lookup fails with an exception carrying the quoted description when the id is
     * absent from source or the view has the wrong type. A layout change that drops or retypes a
     * view therefore breaks here, not later in the fragment.
     */
    public GroupEarnNewFragment_ViewBinding(GroupEarnNewFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", UPMarqueeView.class);
        target.tvEarnCount = Utils.findRequiredViewAsType(source, R.id.tvEarnCount, "field 'tvEarnCount'", TextView.class);
        target.rvProductContent = Utils.findRequiredViewAsType(source, R.id.rvProductContent, "field 'rvProductContent'", RecyclerView.class);
        target.lnNewUserAward = Utils.findRequiredViewAsType(source, R.id.lnNewUserAward, "field 'lnNewUserAward'", LinearLayout.class);
        target.lnTab = Utils.findRequiredViewAsType(source, R.id.lnTab, "field 'lnTab'", LinearLayout.class);
        target.lnTabSecond = Utils.findRequiredViewAsType(source, R.id.lnTabSecond, "field 'lnTabSecond'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CommonWebView.class);
        // One local is reused for every clickable view: it is looked up, cast into the fragment
        // field where there is one, remembered for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvGroupBuyTab, "field 'tvGroupBuyTab' and method 'onClick'");
        target.tvGroupBuyTab = Utils.castView(view, R.id.tvGroupBuyTab, "field 'tvGroupBuyTab'", TextView.class);
        tvGroupBuyTabView = view;
        // The debouncing listener drops further clicks until it re-enables itself, so a rapid
        // double tap reaches onClick once. Each listener passes the clicked view to the same
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHelpClick, "field 'tvHelpClick' and method 'onClick'");
        target.tvHelpClick = Utils.castView(view, R.id.tvHelpClick, "field 'tvHelpClick'", TextView.class);
        tvHelpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.adRecycle = Utils.findRequiredViewAsType(source, R.id.ad_recyclerview, "field 'adRecycle'", RecyclerView.class);
        target.rvMenuContent = Utils.findRequiredViewAsType(source, R.id.rvMenuContent, "field 'rvMenuContent'", RecyclerView.class);
        target.tvBdDay = Utils.findRequiredViewAsType(source, R.id.tvBdDay, "field 'tvBdDay'", TextView.class);
        // viewDiv is bound as a plain View, so no cast or type check applies.
        target.viewDiv = Utils.findRequiredView(source, R.id.viewDiv, "field 'viewDiv'");
        target.flFreeGroupCard = Utils.findRequiredViewAsType(source, R.id.flFreeGroupCard, "field 'flFreeGroupCard'", FrameLayout.class);
        target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tvCardCount, "field 'tvCardCount'", TextView.class);
        target.tvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tvCountDownTimer, "field 'tvCountDownTimer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flCompleteInfo, "field 'flCompleteInfo' and method 'onClick'");
        target.flCompleteInfo = Utils.castView(view, R.id.flCompleteInfo, "field 'flCompleteInfo'", ConstraintLayout.class);
        flCompleteInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRewardTip = Utils.findRequiredViewAsType(source, R.id.tvRewardTip, "field 'tvRewardTip'", TextView.class);
        // From here on, views are bound only for clicks: the fragment gets no field for them, and
        // the description names just the method.
        view = Utils.findRequiredView(source, R.id.tvFreeBuy, "method 'onClick'");
        tvFreeBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRecommendProduct, "method 'onClick'");
        tvRecommendProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBdRecord, "method 'onClick'");
        tvBdRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupEarnNewFragment target = this.target;
        // Checked before anything is cleared, so a repeated unbind throws instead of dereferencing
        // null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is copied to a local and the field is nulled first, so any later unbind hits
        // the check above.
        this.target = null;

        // Nulling the fragment's fields releases the view hierarchy. After unbind these fields
        // must not be used until a new binding is made.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.marqueeView = null;
        target.tvEarnCount = null;
        target.rvProductContent = null;
        target.lnNewUserAward = null;
        target.lnTab = null;
        target.lnTabSecond = null;
        target.webView = null;
        target.tvGroupBuyTab = null;
        target.tvHelpClick = null;
        target.adRecycle = null;
        target.rvMenuContent = null;
        target.tvBdDay = null;
        target.viewDiv = null;
        target.flFreeGroupCard = null;
        target.tvCardCount = null;
        target.tvCountDownTimer = null;
        target.flCompleteInfo = null;
        target.tvRewardTip = null;

        // The anonymous listeners capture the fragment, so they are removed before the view
        // references are dropped. Otherwise a click on a still-attached view would call onClick on
        // an unbound fragment.
        tvGroupBuyTabView.setOnClickListener(null);
        tvGroupBuyTabView = null;
        tvHelpClickView.setOnClickListener(null);
        tvHelpClickView = null;
        flCompleteInfoView.setOnClickListener(null);
        flCompleteInfoView = null;
        tvFreeBuyView.setOnClickListener(null);
        tvFreeBuyView = null;
        tvRecommendProductView.setOnClickListener(null);
        tvRecommendProductView = null;
        tvBdRecordView.setOnClickListener(null);
        tvBdRecordView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
