/*
 * Serves the Plan only from PlanPreferences: loadSpaces reads the stored preferences whatever
 * refresh says, observePlan forwards its stream and applySync writes through, with no network
 * call.
 */
package app.repository

import app.account.repository.SyncRepository
import app.pendingcontent.PlanPreferences
import app.purchase.Plan
import kotlinx.coroutines.flow.Flow

class PreferencesPlanSource(
    private val preferencesPlanRepository: PlanPreferences,
) : SyncRepository {

    override suspend fun loadSpaces(refresh: Boolean): Plan {
        return preferencesPlanRepository.read(preferencesPlanRepository.preferences)
    }

    override fun observePlan(): Flow<Plan> = preferencesPlanRepository.observePlan()

    override fun applySync(spaces: Plan) {
        preferencesPlanRepository.applySync(spaces)
    }
}
