// Stand-in for RongCloud IMKit's ConversationFragment, the chat screen of one conversation. With
// no IM service behind it, it shows an empty page: no messages, no input bar, no location sharing.
package io.rong.imkit.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {

    private Uri uri;

    /**
     * rong://{package}/conversation/{type}?targetId={id}
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Nothing (input panel, emoji board) to close first, so back is never consumed here.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isLocationSharing() {
        return false;
    }

    /**
     * Never reached while isLocationSharing is false.
     */
    public void showQuitLocationSharingDialog(Activity activity) {
    }
}
