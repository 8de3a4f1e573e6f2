/*
 * Keeps five integer resource identifiers in one static array in a fixed order. The array can be
 * read without an instance, since the class is abstract.
 */
package app.injection;

public abstract class ResourceIds {
    public static final int[] resourceIds = new int[]{
            2130903171,
            2130903172,
            2130903199,
            2130904299,
            2130904302
    };
}
