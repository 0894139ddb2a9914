package app.zalletix.view.homepage.customadapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * One home page module as a list item: getItemType turns type and style into the layout type, and
 * data holds the module's parsed content. Height and width stay strings and are parsed on every
 * read.
 */
public class BaseDataBean<T> implements Serializable, MultiItemEntity {

    private String modularType;
    private String modularStyle;
    private String modularHeight;
    private String modularWidth;
    private T data;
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

    public int getModularHeight() {
        return BaseParser.parseInt(modularHeight);
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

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
        // Only modularType is parsed to an int. Several branches below switch on the modularStyle
        // string itself. Those branches need an exact value such as "0", so " 0" or "00" match
        // nothing. They also need a non-null value, since a switch on a null String throws
        // NullPointerException.
        switch (BaseParser.parseInt(modularType)) {
            case 1000:
                type = 1001;
                break;
            case 2000:
                type = 2001;
                break;
            case 0: //轮播图
                switch (BaseParser.parseInt(modularStyle)) {
                    case 0:
                        type = 100;
                        break;
                    case 1:
                        type = 101;
                        break;
                    case 2:
                        type = 102;
                        break;
                    case 3:
                        type = 103;
                        break;
                    case 4:
                        type = 104;
                        break;
                    case 5:
                        type = 105;
                        break;
                    case 6:
                        type = 106;
                        break;
                    case 7:
                        type = 107;
                        break;
                    case 8:
                        type = 108;
                        break;
                    // Styles 9 and 10 break the style + 100 pattern: style 9 gives 110 and style
                    // 10 gives 109.
                    case 9:
                        type = 110;
                        break;
                    case 10:
                        type = 109;
                        break;
                    default:
                        break;
                }
                break;
            case 1: //优惠活动、新品上市
                // Styles "0" and "3" share item type 3, so both use the same layout.
                String discountType = modularStyle;
                switch (discountType) {
                    case "0":
                    case "3":
                        type = 3;
                        break;
                    case "1":
                        type = 6;
                        break;
                    case "2":
                        type = 5;
                        break;
                    default:
                        break;
                }
                break;
            case 2: //主页头部
                // Styles 0 and 1 share type 12, and styles 2 and 3 share type 202.
                switch (BaseParser.parseInt(modularStyle)) {
                    case 0:
                    case 1:
                        type = 12;
                        break;
                    case 2:
                    case 3:
                        type = 202;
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
                        type = 300;
                        break;
                    case "1":
                        type = 301;
                        break;
                    case "2":
                        type = 302;
                        break;
                    default:
                        break;
                }
                break;
            case 4: //门店信息
                String infoType = modularStyle == null ? "" : modularStyle;
                switch (infoType) {
                    case "0":
                        type = 40;
                        break;
                    case "1":
                        type = 41;
                        break;
                    case "2":
                        type = 42;
                        break;
                    case "3":
                        type = 43;
                        break;
                    default:
                        break;
                }
                break;
            // Types 5, 8, 11 and 13 to 16 ignore modularStyle; each maps to a single item type.
            case 5:
                type = 10;
                break;
            case 6:
                // Only styles "0" and "1" have a layout; any other style leaves 0.
                String liveShowType = modularStyle;
                switch (liveShowType) {
                    case "0":
                    case "1":
                        type = 7;
                        break;
                    default:
                        break;
                }
                break;
            case 7: //品牌馆
                String brandStoreType = modularStyle;
                switch (brandStoreType) {
                    case "0":
                        type = 70;
                        break;
                    default:
                        break;
                }
                break;
            case 8:
                type = 15;
                break;
            case 9: //服务
                switch (BaseParser.parseInt(modularStyle)) {
                    // Style 3 shares 900 with style 0; no style gives 903.
                    case 0:
                    case 3:
                        type = 900;
                        break;
                    case 1:
                        type = 901;
                        break;
                    case 2:
                        type = 902;
                        break;
                    case 4:
                        type = 904;
                        break;
                    default:
                        break;
                }
                break;
            case 10:
                switch (BaseParser.parseInt(modularStyle)) {
                    case 0:
                        type = 10001;
                        break;
                    case 1:
                        type = 10002;
                        break;
                    case 2:
                        type = 10004;
                        break;
                    case 3:
                        type = 10003;
                        break;
                    // An unknown style falls back to 11001, the same item type as modularType 11,
                    // not to 0.
                    default:
                        type = 11001;
                        break;
                }
                break;
            case 11: //视频
                type = 11001;
                break;
            case 13: //拼团活动
                type = 13001;
                break;
            case 14: //砍价活动
                type = 14001;
                break;
            case 15: //标题
                type = 15001;
                break;
            case 16: //拼团赚模块
                type = 16001;
                break;
            default:
                break;
        }
        return type;
    }
}
