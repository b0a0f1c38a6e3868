// Stand-in for OkHttpClient: its dispatcher, and the OkHttp client that does the exchanges.
package http;

import okhttp3.OkHttpClient;

import snack.QueueManager;

public final class WebClient {
    public static final OkHttpClient EXCHANGE = new OkHttpClient();
    public final QueueManager dispatcher = new QueueManager();
}
