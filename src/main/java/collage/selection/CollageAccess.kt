/*
 * Two-state outcome of the collage check: adding is either allowed or refused.
 */
package collage.selection

sealed class CollageAccess {
    object Granted : CollageAccess()

    object Denied : CollageAccess()
}
