// Stand-in for OkHttp's HttpUrl under the name the app uses.
package http;

import okhttp3.HttpUrl;

public final class WebUrl {
    public final HttpUrl url;
    public final String host;

    public WebUrl(HttpUrl url) {
        this.url = url;
        this.host = url.host();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
