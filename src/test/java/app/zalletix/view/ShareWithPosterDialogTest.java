/*
 * Tests sharing from a bargain's detail and list, using one AppDriver per test built in setUp on a
 * JUnit temporary folder and closed in tearDown. Each test has a member with a long name and a
 * stubbed detail for bargain 77. openSharePanel launches the detail, pumps the looper, and taps
 * the toolbar icon. openPoster then taps the poster entry and finds the ShareWithPosterDialog
 * among the shown dialogs. Tests run on a screen 2000dp tall.
 */
package app.zalletix.view;

import static app.zalletix.view.coupon.NewCouponActivityTest.pump;
import static app.zalletix.view.product.productMenu.GoodsClassFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.bargain.BargainDetailActivity;
import app.zalletix.view.bargain.BusinessBargainListActivity;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing and posters, from a bargain's detail: the share panel, the QR poster it opens, and what
 * the poster's buttons do on a device without the share apps; the bargain list's QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShareWithPosterDialogTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(answers.getRoot().toPath());
        // a nick name too long for the poster
        AppDriver.signIn(AppDriver.MEMBER.replace("\"customerName\":\"张三\"", "\"customerName\":\"欧阳明月清风\""));
        // Stubbed before any test opens the detail; price 89 and bottom price 0 reach the poster
        // as two-decimal prices.
        driver.answerOk("EasySupport.GetCustomerBargainDetail", "{\"bargainId\":\"51\",\"bargainType\":\"1\",\"title\":\"保温杯\","
                + "\"picUrl\":\"http://img/cup.jpg\",\"price\":\"89\",\"bottomPrice\":\"0\",\"status\":\"1\",\"hasBargainAmount\":\"30\","
                + "\"restBargainAmount\":\"59\",\"serverTime\":\"2024-05-10 10:00:00\",\"bargainEndTime\":\"2024-05-11 10:00:00\","
                + "\"bargainPosterUrl\":\"http://h5/bargain/77\",\"customerList\":[],\"moreBargainList\":[],\"bargainButtonList\":[]}");
    }

    @After
    public void tearDown() {
        driver.close();
    }

    /**
     * Returns the first shown dialog of the type that is still showing; isShowing filters out any
     * that have since been dismissed.
     */
    private static Dialog showing(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the bargain's detail as "my bargains" and a push do, then its share panel. */
    private View openSharePanel() throws Exception {
        Activity detail = driver.launch(BargainDetailActivity.class,
                new Intent(AppDriver.app(), BargainDetailActivity.class).putExtra("bargainDetailId", "77"));
        // Gives the detail answer time to arrive and be bound before the toolbar icon is tapped.
        pump(driver, 1000);
        detail.findViewById(R.id.toolbar_right_iv).performClick();
        driver.settle(100);
        // The share panel is the dialog now shown.
        return AppDriver.shownDialog().getWindow().getDecorView();
    }

    private ShareWithPosterDialog openPoster() throws Exception {
        ((View) AppDriver.find(openSharePanel(), "二维码海报").getParent()).performClick();
        driver.settle(100);
        return (ShareWithPosterDialog) showing(ShareWithPosterDialog.class);
    }

    @Test
    public void posterShowsTheMaskedMemberThePricesAndItsWay() throws Exception {
        ShareWithPosterDialog poster = openPoster();

        String shown = AppDriver.visibleText(poster.getWindow().getDecorView());
        // The masked name keeps the first two and last two characters, with two asterisks in
        // between.
        assertTrue(shown, shown.contains("【欧阳**清风】 邀你帮忙助力~") && shown.contains("保温杯"));
        // Bottom price 0 and price 89 from the stub are shown as ¥0.00 and ¥89.00.
        assertTrue(shown, shown.contains("¥0.00") && shown.contains("¥89.00") && shown.contains("【长按识别帮好友砍一刀】"));
    }

    @Test
    public void sharingThePosterToWeChatWithoutTheAppSaysSoAndKeepsItOpen() throws Exception {
        ShareWithPosterDialog poster = openPoster();

        AppDriver.find(poster.getWindow().getDecorView(), "微信").performClick();
        pump(driver, 500);

        // Robolectric has no WeChat, so the share fails with a toast and the poster stays open.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(poster.isShowing());
        // only a share that went through counts for the bargain
        assertTrue(driver.backend.requests("EasySupport.SubmitShareBargain").isEmpty());
    }

    @Test
    public void copyingTheLinkCopiesAShortLinkOfTheBargain() throws Exception {
        driver.answerOk("EasySupport.GetShortUrl", "{\"shortUrl\":\"http://s.example/b77\"}");
        ((View) AppDriver.find(openSharePanel(), "复制链接").getParent()).performClick();
        pump(driver, 500);

        String asked = driver.backend.requests("EasySupport.GetShortUrl").get(0).param("OriginalUrl");
        // The long link sent for shortening carries the bargain id from the intent and ends with
        // platformId 7.
        assertTrue(asked, asked.contains("myBargainId=77") && asked.endsWith("&platformId=7"));
        ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The short url from the answer, not the long one, lands on the clipboard.
        assertEquals("http://s.example/b77", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theBargainListsQrCodeShowsItsLinkAndCloses() throws Exception {
        driver.answerOk("EasySupport.GetBusinessBargainList", "{\"title\":\"周末砍价\",\"tmallShopLogo\":\"http://img/logo.png\",\"bargainList\":[]}");
        Activity bargains = driver.launch(BusinessBargainListActivity.class,
                new Intent(AppDriver.app(), BusinessBargainListActivity.class).putExtra("advertisementType", "42"));
        pump(driver, 1000);
        bargains.findViewById(R.id.toolbar_right_iv).performClick();
        driver.settle(100);
        tap(AppDriver.find(AppDriver.shownDialog().getWindow().getDecorView(), "二维码"));
        driver.settle(100);

        View qr = AppDriver.shownDialog().getWindow().getDecorView();
        // The QR image is read back as a bitmap and decoded, so the check covers the generated
        // code and not just the view.
        Bitmap code = ((BitmapDrawable) ((ImageView) AppDriver.find(qr, "@qr_img")).getDrawable()).getBitmap();
        // Only the path of the encoded link is checked.
        assertTrue(QRCodeDecoder.syncDecodeQRCode(code).contains("/easyPromotionBargain?"));
        AppDriver.find(qr, "@qr_colse").performClick();
        // The close button dismisses the QR dialog, leaving none shown.
        assertNull(AppDriver.shownDialog());
    }

    @Test
    public void savingThePosterTellsTheMemberWhereToFindIt() throws Exception {
        ShareWithPosterDialog poster = openPoster();

        AppDriver.find(poster.getWindow().getDecorView(), "保存图片").performClick();
        driver.settle(200);

        // Saving closes the poster and shows a save-tip dialog in its place.
        assertTrue(!poster.isShowing());
        assertTrue(showing(PosterSaveTipDialog.class) != null);
    }
}
