// Stand-in for Material Components' CircularRevealFrameLayout: only the type that TransformationChildLayout extends.
package com.google.android.material.circularreveal;

/**
 * Not a FrameLayout here, unlike Material.
 */
public class CircularRevealFrameLayout {
}
