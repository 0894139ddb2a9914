package app.zalletix.view.product.productMenu;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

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
public class GoodsClassFragmentTest {

    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    /** Taps a view as a finger would: the first clickable view from it up. */
    static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }

    @Test
    public void explore() throws Exception {
        try (AppDriver driver = new AppDriver(answers.getRoot().toPath())) {
            AppDriver.signIn(AppDriver.MEMBER);
            PreferencesUtils.putStringPreferences(AppDriver.app(), "ITEM_LIST_SHOW_TYPE", "3");
            driver.answerOk("EasySupport.GetItemCategoryList", "{\"firstLevelList\":[{\"firstLevelId\":\"1\",\"firstLevelName\":\"水果\",\"isThirdLevel\":\"0\",\"total\":\"2\","
                    + "\"secondLevelList\":[{\"secondLevelId\":\"11\",\"secondLevelName\":\"苹果\"},{\"secondLevelId\":\"12\",\"secondLevelName\":\"香蕉\"}]},"
                    + "{\"firstLevelId\":\"2\",\"firstLevelName\":\"蔬菜\",\"isThirdLevel\":\"1\",\"total\":\"1\",\"secondLevelList\":[{\"secondLevelId\":\"21\",\"secondLevelName\":\"叶菜\",\"thirdLevelList\":[{\"thirdLevelId\":\"211\",\"thirdLevelName\":\"菠菜\"}]}]}]}");
            driver.answerOk("EasySupport.GetItemCategoryFilterList", "{\"firstLevelList\":[{\"firstLevelId\":\"1\",\"firstLevelName\":\"水果\",\"isThirdLevel\":\"0\",\"total\":\"2\","
                    + "\"secondLevelList\":[{\"secondLevelId\":\"11\",\"secondLevelName\":\"苹果\"},{\"secondLevelId\":\"12\",\"secondLevelName\":\"香蕉\"}]}]}");
            driver.answerOk("EasySupport.GetNewSearchProductListByKeyword", "{\"total\":1,\"isShowShoppingCart\":\"0\",\"localItems\":[{\"localItemId\":\"501\",\"title\":\"红富士苹果\",\"price\":\"12.5\",\"memberPrice\":\"10\",\"isBbp\":\"0\"}]}");
            driver.answerOk("EasySupport.GetBrandClassList", "{\"total\":\"1\",\"isShowBrandName\":\"1\",\"brandClassList\":[{\"brandClassId\":\"7\",\"brandClassName\":\"国际品牌\",\"isShowMore\":\"0\",\"brandList\":[{\"brandId\":\"31\",\"brandName\":\"佳沛\"}]}]}");
            driver.answerOk("EasySupport.GetBrandItemList", "{\"brandId\":\"31\",\"brandName\":\"佳沛\",\"isFavorBrand\":\"0\",\"total\":\"1\",\"totalItemNum\":\"1\",\"isShowShoppingCart\":\"0\",\"itemList\":[{\"localItemId\":\"502\",\"title\":\"佳沛奇异果\",\"price\":\"30\",\"memberPrice\":\"28\",\"isBbp\":\"0\"}]}");
            Activity main = driver.launch(MainActivity.class);
            TabLayout tabs = main.findViewById(R.id.main_tl);
            tabs.getTabAt(1).select();
            driver.settle(2000);
            View root = main.getWindow().getDecorView();
            System.out.println("== T2\n" + AppDriver.visibleText(root));
            tap(AppDriver.find(root, "苹果"));
            driver.settle(300);
            Activity next = driver.followNext();
            driver.settle(3000);
            System.out.println("== next " + next + "\n" + AppDriver.visibleText(next.getWindow().getDecorView()));
            dump(next.getWindow().getDecorView(), "");
            tap(AppDriver.find(root, "品牌"));
            driver.settle(2000);
            System.out.println("== brands\n" + AppDriver.visibleText(root));
            tap(AppDriver.find(root, "佳沛"));
            driver.settle(300);
            next = driver.followNext();
            driver.advance(500);
            driver.settle(3000);
            System.out.println("== next " + next + "\n" + AppDriver.visibleText(next.getWindow().getDecorView()));
            for (backend.StubBackend.Received r : driver.backend.requests()) System.out.println(r);
        }
    }
}
