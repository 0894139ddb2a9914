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
public class TakeAwayGoodsSearchActivityTest {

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
            PreferencesUtils.putStringPreferences(AppDriver.app(), "ITEM_LIST_SHOW_TYPE", "4");
            driver.answerOk("EasySupport.GetHotSearchWordList", "{\"hotSearchWordList\":[{\"hotSearchWord\":\"面包\"}]}");
            driver.answerOk("EasySupport.GetTakeAwayFormItemListByKeyWord", "{\"total\":\"1\",\"takeAwayItemList\":[{\"localItemId\":\"701\",\"title\":\"全麦面包\",\"price\":\"9.9\",\"memberPrice\":\"8.8\",\"isBbp\":\"0\",\"itemStatus\":\"0\"}]}");
            Activity main = driver.launch(MainActivity.class);
            TabLayout tabs = main.findViewById(R.id.main_tl);
            tabs.getTabAt(1).select();
            driver.settle(1000);
            System.out.println("== T2\n" + AppDriver.visibleText(main.getWindow().getDecorView()));
            main.findViewById(R.id.take_away_top_search_rl).performClick();
            Activity search = driver.followNext();
            driver.settle(1500);
            View root = search.getWindow().getDecorView();
            System.out.println("== search " + search + "\n" + AppDriver.visibleText(root));
            tap(AppDriver.find(root, "面包"));
            driver.settle(1500);
            System.out.println("== results\n" + AppDriver.visibleText(root));
            for (backend.StubBackend.Received r : driver.backend.requests()) System.out.println(r.toString().replaceAll(",\"_sign.*", ""));
        }
    }
}
