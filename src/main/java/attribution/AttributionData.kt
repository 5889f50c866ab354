/*
 * Holds optional attribution data, network and network user id, each null by default.
 */
package attribution

data class AttributionData(
    val data: String? = null,

    val network: String? = null,

    val networkUserId: String? = null
)
