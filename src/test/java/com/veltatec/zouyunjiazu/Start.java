package com.veltatec.zouyunjiazu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The start command (README), not a test: Robolectric is the host. It creates the application
 * from the manifest, launches the launcher activity, follows the activities the app starts until
 * it settles (a single-task screen that runs already gets the new intent), prints the activity
 * shown and a dialog over it with the texts on screen, and saves target/start.png. A person's part
 * is given up front: -Dinput lists taps by view id name ("id=text" types, "id=N" turns a pager to
 * page N; permission_allow_button / permission_deny_button answer the system's permission request;
 * push=NOTIFICATION_OPENED is the push service's broadcast), one each time the app settles;
 * -Dlogin=PHONE logs in on the login screen with the code the server printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private localserver.LocalServer server;
    private final Deque<String> input = new ArrayDeque<>();
    private String login = System.getProperty("login", "");

    @Test
    public void start() throws Exception {
        server = localserver.LocalServer.start(8765);
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (String step : System.getProperty("input", "").split(",")) if (!step.isEmpty()) input.add(step);
        Activity shown = null;
        Map<Class<?>, Activity> single = new HashMap<>();
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity running = single.get(type);
            if (running != null) { // a single-task screen that runs already gets the intent
                System.out.println("new intent: " + type.getName());
                new Instrumentation().callActivityOnNewIntent(running, intent);
                shown = running;
            } else {
                System.out.println("start: " + type.getName());
                shown = Robolectric.buildActivity(type, intent).setup().get();
                if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) single.put(type, shown);
            }
            intent = settle(shown);
            while (intent == null && personActs(shown)) intent = settle(shown);
        }
        System.out.println("shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            System.out.println("dialog:");
            printTexts(top);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    /** Runs the main looper (and waits for the server's answers) until an activity is started or 5 s pass quietly. */
    private Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    /** A person's next input on the settled screen (see the class comment); false when there is none. */
    private boolean personActs(Activity activity) throws InterruptedException {
        if (!login.isEmpty() && activity.getClass().getSimpleName().equals("LoginActivity")) {
            System.out.println("login: " + login);
            act(activity, "ed_phone=" + login);
            act(activity, "tv_send");
            while (server.codeFor(login) == null) settle(activity);
            act(activity, "ed_code=" + server.codeFor(login));
            act(activity, "tv_login");
            login = "";
            return true;
        }
        if (input.isEmpty()) return false;
        act(activity, input.poll());
        return true;
    }

    private void act(Activity activity, String step) {
        System.out.println("input: " + step);
        String[] idValue = step.split("=", 2);
        if (idValue[0].equals("push")) { // the push service's broadcast, e.g. push=NOTIFICATION_OPENED
            activity.sendBroadcast(new Intent("cn.jpush.android.intent." + idValue[1]).addCategory(activity.getPackageName()).setPackage(activity.getPackageName()));
            return;
        }
        if (idValue[0].startsWith("permission_")) {
            PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            int[] results = new int[asked.requestedPermissions.length];
            if (idValue[0].equals("permission_allow_button")) {
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            return;
        }
        int id = activity.getResources().getIdentifier(idValue[0], "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null || !view.isShown()) throw new IllegalStateException("not on screen: " + idValue[0]);
        if (idValue.length == 1) {
            view.performClick();
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(Integer.parseInt(idValue[1]));
        } else {
            ((TextView) view).setText(idValue[1]);
        }
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
