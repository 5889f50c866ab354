/*
 * Turns a float value into a String for display by the caller.
 */
package app.callback;

public interface ValueFormatter {

    String format(float value);
}
