package app.editor.filter2

import app.filter.FilterGroup
import app.filter.FilterKind
import state.StateProvider

/**
 * Starts with no group selected for any filter kind.
 */
class SelectedGroupProvider : StateProvider<Map<FilterKind, FilterGroup>>(emptyMap())
