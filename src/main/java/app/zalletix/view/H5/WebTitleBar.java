/*
 * Drives the title bar of an in-app web page: it wraps six views handed in by the caller and sets
 * the title text, close button, like, share and scan icons from a WebPageBean. setTitleBarByType
 * is the main entry point. It sets the like icon, picks a fixed title by page type, then sets
 * share before scan, because the scan icon's right margin depends on whether share is visible. The
 * scan-buy flag is shared state and must be set before setTitleBarByType or setScanIvStatus runs
 * for the scan icon to appear.
 */
package app.zalletix.view.H5;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.utils.SysHelper;
import app.zalletix.view.customView.ShareGetIntegralPopupWindow;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.text.TitleBarContentWrapper;

import java.util.List;

public class WebTitleBar {

    private TextView titleTv;
    private TextView closeTv;
    private ImageView likeIv;
    private ImageView shareIv;
    private View titleBar;
    //是否解析到可扫码购的页面元素。只有可扫码购的页面元素下载好之后，web 页面的扫码图标才会显示
    private boolean isCarteringItemSupportScanBuy = false;
    private ImageView scanIv;

    /**
     * Views are taken by position, so the list must hold at least six entries in this order: title
     * text, close text, like image, share image, the bar container, scan image. A shorter list
     * throws IndexOutOfBoundsException, and a wrong view type at a cast position throws
     * ClassCastException.
     */
    public WebTitleBar(List<View> views) {
        titleTv = (TextView) views.get(0);
        closeTv = (TextView) views.get(1);
        likeIv = (ImageView) views.get(2);
        shareIv = (ImageView) views.get(3);
        titleBar = views.get(4);
        scanIv = (ImageView) views.get(5);
    }

    public void setCarteringItemSupportScanBuy(boolean carteringItemSupportScanBuy) {
        isCarteringItemSupportScanBuy = carteringItemSupportScanBuy;
    }

    public void initTitleBar(Activity activity) {
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close ends the activity passed to initTitleBar, so the close button does nothing
                // until initTitleBar has been called.
                activity.finish();
            }
        });
    }

    public void setVisibility(int visibility) {
        titleBar.setVisibility(visibility);
    }

    public void setTitle(String content) {
        // TitleBarContentWrapper is given the title view's parent and id and returns the text to
        // show; when it returns empty, the previous title stays.
        String wrapperTitle = new TitleBarContentWrapper((ViewGroup) titleTv.getParent(), titleTv.getId())
                .getWrapperTitle(content);
        if (!StringUtils.isEmpty(wrapperTitle)) {
            titleTv.setText(wrapperTitle);
        }
    }

    //初始化时，发现有舌比特殊类型的 h5 页面，进行对应标题设置逻辑
    public boolean setTitleBarByType(WebPageBean webPageBean) {
        // The returned flag is true for each listed page type that sets a fixed title except pay
        // success, and false for the preset home shop page, pay success and any unlisted type.
        boolean isGone = true;

        // The like icon is shown only on store pages, and its selected or unselected image is set
        // only then.
        setShowLike(webPageBean.isStorePage());
        if (webPageBean.isStorePage()) {
            updateLikeStatus(webPageBean.isStore());
        }

        if (webPageBean.getWebPageType() == WebPageBean.WEB_ARTICLE_PAGE) {//资讯
            setTitle("资讯");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_NOTICE_PAGE) {//公告
            setTitle("公告详情");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_HOME_SHOP_PAGE) {//预设
            isGone = false;
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_DYNAMIC_DETAIL) {//动态
            setTitle("动态详情");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_LAKALA_PAY_PAGE) {
            setTitle("拉卡拉支付");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_NET_BANK_PAY_PAGE) {
            setTitle("银行卡支付");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_UNION_BANK_PAY_PAGE) {
            setTitle("银联卡支付");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_CHECK) {//确认订单页
            setTitle("填写订单");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY) {//支付
            setTitle("订单支付");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_APPLY_REFUND) {//申请退款
            setTitle("申请退款");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY_SUCCESS) {//支付成功
            isGone = false;
            setTitle("支付成功");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_ORDER_PAY_FAILED) {//支付失败
            setTitle("支付失败");
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_STORE_LIST) {//门店列表
            setTitle("门店列表");
        } else {
            isGone = false;
        }
        // Share must be set before scan, because setScanIvStatus reads shareIv's visibility to
        // choose the scan icon's margin.
        setShowShare(webPageBean);
        setScanIvStatus(webPageBean);
        return isGone;
    }

    public void setShowLike(boolean show) {
        if (show) {
            likeIv.setVisibility(View.VISIBLE);
        } else {
            likeIv.setVisibility(View.GONE);
        }
    }


    public void setShowShare(WebPageBean webPageBean) {
        boolean show = webPageBean.isSharePage();
        boolean isNewsPage = webPageBean.getWebPageType() == WebPageBean.WEB_ARTICLE_PAGE;
        //可分享页面显示分享；资讯页面出现分享弹框并设置标题里分享 icon
        shareIv.setVisibility(show ? View.VISIBLE : View.GONE);

        // Only article pages get the share-for-points tips popup. It is armed here whether or not
        // share is visible, and the popup checks the config again when it fires.
        if (isNewsPage) {
            initShareGetIntegralTipsPopupWindow();
            //标题里分享 icon ，根据是否开启了分享得积分全局设置，显示不同 icon
            shareIv.setImageResource(SysHelper.getShareBusinessConfig().isOpenShareArticleSendIntegral() ? R.drawable.ic_share_get_integral_b
                    : R.drawable.ic_title_share);
        }
    }

    public void setScanIvStatus(WebPageBean webPageBean) {
        // The scan icon needs both a page that allows scanning and the scan-buy flag set
        // beforehand through setCarteringItemSupportScanBuy.
        boolean show = webPageBean.isScanPage() && isCarteringItemSupportScanBuy;
        scanIv.setVisibility(show ? View.VISIBLE : View.GONE);

        if (scanIv.getVisibility() == View.VISIBLE) {
            // The cast assumes scanIv sits directly in a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scanIv.getLayoutParams();
            // With share showing, a 15dp right margin separates the two icons; otherwise the
            // margin is reset to 0 so an earlier setting doesn't linger.
            if (shareIv.getVisibility() == View.VISIBLE && show) {
                layoutParams.rightMargin = SizeUtils.dp2px(15);
            } else {
                layoutParams.rightMargin = 0;
            }
            scanIv.setLayoutParams(layoutParams);
        }
    }

    private void initShareGetIntegralTipsPopupWindow() {
        ViewTreeObserver vto = shareIv.getViewTreeObserver();
        if (vto != null) {
            // Waits for the next global layout so shareIv has a position before the popup is
            // anchored to it. The listener removes itself on its first callback, so each call
            // shows the popup at most once.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    vto.removeOnGlobalLayoutListener(this);
                    if (SysHelper.getShareBusinessConfig().isOpenShareArticleSendIntegral()) {
                        ShareGetIntegralPopupWindow popupWindow = new ShareGetIntegralPopupWindow();
                        popupWindow.show(shareIv);
                    }
                }
            });
        }
    }

    /**
     * The title's maximum width drops from 9 to 7 ems while the close button is shown, leaving
     * room for it.
     */
    public void setShowClose(boolean showClose) {
        if (showClose) {
            closeTv.setVisibility(View.VISIBLE);
            titleTv.setMaxEms(7);
        } else {
            closeTv.setVisibility(View.GONE);
            titleTv.setMaxEms(9);
        }
    }

    public void updateLikeStatus(boolean isLike) {
        if (isLike) {
            likeIv.setImageResource(R.drawable.ic_collect_sel);
        } else {
            likeIv.setImageResource(R.drawable.ic_collect_nor);
        }
    }

    public View getTitleBar() {
        return titleBar;
    }
}
