/*
 * Shows a fullscreen splash image that fades in, then after 1800 milliseconds runs a
 * SplashRunnable given this activity.
 */
package com.ralvinex.apps.care;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreenActivity extends AppCompatActivity {

    //variables
    private ImageView image;

    //animations
    private Animation fade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Hides the status bar while the splash image is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        fade = AnimationUtils.loadAnimation(this, R.anim.fade_enter);

        image = findViewById(R.id.splash_image);
        image.setAnimation(fade);

        // A Handler created in onCreate is bound to the main thread's looper, so the runnable runs
        // there after the delay in milliseconds.
        new Handler().postDelayed(new SplashRunnable(this), 1800);

    }
}
