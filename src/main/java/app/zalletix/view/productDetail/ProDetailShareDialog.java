/*
 * Builds a bottom-sheet dialog for sharing a product: a card with the product picture, price and a
 * QR code of the share link, buttons for social sharing and link copy, and a list of the product's
 * photos. The constructor inflates the layout, wires the share, save and tab buttons to onClick,
 * and fetches bulletin content. One of the three set...Info methods then fills the views from a
 * ProDetailBean and ShareBean, shows the dialog, and about two seconds later snapshots the card
 * into the bitmap field. Those setters also store businessItemId and sponId, which shareProduct
 * reports whenever a share or save button is pressed, so a setter must run before any click.
 * Saving either renders the card to a file through savePhoto, or downloads every product photo off
 * the main thread in DownloadNetworkerImageTask, saves the snapshot, and then goes through the
 * handler to launch the chat app.
 */
package app.zalletix.view.productDetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.groupEarn.GroupEarnItemBean;
import app.zalletix.model.javabean.pay.GroupEarnTradeBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.SponPersonBean;
import app.zalletix.presenter.customer.CustomBulletinContract;
import app.zalletix.presenter.customer.CustomBulletinPresenter;
import app.zalletix.presenter.customer.ShareProductPresenter;
import app.zalletix.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.permission.PermissionCallBack;
import com.sylarix.androidframe.common.permission.PermissionCenter;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.androidframe.customView.loading.LoadingDialog;
import com.sylarix.androidframe.permission.U1CityPermission;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.engine.UMShareAction;

/**
 * Holds one Dialog for its whole life; the set...Info methods can be called again on the same
 * instance, and each call replaces the card contents and the photo adapter, and after its delay
 * also replaces the snapshot bitmap.
 */
public class ProDetailShareDialog implements View.OnClickListener {

    private final ImageView ivCancel;
    /**
     * The Activity owns the Dialog's window and is also used for resources, permission requests,
     * broadcasts and starting other activities.
     */
    private Activity context;

    private Dialog dialog;

    /**
     * Set by each set...Info method and read later by savePhoto, saveBitmap and downloadPhoto, so
     * those paths need a setter to have run first.
     */
    private ProDetailBean proDetailBean;

    private final ImageView ivSaveProduct;
    private final TextView tvProductPrice;
    private final TextView tvProductTitle;
    /**
     * The view that is rendered into the snapshot bitmap and into the files written by savePhoto,
     * so what it shows at capture time is what users save or share.
     */
    private final ConstraintLayout clShareProductCard;
    private final TextView tvSavePhoto;
    private final TextView tvShare;
    private final TextView tvSendPhoto;
    private final ImageView ivQrCode;
    /**
     * Together with clShareFriend and clSendPhoto this is one of three tab panels; after a tab
     * click exactly one of them is visible.
     */
    private final ConstraintLayout clShareRootView;
    private final ConstraintLayout clShareFriend;
    private final ConstraintLayout lnGroupEarnPriceInfo;
    private final TextView tvGroupEarnPrice;
    private final TextView tvGroupEarnOriginPrice;
    private final TextView tvGroupEarnSaleCount;
    private final TextView tvPartnerTip;
    private final LinearLayout lnTitleView;
    private final TextView tvShareProductTitle;
    private final TextView tvShareProductContent;
    private final ImageView ivAlbum;
    private final LinearLayout lnPrice;
    private final ConstraintLayout clSendPhoto;
    private final TextView tvDescription;
    private final RecyclerView rvContent;
    private final TextView tvPageTitle;
    private final LinearLayout lnGroupEarnInfo;
    private final TextView tvBuyCount;
    private final TextView tvNeedCount;
    private final LinearLayout lnPerson;

    /**
     * Item id sent with each share report. Two setters take it from getLocalItemId, and
     * setGroupEarnProductDetailInfo takes it from getBusinessId.
     */
    private String businessItemId;
    /**
     * Assigned only when a setter receives a non-null group bean; otherwise it keeps the value
     * from an earlier call, or stays null if no call set it.
     */
    private String sponId;

    /**
     * Share payload used for the titles, the QR content and the social share calls; tvShareToCopy
     * rewrites its target URL in place.
     */
    private ShareBean shareBean;
    /**
     * Snapshot of clShareProductCard made by the delayed runnable in each setter. It stays null
     * until that runnable runs, and in that case onPostExecute skips saveBitmap.
     */
    private Bitmap bitmap;

    /**
     * Shows the bulletin items from getCustomBulletin; with nested scrolling off it does not take
     * part in nested scrolling with its parent.
     */
    private final RecyclerView adRecycler;

    /**
     * Must run on a thread with a Looper, in practice the main thread. It builds a Dialog, and the
     * field initialiser of the Handler below binds that Handler to the same thread's looper.
     */
    public ProDetailShareDialog(Activity context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog_bottom);
        // Anchored to the bottom with a transparent window background, so the rounded shapes in
        // the layout are what shows.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_pro_product_share);
        // Width is set to the full display width so the sheet spans the screen edge to edge.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);
        ivCancel = dialog.findViewById(R.id.iv_cancel);
        // Cancel only dismisses the dialog; the Dialog and its views are kept, so a later setter
        // call can show it again.
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivSaveProduct = dialog.findViewById(R.id.ivSaveProduct);
        tvProductPrice = dialog.findViewById(R.id.tvProductPrice);
        tvProductTitle = dialog.findViewById(R.id.tvProductTitle);
        clShareProductCard = dialog.findViewById(R.id.clShareProductCard);
        tvSavePhoto = dialog.findViewById(R.id.tvSavePhoto);
        tvShare = dialog.findViewById(R.id.tvShare);
        tvSendPhoto = dialog.findViewById(R.id.tvSendPhoto);
        ivQrCode = dialog.findViewById(R.id.ivQrCode);
        clShareRootView = dialog.findViewById(R.id.clShareRootView);
        clShareFriend = dialog.findViewById(R.id.clShareFriend);
        lnGroupEarnPriceInfo = dialog.findViewById(R.id.lnGroupEarnPriceInfo);
        tvGroupEarnPrice = dialog.findViewById(R.id.tvGroupEarnPrice);
        tvGroupEarnOriginPrice = dialog.findViewById(R.id.tvGroupEarnOriginPrice);
        tvGroupEarnSaleCount = dialog.findViewById(R.id.tvGroupEarnSaleCount);
        tvPartnerTip = dialog.findViewById(R.id.tvPartnerTip);
        lnTitleView = dialog.findViewById(R.id.lnTitleView);
        tvShareProductTitle = dialog.findViewById(R.id.tvShareProductTitle);
        tvShareProductContent = dialog.findViewById(R.id.tvShareProductContent);
        ivAlbum = dialog.findViewById(R.id.ivAlbum);
        lnPrice = dialog.findViewById(R.id.lnPrice);
        clSendPhoto = dialog.findViewById(R.id.clSendPhoto);
        tvDescription = dialog.findViewById(R.id.tvDescription);
        rvContent = dialog.findViewById(R.id.rvContent);
        tvPageTitle = dialog.findViewById(R.id.tvPageTitle);
        lnGroupEarnInfo = dialog.findViewById(R.id.lnGroupEarnInfo);
        tvBuyCount = dialog.findViewById(R.id.tvBuyCount);
        tvNeedCount = dialog.findViewById(R.id.tvNeedCount);
        lnPerson = dialog.findViewById(R.id.lnPerson);
        adRecycler = dialog.findViewById(R.id.ad_recyclerview);
        // A layout manager is needed before the adapter set in getCustomBulletin can lay out any
        // rows.
        adRecycler.setLayoutManager(new LinearLayoutManager(context));
        adRecycler.setNestedScrollingEnabled(false);
        // These six action buttons and the three tab labels below all go to onClick, which
        // dispatches on the view id.
        dialog.findViewById(R.id.tvDownloadPhoto).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareNow).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareToFriend).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareToCircle).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareToCopy).setOnClickListener(this);
        dialog.findViewById(R.id.tvCopyAndShare).setOnClickListener(this);

        tvSavePhoto.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvSendPhoto.setOnClickListener(this);

        // Bulletin content is requested once per instance, before any product data has been set.
        getCustomBulletin();
    }

    /**
     * Loads bulletin items through CustomBulletinPresenter and fills adRecycler when the callback
     * delivers them; a list that ListUtils.isEmpty reports as empty hides the recycler instead.
     */
    private void getCustomBulletin() {
        CustomBulletinPresenter customBulletinPresenter = new CustomBulletinPresenter(context);
        customBulletinPresenter.setCustomBulletinContract(new CustomBulletinContract() {
            @Override
            public void getCustomBulletinSuccess(List<BaseDataBean> baseDataBeanList) {
                if(ListUtils.isEmpty(baseDataBeanList)){
                    adRecycler.setVisibility(View.GONE);
                }else{
                    adRecycler.setVisibility(View.VISIBLE);
                    // A new adapter is built on every success, so a second callback replaces the
                    // rows rather than adding to them.
                    BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter(null, context);
                    adRecycler.setAdapter(baseRecyclerAdapter);
                    baseRecyclerAdapter.setNewData(baseDataBeanList);
                }
            }
        });
        customBulletinPresenter.getCustomBulletin();
    }

    /**
     * Overload for a plain product share with no group-earn trade; passing null makes the
     * three-argument form skip every bean-specific step.
     */
    public void setProductTipInfo(ProDetailBean proDetailBean, ShareBean shareBean) {
        setProductTipInfo(proDetailBean, shareBean, null);
    }

    /**
     * Fills the card, the share-text panel and the photo list, then shows the dialog. When bean is
     * non-null it also switches the layout to the group-earn state, which shows the remaining
     * buyers and helpers and the group price.
     */
    public void setProductTipInfo(ProDetailBean proDetailBean, ShareBean shareBean, GroupEarnTradeBean bean) {
        this.proDetailBean = proDetailBean;
        this.shareBean = shareBean;
        businessItemId = String.valueOf(proDetailBean.getLocalItemId());
        if (bean != null) {
            sponId = String.valueOf(bean.getSponId());
        }
        // tv_tip, tvDes and tvPageTitle are looked up on each call; the local tvPageTitle shadows
        // the field of the same name but finds the same view id.
        TextView tvTip = dialog.findViewById(R.id.tv_tip);
        TextView tvDes = dialog.findViewById(R.id.tvDes);
        TextView tvPageTitle = dialog.findViewById(R.id.tvPageTitle);
        tvShareProductTitle.setText(shareBean.getTitle());
        tvShareProductContent.setText(shareBean.getContent());
        WelreVioImageLoader.getInstance().loadImage(shareBean.getImageDesc(), R.drawable.ic_goods_default, ivAlbum);
        // The description prefers the selling-point tips and falls back to the product title when
        // the tips are empty.
        if (StringUtils.isEmpty(proDetailBean.getSellPointTips())) {
            tvDescription.setText(proDetailBean.getTitle());
        } else {
            tvDescription.setText(proDetailBean.getSellPointTips());
        }
        // The partner tip shows only for one exact business number; any other value, empty
        // included, hides it.
        if (!StringUtils.isEmpty(proDetailBean.getBusinessNo()) &&
                "ZS-城市合伙人".equals(proDetailBean.getBusinessNo())) {
            tvPartnerTip.setVisibility(View.VISIBLE);
        } else {
            tvPartnerTip.setVisibility(View.GONE);
        }
        // The commission text is hidden when it is empty, "0.00" or the zero range "0.00-0.00".
        // Any other value is shown with the currency suffix, so "1.50" becomes "1.50元".
        String spreadCommision = proDetailBean.getSpreadCommision();
        if (!"0.00".equals(spreadCommision) && !"0.00-0.00".equals(spreadCommision) && !StringUtils.isEmpty(spreadCommision)) {
            tvTip.setText(String.format("%s元", spreadCommision));
        } else {
            tvTip.setVisibility(View.GONE);
        }
        // Free items, flagged "1", replace the page title with a highlighted reward amount and
        // hide the commission tip. They also re-anchor the cancel icon to the parent top (topToTop
        // 0 is ConstraintLayout's parent id) and place the title block 40 dp below it.
        if ("1".equals(proDetailBean.getIsFreeItem())) {
            tvPageTitle.setTextSize(14);
            tvPageTitle.setText(new SpanUtils()
                    .append("下单后推2位直属客户下单  赚")
                    .append(proDetailBean.getFreeAmount() + "元")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.main_color))
                    .append("起购物红包").create());
            tvTip.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivCancel.getLayoutParams();
            params.topToTop = 0;
            params.topMargin = SizeUtils.dp2px(10);
            ivCancel.setLayoutParams(params);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) lnTitleView.getLayoutParams();
            params2.topToBottom = R.id.iv_cancel;
            params2.topMargin = SizeUtils.dp2px(40);
            lnTitleView.setLayoutParams(params2);

        }

        // The dialog is shown before most views are filled, so the image loads and the posted
        // runnables below act on views that are already attached to a window.
        dialog.show();

        WelreVioImageLoader.getInstance().loadImage(proDetailBean.getPicUrl(), R.drawable.ic_goods_default, ivSaveProduct);

        tvProductTitle.setText(proDetailBean.getTitle());
        String memberPrice = proDetailBean.getMemberPrice();
        if (!StringUtils.isEmpty(memberPrice)) {
            // Only the low end of a price range is shown: "12.00~30.00" splits into "12.00" and
            // "30.00", and "12.00" is used. An empty memberPrice leaves the earlier price text in
            // place.
            if (memberPrice.contains("~")) {
                String[] str = memberPrice.split("~");
                String str2 = str[0];
                tvProductPrice.setText(str2);
            } else {
                tvProductPrice.setText(memberPrice);
            }
        }
        // Posting delays QR generation until the view has been laid out, because getWidth and
        // getHeight return 0 before layout. The QR encodes the target URL as it is when the
        // runnable runs.
        ivQrCode.post(new Runnable() {
            @Override
            public void run() {
                CreateZxingImage createZxingImage = new CreateZxingImage();
                createZxingImage.setQR_LENGTH(SizeUtils.dp2px(ivQrCode.getWidth()), SizeUtils.dp2px(ivQrCode.getHeight()));
                createZxingImage.createQRImageWithHint(shareBean.getTargetUrl(), ivQrCode);
            }
        });

        tvShareProductTitle.setText(shareBean.getTitle());
        tvShareProductContent.setText(shareBean.getContent());
        WelreVioImageLoader.getInstance().loadImage(shareBean.getImageDesc(), R.drawable.ic_goods_default, ivAlbum);
        if (StringUtils.isEmpty(proDetailBean.getSellPointTips())) {
            tvDescription.setText(proDetailBean.getTitle());
        } else {
            tvDescription.setText(proDetailBean.getSellPointTips());
        }
        if (!StringUtils.isEmpty(proDetailBean.getBusinessNo()) &&
                "ZS-城市合伙人".equals(proDetailBean.getBusinessNo())) {
            tvPartnerTip.setVisibility(View.VISIBLE);
        } else {
            tvPartnerTip.setVisibility(View.GONE);
        }

        // getPicsPathList returns an array, and its list view backs the photo adapter; the
        // adapter's first item is refreshed once the card snapshot exists.
        List<String> strings = Arrays.asList(proDetailBean.getPicsPathList());
        ShareSendPhotoAdapter shareSendPhotoAdapter = new ShareSendPhotoAdapter(strings);
        rvContent.setAdapter(shareSendPhotoAdapter);

        // The card is captured 2000 ms after the dialog is shown, so that images loaded into the
        // card by WelreVioImageLoader have time to arrive. Anything still loading at that moment is
        // captured as its placeholder.
        ivQrCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                // RGB_565 has no alpha channel and uses half the memory per pixel of ARGB_8888.
                // The result also replaces the bitmap field that onPostExecute saves.
                bitmap = Bitmap.createBitmap(clShareProductCard.getWidth(), clShareProductCard.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawRGB(255, 255, 255); //background is white. otherwise its black
                clShareProductCard.draw(canvas);
                // After handing over the snapshot, only the first row is asked to rebind, so only
                // that slot redraws.
                shareSendPhotoAdapter.setBitmap(bitmap);
                shareSendPhotoAdapter.notifyItemChanged(0);
            }
        }, 2000);
        // With a trade bean the page title reports the payment state and what is still missing,
        // and the card switches to group pricing.
        if (bean != null) {
            // tvDes gets a grey rounded background and a fixed 50 dp height to fit its two lines
            // of text, which are split by the newline.
            tvDes.setBackgroundResource(R.drawable.shape_bg_gray_corner_5);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDes.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(50);
            layoutParams.topMargin = SizeUtils.dp2px(5);
            tvDes.setLayoutParams(layoutParams);
            tvDes.setText(new SpanUtils()
                    .append("你有2人帮点的12小时锁定推广权\n快邀请好友拼购或帮点 | ")
                    .append("新用户帮点，分钱加倍")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.main_color)).create());
            // Each remaining count is the needed number minus the number done; for example
            // groupNeedNum 5 and buyNum 3 give 2 buyers still needed. The same differences fill
            // tvBuyCount and tvNeedCount below, and nothing clamps a negative result.
            tvPageTitle.setText(new SpanUtils()
                    .appendImage(R.drawable.ic_verify_success)
                    .append(" 已支付 还差").setFontSize(16, true)
                    .append(String.valueOf(bean.getGroupNeedNum() - bean.getBuyNum()))
                    .setForegroundColor(ContextCompat.getColor(context, R.color.main_color)).setFontSize(16, true)
                    .append("人拼购 ").setFontSize(16, true)
                    .append(String.valueOf(bean.getNeedEarnNum() - bean.getEarnNum()))
                    .setForegroundColor(ContextCompat.getColor(context, R.color.main_color)).setFontSize(16, true)
                    .append("人帮点").setFontSize(16, true)
                    .create());
            lnPerson.setVisibility(View.GONE);
            lnGroupEarnInfo.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
            tvBuyCount.setText(String.valueOf(bean.getGroupNeedNum() - bean.getBuyNum()));
            tvNeedCount.setText(String.valueOf(bean.getNeedEarnNum() - bean.getEarnNum()));

            // Prices arrive as floats and are formatted with two decimals, so 19.9 becomes
            // "19.90".
            float groupPrice = bean.getGroupPrice();
            float price = bean.getPrice();

            tvProductPrice.setText(String.format("%.2f", groupPrice));
            lnGroupEarnPriceInfo.setVisibility(View.VISIBLE);
            lnPrice.setVisibility(View.GONE);
            String strPrice = String.format("%.2f", groupPrice);
            // The span range runs from the character after the point to the end of the string. For
            // "19.90" that is 3 to 5, so only the decimals get the 14 dp size. If the default
            // locale formats with a comma, indexOf returns -1 and the range starts at 0.
            tvGroupEarnPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(strPrice),
                    DimensUtil.dpToPixels(context, 14), strPrice.indexOf(".") + 1, strPrice.length()));
            tvGroupEarnOriginPrice.setText(String.format("原价 ¥%s", String.format("%.2f", price)));
            // The sale count here comes from the trade bean's buyNum, while the two group-earn
            // setters use the product's saleNum.
            tvGroupEarnSaleCount.setText(String.format("拼购价更低 已有%s人抢购", bean.getBuyNum()));

            // In group mode the card title shows the share content text instead of the product
            // title.
            tvProductTitle.setText(shareBean.getContent());
        }
    }

    /**
     * Variant for a group-earn list item. It uses the same card, QR, share-text and photo flow as
     * setProductTipInfo, but has no partner tip and no free-item layout. A non-null bean hides the
     * title block and shows group pricing.
     */
    public void setGroupEarnProductTipInfo(ProDetailBean proDetailBean, ShareBean shareBean, GroupEarnItemBean bean) {
        this.proDetailBean = proDetailBean;
        this.shareBean = shareBean;
        businessItemId = String.valueOf(proDetailBean.getLocalItemId());
        if (bean != null) {
            sponId = String.valueOf(bean.getSponId());
        }
        TextView tvTip = dialog.findViewById(R.id.tv_tip);
        String spreadCommision = proDetailBean.getSpreadCommision();
        if (!"0.00".equals(spreadCommision) && !"0.00-0.00".equals(spreadCommision) && !StringUtils.isEmpty(spreadCommision)) {
            tvTip.setText(String.format("%s元", spreadCommision));
        } else {
            tvTip.setVisibility(View.GONE);
        }
        dialog.show();

        WelreVioImageLoader.getInstance().loadImage(proDetailBean.getPicUrl(), R.drawable.ic_goods_default, ivSaveProduct);

        tvProductTitle.setText(proDetailBean.getTitle());
        String memberPrice = proDetailBean.getMemberPrice();
        if (!StringUtils.isEmpty(memberPrice)) {
            if (memberPrice.contains("~")) {
                String[] str = memberPrice.split("~");
                String str2 = str[0];
                tvProductPrice.setText(str2);
            } else {
                tvProductPrice.setText(memberPrice);
            }
        }
        ivQrCode.post(new Runnable() {
            @Override
            public void run() {
                CreateZxingImage createZxingImage = new CreateZxingImage();
                createZxingImage.setQR_LENGTH(SizeUtils.dp2px(ivQrCode.getWidth()), SizeUtils.dp2px(ivQrCode.getHeight()));
                createZxingImage.createQRImageWithHint(shareBean.getTargetUrl(), ivQrCode);
            }
        });

        tvShareProductTitle.setText(shareBean.getTitle());
        tvShareProductContent.setText(shareBean.getContent());
        WelreVioImageLoader.getInstance().loadImage(shareBean.getImageDesc(), R.drawable.ic_goods_default, ivAlbum);
        if (StringUtils.isEmpty(proDetailBean.getSellPointTips())) {
            tvDescription.setText(proDetailBean.getTitle());
        } else {
            tvDescription.setText(proDetailBean.getSellPointTips());
        }

        List<String> strings = Arrays.asList(proDetailBean.getPicsPathList());
        ShareSendPhotoAdapter shareSendPhotoAdapter = new ShareSendPhotoAdapter(strings);
        rvContent.setAdapter(shareSendPhotoAdapter);

        // Same delayed snapshot as in setProductTipInfo; whichever runnable fires last owns the
        // bitmap field.
        ivQrCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = Bitmap.createBitmap(clShareProductCard.getWidth(), clShareProductCard.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawRGB(255, 255, 255); //background is white. otherwise its black
                clShareProductCard.draw(canvas);
                shareSendPhotoAdapter.setBitmap(bitmap);
                shareSendPhotoAdapter.notifyItemChanged(0);
            }
        }, 2000);
        if (bean != null) {
            // Unlike setProductTipInfo, this method hides the title block outright instead of
            // rewriting it.
            lnTitleView.setVisibility(View.GONE);
            lnGroupEarnInfo.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
            // Remaining counts work the same way: needEarnNum 4 and earnEarn 1 leave 3 helpers
            // needed.
            tvBuyCount.setText(String.valueOf(bean.getGroupNeedNum() - bean.getBuyNum()));
            tvNeedCount.setText(String.valueOf(bean.getNeedEarnNum() - bean.getEarnNum()));

            float groupPrice = bean.getGroupPrice();
            float price = bean.getPrice();

            tvProductPrice.setText(String.format("%.2f", groupPrice));
            lnGroupEarnPriceInfo.setVisibility(View.VISIBLE);
            lnPrice.setVisibility(View.GONE);
            String strPrice = String.format("%.2f", groupPrice);
            tvGroupEarnPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(strPrice),
                    DimensUtil.dpToPixels(context, 14), strPrice.indexOf(".") + 1, strPrice.length()));
            tvGroupEarnOriginPrice.setText(String.format("原价 ¥%s", String.format("%.2f", price)));
            tvGroupEarnSaleCount.setText(String.format("拼购价更低 已有%s人抢购", proDetailBean.getSaleNum()));
            tvProductTitle.setText(shareBean.getContent());
        }
    }

    /**
     * Variant for a product detail page. Group pricing depends on the product's getIsBbpItem flag
     * rather than on whether bean is present, and the prices arrive as ready-made strings.
     */
    public void setGroupEarnProductDetailInfo(ProDetailBean proDetailBean, ShareBean shareBean, SponPersonBean bean) {
        this.proDetailBean = proDetailBean;
        this.shareBean = shareBean;
        // Here the item id comes from getBusinessId, not from getLocalItemId as in the other two
        // setters.
        businessItemId = String.valueOf(proDetailBean.getBusinessId());
        if (bean != null) {
            sponId = String.valueOf(bean.getSponId());
        }
        TextView tvTip = dialog.findViewById(R.id.tv_tip);
        String spreadCommision = proDetailBean.getSpreadCommision();
        if (!"0.00".equals(spreadCommision) && !"0.00-0.00".equals(spreadCommision) && !StringUtils.isEmpty(spreadCommision)) {
            tvTip.setText(String.format("%s元", spreadCommision));
        } else {
            tvTip.setVisibility(View.GONE);
        }
        dialog.show();

        WelreVioImageLoader.getInstance().loadImage(proDetailBean.getPicUrl(), R.drawable.ic_goods_default, ivSaveProduct);

        tvProductTitle.setText(proDetailBean.getTitle());
        String memberPrice = proDetailBean.getMemberPrice();
        if (!StringUtils.isEmpty(memberPrice)) {
            if (memberPrice.contains("~")) {
                String[] str = memberPrice.split("~");
                String str2 = str[0];
                tvProductPrice.setText(str2);
            } else {
                tvProductPrice.setText(memberPrice);
            }
        }
        ivQrCode.post(new Runnable() {
            @Override
            public void run() {
                CreateZxingImage createZxingImage = new CreateZxingImage();
                createZxingImage.setQR_LENGTH(SizeUtils.dp2px(ivQrCode.getWidth()), SizeUtils.dp2px(ivQrCode.getHeight()));
                createZxingImage.createQRImageWithHint(shareBean.getTargetUrl(), ivQrCode);
            }
        });

        tvShareProductTitle.setText(shareBean.getTitle());
        tvShareProductContent.setText(shareBean.getContent());
        WelreVioImageLoader.getInstance().loadImage(shareBean.getImageDesc(), R.drawable.ic_goods_default, ivAlbum);
        if (StringUtils.isEmpty(proDetailBean.getSellPointTips())) {
            tvDescription.setText(proDetailBean.getTitle());
        } else {
            tvDescription.setText(proDetailBean.getSellPointTips());
        }

        List<String> strings = Arrays.asList(proDetailBean.getPicsPathList());
        ShareSendPhotoAdapter shareSendPhotoAdapter = new ShareSendPhotoAdapter(strings);
        rvContent.setAdapter(shareSendPhotoAdapter);

        ivQrCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmap = Bitmap.createBitmap(clShareProductCard.getWidth(), clShareProductCard.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawRGB(255, 255, 255); //background is white. otherwise its black
                clShareProductCard.draw(canvas);
                shareSendPhotoAdapter.setBitmap(bitmap);
                shareSendPhotoAdapter.notifyItemChanged(0);
            }
        }, 2000);
        if (proDetailBean.getIsBbpItem()) {
            lnTitleView.setVisibility(View.GONE);
            lnGroupEarnInfo.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.GONE);
            // Without a sponsor bean the person row is hidden, and the two counts keep whatever
            // text they had before.
            if (bean == null) {
                lnPerson.setVisibility(View.GONE);
            } else {
                tvBuyCount.setText(String.valueOf(bean.getGroupNeedNum() - bean.getBuyNum()));
                tvNeedCount.setText(String.valueOf(bean.getNeedEarnNum() - bean.getEarnNum()));
            }
            // Prices are used exactly as received. A groupPrice with no point, such as "20", makes
            // indexOf return -1, so the size range becomes 0 to 2 and covers the whole string.
            String groupPrice = proDetailBean.getGroupPrice(),
                    originPrice = proDetailBean.getMarketPrice();

            tvProductPrice.setText(groupPrice);
            lnGroupEarnPriceInfo.setVisibility(View.VISIBLE);
            lnPrice.setVisibility(View.GONE);
            tvGroupEarnPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder(groupPrice),
                    DimensUtil.dpToPixels(context, 14), groupPrice.indexOf(".") + 1, groupPrice.length()));
            tvGroupEarnOriginPrice.setText(String.format("原价 ¥%s", originPrice));
            tvGroupEarnSaleCount.setText(String.format("拼购价更低 已有%s人抢购", proDetailBean.getSaleNum()));
            tvProductTitle.setText(shareBean.getContent());
        }
    }

    /**
     * Created with the constructing thread's looper, so its messages are handled on the main
     * thread even when sent from doInBackground. arg1 0 opens a loading dialog, arg1 1 closes it
     * and launches the chat app, and any other value is ignored.
     */
    private final Handler handler = new Handler() {
        // Shadows the outer share dialog; it holds only the loading indicator between message 0
        // and message 1.
        private LoadingDialog dialog;

        @Override
        public void handleMessage(Message msg) {

            switch (msg.arg1) {
                case 0:
                    dialog = new LoadingDialog(context);
                    dialog.show();
                    break;
                case 1:
                    // Relies on message 0 having been handled first. Both messages pass through
                    // the same queue in the order they were sent, so the indicator exists by this
                    // point.
                    dialog.dialogDismiss();
                    openWeChat();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Downloads each URL passed to execute on a background thread and saves each decoded image
     * into a Boohee folder on external storage. Back on the main thread it saves the card snapshot
     * and triggers the chat app launch.
     */
    private class DownloadNetworkerImageTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {

            // The loading indicator is shown through the handler because views must not be touched
            // from this background thread.
            Message message = handler.obtainMessage();
            message.arg1 = 0;
            handler.sendMessage(message);

            List<Bitmap> bitmaps = new ArrayList<>();
            for (String s : params) {
                Log.i("456454", "doInBackground: " + s);
                Bitmap bitmap = loadImageFromNetwork(s);
                // Downloads run one after another in parameter order; saveImageToGallery skips a
                // failed one and the loop goes on.
                saveImageToGallery(context, bitmap, s);
                bitmaps.add(bitmap);
            }
            return null;
        }

        /**
         * Writes one photo as JPEG at quality 100 into a Boohee folder at the external storage
         * root, then asks the media scanner to index it.
         */
        private void saveImageToGallery(Context context, Bitmap bitmap, String filePath) {
            // a failed download leaves nothing to save
            if (bitmap == null) {
                return;
            }
            // mkdir creates only the last level, so the storage root itself must already exist.
            File dir = new File(Environment.getExternalStorageDirectory(), "Boohee");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // The name keeps the leading slash: a URL ending in "/a/b.jpg" gives "/b.jpg", and
            // File(dir, child) resolves that as b.jpg inside dir. A string with no slash makes
            // lastIndexOf return -1, and substring then throws.
            String fileName = filePath.substring(filePath.lastIndexOf("/"));
            File targetFile = new File(dir, fileName);
            try {
                FileOutputStream out = new FileOutputStream(targetFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The scan broadcast makes the gallery pick up the new file without waiting for a full
            // rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(targetFile);
            intent.setData(uri);
            context.sendBroadcast(intent);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This bitmap is the outer class field, the card snapshot, not one of the downloaded
            // photos.
            if (bitmap != null) {
                saveBitmap(bitmap);
            }
            Message message = handler.obtainMessage();
            message.arg1 = 1;
            handler.sendMessage(message);

            ToastUtil.showSaveImageComplete(context, "已保存到手机相册");
        }

        /**
         * Returns null when opening or reading the URL throws an IOException, and also when
         * BitmapFactory cannot decode the stream.
         */
        private Bitmap loadImageFromNetwork(String imageUrl) {
            Bitmap drawables = null;
            try {
                drawables = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return drawables;
        }
    }

    /**
     * Every share or save button first reports the share through shareProduct; the three tab
     * labels only change which panel is visible.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Share now saves a fresh render of the card and offers it through the system share
            // chooser. Download photo, below, only saves the render to the pictures folder.
            case R.id.tvShareNow:
                shareProduct();
                saveProductPhoto(true);
                break;
            case R.id.tvDownloadPhoto:
                shareProduct();
                saveProductPhoto(false);
                break;
            case R.id.tvShareToCircle:
                shareProduct();
                // Both social share calls pass empty callbacks, so the result of the share is
                // ignored.
                UMShareAction.share(context, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE, new ShareCallback() {
                    @Override
                    public void onShareComplete(int type, Platform platform) {

                    }
                });
                break;
            case R.id.tvShareToFriend:
                shareProduct();
                UMShareAction.share(context, shareBean, SHARE_MEDIA.WEIXIN, new ShareCallback() {
                    @Override
                    public void onShareComplete(int type, Platform platform) {

                    }
                });
                break;
            case R.id.tvShareToCopy:
                shareProduct();
                // Adds the platform marker as a query parameter: "p?id=3" becomes
                // "p?id=3&platformId=7", and "p" becomes "p?platformId=7". The new URL is written
                // back into shareBean before it is copied.
                String targetUrl = shareBean.getTargetUrl();
                if (!StringUtils.isEmpty(targetUrl)) {
                    if (targetUrl.contains("?")) {
                        shareBean.setTargetUrl(targetUrl + "&platformId=7");
                    } else {
                        shareBean.setTargetUrl(targetUrl + "?platformId=7");
                    }
                }

                copyText(shareBean.getTargetUrl());
                break;
            case R.id.tvCopyAndShare:
                // Copies the description text and then downloads every product photo; the chat app
                // opens only after the download task finishes.
                shareProduct();
                copyText(tvDescription.getText().toString());
                downloadPhoto();
                break;
            case R.id.tvSavePhoto:
                // The tabs are exclusive: all panels are hidden and all labels reset to black,
                // then one panel and its label are highlighted.
                resetTabState();
                clShareRootView.setVisibility(View.VISIBLE);
                tvSavePhoto.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                break;
            case R.id.tvShare:
                resetTabState();
                clShareFriend.setVisibility(View.VISIBLE);
                tvShare.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                break;
            case R.id.tvSendPhoto:
                resetTabState();
                clSendPhoto.setVisibility(View.VISIBLE);
                tvSendPhoto.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                break;
        }

    }

    /**
     * Needs write access to external storage. When it is granted every product photo path is
     * downloaded; when it is refused nothing happens.
     */
    private void downloadPhoto() {
        PermissionCenter.getInstance().checkPermission(context, new PermissionCallBack() {
            @Override
            public void onSuccess(String permission) {
                new DownloadNetworkerImageTask().execute(proDetailBean.getPicsPathList());
            }

            @Override
            public void onfail(String permission) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


    }

    /**
     * Starts the chat app's launcher activity by explicit component in a new task. If the activity
     * cannot be started, for example because the package is missing, the exception is caught and a
     * long toast asks the user to install the app.
     */
    private void openWeChat() {
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showLong("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Replaces the clipboard contents with plain text and confirms with a toast. tvCopyAndShare
     * also uses this for description text, and it gets the same link-copied message.
     */
    private void copyText(String str) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", str);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast(context, "链接已复制");
    }

    /**
     * Puts all three tabs back in the unselected state; each caller then highlights one tab.
     */
    private void resetTabState() {
        tvSavePhoto.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        tvShare.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        tvSendPhoto.setTextColor(ContextCompat.getColor(context, android.R.color.black));

        clShareRootView.setVisibility(View.GONE);
        clShareFriend.setVisibility(View.GONE);
        clSendPhoto.setVisibility(View.GONE);
    }

    /**
     * Asks for write and read storage permission, then renders the card to a file. With isShare
     * the file is offered to other apps; otherwise it is only saved and a toast is shown. A
     * refused request does nothing.
     */
    private void saveProductPhoto(boolean isShare) {
        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        U1CityPermission.Builder builder = new U1CityPermission.Builder(context);
        U1CityPermission uPermission = builder.setListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                if (isShare) {
                    // Passing false suppresses the saved toast, since this file goes straight to
                    // the share chooser.
                    String s = savePhoto(false);
                    File file = new File(s);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);// 构建分享的Intent
                    if (Build.VERSION.SDK_INT >= 24) {
                        Uri uri = UriUtils.file2Uri(file);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    }
                    shareIntent.setType("image/*");
                    Intent intent = Intent.createChooser(shareIntent, "");
                    // Checks that some activity can handle the send intent, so startActivity is
                    // not called when nothing can receive it.
                    if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                } else {
                    savePhoto(true);

                }


            }

            @Override
            public void onPermissionFailure() {

            }
        }).build();
        uPermission.request(permission);

    }

    /**
     * Renders clShareProductCard as it looks now, not the cached snapshot, into a PNG in the
     * external pictures folder. The file is named after the last path segment of the product
     * picture URL, and its absolute path is returned even if writing failed.
     */
    private String savePhoto(boolean toAlbum) {
        String phoneSharedPath = PathUtils.getExternalPicturesPath();
        File dir = new File(phoneSharedPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = proDetailBean.getPicUrl();
        // Keeps the leading slash, which the concatenation below uses as the separator: a URL
        // ending in "/abc.jpg" yields phoneSharedPath + "/abc.jpg".
        String filePath = path.substring(path.lastIndexOf("/"));

        File file1 = new File(phoneSharedPath + filePath);
        // An older file with the same name is removed first so the new render replaces it.
        if (file1.exists()) {
            file1.delete();
        }
        FileOutputStream out = null;
        try {
            // Uses the card's current on-screen size, so the card must already be laid out. A zero
            // width or height makes createBitmap throw IllegalArgumentException.
            Bitmap bitmap = Bitmap.createBitmap(clShareProductCard.getWidth(), clShareProductCard.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRGB(255, 255, 255); //background is white. otherwise its black
            clShareProductCard.draw(canvas);
            out = new FileOutputStream(file1);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            if (toAlbum) {
                ToastUtil.showSaveImageComplete(context, "已保存到手机相册");
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file1);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether compress and flush succeed or throw.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file1.getAbsolutePath();
    }

    //把传入的Bitmap保存为图片文件
    private void saveBitmap(Bitmap bitmap) {
        // Saves as JPEG at quality 100 into a qr_Boohee folder at the external storage root. Like
        // savePhoto, it names the file after the last segment of the picture URL, then requests a
        // media scan.
        File dir = new File(Environment.getExternalStorageDirectory(), "qr_Boohee");
        if (!dir.exists()) {
            dir.mkdir();
        }
        String path = proDetailBean.getPicUrl();
        String filePath = path.substring(path.lastIndexOf("/"));
        File file = new File(dir, filePath);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 分享商品
     */
    private void shareProduct() {
        // Reports the share using the ids stored by the last setter; sponId may be null when no
        // group bean was given. A new presenter is created on every call.
        new ShareProductPresenter(context).shareProduct(businessItemId, sponId);
    }
}
