// Stand-in for Material Components' CircularRevealFrameLayout: only the type that c.c.b.b.p.e_2 extends.
package com.google.android.material.circularreveal;

public class CircularRevealFrameLayout {
}
