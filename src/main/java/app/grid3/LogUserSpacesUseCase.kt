/*
 * Writes a JSON snapshot of the current user and every space read from the cache, with each
 * space's contents, to config.json in the files directory. Spaces and items are copied with their
 * asset and thumbnail URLs cut to the last path segment. The user is copied with an empty auth
 * token. The copies collect in two instance fields, which Moshi serializes as one map, so this
 * state persists between calls on the same instance.
 */
package app.grid3

import android.content.Context
import app.account.repository.DataSource
import app.flow.parseUri
import com.squareup.moshi.Moshi
import la.unum.design.core.domain.entity.User
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.NordeBexItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import logging.Logger2
import timber.log.Timber
import app.domain.repository.SpaceRepository

class LogUserSpacesUseCase(
    private val spaceRepository: SpaceRepository,
    private val userUseCase: CurrentUserUseCase,
    private val moshi: Moshi,
    private val context: Context,
) {
    /**
     * Holds one map per space: the copied Space under "space" and its copied items under "item".
     */
    private val spaceEntries = mutableListOf<Map<String, Any?>>()
    /**
     * The top-level map that gets serialized, with "user" and "space" keys that each call
     * overwrites.
     */
    private val nordeBex = mutableMapOf<String, Any?>()

    /**
     * Returns null for a null path; otherwise it returns the last path segment of the parsed URI,
     * so the snapshot holds file names rather than full URLs.
     */
    private fun fileNameOf(path: String?): String? {
        return path?.let { it.parseUri().lastPathSegment }
    }

    suspend fun logUserSpaces() {
        // Without this clear, a repeat call would append its spaces after the previous call's
        // entries.
        spaceEntries.clear()
        val user = userUseCase.getCurrentUser()
        // The copy carries an empty auth token, so the real token is not written to the file.
        nordeBex["user"] = User(
            id = user.id,
            email = user.email,
            authToken = "",
        )

        spaceRepository.getAllSpaces(DataSource.Cache).forEach { space ->
            val spaceMap = mutableMapOf<String, Any?>()
            spaceMap["space"] = Space(
                id = space.id,
                type = space.type,
                name = space.name,
                thumbnailUrl = fileNameOf(space.thumbnailUrl),
                lastActiveDate = space.lastActiveDate,
                storyboardConfig = space.storyboardConfig,
                shiftOffset = space.shiftOffset,
            )

            val items = spaceRepository.getSpaceContents(space.id, DataSource.Cache)
                .map { item ->
                    NordeBexItem(
                        id = item.id,
                        spaceId = item.spaceId,
                        albumId = item.albumId,
                        rank = item.rank,
                        assetURL = fileNameOf(item.assetURL),
                        thumbnailURL = fileNameOf(item.thumbnailURL),
                        localUri = item.localUri,
                        albumItems = item.albumItems.map {
                            // Nested album items are copied too, with their URLs shortened the
                            // same way.
                            it.copy(
                                assetURL = fileNameOf(it.assetURL),
                                thumbnailURL = fileNameOf(it.thumbnailURL),
                            )
                        },
                        caption = item.caption,
                        createdDate = item.createdDate,
                        itemType = item.itemType,
                        isUploading = item.isUploading,
                        uploadId = item.uploadId
                    ).also {
                        // This logs the source item's full asset URL, not the shortened copy.
                        Timber.d("%s %s %s %s %s", "space", space.id, "item", item.assetURL, space.storyboardConfig)
                    }
                }

            spaceMap["item"] = items
            spaceEntries.add(spaceMap)
        }

        // The same list object is stored, so the map sees every entry collected above.
        nordeBex["space"] = spaceEntries

        val writer = Logger2.withTag("user_report")
        writer.e("Report user %s", user.id)

        // Serializes the whole map, including the User, Space and item objects it holds.
        val json = moshi.adapter(Map::class.java).toJson(nordeBex)

        try {
            // The file is overwritten on each call rather than appended to.
            val stream = FileOutputStream(File(context.filesDir, "config.json"))
            val outputStreamWriter = OutputStreamWriter(stream)

            try {
                outputStreamWriter.write(json)
                outputStreamWriter.flush()
                // flush() empties the writer's buffer into the stream, and sync() then forces
                // those bytes to storage.
                stream.fd.sync()
            } finally {
                // Closing the writer also closes the underlying file stream.
                outputStreamWriter.close()
            }
        } catch (e: IOException) {
            // An IOException is only logged, so a failed write does not reach the caller.
            Timber.e("File write failed: %s", e.toString())
        }
    }
}
