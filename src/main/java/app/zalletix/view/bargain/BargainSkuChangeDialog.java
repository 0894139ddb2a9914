/*
 * Shows a dialog built from the bargain SKU change layout whose close icon and bargain text each
 * dismiss it when tapped.
 */
package app.zalletix.view.bargain;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.module.widget.BaseDialog;

public class BargainSkuChangeDialog extends BaseDialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.bargain_tv)
    TextView bargainTv;

    public BargainSkuChangeDialog(Activity activity) {
        super(activity, R.layout.dialog_bargain_sku_change, R.style.dialog_common);
        // Views are bound before init() so that closeIv and bargainTv are not null by the time
        // setListener attaches click handlers to them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void setListener() {
        super.setListener();
        closeIv.setOnClickListener(this);
        bargainTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both recognised ids lead to dismiss(), so either tap only closes the dialog.
        int id = view.getId();
        if (id == R.id.close_iv) {
            dismiss();
        } else if (id == R.id.bargain_tv) {
            dismiss();
        }
    }
}
