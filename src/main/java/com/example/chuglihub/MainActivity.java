/*
 * Runs a chat screen: it binds the views, installs the toolbar as the action bar, gives the user a
 * persistent random name, and shows messages in a RecyclerView whose adapter wraps the shared
 * messages list. Two node references from the default remote database drive it. onCreate registers
 * a value watch on the root child tokenstr and another on the gossip node, and onDestroy removes
 * the gossip listener again. A picked image comes back through onActivityResult, is PNG-encoded to
 * Base64, and is sent by uploadImage as a JSON PUT to a repository contents endpoint, authorized
 * with authToken. showMessage posts status text as a bottom notice through the shared notice
 * queue.
 */
package com.example.chuglihub;

import support.TaggedCallback;

import snack.Notice;
import snack.NoticeCallback;
import snack.NoticeRecord;
import snack.QueueManager;

import http.ContentKind;
import http.HeaderList;
import http.RequestDraft;
import http.UrlParts;
import http.WebClient;
import http.WebRequest;
import http.WebUrl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.SnackbarContentLayout;

import compat.BarWindowCallback;
import compat.CompatActivity;
import compat.CompatDelegate;
import compat.DecorBar;
import compat.ToolbarBar;

import chat.ui.ActionClickListener;
import chat.MessageAdapter;
import chat.ui.FetchCallback;

import platform.ActionBarBase;
import platform.RuntimePlatform;

import store.NodeRef;
import store.RemoteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import okhttp3.internal.Util;

import node.NodePath;
import node.SyncRepo;
import node.ValueWatch;

import validate.PathRules;

import query.QueryOptions;
import query.ViewSpec;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import util.Helpers;

import body.BytesBody;

import call.LiveCall;
import call.QueuedCall;

public final class MainActivity extends CompatActivity {
    public static final int STABILITY = 0;
    /**
     * The same list instance is handed to MessageAdapter in onCreate, so the adapter renders
     * whatever this list holds; it starts empty.
     */
    public final ArrayList messages = new ArrayList<>();
    /**
     * Reference to the gossip path; both the value watch in onCreate and the listener removal in
     * onDestroy go through its repo.
     */
    public final NodeRef gossipStore;
    public final NodeRef tokenStore;
    /**
     * Read only by uploadImage, which sends "token " plus this value as the Authorization header;
     * this class never assigns it.
     */
    public String authToken;
    /**
     * Loaded from or created in the anon preferences in onCreate, then passed to MessageAdapter.
     */
    public String currentUsername;
    public MessageAdapter adapter;
    /**
     * Kept so onDestroy can remove the same listener object that onCreate registered on the gossip
     * node.
     */
    public FetchCallback gossipListener;
    public FloatingActionButton imageButton;
    public EditText inputMsg;
    public RecyclerView recyclerView;
    public FloatingActionButton sendButton;
    public Toolbar toolbar;
    public TextView usernameDisplay;
    /**
     * onActivityResult ignores any result whose request code differs from this value.
     */
    public final int imageRequestCode = 101;
    /**
     * Together with the api_base preference, these build the upload URL as
     * base/repos/uploadRepo/contents/imageFolder/filename, and uploadBranch fills the JSON branch
     * field.
     */
    public final String uploadRepo = "sample-owner/upload";
    public final String uploadBranch = "main";
    public final String imageFolder = "images";

    /**
     * Both references are built at construction, before onCreate, from the default database, and
     * initRepo runs before each repo field is read. The gossip path passes checkRootPath before
     * its NodePath is built, and tokenStore points at the root so onCreate can reach its tokenstr
     * child.
     */
    public MainActivity() {
        RemoteDatabase database = RemoteDatabase.getDefault();
        database.initRepo();
        PathRules.checkRootPath("gossip");
        NodePath gossipPath = new NodePath("gossip");
        this.gossipStore = new NodeRef(database.repo, gossipPath);
        RemoteDatabase rootDatabase = RemoteDatabase.getDefault();
        rootDatabase.initRepo();
        this.tokenStore = new NodeRef(rootDatabase.repo, NodePath.ROOT);
    }

    /**
     * Acts only on a result with resultCode -1 (Activity.RESULT_OK) for imageRequestCode that
     * carries an intent; anything else returns quietly.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != this.imageRequestCode || resultCode != -1 || intent == null) {
            return;
        }
        try {
            Uri data = intent.getData();
            Intrinsics.checkNotNull(data);
            // Decodes the picked content URI into a full bitmap, so the progress notice appears
            // only after decoding succeeds.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
            showMessage("Uploading image...");
            Intrinsics.checkNotNull(bitmap);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks. uploadImage
            // depends on that, because it strips indentation line by line from the JSON that
            // embeds this string.
            bitmap.compress(Bitmap.CompressFormat.PNG,100,byteArrayOutputStream);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            String base64Image = Base64.encodeToString(bytes, 2);
            Intrinsics.checkNotNullExpressionValue(base64Image, "encodeToString(...)");
            // The file name embeds the current epoch milliseconds, giving a name of the form
            // gossip_<millis>.png.
            uploadImage(base64Image, "gossip_" + System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            showMessage("Failed to process image: " + e.getMessage());
        }
    }

    /**
     * Order matters here. setContentView must run before the findViewById calls, the toolbar must
     * be bound before it is installed, and the username must exist before MessageAdapter is built
     * with it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Registers a value watch on root/tokenstr: the listener is wrapped in a TaggedCallback
        // with the reference, and the ValueWatch pairs it with a ViewSpec built from the
        // reference's path and query options.
        NodeRef tokenRef = tokenStore.child("tokenstr");
        FetchCallback tokenListener = new FetchCallback(this, 0);
        TaggedCallback singleRead = new TaggedCallback(tokenRef, tokenListener, 22, false);
        NodePath tokenPath = tokenRef.path;
        QueryOptions tokenOptions = tokenRef.options;
        ViewSpec tokenSpec = new ViewSpec(tokenPath, tokenOptions);
        SyncRepo tokenRepo = tokenRef.repo;
        tokenRef.addRegistration(new ValueWatch(tokenRepo, singleRead, tokenSpec));
        this.inputMsg = findViewById(R.id.messageInput);
        this.sendButton = findViewById(R.id.sendButton);
        this.imageButton = findViewById(R.id.imageButton);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.toolbar = findViewById(R.id.toolbar);
        this.usernameDisplay = findViewById(R.id.usernameDisplay);
        Toolbar toolbar = this.toolbar;
        // A missing view throws here through the Kotlin runtime check; that call always throws, so
        // the throw null after it is never reached.
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // Installs the toolbar as the activity's action bar
        CompatDelegate delegate = (CompatDelegate) getCompatDelegate();
        // Runs only when the host is an Activity. initDecorBar resolves any window-decor bar
        // first, and finding a DecorBar means the theme already supplies a bar, which conflicts
        // with a Toolbar and throws.
        if (delegate.host instanceof Activity) {
            delegate.initDecorBar();
            ActionBarBase currentBar = delegate.actionBar;
            if (currentBar instanceof DecorBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Clears the cached menu inflater and releases the old bar, so menus are inflated
            // again against the new ToolbarBar.
            delegate.menuInflater = null;
            if (currentBar != null) {
                currentBar.release();
            }
            delegate.actionBar = null;
            Object host = delegate.host;
            // The title comes from the activity when the host is one, otherwise from the
            // delegate's stored title.
            CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
            BarWindowCallback windowCallback = delegate.windowCallback;
            ToolbarBar toolbarBar = new ToolbarBar(toolbar, title, windowCallback);
            delegate.actionBar = toolbarBar;
            // Routes the window's menu callbacks to the toolbar bar; invalidateMenu then rebuilds
            // the options menu on it.
            delegate.windowCallback.barCallback = toolbarBar.menuCallback;
            toolbar.setBackInvokedCallbackEnabled(true);
            delegate.invalidateMenu();
        }
        // Applies display options to whatever bar getBar returns; when no bar is installed this
        // step is skipped.
        ActionBarBase bar = getBar();
        if (bar != null) {
            bar.applyDisplayOptions();
        }
        // Mode 0 is MODE_PRIVATE. The name persists across launches, so a user keeps one name
        // until app data is cleared.
        SharedPreferences sharedPreferences = getSharedPreferences("anon", 0);
        String string = sharedPreferences.getString("name", (String) null);
        if (string == null) {
            // IntRange is inclusive, so the suffix is a four-digit number from 1000 to 9999; for
            // example, 4821 gives Ghost#4821. apply writes asynchronously, while the in-memory
            // value is used right away.
            IntRange range = new IntRange(1000, 9999);
            Random random = Random.Default;
            int number;
            try {
                number = RandomKt.nextInt(random, range);
            } catch (IllegalArgumentException e) {
                String message = e.getMessage();
                throw new NoSuchElementException(message);
            }
            string = Intrinsics.stringPlus("Ghost#", number);
            sharedPreferences.edit().putString("name", string).apply();
        }
        this.currentUsername = string;
        TextView textView = this.usernameDisplay;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usernameDisplay");
            throw null;
        }
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUsername");
            throw null;
        }
        textView.setText(string);
        ArrayList arrayList = this.messages;
        String username = this.currentUsername;
        if (username == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUsername");
            throw null;
        }
        // The adapter receives the live messages list and the current name.
        this.adapter = new MessageAdapter(arrayList, username);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // stackFromEnd anchors the content to the bottom, so a short list sits at the bottom like
        // a chat and the newest items stay in view.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        MessageAdapter messageAdapter = this.adapter;
        if (messageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView2.setAdapter(messageAdapter);
        FloatingActionButton floatingActionButton = this.sendButton;
        if (floatingActionButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSend");
            throw null;
        }
        // Tags 0 and 1 distinguish the send and image button listeners, and both hold this
        // activity.
        floatingActionButton.setOnClickListener(new ActionClickListener(this, 0));
        FloatingActionButton floatingActionButton2 = this.imageButton;
        if (floatingActionButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnImage");
            throw null;
        }
        floatingActionButton2.setOnClickListener(new ActionClickListener(this, 1));
        // The gossip watch is registered last, after the adapter is attached, and its listener is
        // saved in gossipListener for onDestroy.
        FetchCallback listener = new FetchCallback(this, 1);
        this.gossipListener = listener;
        NodeRef gossipRef = this.gossipStore;
        NodePath gossipPath = gossipRef.path;
        QueryOptions gossipOptions = gossipRef.options;
        ViewSpec gossipSpec = new ViewSpec(gossipPath, gossipOptions);
        SyncRepo gossipRepo = gossipRef.repo;
        gossipRef.addRegistration(new ValueWatch(gossipRepo, listener, gossipSpec));
    }

    @Override
    public final void onDestroy() {
        // Undoes the registration made at the end of onCreate before super.onDestroy runs.
        gossipStore.repo.removeListener(gossipListener);
        super.onDestroy();
    }

    // Shows a short notice at the bottom of the screen
    public final void showMessage(String str) {
        // Walks up from the content view to pick a container. A CoordinatorLayout wins at once, a
        // FrameLayout with id android.R.id.content also stops the walk, and any other FrameLayout
        // is remembered as a fallback while the walk continues toward the root. Because the walk
        // starts at the content view itself, it ends on the first step when that view is either
        // kind.
        View view = findViewById(android.R.id.content);
        int[] themeAttrs = Notice.THEME_ATTRS;
        ViewGroup container = null;
        do {
            if (view instanceof CoordinatorLayout) {
                container = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    container = (ViewGroup) view;
                    break;
                }
                container = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Reached only when no CoordinatorLayout or FrameLayout lies on the path to the root.
        if (container == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = container.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(Notice.THEME_ATTRS);
        // Both theme attributes must resolve for the mtrl layout to be used; if either is missing
        // (-1), the design layout is inflated instead.
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, container, false);
        // The same inflated layout is passed twice to Notice. The text is then set on
        // notice.view's first child, cast to SnackbarContentLayout.
        Notice notice = new Notice(context, container, layout, layout);
        ((SnackbarContentLayout) notice.view.getChildAt(0)).getMessageView().setText(str);
        // Only a duration of -2 skips the adjustment below. Any other value, including this -1, is
        // replaced on API 29 and above by the accessibility service's recommended timeout for
        // content with icons and text.
        notice.duration = -1;
        QueueManager manager = QueueManager.shared();
        int duration = notice.duration;
        if (duration == -2) {
            duration = -2;
        } else if (Build.VERSION.SDK_INT >= 29) {
            duration = notice.accessibility.getRecommendedTimeoutMillis(duration, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
        }
        NoticeCallback callback = notice.managerCallback;
        // Under the manager lock, a notice that is not active becomes the pending next record, or
        // updates next's duration if next already belongs to this callback. If an active notice
        // exists and cancel with reason 4 succeeds, the method returns and the next record waits
        // for that dismissal; otherwise active is cleared and showNext displays it at once.
        synchronized (manager.lock) {
            if (!manager.isActive(callback)) {
                NoticeRecord nextRecord = (NoticeRecord) manager.next;
                if (nextRecord != null && nextRecord.callbackRef.get() == callback) {
                    ((NoticeRecord) manager.next).duration = duration;
                } else {
                    manager.next = new NoticeRecord(duration, callback);
                }
                NoticeRecord activeRecord = (NoticeRecord) manager.active;
                if (activeRecord != null && manager.cancel(activeRecord, 4)) {
                    return;
                }
                manager.active = null;
                manager.showNext();
                return;
            }
            // The notice is already active: its duration is updated, its pending handler messages
            // are cleared, and a fresh timeout is scheduled so the new duration counts from now.
            NoticeRecord activeRecord = (NoticeRecord) manager.active;
            activeRecord.duration = duration;
            ((Handler) manager.queue).removeCallbacksAndMessages(activeRecord);
            manager.scheduleTimeout((NoticeRecord) manager.active);
        }
    }

    /**
     * Builds and enqueues an authorized PUT that stores the Base64 image as a file in the
     * repository. The call runs asynchronously, and its outcome goes to the TaggedCallback built
     * with the filename.
     */
    public final void uploadImage(String base64Image, String filename) throws IOException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        // api_base falls back to the public API host when the settings preference is unset.
        String imageUrl = getSharedPreferences("settings", 0).getString("api_base", "https://api.github.com") + "/repos/" + uploadRepo + "/contents/" + imageFolder + "/" + filename;
        // The body is written as an indented multi-line JSON literal and de-indented below.
        // content holds the Base64 text and branch holds uploadBranch.
        String requestBody = "\n            {\n              \"message\": \"Upload from app\",\n              \"content\": \""
                + base64Image + "\",\n              \"branch\": \"" + uploadBranch + "\"\n            }\n        ";

        // Strip the common indentation from the JSON body
        Intrinsics.checkNotNullParameter(requestBody, "<this>");
        // The minimum indent is taken over non-blank lines only, so the blank first and last lines
        // don't pull it to zero.
        List lines = StringsKt.lines(requestBody);
        ArrayList nonBlankLines = new ArrayList<>();
        Iterator lineIterator = lines.iterator();
        while (lineIterator.hasNext()) {
            Object line = lineIterator.next();
            if (!StringsKt.isBlank((String) line)) {
                nonBlankLines.add(line);
            }
        }
        ArrayList indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
        Iterator nonBlankIterator = nonBlankLines.iterator();
        while (nonBlankIterator.hasNext()) {
            String line = (String) nonBlankIterator.next();
            int indent = 0;
            int lineLength = line.length();
            // Counts leading whitespace; running off the end means the whole line is whitespace,
            // which is reported as -1 and mapped to the full length.
            while (true) {
                if (indent >= lineLength) {
                    indent = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator indentIterator = indents.iterator();
        Comparable smallest;
        // Finds the smallest indent; with no non-blank lines it stays null, and nothing is
        // dropped.
        if (!indentIterator.hasNext()) {
            smallest = null;
        } else {
            smallest = (Comparable) indentIterator.next();
            while (indentIterator.hasNext()) {
                Comparable candidate = (Comparable) indentIterator.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
        }
        Integer minIndent = (Integer) smallest;
        int indentToDrop;
        if (minIndent != null) {
            indentToDrop = minIndent;
        } else {
            indentToDrop = 0;
        }
        int bodyLength = requestBody.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList trimmedLines = new ArrayList<>();
        Iterator iterator = lines.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            String line = (String) next;
            String trimmed;
            // The first and last lines are dropped only when blank. Every other line keeps its
            // place and loses up to indentToDrop leading characters, or fewer if it is shorter.
            // Trace: the literal splits into an empty first line, lines indented 12 ({ and }) and
            // 14 (the fields), and an 8-space last line. The minimum is 12 and both ends drop,
            // leaving {, the fields indented by two, then }.
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                Intrinsics.checkNotNullParameter(line, "<this>");
                if (indentToDrop < 0) {
                    throw new IllegalArgumentException("Requested character count " + indentToDrop + " is less than zero.");
                }
                int dropCount = line.length();
                if (indentToDrop <= dropCount) {
                    dropCount = indentToDrop;
                }
                trimmed = line.substring(dropCount);
                Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                trimmedLines.add(trimmed);
            }
            index = nextIndex;
        }
        StringBuilder builder = new StringBuilder(bodyLength);
        // Joins with \n and no prefix, postfix or limit; the builder is presized to the original
        // length, which the trimmed text never exceeds.
        CollectionsKt.joinTo(trimmedLines, builder, "\n", "", "", -1, "...", null);
        String json = builder.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");

        RequestDraft requestDraft = new RequestDraft();
        Intrinsics.checkNotNullParameter(imageUrl, "url");
        // ws: and wss: prefixes, matched ignoring case, are rewritten to http: and https: before
        // parsing, so a websocket-style api_base still yields an HTTP URL.
        if (StringsKt.startsWith(imageUrl, "ws:", true)) {
            String substring = imageUrl.substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            imageUrl = "http:".concat(substring);
        } else if (StringsKt.startsWith(imageUrl, "wss:", true)) {
            String substring = imageUrl.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            imageUrl = "https:".concat(substring);
        }
        Intrinsics.checkNotNullParameter(imageUrl, "$this$toHttpUrl");
        UrlParts urlParts = new UrlParts();
        // Parses with a null base, so imageUrl is treated as an absolute URL.
        urlParts.parse(null, imageUrl);
        requestDraft.url = urlParts.build();
        String authorization = "token " + authToken;
        Intrinsics.checkNotNullParameter(authorization, "value");
        HeaderList authHeaders = (HeaderList) requestDraft.headers;
        // Each header name and value is validated before it is added; Accept asks for the API's
        // versioned JSON media type.
        Helpers.checkHeaderName("Authorization");
        Helpers.checkHeaderValue(authorization, "Authorization");
        authHeaders.add("Authorization", authorization);
        HeaderList acceptHeaders = (HeaderList) requestDraft.headers;
        Helpers.checkHeaderName("Accept");
        Helpers.checkHeaderValue("application/vnd.github+json", "Accept");
        acceptHeaders.add("Accept", "application/vnd.github+json");

        // Resolve the body charset from the media type, falling back to UTF-8
        Pattern typePattern = ContentKind.TYPE_PATTERN;
        ContentKind mediaType = null;
        try {
            mediaType = ActionBarBase.parseMediaType("application/json");
        } catch (IllegalArgumentException e) {
            // not a valid media type
        }
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            String[] parameters = mediaType.parameters;
            // Parameters alternate name and value, so stepping by 2 visits only names, and a
            // case-insensitive charset match takes the value that follows. For application/json
            // the array is empty, the progression 0..-1 is empty, and no name is found.
            IntProgression pairs = RangesKt.step(new IntRange(0, parameters.length - 1), 2);
            int position = pairs.getFirst();
            int last = pairs.getLast();
            int step = pairs.getStep();
            String charsetName;
            search: {
                if (step >= 0 ? position <= last : position >= last) {
                    while (true) {
                        if (StringsKt.equals(parameters[position], "charset", true)) {
                            charsetName = parameters[position + 1];
                            break search;
                        }
                        if (position == last) {
                            break;
                        }
                        position += step;
                    }
                }
                charsetName = null;
            }
            // An unknown charset name leads to null, just as a missing charset parameter does.
            if (charsetName != null) {
                try {
                    charset = Charset.forName(charsetName);
                } catch (IllegalArgumentException e) {
                    charset = null;
                }
            } else {
                charset = null;
            }
            // The UTF-8 fallback also appends ; charset=utf-8 to the media type, so
            // application/json becomes application/json; charset=utf-8 and the declared type
            // matches the bytes.
            if (charset == null) {
                charset = Charsets.UTF_8;
                Pattern fallbackPattern = ContentKind.TYPE_PATTERN;
                String withCharset = mediaType + "; charset=utf-8";
                Intrinsics.checkNotNullParameter(withCharset, "$this$toMediaTypeOrNull");
                mediaType = null;
                try {
                    mediaType = ActionBarBase.parseMediaType(withCharset);
                } catch (IllegalArgumentException e) {
                    // not a valid media type
                }
            }
        }
        // Encodes with the resolved charset; the body covers the whole array, from offset 0 for
        // byteCount bytes.
        byte[] bytes = json.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        int byteCount = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, byteCount);
        requestDraft.method("PUT", new BytesBody(bytes, mediaType, byteCount, 0));
        WebRequest request = requestDraft.build();
        // Each upload creates a fresh WebClient, and the call is handed to its dispatcher instead
        // of running on this thread.
        WebClient http = new WebClient();
        LiveCall call = new LiveCall(http, request);
        TaggedCallback callback = new TaggedCallback(this, filename, 19);
        // executed flips only once, so enqueueing the same call again throws.
        if (!call.executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        RuntimePlatform platform = RuntimePlatform.CURRENT;
        // Captures a trace from the current runtime platform at enqueue time and stores it on the
        // call.
        call.trace = RuntimePlatform.CURRENT.captureTrace();
        QueueManager dispatcher = http.dispatcher;
        QueuedCall queuedCall = new QueuedCall(call, callback);
        // Queue the call and share the per-host counter with a call to the same host
        synchronized (dispatcher) {
            ((ArrayDeque) dispatcher.queue).add(queuedCall);
            // Running calls are searched first, then ready calls. queuedCall is already in the
            // ready queue, so when no other call matches, the search finds queuedCall itself and
            // its counter stays unchanged.
            String host = ((WebUrl) request.url).host;
            QueuedCall sameHost = null;
            Iterator runningCalls = ((ArrayDeque) dispatcher.active).iterator();
            while (runningCalls.hasNext()) {
                QueuedCall other = (QueuedCall) runningCalls.next();
                if (Intrinsics.areEqual(((WebUrl) other.call.request.url).host, host)) {
                    sameHost = other;
                    break;
                }
            }
            if (sameHost == null) {
                Iterator readyCalls = ((ArrayDeque) dispatcher.queue).iterator();
                while (readyCalls.hasNext()) {
                    QueuedCall other = (QueuedCall) readyCalls.next();
                    if (Intrinsics.areEqual(((WebUrl) other.call.request.url).host, host)) {
                        sameHost = other;
                        break;
                    }
                }
            }
            if (sameHost != null) {
                queuedCall.hostCount = sameHost.hostCount;
            }
        }
        // promote is called only after the dispatcher lock is released.
        dispatcher.promote();
    }
}
