// Stand-in for OkHttp's AsyncCall: runs the exchange off the main thread and answers the callback.
package call;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class QueuedCall implements Runnable {
    public final LiveCall call;
    public final Callback callback;
    /** Calls running to this call's host, shared by the calls to one host. */
    public AtomicInteger hostCount = new AtomicInteger();

    public QueuedCall(LiveCall call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void run() {
        Call exchange = call.newCall();
        // An IOException from onResponse reaches onFailure here; OkHttp logs it instead.
        try (Response response = exchange.execute()) {
            callback.onResponse(exchange, response);
        } catch (IOException e) {
            callback.onFailure(exchange, e);
        } finally {
            call.client.dispatcher.finished(this);
        }
    }
}
