/*
 * Runs the start flow end to end through StartApp.run with the start command's default taps, once
 * against the example answers and once against none. It checks the screens and dialogs reached and
 * the text logged. Each run gets its own AppDriver, which is closed when run returns, and writes
 * its screenshots and log into the temporary folder.
 */
package app.zalletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds what run prints; JUnit makes a new instance for each test, so each test reads only its
     * own log.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    private List<String> start(Path answers) throws Exception {
        try (AppDriver driver = new AppDriver(answers)) {
            return StartApp.run(driver, Arrays.asList("同意", "同意", "@activity_guide_skip_iv"),
                    folder.newFolder("png"), new PrintStream(log, true, "UTF-8"), 40);
        }
    }

    @Test
    public void consentGuideAndVisitorLoginLeadToTheTabs() throws Exception {
        Path answers = folder.newFolder("answers").toPath();
        // Copies each example answer file into the temporary folder, and the backend reads them
        // from there; if examples/start-answers is missing, listFiles returns null and this loop
        // throws.
        for (File file : new File("examples/start-answers").listFiles()) {
            Files.copy(file.toPath(), answers.resolve(file.getName()));
        }
        List<String> reached = start(answers);

        assertEquals(Arrays.asList("ProtocolTipDialog", "RegisterProtocolDialog", "WelcomeActivity", "GuideActivity",
                "MainActivity"), reached);
        String shown = log.toString("UTF-8");
        // Takes the log from the last MainActivity report to its end, so the tab words must show
        // on that screen; if MainActivity was never reported, lastIndexOf gives -1 and substring
        // throws.
        String main = shown.substring(shown.lastIndexOf("== MainActivity"));
        for (String tab : new String[] {"首页", "分类", "客服", "分钱", "会员", "今日拼赚", "明日预告"}) {
            assertTrue(tab + " in " + main, main.contains(tab));
        }
    }

    @Test
    public void withoutAnswersTheStartEndsOnTheLoginScreen() throws Exception {
        // With an empty folder no method has an answer, yet the run still ends after 40 quiet
        // rounds; only the last screen reached is checked.
        List<String> reached = start(folder.newFolder("empty").toPath());

        assertEquals("LoginActivity", reached.get(reached.size() - 1));
    }
}
