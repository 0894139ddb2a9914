/*
 * A cancellable 250 dp wide dialog with a close icon and a content area that callers fill with any
 * layout. setContent swaps the area's children. getContentGroup and getCustomView expose those
 * views for further setup, and the close icon dismisses the dialog.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.module.widget.BaseDialog;

/**
 * 简单可关闭弹窗
 */
public class SimpleCloseableDialog extends BaseDialog {
    private RelativeLayout customView;
    private ViewGroup contentViewGroup;

    public SimpleCloseableDialog(Activity context) {
        super(context);
        setCancelable(true);
        customView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_simple_closeable, null);
        setContentView(customView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width= DimensUtil.dpToPixels(context,250);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // Looked up after setContentView, because the dialog's findViewById searches the content
        // set just above.
        contentViewGroup = (ViewGroup) findViewById(R.id.dialog_simple_closeable_content_rl);

        findViewById(R.id.dialog_simple_closeable_iv).setOnClickListener(this);

    }

    public void setContent(int viewId){
        // Clears earlier content first, so repeated calls replace the layout instead of stacking
        // layouts.
        contentViewGroup.removeAllViews();
        // The argument is used as a layout resource id. Passing the group as root attaches the
        // inflated views to it.
        LayoutInflater.from(getContext()).inflate(viewId, contentViewGroup);
    }

    public ViewGroup getContentGroup(){
        return contentViewGroup;
    }


    public RelativeLayout getCustomView(){
        return customView;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener; the default branch does nothing.
        switch (v.getId()) {
            case R.id.dialog_simple_closeable_iv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
