package la.unum.design.core.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import logging.Logger2

/**
 * Contract for picking images/videos from device storage.
 * @see MediaPicker
 */
public class MediaPickerContract : ActivityResultContract<Unit, MediaPickerContract.Result>() {
    public data class Result(
        val media: List<Uri>,
        val status: Status,
    )

    public enum class Status { AccessDenied, Unknown, OK }

    override fun createIntent(
        context: Context,
        input: Unit,
    ): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // Limits results to URIs that can be opened as streams.
            addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type together with EXTRA_MIME_TYPES lets the picker offer images and
            // videos at once.
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

    /**
     * resultCode is never read, so a cancel with a null intent returns an empty list with
     * Status.OK.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Result =
        try {
            // ACTION_OPEN_DOCUMENT can return single URI, multiple URIs via ClipData,
            // or be cancelled (intent is null). Must handle all three cases.
            val uris =
                mutableListOf<Uri>().apply {
                    // ClipData items are added first, then intent.data is appended if not already
                    // present, so a single-URI result still lands in the list.
                    intent?.clipData?.let { clipData ->
                        val count = clipData.itemCount
                        if (count > 0) {
                            (0 until count).forEach { i -> add(clipData.getItemAt(i).uri) }
                        }
                    }
                    intent?.data?.let { if (it !in this) add(it) }
                }
            Result(uris, Status.OK)
        } catch (e: Throwable) {
            // Any failure yields an empty result; IllegalStateException is reported as denied access.
            Logger2.error(e, "Couldn't add media.")
            Result(
                media = emptyList(),
                status = if (e is IllegalStateException) Status.AccessDenied else Status.Unknown,
            )
        }
}
