/*
 * Holds one day of the sign-in calendar as Strings: the date, the points given, a title and two
 * kinds of mark. Each field has a setter, so calendar days can be built in code as well as read
 * from a server answer.
 */
package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * One day of the sign-in calendar: the date, the points given and the kind of mark.
 */
public class SignMarksBean implements Serializable {
    private String dataType;
    private String signPointDate;
    /**
     * Points are text here, so parse them before adding them up.
     */
    private String signPointNum;
    private String signTitle;
    private String signType;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getSignPointDate() {
        return signPointDate;
    }

    public void setSignPointDate(String signPointDate) {
        this.signPointDate = signPointDate;
    }

    public String getSignPointNum() {
        return signPointNum;
    }

    public void setSignPointNum(String signPointNum) {
        this.signPointNum = signPointNum;
    }

    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
