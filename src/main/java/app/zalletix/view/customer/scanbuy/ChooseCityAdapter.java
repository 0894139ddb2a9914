/*
 * Fills each row of a list with the name of either a province or a city, picking the source by the
 * item's runtime type. Provinces can be marked: a checked province shows its name in the main
 * colour with a check icon. Cities and any other items always show the plain, unchecked style.
 */
package app.zalletix.view.customer.scanbuy;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.AreaBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the city chooser: the provinces (the chosen one marked) or the cities of a province.
 */
public class ChooseCityAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ChooseCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // These defaults cover items that are neither type, which show an empty name in the
        // unchecked style.
        String name = "";
        boolean checked = false;
        if (item instanceof AreaBean.ProvinceBean) {
            AreaBean.ProvinceBean provinceBean = (AreaBean.ProvinceBean) item;
            name = provinceBean.getProvinceName();
            checked = provinceBean.isCheck();
        } else if (item instanceof AreaBean.ProvinceBean.CityBean) {
            name = ((AreaBean.ProvinceBean.CityBean) item).getCityName();
        }
        TextView nameTv = helper.getView(R.id.tv_city_name);
        nameTv.setText(name);
        nameTv.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.main_color : R.color.dark_text_color));
        // setGone shows the icon when its flag is true and hides it (GONE) when false, so only a
        // checked province shows its check mark.
        helper.setGone(R.id.iv_check, checked);
    }
}
