/*
 * Sets up before any activity starts: settings point api_base at a ContentsServer and the database
 * holds the matching token. It then lets the splash run, builds the chat from the intent the
 * splash fired, sends one message and prints the feed, asserting nothing.
 */
package com.example.chuglihub;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import github.ContentsServer;

import java.time.Duration;

import node.NodePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.NodeRef;
import store.RemoteDatabase;

/** Starts the app as its launcher would, on Robolectric, and prints what the chat then shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ContentsServer github = new ContentsServer("owner-token");
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("api_base", github.base()).commit();
        RemoteDatabase.getDefault().initRepo();
        // Both the repo and the token are ready before the splash starts, so the chat can read the
        // token when it opens.
        new NodeRef(RemoteDatabase.getDefault().repo, NodePath.ROOT).child("tokenstr").setValue("owner-token");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Three seconds covers all of the splash's timed steps, so by now it has fired its intent
        // and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing() + "; opened " + next.getComponent().getClassName());

        // Robolectric only records the started intent; the chat must be built from it explicitly.
        MainActivity chat = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Toolbar: " + ((TextView) chat.findViewById(R.id.usernameDisplay)).getText());
        chat.inputMsg.setText("Hello from " + chat.currentUsername);
        chat.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView feed = chat.recyclerView;
        // Layout creates the on-screen rows that the loop reads, while getItemCount counts every
        // gossip, on screen or not.
        feed.measure(1080, 1920);
        feed.layout(0, 0, 1080, 1920);
        System.out.println("Feed: " + feed.getAdapter().getItemCount() + " gossips");
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView name = feed.getChildAt(i).findViewById(R.id.status_name_text);
            TextView text = feed.getChildAt(i).findViewById(R.id.status_text);
            System.out.println("  " + name.getText() + ": " + text.getText());
        }
        github.stop();
    }
}
