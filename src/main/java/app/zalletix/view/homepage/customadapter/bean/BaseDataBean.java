/*
 * Describes one home-page module for a multi-type list: its type and style codes, its size, and a
 * payload of any type. Codes and sizes are stored as strings. Height and width are parsed to int
 * when read, and getItemType combines the parsed type code with the style to pick the row layout.
 * CustomDataManager builds one bean per module from the server JSON, sets the codes through the
 * setters, and attaches the payload that the chosen layout reads.
 */
package app.zalletix.view.homepage.customadapter.bean;

import app.zalletix.view.homepage.customadapter.CustomModularType;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * MultiItemEntity lets the BaseRecyclerViewAdapterHelper multi-type adapter ask each item for
 * getItemType. Serializing a bean also serializes its data, so that object must be serializable
 * too, or ObjectOutputStream throws NotSerializableException.
 */
public class BaseDataBean<T> implements Serializable, MultiItemEntity {

    /**
     * Type code as text; getItemType parses it to choose the outer branch, so "3" selects the
     * promotion styles.
     */
    private String modularType;
    /**
     * Style code within a type. Types 0, 2, 9 and 10 parse it as a number, while types 1, 3, 4, 6
     * and 7 compare the text itself, so there it must read exactly "0", "1" and so on.
     */
    private String modularStyle;
    private String modularHeight;
    private String modularWidth;
    /**
     * Payload for the chosen layout. Its class follows the type, for example BannarAd for
     * carousels, and it can be null, as it is for unknown types.
     */
    private T data;
    /**
     * Neither getItemType nor CustomDataManager reads or sets it, so it stays false unless a
     * caller sets it.
     */
    private boolean isCustomBulletin;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    /**
     * Converted through BaseParser.parseInt on each call, so the JSON can deliver sizes as text
     * while layouts get an int.
     */
    public int getModularHeight() {
        return BaseParser.parseInt(modularHeight);
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    /**
     * Same conversion as the height getter, applied to the stored width text.
     */
    public int getModularWidth() {
        return BaseParser.parseInt(modularWidth);
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public boolean isCustomBulletin() {
        return isCustomBulletin;
    }

    public void setCustomBulletin(boolean customBulletin) {
        isCustomBulletin = customBulletin;
    }

    // 按模块类型与模块样式映射列表项类型，未知组合返回 0
    @Override
    public int getItemType() {
        int type = 0;
        // The type code is parsed to an int, but several inner switches use the style text as it
        // is. Example: type "0" with style "4" gives MOREADRECYCLE, and type "12" has no case and
        // keeps 0.
        switch (BaseParser.parseInt(modularType)) {
            // Codes 1000 and 2000 map to the fixed item types 1001 and 2001, whatever the style.
            case 1000:
                type = 1001;
                break;
            case 2000:
                type = 2001;
                break;
            case 0: //轮播图
                switch (BaseParser.parseInt(modularStyle)) {
                    case 0:
                        type = CustomModularType.SINGLE;
                        break;
                    case 1:
                        type = CustomModularType.BANNERVIEWPAGER;
                        break;
                    case 2:
                        type = CustomModularType.DIVIDE;
                        break;
                    case 3:
                        type = CustomModularType.THREE;
                        break;
                    case 4:
                        type = CustomModularType.MOREADRECYCLE;
                        break;
                    case 5:
                        type = CustomModularType.FOURPICS;
                        break;
                    case 6:
                        type = CustomModularType.IMAGESVIEWPAGE;
                        break;
                    case 7:
                        type = CustomModularType.BANNER_BIG_MORE_SMALL_PIC;
                        break;
                    case 8:
                        type = CustomModularType.THREESMALLPIC;
                        break;
                    case 9:
                        type = CustomModularType.FIVEPICSHORIZONTAL;
                        break;
                    case 10:
                        type = CustomModularType.FOURPICSHORIZONTAL;
                        break;
                    default:
                        break;
                }
                break;
            case 1: //优惠活动、新品上市
                // A switch on a String throws NullPointerException when the value is null, so type
                // 1 needs a style set. CustomDataManager sets it with String.valueOf, which never
                // returns null. Styles "0" and "3" share the horizontal layout.
                String discountType = modularStyle;
                switch (discountType) {
                    case "0":
                    case "3":
                        type = CustomModularType.HORIZONTAL;
                        break;
                    case "1":
                        type = CustomModularType.GRIDVIEWVIEWHOLDER;
                        break;
                    case "2":
                        type = CustomModularType.SINGLEGOODSCAROUTSE;
                        break;
                    default:
                        break;
                }
                break;
            case 2: //主页头部
                switch (BaseParser.parseInt(modularStyle)) {
                    case 0:
                    case 1:
                        type = CustomModularType.GUIDER_INFO;
                        break;
                    case 2:
                    case 3:
                        type = CustomModularType.QUICK;
                        break;
                    default:
                        break;
                }
                break;
            case 3: //天天特价
                // CustomDataManager copies modularStyle for types 3 and 4 straight from the bean,
                // not through String.valueOf. A null style from the JSON therefore reaches this
                // branch and is treated as an empty style.
                String promotionType = modularStyle == null ? "" : modularStyle;
                switch (promotionType) {
                    case "0":
                        type = CustomModularType.PROMOTION_DEFAULT;
                        break;
                    case "1":
                        type = CustomModularType.PROMOTION_STYLE_ONE;
                        break;
                    case "2":
                        type = CustomModularType.PROMOTIONWITHSINGLEPICCAROUSEL;
                        break;
                    default:
                        break;
                }
                break;
            case 4: //门店信息
                String infoType = modularStyle == null ? "" : modularStyle;
                switch (infoType) {
                    case "0":
                        type = CustomModularType.STORE_HOT_NEWS_DEFAULT;
                        break;
                    case "1":
                        type = CustomModularType.STORE_NEWS_WITH_TITLE;
                        break;
                    case "2":
                        type = CustomModularType.STORE_NEWS_WITH_SMALL_PIC;
                        break;
                    case "3":
                        type = CustomModularType.STORE_NEWS_WITH_GOODS;
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                type = CustomModularType.DIVIDER_LINE;
                break;
            case 6:
                // The same null rule as type 1 applies here; styles "0" and "1" both give the
                // live-show list layout.
                String liveShowType = modularStyle;
                switch (liveShowType) {
                    case "0":
                    case "1":
                        type = CustomModularType.LIVESHOWLISTVIEWHOLDER;
                        break;
                    default:
                        break;
                }
                break;
            case 7: //品牌馆
                // Only style "0" is mapped, and the null rule of type 1 applies here too.
                String brandStoreType = modularStyle;
                switch (brandStoreType) {
                    case "0":
                        type = CustomModularType.ALLBAND;
                        break;
                    default:
                        break;
                }
                break;
            case 8:
                // Type 8 maps to GUIDER whatever its style.
                type = CustomModularType.GUIDER;
                break;
            case 9: //服务
                // Service style 3 reuses the horizontal layout of style 0.
                switch (BaseParser.parseInt(modularStyle)) {
                    case 0:
                    case 3:
                        type = CustomModularType.S_HORIZONTALLAYOUT;
                        break;
                    case 1:
                        type = CustomModularType.S_GRIDLAYOUT;
                        break;
                    case 2:
                        type = CustomModularType.S_VIEWPAGE;
                        break;
                    case 4:
                        type = CustomModularType.S_VERTICALLAYOUT;
                        break;
                    default:
                        break;
                }
                break;
            case 10:
                switch (BaseParser.parseInt(modularStyle)) {
                    case 0:
                        type = CustomModularType.MY_CARD_HOLDER_TYPE.AD_AND_CARD;
                        break;
                    case 1:
                        type = CustomModularType.MY_CARD_HOLDER_TYPE.TWO_CARDS;
                        break;
                    case 2:
                        type = CustomModularType.MY_CARD_HOLDER_TYPE.SCROLL_BANNER;
                        break;
                    case 3:
                        type = CustomModularType.MY_CARD_HOLDER_TYPE.SMALL_CARDS_WITH_SLIP;
                        break;
                    // Here an unmatched style does not stay 0. It falls back to
                    // VIDEO_TYPE.DEFAULT, the same item type as a type 11 video module, so style
                    // "7" of type 10 gets the video layout.
                    default:
                        type = CustomModularType.VIDEO_TYPE.DEFAULT;
                        break;
                }
                break;
            case 11: //视频
                // Types 11 and 13 to 16 have one layout each, so their style is not consulted;
                // CustomDataManager fixes the style of type 16 at "0" anyway.
                type = CustomModularType.VIDEO_TYPE.DEFAULT;
                break;
            case 13: //拼团活动
                type = CustomModularType.GROUP_TYPE.DEFAULT_STYLE;
                break;
            case 14: //砍价活动
                type = CustomModularType.BARGAIN_TYPE.DEFAULT_STYLE;
                break;
            case 15: //标题
                type = CustomModularType.TITLE_TYPE.DEFAULT_STYLE;
                break;
            case 16: //拼团赚模块
                type = CustomModularType.GROUP_EARN_TYPE.DEFAULT_STYLE;
                break;
            default:
                break;
        }
        return type;
    }
}
