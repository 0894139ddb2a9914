package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * A WeChat account that can be bound: nick name, picture, sex and the guide's phone; select marks
 * the picked one.
 */
public class WechatAuthItemBean implements Serializable {
    private String guidePhone;
    private long oldMemberRecordId;
    private boolean select;
    private String wechatHeadUrl;
    private String wechatNickName;
    private String wechatSex;

    public String getGuidePhone() {
        return guidePhone;
    }

    public long getOldMemberRecordId() {
        return oldMemberRecordId;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getWechatHeadUrl() {
        return wechatHeadUrl;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public String getWechatSex() {
        return wechatSex;
    }
}
