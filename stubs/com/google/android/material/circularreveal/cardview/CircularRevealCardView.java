// Stand-in for Material Components' CircularRevealCardView: only the type that c.c.b.b.p.d_2 extends.
package com.google.android.material.circularreveal.cardview;

public class CircularRevealCardView {
}
