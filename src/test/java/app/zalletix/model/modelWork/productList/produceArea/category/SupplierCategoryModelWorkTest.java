/*
 * Checks that the supplier category request sends the first argument of requestCategoryList as the
 * SupplierId parameter. The driver answers the backend method with an empty first-level list and
 * records each request. The test callback only collects its outcome, so the assertion waits for
 * that list to fill rather than relying on timing.
 */
package app.zalletix.model.modelWork.productList.produceArea.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.zalletix.AppDriver;

import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupplierCategoryModelWorkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh driver rooted in the rule's temporary folder, so answers and
        // recorded requests don't carry over between tests.
        driver = new AppDriver(folder.getRoot().toPath());
    }

    @After
    public void tearDown() {
        driver.close();
    }

    @Test
    public void theStoreIdGivenFirstIsTheSupplierTheServerGets() throws Exception {
        driver.answerOk("EasySupport.GetSupplierCategoryFilterList", "{\"firstLevelList\":[]}");
        final List<Object> calls = new ArrayList<>();

        new SupplierCategoryModelWork().requestCategoryList(35, 0, "", new StandardCallback(AppDriver.app()) {
            @Override
            public void onResult(BaseAnalysis analysis) {
                calls.add("ok");
            }

            @Override
            public void onError(int type) {
                calls.add(type);
            }
        });
        // The callback runs asynchronously, so the test waits up to 10000 ms for any entry. It
        // then requires the list to be exactly ["ok"], which fails both on a timeout and when an
        // onError type was recorded instead.
        assertTrue(driver.waitFor(() -> !calls.isEmpty(), 10000));

        assertEquals(List.of("ok"), calls);
        // The int 35 passed first must reach the request as its decimal text "35".
        assertEquals("35", driver.backend.requests("EasySupport.GetSupplierCategoryFilterList").get(0).param("SupplierId"));
    }
}
