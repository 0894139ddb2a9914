package app.zalletix.model.javabean.commission;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;

/**
 * A way to withdraw commission (WeChat, bank card or Alipay): its name and logos, the fee rate and
 * its label, whether an account is bound and the account name.
 */
public class WithdrawMethodBean implements Serializable {
    private double costRate;
    private String costRateLabel;
    private String isBind;
    private int isRecomm;
    private String logoUrl;
    private String name;
    private String picUrl;
    private String realName;
    private String title;
    private String wechartAuthUrl;
    private int withdrawMethod;

    public double getCostRate() {
        return costRate;
    }

    public String getCostRateLabel() {
        return costRateLabel;
    }

    public boolean getIsBind() {
        return BaseParser.parseInt(isBind) == 1;
    }

    public int getIsRecomm() {
        return isRecomm;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getTitle() {
        return title;
    }

    public String getWechartAuthUrl() {
        return wechartAuthUrl;
    }

    public int getWithdrawMethod() {
        return withdrawMethod;
    }
}
