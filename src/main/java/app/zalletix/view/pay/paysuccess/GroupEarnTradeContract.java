/*
 * Callbacks through which a group-earn trade lookup reports its parsed bean or an error message.
 */
package app.zalletix.view.pay.paysuccess;

import app.zalletix.model.javabean.pay.GroupEarnTradeBean;

/**
 * @category 拼团赚接口类
 */
public interface GroupEarnTradeContract {

    void getGroupEarnTradeSuccess(GroupEarnTradeBean groupEarnTradeBean);

    void getGroupEarnTradeError(String errorMsg);
}
