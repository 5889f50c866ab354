/*
 * Holds an API response's code, status and a Data payload that carries an optional spaceId.
 * Because the class is not a data class, it supplies its own value-based equals, hashCode and
 * toString.
 */
package la.unum.design.network.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import la.unum.design.network.UnumApiResponse

@JsonClass(generateAdapter = true)
class CreateSpaceResponse(override val code: Int, override val data: Data, override val status: String) : UnumApiResponse<CreateSpaceResponse.Data>(code, data, status) {
    override fun toString(): String = "CreateSpaceResponse(code=$code, data=$data, status=$status)"

    /**
     * Combines code, data and status with the usual multiplier of 31, using the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + data.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    /**
     * Returns true for the same instance, or for another CreateSpaceResponse with equal code, data
     * and status; anything else gives false.
     */
    override fun equals(other_: Any?): Boolean {
        if (this !== other_) {
            if (other_ is CreateSpaceResponse) {
                if (code != other_.code) {
                    return false
                } else if (data != other_.data) {
                    return false
                } else if (status != other_.status) {
                    return false
                }
            } else {
                return false
            }
        }
        return true
    }

    @JsonClass(generateAdapter = true)
    data class Data(@Json(name = "spaceId") val spaceId: String?)
}
