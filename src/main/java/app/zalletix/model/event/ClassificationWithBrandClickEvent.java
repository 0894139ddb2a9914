/*
 * Records a click in a two- or three-level list: the second-level position, an optional
 * third-level position and a business type.
 */
package app.zalletix.model.event;

public class ClassificationWithBrandClickEvent {
    /**
     * Sentinel for the third level. A fresh instance holds it until setItemClickPositionOf3rdLevel
     * is called, so a receiver can test for -1 to see that no third-level position was set.
     */
    public static final int UNVALID_3RD_POSITION  = -1;
    private int itemClickPositionOf2ndLevel;//2级的位置
    private int itemClickPositionOf3rdLevel = UNVALID_3RD_POSITION;//3级的位置
    /**
     * Is 0 until setClickBizType is called, and 0 is neither of the two listed values.
     */
    private int clickBizType;//业务类型  1是分类，2是品牌

    public int getItemClickPositionOf3rdLevel() {
        return itemClickPositionOf3rdLevel;
    }

    public void setItemClickPositionOf3rdLevel(int itemClickPositionOf3rdLevel) {
        this.itemClickPositionOf3rdLevel = itemClickPositionOf3rdLevel;
    }



    public int getItemClickPositionOf2ndLevel() {
        return itemClickPositionOf2ndLevel;
    }

    public void setItemClickPositionOf2ndLevel(int itemClickPositionOf2ndLevel) {
        this.itemClickPositionOf2ndLevel = itemClickPositionOf2ndLevel;
    }


    public int getClickBizType() {
        return clickBizType;
    }

    public void setClickBizType(int clickBizType) {
        this.clickBizType = clickBizType;
    }

}
