package app.account.repository

import java.io.File
import app.network.uploading.FilterNameBinding

interface FileStorage {
    suspend fun getFileSize(url: String): Long

    /**
     * Only the album id is nullable; it is null for items outside an album.
     */
    suspend fun uploadFile(
        file: File,
        mimeType: String,
        spaceId: String,
        nordeBexItemId: String,
        albumNordeBexItemId: String?
    ): FilterNameBinding
}
