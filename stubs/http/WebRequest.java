// Stand-in for OkHttp's Request.
package http;

import body.BytesBody;

public final class WebRequest {
    public final WebUrl url;
    public final String method;
    public final HeaderList headers;
    public final BytesBody body;

    public WebRequest(WebUrl url, String method, HeaderList headers, BytesBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
