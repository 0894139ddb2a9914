/*
 * Binds the activity's six annotated view fields by looking up each id in a source view and
 * casting the result to the field's type, and clears them again on unbind.
 */
package app.zalletix.view.liveShow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewLiveShowChannelListViewActivity_ViewBinding implements Unbinder {
    private NewLiveShowChannelListViewActivity target;

    public NewLiveShowChannelListViewActivity_ViewBinding(NewLiveShowChannelListViewActivity target) {
        // With no source given, lookups run against the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewLiveShowChannelListViewActivity_ViewBinding(NewLiveShowChannelListViewActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, and the
        // quoted field name labels the error.
        target.rcvLive = Utils.findRequiredViewAsType(source, R.id.rcv_more_subbranch, "field 'rcvLive'", RecyclerView.class);
        target.srlLive = Utils.findRequiredViewAsType(source, R.id.srl_more_subbranch, "field 'srlLive'", SmartRefreshLayout.class);
        target.llMoreSubbranch = Utils.findRequiredViewAsType(source, R.id.ll_more_subbranch, "field 'llMoreSubbranch'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleIcon = Utils.findRequiredViewAsType(source, R.id.toolbar_title_icon, "field 'toolbarTitleIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewLiveShowChannelListViewActivity target = this.target;
        // A second unbind throws, since target is already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.rcvLive = null;
        target.srlLive = null;
        target.llMoreSubbranch = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.toolbarTitleIcon = null;
    }
}
