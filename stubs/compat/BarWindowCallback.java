// Stand-in for AppCompat's window callback wrapper: the activity, and the bar's menu callback.
package compat;

import android.app.Activity;

public final class BarWindowCallback {
    public final Activity host;
    public Object barCallback;

    public BarWindowCallback(Activity host) {
        this.host = host;
    }
}
