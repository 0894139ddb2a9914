/*
 * Collects the free-text remark for a refund or return request and, for return-goods requests, up
 * to three evidence photos. initView sets the hint and any saved remark. For returns it also
 * builds a three-column grid backed by PicAdapter, whose list ends in a null placeholder that
 * opens the photo picker until three photos fill it. The adapter and the picture taker are created
 * only in that return-goods branch. Photos come from PictureTaker, once the host forwards
 * onActivityResult, or from saved URLs loaded through WelreVioImageLoader, and both paths append
 * through PicAdapter.addPic.
 */
package app.zalletix.view.order.refundAction.apply;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundApplyRemarkView extends LinearLayout {

    @BindView(R.id.refund_remark_et)
    EditText refundRemarkEt;
    @BindView(R.id.refund_pic_rv)
    RecyclerView refundPicRv;
    @BindView(R.id.pic_border_view)
    View picBorderView;
    @BindView(R.id.refund_pic_ll)
    LinearLayout refundPicLl;

    private Context mContext;

    //  照片选择上传
    private PictureTaker mPictureTaker;
    /**
     * Created on the first show and reused after that.
     */
    private PictureTakeDialog pictureTakeDialog;
    private PicAdapter mPicAdapter;

    public RefundApplyRemarkView(Context context) {
        this(context, null);
    }

    public RefundApplyRemarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundApplyRemarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;

        inflate(context, R.layout.view_refund_apply_remark, this);
        ButterKnife.bind(this);
    }

    public void destroy() {
    }

    public String getReasonRemark() {
        // Trimmed, so a remark of only spaces comes back as an empty string.
        return refundRemarkEt.getText().toString().trim();
    }

    /**
     * Drops the null placeholder: [b1, b2, null] gives [b1, b2], and [null] gives an empty list.
     */
    public ArrayList<Bitmap> getPicList() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        List<Bitmap> picList = mPicAdapter.getData();
        if (!ListUtils.isEmpty(picList)) {
            for (Bitmap bitmap : picList) {
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        return bitmaps;
    }

    public void initView(OrderBean mOrderBean, int refundType) {
        if (RefundApplyUtil.isReturnGoods(refundType)) {
            refundRemarkEt.setHint("请填写退货说明");
        } else if (RefundApplyUtil.isReFund(refundType)) {
            refundRemarkEt.setHint("请填写退款说明");
        }
        // A saved remark is prefilled from the back remark for type 2 and from the refund remark
        // for type 3.
        if (mOrderBean != null) {
            if (refundType == 2) {
                StringUtils.setText(refundRemarkEt, mOrderBean.getBackRemark());
            } else if (refundType == 3) {
                StringUtils.setText(refundRemarkEt, mOrderBean.getRefundRemark());
            }
            // Set after the type-based hint, so this hint takes precedence for pay-account-failure
            // orders.
            if (mOrderBean.isOrderCancleByPayAccountFail()) {
                refundRemarkEt.setHint("请填写备注信息");
            }
        }
        if (RefundApplyUtil.isReturnGoods(refundType)) {
            refundPicLl.setVisibility(VISIBLE);
            picBorderView.setVisibility(VISIBLE);
            refundPicRv.setVisibility(VISIBLE);
            refundPicRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            List<Bitmap> picList = new ArrayList<>();
            // This null item is the upload placeholder drawn by convert.
            picList.add(null);
            mPicAdapter = new PicAdapter(picList);
            refundPicRv.setAdapter(mPicAdapter);
            mPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Tapping a filled photo does nothing; only the placeholder opens the
                        // picker.
                        case R.id.iv_evidence_pic:
                            if (mPicAdapter.getItem(position) == null) {
                                showPictureTakerDialog();
                            }
                            break;
                        // The delete icon is only visible on filled items, so position points at a
                        // bitmap.
                        case R.id.iv_del_pic:
                            showDelPicDialog(position);
                            break;
                    }
                }
            });
            // Saved photos are reloaded only for type 2.
            if (refundType == 2) {
                initPicInfo(mOrderBean);
            }
            initPictureTaker();
        } else {
            refundPicLl.setVisibility(GONE);
            picBorderView.setVisibility(GONE);
            refundPicRv.setVisibility(GONE);
        }
    }


    /**
     * Requests each saved URL as a bitmap and appends it as each success callback arrives. A
     * failed load adds nothing.
     */
    private void initPicInfo(OrderBean mOrderBean) {
        if (mOrderBean == null)
            return;
        String[] piclist = mOrderBean.getPicInfoList();
        if (piclist == null)
            return;
        for (int i = 0; i < piclist.length; i++) {
            WelreVioImageLoader.getInstance().getBitmap(mContext, piclist[i], new ImageBitmapListener() {
                @Override
                public void getBitmapSuccess(String url, Bitmap bitmap) {
                    mPicAdapter.addPic(bitmap);
                }

                @Override
                public void getBitmapError(String url) {

                }
            });
        }
    }

    private void initPictureTaker() {
        // mContext must be an Activity, since the taker and its dialog are built on one; the cast
        // fails otherwise.
        mPictureTaker = new PictureTaker((Activity) mContext, "/LDY");
        // Taken pictures are used without a crop step.
        mPictureTaker.setEnableCrop(false);
        mPictureTaker.setOnTakePictureListener(new PictureTaker.OnTakePictureListener() {

            @Override
            public void onPictureTaked(Bitmap bitmap) {
                // A null bitmap is ignored, so no second null placeholder gets inserted.
                if (bitmap == null) {
                    return;
                }
                mPicAdapter.addPic(bitmap);
            }

        });
    }

    public void showPictureTakerDialog() {
        if (pictureTakeDialog == null) {
            pictureTakeDialog = new PictureTakeDialog((Activity) mContext, mPictureTaker);
        }
        pictureTakeDialog.show();
    }


    /**
     * The position is captured when the icon is tapped and used only when OK is pressed.
     */
    public void showDelPicDialog(final int position) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // The window content is replaced after show, because AlertDialog installs its own content
        // when it is first shown.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_refund_success);//设置弹窗内容
        // Full width, with the height fitting the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView ok = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicAdapter.removePic(position);
                dialog.dismiss();
            }

        });
        TextView cancle = (TextView) dialog.getWindow().findViewById(R.id.tv_cancel);
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
    }


    //退货图片选择上传adapter
    private class PicAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

        public PicAdapter(List<Bitmap> data) {
            super(R.layout.item_refund_pic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bitmap item) {
            // A null item draws the upload image and hides the delete icon. A bitmap shows itself
            // with the delete icon.
            ImageView evidencePicIv = helper.getView(R.id.iv_evidence_pic);
            ImageView delPicIv = helper.getView(R.id.iv_del_pic);
            if (item != null) {
                evidencePicIv.setImageBitmap(item);
                delPicIv.setVisibility(VISIBLE);
            } else {
                evidencePicIv.setImageResource(R.drawable.img_upload);
                delPicIv.setVisibility(GONE);
            }
            // Registers both child ids so their clicks reach the OnItemChildClickListener set in
            // initView.
            helper.addOnClickListener(R.id.iv_evidence_pic);
            helper.addOnClickListener(R.id.iv_del_pic);
        }

        /**
         * Below three items, the bitmap goes just before the last item, the placeholder: [null]
         * becomes [b1, null], then [b1, b2, null]. At three items, index 2 is dropped and the
         * bitmap appended: [b1, b2, null] becomes [b1, b2, b3], and a further add replaces b3 the
         * same way.
         */
        private void addPic(Bitmap b) {
            if (mData.size() == 3) {
                mData.remove(2);
                mData.add(b);
            } else {
                mData.add(mData.size() - 1, b);
            }
            notifyDataSetChanged();
        }

        /**
         * A placeholder is added back only when the last item is a bitmap: [b1, b2, b3] without
         * index 1 gives [b1, b3, null], while [b1, b2, null] without index 0 gives [b2, null].
         */
        private void removePic(int position) {
            mData.remove(position);
            if (mData.get(mData.size() - 1) != null) {
                mData.add(null);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The host must forward its activity result here so the taker can deliver the chosen picture
     * to onPictureTaked.
     */
    public void onActivityResult(final Intent data, int requestCode) {
        mPictureTaker.onActivityResult(data, requestCode);
    }

}
