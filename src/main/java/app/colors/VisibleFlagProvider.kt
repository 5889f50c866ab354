/*
 * Holds one boolean flag that starts true, with no extra operations.
 */
package app.colors

class VisibleFlagProvider : state.StateProvider<Boolean>(true)
