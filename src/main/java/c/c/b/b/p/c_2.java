package c.c.b.b.p;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class c_2 extends AnimatorListenerAdapter {
    public final CircularRevealWidget a;

    public c_2(FabTransformationBehavior behavior, CircularRevealWidget accessLayout) {
        this.a = accessLayout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        CircularRevealWidget.RevealInfo data = this.a.getRevealInfo();
        data.radius = Float.MAX_VALUE;
        this.a.setRevealInfo(data);
    }
}
