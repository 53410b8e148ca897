/*
 * Redraws a view on every frame of a value animator by invalidating it from each update callback.
 */
package com.google.android.material.transformation;

import android.animation.ValueAnimator;
import android.view.View;

public class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public InvalidateOnUpdateListener(FabTransformationBehavior behavior, View view) {
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnim) {
      this.view.invalidate();
    }
}
