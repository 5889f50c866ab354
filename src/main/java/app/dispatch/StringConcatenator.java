package app.dispatch;

/**
 * Builds a {@link StringBuilder} with a given initial capacity from four strings.
 */
public final class StringConcatenator {

    /**
     * Constructs a {@link StringBuilder} pre-sized with the given capacity and
     * appends the provided strings to it in sequence.
     *
     * @param capacity initial buffer capacity in characters
     * @param s1 first string piece
     * @param s2 second string piece
     * @param s3 third string piece
     * @param s4 fourth string piece
     * @return the populated {@link StringBuilder}
     */
    public static StringBuilder concat(int capacity, String s1, String s2, String s3, String s4) {
        // Capacity only pre-sizes the buffer; if the four pieces run longer, the builder grows by
        // itself. A null piece is appended as the text "null".
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
    }
}
