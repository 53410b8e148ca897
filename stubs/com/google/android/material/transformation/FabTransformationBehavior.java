// Stand-in for Material Components' FabTransformationBehavior: only the type that the transformation listeners name.
package com.google.android.material.transformation;

public class FabTransformationBehavior {
}
