/*
 * Describes one configurable page module, covering its id, type, style, size, titles,
 * advertisement image and counts. It exposes the module to a multi-type list adapter through
 * MultiItemEntity. Id, type, style, height and scale arrive as strings and are converted in their
 * getters through BaseParser. The module's data list is kept as one string and returned unchanged.
 * getItemType and getModularType both read modularType, so the view type an adapter sees follows
 * whatever type value was last set.
 */
package app.zalletix.model.javabean.customizedView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * Implementing MultiItemEntity lets a BaseRecyclerViewAdapterHelper multi-type adapter choose a
 * layout from getItemType. Serializable lets Java serialization write the whole bean, and every
 * field here is a String or an int.
 */
public class CustomModularBean implements Serializable,MultiItemEntity{
    private String advertisementPicUrl;
    private String modularId;
    private String modularType;
    private String modularStyle;
    private String modularHeight;
    private String modularScale;
    private String modularWidth;

    /**
     * Returns the data list exactly as the stored string; nothing in this class parses it.
     */
    public String getModularDataList() {
        return modularDataList;
    }


    private String modularDataList;
    private String recordId;
    private String modularTitle;
    private String modularIcon;
    private String modularSubTitle;
    private String advertisementHeight;
    private int isShowSpace;//是否显示空白区域
    /**
     * Both display flags are plain ints, stored and returned without parsing.
     */
    private int isShowMore;
    public int getModularId() {
        return BaseParser.parseInt(modularId);
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return BaseParser.parseInt(modularType);
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    /**
     * Calls BaseParser.parseInt with -1 as an extra first argument, as getItemType does, while the
     * other int getters here use the one-argument form.
     */
    public int getModularStyle() {
        return BaseParser.parseInt(-1,modularStyle);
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

    public int getModularScale() {
        return BaseParser.parseInt(modularScale);
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }

    public void setModularDataList(String modularDataList) {
        this.modularDataList = modularDataList;
    }

    public String getModularSubTitle() {
        return modularSubTitle;
    }

    public void setModularSubTitle(String modularSubTitle) {
        this.modularSubTitle = modularSubTitle;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Width is returned as the raw string, although height and scale are parsed to ints.
     */
    public String getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    /**
     * Declared as an int, so its getter returns it directly with no parsing.
     */
    private int  itemTotal;
    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    /**
     * Returned as the raw string, unlike modularHeight, which is parsed.
     */
    public String getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    private String distance;
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }


    @Override
    public int getItemType() {
        // Reads the same modularType field as getModularType, but through the two-argument
        // parseInt with -1, matching getModularStyle.
        return BaseParser.parseInt(-1,modularType);
    }

    public int getIsShowSpace() {
        return isShowSpace;
    }

    public void setIsShowSpace(int isShowSpace) {
        this.isShowSpace = isShowSpace;
    }

}
