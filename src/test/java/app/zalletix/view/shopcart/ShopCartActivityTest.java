/*
 * Tests the cart, ShopCartActivity with its fragment, against stub answers. openCart signs in,
 * answers delivery types, a two-item cart, totals and a promotion count, launches with businessId
 * "0" and storeId "1", and waits for the second item. tap clicks a view and settles the main
 * looper. inRow climbs from an item's title to the row view that holds a given child id. The tests
 * check the requests the cart sends, in order and with their parameters. They cover opening from a
 * web page link, selecting and settling to checkout, failed and empty list loads, refused
 * settlement, delivery changes after a ShopCartEvent, edit-mode delete, quantity limits, choosing
 * and calling self-pickup stores, and the next-day fee tip.
 */
package app.zalletix.view.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.utils.Kv;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.logistics.SelfPickupActivity;
import app.zalletix.view.productDetail.ProDetailActivityTest;
import app.zalletix.view.shopcart.event.ShopCartEvent;

import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart (ShopCartActivity + ShopCartFragment) as the shop's web pages open it, selecting,
 * quantities, deleting, self pickup, and settling to the checkout page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {

    /**
     * Two delivery types, "1" for express and "3" for self pickup. Cart list requests made before
     * any switch carry DeliveryTypeId "1", the first type. storeId "1" is the PickStoreId once
     * self pickup is chosen.
     */
    static final String DELIVERY = "{\"storeId\":\"1\",\"storeName\":\"中心店\",\"isCrossStorePick\":\"1\",\"deliveryTypeList\":["
            + "{\"deliveryTypeId\":\"1\",\"deliveryTypeName\":\"快递配送\",\"deliveryBusinessType\":\"1\"},"
            + "{\"deliveryTypeId\":\"3\",\"deliveryTypeName\":\"门店自提\",\"deliveryBusinessType\":\"3\"}]}";
    /**
     * Two unselected items, 301 and 302. Milk has 2 in the cart and storeCount 20, so it can rise
     * to 3. Bread has 1 in the cart and storeCount 1, so it is already at stock. The totals stub
     * in openCart answers "99.80", which equals 2 × 49.90 for the milk alone.
     */
    static final String CART = "{\"isCrossBorderBusiness\":0,\"shoppingCartList\":[{\"cartItemTradeType\":\"0\",\"cartActivityItemList\":"
            + "[{\"cartActivityItemTypeId\":\"0\",\"cartItemList\":["
            + "{\"itemCartId\":\"301\",\"localItemId\":\"101\",\"title\":\"进口牛奶\",\"memberPrice\":\"49.90\",\"itemNum\":\"2\",\"isSelected\":\"0\",\"storeCount\":\"20\"},"
            + "{\"itemCartId\":\"302\",\"localItemId\":\"102\",\"title\":\"全麦面包\",\"memberPrice\":\"12.00\",\"itemNum\":\"1\",\"isSelected\":\"0\",\"storeCount\":\"1\"}]}]}]}";

    /** Opens the cart with the extras UIHelper.startShoppingCart puts; list answers given. */
    static Activity openCart(AppDriver driver) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answerOk("EasySupport.GetNewDeliveryBusinessList", DELIVERY);
        driver.answerOk("EasySupport.GetCartItemList", CART);
        driver.answerOk("EasySupport.SubmitCartItemStatistics", "{\"totalAmount\":\"99.80\",\"saveAmount\":\"20.00\",\"cartActivityItemList\":[]}");
        driver.answerOk("EasySupport.GetCartPromotionCount", "{\"promotionCount\":0}");
        // The extras are the ones the javadoc names: businessId "0" and storeId "1".
        Intent intent = new Intent(AppDriver.app(), ShopCartActivity.class)
                .putExtra("businessId", "0").putExtra("storeId", "1");
        Activity cart = driver.launch(ShopCartActivity.class, intent);
        // Waits for the second item, "全麦面包", so both rows are on screen before any test taps them.
        // The result is not asserted.
        driver.waitFor(() -> AppDriver.find(root(cart), "全麦面包") != null, 5000);
        return cart;
    }

    /** Taps and lets the main looper run, where most cart taps land (RxView.clicks observes there). */
    static void tap(AppDriver driver, View view) throws InterruptedException {
        view.performClick();
        driver.settle(100);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view with the id inside the cart row that shows the title. */
    static View inRow(Activity cart, String title, int id) {
        View view = AppDriver.find(root(cart), title);
        // Climbs from the title's text view through its parents until an ancestor holds the id.
        // The first such ancestor is that item's own row, so the view returned is not a same-id
        // view from another row.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    @Test
    public void shopCartLinkOfWebPageOpensCartForItsStore() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Only delivery types and the list are answered, since this test stops once the cart
            // shows its first item.
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetNewDeliveryBusinessList", DELIVERY);
            driver.answerOk("EasySupport.GetCartItemList", CART);
            WebPageBean page = new WebPageBean();
            page.setWebPageUrl(app.zalletix.core.Constants.getLdyH5Url() + "/home?tmallShopId=0");
            Activity web = driver.launch(U1CityWebViewActivity.class,
                    new Intent(AppDriver.app(), U1CityWebViewActivity.class).putExtra("WEB_PAGE_BEAN", page));
            WebView webView = web.findViewById(R.id.webview);
            // Calls the web view client's shouldOverrideUrlLoading directly with a "/shopCart"
            // link carrying storeId=7. That is how a tap on the page's cart link would reach the
            // app.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                    app.zalletix.core.Constants.getLdyH5Url() + "/shopCart?tmallShopId=0&storeId=7");

            Activity cart = driver.followNext();
            assertTrue(cart instanceof ShopCartActivity);
            // The cart is started with storeId "7", taken from the link's query.
            assertEquals("7", cart.getIntent().getStringExtra("storeId"));
            assertTrue(driver.waitFor(() -> AppDriver.find(root(cart), "进口牛奶") != null, 5000));
            // The first list request asks for DeliveryTypeId "1", the first type in DELIVERY.
            assertEquals("1", driver.backend.requests("EasySupport.GetCartItemList").get(0).param("DeliveryTypeId"));
        }
    }

    @Test
    public void selectingItemShowsTotalAndSettlesToCheckout() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity cart = openCart(driver);
            driver.answerOk("EasySupport.SubmitNewShoppingCartCalc", "{\"authToken\":\"tok-c\"}");
            // Tapping the milk row's checkbox area selects 301. The cart then asks for totals, and
            // the answered "99.80" appears on screen.
            tap(driver, inRow(cart, "进口牛奶", R.id.goods_cb_layout));
            assertTrue(driver.waitFor(() -> AppDriver.visibleText(root(cart)).contains("99.80"), 5000));
            assertTrue(driver.backend.requests("EasySupport.SubmitCartItemStatistics").get(0).param("JsonItemCartIds").contains("301"));

            tap(driver, AppDriver.find(root(cart), "去结算"));
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitNewShoppingCartCalc").isEmpty(), 5000));
            String ids = driver.backend.requests("EasySupport.SubmitNewShoppingCartCalc").get(0).param("JsonItemCartIds");
            // The checkout calculation carries only 301, because the bread, 302, was never
            // selected.
            assertTrue(ids, ids.contains("301") && !ids.contains("302"));
            // A condition that is never true makes this a fixed 500 ms wait, so the checkout page
            // can start after the calculation answer arrives.
            driver.waitFor(() -> false, 500);
            Activity checkout = driver.followNext();
            WebPageBean page = (WebPageBean) checkout.getIntent().getSerializableExtra("WEB_PAGE_BEAN");
            assertTrue(page.getWebPageUrl().endsWith("/pay/tradeCheck"));
            // The checkout page is posted the cart items indexed from 0, with 301 first, plus the
            // token "tok-c" from the calculation answer.
            assertTrue(page.getPostKeyValue(), page.getPostKeyValue().contains("cartItemDtos[0].cartItemId=301&")
                    && page.getPostKeyValue().contains("authToken=tok-c"));
        }
    }

    @Test
    public void failedListLoadStillLetsUserSwitchDelivery() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetNewDeliveryBusinessList", DELIVERY);
            // answer, not answerOk, serves a non-JSON body for the list, so the load fails and the
            // empty-cart hint is shown.
            driver.answer("EasySupport.GetCartItemList", "<html>502 Bad Gateway</html>");
            Activity cart = driver.launch(ShopCartActivity.class, new Intent(AppDriver.app(), ShopCartActivity.class));
            assertTrue(driver.waitFor(() -> AppDriver.find(root(cart), "不要让我独守空车嘛~") != null, 5000));
            // The clickable delivery tab is the parent of the "门店自提" text. A second list request
            // proves the switch still reloads after the failed load.
            tap(driver, (View) AppDriver.find(root(cart), "门店自提").getParent());
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetCartItemList").size() == 2, 5000));
        }
    }

    @Test
    public void settleRefusedShowsGoodsThatCannotBeBought() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity cart = openCart(driver);
            // A full response body whose Code is "002" refuses settlement. Its Result lists the
            // goods that cannot be bought, and the cart shows them in the "以下商品暂不能购买" dialog.
            driver.answer("EasySupport.SubmitNewShoppingCartCalc", "{\"Code\":\"002\",\"Message\":\"商品状态有变\","
                    + "\"Result\":{\"cartItemList\":[{\"title\":\"进口牛奶\",\"itemNum\":\"2\"}]}}");
            tap(driver, inRow(cart, "进口牛奶", R.id.goods_cb_layout));
            assertTrue(driver.waitFor(() -> AppDriver.visibleText(root(cart)).contains("99.80"), 5000));
            tap(driver, AppDriver.find(root(cart), "去结算"));
            assertTrue(driver.waitFor(() -> AppDriver.shownDialog("以下商品暂不能购买") != null, 5000));
        }
    }

    @Test
    public void reloadWithFewerDeliveryTypesReloadsCart() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity cart = openCart(driver);
            // Switching to self pickup is the second list request, so the reload after the event
            // is the third.
            tap(driver, (View) AppDriver.find(root(cart), "门店自提").getParent());
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetCartItemList").size() == 2, 5000));
            // Drops the self-pickup type, so only express, "1", remains.
            driver.answerOk("EasySupport.GetNewDeliveryBusinessList", DELIVERY.replace(",{\"deliveryTypeId\":\"3\",\"deliveryTypeName\":\"门店自提\",\"deliveryBusinessType\":\"3\"}", ""));
            // Posting a ShopCartEvent with eventType 1 on the default EventBus makes the cart
            // fetch delivery types again and reload its list.
            EventBus.getDefault().post(new ShopCartEvent(Kv.create("eventType", 1)));
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetCartItemList").size() == 3, 5000));
            // The chosen self-pickup type is gone, so the reload asks for DeliveryTypeId "1".
            assertEquals("1", driver.backend.requests("EasySupport.GetCartItemList").get(2).param("DeliveryTypeId"));
        }
    }

    @Test
    public void editModeDeletesSelectedItem() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity cart = openCart(driver);
            driver.answerOk("EasySupport.DeleteCartItem", "{}");
            // In edit mode, selecting the bread enables the button with id settle_btn. Tapping
            // "删除" then asks to delete it.
            tap(driver, AppDriver.find(root(cart), "编辑"));
            tap(driver, inRow(cart, "全麦面包", R.id.goods_cb_layout));
            assertTrue(cart.findViewById(R.id.settle_btn).isEnabled());
            tap(driver, AppDriver.find(root(cart), "删除"));
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.DeleteCartItem").isEmpty(), 5000));
            // Only the selected bread, 302, is sent for deletion, and the list is reloaded
            // afterwards.
            assertEquals("302", driver.backend.requests("EasySupport.DeleteCartItem").get(0).param("ItemCartIds"));
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetCartItemList").size() == 2, 5000));
        }
    }

    @Test
    public void increaseAsksServerButNotBeyondStock() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity cart = openCart(driver);
            // The server answers that the milk's new count is 3.
            driver.answerOk("EasySupport.GetCartItemCountInfo", "{\"itemNum\":\"3\",\"memberPrice\":\"49.90\"}");
            // The bread's count of 1 already equals its storeCount of 1. The plus tap shows the
            // limit toast and sends no count request, as the size check below confirms.
            tap(driver, inRow(cart, "全麦面包", R.id.jia_num_btn));
            assertTrue(ShadowToast.showedToast("亲，该商品不能购买更多了哦"));

            tap(driver, inRow(cart, "进口牛奶", R.id.jia_num_btn));
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.GetCartItemCountInfo").isEmpty(), 5000));
            backend.StubBackend.Received count = driver.backend.requests("EasySupport.GetCartItemCountInfo").get(0);
            assertEquals("301", count.param("ItemCartId"));
            // The milk request carries the count after increasing, 2 + 1 = 3.
            assertEquals("3", count.param("ItemNum"));
            assertEquals(1, driver.backend.requests("EasySupport.GetCartItemCountInfo").size());
            // Outside edit mode a changed item is selected and its totals are asked for.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitCartItemStatistics").isEmpty(), 5000));
        }
    }

    @Test
    public void selfPickupStoreChosenInListReloadsCartForThatStore() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity cart = openCart(driver);
            tap(driver, (View) AppDriver.find(root(cart), "门店自提").getParent());
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetCartItemList").size() == 2, 5000));
            // Self pickup sends the store from DELIVERY, "1", as PickStoreId.
            assertEquals("1", driver.backend.requests("EasySupport.GetCartItemList").get(1).param("PickStoreId"));

            driver.answerOk("EasySupport.GetStorePickList", "{\"total\":2,\"storeList\":["
                    + "{\"storeId\":\"1\",\"storeName\":\"中心店\",\"isCheck\":1,\"distance\":\"300\"},"
                    + "{\"storeId\":\"2\",\"storeName\":\"西湖店\",\"isCheck\":1,\"distance\":\"1500\"}]}");
            // The "自提门店" row opens SelfPickupActivity for the current store. Its list request
            // therefore carries StoreId "1".
            tap(driver, AppDriver.find(root(cart), "自提门店"));
            Activity pickup = driver.followNext();
            assertTrue(pickup instanceof SelfPickupActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(pickup), "西湖店") != null, 5000));
            assertEquals("1", driver.backend.requests("EasySupport.GetStorePickList").get(0).param("StoreId"));
            View store = AppDriver.find(root(pickup), "西湖店");
            // Climbs to the list row with id layout_main, since the tap on the store is handled by
            // the row and not by its name's text view.
            while (store.getId() != R.id.layout_main) {
                store = (View) store.getParent();
            }
            tap(driver, store);

            // Earlier list requests used PickStoreId "1". anyMatch looks for the reload with the
            // chosen store, "2".
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetCartItemList").stream()
                    .anyMatch(list -> "2".equals(list.param("PickStoreId"))), 5000));
            // The cart header then names the chosen store as "自提门店：西湖店".
            assertTrue(driver.waitFor(() -> AppDriver.visibleText(root(cart)).contains("自提门店：西湖店"), 5000));
        }
    }

    @Test
    public void crossBorderCartForNextDayDeliveryShowsNextDayFeeTip() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Next-day delivery, "4", is listed first, together with the next-day range and fee
            // fields. nextDayMaxFreeDeliveryAmountTips supplies the tip text checked below.
            driver.answerOk("EasySupport.GetNewDeliveryBusinessList", "{\"storeId\":\"1\",\"storeName\":\"中心店\",\"deliveryTypeList\":["
                    + "{\"deliveryTypeId\":\"4\",\"deliveryTypeName\":\"次日达\",\"deliveryBusinessType\":\"4\"},"
                    + "{\"deliveryTypeId\":\"1\",\"deliveryTypeName\":\"快递配送\",\"deliveryBusinessType\":\"1\"}],"
                    + "\"nextDayIsSetCustomerAddress\":\"1\",\"nextDayIsCustomerRange\":\"1\",\"nextDayCustomerRegionCode\":\"330106\","
                    + "\"nextDayMinDeliveryAmount\":\"10\",\"nextDayMaxFreeDeliveryAmount\":\"99\",\"nextDayMaxFreeDeliveryAmountTips\":\"满99元免配送费\"}");
            // Marks the cart as cross-border and its group's trade type as "1". No totals answer
            // is needed, since nothing is selected.
            driver.answerOk("EasySupport.GetCartItemList", CART.replace("\"isCrossBorderBusiness\":0", "\"isCrossBorderBusiness\":1")
                    .replace("\"cartItemTradeType\":\"0\"", "\"cartItemTradeType\":\"1\""));
            driver.answerOk("EasySupport.GetCartPromotionCount", "{\"promotionCount\":0}");
            Activity cart = driver.launch(ShopCartActivity.class, new Intent(AppDriver.app(), ShopCartActivity.class));
            assertTrue(driver.waitFor(() -> AppDriver.find(root(cart), "全麦面包") != null, 5000));
            // The first list request uses DeliveryTypeId "4", the first type in this answer.
            assertEquals("4", driver.backend.requests("EasySupport.GetCartItemList").get(0).param("DeliveryTypeId"));

            // The bread row shows the free delivery tip text from the delivery answer.
            TextView tip = (TextView) inRow(cart, "全麦面包", R.id.free_delivery_fee_tips_tv);
            assertTrue(tip.isShown());
            assertEquals("满99元免配送费", tip.getText().toString());
        }
    }

    @Test
    public void emptyCartShowsHintWithoutSettleBar() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetNewDeliveryBusinessList", DELIVERY);
            driver.answerOk("EasySupport.GetCartItemList", "{\"isCrossBorderBusiness\":0,\"shoppingCartList\":[]}");
            Activity cart = driver.launch(ShopCartActivity.class, new Intent(AppDriver.app(), ShopCartActivity.class));
            assertTrue(driver.waitFor(() -> AppDriver.find(root(cart), "不要让我独守空车嘛") != null, 5000));
            // With an empty shoppingCartList, the hint is shown and the settle footer is hidden.
            assertFalse(cart.findViewById(R.id.footer_settle_cl).isShown());
        }
    }

    @Test
    public void callingPickupStoreDialsOnce() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetStorePickList", "{\"total\":1,\"storeList\":["
                    + "{\"storeId\":\"2\",\"storeName\":\"西湖店\",\"telephone\":\"057188880000\",\"isCheck\":1}]}");
            // CALL_PHONE is granted, so confirming the dialog can start the call directly.
            shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
            Activity pickup = driver.launch(SelfPickupActivity.class,
                    new Intent(AppDriver.app(), SelfPickupActivity.class).putExtra("storeId", "1"));
            assertTrue(driver.waitFor(() -> AppDriver.find(root(pickup), "057188880000") != null, 5000));
            // Tapping the telephone number opens a dialog. Its btn_ok confirms the call.
            tap(driver, AppDriver.find(root(pickup), "057188880000"));
            tap(driver, AppDriver.shownDialog().findViewById(R.id.btn_ok));

            // The one started activity is an ACTION_CALL to "tel:057188880000". The null after it
            // shows that the confirmed tap dialled only once.
            Intent call = shadowOf(pickup).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:057188880000", call.getDataString());
            assertEquals(null, shadowOf(pickup).getNextStartedActivity());
        }
    }
}
