/*
 * Persists the user's plan as strings in shared preferences and mirrors it in a StateFlow that
 * observers collect. applySync writes the plan and then updates the flow. read rebuilds a Plan
 * from the stored keys, and loadSpaces rereads the preferences directly instead of the flow.
 */
package app.pendingcontent

import android.content.SharedPreferences
import app.account.repository.SyncRepository
import billing.toUsLowerCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.purchase.Plan
import app.purchase.PurchaseSource

class PlanPreferences(internal val preferences: SharedPreferences) : SyncRepository {

	internal val planState = MutableStateFlow(read(preferences))

	override fun observePlan(): Flow<Plan> = planState

	/**
	 * Writes go through apply, so they are asynchronous. The flow is updated right after, so
	 * observers see the new plan before disk does. Free rewrites only the level and leaves the old
	 * provider and token keys in place.
	 */
	override fun applySync(plan: Plan) {
		val editor = preferences.edit()
		if (plan == Plan.Free) {
			editor.putString("KEY_PLAN", "free")
		} else if (plan is Plan.Elite) {
			editor.putString("KEY_PLAN", "elite")
			editor.putString("KEY_PURCHASED_VIA", plan.purchasedVia.provider)
			// Only a Google purchase has a token. Other providers store the text "N/A".
			editor.putString("KEY_PURCHASE_TOKEN", (plan.purchasedVia as? PurchaseSource.Google)?.purchaseToken ?: "N/A")
		}
		editor.apply()

		planState.value = plan
	}

	override suspend fun loadSpaces(refresh: Boolean): Plan {
		return read(preferences)
	}

	internal fun read(
		preferences: SharedPreferences,
	): Plan {
		// A plan counts as Elite only when the level is "elite" and a provider is stored, with
		// both compared after toUsLowerCase. A missing key or any other level gives Free. A
		// provider other than "google" or "apple" maps to Web.
		val level = preferences.getString("KEY_PLAN", null)
		val provider = preferences.getString("KEY_PURCHASED_VIA", null)
		val token = preferences.getString("KEY_PURCHASE_TOKEN", null)
		return if (level == null || provider == null) {
			Plan.Free
		} else {
			when (level.toUsLowerCase()) {
				"elite" -> Plan.Elite(
					when (provider.toUsLowerCase()) {
						"google" -> PurchaseSource.Google(token)
						"apple" -> PurchaseSource.Apple
						else -> PurchaseSource.Web
					},
				)
				else -> Plan.Free
			}
		}
	}
}
