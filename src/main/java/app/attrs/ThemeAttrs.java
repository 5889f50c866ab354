/*
 * Holds one public static array of thirteen integer attribute ids for shared lookup.
 */
package app.attrs;

public final class ThemeAttrs {

  public static final int[] attrIds = new int[] {16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814};
}
