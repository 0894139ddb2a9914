/*
 * Overrides the first-level category getters to return the fixed id "0" and the fixed name "全部"
 * (all).
 */
package app.zalletix.view.product.productArea.speediness;

import app.zalletix.model.javabean.productList.FirstCategoryBean;

public class AllLabelFirstCategoryBean extends FirstCategoryBean {

    @Override
    public String getFirstLevelId() {
        return "0";
    }

    @Override
    public String getFirstLevelName() {
        return "全部";
    }
}
