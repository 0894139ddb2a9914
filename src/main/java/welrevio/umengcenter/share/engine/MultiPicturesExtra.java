package welrevio.umengcenter.share.engine;

/**
 * 多图分享的附加内容，通过 ShareBean.setExtra 传入
 */
public class MultiPicturesExtra {
    /**
     * 要分享的图片网址
     */
    public String[] mUrls;
    /**
     * 朋友圈文字
     */
    public String content;
}
