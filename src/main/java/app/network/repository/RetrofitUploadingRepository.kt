/*
 * Uploads a local file in two steps and reads a remote file's size. The uploading API first
 * reserves a slot for the file's type, size, album and token; the file is then sent to the
 * returned upload URL through the second API, and both returned URLs come back only if that upload
 * succeeds.
 */
package app.network.repository

import app.account.repository.FileStorage
import app.network.uploading.FilterNameBinding
import io.AwsApi
import io.UploadingApi
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import la.unum.design.network.uploading.dto.ReserveFolderRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

internal class RetrofitUploadingRepository(
    private val uploadingApi: UploadingApi,
    private val awsApi: AwsApi
) : FileStorage {

    override suspend fun uploadFile(
        file: File,
        mimeType: String,
        albumId: String,
        tokenId: String,
        name: String?,
    ): FilterNameBinding = withContext(Dispatchers.IO) {
        val reservedData = uploadingApi.reserveFolder(
            ReserveFolderRequest(
                mimeType,
                file.length(),
                albumId,
                tokenId,
                name,
            )
        )

        val mediaType = mimeType.toMediaType()
        val body = file.asRequestBody(mediaType)
        val response = awsApi.upload(
            url = reservedData.uploadUrl,
            length = file.length(),
            mimeType = mimeType,
            body = body
        )

        // Any non-2xx response raises IOException, so no URLs are returned for a failed upload.
        if (response.isSuccessful.not()) {
            throw IOException("Failed to upload image!")
        }

        FilterNameBinding(
            uploadUrl = reservedData.uploadUrl,
            destinationUrl = reservedData.destinationUrl
        )
    }

    /**
     * A missing Content-Length header gives 0; a non-numeric value makes toLong throw.
     */
    override suspend fun getFileSize(url: String): Long =
        awsApi.head(url = url).headers()["Content-Length"]?.toLong() ?: 0L
}
