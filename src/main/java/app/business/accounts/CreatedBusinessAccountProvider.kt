package app.business.accounts

import app.state.StateProvider

/**
 * Holds the id of a newly created account to preselect; null means none.
 */
class CreatedBusinessAccountProvider : StateProvider<String?>(null)
