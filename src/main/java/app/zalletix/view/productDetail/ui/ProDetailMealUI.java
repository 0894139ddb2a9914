/*
 * Shows a product's discounted package as a compact card: a count of available packages, up to
 * three item thumbnails or two thumbnails plus an item total, a fixed title and the amount saved.
 * The host must call setTotalPackNum before setData, because setData hides the card when the
 * stored count is zero. setData also stores the itemId and packageId that every click path passes
 * to UIHelper.startOfferPage. Those clicks come from the root listener set in the constructor and
 * from the ButterKnife-bound handlers at the end of the class.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.productDetail.ProDetailPackageInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.text.SpannableStringUtil;

import java.util.List;

public class ProDetailMealUI extends FrameLayout {

    @BindView(R.id.total_meals_tv)
    TextView totalMealsTv;
    @BindView(R.id.meal_pro_one_iv)
    ImageView mealProOneIv;
    @BindView(R.id.meal_pro_two_iv)
    ImageView mealProTwoIv;
    @BindView(R.id.meal_pro_three_iv)
    ImageView mealProThreeIv;
    @BindView(R.id.total_meal_pro_tv)
    TextView totalMealProTv;
    @BindView(R.id.meal_pro_rl)
    RelativeLayout mealProRl;
    @BindView(R.id.meal_save_money_tv)
    TextView mealSaveMoneyTv;
    @BindView(R.id.meal_name_tv)
    TextView mealNameTv;
    @BindView(R.id.pro_meal_top_rl)
    RelativeLayout proMealTopRl;
    @BindView(R.id.meal_more_ll)
    LinearLayout mealMoreLl;
    @BindView(R.id.meal_addicon_one_iv)
    ImageView mealAddiconOneIv;
    /**
     * Kept so the click handlers can start the offer page after construction.
     */
    private Context context;

    /**
     * Must be called before setData; setData reads this value to decide whether the card shows at
     * all and whether the package count is displayed.
     */
    public void setTotalPackNum(int totalPackNum) {
        this.totalPackNum = totalPackNum;
    }

    private int totalPackNum;
    /**
     * Both fields stay null and 0 until setData passes its null and zero checks, so a click before
     * that hands those defaults to startOfferPage.
     */
    private String packageId;
    private int itemId;

    public ProDetailMealUI(Context context) {
        this(context, null);
    }

    public ProDetailMealUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailMealUI(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout must be inflated into this view before binding, since the bound views are
        // looked up among the inflated children.
        inflate(context, R.layout.pro_detail_meal_layout, this);
        ButterKnife.bind(this, this);
        // Starts hidden so the card appears only once setData accepts real data.
        setVisibility(GONE);
        // A click on any part of the card not taken by a child listener also opens the offer page.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startOfferPage(context, itemId, packageId);
            }
        });
    }


    /**
     * 设置优惠套餐数据
     */
    public void setData(ProDetailPackageInfoBean bean, int itemId) {
        // A null bean or a package count of zero leaves the card hidden; the stored itemId and
        // packageId are not updated in this case.
        if (bean == null || totalPackNum == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        this.itemId = itemId;

        packageId = bean.getPackageId();
        List<GoodsBean> package_item_list = bean.getPackageItemList();
        // With exactly one package the count label is not touched, so it keeps whatever visibility
        // the layout gives it.
        if (totalPackNum > 1) {
            totalMealsTv.setVisibility(VISIBLE);
            String format1 = String.format("共%s款", "" + totalPackNum);
            // The colour range skips the first and last characters. For a count of 5 the text is
            // "共5款" (length 3), so range 1 to 2 colours only the "5".
            SpannableStringBuilder coloredText1 = SpannableStringUtil.getColoredText(format1, "#FF5252", 1, format1.length() - 1);
            totalMealsTv.setText(coloredText1);
        }
        // More than three items shows only the first two thumbnails, hides the third slot, and
        // shows the item total instead. For 5 items the total label reads "共5件".
        if (package_item_list.size() > 3) {
            mealMoreLl.setVisibility(VISIBLE);
            mealProThreeIv.setVisibility(GONE);
            totalMealProTv.setVisibility(VISIBLE);
            mealProTwoIv.setVisibility(VISIBLE);
            mealAddiconOneIv.setVisibility(VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(package_item_list.get(0).getPicUrl(), mealProOneIv);
            WelreVioImageLoader.getInstance().loadImage(package_item_list.get(1).getPicUrl(), mealProTwoIv);
            String format2 = String.format("共%s件", "" + package_item_list.size());
            totalMealProTv.setText(format2);
        } else if (package_item_list.size() == 3) {
            mealMoreLl.setVisibility(VISIBLE);
            mealProThreeIv.setVisibility(VISIBLE);
            totalMealProTv.setVisibility(GONE);
            mealAddiconOneIv.setVisibility(VISIBLE);
            mealProTwoIv.setVisibility(VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(package_item_list.get(0).getPicUrl(), mealProOneIv);
            WelreVioImageLoader.getInstance().loadImage(package_item_list.get(1).getPicUrl(), mealProTwoIv);
            WelreVioImageLoader.getInstance().loadImage(package_item_list.get(2).getPicUrl(), mealProThreeIv);
        } else if (package_item_list.size() == 1) {
            mealProTwoIv.setVisibility(GONE);
            mealMoreLl.setVisibility(GONE);
            mealAddiconOneIv.setVisibility(GONE);
            WelreVioImageLoader.getInstance().loadImage(package_item_list.get(0).getPicUrl(), mealProOneIv);
        } else {
            mealMoreLl.setVisibility(GONE);
            mealAddiconOneIv.setVisibility(VISIBLE);
            WelreVioImageLoader.getInstance().loadImage(package_item_list.get(0).getPicUrl(), mealProOneIv);
            WelreVioImageLoader.getInstance().loadImage(package_item_list.get(1).getPicUrl(), mealProTwoIv);
        }
        mealNameTv.setText("优惠套餐");
        // The saving is hidden when it parses to zero. Otherwise it is shown as "省¥" followed by
        // the raw saveAmount string, for example "省¥12.5".
        if (BaseParser.parseDouble(bean.getSaveAmount()) == 0) {
            mealSaveMoneyTv.setVisibility(GONE);
        } else {
            String format = String.format("省¥%s", "" + bean.getSaveAmount());
            mealSaveMoneyTv.setText(format);
        }

    }

    @OnClick({R.id.meal_pro_one_iv, R.id.meal_pro_two_iv, R.id.meal_pro_rl})
    public void onClick(View view) {
        // All three bound views arrive here, but only meal_pro_rl starts the offer page; clicks on
        // the two thumbnails stop here.
        switch (view.getId()) {
            case R.id.meal_pro_one_iv:
            case R.id.meal_pro_rl:
            case R.id.meal_pro_two_iv:
                if (view.getId() == R.id.meal_pro_rl) {
                    UIHelper.startOfferPage(context, itemId, packageId);
                }
                break;
        }
    }

    /**
     * The header row has its own handler with no view argument and always opens the offer page.
     */
    @OnClick(R.id.pro_meal_top_rl)
    public void onClick() {
        UIHelper.startOfferPage(context, itemId, packageId);
    }
}
