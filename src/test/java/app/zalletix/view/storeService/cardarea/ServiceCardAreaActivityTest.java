/*
 * Robolectric tests for service cards, built on AppDriver and StubBackend like the store-service
 * tests, whose root, tap and openFromHomeAdvert helpers they reuse. One path goes from the card
 * zone through a card's detail to a purchase that ends in a started web-view intent, whose posted
 * form is inspected. Another goes from the member tab to a bought card's detail and payment code.
 * The remaining tests feed failure answers or an unparseable body and check the toast, the
 * dismissed loading dialog, or the message shown on the detail page.
 */
package app.zalletix.view.storeService.cardarea;

import static app.zalletix.view.storeService.StoreServiceActivityTest.root;
import static app.zalletix.view.storeService.StoreServiceActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.storeService.StoreServiceActivityTest;
import app.zalletix.view.storeService.mycard.MyServiceCardActivity;
import app.zalletix.view.storeService.mycard.myoncecard.MyOnceCardDetailActivity;

import backend.StubBackend;

import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Service cards (次卡): the card zone (home advert of type 38) leads to a card's detail and
 * its purchase; the member tab's "my cards" to a bought card with its usable services and pay code.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCardAreaActivityTest {

    @Test
    public void aCardFromTheHomeAdvertIsBoughtThroughTheCheckoutPage() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetCustomerHomeAdvertPopup", "{\"isShowPopup\":\"1\",\"advertList\":[{\"advertisementType\":\"38\",\"recordId\":\"7\"}]}");
            driver.answerOk("EasySupport.GetCardSeriesList", "{\"cardSeriesList\":[{\"seriesId\":\"2\",\"seriesName\":\"美容卡\"}]}");
            driver.answerOk("EasySupport.GetDefaultCardZoneList", "{\"title\":\"次卡专区\",\"total\":\"1\",\"cardList\":[{\"cardId\":\"5\","
                    + "\"title\":\"十次洗护卡\",\"memberPrice\":\"199.00\",\"status\":\"1\"}]}");
            driver.answerOk("EasySupport.GetCardDetail", "{\"title\":\"十次洗护卡\",\"status\":\"1\",\"memberPrice\":\"199.00\",\"price\":\"299.00\","
                    + "\"validDate\":\"购买后一年有效\",\"cardCanUseServiceList\":[{\"serviceName\":\"洗护\",\"times\":\"10\"}]}");
            // SubmitBuyCard returns an empty result. The token T1 from GetAuthTokenInfo must then
            // appear in the checkout form.
            driver.answerOk("EasySupport.SubmitBuyCard", "{}");
            driver.answerOk("EasySupport.GetAuthTokenInfo", "{\"authToken\":\"T1\"}");

            driver.launch(MainActivity.class);
            Activity area = StoreServiceActivityTest.openFromHomeAdvert(driver);
            assertTrue(area instanceof ServiceCardAreaActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(area), "十次洗护卡") != null, 8000));
            String shown = AppDriver.visibleText(root(area));
            // The visible text is passed as the assertion message, so a failure prints what the
            // page showed.
            assertTrue(shown, shown.contains("次卡专区") && shown.contains("全部") && shown.contains("美容卡"));
            // the first tab is "全部", series "0"
            assertEquals("0", driver.backend.requests("EasySupport.GetDefaultCardZoneList").get(0).param("SeriesId"));

            // tap climbs from the title text to the clickable card row.
            tap(AppDriver.find(root(area), "十次洗护卡"));
            Activity detail = driver.followNext();
            assertTrue(detail instanceof CardDetailActivity);
            // 立即购买 shows before the detail's answer: wait for what the answer fills in.
            assertTrue(driver.waitFor(() -> AppDriver.visibleText(root(detail)).contains("购买后一年有效"), 8000));

            AppDriver.find(root(detail), "立即购买").performClick();
            // The purchase opens no native screen. The test waits until Robolectric has recorded a
            // started activity, which happens only after the buy and token answers. peek leaves
            // the intent in place for getNextStartedActivity below.
            assertTrue(driver.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 8000));
            StubBackend.Received buy = driver.backend.requests("EasySupport.SubmitBuyCard").get(0);
            // CardId 5 and ItemCount 1 come from the zone's only card and the single purchase.
            assertEquals("5", buy.param("CardId"));
            assertEquals("1", buy.param("ItemCount"));
            assertEquals("1", buy.param("StoreId"));
            Intent checkout = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(U1CityWebViewActivity.class.getName(), checkout.getComponent().getClassName());
            String post = ((WebPageBean) checkout.getSerializableExtra("WEB_PAGE_BEAN")).getPostKeyValue();
            // The post body must index the card as cartInfoDtos[0] with cardId 5 and addQuantity
            // 1, and must carry the token T1.
            assertTrue(post, post.contains("cartInfoDtos[0].cardId=5&cartInfoDtos[0].addQuantity=1") && post.contains("authToken=T1"));
        }
    }

    @Test
    public void myCardsFromTheMemberTabShowABoughtCardWithItsServicesAndPayCode() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetCustomerMineInfo", "{\"isOpenBrandFilter\":\"0\",\"itemListShowType\":\"2\",\"foundPageType\":0,"
                    + "\"homeDataList\":[],\"isHasBuyCard\":\"1\",\"cardNum\":\"1\",\"isOpenWallet\":\"1\"}");
            driver.answerOk("EasySupport.GetCustomerCardList", "{\"total\":\"1\",\"customerCardList\":[{\"title\":\"十次洗护卡\",\"status\":\"1\",\"cardNo\":\"K77\"}]}");
            driver.answerOk("EasySupport.GetCustomerCardDetail", "{\"cardId\":\"5\",\"title\":\"十次洗护卡\",\"validDate\":\"2030-01-01\","
                    + "\"cardCanUseServiceList\":[{\"serviceId\":\"81\",\"serviceName\":\"洗护\",\"times\":\"剩9次\"}]}");
            driver.answerOk("EasySupport.GetCustomerCardPaymentCode", "{\"paymentCode\":\"6612345678\",\"paymentCodeTips\":\"向收银员出示\"}");

            MainActivity main = driver.launch(MainActivity.class);
            // The settle lets MainActivity build its tab layout. Clicking the view of the tab at
            // index 4 switches to the fifth tab.
            driver.settle(300);
            ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).view.performClick();
            // The my-cards entry appears only once GetCustomerMineInfo is answered, so the test
            // waits for it.
            assertTrue(driver.waitFor(() -> AppDriver.find(root(main), "@my_card_ll") != null, 8000));
            AppDriver.find(root(main), "@my_card_ll").performClick();
            Activity cards = driver.followNext();
            assertTrue(cards instanceof MyServiceCardActivity);
            // The card list loads after the half-second advance. The test then waits for the card
            // title from GetCustomerCardList.
            driver.advance(500);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(cards), "十次洗护卡") != null, 8000));
            assertEquals("1", driver.backend.requests("EasySupport.GetCustomerCardList").get(0).param("CardValidType"));

            AppDriver.find(root(cards), "@my_card_iv").performClick();
            Activity card = driver.followNext();
            assertTrue(card instanceof MyOnceCardDetailActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(card), "剩9次") != null, 8000));
            // The validity line joins the prefix 有效期至： with the validDate from the card-detail
            // answer.
            assertNotNull(AppDriver.find(root(card), "有效期至：2030-01-01"));
            // The QR image is drawn from the paymentCode answer, so the test waits until the
            // ImageView has a drawable.
            assertTrue(driver.waitFor(() -> ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable() != null, 8000));
            // The payment-code request uses the card number K77 from the list answer, not the
            // cardId 5 from the detail answer.
            assertEquals("K77", driver.backend.requests("EasySupport.GetCustomerCardPaymentCode").get(0).param("CardNo"));
        }
    }

    @Test
    public void aFailedSeriesListClosesTheLoadingAndSaysWhy() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // This failure reply has a Code, a Message and a null Result. The toast must show the
            // server's Message, and no loading dialog may remain.
            driver.answer("EasySupport.GetCardSeriesList", "{\"Code\":\"002\",\"Message\":\"卡专区未开放\",\"Result\":null}");
            driver.launch(ServiceCardAreaActivity.class);

            assertTrue(driver.waitFor(() -> "卡专区未开放".equals(ShadowToast.getTextOfLatestToast()), 8000));
            assertNull(AppDriver.shownDialog());
        }
    }

    @Test
    public void anUnreachableSeriesListClosesTheLoadingAndSaysSo() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // An HTML body cannot be parsed, so the zone must fall back to the generic network
            // message.
            driver.answer("EasySupport.GetCardSeriesList", "<html>502 Bad Gateway</html>");
            driver.launch(ServiceCardAreaActivity.class);

            assertTrue(driver.waitFor(() -> "亲，您的网络不太给力哟，稍后再试吧~".equals(ShadowToast.getTextOfLatestToast()), 8000));
            assertNull(AppDriver.shownDialog());
        }
    }

    @Test
    public void aFailedCardDetailShowsTheServersMessage() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // The detail is opened directly with the cardId extra, and its request is answered
            // with a failure.
            driver.answer("EasySupport.GetCardDetail", "{\"Code\":\"002\",\"Message\":\"次卡已下架\",\"Result\":null}");
            CardDetailActivity detail = driver.launch(CardDetailActivity.class,
                    new Intent(AppDriver.app(), CardDetailActivity.class).putExtra("cardId", "5"));

            // The server message is shown inside the page, and the buy button is never added.
            assertTrue(driver.waitFor(() -> AppDriver.find(root(detail), "次卡已下架") != null, 8000));
            assertNull(AppDriver.find(root(detail), "立即购买"));
        }
    }
}
