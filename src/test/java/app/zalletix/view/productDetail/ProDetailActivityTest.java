/*
 * Drives the product detail screen under Robolectric. Each test signs in a member, queues canned
 * JSON answers on the AppDriver backend stub, and opens the screen the way the lists do. It then
 * clicks views and asserts on the visible text and on the parameters the screen sent. openDetail,
 * skuDialog, pickSku and root are shared helpers, and ProductListAddCarViewTest reuses DETAIL,
 * SKU, skuDialog and pickSku. Answers are queued before the screen opens because the detail and
 * SKU requests go out while it loads. The SKU dialog is looked up only after a click has shown it.
 */
package app.zalletix.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.view.BannerVideoImageAdapter;
import app.zalletix.view.evaluate.ProEvalutionListActivity;

import java.nio.file.Files;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Product detail as the lists open it (UIHelper.startGoodsDetail), the SKU dialog, and the
 * detail's error paths, favourite and evaluations.
 */
@RunWith(RobolectricTestRunner.class)
public class ProDetailActivityTest {

    /**
     * A format string whose single %s is storeCount, so "20" gives stock and "0" gives the
     * sold-out case. Other tests splice fields in by replacing the opening {"localItemId" or the
     * price/memberPrice pair, so those substrings must stay exactly as written here.
     */
    public static final String DETAIL = "{\"localItemId\":\"101\",\"title\":\"进口牛奶\",\"price\":\"59.90\",\"memberPrice\":\"49.90\","
            + "\"itemType\":\"1\",\"storeCount\":\"%s\",\"hasLike\":\"0\","
            + "\"deliveryTypeList\":[{\"deliveryTypeId\":2,\"deliveryTypeName\":\"快递\",\"deliveryBusinessType\":\"1\"}]}";
    /**
     * One property with two values: 11 named 1L and 12 named 2L. ppathIdMap ties the groups "1:11"
     * and "1:12" to skus 201 and 202. itemInfoList gives each sku its prices and a quantity of 10.
     * So picking 2L resolves to sku 202 with member price 89.90, and picking 1L resolves to sku
     * 201.
     */
    public static final String SKU = "{\"title\":\"进口牛奶\",\"price\":\"59.90\",\"memberPrice\":\"49.90\",\"storeCount\":20,"
            + "\"skuProps\":[{\"propId\":\"1\",\"propName\":\"规格\",\"values\":[{\"valueId\":\"11\",\"name\":\"1L\",\"storeCount\":\"10\"},{\"valueId\":\"12\",\"name\":\"2L\",\"storeCount\":\"10\"}]}],"
            + "\"ppathIdMap\":[{\"skuId\":\"201\",\"skuPropsGroup\":\"1:11\"},{\"skuId\":\"202\",\"skuPropsGroup\":\"1:12\"}],"
            + "\"itemInfoList\":[{\"skuId\":\"201\",\"price\":\"59.90\",\"memberPrice\":\"49.90\",\"quantity\":\"10\"},"
            + "{\"skuId\":\"202\",\"price\":\"99.90\",\"memberPrice\":\"89.90\",\"quantity\":\"10\"}],"
            + "\"deliveryTypeList\":[{\"deliveryTypeId\":2,\"deliveryBusinessType\":\"1\"}]}";

    /** Opens the detail of item 101 the way the product lists do; answers for detail and SKU given. */
    public static Activity openDetail(AppDriver driver, String storeCount) throws Exception {
        // Sign-in comes before the answers and the launch; the assertions on ¥49.90 and ¥89.90
        // expect the member prices to be the ones shown.
        AppDriver.signIn(AppDriver.MEMBER);
        driver.answerOk("EasySupport.GetUpdateItemDetail", String.format(DETAIL, storeCount));
        driver.answerOk("EasySupport.GetItemSkuInfo", SKU);
        UIHelper.startGoodsDetail(AppDriver.app(), "101");
        Activity detail = driver.followNext();
        // Waits up to 5000 ms for the SKU request to have been sent, then settle(1500) gives the
        // screen time to apply both answers. The wait's result is not checked, so a timeout falls
        // through to the later assertions.
        driver.waitFor(() -> !driver.backend.requests("EasySupport.GetItemSkuInfo").isEmpty(), 5000);
        driver.settle(1500);
        return detail;
    }

    /** The shown SKU dialog (other dialogs may have been made after it). */
    public static Dialog skuDialog() {
        // getShownDialogs lists every dialog shown during the test. The loop returns the first
        // NewProdetailSkuDialog that is still showing, and null when there is none.
        // ProductListAddCarViewTest polls this method for that null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NewProdetailSkuDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Picks the size in the SKU dialog shown and confirms it with the dialog's button, as a user does. */
    public static void pickSku(String size) {
        // Expects a SKU dialog to be showing; with none, skuDialog returns null and this line
        // throws. The size is found by its label and the confirm button by its "@"-prefixed key.
        View dialog = skuDialog().getWindow().getDecorView();
        AppDriver.find(dialog, size).performClick();
        AppDriver.find(dialog, "@btn_dialog_bugnow").performClick();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void buyNowOpensSkuDialogAndSendsPickedSku() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity detail = openDetail(driver, "20");
            String text = AppDriver.visibleText(root(detail));
            // The whole visible text is passed as the failure message, so a failed check shows
            // what the screen held.
            assertTrue(text, text.contains("进口牛奶") && text.contains("¥49.90"));
            // The detail request must carry the id given to startGoodsDetail.
            assertEquals("101", driver.backend.requests("EasySupport.GetUpdateItemDetail").get(0).param("ItemId"));

            AppDriver.find(root(detail), "立即购买").performClick();
            View dialogRoot = skuDialog().getWindow().getDecorView();
            // 2L is value 12, which ppathIdMap maps to sku 202. That sku's itemInfoList row gives
            // member price 89.90 and quantity 10, hence the expected price and stock text.
            AppDriver.find(dialogRoot, "2L").performClick();
            String dialogText = AppDriver.visibleText(dialogRoot);
            assertTrue(dialogText, dialogText.contains("¥89.90") && dialogText.contains("库存：10件"));

            AppDriver.find(dialogRoot, "@btn_dialog_bugnow").performClick();
            // waitFor returns whether the condition held within 5000 ms. Asserting it turns a
            // missing SubmitBuyItem into a plain failure rather than an error on get(0).
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitBuyItem").isEmpty(), 5000));
            backend.StubBackend.Received buy = driver.backend.requests("EasySupport.SubmitBuyItem").get(0);
            // Sku 202 comes from the 2L pick. The count is 1 because the dialog's quantity was
            // left unchanged.
            assertEquals("202", buy.param("SkuId"));
            assertEquals("1", buy.param("ItemCount"));
            assertEquals("101", buy.param("ItemId"));
        }
    }

    @Test
    public void quantityAboveSkuStockIsCutToStock() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity detail = openDetail(driver, "20");
            AppDriver.find(root(detail), "立即购买").performClick();
            View dialogRoot = skuDialog().getWindow().getDecorView();
            AppDriver.find(dialogRoot, "1L").performClick();
            // After picking 1L, sku 201 has a quantity of 10. Typing 50 is expected to be replaced
            // at once by 10 with the out-of-range toast, so the field clamps to the picked sku's
            // stock.
            EditText num = dialogRoot.findViewById(R.id.et_dialog_num);
            num.setText("50");
            assertEquals("10", num.getText().toString());
            assertTrue(ShadowToast.showedToast("数量超出范围~"));
        }
    }

    @Test
    public void soldOutItemShowsRestockInsteadOfBuy() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // A stock of "0" goes in through DETAIL's %s. find returns null when no view matches,
            // so the buy button must be absent while the restock label is present.
            Activity detail = openDetail(driver, "0");
            assertNotNull(AppDriver.find(root(detail), "商品补货中"));
            assertNull(AppDriver.find(root(detail), "立即购买"));
        }
    }

    @Test
    public void failedDetailShowsServerMessageWithoutFooter() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // answer, unlike answerOk, sends the raw envelope: here a non-success Code, a Message
            // and a null Result. The page is expected to show the Message and hide the footer
            // layout.
            driver.answer("EasySupport.GetUpdateItemDetail", "{\"Code\":\"003\",\"Message\":\"商品不存在\",\"Result\":null}");
            UIHelper.startGoodsDetail(AppDriver.app(), "101");
            Activity detail = driver.followNext();
            // The wait's outcome is checked by the assertNotNull that follows.
            driver.waitFor(() -> AppDriver.find(root(detail), "商品不存在") != null, 5000);
            assertNotNull(AppDriver.find(root(detail), "商品不存在"));
            assertFalse(detail.findViewById(R.id.pro_detail_footer_ll).isShown());
        }
    }

    @Test
    public void favouriteTapMarksItemCollected() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            Activity detail = openDetail(driver, "20");
            // Queued after opening, because the favourite request is sent only on the tap.
            driver.answerOk("EasySupport.SubmitNewCustomerFavor", "{}");
            detail.findViewById(R.id.collect_rl).performClick();
            assertTrue(driver.waitFor(() -> AppDriver.find(root(detail), "已收藏") != null, 5000));
            backend.StubBackend.Received favor = driver.backend.requests("EasySupport.SubmitNewCustomerFavor").get(0);
            // The favourite request carries the item id as FavorTypeId, with FavorType 1.
            assertEquals("101", favor.param("FavorTypeId"));
            assertEquals("1", favor.param("FavorType"));
        }
    }

    @Test
    public void evaluationBlockOpensEvaluationList() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            // Queued before openDetail because the detail screen asks for the evaluation summary
            // while it loads. The single entry's content is then awaited on the page.
            driver.answerOk("EasySupport.GetItemEvaluationInfo", "{\"evaluationTotal\":1,\"evaluationList\":"
                    + "[{\"customerName\":\"李四\",\"evaluationContent\":\"很新鲜\",\"evaluationTime\":\"2024-01-01 10:20:30\"}]}");
            Activity detail = openDetail(driver, "20");
            assertTrue(driver.waitFor(() -> AppDriver.find(root(detail), "很新鲜") != null, 5000));

            // The list answer has a second entry that the summary lacked. Seeing that entry shows
            // the list screen rendered its own answer.
            driver.answerOk("EasySupport.GetItemEvaluationList", "{\"evaluationTotal\":\"2\",\"picEvaluationTotal\":\"0\",\"evaluationList\":"
                    + "[{\"customerName\":\"李四\",\"evaluationContent\":\"很新鲜\"},{\"customerName\":\"王五\",\"evaluationContent\":\"包装好\"}]}");
            detail.findViewById(R.id.total_evaluate_rl).performClick();
            Activity list = driver.followNext();
            assertTrue(list instanceof ProEvalutionListActivity);
            assertTrue(driver.waitFor(() -> AppDriver.find(root(list), "包装好") != null, 5000));
            // The list request names the item by LocalItemId, not by the ItemId key used for the
            // detail.
            assertEquals("101", driver.backend.requests("EasySupport.GetItemEvaluationList").get(0).param("LocalItemId"));
        }
    }

    @Test
    public void crossBorderItemShowsTaxTipsEndingInTheFee() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Splices cross-border fields in ahead of localItemId. Only the itemTaxTips text is
            // checked on the page.
            driver.answerOk("EasySupport.GetUpdateItemDetail", String.format(DETAIL, "20").replace("{\"localItemId\"",
                    "{\"itemTradeType\":1,\"country\":\"大不列颠及北爱尔兰联合王国\",\"itemTaxTips\":\"预计税费5.00\",\"taxFee\":\"5.00\",\"localItemId\""));
            UIHelper.startGoodsDetail(AppDriver.app(), "101");
            Activity detail = driver.followNext();
            // Repeats openDetail's wait and settle, since this detail answer differs from the
            // default one.
            driver.waitFor(() -> !driver.backend.requests("EasySupport.GetItemSkuInfo").isEmpty(), 5000);
            driver.settle(1500);
            String text = AppDriver.visibleText(root(detail));
            assertTrue(text, text.contains("预计税费5.00"));
        }
    }

    @Test
    public void videoItemPlaysOnFirstBannerPage() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Adds a video url and one picture, so the banner has two pages: the video first, then
            // the picture.
            driver.answerOk("EasySupport.GetUpdateItemDetail", String.format(DETAIL, "20")
                    .replace("{\"localItemId\"", "{\"videoUrl\":\"http://media.example/milk.mp4\",\"picsPathList\":[\"2.jpg\"],\"localItemId\""));
            UIHelper.startGoodsDetail(AppDriver.app(), "101");
            Activity detail = driver.followNext();
            driver.waitFor(() -> !driver.backend.requests("EasySupport.GetItemSkuInfo").isEmpty(), 5000);
            ViewPager banner = detail.findViewById(R.id.pro_detail_img_vp);
            assertTrue(banner.getAdapter() instanceof BannerVideoImageAdapter);
            // The separate video view is expected to stay hidden, with the banner's
            // BannerVideoImageAdapter page carrying the video.
            assertFalse(detail.findViewById(R.id.id_video_pro_detail).isShown());

            // Page index 1 is the picture, so its indicator should read 2/2.
            banner.setCurrentItem(1);
            assertNotNull(AppDriver.find(root(detail), "2/2"));
        }
    }

    @Test
    public void groupItemDirectBuyShowsMemberPrice() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            // Swaps the price pair for ranges and adds group-buy fields. No SKU answer is queued,
            // and only a settle follows the launch. The direct-buy button is expected to show
            // 49.90, the low end of the member price range.
            driver.answerOk("EasySupport.GetUpdateItemDetail", String.format(DETAIL, "20").replace("\"price\":\"59.90\",\"memberPrice\":\"49.90\"",
                    "\"price\":\"59.90~99.90\",\"memberPrice\":\"49.90~89.90\",\"groupActivityId\":\"7\",\"groupPrice\":\"39.90\",\"groupNum\":\"3\",\"groupEndTime\":\"2030-01-02 10:00:00\",\"serverTime\":\"2030-01-01 10:00:00\""));
            UIHelper.startGoodsDetail(AppDriver.app(), "101");
            Activity detail = driver.followNext();
            driver.settle(1500);
            // The button text is one string, with a newline between the price and the label.
            assertEquals("¥49.90\n直接购买", ((TextView) detail.findViewById(R.id.group_buy_now_btn)).getText().toString());
        }
    }

    @Test
    public void pickedSkuIsNotMatchedByIdPrefix() throws Exception {
        try (AppDriver driver = new AppDriver(Files.createTempDirectory("answers"))) {
            AppDriver.signIn(AppDriver.MEMBER);
            driver.answerOk("EasySupport.GetUpdateItemDetail", String.format(DETAIL, "20"));
            // Value 1 ("1L") is a prefix of value 11 ("2L"), whose sku is listed first.
            driver.answerOk("EasySupport.GetItemSkuInfo", SKU.replace("\"11\"", "\"1\"").replace("\"12\"", "\"11\"").replace(
                    "{\"skuId\":\"201\",\"skuPropsGroup\":\"1:11\"},{\"skuId\":\"202\",\"skuPropsGroup\":\"1:12\"}",
                    "{\"skuId\":\"202\",\"skuPropsGroup\":\"1:11\"},{\"skuId\":\"201\",\"skuPropsGroup\":\"1:1\"}"));
            UIHelper.startGoodsDetail(AppDriver.app(), "101");
            Activity detail = driver.followNext();
            driver.waitFor(() -> !driver.backend.requests("EasySupport.GetItemSkuInfo").isEmpty(), 5000);
            driver.settle(1500);
            AppDriver.find(root(detail), "立即购买").performClick();
            // After the renames, 1L has value id 1 and group "1:1", which maps to sku 201. 2L's
            // group "1:11" maps to 202 and is listed first. A match on prefix would hit "1:11"
            // while looking for "1:1" and send 202, so 201 is the expected SkuId.
            pickSku("1L");
            assertTrue(driver.waitFor(() -> !driver.backend.requests("EasySupport.SubmitBuyItem").isEmpty(), 5000));
            assertEquals("201", driver.backend.requests("EasySupport.SubmitBuyItem").get(0).param("SkuId"));
        }
    }
}
