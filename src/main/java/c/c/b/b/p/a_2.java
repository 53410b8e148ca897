package c.c.b.b.p;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final View a;

    public a_2(FabTransformationBehavior behavior, View accessView) {
        this.a = accessView;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnim) {
      this.a.invalidate();
    }
}
