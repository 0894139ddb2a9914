/*
 * Holds the settings of one info module together with its list of InfoItemBean entries. Most
 * fields are strings returned exactly as set. Only itemTotal is converted, through
 * BaseParser.parseInt in getItemTotal. toString prints every field except itemTotal, and it
 * renders the item list through the list's own toString.
 */
package app.zalletix.model.javabean.customizedView;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes modularDataList, so the list and every InfoItemBean in it must be
 * serializable for writing to succeed.
 */
public class InfoBean implements Serializable {
    private String modularId;
    private String modularType;
    private String modularStyle;
    private String modularHeight;
    private String modularScale;
    private String recordId;
    private String modularWidth;
    private String modularTitle;
    private String modularIcon;
    private String isShowMore;
    private String itemTotal;

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean's list.
     * The result is null until a list is set.
     */
    public List<InfoItemBean> getModularDataList() {
        return modularDataList;
    }
    /**
     * Parses the stored text on each call; all other getters in this class return strings.
     */
    public int getItemTotal() {
        return BaseParser.parseInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }
    /**
     * Keeps the caller's list reference as given and makes no copy.
     */
    public void setModularDataList(List<InfoItemBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * The field is public, so code can read or replace the list directly without going through the
     * accessors.
     */
    public List<InfoItemBean> modularDataList;

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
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

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }


    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes, and Java concatenation turns a null field into
        // the text null. For example, with modularId "7" and everything else null, the output
        // starts InfoBean{modularId='7', modularType='null' and ends modularDataList=null}.
        return "InfoBean{" +
                "modularId='" + modularId + '\'' +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", recordId='" + recordId + '\'' +
                ", modularWidth='" + modularWidth + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }
}
