// Stand-in for OkHttp's byte array request body: byteCount bytes from offset.
package body;

import http.ContentKind;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class BytesBody {
    public final byte[] bytes;
    public final ContentKind contentKind;
    public final int byteCount;
    public final int offset;

    /**
     * Unlike OkHttp, offset and byteCount go unchecked until toRequestBody.
     */
    public BytesBody(byte[] bytes, ContentKind contentKind, int byteCount, int offset) {
        this.bytes = bytes;
        this.contentKind = contentKind;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    public RequestBody toRequestBody() {
        MediaType type = contentKind == null ? null : MediaType.get(contentKind.toString());
        return RequestBody.create(bytes, type, offset, byteCount);
    }
}
