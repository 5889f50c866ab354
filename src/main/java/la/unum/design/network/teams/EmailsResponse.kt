/*
 * Describes the JSON body of a user account reply: a numeric code, a status string and a data
 * object with profile, plan, draft and session fields. Moshi fills it through
 * EmailsResponseJsonAdapter, which handles the outer object and passes the nested object to
 * EmailsResponse_DataJsonAdapter. The three outer values are non-nullable, so decoding fails when
 * any of them is absent or null. Every Data field, including the nested draft and session lists,
 * is nullable and stays null when its key is missing.
 */
package la.unum.design.network.teams

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as b_2
import la.unum.design.network.UnumApiResponse

/**
 * The three values override the UnumApiResponse members and are also passed to its constructor, so
 * both views hold the same code, data and status.
 */
@JsonClass(generateAdapter = true)
data class EmailsResponse(
		override val code: Int,
		override val data: Data,
		override val status: String
) : UnumApiResponse<EmailsResponse.Data>(code, data, status) {

	/**
	 * b_2 is Moshi's Json annotation under an import alias. Each name is the exact JSON key, so a
	 * property can be renamed while its key string stays fixed; for example, uTCOffset reads
	 * "UTCOffset" and v reads "__v".
	 */
	@JsonClass(generateAdapter = true)
	data class Data(
			@b_2(name = "authToken")
			val authToken: String?,
			@b_2(name = "avatarUrl")
			val avatarUrl: String?,
			@b_2(name = "createdDate")
			val createdDate: String?,
			@b_2(name = "drafts")
			val drafts: List<Draft?>?,
			@b_2(name = "email")
			val email: String?,
			@b_2(name = "email_validated")
			val emailValidated: Boolean?,
			@b_2(name = "fullName")
			val fullName: String?,
			@b_2(name = "_id")
			val id: String?,
			@b_2(name = "isDraftEnabled")
			val isDraftEnabled: Boolean?,
			@b_2(name = "isFreeUser")
			val isFreeUser: Boolean?,
			@b_2(name = "__kind")
			val kind: String?,
			@b_2(name = "lastActiveDate")
			val lastActiveDate: String?,
			@b_2(name = "liveGridEnabled")
			val liveGridEnabled: Boolean?,
			@b_2(name = "notificationSettings")
			val notificationSettings: List<Any?>?,
			@b_2(name = "numMutual")
			val numMutual: Int?,
			@b_2(name = "numTiles")
			val numTiles: Int?,
			@b_2(name = "optIn")
			val optIn: Boolean?,
			@b_2(name = "password")
			val password: String?,
			@b_2(name = "plan")
			val plan: String?,
			@b_2(name = "sessions")
			val sessions: List<Session?>?,
			@b_2(name = "subscription_status")
			val subscriptionStatus: String?,
			@b_2(name = "timezone")
			val timezone: String?,
			@b_2(name = "UTCOffset")
			val uTCOffset: Int?,
			@b_2(name = "__v")
			val v: Int?
	) {
		/**
		 * Each draft entry, and the list itself, may be null.
		 */
		@JsonClass(generateAdapter = true)
		data class Draft(
				@b_2(name = "createdDate")
				val createdDate: String?,
				@b_2(name = "_id")
				val id: String?,
				@b_2(name = "isDefault")
				val isDefault: Boolean?
		)

		/**
		 * Each entry of the sessions list may be null, and so may each of its fields.
		 */
		@JsonClass(generateAdapter = true)
		data class Session(
				@b_2(name = "createdDate")
				val createdDate: String?,
				@b_2(name = "_id")
				val id: String?,
				@b_2(name = "lastActiveDate")
				val lastActiveDate: String?,
				@b_2(name = "type")
				val type: String?
		)
	}
}
