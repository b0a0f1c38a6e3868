// Stand-in for AppCompat's TintInfo: a tint list and mode, each with whether it was set.
package core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintState {
    public ColorStateList tintList;
    public boolean hasTintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;

    /**
     * The argument is ignored.
     */
    public TintState(int unused) {
    }
}
