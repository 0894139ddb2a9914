/*
 * Connects a bargain product header view to its layout children. The constructor looks up each
 * required child by id inside the source view, checks its type and stores it in a field of the
 * target. For three children it also installs a debounced click listener that passes the clicked
 * view to the target's onClick. Those three views are kept in fields so unbind can detach their
 * listeners after clearing every target field. Binding is one-shot: once unbind has run, the
 * target reference is null and a second unbind throws.
 */
package app.zalletix.view.bargain.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BarginProHeadUI_ViewBinding implements Unbinder
{

    /**
     * Set by the constructor and nulled by unbind; unbind's null check uses it to detect a
     * repeated call.
     */
    private BarginProHeadUI target;

    /**
     * Kept only so unbind can remove the click listener, because the target's own field for this
     * view is cleared first.
     */
    private View flagIconView;

    private View countryNameView;

    private View incomeHintView;

    /**
     * The header is its own view tree root, so it is passed both as the object that receives the
     * fields and as the source searched for ids.
     */
    public BarginProHeadUI_ViewBinding(BarginProHeadUI barginProHeadUI)
    {
        this(barginProHeadUI, barginProHeadUI);
    }

    public BarginProHeadUI_ViewBinding(BarginProHeadUI view, View source)
    {
        target = view;
        // findRequiredViewAsType throws when the id is absent from source or the view found is not
        // of the given class, and the quoted text names the field in that error. Every id listed
        // here must therefore exist in the inflated layout.
        view.tvBarginMemberPrice = Utils.findRequiredViewAsType(source, R.id.tv_bargin_member_price, "field 'tvBarginMemberPrice'", TextView.class);
        view.tvBarginLabel = Utils.findRequiredViewAsType(source, R.id.tv_bargin_label, "field 'tvBarginLabel'", TextView.class);
        view.barginTimeCountView = Utils.findRequiredViewAsType(source, R.id.barginTimeCountView, "field 'barginTimeCountView'", BarginTimeCountView.class);
        view.tvBarginStartTime = Utils.findRequiredViewAsType(source, R.id.tv_bargin_start_time, "field 'tvBarginStartTime'", TextView.class);
        view.tvBarginValue = Utils.findRequiredViewAsType(source, R.id.tv_bargin_value, "field 'tvBarginValue'", TextView.class);
        view.tvBarginNum = Utils.findRequiredViewAsType(source, R.id.tv_bargin_num, "field 'tvBarginNum'", TextView.class);
        view.tvBarginTitle = Utils.findRequiredViewAsType(source, R.id.tv_bargin_title, "field 'tvBarginTitle'", TextView.class);
        view.tvBarginDescribe = Utils.findRequiredViewAsType(source, R.id.tv_bargin_describe, "field 'tvBarginDescribe'", TextView.class);
        view.barginDetailImgVp = Utils.findRequiredViewAsType(source, R.id.bargin_detail_img_vp, "field 'barginDetailImgVp'", ViewPager.class);
        view.barginImgPageTv = Utils.findRequiredViewAsType(source, R.id.bargin_img_page_tv, "field 'barginImgPageTv'", TextView.class);
        view.barginDetailBannerRl = Utils.findRequiredViewAsType(source, R.id.bargin_detail_banner_rl, "field 'barginDetailBannerRl'", RelativeLayout.class);
        // Clickable views are found and cast in two steps because the untyped view is also needed
        // for setOnClickListener and for the field that unbind uses.
        View flagIcon = Utils.findRequiredView(source, R.id.flag_icon_iv, "field 'flagIconIv' and method 'onClick'");
        view.flagIconIv = Utils.castView(flagIcon, R.id.flag_icon_iv, "field 'flagIconIv'", ImageView.class);
        flagIconView = flagIcon;
        // All three listeners call the same onClick on the target, so the target must tell them
        // apart by the view passed in. The debouncing base class ignores further clicks until the
        // main thread re-enables it after the current one.
        flagIcon.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                view.onClick(p0);
            }
        });
        View countryName = Utils.findRequiredView(source, R.id.country_name_tv, "field 'countryNameTv' and method 'onClick'");
        view.countryNameTv = Utils.castView(countryName, R.id.country_name_tv, "field 'countryNameTv'", TextView.class);
        countryNameView = countryName;
        countryName.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                view.onClick(p0);
            }
        });
        view.crossBorderInfoTipsTv = Utils.findRequiredViewAsType(source, R.id.cross_border_info_tips_tv, "field 'crossBorderInfoTipsTv'", TextView.class);
        view.crossBorderInfoTipsTwoTv = Utils.findRequiredViewAsType(source, R.id.cross_border_info_tips_two_tv, "field 'crossBorderInfoTipsTwoTv'", TextView.class);
        view.crossBorderTipsLl = Utils.findRequiredViewAsType(source, R.id.cross_border_tips_ll, "field 'crossBorderTipsLl'", LinearLayout.class);
        view.proDetailVideoView = Utils.findRequiredViewAsType(source, R.id.id_video_pro_detail, "field 'proDetailVideoView'", ImageView.class);
        View incomeHint = Utils.findRequiredView(source, R.id.tv_income_hint, "field 'tvIncomeHint' and method 'onClick'");
        view.tvIncomeHint = Utils.castView(incomeHint, R.id.tv_income_hint, "field 'tvIncomeHint'", TextView.class);
        incomeHintView = incomeHint;
        incomeHint.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                view.onClick(p0);
            }
        });
        view.tvIncomePrice = Utils.findRequiredViewAsType(source, R.id.tv_income_price, "field 'tvIncomePrice'", TextView.class);
        view.tvIncomePercent = Utils.findRequiredViewAsType(source, R.id.tv_income_percent, "field 'tvIncomePercent'", TextView.class);
        view.rlIncome = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rlIncome'", RelativeLayout.class);
        view.tvIncomeClose = Utils.findRequiredViewAsType(source, R.id.tv_income_close, "field 'tvIncomeClose'", TextView.class);
        view.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
        view.tvBarginPrice = Utils.findRequiredViewAsType(source, R.id.tv_bargin_price, "field 'tvBarginPrice'", TextView.class);
    }

    @Override
    public void unbind()
    {
        // The target is read into a local and the field is nulled before clearing, so any later
        // unbind finds null and throws instead of touching released views.
        BarginProHeadUI target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code in the target that reads these fields after unbind gets null.
        target.tvBarginMemberPrice = null;
        target.tvBarginLabel = null;
        target.barginTimeCountView = null;
        target.tvBarginStartTime = null;
        target.tvBarginValue = null;
        target.tvBarginNum = null;
        target.tvBarginTitle = null;
        target.tvBarginDescribe = null;
        target.barginDetailImgVp = null;
        target.barginImgPageTv = null;
        target.barginDetailBannerRl = null;
        target.flagIconIv = null;
        target.countryNameTv = null;
        target.crossBorderInfoTipsTv = null;
        target.crossBorderInfoTipsTwoTv = null;
        target.crossBorderTipsLl = null;
        target.proDetailVideoView = null;
        target.tvIncomeHint = null;
        target.tvIncomePrice = null;
        target.tvIncomePercent = null;
        target.rlIncome = null;
        target.tvIncomeClose = null;
        target.btnShare = null;
        target.tvBarginPrice = null;

        // Each listener holds the target, so it is removed to stop the views from keeping the
        // target reachable.
        flagIconView.setOnClickListener(null);
        flagIconView = null;
        countryNameView.setOnClickListener(null);
        countryNameView = null;
        incomeHintView.setOnClickListener(null);
        incomeHintView = null;
    }
}
