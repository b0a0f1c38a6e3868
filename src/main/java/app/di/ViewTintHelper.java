/*
 * Applies background tints to an Android View and, through its other constructors, gathers the
 * provided keys, dependencies and extras for a Component. In the view role, tint input comes from
 * loadFromAttributes, setTintResource and the support setters. applyTint then picks among the
 * compat tint read from the view, the support tint in backgroundTintInfo and the resource tint in
 * tintInfo. In the builder role, addDependency and the factory field fill the state, and build
 * copies it into a new Component.
 */
package app.di;

import compat.ViewAttrCompat;
import compat.ViewTintCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import core.TintState;

import guard.Guard;

import styleable.Styleables;

import support.StyledAttributes;

import widgets.DrawableTints;
import widgets.TintModes;

import java.util.Collections;
import java.util.HashSet;

// One class serves both view background tinting and component building;
// each field holds the state of whichever role the constructor set up.
public final class ViewTintHelper {
    /**
     * Holds the resource tint state in the view role and the dependency set in the builder role.
     */
    public Object tintInfo;
    /**
     * Holds the support background tint set through the setters in the view role and the extras
     * set in the builder role.
     */
    public Object backgroundTintInfo;

    /**
     * The tinted View in the view role; it is null in the builder role, where build casts it to
     * String as the component name.
     */
    public Object view;
    /**
     * The shared tint manager from DrawableTints.get() in the view role, and the set of provided
     * keys in the builder role.
     */
    public final Object mAppCompatDrawableManager;
    /**
     * The background resource id, -1 when none is known; in the builder role it becomes the
     * component type and starts at 0.
     */
    public int mBackgroundResId;
    /**
     * A scratch TintState that applyTint reuses in the view role; in the builder role it must be
     * set to a ComponentFactory before build.
     */
    public Object factory;


    public ViewTintHelper(View view) {
        this.mBackgroundResId = -1;
        this.view = view;
        this.mAppCompatDrawableManager = DrawableTints.get();
    }

    /**
     * The provided set starts with c and each of rest, and a null entry in rest is rejected; the
     * dependency and extras sets start empty.
     */
    public ViewTintHelper(Class c, Class[] rest) {
        this.view = null;
        HashSet provides = new HashSet<>();
        this.mAppCompatDrawableManager = provides;
        this.tintInfo = new HashSet<>();
        this.mBackgroundResId = 0;
        this.backgroundTintInfo = new HashSet<>();
        provides.add(Key.of(c));
        for (Class r : rest) {
            Guard.notNull(r, "Null interface");
            ((HashSet) this.mAppCompatDrawableManager).add(Key.of(r));
        }
    }

    public ViewTintHelper(Key key, Key[] rest) {
        this.view = null;
        HashSet provides = new HashSet<>();
        this.mAppCompatDrawableManager = provides;
        this.tintInfo = new HashSet<>();
        this.mBackgroundResId = 0;
        this.backgroundTintInfo = new HashSet<>();
        provides.add(key);
        // Every key in rest is checked for null before any of them is added, so a null entry
        // throws while only the first key is in the set.
        for (Key r : rest) {
            Guard.notNull(r, "Null interface");
        }
        Collections.addAll((HashSet) this.mAppCompatDrawableManager, rest);
    }

    public void addDependency(Dependency dependency) {
        // A dependency on a key this builder provides is rejected; for example, a builder made for
        // key K throws when given a dependency whose key is K.
        if (((HashSet) this.mAppCompatDrawableManager).contains(dependency.key)) {
            throw new IllegalArgumentException(
                    "Components are not allowed to depend on interfaces they themselves provide.");
        }
        ((HashSet) this.tintInfo).add(dependency);
    }

    public Component build() {
        // factory has no default, so build throws until a caller assigns it.
        if (this.factory == null) {
            throw new IllegalStateException("Missing required property: factory.");
        }
        // The provided keys and dependencies are copied, so later builder calls do not change the
        // built Component; the extras set is passed on as it is.
        return new Component(
                (String) this.view,
                new HashSet<>((HashSet) this.mAppCompatDrawableManager),
                new HashSet<>((HashSet) this.tintInfo),
                this.mBackgroundResId,
                (ComponentFactory) this.factory,
                (HashSet) this.backgroundTintInfo);
    }


    /**
     * Records resId, then looks up its tint list while holding the manager's lock; with no manager
     * the tint list is null, and setTintList then drops the resource tint.
     */
    public void setTintResource(int resId) {
        this.mBackgroundResId = resId;
        DrawableTints manager = (DrawableTints) mAppCompatDrawableManager;
        ColorStateList tintList;
        if (manager != null) {
            Context context = ((View) view).getContext();
            synchronized (manager) {
                tintList = manager.resourceManager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }
        setTintList(tintList);
        applyTint();
    }


    public void setTintList(ColorStateList tintList) {
        // A non-null list creates the TintState the first time it is needed and marks it as having
        // a list.
        if (tintList != null) {
            if (tintInfo == null)
                tintInfo = new TintState(0);

            TintState info = (TintState) tintInfo;
            info.tintList = tintList;
            info.hasTintList = true;

        } else {
            // A null list removes tintInfo instead of keeping an empty state, so applyTint then
            // skips the resource tint.
            tintInfo = null;
        }
        applyTint();
    }


    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTintInfo != null ? (ColorStateList) ((TintState) backgroundTintInfo).tintList : null;
    }


    public void setSupportBackgroundTintList(ColorStateList tintList) {
        // The TintState is created on first use, and hasTintList is set even when the list given
        // is null.
        if (backgroundTintInfo == null)
            backgroundTintInfo = new TintState(0);

        TintState info = (TintState) backgroundTintInfo;
        info.tintList = tintList;
        info.hasTintList = true;
        applyTint();
    }


    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTintInfo != null ? (PorterDuff.Mode) ((TintState) backgroundTintInfo).tintMode : null;
    }


    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        // The mode is stored the same way as the list, and hasTintMode is set even for a null
        // mode.
        if (backgroundTintInfo == null)
            backgroundTintInfo = new TintState(0);

        TintState info = (TintState) backgroundTintInfo;
        info.tintMode = mode;
        info.hasTintMode = true;
        applyTint();
    }


    /**
     * Nothing happens without a background drawable. The compat tint read back from the view is
     * checked only while tintInfo is set; after it, backgroundTintInfo is used before tintInfo.
     */
    public void applyTint() {
        View view = (View) this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (tintInfo != null) {
                if (factory == null) factory = new TintState(0);

                TintState info3 = (TintState) factory;
                // All four fields are cleared first so values from an earlier call cannot leak
                // into this one.
                info3.tintList = null;
                info3.hasTintList = false;
                info3.tintMode = null;
                info3.hasTintMode = false;
                ColorStateList tintList = ViewTintCompat.getBackgroundTintList(view);
                if (tintList != null) {
                    info3.hasTintList = true;
                    info3.tintList = tintList;
                }
                PorterDuff.Mode tintMode = ViewTintCompat.getBackgroundTintMode(view);
                if (tintMode != null ) {
                    info3.hasTintMode = true;
                    info3.tintMode = tintMode;
                }
                // Returning here keeps the support or resource tint from overwriting the compat
                // tint just applied.
                if (info3.hasTintList || info3.hasTintMode) {
                    DrawableTints.tintDrawable(background, info3, view.getDrawableState());
                    return;
                }
            }
            if (backgroundTintInfo != null)
                DrawableTints.tintDrawable(
                        background,
                        (TintState) backgroundTintInfo,
                        view.getDrawableState());
            else if (tintInfo != null)
                DrawableTints.tintDrawable(
                        background,
                        (TintState) tintInfo,
                        view.getDrawableState());
        }
    }


    /**
     * Reads attribute indexes 0, 1 and 2 of Styleables.VIEW_BACKGROUND as the background resource,
     * the tint list and the tint mode, after saving the attribute data on the view.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = (View) this.view;
        Context context = view.getContext();
        int[] attrsArray = Styleables.VIEW_BACKGROUND;
        StyledAttributes typedArrayWrapper = StyledAttributes.obtain(context, attrs, attrsArray, defStyleAttr);
        TypedArray typedArray = (TypedArray) typedArrayWrapper.typedArray;
        View view1 = (View) this.view;
        ViewAttrCompat.saveAttributeData(view1, view1.getContext(), attrsArray, attrs, (TypedArray) typedArrayWrapper.typedArray, defStyleAttr);

        try {
            if (typedArray.hasValue(0)) {
                // A missing resource id reads as -1. The tint for the id is applied only when the
                // manager returns one, so an untinted resource leaves any earlier resource tint in
                // place.
                this.mBackgroundResId = typedArray.getResourceId(0, -1);
                DrawableTints manager = (DrawableTints) this.mAppCompatDrawableManager;
                Context context1 = view.getContext();
                int resId = this.mBackgroundResId;
                ColorStateList tint;
                synchronized (manager) {
                    tint = manager.resourceManager.getTintList(context1, resId);
                }
                if (tint != null)
                    setTintList(tint);
            }

            if (typedArray.hasValue(1)) {
                ViewTintCompat.setBackgroundTintList(view, typedArrayWrapper.getColorStateList(1));
            }

            if (typedArray.hasValue(2)) {
                // An absent int reads as -1 and goes to parseMode with null as the fallback.
                ViewTintCompat.setBackgroundTintMode(view, TintModes.parseMode(typedArray.getInt(2, -1), null));
            }

        } finally {
            // Recycling in finally releases the TypedArray even when a read throws, so the wrapper
            // must not be read after this.
            typedArrayWrapper.recycle();
        }
    }

    /**
     * Forgets the background resource and drops the resource tint, while the support tint in
     * backgroundTintInfo stays.
     */
    public void reset() {
        this.mBackgroundResId = -1;
        this.setTintList(null);
        this.applyTint();
    }

}
