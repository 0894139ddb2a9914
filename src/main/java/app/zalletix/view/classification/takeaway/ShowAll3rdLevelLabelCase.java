/*
 * Third-level entry whose overridden getters always return id "0" and the label 全部 ("All"),
 * letting an all-items choice sit among the third-level entries.
 */
package app.zalletix.view.classification.takeaway;

import app.zalletix.model.javabean.productList.GoodsClassBean;

/**
 * 显示“全部”标签
 */
public class ShowAll3rdLevelLabelCase extends GoodsClassBean.ThirdLevelList {
    private final static String ALL_LABEL = "全部";
    private final static String ALL_ID = "0";

    @Override
    public String getThirdLevelId() {
        return ALL_ID;
    }

    @Override
    public String getThirdLevelName() {
        return ALL_LABEL;
    }
}
