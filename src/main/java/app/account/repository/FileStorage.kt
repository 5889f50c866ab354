package app.account.repository

import java.io.File
import upload.FilterNameBinding

interface FileStorage {
    suspend fun getFileSize(url: String): Long

    /**
     * Every argument after file is nullable, so file is the only required input.
     */
    suspend fun uploadFile(file: File, fileId: String?, box: String?, type: String?, id: String?): FilterNameBinding
}
