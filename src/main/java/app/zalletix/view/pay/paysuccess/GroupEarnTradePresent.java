/*
 * Fetches group-earn trade data for an order through RequestApi and forwards the outcome to a
 * GroupEarnTradeContract. The contract must be set with setGroupEarnTradeContract before
 * getGroupEarnTradeData is called, because both callback paths that report back call into it. The
 * Context is only handed to the StandardCallback.
 */
package app.zalletix.view.pay.paysuccess;

import android.content.Context;
import android.util.Log;

import app.zalletix.api.RequestApi;
import app.zalletix.model.javabean.pay.GroupEarnTradeBean;

import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

public class GroupEarnTradePresent {
    private Context context;
    private GroupEarnTradeContract groupEarnTradeContract;

    public GroupEarnTradePresent(Context context){
        this.context = context;
    }

    public void setGroupEarnTradeContract(GroupEarnTradeContract contract){
        this.groupEarnTradeContract = contract;
    }

    public void getGroupEarnTradeData(String orderId){
        Log.i("46564456", "onResult: "+orderId);
        RequestApi.getInstance().getGroupEarnTradeData(orderId, new StandardCallback(context,false,false) {
            @Override
            public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                Log.i("46564456", "onResult: "+baseAnalysis.getResult());
                // An empty result ends the call quietly: the contract gets neither success nor
                // error, so the view stays as it was.
                if(StringUtils.isEmpty(baseAnalysis.getResult())){
                    return;
                }
                GroupEarnTradeBean groupEarnTradeBean = JsonAnalysis.getInstance().fromJson(baseAnalysis.getResult(), GroupEarnTradeBean.class);
                groupEarnTradeContract.getGroupEarnTradeSuccess(groupEarnTradeBean);
            }

            @Override
            public void onError(int errorType) {
                // Transport-level errors arrive as an int type; they are only logged and never
                // reach the contract.
                Log.i("46564456", "onError: "+errorType);
            }

            @Override
            public void onError(BaseAnalysis baseAnalysis) {
                // Server-side errors run the base handling first, then pass the server's message
                // to the contract.
                super.onError(baseAnalysis);
                groupEarnTradeContract.getGroupEarnTradeError(baseAnalysis.msg());
            }
        });
    }


}
