package app.flags

import state.ValueHolder

/**
 * Boolean flag wrapper (default = false).
 */
class DefaultFalseFlag : ValueHolder(false)
