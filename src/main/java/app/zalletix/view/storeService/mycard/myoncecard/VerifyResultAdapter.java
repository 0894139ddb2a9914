/*
 * Renders each service of a payment result as a row with an image, a name and a count, filling in
 * defaults for missing values.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.storeService.MyOnceCardDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

public class VerifyResultAdapter extends BaseQuickAdapter<MyOnceCardDetailBean.CardCanUseServiceBean, BaseViewHolder> {
    public VerifyResultAdapter() {
        super(R.layout.item_verify_result, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOnceCardDetailBean.CardCanUseServiceBean item) {
        // The image loader is given list_nopic as the fallback for this item's picture.
        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_nopic, (ImageView) helper.getView(R.id.iv_goods));
        // A blank service name shows "服务". The count is cleared when it is blank or contains
        // "null" anywhere, so a value like "null" or "3null" shows empty text instead.
        helper.setText(R.id.tv_title, StringUtils.notBank(item.getServiceName()) ? item.getServiceName() : "服务")
                .setText(R.id.tv_num, StringUtils.notBank(item.getTimes()) && !item.getTimes().contains("null") ? item.getTimes() : "");
    }
}
