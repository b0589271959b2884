/*
 * Sends a JSON body by POST through one shared OkHttpClient and turns the answer into a typed
 * result. post enqueues the call; on OkHttp's callback thread the HTTP status is checked, the body
 * is parsed with Gson into the type that the ResultCallback captured, and delivery is posted to
 * the main-thread Handler. Transport errors, non-2xx codes and parse failures all end in
 * sendFailure, which runs onError on the main thread, so callbacks never run on the network
 * thread.
 */
package com.veltatec.zouyunjiazu.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON to the server and hands the answer, parsed into the callback's type argument, to the
 * callback on the main thread.
 */
public class OkHttpClientManager {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static OkHttpClientManager instance;

    public OkHttpClient client = new OkHttpClient();
    public Handler handler = new Handler(Looper.getMainLooper());
    public Gson gson = new Gson();

    /**
     * Synchronized so that concurrent first calls create a single instance; later calls return the
     * same client, handler and Gson.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public static void postAsyn(String url, ResultCallback<?> callback, String json) {
        getInstance().post(url, callback, json);
    }

    public void post(String url, final ResultCallback<?> callback, String json) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(call, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it shares the failure path
                        // below instead of reaching Gson.
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    // Gson throws unchecked exceptions on malformed JSON, which is why
                    // RuntimeException is caught as well.
                    final Object result = gson.fromJson(response.body().string(), callback.mType);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.deliver(result);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    sendFailure(call, callback, e);
                } finally {
                    // Closing in finally releases the connection whether parsing succeeded or not.
                    response.close();
                }
            }
        });
    }

    public void sendFailure(final Call call, final ResultCallback<?> callback, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call.request(), e);
            }
        });
    }

    /**
     * T is read from the subclass's type argument, so callbacks are made as anonymous subclasses
     * with a concrete T.
     */
    public static abstract class ResultCallback<T> {
        public final Type mType;

        public ResultCallback() {
            // Reads the type argument of the runtime class's direct superclass, so a raw subclass,
            // or a subclass two levels down that is not itself parameterized, fails here with
            // ClassCastException.
            mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public void onError(Request request, Exception e) {
        }

        public abstract void onResponse(T response);

        @SuppressWarnings("unchecked")
        void deliver(Object result) {
            onResponse((T) result);
        }
    }
}
