/*
 * Extends SpaceRepository with a synchronous call that applies a given Plan.
 */
package app.account.repository

import app.purchase.Plan

interface SyncRepository : SpaceRepository {
    fun applySync(plan: Plan)
}
