/*
 * Appends the name and then the separator to the caller's builder in place, and returns the
 * builder's whole contents.
 */
package app.purchase;

public final class StringAppender {
    public static String appendWithSeparator(StringBuilder builder, String name, char separator) {
        builder.append(name)
                .append(separator);

        return builder.toString();
    }
}
