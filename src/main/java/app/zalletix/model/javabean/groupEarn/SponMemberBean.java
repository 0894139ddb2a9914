package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;

/**
 * A member of a group-earn: the avatar and nick name shown in the member list.
 */
public class SponMemberBean implements Serializable {
    private String avatarUrl;
    private String nickName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
