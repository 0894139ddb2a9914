/*
 * Builds the header of the refund-apply screen, which holds the reason row, the refund amount, the
 * return-goods breakdown and the points tip. The hosting screen first calls initView with the
 * order and action type to set labels and lock rules, then setData with the reason list, then the
 * money setters. setData fills both a reason cache keyed by id and a plain text list. The picker
 * dialog reads the text list. getReasonId maps the shown text back to an id through the cache. The
 * adapter and the footer are built once, on the first setReturnGoodsInfo call, and each later call
 * only refills them.
 */
package app.zalletix.view.order.refundAction.apply;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.javabean.order.OrderGoodsBean;
import app.zalletix.model.javabean.order.RefundAccountBean;
import app.zalletix.model.javabean.order.RefundCauseBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.TagSpan;
import com.sylarix.androidframe.customView.picker.SinglePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RefundApplyHeadView extends LinearLayout {
    @BindView(R.id.head_notice_ll)
    LinearLayout headNoticeLl;

    @BindView(R.id.refund_reason_des_tv)
    TextView refundReasonDesTv;
    @BindView(R.id.refund_reason_tv)
    TextView refundReasonTv;
    @BindView(R.id.ic_choose_refund)
    ImageView icChooseRefund;
    @BindView(R.id.refund_reason_ll)
    LinearLayout refundReasonLl;

    @BindView(R.id.return_money_des_tv)
    TextView returnMoneyDesTv;
    @BindView(R.id.return_money_detail_tv)
    TextView returnMoneyDetailTv;
    @BindView(R.id.return_money_title_ll)
    LinearLayout returnMoneyTitleLl;
    @BindView(R.id.retutn_money_border_view)
    View retutnMoneyBorderView;
    @BindView(R.id.return_goods_rv)
    RecyclerView returnGoodsRv;
    @BindView(R.id.return_money_ll)
    LinearLayout returnMoneyLl;

    @BindView(R.id.refund_money_des_tv)
    TextView refundMoneyDesTv;
    @BindView(R.id.refund_money_tv)
    TextView refundMoneyTv;
    @BindView(R.id.refund_money_ll)
    LinearLayout refundMoneyLl;

    @BindView(R.id.refund_integral_tv)
    TextView refundIntegralTv;



    /**
     * Created lazily by setReturnGoodsInfo; stays null until that method first runs.
     */
    private GoodsListAdapter mGoodsAdapter;
    private View mGoodsFooterView;
    private RefundOrderApplyNewActivity mActivity;
    private SinglePickerDialog reasonPickerDialog;
    /**
     * Set by initView; when true, tapping the reason row no longer opens the picker.
     */
    private boolean mIsGroupFail;
    /**
     * A pattern of "0.00" always prints two decimals, so 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");


    /**
     * Maps reason id to reason text; getReasonId searches it and the picker uses its index for
     * preselection.
     */
    private SparseArray<String> mReasonCache = new SparseArray<>();
    /**
     * The same reason texts in the order setData received them, used as the picker's entries.
     */
    private List<String> mReasonList = new ArrayList<>();

    public RefundApplyHeadView(Context context) {
        this(context,null);
    }

    public RefundApplyHeadView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }


    public RefundApplyHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The host context must be a RefundOrderApplyNewActivity; any other context fails this
        // cast. The picker later asks this activity for the action type and the order.
        mActivity = (RefundOrderApplyNewActivity) context;
        inflate(context, R.layout.view_refund_apply_head,this);
        // Binding must follow inflate, because the bound ids live in the layout that was just
        // inflated.
        ButterKnife.bind(this);
    }
    
    public String getRefundReason(){
        return refundReasonTv.getText().toString();
    }

    /**
     * Returns -1 when the shown text is empty or matches no cached reason, for example the
     * placeholder prompt. SparseArray keeps its keys in ascending order, so when two ids share the
     * same text the lower id wins.
     */
    public int getReasonId(){
        String refundReason = getRefundReason();
        if(StringUtils.isEmpty(refundReason)){
            return -1;
        }
        int id = -1;

        for(int i=0; i<mReasonCache.size(); i++){
            if(refundReason.equals(mReasonCache.valueAt(i))){
                id = mReasonCache.keyAt(i);
                break;
            }
        }
        return id;
    }

    /**
     * Order matters here: the reason text set by the action type is then overwritten by the stored
     * reason for types 2 and 3, and the group-fail block runs last so its fixed text and hidden
     * arrow override both earlier steps. A null order leaves every view unchanged.
     */
    public void initView(OrderBean orderBean, int actionType) {
        if(orderBean==null){
            return;
        }

        mIsGroupFail = RefundApplyUtil.isGroupFail(orderBean);


        // Only a goodsId that parses above zero counts as points goods; this affects the amount
        // label text and nothing else.
        boolean isIntegralGoods=orderBean!=null&& BaseParser.parseInt(orderBean.getGoodsId())>0;

        if (actionType == 4) {
            refundMoneyDesTv.setText("预计退款金额");
        } else if (RefundApplyUtil.isReFund(actionType) && isIntegralGoods) {
            refundMoneyDesTv.setText("预计退款金额：");
        }

        if (RefundApplyUtil.isReturnGoods(actionType)) {
            refundReasonDesTv.setText("退货原因：");
            refundReasonTv.setText("请选择退货原因");
        }else if(RefundApplyUtil.isReFund(actionType)) {
            refundReasonDesTv.setText("退款原因：");
            if(orderBean!=null && !orderBean.isOrderCancleByPayAccountFail()) {
                refundReasonTv.setText("请选择退款原因");
            }
        }

        // Type 2 restores the saved return reason and type 3 the saved refund reason, so an edited
        // request starts from its earlier choice.
        if(orderBean!=null){
            if(actionType==2){
                StringUtils.setText(refundReasonTv,orderBean.getBackReason());
            }else if(actionType==3
                    || orderBean.isOrderCancleByPayAccountFail()){
                StringUtils.setText(refundReasonTv,orderBean.getRefundReason());
            }
        }

        //拼团退款(仅退款)
        boolean isGroupOnlyRefund=orderBean!=null && orderBean.getGroupDetailId()>0
                && orderBean.getRefundStatus() == 3 && !orderBean.isEnabledReturnBack();
        //不可修改退款原因
        if(orderBean!=null && (orderBean.isOrderCancleByPayAccountFail() || isGroupOnlyRefund)){
            // Disabling clicks on the row stops the picker from opening; the hidden arrow shows
            // the user that the reason is fixed.
            refundReasonLl.setClickable(false);
            icChooseRefund.setVisibility(GONE);
        }else {
            icChooseRefund.setVisibility(VISIBLE);
        }

        //拼团退款失败
        if(RefundApplyUtil.isGroupFail(orderBean)){
            refundMoneyLl.setClickable(false);
            icChooseRefund.setVisibility(GONE);
            refundReasonTv.setText("拼团人数不足，已支付金额退款");
        }else if(!(orderBean.isOrderCancleByPayAccountFail() || isGroupOnlyRefund)){
            icChooseRefund.setVisibility(VISIBLE);
        }
    }

    /**
     * Adds to the cache and the list without clearing them, so calling this twice duplicates the
     * picker entries. An id that is already cached has its text replaced, while its text is still
     * appended to the list.
     */
    public void setData(List<RefundCauseBean> refundCauseList) {
        if (!ListUtils.isEmpty(refundCauseList)) {
            for (RefundCauseBean bean : refundCauseList) {
                mReasonCache.put(bean.getReasonId(), bean.getReasonRemark());
                mReasonList.add(bean.getReasonRemark());
            }
        }
    }

    /**
     * An order's own refund money wins over the account bean. If only the bean is given, type 2
     * shows its refund money and other types show its return money, for example 8 becomes "¥8.00".
     * If both are null the text stays as it was.
     */
    public void setRefundMoney(OrderBean orderBean, RefundAccountBean bean, int actionType) {
        if (orderBean != null) {
            refundMoneyTv.setText("¥" + orderBean.getRefundMoney());
        } else if (bean != null) {
            String refundMoney ;
            if (actionType == 2) {
                refundMoney = "¥" + df.format(bean.getRefundMoney());
            } else {
                refundMoney = "¥" + df.format(bean.getReturnMoney());
            }
            refundMoneyTv.setText(refundMoney);
        }
    }

    public void setRefundIntegral(int actionType,RefundAccountBean bean){
        // For return-goods types the bean is never read, because of short-circuit evaluation.
        // Otherwise bean must be non-null.
        if(RefundApplyUtil.isReturnGoods(actionType) || StringUtils.isEmpty(bean.getIntegralTips())){
            refundIntegralTv.setVisibility(GONE);
        }else {
            refundIntegralTv.setVisibility(VISIBLE);
            refundIntegralTv.setText(bean.getIntegralTips());
        }
    }

    /**
     * Switches the screen from the single amount row to the expandable return-goods section; both
     * bean and orderBean must be non-null.
     */
    public void setReturnGoodsInfo(RefundAccountBean bean,OrderBean orderBean){
        refundMoneyLl.setVisibility(GONE);
        returnMoneyLl.setVisibility(VISIBLE);
        String refundMoneyDes="预计退款金额：¥"+ df.format(bean.getReturnMoney());
        // The prefix before the currency sign is seven characters, so coloring from index 7 to the
        // end highlights only the symbol and the amount, for example "¥12.50".
        returnMoneyDesTv.setText(SpannableStringUtil.getColoredText(refundMoneyDes,getResources().getColor(R.color.main_color),7,refundMoneyDes.length()));

        if(mGoodsAdapter==null) {
            returnGoodsRv.setLayoutManager(new LinearLayoutManager(mActivity));
            mGoodsAdapter = new GoodsListAdapter(null);
            returnGoodsRv.setAdapter(mGoodsAdapter);
            mGoodsFooterView = LayoutInflater.from(mActivity).inflate(R.layout.head_refund_order_apply_goods, null);

            // The footer is attached only once, together with the adapter, and keeps its position
            // below every list refresh.
            mGoodsAdapter.setFooterView(mGoodsFooterView);
        }
        // setNewData replaces the previous items, and the gift items are then appended after them,
        // so repeated calls do not pile up rows.
        mGoodsAdapter.setNewData(bean.getItemList());
        ArrayList<OrderGoodsBean> returnGiftItemList = bean.getReturnGiftItemList();
        if(!ListUtils.isEmpty(returnGiftItemList)){
            for (OrderGoodsBean goods : returnGiftItemList) {
                // This sets the label on the bean's own gift objects; the adapter then draws it as
                // a tag and shows their amount as ¥0.00.
                goods.setGiftLabel("赠品");
            }
            mGoodsAdapter.addData(returnGiftItemList);
        }

        TextView footerMoneyTv = mGoodsFooterView.findViewById(R.id.head_refund_order_apply_goods_money_tv);
        String refundTotle = "预计退款总额：¥" + df.format(bean.getReturnMoney());
        // This uses the same seven-character prefix as the summary line, so the amount from index
        // 7 onward is colored.
        footerMoneyTv.setText(SpannableStringUtil.getColoredText(refundTotle,getResources().getColor(R.color.main_color),7));


        TextView footerIntegralTv = mGoodsFooterView.findViewById(R.id.head_refund_order_apply_goods_integral_tv);
        if(!StringUtils.isEmpty(orderBean.getIntegralReduceAmountTips())){
            footerIntegralTv.setText("("+orderBean.getIntegralReduceAmountTips()+")");
            footerIntegralTv.setVisibility(VISIBLE);
        }else {
            footerIntegralTv.setVisibility(GONE);
        }

    }


    @OnClick({R.id.refund_reason_ll, R.id.return_money_title_ll})
    public void onViewClicked(View view) {
        // The detail row toggles the goods list and swaps its arrow and text to match. The reason
        // row opens the picker unless the group purchase failed.
        switch (view.getId()) {
            case R.id.return_money_title_ll:
                if (returnGoodsRv.getVisibility() == VISIBLE) {
                    returnGoodsRv.setVisibility(GONE);
                    returnMoneyDetailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    returnMoneyDetailTv.setText("详情");
                    retutnMoneyBorderView.setVisibility(GONE);
                } else {
                    returnGoodsRv.setVisibility(VISIBLE);
                    returnMoneyDetailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    returnMoneyDetailTv.setText("收起");
                    retutnMoneyBorderView.setVisibility(VISIBLE);
                }
                break;
            case R.id.refund_reason_ll:
                if(!mIsGroupFail){
                    showReasonPickerDialog();
                }

            default:
        }
    }

    private void showReasonPickerDialog(){
        // Nothing is shown until setData has supplied at least one reason.
        if(!ListUtils.isEmpty(mReasonList) && mReasonCache.size()>0) {

            int actionType = mActivity.getActionType();
            OrderBean orderBean = mActivity.getOrderBean();
            String title = RefundApplyUtil.isReturnGoods(actionType)?"请选择退货原因":"请选择退款原因";
            // The dialog is built only once, so its title, entries and preselected reason reflect
            // the state at the first tap. Later taps just show it again.
            if (reasonPickerDialog == null) {
                reasonPickerDialog = new SinglePickerDialog(mActivity);
                reasonPickerDialog.getTitleTv().setText(title);
                reasonPickerDialog.getConfirmBtn().setTextColor(getResources().getColor(R.color.main_color));
                reasonPickerDialog.setDatas(mReasonList);
                reasonPickerDialog.setOnSinglePickedListener(new SinglePickerDialog.OnSinglePickedListener() {
                    @Override
                    public void onPicked(String reason) {
                        // Picking only changes the shown text; getReasonId later turns that text
                        // back into an id.
                        refundReasonTv.setText(reason);
                    }
                });



                if(actionType==3
                        || actionType == 2){

                    if(orderBean!=null){
                        // When editing a request of type 2 or 3, the wheel starts on the cache
                        // position whose value matches the order's saved return reason, if that
                        // value is found.
                        int index=mReasonCache.indexOfValue(orderBean.getBackReason());
                        if(index!=-1){
                            reasonPickerDialog.getPickerView().setSelected(index);
                        }
                    }
                }
            }
            reasonPickerDialog.show();
        }
    }





    /**
     * Draws each returned goods row with its image, name, count and refund amount; rows for gift
     * items carry a label.
     */
    private class GoodsListAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

        public GoodsListAdapter(List<OrderGoodsBean> data) {
            super(R.layout.item_refund_order_apply_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
            TextView nameTv = helper.getView(R.id.item_refund_order_apply_goods_name_tv);
            TextView numberTv = helper.getView(R.id.item_refund_order_apply_goods_num_tv);
            TextView moneyTv = helper.getView(R.id.item_refund_order_apply_goods_money_tv);

            ImageView iconIv = helper.getView(R.id.item_refund_order_apply_goods_pic_iv);
            WelreVioImageLoader.getInstance().loadImage(item.getPicPath(), R.drawable.list_loading_goods2, iconIv);

            String label = item.getGiftLabel();
            if(StringUtils.isEmpty(label)){
                StringUtils.setText(nameTv,item.getTitle());
            }else {
                // The label is prefixed to the title, and the tag span covers exactly the label's
                // characters, so only the label is drawn as an outlined tag.
                SpannableString spannableName = new SpannableString(label+item.getTitle());
                TagSpan tagSpan = new TagSpan(ContextCompat.getColor(mContext,R.color.main_color),ContextCompat.getColor(mContext,R.color.white),12,2);
                tagSpan.setStyle(Paint.Style.STROKE);
                tagSpan.setRightMargin(2);

                spannableName.setSpan(tagSpan,0,label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameTv.setText(spannableName);
            }

            numberTv.setText("数量：" + item.getNum());
            // Zero still shows "¥0.00". A negative amount hides the money text with INVISIBLE,
            // which keeps the row height unchanged.
            if (item.getRefundMoney() >= 0) {
                moneyTv.setVisibility(VISIBLE);

                SpanUtils builder = new SpanUtils();

                builder.append("退款金额：");
                if(StringUtils.isEmpty(label)){
                    builder.append("¥" + df.format(item.getRefundMoney()))
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color));
                }else {
                    // Gift rows always show a zero amount, whatever refund money the item carries.
                    builder.append("¥0.00")
                            .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color));
                }

                moneyTv.setText(builder.create());
            } else {
                moneyTv.setVisibility(INVISIBLE);
            }
        }
    }


    public void destroy(){

    }


}
