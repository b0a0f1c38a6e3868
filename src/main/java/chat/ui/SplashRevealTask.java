/*
 * Reveals one element of the splash screen: it makes a view visible and then starts the given
 * animation on it. Kind 0 targets the app name, kind 1 the tagline and any other kind the loading
 * spinner, so a single class serves all three reveals.
 */
package chat.ui;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

import com.example.chuglihub.SplashActivity;

public final class SplashRevealTask implements Runnable {
    public final int kind;
    public final SplashActivity activity;
    public final Animation animation;

    public SplashRevealTask(SplashActivity splashActivity, Animation animation, int i) {
        this.kind = i;
        this.activity = splashActivity;
        this.animation = animation;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SplashActivity splashActivity = this.activity;
                View view = splashActivity.appName;
                if (view != null) {
                    // Visibility is set before the animation starts, so the animation plays on a
                    // view that is shown rather than hidden.
                    view.setVisibility(View.VISIBLE);
                    // The field is read again after its check, and if it is null at either read,
                    // the late-initialized property access throws.
                    View view2 = splashActivity.appName;
                    if (view2 != null) {
                        view2.startAnimation(animation);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appName");
                    throw null;
                }
                // Each missing view throws with its property name, so a task that runs before the
                // activity has bound its views fails instead of doing nothing.
                Intrinsics.throwUninitializedPropertyAccessException("appName");
                throw null;
            case 1:
                SplashActivity splashActivity2 = this.activity;
                View view3 = splashActivity2.appTagline;
                if (view3 != null) {
                    view3.setVisibility(View.VISIBLE);
                    View view4 = splashActivity2.appTagline;
                    if (view4 != null) {
                        view4.startAnimation(animation);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appTagline");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appTagline");
                throw null;
            // Any kind other than 0 or 1 falls through to here, so an unexpected kind animates the
            // spinner.
            default:
                SplashActivity splashActivity3 = this.activity;
                View view5 = splashActivity3.loadingSpinner;
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                    View view6 = splashActivity3.loadingSpinner;
                    if (view6 != null) {
                        view6.startAnimation(animation);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loadingSpinner");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingSpinner");
                throw null;
        }
    }
}
