package app.theme;

/**
 * Values read with this array are indexed in this element order.
 */
public final class ThemeAttrs {
    // Attribute resource ids read together as one styleable.
    public static final int[] attrs = new int[]{2130903167, 2130903168, 2130903169, 2130903170};
}
