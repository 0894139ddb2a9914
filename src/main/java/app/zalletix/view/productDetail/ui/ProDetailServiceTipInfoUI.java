/*
 * Lists a product's service tips as dot-prefixed labels in a FlowLayout and opens a dialog with
 * the tip details when the row is tapped. setServiceTipInfoData checks the input and hands the
 * list to initServiceTips, which rebuilds the labels and passes the same list to the dialog. The
 * view starts hidden and needs an Activity context.
 */
package app.zalletix.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.ItemServiceTipsBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.view.productDetail.CommodityDescriptionDialog;
import app.zalletix.view.productList.FlowLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

/**
 * 服务标签
 */

public class ProDetailServiceTipInfoUI extends FrameLayout {


    @BindView(R.id.explain_tips_tv)
    TextView explainTipsTv;
    @BindView(R.id.promotion_label_info_view)
    FlowLayout promotionLabelInfoView;
    @BindView(R.id.promotion_explain_rl)
    RelativeLayout promotionExplainRl;

    private Context context;
    private CommodityDescriptionDialog commodityDescDialog;

    public ProDetailServiceTipInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailServiceTipInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailServiceTipInfoUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_service_tip_info_view, this);

        ButterKnife.bind(this, this);
        this.context = context;

        // The cast requires an Activity context; any other Context throws ClassCastException.
        if (commodityDescDialog == null) {
            commodityDescDialog = new CommodityDescriptionDialog((Activity) context);
        }

        this.setVisibility(GONE);
    }

    /**
     * Hidden when there is no product or no tips; otherwise shown and filled.
     */
    public void setServiceTipInfoData(ProDetailBean proDetailBean, List<ItemServiceTipsBean> serviceTips) {
        if (proDetailBean == null || ListUtils.isEmpty(serviceTips)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            initServiceTips(serviceTips);
        }
    }

    private void initServiceTips(List<ItemServiceTipsBean> list) {
        if (ListUtils.isEmpty(list)) {
            promotionExplainRl.setVisibility(GONE);
        } else {
            promotionExplainRl.setVisibility(VISIBLE);
            // Cleared first so repeated calls replace the labels instead of adding to them.
            promotionLabelInfoView.removeAllViews();
            for (ItemServiceTipsBean bean: list) {
                // With a null parent, the root layout attributes of pro_label_item are not
                // applied, and the FlowLayout supplies params on addView.
                View view = LayoutInflater.from(context).inflate(R.layout.pro_label_item, null);
                ImageView logoIv = view.findViewById(R.id.label_icon_iv);
                logoIv.setImageResource(R.drawable.main_color_point);
                TextView labelTv = view.findViewById(R.id.label_name_tv);
                // Each label is the tip title followed by three spaces.
                StringUtils.setText(labelTv, bean.getItemServiceTtile()+"   ");
                promotionLabelInfoView.addView(view);
            }
        }

        // Runs on both branches, so the dialog always holds the latest list.
        commodityDescDialog.setTipsData(list);
    }


    @OnClick(R.id.promotion_explain_rl)
    public void onClick(View view) {
        if (view.getId() == R.id.promotion_explain_rl) {
            commodityDescDialog.show();
        }
    }
}
