/*
 * Checks how RequestApi.getCustomerVersionInfo reports to a StandardCallback. Each callback method
 * records what it got in calls, in order, and askVersion waits until something is recorded. Each
 * test gets a fresh AppDriver over an empty temporary folder and writes only the answer it needs;
 * the driver is closed after the test.
 */
package app.zalletix.api;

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
public class RequestApiTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppDriver driver;
    private final List<Object> calls = new ArrayList<>();

    /**
     * Records versionCode from a result, the int error type, or the answer's status, so a test
     * sees which callbacks ran and in what order.
     */
    private final StandardCallback callback = new StandardCallback(AppDriver.app()) {
        @Override
        public void onResult(BaseAnalysis analysis) throws Exception {
            calls.add(analysis.getStringFromResult("versionCode"));
        }

        @Override
        public void onError(int type) {
            calls.add(type);
        }

        @Override
        public void onError(BaseAnalysis analysis) {
            calls.add(analysis.getStatus());
        }
    };

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver(folder.getRoot().toPath());
    }

    @After
    public void tearDown() {
        driver.close();
    }

    private void askVersion() throws Exception {
        RequestApi.getInstance().getCustomerVersionInfo("0", "2.1.0", "21", callback);
        // The wait lasts up to max(10000, 30000) = 30000 ms of real time, and it returns as soon
        // as the first call is recorded.
        assertTrue(driver.waitFor(() -> !calls.isEmpty(), 10000));
    }

    @Test
    public void answerReachesOnResultAndParametersReachTheServer() throws Exception {
        driver.answerOk("EasySupport.GetCustomerVersionInfo", "{\"updateFlag\":true,\"versionCode\":\"22\"}");

        askVersion();

        assertEquals(List.of("22"), calls);
        // The version passed as the second argument reached the backend under the parameter name
        // Version.
        assertEquals("2.1.0", driver.backend.requests("EasySupport.GetCustomerVersionInfo").get(0).param("Version"));
    }

    @Test
    public void failureStatusReachesBothOnErrors() throws Exception {
        driver.answer("EasySupport.GetCustomerVersionInfo", "{\"Code\":\"002\",\"Message\":\"no\",\"Result\":null}");

        askVersion();

        // A status other than 000 gives two callbacks in this order: the result-error type, then
        // the status string.
        assertEquals(List.of(StandardCallback.TYPE_RESULT_ERROR, "002"), calls);
    }

    @Test
    public void unreachableServerIsAVolleyError() throws Exception {
        // Stops the backend before asking, so the request cannot connect and only the Volley error
        // callback runs.
        driver.close();

        askVersion();

        assertEquals(List.of(StandardCallback.TYPE_VOLLEY_ERROR), calls);
    }
}
