package app.zalletix.view.customView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.StringConstantUtils;
import app.zalletix.model.javabean.homepage.NoReadCouponBean;
import app.zalletix.view.coupon.NewCouponActivity;
import app.zalletix.view.coupon.VoucherDetailNewActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

public class HomeCouponDialog extends BaseDialog {


    @BindView(R.id.coupon_num_tips_tv)
    TextView couponNumTipsTv;
    @BindView(R.id.coupon_list_rv)
    RecyclerView couponListRv;
    private Activity mContext;
    private CouponListAdapter mAdapter;
    private NoReadCouponBean mNoReadCouponBean;

    public HomeCouponDialog(Activity context, NoReadCouponBean bean) {
        super(context, R.layout.dialog_get_coupon, R.style.dialog_common);
        ButterKnife.bind(this);
        mContext = context;
        mNoReadCouponBean = bean;
        init();
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        super.initView();
        couponNumTipsTv.setText(mNoReadCouponBean.getCouponTips());
        couponListRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CouponListAdapter(R.layout.item_get_coupon, mNoReadCouponBean.getCouponList());
        couponListRv.setAdapter(mAdapter);

        couponListRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = SizeUtils.dp2px(10);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoReadCouponBean.NoReadCoupon item = (NoReadCouponBean.NoReadCoupon) adapter.getData().get(position);

                Intent intent = new Intent();
                intent.putExtra("CouponType", BaseParser.parseInt(item.getCouponType()));
                intent.putExtra("recordId", item.getRecordId());
                intent.putExtra("couponCode", item.getCouponCode());
                intent.putExtra("useCouponTerminal", BaseParser.parseInt(item.getUseCouponTerminal()));
                intent.putExtra("isHistoryCoupon", false);
                intent.setClass(mContext, VoucherDetailNewActivity.class);
                mContext.startActivity(intent);

                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1000);

            }
        });

    }

    @OnClick({R.id.close_btn, R.id.to_more_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.to_more_iv:
                mContext.startActivity(new Intent(mContext, NewCouponActivity.class));
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1000);
                break;
        }
    }

    public class CouponListAdapter extends BaseQuickAdapter<NoReadCouponBean.NoReadCoupon, BaseViewHolder> {

        public CouponListAdapter(int layoutResId, List<NoReadCouponBean.NoReadCoupon> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoReadCouponBean.NoReadCoupon item) {
            int couponType = BaseParser.parseInt(item.getCouponType());

            switch (couponType) {
                case StringConstantUtils.COUPON_TYPE_YOUHUI:
                case StringConstantUtils.COUPON_TYPE_DAIJIN:
                    helper.setText(R.id.title_tv, item.getCouponName());
                    helper.setText(R.id.subtitle_tv, item.getTitle());
                    helper.setText(R.id.coupon_value_tv, formatPrice(BaseParser.parseDouble(item.getCouponValue())));
                    helper.setGone(R.id.coupon_pic_iv, false);
                    helper.setGone(R.id.coupon_value_tv, true);
                    if (couponType == StringConstantUtils.COUPON_TYPE_YOUHUI) {
                        helper.setText(R.id.use_condition_tv, "（" + item.getSubTitle() + "）");
                    } else {
                        helper.setGone(R.id.use_condition_tv, false);
                    }
                    break;
                case StringConstantUtils.COUPON_TYPE_FULI:
                    helper.setText(R.id.title_tv, item.getCouponName());
                    helper.setText(R.id.subtitle_tv, item.getTitle());

                    helper.setText(R.id.coupon_value_tv, formatPrice(BaseParser.parseDouble(item.getCouponValue())));
                    helper.setGone(R.id.coupon_pic_iv, false);
                    helper.setGone(R.id.coupon_value_tv, true);
                    helper.setText(R.id.use_condition_tv, "（分享赚" + "¥" + BaseParser.parseInt(item.getShareAddValue()) * BaseParser.parseInt(item.getTotalIncrementCoupon()) + "）");
                    helper.setTextColor(R.id.use_condition_tv, helper.itemView.getContext().getResources().getColor(R.color.main_color));


                    break;
                case StringConstantUtils.COUPON_TYPE_LIPIN:
                    helper.setText(R.id.title_tv, item.getCouponName());
                    helper.setText(R.id.subtitle_tv, "有效期至" + item.getEndTime());

                    helper.setGone(R.id.coupon_pic_iv, true);
                    helper.setGone(R.id.coupon_value_tv, false);
                    helper.setGone(R.id.use_condition_tv, false);
                    WelreVioImageLoader.getInstance().loadBorderRoundImage(item.getBackPic(), (ImageView) helper.getView(R.id.coupon_pic_iv), 2, R.color.white);
                    break;
            }
        }
    }

    private SpannableStringBuilder formatPrice(double price) {
        String rmb = mContext.getResources().getString(R.string.RMB);
        String total = rmb + StringUtils.formatPrice2(price);
        SpannableStringBuilder ssb = new SpannableStringBuilder(total);
        SpannableStringBuilder differentSizeText = SpannableStringUtil.getDifferentSizeText(ssb, DimensUtil.dpToPixels(mContext, 12), 0, 1);
        if (differentSizeText.toString().contains(".")) {
            SpannableStringBuilder spannableStringBuilder1 = SpannableStringUtil.getDifferentSizeText(differentSizeText, DimensUtil.dpToPixels(mContext, 22), 1, differentSizeText.toString().indexOf("."));
            return SpannableStringUtil.getDifferentSizeText(spannableStringBuilder1, DimensUtil.dpToPixels(mContext, 12), differentSizeText.toString().indexOf("."), differentSizeText.length());
        } else {
            return SpannableStringUtil.getDifferentSizeText(differentSizeText, DimensUtil.dpToPixels(mContext, 22), 1, differentSizeText.length());
        }
    }
}
