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
import i8.a_2
import logging.Logger
import s6.j0_2
import s6.m_2

/**
 * Mirrors player events onto the preview: playback state, the load outcome, and a retry once the
 * network returns after a recoverable error.
 */
internal class GridItemPreviewPlayerListener(
  private val preview: GridItemPreview,
  private val context: Context,
) : j0_2.a_2 {

  override fun D(playWhenReady: Boolean, state: Int) {
    Logger.i("Player state: $state")
    when (state) {
      3 -> {
        Logger.v("Player ready: $playWhenReady")
        val newState = if (playWhenReady) {
          PlaybackState.PLAYING
        } else {
          PlaybackState.READY
        }

        preview.playbackState = (newState)
        val player = preview.getOptionalPlayer()

        val format = player?.r

        // The aspect ratio is only adjusted in preview mode when a video format is known
        if (player != null && preview.isPreviewMode && format != null) {
          val playerView = preview.binding.player as StyledPlayerView
          val layoutParams =
            playerView.layoutParams as ConstraintLayout.LayoutParams
          // When t is 90 or 270 the two sides swap, so q=1920 and r_2=1080 give the ratio
          // "1080:1920".
          val (width, height) = if (format.t == 90 || format.t == 270) {
            format.r_2 to format.q
          } else {
            format.q to format.r_2
          }
          layoutParams.dimensionRatio = "$width:$height"
          // Assigning the params back makes the view lay out again with the new ratio.
          playerView.layoutParams = layoutParams
        }

        preview.loadListener.onLoaded()
      }
      4 -> {
        preview.getOptionalPlayer()?.let { it.g(it.n(), 0L) }

        // After the end of playback the preview reports READY again, not PLAYING.
        val newState = PlaybackState.READY

        preview.playbackState = (newState)


        Logger.v("Player end playing")
      }
    }
  }

  override fun U(error: m_2) {
    Logger.e(error, "Error while playing video")

    try {
      a_2.g(error.a == 0)

      // A non-IO error fails this cast and is reported by the catch below.
      var cause: Throwable = error.i as IOException

      // Only one level of cause is unwrapped.
      if (cause.cause != null) {
        cause = cause.cause as Throwable
      }

      // The error is reported even when a retry follows.
      preview.loadListener.onError(cause)

      if (!InstagramDataMapper.isRecoverableNetworkError(cause)) return

      // Suspends until NetworkCapabilityCallback resumes cont; the player calls run only after
      // that.
      preview.launchWhenAttached {
        suspendCancellableCoroutine { cont ->
          val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val callback = NetworkCapabilityCallback(cm, cont)
          cm.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        }

        with(preview.getOptionalPlayer()) {
          this?.p(false)
          this?.a()
        }
      }
    } catch (error: Throwable) {
      preview.loadListener.onError(error)
    }
  }
}
