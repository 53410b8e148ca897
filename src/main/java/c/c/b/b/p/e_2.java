package c.c.b.b.p;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class e_2 extends CircularRevealFrameLayout {

}
