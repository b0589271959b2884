package unnamed;

import okhttp3.Call;

/**
 * A request that failed, as OkHttpClientManager hands it to ResultCallback.onError.
 */
public class HttpCall {
    public final Call call;

    public HttpCall(Call call) {
        this.call = call;
    }
}
