// Stand-in for AppCompat's TintTypedArray under the name the tint helper uses: hands on to it.
package support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

public final class StyledAttributes {
    public final TintTypedArray wrapped;
    public final Object typedArray;

    private StyledAttributes(TintTypedArray wrapped) {
        this.wrapped = wrapped;
        this.typedArray = wrapped.getWrappedTypeArray();
    }

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        // The default style resource is fixed at 0, so only defStyleAttr and the theme supply
        // defaults.
        return new StyledAttributes(TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        return wrapped.getColorStateList(index);
    }

    public void recycle() {
        wrapped.recycle();
    }
}
