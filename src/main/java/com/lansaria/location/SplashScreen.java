/*
 * Launch screen that plays a fade animation on the root layout and a translate animation on the
 * image. It then starts SplashThread with this activity, which decides what follows.
 * onAttachedToWindow asks for a 32-bit RGBA window surface.
 */
package com.lansaria.location;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdHelper;

import splash.SplashThread;

public class SplashScreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        InterstitialAdHelper activityNavigator =new InterstitialAdHelper(SplashScreen.this);

        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // reset and clearAnimation before start make each animation begin from its first frame,
        // even if the view already had one attached.
        alphaAnimation.reset();
        RelativeLayout l=  findViewById(R.id.lin_lay);
        l.clearAnimation();
        l.startAnimation(alphaAnimation);
        Animation translate = AnimationUtils.loadAnimation(this, R.anim.translate);
        translate.reset();
        ImageView top_animate = findViewById(R.id.imageView);
        top_animate.clearAnimation();
        top_animate.startAnimation(translate);

        SplashThread myThread = new SplashThread(this);
        myThread.start();
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Set once the window exists; RGBA_8888 gives 8 bits each for red, green, blue and alpha.
        window.setFormat(PixelFormat.RGBA_8888);
    }

}
