// Stand-in for OkHttp's Request.Builder.
package http;

import body.BytesBody;

public final class RequestDraft {
    public WebUrl url;
    public Object headers = new HeaderList();
    public String method = "GET";
    public BytesBody body;

    /**
     * Takes any method and body, without OkHttp's checks.
     */
    public RequestDraft method(String method, BytesBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public WebRequest build() {
        if (url == null) throw new IllegalStateException("url == null");
        return new WebRequest(url, method, (HeaderList) headers, body);
    }
}
