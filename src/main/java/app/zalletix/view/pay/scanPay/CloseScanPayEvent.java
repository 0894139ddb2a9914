package app.zalletix.view.pay.scanPay;

/**
 *  Description:关闭条码支付界面的事件
 */

public class CloseScanPayEvent {
}
