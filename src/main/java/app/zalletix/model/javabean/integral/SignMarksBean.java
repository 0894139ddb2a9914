package app.zalletix.model.javabean.integral;

import java.io.Serializable;

/**
 * One day of the sign-in calendar: the date, the points given and the kind of mark.
 */
public class SignMarksBean implements Serializable {
    private String dataType;
    private String signPointDate;
    private String signPointNum;
    private String signTitle;
    private String signType;

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setSignPointDate(String signPointDate) {
        this.signPointDate = signPointDate;
    }

    public void setSignPointNum(String signPointNum) {
        this.signPointNum = signPointNum;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
