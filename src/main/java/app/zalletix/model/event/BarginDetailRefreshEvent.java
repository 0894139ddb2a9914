/*
 * Holds one flag telling whether the bargain has ended. The flag is false until the setter is
 * called, and the setter returns this so it can be chained.
 */
package app.zalletix.model.event;

/**
 * 同行砍价商品详情刷新
 */

public class BarginDetailRefreshEvent {
    private boolean isBarginEnd;

    public boolean isBarginEnd() {
        return isBarginEnd;
    }

    public BarginDetailRefreshEvent setBarginEnd(boolean barginEnd) {
        isBarginEnd = barginEnd;
        return this;
    }
}
