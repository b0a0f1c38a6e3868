/*
 * Which constructor built it decides the role: the ref/listener one for a one-shot database read,
 * the activity/filename one for the upload's HTTP reply. On a successful reply it takes
 * content.download_url from the JSON body, pushes a new GossipModel under activity.gossipStore,
 * and sends every failure, HTTP, JSON or database, to one SendCallback.
 */
package support;

import adapters.CallbackAdapter;

import chat.ui.SendCallback;

import com.example.chuglihub.GossipModel;
import com.example.chuglihub.MainActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import database.DbError;
import database.ValueListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import store.NodeRef;

/**
 * kind 22 reads a value once: it removes itself from ref, then hands the value on. kind 19 is the
 * upload's HTTP callback: a stored image joins the feed as a gossip by the user.
 */
public final class TaggedCallback implements ValueListener, Callback {
    public final int kind;
    public NodeRef ref;
    public ValueListener listener;
    public boolean fired;
    public MainActivity activity;
    public String filename;

    public TaggedCallback(NodeRef ref, ValueListener listener, int kind, boolean fired) {
        this.ref = ref;
        this.listener = listener;
        this.kind = kind;
        this.fired = fired;
    }

    public TaggedCallback(MainActivity activity, String filename, int kind) {
        this.activity = activity;
        this.filename = filename;
        this.kind = kind;
    }

    @Override // database.ValueListener
    public final void onDataChange(Snapshot snapshot) {
        // Removing itself comes before the fired check so the listener detaches even on a repeat
        // event; fired then keeps that event from reaching listener twice.
        ref.repo.removeListener(this);
        if (fired) return;
        fired = true;
        listener.onDataChange(snapshot);
    }

    @Override // database.ValueListener
    public final void onCancelled(DbError error) {
        listener.onCancelled(error);
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        new SendCallback(activity, 2).onFailure(e);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        SendCallback report = new SendCallback(activity, 2);
        // The body is read before the status check so an error report can include it.
        String body = response.body().string();
        if (!response.isSuccessful()) {
            report.onFailure(new IOException(filename + ": HTTP " + response.code() + " " + body));
            return;
        }
        String imageUrl;
        try {
            imageUrl = new JSONObject(body).getJSONObject("content").getString("download_url");
        } catch (JSONException e) {
            report.onFailure(e);
            return;
        }
        // Mask 8 replaces the 0L with the current time; the text is empty because the picture
        // carries the gossip.
        GossipModel gossip = new GossipModel(activity.currentUsername, "", imageUrl, 0L, 8, null);
        Task task = activity.gossipStore.push().setValue(gossip);
        // Both listeners run on the main thread; success reaches report through CallbackAdapter
        // kind 3, so report must also be a Function1.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackAdapter(3, report));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, report);
    }
}
