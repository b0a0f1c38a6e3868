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
        setContentView(2131427357);
        this.logoImage = (ImageView) findViewById(2131230981);
        this.appName = (TextView) findViewById(2131230804);
        this.appTagline = (TextView) findViewById(2131230805);
        this.loadingSpinner = (ProgressBar) findViewById(2131230980);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, 2130771997);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(this, 2130772015);
        Animation loadAnimation3 = AnimationUtils.loadAnimation(this, 2130771980);
        ImageView imageView = this.logoImage;
        if (imageView != null) {
            imageView.startAnimation(loadAnimation3);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRevealTask(this, loadAnimation, 0), 800);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRevealTask(this, loadAnimation2, 1), 1200);
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRevealTask(this, loadAnimation, 2), 1500);
            new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(13, this), 3000);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logoImage");
        throw null;
    }
}
