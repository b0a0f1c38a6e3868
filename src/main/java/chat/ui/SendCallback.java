package chat.ui;

import runnables.PairRunnable;

import functions.ResultCallback;

import android.app.Activity;
import android.widget.TextView;

import checks.NullChecks;

import com.example.chuglihub.MainActivity;

import support.IndexedRunnable;

import tasks.FailureListener;

import units.UnitValue;

/**
 * kind 0 clears the input when a send succeeds, and kind 1 reports a failed send. Other values
 * pass the work to the activity's UI thread.
 */
public final class SendCallback implements ResultCallback, FailureListener {
    public final int kind;
    public final MainActivity activity;

    public SendCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // tasks.FailureListener
    public void onFailure(Exception exc) {
        final MainActivity act = this.activity;
        switch (kind) {
            case 1:
                act.showMessage("Failed to send message: " + exc.getMessage());
                return;
            default:
                act.runOnUiThread(new PairRunnable(act, exc, 7));
                return;
        }
    }

    @Override // functions.ResultCallback
    public Object invoke(Object obj) {
        final Activity act;
        switch (kind) {
            case 0:
                TextView textView = this.activity.inputMsg;
                if (textView != null) {
                    textView.setText("");
                    // The callback contract needs a result, so the unit value is returned.
                    return UnitValue.INSTANCE;
                }
                // Throws if inputMsg was never set.
                NullChecks.throwUninitialized("inputMsg");
                throw null;
            default:
                act = this.activity;
                act.runOnUiThread(new IndexedRunnable(12, act));
                return UnitValue.INSTANCE;
        }
    }
}
