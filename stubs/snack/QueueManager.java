// Stand-in for Material's SnackbarManager (one active notice, one next, timed out on a Handler),
// merged with OkHttp's Dispatcher (ready and running calls, run on a thread pool).
package snack;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import call.QueuedCall;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class QueueManager {
    private static QueueManager shared;
    /**
     * Unlike OkHttp's dispatcher pool, whose threads are not daemons, these threads are daemons
     * and do not keep the JVM alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "dispatcher");
        thread.setDaemon(true);
        return thread;
    });
    public final Object lock = new Object();
    /** The timeout Handler for notices; the ready calls for a dispatcher. */
    public Object queue;
    /** The shown notice's record; the running calls for a dispatcher. */
    public Object active;
    public Object next;

    /** A dispatcher. */
    public QueueManager() {
        queue = new ArrayDeque();
        active = new ArrayDeque();
    }

    public static synchronized QueueManager shared() {
        if (shared == null) {
            shared = new QueueManager();
            shared.queue = new Handler(Looper.getMainLooper(), message -> {
                shared.timeout((NoticeRecord) message.obj);
                return true;
            });
            shared.active = null;
        }
        return shared;
    }

    public boolean isActive(NoticeCallback callback) {
        return active != null && ((NoticeRecord) active).callbackRef.get() == callback;
    }

    public boolean cancel(NoticeRecord record, int event) {
        NoticeCallback callback = (NoticeCallback) record.callbackRef.get();
        if (callback == null) return false;
        ((Handler) queue).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next == null) return;
        active = next;
        next = null;
        NoticeCallback callback = (NoticeCallback) ((NoticeRecord) active).callbackRef.get();
        if (callback != null) {
            callback.show();
        } else {
            active = null;
        }
    }

    /** -1 is short, 0 long, above 0 that many ms; -2 stays. */
    public void scheduleTimeout(NoticeRecord record) {
        if (record.duration == -2) return;
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        Handler handler = (Handler) queue;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
    }

    void timeout(NoticeRecord record) {
        synchronized (lock) {
            if (active == record || next == record) cancel(record, 2);
        }
    }

    void onShown(NoticeCallback callback) {
        synchronized (lock) {
            if (isActive(callback)) scheduleTimeout((NoticeRecord) active);
        }
    }

    void onDismissed(NoticeCallback callback) {
        synchronized (lock) {
            if (isActive(callback)) {
                active = null;
                showNext();
            }
        }
    }

    /** Starts the ready calls, up to 64 running and 5 to one host. */
    public void promote() {
        List<QueuedCall> starting = new ArrayList<>();
        synchronized (this) {
            ArrayDeque running = (ArrayDeque) active;
            for (Iterator it = ((ArrayDeque) queue).iterator(); it.hasNext() && running.size() < 64; ) {
                QueuedCall call = (QueuedCall) it.next();
                if (call.hostCount.get() >= 5) continue;
                it.remove();
                call.hostCount.incrementAndGet();
                running.add(call);
                starting.add(call);
            }
        }
        // Unlike OkHttp, a rejected execution is not caught, so the call is neither failed nor
        // marked finished.
        for (QueuedCall call : starting) EXECUTOR.execute(call);
    }

    public void finished(QueuedCall call) {
        synchronized (this) {
            ((ArrayDeque) active).remove(call);
            call.hostCount.decrementAndGet();
        }
        promote();
    }
}
