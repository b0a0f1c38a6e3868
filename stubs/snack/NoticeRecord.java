// Stand-in for Material's snackbar record: a notice's callback, weakly held, and its duration.
package snack;

import java.lang.ref.WeakReference;

public final class NoticeRecord {
    public final WeakReference callbackRef;
    public int duration;

    public NoticeRecord(int duration, NoticeCallback callback) {
        this.callbackRef = new WeakReference(callback);
        this.duration = duration;
    }
}
