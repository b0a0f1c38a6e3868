/*
 * Runs a timed launch screen: it binds the logo, title, subtitle and spinner views, starts the
 * logo animation, then schedules follow-up tasks on the main looper at fixed delays measured from
 * onCreate.
 */
package com.example.chuglihub;

import support.TaggedRunnable;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import compat.CompatActivity;

import chat.ui.SplashRevealTask;

public final class SplashActivity extends CompatActivity {
    public static final int STABILITY = 0;
    public TextView appTagline;
    public TextView appName;
    public ImageView logoImage;
    public ProgressBar loadingSpinner;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        this.logoImage = findViewById(R.id.logoImage);
        this.appName = findViewById(R.id.titleText);
        this.appTagline = findViewById(R.id.subtitleText);
        this.loadingSpinner = findViewById(R.id.progressBar);
        // The fade-in animation object is reused for the tasks tagged 0 and 2.
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        Animation loadAnimation3 = AnimationUtils.loadAnimation(this, R.anim.logo_in);
        ImageView imageView = this.logoImage;
        if (imageView != null) {
            imageView.startAnimation(loadAnimation3);
            // Delays of 800, 1200 and 1500 ms stagger the reveal tasks; each receives this
            // activity, an animation and a tag.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRevealTask(this, loadAnimation, 0), 800);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRevealTask(this, loadAnimation2, 1), 1200);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRevealTask(this, loadAnimation, 2), 1500);
            // The final task runs at 3000 ms, after every reveal task.
            new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(13, this), 3000);
            return;
        }
        // Reached when logoImage was not found, in which case nothing is scheduled.
        Intrinsics.throwUninitializedPropertyAccessException("logoImage");
        throw null;
    }
}
