/*
 * Binding for the address dialog. The constructor finds each required view under the source by id
 * and stores it in the dialog's fields. It also installs debounced listeners on the three delivery
 * tabs and the close icon, and each of them calls viewClick with the tapped view. Those four views
 * are kept so unbind can detach their listeners after clearing the dialog's fields. unbind works
 * once and throws on a second call.
 */
package app.zalletix.view.bargain.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BarginSelectAddressDialog_ViewBinding implements Unbinder
{

    private BarginSelectAddressDialog target;

    /**
     * The close icon has no field in the dialog, so this reference is the only thing unbind can
     * use to remove its listener.
     */
    private View closeButtonView;

    private View storeViewTarget;

    private View speedViewTarget;

    private View expressViewTarget;

    public BarginSelectAddressDialog_ViewBinding(BarginSelectAddressDialog barginSelectAddressDialog)
    {
        // The dialog's views live in its window, so the decor view is searched; getWindow() must
        // return non-null here.
        this(barginSelectAddressDialog, barginSelectAddressDialog.getWindow().getDecorView());
    }

    public BarginSelectAddressDialog_ViewBinding(BarginSelectAddressDialog target, View source)
    {
        this.target = target;


        target.expressDeliveryView = Utils.findRequiredViewAsType(source, R.id.expressDeliveryView, "field 'expressDeliveryView'", ExpressDeliveryView.class);
        target.tvBarginDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_bargin_dialog_title, "field 'tvBarginDialogTitle'", TextView.class);
        // One local variable is reused for each clickable view, and each lookup's result is copied
        // into its own field before the variable is overwritten.
        View view = Utils.findRequiredView(source, R.id.express_view, "field 'expressView' and method 'viewClick'");
        target.expressView = Utils.castView(view, R.id.express_view, "field 'expressView'", DeliveryTypeView.class);
        expressViewTarget = view;
        // The debouncing base class drops further clicks until the main thread re-enables it, so a
        // rapid double tap on a tab runs viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_view, "field 'storeView' and method 'viewClick'");
        target.storeView = Utils.castView(view, R.id.store_view, "field 'storeView'", DeliveryTypeView.class);
        storeViewTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.viewClick(p0);
            }
        });
        target.tvBarginStoreHint = Utils.findRequiredViewAsType(source, R.id.tv_bargin_store_hint, "field 'tvBarginStoreHint'", TextView.class);
        target.llBarginDialogDelivery = Utils.findRequiredViewAsType(source, R.id.ll_bargin_dialog_delivery, "field 'llBarginDialogDelivery'", LinearLayout.class);
        target.storeDeliveryView = Utils.findRequiredViewAsType(source, R.id.storeDeliveryView, "field 'storeDeliveryView'", StoreDeliveryView.class);
        view = Utils.findRequiredView(source, R.id.speed_view, "field 'speedView' and method 'viewClick'");
        target.speedView = Utils.castView(view, R.id.speed_view, "field 'speedView'", DeliveryTypeView.class);
        speedViewTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.viewClick(p0);
            }
        });
        // The close icon is only looked up, kept for unbind and given a listener; its click
        // reaches the dismiss branch of viewClick.
        view = Utils.findRequiredView(source, R.id.iv_address_close, "method 'viewClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        BarginSelectAddressDialog target = this.target;
        // The target is nulled before anything else so a repeated unbind throws instead of
        // clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expressDeliveryView = null;
        target.tvBarginDialogTitle = null;
        target.expressView = null;
        target.storeView = null;
        target.tvBarginStoreHint = null;
        target.llBarginDialogDelivery = null;
        target.storeDeliveryView = null;
        target.speedView = null;

        // Each listener captures the dialog, so all four are removed, including the close icon's.
        expressViewTarget.setOnClickListener(null);
        expressViewTarget = null;
        storeViewTarget.setOnClickListener(null);
        storeViewTarget = null;
        speedViewTarget.setOnClickListener(null);
        speedViewTarget = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
