// Stand-in for OkHttp's RealCall: the request, made into an OkHttp call when it runs.
package call;

import http.WebClient;
import http.WebRequest;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Request;

public final class LiveCall {
    public final WebClient client;
    public final WebRequest request;
    public final AtomicBoolean executed = new AtomicBoolean();
    public Object trace;

    public LiveCall(WebClient client, WebRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Never checks or sets executed, unlike OkHttp's RealCall, which refuses a second run.
     */
    public Call newCall() {
        Request.Builder builder = new Request.Builder().url(request.url.url);
        List<String> headers = request.headers.namesAndValues;
        for (int i = 0; i < headers.size(); i += 2) {
            builder.addHeader(headers.get(i), headers.get(i + 1));
        }
        builder.method(request.method, request.body == null ? null : request.body.toRequestBody());
        return WebClient.EXCHANGE.newCall(builder.build());
    }
}
