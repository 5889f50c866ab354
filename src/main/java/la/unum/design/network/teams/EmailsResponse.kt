package la.unum.design.network.teams

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import la.unum.design.network.UnumApiResponse

/**
 * code, data and status are non-null here, so the adapter throws when any of them is absent or
 * null instead of filling a default.
 */
@JsonClass(generateAdapter = true)
data class EmailsResponse(
		override val code: Int,
		override val data: Data,
		override val status: String
) : UnumApiResponse<EmailsResponse.Data>(code, data, status) {

	/**
	 * Every field is nullable, so a payload with any subset of these keys, or with explicit nulls,
	 * still builds a Data. Each annotation name must match the key for that field in the adapter's
	 * options list.
	 */
	@JsonClass(generateAdapter = true)
	data class Data(
			@Json(name = "authToken")
			val authToken: String?,
			@Json(name = "avatarUrl")
			val avatarUrl: String?,
			@Json(name = "createdDate")
			val createdDate: String?,
			@Json(name = "drafts")
			val drafts: List<Draft?>?,
			@Json(name = "email")
			val email: String?,
			@Json(name = "email_validated")
			val emailValidated: Boolean?,
			@Json(name = "fullName")
			val fullName: String?,
			@Json(name = "_id")
			val id: String?,
			@Json(name = "isDraftEnabled")
			val isDraftEnabled: Boolean?,
			@Json(name = "isFreeUser")
			val isFreeUser: Boolean?,
			@Json(name = "__kind")
			val kind: String?,
			@Json(name = "lastActiveDate")
			val lastActiveDate: String?,
			@Json(name = "liveGridEnabled")
			val liveGridEnabled: Boolean?,
			@Json(name = "notificationSettings")
			val notificationSettings: List<Any?>?,
			@Json(name = "numMutual")
			val numMutual: Int?,
			@Json(name = "numTiles")
			val numTiles: Int?,
			@Json(name = "optIn")
			val optIn: Boolean?,
			@Json(name = "password")
			val password: String?,
			@Json(name = "plan")
			val plan: String?,
			@Json(name = "sessions")
			val sessions: List<Session?>?,
			@Json(name = "subscription_status")
			val subscriptionStatus: String?,
			@Json(name = "timezone")
			val timezone: String?,
			@Json(name = "UTCOffset")
			val uTCOffset: Int?,
			@Json(name = "__v")
			val v: Int?
	) {
		/**
		 * Draft and Session are held in lists with nullable elements, so a null entry stays in the
		 * list as null.
		 */
		@JsonClass(generateAdapter = true)
		data class Draft(
				@Json(name = "createdDate")
				val createdDate: String?,
				@Json(name = "_id")
				val id: String?,
				@Json(name = "isDefault")
				val isDefault: Boolean?
		)

		@JsonClass(generateAdapter = true)
		data class Session(
				@Json(name = "createdDate")
				val createdDate: String?,
				@Json(name = "_id")
				val id: String?,
				@Json(name = "lastActiveDate")
				val lastActiveDate: String?,
				@Json(name = "type")
				val type: String?
		)
	}
}
