/*
 * Loads spaces as a Plan on demand, or streams Plan updates.
 */
package app.account.repository

import app.purchase.Plan
import kotlinx.coroutines.flow.Flow

interface SpaceRepository {
    suspend fun loadSpaces(refresh: Boolean = false): Plan

    fun observePlan(): Flow<Plan>
}
