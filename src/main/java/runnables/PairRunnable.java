/*
 * When run, shows "Upload failed: " and the exception's message through MainActivity.showMessage;
 * kind is not read, and a null message prints as "null".
 */
package runnables;

import com.example.chuglihub.MainActivity;

/**
 * kind 7 reports a failed upload on the UI thread.
 */
public final class PairRunnable implements Runnable {
    public final MainActivity activity;
    public final Exception exception;
    public final int kind;

    public PairRunnable(MainActivity activity, Exception exception, int kind) {
        this.activity = activity;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.showMessage("Upload failed: " + exception.getMessage());
    }
}
