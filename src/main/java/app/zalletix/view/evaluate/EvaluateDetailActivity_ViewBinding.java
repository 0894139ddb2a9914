/*
 * Binds the evaluation detail screen's views into EvaluateDetailActivity fields and sends taps on
 * four clickable views to its onViewClick. unbind undoes all of this. The constructor finds each
 * id under a root view, casts it to the declared widget type and stores it on the activity. The
 * clickable views are also kept here so that unbind can remove their listeners. unbind may run
 * once per binding; after that the activity's view fields are null and must not be used.
 */
package app.zalletix.view.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private EvaluateDetailActivity target;

    /**
     * These clickable views are kept only so unbind can clear their listeners. The back icon and
     * the commit button are held nowhere else, because the activity gets no field for them.
     */
    private View showiconIvView;
    private View tvHideNameView;
    private View toolbarLeftIvView;
    private View tvCommitView;

    public EvaluateDetailActivity_ViewBinding(EvaluateDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must already exist in the
        // activity's inflated layout when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted description names the field in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);

        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.inputTitleEt = Utils.findRequiredViewAsType(source, R.id.et_inputTitle, "field 'inputTitleEt'", EditText.class);
        
        // The view is found once and then cast separately, because the same instance is both the
        // activity field and the click target.
        View showiconView = Utils.findRequiredView(source, R.id.iv_showicon, "field 'showiconIv' and method 'onViewClick'");
        target.showiconIv = Utils.castView(showiconView, R.id.iv_showicon, "field 'showiconIv'", ImageView.class);
        showiconIvView = showiconView;
        // Taps go through the debouncing listener, so rapid repeat taps on this icon are collapsed
        // before onViewClick sees them. onViewClick receives the tapped view and can branch on its
        // id.
        showiconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_pic, "field 'mPicRecyclerView'", RecyclerView.class);
        // Like the icon above, this text view is both stored on the activity and wired to the
        // shared onViewClick handler.
        View viewByIdHideName= Utils.findRequiredView(source, R.id.tvHideName, "field 'tvHideName' and method 'onViewClick'");
        target.tvHideName = Utils.castView(viewByIdHideName, R.id.tvHideName, "field 'tvHideName'", TextView.class);
        tvHideNameView = viewByIdHideName;
        viewByIdHideName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsSize = Utils.findRequiredViewAsType(source, R.id.tvGoodsSize, "field 'tvGoodsSize'", TextView.class);
        target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", ImageView.class);

        target.goodsRatingBar = Utils.findRequiredViewAsType(source, R.id.goodsRatingBar, "field 'goodsRatingBar'", RatingBar.class);
        target.logisticsRatingBar = Utils.findRequiredViewAsType(source, R.id.logisticsRatingBar, "field 'logisticsRatingBar'", RatingBar.class);
        target.serverRatingBar = Utils.findRequiredViewAsType(source, R.id.serverRatingBar, "field 'serverRatingBar'", RatingBar.class);

        //广告
        target.mAdvertiseRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_advertise_component, "field 'mAdvertiseRecyclerView'", RecyclerView.class);

        target.tvGoodsRatingBarDes = Utils.findRequiredViewAsType(source, R.id.tvGoodsRatingBarDes, "field 'tvGoodsRatingBarDes'", TextView.class);
        target.tvLogisticsRatingBarDes = Utils.findRequiredViewAsType(source, R.id.tvLogisticsRatingBarDes, "field 'tvLogisticsRatingBarDes'", TextView.class);
        target.tvServerRatingBarDes = Utils.findRequiredViewAsType(source, R.id.tvServerRatingBarDes, "field 'tvServerRatingBarDes'", TextView.class);

        // The toolbar's back icon only forwards clicks; this view is never written to the
        // activity.
        View viewById= Utils.findRequiredView(source, R.id.toolbar_iv_left, "method 'onViewClick'");
        toolbarLeftIvView = viewById;
        viewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        // The commit button uses the same onViewClick handler as the other three clickable views.
        View viewByIdCommit= Utils.findRequiredView(source, R.id.tvCommit, "method 'onViewClick'");
        tvCommitView = viewByIdCommit;
        viewByIdCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });


    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the lines below can still
        // null out its view fields.
        EvaluateDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarRightTv = null;
        target.tvPoint = null;
        target.inputTitleEt = null;
        target.showiconIv = null;
        target.mPicRecyclerView = null;
        target.tvHideName = null;
        target.tvGoodsName = null;
        target.tvGoodsSize = null;
        target.ivGoodsPic = null;
        target.goodsRatingBar = null;
        target.logisticsRatingBar = null;
        target.serverRatingBar = null;

        target.mAdvertiseRecyclerView = null;

        target.tvGoodsRatingBarDes = null;
        target.tvLogisticsRatingBarDes = null;
        target.tvServerRatingBarDes = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // click classes.
        showiconIvView.setOnClickListener(null);
        showiconIvView = null;

        tvHideNameView.setOnClickListener(null);
        tvHideNameView = null;

        toolbarLeftIvView.setOnClickListener(null);
        toolbarLeftIvView = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
