/*
 * Declares a circular-reveal card view with no behavior of its own.
 */
package com.google.android.material.transformation;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public class TransformationChildCard extends CircularRevealCardView {

}
