package api

import la.unum.design.network.dto.FilterLookupResponse
import la.unum.design.network.dto.FilterOverlayResponse
import la.unum.design.network.dto.FiltersResponse
import retrofit2.http.GET

/**
 * The photo editor's filter collections: colour lookup tables and overlay images.
 */
interface FiltersApi {
    @GET("v1/filters/lookups")
    suspend fun getLookupFilters(): FiltersResponse<FilterLookupResponse>

    @GET("v1/filters/overlays")
    suspend fun getOverlayFilters(): FiltersResponse<FilterOverlayResponse>
}
