package app.zalletix.view.login;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background jobs of the one-key login flow (e.g. handing the auth token on) off the
 * main thread.
 */
public final class ExecutorManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorManager() {
    }

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
