/*
 * Robolectric tests for how BaseCallback routes results. An HTTP error answer and a transport
 * failure must not reach onSuccess. Instead they reach the error hook, whether a subclass
 * overrides onFailure or onError. The Retrofit Call argument is passed as null, so these paths are
 * expected not to use it.
 */
package com.veltatec.zouyunjiazu.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veltatec.zouyunjiazu.entity.SportsCallBackEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {

    /** A caller that overrides onFailure only, as some screens do. */
    static class Caller extends BaseCallback<SportsCallBackEntity> {
        /**
         * Set only by onSuccess, so it stays false when a response is routed to the error hook.
         */
        boolean succeeded;
        /**
         * The throwable handed to onFailure, kept so the test can check its message or identity.
         */
        Throwable failed;

        Caller(Activity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(Response<SportsCallBackEntity> response) {
            succeeded = true;
        }

        @Override
        protected void onFailure(Throwable e) {
            failed = e;
        }
    }

    @Test
    public void unsuccessfulAnswerAndTransportFailureGoToTheErrorHook() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Caller http = new Caller(activity);
        // An unsuccessful 500 answer arrives through onResponse and must still reach onFailure,
        // with the status code in the message.
        http.onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertFalse(http.succeeded);
        assertTrue(http.failed.getMessage().contains("500"));

        Caller transport = new Caller(activity);
        IOException reset = new IOException("connection reset");
        transport.onFailure(null, reset);
        assertFalse(transport.succeeded);
        // The transport exception is expected to be forwarded as the same instance, not wrapped.
        assertSame(reset, transport.failed);

        Throwable[] seen = new Throwable[1];
        // A subclass that overrides onError instead of onFailure must still be told about a 404
        // answer.
        new BaseCallback<SportsCallBackEntity>(activity) {
            @Override
            protected void onSuccess(Response<SportsCallBackEntity> response) {
            }

            @Override
            protected void onError(Throwable e) {
                seen[0] = e;
            }
        }.onResponse(null, Response.error(404, ResponseBody.create(null, "")));
        assertTrue(seen[0].getMessage().contains("404"));
    }
}
