/*
 * A FrameLayout row that inflates the promotion layout and fills it from setData with a
 * promotion's tag name, type name and discount text. It also shows a remark line whose source,
 * colour and visibility depend on the numeric promotion type, which is parsed from
 * bean.getPromotionType() each time it is tested. An arrow image is hidden for type 4, and for
 * type 2 when the discount list is empty. setData keeps the bean and the Context for
 * showPreFreeShipDialog, which shows a dialog filled with the promotion's discount list.
 */
package app.zalletix.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.view.productDetail.ProFreeShippingRegionDiaolog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

public class ItemPromotionDialogView extends FrameLayout {
    @BindView(R.id.tv_promotion_label)
    TextView tvPromotionDialogLabel;
    @BindView(R.id.tv_promotion_title)
    TextView tvPromotionDialogTitle;
    @BindView(R.id.tv_promotion_dialog_content)
    TextView tvPromotionDialogContent;
    @BindView(R.id.tv_promotion_dialog_remark)
    TextView tvPromotionDialogRemark;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private Context mContext;
    private PromotionTagListBean.PromotionTagInfoBean promotionTagInfoBean;
    private ProFreeShippingRegionDiaolog proFreeShippingRegionDiaolog;

    public ItemPromotionDialogView(Context context) {
        this(context, null);
    }

    public ItemPromotionDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPromotionDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.inflate(context, R.layout.layout_dialog_promotion, this);
        ButterKnife.bind(this, this);
    }

    public void setData(Context mContext, String otherName, PromotionTagListBean.PromotionTagInfoBean bean) {
        this.mContext = mContext;
        this.promotionTagInfoBean = bean;

        StringUtils.setText(tvPromotionDialogLabel, bean.getPromotionTagName());
        StringUtils.setText(tvPromotionDialogTitle, bean.getPromotionTypeName());
        StringUtils.setText(tvPromotionDialogContent, bean.getPromotionDiscountInfo());

        // For type 2 the remark is the caller's otherName; for every other type it is the bean's
        // condition text. In both cases an empty value hides the remark.
        if (BaseParser.parseInt(bean.getPromotionType()) == 2) {
            tvPromotionDialogRemark.setVisibility(StringUtils.isEmpty(otherName) ? GONE : VISIBLE);
            StringUtils.setText(tvPromotionDialogRemark, otherName);
        } else {
            tvPromotionDialogRemark.setVisibility(StringUtils.isEmpty(bean.getOtherConditionInfo()) ? GONE : VISIBLE);
            StringUtils.setText(tvPromotionDialogRemark, bean.getOtherConditionInfo());
        }

        // Types 1, 5, 6 and 7 get "#ff8034" and every other type gets "#bebebe"; for example, type
        // 3 gets "#bebebe". The colour is applied even when the remark is hidden.
        String color = "";
        if (BaseParser.parseInt(bean.getPromotionType()) == 1 || BaseParser.parseInt(bean.getPromotionType
                ()) == 5 || BaseParser.parseInt(bean.getPromotionType()) == 6 || BaseParser.parseInt(bean
                .getPromotionType()) == 7) {
            color = "#ff8034";
        } else {
            color = "#bebebe";
        }
        tvPromotionDialogRemark.setTextColor(Color.parseColor(color));

        // Example: type 2 with a non-empty discount list keeps the arrow visible, while type 4, or
        // type 2 with an empty list, hides it.
        ivMore.setVisibility(BaseParser.parseInt(bean.getPromotionType()) == 4 || (BaseParser.parseInt(bean
                .getPromotionType()) == 2 && ListUtils.isEmpty(bean.getPromotionDiscountList())) ? GONE :
                VISIBLE);
    }

    /**
     * 展示促销指定区域对话框
     */
    private void showPreFreeShipDialog() {

        // Returns early when the discount list is empty, so no dialog is shown without rows.
        if (ListUtils.isEmpty(promotionTagInfoBean.getPromotionDiscountList())) {
            return;
        }
        // The dialog is created once and then reused. Its title is set only when it is created,
        // from the type name at that moment, while its data is refreshed on every call. The cast
        // requires mContext to be an Activity.
        if (proFreeShippingRegionDiaolog == null) {
            proFreeShippingRegionDiaolog = new ProFreeShippingRegionDiaolog((Activity) mContext);
            proFreeShippingRegionDiaolog.setTitle(promotionTagInfoBean.getPromotionTypeName() + "指定区域：");
        }
        proFreeShippingRegionDiaolog.setData(promotionTagInfoBean.getPromotionDiscountList());
        proFreeShippingRegionDiaolog.show();
    }
}
