/*
 * Renders a home-page module of group-buy products and lets the user join a group straight from
 * the list. setData builds a GroupAdapter over the module's products, fills in the header and
 * show-more link, and wires up a SKU dialog, ProSkuPresenter, ProductPresenter and
 * SubmitClickGroupPresenter. A tap on a row's group button stores that row's ids and submits the
 * click to SubmitClickGroupPresenter. Its contract answers either getNoGroup, which loads SKU info
 * and opens the SKU dialog, or getHaveGroup with a group detail id, which offers a dialog leading
 * to that group's detail. Confirming in the SKU dialog calls buyNow, which submits the purchase
 * through ProductPresenter. Success opens order checkout; two error statuses open a group tips
 * dialog, and any other error shows a toast.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.model.javabean.promotion.GroupModularItemBean;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.presenter.productDetail.ProSkuPresenter;
import app.zalletix.presenter.productDetail.ProductPresenter;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.bargain.KeepBargainDialog;
import app.zalletix.view.group.GroupOnActivity;
import app.zalletix.view.group.deatil.GroupOnActivityStatusAnn;
import app.zalletix.view.group.GroupTipsDialog;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.view.homepage.customadapter.presenter.SubmitClickGroupContract;
import app.zalletix.view.homepage.customadapter.presenter.SubmitClickGroupPresenter;
import app.zalletix.view.productDetail.NewProdetailSkuDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.utils.toast.U1CityToast;
import com.sylarix.module.common.BaseAnalysis;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the SKU dialog's operation listener so that the dialog's buy action comes back to
 * buyNow. addCart does nothing.
 */
public class PromotionGroupViewHolder extends BaseViewHolder implements NewProdetailSkuDialog.SkuOperationListener {

    @BindView(R.id.recycler_view)
    RecyclerView mGroupGoodsGv;
    @BindView(R.id.tv_showmore)
    TextView mTvShowMore;
    @BindView(R.id.module_title_tv)
    TextView mTvTitle;
    @BindView(R.id.module_icon_iv)
    ImageView mIvIcon;
    @BindView(R.id.module_head_rl)
    RelativeLayout mHeadRl;

    private Context mContext;
    GroupAdapter mGroupAdapter;
    private GroupModularItemBean groupModularBean;

    /**
     * The dialog and presenters are recreated on every setData call and receive the item context
     * cast to Activity, so this holder must sit inside an Activity.
     */
    private NewProdetailSkuDialog mDialog;
    private ProSkuPresenter proSkuPresenter;
    private ProductPresenter productPresenter;
    private SubmitClickGroupPresenter mSubmitClickGroupPresenter;
    /**
     * clickView, localItemId and groupActivityId hold the group button and ids of the last tapped
     * row. The asynchronous presenter callbacks and buyNow read them later, so a second tap before
     * a reply arrives changes the values those callbacks use.
     */
    private View clickView;
    private String localItemId;
    private String groupActivityId;

    public PromotionGroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void setData(BaseDataBean<GroupModularItemBean> data) {
        groupModularBean = data.getData();
        // With no module bean, nothing below runs, so no views, listeners, dialog or presenters
        // are set for this bind.
        if (null == groupModularBean) {
            return;
        }
        mGroupAdapter = new GroupAdapter(R.layout.item_promotion_group_rv);
        mGroupGoodsGv.setAdapter(mGroupAdapter);
        // A span count of 1 gives a single-column list.
        mGroupGoodsGv.setLayoutManager(new GridLayoutManager(mContext, 1));
        mGroupGoodsGv.setFocusable(false);
        mGroupAdapter.setNewData(groupModularBean.getModularDataList());
        // The header shows only for a non-blank title. Its icon is loaded from the module icon URL
        // when one is present; otherwise the local group drawable is used.
        if (StringUtils.notBank(groupModularBean.getModularTitle())) {
            mHeadRl.setVisibility(View.VISIBLE);
            mTvTitle.setText(groupModularBean.getModularTitle());
            if (!StringUtils.isEmpty(groupModularBean.getModularIcon())) {
                WelreVioImageLoader.getInstance().loadImage(groupModularBean.getModularIcon(), R.drawable.ic_modular_group, mIvIcon);
            } else {
                mIvIcon.setImageResource(R.drawable.ic_modular_group);
            }
        } else {
            mHeadRl.setVisibility(View.GONE);
        }
        mGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read back by position from the adapter. A non-null row opens goods
                // detail with its local item id and group activity id, passing the three middle
                // arguments as empty strings. A null entry shows a toast instead.
                GroupModularItemBean.ModularDataListBean bean = (GroupModularItemBean.ModularDataListBean) mGroupAdapter.getData().get(position);
                if (bean != null) {
                    UIHelper.startGoodsDetailActivity(mContext, bean.getLocalItemId(), "", "", "", bean.getGroupActivityId());
                } else {
                    ToastUtil.showToast(mContext, "暂无拼团详情");
                }
            }
        });

        // Show-more is shown only for a non-empty product list, which is what makes reading
        // element 0 inside the listener valid.
        if (ListUtils.notEmpty(groupModularBean.getModularDataList())) {
            mTvShowMore.setVisibility(View.VISIBLE);
            mTvShowMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first product's group type picks the mode: type 1 opens
                    // GROUP_TYPE_NORMAL, and any other value opens GROUP_TYPE_NEWPERSON.
                    UIHelper.goGroupOnActivity(mContext,
                            groupModularBean.getModularDataList().get(0).getGroupType() == 1 ? GroupOnActivity.GROUP_TYPE_NORMAL : GroupOnActivity.GROUP_TYPE_NEWPERSON);
                }
            });
        } else {
            mTvShowMore.setVisibility(View.GONE);
        }

        mDialog = new NewProdetailSkuDialog((Activity) mContext);
        // The SKU dialog reports its buy action back to this holder through this listener.
        mDialog.setSkuOperationListener(this);
        proSkuPresenter = new ProSkuPresenter(mContext);
        productPresenter = new ProductPresenter((Activity) mContext);
        mSubmitClickGroupPresenter = new SubmitClickGroupPresenter(mContext);


        mGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the group button inside a row is handled, since convert registers
                // tv_group_on as the only child click target.
                if (view.getId() == R.id.tv_group_on) {
                    // The tapped view and ids are stored first, because every later step of the
                    // flow, including buyNow and contractError, reads these fields.
                    clickView = view;
                    groupActivityId = mGroupAdapter.getData().get(position).getGroupActivityId();
                    localItemId = mGroupAdapter.getData().get(position).getLocalItemId();
                    // A row whose activity has not started goes straight to goods detail. Every
                    // other status first submits the click to the group presenter, whose reply
                    // arrives through the contract set below.
                    if (mGroupAdapter.getData().get(position).getGroupActivityStatus() != GroupOnActivityStatusAnn.TO_START) {
                        mSubmitClickGroupPresenter.submitClickGroupButton(groupActivityId);
                    } else {
                        UIHelper.startGoodsDetailActivity(mContext, localItemId, "", "", "", groupActivityId);
                    }
                }
            }
        });

        mSubmitClickGroupPresenter.setSubmitClickGroupContract(new SubmitClickGroupContract() {
            @Override
            public void getNoGroup() {
                // Fetches SKU info for the stored item and activity; the reply reaches
                // itemSkuInfo, which opens the dialog.
                getSkuInfo(localItemId, groupActivityId);
            }

            @Override
            public void getHaveGroup(final String groupDetailId) {
                // setTypeGroup is applied before the dialog is shown. The dialog's continue action
                // opens the group detail page for the given id, with 0 as the last argument.
                KeepBargainDialog keepBargainDialog = new KeepBargainDialog((Activity) mContext, new KeepBargainDialog.OnKeepBargainListener() {
                    @Override
                    public void onKeepBargain() {
                        UIHelper.startGroupOnDetail(mContext, groupDetailId, 0);
                    }
                });
                keepBargainDialog.setTypeGroup();
                keepBargainDialog.show();
            }
        });

        // Only itemSkuInfo acts here; the area-list callbacks are empty.
        proSkuPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void getAreaListError() {

            }

            @Override
            public void getAreaListSuccess(String json) {

            }

            @Override
            public void itemSkuInfo(ProSkuInfoBean skuBean) {
                // A null SKU bean or a missing dialog is ignored. A store count of zero or less
                // shows a toast instead of the dialog.
                if (null != skuBean && null != mDialog) {
                    if (skuBean.getStoreCount() <= 0) {
                        ToastUtil.showToast(mContext, "商品库存不足");
                    } else {
                        // The stored local item id is copied onto the SKU bean before the bean
                        // goes to the dialog with operation type 3, the same value buyNow later
                        // passes to submitBuyItem.
                        skuBean.setLocalItemId(localItemId);
                        mDialog.setDataAndOperationType(skuBean, 3);
                        mDialog.show();
                    }
                }
            }


        });

        productPresenter.setProDialogContract(new ProSkuDialogContract() {

            @Override
            public void buyResult(String rs) {
                // A successful buy passes the returned string on to order checkout.
                UIHelper.startCheckOrder((Activity) mContext, rs);
            }

            @Override
            public void addCartSuccess(int resultCartCount) {

            }

            @Override
            public void takeAwayCartResult(String result, int quantity, int pickStoreId) {

            }

            @Override
            public void contractError(int code, BaseAnalysis baseAnalysis, String clientOrderId) {
                // Builds a bean carrying only the stored activity id for the tips dialog. Status
                // 005 opens the dialog in mode 0 and status 008 in mode 3; any other status shows
                // the server message as a toast. baseAnalysis must be non-null here.
                ProDetailBean proDetailBean = new ProDetailBean();
                proDetailBean.setGroupActivityId(groupActivityId);
                if ("005".equals(baseAnalysis.getStatus())) {
                    //提示去凑团
                    new GroupTipsDialog((Activity) mContext).setProData(proDetailBean, 0, clientOrderId, baseAnalysis.getResult());
                } else if ("008".equals(baseAnalysis.getStatus())) {
                    //提示去开团
                    new GroupTipsDialog((Activity) mContext).setProData(proDetailBean, 3, clientOrderId, baseAnalysis.getResult());
                } else {
                    U1CityToast.showToast(baseAnalysis.msg());
                }
            }

            @Override
            public void skipGroupEarn() {

            }
        });


    }


    /**
     * Draws one product row: picture, title, crossed-out price, styled group price, group size, a
     * status-dependent button and label, and an optional video badge.
     */
    class GroupAdapter extends BaseQuickAdapter<GroupModularItemBean.ModularDataListBean, BaseViewHolder> {
        private final int PIC_SIZE = SizeUtils.dp2px(126);
        /**
         * Locale.US symbols guarantee a dot as the decimal separator, which the split on the dot
         * in convert depends on.
         */
        private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        public GroupAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupModularItemBean.ModularDataListBean item) {
            String url = PictureSpaceCenter.getHandledUrl(mContext, item.getPicUrl(), PIC_SIZE);
            WelreVioImageLoader.getInstance().loadImage(url, R.drawable.ic_default_pro_bg, (ImageView) helper.getView(R.id.pic_img_iv));
            helper.setText(R.id.title_tv, item.getTitle());
            TextView original_price_tv = helper.getView(R.id.original_price_tv);
            StringUtils.setText(original_price_tv, "¥" + df.format(item.getPrice()));
            original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String formatPrice = df.format(item.getGroupPrice());

            // The formatted group price is split at the dot into integer and fraction parts, each
            // with its own font size. For 12.5 the format gives 12.50, drawn as the yen sign at
            // 12sp, 12 at 16sp, the dot at 10sp and 50 at 12sp. The 0.00 pattern always yields a
            // fraction part, so index 1 exists.
            helper.setText(R.id.groupon_price_tv, new SpanUtils().append("¥").setFontSize(12, true).append(formatPrice.split("\\.")[0]).setFontSize(16, true)
                    .append(".").setFontSize(10, true).append(formatPrice.split("\\.")[1]).setFontSize(12, true).create());

            helper.setText(R.id.groupon_peopleNum_tv, item.getGroupNum() + "人团");
            TextView customer_num_tv = helper.getView(R.id.customer_num_tv);
            ImageView sale_staute_iv = helper.getView(R.id.sale_staute_iv);

            TextView groupOnButton = helper.getView(R.id.tv_group_on);
            int groupNumStatus = item.getItemStatus();
            //0未开始
            if (item.getGroupActivityStatus() == GroupOnActivityStatusAnn.TO_START) {
                // Not-started rows get the gray button background and a non-clickable button. They
                // also hide the grouped-count icon and show a plain orange label with no padding,
                // carrying the start time when one is given.
                groupOnButton.setBackgroundResource(R.drawable.bg_bargain_price_label_gray);
                groupOnButton.setClickable(false);
                helper.setGone(R.id.iv_grouped_num, false);
                customer_num_tv.setBackground(null);
                customer_num_tv.setTextColor(Color.parseColor("#FF8C47"));
                customer_num_tv.setPadding(0, 0, 0, 0);
                if (StringUtils.notBank(item.getStartTime())){
                    helper.setText(R.id.customer_num_tv, item.getStartTime() + "开始");
                }
                sale_staute_iv.setVisibility(View.INVISIBLE);
            } else {
                // Started rows restore the button, the count icon and the red label background,
                // because recycled rows may still carry the not-started styling. The label padding
                // is 30, 2, 10 and 2 dp for left, top, right and bottom.
                groupOnButton.setVisibility(View.VISIBLE);
                groupOnButton.setClickable(true);
                helper.setGone(R.id.iv_grouped_num, true);
                customer_num_tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_solid_ff5252_corners_20));
                customer_num_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                customer_num_tv.setPadding(DensityUtil.dp2px(30), DensityUtil.dp2px(2), DensityUtil.dp2px(10), DensityUtil.dp2px(2));
                helper.setText(R.id.customer_num_tv, item.getCustomerNumLabel());

                if (!StringUtils.isEmpty("" + groupNumStatus)) {
                    // Item status 2 shows the status image and the gray button background. Any
                    // other status hides the image and uses the normal button background.
                    if (groupNumStatus == 2) {//已售罄
                        sale_staute_iv.setVisibility(View.VISIBLE);
                        groupOnButton.setBackgroundResource(R.drawable.bg_bargain_price_label_gray);
                    } else {
                        sale_staute_iv.setVisibility(View.INVISIBLE);
                        groupOnButton.setBackgroundResource(R.drawable.bg_bargain_price_label);
                    }
                }
            }


            // The video badge appears only when the live-account check passes and the item has a
            // video icon URL. Otherwise it is made invisible but still keeps its space.
            if (SysHelper.isLiveAccountSufficient() && !StringUtils.isEmpty(item.getVideoIconUrl())) {
                helper.setVisible(R.id.group_on_goods_video_iv, true);
                WelreVioImageLoader.getInstance().loadImage(item.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) helper.getView(R.id.group_on_goods_video_iv));
            } else {
                helper.setVisible(R.id.group_on_goods_video_iv, false);
            }
            // Registers the group button as a child click target so its taps reach the listener
            // set in setData.
            helper.addOnClickListener(R.id.tv_group_on);
        }
    }

    /**
     * Builds a purchase from the stored row ids and the dialog's selection. The map must contain
     * SkuId and ItemCount, because both values are converted with toString. Item type 1, mode 3
     * and the stored tapped button are then passed to submitBuyItem.
     */
    @Override
    public void buyNow(Map<String, Object> map, Button actionButton) {
        ProDetailBean proDetailBean = new ProDetailBean();
        proDetailBean.setGroupActivityId(groupActivityId);
        proDetailBean.setLocalItemId(localItemId);
        proDetailBean.setItemType(1);
        productPresenter.submitBuyItem(clickView, proDetailBean, 3, generateParams(map.get("SkuId").toString(), map.get("ItemCount").toString()));

    }

    /**
     * Builds the buy request from the stored item and activity ids plus the chosen SKU and count.
     * It sends empty strings for the live, processing, region, bargain and pick-store fields,
     * stock type 0, isRecruit 0 and IsVerifyExistGroupOrder 1. The customer id is turned into a
     * string by concatenation.
     */
    private Map<String, String> generateParams(String skuId, String itemCount) {
        Map<String, String> params = new HashMap<>();
        params.put("LiveId", "");
        params.put("LiveType", "");
        params.put("ItemId", localItemId);
        params.put("StockType", "0");
        params.put("CustomerId", Constants.getCustomerId() + "");
        params.put("ItemCount", itemCount);
        params.put("SkuId", skuId);
        params.put("ProcessingId", "");
        params.put("RegionCode", "");
        params.put("BargainId", "");
        params.put("IsVerifyExistGroupOrder", "1");
        params.put("isRecruit", "0");
        params.put("PickStoreId", "");
        params.put("GroupActivityId", groupActivityId);
        return params;
    }

    @Override
    public void addCart(Map<String, Object> map, Button actionButton) {

    }

    /**
     * Requests SKU info for an item within a group activity; the reply arrives at itemSkuInfo. The
     * groupActivityId parameter shadows the field, and the only caller passes the field's value.
     * Unlike generateParams, CustomerId is put in as Constants returns it, not as a string.
     */
    private void getSkuInfo(String itemId, String groupActivityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("CustomerId", Constants.getCustomerId());
        params.put("ItemId", itemId);
        params.put("StockType", "0");
        params.put("RegionCode", "");
        params.put("isRecruit", "0");
        params.put("GroupActivityId", groupActivityId);
        if (null != proSkuPresenter) {
            proSkuPresenter.getItemSkuInfo(params);
        }
    }


}
