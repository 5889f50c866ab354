/*
 * Formats args under the given locale, appends the result to buffer, and returns the whole buffer,
 * including any earlier contents.
 */
package app.runtime;

import java.util.Locale;

public final class StringFormatter {
    public static String formatInto(Locale locale, String format, Object[] args, StringBuilder buffer) {
        buffer.append(String.format(locale, format, args));
        return buffer.toString();
    }
}
