package welrevio.umengcenter.share;

/**
 * 分享结果回调
 */
public interface ShareCallback {
    /**
     * @param status   0 成功, 1 失败, 2 取消, 3 链接已复制, 4 二维码已生成, 5 已打开短信,
     *                 6 即将把页面转成图片分享, 8 请求显示二维码海报
     * @param platform 分享的平台，可能为 null
     */
    void onShareComplete(int status, Platform platform);
}
