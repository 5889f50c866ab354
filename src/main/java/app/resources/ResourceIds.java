/*
 * Holds two constant int arrays of attribute resource ids.
 */
package app.resources;

public final class ResourceIds {
    public static final int[] attrIds = {2130968647, 2130969017, 2130969020, 2130969045};
    public static final int[] styleAttrIds = {2130969218};
}
