/*
 * Connects MyOnceCardDetailActivity's annotated fields to the views of its layout and routes
 * clicks on seven views to onViewClicked. The constructor looks up each id in the source view,
 * failing when a required view is missing, and keeps its own references to the clickable views.
 * unbind later clears both the activity's fields and those listeners, and it may run only once.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.customView.CustomScaleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOnceCardDetailActivity_ViewBinding implements Unbinder {
  private MyOnceCardDetailActivity target;

  /**
   * Held only so unbind can remove the listeners. llyt_up, llyt_show_code, iv_qr_code and
   * iv_bar_code are also fields of the activity, while tv_info, tv_record and tv_to_bar_code are
   * reached only here.
   */
  private View upLlytView;
  private View showCodeLlytView;
  private View qrCodeIvView;
  private View barCodeIvView;
  private View tvInfoView;
  private View tvRecordView;
  private View tvToBarCodeView;

  /**
   * With no source given, the window's decor view is searched, so the activity's content must
   * already be set before binding.
   */
  public MyOnceCardDetailActivity_ViewBinding(MyOnceCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOnceCardDetailActivity_ViewBinding(final MyOnceCardDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts; the description string names the field in the
    // error raised when the view is absent or of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llyt_up, "field 'upLlyt' and method 'onViewClicked'");
    target.upLlyt = Utils.castView(view, R.id.llyt_up, "field 'upLlyt'", LinearLayout.class);
    upLlytView = view;
    // DebouncingOnClickListener passes each click to onViewClicked with the clicked view, and that
    // view's id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_show_code, "field 'showCodeLlyt' and method 'onViewClicked'");
    target.showCodeLlyt = Utils.castView(view, R.id.llyt_show_code, "field 'showCodeLlyt'", LinearLayout.class);
    showCodeLlytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realSheetRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_realSheet, "field 'realSheetRlyt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'qrCodeIv' and method 'onViewClicked'");
    target.qrCodeIv = Utils.castView(view, R.id.iv_qr_code, "field 'qrCodeIv'", ImageView.class);
    qrCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_code, "field 'barCodeIv' and method 'onViewClicked'");
    target.barCodeIv = Utils.castView(view, R.id.iv_bar_code, "field 'barCodeIv'", ImageView.class);
    barCodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.validDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'validDateTv'", TextView.class);
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'cardIv'", CustomScaleImageView.class);
    target.cardIvTransparent = Utils.findRequiredViewAsType(source, R.id.iv_card_transparent, "field 'cardIvTransparent'", CustomScaleImageView.class);
    target.cardFlyt = Utils.findRequiredViewAsType(source, R.id.flyt_card, "field 'cardFlyt'", FrameLayout.class);
    // These three ids have no field, so only their click wiring and listener reference are kept.
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_bar_code, "method 'onViewClicked'");
    tvToBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOnceCardDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.upLlyt = null;
    target.showCodeLlyt = null;
    target.realSheetRlyt = null;
    target.qrCodeIv = null;
    target.barCodeIv = null;
    target.bottomSheetLayout = null;
    target.titleTv = null;
    target.validDateTv = null;
    target.cardIv = null;
    target.cardIvTransparent = null;
    target.cardFlyt = null;

    // Listeners are removed from the kept views as well as nulled, so those views no longer hold
    // references back to the activity.
    upLlytView.setOnClickListener(null);
    upLlytView = null;
    showCodeLlytView.setOnClickListener(null);
    showCodeLlytView = null;
    qrCodeIvView.setOnClickListener(null);
    qrCodeIvView = null;
    barCodeIvView.setOnClickListener(null);
    barCodeIvView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvToBarCodeView.setOnClickListener(null);
    tvToBarCodeView = null;
  }
}
