/*
 * Generic response envelope made of an integer code, a typed data payload and a status string.
 */
package la.unum.design.network

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
open class UnumApiResponse<T>(

    @Json(name = "code")
    open val code: Int,

    @Json(name = "data")
    open val data: T,

    @Json(name = "status")
    open val status: String
)
