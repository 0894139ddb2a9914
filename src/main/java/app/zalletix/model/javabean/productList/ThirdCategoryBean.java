/*
 * Holds the id and name of a category as text; both have getters only, so the shown code never
 * assigns them.
 */
package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * A third level goods category.
 */
public class ThirdCategoryBean implements Serializable {
    private String thirdLevelId;
    private String thirdLevelName;

    public String getThirdLevelId() {
        return thirdLevelId;
    }

    public String getThirdLevelName() {
        return thirdLevelName;
    }
}
