// Stand-in for OkHttp's HttpUrl.Builder: hands parsing on to OkHttp's HttpUrl.
package http;

import okhttp3.HttpUrl;

public final class UrlParts {
    public HttpUrl parsed;

    /** Parses input, relative to base when one is given. */
    public UrlParts parse(WebUrl base, String input) {
        parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        if (parsed == null) throw new IllegalArgumentException("Invalid URL: " + input);
        return this;
    }

    public WebUrl build() {
        return new WebUrl(parsed);
    }
}
