package app.zalletix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.zalletix.view.login.WelcomeActivity;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs the real App and its launcher WelcomeActivity under Robolectric against the
 * backend stand-in, lets the flow go on as the app drives it, taps (in the dialog shown, else on the
 * screen) the views with the given words, or "@id" for a view by its id name, and for each screen and
 * dialog it reaches prints the visible text and writes a PNG.
 * <pre>mvn -q test -Dtest=StartApp -Danswers=examples/start-answers [-Dtaps=同意,同意,@activity_guide_skip_iv] [-Dout=target/start]</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Path answers = Paths.get(System.getProperty("answers", "examples/start-answers")).toAbsolutePath();
        List<String> taps = Arrays.asList(System.getProperty("taps", "同意,同意,@activity_guide_skip_iv").split(","));
        File out = new File(System.getProperty("out", "target/start"));
        try (AppDriver driver = new AppDriver(answers)) {
            run(driver, taps, out, System.out, 40);
            System.out.println("== requests the backend received");
            for (backend.StubBackend.Received received : driver.backend.requests()) {
                boolean answered = answers.resolve(received.method + ".json").toFile().isFile();
                System.out.println((answered ? "   " : " ? ") + received.method);
            }
        }
    }

    /**
     * Starts the launcher and follows the screens the app starts, until nothing changes for the given
     * number of rounds (a second of app time each). Returns the names of the screens and dialogs
     * reached, in order.
     */
    public static List<String> run(AppDriver driver, List<String> taps, File out, PrintStream log, int quietRounds)
            throws Exception {
        List<String> reached = new ArrayList<>();
        Deque<String> toTap = new ArrayDeque<>(taps);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(AppDriver.app(), WelcomeActivity.class);
        Activity screen = driver.launch(WelcomeActivity.class, launcher);
        Dialog seen = null;
        int quiet = 0;
        while (quiet < quietRounds) {
            driver.settle(150);
            Dialog dialog = AppDriver.shownDialog();
            View root = dialog != null ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
            if (dialog != null && dialog != seen) {
                seen = dialog;
                report(reached, dialog.getClass().getSimpleName(), root, out, log);
            }
            View button = toTap.isEmpty() ? null : AppDriver.find(root, toTap.peek());
            if (button != null && button.isEnabled()) {
                log.println("-- tap \"" + toTap.pop() + "\"");
                button.performClick();
                quiet = 0;
                continue;
            }
            Activity next = driver.followNext();
            if (next != null) {
                report(reached, screen.getClass().getSimpleName(), screen.getWindow().getDecorView(), out, log);
                screen = next;
                quiet = 0;
                continue;
            }
            driver.advance(1000);
            quiet++;
        }
        report(reached, screen.getClass().getSimpleName(), screen.getWindow().getDecorView(), out, log);
        return reached;
    }

    private static void report(List<String> reached, String name, View root, File out, PrintStream log) throws Exception {
        reached.add(name);
        File png = new File(out, String.format("%02d-%s.png", reached.size(), name));
        AppDriver.screenshot(root, png);
        log.println("== " + name + "  (" + png.getPath() + ")");
        log.print(AppDriver.visibleText(root));
    }
}
