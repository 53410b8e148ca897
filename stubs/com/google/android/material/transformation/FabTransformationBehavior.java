// Stand-in for Material Components' FabTransformationBehavior: only the type that c.c.b.b.p names.
package com.google.android.material.transformation;

public class FabTransformationBehavior {
}
