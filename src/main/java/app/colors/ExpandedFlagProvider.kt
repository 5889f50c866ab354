/*
 * Holds one boolean flag that starts false, with no extra operations.
 */
package app.colors

class ExpandedFlagProvider : state.StateProvider<Boolean>(false)
