// Stand-in for Material Components' CircularRevealCardView: only the type that TransformationChildCard extends.
package com.google.android.material.circularreveal.cardview;

/**
 * Not a card view here, unlike Material.
 */
public class CircularRevealCardView {
}
