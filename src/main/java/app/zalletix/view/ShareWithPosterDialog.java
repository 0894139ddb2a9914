/*
 * Builds and shows a full-width poster dialog for one product: a rounded product image, the title,
 * the current price, the struck-through original price, a generated QR code and a tag area whose
 * texts depend on the poster type. The user can then save or share a bitmap of that poster.
 * initView runs from the constructor, binds every view and wires the close button and five action
 * buttons; showDialog must then be called to fill the content and show the dialog. Each action
 * click goes through doClickBiz, which captures the goods-info layout as a bitmap and passes it
 * either to save2Album or to one of four share engines. Save and share results are reported
 * through the Save2AlbumCallback passed to setSave2AlbumCallback, if one is set.
 */
package app.zalletix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.zalletix.R;
import app.zalletix.core.Constants;
import app.zalletix.view.bargain.BargainDetailActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.ZXingScanner.CreateZxingImage;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.file.FileOptions;
import com.sylarix.androidframe.common.file.StorageFileManager;
import com.sylarix.androidframe.common.image.ImageOperator;
import com.sylarix.androidframe.common.toast.ToastUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareBean;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.engine.QQShareEngine;
import welrevio.umengcenter.share.engine.SinaWeiboShareEngine;
import welrevio.umengcenter.share.engine.WeChatCircleShareEngine;
import welrevio.umengcenter.share.engine.WeChatShareEngine;

import rx.functions.Action1;

public class ShareWithPosterDialog extends Dialog {

    private static final int LAYOUT_RES_ID = R.layout.dialog_qr_poster;
    private static final int GOODS_PIC_PLACE_HOLDER = R.drawable.image_base_no_net;
    /**
     * Window in milliseconds for throttleFirst on the five action buttons. Only the first click in
     * each 500 ms window is handled and later ones in it are dropped, so a double tap captures and
     * shares once. The close button is not throttled.
     */
    private static final long CLICK_THROTTLE_TIME = 500;

    @interface headTypeAnn {
    }

    // 顶部标签文字
    private static final String GROUP_LABEL = "拼团";
    /**
     * Heads of the savings line: HEAD_OF_GROUP_ON serves group posters and HEAD_OF_DISCOUNT serves
     * product-detail type 1. getTipTxt puts " ¥ " and the saved amount after either one.
     */
    private static final String HEAD_OF_GROUP_ON = "拼团立省";
    private static final String HEAD_OF_DISCOUNT = "立省";
    private static final String BARGAIN_NORMAL_LABEL = "砍价";
    private static final String BARGAIN_0_LABEL = "免单";

    // 顶部注释文字
    private static final String DISCOUNT_TIP = "超值好物 限时疯抢";
    private static final String GROUP_TIP = "超值好物 限时拼购";
    private static final String BARGAIN_NORMAL_TIP = "砍价享底价";
    private static final String BARGAIN_0_TIP = "0元拿好物";

    /**
     * Indexed by poster kind: entry 0 for types 0 and 1, entry 1 for type 2, and entry 2 for every
     * product-detail poster (type 3).
     */
    private static final String[] QR_TIP_TXT = {
            "【长按识别帮好友砍一刀】",
            "【长按识别参与活动】",
            "长按识别，查看详情"
    };

    /**
     * Entry 2 is used for type 0, entry 0 for type 1 and entry 1 for type 2. Each is placed after
     * the masked name from getCustomerNickName and one space.
     */
    private static final String[] CUSTOMER_TIP_TXT = {
            "邀你帮忙砍价~",
            "邀您一起低价拼购",
            "邀你帮忙助力~"
    };

    /**
     * 保存到相册
     */
    private static final int SAVE_ALBUM = 0;

    /**
     * 分享到微信
     */
    private static final int SHARE_WECHAT = 1;

    /**
     * 分享到朋友圈
     */
    private static final int SHARE_CIRCLE = 2;

    /**
     * 分享到qq
     */
    private static final int SHARE_QQ = 3;

    /**
     * 分享到微博
     */
    private static final int SHARE_WEIBO = 4;

    @interface shareBizType {
    }
    /**
     * 昵称完整显示的最大长度
     */
    private static final int NICK_NAME_COMPLETED_SHOW_MAX_LENGTH = 5;
    /**
     * Context given to the constructor, used for inflation, drawables, dp conversion, toasts, file
     * storage and every share engine.
     */
    private Context mContext;
    private ImageView mIvGoods;
    private ImageView mIvTag;
    private TextView mTvCustomerTip;
    private TextView mTvGoodsTitle;
    private TextView mTvCurPrice;
    private TextView mTvOriPrice;
    private ImageView mIvQrCode;
    private ImageView mIvClose;
    /**
     * Root of the poster area. showDialog sets its size, and its drawn content is what
     * createPosterBmp captures into the saved or shared image.
     */
    private ConstraintLayout mClGoodsInfo;
    /**
     * Hidden only for product-detail type 0.
     */
    private ConstraintLayout mClTagContainer;
    private TextView mTvQrTip;
    private TextView mTvProDetailTag;
    private TextView mTvProDetailCustomerTip;
    private TextView mTvGroupOnTip;
    /**
     * Shared by every price method. The "0.00" pattern always gives two decimals (12.5 becomes
     * 12.50) and uses the default locale's symbols, so the decimal separator may not be a dot.
     */
    private DecimalFormat mPriceFormat = new DecimalFormat("0.00");

    /**
     * Rebuilt on each action click in doClickBiz, so it holds the bitmap of the latest click.
     */
    private ShareBean mShareBean;
    private Bitmap mShareBmp;
    private BargainDetailActivity.Save2AlbumCallback mSave2AlbumCallback;

    /**
     * Passes the share state on to mSave2AlbumCallback if one is set; the platform argument is not
     * passed on. All four share engines report through this one instance.
     */
    private ShareCallback mShareCallback = new ShareCallback() {
        @Override
        public void onShareComplete(int state, Platform platform) {
            if (mSave2AlbumCallback != null) {
                mSave2AlbumCallback.shareCompleted(state);
            }
        }
    };

    public ShareWithPosterDialog(Context context) {
        // Uses the fullscreen dialog style.
        this(context, R.style.dialog_fullscreen);
    }

    public ShareWithPosterDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Views are bound here, before any showDialog call, so showDialog can fill them directly.
        initView();
    }

    private void initView() {
        // Transparent window background, so only the inflated layout is visible.
        getWindow().setBackgroundDrawableResource(R.color.transparents);
        View view = LayoutInflater.from(mContext).inflate(LAYOUT_RES_ID, null);
        setContentView(view);

        getWindow().setGravity(Gravity.CENTER);
        // Zero decor padding plus MATCH_PARENT width let the content span the whole screen width,
        // which the centring margin in showDialog is computed against.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // A tap outside the poster does not close it, but the back key does; the close icon calls
        // dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        mClGoodsInfo = view.findViewById(R.id.poster_info_rl);
        mClTagContainer = view.findViewById(R.id.poster_tip_container_cl);
        mIvGoods = view.findViewById(R.id.poster_goods_iv);
        mIvTag = view.findViewById(R.id.poster_tag_iv);
        mTvCustomerTip = view.findViewById(R.id.poster_customer_tip_tv);
        mTvGoodsTitle = view.findViewById(R.id.poster_goods_title_tv);
        mTvCurPrice = view.findViewById(R.id.poster_current_price_tv);
        mTvOriPrice = view.findViewById(R.id.poster_ori_price_tv);
        mIvQrCode = view.findViewById(R.id.poster_qrcode_iv);
        mTvProDetailTag = view.findViewById(R.id.poster_pro_detail_tag_tv);
        mTvProDetailCustomerTip = view.findViewById(R.id.poster_pro_detail_customer_tip_tv);
        mIvClose = view.findViewById(R.id.poster_close_iv);

        TextView tvSave2Album = view.findViewById(R.id.poster_save_tv);
        TextView tvShare2WeChat = view.findViewById(R.id.poster_wechat_tv);
        TextView tvShare2Circle = view.findViewById(R.id.poster_circle_tv);
        TextView tvShare2QQ = view.findViewById(R.id.poster_qq_tv);
        TextView tvShare2Weibo = view.findViewById(R.id.poster_weibo_tv);

        mTvGroupOnTip = view.findViewById(R.id.poster_groupon_price_tip_tv);
        mTvQrTip = view.findViewById(R.id.poster_qrcode_tip_tv);

        RxView.clicks(mIvClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        RxView.clicks(tvSave2Album).throttleFirst(CLICK_THROTTLE_TIME,TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SAVE_ALBUM);
            }
        });

        RxView.clicks(tvShare2WeChat).throttleFirst(CLICK_THROTTLE_TIME,TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SHARE_WECHAT);
            }
        });

        RxView.clicks(tvShare2Circle).throttleFirst(CLICK_THROTTLE_TIME,TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SHARE_CIRCLE);
            }
        });

        RxView.clicks(tvShare2QQ).throttleFirst(CLICK_THROTTLE_TIME,TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SHARE_QQ);
            }
        });

        RxView.clicks(tvShare2Weibo).throttleFirst(CLICK_THROTTLE_TIME,TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doClickBiz(SHARE_WEIBO);
            }
        });


    }

    /**
     * @param type             0免单 1砍价 2拼团 3商品详情页
     * @param imgUrl           商品主图
     * @param title            商品标题
     * @param curPrice         现价
     * @param oriPrice         原价
     * @param decodedContent   二维码内容
     */
    public void showDialog(int type, String imgUrl, String title, double curPrice,
                           double oriPrice, String decodedContent) {
        // Delegates with proDetailType 0 and an empty tag. These only matter when type is 3, where
        // proDetailType 0 hides the tag area.
        showDialog(type, imgUrl, title, curPrice, oriPrice, decodedContent, 0, "");
    }

    /**
     * 显示当前弹框
     *
     * @param type          0免单 1砍价 2拼团 3商品详情页
     * @param imgUrl        商品主图
     * @param title         商品标题
     * @param curPrice      现价
     * @param oriPrice      原价
     * @param decodedContent 二维码内容
     * @param proDetailType 商品详情页显示的类型 0~4
     * @param proDetailTag  类型为1时显示的标签头
     */
    public void showDialog(int type, String imgUrl, String title, double curPrice,
                           double oriPrice, String decodedContent, int proDetailType, String proDetailTag) {
        // The poster is 87.8% of the screen width. For example, 1080 px gives (int) 948.24 = 948
        // px, and the left margin (1080 - 948) / 2 = 66 px centres it.
        int shareContentWidth = (int) (ScreenUtils.getScreenWidth() * 0.878f);

        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(shareContentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLp.setMargins((ScreenUtils.getScreenWidth() - shareContentWidth) / 2, 0, 0, 0);
        mClGoodsInfo.setLayoutParams(rlLp);
        // The product image is a square as wide as the poster.
        mIvGoods.setLayoutParams(new ConstraintLayout.LayoutParams(shareContentWidth, shareContentWidth));
        // Only the top corners are rounded, with radius argument 5.
        WelreVioImageLoader.getInstance().loadCustomRoundImage(imgUrl, 5, GOODS_PIC_PLACE_HOLDER,
                RoundedCornersTransformation.CornerType.TOP, mIvGoods);
        mTvGoodsTitle.setText(title);
        mTvCurPrice.setText(formatCurPrice(curPrice));
        mTvOriPrice.setText(formatOriPrice(oriPrice));
        // setFlags replaces the paint's flags, leaving anti-aliasing plus strike-through on the
        // original price.
        mTvOriPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        CreateZxingImage createZxingImage = new CreateZxingImage();
        // The QR image is 82 dp square, converted to pixels for this context's density.
        createZxingImage.setQR_LENGTH(DimensUtil.dpToPixels(mContext, 82),
                DimensUtil.dpToPixels(mContext, 82));
        createZxingImage.createQRImageWithHint(decodedContent, mIvQrCode);

        // Type picks the tag image, invite text, QR hint and whether the savings line shows.
        // Values other than 0 to 3 match no case and leave those views as they were. No branch
        // sets views back to VISIBLE, so a GONE set here carries over if this instance is shown
        // again with another type.
        switch (type) {
            case 0:
                // 免单
                mIvTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_poster_exemption));
                mTvCustomerTip.setText(String.format("%s %s", getCustomerNickName(), CUSTOMER_TIP_TXT[2]));
                mTvQrTip.setText(QR_TIP_TXT[0]);
                mTvGroupOnTip.setVisibility(View.GONE);
                mTvProDetailTag.setVisibility(View.GONE);
                mTvProDetailCustomerTip.setVisibility(View.GONE);
                break;
            case 1:
                // 砍价
                mIvTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_poster_normal_bargain));
                mTvCustomerTip.setText(String.format("%s %s", getCustomerNickName(), CUSTOMER_TIP_TXT[0]));
                mTvQrTip.setText(QR_TIP_TXT[0]);
                mTvGroupOnTip.setVisibility(View.GONE);
                mTvProDetailTag.setVisibility(View.GONE);
                mTvProDetailCustomerTip.setVisibility(View.GONE);
                break;
            case 2:
                // 拼团
                mIvTag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_poster_groupon));
                mTvCustomerTip.setText(String.format("%s %s", getCustomerNickName(), CUSTOMER_TIP_TXT[1]));
                mTvQrTip.setText(QR_TIP_TXT[1]);
                mTvGroupOnTip.setText(getTipTxt(HEAD_OF_GROUP_ON, curPrice, oriPrice));
                mTvProDetailTag.setVisibility(View.GONE);
                mTvProDetailCustomerTip.setVisibility(View.GONE);
                break;
            case 3:
                // 在商品详情页显示
                showUiWhenFromProDetail(proDetailType, curPrice, oriPrice, proDetailTag);
                break;
        }

        show();
    }

    /**
     * Joins head, "¥" and the saving with spaces. With HEAD_OF_DISCOUNT, 79.90 and 99.00 it gives
     * the head followed by " ¥ 19.10".
     */
    private String getTipTxt(String head, double curPrice, double oriPrice) {
        return String.format("%s %s %s", head, "¥", getSavePrice(curPrice, oriPrice));
    }

    /**
     * Subtracts the current price from the original through BigDecimal and formats the result with
     * two decimals. A current price above the original gives a negative amount: current 10 and
     * original 8 give -2.00.
     */
    private String getSavePrice(double curPrice, double oriPrice) {
        BigDecimal curBdValue = new BigDecimal(curPrice);
        BigDecimal oriValue = new BigDecimal(oriPrice);
        double save = oriValue.subtract(curBdValue).doubleValue();
        return String.valueOf(mPriceFormat.format(save));
    }

    /**
     * Splits the formatted price at the dot so the integer part is drawn at size 19, and the "¥"
     * and decimals at size 12. For example, 12.5 gives a small ¥, a large 12, a dot at default
     * size, then a small 50. If the locale's separator is not a dot, the whole number stays large
     * after a small ¥.
     */
    private SpannableStringBuilder formatCurPrice(double curPrice) {
        String priceStr = mPriceFormat.format(curPrice);
        if (priceStr.contains(".")) {
            String[] splitResult = priceStr.split("\\.");
            return new SpanUtils()
                    .append("¥").setFontSize(12, true)
                    .append(splitResult[0]).setFontSize(19, true)
                    .append(".")
                    .append(splitResult[1]).setFontSize(12, true).create();
        }
        return new SpanUtils()
                .append("¥").setFontSize(12, true)
                .append(priceStr).setFontSize(19, true).create();
    }

    /**
     * Gives "¥" plus two decimals, so 99 becomes ¥99.00.
     */
    private String formatOriPrice(double oriPrice) {
        return String.format(Locale.getDefault(), "%s%s", "¥", mPriceFormat.format(oriPrice));
    }

    /**
     * Builds the display name for the invite text from Constants.cust. A nickname of up to five
     * characters is kept as is; a longer one keeps its first two and last two characters around **
     * inside 【】, so abcdefg becomes 【ab**fg】. With no nickname, the mobile shows its first two,
     * **, and last two without brackets, so 12345678901 becomes 12**01. With neither, the result
     * is empty and the invite text starts with a space.
     */
    private String getCustomerNickName() {
        StringBuilder stringBuilder = new StringBuilder();
        String nickName = Constants.cust.getCustomerName();
        if (!TextUtils.isEmpty(nickName)) {
            if (nickName.length() > NICK_NAME_COMPLETED_SHOW_MAX_LENGTH) {
                stringBuilder.append("【");
                stringBuilder.append(nickName.substring(0, 2));
                stringBuilder.append("**");
                stringBuilder.append(nickName.substring(nickName.length() - 2,
                        nickName.length()));
                stringBuilder.append("】");
            } else {
                stringBuilder.append(nickName);
            }
        } else {
            String mobile = Constants.cust.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                stringBuilder.append(mobile.substring(0, 2));
                stringBuilder.append("**");
                stringBuilder.append(mobile.substring(mobile.length() - 2,
                        mobile.length()));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Receives save results directly and share results through mShareCallback. It may stay null,
     * in which case both kinds of result are dropped.
     */
    public void setSave2AlbumCallback(BargainDetailActivity.Save2AlbumCallback save2AlbumCallback) {
        mSave2AlbumCallback = save2AlbumCallback;
    }

    private void doClickBiz(int type) {
        // The poster is captured again on every click, so an image that arrived after an earlier
        // click, or another product shown since, is in it. A failed capture shows a toast.
        mShareBmp = createPosterBmp();
        if (mShareBmp == null) {
            ToastUtil.showToast(mContext, "图片生成失败");
            return;
        }
        // All four share targets send the image of this click.
        mShareBean = new ShareBean();
        mShareBean.setBitmap(mShareBmp);
        // Only the five action constants reach here from initView; any other value would do
        // nothing after the capture.
        switch (type) {
            case SAVE_ALBUM:
                save2Album(mShareBmp);
                break;
            case SHARE_WECHAT:
                share2WeChat(mShareBean);
                break;
            case SHARE_CIRCLE:
                share2WeChatCircle(mShareBean);
                break;
            case SHARE_QQ:
                share2QQ(mShareBean);
                break;
            case SHARE_WEIBO:
                share2Weibo(mShareBean);
                break;
        }
    }

    /**
     * Hides the close icon for the capture and restores it in the same call, so the icon stays on
     * screen but is left out of the image. The bitmap takes the layout's current width and height,
     * which exist once the shown dialog has been laid out.
     */
    private Bitmap createPosterBmp() {
        mIvClose.setVisibility(View.INVISIBLE);
        Bitmap bitmap = ImageOperator.createViewBitmap(mClGoodsInfo,
                mClGoodsInfo.getWidth(), mClGoodsInfo.getHeight());
        mIvClose.setVisibility(View.VISIBLE);
        return bitmap;
    }

    /**
     * 在商品详情页显示的样式
     *
     * @param proDetailType
     * @param curPrice
     * @param oriPrice
     * @param proDetailTag  类型为1时的标签头
     */
    private void showUiWhenFromProDetail(int proDetailType, double curPrice, double oriPrice,
                                         String proDetailTag) {
        // Product-detail posters never show the tag image or the customer invite; the tag text
        // view and its tip are used instead.
        mIvTag.setVisibility(View.GONE);
        mTvCustomerTip.setVisibility(View.GONE);
        mTvQrTip.setText(QR_TIP_TXT[2]);
        // Values outside 0 to 4 leave the tag texts and the savings line as they were.
        switch (proDetailType) {
            case 0:
                // 不显示标签部分
                mClTagContainer.setVisibility(View.GONE);
                mTvGroupOnTip.setVisibility(View.GONE);
                break;
            case 1:
                // 显示传入的标签头和立省金额
                mTvProDetailTag.setText(proDetailTag);
                mTvProDetailCustomerTip.setText(DISCOUNT_TIP);
                mTvGroupOnTip.setText(getTipTxt(HEAD_OF_DISCOUNT, curPrice, oriPrice));
                break;
            case 2:
                // 拼团
                mTvProDetailTag.setText(GROUP_LABEL);
                mTvProDetailCustomerTip.setText(GROUP_TIP);
                mTvGroupOnTip.setText(getTipTxt(HEAD_OF_GROUP_ON, curPrice, oriPrice));
                break;
            case 3:
                // 免单
                mTvProDetailTag.setText(BARGAIN_0_LABEL);
                mTvProDetailCustomerTip.setText(BARGAIN_0_TIP);
                // Free-order and bargain detail posters show no savings line.
                mTvGroupOnTip.setVisibility(View.GONE);
                break;
            case 4:
                // 砍价
                mTvProDetailTag.setText(BARGAIN_NORMAL_LABEL);
                mTvProDetailCustomerTip.setText(BARGAIN_NORMAL_TIP);
                mTvGroupOnTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 保存到相册
     *
     * @param bmp
     */
    private void save2Album(Bitmap bmp) {
        // Saves into the picture directory returned by StorageFileManager. The name is built from
        // the current time in milliseconds, so each save writes a new JPEG file. The full path
        // goes to saveSuccess; a failed write calls saveFail.
        FileOptions fo = new FileOptions();
        fo.setFileType(StorageFileManager.TYPE_PICTURE);
        File rootBargainDir = StorageFileManager.getRootFileDir(mContext, fo);
        String shareImgName = "ldyshare_" + System.currentTimeMillis() + ".jpg";
        String album = rootBargainDir.getAbsolutePath() + "/" + shareImgName;
        boolean ok = ImageUtils.save(bmp, album, Bitmap.CompressFormat.JPEG);
        if (ok) {
            if (mSave2AlbumCallback != null) {
                mSave2AlbumCallback.saveSuccess(album);
            }
        } else {
            if (mSave2AlbumCallback != null) {
                mSave2AlbumCallback.saveFail();
            }
        }
    }

    private void share2WeChat(ShareBean shareBean) {
        // A new engine is created for each share, and the result arrives through mShareCallback;
        // the other three share methods follow the same pattern.
        WeChatShareEngine shareEngine = new WeChatShareEngine();
        shareEngine.share(mContext, shareBean, mShareCallback);
    }

    private void share2WeChatCircle(ShareBean shareBean) {
        WeChatCircleShareEngine shareEngine = new WeChatCircleShareEngine();
        shareEngine.share(mContext, shareBean, mShareCallback);
    }

    private void share2QQ(ShareBean shareBean) {
        QQShareEngine shareEngine = new QQShareEngine();
        shareEngine.share(mContext, shareBean, mShareCallback);
    }

    private void share2Weibo(ShareBean shareBean) {
        SinaWeiboShareEngine shareEngine = new SinaWeiboShareEngine();
        shareEngine.share(mContext, shareBean, mShareCallback);
    }

}
