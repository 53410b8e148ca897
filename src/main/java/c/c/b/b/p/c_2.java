package c.c.b.b.p;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class c_2 extends AnimatorListenerAdapter {
    public final c.c.b.b.g.d_2 a;

    public c_2(FabTransformationBehavior behavior, c.c.b.b.g.d_2 accessLayout) {
        this.a = accessLayout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        c.c.b.b.g.d_2.e_2 data = this.a.getRevealInfo();
        data.c = Float.MAX_VALUE;
        this.a.setRevealInfo(data);
    }
}
