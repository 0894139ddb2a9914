/*
 * Shows a group-buy prompt whose message and buttons depend on a scene code, then acts on the
 * button taps. setProData must be called after construction: it stores the product detail, scene,
 * H5 parameters and order JSON, fills the views found in initView and shows the dialog. onClick
 * later reads those stored values to broadcast a product-detail refresh, open payment for the
 * pending order, or open the order-check page.
 */
package app.zalletix.view.group;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.BroadCastManager;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.module.widget.BaseDialog;

/**
 * 描述：拼团提示
 */
public class GroupTipsDialog extends BaseDialog {
    private Activity context;

    private TextView tipsMessageView;
    private Button dialogToPayButton;
    private Button dialogGroupButton;
    private ImageView dialogCloseView;
    private String h5Params;
    private String jsonResult;
    /**
     * 提示的场景
     * 0:未支付订单返回      1:支付成功返回     2:团购类商品打开提示     3:拼团类商品打开错误提示
     **/
    private int showScene = CODE_SCENE_NOT_PAYMENT;

    private static final int CODE_SCENE_NOT_PAYMENT = 0;//未支付订单返回
    private static final int CODE_SCENE_PAYMENT_SUCCESS = 1;//支付成功返回
    private static final int CODE_SCENE_GROUP_DIALOG = 2;//团购类商品打开提示
    private static final int CODE_SCENE_GROUP_IN_ERROR = 3;//拼团类商品打开错误提示

    private ProDetailBean proDetailModel;

    public GroupTipsDialog(Activity context) {
        // Falls back to the group prompt layout and the common dialog style.
        this(context, R.layout.dialog_pro_group);
    }

    public GroupTipsDialog(Activity context, int layoutResID) {
        this(context, layoutResID, R.style.dialog_common);
    }

    public GroupTipsDialog(Activity context, int layoutResID, int themeResId) {
        super(context, layoutResID, themeResId);
        this.context = context;
        init();
    }

    @Override
    public void initView() {
        super.initView();
        tipsMessageView = (TextView) this.findViewById(R.id.dialog_group_tips_tv);
        dialogToPayButton = (Button) this.findViewById(R.id.dialog_group_toPay_btn);
        dialogGroupButton = (Button) this.findViewById(R.id.dialog_group_toGroup_btn);
        dialogCloseView = (ImageView) this.findViewById(R.id.dialog_group_close_iv);

        // All three views share this dialog's onClick, which tells them apart by id.
        dialogCloseView.setOnClickListener(this);
        dialogToPayButton.setOnClickListener(this);
        dialogGroupButton.setOnClickListener(this);
    }

    /**
     * 初始化提示内容
     *
     * @param proDetailModel 商品详情
     * @param showScene      提示的场景
     * @param h5Params       调转拼团h5页面参数
     * @param jsonResult     含订单id和订单号的json
     */
    public void setProData(ProDetailBean proDetailModel, int showScene, String h5Params, String jsonResult) {
        this.showScene = showScene;
        this.proDetailModel = proDetailModel;
        this.h5Params = h5Params;
        this.jsonResult = jsonResult;
        // Scenes 0 and 2 share the unpaid-order message and a pay button, and only scene 2 also
        // shows the join-group button; scenes 1 and 3 turn the main button into an
        // acknowledgement. A code outside 0 to 3 leaves the text and buttons unchanged.
        switch (showScene) {
            case CODE_SCENE_NOT_PAYMENT:
                tipsMessageView.setText("您有一笔该活动订单未支付，是否立即前往支付？");
                dialogToPayButton.setText("去付款");
                dialogGroupButton.setVisibility(View.GONE);
                break;
            case CODE_SCENE_GROUP_DIALOG:
                tipsMessageView.setText("您有一笔该活动订单未支付，是否立即前往支付？");
                dialogToPayButton.setText("去付款");
                dialogGroupButton.setVisibility(View.VISIBLE);
                break;
            case CODE_SCENE_PAYMENT_SUCCESS:
                tipsMessageView.setText("当前拼团活动已结束，为您刷新最新商品详情");
                dialogToPayButton.setText("知道了");
                dialogGroupButton.setVisibility(View.GONE);
                break;
            case CODE_SCENE_GROUP_IN_ERROR:
                tipsMessageView.setText("你当前有一笔正在进行中的待成团订单");
                dialogToPayButton.setText("知道了");
                dialogGroupButton.setVisibility(View.GONE);
                break;
        }
        // The dialog is shown even when the scene matched no case.
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_group_close_iv:
                dismiss();
                break;
            case R.id.dialog_group_toPay_btn:
                // In scenes 1 and 3 the main button only closes the dialog and broadcasts a
                // product-detail refresh.
                if(showScene == CODE_SCENE_PAYMENT_SUCCESS || showScene == CODE_SCENE_GROUP_IN_ERROR){
                    dismiss();
                    BroadCastManager.refreshProDetailInfo(context);
                }else{
                    // Every other scene treats the button as pay. jsonResult must hold orderId and
                    // orderNo, and proDetailModel must be non-null, because both are read without
                    // checks. orderId becomes the order's tid and orderNo its trade id.
                    JSONObject response = JSON.parseObject(jsonResult);
                    OrderBean orderModel = new OrderBean();
                    orderModel.setGroupActivityId(proDetailModel.getGroupActivityId());
                    orderModel.setGroupDetailId(proDetailModel.getGroupDetailId());
                    orderModel.setTid(response.getString("orderId"));
                    orderModel.setTaobaoTradeId(response.getString("orderNo"));
                    orderModel.setGroupEndTime(proDetailModel.getGroupEndTime());
                    // The product's group label is stored as the order's group status.
                    orderModel.setGroupStatus(proDetailModel.getGroupLabel());
                    // Payment opens before the dialog is dismissed, while the refresh branch above
                    // dismisses first.
                    UIHelper.startPayOrder(context, orderModel);
                    dismiss();
                }
                break;
            case R.id.dialog_group_toGroup_btn:
                // This button is visible only in scene 2; it opens the order-check page with the
                // stored H5 parameters.
                UIHelper.startCheckOrder(context, h5Params);
                dismiss();
                break;
        }
    }
}
