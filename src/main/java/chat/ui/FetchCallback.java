/*
 * Listens for value events from the database on behalf of the main activity, with its behaviour
 * chosen by kind. Kind 0 reads a single string into authToken and logs whether one was found. Any
 * other kind rebuilds the message list from every child of the snapshot, sorts it, refreshes the
 * adapter and smoothly scrolls to the last item. On cancellation, kind 0 logs the error and other
 * kinds show it to the user.
 */
package chat.ui;

import support.Snapshot;

import sorting.IndexedComparator;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.example.chuglihub.GossipModel;
import com.example.chuglihub.MainActivity;

import database.DbError;
import database.DbReference;
import database.ValueListener;

import java.util.ArrayList;
import java.util.Collections;

import mapping.ClassMapper;

import nodes.IndexedTree;
import nodes.NamedEntry;

public final class FetchCallback implements ValueListener {
    public final int kind;
    public final MainActivity activity;

    public FetchCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // database.ValueListener
    public final void onCancelled(DbError error) {
        int kind = this.kind;
        Intrinsics.checkNotNullParameter(error, "error");
        switch (kind) {
            case 0:
                System.out.println((Object) ("Error fetching token: " + error.message));
                return;
            default:
                this.activity.showMessage("Failed to load messages: " + error.message);
                return;
        }
    }

    @Override // database.ValueListener
    public final void onDataChange(Snapshot snapshot) {
        switch (kind) {
            case 0:
                // authToken is overwritten on every change, so if the conversion yields null, a
                // token fetched earlier is cleared and reported as not found.
                this.activity.authToken = (String) ClassMapper.convert(((IndexedTree) snapshot.tree).node.getValue(), String.class);
                String str = this.activity.authToken;
                if (str != null) {
                    System.out.println((Object) "Token fetched.");
                    return;
                } else {
                    System.out.println((Object) "tokenstr not found.");
                    return;
                }
            default:
                MainActivity act = this.activity;
                // Clearing first makes each event replace the whole list instead of adding to it,
                // so children removed from the store also leave the screen.
                act.messages.clear();
                IndexedTree tree = (IndexedTree) snapshot.tree;
                for (NamedEntry next : (Iterable<NamedEntry>) tree) {
                    String key = next.name.key;
                    DbReference reference = (DbReference) snapshot.reference;
                    reference.child(key);
                    GossipModel gossipModel = (GossipModel) ClassMapper.convert(IndexedTree.from(next.node).node.getValue(), GossipModel.class);
                    // A child that does not convert to a GossipModel is skipped instead of being
                    // added as null.
                    if (gossipModel != null) {
                        act.messages.add(gossipModel);
                    }
                }
                ArrayList arrayList = act.messages;
                if (arrayList.size() > 1) {
                    // Sorting uses IndexedComparator(2), and a list of zero or one message is left
                    // as it is.
                    IndexedComparator comparator = new IndexedComparator(2);
                    if (arrayList.size() > 1) {
                        Collections.sort(arrayList, comparator);
                    }
                }
                RecyclerView.Adapter adapter = act.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    ArrayList arrayList2 = act.messages;
                    if (!arrayList2.isEmpty()) {
                        RecyclerView recyclerView = act.recyclerView;
                        if (recyclerView != null) {
                            // The scroll target is the last index; for example, 5 messages scroll
                            // to position 4.
                            int size = arrayList2.size() - 1;
                            // A suppressed layout skips the scroll, but the adapter has already
                            // been told to redraw.
                            if (recyclerView.isLayoutSuppressed()) {
                                return;
                            }
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // Without a LayoutManager the method logs an error and returns without
                            // throwing.
                            if (layoutManager == null) {
                                Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                                return;
                            } else {
                                layoutManager.smoothScrollToPosition(recyclerView, null, size);
                                return;
                            }
                        }
                        // Reaching here means recyclerView, or adapter further down, was read
                        // before it was initialized, and both cases throw.
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
