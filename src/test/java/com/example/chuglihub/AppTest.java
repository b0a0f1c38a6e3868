/*
 * Drives the chat app under Robolectric with the main looper's clock moved by hand. emptyDatabase
 * clears the shared database before each test; the helpers start MainActivity, lay out the feed to
 * read rows as text, read notice texts from the content view, send by typing and clicking, and
 * pick an image through a shadowed content resolver.
 */
package com.example.chuglihub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import github.ContentsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import node.NodePath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import store.NodeRef;
import store.RemoteDatabase;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private NodeRef root;

    @Before
    public void emptyDatabase() {
        RemoteDatabase.getDefault().initRepo();
        root = new NodeRef(RemoteDatabase.getDefault().repo, NodePath.ROOT);
        // Setting root to null removes every node, so each test starts with no gossips and no
        // token.
        root.setValue(null);
    }

    private static void idle(long millis) {
        // idleFor advances the paused main looper's clock by millis and runs what falls due, so
        // delayed posts fire in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, running main-thread tasks each pass
        // because background work posts its results there; the final assert fails if done never
        // holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The feed's rows as "name: text", laid out as on a screen. */
    private static List<String> feed(MainActivity activity) {
        // Measure and layout make the RecyclerView create and bind its rows; without them
        // getChildCount is 0.
        activity.recyclerView.measure(1080, 1600);
        activity.recyclerView.layout(0, 0, 1080, 1600);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            TextView image = row.findViewById(R.id.item_title);
            // An image row is told apart by its title view; a text row reads its name and status
            // views.
            rows.add(image != null ? image.getText() + ": [image]"
                    : ((TextView) row.findViewById(R.id.status_name_text)).getText() + ": "
                            + ((TextView) row.findViewById(R.id.status_text)).getText());
        }
        return rows;
    }

    /** The texts of the notices on screen. */
    private static List<String> notices(Activity activity) {
        ViewGroup screen = activity.findViewById(android.R.id.content);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            // A Snackbar shows as a layout whose first child is SnackbarContentLayout; other
            // content children are skipped.
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof SnackbarContentLayout) {
                texts.add(((SnackbarContentLayout) ((ViewGroup) child).getChildAt(0)).getMessageView().getText().toString());
            }
        }
        return texts;
    }

    private static void send(MainActivity activity, String text) {
        activity.inputMsg.setText(text);
        // idle(0) lets the click's posted work and any callbacks run before the caller looks at
        // the feed.
        activity.sendButton.performClick();
        idle(0);
    }

    @Test
    public void splashRevealsInTurnThenOpensTheChat() {
        // Animation frames would move the clock on by themselves.
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Clock totals: at 800 ms only the name shows, by 1200 ms the tagline, by 1500 ms the
        // spinner, and by 3000 ms the chat has been started; each check brackets one step.
        idle(800);
        assertEquals(View.VISIBLE, splash.appName.getVisibility());
        assertEquals(View.INVISIBLE, splash.appTagline.getVisibility());
        idle(400);
        assertEquals(View.VISIBLE, splash.appTagline.getVisibility());
        assertEquals(View.INVISIBLE, splash.loadingSpinner.getVisibility());
        idle(300);
        assertEquals(View.VISIBLE, splash.loadingSpinner.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anonymousNameStaysAcrossStarts() {
        String first = start().usernameDisplay.getText().toString();
        MainActivity again = start();
        assertEquals(first, again.usernameDisplay.getText().toString());
        // compareTo against "Ghost#1000" holds for four digits only from 1000 up, so a leading
        // zero fails.
        assertTrue(first, first.matches("Ghost#\\d{4}") && first.compareTo("Ghost#1000") >= 0);
        assertNull(again.toolbar.getTitle());
    }

    @Test
    public void sentGossipsShowInTimeOrderAndBlankInputIsDropped() {
        MainActivity activity = start();
        // The row reads "You: first", so surrounding spaces are trimmed on send; the input is
        // cleared too.
        send(activity, "  first  ");
        assertEquals("", activity.inputMsg.getText().toString());
        send(activity, "second");
        send(activity, "   ");
        // Timestamp 5 makes this gossip by another name older than both sent ones, so it sorts
        // first; mask 0 leaves imageUrl and timestamp as given.
        root.child("gossip").child("zz").setValue(new GossipModel("Ghost#1234", "oldest", null, 5L, 0, null));
        // A plain string under gossip must not become a row.
        root.child("gossip").child("zzz").setValue("not a gossip");
        idle(0);
        assertEquals(Arrays.asList("Ghost#1234: oldest", "You: first", "You: second"), feed(activity));
    }

    @Test
    public void aRecreatedChatLeavesTheOldOneOffTheFeed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = controller.get();
        controller.recreate();
        idle(0);
        send(controller.get(), "after rotation");
        assertEquals(0, old.messages.size());
        assertEquals(1, controller.get().messages.size());
    }

    @Test
    public void refusedFeedShowsTheFailure() {
        MainActivity activity = start();
        // Cancelling the gossip path shows as one notice that carries the error text.
        RemoteDatabase.getDefault().repo.cancel(new NodePath("gossip"), "Permission denied");
        idle(0);
        assertEquals(Arrays.asList("Failed to load messages: Permission denied"), notices(activity));
    }

    @Test
    public void tokenIsReadOnce() {
        root.child("tokenstr").setValue("first");
        MainActivity activity = start();
        assertEquals("first", activity.authToken);
        root.child("tokenstr").setValue("second");
        idle(0);
        assertEquals("first", activity.authToken);
    }

    @Test
    public void aNewNoticeReplacesTheShownOneAndBothTimeOut() {
        MainActivity activity = start();
        activity.showMessage("one");
        activity.showMessage("two");
        idle(0);
        assertEquals(Arrays.asList("two"), notices(activity));
        idle(5000);
        assertEquals(Arrays.asList(), notices(activity));
    }

    private static void pick(MainActivity activity, byte[] file) {
        // The URI only serves as a key: the shadow resolver hands out the given bytes for it.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(file));
        activity.imageButton.performClick();
        // The click must have asked for an ACTION_PICK result; answering RESULT_OK with the URI
        // starts the upload.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void pickedImageIsUploadedIntoTheFeed() throws Exception {
        ContentsServer github = new ContentsServer("secret");
        // commit writes synchronously, so api_base points at the test server before the activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("api_base", github.base()).commit();
        root.child("tokenstr").setValue("secret");
        MainActivity activity = start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        pick(activity, png.toByteArray());
        await(() -> notices(activity).contains("Image uploaded!"));
        byte[] stored = github.files.values().iterator().next();
        // Bytes 1 to 3 of a PNG file read "PNG", showing the raw image bytes were stored.
        assertEquals("PNG", new String(stored, 1, 3));
        assertEquals(Arrays.asList("You: [image]"), feed(activity));
        ImageView picture = activity.recyclerView.getChildAt(0).findViewById(R.id.item_icon);
        // The row's picture loads on its own thread, so the test waits for a drawable.
        await(() -> picture.getDrawable() != null);

        // A token the server does not accept makes the second upload fail with HTTP 401 in its
        // notice.
        root.child("tokenstr").setValue("stale");
        MainActivity unauthorized = start();
        pick(unauthorized, png.toByteArray());
        await(() -> notices(unauthorized).stream().anyMatch(text -> text.startsWith("Upload failed") && text.contains("HTTP 401")));
        github.stop();
    }
}
