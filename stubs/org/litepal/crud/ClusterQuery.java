// Stand-in for LitePal 1.x's ClusterQuery: the chained query DataSupport.where(...) starts
// (conditions, order), run by find(Class).
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    String[] mConditions;
    String mOrderBy;

    ClusterQuery() {
    }

    /** SQL ORDER BY text, e.g. "id desc". */
    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    /** Rows of modelClass's table matching the conditions, in the order given, as new objects. */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrderBy, null);
    }
}
