package com.veltatec.zouyunjiazu.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.spring.stepcounter.simplestepcounter.service.StepService;
import com.spring.stepcounter.simplestepcounter.utils.TimeUtil;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The main screen's tabs as a person reaches them: logged in, with today's steps on the device. */
public abstract class TabsTestBase extends ServerTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity main;
    protected String token;
    /** The view of the tab shown: the tabs' views share ids, so lookups go through it. */
    protected View page;

    /** Logs in and opens the main screen (on a device without a step sensor). */
    protected MainActivity main(String phone) {
        token = login(phone);
        return open();
    }

    /** The same on a device with a step sensor, whose step service has counted these steps today. */
    protected MainActivity main(String phone, int steps) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("step_service", 0).edit()
                .putString("date", TimeUtil.getCurrentDate()).putInt("steps", steps).commit();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        // The host's part: Robolectric connects a bound service only when given its binder.
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class), service.onBind(null));
        return main(phone);
    }

    /** Opens the main screen, as the login does. */
    protected MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        page = main.getSupportFragmentManager().getFragments().get(0).getView();
        return main;
    }

    /** Closes the screen, so its tabs leave the event bus that later tests use too. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    protected void tab(int position) {
        click(((ViewGroup) main.getTabLayout().getChildAt(0)).getChildAt(position));
        page = main.getSupportFragmentManager().getFragments().get(position).getView();
    }

    protected <T extends View> T find(int id) {
        return page.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** A tap on a view of the tab shown. */
    protected void tap(int id) {
        click(find(id));
    }

    /** A finger drawn over the view by dy pixels: down (dy > 0) to refresh, up to load more. */
    protected static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * A pull to refresh: the library starts the refresh from its spinner's animation end, which the
     * host never draws, so the pull is given as the library ends it.
     */
    protected static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at a position, once the list holds it. */
    protected static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A request of the server's API as the app sends it, for a state the screen under test does not make. */
    protected static String post(String api, String requestBody) {
        Request request = new Request.Builder().url("http://127.0.0.1:8765/api/" + api)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"requestBody\":" + requestBody + "}")).build();
        try {
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
