/*
 * Shows the "Image uploaded!" notice through MainActivity.showMessage; the held activity must be a
 * MainActivity or run throws ClassCastException, and kind is not read.
 */
package support;

import android.app.Activity;

import com.example.chuglihub.MainActivity;

/**
 * kind 12 runs on the UI thread once an uploaded image has joined the feed.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public IndexedRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((MainActivity) activity).showMessage("Image uploaded!");
    }
}
