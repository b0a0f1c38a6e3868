// Stand-in for AppCompat's drawable manager: tint lists come from AppCompat's own resource
// manager; tinting sets a colour filter as AppCompat does.
package widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

import core.TintState;

import java.lang.reflect.Method;

public final class DrawableTints {
    private static DrawableTints shared;
    public final ResourceManager resourceManager = new ResourceManager();

    public static synchronized DrawableTints get() {
        if (shared == null) shared = new DrawableTints();
        return shared;
    }

    public static void tintDrawable(Drawable drawable, TintState tint, int[] state) {
        // Unlike AppCompat, this stub neither checks that the drawable mutates in place nor reuses
        // cached filters, so it builds a new filter on each call.
        if (!tint.hasTintList && !tint.hasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList list = tint.hasTintList ? tint.tintList : null;
        PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
        drawable.setColorFilter(list == null || mode == null ? null
                : new PorterDuffColorFilter(list.getColorForState(state, 0), mode));
    }

    /** The tint lists AppCompat gives its own drawables; null for any other resource. */
    public static final class ResourceManager {
        private Method lookup;

        public ColorStateList getTintList(Context context, int resId) {
            try {
                if (lookup == null) {
                    lookup = ResourceManagerInternal.class.getDeclaredMethod("getTintList", Context.class, int.class);
                    lookup.setAccessible(true);
                }
                return (ColorStateList) lookup.invoke(ResourceManagerInternal.get(), context, resId);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
