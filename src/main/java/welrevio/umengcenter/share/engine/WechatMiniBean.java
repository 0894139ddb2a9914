/*
 * Plain data holder for three WeChat mini-program values: a code URL, a user name and a QR code
 * string. They are set and read through getters and setters, with no checks and no defaults other
 * than null.
 */
package welrevio.umengcenter.share.engine;

public class WechatMiniBean {
    private String wxMiniProgramCodeUrl;
    private String wxMiniProgramUserName;
    private String wxMiniProgramQrcode;

    public String getWxMiniProgramCodeUrl() {
        return wxMiniProgramCodeUrl;
    }

    public void setWxMiniProgramCodeUrl(String wxMiniProgramCodeUrl) {
        this.wxMiniProgramCodeUrl = wxMiniProgramCodeUrl;
    }

    public String getWxMiniProgramUserName() {
        return wxMiniProgramUserName;
    }

    public void setWxMiniProgramUserName(String wxMiniProgramUserName) {
        this.wxMiniProgramUserName = wxMiniProgramUserName;
    }

    public String getWxMiniProgramQrcode() {
        return wxMiniProgramQrcode;
    }

    public void setWxMiniProgramQrcode(String wxMiniProgramQrcode) {
        this.wxMiniProgramQrcode = wxMiniProgramQrcode;
    }
}
