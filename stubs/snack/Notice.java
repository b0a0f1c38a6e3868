// Stand-in for Material's Snackbar: a bar holding the content layout, shown at the bottom of its
// container while the QueueManager keeps it active.
package snack;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

public final class Notice {
    public static final int[] THEME_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibility;
    public int duration;
    public final NoticeCallback managerCallback = new NoticeCallback() {
        @Override
        public void show() {
            // Added at once, without the slide-in animation of Material's Snackbar.
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -2);
                params.gravity = Gravity.BOTTOM;
                parent.addView(view, params);
            } else {
                parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            }
            QueueManager.shared().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            // Removed at once, with no exit animation.
            parent.removeView(view);
            QueueManager.shared().onDismissed(this);
        }
    };

    public Notice(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.parent = parent;
        this.view = new FrameLayout(context);
        // A fixed colour, rather than one taken from the theme's snackbar style.
        view.setBackgroundColor(0xFF323232);
        view.addView(content);
        this.accessibility = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
