package la.unum.design.network

import com.squareup.moshi.JsonClass

import json.Json

/**
 * Generic over data, so its adapter needs exactly one type argument for T.
 */
@JsonClass(generateAdapter = true)
open class UnumApiResponse<T>(

    @Json(name = "code")
    val code: Int,

    @Json(name = "data")
    val data: T,

    @Json(name = "status")
    val status: String
)
