/*
 * Acts both as a success function and as a failure listener for message tasks, with its behaviour
 * chosen by kind. On success, kind 0 clears the input field and any other kind posts work to the
 * UI thread. On failure, kind 1 shows the error to the user and any other kind hands the activity
 * and the exception to the UI thread.
 */
package chat.ui;

import runnables.PairRunnable;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.example.chuglihub.MainActivity;

import support.IndexedRunnable;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Unit;

public final class SendCallback implements Function1, OnFailureListener {
    public final int kind;
    public final MainActivity activity;

    public SendCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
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

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        final Activity act;
        switch (kind) {
            case 0:
                TextView textView = this.activity.inputMsg;
                if (textView != null) {
                    textView.setText("");
                    return Unit.INSTANCE;
                }
                // If inputMsg is not yet initialized, this throws instead of returning Unit.
                Intrinsics.throwUninitializedPropertyAccessException("inputMsg");
                throw null;
            default:
                act = this.activity;
                act.runOnUiThread(new IndexedRunnable(12, act));
                return Unit.INSTANCE;
        }
    }
}
