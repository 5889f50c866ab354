package app.editor.filter2

import app.filter.FilterKind
import overlay.Asset
import state.StateProvider

/**
 * Starts with no asset selected for any filter kind.
 */
class SelectedFilterProvider : StateProvider<Map<FilterKind, Asset?>>(emptyMap())
