/*
 * Input-panel plugin that shows a goods icon and the fixed title 商品, and opens the app's
 * goods-selection screen through UIHelper when tapped. It uses only the click; activity results
 * are not handled.
 */
package app.zalletix.sdk.rongyun.ext;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.zalletix.R;
import app.zalletix.center.UIHelper;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class RcGoodsPlugin implements IPluginModule {

    private static final String PLUGIN_TITLE = "商品";

    private static final int PLUGIN_DRAWABLE_RES_ID = R.drawable.ic_ext_goods;


    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, PLUGIN_DRAWABLE_RES_ID);
    }

    @Override
    public String obtainTitle(Context context) {
        return PLUGIN_TITLE;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Fragment.getContext returns null while the fragment is detached, so the click is
        // expected only while the fragment is attached.
        Context fragmentContext = currentFragment.getContext();
        UIHelper.goIMGoodsSelectActivity(fragmentContext);
    }

    /**
     * Left empty: the plugin does not react to any activity result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
