package app.zalletix.view.customer.addressmanage.citychoose;

import app.zalletix.R;
import app.zalletix.model.javabean.address.CityListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One city per row of the alphabetical city list (the letter headers are drawn by the list's
 * item decoration).
 */
public class CityListItemAdapter extends BaseQuickAdapter<CityListBean.ProvinceEntity.CityEntity, BaseViewHolder> {

    public CityListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListBean.ProvinceEntity.CityEntity item) {
        helper.setText(R.id.tv_city_name, item.getCityName());
    }
}
