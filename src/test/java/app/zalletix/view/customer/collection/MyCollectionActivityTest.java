/*
 * Opens the favourites screen through the member centre and checks both of its tabs against queued
 * backend answers. The cases are collected goods with their first page and the product screen they
 * open, followed shops, a failing answer shown as a toast, and a shops answer that is not JSON
 * ending the pull-to-refresh. Each test owns an AppDriver in try-with-resources over the rule's
 * folder, and its answers are queued before the screen opens.
 */
package app.zalletix.view.customer.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.zalletix.AppDriver;
import app.zalletix.view.customer.member.MeFragmentTest;
import app.zalletix.view.productDetail.ProDetailActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites (我的收藏), opened from the member centre: collected goods and followed shops.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /**
     * A fresh folder per test, given to that test's driver.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /**
     * openMe with an empty string sends only the base member keys; the click goes to the parent of
     * the 我的收藏 text.
     */
    private Activity openFavourites(AppDriver driver) throws Exception {
        Activity main = MeFragmentTest.openMe(driver, "");
        ((View) AppDriver.find(main.getWindow().getDecorView(), "我的收藏").getParent()).performClick();
        Activity favourites = driver.followNext();
        assertTrue(favourites instanceof MyCollectionActivity);
        return favourites;
    }

    @Test
    public void showsCollectedGoodsAndOpensOne() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("EasySupport.GetNewCustomerFavorList", "{\"total\":1,\"easyAgentLikeItemModels\":"
                    + "[{\"title\":\"纯牛奶\",\"localItemId\":\"88\",\"storeId\":\"5\"}]}");
            Activity favourites = openFavourites(driver);
            View root = favourites.getWindow().getDecorView();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "纯牛奶") != null, 5000));
            // Pages start at 1; the goods request spells the key PageIndex and the shops request
            // pageIndex, and each assertion matches its spelling exactly.
            assertEquals("1", driver.backend.requests("EasySupport.GetNewCustomerFavorList").get(0).param("PageIndex"));

            ((View) AppDriver.find(root, "纯牛奶").getParent()).performClick();
            // The product screen gets the item's localItemId as itemId and its storeId, here 88
            // and 5.
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            assertEquals(ProDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("88", next.getStringExtra("itemId"));
            assertEquals("5", next.getStringExtra("storeId"));
        }
    }

    @Test
    public void shopsTabShowsFollowedShops() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            driver.answerOk("PromotionApi.GetFocusStoreList", "{\"total\":1,\"storeList\":[{\"storeName\":\"东门店\",\"describe\":\"新店开业\"}]}");
            Activity favourites = openFavourites(driver);
            View root = favourites.getWindow().getDecorView();
            ((View) AppDriver.find(root, "店铺").getParent()).performClick();
            assertTrue(driver.waitFor(() -> AppDriver.find(root, "东门店") != null, 5000));
            assertEquals("1", driver.backend.requests("PromotionApi.GetFocusStoreList").get(0).param("pageIndex"));
        }
    }

    @Test
    public void failedListShowsTheServerMessage() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // answer, unlike answerOk, sends the body as given: here an envelope with code 001
            // whose Message the screen shows as a toast.
            driver.answer("EasySupport.GetNewCustomerFavorList", "{\"Code\":\"001\",\"Message\":\"收藏查询失败\",\"Result\":null}");
            openFavourites(driver);
            assertTrue(driver.waitFor(() -> "收藏查询失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
    }

    @Test
    public void aShopsPageThatCannotBeFetchedEndsTheRefresh() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            // A body that is not JSON at all.
            driver.answer("PromotionApi.GetFocusStoreList", "<html>502 Bad Gateway</html>");
            Activity favourites = openFavourites(driver);
            View root = favourites.getWindow().getDecorView();
            ((View) AppDriver.find(root, "店铺").getParent()).performClick();
            // Waits only for the request; the check below is that the refresh ends after it fails.
            assertTrue(driver.waitFor(() -> !driver.backend.requests("PromotionApi.GetFocusStoreList").isEmpty(), 5000));

            // The shops tab is found among the activity's fragments to reach its refresh layout;
            // the loop keeps the last match.
            ShopCollectionFragment shops = null;
            for (Fragment fragment : ((FragmentActivity) favourites).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ShopCollectionFragment) {
                    shops = (ShopCollectionFragment) fragment;
                }
            }
            SmartRefreshLayout refresh = shops.mRefreshLayout;
            // While refreshing, the list ignores every touch.
            assertTrue(driver.waitFor(() -> !refresh.isRefreshing(), 5000));
        }
    }
}
