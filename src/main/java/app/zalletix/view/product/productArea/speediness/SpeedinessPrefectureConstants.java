/*
 * Groups this area's integer codes in nested interfaces: the delivery address kind, the sort
 * direction and two set/unset flags. It also holds the icon and text for the empty list. The
 * private constructor blocks instances.
 */
package app.zalletix.view.product.productArea.speediness;

import app.zalletix.R;

public final class SpeedinessPrefectureConstants {
    private SpeedinessPrefectureConstants() {
    }

    public interface SpeedinessDeliveryAddressType {
        int DEFAULT_ADDRESS = 0; //设置速达默认配送地址
        int TEMP_ADDRESS = 1; //设置速达临时地址
    }

    public interface SortType {
        int DESCENDING = 0; //降序
        int ASCENDING = 1; //升序
    }

    public interface IsDeliveryTimeSetted {
        int UNSETTED = 0;
        int SETTED = 1;
    }

    public interface IsDefaultAddressSetted {
        int UNSETTED = 0;
        int SETTED = 1;
    }

    public interface EmptyViewSetting {
        int EMPTY_VIEW_ICON = R.drawable.ic_yizi;
        String EMPTY_VIEW_TXT = "这里一片荒凉~\n暂无相关商品,先去别的地方逛逛吧~";
    }
}
