package com.veltatec.zouyunjiazu.network;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers a call's outcome on the activity's UI thread. A successful HTTP answer with a body goes
 * to onSuccess; an unsuccessful answer or a transport failure goes to onError, whose default hands
 * on to onFailure (callers override one of the two). Neither default shows anything.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    private final Activity activity;

    public BaseCallback(Activity activity) {
        this.activity = activity;
    }

    protected abstract void onSuccess(Response<T> response);

    protected void onError(Throwable e) {
        onFailure(e);
    }

    protected void onFailure(Throwable e) {
    }

    @Override
    public void onResponse(Call<T> call, final Response<T> response) {
        activity.runOnUiThread(() -> {
            if (response.isSuccessful() && response.body() != null) {
                onSuccess(response);
            } else {
                onError(new Exception("HTTP " + response.code() + " " + response.message()));
            }
        });
    }

    @Override
    public void onFailure(Call<T> call, final Throwable t) {
        activity.runOnUiThread(() -> onError(t));
    }
}
