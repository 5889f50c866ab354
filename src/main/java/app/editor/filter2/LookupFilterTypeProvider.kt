package app.editor.filter2

import app.filter.FilterKind
import state.StateProvider

/**
 * Starts on LOOKUP until another kind is set.
 */
class LookupFilterTypeProvider : StateProvider<FilterKind>(FilterKind.ColorLookupTable)
