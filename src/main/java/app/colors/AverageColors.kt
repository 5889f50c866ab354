/*
 * Wraps a mutable string-keyed color map. Two instances are equal, and hash alike, exactly when
 * their maps are equal, and never across subclasses.
 */
package app.colors

class AverageColors @JvmOverloads constructor(val colors: HashMap<String, Int> = HashMap()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AverageColors

        if (colors != other.colors) return false

        return true
    }

    override fun hashCode(): Int {
        return colors.hashCode()
    }
}
