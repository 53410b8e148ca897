/*
 * Finishes a circular reveal by opening it all the way. When the animator ends, the widget's
 * reveal radius is set to the largest float, so no part of the view stays clipped.
 */
package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class FullRevealOnEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget circularRevealWidget;

    public FullRevealOnEndListener(FabTransformationBehavior behavior, CircularRevealWidget circularRevealWidget) {
        this.circularRevealWidget = circularRevealWidget;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        CircularRevealWidget.RevealInfo revealInfo = this.circularRevealWidget.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        // The changed info is passed back through setRevealInfo so the widget takes the new
        // radius.
        this.circularRevealWidget.setRevealInfo(revealInfo);
    }
}
