/*
 * Declares a circular-reveal frame layout with no behavior of its own.
 */
package com.google.android.material.transformation;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;

public class TransformationChildLayout extends CircularRevealFrameLayout {

}
