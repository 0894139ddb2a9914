/*
 * Copies the five views of a horizontal service item from a source view into the fields of a
 * ServiceHorizontalViewHolder. unbind later drops those references so the holder no longer holds
 * the views.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceHorizontalViewHolder_ViewBinding implements Unbinder {
  private ServiceHorizontalViewHolder target;


  public ServiceHorizontalViewHolder_ViewBinding(ServiceHorizontalViewHolder target,
      View source) {
    this.target = target;
    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // source view or if its view has another type.
    target.titleLl =  Utils.findRequiredViewAsType(source,R.id.modular_title_ll,"field 'titleLl'",LinearLayout.class);
    target.modularTitle =  Utils.findRequiredViewAsType(source,R.id.modular_title,"field 'modularTitle'",TextView.class);
    target.adIv = Utils.findRequiredViewAsType(source,R.id.ad_image_view,"field 'adIv'",ImageView.class);
    target.adRl =  Utils.findRequiredViewAsType(source,R.id.ad_image_rl,"field 'adRl'",RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recy,"field 'recyclerView'",RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceHorizontalViewHolder target = this.target;
    // The target is nulled just below, so a second unbind call reaches this check and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLl = null;
    target.modularTitle = null;
    target.adIv = null;
    target.adRl = null;
    target.recyclerView = null;
  }
}
