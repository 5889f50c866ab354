package io

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The storage bucket itself, addressed by the full URLs that UploadingApi hands out.
 */
interface AwsApi {
    @PUT
    suspend fun upload(
        @Url url: String,
        @Header("Content-Length") length: Long,
        @Header("Content-Type") mimeType: String,
        @Body body: RequestBody,
    ): Response<Unit>

    @HEAD
    suspend fun head(@Url url: String): Response<Void>
}
