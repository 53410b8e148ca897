/*
 * Shows a drawable over a circular reveal widget only while an animation runs. The drawable
 * becomes the widget's overlay when the animator starts and is set to null when it ends.
 */
package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealOverlayListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget circularRevealWidget;
    public final Drawable overlay;
    public RevealOverlayListener(FabTransformationBehavior behavior, CircularRevealWidget circularRevealWidget, Drawable overlay) {
        this.circularRevealWidget = circularRevealWidget;
        this.overlay = overlay;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing on end keeps the overlay from staying drawn over the widget once the transition
        // is over.
        this.circularRevealWidget.setCircularRevealOverlayDrawable(null);
    }
    @Override
    public void onAnimationStart(Animator animation) {
        this.circularRevealWidget.setCircularRevealOverlayDrawable(this.overlay);
    }
}
