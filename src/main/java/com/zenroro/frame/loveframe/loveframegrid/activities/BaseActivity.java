/*
 * Runs a slow, endless zoom-and-pan loop on the background image. Each pass takes 20 seconds, then
 * plays back in reverse. The sideways travel is 8% of the view's width, so the view must be laid
 * out before this is called: a width of 1000 px moves it 80 px, and a width of 0 only zooms.
 */
package com.zenroro.frame.loveframe.loveframegrid.activities;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.ImageView;

/**
 * A screen whose background image, once shown, drifts slowly to and fro.
 */
public class BaseActivity extends Activity {

    protected ImageView mBackground;

    protected void moveBackground() {
        // Scaling and moving run together in one animator, so they stay in step.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mBackground,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f),
                PropertyValuesHolder.ofFloat("translationX", 0f, mBackground.getWidth() * 0.08f));
        animator.setDuration(20000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
