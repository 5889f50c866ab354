/*
 * Turns ExoPlayer events into updates on a GridItemPreview. A ready or ended state sets the
 * preview's PlaybackState, and in preview mode the player view's aspect ratio is matched to the
 * video. Playback errors are unwrapped and passed to the preview's load listener. For a
 * recoverable network error, a coroutine waits for the connection to come back and then prepares
 * the player again in a paused state.
 */
package app.grid.item2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.constraintlayout.widget.ConstraintLayout
import app.belletix.InstagramDataMapper
import app.ui2.NetworkCapabilityCallback
import app.ui2.launchWhenAttached
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import la.unum.design.core.ui.preview.GridItemPreview
import la.unum.design.core.ui.preview.GridItemPreview.PlaybackState
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Assertions
import logging.Logger2

internal class GridItemPreviewPlayerListener(
  private val preview: GridItemPreview,
  private val context: Context,
) : Player.Listener {

  override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
    Logger2.info("Player state: $state")
    when (state) {
      // 3 is ExoPlayer's ready state; playWhenReady decides whether the preview shows PLAYING or
      // only READY.
      3 -> {
        Logger2.debug("Player ready: $playWhenReady")
        val newState = if (playWhenReady) {
          PlaybackState.PLAYING
        } else {
          PlaybackState.READY
        }

        preview.playbackState = (newState)
        val player = preview.getOptionalPlayer()

        val format = player?.videoFormat

        // The aspect ratio is only adjusted in preview mode when a video format is known
        if (player != null && preview.isPreviewMode && format != null) {
          val playerView = preview.player as StyledPlayerView
          val layoutParams =
            playerView.layoutParams as ConstraintLayout.LayoutParams
          // Rotated video swaps its sides, so a 1920x1080 format with rotationDegrees 90 gives the
          // ratio "1080:1920".
          val (width, height) = if (format.rotationDegrees == 90 || format.rotationDegrees == 270) {
            format.height to format.width
          } else {
            format.width to format.height
          }
          layoutParams.dimensionRatio = "$width:$height"
          playerView.layoutParams = layoutParams
        }

        preview.loadListener.onLoaded()
      }
      // 4 is ExoPlayer's ended state: it rewinds to position 0 of the current window and reports
      // READY, so the item can be played again.
      4 -> {
        preview.getOptionalPlayer()?.let { it.seekTo(it.currentWindowIndex, 0L) }

        val newState = PlaybackState.READY

        preview.playbackState = (newState)


        Logger2.debug("Player end playing")
      }
    }
  }

  override fun onPlayerError(error: ExoPlaybackException) {
    Logger2.error(error, "Error while playing video")

    try {
      // A non-source error fails this check, and a cause that is not an IOException fails the cast
      // below; both go to the catch, which reports that exception instead.
      Assertions.checkState(error.type == ExoPlaybackException.TYPE_SOURCE)

      var cause: Throwable = error.cause as IOException

      // Only one level of wrapping is removed.
      if (cause.cause != null) {
        cause = cause.cause as Throwable
      }

      preview.loadListener.onError(cause)

      // Errors that are not recoverable network errors stop here, after being reported.
      if (!with(InstagramDataMapper) { cause.isRecoverableNetworkError() }) return

      preview.launchWhenAttached {
        // The coroutine stays suspended until cont is resumed, which is left to
        // NetworkCapabilityCallback.
        suspendCancellableCoroutine { cont ->
          val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val callback = NetworkCapabilityCallback(cm, cont)
          cm.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        }

        // With playWhenReady false, prepare reloads the source without starting playback.
        with(preview.getOptionalPlayer()) {
          this?.setPlayWhenReady(false)
          this?.prepare()
        }
      }
    } catch (error: Throwable) {
      preview.loadListener.onError(error)
    }
  }
}
