/*
 * Binds each evaluation row: avatar, name, SVIP label or level, content, time, spec, a four-column
 * picture grid, the first merchant reply, and a divider line. Each row with pictures gets a new
 * nested EvaluationPicAdapter. Tapping one of its images opens a magnified viewer over all of that
 * row's pictures, starting at the tapped one. The owning activity supplies the rows and adds a
 * header view, which is why the divider check subtracts the header count.
 */
package app.zalletix.view.evaluate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.ReplyBean;
import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.utils.GridDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.baseData.ArrayUtils;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类描述：商品详情-评论单条数据适配器
 */
public class ProEvalutionListAdapter extends BaseQuickAdapter<ProEvaluationBean, BaseViewHolder> {

    /**
     * Used for image sizing, colours, the picture grid's layout manager and the magnified viewer.
     */
    private Context mContext;
    private List<String> picUrlList;
    private MagnifyImageSaveTool imageSaveTool;
    /**
     * Created once per adapter and asked for the SVIP badge icon URL on every bind.
     */
    private GoodsTagModelWork goodsTagModelWork;

    private GridDividerItemDecoration itemDecoration;
    public ProEvalutionListAdapter(Context mContext) {
        // Starts with an empty list; the activity later replaces or appends data.
        super(R.layout.item_proevalution, new ArrayList<>());
        this.mContext=mContext;
        goodsTagModelWork = new GoodsTagModelWork(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProEvaluationBean proEvaluationBean) {
        // A null item returns early, leaving the recycled row's views as the previous binding left
        // them.
        if (proEvaluationBean == null) {
            return;
        }
        LinearLayout llSvipLabel = helper.getView(R.id.ll_svip_label);
        TextView tvSvipLabel = helper.getView(R.id.tv_svip_label);
        ImageView ivSvipLabel = helper.getView(R.id.iv_svip_label);
        ImageView ivEvaluateCustomerPic = helper.getView(R.id.rivEvaluateCustomer);//评论人的图片
        TextView tvEvaluateCustomerName = helper.getView(R.id.tvEvaluateCustomerName);//评论人的姓名
        TextView tvEvaluateCustomerLevel = helper.getView(R.id.tvEvaluateCustomerLevel);//评论人的会员等级
        TextView tvEvaluateContent = helper.getView(R.id.tvEvaluationContent);//评论人的评价内容
        TextView tvEvaluateTime = helper.getView(R.id.tvEvaluationTime);//评论人的评论时间
        TextView tvEvaluateSku = helper.getView(R.id.tvEvaluationSku);//评论人购买的规格
        RecyclerView rvPics = helper.getView(R.id.recycleview_pic);//评论人的图片集合
        LinearLayout llytMerchantReply = helper.getView(R.id.llytMerchantReply);//商家回复内容结构
        TextView tvMerchantReply = helper.getView(R.id.tvMerchantReply);//商家回复
        View viewBoldSolidLine = helper.getView(R.id.viewBoldSolidLine);
        //评论人图片
        if (!StringUtils.isEmpty(proEvaluationBean.getCustomerLogo())) {
            WelreVioImageLoader.getInstance().loadRoundImage(proEvaluationBean.getCustomerLogo(), R.drawable.img_default_customer, ivEvaluateCustomerPic);
        } else {
            ivEvaluateCustomerPic.setImageResource(R.drawable.img_default_customer);
        }
        //评论人姓名
        StringUtils.setText(tvEvaluateCustomerName, proEvaluationBean.getCustomerName());
        // The SVIP block is shown only when the label text is non-empty.
        llSvipLabel.setVisibility(StringUtils.isEmpty(proEvaluationBean.getSvipLabel()) ? View.GONE : View.VISIBLE);
        StringUtils.setText(tvSvipLabel, proEvaluationBean.getSvipLabel());
        // The badge icon is loaded on every bind, including rows where the SVIP block is hidden.
        WelreVioImageLoader.getInstance().loadImage(goodsTagModelWork.getSvipURL(), R.drawable.ic_vip, ivSvipLabel);
        // The level shows only when there is no SVIP label; for example, level "3" with no label
        // shows "Lv.3". When the level is empty, the view's visibility is not changed.
        if (!StringUtils.isEmpty(proEvaluationBean.getVipLevel())) {
            tvEvaluateCustomerLevel.setVisibility(StringUtils.isEmpty(proEvaluationBean.getSvipLabel()) ? View.VISIBLE : View.GONE);
            StringUtils.setText(tvEvaluateCustomerLevel, "Lv."+proEvaluationBean.getVipLevel());
        }
        //评论内容
        StringUtils.setText(tvEvaluateContent, proEvaluationBean.getEvaluationContent());
        //评论时间
        StringUtils.setText(tvEvaluateTime, proEvaluationBean.getEvaluationTime());
        //评论规格
        StringUtils.setText(tvEvaluateSku, proEvaluationBean.getSku());
        //评论图片集合
        if (!ArrayUtils.isEmpty(proEvaluationBean.getPicUrlList())) {
            rvPics.setVisibility(View.VISIBLE);
            // This field is overwritten by every row that has pictures.
            picUrlList=Arrays.asList(proEvaluationBean.getPicUrlList());
            // A new four-column layout manager is set on every bind; the image size in
            // EvaluationPicAdapter assumes four per row.
            rvPics.setLayoutManager(new GridLayoutManager(mContext, 4));
            // Checking the decoration count keeps recycled grids from stacking one divider per
            // bind.
            if (rvPics.getItemDecorationCount() == 0){
              // The divider is added once per picture list; recycled rows keep the one they have.
              rvPics.addItemDecoration(new GridDividerItemDecoration(mContext, DensityUtil.dp2px(15), R.color.white));
            }
            // A new adapter is made for each bound row, so its click handlers only ever see that
            // row's URLs.
            EvaluationPicAdapter evaluationPicAdapter = new EvaluationPicAdapter();
            evaluationPicAdapter.setNewData(picUrlList);
            rvPics.setAdapter(evaluationPicAdapter);
            rvPics.setFocusable(false);
        } else {
            rvPics.setVisibility(View.GONE);
        }
        //商家回复
        if (!ArrayUtils.isEmpty(proEvaluationBean.getReplyList())) {
            // Only the first reply is shown, and only when both its content and sender name are
            // non-empty.
            ReplyBean replyBean = proEvaluationBean.getReplyList()[0];
            if (!StringUtils.isEmpty(replyBean.getReplyContent()) && !StringUtils.isEmpty(replyBean.getFromName())) {
                String replyText = String.format("掌柜回复：%s", replyBean.getReplyContent());
                // Finds the full-width colon so the prefix up to and including it is coloured; in
                // "掌柜回复：好" the colon is at index 4, so characters 0 to 4 take the main colour.
                int position = replyText.indexOf("：");
                llytMerchantReply.setVisibility(View.VISIBLE);
                tvMerchantReply.setText(SpannableStringUtil.getColoredText(replyText, mContext.getResources().getColor(R.color.main_color), 0, position + 1));
            } else {
                llytMerchantReply.setVisibility(View.GONE);
            }
        } else {
            llytMerchantReply.setVisibility(View.GONE);
        }
        //最后一条隐藏底部实线
        if (helper.getAdapterPosition()-getHeaderLayoutCount()==getItemCount()-1){
            viewBoldSolidLine.setVisibility(View.GONE);
        }else {
            viewBoldSolidLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows one row's picture URLs as square images that open a magnified viewer when tapped.
     */
    private class EvaluationPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public EvaluationPicAdapter() {
            super(R.layout.item_pro_evaluation_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String picUrl) {
            ImageView ivProEvaluation = helper.getView(R.id.ivProEvaluation);
            //按屏幕宽度动态设置图片宽高，每行4张
            ViewGroup.LayoutParams param = ivProEvaluation.getLayoutParams();
            // Splits the display width, less 95dp, into four with integer division; for example,
            // 1080px minus 285px at density 3 gives 198px for each side.
            param.width = (DimensUtil.getDisplayWidth(mContext) - DimensUtil.dpToPixels(mContext, 95.0F)) / 4;
            param.height = (DimensUtil.getDisplayWidth(mContext) - DimensUtil.dpToPixels(mContext, 95.0F)) / 4;
            ivProEvaluation.setLayoutParams(param);
            WelreVioImageLoader.getInstance().loadImage(picUrl, R.drawable.list_nopic, ivProEvaluation);
            // Builds the viewer's list from every URL in this adapter, and captures the tapped
            // position at bind time as the viewer's starting index.
            if (ListUtils.notEmpty(getData())) {
                int index=helper.getAdapterPosition();
                List<BaseModel> beanList=new ArrayList<>();
                for (int i = 0; i < getData().size(); i++) {
                    BaseModel baseModel=new BaseModel();
                    baseModel.setPicUrl(getData().get(i));
                    beanList.add(baseModel);
                }
                ivProEvaluation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new viewer tool is created on each tap, replacing the one kept in the
                        // outer adapter's field.
                        imageSaveTool = new MagnifyImageSaveTool();
                        imageSaveTool.setDatas(mContext, beanList, index);
                        imageSaveTool.setShowDown(ivProEvaluation);
                    }
                });
            }
        }
    }
}
