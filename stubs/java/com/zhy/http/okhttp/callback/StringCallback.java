// Stand-in for the unserved okhttputils (com.zhy.http.okhttp): only the members this app calls.
// Requests go out through the served okhttp3; callbacks run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
