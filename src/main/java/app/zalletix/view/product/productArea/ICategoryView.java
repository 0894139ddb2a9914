package app.zalletix.view.product.productArea;

import app.zalletix.model.javabean.productList.FirstCategoryBean;

import java.util.List;

/**
 * A zone screen (极速达 / 次日达) that shows the first-level categories as tabs.
 */
public interface ICategoryView {

    void setClassificationTab(List<FirstCategoryBean> list);
}
