/*
 * Callback that receives the parsed MoreEarnMemberBean when a group-earn member request succeeds.
 */
package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.productDetail.MoreEarnMemberBean;

public interface GroupEarnMemberContract {


    void getGroupEarnMemberSuccess(MoreEarnMemberBean data);

}
