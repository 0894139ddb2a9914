/*
 * Shows a product's labels as icon-and-name entries inside a MultiLineTextView. setProLabelInfo
 * hides the whole view for a null or empty list. Otherwise it shows the view and rebuilds the
 * label container from the list.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ItemLabelBean;
import app.zalletix.view.productDetail.MultiLineTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情商品标签信息
 */

public class ProDetailLabelInfoUI extends FrameLayout {
    @BindView(R.id.product_label_info_ll)
    LinearLayout productLabelInfoLl;
    @BindView(R.id.multi_line_product_label)
    MultiLineTextView multiLineProductLabel;

    private Context context;

    public ProDetailLabelInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailLabelInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailLabelInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_label_info_view, this);
        ButterKnife.bind(this);
        // Starts hidden until setProLabelInfo receives a non-empty list.
        setVisibility(View.GONE);
        this.context = context;
    }

    public void setProLabelInfo(List<ItemLabelBean> itemLabelBeanList) {
        if (ListUtils.isEmpty(itemLabelBeanList)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        initProductLabelInfo(itemLabelBeanList);
    }

    /**
     * 标签
     */
    private void initProductLabelInfo(List<ItemLabelBean> itemLabelBeans) {
        // Repeats the caller's emptiness check, but here it hides only the inner container.
        if (itemLabelBeans == null || itemLabelBeans.size() == 0) {
            productLabelInfoLl.setVisibility(View.GONE);
            return;
        }
        productLabelInfoLl.setVisibility(View.VISIBLE);
        List<SparseArray> data = new ArrayList<>();
        for (ItemLabelBean bean : itemLabelBeans) {
            // Each label becomes a SparseArray with the icon URL at key 0 and the label name at
            // key 1, one entry per label in list order.
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(0, bean.getItemLabelIconUrl());
            sparseArray.put(1, bean.getItemLabelName());
            data.add(sparseArray);
        }
        // The container is cleared before the new entries are added.
        multiLineProductLabel.cleanAll();
        multiLineProductLabel.removeAllViews();
        multiLineProductLabel.addAll(data);
    }
}
