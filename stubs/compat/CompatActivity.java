// Stand-in for AppCompat's activity base: an AppCompatActivity with the small bar delegate below.
package compat;

import androidx.appcompat.app.AppCompatActivity;

import platform.ActionBarBase;

public class CompatActivity extends AppCompatActivity {
    private CompatDelegate compatDelegate;

    public CompatDelegate getCompatDelegate() {
        if (compatDelegate == null) compatDelegate = new CompatDelegate(this);
        return compatDelegate;
    }

    /**
     * Unlike AppCompat's getSupportActionBar, which sets the bar up first, this stays null until
     * initDecorBar runs.
     */
    public ActionBarBase getBar() {
        return getCompatDelegate().actionBar;
    }
}
