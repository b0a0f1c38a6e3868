// Stand-in for OkHttp's Platform: captures where a call started, for leak reports.
package platform;

public final class RuntimePlatform {
    public static final RuntimePlatform CURRENT = new RuntimePlatform();

    public Object captureTrace() {
        return new Throwable("response.body().close()");
    }
}
