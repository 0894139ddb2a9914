package app.zalletix.view.product.productSearch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.cache.PreferencesUtils;

import app.zalletix.AppDriver;
import app.zalletix.R;
import app.zalletix.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewProSearchActivityTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void explore() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            PreferencesUtils.putStringPreferences(AppDriver.app(), "ITEM_LIST_SHOW_TYPE", "3");
            driver.answerOk("EasySupport.GetHotSearchWordList", "{\"hotWordList\":[{\"name\":\"牛奶\",\"type\":0,\"title\":\"牛奶\"}]}");
            driver.answerOk("EasySupport.GetNewSearchProductListByKeyword", "{\"total\":1,\"cardList\":[],\"isShowShoppingCart\":\"0\",\"localItems\":[{\"localItemId\":\"601\",\"title\":\"纯牛奶\",\"price\":\"5\",\"memberPrice\":\"4.5\",\"isBbp\":\"0\",\"viewSalesNum\":\"8\"}]}");
            Activity main = driver.launch(MainActivity.class);
            TabLayout tabs = main.findViewById(R.id.main_tl);
            tabs.getTabAt(1).select();
            driver.settle(1000);
            tap(AppDriver.find(main.getWindow().getDecorView(), "搜索商品"));
            Activity search = driver.followNext();
            driver.settle(1500);
            View root = search.getWindow().getDecorView();
            System.out.println("== search " + search + "\n" + AppDriver.visibleText(root));
            tap(AppDriver.find(root, "牛奶"));
            driver.settle(1500);
            System.out.println("== results\n" + AppDriver.visibleText(root));
            ((EditText) search.findViewById(R.id.title_search_cet)).setText("鸡蛋");
            driver.settle(500);
            System.out.println("== typed\n" + AppDriver.visibleText(root));
            tap(AppDriver.find(root, "@tvSearch"));
            driver.settle(1500);
            System.out.println("== results2\n" + AppDriver.visibleText(root));
            tap(AppDriver.find(root, "纯牛奶"));
            System.out.println("next " + driver.followNext());
            for (backend.StubBackend.Received r : driver.backend.requests()) System.out.println(r.toString().replaceAll(",\"_sign.*", ""));
        }
    }
}
