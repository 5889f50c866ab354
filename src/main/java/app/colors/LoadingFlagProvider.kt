/*
 * Holds one boolean flag that starts false, with no extra operations.
 */
package app.colors

class LoadingFlagProvider : state.StateProvider<Boolean>(false)
