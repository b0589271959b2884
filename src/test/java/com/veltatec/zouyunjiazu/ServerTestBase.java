package com.veltatec.zouyunjiazu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.ui.activity.LoginActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.utils.ScreenUtil;

import butterknife.internal.DebouncingOnClickListener;
import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Tests of the app's jobs against the local server (stubs/server), started fresh for each test
 * at the port of the app's base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(8765);
        // Each test is a fresh process: the click guards' static state starts anew, as the clock does.
        Field last = ScreenUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds; the server's answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests finish when nothing on screen tells that they did. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap as a person gives it: after a pause, so the screens' fast-click guards let it through. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The system's part for a screen the manifest makes single-task: it gets the intent while it runs. */
    protected static void deliver(Activity running, Intent intent) throws PackageManager.NameNotFoundException {
        assertEquals(running.getClass().getName(), intent.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, running.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        new Instrumentation().callActivityOnNewIntent(running, intent);
    }

    /** Logs a seeded user in through the login screen, as a person does; returns the token. */
    protected String login(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.ed_phone, phone);
        click(login, R.id.tv_send);
        waitFor(() -> server.codeFor(phone) != null);
        type(login, R.id.ed_code, server.codeFor(phone));
        click(login, R.id.tv_login);
        waitFor(() -> !"".equals(SPUtils.get(login, "token", "")));
        nextStarted();
        return (String) SPUtils.get(login, "token", "");
    }
}
