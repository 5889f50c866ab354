/*
 * Streams a Glide bitmap load into a producer channel. The primary URI and an optional fallback
 * URI each get a LoadRequest whose success and failure callbacks send a LoadedBitmapResult, with
 * fallback successes marked as thumbnails. invoke builds the request through buildBitmapRequest
 * and starts it into a BitmapTarget. It then suspends until the channel closes and posts a
 * DispatchRunnable wrapping that target to the main looper.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.image.BitmapTarget
import app.image.load.ImageSize
import app.image.load.LoadRequest
import app.runtime.DispatchRunnable
import com.bumptech.glide.Glide
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class LoadBitmapContinuation(
    private val primaryUri: Uri,
    private val fallbackUri: Uri?,
    private val context: Context,
    private val options: ImageSize,
    private val useCache: Boolean?
) {
    suspend operator fun invoke(
        scope: ProducerScope<LoadedBitmapResult>
    ) {
        // trySendBlocking blocks the callback's thread instead of suspending when the channel
        // buffer is full, because Glide callbacks are not suspend functions.
        val requestCallback =
            LoadRequest(
                primaryUri,
                { bitmap ->
                    scope.trySendBlocking(
                        LoadedBitmapResult(
                            bitmap = bitmap
                        )
                    )
                },
                { exception ->
                    scope.trySendBlocking(
                        LoadedBitmapResult(
                            throwable = exception
                        )
                    )

                    true
                }
            )

        // Null when there is no fallback URI, so no thumbnail request is built.
        val thumbnailRequestCallback =
            fallbackUri?.let { thumbUri ->
                LoadRequest(
                    thumbUri,
                    { thumbBitmap ->
                        scope.trySendBlocking(
                            LoadedBitmapResult(
                                bitmap = thumbBitmap,
                                isThumbnail = true
                            )
                        )
                    },
                    { exception ->
                        scope.trySendBlocking(
                            LoadedBitmapResult(
                                throwable = exception
                            )
                        )

                        true
                    }
                )
            }

        val requestManager =
            Glide.with(
                context
            )

        val request =
            buildBitmapRequest(
                requestManager,
                requestCallback,
                thumbnailRequestCallback,
                options,
                useCache
            )

        val customTarget =
            BitmapTarget()

        request.into(
            customTarget
        )

        // Keeps invoke suspended until the channel is closed or its collector cancels. Only then
        // is the target handed to the main thread.
        scope.awaitClose {
            Handler(
                Looper.getMainLooper()
            ).post(
                DispatchRunnable(
                    customTarget
                )
            )
        }
    }
}
