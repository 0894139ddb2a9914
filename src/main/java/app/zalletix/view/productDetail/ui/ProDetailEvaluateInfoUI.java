/*
 * Shows the product's review summary on the detail page: a count header that opens the full review
 * list, a list of review cards, or a tip when there are no reviews. The host calls setEvaluateData
 * with the review info and the product id, and the id is kept for the header tap. The inner
 * adapter builds each card from a ProEvaluationBean: avatar, name, level or svip label, time,
 * content, SKU, and a grid of photos that open in a magnifying viewer at the tapped photo.
 * imageSaveTool and goodsTagModelWork are created once and shared by every card.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProDetailEvaluateInfoUI extends FrameLayout {

    @BindView(R.id.total_evaluate_num_tv)
    TextView totalEvaluateNumTv; //所有评价数量
    @BindView(R.id.total_evaluate_rl)
    RelativeLayout totalEvaluateRl;//所有评价布局
    @BindView(R.id.has_evaluate_ll)
    LinearLayout hasEvaluateLl;
    @BindView(R.id.no_evaluate_tips_tv)
    TextView noEvaluateTipsTv;
    @BindView(R.id.no_evaluate_rl)
    RelativeLayout noEvaluateRl;
    @BindView(R.id.rvEvaluateContent)
    RecyclerView rvEvaluateContent;

    private Context context;
    private MagnifyImageSaveTool imageSaveTool;
    /**
     * Supplies the svip badge image URL that every card loads.
     */
    private GoodsTagModelWork goodsTagModelWork;
    /**
     * Kept as a string and parsed to an int only when the header is tapped.
     */
    private String proId;

    public ProDetailEvaluateInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailEvaluateInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailEvaluateInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.goodsTagModelWork = new GoodsTagModelWork(context);
        inflate(context, R.layout.pro_detail_evaluate_info_view, this);
        ButterKnife.bind(this, this);
        imageSaveTool = new MagnifyImageSaveTool();
        // Starts hidden; only non-null review info makes it visible.
        setVisibility(View.GONE);
    }

    public void setEvaluateData(ProEvaluationInfoBean evaluationInfoBean, String proId) {
        this.proId = proId;
        // Null info does not change this view's visibility; it only hides the review block.
        if (evaluationInfoBean != null) {
            setVisibility(View.VISIBLE);
        } else {
            hasEvaluateLl.setVisibility(View.GONE);
            return;
        }
        // Review cards need both a non-empty list and a non-zero total; otherwise the tip, if
        // there is one, is shown.
        if (evaluationInfoBean != null && evaluationInfoBean.getEvaluationList() != null && evaluationInfoBean.getEvaluationList().size() != 0 && evaluationInfoBean.getEvaluationTotal() != 0) {
            hasEvaluateLl.setVisibility(View.VISIBLE);
            noEvaluateRl.setVisibility(View.GONE);
            // For a total of 12 the text is "已有12人评价" (7 characters), so the range 2 to 7−3=4
            // covers exactly "12". That range is coloured with main_color and then made bold.
            String evaluateTotalStr = String.format("已有%s人评价", evaluationInfoBean.getEvaluationTotal());
            SpannableStringBuilder builder = SpannableStringUtil.getColoredText(evaluateTotalStr, getResources().getColor(R.color.main_color), 2, evaluateTotalStr.length() - 3);
            totalEvaluateNumTv.setText(SpannableStringUtil.getBoldText(builder, 2, evaluateTotalStr.length() - 3));
            // A fresh adapter is created on every call and replaces the previous one in the
            // RecyclerView.
            ProDetailEvaluateInfoAdapter adapter = new ProDetailEvaluateInfoAdapter(R.layout.item_pro_detail_evaluate_info);
            rvEvaluateContent.setAdapter(adapter);
            adapter.setNewData(evaluationInfoBean.getEvaluationList());
        } else if (!StringUtils.isEmpty(evaluationInfoBean.getEvaluationTips())) {
            hasEvaluateLl.setVisibility(View.GONE);
            noEvaluateRl.setVisibility(View.VISIBLE);
            noEvaluateTipsTv.setText(evaluationInfoBean.getEvaluationTips());
        } else {
            hasEvaluateLl.setVisibility(View.GONE);
            return;
        }
    }

    @OnClick(R.id.total_evaluate_rl)
    public void onClick() {
        // Opens the review list for this product, using the id stored by the last setEvaluateData
        // call.
        UIHelper.startProEvalutionListActivity(context, BaseParser.parseInt(this.proId));
    }

    private class ProDetailEvaluateInfoAdapter extends BaseQuickAdapter<ProEvaluationBean, BaseViewHolder> {

        public ProDetailEvaluateInfoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProEvaluationBean bean) {
            ImageView ivCustomer = holder.getView(R.id.evaluate_customer_iv);
            TextView tvCustomerName = holder.getView(R.id.evaluate_customer_name_tv);
            TextView tvCustomerLevel = holder.getView(R.id.evaluate_customer_level_tv);
            TextView tvSvipLabel = holder.getView(R.id.tv_svip_label);
            LinearLayout llSvipLabel = holder.getView(R.id.ll_svip_label);
            ImageView ivSvipLabel = holder.getView(R.id.iv_svip_label);
            TextView tvEvaluateTime = holder.getView(R.id.evaluate_time_tv);
            TextView tvEvaluateContent = holder.getView(R.id.evaluate_content_tv);
            ExactlyGridView gvEvaluatePic = holder.getView(R.id.evaluate_pic_grid_view);
            TextView tvEvaluateSku = holder.getView(R.id.evaluate_sku_tv);
            LinearLayout lnEvaluateSku = holder.getView(R.id.lnEvaluateSku);

            // The svip label row is shown only when the label text is non-empty.
            llSvipLabel.setVisibility(StringUtils.isEmpty(bean.getSvipLabel()) ? View.GONE : View.VISIBLE);
            StringUtils.setText(tvSvipLabel, bean.getSvipLabel());
            // The same badge URL is used for every card, with ic_vip as the placeholder image.
            WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), R.drawable.ic_vip, ivSvipLabel);

            WelreVioImageLoader.getInstance().loadCircleImage(bean.getCustomerLogo(), R.drawable.img_default_customer, ivCustomer);
            StringUtils.setText(tvCustomerName, bean.getCustomerName());
            // The level shows as "Lv." plus the level, but only when there is no svip label. A
            // level of 3 with no label shows "Lv.3"; with a label, the level is hidden and the
            // label row shows instead.
            if (!StringUtils.isEmpty(bean.getVipLevel())) {
                tvCustomerLevel.setVisibility(View.VISIBLE);
                StringUtils.setText(tvCustomerLevel, "Lv." + bean.getVipLevel());
                tvCustomerLevel.setVisibility(StringUtils.isEmpty(bean.getSvipLabel()) ? View.VISIBLE : View.GONE);
            } else {
                tvCustomerLevel.setVisibility(View.GONE);
            }
            StringUtils.setText(tvEvaluateContent, bean.getEvaluationContent());
            // Only the first 16 characters of the review time string are shown.
            StringUtils.setText(tvEvaluateTime, bean.getEvaluationTime().substring(0, 16));
            if (!StringUtils.isEmpty(bean.getSku())) {
                StringUtils.setText(tvEvaluateSku, bean.getSku());
                lnEvaluateSku.setVisibility(View.VISIBLE);
            } else {
                lnEvaluateSku.setVisibility(View.GONE);
            }
            // A review without pictures hides the grid and returns here, so no grid adapter is
            // attached for it.
            if (ArrayUtils.isEmpty(bean.getPicUrlList())) {
                gvEvaluatePic.setVisibility(View.GONE);
                return;
            }
            gvEvaluatePic.setVisibility(View.VISIBLE);
            // The URLs are wrapped as BaseModel items because the magnifying viewer takes that
            // list type.
            final List<BaseModel> baseModelList = new ArrayList<>();
            List<String> urlList = Arrays.asList(bean.getPicUrlList());
            for (int i = 0; i < urlList.size(); i++) {
                BaseModel baseModel = new BaseModel();
                baseModel.setPicUrl(urlList.get(i));
                baseModelList.add(baseModel);
            }
            final U1CityAdapter gvEvaluationPicListAdapter = new U1CityAdapter();
            // The grid adapter holds the raw URL strings, which is why getItem is cast to String
            // below.
            gvEvaluationPicListAdapter.addData(Arrays.asList(bean.getPicUrlList()));
            gvEvaluatePic.setAdapter(gvEvaluationPicListAdapter);
            gvEvaluationPicListAdapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
                @Override
                public View onGetView(final int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled cell when one is given and inflates a new one only
                    // otherwise.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_pro_evaluation_pic, null);
                    }
                    final ImageView ivProEvaluation = ViewHolder.get(convertView, R.id.ivProEvaluation);
                    ViewGroup.LayoutParams layoutParams = ivProEvaluation.getLayoutParams();
                    // Four square cells fit across the screen after 95dp is taken off. On a
                    // 1080px-wide display with 95dp equal to 285px, each side is (1080−285)/4 =
                    // 198px, because integer division truncates.
                    layoutParams.height = (DimensUtil.getDisplayWidth(context) - DimensUtil.dpToPixels(context, 95)) / 4;
                    layoutParams.width = (DimensUtil.getDisplayWidth(context) - DimensUtil.dpToPixels(context, 95)) / 4;
                    ivProEvaluation.setLayoutParams(layoutParams);
                    String imageUrl = (String) gvEvaluationPicListAdapter.getItem(position);
                    WelreVioImageLoader.getInstance().loadImage(imageUrl, R.drawable.ic_img_default, ivProEvaluation);
                    // A tap opens the viewer on all of this review's pictures, starting at the
                    // tapped position and anchored to the tapped image view.
                    ivProEvaluation.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageSaveTool.setDatas(context, baseModelList, position);
                            imageSaveTool.setShowDown(ivProEvaluation);
                        }
                    });
                    return convertView;
                }
            });
        }
    }

}
