// Stand-in for AppCompat's activity delegate: holds the activity's bar.
package compat;

import android.app.Activity;
import android.content.res.TypedArray;

import androidx.appcompat.R;

import platform.ActionBarBase;

public final class CompatDelegate {
    public final Object host;
    public ActionBarBase actionBar;
    public Object menuInflater;
    public CharSequence title;
    public final BarWindowCallback windowCallback;

    public CompatDelegate(Activity host) {
        this.host = host;
        this.windowCallback = new BarWindowCallback(host);
    }

    /** A theme that asks for a window decor bar gets one. */
    public void initDecorBar() {
        if (actionBar != null) return;
        TypedArray theme = ((Activity) host).obtainStyledAttributes(R.styleable.AppCompatTheme);
        boolean decor = theme.getBoolean(R.styleable.AppCompatTheme_windowActionBar, false);
        theme.recycle();
        if (decor) actionBar = new DecorBar();
    }

    public void invalidateMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }
}
