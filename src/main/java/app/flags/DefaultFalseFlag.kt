package app.flags

import state.StateProvider

/**
 * Boolean flag wrapper (default = false).
 */
class DefaultFalseFlag : StateProvider<Boolean>(false)
