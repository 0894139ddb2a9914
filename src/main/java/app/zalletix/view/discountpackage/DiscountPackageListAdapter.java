/*
 * Binds each package item to one item_discount_package row: image, title, quantity, a
 * struck-through price, a low-stock note and at most one of three spec views. The list starts
 * empty and is filled through setNewData. Clicks on the spec picker, the spec text and the picture
 * are reported through the adapter's child click listener.
 */
package app.zalletix.view.discountpackage;

import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.model.javabean.discountpackage.DiscountPackageBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountPackageListAdapter extends BaseQuickAdapter<DiscountPackageBean.PackageItem, BaseViewHolder> {


    public DiscountPackageListAdapter() {
        super(R.layout.item_discount_package, new ArrayList<>());
    }

    @Override
    public void setNewData(List<DiscountPackageBean.PackageItem> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountPackageBean.PackageItem item) {
        // The currency symbol is read once per row and prefixed to the formatted price below.
        String rmb = helper.itemView.getContext().getResources().getString(R.string.RMB);
        //商品图片
        WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));

        // 商品名称
        if (!StringUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.title_tv, item.getTitle());
        } else {
            helper.setText(R.id.title_tv, "");
        }
        // 商品数量
        if (item.getItemNum() > 0) {
            // For example, an item count of 2 shows X2, while a zero or negative count leaves the
            // text blank.
            helper.setText(R.id.num_tv, "X" + item.getItemNum());
        } else {
            helper.setText(R.id.num_tv, "");
        }
        //会员价
        if (!StringUtils.isEmpty(item.getPrice())) {
            CharSequence priceSpan = new SpanUtils().append(rmb + StringUtils.formatPrice(item.getPrice()))
                    .setStrikethrough().create();
            helper.setText(R.id.member_price_tv, priceSpan);
        } else {
            helper.setText(R.id.member_price_tv, "");
        }
        // 库存信息
        if (item.getStoreCount() < item.getItemNum()) {
            // Passing true to setGone shows the view. The note appears only when stock is below
            // the package quantity; for example, stock 1 with quantity 3 shows 仅剩1件.
            helper.setGone(R.id.store_num_tv, true);
            helper.setText(R.id.store_num_tv, "仅剩" + item.getStoreCount() + "件");
        } else {
            helper.setGone(R.id.store_num_tv, false);
        }
        //隐藏规格和查看规格
        helper.setGone(R.id.sku_tv, false).setGone(R.id.sku_list_tv, false).setGone(R.id.has_sku_tv, false);
        // Only items flagged 1 get a spec view. Empty spec text shows the picker link, multiple
        // specs put the text in has_sku_tv, and any other case uses sku_tv.
        if (item.getIsHasSku() == 1) {
            if (StringUtils.isEmpty(item.getSkuInfo())) {
                helper.setGone(R.id.sku_list_tv, true);
            } else if (item.isMoreSku()) {//多规格
                helper.setGone(R.id.has_sku_tv, true).setText(R.id.has_sku_tv, item.getSkuInfo());
            } else {
                helper.setGone(R.id.sku_tv, true).setText(R.id.sku_tv, item.getSkuInfo());
            }
        }
        helper.addOnClickListener(R.id.sku_list_tv)
                .addOnClickListener(R.id.has_sku_tv)
                .addOnClickListener(R.id.pic_iv);
    }
}
