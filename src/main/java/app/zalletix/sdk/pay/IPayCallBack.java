package app.zalletix.sdk.pay;

/**
 * Result of a third-party payment (WeChat / Alipay / UnionPay).
 */
public interface IPayCallBack {

    /**
     * @param result 0 成功, -1 失败, -2 取消
     */
    void payCallBack(int result);
}
