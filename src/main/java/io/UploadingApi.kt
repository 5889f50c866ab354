package io

import la.unum.design.network.uploading.dto.ReserveFolderRequest
import la.unum.design.network.uploading.dto.ReserveFolderResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reserves the storage place of an upload: where the bytes go and where they are then served.
 */
interface UploadingApi {
    @POST("v1/uploads")
    suspend fun reserveFolder(@Body request: ReserveFolderRequest): ReserveFolderResponse
}
