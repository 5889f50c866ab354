package app.business.accounts

import state.StateProvider

/**
 * Holds the id of the team that was just upgraded; null means none.
 */
class UpgradeBusinessAccountProvider : StateProvider<String?>(null) {

    fun setUpgradedTeamId(id: String?) {
        stateFlow.value = id
    }
}
