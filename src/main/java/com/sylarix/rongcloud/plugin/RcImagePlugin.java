/*
 * Adds an image entry to the RongCloud chat extension panel. A click records the current
 * conversation's target id and opens the system content picker filtered to images. The picker's
 * result comes back through onActivityResult, which wraps the chosen URI in an ImageMessage and
 * hands it to RcManage for sending to the recorded target. onClick must run before
 * onActivityResult, because only onClick sets mTargetId.
 */
package com.sylarix.rongcloud.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sylarix.rongcloud.RcManage;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.message.ImageMessage;

/**
 * 图片插件：从相册选一张图片，作为图片消息发给当前私聊对象。
 */
public class RcImagePlugin implements IPluginModule {

    private static final String TAG = "RcImagePlugin";
    private static final String PLUGIN_TITLE = "图片";
    /**
     * Request code tying the picker result back to this plugin; onActivityResult ignores any other
     * code.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Set on click; the picker's result is sent to this conversation.
     */
    private String mTargetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // Uses the platform's built-in gallery icon, so the plugin needs no drawable resource of
        // its own.
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_gallery);
    }

    @Override
    public String obtainTitle(Context context) {
        return PLUGIN_TITLE;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        mTargetId = extension.getTargetId();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which the
        // image message needs in order to read the file.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Routes the picker's result through the extension back to this plugin's onActivityResult.
        extension.startActivityForPluginResult(intent, REQUEST_PICK_IMAGE, this);
    }

    /**
     * The picked picture is sent as its own thumbnail and local file, compressed (not the
     * original). Cancelling or picking nothing sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK) {
            return;
        }
        // A null Intent, which the picker may return, is treated the same as no image chosen.
        Uri imageUri = data != null ? data.getData() : null;
        if (imageUri == null || mTargetId == null) {
            Log.d(TAG, "未选择图片");
            return;
        }
        ImageMessage imageMessage = ImageMessage.obtain(imageUri, imageUri, false);
        RcManage.getInstance().sendImageMessage(imageMessage, mTargetId, null);
    }
}
