/*
 * Shows a product's promotion tags on the detail page and opens a dialog explaining them when the
 * row is tapped. setPromotionInfoData decides visibility first. getPromotionData then filters the
 * incoming tags by the product's bargain type into the promotionTagListBean field.
 * initRecyclerView splits that filtered list between a vertical RecyclerView and a FlowLayout of
 * extra tag names. The click handler hands the same filtered field and the free-shipping memo to
 * the dialog, so the dialog shows whatever data was set last.
 */
package app.zalletix.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.view.productDetail.PromotionLabelTextView;
import app.zalletix.view.productDetail.ServiceDescriptionDialog;
import app.zalletix.view.productList.FlowLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息（活动标签等）
 */

public class ProDetailPromotionInfoUI extends FrameLayout {

    @BindView(R.id.pro_info_tv)
    TextView proInfoTv;
    @BindView(R.id.pro_info_iv)
    ImageView proInfoIv;
    @BindView(R.id.rcv_promotion)
    RecyclerView rcvPromotion;
    @BindView(R.id.fl_promotion_label)
    FlowLayout flPromotionLabel;

    private Context context;
    private ProDetailBean proDetailBean;
    /**
     * Holds the filtered tag list; this is a separate object from the one passed to
     * setPromotionInfoData, and its list is replaced on each call.
     */
    private PromotionTagListBean promotionTagListBean = new PromotionTagListBean();
    private ServiceDescriptionDialog descriptionDialog;

    private String stockType;
    private PromotionLabelAdapter mAdapter;
    /**
     * Read before the visibility check, so it is updated even when the view ends up hidden.
     */
    private String mFreeShippingMemo;

    public ProDetailPromotionInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailPromotionInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailPromotionInfoUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_promotion_info_view, this);

        ButterKnife.bind(this, this);
        this.context = context;

        // The cast needs the view to be inflated with an Activity context; any other Context
        // throws ClassCastException here.
        if (descriptionDialog == null) {
            descriptionDialog = new ServiceDescriptionDialog((Activity) context);
        }

        // Stays hidden until setPromotionInfoData supplies usable tags.
        this.setVisibility(GONE);
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    /**
     * Hides the view when there is no product, when the product has a member price label, or when
     * the tag list is empty. getPromotionData must run before initRecyclerView, because
     * initRecyclerView reads the field that getPromotionData fills.
     */
    public void setPromotionInfoData(ProDetailBean proDetailBean, PromotionTagListBean promotionTagListBean) {
        this.proDetailBean = proDetailBean;
        mFreeShippingMemo = promotionTagListBean.getFreeShippingMemo();
        if (proDetailBean == null || !StringUtils.isEmpty(proDetailBean.getMemberPriceLabel()) || ListUtils.isEmpty(promotionTagListBean.getPromotionTagList())) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            getPromotionData(promotionTagListBean);
            initRecyclerView();
        }
    }

    /**
     * 根据 bargainType 筛选要显示的促销标签
     */
    private void getPromotionData(PromotionTagListBean promotionTagListBean) {
        List<PromotionTagListBean.PromotionTagInfoBean> list = new ArrayList<>();
        // Bargain type 1 keeps only promotion types 4 and 5, type 2 also keeps type 2, and any
        // other bargain type keeps every tag. For example, tags of types 1, 2 and 4 give [4] under
        // type 1 and [2, 4] under type 2.
        if (BaseParser.parseInt(proDetailBean.getBargainType()) == 1) {
            for (PromotionTagListBean.PromotionTagInfoBean infoBean : promotionTagListBean.getPromotionTagList()) {
                if (BaseParser.parseInt(infoBean.getPromotionType()) == 5 || BaseParser.parseInt(infoBean.getPromotionType()) == 4) {
                    list.add(infoBean);
                }
            }
            // Can hide the view again after setPromotionInfoData showed it, when filtering leaves
            // no tags.
            setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
            this.promotionTagListBean.setPromotionTagList(list);
        } else if (BaseParser.parseInt(proDetailBean.getBargainType()) == 2) {
            for (PromotionTagListBean.PromotionTagInfoBean infoBean : promotionTagListBean.getPromotionTagList()) {
                if (BaseParser.parseInt(infoBean.getPromotionType()) == 5 || BaseParser.parseInt(infoBean.getPromotionType()) == 4||BaseParser.parseInt(infoBean.getPromotionType()) == 2) {
                    list.add(infoBean);
                }
            }
            setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
            this.promotionTagListBean.setPromotionTagList(list);
        } else {
            // Stores the caller's list object itself, so later changes to it show through.
            this.promotionTagListBean.setPromotionTagList(promotionTagListBean.getPromotionTagList());
        }
    }

    private void initRecyclerView() {
        final List<PromotionTagListBean.PromotionTagInfoBean> promotionTagNameList = new ArrayList<>();
        promotionTagNameList.clear();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rcvPromotion.setLayoutManager(layoutManager);
        // A new adapter on each call keeps rows from an earlier product out.
        mAdapter = new PromotionLabelAdapter(context);
        rcvPromotion.setAdapter(mAdapter);

        flPromotionLabel.setVisibility(promotionTagListBean.getPromotionTagList().size() >3? VISIBLE : GONE);

        // With up to three tags, all of them go into the RecyclerView; with more, only the first
        // two do and the rest appear by name in the FlowLayout. For 5 tags, indexSize is 2, tags 0
        // and 1 go to the adapter and the names of tags 2 to 4 go to the flow layout; for 3 tags,
        // all three go to the adapter.
        int indexSize = promotionTagListBean.getPromotionTagList().size() <=3? 3:2;
        List<String> promotionTag = new ArrayList<>();
        for (int i = 0; i < promotionTagListBean.getPromotionTagList().size(); i++) {
            if (i<indexSize){
                promotionTagNameList.add(promotionTagListBean.getPromotionTagList().get(i));
            }else {
                promotionTag.add(promotionTagListBean.getPromotionTagList().get(i).getPromotionTagName());
            }
        }
        mAdapter.setNewData(promotionTagNameList);

        // Cleared before adding so repeated calls do not pile up labels.
        flPromotionLabel.removeAllViews();
        if (!ListUtils.isEmpty(promotionTag)) {
            for (String str : promotionTag) {
                // attachToRoot is false so the label gets layout params from the FlowLayout but is
                // only added by the explicit addView below.
                PromotionLabelTextView cartTagTextView = (PromotionLabelTextView) LayoutInflater.from(context).inflate(R.layout.item_label_name, flPromotionLabel, false);
                // Overflow labels show only their tag name.
                cartTagTextView.setTvContentVisibility(View.GONE);
                cartTagTextView.setLabelText(str);
                flPromotionLabel.addView(cartTagTextView);
            }
        }
    }

    @OnClick(R.id.promotion_label_main_rl)
    public void onClick(View view) {
        if (view.getId() == R.id.promotion_label_main_rl) {
            // Passes the filtered field rather than the raw tag list given to
            // setPromotionInfoData.
            descriptionDialog.setProDetailBean(promotionTagListBean, mFreeShippingMemo);
            descriptionDialog.show();
        }
    }
}
