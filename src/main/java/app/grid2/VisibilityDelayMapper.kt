/*
 * Returns a delay of 250 for true and 0 for false.
 */
package app.grid2

class VisibilityDelayMapper( ) : (Boolean) -> Long {

    override fun invoke(value: Boolean): Long {
        return when {
            value -> 250L
            else -> 0L
        }
    }
}
