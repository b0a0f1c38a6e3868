// Stand-in for AppCompat's styleable arrays: background, backgroundTint, backgroundTintMode.
package styleable;

public final class Styleables {
    public static final int[] VIEW_BACKGROUND = androidx.appcompat.R.styleable.ViewBackgroundHelper;
}
