// Stand-in for Material Components' CircularRevealWidget: the members that the transformation listeners call.
package com.google.android.material.circularreveal;

import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    void setCircularRevealOverlayDrawable(Drawable drawable);

    class RevealInfo {
        public float radius;
    }
}
