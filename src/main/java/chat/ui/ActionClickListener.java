/*
 * Handles clicks for two actions on the main chat screen, chosen by the action number given at
 * construction. Action 0 sends the trimmed text from the input field as a new message: it pushes a
 * GossipModel to the activity's message store and attaches success and failure callbacks that run
 * on the main thread. Any other action opens the system image picker, and its result comes back to
 * the activity under imageRequestCode.
 */
package chat.ui;

import adapters.CallbackAdapter;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import com.example.chuglihub.GossipModel;
import com.example.chuglihub.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity act = this.activity;
        switch (this.action) {
            case 0:
                EditText editText = act.inputMsg;
                if (editText != null) {
                    // Input made only of whitespace trims to an empty string and is ignored; for
                    // example, "  hi " is sent as "hi".
                    String obj = StringsKt.trim(editText.getText().toString()).toString();
                    if (obj.length() > 0) {
                        String str = act.currentUsername;
                        if (str != null) {
                            GossipModel gossipModel = new GossipModel(str, obj, null, 0L, 12, null);
                            Task task = act.gossipStore.push().setValue(gossipModel);
                            // SendCallback kind 0 clears the input field when the send succeeds,
                            // and kind 1 shows the error message when it fails.
                            SendCallback onSuccess = new SendCallback(act, 0);
                            CallbackAdapter onSuccessListener = new CallbackAdapter(3, onSuccess);
                            Executor executor = TaskExecutors.MAIN_THREAD;
                            task.addOnSuccessListener(executor, onSuccessListener);
                            task.addOnFailureListener(executor, new SendCallback(act, 1));
                            return;
                        }
                        // A null username or input field means a late-initialized property of the
                        // activity was read before it was set, and the call throws.
                        Intrinsics.throwUninitializedPropertyAccessException("currentUsername");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("inputMsg");
                throw null;
            default:
                act.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), act.imageRequestCode);
                return;
        }
    }
}
