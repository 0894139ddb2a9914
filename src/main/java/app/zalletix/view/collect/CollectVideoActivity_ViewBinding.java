/*
 * Binds the toolbar, URL input, title, banner and WebView of CollectVideoActivity. It also routes
 * clicks on tvCollectVideo, tvUseIntroduce and ivClear to the activity's single onClick(View),
 * which receives the tapped view. Those three views have no fields on the activity, so the binding
 * keeps them privately in order to detach their listeners in unbind(). The one-argument
 * constructor searches the decor view, so the content view must already be set.
 */
package app.zalletix.view.collect;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

/**
 * Looks up the views of CollectVideoActivity by id, assigns them to its fields and wires its click
 * handlers; unbind() undoes it.
 */
public class CollectVideoActivity_ViewBinding implements Unbinder {
  private CollectVideoActivity target;

  private View tvCollectVideoView;

  private View tvUseIntroduceView;

  private View ivClearView;

  public CollectVideoActivity_ViewBinding(CollectVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectVideoActivity_ViewBinding(final CollectVideoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etVideoUrl = Utils.findRequiredViewAsType(source, R.id.etVideoUrl, "field 'etVideoUrl'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", Banner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The view is looked up only for its click, so the description names the method; a missing id
    // throws IllegalStateException with that text.
    view = Utils.findRequiredView(source, R.id.tvCollectVideo, "method 'onClick'");
    tvCollectVideoView = view;
    // Debouncing drops a second tap that arrives before the main thread has handled the first, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseIntroduce, "method 'onClick'");
    tvUseIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "method 'onClick'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etVideoUrl = null;
    target.tvTitle = null;
    target.bannerView = null;
    target.webView = null;

    // Removing each listener releases the anonymous class that captured target, so the activity no
    // longer stays reachable through its own views.
    tvCollectVideoView.setOnClickListener(null);
    tvCollectVideoView = null;
    tvUseIntroduceView.setOnClickListener(null);
    tvUseIntroduceView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
