/*
 * Exercises ProductListAddCarView.requestItemSkuInfo, hosted in a plain Activity. Each test queues
 * a GetItemSkuInfo answer, calls the method for an item id, and checks what reaches
 * SubmitAddShoppingCart. When the item has sku properties, the shared SKU dialog from
 * ProDetailActivityTest is used to pick one. An empty skuProps list adds the item directly with
 * SkuId 0, and zero stock stops it with a toast. A region stored as a NextDayAddressBean for an
 * item id must appear as RegionCode on that item's requests only.
 */
package app.zalletix.view.productDetail.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.zalletix.AppDriver;
import app.zalletix.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.view.productDetail.ProDetailActivityTest;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding to the cart from a product list: the lists' cart icon calls requestItemSkuInfo;
 * items without choices go straight in, others through the SKU dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListAddCarViewTest {

    /**
     * Signs in and queues the cart answer for every test. launch(Activity.class) supplies a plain
     * activity to host the view and its dialogs.
     */
    static Activity listScreen(AppDriver driver) throws Exception {
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answerOk("EasySupport.SubmitAddShoppingCart", "{\"itemCartId\":\"301\"}");
        return driver.launch(Activity.class);
    }

    @Test
    public void skuPickedInDialogIsAddedToCart() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity list = listScreen(driver);
            driver.answerOk("EasySupport.GetItemSkuInfo", ProDetailActivityTest.SKU);
            // Sends GetItemSkuInfo for item 101. The shared SKU answer has properties, so the
            // dialog is awaited before picking.
            new ProductListAddCarView(list, "0", "0").requestItemSkuInfo(list, null, "101");
            assertTrue(driver.waitFor(() -> ProDetailActivityTest.skuDialog() != null, 5000));
            // In ProDetailActivityTest.SKU, 2L maps to sku 202, hence the expected SkuId.
            ProDetailActivityTest.pickSku("2L");

            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitAddShoppingCart").isEmpty(), 5000));
            backend.StubBackend.Received add = driver.backend.requests("EasySupport.SubmitAddShoppingCart").get(0);
            assertEquals("101", add.param("ItemId"));
            assertEquals("202", add.param("SkuId"));
            assertEquals("1", add.param("ItemCount"));
            assertTrue(driver.waitFor(() -> ShadowToast.showedToast("加入购物车成功"), 5000));
        }
    }

    @Test
    public void itemWithoutChoicesGoesStraightIn() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity list = listScreen(driver);
            // Empty skuProps with a stock of 5, so no dialog is expected and the add goes out at
            // once with SkuId "0".
            driver.answerOk("EasySupport.GetItemSkuInfo", "{\"title\":\"全麦面包\",\"storeCount\":5,\"skuProps\":[]}");
            new ProductListAddCarView(list, "0", "0").requestItemSkuInfo(list, null, "102");
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitAddShoppingCart").isEmpty(), 5000));
            backend.StubBackend.Received add = driver.backend.requests("EasySupport.SubmitAddShoppingCart").get(0);
            assertEquals("102", add.param("ItemId"));
            assertEquals("0", add.param("SkuId"));
        }
    }

    /** Stores the region code of an item, as picking a region in the SKU dialog does. */
    private static void storeRegion(String proId, String regionCode) {
        NextDayAddressBean region = new NextDayAddressBean();
        region.setProId(proId);
        region.setRegionCode(regionCode);
        // Persists the row; the tests expect it to be read back for the matching item id.
        region.save();
    }

    @Test
    public void itemWithoutChoicesGoesInWithItsStoredRegion() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity list = listScreen(driver);
            // The region is stored under the same id that is requested next, so its code should
            // reach the cart call.
            storeRegion("102", "310101");
            driver.answerOk("EasySupport.GetItemSkuInfo", "{\"title\":\"全麦面包\",\"storeCount\":5,\"skuProps\":[]}");
            new ProductListAddCarView(list, "0", "0").requestItemSkuInfo(list, null, "102");
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitAddShoppingCart").isEmpty(), 5000));
            assertEquals("310101", driver.backend.requests("EasySupport.SubmitAddShoppingCart").get(0).param("RegionCode"));
        }
    }

    @Test
    public void regionOfEarlierItemIsNotSentForNextItem() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity list = listScreen(driver);
            storeRegion("101", "310101");
            // Zero stock keeps either item out of the cart, so only the two SKU requests are
            // compared. One view serves both items, so a region left over from item 101 must not
            // reach item 102.
            driver.answerOk("EasySupport.GetItemSkuInfo", "{\"title\":\"全麦面包\",\"storeCount\":0,\"skuProps\":[]}");
            ProductListAddCarView addCarView = new ProductListAddCarView(list, "0", "0");
            addCarView.requestItemSkuInfo(list, null, "101");
            addCarView.requestItemSkuInfo(list, null, "102");
            assertTrue(driver.waitFor(() -> driver.backend.requests("EasySupport.GetItemSkuInfo").size() == 2, 5000));
            // The two requests may reach the server in either order.
            for (backend.StubBackend.Received asked : driver.backend.requests("EasySupport.GetItemSkuInfo")) {
                // Item 101 must carry its stored code; any other id, here 102, must send an empty
                // string.
                assertEquals("101".equals(asked.param("ItemId")) ? "310101" : "", asked.param("RegionCode"));
            }
        }
    }

    @Test
    public void soldOutItemIsNotAdded() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity list = listScreen(driver);
            driver.answerOk("EasySupport.GetItemSkuInfo", "{\"title\":\"全麦面包\",\"storeCount\":0,\"skuProps\":[]}");
            new ProductListAddCarView(list, "0", "0").requestItemSkuInfo(list, null, "102");
            // Zero stock with no properties: an out-of-stock toast is expected and no cart request
            // at all.
            assertTrue(driver.waitFor(() -> ShadowToast.showedToast("库存不足"), 5000));
            assertTrue(driver.backend.requests("EasySupport.SubmitAddShoppingCart").isEmpty());
        }
    }
}
