/*
 * One entry in a dynamic's praise list, holding the praiser's type, id, name and logo. Type and id
 * are kept as the strings that were set and are parsed to int and long when read. toString prints
 * the raw stored strings.
 */
package app.zalletix.model.javabean.guiderTalking;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

public class DynamicDetailPraiseBean implements Serializable{

    private String praiseType;
    private String praiseId;
    private String praiseName;
    private String praiseLogo;

    public int getPraiseType() {
        return BaseParser.parseInt(0,praiseType);
    }

    public void setPraiseType(String praiseType) {
        this.praiseType = praiseType;
    }

    /**
     * Parsed to a long instead of an int, so ids past the int range are still returned whole.
     */
    public long getPraiseId() {
        return BaseParser.parseLong(praiseId);
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }

    public String getPraiseName() {
        return praiseName;
    }

    public void setPraiseName(String praiseName) {
        this.praiseName = praiseName;
    }

    public String getPraiseLogo() {
        return praiseLogo;
    }

    public void setPraiseLogo(String praiseLogo) {
        this.praiseLogo = praiseLogo;
    }

    @Override
    public String toString() {
        // Prints the stored strings rather than the parsed numbers, so a type or id that would not
        // parse still shows as typed.
        return "PraiseBean{" +
                "praiseType=" + praiseType +
                ", praiseId=" + praiseId +
                ", praiseName='" + praiseName + '\'' +
                ", praiseLogo='" + praiseLogo + '\'' +
                '}';
    }
}
