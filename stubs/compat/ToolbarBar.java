// Stand-in for AppCompat's toolbar action bar: the toolbar shows the title and hands menu clicks
// to the activity.
package compat;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import platform.ActionBarBase;

public final class ToolbarBar extends ActionBarBase {
    public final Toolbar toolbar;
    public final Toolbar.OnMenuItemClickListener menuCallback;

    public ToolbarBar(Toolbar toolbar, CharSequence title, BarWindowCallback windowCallback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        this.menuCallback = item -> windowCallback.host.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(menuCallback);
    }

    @Override
    public void release() {
        toolbar.setOnMenuItemClickListener(null);
    }

    /** The title is left off. */
    @Override
    public void applyDisplayOptions() {
        toolbar.setTitle(null);
    }
}
