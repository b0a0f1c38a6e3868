// Stand-in for Material's accessibility timeout lookup (API 29 and up).
package access;

import android.view.accessibility.AccessibilityManager;

public final class AccessCompat {
    public static int recommendedTimeout(AccessibilityManager manager, int duration) {
        return manager.getRecommendedTimeoutMillis(duration,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
