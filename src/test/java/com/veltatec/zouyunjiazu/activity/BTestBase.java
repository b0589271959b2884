package com.veltatec.zouyunjiazu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.today.step.lib.TodayStepService;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Version B's own way in: its login screen, and its main screen with the step service bound. */
public abstract class BTestBase extends ServerTestBase {

    /** Logs a seeded user in through B's login screen, as a person does; returns the user kept. */
    protected User loginB(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone, phone);
        click(login, R.id.getcode);
        waitFor(() -> server.codeFor(phone) != null);
        type(login, R.id.code, server.codeFor(phone));
        click(login, R.id.loginbtn);
        waitFor(login::isFinishing);
        return MyApplication.getInstance().currentUser;
    }

    /** Today's count the step service hands out (its device sensor is not there under the host). */
    protected static void walk(int steps) {
        RuntimeEnvironment.getApplication().getSharedPreferences("today_step", Context.MODE_PRIVATE).edit()
                .putString("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()))
                .putInt("steps", steps).commit();
    }

    /** Sets up state as other screens make it: a request to the server, as version B sends it. */
    protected static JSONObject post(String name, String token, String fields) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/b/" + name).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"requestBody\":{\"token\":\"" + token + "\"" + fields + "}}").getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A list's row as the screen shows it (laid out on a phone-sized area). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** B's main screen; binding its step service reaches the service, as the system's binding does. */
    protected static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), service.onBind(null));
        return start(MainActivity.class);
    }
}
