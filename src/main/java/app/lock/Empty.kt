/*
 * Wraps a value so that toString shows it as Empty[value].
 */
package app.lock

public class Empty(public val value: Any) {
    override fun toString(): String = "Empty[$value]"
}
