/*
 * Sends the user's current position as a location message to the open conversation when this
 * chat-extension plugin is tapped. obtainDrawable and obtainTitle supply the plugin's icon and
 * label. onClick checks for a context, a target id and the fine-location permission, then starts a
 * one-shot location request. The fix arrives later in a listener, which passes coordinates and a
 * place name to RcManage. onActivityResult does nothing, because no activity is started.
 */
package com.sylarix.rongcloud.plugin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sylarix.rongcloud.RcManage;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import welrevio.amapcenter.BaseMapLocation;
import welrevio.amapcenter.OnceLocationBusiness;

/**
 * 位置插件：定位一次，把当前位置作为位置消息发给当前私聊对象。
 */
public class RcLocationPlugin implements IPluginModule {

    private static final String PLUGIN_TITLE = "位置";

    @Override
    public Drawable obtainDrawable(Context context) {
        // Uses the platform's built-in location icon, so the module ships no drawable of its own.
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_mylocation);
    }

    @Override
    public String obtainTitle(Context context) {
        return PLUGIN_TITLE;
    }

    /**
     * Without the location permission it only shows a toast. The message goes out when the fix
     * arrives; the place name is the full address, or the short one when that is empty.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        final Context context = currentFragment.getContext();
        final String targetId = extension.getTargetId();
        // A detached fragment has no context, and an empty target id leaves no recipient, so the
        // click is ignored without feedback.
        if (context == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "请先开启定位权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // The callback may arrive after the click has returned, so the request gets the
        // application context rather than the fragment's.
        OnceLocationBusiness locationBusiness = new OnceLocationBusiness(context.getApplicationContext());
        // targetId is captured here, so the message goes to the conversation that was open at
        // click time, even if the user has moved on when the fix arrives.
        locationBusiness.setInfoListener(new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(BaseMapLocation mapLocation) {
                String poi = !TextUtils.isEmpty(mapLocation.getAddressName())
                        ? mapLocation.getAddressName() : mapLocation.getAddress();
                RcManage.getInstance().sendLocationMessage(mapLocation.getLatitude(), mapLocation.getLongitude(),
                        poi, null, targetId);
            }
        });
        // Started only after the listener is attached, so a fix that comes back at once still has
        // a receiver.
        locationBusiness.startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
