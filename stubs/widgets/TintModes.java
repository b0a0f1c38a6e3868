// Stand-in for AppCompat's tint mode parser: hands on to DrawableUtils.
package widgets;

import android.graphics.PorterDuff;

import androidx.appcompat.widget.DrawableUtils;

public final class TintModes {
    public static PorterDuff.Mode parseMode(int value, PorterDuff.Mode fallback) {
        return DrawableUtils.parseTintMode(value, fallback);
    }
}
