package app.zalletix;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.api.BackendAddress;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.UserBean;

import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.RequestQueue;
import com.blankj.utilcode.util.SPUtils;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.base.RemoteClient;

import backend.StubBackend;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the real app under Robolectric against the backend stand-in: answers per remote method,
 * starting the screens the app asks for, waiting for network answers, and reading what a screen
 * shows. Used by the start command ({@link StartApp}) and the tests.
 */
public class AppDriver implements Closeable {

    public final StubBackend backend;
    private Activity current;

    /** A signed-in member (customer and shop guide ids set), as the login answer gives it. */
    public static final String MEMBER = "{\"customerId\":1001,\"guiderId\":\"2001\",\"businessId\":\"0\","
            + "\"customerName\":\"张三\",\"userNick\":\"张三\",\"mobile\":\"13800000000\",\"storeId\":\"1\","
            + "\"storeName\":\"中心店\",\"userToken\":\"token-1001\",\"userSecret\":\"secret-1001\","
            + "\"refreshToken\":\"refresh-1001\"}";

    public AppDriver(Path answers) throws IOException {
        // The app keeps the signed-in user, utilcode its preferences, ButterKnife its click guard and
        // EventBus its subscribers in static fields, which outlive one test's application.
        Constants.delUserBean();
        SPUtils.getInstance().clear(true);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        backend = StubBackend.start(answers);
        BackendAddress.pointAt(app(), backend.url());
    }

    private static void setStatic(Class<?> owner, String field, Object value) {
        try {
            Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a customer in as the app does with a login answer (Constants.saveUserBean). */
    public static UserBean signIn(String userJson) {
        UserBean user = JsonAnalysis.getInstance().fromJson(userJson, UserBean.class);
        Constants.saveUserBean(user);
        return user;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes the answer the backend gives for a remote method, e.g. "EasySupport.GetCartItemList". */
    public AppDriver answer(String method, String json) throws IOException {
        Files.write(backend.answerDir().resolve(method + ".json"), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** An answer in the app's format with status "000" and the given result. */
    public AppDriver answerOk(String method, String resultJson) throws IOException {
        return answer(method, "{\"Code\":\"000\",\"Message\":\"ok\",\"Result\":" + resultJson + "}");
    }

    public Activity current() {
        return current;
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        current = activity;
        return activity;
    }

    public <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app(), screen));
    }

    /** Starts the screen the app asked for last (from any context or thread), or returns null. */
    @SuppressWarnings("unchecked")
    public Activity followNext() throws ClassNotFoundException {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(screen, next);
    }

    /** Runs the main looper for about the given real time, so that network answers and worker threads come in. */
    public void settle(long realMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + realMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the app's clock on, running the timers that fall due. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Waits (real time, main looper running) until the condition holds; false on timeout. The wait is
     * at least 30 s, as a loaded machine answers slowly; it ends as soon as the condition holds.
     */
    public boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + Math.max(timeoutMillis, 30000);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(50);
        }
        return true;
    }

    /**
     * As waitFor, moving the app's clock on while the condition does not hold: on a phone a countdown's
     * first tick comes a moment after it starts, and here no time passes unless a test moves the clock.
     */
    public boolean waitWhileTicking(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        return waitFor(() -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            advance(100);
            return false;
        }, timeoutMillis);
    }

    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The dialog shown if it holds the word (or "@id"), else null: a loading dialog may show first. */
    public static Dialog shownDialog(String word) {
        Dialog dialog = shownDialog();
        return dialog != null && find(dialog.getWindow().getDecorView(), word) != null ? dialog : null;
    }

    /** The text of every shown TextView under root, one per line, in layout order. */
    public static String visibleText(View root) {
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            if (value != null && value.toString().trim().length() > 0) {
                text.append(value.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    /**
     * The first view under root that a user could tap whose text is the word (else the first whose text
     * starts with it), or for "@name" the view with that id name if a user could tap it; null if there is
     * none.
     */
    public static View find(View root, String word) {
        showFrame(root);
        if (word.startsWith("@")) {
            int id = root.getResources().getIdentifier(word.substring(1), "id", app().getPackageName());
            View view = id == 0 ? null : root.findViewById(id);
            return view != null && tappable(view) ? view : null;
        }
        View exact = findText(root, word, true);
        return exact != null ? exact : findText(root, word, false);
    }

    /** The title bar's back arrow (the Toolbar's navigation button) if a user could tap it, else null. */
    public static View backArrow(Toolbar bar) {
        showFrame(bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == bar.getNavigationIcon()) {
                return tappable(child) ? child : null;
            }
        }
        return null;
    }

    /**
     * Lets the window lay out and draw a frame as the screen would before a user looks at it: Robolectric
     * draws nothing itself, so scrolls that move on drawing (a ViewPager's page change) would stay put.
     */
    private static void showFrame(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        drawn(root.getRootView());
    }

    /** The view drawn as it is laid out (at least one pixel each way). */
    private static Bitmap drawn(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Shown, with a size (a text at least one line high and one character wide), and inside its window
     * once scrolled into view, as a user scrolls to it.
     */
    private static boolean tappable(View view) {
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0 || squeezed(view)) {
            return false;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle(); // a collapsing header moves on the next layout
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible) && !visible.isEmpty();
    }

    /** A text whose room is less than one line (its text size) high or one character wide: its words can't be read. */
    private static boolean squeezed(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView text = (TextView) view;
        String first = text.getText().toString().trim();
        if (first.isEmpty()) {
            return false;
        }
        int high = text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom();
        int wide = text.getWidth() - text.getCompoundPaddingLeft() - text.getCompoundPaddingRight();
        return high < text.getTextSize()
                || wide < text.getPaint().measureText(first, 0, first.offsetByCodePoints(0, 1));
    }

    private static View findText(View root, String word, boolean exact) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView) {
            String text = ((TextView) root).getText().toString().trim();
            if ((exact ? text.equals(word) : text.startsWith(word)) && tappable(root)) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), word, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the view as it is laid out into a PNG file. */
    public static void screenshot(View root, File png) throws IOException {
        Bitmap bitmap = drawn(root);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Cancels the requests still under way (their answers would reach the next test) and stops the backend. */
    @Override
    public void close() {
        try {
            Field field = RemoteClient.class.getDeclaredField("sRequestQueue");
            field.setAccessible(true);
            RequestQueue queue = (RequestQueue) field.get(null);
            if (queue != null) {
                queue.cancelAll(request -> true);
                queue.stop();
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        backend.close();
    }
}
