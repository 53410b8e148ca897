package c.c.b.b.p;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public class d_2 extends CircularRevealCardView {

}
