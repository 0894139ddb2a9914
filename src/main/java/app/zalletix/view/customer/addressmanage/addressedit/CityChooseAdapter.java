/*
 * Feeds one level of the region tree to a wheel: each row shows the name of the CityData at that
 * position, and the row count is the list size.
 */
package app.zalletix.view.customer.addressmanage.addressedit;

import android.content.Context;

import app.zalletix.model.javabean.address.CityData;

import com.sylarix.androidframe.Component.wheelview.AbstractWheelTextAdapter;

import java.util.List;

public class CityChooseAdapter extends AbstractWheelTextAdapter {

    private List<CityData> results;

    /**
     * The list must not be null, since both lookups read it directly.
     */
    protected CityChooseAdapter(Context context, List<CityData> results) {
        super(context);
        this.results = results;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return results.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return results.size();
    }
}
