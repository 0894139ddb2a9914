/*
 * Shows the group-earn progress dialog for a user who has already joined. It lists the seats and
 * helpers still needed and the total commission, and shows either an earn tag or a split-money row
 * depending on the join type. setData must run before the share button is tapped, because onClick
 * reads both stored beans to call the share presenter. handlerShare builds a ShareBean from the
 * product and group data (title, message, image and target web URL) and opens ProDetailShareDialog
 * with it.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.model.modelWork.H5.H5UrlCommonParams;
import app.zalletix.presenter.customer.ShareProductPresenter;
import app.zalletix.sdk.umeng.share.IntegralShareCallBack;
import app.zalletix.utils.SysHelper;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.engine.QRCodeExtra;

public class JoinedGroupEarnDialog extends BaseDialog {
    private final TextView tvNeedPerson;
    private final TextView tvAllPerson;
    private final TextView tvEarnMoney;
    private final TextView tvEarnTag;
    private final LinearLayout lnDivideMoney;

    private JoinedGroupEarnShareCallback joinedGroupEarnShareCallback;
    private SponPersonBean sponPersonBean;
    /**
     * Supplies the item id, title, business, item type and picture used when sharing.
     */
    private ProDetailBean proDetailBean;

    public void setJoinedGroupEarnShareCallback(JoinedGroupEarnShareCallback joinedGroupEarnShareCallback){
        this.joinedGroupEarnShareCallback = joinedGroupEarnShareCallback;
    }

    public interface JoinedGroupEarnShareCallback{
        void onJoinedGroupEarnShare(SponPersonBean sponPersonBean);
    }

    public JoinedGroupEarnDialog(Activity context) {
        super(context, R.layout.dialog_joined_group_earn);

        tvNeedPerson = (TextView)findViewById(R.id.tvNeedPerson);
        tvAllPerson = (TextView)findViewById(R.id.tvAllPerson);
        tvEarnMoney = (TextView)findViewById(R.id.tvEarnMoney);
        tvEarnTag = (TextView)findViewById(R.id.tvEarnTag);
        lnDivideMoney = (LinearLayout)findViewById(R.id.lnDivideMoney);
        findViewById(R.id.tvShare).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);

    }

    public void setData(SponPersonBean sponPersonBean,ProDetailBean proDetailBean){
        this.sponPersonBean = sponPersonBean;
        this.proDetailBean = proDetailBean;
        tvNeedPerson.setText(String.valueOf(sponPersonBean.getGroupNeedNum()-sponPersonBean.getBuyNum()));
        tvAllPerson.setText(String.valueOf(sponPersonBean.getNeedEarnNum()-sponPersonBean.getEarnNum()));
        // The total commission is printed as returned, with no currency formatting.
        tvEarnMoney.setText(String.valueOf(sponPersonBean.getTotalCommission()));

        // Join type 1 shows only the earn tag. Every other value shows only the divide-money row,
        // so exactly one of the two is visible.
        if (sponPersonBean.getJoinType() == 1){
            lnDivideMoney.setVisibility(View.GONE);
            tvEarnTag.setVisibility(View.VISIBLE);
        } else {
            lnDivideMoney.setVisibility(View.VISIBLE);
            tvEarnTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvShare:
                // Dismisses first, then notifies the optional callback. It then asks
                // ShareProductPresenter to share the product, passing the local item id and the
                // sponId converted to a string.
                dismiss();
                if (joinedGroupEarnShareCallback != null){
                    joinedGroupEarnShareCallback.onJoinedGroupEarnShare(sponPersonBean);
                }
                ShareProductPresenter productPresenter =new ShareProductPresenter(context);
                productPresenter.shareProduct(proDetailBean.getLocalItemId(),""+sponPersonBean.getSponId());
                break;
        }
    }

    private void handlerShare() {
        // Without a product title nothing is shared and no analytics event is logged.
        if (StringUtils.isEmpty(proDetailBean.getTitle())) {
            return;
        }
        MobclickAgent.onEvent(context, "goodsDetailShareEvent");

        String shareTitle = "";
        String shareMessage = "";
        String shareImgUrl = "";
        String shareWebUrl = "";

        // A non-empty groupActivityId marks a group-buy product. For such products the title gets
        // the 【拼团特惠】 prefix, and a fixed promotional message replaces the business name.
        shareTitle = StringUtils.isEmpty(proDetailBean.getGroupActivityId()) ?
                proDetailBean.getTitle() : "【拼团特惠】" + proDetailBean.getTitle();
        shareMessage = StringUtils.isEmpty(proDetailBean.getGroupActivityId()) ?
                proDetailBean.getBusinessName() : "我发现了一个超值的商品，分享给你";

        // The H5 detail URL always carries the item id, item type, sharing customer id, app=1 and
        // store id. The sponId is added only when a group bean is present.
        if (sponPersonBean == null){
            shareWebUrl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s",
                    Constants.getLdyH5Url(),
                    proDetailBean.getLocalItemId(),
                    proDetailBean.getItemType(),
                    Constants.getCustomerId(),
                    Constants.cust.getStoreId());
        } else {
            shareWebUrl = String.format("%s/businessItemDetail?businessItemId=%s&itemType=%s&shareAgentId=%s&app=1&storeId=%s&sponId=%s",
                    Constants.getLdyH5Url(),
                    proDetailBean.getLocalItemId(),
                    proDetailBean.getItemType(),
                    Constants.getCustomerId(),
                    Constants.cust.getStoreId(),sponPersonBean.getSponId());
        }

        // A missing picture leaves the image as an empty string rather than null.
        shareImgUrl = !StringUtils.isEmpty(proDetailBean.getPicUrl()) ? proDetailBean.getPicUrl() : "";


        ShareBean shareEntity = new ShareBean();
        shareEntity.setTitle(shareTitle);
        shareEntity.setContent(shareMessage);
        shareEntity.setImageDesc(shareImgUrl);
        QRCodeExtra wxQrEntity = new QRCodeExtra();
        wxQrEntity.setQrName("扫码查看更多商品信息");
        shareEntity.setExtra(wxQrEntity);
        // Products from the customer's own business use the URL unchanged, while products from any
        // other business get fromFound=1 added. The common share parameters are then appended in
        // both cases.
        if (proDetailBean.getBusinessId() == BaseParser.parseInt(Constants.cust.getBusinessId())) {
            shareEntity.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(shareWebUrl));
        } else {
            shareEntity.setTargetUrl(H5UrlCommonParams.withCustomerShareCommonParams(shareWebUrl + "&fromFound=1"));
        }

        SysHelper.getShareBusinessConfig();

        IntegralShareCallBack integralShareCallBack = new IntegralShareCallBack(context);
        integralShareCallBack.setShareType(1);
        integralShareCallBack.setShareTypeId(proDetailBean.getLocalItemId());
        // Passes the product and the prepared share entity to a new ProDetailShareDialog through
        // setProductTipInfo.
        new ProDetailShareDialog(context).setProductTipInfo(proDetailBean, shareEntity);

    }
}
