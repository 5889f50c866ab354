package app.integration

import state.StateProvider

/**
 * Starts at 0; each increment forces ObserveSpaceIntegrationUseCase to re-query.
 */
class IntegrationVersionCounter : StateProvider<Int>(0)
