/*
 * Holds the title for the QR-code share dialog, passed through ShareBean's extra field.
 */
package welrevio.umengcenter.share.engine;

/**
 * 二维码分享的附加内容（二维码弹窗的标题），通过 ShareBean.setExtra 传入
 */
public class QRCodeExtra {

    private String qrName;

    public String getQrName() {
        return qrName;
    }

    public void setQrName(String qrName) {
        this.qrName = qrName;
    }
}
