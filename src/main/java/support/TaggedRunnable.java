/*
 * Starts MainActivity from the held activity and then finishes that activity, so Back does not
 * return to it; kind is not read.
 */
package support;

import android.app.Activity;
import android.content.Intent;

import com.example.chuglihub.MainActivity;

/**
 * kind 13 leaves the splash screen: it opens the chat and finishes the splash.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public TaggedRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
