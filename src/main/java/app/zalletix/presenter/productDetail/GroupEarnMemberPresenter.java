/*
 * Requests group-earn member data for an item and promotion, shows a loading dialog while the
 * request runs, and hands the parsed bean to the registered contract. The caller builds the
 * presenter with a Context, registers a GroupEarnMemberContract through the setter, and then calls
 * the request method. The dialog is closed on success or on an other-code error.
 */
package app.zalletix.presenter.productDetail;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.productDetail.MoreEarnMemberBean;

import com.sylarix.androidframe.dialog.request.DefaultRequestLoading;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class GroupEarnMemberPresenter {

    private Context context;
    private GroupEarnMemberContract groupEarnMemberContract;

    public GroupEarnMemberPresenter(Context context) {
        this.context = context;
    }

    public void setGroupEarnMemberContract(GroupEarnMemberContract groupEarnMemberContract) {
        this.groupEarnMemberContract = groupEarnMemberContract;
    }

    /**
     * setGroupEarnMemberContract must have run before the response arrives, because onResult calls
     * the contract without a null check.
     */
    public void getActivitySponByPromotionIdAndItemId(String itemId,final String promotionId){
        DefaultRequestLoading dialog = new DefaultRequestLoading(context);
        dialog.show();
        RequestApi.getInstance().getActivitySponByPromotionIdAndItemId(itemId, promotionId, new StandardCallback(context,true,true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                Log.i("46564456", "onResult: "+analysis.getResult());
                MoreEarnMemberBean memberBean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), MoreEarnMemberBean.class);
                groupEarnMemberContract.getGroupEarnMemberSuccess(memberBean);
                // The bean is delivered before the dialog closes. Both paths check isShowing, so a
                // dialog that is already dismissed is not dismissed again.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(int otherCode) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
