/*
 * Callback that receives the parsed GroupEarnSuccessBean once the group-earn success data loads.
 */
package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.productDetail.GroupEarnSuccessBean;

public interface GroupEarnSuccessContract {
    void getGroupEarnSuccessData(GroupEarnSuccessBean groupEarnSuccessData);

}
